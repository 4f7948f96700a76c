/*
 * Checks the location bridge as the game sees it. Setup starts the helper and feeds one fix with a
 * six-part address. Each test then reads back the JSON that getLocation returns, covering a plain
 * read, an error report that keeps the last position, and a later fix that carries its own
 * address.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Host;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AMapHelperTest {
    /**
     * The JSON that getLocation should return for the fix fed in locate. It is parsed and written
     * again through JSONObject, so the comparison uses JSONObject's own output rather than the
     * spacing of this literal.
     */
    static final String CHENGDU = "{\"latitude\":30.5728,\"longitude\":104.0668,\"accuracy\":10,\"country\":\"中国\","
            + "\"province\":\"四川省\",\"city\":\"成都市\",\"district\":\"锦江区\",\"street\":\"红星路\",\"streetNum\":\"88号\"}";
    Host host;

    @Before
    public void locate() {
        AMapHelper.mLocationClient = null; // a new process, as each test's application is
        host = new Host().launch();
        host.exec("call AMapHelper.startLocation");
        host.exec("location 30.5728 104.0668 中国,四川省,成都市,锦江区,红星路,88号");
    }

    @Test
    public void gameReadsPositionAndAddress() throws Exception {
        assertEquals(new JSONObject(CHENGDU).toString(), location());
    }

    @Test
    public void errorIsLoggedAndLastPositionStays() throws Exception {
        String out = host.exec("location off");
        assertTrue(out, out.contains("LOG: AmapError: location Error, ErrCode:2, errInfo:gps disabled"));
        assertEquals(new JSONObject(CHENGDU).toString(), location());
    }

    @Test
    public void laterFixArrivesAfterTheIntervalWithItsOwnAddress() throws Exception {
        host.exec("wait 2000");
        host.exec("location 31 105");
        // The second fix carries no address, so only the coordinates and accuracy are expected,
        // and 31 prints with no decimal part.
        assertEquals("{\"latitude\":31,\"longitude\":105,\"accuracy\":10}", location());
    }

    String location() {
        // Keeps the non-blank token after the last "RETURN: " that ends a line. With DOTALL, the
        // greedy leading .* backtracks to the last such match, and a reply with no match comes
        // back whole.
        return host.exec("call AMapHelper.getLocation").replaceAll("(?s).*RETURN: (\\S+)\n.*", "$1");
    }
}

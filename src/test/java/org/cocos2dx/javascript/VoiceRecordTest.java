/*
 * Records from the host's simulated microphone and checks the MP3 the game writes. Once decoded
 * back to WAV, its length must match the wall time between start and stop, and its zero crossings
 * must match the pitch that was fed in. A recording stopped without sending hands null to JS.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.sciss.jump3r.Main;

import host.Host;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordTest {
    /**
     * JUnit makes a new instance for each test, so each test launches its own host.
     */
    Host host = new Host().launch();

    @Test
    public void recordingBecomesAnMp3OfItsLengthAndPitch() throws Exception {
        host.exec("mic 440");
        long start = System.nanoTime();
        host.exec("call startRecord");
        Thread.sleep(1500);
        double seconds = (System.nanoTime() - start) / 1e9;
        String out = host.exec("call stopRecord [\"onVoice\",true]", "onVoice");
        assertTrue(out, out.contains("dispatchCustomEvent('onVoice','" + AppActivity.mp3Path + "' )"));

        File wav = File.createTempFile("voice", ".wav");
        new Main().run(new String[] {"--quiet", "--decode", AppActivity.mp3Path, wav.getPath()});
        ByteBuffer pcm = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Skips the 44-byte WAV header. The rest is read as one 16-bit little-endian sample per
        // two bytes.
        pcm.position(44);
        int samples = pcm.remaining() / 2;
        int crossings = 0;
        for (int sign = 0, now; pcm.remaining() >= 2; ) {
            now = pcm.getShort();
            // Samples within ±2000 are ignored. Each change of sign beyond that counts as one
            // crossing, so one full cycle gives two.
            if (Math.abs(now) > 2000 && (now > 0 ? 1 : -1) != sign) {
                crossings++;
                sign = now > 0 ? 1 : -1;
            }
        }
        // The test assumes 16000 samples per second, and the length must be within half a second
        // of the measured time.
        assertEquals(seconds, samples / 16000.0, 0.5);
        // A 440 Hz tone crosses zero twice per cycle, so 880 crossings per second are expected,
        // give or take 40.
        assertEquals(880, crossings * 16000.0 / samples, 40);
    }

    @Test
    public void unsentRecordingHandsNull() {
        host.exec("call startRecord");
        host.exec("wait 300");
        String out = host.exec("call stopRecord [\"onVoice\",false]", "onVoice");
        assertTrue(out, out.contains("dispatchCustomEvent('onVoice','null' )"));
    }
}

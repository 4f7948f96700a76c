/*
 * Keeps one location client and the last known place in static fields, so all code in the process
 * reads and writes the same values; getLocation turns them into a JSON string.
 */
package org.cocos2dx.javascript;

import com.amap.api.location.AMapLocationClient;

import org.json.JSONException;
import org.json.JSONObject;

// 定位，LocationChangeListener 写入位置，JS 通过 getLocation 读取
public class AMapHelper {
    public static AMapLocationClient mLocationClient;
    public static double mLatitudePos;
    public static double mLongitudePos;
    public static float mAccuracy;
    public static String mCountry;
    public static String mProvince;
    public static String mCity;
    public static String mDistrict;
    public static String mStreet;
    public static String mStreetNum;

    public static void startLocation() {
        // Made once, from AppActivity.ccActivity's application context, which must exist on the
        // first call; later calls only start it again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(AppActivity.ccActivity.getApplicationContext());
            mLocationClient.setLocationListener(new LocationChangeListener());
        }
        mLocationClient.startLocation();
    }

    public static String getLocation() throws JSONException {
        // Fields not yet set give 0 or null; org.json drops a key whose value is null.
        return new JSONObject().put("latitude", mLatitudePos).put("longitude", mLongitudePos)
                .put("accuracy", mAccuracy).put("country", mCountry).put("province", mProvince)
                .put("city", mCity).put("district", mDistrict).put("street", mStreet)
                .put("streetNum", mStreetNum).toString();
    }
}

/*
 * Receives AMap location updates and copies each successful fix into static fields on AMapHelper.
 * Other code reads the latest position and address from those fields.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationChangeListener implements AMapLocationListener {
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null update is ignored.
        if (null != aMapLocation) {
            // Only error code 0 updates the fields; any other code keeps the last fix in
            // AMapHelper and logs the code and its info.
            if (aMapLocation.getErrorCode() == 0) {
                AMapHelper.mLatitudePos = aMapLocation.getLatitude();//获取纬度
                AMapHelper.mLongitudePos = aMapLocation.getLongitude();//获取经度
                AMapHelper.mAccuracy = aMapLocation.getAccuracy();//获取精度信息
                AMapHelper.mCountry = aMapLocation.getCountry();//国家信息
                AMapHelper.mProvince = aMapLocation.getProvince();//获取省份信息
                AMapHelper.mCity = aMapLocation.getCity();//获取城市信息
                AMapHelper.mDistrict = aMapLocation.getDistrict();//获取城区信息
                AMapHelper.mStreet = aMapLocation.getStreet();//街道信息
                AMapHelper.mStreetNum = aMapLocation.getStreetNum();
            } else {
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        }
    }
}

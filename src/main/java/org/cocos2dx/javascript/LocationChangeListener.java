package org.cocos2dx.javascript;

import android.util.Log;

import com.amap.api.location.b_2;
import com.amap.api.location.f;

class LocationChangeListener implements f {
    @Override
    public void a(b_2 aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.j() == 0) {
                AMapHelper.mLatitudePos = aMapLocation.getLatitude();//获取纬度
                AMapHelper.mLongitudePos = aMapLocation.getLongitude();//获取经度
                AMapHelper.mAccuracy = aMapLocation.getAccuracy();//获取精度信息
                AMapHelper.mCountry = aMapLocation.g();//国家信息
                AMapHelper.mProvince = aMapLocation.p();//获取省份信息
                AMapHelper.mCity = aMapLocation.e();//获取城市信息
                AMapHelper.mDistrict = aMapLocation.i();//获取城区信息
                AMapHelper.mStreet = aMapLocation.r();//街道信息
                AMapHelper.mStreetNum = aMapLocation.s();
            } else {
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.j() + ", errInfo:"
                        + aMapLocation.k());
            }

        }
    }
}

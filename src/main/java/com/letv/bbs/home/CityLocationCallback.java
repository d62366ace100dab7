/*
 * Handles the server's answer to a city lookup by location and decides which city dialog, if any,
 * SameCityFragment shows. Both outcomes first dismiss the fragment's cityDialog. A failure then
 * falls back to the default city, and a success fills the dialog's buttons with listeners that
 * hold this callback and the located id and name.
 */
package com.letv.bbs.home;

import android.text.TextUtils;

import com.letv.bbs.bean.CityLocationBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class CityLocationCallback extends RequestCallBackAdapter<CityLocationBean> {
    final SameCityFragment fragment;

    CityLocationCallback(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        LemeLog.printI("SameCityFragment", "locationhelper pos onFailure " + paramHttpException + ", var2: " + paramString);
        this.fragment.cityDialog.dismiss();
        this.fragment.initDefaultCity();
    }

    /**
     * A valid id, meaning non-empty and not "-1", takes one of three paths: with no stored
     * "city_loc_id" the first-time dialog is shown, with a stored id that differs from
     * fragment.cityId the change dialog is shown, and with a matching id nothing is shown.
     * Example: stored "10", fragment.cityId "10" and located "12" give the change dialog.
     */
    @Override
    public void onSuccess(CityLocationBean paramCityLocationBean) {
        LemeLog.printI("SameCityFragment", "locationhelper pos onSuccess " + paramCityLocationBean.data);
        this.fragment.cityDialog.dismiss();
        String cityId = paramCityLocationBean.data.fid;
        String cityName = paramCityLocationBean.data.fname;
        // This is set before any branch runs, so it holds whether or not a dialog appears.
        this.fragment.canLoad = false;
        if ((!TextUtils.isEmpty(cityId)) && (!"-1".equals(cityId))) {
            if (TextUtils.isEmpty(this.fragment.prefs.getString("city_loc_id", null))) {
                this.fragment.cityDialog.setButtonListeners(new CityApplyClickListener(this), new FirstCityConfirmListener(this, cityId, cityName));
                this.fragment.cityDialog.setCurrentCity(cityName);
                if (this.fragment.isVisibleFlag())
                    this.fragment.cityDialog.show();
            } else if (!cityId.equals(this.fragment.cityId)) {
                this.fragment.cityDialog.setButtonListeners(null, new CityChangeConfirmListener(this, cityId, cityName));
                this.fragment.cityDialog.setCurrentCity(cityName);
                if (this.fragment.isVisibleFlag())
                    this.fragment.cityDialog.show();
            }
            // The located city is stored at once for every valid id, before the user answers the
            // dialog, so the next lookup compares against this city.
            this.fragment.prefs.putStringNow("city_loc_id", cityId);
            this.fragment.prefs.putStringNow("city_loc_name", cityName);
        } else {
            // For an invalid id, the confirm button receives the located name rather than an id.
            this.fragment.cityDialog.setButtonListeners(new CityApplyFallbackListener(this), new CityNameClickListener(this, cityName));
            this.fragment.cityDialog.setApplyCity(cityName);
            if (this.fragment.isVisibleFlag())
                this.fragment.cityDialog.show();
        }
    }
}

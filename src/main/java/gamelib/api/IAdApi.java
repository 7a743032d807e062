/*
 * The ad calls GameApi makes on the channel; GameApi casts its SDK object to this type, so one
 * object implements both.
 */
package gamelib.api;

import android.app.Activity;
import android.app.Application;

import com.piao.renyong.logic.AdsType;

public interface IAdApi {
    void adApiOnPause(Activity activity);

    void adApiOnResume(Activity activity);

    void adApiInitAdApp(Application application);

    /**
     * GameApi passes sdkApiGetCode as ads_ctr and always false as vip.
     */
    void adApiInitAd(Activity activity, int ads_ctr, boolean vip);

    boolean adApiCanShowAds(AdsType ad_type);

    void adApiLoadAds(AdsType ad_type);

    void adApiShowAds(AdsType ad_type);

    void adApiDestroyAd();

    void adApiShowCenter();

    void adApiTriggerBanner(boolean showOrNot);

    /**
     * Returning true stops GameApi from asking the SDK about exiting.
     */
    boolean adApiBackPressed();

    boolean adApiRateShowAd(int gold);
}

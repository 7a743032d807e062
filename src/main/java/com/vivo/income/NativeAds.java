/*
 * Adapts the interstitial hooks for native center ads: show uses the constructor's activity, and
 * the load failure hook drops the error code before calling the subclass. Subclasses also provide
 * getAdsCtr.
 */
package com.vivo.income;

import android.app.Activity;

/**
 * A native center ad: it loads, shows and closes as an interstitial does.
 */
public abstract class NativeAds extends AbsInter {
    public NativeAds(Activity activity, String ad_id, boolean autoLoad) {
        super(activity, ad_id, autoLoad);
    }

    public abstract int getAdsCtr();

    public void show() {
        showAd();
    }

    @Override
    public void afterAdLoadFailed(String eCode) {
        afterAdLoadFailed();
    }

    public abstract void afterAdLoadFailed();
}

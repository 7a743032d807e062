/*
 * Stand-in for vivo's ad SDK (which cannot be had here): one ad of any format. It fetches
 * nothing: a load makes the placeholder view, unless the SDK was not initialised or the
 * position id is empty.
 */
package com.vivo.mobilead.unified;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class VivoAd {
    private final Activity activity;
    private final String posId;
    private final VivoAdListener listener;
    private VivoNativeExpressView view;

    public VivoAd(Activity activity, String posId, VivoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!VivoAdManager.getInstance().isInited()) {
            listener.onAdFailed(new VivoAdError(402, "ad sdk not initialised"));
        } else if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(new VivoAdError(403, "empty position id"));
        } else {
            view = new VivoNativeExpressView(activity, listener);
            listener.onAdReady(view);
        }
    }

    public void showAd() {
        listener.onAdShow(view);
    }
}

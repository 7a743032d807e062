/*
 * Stand-in for vivo's ad SDK (which cannot be had here): the manager only remembers that it was
 * initialised, which the stand-in ads need before they load.
 */
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    /**
     * Ignores application, unlike vivo's SDK, which initialises through it.
     */
    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    public boolean isInited() {
        return mediaId != null;
    }
}

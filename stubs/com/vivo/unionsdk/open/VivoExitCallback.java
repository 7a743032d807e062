/*
 * Stand-in for vivo's union SDK (which cannot be had here).
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}

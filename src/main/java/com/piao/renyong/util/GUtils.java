/*
 * Picks which center ad kind to try first from the ads counter and the kinds a channel offers.
 */
package com.piao.renyong.util;

import com.piao.renyong.logic.AdsType;

public class GUtils {
    /**
     * The center ad kind to try first: Native while the ads counter is on, else the first kind
     * the channel has of NativeExpress and Inter, else Native.
     */
    public static AdsType primaryCenterAdsType(int ctr, boolean hasNativeExpress, boolean hasInter) {
        // Any nonzero counter, negative too, overrides both flags: ctr 2 with both true still
        // gives Native.
        if (ctr != 0) return AdsType.Native;
        if (hasNativeExpress) return AdsType.NativeExpress;
        return hasInter ? AdsType.Inter : AdsType.Native;
    }
}

/*
 * Names the ad kinds that GameApi and the channel's ad API pass between them.
 */
package com.piao.renyong.logic;

public enum AdsType {
    Banner, Inter, Native, NativeExpress, RewardVideo
}

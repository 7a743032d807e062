/*
 * GameApi drops each result when GameApi.listener is not set.
 */
package gamelib.api;

/**
 * How the game hears results; the game sets GameApi.listener.
 */
public interface IGameListener {
    void onPaySuccess(int type);

    void onRewardAdsSuccess();

    void onRewardAdsFailed(String msg);
}

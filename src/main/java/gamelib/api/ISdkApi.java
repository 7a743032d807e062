/*
 * The channel's SDK calls; GameApi reads sdkApiGetCode as its ads counter.
 */
package gamelib.api;

public interface ISdkApi {
    void realInit();

    void sdkApiDoPay(String price, int type);

    boolean sdkApiOnGameExit();

    int sdkApiInitSwitch();

    int sdkApiGetCode();

    void sdkApiHandleOrderDrop();

    boolean sdkApiNeedBuy();
}

// Stand-in for the channel SDK's callback, a sign-in and billing service not rebuilt here.
package com.gartavia.callback;

public interface OnAppExitCallBack {
    /** The game shows its own exit dialog. */
    void GameExit();

    /** The channel's SDK showed its own exit. */
    void ChannelSDKExit();
}

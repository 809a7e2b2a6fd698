// Stand-in of the Xiaomi game center SDK.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}

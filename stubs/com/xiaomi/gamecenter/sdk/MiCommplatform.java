// Stand-in of the Xiaomi game center SDK: answers at once, on the calling thread, with the codes in its static fields.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    public static int loginCode = 0;
    /** The account that signs in when loginCode is 0. */
    public static MiAccountInfo account = new MiAccountInfo("1001", "session-1001", "player");
    /** Unpaid unless a test sets 0. */
    public static int payCode = -18003;
    public static int exitCode = 10001;
    public static MiBuyInfo lastBuyInfo;
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo info) {
        appInfo = info;
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (appInfo == null) {
            listener.finishLoginProcess(-102, null);
        } else {
            listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(appInfo == null ? -18003 : payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}

// Replacement of the base game SDK.
package com.cs.master.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cs.master.callback.CSMasterBroadcastCallBack;

public class BroadCastUtils {
    public static final String ACTION_PAY = "com.cs.master.ACTION_PAY";
    private static CSMasterBroadcastCallBack broadcastCallBack;
    public static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastCallBack.onReceiver(context, intent);
        }
    };

    public static void setBroadcastReceiverBack(CSMasterBroadcastCallBack callBack) {
        broadcastCallBack = callBack;
    }
}

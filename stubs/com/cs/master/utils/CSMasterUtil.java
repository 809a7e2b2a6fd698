// Replacement of the base game SDK; trigger stands in for the server's choice of payment: with no server, always 2, the channel's.
package com.cs.master.utils;

import android.app.Activity;

import com.cs.master.callback.CSMasterTriggerCallBack;
import com.cs.master.entity.pay.CSMasterCpPayInfo;

public class CSMasterUtil {
    public static void trigger(Activity activity, String channelName, String userName, long registerTime,
                               int type, CSMasterCpPayInfo payInfo, CSMasterTriggerCallBack callBack) {
        LogUtil.i("trigger " + channelName + " " + userName + " type " + type + " price " + payInfo.getPrice());
        callBack.onFinish(2);
    }
}

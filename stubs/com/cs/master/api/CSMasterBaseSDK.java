// Replacement of the base game SDK; the calls to its server are stand-ins that answer at once from their input.
package com.cs.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.BroadCastUtils;
import com.cs.master.utils.LogUtil;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public abstract class CSMasterBaseSDK {
    private static int orderCount;
    protected Activity mActivity;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;
    protected long startTime;

    public void initGameActivity(Activity activity) {
        mActivity = activity;
        activity.registerReceiver(BroadCastUtils.RECEIVER, new IntentFilter(BroadCastUtils.ACTION_PAY));
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        loginCallBack = callBack;
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo cpPayInfo, CSMasterCallBack<Bundle> callBack) {
        payCallBack = callBack;
        startTime = System.currentTimeMillis();
    }

    /** @return whether more than 2 seconds have passed since time */
    public boolean timeOut(long time) {
        return System.currentTimeMillis() - time > 2000;
    }

    /** Stand-in of the server's check of the channel login. */
    public void onGotUserInfo(Activity activity, String channelName, Map<String, String> map,
                              CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        if (TextUtils.isEmpty(map.get("uid")) || TextUtils.isEmpty(map.get("session"))) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "登录校验失败"));
            return;
        }
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        callBack.onSuccess(new CSMasterGotUserInfo(channelName + "_" + map.get("uid"), now, now, 0));
    }

    /** Stand-in of the server's order. */
    public void onGotOrderInfo(Activity activity, String channelName, CSMasterCpPayInfo cpPayInfo,
                               Map<String, Object> map, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        if (cpPayInfo.getPrice() <= 0) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "订单金额错误"));
            return;
        }
        String orderId = channelName + System.currentTimeMillis() + "_" + (++orderCount);
        String ext = new JSONObject(Collections.singletonMap("cpUserInfo", cpPayInfo.getCpUserInfo().getRoleId())).toString();
        callBack.onSuccess(new CSMasterGotPayInfo(orderId, String.valueOf(cpPayInfo.getPrice()), ext));
    }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo userInfo) {
        LogUtil.i("submitUserInfo " + action + ": " + userInfo);
    }

    public void onPause(Context context) {
        LogUtil.i("onPause " + context);
    }

    public void onResume(Context context) {
        LogUtil.i("onResume " + context);
    }

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

    public abstract boolean hadPlatformQuitUI();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();
}

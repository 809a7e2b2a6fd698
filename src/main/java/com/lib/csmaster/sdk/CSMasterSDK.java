/*
 * Adapts the CSMaster base SDK to MiCommplatform as a shared singleton for the xiaomi channel.
 * Login runs miLogin, passes uid, session and nickname to onGotUserInfo, caches the returned user
 * fields and reports through loginCallBack. Payment first asks CSMasterUtil.trigger, and only its
 * code 2 starts miPay, which fetches an order through onGotOrderInfo and hands it to miUniPay. A
 * broadcast receiver registered in initGameActivity replays miPay with the last stored order. Mi
 * result codes are mapped to CSMaster error codes, and quit uses the platform's own exit UI.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterBroadcastCallBack;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.callback.CSMasterTriggerCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.BroadCastUtils;
import com.cs.master.utils.CSMasterUtil;
import com.cs.master.utils.LogUtil;
import com.cs.master.widget.CSFloatViewManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CSMasterSDK extends CSMasterBaseSDK {
    /**
     * Created lazily by getInstance; the synchronized block and second null check stop two racing
     * threads from each creating an instance.
     */
    private static CSMasterSDK masterSDk;
    private final String CHANNEL_NAME = "xiaomi";
    /**
     * Order from the latest doPayBySDK call; the broadcast handler pays with it, so it is null
     * until a payment has started.
     */
    private CSMasterCpPayInfo mPayInfo;
    /**
     * Set from the server user info on successful login; userName and registerTime are later
     * passed to CSMasterUtil.trigger.
     */
    private String userName;
    private long curTime;
    private long registerTime;
    private int pay_times = 0;
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;

    public static CSMasterSDK getInstance() {
        if (masterSDk == null) {
            synchronized (CSMasterSDK.class) {
                if (masterSDk == null) {
                    masterSDk = new CSMasterSDK();
                }
            }
        }
        return masterSDk;
    }

    /**
     * 提供给cp的游戏activity调用的onCreate()方法
     */
    @Override
    public void initGameActivity(Activity mActivity) {
        super.initGameActivity(mActivity);
        // Any broadcast delivered here restarts the Mi payment for mPayInfo without going through
        // trigger again.
        BroadCastUtils.setBroadcastReceiverBack(new CSMasterBroadcastCallBack() {
            @Override
            public void onReceiver(Context context, Intent intent) {
                miPay(mPayInfo);
            }
        });
    }

    @Override
    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        // The result below is reported through the inherited loginCallBack field, not through the
        // callBack parameter directly.
        super.login(context, callBack);
        // miLogin gets the game activity, not the context argument.
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                switch (code) {
                    case 0://登录成功
                        String uid = info.getUid();
                        String session = info.getSessionId();
                        String nikename = info.getNikename();
                        // Account fields forwarded to onGotUserInfo under the keys uid, session
                        // and nikename.
                        final Map<String, String> map = new HashMap<String, String>();
                        map.put("uid", uid);
                        map.put("session", session);
                        map.put("nikename", nikename);
                        LogUtil.e("libMaster", "uid:" + uid + "    nikename:" + nikename);
                        // Posting with zero delay to the main looper runs onGotUserInfo on the
                        // main thread after the current message, whatever thread the Mi listener
                        // calls back on.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onGotUserInfo(mActivity, CSMasterSDK.this.getChannelName(), map, new CSMasterCallBack<CSMasterGotUserInfo>() {
                                    @Override
                                    public void onSuccess(CSMasterGotUserInfo csMasterGotUserInfo) {
                                        userName = csMasterGotUserInfo.getUserName();
                                        curTime = Long.valueOf(csMasterGotUserInfo.getTimestamp());
                                        registerTime = Long.valueOf(csMasterGotUserInfo.getRegister_time());
                                        pay_times = csMasterGotUserInfo.getPay_times();
                                        // The float view receives the user info before it is
                                        // shown.
                                        CSFloatViewManager.getInstance().setCSMasterGotUserInfo(csMasterGotUserInfo);
                                        CSFloatViewManager.getInstance().showFloatView(mActivity);
                                        loginCallBack.onSuccess(csMasterGotUserInfo);
                                    }

                                    @Override
                                    public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                                        // The server's error detail is dropped; any failure here
                                        // becomes -100103.
                                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                                    }
                                });
                            }

                        }, 0);

                        break;
                    case -102: //登录失败
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                        break;
                    case -18006: // 登录操作正在进行中
                        // No callback is made here, so the caller keeps waiting on the attempt
                        // already running.
                        break;
                    case -12: //取消登录
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100101, "登陆取消"));
                        break;
                    // Any unlisted code is reported as the same failure as -102.
                    default://登陆失败
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                        break;
                }
            }
        });
    }

    @Override
    public void doPayBySDK(Context context,
                           final CSMasterCpPayInfo cpPayInfo,
                           CSMasterCallBack<Bundle> masterPayCallBack) {
        // Payment proceeds only when timeOut(startTime) is true; otherwise the request is just
        // logged and masterPayCallBack is not called from this method.
        if (timeOut(startTime)) {
            super.doPayBySDK(context, cpPayInfo, masterPayCallBack);
            // Stored before trigger so a later broadcast can replay this order.
            mPayInfo = cpPayInfo;
            CSMasterUtil.trigger(mActivity, getChannelName(), userName, registerTime, 1, cpPayInfo, new CSMasterTriggerCallBack() {
                @Override
                public void onFinish(int code) {
                    // Other trigger codes start no payment from this callback.
                    if (code == 2) {
                        miPay(cpPayInfo);
                    }

                }
            });
        } else {
            Log.e("libMaster", "支付操作频繁");
        }
    }

    /**
     * Fetches a server order for cpPayInfo and sends it to miUniPay, reporting through the
     * inherited payCallBack; shared by doPayBySDK and the broadcast receiver.
     */
    final void miPay(final CSMasterCpPayInfo cpPayInfo) {
        Map<String, Object> paymap = new HashMap<String, Object>();
        onGotOrderInfo(mActivity, getChannelName(), cpPayInfo, paymap, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(final CSMasterGotPayInfo csMasterGotPayInfo) {
                String ext = csMasterGotPayInfo.getExt();
                String cpUserInfo = "";
                // ext is expected to be a JSON object holding a cpUserInfo string; if parsing
                // fails the trace is printed, cpUserInfo stays empty and the payment still goes
                // ahead.
                try {
                    JSONObject json = new JSONObject(ext);
                    cpUserInfo = json.getString("cpUserInfo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.e("libMaster", cpUserInfo);
                final MiBuyInfo miBuyInfo = new MiBuyInfo();
                miBuyInfo.setCpOrderId(csMasterGotPayInfo.getOrderId());
                miBuyInfo.setCpUserInfo(cpUserInfo);
                // The order amount string is parsed as an int, so "600" becomes 600.
                miBuyInfo.setAmount(Integer.parseInt(csMasterGotPayInfo.getAmount()));
                // Role details from the game's pay info go to the Mi platform as extra info; the
                // guild entry is always a fixed placeholder.
                Bundle mBundle = new Bundle();
                mBundle.putString("balance", cpPayInfo.getCpUserInfo().getBalance());//用户余额
                mBundle.putString("vip", cpPayInfo.getCpUserInfo().getVipLevel());//vip等级
                mBundle.putString("lv", cpPayInfo.getCpUserInfo().getGameLevel());//角色等级
                mBundle.putString("partyName", "无");//用户guild信息
                mBundle.putString("roleName", cpPayInfo.getCpUserInfo().getRoleName());//角色名
                mBundle.putString("roleId", cpPayInfo.getCpUserInfo().getRoleId());//角色Id
                // serverName is filled from the zone name.
                mBundle.putString("serverName", cpPayInfo.getZoneName());
                miBuyInfo.setExtraInfo(mBundle);
                try {
                    MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
                        @Override
                        public void finishPayProcess(int code) {
                            Log.e("tag", code + "====");
                            switch (code) {
                                // On success only the server order id is returned to the game,
                                // under key_order_id.
                                case 0:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key_order_id", csMasterGotPayInfo.getOrderId());
                                    payCallBack.onSuccess(bundle);
                                    break;
                                case -18003:
                                    payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
                                    break;
                                // Nothing is reported while a payment is already running.
                                case -18006: //操作正在进行中
                                    break;
                                case -18004: //取消充值
                                    payCallBack.onFailed(new CSMasterErrorInfo(-100200, "支付取消"));
                                    break;
                                // Unlisted codes are reported like -18003, as -100204.
                                default:
                                    payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while starting miUniPay is reported as the same order
                    // failure.
                    payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                // A failed server order request also maps to -100204.
                payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
            }
        });
    }

    @Override
    public void quit(Context context, final CSMasterQuitCallBack quitCallBack) {
        LogUtil.i("==========quit==========");
        // The platform shows its own exit UI, matching hadPlatformQuitUI returning true.
        MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 quits; every other exit code is treated as a cancel.
                if (code == 10001) {
                    quitCallBack.quit();
                } else {
                    quitCallBack.cancel();
                }
            }
        });
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // Tells the base SDK that the platform supplies the quit dialog, so quitting goes through
        // quit.
        return true;
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action,
                               CSMasterPlatformSubUserInfo userInfo) {
        super.submitUserInfo(context, action, userInfo);
    }

    @Override
    public String[] getConfigKeys() {
        // Same keys as CSMasterApplication.getConfigKeys, used for the appId and appKey.
        return new String[]{"appKey", "appId"};
    }

    @Override
    public String getChannelName() {
        // Channel name sent with the user info, order and trigger requests.
        return CHANNEL_NAME;
    }

    @Override
    public String getPlatformVersion() {
        return "2017.12.18";
    }
}

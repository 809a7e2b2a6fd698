package com.lib.csmaster.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part, printing what comes back; Robolectric starts CSMasterApplication. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Sends android.util.Log output, including LogUtil's lines, to the console, so the logged
        // calls appear beside the printed results.
        ShadowLog.stream = System.out;
        // Robolectric's clock starts near 0; a device's shows the time of day.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CSMasterSDK sdk = CSMasterSDK.getInstance();
        sdk.initGameActivity(activity);

        sdk.login(activity, new CSMasterCallBack<CSMasterGotUserInfo>() {
            @Override
            public void onSuccess(CSMasterGotUserInfo userInfo) {
                System.out.println("login: " + userInfo.getUserName());
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println("login failed: " + errorInfo.getCode() + " " + errorInfo.getMessage());
            }
        });
        // Runs the login work posted to the main looper, so the login line prints before the pay
        // starts.
        shadowOf(Looper.getMainLooper()).idle();

        // The arguments are role id, role name, game level, VIP level and balance, and the role id
        // travels to the platform in the order's extra data.
        CSMasterCpUserInfo role = new CSMasterCpUserInfo("10086", "Hero", "30", "2", "120");
        sdk.doPayBySDK(activity, new CSMasterCpPayInfo(6, "S1", role), new CSMasterCallBack<Bundle>() {
            @Override
            public void onSuccess(Bundle bundle) {
                System.out.println("pay: order " + bundle.getString("key_order_id"));
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println("pay: " + errorInfo.getCode() + " " + errorInfo.getMessage());
            }
        });

        // CSMasterBaseSDK.submitUserInfo logs the action together with the role's toString, here
        // 10086 Hero lv30.
        sdk.submitUserInfo(activity, CSMasterGameAction.ENTER_SERVER, new CSMasterPlatformSubUserInfo("10086", "Hero", "30"));
        sdk.onPause(activity);
        sdk.onResume(activity);

        // With the default exitCode 10001 this prints quit: quit, as CSMasterSDKTest expects of
        // that code.
        sdk.quit(activity, new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                System.out.println("quit: quit");
            }

            @Override
            public void cancel() {
                System.out.println("quit: cancel");
            }
        });
    }
}

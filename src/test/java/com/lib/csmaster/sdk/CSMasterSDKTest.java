package com.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.utils.BroadCastUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSDKTest {
    /** The clock starts again in each test; each moves it further than the last one paid at. */
    private static int testsRun;
    private final CSMasterSDK sdk = CSMasterSDK.getInstance();
    private final List<Object> got = new ArrayList<Object>();
    private Activity activity;

    @Before
    public void setUp() {
        MiCommplatform.loginCode = 0;
        MiCommplatform.account = new MiAccountInfo("1001", "session-1001", "player");
        MiCommplatform.payCode = -18003;
        MiCommplatform.exitCode = 10001;
        // The first test moves the clock one hour, the second two and the third three. A pay made
        // a few seconds into one test therefore lies hours before the next test's clock, far past
        // the 2000 ms window of timeOut.
        ShadowSystemClock.advanceBy(Duration.ofHours(++testsRun));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.initGameActivity(activity);
    }

    /** Records each success's value and each failure's code in got. */
    private <T> CSMasterCallBack<T> record() {
        return new CSMasterCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                got.add(t);
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                got.add(errorInfo.getCode());
            }
        };
    }

    private void login() {
        sdk.login(activity, record());
        // Idling the main looper runs what login posted there, so its callback has fired before
        // the test reads got. Pay needs no idle, since the pay test reads got straight after
        // calling it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pay(int price) {
        CSMasterCpUserInfo role = new CSMasterCpUserInfo("r7", "Hero", "30", "2", "120");
        sdk.doPayBySDK(activity, new CSMasterCpPayInfo(price, "S1", role), record());
    }

    @Test
    public void loginSignsInAndShowsTheUserName() {
        MiCommplatform.account = new MiAccountInfo("2048", "s", "player");
        login();
        // The expected name joins a prefix and the uid 2048 with an underscore, the form
        // CSMasterBaseSDK.onGotUserInfo builds.
        assertEquals("xiaomi_2048", ((CSMasterGotUserInfo) got.get(0)).getUserName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("xiaomi_2048", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void loginFailuresMapToTheBaseCodes() {
        MiCommplatform.loginCode = -12;
        login();
        MiCommplatform.loginCode = -102;
        login();
        MiCommplatform.loginCode = -18006;
        login();
        MiCommplatform.loginCode = 0;
        MiCommplatform.account = new MiAccountInfo("2048", "", "player");
        login();
        // Four logins give three entries. A code of -12 gives -100101, both -102 and -18006 give
        // -100103, and the login with an empty session id adds nothing to got.
        assertEquals(Arrays.<Object>asList(-100101, -100103, -100103), got);
    }

    @Test
    public void payMapsTheXiaomiAnswersAndDropsAPayWithinTwoSeconds() {
        pay(6);
        MiCommplatform.payCode = 0;
        pay(6);
        assertEquals(1, got.size());
        // 3000 ms is more than the 2000 ms that timeOut needs, so the next pay goes ahead.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        pay(6);
        MiBuyInfo buyInfo = MiCommplatform.lastBuyInfo;
        assertEquals(buyInfo.getCpOrderId(), ((Bundle) got.get(1)).getString("key_order_id"));
        assertEquals(6, buyInfo.getAmount());
        assertEquals("r7", buyInfo.getExtraInfo().getString("roleId"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        MiCommplatform.payCode = -18004;
        pay(6);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // CSMasterBaseSDK.onGotOrderInfo fails any price of 0 or less, and the expected list shows
        // that failure ending as -100204.
        pay(0);
        // The success bundle cannot be built here, so got.get(1) fills its own place and only the
        // codes around it are checked: -18003 gives -100204 and -18004 gives -100200.
        assertEquals(Arrays.<Object>asList(-100204, got.get(1), -100200, -100204), got);
    }

    @Test
    public void thePayBroadcastRepeatsTheOrder() {
        MiCommplatform.payCode = 0;
        pay(6);
        activity.sendBroadcast(new Intent(BroadCastUtils.ACTION_PAY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, MiCommplatform.lastBuyInfo.getAmount());
        assertEquals(2, got.size());
    }

    @Test
    public void quitConfirmsOnlyOnExitCode10001() {
        CSMasterQuitCallBack quitCallBack = new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                got.add("quit");
            }

            @Override
            public void cancel() {
                got.add("cancel");
            }
        };
        sdk.quit(activity, quitCallBack);
        MiCommplatform.exitCode = 10002;
        // Exit code 10001 from setUp gives quit and 10002 gives cancel, and both answers arrive
        // with no looper idle.
        sdk.quit(activity, quitCallBack);
        assertEquals(Arrays.<Object>asList("quit", "cancel"), got);
    }
}

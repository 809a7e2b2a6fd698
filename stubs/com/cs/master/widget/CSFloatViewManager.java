// Replacement of the base game SDK.
package com.cs.master.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.master.entity.user.CSMasterGotUserInfo;

public class CSFloatViewManager {
    private static final CSFloatViewManager INSTANCE = new CSFloatViewManager();
    private CSMasterGotUserInfo gotUserInfo;
    private TextView floatView;

    public static CSFloatViewManager getInstance() {
        return INSTANCE;
    }

    public void setCSMasterGotUserInfo(CSMasterGotUserInfo gotUserInfo) {
        this.gotUserInfo = gotUserInfo;
    }

    public void showFloatView(Activity activity) {
        if (floatView == null || floatView.getContext() != activity) {
            floatView = new TextView(activity);
            floatView.setTextColor(Color.WHITE);
            floatView.setBackgroundColor(Color.DKGRAY);
            activity.addContentView(floatView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        floatView.setText(gotUserInfo.getUserName());
    }
}

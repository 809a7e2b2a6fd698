/*
 * Reads the appId and appKey entries through ConfigUtil when the Application is created and
 * initialises MiCommplatform with them; a non-zero error code from loading only logs a message,
 * leaving the SDK uninitialised.
 */
package com.lib.csmaster.sdk;

import android.app.Application;
import android.util.Log;

import com.cs.master.entity.CSMasterSDKConfigInfo;
import com.cs.master.utils.ConfigUtil;
import com.cs.master.utils.LogUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class CSMasterApplication extends Application {
	private CSMasterSDKConfigInfo configInfo;
    private MiAppInfo appInfo;
	@Override
	public void onCreate() {
		super.onCreate();
        Log.e("tag", "init------");
        initConfig();
	}
	private void initConfig() {
		configInfo = ConfigUtil.loadConfig(this, getConfigKeys());
		if (configInfo.getErrorCode() != 0) {
			LogUtil.i("缺少sdk.properties文件");
		} else {
		    String appId = (String) configInfo.getSdkConfigMap().get("appId");
		    String appKey = (String) configInfo.getSdkConfigMap().get("appKey");
			appInfo = new MiAppInfo();
			appInfo.setAppId(appId);
			appInfo.setAppKey(appKey);
			MiCommplatform.Init(this, appInfo);
		}
	}
	private String[] getConfigKeys() {
		// These keys match the two map lookups in initConfig.
		return new String[] { "appKey", "appId" };
	}
}

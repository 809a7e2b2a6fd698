// Replacement of the base game SDK.
package com.cs.master.utils;

import android.content.Context;

import com.cs.master.entity.CSMasterSDKConfigInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigUtil {
    public static CSMasterSDKConfigInfo loadConfig(Context context, String[] keys) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("sdk.properties")) {
            properties.load(in);
        } catch (IOException e) {
            return new CSMasterSDKConfigInfo(-1);
        }
        CSMasterSDKConfigInfo configInfo = new CSMasterSDKConfigInfo(0);
        for (String key : keys) {
            configInfo.getSdkConfigMap().put(key, properties.getProperty(key));
        }
        return configInfo;
    }
}

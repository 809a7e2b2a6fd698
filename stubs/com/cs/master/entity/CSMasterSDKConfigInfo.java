// Replacement of the base game SDK.
package com.cs.master.entity;

import java.util.HashMap;
import java.util.Map;

public class CSMasterSDKConfigInfo {
    private final int errorCode;
    private final Map<String, Object> sdkConfigMap = new HashMap<String, Object>();

    public CSMasterSDKConfigInfo(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Map<String, Object> getSdkConfigMap() {
        return sdkConfigMap;
    }
}

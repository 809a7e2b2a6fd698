// Replacement of the base game SDK.
package com.cs.master.callback;

public interface CSMasterTriggerCallBack {
    void onFinish(int code);
}

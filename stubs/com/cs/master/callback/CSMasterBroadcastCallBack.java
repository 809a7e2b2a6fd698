// Replacement of the base game SDK.
package com.cs.master.callback;

import android.content.Context;
import android.content.Intent;

public interface CSMasterBroadcastCallBack {
    void onReceiver(Context context, Intent intent);
}

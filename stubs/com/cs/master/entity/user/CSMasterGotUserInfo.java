// Replacement of the base game SDK.
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {
    private final String userName;
    private final String timestamp;
    private final String register_time;
    private final int pay_times;

    public CSMasterGotUserInfo(String userName, String timestamp, String register_time, int pay_times) {
        this.userName = userName;
        this.timestamp = timestamp;
        this.register_time = register_time;
        this.pay_times = pay_times;
    }

    public String getUserName() {
        return userName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRegister_time() {
        return register_time;
    }

    public int getPay_times() {
        return pay_times;
    }
}

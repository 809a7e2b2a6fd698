// Replacement of the base game SDK. The price is in yuan.
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterCpUserInfo;

public class CSMasterCpPayInfo {
    private final int price;
    private final String zoneName;
    private final CSMasterCpUserInfo cpUserInfo;

    public CSMasterCpPayInfo(int price, String zoneName, CSMasterCpUserInfo cpUserInfo) {
        this.price = price;
        this.zoneName = zoneName;
        this.cpUserInfo = cpUserInfo;
    }

    public int getPrice() {
        return price;
    }

    public String getZoneName() {
        return zoneName;
    }

    public CSMasterCpUserInfo getCpUserInfo() {
        return cpUserInfo;
    }
}

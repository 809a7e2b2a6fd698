// Replacement of the base game SDK.
package com.cs.master.entity.pay;

public class CSMasterGotPayInfo {
    private final String orderId;
    private final String amount;
    private final String ext;

    public CSMasterGotPayInfo(String orderId, String amount, String ext) {
        this.orderId = orderId;
        this.amount = amount;
        this.ext = ext;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getExt() {
        return ext;
    }
}

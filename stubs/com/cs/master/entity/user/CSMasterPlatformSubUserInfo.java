// Replacement of the base game SDK.
package com.cs.master.entity.user;

public class CSMasterPlatformSubUserInfo {
    private final String roleId;
    private final String roleName;
    private final String roleLevel;

    public CSMasterPlatformSubUserInfo(String roleId, String roleName, String roleLevel) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    @Override
    public String toString() {
        return roleId + " " + roleName + " lv" + roleLevel;
    }
}

// Replacement of the base game SDK.
package com.cs.master.contacts;

public enum CSMasterGameAction {
    ENTER_SERVER
}

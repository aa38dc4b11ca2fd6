package com.cisco.nm.clm.common;

/*
 * This file defines UserInfoFriend class.
 */

public class UserInfoFriend {
    /**
     * Same effect as UserInfo.setEmailEnabled. uinfo must not be null.
     */
    public static void setEmailNotificationEnabled(UserInfo uinfo, boolean flag) {
        uinfo.emailEnabled = flag;
        return;
    }
}

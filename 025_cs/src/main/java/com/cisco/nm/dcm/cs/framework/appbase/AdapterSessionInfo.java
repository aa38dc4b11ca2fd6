/*
 * Keeps one adapter session's user, credential and host data and ties it to an entry in the
 * session manager. A caller builds an id with generateSessionId, sets the security info, then
 * calls registerSession, which sends an add request through the adapter and marks the session
 * registered. unregisterSession sends the matching remove only while that flag is set.
 * resetUserInfo clears the flag and the user and host fields, but keeps sessionId and sends no
 * request.
 */
package com.cisco.nm.dcm.cs.framework.appbase;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;

public class AdapterSessionInfo {
    private String userName = null;

    private String userOrg = null;

    private String userHome = null;

    private String userPwd = null;

    private com.cisco.nm.dcm.cs.framework.base.SecInfo userSecInfo;

    private String sessionId = null;

    private String hostName = null;

    private String hostIpAddress = null;

    /**
     * True only after the session manager accepted the add request; unregisterSession checks it,
     * so a remove is sent at most once per registration.
     */
    private boolean registered = false;

    protected void resetUserInfo() {
        userName = null;
        userOrg = null;
        userPwd = null;
        userSecInfo = null;
        userHome = null;
        hostIpAddress = null;
        hostName = null;

        registered = false;
    }

    protected String generateSessionId(String appType) {
        String prefix = "/app/" + appType;
        // super.toString() gives Object's form, the class name then '@' and a hex hash, and only
        // the part from '@' on is kept; e.g. appType "cli", "...@1a2b" and a clock ending in 4567
        // give "/app/cli@1a2b-4567".
        String unique = "" + super.toString();
        int uniqueStart = unique.lastIndexOf('@');
        if (uniqueStart > -1) {
            unique = unique.substring(uniqueStart);
        }
        // Only the millisecond clock modulo 10000, a value from 0 to 9999, is appended.
        unique = unique + "-" + (System.currentTimeMillis() % 10000L);
        sessionId = prefix + unique;
        System.out.println("Generated unique Id: " + sessionId);

        return sessionId;
    }

    protected String registerSession(ApplDataAdapter adapter) {
        String sessionMgr = "/dcm/sw/sessionmgr";
        String host = hostIpAddress;
        if (host == null) {
            host = "console";
        }
        // generateSessionId and setUserSecInfo must run first. The arguments are sessionId, login,
        // host and application type, joined by single spaces.
        StringBuffer arguments = new StringBuffer(sessionId);
        arguments.append(" ").append(userSecInfo.getLogin());
        arguments.append(" ").append(host);
        arguments.append(" ").append(adapter.getApplicationType());

        MgmtCommandEvent.Response response = adapter.sendCmdReq(sessionMgr, "add user-session", new ReqParameter(
                arguments.toString(), null));

        // On failure the flag stays false and null is returned, so a later unregisterSession sends
        // nothing.
        if (response.getException() != null) {
            response.getException().printStackTrace();
            adapter.warning("Error in addming session: " + response.getException().getMessage());
            return null;
        }

        registered = true;
        userSecInfo.setLoginSession(sessionId);
        return sessionId;
    }

    // Unregisters the session. Synchronized so that concurrent calls run one after another.
    protected synchronized void unregisterSession(ApplDataAdapter adapter) {
        if (!registered) {
            return;
        }

        String sessionMgr = "/dcm/sw/sessionmgr";

        MgmtCommandEvent.Response response = adapter.sendCmdReq(sessionMgr, "remove user-session", new ReqParameter(
                sessionId, null));
        if (response.getException() != null) {
            adapter.warning("Error in removing session: " + response.getException().getMessage());
        }

        // Cleared even when the remove request failed, so the removal is not retried.
        registered = false;
    }

    /**
     * A null org falls back to the Default org; e.g. user "bob" in org "sales" gives
     * "/dcm/org/sales/user/bob".
     */
    public String getUserHome(String user, String org) {
        if (org == null) {
            return "/dcm/org/Default/user/" + user;
        }

        return new StringBuilder().append("/dcm/org/").append(org)
                .append("/").append("user").append("/").append(user)
                .toString();
    }

    public String getHostIpAddress() {
        return hostIpAddress;
    }

    public void setHostIpAddress(String hostIpAddress) {
        this.hostIpAddress = hostIpAddress;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SecInfo getUserSecInfo() {
        return userSecInfo;
    }

    public void setUserSecInfo(SecInfo userInfo) {
        userSecInfo = userInfo;
    }

    public String getUserHome() {
        // A home set explicitly wins; otherwise it is derived from the stored user name and org.
        if (userHome != null) {
            return userHome;
        } else {
            return getUserHome(userName, userOrg);
        }
    }

    public void setUserHome(String userHome) {
        this.userHome = userHome;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserOrg() {
        return userOrg;
    }

    public void setUserOrg(String userOrg) {
        this.userOrg = userOrg;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}

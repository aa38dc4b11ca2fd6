package com.cisco.nm.xms.ogs.util;

/**
 * Who asks the object group service for a tree: the user's name and the tasks (the selector's
 * object task id list, comma separated) the user must hold on each object shown. The default tree
 * generator hands it to the selector's filter adapter (OGSObjectSelectorFilterIf).
 */
public class OGSSecurityContext {

    private String _user;
    private String _objectTaskIdList;

    public OGSSecurityContext(String user, String objectTaskIdList) {
        _user = user;
        _objectTaskIdList = objectTaskIdList == null ? "" : objectTaskIdList;
    }

    public String getUser() {
        return _user;
    }

    public String getObjectTaskIdList() {
        return _objectTaskIdList;
    }
}

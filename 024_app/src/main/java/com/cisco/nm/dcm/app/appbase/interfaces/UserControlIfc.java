/*
 * Declares abstract user lookups by id, session termination, permission levels per object, and
 * preference reads and writes.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import java.util.Map;

public abstract class UserControlIfc extends ObjectProviderIfc
{
    public static final int TASK_PERMISSION_OBJECT_TYPE = 10000;

    abstract public String getUserLoginName(String userid) throws Exception;
    abstract public String getUserCustomerById(String userid) throws Exception;
    abstract public void terminateUserSession(String userid) throws Exception;
    abstract public int getPermissionLevel(int objtype, String objref) throws Exception;
    abstract public Map getUserPreferences(String filter) throws Exception;
    /**
     * Takes a raw Map plus an add flag, while getUserPreferences returns a raw Map selected by a
     * filter String.
     */
    abstract public void setUserPreference(String prop, Map pref, boolean add) throws Exception;
}

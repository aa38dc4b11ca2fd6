package com.cisco.nm.dcm.app.appbase.interfaces;

import java.util.List;

/**
 * Central controller for a login session: login and logout, logging, properties, progress
 * messages, and lookup of the provider for each object type.
 */
public abstract class ControllerIfc extends ObjectProviderIfc
{
    /**
     * Log levels rise with detail, from LOG_ERROR = 1 to LOG_VERBOSE = 5; isLog(level) lets a
     * caller skip building costly messages.
     */
    public static final int LOG_ERROR   = 1;
    public static final int LOG_WARNING = 2;
    public static final int LOG_INFO    = 3;
    public static final int LOG_DEBUG   = 4;
    public static final int LOG_VERBOSE = 5;

    /**
     * Must run before the other methods so the session and init parameters are in place.
     */
    abstract public void initController(com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean loginsession, java.util.Map initparms) 
         throws Exception;

    abstract public String login(String login, String password, String useraccesscode, String clientlocale, String clientid) 
         throws Exception;

    abstract public void logout();

    abstract public void changePassword(String login, String password, String newpassword) throws Exception;

    abstract public com.cisco.nm.dcm.app.appbase.beans.VersionBean getProfitCenterVersion();

    abstract public String getProfitCenterServer();

    /**
     * Returns the provider registered for an object type; callers cast it to the specific Ifc
     * subclass.
     */
    abstract public ObjectProviderIfc getController(int objtype);

    abstract public boolean isSessionTerminated();

    abstract public String getSessionId();

    abstract public boolean isLog(int level);

    abstract public void log(int level, Object msg); 

    abstract public void logUser(int level, Object msg);

    /**
     * The returned object is opaque and is meant to be passed only to matchesPattern.
     */
    abstract public Object createPattern(String pattern) throws Exception;

    abstract public boolean matchesPattern(Object pattern, String str);

    abstract public String getPropertyValue(String keychar, String defaultvalue);

    abstract public java.util.Map getProperties();

    abstract public String getLastWarningMessage();

    abstract public String getLastUpdateMessage();

    /**
     * Progress shown to the user alongside the message from setLastUpdateMessage.
     */
    abstract public void setLastUpdatePercent(double val) throws Exception;

    abstract public void setLastUpdateMessage(String msg);

    abstract public void abortCurrentOperation();

    abstract public void perf(String wuri, Object evtobj);

    /**
     * Splits an internal id string into its parts; see getInternalId in ObjectProviderIfc.
     */
    abstract public Object[] convertInternalId(String valobj) throws Exception;

    abstract public String getNameForInternalId(String valobj);

    abstract public List getLogHistory() throws Exception;

    abstract public boolean getIsStandalone();

    abstract public void setConfirmed(boolean isconfirmed);

    /**
     * Registered listeners receive objectChanged calls; remove them with removeObjectListener to
     * stop notifications.
     */
    abstract public void addObjectListener (ObjectChangeListener listener);
    
    abstract public void removeObjectListener (ObjectChangeListener listener);
    
    abstract public String makeTemplateAuditId(int objid, String objval) throws Exception;

    abstract public String makeAuditId(int objid, String objval) throws Exception;

    /**
     *  Invoke sync operation on configuration or status of a host device; information in DCM is updated to be in sync with host device 
     * 
     *  @param objectType : Type of the host device; this value can be one of the DeviceType Values.
     *  @param objectId : Id of the host device
     *  @param statusOnly : Boolean value to indicate whether only the status is synced
     */
    abstract public void deviceSync(int objectType, String objectId, boolean statusOnly) throws Exception;

    /**
     *  execute a command on a device and return the response from the device.
     *
     *  @param objectType type of the device
     *  @param objectId id of the device
     *  @param commandName name of the command
     *  @return the response message from the device.
     *  @throws Exception
     */
    abstract public String deviceCommand(int objectType, String objectId, String commandName) throws Exception;
}

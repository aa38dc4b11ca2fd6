package com.cisco.nm.dcm.cs.framework.mgmtbase.events;

import java.io.Serializable;
import java.util.Vector;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * The Request and Response of a management command ("show config", "set-config", "create"...)
 * sent to a model object as the payload of a DOE event of type "Command".
 */
public class MgmtCommandEvent {

    /** Event type under which management commands are sent. */
    public static final String type = "Command";

    /** Transaction id a response carries when the command ended the transaction. */
    public static final String END_TRANSACT = "END_TRANSACT";

    public static class Request implements Serializable {
        private static final long serialVersionUID = 1L;

        private String command;
        private String arg;
        private SecInfo secInfo;
        private DataSet attrSet;
        private String transactionId = null;
        private String qualifier = null;
        private String serviceObjectType = null;
        private String description = null;
        private int mode = 0;
        private int configFlag = 0;
        private int expireTime = 0;
        private boolean doAudit = false;
        private boolean doSecurity = true;
        private boolean noDeploy = false;
        private Vector subtreeList = null;
        private DataSet curDs = null;
        private DataSet newDs = null;
        private ConfigEntries cfgEntries = null;

        public Request(String command, String arg) {
            this(command, arg, null, null);
        }

        public Request(String command, String arg, SecInfo secInfo, DataSet attrSet) {
            this.command = command;
            this.arg = arg;
            this.secInfo = secInfo;
            this.attrSet = attrSet;
        }

        public String getCommand() { return command; }
        public String getArg() { return arg; }
        public void setArg(String arg) { this.arg = arg; }
        public DataSet getAttrSet() { return attrSet; }
        public SecInfo getSecInfo() { return secInfo; }
        public void setSecInfo(SecInfo secInfo) { this.secInfo = secInfo; }
        public String getTransactionId() { return transactionId; }
        public void setTransactionId(String id) { this.transactionId = id; }
        public String getQualifier() { return qualifier; }
        public void setQualifier(String qualifier) { this.qualifier = qualifier; }
        public String getServiceObjectType() { return serviceObjectType; }
        public void setServiceObjectType(String type) { this.serviceObjectType = type; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public int getMode() { return mode; }
        public void setMode(int mode) { this.mode = mode; }
        public int getConfigFlag() { return configFlag; }
        public void setConfigFlag(int configFlag) { this.configFlag = configFlag; }
        public int getExpireTime() { return expireTime; }
        public void setExpireTime(int expireTime) { this.expireTime = expireTime; }
        public boolean getDoAudit() { return doAudit; }
        public void setDoAudit(boolean doAudit) { this.doAudit = doAudit; }
        public boolean getDoSecurity() { return doSecurity; }
        public void setDoSecurity(boolean doSecurity) { this.doSecurity = doSecurity; }
        public boolean isNoDeploy() { return noDeploy; }
        public void setNoDeploy(boolean noDeploy) { this.noDeploy = noDeploy; }
        public Vector getSubtreeList() { return subtreeList; }
        public void setSubtreeList(Vector list) { this.subtreeList = list; }
        public DataSet getCurDs() { return curDs; }
        public void setCurDs(DataSet ds) { this.curDs = ds; }
        public DataSet getNewDs() { return newDs; }
        public void setNewDs(DataSet ds) { this.newDs = ds; }
        public ConfigEntries getCfgEntries() { return cfgEntries; }
        public void setCfgEntries(ConfigEntries entries) { this.cfgEntries = entries; }

        public String toString() {
            return "MgmtCommandEvent.Request[cmd=" + command + ", arg=" + arg
                + (transactionId == null ? "" : ", transaction=" + transactionId) + "]";
        }
    }

    /**
     * The error travels in ex rather than being thrown, so the requestor must check it before
     * trusting the data.
     */
    public static class Response implements Serializable {
        private static final long serialVersionUID = 1L;

        public Exception ex = null;
        private String command = null;
        private DataSet attrSet = null;
        private String userMessage = null;
        private String transactionId = null;
        private String mdClassName = null;
        private String rmoNodeId = null;
        private MDMObject mdoObject = null;

        public Response() {
        }

        public Response(String command) {
            this.command = command;
        }

        public String getCommand() { return command; }
        public Exception getException() { return ex; }
        public void setException(Exception ex) { this.ex = ex; }
        public DataSet getAttrSet() { return attrSet; }
        public void setAttrSet(DataSet ds) { this.attrSet = ds; }
        public String getUserMessage() { return userMessage; }
        public void setUserMessage(String msg) { this.userMessage = msg; }
        public String getTransactionId() { return transactionId; }
        public void setTransactionId(String id) { this.transactionId = id; }
        public String getMdClassName() { return mdClassName; }
        public void setMdClassName(String name) { this.mdClassName = name; }
        public String getRmoNodeId() { return rmoNodeId; }
        public void setRmoNodeId(String id) { this.rmoNodeId = id; }
        public MDMObject getMdoObject() { return mdoObject; }
        public void setMdoObject(MDMObject mdo) { this.mdoObject = mdo; }

        public String toString() {
            return "MgmtCommandEvent.Response[cmd=" + command + ", ex=" + ex
                + ", attrs=" + attrSet + "]";
        }
    }
}

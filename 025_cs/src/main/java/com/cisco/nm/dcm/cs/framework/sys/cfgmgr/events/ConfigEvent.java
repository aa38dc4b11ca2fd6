package com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events;

import java.io.Serializable;
import java.util.Vector;

import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.CfgMgrException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * The Request and Response a model object exchanges with the config manager to save, load and
 * remove its configuration and to run config transactions. The command codes are those
 * CfgManager handles.
 */
public class ConfigEvent {

    public static final int SAVE = 1;
    public static final int REMOVE = 2;
    public static final int LOAD = 4;
    public static final int UPDATE = 5;
    public static final int START_TRANSACT = 6;
    public static final int COMMIT_TRANSACT = 7;
    public static final int ABORT_TRANSACT = 8;
    public static final int ABORT_CONFIG_TRANSACT = 9;
    public static final int FLUSH_TRANSACT = 10;
    public static final int EXPAND_TRANSACT = 11;
    public static final int UNDO_UPDATE = 13;

    /** The name of a command code, for logs. */
    public static String getCmdString(int cmd) {
        switch (cmd) {
            case SAVE: return "save";
            case REMOVE: return "remove";
            case LOAD: return "load";
            case UPDATE: return "update";
            case START_TRANSACT: return "start-transaction";
            case COMMIT_TRANSACT: return "commit-transaction";
            case ABORT_TRANSACT: return "abort-transaction";
            case ABORT_CONFIG_TRANSACT: return "abort-config-transaction";
            case FLUSH_TRANSACT: return "flush-transaction";
            case EXPAND_TRANSACT: return "expand-transaction";
            case UNDO_UPDATE: return "undo-update";
            default: return "unknown(" + cmd + ")";
        }
    }

    public static class Request implements Serializable {
        private static final long serialVersionUID = 1L;

        private String nodeId;
        private int cmd;
        private RmoEntryPO rmoEntry;
        private DataSet curDs = null;
        private DataSet newDs = null;
        private ConfigEntries cfgEntries = null;
        private Vector nodeList = null;
        private Vector subtreeList = null;
        private boolean force = false;
        private String description = null;
        private int expireTime = 0;

        public Request(String nodeId, int cmd) {
            this(nodeId, cmd, null);
        }

        public Request(String nodeId, int cmd, RmoEntryPO rmoEntry) {
            this.nodeId = nodeId;
            this.cmd = cmd;
            this.rmoEntry = rmoEntry;
        }

        public String getNodeId() { return nodeId; }
        public int getCmd() { return cmd; }
        public RmoEntryPO getRmoEntry() { return rmoEntry; }
        public DataSet getCurDs() { return curDs; }
        public void setCurDs(DataSet ds) { this.curDs = ds; }
        public DataSet getNewDs() { return newDs; }
        public void setNewDs(DataSet ds) { this.newDs = ds; }
        public ConfigEntries getCfgEntries() { return cfgEntries; }
        public void setCfgEntries(ConfigEntries entries) { this.cfgEntries = entries; }
        public Vector getNodeList() { return nodeList; }
        public Vector getSubtreeList() { return subtreeList; }
        public void setSubtreeList(Vector list) { this.subtreeList = list; }
        /** A forced request removes the config transactions it conflicts with. */
        public boolean isForce() { return force; }
        public void setForce(boolean force) { this.force = force; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public int getExpireTime() { return expireTime; }
        public void setExpireTime(int expireTime) { this.expireTime = expireTime; }

        public String toString() {
            return "ConfigEvent.Request[" + getCmdString(cmd) + ", node=" + nodeId + "]";
        }
    }

    /**
     * The error travels in ex rather than being thrown; the sender rethrows it.
     */
    public static class Response implements Serializable {
        private static final long serialVersionUID = 1L;

        public CfgMgrException ex = null;
        private DataSet ds = null;
        private String transactionId = null;

        public DataSet getDs() { return ds; }
        public void setDs(DataSet ds) { this.ds = ds; }
        public String getTransactionId() { return transactionId; }
        public void setTransactionId(String id) { this.transactionId = id; }
    }
}

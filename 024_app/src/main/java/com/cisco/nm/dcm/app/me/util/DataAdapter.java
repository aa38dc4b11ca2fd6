package com.cisco.nm.dcm.app.me.util;

import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.io.Serializable;
import java.util.Iterator;

public class DataAdapter extends ApplDataAdapter {

    // mode codes: 1 start, 2 forced start, 3 commit, 4 cancel
    protected int configMode = 3;

    protected IGuiAdapter getGA() {
        return Util.getGA();
    }

    protected String myName = "General-DA";

    public void setName(String daName) {
        this.myName = daName;
    }

    public String getName() {
        return this.myName;
    }

    /**
     * Only the user security info and the name are carried over; configMode and any other state
     * start fresh.
     */
    public DataAdapter clone(String cloneName, boolean cloneUserInfo) {

        Logger.loglnAndPrintln("Cloning DataAdatper. Clone name: " +
            cloneName + ", from: da=" + this.getName() +
            ", user=" + this.getUserName() + ", " +
            (cloneUserInfo ? "with" : "without") + " user info cloned.");
        DataAdapter da = new DataAdapter();
        da.setUserSecInfo(this.getUserSecInfo(), cloneUserInfo);
        da.setName(cloneName);
        return da;
    }

    public String[] getChildList(String nodeId) {
        return super.listChildNodes(nodeId);
    }

    public DataSet getNodeAttrData(String nodeId, String attr,
                                   String qualifier) {
        return this.configGetAttr(nodeId, attr, qualifier);
    }

    public MDMObject getNodeMetaData(String nodeId) throws
            DataAdapterException.ObjectNotExist {
        return super.changeNode(nodeId);
    }

    // 4 functions to use to access Node MetaData
    public MDMObject getNodeMetaData(String mcn, String tableOid) {
        return super.getMetaData(mcn, tableOid, (String) null);
    }

    public MDMObject getNodeMetaData(String mcn, String tableOid,
                                     String viewQualifier) {
        return super.getMetaData(mcn, tableOid, viewQualifier);
    }

    public MDMObject getNodeMetaData(String mcn, String viewQualifier,
                                     StringBuffer rmoId) {
        return super.getMetaData(mcn, viewQualifier, rmoId);
    }

    public boolean configSetAttr(String mcn, DataSet attrNameValues) {
        Logger.loglnAndPrintln("DA.configSetAttr: DA = " + this.getName() + ", attributes = " + attrNameValues);
        return super.configSetAttr(mcn, attrNameValues);
    }

    public boolean configSetAttr(String mcn, DataSet attrNameValues,
                                 int pollWaitTime) {
        Logger.loglnAndPrintln("DA.configSetAttr: DA = " + this.getName() + ", verify = " + pollWaitTime + ", attributes = " + attrNameValues);
        return super.configSetAttr(mcn, attrNameValues, pollWaitTime);
    }
    
    // current config mode
    public int getConfigMode() {
      return configMode;
    }

    /**
     * Start configuration on the specified node and MDM object. Note that
     * this function subsumes the start function in ApplDataAdapter
     *
     * @param mcn java.lang.String
     * @param table java.lang.String the MDM table qfunc
     * @param row java.lang.String the qualifier
     * @param modeCode int the start or commit mode code
     * @return true if success, false if fail.
     */
    public boolean setConfigMode(String mcn, String table, String row,
                                 int modeCode) {

        // Codes 1 and 2 both log as CONFIG_START; code 2 is the forced start that is used after a
        // lock conflict.
        String modeStr = (modeCode == 1) ?
                "CONFIG_START" :
                (modeCode == 2) ?
                "CONFIG_START" :
                (modeCode == 3) ?
                "CONFIG_COMMIT" :
                (modeCode == 4) ? "CONFIG_CANCEL"
                : "Unknown Config Mode";

        Logger.loglnAndPrintln("da = " + this.getName() + ", " + modeStr +
            ": nodeId = " + mcn + ", arg = " + table + ", qualifier = " +
            row);
        
        // validate the inputs
        if (modeCode < 1 ||
            modeCode > 4) {
            this.lastErrorMsg = "EXECUTING setConfigMode() wrong config mode: " +
                modeStr;
            return false;
        }

        // Requesting the current mode again succeeds without a call, but it still sets
        // lastErrorMsg.
        if (modeCode == configMode) {
            this.lastErrorMsg =
                    "EXECUTING setConfigMode() the system is in the mode already: " +
                    modeStr;
            return true;
        }

        boolean ret = this.config(mcn, modeCode, table, row);

        
        // config begin fails probably due to 
        // config lock is held by somebody else
        // force it to start --- 
        if (ret == false && this.securityCheckFailed() == false 
            && modeCode == 1) { 
            
            // Only a return of 0 from the dialog, the first choice, forces the start.
            if (0 == getGA().showMsg(203, 0, 
                    "This object is already under configuration " +
                    "by another application.",
                    "Do you want to remove the config lock?")) {
                ret = this.config(mcn, 2, table, row);
                if (ret == false)
                    getGA().showMsg(0, 0, "DataAdapter \"" + getName() + "\": Fail to force-start-config: " + 
                              this.getLastErrorMessage(), null);
            }
        }
        
        
        
        // configMode changes only on success, so a failed or declined forced start keeps the
        // previous mode.
        if (ret == true) {
            this.configMode = modeCode;
        }
        
        
        
        return ret;
    }

    /**
     * Start configuration on the specified node and MDM object. Note that
     * this function subsumes the start function in ApplDataAdapter
     *
     * @param mcn java.lang.String
     * @param row java.lang.String the qualifier
     * @param modeCode int the start or commit mode code
     * @return true if success, false if fail.
     */
    public boolean setConfigMode(String mcn, String row, int modeCode) {
        // An empty table name is passed through to config as the table argument.
        return this.setConfigMode(mcn, "", row, modeCode);
    }

    /**
     * Start configuration on the specified node and default MDM object. Note that
     * this function subsumes the start function in ApplDataAdapter
     *
     * @param mcn java.lang.String
     * @param modeCode int the start or commit mode code
     * @return true if success, false if fail.
     */
    public boolean setConfigMode(String mcn, int modeCode) {
        return this.setConfigMode(mcn, "", modeCode);
    }

    /**
     * Configure the indexed _row (or tuple) of a MDM table, it handles all
     * four primary Configuration operations. NOTE: it is the caller's
     * responsibility to ensure that the indexing <code>ds</code> matches
     * the given MDM table
     *
     * @param mcn java.lang.String - node associated with the table.
     * @param indexArr DataSet - indexing useful field values.
     * @param configOp int one of the four recognized operation types.
     * @param attrVal DataSet the indexed tuple with new values (n/a to
     *        config delete)
     * @param pollWaitTime int 0 for global default verification time,
     *        measured in seconds.
     * @return boolean true if operation can be performed and succeed;
     * false otherwise. If an error occurred, you can call
     * getLastErrorMessage() to obtain the reason for the error.
     */
    public boolean configTable(String mcn, DataSet indexArr, int configOp,
                               DataSet attrVal, int pollWaitTime) {

        if (Util.isDebug) {
            Logger.loglnAndPrintln("configTable: DA = " +this.getName() + ", nodeId = " + mcn + ", indexArr = " + indexArr + ", ds = " + attrVal + ", verify = " + pollWaitTime);
        }

        // The index order is the iteration order of the DataSet key set; each value must be a
        // String or the cast fails.
        TableRowIndex[] indArr = new TableRowIndex[indexArr.size()];
        int count = 0;
        Iterator itr = indexArr.keySet().iterator();
        while (itr.hasNext()) {
          String key = (String) itr.next();
          indArr[count++] = new TableRowIndex(key, (String) indexArr.get(key));
        }
        
        // The progress messages are always shown; only the log line above depends on debug mode.
        getGA().showMsg(1, 1, "EXECUTING ConfigTable at row  " + indexArr.toString(), null);
        boolean ret = super.configTable(mcn, indArr, configOp, attrVal, pollWaitTime);
        getGA().showMsg(1, 1, "EXECUTING ConfigTable: " + ((ret == true) ? "successful" : "fail"), null);
        
        return ret;
    }


    public DOE getCurrentDoe() {
        return this.getDoe();
    }
    
    public Object publishDoeEvent(String topic, String command, 
                              Serializable payObj, int timoutSecs) {
        try {
            
            DOE.Requestor requestor = new DOE.Requestor(getDoe());
            DOE.Event ev = new DOE.Event(topic, command, payObj);
            ev.userData(this.getUserSecInfo());
            
            // A timeout of zero or less is passed as -1 to the requestor.
            DOE.Event response = (timoutSecs > 0) ? 
                requestor.request(ev, timoutSecs) : 
                requestor.request(ev, -1);
            
            // A null response is treated as a timeout.
            if (response == null) {
                this.lastErrorMsg = "Communication error: command timed out.";
                return null;
                
            } else {
              
               // The payload must be a MgmtCommandEvent.Response or the cast throws and the catch
               // block returns null.
               MgmtCommandEvent.Response resp = 
                   (MgmtCommandEvent.Response) response.payload();
               
               if (resp != null &&
                   resp.getException() != null) {
                   
                   this.lastErrorMsg = resp.getException().getLocalizedMessage();
                   return null;                   
               }
                return response.payload(); 
            }

        } catch (Exception ex) {
            
            // The trace in the error message is limited to 1000 by the converter.
            String msg = "Publishing DOE event error: " +
                Converter.stackTraceToString(ex, 1000);            
            this.lastErrorMsg = msg; 
            
            Logger.loglnAndPrintln(msg);
            return null;
        }
    }


    /**
     * This method will override the super-class's request() method
     */
    public DataSet request(String node,
                                             String command,
                                             String argument,
                                             DataSet commandData,
                                             String updateId,
                                             String qualifier,
                                             int updateInterval) throws
            DataAdapterException {

        Logger.loglnAndPrintln("DataAdapter.request(): " +
                   "node = " + node + ", " +
                   "command = " + command + ", " +
                   "argument = " + argument + ", " +
                   "commandData = " + commandData + ", " +
                   "updateId = " + updateId + ", " +
                   "qualifier = " + qualifier + ", " +
                   "timeout = " + String.valueOf(updateInterval));

        try {
            return super.request(node, command, argument, commandData, 
                          updateId, qualifier, updateInterval);
        } catch (DataAdapterException ex) {    
            // Rethrows unchanged; only the log line above is added to the superclass call.
            throw ex;
        }
    }


    /**
     * This method will override the super-class's sendCmdReq() method
     */
    public MgmtCommandEvent.Response sendCmdReq(String node,
                                             String cmd,
                                             String arg,
                                             DataSet cmdData,
                                             String aliveId,
                                             String qualifier,
                                             String maxWait_in_sec) {
     
        Logger.loglnAndPrintln("DataAdapter.sendCmdReq(): " +
                   "node = " + node + ", " +
                   "cmd = " + cmd + ", " +
                   "arg = " + arg + ", " +
                   "cmdData = " + cmdData + ", " +
                   "updateId = " + aliveId + ", " +
                   "qualifier = " + qualifier + ", " +
                   "timeout = " + String.valueOf(maxWait_in_sec));        
        return super.sendCmdReq(node, cmd, arg, cmdData, 
                          aliveId, qualifier, maxWait_in_sec);
    }
}

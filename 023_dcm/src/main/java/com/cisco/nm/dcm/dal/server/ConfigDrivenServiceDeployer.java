/*
 * Turns the updated entries of a ConfigEntries argument into blocks of CLI commands and sends them
 * to one device over a single delivery session. execute() first runs consumerConfigEntries, which
 * passes each updated entry to ConfigCmdDispatcher.apply. Entries that fail become
 * ConfigErrorItems. Entries that succeed are queued as CmdObject records in _cliCmdBlocks, in
 * entry order, and the first recognised transport name among them sets _desiredTransportType. If
 * any entry failed, execute throws and nothing is sent; otherwise deliver() opens a CmdDelivery in
 * config mode, sends each queued block in turn, and returns a list with one short summary string
 * per block.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.dal.transport.CmdDelivery;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * _cliCmdBlocks is only ever appended to, so a second execute on the same instance sends the
 * earlier blocks again along with the new ones.
 */
public class ConfigDrivenServiceDeployer extends ServiceDeployer {

    /**
     * CmdObject records in dispatch order, one per entry that produced at least one CLI line;
     * filled by dispatchCmd and read by deliver, dumpCliCmdBlocks and getCliCmdBlocksAsString.
     */
    List _cliCmdBlocks;
    /**
     * Replaced on every deliver call; the one connection object that sends all blocks in that
     * call.
     */
    CmdDelivery _cmdDelivery;

    static Logger logger = Logger.getLogger(ConfigDrivenServiceDeployer.class);

    /**
     * construct
     * 
     * @param command
     * @param argument
     *            : a ConfigEntries object, this argument is not nullable.
     * @param ipAddress
     * @param targetName
     * @param targetType
     * @param targetHandle
     * @param deviceAccessCredential
     * 
     * @throws DALException:
     *             the argument is null, or the argument type is not
     *             ConfigEntries.
     */
    public ConfigDrivenServiceDeployer(String command, Object argument,
            String ipAddress, String targetName, DeviceType targetType,
            DBHandle targetHandle,
            DeviceAccessCredential deviceAccessCredential) throws DALException {
        super(command, argument, ipAddress, targetName, targetType,
                targetHandle, deviceAccessCredential);

        // A null or non-ConfigEntries argument is rejected here because execute later casts the
        // stored argument to ConfigEntries without checking its type.
        if ((argument == null) || !(argument instanceof ConfigEntries)) {
            logger
                    .error("argument must be of type: ConfigEntries");
            throw new DALException("argument must be of type: ConfigEntries");
        }

        _cliCmdBlocks = new ArrayList();

    }

    /**
     * 
     * execute the service deployer, which includes below steps:
     * <ul>
     * <li> consume the ConfigTableEntries, dispatching each entry to the
     * ConfigCmdDispatcher.
     * <li> use CmdDelivery to deliver the generated CLI cmds to the device.
     * <li> return the responses
     * </ul>
     * 
     */
    public DALResponse execute() throws DALException {

        ConfigEntries configChanges = (ConfigEntries) _argument;

        // Errors are collected for every entry before anything is sent, so a single bad entry
        // stops delivery of all the good ones.
        Vector configErrorItems = consumerConfigEntries(configChanges);
        if ((configErrorItems != null) && (configErrorItems.size() > 0)) {
            // Numbers the errors from 1, one per line; two failures give "error 1: ...\nerror 2:
            // ...\n" inside the exception message.
            StringBuffer buffer = new StringBuffer();
            Enumeration items = configErrorItems.elements();
            int cnt = 0;
            while (items.hasMoreElements()) {
                ConfigErrorItem item = (ConfigErrorItem) items.nextElement();
                cnt++;
                buffer.append("error " + cnt + ": " + item.toString());
                buffer.append("\n");
            }

            throw new DALException("Cannot handle the config commands:"
                    + buffer.toString());
        }
        // Reached only when no entry produced an error item.
        return deliver();

    }

    /**
     * consume the updated ConfigTableEntries
     * 
     * @param configEntries
     * @return Vector: if everything goes fine, the Vector will be empty. If
     *         something is wrong, each item in the Vector will be a
     *         ConfigErrorItem.
     */

    public Vector consumerConfigEntries(ConfigEntries configEntries)
            throws DALException {

        // Only getUpdatedEntries is read, so every queued block is tagged ConfigOperation.UPDATE;
        // any other entries the ConfigEntries holds are not looked at here.
        ConfigTableEntry[] modifies = configEntries.getUpdatedEntries();

        Vector configErrorItems = new Vector();
        dispatchCmd(modifies, configErrorItems, ConfigOperation.UPDATE);

        return configErrorItems;

    }

    /**
     * Each entry gets a fresh list that ConfigCmdDispatcher.apply fills with CLI lines; apply
     * returns an error item or null. Null or empty input adds nothing and returns at once.
     */
    public void dispatchCmd(ConfigTableEntry[] entries, Vector configErrorItems,
            ConfigOperation operationName) throws DALException {

        if ((entries == null) || (entries.length == 0)) {
            return;
        }

        for (int i = 0; i < entries.length; i++) {
            List cliCmdBlock = new ArrayList();
            ConfigErrorItem errorItem = ConfigCmdDispatcher.apply(entries[i],
                    operationName, cliCmdBlock);
            if (errorItem != null) {
                if (errorItem.getLineNumber() <= 0) {
                    errorItem.setLineNumber(i);
                }
                // Falls back to the entry's string form so the message built in execute shows
                // which entry failed.
                if (errorItem.getConfigStatement() == null) {
                    errorItem.setConfigStatement(entries[i].toString());
                }
                configErrorItems.add(errorItem);
            } else {
                //do the transport type mapping
               updateDesiredTransport(entries[i]);
                
                // add to final block
                if (cliCmdBlock.size() > 0) {
                    // Position i is the entry's index in the array, later shown as pos= in the
                    // summary that deliver builds.
                    _cliCmdBlocks.add(new CmdObject(operationName, i,
                            entries[i], cliCmdBlock));
                } else {
                    // An entry that yields no commands is only logged and is not reported as an
                    // error; if no entry yields any, deliver throws instead.
                    logger
                            .error("no CLI commands generated for ConfigTableEntry:"
                                    + entries[i].toString());
                }

            }
        } // end of for i
    }

    /**
     * Only the first entry whose transport name contains ssh, telnet or http sets
     * _desiredTransportType; once it is set, later entries are skipped. Matching is a lower-cased
     * substring test in that order, so "SSH2" maps to SSH and "https" maps to HTTPS through the
     * http test. A name that matches none leaves the field null, so a later entry can still set
     * it.
     */
    private void updateDesiredTransport(ConfigTableEntry cmd) {
       
       //do the transport type mapping
       String desiredTransport = ConfigCmdDispatcher.getTransportName(cmd);
       if ((_desiredTransportType==null)&&(desiredTransport!=null)){
          
          desiredTransport = desiredTransport.toLowerCase();
          if (desiredTransport.indexOf("ssh")!=-1){
             _desiredTransportType = ProtocolType.SSH;
             
          }else if (desiredTransport.indexOf("telnet")!=-1){
             _desiredTransportType = ProtocolType.TELNET;
          }else if (desiredTransport.indexOf("http")!=-1){
             _desiredTransportType = ProtocolType.HTTPS;
          }
       }
        
    }
    /**
     * attempting to dilver the CLI block to the device and keep the returned
     * result.
     * 
     * return a List of String,
     */
    public DALResponse deliver() throws DALException {
        // Built fresh from the inherited device address, platform, credentials and target name,
        // with the transport given by getEffectiveTransportName.
        _cmdDelivery = new CmdDelivery(_mgmtIPAddress, -1, _platform,
                getEffectiveTransportName(), _username, _password,
                _enablePassword, _targetName);

        // Set before the first send, so every block in this call is sent with config mode on.
        _cmdDelivery.setConfigMode(true);

        DALResponse dalResponse = new DALResponse();
        List listOfResps = new ArrayList();
        // The list is attached before any block is sent and filled in place, so the returned
        // response sees every summary.
        dalResponse.setData(listOfResps);
        dalResponse.setDataType("java.util.List");

        // This check runs after CmdDelivery is constructed, so a call with no blocks still creates
        // the delivery object before throwing.
        if (_cliCmdBlocks.size() == 0) {
            logger.error("No CLI command generated");
            throw new DALException("No CLI commands are generated");
        }

        Iterator itor = _cliCmdBlocks.iterator();
        while (itor.hasNext()) {
            CmdObject cmdObject = (CmdObject) itor.next();
            // get the cmd block
            String[] cliCmds = (String[]) cmdObject.getCmdBlock().toArray(
                    new String[0]);
            // deliver the cmds.
            String[] response = _cmdDelivery.send(cliCmds);
            // Kept on the CmdObject so dumpCliCmdBlocks and toString can show each block's
            // responses afterwards.
            cmdObject.setResponses(response);
            // add to listOfResps
            String shortResponse = "Operation="
                    + cmdObject.getConfigOperation() + "," + "pos="
                    + cmdObject.getPosition() + "," + "error="
                    + (cmdObject.getResponses() != null ? cmdObject.getResponses()[0] : "");
            // Only the first response line is kept, and a null response gives an empty error
            // field; the block at index 2 answering "ok" yields
            // "Operation=<operation>,pos=2,error=ok".
            listOfResps.add(shortResponse);

            logger.debug("response for each deliver:"
                    + strArrayToString(response));
        }

        // Runs after all sends, so the debug log shows each block together with its responses.
        dumpCliCmdBlocks();

        return dalResponse;

    }

    /**
     * dump the internal state of _cliCmdBlocks
     *  
     */
    public void dumpCliCmdBlocks() {
        Iterator itor = _cliCmdBlocks.iterator();
        while (itor.hasNext()) {
            CmdObject cmdObject = (CmdObject) itor.next();
            logger.debug(cmdObject.toString());
        }
    }

    /**
     * get the _cliCmdBlocks as a string, concatenating the string form of
     * each CmdObject.
     */
    public String getCliCmdBlocksAsString() {
        StringBuffer buf = new StringBuffer();
        Iterator itor = _cliCmdBlocks.iterator();
        while (itor.hasNext()) {
            CmdObject cmdObject = (CmdObject) itor.next();
            buf.append(cmdObject.toString());
        }
        return buf.toString();
    }

    /**
     * Puts a newline after every element, including the last; null or empty input gives an empty
     * string.
     */
    private String strArrayToString(String[] strs) {
        if ((strs == null) || (strs.length == 0)) {
            return "";
        }
        String flatten = "";
        for (int i = 0; i < strs.length; i++) {
            flatten = flatten + strs[i] + "\n";
        }
        return flatten;
    }

    public DeviceType getDeviceType() {
        return _deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this._deviceType = deviceType;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer
                .append("################## ConfigDrivenServiceDeployer ###########\n");
        buffer.append(super.toString());
        buffer.append("\n");
        buffer.append("cliCmdBlocks:" + _cliCmdBlocks + "\n");
        return buffer.toString();
    }

    /**
     * One queued block: the entry it came from, its index in the dispatched array, the operation,
     * the generated CLI lines, and the device responses once deliver has sent it.
     */
    class CmdObject {
        private ConfigOperation _operation;
        private int _pos;
        private List _cmdBlock;
        private ConfigTableEntry _configEntry;
        private boolean _writeMode = false;
        private String[] _responses;

        public CmdObject(ConfigOperation operation, int pos,
                ConfigTableEntry configEntry, List cmdBlock) {
            _operation = operation;
            _pos = pos;
            _configEntry = configEntry;
            _cmdBlock = cmdBlock;
            // Any operation other than READ marks the block as writing; blocks queued through
            // consumerConfigEntries are all UPDATE, so they are always in write mode.
            if (operation != ConfigOperation.READ) {
                _writeMode = true;
            }
        }

        public ConfigOperation getConfigOperation() {
            return _operation;
        }

        public void setConfigOperation(ConfigOperation operation) {
            _operation = operation;
        }

        public int getPosition() {
            return _pos;
        }

        public void setPosition(int pos) {
            _pos = pos;
        }

        public List getCmdBlock() {
            return _cmdBlock;
        }

        public void setCmdBlock(List cmdBlock) {
            _cmdBlock = cmdBlock;
        }

        public ConfigTableEntry getConfigEntry() {
            return _configEntry;
        }

        public void setConfigEntry(ConfigTableEntry configEntry) {
            _configEntry = configEntry;
        }

        public boolean isWriteMode() {
            return _writeMode;
        }

        public void setWriteMode(boolean writeMode) {
            _writeMode = writeMode;
        }

        public String[] getResponses() {
            return _responses;
        }

        public void setResponses(String[] responses) {
            _responses = responses;
        }

        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append("############ CmdObject #########\n");
            buffer.append("ConfigOperation:" + _operation + "\n");
            buffer.append("pos:" + _pos + "\n");
            buffer.append("cmdBlock:" + _cmdBlock + "\n");
            buffer.append("configEntry:" + _configEntry + "\n");
            buffer.append("writeMode:" + _writeMode + "\n");
            // Uses the outer class's helper, which prints an empty string for a block whose
            // responses are still null because it has not been sent.
            buffer.append("responses:" + strArrayToString(_responses) + "\n");

            return buffer.toString();
        }

    }

}

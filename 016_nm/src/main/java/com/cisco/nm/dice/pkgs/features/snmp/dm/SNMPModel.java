/*
 * Keeps the SNMP settings of one device. init sends a show-run request once the connection model
 * reports connected, and blocks until that request finishes. accept, the response handler, parses
 * each snmp-server line of the returned configuration into a fresh SNMPParameters.
 * generateDelivery later fetches the delivery ConfigValues into _cli and writes commands into it:
 * modify commands when the _backup model also has parameters, and new commands otherwise.
 * generateDeleteCmds and the generate*Cmds methods that reach SNMPParameters expect _cli to have
 * been fetched by generateDelivery first.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SNMPModel extends ModelController 
    implements ShowRunResponseHandlerIf, Serializable {


    /**
     * Parsed device settings, replaced on each accept. It is null before the first parse and after
     * a failed parse.
     */
    SNMPParameters _snmpParams;
    
    /**
     * Model with the earlier settings that generateDelivery compares against; being transient, it
     * is not serialized with this model.
     */
    public transient SNMPModel _backup;
    
    transient AbstractVersionModel _versionModel;
    
    public transient InterfaceModel _ifModel;
    
    /**
     * Delivery ConfigValues, set only in generateDelivery; every generate*Cmds method adds its
     * commands to it.
     */
    private transient ConfigValues _cli;

    transient AbstractConnectionModel _connModel;
    
    
    /**
     * Without a connection it still moves to CONSTRUCTED, but sends no request and leaves
     * _snmpParams as it was.
     */
    public void init() throws Exception {
        Request showRunReq = null;
        if( !_connModel.isConnected() ) {
            changeState(ModelState.CONSTRUCTED);
            Log.println("init of snmpmodel - Connection model not complete");
            return;
        }
        
        // Parser info is set from the device version before the request is queued.
        _device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());
        
        // Trigger showrun for discoverysnmp
        // wait until completion
        
        showRunReq = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
        // Blocks this thread until the request finishes, so the state becomes CONSTRUCTED only
        // after accept has run on the response.
        showRunReq.waitForCompletion();
        changeState(ModelState.CONSTRUCTED);
    }
    
    /**
     * Each call rebuilds _snmpParams from scratch, so earlier parsed values are discarded. Any
     * exception is printed and swallowed, and the partly filled parameters are then discarded
     * by setting _snmpParams to null.
     */
    public void accept( CmdValuesStream cvs ) throws Exception {
        try {
            CmdValues cmd = null;
            String cmdName = null;
            _snmpParams = new SNMPParameters();
            
            // Reads commands until read returns null; commands with any other name than
            // snmp-server are skipped.
            while ( (cmd = cvs.read()) != null) {		
                // got the command
                cmdName = cmd.getCmdName();

                // Only the first matching key in this chain is handled, so a line with both
                // contact and location keys fills only the contact.
                if ( cmdName.equals(SNMPParameters.KEY_SNMP) ) {
                    // Process snmp-server commands
                    // Handle snmp added in the device 
                    // if there is at least one line of snmp in run-config consider enabled
                    if( !_snmpParams.isEnabled() ) {
                        _snmpParams.setEnabled(true);
                    }
                    
                    if ( cmd.containsKey(SNMPParameters.KEY_CONTACT) ) {
                        _snmpParams._contactInfo = stripString(cmd.getValue(SNMPParameters.KEY_CONTACTINFO));
                    } else if ( cmd.containsKey(SNMPParameters.KEY_LOCATION) ) {
                        _snmpParams._location = stripString(cmd.getValue(SNMPParameters.KEY_LOC));
                    } else if( cmd.containsKey("community") ) {
                        _snmpParams.populateCommunity(cmd);
                    } else if( cmd.containsKey(SNMPUser.KEY_USER) ) {
                        _snmpParams.populateUser(cmd);
                    } else if( cmd.containsKey("trap-source") ) {
                        _snmpParams.getTrap().populateSrc(cmd);
                    } else if( cmd.containsKey("trap") && cmd.containsKey("ietf") ) {
                        _snmpParams.getTrap().setIetf(true);
                    } else if( cmd.containsKey("enable") && cmd.containsKey("traps")) {
                        _snmpParams.getTrap().populateTrapTbl(cmd);
                    } else if( cmd.containsKey("host") ) {
                        _snmpParams.populateTargetTbl(cmd);
                    }
                } 
                Log.println("Snmpmodel discovered ");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            _snmpParams = null;
        }
    }
	
    /**
     * Removes one pair of surrounding double quotes, e.g. "lab" with quotes becomes lab; text
     * without both quotes, or null, comes back unchanged.
     */
    public String stripString(String x) {
        if( x == null ) {
            return null;
        }
        if( x.startsWith("\"") && x.endsWith("\"")) {
            Log.println("stripping the string "+ x );
            String y = x.substring(1,x.length()-1);
            Log.println("returning y "+ y );
            return y;
        } else {
            return x;
        }
    }
    

    /**
     * Method to add the config changes to the delivery.
     */
    public void generateDelivery() {
        Log.println("generate snmp cli ");
        Log.println("generate snmp cli ");
        
        _cli = _device._dc.getConfTCliContext().getDelivery();
        // Modify commands are built only when both current and backup parameters exist; with no
        // current parameters nothing is generated at all.
        if( _snmpParams != null && _backup != null && _backup.getSNMPParameters() != null ) {
            Log.println("generate modify snmp cli ");
            generateModifyCmds();
        } else if( _snmpParams != null && (_backup == null || (_backup != null && _backup.getSNMPParameters() == null))) {
            Log.println("generate new snmp cli ");
            generateNewCmds();
        }
        Log.println("generatedsnmp cmds ");
        
    }

    /**
     * Adds one snmp-server command carrying only the command name and action 2, the same action
     * used to delete users.
     */
    public void generateDeleteCmds() {
        // _cli has original configurations -- based on the values delete all configs
        {
            CmdValues cmd = new CmdValues(SNMPParameters.KEY_SNMP);
            cmd.setAction(2);
            _cli.addCmdValues(cmd);
        }
    }

    public void generateNewCmds(){
        Log.println("generate new cmds ");
        if( _snmpParams != null ) {
            _snmpParams.generateNewCmds(_cli);
        }
    }

    /**
     * The backup branch passes _backup's parameters even when they are null; generateDelivery only
     * calls this method when they are present.
     */
    public void generateModifyCmds(){
        Log.println("generate modify cmds ");
        if( _snmpParams != null && _backup != null ) {
            _snmpParams.generateModifyCmds(_cli,_backup.getSNMPParameters());
        } else if( _snmpParams != null ) {
            generateNewCmds();
        }
    }


    public SNMPParameters getSNMPParameters() {
        return _snmpParams;
    }

    public void setSNMPParameters(SNMPParameters snmpParams) {
        _snmpParams = snmpParams;
    }


    /**
     * @return Returns the _ifModel.
     */
    public InterfaceModel getIfModel() {
        Log.println("IFModel:"+_ifModel);
        return _ifModel;
    }
    
    /**
     * Display SNMPParameters.
     */
    public String toString() {
        // Prints the not-enabled note whenever _snmpParams is null, which includes the state after
        // a failed parse.
        StringBuffer buf = new StringBuffer();
        if(_snmpParams != null) {
            buf.append(_snmpParams.toString());
        } else {
            buf.append("\nSNMP Not enabled\n");
        }
        return buf.toString();
    }	
}

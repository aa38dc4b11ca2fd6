/*
 * Loads a device's access lists from its running configuration into an MpcACLCollection, and later
 * emits the commands that take the device from a baseline model's lists to this model's lists.
 * init fetches the configuration after the version model is constructed. The fetched commands come
 * back through accept, which hands each access-list command to the collection. generateDelivery
 * then diffs the collection against _backup and writes the result into the delivery of the
 * device's ConfT CLI context.
 */
package com.cisco.nm.dice.pkgs.features.mpcacl.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACL;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACLCollection;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class ACLModel extends ModelController implements ShowRunResponseHandlerIf {
    /**
     * This device's baseline; generateDelivery reads its collection, so it has to be set before
     * generateDelivery runs.
     */
    public transient ACLModel _backup; 

    /**
     * init dereferences both the connection model and the version model, so they must be assigned
     * before init runs.
     */
    transient AbstractConnectionModel _connModel;
    transient AbstractVersionModel _abstractVersionModel;
    MpcACLCollection _acls = new MpcACLCollection();
    
    public MpcACLCollection getACLCollection() {
        return _acls;
    }

    public void setACLCollection(MpcACLCollection acls) {
        _acls = acls;
    }
    
    public void clear() {
        _acls = null;
        _acls = new MpcACLCollection();
    }
 
    /**
     * When the connection is down, the model is marked constructed without fetching anything and
     * without touching the current collection.
     */
    public void init() throws Exception {
        if(!_connModel.isConnected()) {
            changeState(ModelState.CONSTRUCTED);
            return;
        }
        
        Log.println("In Init of ACLModel");
        // The parser info set below comes from the version, so this blocks until the version model
        // is constructed.
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
        //set CliParserInfo in cliContext
       _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
        Request rq = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
        // Waiting for completion means CONSTRUCTED is set only after the show-run request has
        // finished.
        rq.waitForCompletion();
        changeState(ModelState.CONSTRUCTED);
        Log.println("ACL constructed ");
    }
 
    public void accept(CmdValuesStream cvs) throws Exception {
        CmdValues cmd = null;
        String aclName = null;
        // Reads until the stream returns null; any command other than access-list is skipped.
        while((cmd = cvs.read()) != null) {
            String cmdName = cmd.getCmdName();
            if (cmdName.equals("access-list")) {
                _acls.populate(cmd); 
                aclName = cmd.getValue("ACLName"); 
                new MpcACL();
            }
        }
    }

    public void generateDelivery() {
        try {
            ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery(); 
            ACLModel currentModel = this;
            ACLModel backupModel = _backup;
            MpcACLCollection currentAcls = currentModel.getACLCollection();
            MpcACLCollection backupAcls = backupModel.getACLCollection();
            boolean aclCmd = false;
            // Any exception raised while diffing, including one from an unset baseline, is logged
            // with its cause and not thrown.
            aclCmd = _acls.generateDelivery(backupAcls, cvs);
        } catch (Exception e) {
            Log.println("exception in generatedelivery of mpcacl "+(e.getCause() != null ? e.getCause() : e).toString());
        }
    }

}

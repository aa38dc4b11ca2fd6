/*
 * Models a device's AAA configuration. init() waits for the connection model, sets the CLI
 * parser's IOS version and queues a show running-config request; accept() then reads each command,
 * records the "aaa new-model" and enable-password states, passes every other command to six
 * sub-collections, and marks the model CONSTRUCTED. Delivery compares each collection with a
 * backup copy and writes the differing commands into a ConfigValues. The model also listens to the
 * VRF model so it can warn before a VRF used by AAA is removed, and it lets its own listeners
 * validate changes.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AcctListCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthorListCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.GlobalSettings;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFCollectionListener;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

public class AAAModel extends ModelController implements Serializable,
    ShowRunResponseHandlerIf, VRFCollectionListener{

    /**
     * The baseline that genDelivery compares against. It is set by genDelivery itself, so
     * generateDelivery relies on an earlier genDelivery call.
     */
    public transient AAAModel _backup;
    transient AbstractVersionModel _abstractVersionModel;
    transient AbstractConnectionModel _connectionModel;
    /**
     * Transient, so it is recreated in postLoad. The collections' back-references are restored in
     * reinitializeTransients.
     */
    private transient Vector     _modelListenerVec;

    transient VrfModel _vrfModel;

    AAAServerCollection _aaaServerColl;
    AAAServerGroupCollection _aaaServerGroupColl; 
    AuthenListCollection _authenListColl;
    AuthorListCollection _authorListColl;
    AcctListCollection   _acctListColl;
    GlobalSettings _gs;

    boolean _newModel = false; // on or off
    boolean _enablePasswordSet = false; // see if enable password has been set for this device  

    /**
     * Each collection gets a back-reference to this model.
     */
    public AAAModel(){

	_modelListenerVec = new Vector();
	_aaaServerColl = new AAAServerCollection();
	_aaaServerColl.setModel(this);
	_authenListColl = new AuthenListCollection();
	_authenListColl.setModel(this);
	_authorListColl = new AuthorListCollection();
	_authorListColl.setModel(this);
	_acctListColl = new AcctListCollection();
	_acctListColl.setModel(this);
        _gs = new GlobalSettings();
	_gs.setModel(this);
	_aaaServerGroupColl = new AAAServerGroupCollection();
	_aaaServerGroupColl.setModel(this);  
	
    }

    /**
     * A non-empty array replaces the static AuthenList.methods, which affects every model, not
     * just this one. A null or empty array leaves it as it is.
     */
    public AAAModel(String [] methods){
	this();
	if ((methods != null) && (methods.length > 0)) {
	    AuthenList.methods = methods;
	}
    }    


    /**
     * Recreates the transient listener vector after loading.
     */
    protected void postLoad() throws Exception {
	super.postLoad();
	_modelListenerVec = new Vector();
    }

    /**
     * The connection model must reach CONSTRUCTED before the parser version is set and the request
     * is queued.
     */
    public void init() throws Exception  {
	// Wait for the connection model to be constructed.
	_connectionModel.waitForState(ModelState.CONSTRUCTED);
	_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
	// Request the running configuration; accept() handles the response.
	_device._dc.enqRequest(new ShowRunRequest(this, 300, this));
	// Registering as a VRF listener makes the VRF model consult checkRemoveElement before it
	// deletes a VRF.
	_vrfModel = (VrfModel) _device.getModel(VrfModel.class);
	_vrfModel.addListener(this);
    }
    /**
     * Adds a show running-config request to the compound request,
     * using the given enable context.
     * @param cr Compound request that initiated this call.
     * @param enableCon, the enable context for the compound request 
     * @throws Exception when custom code cannot populate the model.
     */ 
    public void init(CompoundRequest cr, CliContext enableCon) throws Exception {
	// Unlike init(), this only adds the request to the compound request. It neither waits for the
	// connection model nor registers with the VRF model.
	cr.add(new ShowRunRequest(this, this).setCliContext(enableCon));
    }

    public void accept(CmdValuesStream cvs) throws Exception {

	CmdValues cmd = null;

	// Commands are read until the stream returns null.
	while ( (cmd = cvs.read()) != null ) {
	    // An "aaa" command without the "new-model" key falls through to the collections below. The
	    // flag is only ever set here, never cleared.
	    if(cmd.getCmdName().equals("aaa") && cmd.containsKey("new-model")) {
		if (cmd.getAction() != 2) {
		    _newModel = true;
		}
	    }else if(cmd.getCmdName().equals("enable")) {
		if (cmd.containsKey("password") || cmd.containsKey("secret")) 
		{
		    int level = 0;    
		    if (cmd.getValue("lNum") != null ){
			    level = (new Integer (cmd.getValue("lNum"))).intValue();
		    }
		    else { // default level is 15
			level = 15;
		    }	
		    // Either a password or a secret marks the enable password as set, whatever level it
		    // carries.
		    _enablePasswordSet = true;
		}
	    }else {
		// Every collection sees each remaining command and decides for itself whether it applies.
		_authenListColl.processCmdValues(cmd);
		_authorListColl.processCmdValues(cmd);
		_acctListColl.processCmdValues(cmd);
		_gs.processCmdValues(cmd);
		_aaaServerColl.processCmdValues(cmd);
		_aaaServerGroupColl.processCmdValues(cmd); 
	    }
	}

	// Only reached after the whole stream is read, so callers waiting on this state see a fully
	// parsed model.
	changeState(ModelState.CONSTRUCTED);
    }

    public void generateDelivery() {

	ConfigValues _cli = _device._dc.getConfTCliContext().getDelivery();
	// Passes the current _backup back in, and genDelivery reassigns it to itself.
	genDelivery(_cli, _backup);
    }

     // Generates the delivery for each table against the backup model
     public void genDelivery(ConfigValues cli, AAAModel backup) {

	// Stored so that a later generateDelivery() uses the same baseline.
	_backup = backup;
	// Generate delivery for aaa server table 
	_aaaServerColl.generateDelivery(_backup._aaaServerColl, cli);
	
	// Generate delivery for global settings   
	_gs.generateDelivery(backup._gs, cli);

	// Generate delivery for aaa server group table
	_aaaServerGroupColl.generateDelivery(_backup._aaaServerGroupColl, cli);  

	// Generate delivery for authentication list table
	_authenListColl.generateDelivery(_backup._authenListColl, cli);
	
	// Generate delivery for authorization list table
	_authorListColl.generateDelivery(_backup._authorListColl, cli);

	// Generate delivery for accounting list table 
	_acctListColl.generateDelivery(_backup._acctListColl, cli);


	// Turn on aaa new-model first if it has just been enabled
	if (_newModel && (_backup._newModel != _newModel))
	    {
		// Inserted at index 0 after all the other commands are generated, so it comes before them.
		// If the backup had false and this model has true, the command is added; if both are true,
		// nothing is added.
		CmdValues cmd = new CmdValues("aaa");
		cmd.addValue("new-model","new-model");
		cmd.setAction(1);
		cli.insertCmdValues(cmd, 0);
	    }
    }
    public AAAServerCollection getAAAServerCollection() {
	return _aaaServerColl;
    }
    public AAAServerGroupCollection getAAAServerGroupCollection() {
	return _aaaServerGroupColl;
    }
    public AuthenListCollection getAuthenListCollection() {
	return _authenListColl;
    }
    public AuthorListCollection getAuthorListCollection() {
	return _authorListColl;
    }
    public AcctListCollection getAcctListCollection() {
	return _acctListColl;
    }
    public GlobalSettings getGlobalSettings() {
	
        return _gs; 
    }
    
    public void setGlobalSettings(GlobalSettings gs) {
	
        _gs = gs; 
    }

    /**
     * After a copy, this points the collections back at the copy rather than the original.
     */
    protected void reinitializeTransients(ModelController original)
	throws Exception {
	// Re-attach the collections to this model.
	_aaaServerColl.setModel(this);
	_authenListColl.setModel(this);
	_authorListColl.setModel(this);
	_acctListColl.setModel(this);
	_gs.setModel(this);
	_aaaServerGroupColl.setModel(this);  
    }
    
    public boolean isEnablePasswordSet() {
	return _enablePasswordSet;
    }
    
    public boolean isNewModelEnabled() {
	return _newModel;
    }
    
    public void enableNewModel() {
	_newModel = true;
    }
    
    /**
     * Both conditions are required. With new-model on but no enable password, this returns false.
     */
    public boolean isAAAConfigurable() {
        return _newModel && _enablePasswordSet; 
    }
    
    /**
     * A null VRF or a VRF without a name counts as not in use. Otherwise the VRF is in use if a
     * server group or the global settings refer to it by name.
     */
    public boolean isVRFInUse(VRF vrf) {
        if (vrf == null)
            return false;

        if (vrf.getName() == null)
            return false;

        return _aaaServerGroupColl.isVRFInUse(vrf.getName()) ||
               _gs.isVRFInUse(vrf.getName());
    }
    
    public void addAAAModelListener(AAAModelListener l) {
	_modelListenerVec.addElement(l);
    }
    
    public void removeAAAModelListener(AAAModelListener l) {
	_modelListenerVec.removeElement(l);
    }

    /**
     * Listeners run in the order they were registered. The first DiceException stops the remaining
     * listeners and propagates to the caller.
     */
    public void notifyAAAListeners(Object evtObj) throws DiceException {
        for (Enumeration e = _modelListenerVec.elements(); e.hasMoreElements();) {
            AAAModelListener l = (AAAModelListener) e.nextElement();
            l.validateAAAModelChange(evtObj);
        }
    }
    
    /**
     * Adding a VRF never affects AAA, so it is always allowed without a message.
     */
    public Checkpoint checkAddElement(VRF vrf) {
        return Checkpoint.allowQuietly();
    }
    
    /**
     * Removal is always allowed. A warning naming the VRF is given only when server groups or
     * global settings use it.
     */
    public Checkpoint checkRemoveElement(VRF vrf) {
        boolean inUse = AAAModel.this.isVRFInUse(vrf);

        if (inUse) {
            return Checkpoint.allowButWarn(MessageFormat.format(
                "VRF {0} is in use by AAA. Deleting the VRF could render the " +
                "server group(s), source interface(s) using the VRF, to " +
                "become invalid.",
                new String [] { vrf.getName() }));
        } else {
            return Checkpoint.allowQuietly();
        }
    }
    
    /**
     * Nothing needs updating after the change, because the check methods already did the work.
     */
    public void elementAdded(VRF e) {
    }

    public void elementRemoved(VRF e) {
    }

}///:~ class AAAModel

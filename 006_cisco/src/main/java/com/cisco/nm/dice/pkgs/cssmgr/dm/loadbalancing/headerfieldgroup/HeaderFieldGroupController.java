/*
 * Keeps the device's header field groups in hfgs, a map keyed by group name, and turns edits to
 * them into configuration commands. init waits for the version model, enqueues one show-run
 * request with this object as its handler and blocks until that request completes. accept reads a
 * command stream and builds a HeaderFieldGroup with its header fields for each header-field-group
 * command. Callers take deep clones with getHeaderFieldGroup and write changes back through
 * addHFG, editHFG or deleteHFG, which notify listeners. generateDelivery needs _backup set first:
 * it compares hfgs with the backup and appends delete, then add, then modify commands to the
 * delivery.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

public class HeaderFieldGroupController extends ModelController
implements ShowRunResponseHandlerIf, Serializable {
	 
    private transient VersionController _version;
       
    /* Backup of HeaderFieldGroupController which 
     * may be called from any class to get the backup HFGs */
    public transient HeaderFieldGroupController _backup;
       
    /* this Controller will keep a reference of OwnerRulesController
     * so that we may get here the usage of any HFG */
    public transient OwnerRulesController _cntRulesModel;
    
    //Header Field Local Variable
    private transient HeaderField _hf;

    //Header Field Group local variable
    private transient HeaderFieldGroup _hfg;
    
    //Collection of Header Field Groups
    HeaderFieldGroups hfgs = new HeaderFieldGroups();

	protected int nofInitialRequests() {
		return 1;
	}
	
    public void init() throws Exception {
    	
    	_version = (VersionController)_device.getModel(VersionController.class);
    	_version.waitForState(ModelState.CONSTRUCTED);
    	
        // waitForCompletion blocks, so the state becomes CONSTRUCTED only after the show-run
        // request has finished.
        Request rq1 = _device._dc.enqRequest(
            new ShowRunRequest(this, 300, this));
        rq1.waitForCompletion();        
        changeState(ModelState.CONSTRUCTED);
    }
	
    public void accept(CmdValuesStream cvs) throws Exception {
        CmdValues cv = null;
        CmdValues cvSubCmd    = null;
        String cmdName = null;
        ConfigValues _configValues = null;
        
        // Reads until the stream returns null; commands other than header-field-group are skipped.
        while(null != (cv = cvs.read())) {
            cmdName = cv.getCmdName();
            if(cmdName.equals("header-field-group")){
            	
               	// Initialize the HeaderFieldGroup Class
               	_hfg = new HeaderFieldGroup(cv.getValue("hfgName"));
            	
            	// The group's sub-commands sit in its mode values. The constructor above throws
            	// DiceException for a null, empty or over-31-character name, and that ends the
            	// whole read.
            	_configValues = cv.getModeCmdsValues();
            	int nofSubCmds = _configValues.numCmds();
            	for (int i = 0; i < nofSubCmds; i++) {

            		cvSubCmd    = _configValues.getCmdValues(i);
            		String subCmdName = cvSubCmd.getCmdName();
            		
            		// setGroupDescr stores the description quoted and throws if it is longer than
            		// 64 characters; a null value leaves the empty default.
            		if(subCmdName.equals("description"))
            			_hfg.setGroupDescr(cvSubCmd.getValue("hfgDescr"));

            		else if(subCmdName.equals("header-field")){

            			_hf = new HeaderField(cvSubCmd.getValue("hfgField-name"));

            			// With a custom key the type becomes "custom" and the real name comes from
            			// hfgField-custom; otherwise hfgField-type is used as is.
            			if(cvSubCmd.containsKey("custom")){
            				
            				_hf._fieldType = "custom";
            				_hf._fieldCustomType = cvSubCmd.getValue("hfgField-custom");
            			}
            			
            			else{
            				_hf._fieldType = cvSubCmd.getValue("hfgField-type");
            			}
            			
            			_hf._fieldCondition = cvSubCmd.getValue("hfgField-condition");
     
            			String str = cvSubCmd.getValue("hfgField-value");
            			
            			// The value is a quoted string followed by a length. For "\"text\" 10" the
            			// last quote is at index 5, so the value is "\"text\"" and "10" goes to
            			// Helper.intValue. With no quote, lastIndexOf gives -1, the value is empty
            			// and the whole string is parsed as the length.
            			if(str != null && str.length() != 0){
                			
            				// quoted value, followed by the length
            				_hf._fieldValue = str.substring(0,str.lastIndexOf("\"")+1).trim();            				
            				_hf._fieldLength = Helper.intValue(str.substring(str.lastIndexOf("\"")+1, 
            													str.length()).trim());
            			}
            			
                		// Throws DiceException if the group already holds a field with this name.
                		_hfg.setGroupEntry(_hf);
                		
            		}// end else if for field name
            	}//end for - (subcmds exec)            	

               	// A later group with the same name replaces the earlier one, and no listener is
               	// notified here.
               	hfgs.put(_hfg.getGroupName(), _hfg);               
            }//end if for header-field-group          
        }//end while      
    }
    
    /**
     * returns all header field groups
     * @return HeaderFieldGroups
     * 
     */
    public HeaderFieldGroups getAllHeaderFieldGroup(){
    	
    	// Returns the live map, not a copy, so changes made through it skip the listener calls
    	// made by addHFG, editHFG and deleteHFG.
    	return hfgs;  	
    }
    
    /** provides a clone of the HFG object present in current object with the given name
     * 
     * @param name
     * @return HeaderFieldGroup
     * @throws DiceException
     */

    public HeaderFieldGroup getHeaderFieldGroup(String name) throws DiceException {
    	
    	if (!isHeaderFieldGroupExist(name))
    		throw new DiceException("Header field group does not exist.");
    	
    	HeaderFieldGroup hfg = hfgs.get(name);
        // Hands out a deep clone, so edits do not touch the stored group until it is passed to
        // editHFG; the result is null if cloning fails.
        return hfg.cloneHFG();
    }
    
    /**
     * Returns sorted names, so the loops in generateDelivery visit groups in name order. Returns
     * null, not an empty array, when there are no groups.
     */
    public String[] getAllHeaderFieldGroupNames() {
        int i = 0;
        if (hfgs.size() == 0)
            return null;
        String members[] = new String[hfgs.size()];
        HeaderFieldGroupsKeysIterator entries = hfgs.keysIterator();
        while (entries.hasNext()) {
            members[i++] = entries.next();
        }
        Arrays.sort(members);
        return members;
    }
    
	/**
	 * Returns the usage of particular HFG
	 * @return Integer
	 */
    public Integer getUseCount(String hfgName) { 
    	// _cntRulesModel is transient and must be set before this is called.
    	return new Integer(_cntRulesModel.nofContentRulesUsingHFG(hfgName));
    } 
    
    public boolean isHeaderFieldGroupExist(String name) {
        return hfgs.containsKey(name);
    }

    public void deleteHFG(String name) throws DiceException {    	
        // For an absent name, remove does nothing and listeners are told of a null group.
        HeaderFieldGroup temp = hfgs.get(name);
        hfgs.remove(name);        
        hfgs.elementRemoved(temp);
    }
    
    public void addHFG(HeaderFieldGroup hfg) throws DiceException {
    	// Rejects a duplicate name before anything changes, so listeners hear only of real
    	// additions.
    	if (hfgs.containsKey(hfg.getGroupName()))
    		throw new DiceException("A header field group with the same name already exists.");
        hfgs.put(hfg.getGroupName(), hfg);
        hfgs.elementAdded(hfg);
    }
    
    /**
     * replaces the HFG with the same name in the current object by the given one
     * @param hfg
     * @throws DiceException
     */
    public void editHFG(HeaderFieldGroup hfg) throws DiceException {
    	
        // Does not check that the name exists. Listeners get elementRemoved and then elementAdded,
        // both with the new group rather than the one removed.
        hfgs.remove(hfg.getGroupName());        
        hfgs.elementRemoved(hfg);        
        hfgs.put(hfg.getGroupName(), hfg);        
        hfgs.elementAdded(hfg);
    }
    
    private Vector getDeletedHFG(){

        // Collects names present in the backup but gone from hfgs. Returns null when the backup is
        // empty.
        String[] oldNames = this._backup.getAllHeaderFieldGroupNames();

        if(oldNames == null)
        	return null;

        Vector deletedHFG = new Vector();

        for(int i=0;i<oldNames.length;i++){

        	if(!hfgs.containsKey(oldNames[i])){
        		deletedHFG.add(oldNames[i]);
        	}
        }
               
    	return deletedHFG;
    }

    private Vector getNewHFG(){

        // Collects names in hfgs that the backup lacks. Returns null when hfgs is empty.
        String[] names = getAllHeaderFieldGroupNames();
    	
        if(names == null)
        	return null;

        Vector newHFG = new Vector();

        for(int i=0;i<names.length;i++){

        	if(!this._backup.hfgs.containsKey(names[i])){
        		newHFG.add(names[i]);
        	}
        }
    	return newHFG;
    }
    
    protected void generateDelivery() {
    	    	
        // For example, backup {A, B} and current {B, C} give a delete for A, an add for C and a
        // compare of B.
        ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
        
        Vector deletedHFG = new Vector();
        deletedHFG = getDeletedHFG();
        
        if(deletedHFG != null){
        	
        	/* Delete commands for HFGs only in the backup object. */
        	for(int i=0;i<deletedHFG.size();i++){
        	
        		String HFGtodelete = deletedHFG.elementAt(i).toString();
        		HeaderFieldGroup hfg = _backup.hfgs.get(HFGtodelete);
        		
        		// A non-empty name with a null current builds an action-2 command that carries
        		// only the group name.
        		cfg.addCmdValues(hfg.generateHFGCmds(HFGtodelete, null));            		
        	}
        }
        
       Vector addHFG = new Vector();
       addHFG = getNewHFG();
       
       if(addHFG != null){
    	   
    	   /* Add commands for HFGs not in the backup object. */
    	   for(int i=0;i<addHFG.size();i++){
    		   
    		   String HFGtoadd = addHFG.elementAt(i).toString();
    		   HeaderFieldGroup hfg = this.hfgs.get(HFGtoadd);
    		   
       	       // An empty name with a null current builds an add command with every field and the
       	       // description.
       	       cfg.addCmdValues(hfg.generateHFGCmds("",null));     	     
    	   }
       }
       
       String[] oldNames = this._backup.getAllHeaderFieldGroupNames();
       
       // With no backup groups there is nothing to compare, so returning here skips only the
       // modify pass.
       if(oldNames == null)
    	   return ;
       
       for(int i=0;i<oldNames.length;i++){
    	   
    	   /* HFGs missing from the current "hfgs" list were
    	    * already handled as deletions above. */

    	   if(!hfgs.containsKey(oldNames[i]))
    		   continue;
    	   
    	   String HFGtomodify = oldNames[i];
    	   HeaderFieldGroup backup = _backup.hfgs.get(HFGtomodify);
    	   HeaderFieldGroup current = hfgs.get(HFGtomodify);
    	   
    	   // The backup group compares itself with the current one. Null means nothing changed, so
    	   // nothing is appended.
    	   CmdValues modifiedHFG = backup.generateHFGCmds("",current);
    	   
    	   if(modifiedHFG != null){
    		   
    		   cfg.addCmdValues(modifiedHFG);
    	   }           	   
    	}           	        
    }
    
    public void addListener(HeaderFieldGroupsListener listener) {
        // Wraps the listener so the serializable map holds a shim whose listener field is
        // transient.
        final HeaderFieldGroupsTrasientShim shimListener =
            new HeaderFieldGroupsTrasientShim(listener);
        hfgs.addListener(shimListener);
    }
    
    public void removeListener(HeaderFieldGroupsListener listener) {
        // A fresh shim can remove the stored one because equals and hashCode use the wrapped
        // listener's identity.
        hfgs.removeListener(this.new HeaderFieldGroupsTrasientShim(listener));
    }
    
    class HeaderFieldGroupsTrasientShim
    implements Serializable, HeaderFieldGroupsListener {
        /**
         * After deserialization this field is null: callbacks then do nothing, and the check
         * methods return null.
         */
        transient HeaderFieldGroupsListener _listener;
        
        HeaderFieldGroupsTrasientShim(HeaderFieldGroupsListener listener) {
            _listener = listener;
        }

        public boolean equals(Object o) {
            // Returns false when _listener is null, so a shim that has lost its listener never
            // matches another.
            return (o instanceof HeaderFieldGroupsTrasientShim) && _listener != null
                && _listener == ((HeaderFieldGroupsTrasientShim)o)._listener;
        }

        public int hashCode() {
            return (_listener == null) ? 0 : System.identityHashCode(_listener);
        }
        
        public void elementAdded(HeaderFieldGroup hfg) {
            if (_listener != null)
                _listener.elementAdded(hfg);
        }
        
        public void elementRemoved(HeaderFieldGroup hfg) {
            if (_listener != null)
                _listener.elementRemoved(hfg);
        }
        
        public Checkpoint checkAddElement(HeaderFieldGroup hfg) {
            return
            _listener == null ? null : _listener.checkAddElement(hfg);
        }
        
        public Checkpoint checkRemoveElement(HeaderFieldGroup hfg) {
            return
            _listener == null ? null : _listener.checkRemoveElement(hfg);
        }
    }
}

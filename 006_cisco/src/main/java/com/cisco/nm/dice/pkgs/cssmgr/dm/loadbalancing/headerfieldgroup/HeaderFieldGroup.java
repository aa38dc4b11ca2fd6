package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/**
 * A named set of header fields keyed by field name, plus an optional description. It is
 * Serializable because cloneHFG deep-clones it through Cloner.
 */
public class HeaderFieldGroup implements Serializable{

	// Header Fields
	HeaderFields _groupHeaderFields = new HeaderFields();

	// HFG Name
	private String _groupName;
	private String _groupDescr;
	
	/**
	 * This is 31, so names of 1 to 31 characters are accepted, as the error text says.
	 */
	public final static int NAME_MAX = 32 - 1;
	
	public final static int NAME_MIN = 1;
	
	/**
	 * The limit applies to the unquoted text. The stored form is quoted and may be longer.
	 */
	public final static int DESCRIPTION_MAX = 64;
	public final static int DESCRIPTION_MIN = 0;
	
	/**
	 * Default constructor 
	 */
	public HeaderFieldGroup() {
		// Both strings start out empty and the setters never store null. The description
		// comparison in generateHFGModifyCmds depends on this.
		_groupName = new String("");
		_groupDescr = new String("");
	}
    
    /**
     * constructor call when creating a first time header field group entry
     * @param name
     * @throws DiceException
     */
    public HeaderFieldGroup(String name) throws DiceException {
		// Null and empty names are rejected before Util.validateStr sees them.
		if (null == name || name.length() == 0) {
	    	throw new DiceException("Invalid header field group name." + "\n" +
	    			"Specify a valid header field group name.");
		}
		
		Util.validateStr(name, "header field group name");
		if(name.length() > NAME_MAX)
			throw new DiceException("Invalid header field group name.\n" +
					"Header field group name cannot have more than 31 characters.");
		
		_groupName = name;		
		_groupDescr = new String("");
		
	}
    
	/**
	 * Copy constructor; the header fields are shared, not copied
	 * @param hfg
	 */
	public HeaderFieldGroup(HeaderFieldGroup hfg){
		
		// The HeaderFields map is shared, so adding or removing fields on either object changes
		// both. Use cloneHFG for an independent copy.
		this._groupName = hfg._groupName;
		this._groupDescr = hfg._groupDescr;		
		this._groupHeaderFields = hfg._groupHeaderFields;
				
	}
    
	public String getGroupDescr() {

		// The description is stored in quoted form by setGroupDescr. This getter returns it
		// unquoted, while the command generators send the stored quoted form.
		return Util.undoQuote(_groupDescr);

	}

	public void setGroupDescr(String descr) throws DiceException {

		// A null description is ignored and the previous value stays.
		if (null != descr) {
			
			if(descr.length() > DESCRIPTION_MAX)
				throw new DiceException("Invalid header field group description.\n" +
						"Description cannot have more than 64 characters.");

			_groupDescr = Util.doQuote(descr);

		}
	}

    public String getGroupName() {
    	
    	return _groupName;
    	
    }

    public void setGroupName(String name) throws DiceException {
		if (null == name || name.length() == 0) {
	    	throw new DiceException("Invalid header field group name." + "\n" +
	    			"Specify a valid header field group name.");
		}
		Util.validateStr(name, "header field group name");
		if(name.length() > NAME_MAX)
			throw new DiceException("Invalid header field group name.\n" +
					"Header field group name cannot have more than 31 characters.");
		
		_groupName = name;
	}

	/**
	 * A name already in the group is rejected. To replace a field, remove it first.
	 */
	public void setGroupEntry(HeaderField hf) throws DiceException {
			
		// check if another header field with same name exist
		if (_groupHeaderFields.containsKey(hf.getFieldName()))
			throw new DiceException(
					"A header field already exist with a same name.\n" +
					"You cannot configure more than one header field with the same header field name");		
						
		_groupHeaderFields.put(hf.getFieldName(), hf);
		
	}

	/**
	 * Throws when the name is absent rather than ignoring it.
	 */
	public void removeGroupEntry(String name) throws DiceException {

		if (!_groupHeaderFields.containsKey(name))
			throw new DiceException("Header field does not exist.");
		
		_groupHeaderFields.remove(name);

			
	}

	/**
	 * Returns all the header fields with in the group
	 * 
	 * @return HeaderFields
	 */
	public HeaderFields getAllGroupEntry() {
		
		return _groupHeaderFields;
		
	}
	
	/**
	 * Returns the header field with the given name
	 * 
	 * @return HeaderField
	 */
	public HeaderField getGroupEntry(String name) {
		if (_groupHeaderFields.containsKey(name))
			return _groupHeaderFields.get(name);
		else
			return null;
	}
	
	/**
	 * Returns all the header fields names within a group
	 * 
	 * @return sorted String array of keys, or null if there are none
	 */
	public String[] getAllGroupEntryNames() {
	    // Returns null, not an empty array, when the group has no fields, so callers must check
	    // for null. Sorting makes the generated commands follow field-name order.
	    int i = 0;
		if (_groupHeaderFields.size() == 0)
			return null;
		String hfs[] = new String[_groupHeaderFields.size()];
		HeaderFieldsKeysIterator entries = _groupHeaderFields.keysIterator();
		while (entries.hasNext()) {
			hfs[i++] = entries.next();
		}
		Arrays.sort(hfs);
		return hfs;
	}
	
	/**
	 * Creates clone of current object
	 * 
	 * @return HeaderFieldGroup, or null if cloning fails
	 */
	public HeaderFieldGroup cloneHFG() {

		HeaderFieldGroup clonedHFG = null;

		try {
			// On any failure the exception is logged and null is returned.
			clonedHFG = (HeaderFieldGroup) Cloner.deepClone(this);

		} catch (Exception e) {
			clonedHFG = null;
			Log.printStackTrace(e);

		}

		return clonedHFG;
	}
	
	/**
	 * Tell if the group has some header fields...
	 * @return boolean
	 */
	public boolean hasHeaderFields(){
		
        // True only when at least one header field is present.
        if(_groupHeaderFields.toArray() == null 
        		|| _groupHeaderFields.toArray().length == 0){              
            return false;
        }                
        return true;
	}
	
	/**
	 * Builds an add (action 1) for the group name with a sub-mode. The sub-mode holds one add per
	 * field in sorted name order, then the description last if it is non-empty.
	 */
	private ExtendedCmdValues generateHFGAddCmds(ExtendedCmdValues HFGCmd){
		
		HFGCmd.addValue("hfgName", _groupName);
		// 1 = add
		HFGCmd.setAction(1);
       
		ConfigValues subCfg = new ConfigValues();
		
		String[] hfNames = this.getAllGroupEntryNames();
        
        if(hfNames != null){
        	
        	for(int i=0;i<hfNames.length;i++){
        		
        		HeaderField hf = this.getGroupEntry(hfNames[i]);
        		subCfg = hf.generateHFAddCmds(subCfg);
        	}
        }
        
        if(_groupDescr != null && _groupDescr.length() != 0){
        	
			CmdValues HFGDescrCmd = new CmdValues("description");	         
			HFGDescrCmd.addValue("hfgDescr", _groupDescr);
			HFGDescrCmd.setAction(1); 
			subCfg.addCmdValues(HFGDescrCmd);
		}
		
		HFGCmd.setModeCmdsValues(subCfg);
		return HFGCmd;
		
	}
	
	/**
	 * Carries only the group name and action 2, with no sub-mode commands.
	 */
	private ExtendedCmdValues generateHFGDeleteCmds(ExtendedCmdValues HFGCmd,
													String HFGtodelete){
		
		HFGCmd.addValue("hfgName",_groupName);
		// 2 = delete
		HFGCmd.setAction(2); 
	
		return HFGCmd;
		
	}
	
	private boolean isHFExist(String name, HeaderFields hash){
		
		if (hash.containsKey(name))
			return true;
		else
			return false;
		}
	
	/**
	 * Names in this group that are absent from currentHash. The result is empty, never null, when
	 * this group has no fields.
	 */
	private Vector getDeletedHF(HeaderFields currentHash){
		
		String[] oldNames = this.getAllGroupEntryNames();
        Vector deletedHF = new Vector();
        
        if(oldNames != null){
    
        	for(int i=0;i<oldNames.length;i++){
        	
        		if(!isHFExist(oldNames[i], currentHash)){
        		
        			deletedHF.add(oldNames[i]);
        		}
        	}
        }
    	
		return deletedHF;
	}
		
	/**
	 * Names from the given list that are absent from this group. A null list gives an empty
	 * Vector.
	 */
	private Vector getNewHF(String[] names){
		
		Vector newHF = new Vector();
		
		if(names != null){
			for(int i=0;i<names.length;i++){
			
				if(!isHFExist(names[i], _groupHeaderFields)){
				
					newHF.add(names[i]);
				}
			}
		}
	
		return newHF;
	}
		
	/**
	 * "this" is the backup HFG; current is the edited HFG it is compared against
	 * @param HFGCmd
	 * @param current
	 * @return the command, or null if nothing changed
	 */
	private ExtendedCmdValues generateHFGModifyCmds(ExtendedCmdValues HFGCmd,
													HeaderFieldGroup current){
		
		// Sub-commands are added in a fixed order: deletes, then adds, then per-field modifies,
		// then the description. A field present on both sides is compared by the backup field's
		// generateHFModifyCmds.
		HFGCmd.addValue("hfgName",_groupName);
		        
        ConfigValues subCfg = new ConfigValues();
        
        /* Header fields of the backup which are not in the current 
         * "_groupHeaderFields" list. */
                
        Vector deletedHF = getDeletedHF(current._groupHeaderFields);
                	            		
   		for(int i=0;i<deletedHF.size();i++){
			
  			// Generate delete commands for such header fields.
   			String HFtodelete = deletedHF.elementAt(i).toString();
   			HeaderField hf = getGroupEntry(HFtodelete);
   			
   			subCfg = hf.generateHFDeleteCmds(subCfg);	
   		}
   		
   		/* All the new header fields, if any, which are in the current
   		 * object but not in the backup object. */
   		
   		Vector newHF = getNewHF(current.getAllGroupEntryNames()); 
   		
   		for(int i=0;i<newHF.size();i++){
   			
   			/* Add new hfs which are not present in _groupHeaderFields*/
   			String HFtoadd = newHF.elementAt(i).toString();
   			
   			HeaderField hf = current.getGroupEntry(HFtoadd);   			
   			subCfg = hf.generateHFAddCmds(subCfg);	 			
   		}
   		
   		/* Compare the header fields present in both objects. */   				
		String[] backupHFNames = getAllGroupEntryNames();
		
		if(backupHFNames != null){
		
			for(int i=0;i<backupHFNames.length;i++){			
			
					/* Header fields missing from the current object were
					 * already handled as deletions above. */
					if(!current._groupHeaderFields.containsKey(backupHFNames[i]))
						continue;
					else{

						HeaderField backupHF = getGroupEntry(backupHFNames[i]);
						HeaderField currentHF = current.getGroupEntry(backupHFNames[i]);
		        		subCfg = backupHF.generateHFModifyCmds(subCfg,currentHF);       		
					}
			}// end for
		}// end if
		
        // Both descriptions are non-null (see the constructors) and are compared in their stored
        // quoted form.
        if (!(_groupDescr).equals(current._groupDescr)){
			
			CmdValues HFGDescrCmd = new CmdValues("description");
			
			// An emptied description sends a delete (action 2) with no value.
			if(current._groupDescr.length() != 0){
				HFGDescrCmd.addValue("hfgDescr", current._groupDescr);
				// 3 = modify
				HFGDescrCmd.setAction(3); 
			}
			
			// if description was present earlier, but is now removed 
			else
				HFGDescrCmd.setAction(2);
			
			subCfg.addCmdValues(HFGDescrCmd); 
		}
								
		// Returns null when nothing differs, so the caller can skip unchanged groups.
		if((subCfg.numCmds()) > 0){
			HFGCmd.setModeCmdsValues(subCfg);
			return HFGCmd;
		}
			
		else
			return null;
	}
		
	/**
	 * This function is called from Header Filed Group Controller
	 * @param HFGtodelete name of the HFG to delete, or empty
	 * @param current edited HFG to compare against, or null
	 * @return the command, or null if a modification has no changes
	 */
	public ExtendedCmdValues generateHFGCmds(String HFGtodelete, HeaderFieldGroup current){
		
		ExtendedCmdValues HFGCmd = new ExtendedCmdValues("header-field-group", 
				new ConfirmHandler());      
		
		// HFGtodelete must be non-null. An empty name with null current means add, and a name with
		// null current means delete. An empty name with a non-null current means modify. Any other
		// combination returns the command with no values or action set.
		if(HFGtodelete.length() == 0 && current == null){
			
			/* A new HFG is to be added. */			
			HFGCmd = generateHFGAddCmds(HFGCmd);
		}
		
		else if(HFGtodelete.length() != 0 && current == null){
			
			/* simply we had to delete the HFG */			
            HFGCmd = generateHFGDeleteCmds(HFGCmd, HFGtodelete);
		}	
		else if(HFGtodelete.length() == 0 && current != null){
			
			HFGCmd = generateHFGModifyCmds(HFGCmd, current);
		}
		
        return HFGCmd;
		
	}

}

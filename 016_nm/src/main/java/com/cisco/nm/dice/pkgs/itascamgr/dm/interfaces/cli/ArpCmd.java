/*
 * Maps "arp" CLI lines under a VLAN interface to ArpIpAddress entries, and maps those entries back
 * to commands. Parsing appends one entry per command to the VlanInterface's ARP list. Creation
 * walks that list, and modification diffs the current list against the backup. Both turn entries
 * into "arp" CmdValues through generateCLI, add them straight to the ConfigValues and return null,
 * so callers must read the results from cv, not from the return value.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ArpIpAddress;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class ArpCmd extends Command {
	public boolean isMajor(){
		return false;
	}

	/**
	 * Returns true only when the command name is "arp". A null argument, a model that is not a
	 * VlanInterface or any other command name leaves the model untouched and returns false.
	 */
	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd){
		if((dataModel == null) || (cmd == null))
			return false;
	    if(!(dataModel instanceof VlanInterface))
	    	return false;
	    
	    VlanInterface vlan = (VlanInterface)dataModel;
		
		String cmdName = cmd.getCmdName();
		if(cmdName == null)
			return false;
		
		if(cmdName.equals("arp")){
			ArpIpAddress a = new ArpIpAddress();
			// The arpIP value is parsed through IPAddress while the MAC string is stored as given,
			// so each matching call adds one new entry to the list.
			a._arpIpAddress = new IPAddress(cmd.getValue("arpIP"));
			a._arpMacAddress = cmd.getValue("arpMacAddress");
			vlan._arpIpAddressList.add(a);
			return true;
		}

		return false;
	}
	
    /**
     * Builds one "arp" command holding the IP and MAC under the same keys that
     * populateDataModelFromCLI reads back; the caller picks the action code.
     */
    private CmdValues generateCLI(String ip, String macAddress, int action){
    	/*
    	 * <arp:arp 10.10.10.10 abc.abc.abc>
    	 */
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("arpIP", ip);
    	cmd.addValue("arpMacAddress", macAddress);
    	
    	cmd.setAction(action);
    	return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel){
    	if((cv == null) || (dataModel == null))
    		return null;
    	
    	if(!(dataModel instanceof VlanInterface))
    		return null;
    	
    	VlanInterface v = (VlanInterface)dataModel;
    	// A null or empty ARP list yields nothing. Otherwise each complete entry is added to cv,
    	// and the method still returns null.
    	if((v._arpIpAddressList == null) || (v._arpIpAddressList.toArray().length <= 0))
    		return null;
    	
    	ArpIpAddress[] ls = v._arpIpAddressList.toArray();
    	int i;
    	for(i = 0; i < ls.length; i++){
    		// Null entries, and entries missing either address, are skipped rather than emitted
    		// half-filled.
    		if(ls[i] == null)
    			continue;
    		if(ls[i]._arpIpAddress == null)
    			continue;
    		if(ls[i]._arpMacAddress == null)
    			continue;
    		
    		CmdValues cmd = generateCLI(ls[i]._arpIpAddress.toString(), ls[i]._arpMacAddress, 1);
    		cv.addCmdValues(cmd);
    	}
    	return null;
    }
    
    public void generateCLIForDeletion(ConfigValues cv, Object dataModel){
    	
    }
    
    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo){
    	if(cv == null)
    		return null;
    	
    	if(!(mo._current instanceof VlanInterface))
    		return null;
    	if(!(mo._backup instanceof VlanInterface))
    		return null;

    	VlanInterface current = (VlanInterface)mo._current;
    	VlanInterface backup = (VlanInterface)mo._backup;
    	
    	ArpIpAddress[] cs = null;
    	ArpIpAddress[] bs = null;
    	if(current._arpIpAddressList == null)
    		cs = new ArpIpAddress[0];
    	else
    		cs = current._arpIpAddressList.toArray();
    	if(backup._arpIpAddressList == null)
    		bs = new ArpIpAddress[0];
    	else
    		bs = backup._arpIpAddressList.toArray();
    	
    	Vector noChangeVector = new Vector();
    	Vector newVector = new Vector();
    	Vector deleteVector = new Vector();
    	Vector modifiedVector = new Vector();
    	
    	// ModelUtil.diff takes the current entries first and the backup second, and sorts them
    	// into the unchanged, new, deleted and modified vectors. Null lists were replaced by empty
    	// arrays above, so the diff always receives arrays.
    	ModelUtil.diff(cs, bs, noChangeVector, newVector, deleteVector, modifiedVector);
    	
    	// Deleted entries are emitted with action 2 before new entries with action 1, so removals
    	// come ahead of additions in cv.
    	if(deleteVector.size() > 0){
    		int i;
    		for(i = 0; i < deleteVector.size(); i++){
    			Object obj = deleteVector.elementAt(i);
    			if(obj == null)
    				continue;
    			// An element that is not an ArpIpAddress abandons the whole method, but any
    			// commands already added to cv stay there.
    			if(!(obj instanceof ArpIpAddress))
    				return null;
    			
    			ArpIpAddress arp = (ArpIpAddress)obj;
    			
    			if(arp._arpIpAddress == null)
    				continue;
    			if(arp._arpMacAddress == null)
    				continue;
    			
    			CmdValues cmd = generateCLI(arp._arpIpAddress.toString(), arp._arpMacAddress, 2);
    			cv.addCmdValues(cmd);
    		}
    	}
    	if(newVector.size() > 0){
    		int i;
    		for(i = 0; i < newVector.size(); i++){
    			Object obj = newVector.elementAt(i);
    			if(obj == null)
    				continue;
    			if(!(obj instanceof ArpIpAddress))
    				return null;
    			
    			ArpIpAddress arp = (ArpIpAddress)obj;
    			
    			if(arp._arpIpAddress == null)
    				continue;
    			if(arp._arpMacAddress == null)
    				continue;
    			
    			CmdValues cmd = generateCLI(arp._arpIpAddress.toString(), arp._arpMacAddress, 1);
    			cv.addCmdValues(cmd);
    		}
    	}
    	
    	// For a modified pair only the current entry is emitted, with action 1; the backup entry
    	// is cast but never used to build a command.
    	if(modifiedVector.size() > 0){
    		int i;
    		for(i = 0; i < modifiedVector.size(); i++){
    			Object obj = modifiedVector.elementAt(i);
    			
    			if((obj == null) || !(obj instanceof ModifiedObject))
    				continue;
    			
    			ModifiedObject moa = (ModifiedObject)obj;
    			
    			ArpIpAddress currentE = null;
    			ArpIpAddress backupE = null;
    			if(moa._current != null){
    				if(!(moa._current instanceof ArpIpAddress))
    					continue;
    				currentE = (ArpIpAddress)moa._current;
    			}
    			
    			if(moa._backup != null){
    				if(!(moa._backup instanceof ArpIpAddress))
    					continue;
    				backupE = (ArpIpAddress)moa._backup;
    			}
    			
    			if(currentE._arpIpAddress == null)
    				continue;
    			if(currentE._arpMacAddress == null)
    				continue;
    			
    			CmdValues cmd = generateCLI(currentE._arpIpAddress.toString(), currentE._arpMacAddress, 1);
    			cv.addCmdValues(cmd);
    		}
    	}
    	
    	return null;
    }
}

/*
 * Maps "ip dhcp relay server" lines under a VLAN interface to DHCPRelayServer entries in the
 * VlanInterface's server list. Creation emits one command per listed server. Modification diffs
 * the current servers against the backup and emits removals, then additions. Generated commands go
 * into the ConfigValues, and both generators return null.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.DHCPRelayServer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class DHCPRelayServerCmd extends Command {
	public boolean isMajor(){
		return false;
	}

	public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd){
		if((dataModel == null) || (cmd == null))
			return false;
	    if(!(dataModel instanceof VlanInterface))
	    	return false;
	    
	    VlanInterface vlan = (VlanInterface)dataModel;
	    
	    
		String cmdName = cmd.getCmdName();
		if(cmdName == null)
			return false;
		
		// Only the "dhcp" and "server" keys are checked, not "relay". Each match appends one
		// server whose address is parsed from dhcpServerIP.
		if(cmdName.equals("ip") && cmd.containsKey("dhcp") && cmd.containsKey("server")){
			IPAddress ipAddress = new IPAddress(cmd.getValue("dhcpServerIP"));
			DHCPRelayServer relayServer = new DHCPRelayServer();
			relayServer._ipAddress = ipAddress;
			vlan._dhcpRelayServerList.add(relayServer);
			return true;
		}

		return false;
	}
	
    /**
     * Returns null when cvs or the address is null; cvs is only checked here, never written to.
     */
    private CmdValues generateCLI(ConfigValues cvs, String ipAddress, int action){
    	/*
    	 *     <dhcp:ip dhcp relay server ip-address>
    	 */
    	if((cvs == null) || (ipAddress == null))
    		return null;

    	// Each keyword value repeats its own key name, and the address goes under dhcpServerIP,
    	// the key that populateDataModelFromCLI reads.
    	CmdValues cmd = new CmdValues("ip");
    	cmd.addValue("dhcp", "dhcp");
    	cmd.addValue("relay", "relay");
    	cmd.addValue("server", "server");
    	cmd.addValue("dhcpServerIP", ipAddress);
    	
    	cmd.setAction(action);
    	return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel){
    	if((cv == null) || (dataModel == null))
    		return null;
    	
    	if(!(dataModel instanceof VlanInterface))
    		return null;
    	VlanInterface v = (VlanInterface)dataModel;
    	
    	// Every server in the list is emitted in list order with action 1; the method returns null
    	// even after adding commands.
    	DHCPRelayServer[] servers = v._dhcpRelayServerList.toArray();
    	if(servers != null){
    		int i;
    		for(i = 0; i < servers.length; i++){
    			CmdValues cmd = generateCLI(cv, servers[i]._ipAddress.toString(), 1);
    			cv.addCmdValues(cmd);
    		}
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
    	
    	DHCPRelayServer[] cs = current._dhcpRelayServerList.toArray();
    	DHCPRelayServer[] bs = backup._dhcpRelayServerList.toArray();
    	
    	Vector noChangeVector = new Vector();
    	Vector newVector = new Vector();
    	Vector deleteVector = new Vector();
    	Vector modifiedVector = new Vector();
    	
    	// Current servers are passed first and backup servers second. Deleted servers are then
    	// emitted with action 2, followed by new servers with action 1.
    	ModelUtil.diff(cs, bs, noChangeVector, newVector, deleteVector, modifiedVector);
    	
    	if(deleteVector.size() > 0){
    		int i;
    		for(i = 0; i < deleteVector.size(); i++){
    			Object obj = deleteVector.elementAt(i);
    			if(obj == null)
    				continue;
    			DHCPRelayServer s = (DHCPRelayServer)obj;
    			CmdValues cmd = generateCLI(cv, s._ipAddress.toString(), 2);
    			cv.addCmdValues(cmd);
    			
    		}
    	}
    	if(newVector.size() > 0){
    		int i;
    		for(i = 0; i < newVector.size(); i++){
    			Object obj = newVector.elementAt(i);
    			if(obj == null)
    				continue;
    			DHCPRelayServer s = (DHCPRelayServer)obj;
    			CmdValues cmd = generateCLI(cv, s._ipAddress.toString(), 1);
    			cv.addCmdValues(cmd);
    		}
    	}
    	
    	return null;
    }
}

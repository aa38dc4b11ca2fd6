/*
 * Reads a device's running configuration into per-interface records and turns later edits of those
 * records back into CLI commands. init waits for the version model, sets the CLI parser from its
 * IOS version, queues a show-run request that names this object as its response handler, and
 * blocks until the request completes. accept, the handler method, builds a PhysicalInterface for
 * each gigabitEthernet interface block and stores it in the abstract model's shared collection.
 * generateDelivery diffs each modified interface against the backup snapshot of that collection
 * and appends one interface command per changed interface to the delivery configuration.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.AbstractPhysicalInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.PhysicalInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.PhysicalInterfaceCollection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.PhysicalInterfaceCollectionValuesIterator;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class PhysicalInterfaceModel extends ModelController implements ShowRunResponseHandlerIf {
	/**
	 * Supplies the IOS version for the parser; it must reach CONSTRUCTED before init can go on.
	 */
	transient AbstractVersionModel _abstractVersionModel;
	/**
	 * Owns the shared interface collection that accept fills, print reads and generateDelivery
	 * diffs against its backup.
	 */
	transient AbstractPhysicalInterfaceModel _abstractPhysicalInterfaceModel;
	public static transient PhysicalInterfaceModel _backup;
    public void init() throws Exception {
        Log.println("In Init of PhysicalInterface Model");
        // Wait for the CONSTRUCTED states of the model on which this
        // model depends.
       
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED); 
        
        // The parser info is set before the request is queued, so it is in place when the reply is
        // read.
        _device._dc.getCliContext().setCliParserInfo(
				_abstractVersionModel.getIosVersion());
        Request rq = _device._dc
				.enqRequest(new ShowRunHttpRequest(this, 300,
						(ShowRunResponseHandlerIf) this));
		// Blocks init until the request finishes; the outcome is not inspected, so init moves on
		// even if nothing was stored.
		rq.waitForCompletion();
				
        // Both states change only after the collection is filled, so a model waiting on either
        // state, as init waits on the version model, sees the finished collection.
        changeState(ModelState.CONSTRUCTED);
        _abstractPhysicalInterfaceModel.changeState(ModelState.CONSTRUCTED);
        print();
    }
    
    /**
     * Each interface block starts a fresh PhysicalInterface, so fields its sub-commands never
     * mention keep the defaults set by that class.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
		CmdValues cmd = null;
		String ifname = "";
        String description = "";
        String duplexity = "";
        String speed = "";
		 while ((cmd = cvs.read()) != null) {
			String cmdName = cmd.getCmdName();
			// Only interface commands that carry the gigabitEthernet keyword are kept; every other
			// top-level command is read and dropped.
			if (cmdName.equals("interface") && cmd.containsKey("gigabitEthernet")) {
				Log.println("In accept method of scimphysicalinterfaces");
				// The key is the prefix plus the parsed name, for example gigeName "0/1" gives
				// "gigabitEthernet0/1"; generatePhysicalInterfaceCLI uses the same name to find
				// the backup entry.
				ifname = "gigabitEthernet" + cmd.getValue("gigeName");
				PhysicalInterface pif = new PhysicalInterface(ifname);
				                       
                ConfigValues confV = cmd.getModeCmdsValues();
                int numCmds = confV.numCmds();
				for (int i = 0; i < numCmds; i++) {
				    CmdValues subcv = confV.getCmdValues(i);
				    if(subcv.getCmdName().equals("description"))
				        pif._description = subcv.getValue("description");
				    if(subcv.getCmdName().equals("duplex"))
				        pif._duplexity = subcv.getValue("duplexVal").toLowerCase();
				    if(subcv.getCmdName().equals("speed"))
				        pif._speed = subcv.getValue("speedVal");
				    if(subcv.getCmdName().equals("ft-port"))
				        pif._ftvlan = Integer.parseInt(subcv.getValue("vlanNumber"));
				    if(subcv.getCmdName().equals("channel-group") && 
				        subcv.getValue("channelGroupnum") != null) {
				        pif._channelgroupnum = Integer.parseInt(subcv.getValue("channelGroupnum"));
				    }
				    if(subcv.getCmdName().equals("shutdown")) {
				        System.out.println("Let's print out this subcv and see what we get:"+subcv);
				        // A shutdown sub-command with action 2 leaves the admin status as it was;
				        // any other action marks the interface down.
				        if(subcv.getAction() != 2) 
				            pif._adminstatus = "down";
				    }
				    if(subcv.getCmdName().equals("switchport")) {
				        // The access branch records both the VLAN and the mode; a switchport line
				        // with neither keyword changes nothing.
				        if(subcv.containsKey("access")) {
				            pif._accessvlan =Integer.parseInt(subcv.getValue("accessVlanNumber"));
				            pif._switchportmode = "access";
				        }
				        else if(subcv.containsKey("trunk")) {
				            pif._switchportmode = "trunk";
				            System.out.println("Adding trunk port:"+ifname);
				            // The allowed list is kept as the raw string, and the native VLAN is
				            // parsed to an int, so only the native VLAN can throw here.
				            if(subcv.containsKey("allowed")) {
				                pif._trunkallowedvlans = subcv.getValue("trunkAllowedVlan");
				            }
				            if(subcv.containsKey("native")) {
				                pif._trunknativevlan = Integer.parseInt(subcv.getValue("trunkVlanNumber"));
				            }
				        }
				    }
				}
					
               
				_abstractPhysicalInterfaceModel._intCollection.put(pif._interfaceName,
						pif);
			}
		}
	}
	
	public void print() {
		PhysicalInterfaceCollectionValuesIterator e = _abstractPhysicalInterfaceModel._intCollection
				.valuesIterator();
		while (e.hasNext()) {
			PhysicalInterface pi = e.next();
			Log.println("Physical Interface discovered is:" + pi._interfaceName);
			Log.println("Duplexity is:" + pi._duplexity);
            Log.println("Speed is:" + pi._speed);
            Log.println("Description is:" + pi._description);
            Log.println("Channelgroup num is:"+pi._channelgroupnum);
            Log.println("Admin status is:"+pi._adminstatus);
            Log.println("Switchportmode is:"+pi._switchportmode);
            Log.println("Accessvlan is:"+pi._accessvlan);
            Log.println("Trunk native vlan is:"+pi._trunknativevlan);
            Log.println("Trunk allowed vlan is:"+pi._trunkallowedvlans);
		}
		Log.println("Scim Physical Interface Model -- End");
	} 
	
	public void generateDelivery() {
	    Log.println("In generate Delivery of Scim Physical Interface Model");
	    ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
	    // Without a backup snapshot there is nothing to diff against, and
	    // generatePhysicalInterfaceCLI reads the backup, so no commands are added.
	    if(_abstractPhysicalInterfaceModel._backup == null)
	        return;
	    PhysicalInterfaceCollection pc = _abstractPhysicalInterfaceModel.getModifiedInterfaces();
	    PhysicalInterface[] piarr = pc.toArray();
	    if(piarr.length > 0) {
	        for(int i=0; i<piarr.length; i++) {
	            PhysicalInterface pi = piarr[i];
	            Log.println("The modified Interface is:"+pi._interfaceName);
	            // A null result means no field differed from the backup, so that interface adds
	            // nothing to the delivery.
	            CmdValues cmd = generatePhysicalInterfaceCLI(pi, "modify");
	            if(cmd!=null)
	                cfg.addCmdValues(cmd);
	        }
	    }
	}
	
	public CmdValues generatePhysicalInterfaceCLI(PhysicalInterface pi, String operation) {
	    Log.println("generatePhysicalInterfaceCLI is called with operation:"+operation+
	            " for interfacename:"+pi._interfaceName);
	    
	    CmdValues cmd = new CmdValues("interface");
	    // The prefix is replaced by a space rather than removed, so "gigabitEthernet0/1" becomes "
	    // 0/1" in gigeName.
	    String short_interfaceName = pi._interfaceName.replaceFirst("gigabitEthernet", " ");
	    cmd.setValue("gigeName", short_interfaceName);
	    cmd.addValue("gigabitEthernet", "gigabitEthernet");
	    ConfigValues subCv = new ConfigValues();
	    boolean hasConfig = false;
	    if(operation.equalsIgnoreCase("modify")) {
	        // Requires the backup collection to hold an entry under the same name, since its
	        // fields are read below without a check.
	        PhysicalInterface backuppi = _abstractPhysicalInterfaceModel._backup._intCollection.
	           get(pi._interfaceName);
	        Log.println("Physicalinterface description is:"+pi._description);
	        // Only a non-empty description that differs is sent; an emptied description produces
	        // no command.
	        if(pi._description != null && pi._description.length() > 0 && 
	                !pi._description.equals(backuppi._description)) {
	            CmdValues desccmd = new CmdValues("description");
                desccmd.addValue("description", pi._description);
                subCv.addCmdValues(desccmd);
                hasConfig = true;
	        }
	        if(pi._duplexity != null && pi._duplexity.length() > 0 &&
	                !pi._duplexity.equals(backuppi._duplexity)) {
	            CmdValues dupcmd = new CmdValues("duplex");
	            dupcmd.addValue("duplexVal", pi._duplexity);
	            subCv.addCmdValues(dupcmd);
	            hasConfig = true;
	        }
	        if(pi._speed != null && pi._speed.length() > 0 &&
	                !pi._speed.equals(backuppi._speed)) {
	            CmdValues dupcmd = new CmdValues("speed");
	            dupcmd.addValue("speedVal", pi._speed);
	            subCv.addCmdValues(dupcmd);
	            hasConfig = true;
	        }
	        // Example: backup 10 and new 20 send ft-port vlan 20 with no action set; backup 10 and
	        // new -1 send ft-port vlan 10 with action 2.
	        if(pi._ftvlan != backuppi._ftvlan) {
	            if(pi._ftvlan != -1) {
	                CmdValues dupcmd = new CmdValues("ft-port");
		            dupcmd.addValue("vlan", "vlan");
		            dupcmd.addValue("vlanNumber", String.valueOf(pi._ftvlan));
		            subCv.addCmdValues(dupcmd);
		            hasConfig = true;
	            }
	            else {
	                CmdValues dupcmd = new CmdValues("ft-port");
		            dupcmd.addValue("vlan", "vlan");
		            dupcmd.addValue("vlanNumber", String.valueOf(backuppi._ftvlan));
		            dupcmd.setAction(2);
		            subCv.addCmdValues(dupcmd);
		            hasConfig = true;
	            }
	        }
	        if(pi._channelgroupnum != backuppi._channelgroupnum) {
	            CmdValues dupcmd = new CmdValues("channel-group");
	            // A positive group is sent with action 1; zero or -1 sends the backup's group
	            // number with action 2.
	            if(pi._channelgroupnum != -1 && pi._channelgroupnum > 0) {
	                dupcmd.addValue("channelGroupnum", String.valueOf(pi._channelgroupnum));
	                dupcmd.setAction(1);
	            }
	            else {
	                dupcmd.addValue("channelGroupnum", String.valueOf(backuppi._channelgroupnum));
	                dupcmd.setAction(2);
	            }
	            subCv.addCmdValues(dupcmd);
	            hasConfig = true;
	        }
	        
	        // The access VLAN is diffed only while the new mode is access, and a value of -1 sends
	        // the backup VLAN with action 2.
	        if(pi._switchportmode != null && pi._switchportmode.equalsIgnoreCase("access")) {
	            if(pi._accessvlan != backuppi._accessvlan) {
	                CmdValues dupcmd = new CmdValues("switchport");
		            dupcmd.addValue("access", "access");
		            dupcmd.addValue("vlan", "vlan");
		            if(pi._accessvlan != -1) {
		                dupcmd.addValue("accessVlanNumber", String.valueOf(pi._accessvlan));
		                dupcmd.setAction(1);
		            }
		            else {
		                dupcmd.addValue("accessVlanNumber", String.valueOf(backuppi._accessvlan));
		                dupcmd.setAction(2);
		            }
		            subCv.addCmdValues(dupcmd);
		            hasConfig = true;
	            }
	        }
	        if(pi._switchportmode != null && pi._switchportmode.equalsIgnoreCase("trunk")) {
	            if(pi._trunknativevlan != backuppi._trunknativevlan) {
	                CmdValues dupcmd = new CmdValues("switchport");
		            dupcmd.addValue("trunk", "trunk");
		            dupcmd.addValue("native", "native");
		            dupcmd.addValue("vlan", "vlan");
		            // Same pattern as the access VLAN: a real native VLAN is sent with action 1,
		            // and -1 sends the backup's VLAN with action 2.
		            if(pi._trunknativevlan != -1) {
		                dupcmd.addValue("trunkVlanNumber", String.valueOf(pi._trunknativevlan));
		                dupcmd.setAction(1);
		            }
		            else {
		                dupcmd.addValue("trunkVlanNumber", String.valueOf(backuppi._trunknativevlan));
		                dupcmd.setAction(2);
		                
		            }
		            subCv.addCmdValues(dupcmd);
		            cmd.setModeCmdsValues(subCv);
		            hasConfig = true;
	            }
	            // A new non-empty list is sent only when it differs from the backup; an empty new
	            // list with a non-empty backup sends the backup list with action 2.
	            if(pi._trunkallowedvlans != null && pi._trunkallowedvlans.length() > 0)
	            {
		            if(!pi._trunkallowedvlans.equals(backuppi._trunkallowedvlans)) {
		                CmdValues dupcmd = new CmdValues("switchport");
			            dupcmd.addValue("trunk", "trunk");
			            dupcmd.addValue("allowed", "allowed");
			            dupcmd.addValue("vlan", "vlan");
			            dupcmd.addValue("trunkAllowedVlan", pi._trunkallowedvlans);
			            subCv.addCmdValues(dupcmd);
			            hasConfig = true;
		            }
	            }
	            else if(backuppi._trunkallowedvlans!=null && backuppi._trunkallowedvlans.length() >0) {
	                CmdValues dupcmd = new CmdValues("switchport");
	                dupcmd.addValue("trunk", "trunk");
		            dupcmd.addValue("allowed", "allowed");
		            dupcmd.addValue("vlan", "vlan");
		            dupcmd.addValue("trunkAllowedVlan", backuppi._trunkallowedvlans);
		            dupcmd.setAction(2);
		            subCv.addCmdValues(dupcmd);
		            hasConfig = true;
	            }
	        }
	        // Status "up" becomes a no-shutdown command; any other differing non-empty status
	        // becomes a plain shutdown.
	        if(pi._adminstatus != null && pi._adminstatus.length() > 0 &&
	                !pi._adminstatus.equals(backuppi._adminstatus))  {
	            CmdValues dupcmd = new CmdValues("shutdown");
	            if(pi._adminstatus.equals("up"))
	                dupcmd.setNoCmd(true);
	            subCv.addCmdValues(dupcmd);
	            hasConfig = true;
	            cmd.setModeCmdsValues(subCv);
	        }
	    }
	    // The interface command is returned only when at least one sub-command was added, and the
	    // sub-commands are attached here in every such case.
	    if(hasConfig) {
	        cmd.setModeCmdsValues(subCv);
	        return cmd;
	    }
	    return null;
	}
}

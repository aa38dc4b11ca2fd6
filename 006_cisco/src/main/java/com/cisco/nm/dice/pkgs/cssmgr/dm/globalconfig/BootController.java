/*
 * Builds the boot configuration model for a device and turns edits to it into delivery commands.
 * init waits for the version, FTP record, software and containment models, creates boot objects
 * from the chassis modules, then runs "show boot" and marks the model constructed. Getters hand
 * out clones, while setters store the object they are given. generateDelivery diffs the boot
 * objects held by _backup against this controller's own, and places the results under one "boot"
 * mode command.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.Chassis;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.Module;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.FtpRecordController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.SoftwareController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Model controller for the active and passive boot configuration.
 */

public class BootController extends ModelController implements Serializable
{
	private transient VersionController _version;
	/**
	 * Being transient, these references are skipped by Java serialization, while the two boot
	 * objects below are kept.
	 */
	public transient BootController _backup;
	public transient FtpRecordController _ftp;
	public transient SoftwareController _soft;
	public transient ContainmentController _containmentCtrl;
	private ActiveBoot activeBoot;
	private PassiveBoot passiveBoot;
	

	/**
	 * Matches the single "show boot" request that init issues.
	 */
	protected int nofInitialRequests()
	{
		// Initial request: show boot.
		//
		return 1;
	}

	public void init() throws Exception
	{
		_version = (VersionController)_device.getModel(VersionController.class);
		_version.waitForState(ModelState.CONSTRUCTED);
			
		_ftp  = (FtpRecordController)_device.getModel(FtpRecordController.class);
		_ftp.waitForState(ModelState.CONSTRUCTED);
				
		_soft = (SoftwareController)_device.getModel(SoftwareController.class);
		_soft.waitForState(ModelState.CONSTRUCTED);
		
		_containmentCtrl = (ContainmentController)_device.getModel(ContainmentController.class);
		_containmentCtrl.waitForState(ModelState.CONSTRUCTED);
		
		// Runs before "show boot" is enqueued, so the boot objects exist before that request is
		// sent.
		updateSlotInfo();
		
		Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show boot", RequestPriority.CONSTRUCTION)
		  		  .setHandler(new ShowBootConfig(this)));
			// Blocks until the request completes, so CONSTRUCTED is signalled only afterwards.
			rq1.waitForCompletion();
	
		changeState(ModelState.CONSTRUCTED);
          
	}
	
	private void updateSlotInfo()
	{	
		Chassis chassis = _containmentCtrl.getChassis();				
		Module[] modules = chassis.getModules();
		for (int i = 0; i < modules.length; i++)
		{
			// Only modules whose type contains "SCM" count: status "primary" creates the active
			// boot and "backup" creates the passive one. If no such module is found, that field
			// stays null and its getter returns null.
			if(modules[i].getType().indexOf("SCM") > -1)
			{
				if(modules[i].getStatus().equals("primary"))
					activeBoot = new ActiveBoot();

				
				if(modules[i].getStatus().equals("backup"))
					passiveBoot = new PassiveBoot();
				
			}
		}
		
	}
	
	
	public ActiveBoot getActiveBoot()
	{	
		if(activeBoot == null)
			return null;
		
		// Returns a clone, so callers can edit it freely; changes take effect only through
		// setActiveBoot, which keeps the reference it is passed.
		return activeBoot.cloneActiveBoot();
	}

	public void setActiveBoot(ActiveBoot active)
	{
		activeBoot = active;
	}
	
	public PassiveBoot getPassiveBoot()
	{
		if(passiveBoot == null)
			return null;
		
		return passiveBoot.clonePassiveBoot();
	}
	
	public void setPassiveBoot(PassiveBoot passive)
	{
		passiveBoot = passive;
	}
	
    protected void generateDelivery()
    {
    	Vector passiveBootCmd = new Vector();
    	Vector activeBootCmd = new Vector();
    	
    	CmdValues cmd;
    	
        ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
        ConfigValues subCfg = new ConfigValues();
       
        
            if(_backup.getActiveBoot() != null)
            {
            	
    				// The _backup copy is the baseline and this controller's object supplies the
    				// new values; each getActiveBoot call makes a fresh clone.
    				activeBootCmd = _backup.getActiveBoot().generateModifyCmds(activeBoot);
    				
    				if (activeBootCmd != null)
    				{
    					for (int i=0;i<activeBootCmd.size(); i++)
    					{
	                        cmd = (CmdValues)activeBootCmd.elementAt(i);
	                        subCfg.addCmdValues(cmd);
    					}
    				}
            }
   
            if(_backup.getPassiveBoot() != null)
            {
            	passiveBootCmd = _backup.getPassiveBoot().generateModifyCmds(passiveBoot);
    			
    			if(passiveBootCmd != null)
    			{
    				for(int i = 0; i<passiveBootCmd.size(); i++)
    				{ 	
        				cmd = (CmdValues)passiveBootCmd.elementAt(i);
        				subCfg.addCmdValues(cmd);
    				}
    			}
            }
            

            
            // The "boot" mode command is added only when at least one sub-command exists, so an
            // unchanged configuration delivers nothing.
            if (subCfg.numCmds() > 0)
            {
                CmdValues bootCmd = new CmdValues("boot");
                bootCmd.setModeCmdsValues(subCfg);
                cfg.addCmdValues(bootCmd);
            }
           

    	
    } 
}

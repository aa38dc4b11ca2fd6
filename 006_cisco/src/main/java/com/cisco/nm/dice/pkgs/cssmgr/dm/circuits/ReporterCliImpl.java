/*
 * Drives reporter configuration on a device through its command service. parse turns a parsed
 * "reporter" mode block into a Reporter and records its interfaces and VRIDs in the shared
 * ReportersController, while generateDelivery compares current reporters against backup ones to
 * produce commands. Status changes go from changeReporterStatus to deliverReporterStatus, which
 * builds active or suspend CLI lines, sends them inside configuration mode through sendCommand,
 * then refreshes the model through updateReporterModel.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.DeliveryProgress;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

class ReporterCliImpl implements Serializable {
    /**
     * Controller shared with parse, which adds each reporter's interfaces and VRIDs to its
     * collections.
     */
    ReportersController _repCtrl;

    public ReporterCliImpl(ReportersController repCtrl) {
        _repCtrl = repCtrl;
    }

    /**
     * Reads the reporter name from "repName" and walks the submode commands: "type", "phy" and
     * "vrid" lines fill the reporter, and an "active" line marks it active; otherwise _status
     * keeps whatever Reporter gave it.
     */
    Reporter parse(CmdValues cmd) throws DiceException {
        Reporter reporter = new Reporter(cmd.getValue("repName"));
        ConfigValues subConfigValues = cmd.getModeCmdsValues();
        for (int j = 0; j < subConfigValues.numCmds(); j++) {
    	    CmdValues cmdValue = null;
    	    cmdValue = subConfigValues.getCmdValues(j);
    	    if (cmdValue.getCmdName().equals("type")) {
                reporter._type = new ReporterType(cmdValue.getValue("repType"));
    	    }
    	    else if (cmdValue.getCmdName().equals("phy")) {
        		reporter.addInterface(cmdValue.getValue("interface"));
        		_repCtrl._interfaces.add(cmdValue.getValue("interface"));
    	    }
    	    else if (cmdValue.getCmdName().equals("vrid")) {
				reporter.addVRID(cmdValue.getValue("vrid"), cmdValue.getValue("interface"));
				// VRIDs are recorded in the controller as "interface:vrid", so interface "e1" with
				// VRID "3" gives "e1:3".
				_repCtrl._vrids.add(cmdValue.getValue("interface") + ":" + cmdValue.getValue("vrid"));
	    	}
	    	if(cmdValue.getCmdName().equals("active"))
	    	{
	    		reporter._status=ReporterStatus.active;
	    	}
	    }
	    return reporter;
	}

	/**
	 * Each element's toString becomes one CliCmd, in vector order, and all are sent in a single
	 * deliver call. Exceptions from building or delivery are passed to the caller.
	 */
	private Response[] sendCommand(Vector cmds, DeliverProgressIf progress, CmdSvc cms) throws Exception{
		Response[] resp = null;
		CmdSvc cmdSvc = cms;
		try
		{
			int size = cmds.size();
			CliCmd cliCmds[] = new CliCmd[size];
			for(int i=0;i<size;i++)
			{
				cliCmds[i] = new CliCmd(cmds.elementAt(i).toString());
			}
			resp = 	cmdSvc.deliver(cliCmds,progress);
		}
		catch(Exception ex)
		{
			throw ex;
		}
		return resp;	
	}

	public void changeReporterStatus(String[] groups, boolean up, ProgressIf progress, Device device){
				deliverReporterStatus(groups,up,new DeliveryProgress(progress),device);
	}

	/**
	 * Any failure, including a command service error, is rethrown wrapped in a RuntimeException.
	 * When no lines are generated, nothing is sent and the model is not refreshed.
	 */
	public void deliverReporterStatus(String[] groups, boolean up, DeliverProgressIf progress, Device device)
	{
		Response[]  resp = null;
		
		try
		{
			Vector cmds = generateReporterStatusCmds(groups,up);
			if(cmds != null)
			{
				CmdSvc cmdSvc = device._dc.getCmdSvc();
				// The command service is put in enable mode with the device's key before
				// configuration mode is entered.
				cmdSvc.enable(device._dc.getCliContext().getDeviceId().getDAAKey()); 
				// Commands run inside "configure terminal"; "exit" is the command that leaves this
				// submode.
				cmdSvc.enterSubmode("configure terminal","exit");
				try {
					resp = sendCommand(cmds,progress,cmdSvc);
				} finally {
					// Leaving the submode in finally takes the session out of configuration mode
					// even when delivery throws.
					cmdSvc.exitSubmode();
				}
				// Refreshes the model for groups[0]; reached only when delivery returned without
				// throwing.
				updateReporterModel(device,groups[0],up);
			}			
		}
		catch(Exception ex){ throw new RuntimeException(ex); }
	}


	/**
	 * For each name, builds a "reporter" mode command holding a single "active" (up) or "suspend"
	 * submode command, then renders them with the grammar files under the given resource path. For
	 * {"r1","r2"} and up=true there are two reporter blocks, each holding "active".
	 */
	private Vector generateReporterStatusCmds(String[] reporters, boolean up)
	{
		Vector cmds = new Vector();
		ConfigValues cfg = new ConfigValues();
		try
		{
	    	CliBuilder cb =
    	  		new CliBuilder("7.4(1)", null, "/com/cisco/nm/dice/pkgs/cssmgr/grammar/");
      		for(int i=0;i<reporters.length;i++)
      		{
      			CmdValues cmd = new CmdValues("reporter");
      			cmd.addValue("repName",reporters[i]);
      			ConfigValues subCfg = new ConfigValues();
      			CmdValues subCmd = null;
	    	  	if(up)
		  			subCmd = new CmdValues("active");
	    	  	else
		  			subCmd = new CmdValues("suspend");
	    	  	subCfg.addCmdValues(subCmd);
      			cmd.setModeCmdsValues(subCfg);
	      		cfg.addCmdValues(cmd);
      		}
	  		cmds = cb.getClis(cfg);
      	}
      	catch(Exception ex)
      	{
      		throw new RuntimeException(ex);
      	}
      	// null, not an empty vector, is what deliverReporterStatus tests to skip delivery.
      	if(cmds.size() > 0 )
			return cmds;
		else
 			return null;
    }

	/**
	 * Lazily filled cache of the ReportersController Class, looked up by name on first use.
	 */
	static Class reportersControllerClass;
	/**
	 * Clones the stored reporter with the new status, runs "show reporter" on the device through a
	 * ShowReporter handler and waits for it, then replaces the controller's reporter with the
	 * clone. If anything in the try block throws, the method returns whatever req held then, null
	 * when the failure came before enqueueing.
	 */
	Request updateReporterModel(Device device, String repName, boolean status)
	{
		Request req = null;

		ReportersController cdm = (ReportersController) device.getModel(
	      reportersControllerClass == null ?
	      (reportersControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController")) :
	      reportersControllerClass);

		try
		{
  		  // Working on a deep clone leaves the controller's reporter untouched until the request
  		  // has completed.
  		  Reporter reporter = (Reporter) Cloner.deepClone(cdm.getReporter(repName));
  		  if(status)
			   reporter.setStatus(ReporterStatus.active);
		  else
 			   reporter.setStatus(ReporterStatus.suspend);

		  req  = device._dc.enqRequest(new CliRequest(cdm,
						"show reporter", 
					 RequestPriority.CONSTRUCTION)
						.setHandler(new ShowReporter(cdm, reporter)));
			// Blocks until the show request finishes, so the model update below follows the
			// device's reply.
			req.waitForCompletion();
		  cdm.removeReporter(reporter._name);
  		  cdm.addReporter(reporter);
 		  // Keeps the backup entry's status equal to the current one; generateDelivery passes this
 		  // backup entry to the reporter's config generators.
 		  cdm._backup._reporters.get(reporter._name).setStatus(reporter.getStatus());
	    }catch(Exception e){}
  		return req;
	}

	/**
	 * Appends to subCfg first a "no reporter" command for each backup reporter missing from
	 * _reporters, then the configuration each current reporter generates against its backup
	 * counterpart, so deletions come before creations and changes. VRID_PEERING reporters use
	 * generateOnlyReporterCreateCfg instead of generateReporterCfg.
	 */
	protected void generateDelivery(ConfigValues subCfg, Reporters _reporters, Reporters _backupReporters)
	{
		Reporter bckObjs[] = _backupReporters.toArray();
		int size = bckObjs.length;
		for(int i=0;i<size;i++)
		{
			String repName = bckObjs[i]._name;
			if(_reporters.get(repName) == null)
			{
				ExtendedCmdValues cmd = new ExtendedCmdValues("reporter", new ConfirmHandler());
				cmd.addValue("repName", repName);
				cmd.setNoCmd(true);
				subCfg.addCmdValues(cmd);
			}
		}
		Reporter rObjs[] = _reporters.toArray();
		size = rObjs.length;
		
		for(int i=0;i<size;i++)
		{
 			String repName = rObjs[i]._name;
			Reporter reporter = _reporters.get(repName);
			ExtendedCmdValues cmd=null;
			if(reporter._type.getType()==ReporterType.VRID_PEERING)
				cmd = reporter.generateOnlyReporterCreateCfg(_backupReporters.get(repName));
			else
				cmd = reporter.generateReporterCfg(_backupReporters.get(repName));
						
			// A null result means the reporter produced no command, and nothing is added.
			if(cmd != null)
			{
				subCfg.addCmdValues(cmd);
			}
		}
	}
	
	
	  /**
	   * A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException as its
	   * cause.
	   */
	  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
	
	
}

/*
 * Reads the device's running configuration once during init and turns each "restrict" command into
 * a flag on a Restrict held by this controller. It later turns the difference between the backup
 * controller's Restrict and the current one into commands for delivery. init waits for
 * VersionController to reach CONSTRUCTED, and _backup must be assigned before generateDelivery
 * runs.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * The main functionality is to parse the restrict commands and put the
 * values into the Restrict class.
 */
public class RestrictController extends ModelController 
						  implements ShowRunResponseHandlerIf, Serializable {
    /**
     * Transient, so it is not serialized; generateDelivery dereferences it.
     */
    public transient RestrictController _backup;
	private transient VersionController _version;
	private Restrict _restrict = new Restrict();
	
	/**
	 * One, matching the single ShowRunRequest that init enqueues.
	 */
	protected int nofInitialRequests()
	{
		return 1;
	}

	public void init() throws Exception
	{
		_version = (VersionController) _device.getModel(VersionController.class);
		_version.waitForState(ModelState.CONSTRUCTED);
		Request rq;
		// This controller is passed as the request's response handler, so the running
		// configuration arrives through accept.
		rq= _device._dc.enqRequest(
					new ShowRunRequest(this, 300, this));
		// wait until the request is processed.
		rq.waitForCompletion(); 
		changeState(ModelState.CONSTRUCTED);
	}

	public void accept(CmdValuesStream cvs) throws Exception
	{
		CmdValues cv = null;
		while ((cv = cvs.read()) != null)
		{
			if (cv.getCmdName().equals("restrict")) 					 
			{		                        
				String _access = cv.getValue("accessType");
				// For console, ftp, snmp, ssh, telnet and user-database, any restrict line clears
				// the flag, no form or not. For secure-xml, web-mgmt and xml, only the no form
				// sets the flag to true, and a plain line leaves it unchanged.
				if (_access.equals("console")) 
					_restrict.setConsole(false);	
				else if (_access.equals("ftp"))
					_restrict.setFtp(false);
				else if (_access.equals("secure-xml"))
				{
					if (cv.isNoCmd())
					{
						_restrict.setSecurexml(true);
					}
				}
				else if (_access.equals("snmp"))
					_restrict.setSnmp(false);
				else if (_access.equals("ssh"))
					_restrict.setSsh(false);
				else if (_access.equals("telnet"))
					_restrict.setTelnet(false);
				else if (_access.equals("user-database"))
					_restrict.setUserDatabase(false);
				else if (_access.equals("web-mgmt"))
				{
					if (cv.isNoCmd())
					{
						_restrict.setWebMgt(true);
					}
				}
				else if (_access.equals("xml"))
				{
					if (cv.isNoCmd())
					{
						_restrict.setXml(true);
					}					
				}
			}
		}		
	}
		
	public Restrict getAccessInfo()
	{
		return _restrict.cloneRestrict();
	}
	
	public void setAccessInfo(Restrict rest)
	{
		_restrict = rest.cloneRestrict();
	}
	
	protected void generateDelivery()
	{
		ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
		
		// A null result means there is nothing to send; otherwise each CmdValues is appended to
		// the delivery in vector order.
		Vector cmds = _backup.getAccessInfo().generateRestrictCmds(
											 _restrict);				
		if (cmds == null) return;
		
		for (int i = 0; i < cmds.size(); i++)
			cfg.addCmdValues((CmdValues)cmds.elementAt(i));
	}
}

/*
 * Model controller that turns the VRID peering reporters of its reportersController into commands
 * on the device's delivery. init must run first because it creates the CLI helper and moves the
 * model to CONSTRUCTED. Both accept methods ignore their input.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.InputStream;
import java.io.Serializable;

public class VRIDPeeringReportersController
extends ModelController
implements CliResponseHandlerIf,ShowRunResponseHandlerIf, Serializable
{
	/**
	 * Transient and never set here, so it and its _backup must be assigned before generateDelivery
	 * runs.
	 */
	public transient ReportersController reportersController;	
	VRIDPeeringReporterCliImpl _repCliImpl;
	
	public void init() throws Exception
	{
		_repCliImpl = new VRIDPeeringReporterCliImpl();		
		changeState(ModelState.CONSTRUCTED);		
	}
	
	// ---------------------- SHOW RUNNING CONFIG Specific --------------------------------------
	public void accept(CmdValuesStream cvs) throws Exception
	{		
		
	}
	
	public void accept(InputStream in) { }

	protected void generateDelivery() {
		// The delivery comes from the device's configuration CLI context; _device is inherited
		// from ModelController.
		ConfigValues subCfg = _device._dc.getConfTCliContext().getDelivery();
		
		_repCliImpl.generateDelivery(subCfg,reportersController._reporters,reportersController._backup._reporters);
	}
		
}

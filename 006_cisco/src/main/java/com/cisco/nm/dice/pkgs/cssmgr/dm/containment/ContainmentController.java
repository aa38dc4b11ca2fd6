package com.cisco.nm.dice.pkgs.cssmgr.dm.containment;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;

import java.io.Serializable;

/**
 * The Class ContainmentController extends a base Model Controller.
 * Containment, Module and Chassis Based information (e.g. Fan, Weight etc.)
 * are part of this DD. It retrieves and stores the following information:
 * SW Version of the Device, System Name, Number of Modules in the Device,
 * Serial Numbers of Modules, No of Active Modules
 * present in the Device. Module has detailed information about a 
 * particular module which includes Type, Status, Serial Number, etc.
 *
 */
public class ContainmentController extends ModelController implements Serializable
{	
	/** The backup ContainmentController. */
	public transient ContainmentController _backup;
	
	/** This is the reference to the Chassis. Chassis represents the device.
	 * Chassis base its information using Module(s). */
	Chassis _chassis;

	/** CLI commands to retrieve the data from the device. */
	public static String SHOW_CHASSIS_VERBOSE = "show chassis verbose";
	public static String SHOW_CHASSIS_SESSION_PROCESSORS = "show chassis session-processors";

	/**
	 * Sets the number of CLI commands required to retrieve needed data.
	 */
	protected int nofInitialRequests()
	{
		// This matches the two CLI requests enqueued in init.
		return 2;
	}

	/** 
	 * Initialize method.
	 * 
	 */
	public void init() throws Exception
	{
		Request showChassisReq=null,
				showModuleReq=null,
				showSessionProcessorReq=null;

		/*
		 * The containment should be constructed after the
		 * version model has been constructed.
		 */
		this._device.getModel(VersionController.class).
			waitForState(ModelState.CONSTRUCTED);

		/*
		 * Create the requests. The session processor handler waits for the
		 * chassis request, since it needs the chassis built by that request.
		 */
		showChassisReq=
			this._device._dc.enqRequest(
				new CliRequest(this, SHOW_CHASSIS_VERBOSE, 5 * 60).
					setHandler(new ShowChassisVerbose(this)));
		// This is enqueued at once, but its handler blocks on showChassisReq, so it reads _chassis
		// only after the chassis and its modules are built.
		showSessionProcessorReq=
				this._device._dc.enqRequest(
						new CliRequest(this, SHOW_CHASSIS_SESSION_PROCESSORS, 5 * 60).
						setHandler(new ShowChassisSessionProcessor(this, showChassisReq)));

		/*
		 * Wait for both requests to complete.
		 */
		showChassisReq.waitForCompletion();
		showSessionProcessorReq.waitForCompletion();
		
		// Both handlers catch their own exceptions, so the model reaches CONSTRUCTED even when
		// parsing failed and _chassis is null or partly filled.
		this.changeState(ModelState.CONSTRUCTED);

	}
	
	/**
	 * Get the chassis data.
	 * 
	 * @return the chassis.
	 */
	public Chassis getChassis(){
		return _chassis;
	}

	/**
	 * Prints the string format of the chassis information.
	 *   
	 * @return the string format of the chassis information.
	 */
	public String toString()
	{
		try
		{
			// _chassis stays null until the verbose output is parsed; the resulting exception is
			// printed and an empty string returned.
			return _chassis.toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
	
}

/*
 * Configures a device for this package. init points the device at a grammar directory, runs the
 * base OS version check, may load an external DAA repository, registers a UI model when UI
 * creation is on, and then registers a fixed list of data models. The class keeps one lazily
 * created instance, reached through getInstance; the private constructor keeps other code from
 * making more.
 */
package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.routing.StaticRoute;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ExtendedServices;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.arp.dm.ArpModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.util.Log;

public class PkgDescr extends com.cisco.nm.dice.PkgDescr
{
	public void init(Device device)
	{
		device.setDefaultGrammarDir("/com/cisco/nm/dice/pkgs/c6kmgr/grammar/");
		com.cisco.nm.dice.pkgs.base.Descr.checkOSVersion();
		
		// Initialize repository.
		try
		{
			// The load runs only when an initial DAA source is set and the engine's repository is
			// a SimpleRepository, so the cast is guarded by the instanceof test. Other repository
			// types are left as they are.
			if ((Env.initDAA != null) && (device._eng._daaRepository instanceof SimpleRepository))
				((SimpleRepository)device._eng._daaRepository).loadExternalRepr(Env.initDAA);
		}
		catch(Exception ex)
		{
			// A failed load is logged and swallowed, so init still goes on to register the UI and
			// data models.
			Log.printStackTrace(ex);
		}
		
		// When UI creation is off, no FrameCreator is registered and only the data models below
		// are set up.
		if (Env.createUI)
		{			
			device.registerUIModel(new FrameCreator(this, device));
		}

		// Register data model
		device.registerModel(new ConnectionModel());
		// Connection and version models are registered before the system, containment and feature
		// models (VLAN, VRF, interfaces, STP, ARP).
		device.registerModel(new AbstractConnectionModel());
		device.registerModel(new AbstractVersionModel());
		device.registerModel(new VersionModel());
		device.registerModel(new SystemModel());
		device.registerModel(new Containment());
		device.registerModel(new VlanModel());
		device.registerModel(new VrfModel());
		device.registerModel(new InterfaceModel());
		device.registerModel(new StpModel());
		device.registerModel(new ArpModel());
		
		// Both the package's own StaticRoute and the shared StaticRouteModel are registered, after
		// the service models.
		device.registerModel(new Services());
		device.registerModel(new ExtendedServices());
		device.registerModel(new StaticRoute());
		device.registerModel(new StaticRouteModel());
	}

	private PkgDescr() 
	{	
	}

	/*
	 * Use getInstance() to return the singleton instance of this PkgDescr.
	 */
	public static PkgDescr getInstance() 
	{
		// The first call builds the instance and every later call returns that same object.
		if (_Instance == null)
		{
			_Instance = new PkgDescr();
		}
		return _Instance;
	}

	/**
	 * Stays null until getInstance is first called.
	 */
	private static PkgDescr _Instance;
}

/*
 * Sets up the device-manager package for one device. A single lazily created descriptor stores the
 * device, a version string and the grammar resource directory. It then registers a fixed sequence
 * of model controllers with the device: a frame creator (only when the environment builds a UI),
 * then connection, version, containment, interface, system, global-config, circuit, bridging and
 * load-balancing controllers. getVersionInfo builds a new VersionInfo on every call.
 * FrameCreator's no-argument constructor reads _device from this singleton, so init must have run
 * on it first.
 */
package com.cisco.nm.dice.pkgs.cssmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.VersionInfo;

/** Package Descriptor for the CSS device manager.
 */ 
public class Descr extends PkgDescr {

    /** Initializes the package for the given device and registers its data models.
    */
    public void init(Device device) {

        // The device is stored first because every registerModel call below goes through _device.
        _device = device;
        _apVersion = "7.4(1)";
        _grammarDir  ="/com/cisco/nm/dice/pkgs/cssmgr/grammar/";

	/* Start to load model and views */
	ModelController dm = null;
        // The frame creator is only built and registered when the environment is set to create a
        // UI, so headless runs register the data models alone.
        if ( Env.createUI ) {
	    // frame creator
	    FrameCreator frameCreator = new FrameCreator (this, device);
	    // The frame creator gets this descriptor and the device explicitly, so it does not rely on
	    // the singleton lookup that the no-argument constructor uses.
	    _device.registerModel(frameCreator);
	}
        // Set the platform type.
        Env.platform = "WebNS";
	// Connection models
        _device.registerModel(new com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel());
        _device.registerModel(new com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel());

	// Version model
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController();
	// One ModelController variable is reused for each controller; each instance is handed to the
	// device right after it is created.
	_device.registerModel(dm);
        // Containment model
        dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController();
        _device.registerModel(dm);
        // Interface configuration model
        dm  = new com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController();
        _device.registerModel(dm);
        /*
	 * System configuration models:
	 * System, Software, Script, Boot config,
	 * Restrict transfer modes, SNMP config, SSL proxy, FTP records, Clock
	 */
        dm  = new com.cisco.nm.dice.pkgs.cssmgr.dm.system.SystemController();
        _device.registerModel(dm);
        dm  = new com.cisco.nm.dice.pkgs.cssmgr.dm.system.SoftwareController();
        _device.registerModel(dm);
        dm  = new com.cisco.nm.dice.pkgs.cssmgr.dm.system.ScriptController();
        _device.registerModel(dm);
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController();
	_device.registerModel(dm);
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.RestrictController();
        _device.registerModel(dm);
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController();
        _device.registerModel(dm);
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.system.SSLProxyListController();
        _device.registerModel(dm);
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.system.FtpRecordController();
        _device.registerModel(dm);
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.system.ClockController();
        _device.registerModel(dm);

	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController();
	_device.registerModel(dm);
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController();
	_device.registerModel(dm);

	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VRIDPeeringReportersController();
	_device.registerModel(dm);

	// ################ Bridging Controller #################
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController();
	_device.registerModel(dm);

	//Keep alive Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController();
	_device.registerModel(dm);

	//Services Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController();
	_device.registerModel(dm);

	//EQL Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController();
	_device.registerModel(dm);
	
	//URQL Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController();
	_device.registerModel(dm);
	
	//Header Field Group Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController();
	_device.registerModel(dm);
	
	//Owner Rules Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController();
	_device.registerModel(dm);
	
	//Source Group Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController();
        _device.registerModel(dm);
	
	//Service Delete Controller
	dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceDeleteController();
	_device.registerModel(dm);
        dm = new com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIPController();
        _device.registerModel(dm);
    }

    /** Returns the VersionInfo of this descriptor.
    */
    protected VersionInfo getVersionInfo() {
        // A fresh VersionInfo is filled in each time, so changes a caller makes to the returned
        // object do not affect later calls.
        VersionInfo vi = new VersionInfo();
        vi._name = "CiscoView Device Manager for CSS11500";
        vi._version = "1.0";
        vi._build_id = "builder_20070320_154249";
        vi._build_number = "n/a";
        vi._copyright = "Copyright (c) 2003-2005 Cisco Systems, Inc.";
        vi._copyright2 = "All rights reserved.";
        return vi;
    }

    /**
     * These public fields stay null until init runs; FrameCreator reads _device through
     * getInstance().
     */
    public Device _device;
    public String _apVersion;
    public String _grammarDir;
    
    /********************** Singleton stuff *******************/
    private Descr() {
    }
    /**
     * The first call creates the instance and later calls return the same one; the private
     * constructor keeps other code from making a second descriptor.
     */
    public static Descr getInstance() {
        if ( _Instance==null) {
            _Instance = new Descr();
        }
        return _Instance;
    }
    private static Descr _Instance;

   static public byte END=0;
   static public boolean debugVersion = false;
   static public String debugVersion_DESCR = "debug Version data model";
}

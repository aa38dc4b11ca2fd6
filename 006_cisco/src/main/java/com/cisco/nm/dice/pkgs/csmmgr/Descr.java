/*
 * Acts as the package descriptor: a lazily created single instance whose init binds a device,
 * checks the OS version through the base package, and registers a UI frame creator when a UI is
 * being built, followed by models for connections, containment, the system and each feature.
 * Public static fields, each paired with a _DESCR text and one also with an _ALIAS, hold the slot
 * number and debug switches, and END closes that group. getVersionInfo supplies fixed name,
 * version and build text. _device stays null until init has run.
 */
package com.cisco.nm.dice.pkgs.csmmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.VersionInfo;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.arp.arpTableModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.scripts.ScriptsModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ssl.SSLModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;

public class Descr extends PkgDescr {

    // configurable debugging output
    public static int slotNo = -1; 
    public static String slotNo_DESCR = "slot number";

    /**
     * Unlike the debug flags below, this switch is not final, so its value can be changed at run
     * time.
     */
    public static boolean service = false;
    public static String service_ALIAS = "s";
    public static String service_DESCR = "show services data model";

    /**
     * These debug flags are final and false, so any code they guard stays off unless the source is
     * edited.
     */
    public static final boolean debugVLAN = false;
    public static String debugVLAN_DESCR = "debug VLAN data model";
    public static final boolean debugFarm = false; 
    public static String debugFarm_DESCR = "debug Server Farm data model";
    public static final boolean debugReal = false;
    public static String debugReal_DESCR = "debug Real Server data model";
    public static final boolean debugXml = false;
    public static String debugXml_DESCR = "debug Xml data model";
    public static final boolean debugPool = false;
    public static String debugPool_DESCR = "debug Nat Pool data model";
    public static final boolean debugProbe = false;
    public static String debugProbe_DESCR = "debug Probe data model";
    public static final boolean shModCSMRealsCmdTrace = false;
    public static String shModCSMRealsCmdTrace_DESCR = "trace show module csm reals cmd";
    public static final boolean debugLaunch = false;
    public static String debugLaunch_DESCR = "trace cvdm-sslsm launching";

    public static byte END; // end of configurable debugging output

    public Device _device;

    public void init(Device device, DeviceParam param) {
        // Stored before anything else in init, so _device is already set while the models are
        // being registered.
        _device = device;

        // Fully qualified because the simple name Descr here means this class, not the base
        // package's descriptor.
        com.cisco.nm.dice.pkgs.base.Descr.checkOSVersion();
        // The frame creator is registered only when Env.createUI is set, and always ahead of every
        // data model.
        if (Env.createUI) {
            device.registerModel(new FrameCreator(this, device));
        }

        // Each call creates new instances of every model, so separate devices never share model
        // objects.
        device.registerModel(new ConnectionModel());
        device.registerModel(new AbstractConnectionModel());
        device.registerModel(new Containment());
        device.registerModel(new SystemModel());
        device.registerModel(new VlanModel());
        device.registerModel(new VserverModel());
        device.registerModel(new RealServerModel());
        device.registerModel(new ServerFarmModel());
        device.registerModel(new ProbeModel());
        device.registerModel(new NatpoolModel());
        device.registerModel(new XmlModel());
        device.registerModel(new FTModel());
        device.registerModel(new StickyModel());
        device.registerModel(new MapModel());
        device.registerModel(new PolicyModel());
        device.registerModel(new arpTableModel());
        device.registerModel(new SSLModel());
        device.registerModel(new VarModel());
        device.registerModel(new ScriptsModel());
    }

    /**
     * Builds a fresh VersionInfo on each call and fills it with fixed strings, so a caller
     * changing the returned object does not affect later calls.
     */
    protected VersionInfo getVersionInfo() {
        VersionInfo vi = new VersionInfo();
        vi._name         = "CiscoView Device Manager for CSM";
        vi._version      = "1.1";
        vi._build_id     = "builduser_20070322_012157";
        vi._build_number = "n/a";
        vi._copyright    = "Copyright (c) 2003-2005 Cisco Systems, Inc.";
        vi._copyright2   = "All rights reserved.";
        return vi;
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private Descr() {}

    private static Descr _Instance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Descr getInstance() {
        if (_Instance == null)
            _Instance = new Descr();
        return _Instance;
    }
}

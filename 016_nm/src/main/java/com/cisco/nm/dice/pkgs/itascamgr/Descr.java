/*
 * Package descriptor for the device manager: init sets the grammar directory, registers the UI
 * model when Env.createUI is set, and registers data models for contexts, interfaces, server
 * farms, crypto, policy, RBAC and other features on the device. State from an earlier model set is
 * carried over through lookupOldModel, for the accessible context names and for the HTTP
 * personality that the HTTP connection and system models share. A single instance comes from
 * getInstance, static flags switch debugging and the test driver, and getVersionInfo supplies
 * fixed version text.
 */
package com.cisco.nm.dice.pkgs.itascamgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.VersionInfo;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.httpconnection.HttpConnectionModel;
import com.cisco.nm.dice.pkgs.features.actionlist.cli.ActionlistModel;
import com.cisco.nm.dice.pkgs.features.actionlist.cli.ActionlisthttpModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlistModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlisthttpModel;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.cli.GlobalServicePolicyModel;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AbstractGlobalSPModel;
import com.cisco.nm.dice.pkgs.features.ha.cli.HighAvailabilityModel;
import com.cisco.nm.dice.pkgs.features.ha.dm.AbstractHighAvailabilityModel;
import com.cisco.nm.dice.pkgs.features.interfaces.cli.PortmanaginterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AbstractPortManagModel;
import com.cisco.nm.dice.pkgs.features.ipdhcp.cli.IpDhcpModel;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.AbstractIpDhcpModel;
import com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel;
import com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.ftpinspect.FtpInspectionMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.httpinspect.HttpInspectionMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.l3_l4.L3_L4MPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance.LoadBalanceMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.mgmt.MgmtMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.optimization.OptimizationMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.cli.telephonyinspect.TelephonyInspectionMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpcacl.cli.ACLModel;
import com.cisco.nm.dice.pkgs.features.objectgroup.cli.ObjectGroupModel;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.AbstractOGModel;
import com.cisco.nm.dice.pkgs.features.optimize.cli.OptimizeModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.cli.ParameterMapModel;
import com.cisco.nm.dice.pkgs.features.parametermaps.dm.AbstractParameterMapModel;
import com.cisco.nm.dice.pkgs.features.probes.cli.ProbesModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.AbstractProbesModel;
import com.cisco.nm.dice.pkgs.features.rbac.cli.URDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.cli.ResourceClassModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.AbstractResourceClassModel;
import com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.AbstractRealServerModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.SFAbstractModel;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPModel;
import com.cisco.nm.dice.pkgs.features.ssl.cli.CrlModel;
import com.cisco.nm.dice.pkgs.features.ssl.cli.CryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.cli.CsrParameterModel;
import com.cisco.nm.dice.pkgs.features.ssl.cli.ProxyServiceModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.AbstractCrlModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.AbstractCsrParameterModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.AbstractProxyServiceModel;
import com.cisco.nm.dice.pkgs.features.staticvlan.cli.StaticVlanModel;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.AbstractStaticVlanModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.cli.StickyModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.AbstractStickyModel;
import com.cisco.nm.dice.pkgs.features.virtualization.cli.ContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.ItascaHttpPersonality;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ZoneModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.cli.PhysicalInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.AbstractPhysicalInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.cli.DomainModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.AbstractDomainModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.cli.RoleModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.cli.UserModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.AbstractUserModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.AbstractSyslogModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.SyslogModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.version.VersionModelImpl;

public class Descr extends PkgDescr {

    /**
     * fcDebug_ALIAS and fcDebug_DESCR share this flag's name with a suffix, holding a one-letter
     * alias and a description for it.
     */
    public static boolean fcDebug = false;

    public static String fcDebug_ALIAS = "c";

    public static String fcDebug_DESCR = "Debug Flag for FrameCreator";

    // for test driving the engine to isolate issues
    public static boolean testdrive = false;

    public static String testdrive_DESCR = "Debug Flag for FrameCreator";

    public static boolean debugMPCHttpInspectDM = false;

    public static String debugMPCHttpInspectDM_DESCR = "For debugging MPC HTTP Inspection DMs";

    public static boolean debugInterfaceDM = false;

    public static String debugInterfaceDM_DESCR = "For debugging Interfaces/Zones DMs";
    
    /**
     * These four switches default to false and, unlike the flags above, have no _DESCR string
     * beside them.
     */
    public static boolean debugVirtualization = false;
    
    public static boolean debugUsers = false;
    
    public static boolean debugRoles = false;
    
    public static boolean debugDomains = false;

    public static byte END; // unused

    /**
     * Path in the package directory layout that init sets as the device's default grammar
     * directory.
     */
    public static final String GDIR = "/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/";

    /**
     * The grammar directory is set before any model is registered, and both the context model and
     * the HTTP personality are prepared before the models that use them are registered.
     */
    public void init(Device device) {

        device.setDefaultGrammarDir(GDIR);

        // The FrameCreator UI model is registered only when the environment asks for a UI, so a
        // run without one gets the data models alone.
        if (Env.createUI) {
            device.registerUIModel( new FrameCreator(this, device));
        }

        // register DMs here
        
        AbstractContextModel acm = new AbstractContextModel();
        // Fills acm from the earlier model set, if there is one, before acm is registered below.
        initAccessibleContextNames(device, acm);

        // An earlier SystemModel, looked up by class; null when the device has none.
        SystemModel oldSystem = (SystemModel) device.lookupOldModel(SystemModel.class);

        // Reusing the old personality keeps its state; for example, with an old SystemModel
        // present, both models below get oldSystem._httpPersonality, and without one they share a
        // fresh ItascaHttpPersonality.
        ItascaHttpPersonality httpPersonality = (oldSystem != null ? oldSystem._httpPersonality
                : new ItascaHttpPersonality());

        // This model and the SystemModel below receive the same personality instance.
        device.registerModel(new HttpConnectionModel(httpPersonality));
        device.registerModel(new AbstractConnectionModel());
        device.registerModel(new AbstractVersionModel());
        device.registerModel(new VersionModelImpl());
        device.registerModel(new SystemModel(httpPersonality));
        // acm has already been filled by initAccessibleContextNames and is registered here,
        // between SystemModel and ContextModel.
        device.registerModel(acm);
        device.registerModel(new ContextModel());
        
        // ------------ Interfaces ------------
        device.registerModel(new ResourceClassModel());
        // Most features register in pairs, an Abstract-prefixed model and a model from a cli
        // package; the order inside a pair varies from feature to feature.
        device.registerModel(new AbstractResourceClassModel());
        device.registerModel(new AbstractInterfaceModel());
        device.registerModel(new InterfaceModel());
        device.registerModel(new AbstractZoneModel());
        device.registerModel(new ZoneModel());
        device.registerModel(new AbstractPortManagModel());
        device.registerModel(new PortmanaginterfaceModel());
        // ACLModel and SNMPModel, and further down OptimizeModel and StaticRouteModel, are
        // registered without a partner.
        device.registerModel(new ACLModel());
        device.registerModel(new SNMPModel());
        device.registerModel(new HighAvailabilityModel());
        device.registerModel(new AbstractHighAvailabilityModel());

        device.registerModel(new ActionlistModel());
        device.registerModel(new ActionlisthttpModel());
        // The two action list pairs, one of them for HTTP, register both cli models before both
        // Abstract models.
        device.registerModel(new AbstractActionlisthttpModel());
        device.registerModel(new AbstractActionlistModel());
        device.registerModel(new OptimizeModel());

        // -------------- Health Mon ---------------

        device.registerModel(new AbstractProbesModel());
        device.registerModel(new ProbesModel());

        // ---------------serverfarm stuff ---------

        device.registerModel(new AbstractRealServerModel());
        device.registerModel(new RealServerModel());
        device.registerModel(new SFAbstractModel());
        device.registerModel(new ServerFarmModel());
        device.registerModel(new AbstractStickyModel());
        device.registerModel(new StickyModel());


        // ---------- syslog ---------------------------
        device.registerModel(new AbstractSyslogModel());
        device.registerModel(new SyslogModel());
        
        // -----------ip dhcp stuff -----------------
        device.registerModel( new IpDhcpModel());
        device.registerModel( new AbstractIpDhcpModel());
        
        // ----------------static vlan ------------
        device.registerModel( new StaticVlanModel());
        device.registerModel( new AbstractStaticVlanModel());
        
        
        // ----------------crypto ----------------------
        device.registerModel(new ParameterMapModel());
        device.registerModel(new AbstractParameterMapModel());
        // The SSL group registers its four cli models first and then their four Abstract
        // counterparts.
        device.registerModel(new CryptoCertificateModel());
        device.registerModel(new CsrParameterModel());
        device.registerModel(new CrlModel());        
        device.registerModel(new ProxyServiceModel());
        device.registerModel(new AbstractCryptoCertificateModel());
        device.registerModel(new AbstractCsrParameterModel());
        device.registerModel(new AbstractCrlModel());
        device.registerModel(new AbstractProxyServiceModel());
        

        
        //----------license------------------------------
        device.registerModel( new AbstractLicensingModel());
        device.registerModel( new LicensingModel());
        
        //----------MPC ------------------------------------
        
        device.registerModel(new AbstractMPCModel());
        // The MPC group has one Abstract model followed by seven cli models, for HTTP, FTP,
        // telephony, management, load balance, optimization and L3/L4.
        device.registerModel(new HttpInspectionMPCModel());
        device.registerModel(new FtpInspectionMPCModel());
        device.registerModel(new TelephonyInspectionMPCModel());
        device.registerModel(new MgmtMPCModel());
        device.registerModel(new LoadBalanceMPCModel());
        device.registerModel(new OptimizationMPCModel());
        device.registerModel(new L3_L4MPCModel());
        
        //----------- GLOBAL SERVICE POLICY ----------------
        
        device.registerModel( new AbstractGlobalSPModel());
        device.registerModel( new GlobalServicePolicyModel());
        
        //----------- RBAC --------------------------------
        device.registerModel(new AbstractDomainModel());
        device.registerModel(new DomainModel());
        device.registerModel(new AbstractUserModel());
        device.registerModel(new UserModel());
        device.registerModel(new AbstractRoleModel());
        device.registerModel(new RoleModel());
        device.registerModel(new AbstractURDModel());
        device.registerModel(new URDModel());

        //---------physical interfaces---------------------------------------
        device.registerModel( new PhysicalInterfaceModel());
        device.registerModel( new AbstractPhysicalInterfaceModel());
        
        // ---------Routing----
        device.registerModel(new StaticRouteModel());
        
        //-------------Object Group-------------------------------------
        device.registerModel(new ObjectGroupModel());
        device.registerModel( new AbstractOGModel());
        


        // ---------------------- start test driver ------------------
        if (testdrive) {
            // Added last and only when testdrive is set; that model changes the MPC model,
            // delivers the change and then ends the process.
            device.registerModel(new TestDriverModel());
        }

    }

    protected VersionInfo getVersionInfo() {
        VersionInfo vi = new VersionInfo();
        vi._name = "ExampleView Device Manager for Trinity";
        vi._version = "1.0";
        vi._build_id = "builder_20071102_124706";
        vi._build_number = "n/a";
        vi._copyright = "//* Copyright (c) 2005-2007 Example Systems, Inc.";
        vi._copyright2 = "All rights reserved.";
        return vi;
    }

    /**
     * Private, so getInstance is the only way to obtain a Descr.
     */
    private Descr() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Descr getInstance() {
        if (_Instance == null)
            _Instance = new Descr();
        return _Instance;
    }

    private static Descr _Instance;

    
    /**
     * Leaves contextModel untouched when no earlier AbstractContextModel exists; otherwise it
     * takes the old model's full list of context names.
     */
    private void initAccessibleContextNames(Device device, AbstractContextModel contextModel) {
        AbstractContextModel old = (AbstractContextModel) device
                .lookupOldModel(AbstractContextModel.class);
        if (old != null) {
            // Example: if getAllContextsName returns one name while the old field holds three, the
            // test below keeps the three; a list of two or more names is used as returned, and if
            // the old field is null a short list stays.
            contextModel._accessibleContextNames = old.getAllContextsName();
            // A model read in a user context holds Admin alone (ContextModel always adds it), so
            // such a list keeps the stored names too.
            if (contextModel._accessibleContextNames.length < 2 && old._accessibleContextNames != null) {
                contextModel._accessibleContextNames = old._accessibleContextNames;
            }
        }
    }

}

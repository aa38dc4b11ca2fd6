package com.cisco.nm.cvw.devpkgs.Cat6000;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

public final class Descriptor extends DescriptorDD {

    /**
     * Null until the first Descriptor is constructed. Classes that copy it into _descriptor before
     * then get null.
     */
    public static Descriptor _Object;

    public Descriptor() throws Exception {
        // A second construction throws, and _Object keeps the first instance.
        if (_Object != null) {
            throw new Exception("descriptor instantiated twice");

        } else {
            _Object = this;
        }
    }

    public int getEPIminor() {
        return 7;
    }

    public int getEPImajor() {
        return 1;
    }

    public String getCompilerVersion() {
        return "49";
    }

    public String getAlias() {
        return "Cat6000 Package";
    }

    //return the pkg version
    public String getVersion() {
        return "9.1";
    }

    //return the copyright
    public String getCopyright() {
        return " (c) 2006 Cisco Systems Inc.";
    }

    /**
     * Positionally paired with regularBasePkgRefs: index 0 is CLIParser and index 1 is
     * SwitchAddlets in both.
     */
    protected String[] regularBasePkgs() {
        return new String[] { "CLIParser", "SwitchAddlets" };
    }

    protected DescriptorDD[] regularBasePkgRefs() {
        // Reads each base package's _Object at call time, so an entry is null if that package's
        // descriptor has not been constructed yet.
        return new DescriptorDD[] { com.cisco.nm.cvw.devpkgs.CLIParser.Descriptor._Object,
                com.cisco.nm.cvw.devpkgs.SwitchAddlets.Descriptor._Object };
    }

    protected String[] embeddedBasePkgs() {
        // Paired by position with the five references returned by embeddedBasePkgRefs, in the same
        // order.
        return new String[] { "EmBlade", "base", "Routershare", "Allshare",
                "cvcat" };
    }

    protected DescriptorDD[] embeddedBasePkgRefs() {
        // Like the regular references, these are read when the method is called and reflect
        // whichever embedded descriptors exist at that moment.
        return new DescriptorDD[] { com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor._Object,
                com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.base.Descriptor._Object,
                com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object,
                com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Allshare.Descriptor._Object,
                com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.cvcat.Descriptor._Object };
    }

    protected String[][] devMappings() {
        // Each entry pairs an OID with a fully qualified device class name; for example,
        // .1.3.6.1.4.1.9.5.38 maps to Device_C6006. The class names are plain strings, so the
        // compiler does not check that they exist.
        return new String[][] {
                new String[] { ".1.3.6.1.4.1.9.5.39",
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6009" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.1.256",
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_MSMDT" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.1.258",
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_MSFCDT" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.1.301",
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_MSFC2DT" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.38",
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6006" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.45",
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6506" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.44", 
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6509" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.50", 
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6513" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.47", 
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_V_C6509" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.61", 
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_V_C6509_A" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.53", 
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_O7603" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.54", 
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_O7606" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.56",
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6503" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.64", // C6504-E
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6504E" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.63", // C7604
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C7604" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.60", // C7613
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_O7613" },//$NON-NLS-1$
                new String[] { ".1.3.6.1.4.1.9.5.55", 
                        "com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C7609" }//$NON-NLS-1$     
        };
    }

    public String[] mibs() {
        // A new array is built on each call, so a caller that changes the returned array does not
        // affect later calls.
        String[] managedMibs = new String[] { "BRIDGE_MIB",
                "P_BRIDGE_MIB",
                "Q_BRIDGE_MIB",
                "CISCO_VLAN_MEMBERSHIP_MIB",
                "CISCO_PRIVATE_VLAN_MIB",
                "CISCO_STP_EXTENSIONS_MIB",
                "CISCO_CDP_MIB",
                "CISCO_C8500_QOS_MIB",
                "CISCO_RHINO_MIB",
                "CISCO_PROCESS_MIB",
                "CISCO_ATM_DUAL_PHY_MIB",
                "CISCO_CAT6K_CROSSBAR_MIB",
                "CISCO_ENTITY_FRU_CONTROL_MIB",
                "CISCO_ENTITY_SENSOR_MIB",
                "CISCO_COPS_CLIENT_MIB",
                "SMON_MIB",


                "CISCO_SWITCH_ENGINE_MIB",
                "IEEE8023_LAG_MIB",
                "CISCO_LAG_MIB",
                "CISCO_POLICY_GROUP_MIB",
                "CISCO_NAC_TC_MIB",
                "CISCO_NAC_NAD_MIB",
                "IEEE8021_PAE_MIB",
                "CISCO_PAE_MIB",

                            "CISCO_L2_TUNNEL_CONFIG_MIB",
                "CISCO_PAGP_MIB",
                "CISCO_PRODUCTS_MIB",

                            
            };
        return managedMibs;
    }
}

/*
 * Lists the device types with display names and offers static helpers. Family and role checks
 * compare by identity. Another helper maps the generic TRINITY blade and context types to a
 * specific ACE type by OS name. Two parsers turn a version string or a module name into a type.
 * Each helper that returns a type falls back to UNKNOWN when nothing matches, and each boolean
 * check gives false for any constant it does not list.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * The device types, each with a display name, and helpers to classify and map them.
 */
public enum DeviceType implements Serializable {
    UNKNOWN("unknown"),
    
    CAT6K("Cat6k"),
    
    // blade of Cat chassis
    TRINITY_BLADE("Trinity"),
    TRINITY_VIRTUAL_CONTEXT("Virtual Context"),
    
    ACE1_BLADE("ACE1"),
    ACE1_VIRTUAL_CONTEXT("ACE1 Virtual Context"),
    ACE2_BLADE("ACE2"),
    ACE2_VIRTUAL_CONTEXT("ACE2 Virtual Context"),
    ACE4710_BLADE("ACE4710"),
    ACE4710_VIRTUAL_CONTEXT("ACE4710 Virtual Context"),
    CSS("CSS"), CSM("CSM"), GSS("GSS"),

    /**
     * These base types share display names with the matching blade constants, so getName cannot
     * tell ACE1 from ACE1_BLADE.
     */
    ACE1("ACE1"),
    ACE2("ACE2"),
    ACE4710("ACE4710");
    
	String name;
	
	DeviceType() {}
	
	DeviceType(String name) {
		this.name = name;		
	}

	public String getName() {
		return name;
	}

	/**
	 * Each constant is one shared instance, so this changes the name everywhere in the JVM.
	 */
	public void setName(String name) {
		this.name = name;
	}
    
	public static boolean isACE4710Family(DeviceType deviceType) {
		return(deviceType == ACE4710 || deviceType == ACE4710_BLADE || deviceType == ACE4710_VIRTUAL_CONTEXT);
	}

    /**
     * True for the TRINITY, ACE1, ACE2 and ACE4710 base, blade and virtual context types; CAT6K,
     * CSS, CSM, GSS and UNKNOWN give false.
     */
    public static boolean isACEFamily(DeviceType deviceType) {
    	return(deviceType == ACE1 || deviceType == ACE1_BLADE || deviceType == ACE1_VIRTUAL_CONTEXT
    		|| deviceType == TRINITY_BLADE || deviceType == TRINITY_VIRTUAL_CONTEXT
    		|| deviceType == ACE2 || deviceType == ACE2_BLADE || deviceType == ACE2_VIRTUAL_CONTEXT
    		|| deviceType == ACE4710 || deviceType == ACE4710_BLADE || deviceType == ACE4710_VIRTUAL_CONTEXT);
    }
    
    public static boolean isACEBlade(DeviceType deviceType) {
    	return (deviceType == TRINITY_BLADE || deviceType == ACE1_BLADE || deviceType == ACE2_BLADE
    			|| deviceType == ACE4710_BLADE);
    }
    
    public static boolean isACEVC(DeviceType deviceType) {
    	return (deviceType == TRINITY_VIRTUAL_CONTEXT || deviceType == ACE1_VIRTUAL_CONTEXT
    			|| deviceType == ACE2_VIRTUAL_CONTEXT
    			|| deviceType == ACE4710_VIRTUAL_CONTEXT);
    }
    
    /**
     * Maps a TRINITY blade or virtual context type to the matching ACE type for the given OS type.
     * Returns UNKNOWN for any other combination.
     */
     public static DeviceType fixDeviceType(DeviceType deviceType, String OsType) {
        // OsType is compared, ignoring case, with the constant's name rather than its display
        // name, and it must not be null. For example, (TRINITY_BLADE, "ace2") gives ACE2_BLADE.
        if(OsType.equalsIgnoreCase(ACE1.toString())) {
            if (deviceType == TRINITY_BLADE)
                return ACE1_BLADE; 
            else if (deviceType == TRINITY_VIRTUAL_CONTEXT)
                return ACE1_VIRTUAL_CONTEXT;
        } else if(OsType.equalsIgnoreCase(ACE2.toString())) {
            if (deviceType == TRINITY_BLADE)
                return ACE2_BLADE;
            else if (deviceType == TRINITY_VIRTUAL_CONTEXT)
                return ACE2_VIRTUAL_CONTEXT;
        } else if(OsType.equalsIgnoreCase(ACE4710.toString())) {
            if (deviceType == TRINITY_BLADE)
                return ACE4710_BLADE;
            else if (deviceType == TRINITY_VIRTUAL_CONTEXT)
                return ACE4710_VIRTUAL_CONTEXT;
        }
        // Also reached when the type is already specific, so (ACE1_BLADE, "ACE1") gives UNKNOWN,
        // not ACE1_BLADE.
        return DeviceType.UNKNOWN;
    }

    // Derives the OS type from a version string; the checks are tried in order.
    public static DeviceType getOSType(String version) {
        if (version == null)
            return DeviceType.UNKNOWN;
        
        // Matching is case-sensitive and stops at the first hit, so a string holding both "A1" and
        // "AE" yields ACE1.
        if (version.indexOf("A1") != -1) {
            return DeviceType.ACE1;

        } else if (version.indexOf("AB") != -1) {                     
            return DeviceType.ACE4710;

        } else if (version.indexOf("scimitar") != -1) {
            return DeviceType.ACE4710;

        } else if (version.indexOf("AE") != -1) {
            return DeviceType.ACE2;      
        } else if (version.indexOf("A2") != -1) {
            return DeviceType.ACE2; 

        } else if (version.indexOf("A") != -1) {
            // Any remaining string with a capital A ends up here, so this broad check must stay
            // after the narrower ones; for example, "xA9" gives ACE2.
            return DeviceType.ACE2; 
        }

        // Reached only by strings with no capital A and no "scimitar".
        return DeviceType.UNKNOWN;
    }
    
    public static DeviceType moduleNameToDeviceType(String moduleName) {
        if (moduleName == null)
            return UNKNOWN;
            
        // The three full names match ignoring case, but the "ACE" prefix test is case-sensitive,
        // so "ace-x" falls through.
        if(moduleName.equalsIgnoreCase("ACE10-6500-K9") ||
           moduleName.equalsIgnoreCase("ACE20-MOD-K9") ||
           moduleName.equalsIgnoreCase("WS-SVC-NTS10-1-K9") ||
           moduleName.startsWith("ACE"))
            return DeviceType.TRINITY_BLADE;
       
        // Both pieces must appear somewhere in the name, with case counting; for example,
        // "WS-X-SLB-1" gives CSM.
        if(moduleName.indexOf("WS-") != -1 && moduleName.indexOf("-SLB-") != -1)
            return DeviceType.CSM;
            
        return UNKNOWN;
    }
}

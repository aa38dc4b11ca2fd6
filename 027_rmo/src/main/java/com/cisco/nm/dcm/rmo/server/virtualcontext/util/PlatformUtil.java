/*
 * Holds a fixed set of platform names, filled once when the class loads. It uses the set to decide
 * whether a configuration from a source platform fits a target platform, and to test which
 * platform a DataSet's DevicePlatform attribute names.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCException;

import java.util.HashSet;
import java.util.Set;

public class PlatformUtil {
    static HashSet<String> platformSet = new HashSet<String>();

    static {
        platformSet.add("ACE1");
        platformSet.add("ACE2");
        platformSet.add("ACE4710");
    }

    /**
     * Returns the shared set itself, so a caller that modifies it changes what every method here
     * treats as valid.
     */
    public static Set<String> getPlatformSet() {
        return platformSet;
    }

    public static void checkVCCompatible(String targetPlatform, String sourcePlatform)
                throws VCException.PlatformIncompatibleException {
        if (targetPlatform == null || !platformSet.contains(targetPlatform)) {
            throw new VCException.PlatformIncompatibleException
                ("Invalid target platform: " + targetPlatform);
        }

        if (sourcePlatform == null || !platformSet.contains(sourcePlatform)) {
            throw new VCException.PlatformIncompatibleException
                ("Invalid source platform: " + sourcePlatform);
        }

        // An ACE1 source fits any known target; any other source fits only the same platform. So
        // source ACE2 to target ACE1 fails, while source ACE1 to target ACE2 passes.
        if ("ACE1".equals(sourcePlatform) ||
            sourcePlatform.equals(targetPlatform)) {
            return;
        }


        throw new VCException.PlatformIncompatibleException
            ("Source platform " + sourcePlatform +
                " is not compatible with target " + targetPlatform);
    }

    public static boolean isValidPlatform(String platform) {
        return platformSet.contains(platform);
    }

    /**
     * Throws instead of returning false when the attribute is missing or unknown. This means
     * isACE1, isACE2 and isACE4710 all require a DevicePlatform value from the set.
     */
    private static boolean check(String platform, DataSet ds) {
        Object attr = ds.get("DevicePlatform");
        if (attr == null) {
            throw new RuntimeException("Attribute <DevicePlatform> is not retrieved.");
        }

        if (!platformSet.contains(attr)) {
            throw new RuntimeException("Attribute <DevicePlatform> value is unknown.");
        }

        return platform.equals(attr);
    }

    public static boolean isACE1(DataSet ds) {
        return check("ACE1", ds);
    }

    public static boolean isACE2(DataSet ds) {
        return check("ACE2", ds);
    }

    public static boolean isACE4710(DataSet ds) {
        return check("ACE4710", ds);
    }

    /**
     * Of the three calls, only the first one (target ACE1, source ACE2) throws and prints a
     * message.
     */
    public static void main(String[] args) {
        try {
            checkVCCompatible("ACE1", "ACE2");
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        try {
            checkVCCompatible("ACE2", "ACE1");
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        try {
            checkVCCompatible("ACE1", "ACE1");
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }
}

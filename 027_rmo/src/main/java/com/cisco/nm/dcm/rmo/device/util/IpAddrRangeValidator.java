/*
 * Validates an IP address or wildcard range at construction: each '*' becomes '0' and the result
 * must pass Validator.isIPAddress, else an Exception quoting the original text is thrown.
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.util.model.Validator;
import com.cisco.nm.dcm.cs.platform.util.Utils;

public final class IpAddrRangeValidator {

    public IpAddrRangeValidator(String ipAddr) 
    throws Exception {
        String s = Utils.replace(ipAddr, "*", "0");
        if (!Validator.isIPAddress(s)) {
            throw new Exception("Invalid IP address/range: " + ipAddr);
        }
    }

    public static void main(String[] args) {
        try {
            new IpAddrRangeValidator(args[0]);
            System.out.println("Valid IP address/range");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}

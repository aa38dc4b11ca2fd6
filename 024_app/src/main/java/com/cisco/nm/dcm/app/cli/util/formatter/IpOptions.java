/*
 * Holds constants for IP option handling: option type codes, classification byte values,
 * option-set names, permit/deny keywords, and a table that pairs each option type with a length, a
 * bitmask code and a display name. Each mask code in the table is a distinct single bit, so a set
 * of options can be packed into one int by OR-ing masks and tested with AND. IPOPT_SRCRT_MASKCODE
 * is one such packed set.
 */
package com.cisco.nm.dcm.app.cli.util.formatter;

public final class IpOptions {
	/**
	 * Sentinel meaning no option; every type code in ipOptions is at least 1, so this value never
	 * matches a row.
	 */
	public static final int IPOPT_NO_OPTION = -1;
    /**
     * IPOPT_EOL is declared here but has no row in ipOptions.
     */
    public static final int IPOPT_EOL = 0; 
    public static final int IPOPT_NOP = 1; 
    public static final int IPOPT_RR = 7; 
    public static final int IPOPT_ZSU = 10; 
    public static final int IPOPT_MTUP = 11; 
    public static final int IPOPT_MTUR = 12; 
    public static final int IPOPT_ENCODE = 15; 
    public static final int IPOPT_TS = 68; 
    public static final int IPOPT_TR = 82; 
    public static final int IPOPT_SECURITY = 130;
    public static final int IPOPT_LSRR = 131;
    public static final int IPOPT_E_SEC = 133;
    public static final int IPOPT_CIPSO = 134;
    public static final int IPOPT_SATID = 136; 
    public static final int IPOPT_SSRR = 137; 
    public static final int IPOPT_VISA = 142; 
    public static final int IPOPT_IMITD = 144; 
    public static final int IPOPT_EIP = 145; 
    public static final int IPOPT_ADDEXT = 147; 
    public static final int IPOPT_RTALERT = 148; 
    public static final int IPOPT_FINN = 205; // Experimental Flow Control

    /**
     * Classification byte values, kept apart from the option table; no IPOption refers to them.
     */
    public static final int IPSO_CLASS_RES4 = 0x01; 
    public static final int IPSO_CLASS_TOPS = 0x3d; 
    public static final int IPSO_CLASS_SECR = 0x5a; 
    public static final int IPSO_CLASS_CONF = 0x96; 
    public static final int IPSO_CLASS_RES3 = 0x66; 
    public static final int IPSO_CLASS_RES2 = 0xcc; 
    public static final int IPSO_CLASS_UNCL = 0xab; 
    public static final int IPSO_CLASS_RES1 = 0xf1; 

    /**
     * Names for groups of options, separate from the single-option names held in each row's
     * strContent.
     */
    public static final String IPOPT_SET_ALL = "all"; 
    public static final String IPOPT_SET_SRCRT = "source-route"; 

    /**
     * Union of the loose-source-route mask (0x0200) and the strict-source-route mask (0x2000):
     * 0x0200 | 0x2000 = 0x2200.
     */
    public static final int IPOPT_SRCRT_MASKCODE = 0x2200; 

    /**
     * Twenty rows in ascending type order, with mask codes doubling from 0x0001 to 0x80000 in the
     * same order, so all masks OR-ed together give 0xFFFFF. The no-operation, security, stream-id
     * and route-alert rows use the five-argument constructor with fixed set to true.
     */
    public static IPOption [] ipOptions = {   
            new IPOption(IPOPT_NOP, 1, 0x0001, new String("no-operation"), true),           
            new IPOption(IPOPT_RR, 7, 0x0002, new String("record-route") ),
            new IPOption(IPOPT_ZSU, 3, 0x0004, new String("experimental-measurement") ),
            new IPOption(IPOPT_MTUP, 3, 0x0008, new String("mtu-probe") ),
            new IPOption(IPOPT_MTUR, 3, 0x0010, new String("mtu-reply") ),
            new IPOption(IPOPT_ENCODE, 3, 0x0020, new String("encode") ),
            new IPOption(IPOPT_TS, 8, 0x0040, new String("time-stamp") ),
            new IPOption(IPOPT_TR, 3, 0x0080, new String("tracerouter") ),
            new IPOption(IPOPT_SECURITY, 11, 0x0100, new String("security"), true ),            
            new IPOption(IPOPT_LSRR, 7, 0x0200, new String("loose-source-route") ),
            new IPOption(IPOPT_E_SEC, 3, 0x0400, new String("extended-security") ),
            new IPOption(IPOPT_CIPSO, 3, 0x0800, new String("commercial-security") ),
            new IPOption(IPOPT_SATID, 4, 0x1000, new String("stream-id"), true ),
            new IPOption(IPOPT_SSRR, 7, 0x2000, new String("strict-source-route") ),
            new IPOption(IPOPT_VISA, 3, 0x4000, new String("experimental-access-control") ),
            new IPOption(IPOPT_IMITD, 3, 0x8000, new String("imi-traffic-descriptor") ),
            new IPOption(IPOPT_EIP, 3, 0x10000, new String("extended-ip") ),
            new IPOption(IPOPT_ADDEXT, 3, 0x20000, new String("address-extension") ),
            new IPOption(IPOPT_RTALERT, 4, 0x40000, new String("route-alert"), true ),
            new IPOption(IPOPT_FINN, 3, 0x80000, new String("experimental-flow-control") ),
        };

    /**
     * Plain record with public fields; each element of ipOptions is one instance.
     */
    public static class IPOption {
        public int type; // option type
        public int length; // option length
        public int maskCode; // mask code for this option
        public  String strContent; // verbose explanation
        /**
         * Set only through the five-argument constructor; the four-argument constructor always
         * leaves it false.
         */
        public boolean fixed;

        public IPOption(int type_p, int length_p, int maskCode_p, String strContent_p) {
            type = type_p;
            length = length_p;
            maskCode = maskCode_p;
            strContent = strContent_p;
            fixed = false;
        }

        public IPOption(int type_p, int length_p, int maskCode_p, String strContent_p, boolean fixed) {
            type = type_p;
            length = length_p;
            maskCode = maskCode_p;
            strContent = strContent_p;
            this.fixed = fixed;
        }
    }

    /**
     * Keywords for the action applied to matched options.
     */
    public static final String ALLOW_IPOPT = "permit";
    public static final String DENY_IPOPT = "deny";
    
}

package com.cisco.nm.lib.snmp.lib;

/** 
 * This class is the base class for all parameters relevant to a given Snmp version flavor
*/
public class SnmpParam 
{
    public final static Class _Class = 
        (com.cisco.nm.lib.snmp.lib.SnmpParam.class);
    /**
     * Holds the version code as given. Nothing here checks its range, and the no-argument
     * constructor leaves it at 0.
     */
    private int         _version;

    public SnmpParam () {}

    public SnmpParam (int iSnmpVersion) {
        _version = iSnmpVersion;
    }
    /**
     * Retrieves the Snmp version set in this set of snmp security credentials.
     * @return int The snmp version.
     * **/
    public int getVersion () { return (_version); }
    
    /**
     * Sets the Snmp version in this set of snmp security credentials.
     * @param iSnmpVersion The snmp version.
     * **/
    public void setVersion (int iSnmpVersion) { _version = iSnmpVersion; }
}

package com.cisco.nm.lib.snmp.lib;

import java.io.InputStream;

/**
 * Clients can provide their own implementation 
 * for converting names (strings) to OIDs.
 */
public interface MibNameToOidIf
{

    /**
     * Convert a MIB identifier (in string name format) to its
     * OID value format.
     * @param mibname MIB Identifier in string form
     *        such as "sysDescr.0" or ".1.3.6.1.2.1.1.1.0"
     * @return A string representing its OID value, for now, 
     *        represented in dotted notation of the form
     *        ".1.3.6.1.2.1.1.1.0". Note the leading "." in the
     *        returned OID value string. It should return null
     *        if no such mibname exists.
     * @throws SnmpException
     */
    public String nameToOid(String mibname) throws SnmpException;

    /**
     * Get a MIB name of an OID.  The MIB name
     * consists of the last nonnumeric sub-identifier of the OID
     * plus any following numeric sub-identifiers, separated by
     * periods.  For example, ifInOctets.100.
     * @param oidstr OID of a mib name, as OIDValue string
     * @return a string representing its name or null if none exists.
     */
    public String oidToName(String oidstr);

    /**
     * Method used to get the equivalent string symbol of a MIB object identifier's
     * enumerated integer value.  It is used to convert (SnmpInteger32) values
     * defined by Enumerated TEXTUAL-CONVENTIONs.
     *
     * @param oidstr  object identifier
     * @param value   enumerated integer value returned from agent
     * @return String object, or null if the OID is not defined to be an
     *                   enumerated value (or there is no enumerated value
     *                   received for this OID)
     * @see com.cisco.nm.lib.snmp.lib.SnmpInteger32#toString()
     */
    public String enumToStr(String oidstr, SnmpInteger32 value)
        throws SnmpException, Exception;

    /**
     * Method used to load MIB into MibNameToOid
     */
    public void loadMibStream(InputStream is) throws Exception;

    /**
     * Method used to load MIB file into MibNameToOid
     */
    public void loadMibFile(String mibdir, String fileName) throws Exception;
}

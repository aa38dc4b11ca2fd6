package com.cisco.nm.xms.xdi.interfaces;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

/**  Interface for SNMP walk iterator.
 *
 */
public interface SnmpWalkStopperIf {

    /** 
     * Get the OID of the current walk step.
     * @return OID of the current walk step.
     */
    SnmpOid oid() throws ShadobException;

    /** 
     * Get OID index as array of integers (for non-ASCII indexes)
     * @return oid index
     */
    int[] intIndex() throws ShadobException;

    /** 
     * Get string index
     */
    String stringIndex() throws ShadobException;

    /** 
     * Get index as array of ASCII letters. This method could be used when 
     * each character has index on a separate node (.ASCII index)
     */
    char[] asciiIndex() throws ShadobException;

    /** 
     * Get value at the current step.
     * @return Value object (could be null)
     */
    Object value() throws ShadobException;

    /** 
     * Get the varbind value of type OID
     */
    SnmpOid oidVal() throws ShadobException;
    
    /** 
     * Get varbind value as int
     */
    int intVal() throws ShadobException;

    /** 
     * Get varbind value as long
     */
    long longVal() throws ShadobException;

    /** 
     * Get varbind value of String type
     */
    String stringVal() throws ShadobException;

    /** 
     * Get varbind value of String Octet type
     */
    byte[] octetVal() throws ShadobException;

    /** 
     * Get varbind value of time ticks (SMI call uptime) type.
     * The value us displayed as relative uptime in the
     * following format xxxxd hh:mm:ss.mm. This is more readable
     * and consistent with the CLI output. Do not use this 
     * method if you simply intend to display the time ticks. This
     * method inherently introduces an error in the value of time
     * ticks
     */
    String timeTicksRelative() throws ShadobException;
    
    /** 
     * Get a timestamp value that represents "time since event". IOS devices 
     * report time in time ticks. Representing that in readable form is 
     * a challenge. The time reported is the time that the event occurred
     * compared to the  system up time. Note that, this approach is slightly
     * error prone since the values fetched before has to be substracted
     * from the system uptime to get the actual bootup time.
     */
    String timeStampSinceEventInStr() throws ShadobException;
    
    /**
     * Like timeStampSinceEventInStr, this returns text meant for display. Read the raw number
     * through intVal or longVal when it is needed for arithmetic or comparison.
     */
    String timeStampSinceBootInStr() throws ShadobException;
}

/*
 * Contract for building an SNMP4J Target from request parameters and obtaining an SNMP4JCarrier
 * either from parameters or from a ready Target.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;

import org.snmp4j.Target;

public interface SNMP4JAccess
{

    public Target buildTargetFromParams(SNMPRequestParameters snmpParams)
            throws SNMPRequestException;

    SNMP4JCarrier getCarrier(SNMPRequestParameters snmpParams) throws SNMPRequestException;
    
    SNMP4JCarrier getCarrier(Target target) throws SNMPRequestException;

}

package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPRequestException;

/**
 * Receives the outcome of an asynchronous SNMP request: its results, or the failure.
 *
 * @param <A> the type of the results
 */
public interface SNMPRequestCallback<A> {

    public void snmp4JRequestComplete(A results);

    public void snmp4JRequestException(SNMPRequestException exception);
}

package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.expression.function.FunctionCanceledRegistration;

import java.io.IOException;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableUtils;

/**
 * Abstraction of an SNMPv1/v2/v3 provider, defining a set of operations required for sending SNMP
 * requests.
 */
public interface SNMP4JCarrier
{
    /**
     * Get TableUtils instance implementing TableUtils of this carrier's SNMP protocol family, that 
     * use the given Target or/and PDUFactory.
     * <br/> <br/>
     * @param target The target
     * @param pduFactory The pduFactory
     * @return TableUtils implementation of the carrier
     */
    public TableUtils getTableUtils(Target target, PDUFactory pduFactory);

    
    /**
     * Get TableUtils instance implementing TableUtils of this carrier's SNMP protocol family, that 
     * use the given PDUFactory.
     * <br/> <br/>
     * @param pduFactory The pduFactory
     * @return TableUtils implementation of the carrier
     */
    public TableUtils getTableUtils(PDUFactory pduFactory);
    
    /**
     * Performs a synchronous request to a SNMP V1, V2 or V3 agent.
     * <p>
     * @param target - the set of configured parameters common to both V1/V2/V3 requests (such as transport info)
     * @param pdu - and SNMP4J PDU container
     * @return a ResponseEvent containing any results or error info relevant to
     *         the request
     */
    public ResponseEvent sendPDU(Target target, PDU pdu) throws IOException;
         
    /**
     * Submits an asynchronous SNMP request. The responseCallback receives the result(s) upon 
     * completion of the request.
     * <p>
     * @param responseCallback is called back once processing is complete.
     * @param target the set of configured parameters common to both V1/V2/V3 requests (such as transport info)
     * @param pdu contains all parameters relevant to the SNMP request type.
     * @param asynRegistration the registration of callback for async request 
     */
    public void sendAsync(PDUCompletionListener<ResponseEvent> responseCallback, Target target,PDU pdu,FunctionCanceledRegistration asynRegistration);

    /**
     * Perform cleanup of open resources like sessions
     */
    public void cleanup();
    
    
}

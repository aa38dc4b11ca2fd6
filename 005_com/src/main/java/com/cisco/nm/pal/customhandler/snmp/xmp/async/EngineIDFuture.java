/*
 * Resolves an agent's SNMPv3 engine ID asynchronously. start answers from the session manager's
 * cache when discovery is not forced. Otherwise it builds a discovery target and PDU and sends
 * them through sessionManager.sendPDU with this object as the completion listener. onDone then
 * runs when the send completes, checks the event for an error, and reads the engine ID back from
 * the cache instead of from the response PDU. The result or failure goes to the AbstractFuture
 * base through reportCompletion or reportException.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.async;

import com.cisco.nm.pal.customhandler.snmp.xmp.CompletionListener;
import com.cisco.nm.pal.customhandler.snmp.xmp.impl.SNMPSessionManagerImpl;
import com.cisco.nm.pal.customhandler.snmp.xmp.util.AbstractFuture;

import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Address;

public class EngineIDFuture extends AbstractFuture<byte[]> implements
        CompletionListener<ResponseEvent>
{
    private SNMPSessionManagerImpl sessionManager;
    private Address agentAddress;
    private long timeout;
    private int retries;
    private boolean forceDiscovery;

    public EngineIDFuture (
            SNMPSessionManagerImpl sessionManager,
            Address agentAddress,
            long timeout,
            int retries,
            boolean forceDiscovery,
            CompletionListener<byte[]> listener)
    {
        super (listener);

        this.sessionManager = sessionManager;
        this.agentAddress = agentAddress;
        this.timeout = timeout;
        this.retries = retries;
        this.forceDiscovery = forceDiscovery;
    }

    public Address getAgentAddress()
    {
        return agentAddress;
    }

    public long getTimeout()
    {
        return timeout;
    }

    public int getRetries()
    {
        return retries;
    }
    
    public boolean isForceDiscovery()
    {
        return forceDiscovery;
    }

    public void start()
    {
        // Without forced discovery, a cached ID completes the future at once and sends nothing.
        if (!forceDiscovery)
        {
            // Try cache first
            byte[] engineID = sessionManager.getSNMPv3EngineID (agentAddress);
            if (engineID != null)
            {
                reportCompletion (engineID);
                return;
            }
        }

        try
        {
            // Forced discovery first drops the cached engine ID and time, so the cache read in
            // onDone cannot return the old value.
            if (forceDiscovery)
                sessionManager.removeSNMPv3Engine (agentAddress);

            Target target = 
                sessionManager.createV3DiscoveryTarget (agentAddress, timeout, retries);

            PDU pdu = sessionManager.createV3DiscoveryPDU (target);

            // A null user object is passed, and this object is the listener, so onDone receives
            // the inner Future that is also passed to setRequest.
            setRequest (sessionManager.sendPDU (pdu, target, null, this));
        }
        catch (Throwable t)
        {
            // A failure while building the discovery target or PDU, or while sending, becomes the
            // result of this future.
            reportException (t);
        }
    }

    public void onDone (Future<ResponseEvent> future)
    {
        try
        {
            // A zero wait is enough because the listener is called with a completed Future. A
            // cancelled inner request throws CancellationException, which the catch below reports.
            ResponseEvent responseEvent = future.get (0, TimeUnit.MILLISECONDS);
    
            if (responseEvent != null)
            {
                // Check for payload processing exception
                Exception e = responseEvent.getError();
                // An error recorded on the event, such as a failure during send, is reported as
                // is, without a cache lookup.
                if (e != null)
                {
                    reportException (e);
                    return;
                }
            }
    
            // Determine engine ID
            if ((responseEvent != null) && (responseEvent.getResponse() != null))
            {
                // Try cache again
                byte[] engineID = sessionManager.getSNMPv3EngineID (agentAddress);
                // A response only shows that the agent answered; if the cache still holds no ID,
                // control falls through to the failure below.
                if (engineID != null)
                {
                    reportCompletion (engineID);
                    return;
                }
            }
    
            // Reached when there is no event, when the response is null (a timeout), or when the
            // cache stayed empty after the response.
            IOException e = new IOException ("Cannot discover SNMPv3 engine ID " + agentAddress);
            reportException (e);
        }
        catch (Throwable t)
        {
            reportException (t);
        }
    }
}

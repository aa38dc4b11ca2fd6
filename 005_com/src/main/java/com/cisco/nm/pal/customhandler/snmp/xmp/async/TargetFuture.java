/*
 * Builds an SNMPv3 target asynchronously in two steps. start asks the session manager for the
 * agent's engine ID without forcing discovery, with this object as the listener. onDone takes the
 * ID from the finished Future and calls finishCreateSNMPv3Target with it and the stored
 * credentials, timeout and retries. The target, or any failure along the way, goes to the
 * AbstractFuture base.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.async;

import com.cisco.nm.pal.customhandler.snmp.xmp.CompletionListener;
import com.cisco.nm.pal.customhandler.snmp.xmp.SNMPv3UserCredentials;
import com.cisco.nm.pal.customhandler.snmp.xmp.impl.SNMPSessionManagerImpl;
import com.cisco.nm.pal.customhandler.snmp.xmp.util.AbstractFuture;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.snmp4j.Target;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OctetString;

public class TargetFuture extends AbstractFuture<Target> implements
        CompletionListener<byte[]>
{
    private SNMPSessionManagerImpl sessionManager;
    private Address agentAddress;
    private SNMPv3UserCredentials credentials;
    private long timeout;
    private int retries;

    public TargetFuture (
            SNMPSessionManagerImpl sessionManager,
            Address agentAddress,
            SNMPv3UserCredentials credentials,
            long timeout,
            int retries,
            CompletionListener<Target> listener)
    {
        super (listener);

        this.sessionManager = sessionManager;
        this.agentAddress = agentAddress;
        this.credentials = credentials;
        this.timeout = timeout;
        this.retries = retries;
    }

    public Address getAgentAddress()
    {
        return agentAddress;
    }

    public SNMPv3UserCredentials getCredentials()
    {
        return credentials;
    }

    public long getTimeout()
    {
        return timeout;
    }
    
    public int getRetries()
    {
        return retries;
    }

    public void start()
    {
        // Look up the engine ID asynchronously; the target is built in onDone
        try
        {
            // false lets a cached engine ID be used without network traffic; the inner Future is
            // passed to setRequest.
            setRequest (
                sessionManager.getSNMPv3EngineID (agentAddress, timeout, retries, false, this));
        }
        catch (Throwable t)
        {
            reportException (t);
        }
    }

    public void onDone (Future<byte[]> future)
    {
        try
        {
            // A failed engine-ID lookup surfaces here as ExecutionException or
            // CancellationException, which the catch reports as the failure of this future.
            byte[] tempEngineID = future.get (0, TimeUnit.MILLISECONDS);
            // A null byte array becomes a null OctetString rather than an empty one.
            OctetString engineID = (tempEngineID != null) ? new OctetString (tempEngineID) : null;

            // The target is built only after the engine ID is known, with the same timeout and
            // retries that were used for discovery.
            Target target =  sessionManager.finishCreateSNMPv3Target (engineID, agentAddress,
                    credentials, timeout, retries);

            reportCompletion (target);
        }
        catch (Throwable t)
        {
            reportException (t);
        }
    }
}

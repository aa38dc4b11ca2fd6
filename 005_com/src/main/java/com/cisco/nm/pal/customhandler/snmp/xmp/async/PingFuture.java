/*
 * Checks whether an SNMP agent answers, as an asynchronous Boolean result. start sends a sysUpTime
 * request through sessionManager.sendPDU with this object as listener. onDone turns the finished
 * ResponseEvent into true or false, or into an exception when the event carries an error.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.async;

import com.cisco.nm.pal.customhandler.snmp.xmp.CompletionListener;
import com.cisco.nm.pal.customhandler.snmp.xmp.impl.SNMPSessionManagerImpl;
import com.cisco.nm.pal.customhandler.snmp.xmp.util.AbstractFuture;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;

public class PingFuture extends AbstractFuture<Boolean> implements
        CompletionListener<ResponseEvent>
{
    private SNMPSessionManagerImpl sessionManager;
    private Target target;

    public PingFuture (
            SNMPSessionManagerImpl sessionManager,
            Target target,
            CompletionListener<Boolean> listener)
    {
        super (listener);

        this.sessionManager = sessionManager;
        this.target = target;
    }

    public Target getTarget()
    {
        return target;
    }

    public void start()
    {
        // This call sits before the try block, so an exception while building the PDU leaves start
        // directly instead of going to reportException.
        PDU pdu = sessionManager.createGetSysUpTimeRequest (target);

        try
        {
            setRequest (sessionManager.sendPDU (pdu, target, null, this));
        }
        catch (Throwable t)
        {
            reportException (t);
        }
    }

    public void onDone (Future<ResponseEvent> future)
    {
        try
        {
            ResponseEvent responseEvent = future.get (0, TimeUnit.MILLISECONDS);
            if (responseEvent != null)
            {
                // Check for payload processing exception
                Exception e = responseEvent.getError();
                if (e != null)
                {
                    // An error on the event, for example from a failed send, is reported as an
                    // exception and not as false.
                    reportException (e);
                    return;
                }
            }
    
            // Check for reachability
            PDU response = (responseEvent != null) ? responseEvent.getResponse() : null;
            // true only for a RESPONSE PDU with errorStatus noError. A timeout (null response) or
            // any nonzero error status yields false, not an exception.
            boolean reachable = ((response != null) && (response.getType() == PDU.RESPONSE) && 
                                 (response.getErrorStatus() == PDU.noError));
    
            reportCompletion (reachable);
        }
        catch (Throwable t)
        {
            reportException (t);
        }
    }
}

package com.cisco.nm.pal.snmp.snmp4j;

import java.util.concurrent.Future;

/**
 * Callback interface for SNMPRequest Asynchronous notification
 */
public interface PDUCompletionListener<T>
{
    /**
     * Called once the future has reached DONE; a listener may then call get without blocking.
     */
    public void onDone(Future<T> future);

}

package com.cisco.nm.pal.customhandler.snmp.xmp;

import java.util.concurrent.Future;

/**
 * Listens for completion of an asynchronous request
 * <p>
 * Implement this interface to be notified when an asynchronous request completes.
 *
 */
public interface CompletionListener<T>
{
    /**
     * Invoked when an asynchronous request is complete.
     * <p>
     * The supplied <code>Future</code> is complete at this point, so a <code>get()</code> call
     * returns its result or throws its exception.
     * 
     * @param future <code>Future</code> representing the result of the asynchronous request
     */
    void onDone(Future<T> future);
}

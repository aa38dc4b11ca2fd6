/*
 * Gives empty bodies for both the success and the failure callback, so a subclass can override
 * only the one it cares about.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;

public class AsyncOperationCallbackAdapter<E extends Throwable>
        implements AsyncOperationCallback<E> {

    @Override
    public void asyncOperationSucceeded(int threadPriority) {
    }

    @Override
    public void asyncOperationFailed(int threadPriority, E e) {
    }

}

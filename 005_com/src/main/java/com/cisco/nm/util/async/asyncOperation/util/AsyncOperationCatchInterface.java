/*
 * Declares one hook that receives an operation context together with an exception caught while
 * working on it.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

public interface AsyncOperationCatchInterface<C extends AsyncOperationContext<E>,
                                              E extends Throwable> {

    void tryCatchExceptionCaught(C context, E exception);
}

/*
 * Synchronous boolean test on a context, answered as the return value.
 */
package com.cisco.nm.util.async.asyncOperation.util;

public interface AsyncOperationIfThenTest<C> {
    
    boolean asyncIfThenTest(C context);

}

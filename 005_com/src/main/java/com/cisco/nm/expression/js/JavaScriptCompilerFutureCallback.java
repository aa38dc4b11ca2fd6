/*
 * Notified when a JavaScriptCompilerFuture completes, so the suspended script can resume.
 */
package com.cisco.nm.expression.js;

public interface JavaScriptCompilerFutureCallback
{
    void futureCallback(JavaScriptCompilerFuture future);
}

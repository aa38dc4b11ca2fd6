/*
 * Error raised by the HTTP service for unsupported or unset send methods.
 */
package com.cisco.nm.lib.httpsvc;

public class HttpSvcException extends Exception {
    HttpSvcException() { }
    public HttpSvcException(String msg) { super(msg); }
    /**
     * Keeps only the text of t; the original exception is not attached as the cause.
     */
    public HttpSvcException(Throwable t) { super(t.toString()); }
}

package com.cisco.nm.lib.httpsvc;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Filters a stream passed between the remote system and the client,
 * reading from the input stream and writing the result to the output stream.
 */
public interface StreamFilter
{
    /**
     * Declares Exception, so any failure in reading, filtering or writing reaches the caller.
     */
    public void filter(InputStream in, OutputStream out) throws Exception;
}

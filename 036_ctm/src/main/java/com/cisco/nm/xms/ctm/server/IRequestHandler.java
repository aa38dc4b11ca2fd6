/*
 * Lets a handler process a channel; TCPChannel.executeTask passes itself to execute.
 */
package com.cisco.nm.xms.ctm.server;

public interface IRequestHandler {
    public void execute (TCPChannel channel);
}

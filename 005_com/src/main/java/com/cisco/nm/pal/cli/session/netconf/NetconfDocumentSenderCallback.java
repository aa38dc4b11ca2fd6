/*
 * Receives the outcome of NetconfDocumentSender.sendDocumentAsync: a success notice, or the
 * CliException that stopped the send.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;

/**
 * @see NetconfDocumentSender
 * 
 */
public interface NetconfDocumentSenderCallback {
    public void sendDocumentAsyncSuccess();
    public void sendDocumentAsyncFailure(CliException exception);
}

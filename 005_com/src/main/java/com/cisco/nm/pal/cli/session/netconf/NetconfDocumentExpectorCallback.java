/*
 * Receives the outcome of NetconfDocumentExpector.expectDocumentAsync: the parsed reply document
 * on success, or the CliException that explains the failure.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;

import org.w3c.dom.Document;

/**
 * @see NetconfDocumentExpector
 * 
 */
public interface NetconfDocumentExpectorCallback {
    public void expectDocumentAsyncSuccess(Document resultDocument);
    public void expectDocumentAsyncFailure(CliException exception);
}

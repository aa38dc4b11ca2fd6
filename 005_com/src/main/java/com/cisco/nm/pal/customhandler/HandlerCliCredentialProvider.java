/*
 * Adapts a HandlerInventory to the CliCredentialProvider interface that the CLI runner uses. Each
 * lookup goes straight to the inventory given at construction, with the subject and credential
 * names unchanged. Any HandlerException is rethrown as a CliException with the
 * ERROR_INVENTORY_LOOKUP code, the subject, the original message and the original exception as its
 * cause.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.util.types.Value;

/**
 * CliCredentialProvider for use with CLI runner, implements CliCredentialProvider
 * interface accesses HandlerInventory.
 */
public class HandlerCliCredentialProvider 
implements CliCredentialProvider {

    /**
     * Constructor.
     * @param handlerInventory
     */
    public HandlerCliCredentialProvider(HandlerInventory handlerInventory){
        this.handlerInventory = handlerInventory;

    }
    /**
     * Set once by the constructor and used by both lookups; null is not rejected here, so a null
     * inventory only shows up when a lookup is made.
     */
    private HandlerInventory handlerInventory;

    /* (non-Javadoc)
     * @see com.cisco.nm.pal.cli.runner.CliCredentialProvider#getCredentialValue(java.lang.String, java.lang.String)
     */
    public Value getCredentialValue(String subject, String credentialName) 
    throws CliException {
        
        try {
            return handlerInventory.getCredentialValue(subject, credentialName);
        } catch (HandlerException he) {
            throw new CliException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP,
                    subject,
                    he.getMessage(),
                    he);
        }
    }

    /**
     * Same exception translation as the single-value lookup, applied to a batch of credential
     * names for one subject.
     */
    public CredentialValues getCredentials(String subject, String[] credentialNames)
    throws CliException {
        
        try {
            return handlerInventory.getCredentials(subject, credentialNames);
        } catch (HandlerException he) {
            throw new CliException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP,
                    subject,
                    he.getMessage(),
                    he);
        }
    }
}

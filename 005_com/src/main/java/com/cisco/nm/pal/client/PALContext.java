package com.cisco.nm.pal.client;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialStore;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.transaction.TransactionStore;

/**
 * Provides access to shared services and resources. This is used by callers of
 * the {@link PAL} to tailor the operation of the PAL.
 */
public class PALContext {

    /**
     * Each context starts with its own default providers; the setters replace them, and null is
     * accepted and stored as given.
     */
    private CredentialProvider credentialProvider = new CredentialStore();
    private TransactionControl transactionProvider = new TransactionStore();
    private DebugController debugController = new DebugController();
    /**
     * There is no setter, so callers change capabilities through getCapabilities().
     */
    private PALCapabilities capabilities = new PALCapabilities();


    /**
     * Set a credential provider.
     */
    public void setCredentialProvider(CredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    /**
     * Set a transaction provider
     */
    public void setTransactionProvider(TransactionControl transactionProvider) {
        this.transactionProvider = transactionProvider;
    }

    /**
     * Set a debug controller.
     */
    public void setDebugController(DebugController debugController) {
        this.debugController = debugController;
    }

    /**
     * @return the credential provider in this context
     */
    public CredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /**
     * @return the transaction provider in this context
     */
    public TransactionControl getTransactionProvider() {
        return transactionProvider;
    }

    /**
     * @return the debug controller in this context
     */
    public DebugController getDebugController() {
        return debugController;
    }

    public PALCapabilities getCapabilities() {
        return capabilities;
    }
}

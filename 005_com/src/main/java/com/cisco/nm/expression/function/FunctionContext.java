package com.cisco.nm.expression.function;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.location.ItemLocationController;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.pal.client.PALException;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.inventory.InventoryProviderFactory;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsProvider;
import com.cisco.nm.run.CancelController;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.runner.FunctionRunnerFactoryInstance;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.util.XmlUtilities;

import java.util.List;
import java.util.Properties;

import org.apache.xpath.XPathContext;

/**
 * Context of the currently executing function. Functions can partition any resources etc off this context.
 */
public class FunctionContext {
    private FunctionContextInternal internal;
    private volatile FunctionStack stack;

    /**
     * One instance is shared by all contexts; it hands out per-thread helpers.
     */
    private static ThreadLocalContext threadLocalContext = new ThreadLocalContext();

    public FunctionContext() {
        internal = new FunctionContextInternal();
    }

    /**
     * Create child
     */
    public FunctionContext(FunctionContext other, int threadingId) {
        // The child shares all run state (cancel, debug, cache, recorders) with its parent; only
        // the stack is new, chained to the parent's stack.
        internal = other.internal;
        stack = new FunctionStack(this, other.getStack(), threadingId);
    }

    /**
     * Mark whether the run has been exited.
     * @param exited
     */
    public void setExited(boolean exited) {
        internal.setExited(exited);
    }

    /**
     * @return true if exit has been requested
     */
    public boolean getExited() {
        return internal.getExited();
    }

    /**
     * @param runId
     */
    public void setRunId(int runId) { 
        internal.setRunId(runId);
    }

    /**
     * @return the runId
     */
    public int getRunId() {
        return internal.getRunId();
    }

    /**
     * @param priority set priority for this context.
     */
    public void setPriority(int priority) {
        internal.setPriority(priority);
    }

    /**
     * @return this context priority
     */
    public int getPriority() {
        return internal.getPriority();
    }    

    /**
     * @param priorityband the priority band for this context to run
     */
    public void setPriorityBand(int priorityband) {
        internal.setPriorityBand(priorityband);
    }
    
    /**
     * @return the context priority band
     */
    public int getPriorityBand() {
        return internal.getPriorityBand();
    }
    
    /**
     * Controller for cancel on this object.
     * 
     * @return The cancel controller
     */
    public CancelController getCancelController() {
        return internal.getCancelController();
    }

    /**
     * @return controller for the debug object
     */
    public DebugController getDebugController() {
        return internal.getDebugController();
    }

    /**
     * @param debugController
     */
    public void setDebugController(DebugController debugController) {
        internal.setDebugController(debugController);
    }

    public Capabilities getCapabilities() {
        return internal.getCapabilities();
    }


    /**
     * Internal - system only use.
     * @param functionRunnerFactoryInstance
     */
    public void setFunctionRunnerFactoryInstance(FunctionRunnerFactoryInstance functionRunnerFactoryInstance) {
        internal.setFunctionRunnerFactoryInstance(functionRunnerFactoryInstance);
    }

    /**
     * Internal - system use.
     * @return the function runner factory instance
     */
    public FunctionRunnerFactoryInstance getFunctionRunnerFactoryInstance() {
        return internal.getFunctionRunnerFactoryInstance();
    }

    /**
     * @return the package repository
     */
    public PackageRepository getPackageRepository() {
        return internal.getPackageRepository();
    }

    
    
    public CredentialProvider getCredentialProvider() {
    	return internal.getCredentialProvider();
    }

    public void setCredentialProvider(CredentialProvider credentials) {
    	internal.setCredentialProvider(credentials);
    }

    
    
    
    
    /**
     * Get an internal function runner for this context.  
     */
    public FunctionContextFunctionRunner getInternalFunctionRunner() {
        return new FunctionContextFunctionRunner(this);
    }
    

    public ItemLocationController getItemLocationController() {
        return internal.getItemLocationController();
    }
    
    
    /**
     * @return the transaction control
     */
    public TransactionControl getTransactionControl() { 
        return internal.getTransactionControl();
    }

    public void setTransactionControl(TransactionControl transactionControl) {
        internal.setTransactionControl(transactionControl);
    }

    /**
     * Set the currently executing function for the progress of this.
     * @param progress currently executing functions progress.
     */
    public void setProgress(FunctionProgress progress) {
        internal.setProgress(progress);
    }

    /**
     * Get the executing functions progress.
     */
    public FunctionProgress getProgress() {
        return internal.getProgress();
    }

    /**
     * Set wrapping function class for function (or null)
     */
    public void setExternalFunction(FunctionExternalFunction externalFunction) { 
        internal.setExternalFunction(externalFunction);
    }
    
    /**
     * Get wrapping function class for function (or null)
     */
    public FunctionExternalFunction getExternalFunction() {
        return internal.getExternalFunction();
    }

    /**
     * Get a piece of custom contents.
     * 
     * @param contentsId the contents which would be stored by a function.
     * @return the custom contents or null.
     */
    public Object getCustomContents(String contentsId) {
        return internal.getCustomContents(contentsId);
    }

    /**
     * Set a piece of custom contents.
     * 
     * @param contentsId the contents to set - for a particular functions use.
     * @param contents the object to set - may be null
     */
    public void setCustomContents(String contentsId, Object contents) {
        internal.setCustomContents(contentsId, contents);
    }

    public FunctionObservationRecorder getObservationRecorder() {
        return internal.getObservationRecorder();
    }

    public void addFunctionReport(FunctionReport functionReport) {
        internal.addFunctionReport(functionReport);
    }
    
    /**
     * List of function reports recorded as function was run.  Do not change this list it is the direct list.
     */
    public List<FunctionReport> getFunctionReports() {
        return internal.getFunctionReports();
    }

    public FunctionCache getFunctionCache() {
        return internal.getFunctionCache();
    }

    public void setFunctionCache(FunctionCache functionCache) {
        internal.setFunctionCache(functionCache);
    }

    /**
     * Stack of functions, created on first use.
     */
    public FunctionStack getStack() {
        // Double-checked lazy creation. The field is volatile, so other threads only see the stack
        // once it is fully built.
        if (stack == null) {
            synchronized (this) {
                if (stack == null) {
                    stack = new FunctionStack(this);
                }
            }
        }
        return stack;
    }

    public FunctionCannedResponses getCannedResponses() {
        return internal.getCannedResponses();
    }
    
    public CannedDataProvider getCannedDataProvider() {
        return internal.getCannedDataProvider();
    }
    
    public void setCannedDataProvider(CannedDataProvider cannedDataProvider) {
        internal.setCannedDataProvider(cannedDataProvider);
    }

    public XftRecorder getXftRecorder() {
        return internal.getXftRecorder();
    }

    public void setXftRecorder(XftRecorder xftRecorder) {
        internal.setXftRecorder(xftRecorder);
    }
    
    
    
    public static FunctionThreadUtils getFunctionThreadUtils() {
        return threadLocalContext.getContext();
    }
    
    public XPathContext getXPathContext() {
        return XmlUtilities.getXPathContext();
    }
    
    public String getDebugString() {
        return "Run ID " + getRunId();
    }

    
    /**
     * Whether functions may be run in parallel in this context.
     */
    public boolean canRunFunctionsInParallel() {
        return internal.canRunFunctionsInParallel();
    }

    /**
     * Base threading key if this context belongs against a base transaction.
     */ 
    public String getBaseThreadingKey() {
        return internal.getBaseThreadingKey();
    }

    /**
     * Sets the base threading key.
     */ 
    public void setBaseThreadingKey(String baseThreadingKey) {
        internal.setBaseThreadingKey(baseThreadingKey);
    }

    /**
     * Force the executing transaction to execute functions synchronously  
     */
    public long getSynchronousExecution() {
        return internal.getSynchronousExecution();
    }

    public void setSynchronousExecution(long synchronousExecution) {
        internal.setSynchronousExecution(synchronousExecution);
    }

    /**
     * Gets an inventory provider, throwing InventoryProviderException if none is available
     */
    public InventoryProvider getInventoryProvider() throws InventoryProviderException {
        // Get the regular inventory provider for the function.
        InventoryProvider inventoryProvider = InventoryProviderFactory.getProvider();
        
        // No provider at all is an error and never a null return.
        if (inventoryProvider == null)
            throw new InventoryProviderException(PALException.PALErrorCode.NO_INVENTORY.toString(), "No inventory returned from provider", new Properties());
        
        // Now add the XFT recorder, canned data provider and inventory defaults provider.
        
        // Playback and Recording inventory support
        XftRecorder xftRecorder = getXftRecorder();
        // The wrapping order matters: the recorder wraps the raw provider, canned data wraps that,
        // and defaults always wrap last.
        if (xftRecorder != null) {
            // The recorder is keyed by the stack's threading key so recordings stay separate per
            // thread.
            String threadingKey = getStack().getThreadingKey();
            inventoryProvider = xftRecorder.getXftRecorderInventoryProvider(threadingKey, inventoryProvider);
        }
        
        // Canned data insertion via the primary inventory.
        CannedDataProvider cannedDataProvider = getCannedDataProvider();
        if (cannedDataProvider != null) {
            inventoryProvider = cannedDataProvider.getCannedDataProviderInventoryProvider(inventoryProvider);
        }
        
        // Default properties always wrap the resulting provider.
        inventoryProvider = new InventoryDefaultsProvider(inventoryProvider); 

        return inventoryProvider;
    }

}

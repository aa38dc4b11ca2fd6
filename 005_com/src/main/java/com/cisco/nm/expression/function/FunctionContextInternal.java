/*
 * Holds the per-run state the engine keeps out of a function's view: run id, priority and band,
 * the exited flag, threading key and synchronous-execution value, plus collaborators such as the
 * debug, cancel, item-location, credential, transaction, cache and recording objects. Most
 * collaborators are created on first use by getters that re-check a null field inside a lock on
 * this context, and setters can replace several of them. The debug controller is tied to two
 * others: installing one hands it the cancel controller and registers it as a callback on the
 * item-location controller. Canned responses come from the canned-data provider, which is built
 * around a default data set when none has been set.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialStore;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.CannedDataProviderImpl;
import com.cisco.nm.expression.function.runrecord.CannedDataSet;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.location.ItemLocationController;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.run.CancelController;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.runner.FunctionRunnerFactoryInstance;
import com.cisco.nm.runner.client.FunctionRunnerFactory;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.transaction.TransactionStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
 * Anything that the engine needs in the context, but which can be shielded from
 * the function.
 */
public class FunctionContextInternal {
    private int runId;
    private int priority;
    private int priorityband = 0;

    private boolean exited = false;

    // Progress, used to report more information
    private FunctionProgress progress = NullFunctionProgress.instance;

    /**
     * Starts as the shared null-object instance, so getExternalFunction returns a usable object
     * unless a caller explicitly sets null.
     */
    private FunctionExternalFunction externalFunction = NullFunctionExternalFunction.instance;

    /**
     * The lazy fields start null and are filled by their getters on first call; where a setter
     * exists and is given null, the next get builds a fresh default, except for the debug
     * controller, whose setter dereferences its argument.
     */
    private DebugController lazyDebugController;
    private ItemLocationController lazyItemLocationController;
    private Capabilities lazyCapabilities;
    private FunctionRunnerFactoryInstance functionRunnerFactoryInstance;
    private CredentialProvider lazyCredentials;
    private TransactionControl lazyTransactionControl;
    private FunctionCache lazyFunctionCache;

    private Map<String, Object> lazyCustomContents;

    // Collect observations made during the run.
    private FunctionObservationRecorder lazyObservationRecorder;

    // Collect FunctionReports made during the run.
    private List<FunctionReport> lazyFunctionReports;

    // Check to cancel it
    private CancelController cancelController = new CancelController(this);

    /**
     * Its default matches BASE_THREADING_KEY declared further down; only setBaseThreadingKey
     * changes it.
     */
    private String baseThreadingKey = "0";
    private long synchronousExecution = 0;

    private CannedDataProvider cannedDataProvider = null;

    private XftRecorder xftRecorder = null;

    public FunctionContextInternal() {
    }

    public void setExited(boolean exited) {
        this.exited = exited;
    }

    public boolean getExited() {
        return exited;
    }

    public void setRunId(int runId) {
        this.runId = runId;
    }

    public int getRunId() {
        return runId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriorityBand(int priorityband) {
        this.priorityband = priorityband;
    }

    public int getPriorityBand() {
        return priorityband;
    }

    public CancelController getCancelController() {
        return cancelController;
    }

    /**
     * Double-checked creation: the first call builds a DebugController through setDebugController,
     * so even the default one gets the cancel controller and is registered with the item-location
     * controller. The lock taken again inside getItemLocationController is on the same monitor,
     * and Java monitors are reentrant, so it does not block.
     */
    public DebugController getDebugController() {
        if (lazyDebugController == null) {
            synchronized (this) {
                if (lazyDebugController == null) {
                    setDebugController(new DebugController());
                }
            }
        }

        return lazyDebugController;
    }

    /**
     * Unregisters the previous controller first so only the newest one receives item-location
     * callbacks from this context; the argument must be non-null because its setCancelController
     * is called. Unlike the lazy getters, this method takes no lock.
     */
    public void setDebugController(DebugController debugController) {
        if (lazyDebugController != null)
            getItemLocationController().removeItemLocationCallback(lazyDebugController);

        lazyDebugController = debugController;
        lazyDebugController.setCancelController(cancelController);
        getItemLocationController().addItemLocationCallback(lazyDebugController);
    }

    public Capabilities getCapabilities() {
        if (lazyCapabilities == null) {
            synchronized (this) {
                if (lazyCapabilities == null)
                    lazyCapabilities = new Capabilities();
            }
        }
        return lazyCapabilities;
    }

    public void setFunctionRunnerFactoryInstance(FunctionRunnerFactoryInstance functionRunnerFactoryInstance) {
        this.functionRunnerFactoryInstance = functionRunnerFactoryInstance;
    }

    /**
     * When none was set, or null was set, each call asks FunctionRunnerFactory for the global
     * instance again; that result is not stored here.
     */
    public FunctionRunnerFactoryInstance getFunctionRunnerFactoryInstance() {
        if (functionRunnerFactoryInstance == null)
            return FunctionRunnerFactory.getFunctionFactoryInstance();
        return functionRunnerFactoryInstance;
    }

    public PackageRepository getPackageRepository() {
        // This goes through the getter above, so it uses the global factory instance when none
        // has been set.
        return getFunctionRunnerFactoryInstance().getRepository();
    }

    /**
     * Defaults to a new CredentialStore; setCredentialProvider replaces it, and after a null is
     * set the next call builds a new store.
     */
    public CredentialProvider getCredentialProvider() {
        if (lazyCredentials == null) {
            synchronized (this) {
                if (lazyCredentials == null)
                    lazyCredentials = new CredentialStore();
            }
        }
        return lazyCredentials;
    }

    public void setCredentialProvider(CredentialProvider credentials) {
        lazyCredentials = credentials;
    }

    /**
     * There is no setter, so one controller lasts for the life of this context and holds every
     * debug-controller callback registration made through it.
     */
    public ItemLocationController getItemLocationController() {
        if (lazyItemLocationController == null) {
            synchronized (this) {
                if (lazyItemLocationController == null)
                    lazyItemLocationController = new ItemLocationController();
            }
        }

        return lazyItemLocationController;
    }

    /**
     * Defaults to a new TransactionStore; setTransactionControl overrides it.
     */
    public TransactionControl getTransactionControl() {
        if (lazyTransactionControl == null) {
            synchronized (this) {
                if (lazyTransactionControl == null)
                    lazyTransactionControl = new TransactionStore();
            }
        }

        return lazyTransactionControl;
    }

    public void setTransactionControl(TransactionControl transactionControl) {
        lazyTransactionControl = transactionControl;
    }

    public void setProgress(FunctionProgress progress) {
        this.progress = progress;
    }

    public FunctionProgress getProgress() {
        return progress;
    }

    public void setExternalFunction(FunctionExternalFunction externalFunction) {
        this.externalFunction = externalFunction;
    }

    public FunctionExternalFunction getExternalFunction() {
        return externalFunction;
    }

    /**
     * Returns null both for a missing key and when nothing has been stored yet, because the map
     * only exists after the first setCustomContents call.
     */
    public Object getCustomContents(String key) {
        if (lazyCustomContents == null)
            return null;
        return lazyCustomContents.get(key);
    }

    /**
     * The map is a TreeMap wrapped for synchronized access, so keys are kept sorted, a null key
     * throws NullPointerException, and putting an existing key replaces its value.
     */
    public void setCustomContents(String key, Object value) {
        if (lazyCustomContents == null) {
            synchronized (this) {
                if (lazyCustomContents == null)
                    lazyCustomContents = Collections.synchronizedMap(new TreeMap<String, Object>());
            }
        }
        lazyCustomContents.put(key, value);
    }

    public FunctionObservationRecorder getObservationRecorder() {
        if (lazyObservationRecorder == null) {
            synchronized (this) {
                if (lazyObservationRecorder == null)
                    lazyObservationRecorder = new FunctionObservationRecorder();
            }
        }
        return lazyObservationRecorder;
    }

    /**
     * Goes through getFunctionReports so the list is created on the first report.
     */
    public void addFunctionReport(FunctionReport functionReport) {
        getFunctionReports().add(functionReport);
    }

    /**
     * Returns the shared synchronized list itself, not a copy; code iterating over it must
     * synchronize on the list, as Collections.synchronizedList requires.
     */
    public List<FunctionReport> getFunctionReports() {
        if (lazyFunctionReports == null) {
            synchronized (this) {
                if (lazyFunctionReports == null)
                    lazyFunctionReports = Collections.synchronizedList(new ArrayList<FunctionReport>());
            }
        }
        return lazyFunctionReports;
    }

    /**
     * Defaults to an in-memory FunctionCacheMemory; setFunctionCache overrides it.
     */
    public FunctionCache getFunctionCache() {
        if (lazyFunctionCache == null) {
            synchronized (this) {
                if (lazyFunctionCache == null) {
                    lazyFunctionCache = new FunctionCacheMemory();
                }
            }
        }
        return lazyFunctionCache;
    }

    public void setFunctionCache(FunctionCache functionCache) {
        this.lazyFunctionCache = functionCache;
    }

    /**
     * With no provider yet, it creates a CannedDataSet that falls back to the inventory provider,
     * wraps it in CannedDataProviderImpl and installs that as the provider, so later calls return
     * the same set. With a provider already set, the set is taken from it only if it is a
     * CannedDataProviderImpl. This method takes no lock.
     */
    public FunctionCannedResponses getCannedResponses() {
        CannedDataSet cannedDataSet;
        if (cannedDataProvider == null) {
            cannedDataSet = new CannedDataSet();
            // fall back to the inventory provider
                cannedDataSet.setFallbackToInventoryProvider(true);

            cannedDataProvider = new CannedDataProviderImpl(cannedDataSet);
            setCannedDataProvider(cannedDataProvider);
        } else {
            if (cannedDataProvider instanceof CannedDataProviderImpl) {
                cannedDataSet = ((CannedDataProviderImpl) cannedDataProvider).getCannedDataSet();
            } else {
                // Any other CannedDataProvider installed through setCannedDataProvider exposes no
                // data set here, so the call fails with a RuntimeException.
                throw new RuntimeException("Cannot support getCannedResponses() method -- Run Replayer is of the wrong class");
            }
        }
        return cannedDataSet;
    }

    /**
     * Null until getCannedResponses or setCannedDataProvider supplies one.
     */
    public CannedDataProvider getCannedDataProvider() {
        return cannedDataProvider;
    }

    public void setCannedDataProvider(CannedDataProvider cannedDataProvider) {
        this.cannedDataProvider = cannedDataProvider;
    }

    /**
     * Null unless setXftRecorder has supplied a recorder.
     */
    public XftRecorder getXftRecorder() {
        return xftRecorder;
    }

    public void setXftRecorder(XftRecorder xftRecorder) {
        this.xftRecorder = xftRecorder;
    }

    /**
     * Calling this creates and registers the default debug controller if none exists yet, and
     * answers false while that controller reports debugging.
     */
    public boolean canRunFunctionsInParallel() {
        // Only run in parallel if we're not debugging.
        if (getDebugController().getDebugging())
            return false;
        return true;
    }

    /**
     * Same value as the initial baseThreadingKey of every new context.
     */
    public static final String BASE_THREADING_KEY = "0";

    public String getBaseThreadingKey() {
        return baseThreadingKey;
    }

    public void setBaseThreadingKey(String baseThreadingKey) {
        this.baseThreadingKey = baseThreadingKey;
    }

    public long getSynchronousExecution() {
        return synchronousExecution;
    }

    public void setSynchronousExecution(long synchronousExecution) {
        this.synchronousExecution = synchronousExecution;
    }
}

package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Future Task implementation that can be used to submit asynchronous SNMP operations to a thread pool via any 
 * ExecutorService API calls (i.e. execute(Runnable), submit(Runnable), etc..). By using this Future instead of the 
 * regular FutureTask implementation the client has more control over the processing of the results by enabling more 
 * flexible ways of fetching the results.
 * <br/><br/>
 * The client can choose to use the {@link #get()} and {@link #get(long, TimeUnit)} methods to block as needed 
 * (depending on the call used) until the operation has completed. 
 * <br/>
 * <br/>Alternately, the client can choose to register a callback object when creating this task in order to allow the
 *  capturing of all the request results.
 * <br/>
 * <br/> <h3>Results</h3>
 * <br/> The results are fetched lazily from the underlying operation and cached by the {@link #buildResults()} API.
 * <br/>Sub-classes can customize how the results are built by overriding the {@link #buildResults()} method.
 * <br/><br/>
 * NOTE: SNMP request failures are passed along to the client as the cause of an ExecutionException thrown by 
 * {@link #get()} or {@link #get(long, TimeUnit)}, or via the snmp4JRequestException method of the registered callback.
 */
public class SNMP4JAsyncGetTask<A,V> implements RunnableFuture<V>, SNMPRequestCallback<A> 
{
    /**
     * Set once by the constructor and never reassigned; equals and hashCode depend on it alone.
     */
    private SNMPOperation<A> getOp = null;
    /**
     * Stays null for tasks built without a callback, in which case done() only wakes waiters.
     */
    private SNMPRequestCallback<V> clientCallback;
    /**
     * Written only by the thread that wins the NEW to DONE transition, before done() notifies
     * waiters, so get() sees it after waking.
     */
    private SNMPRequestException opException;
    private volatile boolean running;
    /**
     * State moves from NEW to DONE or to CANCELED exactly once; every transition uses
     * compareAndSet so completion, failure and cancel cannot all take effect.
     */
    private volatile AtomicReference<State> state;
    private enum State {NEW,DONE,CANCELED};
    /**
     * Waiters in get() block on this monitor; both done() and cancel() notify it after the state
     * change.
     */
    private Object monitor = new Object();
    /**
     * Cached result; null means not yet built, so an operation whose results are null is
     * re-fetched on every call.
     */
    protected volatile V results;
        
    
    /**
     * 
     * @return the underlying SNMP operation object for this task. 
     */
    public SNMPOperation<A> getOp() {
        return getOp;
    }
    
    /**
     * Create an async task that in addition to capturing the request result asynchronously is also calling
     * the callback method upon completion of the operation.
     * <br/> <br/>
     * Note: that a task constructed using this method can also be cancelled by the client via the cancel method
     * 
     * @param operation the operation that needs to be run asynchronously. This task is registered as the 
     * operation's callback to invoke when the operation SNMP request is complete. 
     * 
     * @param callback a callback to be invoked when the operation is complete
     * 
     */
    public SNMP4JAsyncGetTask(SNMPOperation<A> operation,SNMPRequestCallback<V> callback) {
        this.getOp = operation;
        this.state = new AtomicReference<State>(State.NEW);
        this.clientCallback = callback;
        // Registering this task as the callback in the constructor means a null operation fails
        // here with a NullPointerException.
        getOp.registerCallback(this);
    }
    
    /**
     * Create an async task that can be used by the client to manually acquire the results via 
     * the {@link #get()} or {@link #get(long, TimeUnit)}
     * <br/> 
     * Note: that a task constructed using this API can still be cancelled by the client via the cancel method
     * 
     * @param operation the operation that needs to be run asynchronously. This task is registered as the 
     * operation's callback to invoke when the operation SNMP request is complete. 
     * 
     */
    public SNMP4JAsyncGetTask(SNMPOperation<A> operation) {
        this.getOp = operation;
        this.state = new AtomicReference<State>(State.NEW);
        getOp.registerCallback(this);
    } 
    
    
    /**
     * @see com.cisco.nm.pal.snmp.snmp4j.SNMPRequestCallback#snmp4JRequestComplete(java.lang.Object)
     */
    @Override
    public void snmp4JRequestComplete(A resultList) {
        // Only the first report wins; a late completion after cancel or after an exception is
        // ignored.
        if (state.compareAndSet(State.NEW,State.DONE)) {
            done();
        }
    }

    /**
     * @see com.cisco.nm.pal.snmp.snmp4j.SNMPRequestCallback#snmp4JRequestException(com.cisco.nm.pal.snmp.SNMPRequestException)
     */
    @Override
    public void snmp4JRequestException(SNMPRequestException exception) {
        // The exception is stored only if this call wins the transition, so a cancelled task never
        // reports an operation failure.
        boolean won;
        synchronized (monitor) {
            won = state.compareAndSet(State.NEW,State.DONE);
            if (won) {
                this.opException = exception;
            }
        }
        if (won) {
            done();
        }
    }
    
    /**
     * Marks this task as cancelled if it is not done yet and in that case calls 
     * {@link SNMPOperation#cancelOp(boolean) } on the {@link #getOp} stored in this task. 
     * 
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancel succeeds only from NEW; a task already done or cancelled returns false and the
        // operation is not touched.
        boolean hasCancelled = state.compareAndSet(State.NEW,State.CANCELED);
        if (hasCancelled) {
            getOp.cancelOp(mayInterruptIfRunning);
            // wake up threads blocked in get()
            synchronized (monitor) {
                monitor.notifyAll();
            }
        }
        return hasCancelled;
    }

    /**
     * Invokes the client callback, if any, and wakes up the threads waiting for the results. 
     */
    protected void done()
    {
        // The notify sits in finally so blocked get() callers wake even if the callback throws an
        // Error that escapes the catch.
        try {
            if (clientCallback != null) {
                try {
                    if (opException == null) {
                        clientCallback.snmp4JRequestComplete(buildResults());
                    }
                    else {
                        clientCallback.snmp4JRequestException(opException);
                    }
                }
                catch (Throwable t) {
                    GetOperationBase.logger.error("SNMP4JAsyncGetTask for operation: [Op ID: " + getOp.getOpId() +  "] " +
                                                 "Failed to callback due to exception: ", t);
                }    
            }
        } finally {
            synchronized (monitor) {
                monitor.notifyAll();
            }
       }
    }
        
    @Override
    public boolean isCancelled() {
        return state.get() == State.CANCELED;
    }

    @Override
    public boolean isDone() {
        return state.get() != State.NEW;
    }
    
        
    /**
     * Blocks until the task is done and returns an object that represents the results of the requested operation. 
     * If the operation failed an ExecutionException is thrown, if the task was cancelled a CancellationException.
     */
    @Override
    public V get() throws InterruptedException, ExecutionException {
        V toReturn = null;
        synchronized (monitor) {
            // Loop guards against spurious wakeups; the state is re-checked under the monitor.
            while (!isDone()) {
                monitor.wait();
            }
        }
        // The exception is checked before cancellation, but the two are exclusive because only one
        // transition out of NEW can succeed.
        if (opException != null) {
            throw new ExecutionException(opException);
        }
        else if (isCancelled()) {
            throw new CancellationException();
        }
        else {
            toReturn = buildResults();
        }
        return toReturn;
    }

    /**
     * If the task is not done within the specified timeout the client
     * will receive a TimeoutException.
     */
    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        V toReturn = null;
        synchronized (monitor) {
            // Waits until completion or until the timeout has fully elapsed.
            long remaining = unit.toNanos(timeout);
            final long deadline = System.nanoTime() + remaining;
            while (!isDone() && remaining > 0) {
                TimeUnit.NANOSECONDS.timedWait(monitor, remaining);
                remaining = deadline - System.nanoTime();
            }
            if (!isDone()) {
                throw new TimeoutException();
            }
        }
        if (opException != null) {
            throw new ExecutionException(opException);
        }
        else if (isCancelled()) {
            throw new CancellationException();
        }
        else {
            toReturn = buildResults();
        }
        return toReturn;
    }
    /**
     * See {@link Runnable#run()} <br/><br/>
     * Internal use only. Starts the asynchronous operation unless it is already running or cancelled.
     */
    @Override
    public void run() {
        // The running flag is not atomic, so two threads calling run at the same moment could both
        // start the operation.
        if (running == true || isCancelled() == true) {
            return;
        }
        running = true;
        getOp.invokeASync();    
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getOp == null) ? 0 : getOp.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {return true;}
        if (obj == null) {return false;}
        if (! (obj instanceof SNMP4JAsyncGetTask<?,?>)) { return false;}
        SNMP4JAsyncGetTask<?,?> other = (SNMP4JAsyncGetTask<?,?>) obj;
        if (getOp == null) {
            if (other.getOp != null) {return false;}
        } 
        else if (!getOp.equals(other.getOp)) {
            return false;
        }
        return true;
    }
    
    /**
     * Internal call used to load the results into a buffer or lazy-fetch them from the underlying operation. 
     * This can be further customized by subclasses.
     */
    @SuppressWarnings("unchecked")
    protected V buildResults() {
        // Reads the volatile field once into a local; concurrent callers may each fetch and
        // overwrite, but the last one written is returned to that caller.
        V toReturn = results;
        if (toReturn == null) {
            toReturn = (V) getOp.getResults();
            results = toReturn;
        }
        return toReturn;
    }
       
}

package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Future Task implementation that can be used to submit asynchronous SNMP operations 
 * to a thread pool via any ExecutorService API calls (i.e. execute(Runnable), submit(Runnable), etc..)
 * <br/><br/>
 * Cancelling this task also calls the operation's cancel call. 
 * <br/><br/> 
 * NOTE: failures reported by get() or get(long, TimeUnit) can be converted into an SNMPRequestException via 
 * {@link #resolveException(Throwable, GetOperationBase)}.
 * 
 *
 * @param <A> the Type of results returned by the SNMP operation
 */
public class SNMP4JGetTask<A> extends FutureTask<A>
{
    private SNMPOperation<A> getOp = null;
    
    public SNMP4JGetTask(SNMPOperation<A> operation) {
        super(operation);
        getOp = operation;
    }
    
    /**
     * Calls the cancel method for the operation object of this task and then cancels this task. 
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The operation is cancelled first, even when the task is already done and super.cancel
        // then returns false.
        getOp.cancelOp(mayInterruptIfRunning);
        return super.cancel(mayInterruptIfRunning);
    }
    
    public SNMPOperation<A> getOp() {
        return getOp;
    }
    
    /**
     * Maps a failure of the given operation to an SNMPRequestException.
     */
    public static SNMPRequestException resolveException(Throwable t,GetOperationBase<?> op)
    {
        SNMPRequestException toReturn = null;
        // Checks run from most specific to least: a direct SNMPRequestException is returned
        // unchanged, cancellation gets its own error code.
        if (t instanceof SNMPRequestException) {
            toReturn = (SNMPRequestException) t;
        }
        else if (t instanceof CancellationException) {
            toReturn = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED,
                    op.getOpParams().getDeviceId(),(op.getLogMsgPrefix() + "Operation Cancelled while talking to device"));
        }
        else {
            Throwable tcause = t.getCause();
            // An SNMPRequestException one level down is returned as is, whatever the wrapper type.
            if (tcause != null && tcause instanceof SNMPRequestException) {
                toReturn = (SNMPRequestException) tcause;
            }
            else if (t instanceof ExecutionException) {
                // Unwraps nested ExecutionExceptions so the reported cause is the first
                // non-ExecutionException, possibly null. The null check after instanceof is
                // redundant because instanceof is false for null.
                while (tcause instanceof ExecutionException && tcause != null) {
                    tcause = tcause.getCause();
                }
                toReturn = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED,
                        op.getOpParams().getDeviceId(), op.getLogMsgPrefix() + "Failed due to exception: ",
                            tcause);
            }
            else {
                toReturn = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED,
                        op.getOpParams().getDeviceId(), op.getLogMsgPrefix() + "Failed due to exception: ",
                            t);
            }
        }
        return toReturn;
    }
}

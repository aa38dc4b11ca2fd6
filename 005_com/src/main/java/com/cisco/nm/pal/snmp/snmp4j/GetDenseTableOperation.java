package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.GetOperation;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestException.SNMPErrorCode;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableListener;
import org.snmp4j.util.TableUtils;

/**
 * The Class GetDenseTableOperation performs table get's asynchronously or synchronously (based on if a callback is registered / not).
 * This does simplified get table where the result set is a single list not a list of list.
 */
public class GetDenseTableOperation extends GetTableOperation {

    /**
     * Instantiates a new snmp4J get operation.
     * 
     * @param accessMethod
     *          the access method
     * @param snmpPrargs
     *          the snmp prargs
     * @param oids
     *          the oids to get
     * @param requestCallback
     *          the registered request callback
     */
    public GetDenseTableOperation(SNMP4JAccess accessMethod, SNMPRequestParameters snmpPrargs, List<String> oids, SNMPRequestCallback<List<TableEvent>> requestCallback) {
        super(accessMethod, snmpPrargs, oids);
        this.operationType = GetOperation.OpType.DENSE_TABLE;
        // In case callback is NULL the app code should invokeSync() at later point in time. otherwise it invokes invokeASync().
        registerCallback(requestCallback);
    }

    /**
     * Instantiates a new get dense table operation. This is called when sync communication is requested. In this case no callback is to registered.
     * 
     * @param accessMethod
     *          the snmp access method
     * @param snmpPrargs
     *          the snmp prargs
     * @param oids
     *          the oids to get
     */
    public GetDenseTableOperation(SNMP4JAccess accessMethod, SNMPRequestParameters snmpPrargs, List<String> oids) {
        this(accessMethod, snmpPrargs, oids, null);
    }

    /**
     * Instantiates a new get dense table operation without an access method.
     * 
     * @param snmpPrargs
     *          the snmp prargs
     * @param oids
     *          the oids
     */
    public GetDenseTableOperation(SNMPRequestParameters snmpPrargs, List<String> oids) {
        this(null, snmpPrargs, oids, null);
    }

    /**
     * Special table Listener.
     */
    class InternalTableListener implements TableListener {
        private SNMPRequestException e;

        @Override
        public boolean next(TableEvent event) {

            // The state moves to IN_PROGRESS on each row; finished() later sets DONE, which
            // isFinished() relies on.
            operationState = SNMPOperation.OpState.IN_PROGRESS; // table is in progress.
            fetchResults.add(event);

            // In case operation is cancelled, tell utils to abort the processing.
            if (isCancelled()) {
                operationState = SNMPOperation.OpState.CANCELLED;
                e = new SNMPRequestException(SNMPErrorCode.ERROR_CANCELLED, getOpParams().getDeviceId(), getLogMsgPrefix() + "Operation Cancelled while talking to device");
                return false;
            }
            return true;
        }

        @Override
        public synchronized void finished(TableEvent event) {
            operationState = SNMPOperation.OpState.DONE; // table is done.

            // First add the event to the list if exists.
            if ((event.getStatus() != 0) || (event.getIndex() != null)) {
                // In case index == null and no error, it does not contain useful result.
                fetchResults.add(event);
            }

            // Error classification looks only at the last collected event; earlier events are
            // treated as rows even if the walk later failed.
            if (fetchResults.size() > 0) {
                TableEvent lastResponse = fetchResults.get(fetchResults.size() - 1);
                if (lastResponse.isError()) {
                    // A report PDU is checked for a USM authentication failure first; if one
                    // exists but is not an auth error, the request is reported as failed.
                    PDU errorPDU = lastResponse.getReportPDU();
                    if (errorPDU != null) {
                        OID usmErrorCode = SNMP4JUtils.isAuthError(errorPDU.getVariableBindings());
                        if(usmErrorCode !=null){
                            e = new SNMPRequestException(SNMPErrorCode.ERROR_V3_USM_AUTHENTICATION, getOpParams().getDeviceId(),
                            getLogMsgPrefix() + " Failed due to v3 USM Authentication error: " + usmErrorCode);
                        } else {
                            e = new SNMPRequestException(SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(), getLogMsgPrefix() + " Failed due to: " + lastResponse.getErrorMessage());
                        }
                    } else if (lastResponse.getStatus() == -1) {
                        // no response received
                        String msg = getLogMsgPrefix() + " Received no response from " + target.getAddress();
                        e = new SNMPRequestException(SNMPErrorCode.ERROR_NO_RESPONSE, getOpParams().getDeviceId(), msg);
                    } else if (lastResponse.getException() == null) {
                        // status other than ERROR_NONE
                        e = new SNMPRequestException(SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(), getLogMsgPrefix() + " Failed due to: " + lastResponse.getErrorMessage());
                    } else {
                        // exception
                        e = new SNMPRequestException(SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(), getLogMsgPrefix() + " Failed due to: " + lastResponse.getException());
                    }
                }
            }

            // With no callback the listener only wakes the thread blocked in invokeSync(), which
            // throws the exception or returns the rows itself; with a callback the result goes out
            // here.
            if (getResultCallback() == null) {
                // Notify all calling threads.
                this.notifyAll();
            } else {
                if (getException() != null) {
                    notifyCallbacks(getException());
                } else {
                    dumpTableResult(fetchResults);
                    notifyCallbacks(null);
                }
            }
        }

        /**
         * Gets the exception in case result did not come successfully.
         * 
         * @return the exception
         */
        public SNMPRequestException getException() {
            return e;
        }

        /**
         * Gets the rows retrieved.
         * 
         * @return the rows
         */
        public List<TableEvent> getRows() {
            return fetchResults;
        }

        /**
         * Check if finished.
         * 
         * @return true, if finished
         */
        public boolean isFinished() {
            return isDone();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cisco.nm.pal.snmp.snmp4j.GetTableOperation#invokeSync()
     */
    @Override
    public List<TableEvent> invokeSync() throws SNMPRequestException {

        if (logger.isDebugEnabled()) {
            logger.debug(getLogMsgPrefix() + " invoked (sync).");
        }
        try {
            init(); // do basic initialization.
            operationState = SNMPOperation.OpState.INIT;

            // Get a PDUFactory for GetBulk
            PDUFactory pf = getPDUFactory(snmpProps, PDU.GETBULK);
            SNMP4JCarrier carrier = snmp4JRequest.getCarrier(snmpProps);
            TableUtils tabUtils = carrier.getTableUtils(getTarget(), pf);
            // Columns per PDU and rows per bulk PDU both come from the request properties, so the
            // GETBULK size depends on them.
            tabUtils.setMaxNumColumnsPerPDU(snmpProps.getOidsPerPdu());
            tabUtils.setMaxNumRowsPerPDU(snmpProps.getRowsPerBulkPdu());

            InternalTableListener myListener = new InternalTableListener();
            // The lock is taken before getTable so finished(), which is synchronized on the
            // listener, cannot call notifyAll() before this thread is waiting; without it the
            // wake-up could be lost.
            synchronized (myListener) {
                try {
                    // reuse the same tabUtils.
                    tabUtils.getTable(getTarget(), columnOids, myListener, this, null, null);
                    // The loop re-checks the done state because wait() can wake spuriously; an
                    // interrupt is remembered and keeps waiting, so the caller blocks until
                    // finished() runs; the flag is restored afterwards.
                    boolean interrupted = false;
                    while (!myListener.isFinished()) {
                        try {
                            myListener.wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        }
                    }
                    if (interrupted) {
                        // Restore the interrupted status
                        Thread.currentThread().interrupt();
                    }
                } catch (IllegalArgumentException iae) {
                    // An IllegalArgumentException from getTable is wrapped as
                    // ERROR_REQUEST_FAILED; the carrier is still cleaned up by the finally block.
                    throw new SNMPRequestException(SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(), getLogMsgPrefix() + " Failed: " + iae.getMessage(), iae);
                } finally {
                    if (carrier != null) {
                        // and cleanup the resources.
                        carrier.cleanup();
                    }
                }
            }

            // The listener's exception is checked only after the wait, so a cancelled or failed
            // walk throws instead of returning partial rows.
            if (myListener.getException() != null) {
                throw myListener.getException();
            }

            dumpTableResult(fetchResults);
            return fetchResults;
        } finally {
            // The completion callback runs on every exit, including when an exception is thrown.
            if (compCallback != null) {
                // do call complete callback
                compCallback.done(this);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cisco.nm.pal.snmp.snmp4j.GetTableOperation#invokeASync()
     */
    @Override
    public void invokeASync() {

        if (logger.isDebugEnabled()) {
            logger.debug(getLogMsgPrefix() + " invoked (aSync).");
        }

        SNMPRequestException ex = null;
        try {
            init(); // do basic initialization.
            operationState = SNMPOperation.OpState.INIT;

            // Get a PDUFactory for GetBulk
            PDUFactory pf = getPDUFactory(snmpProps, PDU.GETBULK);
            SNMP4JCarrier carrier = snmp4JRequest.getCarrier(snmpProps);
            TableUtils tabUtils = carrier.getTableUtils(getTarget(), pf);
            tabUtils.setMaxNumColumnsPerPDU(snmpProps.getOidsPerPdu());
            tabUtils.setMaxNumRowsPerPDU(snmpProps.getRowsPerBulkPdu());

            InternalTableListener myListener = new InternalTableListener();
            // Returns at once; results and errors reach the caller through finished() and
            // notifyCallbacks, not through this method.
            tabUtils.getTable(getTarget(), columnOids, myListener, this, null, null);

        } catch (Exception e) {
            // Any failure while setting up is reported through the callbacks, never thrown; an
            // existing SNMPRequestException is passed on unchanged.
            if (e instanceof SNMPRequestException) {
                ex = (SNMPRequestException) e;
            } else {
                ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams().getDeviceId(), getLogMsgPrefix() + "Failed due to: ", e);
            }
        } finally {
            // Callbacks are notified here only on a setup failure; on success notification is left
            // to the listener.
            if (ex != null) {
                notifyCallbacks(ex);
            }
        }
    }

}

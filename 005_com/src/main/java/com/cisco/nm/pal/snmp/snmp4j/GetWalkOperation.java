package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.GetOperation;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

/**
 * Walks columns one OID per PDU, collecting rows until every requested column reports done, then
 * returns them as table events.
 */
public class GetWalkOperation extends GetTableOperation
{

    public GetWalkOperation(SNMP4JAccess snmp4jRequest, SNMPRequestParameters snmpParameters, List<String> oidsToSend)
    {
        super(snmp4jRequest, snmpParameters, oidsToSend);
        // Set after the superclass constructor so it overrides whatever type the parent assigned.
        operationType = GetOperation.OpType.SIMPLE_TABLE_WALK;
    }

    public GetWalkOperation(SNMPRequestParameters snmpParameters, List<String> oidsToSend)
    {
        // With a null access object, init() is left to obtain the transport.
        this(null, snmpParameters, oidsToSend);
    }

    @Override
    public List<TableEvent> invokeSync() throws SNMPRequestException
    {
        if (logger.isDebugEnabled())
        {
            logger.debug(getLogMsgPrefix() + " invoked (sync).");
        }

        try
        {
            init();

            // Resets per-request retrieval state so a reused operation does not mix in rows from
            // an earlier run.
            initRetrievalState();

            // Loop while there is something to do for this request
            while (!isDone() && !isCancelled())
            {
                // Each pass restarts from INIT; performGetOperation moves it to IN_PROGRESS once a
                // fragment has been sent.
                operationState = SNMPOperation.OpState.INIT; // set state
                performGetOperation();
            }

            // Computation was cancelled
            if (isCancelled())
            {
                // Partial results are discarded so a cancelled walk never returns a truncated
                // table.
                fetchResults.clear();
                throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED, getOpParams()
                        .getDeviceId(), getLogMsgPrefix() + "Operation Cancelled while talking to device");
            }

            // Done sending requests - process remainder of cached data
            OID nextOidIndex = findNextRowIndex();
            // Rows still cached after the last PDU are flushed here; findNextRowIndex returns null
            // once the cache is drained.
            while (nextOidIndex != null)
            {
                processRow(nextOidIndex);
                nextOidIndex = findNextRowIndex();
            }

            // Sync - return the results to the caller
            fetchResults.clear();
            // Convert map of results into a standard list
            ((List) fetchResults).addAll(getResultsFromCache());
            // The same list object is returned and logged, so callers hold a reference to
            // fetchResults itself.
            dumpTableResult((List) fetchResults);

            return (List) fetchResults;

        }
        finally
        {
            // will always done call back, except when exception thrown from
            // init(), if it is thrown,
            // it means we do not have a carrier so it can not be to be added
            // back to the carrier container
            if (compCallback != null)
            {
                // Runs on both success and failure so the operation can be handed back, as the
                // existing comment describes.
                compCallback.done(this);
            }
        }

    }

    @Override
    public void invokeASync()
    {
        if (logger.isDebugEnabled())
        {
            logger.debug(getLogMsgPrefix() + " invoked (aSync).");
        }

        SNMPRequestException ex = null;

        try
        {
            init();

            initRetrievalState();

            // perform the ASYNC operation
            performGetOperationAsync();
        }
        catch (Exception e)
        {
            // Non-SNMP failures are wrapped so callbacks always receive an SNMPRequestException.
            if (e instanceof SNMPRequestException)
            {
                ex = (SNMPRequestException) e;
            }
            else
            {
                ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, getOpParams()
                        .getDeviceId(), getLogMsgPrefix() + "Failed due to: ", e);
            }
        }
        finally
        {
            // will always done call back. If an exception was thrown, it means
            // an immediate response to client
            if (ex != null) // we hit an exception
            {
                // On success nothing is notified here; onResponse or continueAsync notifies once
                // the walk finishes.
                notifyCallbacks(ex);
            }
            // else wait until asynchronous response is received to notify
        }
    }

    /**
     * Called after a column finishes asynchronously; either starts the next walk step or completes
     * and notifies.
     */
    @Override
    protected void continueAsync()
    {
        SNMPRequestException ex = null;
        try
        {
            // Process completion of columns processed by the user thread
            processDoneCols(doneOidIndexes);

            // Get all the data
            if (!isDone() && !isCancelled())
            {
                // Only one async step is started per call; its response re-enters continueAsync,
                // so there is no loop here.
                operationState = SNMPOperation.OpState.INIT;
                performGetOperationAsync();
            }
            // Computation was cancelled
            if (isCancelled())
            {
                fetchResults.clear();
                throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED, getOpParams()
                        .getDeviceId(), getLogMsgPrefix() + "Operation Cancelled while talking to device");
            }
            if (isDone())
            {
                // Done sending requests - process remainder of cached data
                OID nextOidIndex = findNextRowIndex();
                while (nextOidIndex != null)
                {
                    processRow(nextOidIndex);
                    nextOidIndex = findNextRowIndex();
                }

                // Async - control will now return to notify the caller
                fetchResults.clear();
                // Convert map of results into a standard list
                ((List) fetchResults).addAll(getResultsFromCache());
                dumpTableResult((List) fetchResults);
            }
        }
        catch (Throwable t)
        {
            // Any throwable, including runtime errors, is turned into a callback notification so
            // the caller is never left waiting.
            ex = processException(t);
        }
        finally
        {
            // Exactly one notification: the error if there was one, otherwise success only once
            // the walk is done.
            if (ex != null)
            {
                notifyCallbacks(ex);
            }
            else if (isDone())
            {
                notifyCallbacks(null);
            }

        }
    }

    /**
     * Handles one response PDU for the single column at startIndex; a column is marked done when
     * its walk leaves the column, returns a Null value or goes out of order.
     */
    @Override
    protected void processResponsePDU(PDU response, int startIndex, int pduOidCount) throws SNMPRequestException
    {
        // An empty request means nothing remains for this column, so it is marked done without
        // reading the response.
        if (pduOidCount == 0)
        {
            doneOidIndexes.add(startIndex);
            return;
        }

        int responseLength = getResponseLength(response, pduOidCount);

        // A walk only returns one column for the entire response PDU
        OID lastProcessedOIDIndex = null;
        for (int i = 0; i < responseLength; i++)
        {
            // Check if we need to keep going
            if (incAndCheckRowCountExceeded())
            {
                logger.error(getLogMsgPrefix() + " SNMP Operation Error: Table exceeds limit (" + maxResultsToReturn
                        + ")");
                throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_RESPONSE_ERRORED, getOpParams()
                        .getDeviceId(), getLogMsgPrefix() + "Table exceeds limit (" + maxResultsToReturn
                        + "). Too many rows returned: " + getRowCount());
            }

            int oidIndex = startIndex;
            // Stops as soon as the column is done, so varbinds after its end are ignored.
            if (doneOidIndexes.contains(oidIndex))
            {
                break;
            }

            int walkColIndex = activeOidIndexes.get(oidIndex);

            VariableBinding responseVb = response.get(i);
            if (shouldProcess(responseVb, walkColIndex))
            {
                Variable curVar = responseVb.getVariable();
                OID responseOid = responseVb.getOid();

                OID curOIDindex = SNMP4JUtils.calcIndex(responseOid, columnOids[walkColIndex]);
                // Indexes must strictly increase; an equal or smaller index means the agent is
                // looping or returning rows out of sequence, which would never end a GETNEXT walk.
                if (lastProcessedOIDIndex != null && curOIDindex.compareTo(lastProcessedOIDIndex) <= 0)
                {
                    if (!allowOutOfOrder())
                    {
                        String errMsg = getLogMsgPrefix() + " SNMP Operation Error: Table out of order. Next index: "
                                + curOIDindex + " >= Prev index: " + lastProcessedOIDIndex;
                        logger.error(errMsg);

                        throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_OUT_OF_ORDER,
                                getOpParams().getDeviceId(), errMsg);
                    }
                    else
                    // out of order - only return data returned so far
                    {
                        String errMsg = getLogMsgPrefix() + " SNMP Operation Error: Table out of order. Next index: "
                                + curOIDindex + " >= Prev index: " + lastProcessedOIDIndex
                                + "Partial results for this column";
                        logger.error(errMsg);
                        // In tolerant mode the column ends here, keeping only the rows already
                        // stored.
                        doneOidIndexes.add(oidIndex);
                        break;
                    }
                }
                else
                {
                    lastProcessedOIDIndex = curOIDindex;
                }

                // A Null value (e.g. end-of-MIB) marks the end of the column.
                if (curVar instanceof Null)
                {
                    doneOidIndexes.add(oidIndex);
                }
                else
                {
                    // Process the VarBind
                    storeResponseVarBind(walkColIndex, responseVb);
                }
            }
            else
            {
                // The varbind fell outside the column, so the walk for it is finished.
                doneOidIndexes.add(oidIndex);
            }
        }
    }

    @Override
    protected void performGetOperation() throws SNMPRequestException
    {
        // Synch operation performed by the user thread
        doneOidIndexes.clear();

        // Get next PDU OID count
        computeNextPduOidCount();

        // Keeps sending one-OID fragments until the response handling marks the first column done
        // or the request is cancelled.
        boolean stillWalkingCol = !doneOidIndexes.contains(firstPduOidIndex);
        while (stillWalkingCol && !isCancelled())
        {
            performGetFragment();
            operationState = SNMPOperation.OpState.IN_PROGRESS;
            stillWalkingCol = !doneOidIndexes.contains(firstPduOidIndex);
        }

        // Done columns are processed only after the fragment loop ends, while doneOidIndexes still
        // holds this pass's entries.
        processDoneCols(doneOidIndexes);

    }

    @Override
    protected void performGetOperationAsync() throws SNMPRequestException
    {
        // Async operation performed by the main GET thread - Initiate the first
        // GET
        doneOidIndexes.clear();

        // Get next PDU OID count
        computeNextPduOidCount();

        // Only sends the first fragment; later fragments are chained from onResponse.
        performGetFragmentAsync();

    }

    @Override
    protected void onResponse(Future<ResponseEvent> future)
    {
        SNMPRequestException ex = null;

        if (!isCancelled() && !future.isCancelled())
        {
            boolean retryPdu = false;
            try
            {
                // A zero wait is used because this runs on completion, so the future is already
                // done; a not-yet-done future would throw a TimeoutException.
                ResponseEvent response = future.get(0, TimeUnit.MILLISECONDS);

                // Failed response will return retry (if sending needed)
                // and timeout (all ok)
                retryPdu = checkResponse(response);

                // A null response means a timeout with no retry, so nothing is sent and no one is
                // notified here.
                if (response != null)
                {
                    if (response.getError() != null)
                    {
                        ex = processException(response.getError());
                    }
                    else if (retryPdu) // use same OID
                    {
                        // retry the PDU
                        performGetFragmentAsync();
                    }
                    else
                    {
                        // Process the response
                        processResponsePDU(response.getResponse(), firstPduOidIndex, pduOidCount);

                        // Compute the first OID offset to use for the next PDU
                        computeFirstPDUOidIndex();

                        // Check if we should continue
                        boolean stillWalkingCol = !doneOidIndexes.contains(firstPduOidIndex);
                        if (stillWalkingCol && !isCancelled())
                        {
                            operationState = SNMPOperation.OpState.IN_PROGRESS;
                            // Continue with the next GET
                            performGetFragmentAsync();
                        }
                        else
                        {
                            // Process the completed call
                            continueAsync();
                        }
                    }

                }

            }
            catch (Throwable t)
            {
                ex = processException(t);
            }
            finally
            {
                // Will notify callbacks on failure
                if (ex != null)
                {
                    notifyCallbacks(ex);
                }
            }

        }
        else
        {
            ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED, getOpParams()
                    .getDeviceId(), getLogMsgPrefix() + "Operation Cancelled while talking to device");
            // Marks the operation cancelled so later state checks see it, even though no response
            // was processed.
            operationState = SNMPOperation.OpState.CANCELLED;
            notifyCallbacks(ex);
        }
    }

    /**
     * A walk always sends one OID per PDU.
     */
    @Override
    protected void computeNextPduOidCount()
    {
        // One at a time for walk
        pduOidCount = 1;
    }

    // N/A for walk
    @Override
    protected void computeFirstPDUOidIndex()
    {
    }
}

package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.GetOperation;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.pal.snmp.SNMPRequestParameters;
import com.cisco.nm.pal.snmp.service.SNMPOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableUtils;

/**
 * An internal class that encapsulates a table based SNMP retrieval request
 * method against a single SNMP Agent:
 * <ul>
 * <li>Table OID columns are pulled by invoking get-bulk (or get-next for SNMPv1) PDUs.
 * <li>This protocol request is protocol version agnostic. Either SNMPv1, SNMPv2 or SNMPv3 can be used.
 * </ul>
 * This class makes use of SNMP4J libraries to perform the underlying requests.
 */
public class GetTableOperation extends GetOperationBase<TableEvent> {
	
	// Properties
	private boolean allowOutOfOrder;
	/**
	 * This field is held per instance and set by the constructor.
	 */
	protected int maxResultsToReturn = 100000;	// Loop guard, overridden by the request parameters.
	
	// Helper vars
	private int[] walkPositions;							// Current walk position per column within the retrieval result.
	private int[] lastResponsePositions;					// Tracks last response position in walk results per column.
	private boolean[] columnFetchDone;
	private int curRowCount;                				// Total number of rows pulled
	private int numRowsReturned;
	private OID lastOidIndex;
	protected Set<Integer> doneOidIndexes;
	private LinkedList<VariableBinding[]> walkResults;		// Store rows pulled from agent before they are fully iterated upon.
	private TreeMap<OID, TableEvent> rowCache;
	
	public GetTableOperation(SNMP4JAccess snmpRequest, SNMPRequestParameters snmpProperties, List<String> oidList) {
		super(snmpProperties, oidList, snmpRequest);
		maxResultsToReturn = snmpProperties.getMaxTableRows();
		allowOutOfOrder = snmpProperties.isIgnoreLexicographic();
		
		this.rowCache = new TreeMap<OID, TableEvent>();
		this.operationType = GetOperation.OpType.TABLE;
		this.fetchResults = new ArrayList<TableEvent>(50);
		this.doneOidIndexes = new HashSet<Integer>();
	}
	
	public GetTableOperation(SNMPRequestParameters snmpProperties, List<String> oidList) {
		this(null, snmpProperties, oidList);		
	}

	@Override
	protected int removeOidAt(int oidColIndex) {
		// The base class returns the column's walk index, which is then marked done so that
		// findNextRowIndex no longer waits on it.
		int walkIndex = super.removeOidAt(oidColIndex);
		// Mark as done
		this.columnFetchDone[walkIndex] = true;	
		return walkIndex;
	}

	protected boolean shouldProcess(VariableBinding vb, int colIndex) {
		OID attrOid = vb.getOid();
		return SNMP4JUtils.isInSubTree(attrOid, this.columnOids[colIndex]);
	}

	protected void storeResponseVarBind(int colIndex, VariableBinding responseVb) {
		// Each column appends to its own slot, so columns advance independently; a walkResults row
		// is created the first time any column reaches that depth, and other columns' slots in it
		// stay null until they catch up.
		int endIndex = ++this.lastResponsePositions[colIndex];
		if(endIndex >= this.walkResults.size()) {
			this.walkResults.add(new VariableBinding[this.totalOidCount]);
		}
		VariableBinding[] vbs = this.walkResults.get(endIndex);
		vbs[colIndex] = responseVb;			
	}	

	protected void processDoneCols(Set<Integer> doneOidPositions) {
		// If every active column finished in this round, the whole walk is done and no columns
		// need to be removed.
		if (! doneOidPositions.isEmpty() & doneOidPositions.size() == this.activeOidIndexes.size()) {
			this.operationState = SNMPOperation.OpState.DONE;
		} else {
			// Sort so columns can be removed from the back without shifting
			// the positions still to be removed.
			Integer[] indexes = new Integer[doneOidPositions.size()];
			doneOidPositions.toArray(indexes);
			Arrays.sort(indexes);
			// Remove done columns backwards
			for(int i = indexes.length - 1; i >= 0; i--) {
				this.removeOidAt(indexes[i]);
			}
			this.operationState = SNMPOperation.OpState.IN_PROGRESS;
		}
	}

	@Override
	protected PDU createRequestPdu(int startIndex, int pduOids) throws SNMPRequestException {
		
		// Get bulk is only supported in SNMPv2 and SNMPv3 protocols.
		// Get-bulk will default to Get-Next if protocol not supported.
		boolean useGetBulk = ! this.snmpProps.isForceGetNext();
		
		PDUFactory pduFactory = this.getPDUFactory(this.snmpProps, PDU.GETBULK);
		
		int specifiedMaxReps = snmpProps.getRowsPerBulkPdu();
		// max-repetitions is chosen so that repetitions times OIDs stays within the per-PDU OID
		// limit, capped by the configured rows per bulk PDU. For example, a limit of 60 with 7
		// OIDs gives 8; if the integer division yields 0, 1 is used instead.
		int computedMaxReps = snmpProps.getMaxRequestOidsPerPdu() / pduOids;
		if (computedMaxReps > specifiedMaxReps) {
			computedMaxReps = specifiedMaxReps;
		// In case maxOid count is too small to allow requesting everything.
		} else if (computedMaxReps == 0) {
			computedMaxReps = 1;	
		}

		if (logger.isDebugEnabled()) {
			if (useGetBulk && ! this.snmpProps.getVersion().equals("1")) {
				logger.debug(this.getLogMsgPrefix() + " Creating GET_BULK PDU: with " + pduOids + 
						" OIDs with max-repetitions: " + computedMaxReps);
			} else {
				logger.debug(this.getLogMsgPrefix() + " Creating GET_NEXT PDU: with " + pduOids + " OIDs");
			}
		}
			
		// Build PDU
		PDU request = pduFactory.createPDU(getTarget());
		// Max-repetitions and non-repeaters are only set when the factory actually produced a
		// GETBULK PDU; for SNMPv1 or forced get-next it returns a different type.
		if(request.getType() == PDU.GETBULK) {
			request.setMaxRepetitions(computedMaxReps);
			request.setNonRepeaters(0);
		}
		for(int i = 0 ; i < pduOids ;i++) {
			int walkColIndex = this.activeOidIndexes.get(startIndex + i);
			// On the first request each column starts from its base OID; after that it continues
			// from the last OID that column returned, which relies on lastResponsePositions being
			// at least 0 for every active column.
			if(isInit()) {
				OID initialOid = this.columnOids[walkColIndex];
				request.add(new VariableBinding(initialOid));
			} else {
				VariableBinding[] vbs = walkResults.get(lastResponsePositions[walkColIndex]);
				VariableBinding varBind = vbs[walkColIndex];
				OID lastOid = varBind.getOid();
				request.add(new VariableBinding(lastOid));
			}
		}
		return request;
	}

	protected void initRetrievalState() {
		this.curRowCount = 0;
		this.walkResults = new LinkedList<VariableBinding[]>();
		this.walkPositions = new int[this.totalOidCount];
		this.lastResponsePositions = new int[this.totalOidCount];
		this.columnFetchDone = new boolean[this.totalOidCount];
		
		for(int i = 0 ; i < this.totalOidCount; i++) {
			this.walkPositions[i] = 0;
			// -1 means no response has been buffered yet, so the condition walkPositions <=
			// lastResponsePositions is false until the first value arrives.
			this.lastResponsePositions[i] = -1;	// We haven't got any responses
			this.columnFetchDone[i] = false;
		}
		
		this.numRowsReturned = 0;
		this.lastOidIndex = null;
		
		this.operationState = SNMPOperation.OpState.INIT;
	}

	protected OID findNextRowIndex() {
		// Stop once the configured row limit has been reached.
		if(this.maxResultsToReturn > 0 && this.numRowsReturned >= this.maxResultsToReturn) {
			logger.warn(this.getLogMsgPrefix() + " Reached configured max row count for table fetch. Partial results will be returned.");
			this.operationState = SNMPOperation.OpState.DONE;
			return null;
		}
		// Find the lowest OID from indexes at walkPositions and return it.
		OID nextOidIndex = null;
		for(int i = 0; i < this.totalOidCount; i++) {
			// A column with buffered values contributes its next index; the smallest index across
			// columns becomes the next row, so rows come out in ascending index order even when
			// columns have gaps.
			if(walkPositions[i] <= lastResponsePositions[i]) {
				VariableBinding[] vbs = walkResults.get(walkPositions[i]);
				VariableBinding varBind = vbs[i];
				OID responseOid = varBind.getOid();
				OID oidIndex = SNMP4JUtils.calcIndex(responseOid, this.columnOids[i]);
				if(nextOidIndex == null)
					nextOidIndex = oidIndex;
				else
					nextOidIndex = OID.min(oidIndex, nextOidIndex);
			} else {
				// If fetch not done we need to wait for more elements from agent
				// before we can safely return the OID index. Once the whole walk is done,
				// no column waits any more.
				if(! this.columnFetchDone[i] && ! isDone()) {
					return null;
				}
			}
		}
		return nextOidIndex;
	}

	protected void purgeRow() {
		this.walkResults.removeFirst();
		for(int i = 0 ; i < this.totalOidCount; i++) {
			// Positions are kept relative to the head of walkResults, so removing the first
			// buffered row shifts every column's positions down by one.
			this.walkPositions[i]--;
			this.lastResponsePositions[i]--;
		}
	}
	
	private void performFetchRow() throws SNMPRequestException {
		this.performGetOperation();
	}

	private void performFetchRowAsync() throws SNMPRequestException {
		this.performGetOperationAsync();
	}
	
	protected TableEvent processRow(OID nextOidIndex) throws SNMPRequestException {
		if (logger.isDebugEnabled()) {
			logger.debug(this.getLogMsgPrefix() + " Processing row with index: " + nextOidIndex);
		}
		TableEvent te = null;
		// The row-count error is only raised when out of order data is not allowed, because
		// curRowCount is not accurate in that mode.
		if(this.incAndCheckRowCountExceeded() && ! this.allowOutOfOrder) {
			this.operationState = SNMPOperation.OpState.DONE;		
			logger.error(this.getLogMsgPrefix() + " SNMP Operation Error: Table exceeds limit (" + 
					this.maxResultsToReturn + ")");
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_RESPONSE_ERRORED, this.getOpParams().getDeviceId(), 
					this.getLogMsgPrefix() + " Too many rows returned: " + this.curRowCount);
		}
		// The index must be strictly greater than the previous one; a repeated or lower index
		// means the agent is looping or returning data out of order.
		if(! this.allowOutOfOrder && this.lastOidIndex != null && nextOidIndex.compareTo(this.lastOidIndex) <= 0) {
			// Unless out of order tables are allowed, row indexes must keep increasing.
			this.operationState = SNMPOperation.OpState.DONE;
			String errMsg = this.getLogMsgPrefix() + " SNMP Operation Error: Table out of order. " +
					"Next index: " + nextOidIndex + " >= Prev index: " + this.lastOidIndex;
			logger.error(errMsg);
			throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_OUT_OF_ORDER, this.getOpParams().getDeviceId(), errMsg);
		}
		te = getRowFromCache(nextOidIndex);

		for (int colIndex = 0; colIndex < this.totalOidCount; colIndex++) {
			if (walkPositions[colIndex] <= lastResponsePositions[colIndex]) {
				VariableBinding[] vbs = walkResults.get(walkPositions[colIndex]);
				VariableBinding varBind = vbs[colIndex];
				OID responseOid = varBind.getOid();
				OID oidIndex = SNMP4JUtils.calcIndex(responseOid, this.columnOids[colIndex]);
				// A value whose index differs from the chosen row (possible when out of order data
				// is allowed) is still consumed and filed in its own cached row, so every column's
				// walk position always moves forward.
				if (oidIndex.equals(nextOidIndex)) {
					te.getColumns()[colIndex] = varBind;
					walkPositions[colIndex]++;
				} else {
					TableEvent otherRow = getRowFromCache(oidIndex);
					otherRow.getColumns()[colIndex] = varBind;
					walkPositions[colIndex]++;
				}
			}
		}
		this.lastOidIndex = nextOidIndex;
		return te;
	}
	
	
	// Operation specific methods
	
	protected boolean incAndCheckRowCountExceeded() {
		this.curRowCount++;	// TODO: curRowCount needs to be adjusted if out of order allowed
		return this.maxResultsToReturn > 0 && this.curRowCount > this.maxResultsToReturn;
	}
	
	protected int getRowCount() {
		return this.curRowCount;
	}

	
	public Collection<TableEvent> getResultsFromCache() {
		return rowCache.values();
	}
	
	/**
	 * A missing row is created with empty columns and cached, so values for one index coming from
	 * different columns are merged into a single TableEvent.
	 */
	private TableEvent getRowFromCache(OID rowIndex) {
		TableEvent te = rowCache.get(rowIndex);
		if(te == null) {
			VariableBinding[] vbs = new VariableBinding[this.totalOidCount];
			te = new TableEvent(new TableUtils(null, null).new TableRequest(null, new OID[0], null, null, null, null), null, rowIndex, vbs);
			rowCache.put(rowIndex, te);
		}
		return te;
	}
	
	private void reportRow(TableEvent row) {
		this.numRowsReturned++;
		this.fetchResults.add(row);
	}

	@Override
	public List<TableEvent> invokeSync() throws SNMPRequestException {
		if (logger.isDebugEnabled()) {
			logger.debug(this.getLogMsgPrefix() + " invoked (sync).");
		}
		
		try {
			this.init();
			this.initRetrievalState();
		
			while(! isDone() && ! this.isCancelled()) {
				// Perform Get
				this.performFetchRow();
				// Process responses and pack into rows which are reported to the client.
				OID nextOidIndex = findNextRowIndex();
				while(nextOidIndex != null) {
					TableEvent tableRow = processRow(nextOidIndex);
					reportRow(tableRow);
					nextOidIndex = findNextRowIndex();
				}
			}
		
			if(this.isCancelled()) {
				fetchResults.clear();	// TODO: Should we return what we accumulated thus far
				rowCache.clear();
				throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED, this.getOpParams().getDeviceId(), 
						this.getLogMsgPrefix() + "Operation Cancelled while talking to device");
			}
		
			// Report back table results and clear our internal row cache.
			fetchResults.clear();
			fetchResults.addAll(rowCache.values());
			rowCache.clear();

			dumpTableResult(fetchResults);
			return fetchResults;
			
		} finally {
			if(this.compCallback != null)
				this.compCallback.done(this);
		}
	}
	
	protected void performGetOperation() throws SNMPRequestException {
		this.firstPduOidIndex = 0;
		this.doneOidIndexes.clear();
		while(this.firstPduOidIndex < this.activeOidIndexes.size()) {
			this.computeNextPduOidCount();
			performGetFragment();
		}
		processDoneCols(this.doneOidIndexes);
	}
	
	protected void performGetOperationAsync() throws SNMPRequestException {
		this.firstPduOidIndex = 0;
		this.doneOidIndexes.clear();
		// Only the first PDU fragment is sent here; onResponse sends the remaining fragments and
		// then calls continueAsync.
		performGetFragmentAsync();	// Only do 1st fragment, and rest in continuation
	}
	
	
	@Override
	protected void onResponse(Future<ResponseEvent> future) {
		SNMPRequestException ex = null;

		if(! this.isCancelled() && ! future.isCancelled()) {
			boolean retryPdu = false;
			try {
				// A zero timeout is used because this callback only runs after the future has
				// completed.
				ResponseEvent response = future.get(0, TimeUnit.MILLISECONDS);
				retryPdu = checkResponse(response);
				if (response != null) {
					if (response.getError() != null) {
						ex = processException(response.getError());
					} else if (retryPdu) {
						performGetFragmentAsync();
					} else {
						processResponsePDU(response.getResponse(), this.firstPduOidIndex, this.pduOidCount);
						// The fragment index is advanced only after its response has been
						// processed, so the next fragment starts at the following active OID.
						computeFirstPDUOidIndex();
						if(this.firstPduOidIndex < this.activeOidIndexes.size()) {
							// Issue additional request PDUs for remaining OIDs
							performGetFragmentAsync();
						} else {
							continueAsync();
						}
					}
				}
			} catch (Throwable t) {
				ex = processException(t);
			} finally {
				if (ex != null) {
					notifyCallbacks(ex);
				}
			}
		} else {
			ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED, this.getOpParams().getDeviceId(), 
					this.getLogMsgPrefix() + "Operation Cancelled while talking to device");
			this.operationState = SNMPOperation.OpState.CANCELLED;
			notifyCallbacks(ex);
		}
	}
	
	@Override
	protected void processResponsePDU(PDU response, int startIndex, int pduOidCount) throws SNMPRequestException {
		
		int responseLength = getResponseLength(response, pduOidCount);
		for(int i = 0 ; i < responseLength; i++) {
			// A bulk response repeats the request's OIDs in order, so binding i belongs to the
			// request OID at i modulo the OID count; for example, with 3 OIDs, binding 7 maps to
			// startIndex + 1.
			int oidIndex = (i % pduOidCount) + startIndex;
			// Once a column leaves its subtree or returns Null, its later repetitions in the same
			// bulk response are ignored.
			if(! this.doneOidIndexes.contains(oidIndex)) {
				
				int walkColIndex = this.activeOidIndexes.get(oidIndex);
				VariableBinding responseVb = response.get(i);
				
				// The column is done once the response leaves its subtree
				if(! shouldProcess(responseVb, walkColIndex)) {
					this.doneOidIndexes.add(oidIndex);
					continue;
				}
				
				Variable curVar = responseVb.getVariable();
				if(curVar instanceof Null) {
					// No more values for this column
					this.doneOidIndexes.add(oidIndex);
				} else {
					// Store in walk result buffer to allow previous column member pull ops to continue.
					storeResponseVarBind(walkColIndex, responseVb);
				}
			}
		}
	}
	
	public boolean allowOutOfOrder() {
		return allowOutOfOrder;
	}

	@Override
	public void invokeASync() {
		
		if (logger.isDebugEnabled()) {
			logger.debug(this.getLogMsgPrefix() + " invoked (aSync).");
		}
		
		SNMPRequestException ex = null;
		try {
			// Perform any init to start async operation
			this.init();
			this.initRetrievalState();
			performFetchRowAsync();
			
		} catch (Exception e) {
			if (e instanceof SNMPRequestException) {
				ex = (SNMPRequestException) e;
			} else {
				ex = new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_REQUEST_FAILED, this.getOpParams().getDeviceId(),
						this.getLogMsgPrefix() + "Failed due to: ", e);
			}
		} finally {
			if (ex != null) {
				notifyCallbacks(ex);
			}
		}			
	}

	protected void continueAsync() {

		SNMPRequestException ex = null;
		try {
			// First we need to clear all the columns that are done
			// And identify any active oid indexes that need to be purged
			processDoneCols(this.doneOidIndexes);
			
			if (!this.isCancelled()) {
				// Process responses and pack into rows
				// which are reported to the client.
				OID nextOidIndex = findNextRowIndex();
				while (nextOidIndex != null) {
					TableEvent tableRow = processRow(nextOidIndex);
					reportRow(tableRow);
					nextOidIndex = findNextRowIndex();
				}

				if (!this.isDone()) {
					// If done send off to client
					// Otherwise re-issue request to agent and wait
					performFetchRowAsync();
				}
			}

			if (this.isCancelled()) {
				fetchResults.clear(); // TODO: Should we return what we accumulated thus far
				rowCache.clear();
				throw new SNMPRequestException(SNMPRequestException.SNMPErrorCode.ERROR_CANCELLED, this.getOpParams().getDeviceId(), 
						this.getLogMsgPrefix() + "Operation Cancelled while talking to device");
			} 

			if (this.isDone()) {
				// Report back table results and clear our internal row cache.
				fetchResults.clear();
				fetchResults.addAll(rowCache.values());
				rowCache.clear();

				dumpTableResult(fetchResults);
			}
		} catch(Throwable t) {
			ex = processException(t);
		} finally {
			if (ex != null) {
				notifyCallbacks(ex);
			} else if(this.isDone()) {
				notifyCallbacks(null);
			}
		}
	}
}

/*
 * Walks an SNMP table whose columns may have gaps, realigning each fetched row so that all its
 * columns report the same instance. createRequest records the column base OIDs and per-column
 * buffers, then delegates to the base class. processSnmpPollData collects rows, and when the table
 * grows past _maxRows or the table ends it runs parseAndSetStatus. That method uses isSparseTable
 * and parseSparseTable, both built on process, to decide whether _start keeps the walk going.
 * continueFetch resumes from the last row of the previous batch, and cells moved out of a row are
 * parked in _list so later rows can take them back.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpRequest;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

import java.util.LinkedList;

public class SnmpSparseTableFuture extends SnmpTableFuture {

    /**
     * Returns null without sending when chkReqStatus fails, and throws when no earlier row exists
     * to resume from.
     */
    public  Object continueFetch() throws SnmpException {

        Object ret = null;

        if (!chkReqStatus())
            return null;

	    _value  = FutureIf.UNDEFINED_VALUE;
        _errorStatus = 0;
        // Setting continueFetch makes createRequest skip rebuilding the column keys and buffers,
        // so cells parked in _list carry over into the resumed walk.
        continueFetch = true;
        _currRows = 0;
        if (_table.size() > 0) {
            // Only the last row of the previous batch is kept, as the starting point for the next
            // request.
            SnmpVarbindList vbList = _table.lastRow(); //pick the last one
            _table.clear();
            _table.add(vbList);
            sendRequest();
            _table.clear();
            ret = value();
        } else {
            throw new SnmpException(_Class +"Could not find starting row");
        }

        return ret;
    }

    protected SnmpRequest createRequest() throws SnmpException {

        // On a fresh walk this sizes _oidKey, _list and _instOid to the varbind count and records
        // each varbind's OID as its column base; for example, two varbinds give two empty lists
        // and two empty instance OIDs.
        SnmpCommand req = _command;

        if (continueFetch == false)  {
            // normal case
            SnmpVarbindList list = req._vbList;
            int vbSize = list.size();
            if (vbSize == 0)
                throw new SnmpException(_Class +" varbind count is zero");
            _oidKey = new SnmpOid[vbSize];
            _list = new LinkedList[vbSize];
			_instOid = new SnmpOid[vbSize];

			if (_oidKey == null)
                throw new SnmpException(_Class +" OID key storage is null");
			if (_list == null)
				throw new SnmpException(_Class +" Space for List is null");
			if (_instOid == null)
				throw new SnmpException(_Class +" Instance key storage is null");

			// initialize list and instance oid key
            for (int jj=0; jj<vbSize; jj++) {
                _list[jj] = new LinkedList();
                _instOid[jj] = new SnmpOid();
            }

            for (int ii=0; ii<vbSize; ii++)
                _oidKey[ii] = list.getSnmpVarAt(ii).getOid();
        }

        return super.createRequest();
    }

    public boolean chkReqStatus()
    {
        // A walk may continue only while no error value is set, the base status is OK and the last
        // batch left _start true.
        if ((_value == FutureIf.ERROR_VALUE) || (!isStatusOk()) || (_start == false))
            return false;
	    else
		    return true;
	}

    public void  processSnmpPollData(SnmpRequest aRequest, int status, int index, final SnmpVarbindList vblist) {

        // Status 0 appends a row, and once the table holds more than _maxRows rows it cancels the
        // request and publishes the batch. End of table publishes whatever rows exist. Agent loop
        // and every other code publish ERROR_VALUE and stop the walk.
        int errClass = status;
        String errMsg = null;

        switch (errClass) {

            case 0: // no error
                _table.add(vblist);
                if (_table.size() > _maxRows) {
                    aRequest.cancel();
                    try {
                        parseAndSetStatus();
                    } catch (Exception e) {
                        errMsg = FutureIf.ERROR_VALUE;
                        e.printStackTrace();
                    }
                    // errMsg only ever holds null or the ERROR_VALUE constant itself, so this
                    // reference comparison tells whether parsing threw.
                    if (errMsg != FutureIf.ERROR_VALUE)
                        setValue(_table);
                    else
                        setValue(FutureIf.ERROR_VALUE, errClass, index);
                }
                break;

            case 165: // end of table
                tracelog("End Of Table :" + _table.size());
                try {
                    // An empty table skips parsing but is still published with zero status and
                    // index.
                    if (_table.size() != 0)
                        parseAndSetStatus();
                } catch (Exception e) {
                    errMsg = FutureIf.ERROR_VALUE;
                    e.printStackTrace();
                }
                if (errMsg != FutureIf.ERROR_VALUE)
                    setValue(_table, 0, 0);
                else
                    setValue(FutureIf.ERROR_VALUE, errClass, index);
                _start = false;
                break;

            case 197: // agent loop
                tracelog("Walk Terminated.  Agent Loop detected : " + _table.size());
                setValue(FutureIf.ERROR_VALUE, errClass, index);
                _start = false;
                break;

            default:
                errorlog("error occured"+errClass);
                setValue(FutureIf.ERROR_VALUE, errClass, index);
                _start = false;
                break;
        }
    }

    protected void parseAndSetStatus() throws Exception {

        // A table judged non-sparse keeps the walk going. A sparse one continues only when the
        // last row processed yields _hasSparseNextRow, and stops on error, on a varbind exception
        // or on any other code.
        int rcode = 0;

        if (isSparseTable(_table) == true) {
            rcode = parseSparseTable(_table);

            switch(rcode) {

                case _hasSparseError:
			    case _hasSparseVBException:
				    _start = false;
                    break;

                case _hasSparseNextRow:
                    _start = true;
                    break;

                default:
                    _start = false;
                    break;
            }
        } else {
            _start = true;
        }
    }

    // returns true if it is a sparse table

    protected boolean isSparseTable(SnmpVarbindTable vbtable) throws Exception {

        // Only the last row is classified, without rewriting. The table counts as non-sparse only
        // when process returns _hasSparseNoEntry, meaning every column of that row has the same
        // instance; a varbind exception also counts as sparse.
        SnmpVarbindList lastRow = vbtable.lastRow();

        if (process(lastRow, false) == _hasSparseNoEntry)
            return false;
        return true;
    }

    protected int parseSparseTable(SnmpVarbindTable vbtable) throws Exception {

        // Rows are realigned in order, and the returned code is the last row's result. Rewriting
        // stops at the first row with a varbind exception, and an empty table returns
        // _hasSparseError.
        int rcode = _hasSparseError;

        for (int ii=0; ii<vbtable.size(); ii++) {
            SnmpVarbindList vbList = vbtable.rowAt(ii);
            rcode = process(vbList, true);
		 	if (rcode == _hasSparseVBException)
		 		break;
        }
        return rcode;
    }

    protected int process(SnmpVarbindList vblist, boolean fillTable) throws Exception {

        // The placeholder copy marks "no instance seen yet": while its first sub-id is 0, the
        // first real column instance replaces it.
        SnmpOid instOidSmallest = (SnmpOid)_smallestOid.clone();
        SnmpOid oid = null;
        SnmpVar var = null;
        SnmpVar firstListItem = null;
        boolean hasMoreRows = false;
        boolean hasVbException = false;

        vblist.size();
        int retVal = 0;
        int colSize= _oidKey.length;

        for (int ii=0; ii<colSize; ii++) {
            var = vblist.getSnmpVarAt(ii);

			if(var.hasVbException()) {
                hasVbException = true;
                continue;
            }

			oid = var.getOid();
            // findInstOid writes the suffix below the column base into instArr and returns its
            // length. For base 1.2.3 and OID 1.2.3.7.1 it gives 7.1 and 2, while 0 means the
            // column has left its subtree.
            if ((retVal = findInstOid(oid, _oidKey[ii], instArr)) != 0) {
				_instOid[ii].setLength(0);
                _instOid[ii].addToOid(instArr, retVal, true);
				try {
					if ((instOidSmallest.getSubIdAt(0) == 0) || 
							(instOidSmallest.isAbove(_instOid[ii]) > 0))
						instOidSmallest = _instOid[ii];					
                } catch(SnmpException e) {
                    throw e;
                }
			    hasMoreRows = true;
            } else {
				// A column past its subtree gets the placeholder instance, so in fill mode it
				// differs from the smallest and is rewritten as a no-such-instance cell.
				_instOid[ii] = (SnmpOid) (_smallestOid.clone());
            }
        }

        // Classification only: a varbind exception wins, any column off the smallest instance
        // means sparse, otherwise _hasSparseNoEntry.
        if (fillTable != true) {				// don't fill table
			if (hasVbException)
				return _hasSparseVBException;
			for (int ii=0; ii<_instOid.length; ii++) {
				if (_instOid[ii].isAbove(instOidSmallest) != 0)
					return 0;
			}
			return _hasSparseNoEntry;
		}

        if (hasMoreRows == true) {

			for (int ii=0; (hasMoreRows == true) && (ii<colSize); ii++) {

				var = vblist.getSnmpVarAt(ii);
				if (var.hasVbException())
					continue;
				// Columns already at the smallest instance keep their fetched cell.
				if (_instOid[ii].isAbove(instOidSmallest) != 0) {
					firstListItem = null;
					try {
						firstListItem = (SnmpVar)_list[ii].getFirst();
					} catch(Exception e) {
						firstListItem = null;
					}
					// If the oldest parked cell of this column ends in the smallest instance, it
					// belongs to this row. The fetched cell is parked at the tail, the head is
					// removed and the parked cell is placed into the row.
					if (firstListItem != null) {
						oid = firstListItem.getOid();
						// Takes as many trailing sub-ids of the parked OID as the smallest
						// instance has, so cmp can match them.
						int[] instDots = oid.getOidDots(oid.getLength() - instOidSmallest.getLength(), -1);
						if (cmp(instOidSmallest, instDots) == 0) {
							_list[ii].add(vblist.getSnmpVarAt(ii));
							_list[ii].remove(0);
							vblist.replaceVariable(firstListItem, ii);
							continue;
						}
					}
					// Otherwise the fetched cell is parked unless one with the same OID already
					// is, and the row gets a no-such-instance cell at base plus smallest instance;
					// for example, base 1.2.3 with instance 4 gives 1.2.3.4.
					oid = new SnmpOid(_oidKey[ii]);
					oid.concat(instOidSmallest);
					var = vblist.getSnmpVarAt(ii);
					if (var != null){
                        if(!isElemExist(var,_list[ii]))
						    _list[ii].add(var);
                    }
					var = new SnmpVar(oid);
					var.setValueNoSuchInstance();
					vblist.replaceVariable(var, ii);
				}
			}

		}
		if (hasVbException) {
			return _hasSparseVBException;
		} else {
			return hasMoreRows ? _hasSparseNextRow : _hasSparseError;
		}
    }

	private int cmp(SnmpOid oid, int[] iArr) throws Exception {
		int ret = 0;
		// Returns 0 only for equal length and equal sub-ids, -1 on a length mismatch and -2 at the
		// first differing sub-id.
		if (oid.getLength() != iArr.length) return -1;
		for (int ii=0; (oid.getLength() == iArr.length) && (ii < oid.getLength()); ii++)
			if (oid.getSubIdAt(ii) != iArr[ii])
				return -2;
		return ret;
	}

    private boolean isElemExist(SnmpVar var, LinkedList aList){
        int i;
        // Linear scan by isOidEqual; it stops early at the first parked cell whose OID matches
        // var.
        for(i = 0; (i < aList.size()) &&
            ! ((SnmpVar)(aList.get(i))).isOidEqual(var);
            i++);
        if (i == aList.size())
            return false;
        else
            return true;
    }

/*
	This function tells if the aiOid is a subtree of the tree rooted at baseOid.

	If it is a subtree then the relative OID from baseOid tree is written to
	resultOid and its length is returned; otherwise 0 is returned.
 */
    protected int findInstOid(SnmpOid aiOid, SnmpOid baseOid, int[] resultOid) {

		// resultOid must have room for the suffix length aiLen minus baseLen, which caps suffixes
		// at instArr's 1024 slots.
		if (aiOid.isASubset(baseOid)) {
			int aiLen = aiOid.getLength();
			int baseLen = baseOid.getLength();
			int count = 0;
			for (int i = baseLen; i < aiLen; i++) {
				resultOid[count++] = aiOid.getOidDots()[i];
			}
			/* no need to create an Oid using the resultOid, since the returned
				count gives the number of elements in the resultOid. */
			return count;
		}
		return 0;
	}





    /**
     * For each column, the cells set aside in arrival order because their instance was ahead of
     * the row being built.
     */
    protected LinkedList[] _list;
    protected SnmpOid _oidKey[];

    protected boolean _start=false;
    private int[] _oid = {0};
    /**
     * The one-sub-id OID 0, used as the placeholder instance and as the starting value for the
     * smallest instance in process.
     */
    protected SnmpOid _smallestOid = new SnmpOid(_oid, _oid.length);
    protected SnmpOid[] _instOid = null;
    /**
     * Scratch buffer reused by every findInstOid call in process; its contents are copied into
     * _instOid right after each call.
     */
    private int[] instArr = new int[1024];

	/**
	 * Result codes returned by process and parseSparseTable and read by parseAndSetStatus.
	 */
	public static final int _hasSparseNextRow		= 1;
	public static final int _hasSparseNoEntry 		= 2;
	public static final int _hasSparseVBException	= 3;
	public static final int _hasSparseError 		= 0;


    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.futureapi.SnmpSparseTableFuture");
    static Class classForName(String aClassName) { try { return Class.forName(aClassName); } catch (ClassNotFoundException theException) { throw new NoClassDefFoundError(theException.getMessage()); } }
}

/*
 * Keeps the load and save state of one SNMP shadow object and hands out its values to reader
 * threads. A loader calls setStateForLoadingStart, delivers results through setScalarValue or add,
 * and ends the load with setEndOfColumn, setErrStr or setErrStatus. Readers such as scalar, row,
 * rows and waitForValue block on the object's monitor until the value they need is present. Saves
 * exclude loads and other saves, while a load start waits only for a save to finish. Column
 * results sit in _colResults, with _colShadowValues holding a ShadowValue wrapper for each row at
 * the same position, and a failure is kept in _exception and rethrown to readers.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.SnmpNoSuchInstance;
import com.cisco.nm.lib.snmp.lib.SnmpNoSuchObject;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpValueException;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.util.EngineOpts;

import java.util.Vector;

/**
 * Every state change and read goes through this object's monitor, and each state change that can
 * unblock a reader ends in notifyAll.
 */
public class ShadowObjectMonitor {

    //--------------------------------------------------------------------------
    public ShadowObjectMonitor(SnmpShadowObject so) {
        // The scalar wrapper is created once here and reused, so each scalar() call re-initialises
        // and returns the same instance.
        _so = so;
        _scalarShadowVal = new ShadowValue(_so);
    }

    //--------------------------------------------------------------------------

    public synchronized void setStateForLoadingStart() throws ShadobException {

        // Waits only for a save to finish, not for a load already under way, so a second start
        // during a load resets the flags and column vectors straight away.
        try {
            while (_savingInProgress) {
                wait();
            }
        } catch (InterruptedException ex) {
            SdiEngine._Log.error("SO " + _so.id() +
                    " Interrupt occurs while waiting to set loading start state!\n" +
                    ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }


        _loadingInProgress = true;
        // Marking the value invalid makes scalar() block until the new result or an error arrives,
        // and clearing _exception stops a failure from the last load from being rethrown.
        _valueValid = false;
        _errStr = null;
        _exception = null;

        // -3: table column SO
        if (_so._cmdType == -3) {
            // Only table column objects get fresh column vectors. A scalar object keeps whatever
            // column vectors it had.
            _colResults = new Vector();
            _colShadowValues = new Vector();
            _endOfColumn = false;
        }

    }

    //--------------------------------------------------------------------------

    public synchronized void setStateForLoadingEnd() {
        // Also used on the error paths, so _valueValid becomes true even when no value arrived,
        // and readers then find _exception set and rethrow it.
        _valueValid = true;
        _loadingInProgress = false;
        _endOfColumn = true;

        notifyAll();
    }

    //--------------------------------------------------------------------------

    public synchronized void setStateForSavingStart() throws ShadobException {

        // Waits while either a load or another save is running, so at most one save runs at a time
        // and never alongside a load. Any exception during the wait, not only an interrupt,
        // becomes SNMP_INTERNAL_ERR.
        try {
            while (_loadingInProgress || _savingInProgress) {
                wait();
            }
        } catch (Exception ex) {
            SdiEngine._Log.error("SO " + _so.id() +
                    " Interrupt occurs while waiting to set saving start state!\n" +
                    ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");

        }

        _savingInProgress = true;
    }

    //--------------------------------------------------------------------------

    public synchronized void setStateForSavingEnd() {
        // Waking all waiters lets both a pending load start and a pending save start test their
        // loop conditions again.
        _savingInProgress = false;
        notifyAll();
    }

    //--------------------------------------------------------------------------

    public synchronized void setScalarValue(Object value) {
        // The cast needs an SnmpVar; any other type throws ClassCastException before any state
        // changes.
        _scalarResult = (SnmpVar)value;

        if (EngineOpts.traceShadob)
            SdiEngine._Log.debug(
                "SO " + _so.id() + " Updating value. Value=\n" + value);

        // Clearing the pending request on the shadow object comes before the load is marked ended,
        // so a woken reader does not see the request still set.
        _so._request = null;

        _scalarShadowVal.refreshed();

        setStateForLoadingEnd();
        notifyAll();
    }

    //--------------------------------------------------------------------------

    public synchronized ShadowValue scalar()
        throws ShadobException {

        // Fails at once when no load has started and no value is cached, because waiting then
        // would block forever with nothing to notify.
        if (!_loadingInProgress && !_valueValid) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Try to access un-initialized scalar value for " +
                _so);
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        try {
            // Loops rather than waiting once, because notifyAll also fires for column adds and
            // save ends that do not make the scalar valid.
            while (_valueValid == false) {
                if (EngineOpts.traceShadob)
                    SdiEngine._Log.debug(
                        "SO " + _so.id() +
                        " Waiting for scalar value to arrive...");
                wait();
            }
        } catch (InterruptedException ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Interrupt occurs while waiting for scalar value!\n" +
                ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        // Check if we got exception when the result is retrieved
        if (_exception != null) {
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() +
                    " Returning scalar value=\n" + _exception.getMessage());
            throw _exception;
        }
        else {
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " Returning scalar value=\n" + _scalarResult);

            // Re-initialises the shared wrapper from the latest result each time, so a caller
            // holding an earlier return sees it change.
            _scalarShadowVal.init(_scalarResult);

            return _scalarShadowVal;
        }
    }

    //--------------------------------------------------------------------------

    public synchronized ShadowValue row(int rowNum)
        throws ShadobException {
        // Row access is streaming. A reader can take row 0 while later rows are still arriving,
        // and blocks only until the requested row exists or the load ends.
        if (EngineOpts.traceShadob)
            SdiEngine._Log.debug(
                "SO " + _so.id() + " Row(" + rowNum + "), _endOfColumn=" +
                _endOfColumn);

        // Try to see if caller is manipulating on a empty/invalid return _colResults.
        if (!_loadingInProgress && !_valueValid)        {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Try to access un-initialized column value");
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        try {
            // Example: rowNum 2 with two rows loaded and loading still true means waiting; a third
            // add wakes this loop and the size check then passes.
            while ((_loadingInProgress == true) &&
                   (rowNum >= _colResults.size())) {
                if (EngineOpts.traceShadob)
                    SdiEngine._Log.debug(
                        "SO " + _so.id() +
                        " Waiting for column value at row number " + rowNum +
                        " to arrive...");
                wait();
            }
        } catch (InterruptedException ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Interrupt occurs while waiting for value at row " + rowNum +
                "!\n" + ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        // Check if we got exception when the result is retrieved
        if (_exception != null) {
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " Returning row " + rowNum +
                    " value=\n" + _exception.getMessage());
            throw _exception;
        }
        else {
            // The load has ended by this point if the row is still missing, so a row past the last
            // one ends the table walk with SoEndOfTableException rather than null.
            if (rowNum >= _colResults.size())
                throw new SoEndOfTableException();

            // Add elements to _colShadowValues
            while (_colShadowValues.size() <= rowNum)
                _colShadowValues.addElement(new ShadowValue(_so));

            ShadowValue colShadowVal =
                (ShadowValue)_colShadowValues.elementAt(rowNum);
            colShadowVal.init((SnmpVar)_colResults.elementAt(rowNum));

            // Return the value at specified row
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " Return row(" + rowNum +
                    "), value=\n" + _colResults.elementAt(rowNum) );

            return colShadowVal;
        }
    }

    //--------------------------------------------------------------------------

    public synchronized ShadowValues rows()
        throws ShadobException {

        // Try to see if caller is manipulating on a empty/invalid _colResults.
        if (!_loadingInProgress && !_valueValid) {
            // Unlike row(), this waits for the whole load to end, since it returns every row at
            // once.
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Try to access un-initialized column value");
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        try {
            while (_loadingInProgress == true) {
                if (EngineOpts.traceShadob)
                    SdiEngine._Log.debug(
                        "SO " + _so.id() +
                        " Waiting for all column values to arrive...");
                wait();
            }
        } catch (InterruptedException ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Interrupt occurs while waiting for values for all rows!\n" +
                ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        // Check if we got exception when the result is retrieved
        if (_exception != null) {
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " Returning rows value=\n" +
                    _exception.getMessage());
            throw _exception;
        }
        else {
            // Return the entire the column result
            ShadowValue shadowValues[] = new ShadowValue[_colResults.size()];
            // Builds new wrappers for each row instead of reusing _colShadowValues, so the
            // returned set does not change when later calls re-initialise the cached wrappers. An
            // empty column gives an empty array.
            for (int i = 0; i < shadowValues.length; i++) {
                shadowValues[i] = new ShadowValue(_so);
                shadowValues[i].init((SnmpVar)_colResults.elementAt(i));
            }

            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("SO " + _so.id() + " shadowValues size=" +
                                     shadowValues.length);
                for (int i = 0; i < shadowValues.length; i++) {
                    SdiEngine._Log.debug(
                        "SO " + _so.id() +
                        " shadowValues[" + i + "]=" +
                        shadowValues[i]);
                }
            }

            return new ShadowValues(shadowValues);
        }
    }

    //--------------------------------------------------------------------------

    public synchronized ShadowObject add(Object val)
        throws ShadobException {

        // -3: table column SO
        if (_so._cmdType != -3) {
            // Only logs for a non-column object and still goes on to add the value.
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Can't add value to non-table column SO!");
        }

        // Appends the value and a matching wrapper together, keeping both vectors the same length
        // so instance lookups can use one row number for both. Any exception during the append is
        // turned into SNMP_INTERNAL_ERR.
        try {
            _colResults.addElement(val);
            _colShadowValues.addElement(new ShadowValue(_so));

            // The first add of a load finds _valueValid false and refreshes the wrapper at row 0.
            // Later adds refresh the wrapper of the row just added.
            if (_valueValid) {
                int rowIndex = _colResults.size() - 1;
                ShadowValue colShadowVal =
                    (ShadowValue)_colShadowValues.elementAt(rowIndex);
                colShadowVal.refreshed();

                if (EngineOpts.traceShadob)
                    SdiEngine._Log.debug(
                        "SO " + _so.id() + " Adding value to row(" + rowIndex +
                        ")");
            }
            else {
                ((ShadowValue)_colShadowValues.elementAt(0)).refreshed();

                // Setting _valueValid on the first row lets scalar() and similar checks treat the
                // column as having a value while loading goes on.
                _valueValid = true;
                _isTableEmpty = false;

                if (EngineOpts.traceShadob)
                    SdiEngine._Log.debug(
                        "SO " + _so.id() + " Adding value to row(0)" );
            }

        } catch (Exception ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Fails to add value to column SO!\n" + ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        // notify in case somebody waits for elements
        notifyAll();

        // Returning the shadow object lets the loader chain calls on it.
        return _so;
    }

    //--------------------------------------------------------------------------

    public void setEndOfColumn() {
        // Not synchronized itself, but it only calls setStateForLoadingEnd, which takes the
        // monitor.
        setStateForLoadingEnd();
    }

    //--------------------------------------------------------------------------

    public synchronized boolean isEndOfColumn() {
        // Stays false from a column load start until the load ends, on success or error.
        return _endOfColumn;
    }

    //--------------------------------------------------------------------------

    public synchronized void waitForValue() throws ShadobException {
        // Returns quietly after logging instead of throwing when nothing was ever loaded. Unlike
        // the value readers, it does not look at _exception, so a failed load returns normally
        // here.
        if (!_loadingInProgress && !_valueValid) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Try to wait for un-initialized SO value");
            return;
        }

        try {
            while (_loadingInProgress == true)
                wait();
        } catch (InterruptedException ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Interrupt occurs while waiting for SO value!\n" +
                ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }
    }

    //--------------------------------------------------------------------------

    public synchronized ShadowValue instance(int index)
        throws ShadobException {

        // The 'index' is the last sub-id of 'oid'.

        int size = _colResults.size();
        // Does not wait for loading, so it searches only the rows present at the time of the call
        // and returns null if none match. Example: with row OIDs ending in 4, 7 and 9, index 7
        // matches row 1.
        for (int rowNum = 0; rowNum < size; rowNum++) {
            SnmpVar snmpVar = (SnmpVar)_colResults.elementAt(rowNum);

            SnmpOid oid = snmpVar.getOid();
            int curIndex = oid.getLastSubId();

            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " instance(int): target=" + index +
                    ", cur=" + curIndex);

            // For an integer 'index' oid, simply compare the last sub-id of oid
            // with index
            if (curIndex == index) {
                ShadowValue colShadowVal =
                    (ShadowValue)_colShadowValues.elementAt(rowNum);
                // The cached wrapper for the matched row is re-initialised from its SnmpVar before
                // being returned.
                colShadowVal.init(snmpVar);

                if (EngineOpts.traceShadob)
                    SdiEngine._Log.debug(
                        "SO " + _so.id() +
                        " instance(int): matched shadowValue=" + colShadowVal);

                return colShadowVal;
            }
        }

        // Not found
        return null;

    }

    //--------------------------------------------------------------------------

    public synchronized ShadowValue instance(int[] index)
        throws ShadobException {

        // The 'index' array is the last sub-id(s) of 'oid'.

        int size = _colResults.size();
        // Each row's wrapper is initialised before its int index is read, because intIndex() is
        // taken from the wrapper rather than from the SnmpVar. Rows are checked in order and the
        // first match wins.
        for (int rowNum = 0; rowNum < size; rowNum++) {
            SnmpVar snmpVar = (SnmpVar)_colResults.elementAt(rowNum);

            ShadowValue colShadowVal =
                (ShadowValue)_colShadowValues.elementAt(rowNum);
            colShadowVal.init(snmpVar);

            // Check if the index array matches the cached index array
            int[] soIndex = colShadowVal.intIndex();
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " instance(int[]): target=" +
                    Util.arrayToStr(index) + ", cur=" + Util.arrayToStr(soIndex));

            // Indexes of different lengths never match. Example: target {1,2} against a row index
            // {1,2,3} is skipped without comparing elements.
            if (soIndex.length == index.length) {
                boolean match = true;
                for (int i = 0; i < soIndex.length; i++) {
                    if (soIndex[i] != index[i]) {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    if (EngineOpts.traceShadob)
                        SdiEngine._Log.debug(
                            "SO " + _so.id() +
                            " instance(int[]): matched shadowValue=" + colShadowVal);
                    return colShadowVal;
                }
            }
        }

        // Not found
        return null;
    }

    //--------------------------------------------------------------------------

    public synchronized ShadowValue instance(String index)
        throws ShadobException {

        // The 'index' is the last sub-id(s) of 'oid'.

        int size = _colResults.size();
        // Walks the rows present now, re-initialising each wrapper, and returns the first whose
        // string index equals the target, or null when none does.
        for (int rowNum = 0; rowNum < size; rowNum++) {
            SnmpVar snmpVar = (SnmpVar)_colResults.elementAt(rowNum);

            ShadowValue colShadowVal =
                (ShadowValue)_colShadowValues.elementAt(rowNum);
            colShadowVal.init(snmpVar);

            // Check if the index string matches the cached index string
            String soIndex = colShadowVal.stringIndex();
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " instance(String): target=" + index +
                    ", cur=" + soIndex);

            if (soIndex.equals(index)) {
                if (EngineOpts.traceShadob)
                    SdiEngine._Log.debug(
                        "SO " + _so.id() +
                        " instance(String): matched shadowValue=" + colShadowVal);

                return colShadowVal;
            }
        }

        // Not found
        return null;
    }

    //--------------------------------------------------------------------------

    public synchronized ShadowValue instance(char[] index)
        throws ShadobException {

        // The 'index' is the last sub-id(s) of 'oid'.

        int size = _colResults.size();
        // Same scan as the int[] form but with the ASCII char index: lengths must be equal and
        // every char must match.
        for (int rowNum = 0; rowNum < size; rowNum++) {
            SnmpVar snmpVar = (SnmpVar)_colResults.elementAt(rowNum);

            ShadowValue colShadowVal =
                (ShadowValue)_colShadowValues.elementAt(rowNum);
            colShadowVal.init(snmpVar);

            // Check if the index array matches the cached index array
            char[] soIndex = colShadowVal.asciiIndex();
            if (EngineOpts.traceShadob)
                SdiEngine._Log.debug(
                    "SO " + _so.id() + " instance(char[]): target=" +
                    Util.arrayToStr(index) + ", cur=" + Util.arrayToStr(soIndex));

            if (soIndex.length == index.length) {
                boolean match = true;
                for (int i = 0; i < soIndex.length; i++) {
                    if (soIndex[i] != index[i]) {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    if (EngineOpts.traceShadob)
                        SdiEngine._Log.debug(
                            "SO " + _so.id() +
                            " instance(char[]): matched shadowValue=" + colShadowVal);

                    return colShadowVal;
                }
            }
        }

        // Not found
        return null;
    }

    //--------------------------------------------------------------------------

    public synchronized String colToString() {
        // Uses Vector's own toString, which lists the raw SnmpVar entries rather than the
        // wrappers.
        return _colResults.toString();
    }

    //--------------------------------------------------------------------------

    public synchronized String scalarToString()
        throws ShadobException {

        // Returns an empty string when no scalar result has been stored yet.
        String str = "";

        try {
            if (_scalarResult != null)
                str = _scalarResult.getStringValue();
        } catch (SnmpValueException ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() +
                " Failed to get string value for scalar!\n" +
                ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }

        return str;
    }

    //--------------------------------------------------------------------------

    boolean loadingInProgress() {
        // Package-level read of the flag without taking the monitor.
        return _loadingInProgress;
    }

    //--------------------------------------------------------------------------

    boolean valueValid() {
        // Package-level read of the flag without taking the monitor.
        return _valueValid;
    }

    //--------------------------------------------------------------------------

    public synchronized int size() {
        // Counts the rows present now, including during a load in progress.
        return _colResults.size();
    }

    //--------------------------------------------------------------------------

    public synchronized Object firstRow() {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException when the column is empty, and
        // this returns the raw entry, not a wrapper.
        return _colResults.elementAt(0);
    }

    //--------------------------------------------------------------------------

    public synchronized void setErrStr(String errStr) {
        // Ends the load although no value arrived and caches an error for readers; _errStr stays
        // set until the next load start clears it.
        _errStr = errStr;
        // An exception already set, for example by setErrStatus, is kept, so its more specific
        // message wins over errStr.
        if (_exception == null)
            _exception = new ShadobException(errStr);

        setStateForLoadingEnd();
    }

    //--------------------------------------------------------------------------

    public synchronized void setErrStatus(int status) {
        try {
            // 0 clears any cached error and leaves the load running; 2 and 5 are the SNMP
            // noSuchName and genErr statuses. Any other unlisted code caches an internal error
            // and, being non-zero, still ends the load.
            switch (status) {
            case 0:
                _exception = null;
                break;

            case 2:
                _exception = new ShadobException("SNMP_NOSUCHNAME_ERR " +
                    _so.mibInfo().oid2name(_so._var.getOid()));
                break;

            case 5:
                _exception = new ShadobException("SNMP_GEN_ERR " +
                    _so.mibInfo().oid2name(_so._var.getOid()));
                break;

            // 161 reports a timeout naming the session's host instead of the MIB name.
            case 161:
                _exception = new ShadobException("SNMP_TIMEOUT_ERR " +
                    _so._cvSession.hostDisplayName());
                break;

            // 225 falls through to the same generic internal error as the default case.
            case 225:
            default:
                _exception = new ShadobException("SNMP_INTERNAL_ERR");
                break;
            }

        } catch (Throwable ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() + " Failed to setErrStatus " + status +
                ". " + ex.getMessage());
            ex.printStackTrace();

            // Reached when building the message fails, for example in the OID to name lookup.
            // Status 0 keeps the cleared exception, and any other status gets a generic error.
            if (status != 0)
                _exception = new ShadobException("Internal Error");
        }

        if (EngineOpts.traceShadob)
            SdiEngine._Log.debug(
                "SO " + _so.id() + " Setting _exception for " +
                _so.getDefInString() + " = " + _exception);

        // Status 0 does not end the load, so readers keep waiting for the value or a later error.
        if (status != 0)
            setStateForLoadingEnd();
    }

    //--------------------------------------------------------------------------

    public synchronized void setErrStatus(SnmpValue snmpValue) {
        // Maps the SNMP noSuchObject and noSuchInstance exception values to named errors, and
        // anything else to the internal error. This form always ends the load, unlike the int form
        // with status 0.
        try {
            if (snmpValue instanceof SnmpNoSuchObject)
                _exception = new ShadobException("SNMP_NOSUCHOBJECT_ERR " +
                    _so.mibInfo().oid2name(_so._var.getOid()));
            else if (snmpValue instanceof SnmpNoSuchInstance)
                _exception = new ShadobException("SNMP_NOSUCHINSTANCE_ERR " +
                    _so.mibInfo().oid2name(_so._var.getOid()));
            else
                _exception = new ShadobException("SNMP_INTERNAL_ERR");

        } catch (Throwable ex) {
            SdiEngine._Log.error(
                "SO " + _so.id() + " Failed to setErrStatus " +
                snmpValue + ". " + ex.getMessage());
            ex.printStackTrace();
            // Falls back to a generic error if naming the OID throws, so the load still ends with
            // an exception set.
            _exception = new ShadobException("Internal Error");
        }

        if (EngineOpts.traceShadob)
            SdiEngine._Log.debug(
                "SO " + _so.id() + " Setting _exception for " +
                _so.getDefInString() + " = " + _exception);

        setStateForLoadingEnd();
    }

    //--------------------------------------------------------------------------
    //
    // Member data
    //

    SnmpShadowObject _so;

    /**
     * Written only by setScalarValue and not cleared at load start, so scalarToString still shows
     * the last value after a new load begins.
     */
    SnmpVar _scalarResult = null;
    /**
     * False from a column load start until the load ends; starts false before any load.
     */
    boolean _endOfColumn = false;
    /**
     * Cleared by the first add of a load; the shown code never sets it back to true.
     */
    boolean _isTableEmpty = true;
    ShadowValue _scalarShadowVal;
    /**
     * Holds one wrapper for each row at the same position as _colResults, filled by add or grown
     * lazily by row().
     */
    Vector _colShadowValues = new Vector();
    /**
     * Raw SnmpVar results of a column load in arrival order; replaced with a new Vector at each
     * column load start.
     */
    Vector _colResults = new Vector();
    /**
     * True once a result or an error is in. Cleared at load start and set by the first add or the
     * load end.
     */
    boolean _valueValid = false;
    /**
     * Set at load start and cleared only by setStateForLoadingEnd.
     */
    boolean _loadingInProgress = false;
    /**
     * Guards saves, which exclude each other and loads.
     */
    boolean _savingInProgress = false;
    /**
     * Last error string given to setErrStr; cleared at the next load start.
     */
    String _errStr = null;

    // Exception cached from a failed load (e.g. timeout), rethrown to
    // callers reading the value.
    ShadobException _exception;

    //--------------------------------------------------------------------------
}

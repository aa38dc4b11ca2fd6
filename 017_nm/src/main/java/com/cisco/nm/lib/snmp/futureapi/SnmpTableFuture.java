/*
 * Collects the rows of an SNMP table walk into one SnmpVarbindTable and hands that table out as
 * the future's value. processSnmpPollData receives each returned row or final status and adds rows
 * to _table until the table ends, an error arrives, or the row limit is passed. createRequest
 * chooses between a bulk walk and a plain walk. restart sets continueFetch so that the next
 * createRequest resumes from the last row held. value() waits for completion, then raises
 * agent-loop and row-limit errors before it returns the stored result.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpAgentLoopException;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpOptions;
import com.cisco.nm.lib.snmp.lib.SnmpRequest;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

public class SnmpTableFuture extends SnmpFuture
{
    public SnmpTableFuture()
    {
        _maxRows = SnmpMain.getMaxRows();
    }

    public void setMaxRows(int maxRows) 
    {
        _maxRows = maxRows;
    }
    public void setGetBulkSize(int bulksize)
    {
	_getBulkSize = bulksize;
    }
    /**
     * Clears the stored result and status before sending again; _table is not cleared, so new rows
     * are appended to those already held.
     */
    public Object restart() throws SnmpException
    {
        _value = UNDEFINED_VALUE;
        _errorStatus = 0;

        continueFetch = true;

        _currRows = 0;
        sendRequest();
        return value();
    }
    
    public void reset()
    {
       _table.clear();
       _currRows = 0;
    }
    /**
     * _currRows counts calls to value(), not rows received. With _maxRows 2, the first two calls
     * return normally; the third takes it to 3, resets it to 0 and throws MaxRowsException
     * carrying the table's row count.
     */
    public synchronized Object value() throws SnmpReqTimeoutException,
        SnmpException, MaxRowsException, SnmpAgentLoopException 
    {
        super.waitForCompletion();

        // 197: the agent looped during the walk
        if (_errorStatus == 197)
        {
            throw new SnmpAgentLoopException("Terminating walk " +
                ": Agent Loop detected.");
        }

        _currRows += 1;

        if (_currRows > _maxRows)
        {
            _currRows = 0;
            throw new MaxRowsException(_table.size() + " rows");
        }
        return super.value();
    }

    public void processSnmpPollData(com.cisco.nm.lib.snmp.lib.SnmpRequest r,
        int status, int index, com.cisco.nm.lib.snmp.lib.SnmpVarbindList vbl)
    {

        switch (status)
        {

        case 0:
            _table.add(vbl);
            // The table may hold one row past _maxRows before the walk is cancelled: with _maxRows
            // 100, the 101st row triggers the cancel, and the value is the 101-row table.
            if (_table.size() > _maxRows)
            {
                r.cancel();
                setValue(_table);
            }
            break;

        // end of table
        case 165:
            tracelog("End Of Table :"+_table.size());
            setValue(_table, 0, 0);
            break;

        // agent loop detected
        case 197:
	    tracelog("Walk Terminated.  Agent Loop detected : "+_table.size());
            setValue(ERROR_VALUE, status, index);
            break;

        default:
            setValue(ERROR_VALUE, status, index);
            break;
        }
    }

    protected SnmpRequest createRequest() throws SnmpException 
    {
        SnmpRequest sr;
        SnmpCommand cmd = _command;

        // Only command code -3 is accepted here; any other raises an SnmpException with code 170.
        if (cmd._command != -3)
            throw new SnmpException("Illegal Future object chosen to handle" +
                " Snmp cmd = " + SnmpDebug.cmdToString((byte) cmd._command),
                170);

        _currRows = 0;
        SnmpSession s = cmd._session;
        SnmpOptions o = (cmd._options == null) ? s.getSnmpOptions() : 
            cmd._options;
	SnmpVarbindList vbl;

        // a restarted fetch continues from the last row already read
        if (continueFetch) 
        {
            // continueFetch is cleared after one use, so only the first request after restart
            // starts from the last row; later requests start from the command's own varbinds.
            if (_table.size() > 0 )
                vbl = _table.lastRow();
	    else 
                vbl = cmd._vbList;
            continueFetch = false;
        } 
        else 
            vbl = cmd._vbList;

        // Bulk walking needs the session parameters and the options to allow it and a nonzero
        // _getBulkSize; a negative size takes the session's repetition hint. Both walks are
        // bounded by the first OID of the command's original list, even when resuming.
        if (s.getSnmpParam().allowGetBulk() && o.enableGetBulk() && 
                                                    _getBulkSize != 0)
        {
            int bsize = _getBulkSize; 
            if (bsize < 0) 
                bsize = s.getBulkWalkRepetitionHint();
            sr = s.snmpBulkWalkUntil(cmd._peer, this, vbl,
                cmd._vbList.getSnmpVarAt(0).getOid(), cmd._options, bsize);
        } 
        else 
        {
            sr = s.snmpWalkUntil(cmd._peer, this, vbl,
                cmd._vbList.getSnmpVarAt(0).getOid(), cmd._options);
        }
        return sr;
    }

    public void simulate(SnmpVarbindList vbl) throws SnmpException 
    {
        try 
        {
            Object o = ERROR_VALUE;
            SnmpVarbindTable table = new SnmpVarbindTable();
        
            String oid = vbl.getSnmpVarAt(0).getOid().toString();
            // Each simulated row reads as many variables as the request has. The loop stops when
            // simulation data runs out, or after adding the first row whose first OID differs,
            // ignoring case, from the request's first OID.
            while (simGetSnmpData()) 
            {
                SnmpVarbindList vbl_x = new SnmpVarbindList();
                for (int i = 0; i < vbl.size(); i++) 
                    vbl_x.addVariable(simGetVar());
                table.add(vbl_x);
                if (!oid.equalsIgnoreCase(vbl_x.getSnmpVarAt(0).getOid().
                        toString()))
                    break;
            }
            // An empty table leaves ERROR_VALUE as the value.
            if (table.size() != 0)
                o = table; 
            setValue(o, _simStatus, _simIndex);
        }
        catch (Exception e)
        {
            throw new SnmpException("Unable to process simulation file " +
                _fileName + ": " + e.getMessage());
        }
    }
    protected SnmpVarbindTable _table = new SnmpVarbindTable();
    protected int _maxRows ;
    protected int _currRows;
    protected boolean continueFetch;
    protected int _getBulkSize = -1;  //default is to use dictated repetition hint
}

/*
 * Models one SNMP object on a device: a varbind built from a designator is loaded by GET, GETNEXT
 * or a column walk, and changed values are written back with blocking SET commands. The
 * constructor builds the varbind and a one-element list around it. load() calls sentGetRequest(),
 * which sends an asynchronous request with this object as its handler, so results come back later
 * through processSnmpPollData or one of the error and timeout callbacks. Those callbacks store a
 * scalar value, append column rows or end the column, all through the monitor in _som, which also
 * holds the loading and saving state that readers such as scalar(), rows() and waitForValue()
 * depend on. The command type byte copied from the designator selects the behaviour in nearly
 * every method.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpFuture;
import com.cisco.nm.lib.snmp.futureapi.SnmpListFuture;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpHandlerIf;
import com.cisco.nm.lib.snmp.lib.SnmpNoSuchInstance;
import com.cisco.nm.lib.snmp.lib.SnmpNoSuchObject;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpRequest;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.Timestamp;
import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.util.EngineOpts;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implements the SNMP library's handler interface so that sentGetRequest can pass the object
 * itself as the callback of each load request.
 */
public class SnmpShadowObject extends ShadowObject implements SnmpHandlerIf {
    SessionContext _sessionContext;
    /**
     * Copied from the session context when the object is built; it supplies the session, the peer,
     * the read and write communities, the timeout and the SNMP version used below.
     */
    SdiSnmpSession _cvSession;
    DeviceContext _dcForErr;
    /**
     * Target host for the SET commands in save() and for the sysUpTime GET in setTimeStamp().
     */
    String _host;       
    SnmpDesignator _dsg;
    ShadowObjectGroup _sog;
    /**
     * Copied once from the designator. sentGetRequest pairs -96 with snmpGet, -95 with snmpGetNext
     * and -3 with a walk, and the same values drive isTable, save and toString.
     */
    byte _cmdType;


    public SnmpShadowObject(SnmpDesignator dsg, SessionContext sessionContext, String host, ShadowObjectGroup sog) throws ShadobException  {
        // The monitor is created before anything else, so that the create-mode add() below and
        // every later state call find it in place.
        _som = new ShadowObjectMonitor(this);
        _sessionContext = sessionContext;
        _cvSession = sessionContext._cvSnmpSession;
        _dsg = dsg;
        _host = host;
        _cmdType = dsg.cmdType();
        _sog = sog;
        // Any failure while building the varbind surfaces as a ShadobException, so construction is
        // aborted rather than leaving an object without _var.
        _var = createSnmpVar(dsg);

        try {
            // This single-entry list is reused for every load request; sentGetRequest attaches a
            // fresh timestamp to it before each send.
            _varbindList = new SnmpVarbindList().addVariable(_var);
        } catch(Exception ex) {
            SdiEngine._Log.debug("SO " + _id + ": Fails to add " +
                 _var.toString() + " to varbind list!\n" + 
                 ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        } 

        // In create mode (2) the SO is seeded with its own varbind
        if (_sog.operMode() == 2) {
            // A null timestamp is passed, so _timestamp starts as null. Because load() refuses to
            // run in this mode, the seeded varbind is the only value such an object holds until it
            // is saved.
            add(_var, null);
        }
    }


    /**
     * Builds the varbind from the designator's name. A name without a leading dot is resolved as a
     * symbolic MIB name, and a dotted name is used as a numeric OID. Each entry of the
     * designator's instance vector is then passed, in vector order, with the var's OID to
     * SnmpDesignator.addInstance, and the start value, when present, goes last.
     */
    SnmpVar createSnmpVar(SnmpDesignator dsg) throws ShadobException {
        SnmpVar snmpVar = null;

        try {

            String name = dsg.name();
            Vector instances = dsg.instances();


            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("SO " + _id + ": name=" + name);
            }

            SnmpOid snmpOid;
            // An empty name makes charAt(0) throw; the general catch below turns that into
            // SNMP_INTERNAL_ERR.
            if (name.charAt(0) != '.') {
                mibInfo();
                snmpOid = new SnmpOid(MibInfo.name2Oid(name));
            } else {
                snmpOid = new SnmpOid(name);
            }


            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("SO " + _id + ": snmpOid=" + snmpOid);
            }

            snmpVar = new SnmpVar(snmpOid);


            Enumeration instanceElements = instances.elements();
            SnmpOid oid = snmpVar.getOid(); 
            while (instanceElements.hasMoreElements()) {
                Object instanceObj = instanceElements.nextElement();
                // Instances are added in the vector's order, so their order in the designator
                // decides the order of the index parts.
                SnmpDesignator.addInstance(oid, instanceObj);
            }


            // Append the start instance, if any
            Object start = dsg.getStart();
            if (start != null) {
                SnmpDesignator.addInstance(oid, start);
            }
        } catch(ShadobException ex) {
            // A ShadobException is rethrown unchanged so its specific message is kept; the general
            // catch below would otherwise replace it with SNMP_INTERNAL_ERR.
            throw ex;
        } catch(Exception ex) {
            SdiEngine._Log.debug("SO " + _id + ": Fails to create SnmpVar!\n" + 
                 ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_INTERNAL_ERR");
        }


        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SO " + _id + ": snmpVar=" + snmpVar);
        }

        return snmpVar;
    }


    /**
     * Only resets the monitor to the loading-start state; no request is sent until load() is
     * called.
     */
    void markDirty() throws ShadobException {
        _som.setStateForLoadingStart();
    }


    /**
     * True only for the column-walk command type (-3); GET and GETNEXT objects are scalars.
     */
    public boolean isTable() {
        if (_cmdType == -3) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Sends the load request without waiting for it; the value arrives later through the handler
     * callbacks. If a load is already in progress it returns at once, so repeated load() calls
     * before a response cannot send a second request.
     */
    void sentGetRequest() throws ShadobException {

        if (_som.loadingInProgress()) {
            return;
        }

        // Loading state is set before the send, so readers see the object as loading from this
        // point until a callback stores a value or an error.
        _som.setStateForLoadingStart();         

        try {
            if (_cmdType == -96) {

                // Each send stamps the shared varbind list with a new timestamp, and
                // processSnmpPollData passes the timestamp it reads from the response list on to
                // add or setScalarValue.
                Timestamp timestamp = new Timestamp();
                _varbindList.setTimestamp(timestamp);


                _request = _cvSession.session().snmpGet(
                    _cvSession.peer(), this, _varbindList);

                if (EngineOpts.traceSnmp) {
                    Util.dumpSnmpReq(_request, mibInfo());
                }

                Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                   ", Cmd=GET, Community String=" + 
                   _cvSession.rdCommunity() + 
                   "\n" + _varbindList.oidListToString(), mibInfo());


            } else if (_cmdType == -95) {

                Timestamp timestamp = new Timestamp();
                _varbindList.setTimestamp(timestamp);

                // GETNEXT follows the same pattern as GET; the extra argument is passed as null.
                _request = _cvSession.session().snmpGetNext(
                    _cvSession.peer(), this, _varbindList, null);

                if (EngineOpts.traceSnmp) {
                    Util.dumpSnmpReq(_request, mibInfo());
                }

                Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                   ", Cmd=GETNEXT, Community String=" + 
                   _cvSession.rdCommunity() + 
                   "\n" + _varbindList.oidListToString(), mibInfo());

            } else if (_cmdType == -3) {
                Timestamp timestamp = new Timestamp();
                _varbindList.setTimestamp(timestamp);

                // Only a session reporting version 2 uses the bulk walk; any other version uses
                // the plain walk. Both are given _dsg.origOid() along with the starting varbind
                // list.
                if (_cvSession.version() == 2) {
                    if (EngineOpts.verbose) {
                        SdiEngine._Log.debug("SO " + _id + ": Sending V2C snmpBulkWalkUntil...");
                    }
                    _request = _cvSession.session().snmpBulkWalkUntil(
                        _cvSession.peer(), this, _varbindList, _dsg.origOid(), null);
                } else {
                    if (EngineOpts.verbose) {
                        SdiEngine._Log.debug("SO " + _id + ": Sending V1 snmpGetNext...");
                    }
                    _request = _cvSession.session().snmpWalkUntil(
                        _cvSession.peer(), this, _varbindList, _dsg.origOid(), null);
                }

                if (EngineOpts.traceSnmp) {
                    Util.dumpSnmpReq(_request, mibInfo());
                }

                Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                   ", Cmd=" + "WALK" + ", Community String=" + 
                   _cvSession.rdCommunity() + 
                   "\n" + _varbindList.oidListToString(), mibInfo());

            }
        } catch(Exception ex) {
            // On a send failure a column object is ended and status 225 is stored in the monitor
            // before throwing. The object is then left finished with an error instead of staying
            // in the loading state set above.
            if (isTable() == true) {
                setEndOfColumn();
            }
            setErrStatus(225);
            SdiEngine._Log.debug("SO " + _id + ": Fails to invoke SNMP " + 
		       Util.getReqStr(_cmdType) + "!\n" + 
		       ex.getMessage());
            ex.printStackTrace();
            throw new ShadobException("SNMP_FAIL " + Util.getReqStr(_cmdType) + 
				      " " + ex.getMessage());
        }
    }


    // For snmp poll callback
    public void setScalarValue(Object value, Timestamp timestamp) 
    {
        // The timestamp is kept on this object while the value itself goes to the monitor.
        _timestamp = timestamp;
        _som.setScalarValue(value);
    }

    /**
     * Records the raw status and index on this object only. The setErrStatus methods below are
     * what put an error into the monitor.
     */
    public void setError(int status, int index) 
    {
        _errorStatus = status;
        _errorIndex = index;
    }

    public void setErrStr(String errStr) 
    {
        _som.setErrStr(errStr);
    }

    public void setErrStatus(SnmpValue snmpValue) 
    {
        _som.setErrStatus(snmpValue);
    }

    public void setErrStatus(int status) 
    {
        _som.setErrStatus(status);
    }


    /**
     * Marks the load as failed: a column is ended, the request's status and index are recorded,
     * and the monitor gets status 225. processSnmpInternalError follows the same steps.
     */
    public void processSnmpError(SnmpRequest request) 
    {
        SdiEngine._Log.error("SO " + _id + ": Snmp error");
        if (EngineOpts.traceSnmp) {
            Util.dumpSnmpRsp(request, request.getErrorStatus());
        }
        if (isTable() == true) {
            setEndOfColumn();
        }

        setError(request.getErrorStatus(), request.getErrorIndex());
        setErrStatus(225);
    }

    /**
     * Handles a load response in two passes. The first switch only logs and dumps according to the
     * request's command, treating -91 and -3 alike as walk responses. The second switch, on the
     * error status, changes the object's state. During a walk this method is called once for each
     * row received.
     */
    public void processSnmpPollData(SnmpRequest request, 
                                    int errStatus, int errIndex,
                                    SnmpVarbindList vblist) 
    {

        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SO " + _id + ": Mojo callback");
        }

        switch (request.getCommand()) {          

        case -96:
            if (EngineOpts.traceSnmp) {
                Util.dumpSnmpRsp(request, vblist, errStatus, mibInfo());
            }

            Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                ", Cmd=GET_RESPONSE, Status=" + 
                   SnmpDebug.snmpErrorToString(errStatus) + "\n" + 
                   vblist.toString(), mibInfo());

            break;


        case -95:
            if (EngineOpts.traceSnmp) {
                Util.dumpSnmpRsp(request, vblist, errStatus, mibInfo());
            }

            Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                ", Cmd=GETNEXT_RESPONSE, Status=" + 
                    SnmpDebug.snmpErrorToString(errStatus) + "\n" + 
                    vblist.toString(), mibInfo());

            break;

        case -91:
        case -3:
            if (EngineOpts.traceSnmp) {
                Util.dumpSnmpRsp(request, vblist, errStatus, mibInfo());
            }

            Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                ", Cmd=WALK_RESPONSE, Status=" + 
                    SnmpDebug.snmpErrorToString(errStatus) + "\n" + 
                    vblist.toString(), mibInfo());

            break;

        default:
            Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                    ", Cmd=" + 
                    request.getCommand() +
                    " <--- Unexpected command!", mibInfo());

            break;
        }


        switch(errStatus) {
            case 0:
                // Only the first varbind of the response is examined, matching the single-varbind
                // list sent by sentGetRequest.
                SnmpVar snmpVar = vblist.getSnmpVarAt(0);
                SnmpValue snmpValue = snmpVar.getSnmpValue();

                if (snmpValue instanceof SnmpNoSuchObject || 
                    snmpValue instanceof SnmpNoSuchInstance) {
    
                    // A NoSuchObject or NoSuchInstance value is stored as the monitor's error
                    // status instead of as data, and setError is not called for it.
                    setErrStatus(snmpValue);
    
                } else {


		    Timestamp timestamp = vblist.getTimestamp();

                    if (isTable()) {
                        // Once the column has ended, rows that are still arriving are dropped with
                        // only a trace message.
                        if (!isEndOfColumn()) {
                            try {
                                // When ShadowObjectGroup.isStopCondition reports a stop for this
                                // varbind, the column is ended and the request cancelled, and that
                                // varbind is not added.
                                if (ShadowObjectGroup.isStopCondition(this, snmpVar)) {

                                    setEndOfColumn();
                                    request.cancel();                      

                                    if (EngineOpts.traceShadob) {
                                        SdiEngine._Log.debug("SO " + _id + 
                                                   ": Dropping " + snmpVar);
                                    }
                                } else {
                                    add(snmpVar, timestamp);
                                }
                            } catch(Exception ex) {
                                // Any failure in the stop check or in add() also ends the column
                                // and cancels the walk, so no partly added walk goes on.
                                ex.printStackTrace();
                                setEndOfColumn();
                                request.cancel();
                            }
                        } else {
                            if (EngineOpts.traceShadob) {
                                SdiEngine._Log.debug("SO " + _id + ": Dropping " + snmpVar);
                            }
                        }

                    } else {
                        setScalarValue(snmpVar, timestamp);
                    }
    
                    // Reached only when a value was stored, so the raw status recorded here is 0.
                    setError(errStatus, errIndex);
                }

                break;

            case 2:
            // Statuses 2 and 5, which handleSetScalarError reports as SNMP_NOSUCHNAME_ERR and
            // SNMP_GEN_ERR, go to the monitor unchanged; the raw _errorStatus field is not updated
            // on this path.
            case 5:
                // Convert the error into an exception value
		if (isTable() == true) {
		    setEndOfColumn();
		}

                setErrStatus(errStatus);
                
                break;
                

            // Status 165, logged as end of table, ends the column and records the status with
            // setError only. The monitor's error status is not set, so rows already added stay as
            // the column's content.
            case 165:
                if (EngineOpts.verbose) {
                    SdiEngine._Log.debug("SO " + _id + ": End Of Table :" + _som._colResults.size());
                }
                setEndOfColumn();
                setError(errStatus, errIndex);
                break;

            // Status 197, logged as an agent loop, gets the same treatment as 165 but is logged at
            // error level.
            case 197:
                SdiEngine._Log.error("SO " + _id + ": Walk Terminated.  Agent Loop detected : " + 
                             _som._colResults.size());
                setEndOfColumn();
                setError(errStatus, errIndex);
                break;
                

            // Any other status ends a column, records the raw status and index, and sets the
            // monitor status to 5, the same value that cases 2 and 5 can produce.
            default:

                SdiEngine._Log.error("SO " + _id + ": error occured" + errStatus);  

		if (isTable() == true) {
		    setEndOfColumn();
		}

                setError(errStatus, errIndex);
                setErrStatus(5);

                break;
        }
    }


    /**
     * Same steps as processSnmpError apart from the log text; the monitor gets status 225.
     */
    public void processSnmpInternalError(
                 SnmpRequest request, String errmsg) {

        SdiEngine._Log.error("SO " + _id + ": Snmp result internal error: " + errmsg);
        if (EngineOpts.traceSnmp) {
            Util.dumpSnmpRsp(request, request.getErrorStatus());
        }

        if (isTable() == true) {
            setEndOfColumn();
        }

        setError(request.getErrorStatus(), request.getErrorIndex());
        setErrStatus(225);
    }


    /**
     * A timeout stores 161 in the monitor, the status handleSetScalarError reports as
     * SNMP_TIMEOUT_ERR naming the host.
     */
    public void processSnmpPollTimeout(SnmpRequest request) {
        SdiEngine._Log.error("SO " + _id + ": Snmp result timeout ");
        if (EngineOpts.traceSnmp) {
            Util.dumpSnmpRsp(request, request.getErrorStatus());
        }

        if (isTable() == true) {
            setEndOfColumn();
        }

        setError(request.getErrorStatus(), request.getErrorIndex());
        setErrStatus(161);
    }


    /**
     * Returns before any value arrives; waitForValue is the call that blocks for the result. A
     * create-mode object (operMode 2) is never loaded: the call logs an error and returns the
     * object unchanged.
     */
    public ShadowObject load() throws ShadobException {
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SO " + _id + ": load() is being called...");
        }

        if (_sog.operMode() == 2) {
            SdiEngine._Log.error("SO " + _id + ": Can't load SO for create purpose!!!");
            return this;
        }

        sentGetRequest();

        return this;
    }


    /**
     * A GET object sends at most one SET for its scalar. A GETNEXT object refuses with a log. A
     * column object sends one SET per changed row in row order, waiting for each response before
     * sending the next. The first failing row throws, so later rows are not sent while earlier
     * rows have already been set.
     */
    public ShadowObject save() throws ShadobException {
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SO " + _id + ": save() is being called...");
        }                

        // Saving state starts before any check. Each ShadobException thrown below is preceded by
        // setStateForSavingEnd, so a failed save does not leave the monitor in the saving state.
        _som.setStateForSavingStart();         

        if (_cmdType == -96) {

            boolean valueChanged = false;
 
            try {
                if (scalar().isValueChanged() == true) {
                    valueChanged = true;
                }
            } catch(Exception ex) {
                    if (EngineOpts.traceShadob) {
                        SdiEngine._Log.debug("SO " + _id +
                            ": this SO is skipped on set due to" + 
                            " existing exception value.");
                    }
                _som.setStateForSavingEnd();
                return this;
            }

	    if (valueChanged == true) {
		// The new value must be a complete varbind, carrying both the OID and the value to write.
		SnmpVar snmpVar = (SnmpVar) scalar().newValue();
		SnmpListFuture f;

		try {
		    f = new SnmpListFuture();
		    SnmpVarbindList vblist = new SnmpVarbindList();
		    vblist.addVariable(snmpVar);

		    // Each SET gets its own future and one-entry varbind list. After send(), value() on
		    // the future gives the response list checked below.
		    SnmpCommand cmd = new SnmpCommand(-93,
		       f, _host, vblist);
		    cmd.setWrCommunity(_cvSession.wrCommunity());
		    cmd.setTimeoutInSecs(_cvSession.timeout());
		    cmd.send();
		} catch(Exception ex) {
		    _som.setStateForSavingEnd();
		    SdiEngine._Log.debug("SO " + _id + ": Set failed due to " + 
			 ex.getMessage());
		    ex.printStackTrace();
		    throw new ShadobException("SNMP_INTERNAL_ERR");
		}


		if (EngineOpts.traceSnmp) { 
		    Util.dumpSnmpReq(_cvSession.session(), 
			 (byte) -93, snmpVar, mibInfo());
		}	

		Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                    ", Cmd=SET, Community String=" + 
                    _cvSession.param().getWrCommunity() + "\n" + 
		    snmpVar.toString(), mibInfo());

		SnmpVarbindList  resultSnmpVarbindList;
		try {
		    resultSnmpVarbindList = (SnmpVarbindList) f.value();
		} catch(Exception ex) {
		    _som.setStateForSavingEnd();
		    SdiEngine._Log.debug("SO " + _id + ": Set failed due to " + 
			 ex.getMessage());
		    ex.printStackTrace();
		    throw new ShadobException("SNMP_INTERNAL_ERR");
		}

		// A null response list and a non-zero error status both count as failure, and the thrown
		// message carries the status text.
		if (resultSnmpVarbindList == null || 
		    f.errorStatus() != 0) {
		    _som.setStateForSavingEnd();
		    SdiEngine._Log.debug("SO " + _id + ": Set failed due to " + 
                         f.errStatusToString());
		    throw new ShadobException("SNMP_FAIL SET " + 
			f.errStatusToString());
		} else {
		    if (EngineOpts.verbose) {
			SdiEngine._Log.debug("SO " + _id + ": set succeeded!");
		    }

		    if (EngineOpts.traceSnmp) { 
			Util.dumpSnmpRsp(_sessionContext.cvSnmpSession().session(),
			    (byte) -93, snmpVar, f.errorStatus(), mibInfo());      
		    }

                    Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                       ", Cmd=SET_RESPONSE, Status=" + f.errStatusToString(), mibInfo()); 
		}
	    }
        } else if (_cmdType == -95) {
            SdiEngine._Log.error("SO " + _id + ": Can't perform save on GET-NEXT SO=" + this);
        } else if (_cmdType == -3) {
	    // The row count is read once, before the loop, from the monitor's column results.
	    int size = _som._colResults.size();

            for (int i = 0; i < size; i++) {
		ShadowValue colShadowVal;
                try {
		    // A row that throws here holds an exception value; it is skipped and the remaining
		    // rows are still processed.
		    colShadowVal = row(i);
		} catch(Exception ex) {
                    if (EngineOpts.traceShadob) {
                        SdiEngine._Log.debug("SO " + _id + ": row " + i + " is skipped on set due to" + 
                            " existing exception value.");
                    }
                    // Skip this instance
                    continue;
		}

                // Unchanged rows send nothing, so a save after no edits makes no SET requests.
                if (colShadowVal.isValueChanged() == false) {
                    continue;
                }


                SnmpVar snmpVar = (SnmpVar) colShadowVal.newValue();

		SnmpListFuture f;

		try {
		    f = new SnmpListFuture();

		    SnmpVarbindList vblist = new SnmpVarbindList();
		    vblist.addVariable(snmpVar);

		    SnmpCommand cmd = new SnmpCommand(-93,
		       f, _host, vblist);
		    cmd.setWrCommunity(_cvSession.wrCommunity());
		    cmd.setTimeoutInSecs(_cvSession.timeout());
		    cmd.send();
		} catch(Exception ex) {
		    _som.setStateForSavingEnd();
		    SdiEngine._Log.debug("SO " + _id + ": Set for row " + i + " failed due to " +
			 ex.getMessage());
		    ex.printStackTrace();
		    throw new ShadobException("SNMP_FAIL SET " + 
                        ex.getMessage());
		}


		if (EngineOpts.traceSnmp) { 
		    Util.dumpSnmpReq(_cvSession.session(), 
			 (byte) -93, snmpVar, mibInfo());
		}	

		Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                    ", Cmd=SET, Community String=" + 
                    _cvSession.param().getWrCommunity() + "\n" + 
		    snmpVar.toString(), mibInfo());

		SnmpVarbindList  resultSnmpVarbindList;
		try {
		    resultSnmpVarbindList = (SnmpVarbindList) f.value();
		} catch(SnmpException ex) {
		    _som.setStateForSavingEnd();
		    SdiEngine._Log.debug("SO " + _id + ": Set for row " + i + " failed due to " + 
			 ex.getMessage());
		    ex.printStackTrace();
		    throw new ShadobException("SNMP_FAIL SET " + 
                        ex.getMessage());
		}

		if (resultSnmpVarbindList == null || 
		    f.errorStatus() != 0) {
		    _som.setStateForSavingEnd();
		    SdiEngine._Log.debug("SO " + _id + ": Set for row " + i + 
                         " failed due to " + 
                         f.errStatusToString());
		    throw new ShadobException("SNMP_FAIL SET " + 
			f.errStatusToString());
		} else {
		    if (EngineOpts.verbose) {
			SdiEngine._Log.debug("SO " + _id + ": row " + i + " set succeeded!");
		    }

		    if (EngineOpts.traceSnmp) { 
			Util.dumpSnmpRsp(_sessionContext.cvSnmpSession().session(), 
			    (byte) -93, snmpVar, f.errorStatus(), mibInfo());      
		    }

                    Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                       ", Cmd=SET_RESPONSE, Status=" + f.errStatusToString(), mibInfo()); 
		}
            }

        }


        _som.setStateForSavingEnd();

        return this;
    }


    /**
     * Turns a SET future's error status into a ShadobException whose message starts with an error
     * code; status 0 returns normally. The variable name is looked up only when the error index is
     * non-negative and is otherwise empty. For example, status 4 with index 0 throws
     * "SNMP_SET_READONLY_ERR" followed by the OID's symbolic name, and any status not listed
     * throws SNMP_INTERNAL_ERR.
     */
    void handleSetScalarError(SnmpFuture f, SnmpVar snmpVar) throws ShadobException {

        SnmpVarbindList vblist = new SnmpVarbindList();

        try {
            vblist.addVariable(snmpVar);
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        int errStatus = f.errorStatus();
        int errIndex = f.errorIndex();
        String varName = "";

        if (errIndex >= 0) {
            varName = mibInfo().oid2name(snmpVar.getOid());
        }

        if (EngineOpts.verbose) {
            SdiEngine._Log.debug("handleSetScalarError: " + "errStatus=" + errStatus 
                + ", errIndex=" + errIndex + ", varName=" + varName);   
        }

        switch(errStatus) {
            case 0:
                break;

            case 2:
                throw new ShadobException("SNMP_NOSUCHNAME_ERR " + varName);

            case 3:
                throw new ShadobException("SNMP_SET_BADVALUE_ERR " + varName);

            case 4:
                throw new ShadobException("SNMP_SET_READONLY_ERR " + varName);

            case 5:
                ShadobException ex = new ShadobException("SNMP_GEN_ERR " + varName);
		throw ex;

            case 161:
                throw new ShadobException("SNMP_TIMEOUT_ERR " + _cvSession.hostDisplayName());

            default:
                throw new ShadobException("SNMP_INTERNAL_ERR");
        }
    }


    /**
     * Writes a single column row. The saving state is set before the command type is checked and
     * ended again when the call is refused. A row whose value is unchanged sends nothing.
     */
    public ShadowObject save(int rowNum) throws ShadobException {
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SO " + _id + ": save(" + rowNum + ") is being called...");
        }

	_som.setStateForSavingStart();

        if (_cmdType != -3) {     
            SdiEngine._Log.error("SO " + _id + ": save(i) can only apply to column SO");
            _som.setStateForSavingEnd();
            return this;
        }

        // Valid rows are 0 to size-1; with three collected rows, rowNum 3 or -1 is logged and
        // refused. The bound comes from _colResults while the value is read from _colShadowValues,
        // so the two lists must be the same length; otherwise elementAt throws and the outer catch
        // reports SNMP_INTERNAL_ERR.
        if (rowNum < 0 || rowNum >= _som._colResults.size()) {	
            SdiEngine._Log.error("SO " + _id + ": save(i) invalid row number " + rowNum + "!");
            _som.setStateForSavingEnd();
            return this;
        }

        SnmpListFuture f = null;
        SnmpVar snmpVar = null;

        try {           

            ShadowValue colShadowVal =
		(ShadowValue) _som._colShadowValues.elementAt(rowNum);

	    if (colShadowVal.isValueChanged()) {

	    snmpVar = (SnmpVar) colShadowVal.newValue();

	    if (EngineOpts.traceShadob) {
		SdiEngine._Log.debug("SO " + _id + ": Setting varbind: " + snmpVar);
	    }

	    try {
		f = new SnmpListFuture();
		SnmpVarbindList vblist = new SnmpVarbindList();
		vblist.addVariable(snmpVar);

		SnmpCommand cmd = new SnmpCommand(-93,
		   f, _cvSession._host, vblist);
		cmd.setWrCommunity(_cvSession.wrCommunity());
		cmd.setTimeoutInSecs(_cvSession.timeout());
		cmd.send();
	    } catch(Exception ex) {
		SdiEngine._Log.debug("SO " + _id + ": Set for row " + rowNum + " failed due to " + 
		     ex.getMessage());
		ex.printStackTrace();
		throw new ShadobException("SNMP_FAIL SET " + 
		    ex.getMessage());
	    }


	    if (EngineOpts.traceSnmp) { 
		Util.dumpSnmpReq(_cvSession.session(), 
		     (byte) -93, snmpVar, mibInfo());
	    }	

	    Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                    ", Cmd=SET, Community String=" + 
                    _cvSession.param().getWrCommunity() + "\n" + 
                    snmpVar.toString(), mibInfo());

	    SnmpVarbindList  resultSnmpVarbindList;
	    try {
		resultSnmpVarbindList = (SnmpVarbindList) f.value();
	    } catch(SnmpException ex) {
		SdiEngine._Log.debug("SO " + _id + ": Set for row " + rowNum + " failed due to " + 
		     ex.getMessage());
		ex.printStackTrace();
		throw new ShadobException("SNMP_FAIL SET " + 
		    ex.getMessage());
	    }

	    if (resultSnmpVarbindList == null || 
		f.errorStatus() != 0) {
		SdiEngine._Log.debug("SO " + _id + ": Set for row " + rowNum + 
                     " failed due to " + 
                     f.errStatusToString());
		throw new ShadobException("SNMP_FAIL SET " + 
		    f.errStatusToString());
	    } else {
		if (EngineOpts.verbose) {
		    SdiEngine._Log.debug("SO " + _id + ": row " + rowNum + " set succeeded!");
		}

		if (EngineOpts.traceSnmp) { 
		    Util.dumpSnmpRsp(_sessionContext.cvSnmpSession().session(), 
			(byte) -93, snmpVar, f.errorStatus(), mibInfo());      
		}

                Util.dumpToConsole(_sessionContext, _cvSession.peer().toString() + 
                    ", Cmd=SET_RESPONSE, Status=" + f.errStatusToString(), mibInfo()); 
	    }
	    }
        } catch(Exception ex) {
            SdiEngine._Log.debug("SO " + _id + ": Set failed!\n" + ex.getMessage());
            ex.printStackTrace();

	    _som.setStateForSavingEnd();

            throw new ShadobException("SNMP_INTERNAL_ERR");
        }
                                
	_som.setStateForSavingEnd();


        return this;
    }




    /**
     * Each reader below delegates to the monitor, which owns the loaded values and decides what is
     * thrown when a value is missing or holds an error.
     */
    public ShadowValue scalar() throws ShadobException {
        return _som.scalar();           
    }

    public ShadowValue row(int rowNum) throws ShadobException {
        return _som.row(rowNum);
    }

    public ShadowValues rows() throws ShadobException {
        return _som.rows();
    }

    public ShadowValue instance(int index) throws ShadobException {
        return _som.instance(index);
    }

    public ShadowValue instance(int[] index) throws ShadobException {
        return _som.instance(index);
    }

    public ShadowValue instance(String index) throws ShadobException {
        return _som.instance(index);
    }

    public ShadowValue instance(char[] index) throws ShadobException {
        return _som.instance(index);
    }

    public int size() throws ShadobException {
        return _som.size();
    }



    /**
     * Builds a back-quoted definition string: the symbolic name when MIB info is present,
     * otherwise the numeric OID, followed by "+" for GETNEXT, "()" for a column and nothing for
     * GET. For example, a column object gives "`name()`". If the OID lookup throws, "invalid"
     * takes the name's place.
     */
    public String getDefInString() {
        String suffix = "";
        if (_cmdType == -95) {
            suffix = "+";
        } else if (_cmdType == -3) {
            suffix = "()";
        }

        String symbolicOid;


        try {
            if (mibInfo() == null) {
                symbolicOid = _var.getOid().toString();
            } else {
               symbolicOid = mibInfo().oid2name(_var.getOid());
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            symbolicOid = "invalid";
        }

        String str = "`" + symbolicOid + suffix + "`";
        return str;
    }


    /**
     * Formats the object as its id, the back-quoted OID with "@+" or "@()" appended for GETNEXT or
     * column, then "=" and the value. While loading, the value is "Undefined". A column value is
     * wrapped in braces across lines, and if formatting the value throws, the string ends right
     * after "=".
     */
    public String toString() {
        String symbolicOid;

        if (mibInfo() == null) {
            symbolicOid = _var.getOid().toString();
        } else {
            symbolicOid = mibInfo().oid2name(_var.getOid());
        }


        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SO " + _id + ": " + symbolicOid + ", _cmdType=" + _cmdType);
        }

	StringBuffer sb = new StringBuffer();
	sb.append(_id);
	sb.append(" `");
	sb.append(symbolicOid);

        switch (_cmdType) {
            case -96:
		break;

	    case -95:
		sb.append("@+");
		break;

	    case -3:
		sb.append("@()");
		break;

        default:
            break;
	}

	sb.append("`=");


        if (_som._loadingInProgress) {
            sb.append("Undefined");
        } else {
            try {
		if (_cmdType == -3) {
		    sb.append("{\n");
		    sb.append(_som.colToString());
		    sb.append("}");
		} else {
		    sb.append(_som.scalarToString());
		}
            } catch(Exception ex) {
		ex.printStackTrace();
	    }
       }

       return new String(sb);
   }

   /**
    * Whether the monitor currently holds a valid value.
    */
   public boolean hasValue() {
       return _som.valueValid();
   }

   /**
    * The timestamp is overwritten by every added row, so after a walk it holds the last row's
    * timestamp.
    */
   public ShadowObject add(Object val, Timestamp timestamp) throws ShadobException {
       _timestamp = timestamp;
       return _som.add(val);
   }

   public void setEndOfColumn() {
       _som.setEndOfColumn();
   }

   public boolean isEndOfColumn() {
       return _som.isEndOfColumn();
   }


   public void waitForValue() throws ShadobException {
       _som.waitForValue();
   }


   /**
    * Appends the key to the OID of the monitor's first row and marks the key as available. Any
    * failure, including no first row or a first row that is not an SnmpVar, is reported as
    * SNMP_SET_KEY_FAIL with the key.
    */
   public ShadowObject setKey(String key) throws ShadobException {
       try {
	   SnmpVar snmpVar = (SnmpVar) _som.firstRow();
	   snmpVar.getOid().addToOid(key);

	   _keyAvail = true;
	   return this;
       } catch(Exception ex) {
           SdiEngine._Log.debug("SO " + _id + ": Fails to set key " + key + "!\n" + 
              ex.getMessage());
           ex.printStackTrace();
           throw new ShadobException("SNMP_SET_KEY_FAIL " + key);
       }
   }

   boolean keyAvail() {
       return _keyAvail;
   }


   public SnmpVar var() {
       return _var;
   }

   public SnmpDesignator dsg() {
       return _dsg;
   }

   public Timestamp timestamp() {
       return _timestamp;
   }

   /**
    * May return null; getDefInString and toString check for null and fall back to the numeric OID.
    */
   public MibInfo mibInfo() {
       return _dsg._mibInfo;
   }


   /**
    * Replaces _timestamp with one built from the device's sysUpTime and the local clock in
    * milliseconds. The session must have the sysUpTime option enabled, otherwise it throws before
    * sending anything. The GET is sent and its result read before the method returns.
    */
   public void setTimeStamp() throws ShadobException {
       SnmpFuture f = null;
       SnmpVar snmpVar = null;
       SnmpVarbindList vblist = null; 

       if (_cvSession.session().getSnmpOptions().getSysUpTimeAlso() == false) {
        SdiEngine._Log.error("SO " + _id + ": Get sysUpTime option is disabled in SnmpOption!");
        throw new ShadobException("sysUpTime not available.");
    }


       try {           

           // The standard sysUpTime.0 instance OID.
           snmpVar = new SnmpVar(".1.3.6.1.2.1.1.3.0");   

           f = new SnmpListFuture();

           vblist = new SnmpVarbindList();
           vblist.addVariable(snmpVar);

            SnmpCommand cmd = new SnmpCommand(
				  -96,
				  f, _host, vblist);
	    cmd.setWrCommunity(_cvSession.rdCommunity());
	    cmd.setTimeoutInSecs(_cvSession.timeout());
	    cmd.send();

       } catch(Exception ex) {
           SdiEngine._Log.debug("SO " + _id + ": Get sysUpTime failed due to " + 
                ex.getMessage());
           ex.printStackTrace();
           throw new ShadobException("SNMP_INTERNAL_ERR");
       }


       if (EngineOpts.traceSnmp) { 
           Util.dumpSnmpReq(_cvSession.session(), 
                  (byte) -96, snmpVar, mibInfo());
       }

       SnmpVarbindList resultSnmpVarbindList;
       try {
           resultSnmpVarbindList = (SnmpVarbindList) f.value(); 
       } catch(Exception ex) {
           SdiEngine._Log.debug("SO " + _id + ": Get sysUpTime failed due to " + 
                ex.getMessage());
           ex.printStackTrace();
           throw new ShadobException("SNMP_INTERNAL_ERR");
       }

       // As with SET, a null response list or a non-zero status counts as failure.
       if (resultSnmpVarbindList == null || 
           f.errorStatus() != 0) {
           SdiEngine._Log.debug("SO " + _id + ": Set sysUpTime failed due to " + 
                f.errStatusToString());
           throw new ShadobException("SNMP_FAIL SET " + 
               f.errStatusToString());
       } else {


           try {
	       // The uptime is read as a long from the first varbind; a failure here also becomes
	       // SNMP_INTERNAL_ERR.
	       long sysUpTime = 
		    resultSnmpVarbindList.getLongValueAt(0);

               if (EngineOpts.verbose) {
                    SdiEngine._Log.debug("SO " + _id + ": get sysUpTime succeeded! value=" + 
			     sysUpTime);
                }

		new Timestamp();
		_timestamp = new Timestamp(sysUpTime, System.currentTimeMillis());
           } catch(Exception ex) {
               SdiEngine._Log.debug("SO " + _id + ": Get sysUpTime failed due to " + 
                    ex.getMessage());
               ex.printStackTrace();
               throw new ShadobException("SNMP_INTERNAL_ERR");
           }

           if (EngineOpts.traceSnmp) { 
               Util.dumpSnmpRsp(_sessionContext.cvSnmpSession().session(), 
                    (byte) -96, resultSnmpVarbindList, f.errorStatus(), mibInfo());      
           }
       }
   }


   /**
    * The object's varbind, built once in the constructor from the designator and used for every
    * load.
    */
   SnmpVar _var = null;  
   /**
    * One-element list wrapping _var, shared by all load requests.
    */
   SnmpVarbindList _varbindList = null;  
   /**
    * Written by setScalarValue, add and setTimeStamp; the last writer wins.
    */
   Timestamp _timestamp;
   /**
    * The most recent load request, as returned by the session call in sentGetRequest.
    */
   SnmpRequest _request;
   /**
    * Raw status and index from the last setError call; they are separate from the error status
    * kept in the monitor.
    */
   int _errorStatus;
   int _errorIndex;
   static final String ERROR_VALUE = new String("ErrorValue");
   /**
    * Owns the values, the column results and the loading and saving state that every callback and
    * reader goes through.
    */
   ShadowObjectMonitor _som;  
   /**
    * Stays false until setKey succeeds.
    */
   boolean _keyAvail = false;
}

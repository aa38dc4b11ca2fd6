/*
 * Batches SNMP-backed shadow objects for one session so that their values can be read and written
 * with few requests. createShadowObject reuses an object by designator id, or builds a new one and
 * files it, by command type, into a GET, GETNEXT or column-walk list with a matching varbind list.
 * load() marks the objects dirty and sends one asynchronous request per non-empty list. The
 * SnmpHandlerIf callbacks then store the values and keep a column walk going with further GETNEXT
 * or GETBULK rounds until every column ends. Three state fields track the requests, and
 * checkEndOfLoading tells the monitor once none is still in progress. save() writes changed GET
 * values in one SET and column values in one SET per row.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpListFuture;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpEndOfMibView;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpHandlerIf;
import com.cisco.nm.lib.snmp.lib.SnmpNoSuchInstance;
import com.cisco.nm.lib.snmp.lib.SnmpNoSuchObject;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpOptions;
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
import java.util.Hashtable;
import java.util.Vector;

/**
 * Passes itself as the handler on every request it sends. Replies for all three lists therefore
 * come back to this instance, and updateSo and handleError tell them apart by command byte and
 * request id.
 */
public class ShadowObjectGroup implements SnmpHandlerIf {

  /**
   * The monitor is built first and receives this group. The mode decides later behaviour: eager
   * mode loads each new SNMP object as soon as it is created, and create mode makes saveColSo send
   * every column that has a key, whether or not it changed.
   */
  public ShadowObjectGroup(SessionContext sessionContext, int operMode) {
	_sogm = new ShadowObjectGroupMonitor(this);
    _sessionContext = sessionContext;
    _operMode = operMode;
    if (EngineOpts.traceShadob) {
      SdiEngine._Log.debug("SOG " + _id + ": _operMode="+  _operMode);
    }
  }

  /**
   * Affects only later calls. Objects created earlier in lazy mode are not loaded by this, but
   * saveColSo and getSignature read the new mode.
   */
  public void setOperMode(int operMode) { _operMode = operMode; }

    /**
     * A designator id seen before returns the cached object, whatever list it was filed in. A
     * non-SNMP designator yields null and is not cached. An SNMP designator whose cmdType is none
     * of the three listed values is cached and returned but lands in no list, so load, save and
     * getSoList never see it.
     */
    public ShadowObject createShadowObject(ObjectDesignator dg) throws ShadobException{
      String dsgId = dg.id();
      ShadowObject so = (ShadowObject)_soTbl.get(dsgId);
      if (so != null) {
        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug(getSignature() + " reusing "+ so.getDefInString());
        }
          return so;
      }

      if (dg instanceof SnmpDesignator) {
        SnmpDesignator snmpDg = (SnmpDesignator)dg;
        SdiSnmpSession cvSnmpSession = _sessionContext.cvSnmpSession();
        SnmpShadowObject snmpSo =
          new SnmpShadowObject(snmpDg, _sessionContext, cvSnmpSession.host(), this);
        // In eager mode the object loads itself here. A later group load() still includes it in
        // the batched request for its list.
        if (_operMode == EAGER_OPER_MODE) {
          snmpSo.load();
        }

        // -96 = GET, -95 = GETNEXT, -3 = column walk
        if (snmpDg.cmdType() == -96) {
          // The varbind and the object are appended together, so position i in the varbind list
          // belongs to position i in the object list. updateSoList pairs the reply with the
          // objects by that index.
          _snmpGetVarBindList.addVariable(snmpSo.var());
          _snmpGetSoList.addElement(snmpSo);
          if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug(getSignature() + " created GET SO "+
                                 snmpSo.id() + " " + snmpSo.getDefInString());
          }
        } else if (snmpDg.cmdType() == -95) {
          _snmpGetNextVarBindList.addVariable(snmpSo.var());
          _snmpGetNextSoList.addElement(snmpSo);
          if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug(getSignature() + " created GETNEXT SO "+
                                 snmpSo.id() + " " + snmpSo.getDefInString());
          }
        } else if (snmpDg.cmdType() == -3) {
          _snmpGetColumnVarBindList.addVariable(snmpSo.var());
          _snmpGetColumnSoList.addElement(snmpSo);
          if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug(getSignature() + " created column SO "+
                                 snmpSo.id() + " " + snmpSo.getDefInString());
          }
        }
        // Cached only after it has been filed, so a second request for the same id gets this
        // instance and never adds a second varbind for it.
        _soTbl.put(dsgId, snmpSo);

        return snmpSo;
      }

      return null;
    }

    /**
     * Each object is flagged dirty and its value is invalidated before the request goes out, so
     * readers cannot mistake the previous value for the reply.
     */
    void markDirty(Vector soList) throws ShadobException{
        Enumeration soListElements = soList.elements();
        while (soListElements.hasMoreElements()) {
            ShadowObject so = (ShadowObject)soListElements.nextElement();
            so.markDirty();
            so.setValueNotValid();
        }
    }

    /**
     * Used by the ungrouped path in load(). Each object sends its own request, so there is one
     * round trip per object instead of one per list.
     */
    void loadSo(Vector soList) throws ShadobException {
        Enumeration soListElements = soList.elements();
        while (soListElements.hasMoreElements()) {
            SnmpShadowObject so = (SnmpShadowObject)soListElements.nextElement();
            so.load();
        }
    }

    /**
     * Turns the status of a failed row SET into a ShadobException tagged with the row and appends
     * it instead of throwing it, so that later rows are still sent. A non-negative errIndex names
     * the failing variable. For example, status 3 at index 1 gives "SNMP_SET_BADVALUE_ERR" plus
     * the MIB name of the row's second varbind. Status 0 appends nothing.
     */
    void handleSetRowError(SnmpListFuture f, int row, SnmpVarbindList vblist, Vector exceptionList) {
        int errStatus = f.errorStatus();
        int errIndex  = f.errorIndex();
        String varName = "";
        if (errIndex >= 0) {
            SnmpVar snmpVar = vblist.getSnmpVarAt(errIndex);
            varName = mibInfo().oid2name(snmpVar.getOid());
        }
        if (EngineOpts.verbose) {
            SdiEngine._Log.debug("handleSetRowError: errStatus=" + errStatus + ", errIndex=" + errIndex + ", varName=" + varName);
        }
        ShadobException uclEx;

        // Only the 161 branch makes a call while the message is built. If that call throws, the
        // row still gets an exception, SNMP_INTERNAL_ERR, instead of losing the error.
        try {
          switch (errStatus) {
            case 5:
  	            uclEx = new ShadobException("SNMP_GEN_ERR " + varName);
	            break;
            case 2:
  	            uclEx = new ShadobException("SNMP_NOSUCHNAME_ERR " + varName);
	            break;
            case 3:
  	            uclEx = new ShadobException("SNMP_SET_BADVALUE_ERR " + varName);
	            break;
            case 4:
              uclEx = new ShadobException("SNMP_SET_READONLY_ERR " + varName);
	            break;
            case 161:
              uclEx = new ShadobException("SNMP_TIMEOUT_ERR " + _sessionContext.cvSnmpSession().hostDisplayName());
                break;
            case 0:
              return;
            default:
              uclEx = new ShadobException("SNMP_INTERNAL_ERR");
              break;
          }
        } catch (Exception ex) {
          uclEx = new ShadobException("SNMP_INTERNAL_ERR");
              ex.printStackTrace();
        }
        uclEx.setMibRow(row);
        exceptionList.addElement(uclEx);
    }

    /**
     * Writes the table one row at a time, with one blocking SET per row, and collects the
     * failures. Example: with three rows where row 1 is rejected with status 4, rows 0 and 2 are
     * still sent, and the method then throws one ShadobException wrapping a single
     * SNMP_SET_READONLY_ERR tagged row 1.
     */
    void saveColSo(Vector columnSoList) throws ShadobException {
        SnmpListFuture f = null;
        SdiSnmpSession cvSnmpSession = _sessionContext.cvSnmpSession();

        int numOfRow = 0;
        Vector exceptionList = new Vector();
        ShadobException uclEx;

        if (columnSoList.size() == 0) {
            return;
        }

        // The row count is taken from the first column only. A column whose row(row) throws for an
        // index is skipped for that row by the catch below.
        numOfRow = ((ShadowObject)(columnSoList.elementAt(0))).size();
        if (numOfRow == 0) {
            return;
        }

        int numOfCol = columnSoList.size();

        for (int row = 0; row < numOfRow; row ++) {
            SnmpVarbindList snmpVarbindList = new SnmpVarbindList();
            for (int col = 0; col < numOfCol; col++) {
                SnmpShadowObject so = (SnmpShadowObject)columnSoList.elementAt(col);
                ShadowValue shadowVal;
                try {
                    shadowVal = so.row(row);
                } catch (Exception ex) {
                    if (EngineOpts.traceShadob) {
                      SdiEngine._Log.debug("SOG " + _id + ": skipping " + so +
                                           " row " + row + " on set due to existing exception value.");
                    }
                    continue;
                }
                // Create mode sends every column with an available key, changed or not. Otherwise
                // only changed cells go out. A row that ends up with no varbinds sends no SET.
                if (_operMode == CREATE_OPER_MODE) {
                    if (so.keyAvail())
                        snmpVarbindList.addVariable((SnmpVar)shadowVal.newValue());
                } else {
                    if (shadowVal.isValueChanged()) {
                        snmpVarbindList.addVariable((SnmpVar)shadowVal.newValue());
                    }
                }
            }


            if (snmpVarbindList.size() > 0) {
                try {
                    if (EngineOpts.traceShadob) {
                      SdiEngine._Log.debug("SOG " + _id + ": Setting varbind: " + snmpVarbindList);
                    }
                    // A new future for each row, so that handleSetRowError reads the status of
                    // this row's SET and not an earlier one.
                    f = new SnmpListFuture();
                    // -93 = SET
                    SnmpCommand cmd = new SnmpCommand(-93, f, cvSnmpSession.host(), snmpVarbindList);
                    cmd.setWrCommunity(cvSnmpSession.wrCommunity());
                    cmd.setTimeoutInSecs(cvSnmpSession.timeout());
                    cmd.send();

                if (EngineOpts.traceSnmp) {
                        Util.dumpSnmpReq(cvSnmpSession.session(),
                                         (byte) -93, snmpVarbindList, mibInfo());
                    }
                    // Runs whether or not SNMP tracing is on, and includes the write community in
                    // the console text.
                    Util.dumpToConsole(_sessionContext, cvSnmpSession.peer().toString() +
                                       ", Cmd=SET, Community String=" + cvSnmpSession.param().getWrCommunity() +
                                       "\n" + snmpVarbindList.toString(), mibInfo());


                    // Blocks until the agent answers. A failure shows up as SnmpException, and its
                    // status is read back from f in the catch.
                    SnmpVarbindList resultsnmpVarbindList = (SnmpVarbindList)f.value();

                    if (EngineOpts.traceShadob) {
                      SdiEngine._Log.debug("SOG " + _id + ": " + "mib row " + row + " set succeeded!");
                    }
                    if (EngineOpts.traceSnmp) {
                        Util.dumpSnmpRsp(_sessionContext.cvSnmpSession().session(),
                                         (byte) -93, resultsnmpVarbindList, f.errorStatus(), mibInfo());
                    }
                    Util.dumpToConsole(_sessionContext, cvSnmpSession.peer().toString() +
                                       ", Cmd=SET Response, Status=" + f.errStatusToString(), mibInfo());
                } catch (SnmpException ex) {
                    SdiEngine._Log.debug("SOG " + _id + ": " + "mib row " + row + " set failed!");
                    handleSetRowError(f, row, snmpVarbindList, exceptionList);
                } catch (Exception ex) {
                    // Any non-SNMP failure is recorded as SNMP_INTERNAL_ERR for this row, and the
                    // loop moves on to the next row.
                    SdiEngine._Log.debug("SOG " + _id + ": " + "Failed to set mib row " + row + "!\n" +
                        ex.getMessage());
                    uclEx = new ShadobException("SNMP_INTERNAL_ERR");
                    uclEx.setMibRow(row);
                    exceptionList.addElement(uclEx);
                }
            }
        }

        // After all rows have been tried, every recorded row error is thrown together as the
        // causes of one exception.
        int numOfException = exceptionList.size();
        if (numOfException > 0) {
            Throwable[] exs = new Throwable[numOfException];
            exceptionList.copyInto(exs);
            throw new ShadobException(exs);
        }
    }

    /**
     * Uses the same status-to-message mapping as handleSetRowError, but throws the first error at
     * once. Status 0 returns quietly, so the scalar save finishes as a success.
     */
    void handleSetScalarError(SnmpListFuture f, SnmpVarbindList vblist) throws ShadobException {
        int errStatus = f.errorStatus();
        int errIndex  = f.errorIndex();
        String varName = "";
        if (errIndex >= 0) {
          SnmpVar snmpVar = vblist.getSnmpVarAt(errIndex);
          varName = mibInfo().oid2name(snmpVar.getOid());
        }
        if (EngineOpts.verbose) {
          SdiEngine._Log.debug("handleSetScalarError: errStatus=" + errStatus + ", errIndex=" + errIndex + ", varName=" + varName);
        }
        ShadobException uclEx;

        switch (errStatus) {
            case 5:
              uclEx = new ShadobException("SNMP_GEN_ERR " + varName);
              throw uclEx;
            case 2:
              throw new ShadobException("SNMP_NOSUCHNAME_ERR " + varName);
            case 3:
              throw new ShadobException("SNMP_SET_BADVALUE_ERR " + varName);
            case 4:
              throw new ShadobException("SNMP_SET_READONLY_ERR " + varName);
            case 161:
              throw new ShadobException("SNMP_TIMEOUT_ERR " +
                                        _sessionContext.cvSnmpSession().hostDisplayName());
            case 0:
              return;
            default:
              throw new ShadobException("SNMP_INTERNAL_ERR");
        }
    }

    /**
     * save() calls this with the GET list only. Every changed scalar goes into one SET. An object
     * whose scalar() throws, which the trace calls an existing exception value, is left out. If
     * nothing changed, no request is sent.
     */
    void saveScalarSo(Vector soList) throws ShadobException {
        SnmpVarbindList snmpVarbindList = new SnmpVarbindList();
        Enumeration soListElements = soList.elements();
        while (soListElements.hasMoreElements()) {
            SnmpShadowObject so = (SnmpShadowObject)soListElements.nextElement();
            try {
                if (so.scalar().isValueChanged()) {
                    snmpVarbindList.addVariable((SnmpVar)so.scalar().newValue());
                }
            } catch (Exception ex) {
                if (EngineOpts.traceShadob) {
                  SdiEngine._Log.debug("SOG " + _id + ": skipping " + so +
                                       " on set due to existing exception value.");
                }
            }
        }

        SnmpListFuture f = null;
        if (snmpVarbindList.size() > 0) {
            SdiSnmpSession cvSnmpSession = _sessionContext.cvSnmpSession();
            try {
                if (EngineOpts.traceShadob) {
                  SdiEngine._Log.debug("SOG " + _id + ": Setting varbind: " + snmpVarbindList);
                }
                f = new SnmpListFuture();
                SnmpCommand cmd = new SnmpCommand(-93, f, cvSnmpSession.host(), snmpVarbindList);
                cmd.setWrCommunity(cvSnmpSession.wrCommunity());
                cmd.setTimeoutInSecs(cvSnmpSession.timeout());
                cmd.send();

                if (EngineOpts.traceSnmp) {
                        Util.dumpSnmpReq(cvSnmpSession.session(),
                                         (byte) -93, snmpVarbindList, mibInfo());
                  }
                  Util.dumpToConsole(_sessionContext, cvSnmpSession.peer().toString() +
                                     ", Cmd=SET, Community String=" + cvSnmpSession.param().getWrCommunity() +
                                     "\n" + snmpVarbindList.toString(), mibInfo());


                SnmpVarbindList resultsnmpVarbindList = (SnmpVarbindList)f.value();

            if (EngineOpts.traceShadob) {
              SdiEngine._Log.debug("SOG " + _id + ": " + "set succeed.");
            }
            if (EngineOpts.traceSnmp) {
                Util.dumpSnmpRsp(cvSnmpSession.session(),
                         (byte) -93, resultsnmpVarbindList, f.errorStatus(), mibInfo());
            }
            Util.dumpToConsole(_sessionContext, cvSnmpSession.peer().toString() +
                                       ", Cmd=SET Response, Status=" + f.errStatusToString(), mibInfo());
            } catch (SnmpException ex) {
                // handleSetScalarError rethrows a mapped ShadobException for any non-zero status.
                handleSetScalarError(f, snmpVarbindList);
            } catch (Exception ex) {
                SdiEngine._Log.debug("SOG " + _id + ": " + "Set failed!\n" + ex.getMessage());
                throw new ShadobException("SNMP_INTERNAL_ERR");
            }
        }
    }

	// Replies are handled under the same lock (processSnmpPollData, handleError), so a fast reply
	// finds the request fields and states that load() sets after sending.
	public synchronized void load() throws ShadobException {
		// Fires the GET, GETNEXT and column requests without waiting. The replies arrive through
		// processSnmpPollData or handleError, which run once this method releases the lock.
		SdiSnmpSession cvSnmpSession = _sessionContext.cvSnmpSession();

    if (EngineOpts.traceShadob) {
        SdiEngine._Log.debug("SOG " + _id + ": Loading start...");
        SdiEngine._Log.debug("SOG " + _id + ": getSoList=" + _snmpGetVarBindList.size());
        SdiEngine._Log.debug("SOG " + _id + ": getNextSoList=" + _snmpGetNextVarBindList.size());
        SdiEngine._Log.debug("SOG " + _id + ": getColumnSoList=" + _snmpGetColumnVarBindList.size());
    }


    // With nothing to fetch, the method returns before setStateForLoadingStart, so the monitor
    // state is left as it was.
    if (_snmpGetVarBindList.size() == 0 && _snmpGetNextVarBindList.size() == 0 &&
        _snmpGetColumnVarBindList.size() == 0) {
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SOG " + _id + ": empty SO list");
        }
      return;
    }


    // The ungrouped option skips the batched requests, the three request states and the monitor:
    // every object loads on its own.
    if (EngineOpts.ungroupShadowObjects) {
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SOG " + _id + ": Loading SO seperately....");
        }

        loadSo(_snmpGetSoList);
        loadSo(_snmpGetNextSoList);
        loadSo(_snmpGetColumnSoList);
        return;
    }

    SnmpOptions snmpOptions = null;

    // A second load while the first is still running returns at once. The objects keep the dirty
    // state the first load gave them and are filled by its replies.
    if (_sogm.loadingInProgress()) {
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SOG " + _id + ": Loading already in progress... Just return");
        }
        return;
    }

    // Entered before any send. checkEndOfLoading leaves this state only when no request type is
    // IN_PROGRESS.
    _sogm.setStateForLoadingStart();

		try {
			if (_snmpGetVarBindList.size() > 0) {
                markDirty(_snmpGetSoList);
                // A fresh Timestamp is put on the outgoing list each time. The update methods read
                // a timestamp from the reply list and store it with each value.
                Timestamp timestamp = new Timestamp();
                _snmpGetVarBindList.setTimestamp(timestamp);
		getRequest = (cvSnmpSession.session()).snmpGet(
					cvSnmpSession.peer(), this,
					_snmpGetVarBindList,
					snmpOptions);
	      if (EngineOpts.traceSnmp) {
              Util.dumpSnmpReq(getRequest, mibInfo());
          }
            Util.dumpToConsole(_sessionContext, cvSnmpSession.peer().toString() +
                               ", Cmd=GET, Community String=" + cvSnmpSession.param().getRdCommunity() +
                               "\n" + _snmpGetVarBindList.oidListToString(), mibInfo());
                _snmpGetState = IN_PROGRESS;
		    }

            if (_snmpGetNextVarBindList.size() > 0) {
                markDirty(_snmpGetNextSoList);
                Timestamp timestamp = new Timestamp();
                _snmpGetNextVarBindList.setTimestamp(timestamp);
		getNextRequest = (cvSnmpSession.session()).snmpGetNext(
					cvSnmpSession.peer(), this,
					_snmpGetNextVarBindList,
					snmpOptions);
	      if (EngineOpts.traceSnmp) {
              Util.dumpSnmpReq(getNextRequest, mibInfo());
          }
          Util.dumpToConsole(_sessionContext, cvSnmpSession.peer().toString() +
                                   ", Cmd=GETNEXT, Community String=" + cvSnmpSession.rdCommunity() + "\n" +
                                   _snmpGetNextVarBindList.oidListToString(), mibInfo());
                _snmpGetNextState = IN_PROGRESS;
            }

          if (_snmpGetColumnVarBindList.size() > 0) {

              markDirty(_snmpGetColumnSoList);

              // the column walk works on these lists and replaces them as columns end
              _tempSnmpGetColumnVarBindList = _snmpGetColumnVarBindList;
              // The temp fields start as the full column lists. The walk updaters later replace
              // them with new, smaller lists and never modify these originals, so the next load
              // starts again with every column.
              _tempSnmpGetColumnSoList      = _snmpGetColumnSoList;
              Timestamp timestamp = new Timestamp();
              _tempSnmpGetColumnVarBindList.setTimestamp(timestamp);
              String cmd;
              // Version 2 sessions use GETBULK with no non-repeaters and
              // MAX_BULKWALK_REPETITION_HINT repetitions, so with a hint of 20 one reply can carry
              // up to 20 rows per column. Other versions walk with GETNEXT, one row per round
              // trip.
              if (cvSnmpSession.version() == 2) {

                  if (EngineOpts.verbose) {
                      SdiEngine._Log.debug("SOG " + _id + ": Sending V2C snmpBulkWalkUntil...");
                  }

                  cmd = "GETBULK";

                  getTableRequest = (cvSnmpSession.session()).snmpGetBulk(
                                                                          cvSnmpSession._snmpPeer, this,
                                                                          _tempSnmpGetColumnVarBindList,
                                                                          0, MAX_BULKWALK_REPETITION_HINT,
                                                                          snmpOptions);
              } else {
                  if (EngineOpts.verbose) {
                      SdiEngine._Log.debug("SOG " + _id + ": Sending V1 snmpGetNext...");
                  }
                  cmd = "GETNEXT";

                  getTableRequest = (cvSnmpSession.session()).snmpGetNext(
                                                                          cvSnmpSession._snmpPeer, this,
                                                                          _tempSnmpGetColumnVarBindList,
                                                                          snmpOptions);
              }

                  if (EngineOpts.traceSnmp) {
                      Util.dumpSnmpReq(getTableRequest, mibInfo());
                  }
                  Util.dumpToConsole(_sessionContext,
                                     cvSnmpSession.peer().toString() + ", Cmd=" + cmd +
                                     ", Community String=" + cvSnmpSession.rdCommunity() + "\n"
                                     + _tempSnmpGetColumnVarBindList.oidListToString(),
                                     mibInfo());



              // The walk stays IN_PROGRESS across the follow-up rounds that the updaters send,
              // until one of them or an error sets it to DONE.
              _snmpWalkState = IN_PROGRESS;
          }



		} catch (SnmpException ex) {
            // checkEndOfLoading runs before the rethrow. If no request sent in this call is
            // IN_PROGRESS, the monitor leaves the loading state. A request already sent keeps it
            // loading until its reply.
            SdiEngine._Log.debug("SOG " + _id + ": SNMP operation failed!\n" +
                ex.getMessage());
            checkEndOfLoading();
            throw new ShadobException("SNMP_FAIL GET/GETNEXT/GETBULK " + ex.getMessage());
		}
	}

    /**
     * Scalars are written before columns. If the scalar SET throws, the columns are not written.
     * Objects in the GETNEXT list are never written.
     */
    public void save() throws ShadobException {
      if (EngineOpts.traceShadob) {
        SdiEngine._Log.debug("SOG " + _id + ": saving SOG.....");
      }

      saveScalarSo(_snmpGetSoList);
      saveColSo(_snmpGetColumnSoList);
    }


    public boolean isEndOfColumn(SnmpOid origOid, SnmpVar newSnmpVar) {
      SnmpValue newValue = newSnmpVar.getSnmpValue();

      if ((newValue instanceof SnmpNoSuchInstance) ||
          (newValue instanceof SnmpNoSuchObject) ||
          (newValue instanceof SnmpEndOfMibView)) {
        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug("SOG " + _id + ": Got " + newValue + " while walking "
                + mibInfo().oid2name(newSnmpVar.getOid()));
        }
        return true;
      }

      if (EngineOpts.traceShadob) {
        SdiEngine._Log.debug("SOG " + _id + ": isEndOfColumn: origOid=" + origOid +
                             ", newSnmpVar=" + newSnmpVar);
      }

      SnmpOid newOid = newSnmpVar.getOid();

      if (newOid.isASubset(origOid)) {
        return false;
      } else {
        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug("SOG " + _id + ": origOid=" + origOid + ", newOid=" + newOid);
          SdiEngine._Log.debug("SOG " + _id + ": end of walk for oid=" + origOid);
        }
        return true;
      }
    }

    /**
     * Flags only the columns still in the current walk list. Columns dropped in earlier rounds
     * were flagged when they were dropped.
     */
    void setEndOfColumn() {
        int size = _tempSnmpGetColumnSoList.size();
        for (int i = 0; i < size; i ++) {
            SnmpShadowObject so = (SnmpShadowObject)_tempSnmpGetColumnSoList.elementAt(i);
            so.setEndOfColumn();
        }
    }

    /**
     * Reported with status 225 and no error index. Since handleError is synchronized, this runs
     * under the same lock as the poll-data handler.
     */
    public void processSnmpError(SnmpRequest request) {
    SdiEngine._Log.debug("SOG " + _id + ": processSnmpError");

    if (EngineOpts.traceSnmp) {
            Util.dumpSnmpRsp(request, request.getErrorStatus());
    }

        handleError(request, 225, -1);
    }

    /**
     * Status 0 goes to updateSo. Statuses 165 (logged as end of table) and 197 (logged as agent
     * loop) end the whole column walk whatever request the reply belongs to. Every other status
     * goes to handleError. Exceptions are printed and not passed back to the SNMP library.
     */
    public synchronized void processSnmpPollData(SnmpRequest request, int errStatus, int errIndex,
                                    SnmpVarbindList vblist) {

        byte cmd = request.getCommand();
        if (EngineOpts.traceSnmp) {
            Util.dumpSnmpRsp(request, vblist, errStatus, mibInfo());
            Util.dumpToConsole(_sessionContext, _sessionContext.cvSnmpSession().peer().toString()
                                       + ", Cmd=" + Util.getReqStr(cmd) + " response, Status="
                                       + SnmpDebug.snmpErrorToString(errStatus) + "\n" +
                                       vblist.toString(), mibInfo());
        }

        try {
            switch (errStatus) {
                case 0:
                    updateSo(request, errStatus, errIndex, vblist);
                    break;
                case 165:
                    if (EngineOpts.verbose) {
                      SdiEngine._Log.debug("SOG " + _id + ": End Of Table");
                    }
                    setEndOfColumn();
                    _snmpWalkState = DONE;
                    checkEndOfLoading();
                    break;
                case 197:
                    SdiEngine._Log.error("SOG " + _id + ": Walk Terminated.  Agent Loop detected : ");
                    setEndOfColumn();
                    _snmpWalkState = DONE;
                    checkEndOfLoading();
                    break;
                default:
                    handleError(request, errStatus, errIndex);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts a request as part of the walk if it has the id of the current table request or is any
     * GETBULK.
     */
    boolean isWalkReq(SnmpRequest request) {
        // -91 = GETBULK
        if ((getTableRequest != null && getTableRequest.getRequestId() == request.getRequestId()) ||
            (request.getCommand() == -91))
            return true;
        else
            return false;
    }

    /**
     * GETNEXT serves both the plain GETNEXT list and the version 1 table walk, so the request id
     * decides which list a reply updates. A GETNEXT or GETBULK reply that matches neither current
     * id is dropped silently. Walk replies do not mark the walk DONE here; the table updaters
     * decide that.
     */
    public void updateSo(SnmpRequest request, int errStatus, int errIndex,
                         SnmpVarbindList vblist) {

        byte cmd = request.getCommand();
          try {
            if (cmd == -96) {

                updateSoList(_snmpGetSoList, request, errStatus, errIndex, vblist);
                _snmpGetState =  DONE;
                checkEndOfLoading();

            } else if (cmd == -95) {
                if (getNextRequest != null && getNextRequest.getRequestId() == request.getRequestId()) {
                    // simple walk

                    updateSoList(_snmpGetNextSoList, request, errStatus, errIndex, vblist);
                    _snmpGetNextState =  DONE;
                    checkEndOfLoading();

                } else if (getTableRequest != null && getTableRequest.getRequestId() == request.getRequestId()) {
                    // walk table in GETNEXT mode
                    updateSoTableList(_tempSnmpGetColumnSoList,  request, errStatus, errIndex, vblist);
                }

            } else if (cmd == -91) {
                if (getTableRequest != null && getTableRequest.getRequestId() == request.getRequestId()) {
                    // walk table in GET BULK mode
                    updateSoTableListForGetBulk(_tempSnmpGetColumnSoList,  request, errStatus, errIndex, vblist);
                }
            } else {
                SdiEngine._Log.error("SOG " + _id + ": ProcessSnmpPollData get unexpeced cmd"
                                     + cmd + "!!!");
            }
          } catch (Exception ex) {
              ex.printStackTrace();
          }
    }

    /**
     * Sets the same status on every object in the list, whether or not it had a value before.
     */
    public void updateSoErrStatus(int errStatus, Vector soList) {
          Enumeration soListElements = soList.elements();
          while (soListElements.hasMoreElements()) {
              SnmpShadowObject so = (SnmpShadowObject)soListElements.nextElement();
              so.setErrStatus(errStatus);
          }
    }



    /**
     * Routes errors the same way updateSo routes data. For GET and plain GETNEXT, every object in
     * the list gets the status and that request becomes DONE. For the current table request, any
     * error ends the whole walk: the remaining columns get the status and the end flag.
     */
    public synchronized void handleError(SnmpRequest request, int errStatus, int errIndex) {

        byte cmd = request.getCommand();

          try{
            if (cmd == -96) {

              updateSoErrStatus(errStatus, _snmpGetSoList);
              _snmpGetState =  DONE;
              checkEndOfLoading();

            } else if (cmd == -95) {

                if (getNextRequest != null && getNextRequest.getRequestId() == request.getRequestId()) {
                  // simple walk
                  updateSoErrStatus(errStatus, _snmpGetNextSoList);
                  _snmpGetNextState =  DONE;
                  checkEndOfLoading();

                } else if (getTableRequest != null && getTableRequest.getRequestId() == request.getRequestId()) {
                  // walk table in GETNEXT mode, treat all return
                  // as end of loading
                  updateSoErrStatus(errStatus, _tempSnmpGetColumnSoList);
                  setEndOfColumn();
                  _snmpWalkState = DONE;
                  checkEndOfLoading();
                }
            } else if (cmd == -91) {
              if (getTableRequest != null && getTableRequest.getRequestId() == request.getRequestId()) {
                // walk table in GET BULK mode
                updateSoErrStatus(errStatus, _tempSnmpGetColumnSoList);
                setEndOfColumn();
                _snmpWalkState = DONE;
                checkEndOfLoading();
              }
            } else {
              SdiEngine._Log.error("SOG " + _id + ": ProcessSnmpPollData get unexpeced cmd" + cmd + "!!!");
            }
          } catch (Exception ex) {
              ex.printStackTrace();
          }
    }


    /**
     * Matches reply varbind i to object i. Example: three objects and a reply of value,
     * noSuchInstance, value give objects 0 and 2 new values and object 1 an error status. If the
     * counts differ, nothing is stored and the objects keep the invalid values markDirty gave
     * them, although updateSo still marks the GET or GETNEXT request DONE.
     */
    public void updateSoList(Vector soList, SnmpRequest request, int errStatus,
                             int errIndex, SnmpVarbindList vblist) throws ShadobException {
        int varBindIndex = 0;
        int numOfSo = soList.size();
        int numOfVarBind = vblist.size();

        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug("SOG " + _id + ": updateSoList: numOfSo=" + numOfSo + ",numOfVarBind=" + numOfVarBind);
        }
        if ( numOfSo != numOfVarBind) {
          SdiEngine._Log.error("SOG " + _id + ": updateSoList: Number of varbind in response does not match!!!");
            return;
        }

        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug("SOG " + _id + ": Dumping return SnmpVar.....");
        }

        Timestamp timestamp = vblist.getTimestamp();

        Enumeration soListElements = soList.elements();
        while (soListElements.hasMoreElements()) {
            SnmpShadowObject so = (SnmpShadowObject)soListElements.nextElement();
            if (EngineOpts.traceShadob) {
              SdiEngine._Log.debug("SOG " + _id + ": " + varBindIndex + ":" + vblist.getSnmpVarAt(varBindIndex));
            }
            SnmpVar snmpVar = vblist.getSnmpVarAt(varBindIndex);
            SnmpValue snmpValue = snmpVar.getSnmpValue();

            if (snmpValue instanceof SnmpNoSuchObject ||
                snmpValue instanceof SnmpNoSuchInstance) {
                so.setErrStatus(snmpValue);
            } else {
                so.setScalarValue(snmpVar, timestamp);
            }
            varBindIndex ++;
        }
    }

    /**
     * A GETBULK reply is read row by row: the varbind for row i, column j sits at index j +
     * numOfSo * i. The last row then becomes the starting point of the next GETBULK for the
     * columns still open, and the walk is DONE when no column is left.
     */
    public void updateSoTableListForGetBulk(Vector soList, SnmpRequest request, int errStatus,
                                            int errIndex, SnmpVarbindList vblist) throws ShadobException {
        SnmpVarbindList newVarbindList = new SnmpVarbindList();
        int newSize = 0;
        Vector _newSnmpGetColumnSoList2 = null;


        int numOfSo = soList.size();
        int numOfVarBind = vblist.size();
        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug("SOG " + _id + ": updateSoTableListForGetBulk: numOfSo=" + numOfSo + ",numOfVarBind=" + numOfVarBind);
        }

        // a response that is not a multiple of the column count is only traced, not rejected
        if ( numOfVarBind % numOfSo != 0) {
          if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug("SOG " + _id + ": updateSoTableListForGetBulk: Number of varbind in GETBULK response does not equal to multiple of column SOs!!!");
            SdiEngine._Log.debug("SOG " + _id + ": Dumping return SnmpVar=" + vblist);
          }
        }

        // Integer division drops a trailing part-row. Example: 3 columns and 7 varbinds give
        // numOfRow 2, and the seventh varbind is never read.
        int numOfRow = numOfVarBind/numOfSo;

        Timestamp timestamp = vblist.getTimestamp();
        int numOfEndedColumn = 0;

        for (int i = 0; i < numOfRow; i++) {
            // Checks the count from the row before. Example: with 2 columns that both end in row
            // 0, the check at i = 1 marks the walk DONE and returns without another request. If
            // the columns end only in the last row, the block after the loop sees that no column
            // is left.
            if (numOfEndedColumn == numOfSo ) {

                _snmpWalkState = DONE;
                checkEndOfLoading();
                if (EngineOpts.traceShadob) {
                  SdiEngine._Log.debug("SOG " + _id + ": All columns has ended at row " + (i - 1) + ". Returning...");
                  SdiEngine._Log.debug("SOG " + _id + ": Dummy SOG..." + this);
                }
                return;
            } else {
                numOfEndedColumn = 0;
            }

            for (int j = 0; j < numOfSo; j++) {
                SnmpVar snmpVar = vblist.getSnmpVarAt(j + numOfSo * i);
                SnmpShadowObject so = (SnmpShadowObject)_tempSnmpGetColumnSoList.elementAt(j);

                // GETBULK keeps returning varbinds past a column's end, and for a column that has
                // already ended these are skipped.
                if (so.isEndOfColumn()) {
                    numOfEndedColumn ++;
                    continue;
                }


                    try {
                        // The varbind that ends a column, whether by leaving its subtree or by
                        // meeting the walk stopper, is not stored.
                        if (isEndOfColumn(so.dsg().origOid(), snmpVar) || ShadowObjectGroup.isStopCondition(so, snmpVar)) {
                            // don't update the value
                            // just update the flag. The value has already been set in last time.
                            so.setEndOfColumn();
                            numOfEndedColumn ++;

                        } else {
                            SnmpValue snmpValue = snmpVar.getSnmpValue();
                            if (snmpValue instanceof SnmpNoSuchObject ||
                                snmpValue instanceof SnmpNoSuchInstance) {
                                so.setErrStatus(snmpValue);
                                numOfEndedColumn ++;
                            } else {
                                so.add(snmpVar, timestamp);
                            }
                        }
                    } catch (Exception ex) {
                      SdiEngine._Log.debug("SOG " + _id + ": GetBulk: Failed to process snmpVar=" + snmpVar + "!\n" + ex.getMessage());
                        ex.printStackTrace();
                        so.setEndOfColumn();
                        numOfEndedColumn ++;
                    }
                }
        }

        // Each column still open continues from the OID it returned in the last row. Example: with
        // 3 columns, a 20-row reply and column 2 ended at row 15, the next request holds the
        // row-19 varbinds of columns 0 and 1.
        if (numOfRow > 0) {
            newVarbindList      = new SnmpVarbindList();
            _newSnmpGetColumnSoList2 = new Vector();
            for (int i = 0; i < numOfSo; i++) {
                SnmpVar snmpVar = vblist.getSnmpVarAt(i + numOfSo * (numOfRow -1));
                SnmpShadowObject so = (SnmpShadowObject)_tempSnmpGetColumnSoList.elementAt(i);

                if (so.isEndOfColumn()) {
                    continue;
                }

                try {
                    if (isEndOfColumn(so.dsg().origOid(), snmpVar) || ShadowObjectGroup.isStopCondition(so, snmpVar)) {
                        // don't update the value
                        // just update the flag. The value has already been set in last time.
                        so.setEndOfColumn();
                        continue;
                    }
                } catch (Exception ex) {
                  SdiEngine._Log.debug("SOG " + _id + ": GetBulk: Failed to process snmpVar=" + snmpVar + "!\n" + ex.getMessage());
                    ex.printStackTrace();
                }
                newVarbindList.addVariable(snmpVar);
                _newSnmpGetColumnSoList2.addElement(so);
            }
            newSize = newVarbindList.size();
        }




        // The temp lists are replaced only after the send succeeds. A failed send throws
        // ShadobException to updateSo, which prints it.
        if (newSize > 0) {
            try {
                if (EngineOpts.traceShadob) {
                  SdiEngine._Log.debug("SOG " + _id + ": New get-bulk list = " + newVarbindList);
                }
                SdiSnmpSession cvSnmpSession = _sessionContext.cvSnmpSession();
                getTableRequest = (cvSnmpSession.session()).snmpGetBulk(
                                                        cvSnmpSession.peer(), this,
                                                        newVarbindList, 0, MAX_BULKWALK_REPETITION_HINT, null);

                if (EngineOpts.traceSnmp) {
                        Util.dumpSnmpReq(getTableRequest, mibInfo());
                }
            } catch (Exception ex) {
              SdiEngine._Log.debug("SOG " + _id + ": GetBulk failed!\n" + ex.getMessage());
                ex.printStackTrace();
                throw new ShadobException("SNMP_FAIL GETBULK " + ex.getMessage());
            }

            // make copy and set loading state
            _tempSnmpGetColumnVarBindList = newVarbindList;
            _tempSnmpGetColumnSoList = _newSnmpGetColumnSoList2;
        } else {
            _snmpWalkState = DONE;
            checkEndOfLoading();
            if (EngineOpts.traceShadob) {
              SdiEngine._Log.debug("SOG " + _id + ": Dummy SOG..." + this);
            }
        }

    }

  /**
   * Without a stopper on the designator the walk never stops early. Otherwise the varbind is
   * wrapped in a ShadowValue bound to this object and the stopper decides. Exceptions from init or
   * stop go to the caller, which handles them as described at each call site.
   */
  static boolean isStopCondition(SnmpShadowObject so, SnmpVar snmpVar) throws Exception  {
    SnmpWalkStopper stopper = so.dsg().walkStopper();
    if (stopper == null)
        return false;

    ShadowValue value = new ShadowValue(so);
    value.init(snmpVar);

    stopper.setValue(value);
    boolean result = stopper.stop();
    if (result && EngineOpts.traceShadob) {
      SdiEngine._Log.debug("Stop condition is true for " + snmpVar);
    }
    return result;
  }

  /**
   * Handles one version 1 GETNEXT round with one varbind per open column, matched by position with
   * the current walk list. If the counts differ, the method logs and returns without sending
   * another request or changing _snmpWalkState.
   */
  public void updateSoTableList(Vector soList,  SnmpRequest request, int errStatus,
                                int errIndex, SnmpVarbindList vblist) throws ShadobException {
        int varBindIndex = 0;
        int numOfSo = soList.size();
        int numOfVarBind = vblist.size();

        Timestamp timestamp = vblist.getTimestamp();

        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug("SOG " + _id + ": updateSoTableList: numOfSo=" + numOfSo +
                               ",numOfVarBind=" + numOfVarBind);
        }

        if ( numOfSo != numOfVarBind) {
          SdiEngine._Log.error("SOG " + _id + ": updateSoTableList: number of varbind in response does not match!!!");
            return;
        }

        if (EngineOpts.traceShadob) {
          SdiEngine._Log.debug("SOG " + _id + ": Dumping return SnmpVar=" + vblist);
        }

        // keep only the columns whose walk has not ended
        SnmpVarbindList newVarbindList = new SnmpVarbindList();
        Vector newSnmpGetColumnSoList = new Vector();
        int size = vblist.size();
        for (int i = 0; i < size; i ++) {
            SnmpVar snmpVar = vblist.getSnmpVarAt(i);
            SnmpShadowObject so = (SnmpShadowObject)_tempSnmpGetColumnSoList.elementAt(i);

            try {
                if (isEndOfColumn(so.dsg().origOid(), snmpVar) || ShadowObjectGroup.isStopCondition(so, snmpVar)) {
                    // don't update the value
                    // just update the flag. The value has already been set in last time.
                    so.setEndOfColumn();
                    continue;
                }
            } catch (Exception ex) {
              SdiEngine._Log.debug("SOG " + _id + ": Walk: Failed to process snmpVar=" + snmpVar + "!\n" + ex.getMessage());
                ex.printStackTrace();
                continue;
            }
            newVarbindList.addVariable(vblist.getSnmpVarAt(i));
            newSnmpGetColumnSoList.addElement(_tempSnmpGetColumnSoList.elementAt(i));
        }

        int newSize = newVarbindList.size();
        // The next GETNEXT is sent before this round's values are stored. Its reply needs the same
        // lock held by processSnmpPollData, so it cannot be handled until this method finishes.
        if (newSize > 0) {
            try {
                if (EngineOpts.traceShadob) {
                  SdiEngine._Log.debug("SOG " + _id + ": New get-next list = " + newVarbindList);
                }
                SdiSnmpSession cvSnmpSession = _sessionContext.cvSnmpSession();
                getTableRequest = (cvSnmpSession.session()).snmpGetNext(
                                                        cvSnmpSession.peer(), this,
                                                        newVarbindList);
                if (EngineOpts.traceSnmp) {
                        Util.dumpSnmpReq(getTableRequest, mibInfo());
                }
            } catch (Exception ex) {
              SdiEngine._Log.debug("SOG " + _id + ": GetNext failed!\n" + ex.getMessage());
                ex.printStackTrace();
                throw new ShadobException("SNMP_FAIL GETNEXT " + ex.getMessage());
            }

        } else {
            _snmpWalkState = DONE;
            checkEndOfLoading();
            if (EngineOpts.traceShadob) {
              SdiEngine._Log.debug("SOG " + _id + ": Dummy SOG..." + this);
            }
        }

        // update retrieved value
        for (int i = 0; i < newSize; i ++) {
            SnmpShadowObject so = (SnmpShadowObject)newSnmpGetColumnSoList.elementAt(i);
            SnmpVar snmpVar = newVarbindList.getSnmpVarAt(i);

            SnmpValue snmpValue = snmpVar.getSnmpValue();
            if (snmpValue instanceof SnmpNoSuchObject ||
                snmpValue instanceof SnmpNoSuchInstance) {
                so.setErrStatus(snmpValue);
            } else {
                so.add(snmpVar, timestamp);
            }
        }

        // make copy and set loading state
        _tempSnmpGetColumnVarBindList = newVarbindList;
        _tempSnmpGetColumnSoList = newSnmpGetColumnSoList;
    }

    /**
     * Gives every object in the list the same error text.
     */
    void setErrStrForSoList(Vector soList, String errStr) {
        int size = soList.size();
        for (int i = 0; i < size; i ++) {
            ((SnmpShadowObject)(soList.elementAt(i))).setErrStr(errStr);
        }
    }


    /**
     * Reported with status 161, the same code that the SET error handlers map to SNMP_TIMEOUT_ERR,
     * and with no error index.
     */
    public void processSnmpPollTimeout(SnmpRequest request) {
      SdiEngine._Log.error("SOG " + _id + ": processSnmpPollTimeout: Got timeout!!!");
        if (EngineOpts.traceSnmp) {
            Util.dumpSnmpRsp(request, request.getErrorStatus());
        }
        handleError(request, 161, -1);
    }

    /**
     * Treated like an SNMP error: status 225 and no error index go to handleError.
     */
    public void processSnmpInternalError(SnmpRequest request, String errmsg) {
      SdiEngine._Log.debug("SOG " + _id + ": processSnmpInternalError: Got internal error="
                           + errmsg);
    if (EngineOpts.traceSnmp) {
            Util.dumpSnmpRsp(request, request.getErrorStatus());
    }
        handleError(request, 225, -1);
    }

    /**
     * A request type that was never sent stays NOT_INITIALIZED and counts as finished. Example: a
     * group with only GET objects ends loading as soon as its GET reply sets _snmpGetState to
     * DONE.
     */
    void checkEndOfLoading() {
        if (_snmpGetState == DONE || _snmpGetState == NOT_INITIALIZED) {
            if (_snmpGetNextState == DONE || _snmpGetNextState == NOT_INITIALIZED) {
                if (_snmpWalkState == DONE || _snmpWalkState == NOT_INITIALIZED) {
                    _sogm.setStateForLoadingEnd();
                    if (EngineOpts.traceShadob) {
                      SdiEngine._Log.debug("SOG " + _id + ": _operMode=" + _operMode);
                    }
                }
            }
        }
    }



    /**
     * Objects come in GET, GETNEXT, column order. Columns come from the original list, not the
     * shrinking walk list, so every column appears even during a walk.
     */
    public ShadowObject[] getSoList() {
      ShadowObject[] soArray = new ShadowObject[_snmpGetSoList.size()
        + _snmpGetNextSoList.size() + _snmpGetColumnSoList.size()];
        int arrayIndex = 0;
        arrayIndex = copySoToArray(soArray, arrayIndex, _snmpGetSoList);
        arrayIndex = copySoToArray(soArray, arrayIndex, _snmpGetNextSoList);
        arrayIndex = copySoToArray(soArray, arrayIndex, _snmpGetColumnSoList);
        return soArray;
    }

    /**
     * Returns the next free index so that calls can be chained. The caller must size the array to
     * the sum of all the lists.
     */
    int copySoToArray(ShadowObject[] soArray, int arrayIndex, Vector soList) {
        int numOfSo = soList.size();
        int soIndex = 0;
        while (soIndex < numOfSo) {
            soArray[arrayIndex] = (ShadowObject)soList.elementAt(soIndex);
            soIndex ++;
            arrayIndex++;
        }
        return arrayIndex;
    }


    /**
     * A ShadobException while printing is only printed, so the text may stop after the signature
     * or a partial list.
     */
    public String toString() {
        String result = "";
        result = getSignature();
        try {
            result += printSoList(_snmpGetSoList);
            result += printSoList(_snmpGetNextSoList);
            result += printSoList(_snmpGetColumnSoList);
        } catch (ShadobException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * _operMode indexes MODE_STR, so only 0 to 2 are valid here.
     */
    public String getSignature() {
      return "#" + _id + " (" + MODE_STR[_operMode] +")";
    }

    public String printSoList(Vector soList) throws ShadobException{
        String result = "";
        Enumeration soListElements = soList.elements();
        while (soListElements.hasMoreElements()) {
            SnmpShadowObject so = (SnmpShadowObject)soListElements.nextElement();
            result+=so.toString();
        }
        return result;
    }

  public  int operMode() { return _operMode; }

  private MibInfo mibInfo() { return _sessionContext.mibInfo(); }


  DeviceContext dcForErr() { return _dcForErr; }

	/**
	 * Each object list is parallel to its varbind list, in the order of insertion.
	 */
	Vector _snmpGetSoList  = new Vector();
	Vector _snmpGetNextSoList = new Vector();
  Vector _snmpGetColumnSoList = new Vector();
  /**
   * The columns still being walked. Set by load() and then replaced by each walk round.
   */
  Vector _tempSnmpGetColumnSoList;
	SnmpVarbindList _snmpGetVarBindList = new SnmpVarbindList();
	SnmpVarbindList _snmpGetNextVarBindList = new SnmpVarbindList();

  SnmpVarbindList _snmpGetColumnVarBindList = new SnmpVarbindList();
	SnmpVarbindList _tempSnmpGetColumnVarBindList;
  /**
   * The most recent request of each kind. Replies are matched against these ids, so a reply to an
   * earlier, replaced table request is ignored.
   */
  SnmpRequest getRequest;
  SnmpRequest getNextRequest;
  SnmpRequest getTableRequest;

	/**
	 * Maps a designator id to the object that createShadowObject built for it.
	 */
	Hashtable _soTbl = new Hashtable();

  private static int _NextId = 0;
  /**
   * Taken from a static counter when the instance is created, and used only in log text and
   * getSignature.
   */
  public  int _id = _NextId++;

  int _operMode;
  ShadowObjectGroupMonitor _sogm;

  /**
   * Request states for the GET, GETNEXT and walk requests. checkEndOfLoading treats DONE and
   * NOT_INITIALIZED alike as finished.
   */
  public static final int NOT_INITIALIZED = 1;
	public static final int IN_PROGRESS = 2;
	public static final int DONE = 3;
	int _snmpGetState = NOT_INITIALIZED;
	int _snmpGetNextState = NOT_INITIALIZED;
  int _snmpWalkState = NOT_INITIALIZED;

  /**
   * Mode values double as indexes into MODE_STR.
   */
  public static final int LAZY_OPER_MODE   = 0;
  public static final int EAGER_OPER_MODE  = 1;
  public static final int CREATE_OPER_MODE = 2;

  public static final String[] MODE_STR = {"lazy", "eager", "create"};

  SessionContext _sessionContext;
  DeviceContext  _dcForErr;

  /**
   * Public and mutable. It is read each time a GETBULK is sent, so a change applies to the next
   * round.
   */
  public static int MAX_BULKWALK_REPETITION_HINT = 20;

  /**
   * Resolved once when the class initializes. classForName turns ClassNotFoundException into
   * NoClassDefFoundError.
   */
  public static final Class _Class =
            (ShadowObjectGroup.shadowObjectGroupClass  == null)
                ? ( ShadowObjectGroup.shadowObjectGroupClass =
                    classForName("com.cisco.nm.xms.xdi.transport.shadob.ShadowObjectGroup"))
                : ShadowObjectGroup.shadowObjectGroupClass;
  static Class  shadowObjectGroupClass;
  static Class classForName(String className) {
      try { return Class.forName(className); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}

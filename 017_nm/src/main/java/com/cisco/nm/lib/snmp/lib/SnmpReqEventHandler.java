/*
 * Turns each event for an SNMP request into exactly one call on that request: success, too-big,
 * no-such-name, timeout or a generic error. handleSnmpEvent sends parsed-response events to
 * handleAgentResponse and other package events to handleResponse, and both end in dispatch, which
 * maps an error status to an SnmpRequest handler. For SNMPv3 responses, isValid runs first and may
 * consume the message itself. It turns report PDUs into specific errors, stores engine ID and time
 * during discovery and re-fires the request. It returns true only after the time-window and digest
 * checks pass.
 */
package com.cisco.nm.lib.snmp.lib;

class SnmpReqEventHandler implements SnmpDataTypeEnums, SnmpStatusEnums
{
    // Application Interface Methods
    //------------------------------------------------------------------------------------------
    // For processing SnmpEvents.
    void handleSnmpEvent(SnmpRequest req, SnmpEvent event)
    {
        // Events that match neither type are dropped without any call on the request.
        if (event instanceof SnmpPkgRespEvent)
        {
           handleAgentResponse(req, (SnmpPkgRespEvent) event);
        }
        else if (event instanceof SnmpPkgEvent)
        {
           handleResponse(req, (SnmpPkgEvent) event);
        }
    }

    /**
     * Handles SnmpPkgRespEvents. Dispatches the PDU through the message processing model,
     * parses the entire PDU, validates the message in case of an SNMPv3 message and
     * dispatches the request once again to the SNMP engine from which the message was received.
     *
     * @param req is the  SnmpRequest object to which this event belongs.
     * @param event is the SnmpPkgEvent that was delivered.
     */
    protected void handleAgentResponse(SnmpRequest req, SnmpPkgRespEvent event)
    {
        // Both start at zero. The no-error path dispatches them unchanged, and the catch block
        // below overwrites them with the PDU's own values before the final dispatch.
        int errorStatus = 0;
        int errorIndex  = 0;

        // The response handler has already read the version, the v3 security parameters and the
        // request id from this PDU before wrapping it in the event.
        SnmpParsePdu respPdu = event.getRespPdu();
        try
        {
            // A request that is no longer in progress gets no dispatch, but the finally block
            // still recycles the input stream.
            if (req.inProgress())
            {

                // Parse until VarBind List
                respPdu.parseUntilVarbind();

                // errorStatus is still 0 here, so this branch takes responses that report no
                // error. Any other status skips varbind parsing and goes straight to dispatch.
                if (respPdu.getErrorStatus() == errorStatus)
                {
                   // Version 3 messages must pass isValid before their varbinds are used. When it
                   // returns false, it has already dispatched an error, re-fired the request or
                   // failed to parse a report, so this method returns without dispatching.
                   if (respPdu.getVersion() == 3)
                   {
                       if (isValid(req, respPdu))
                       {
                           if (SnmpDebug.trace())
                               SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", The received message is authenticated");
                       }
                       else
                       {
                           // Report PDUs that fail are not traced here as unauthenticated, because
                           // isValid handles reports itself.
                           if (SnmpDebug.trace() && respPdu.getCommand() != snmpCmdReport)
                               SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", The received message is not authenticated");
                           return;
                       }
                   }

                    // Parse all the VarBinds.
                    req.parseResponsePdu(respPdu);
                    // A fully parsed, valid response is dispatched with status and index 0.
                    dispatch(req, errorStatus, errorIndex);
                }
                else
                {
                    // The raw error index from the PDU goes through the request's
                    // translateErrorIndex before it is dispatched with the PDU's error status.
                    errorIndex = req.translateErrorIndex(respPdu.getErrorIndex());

                    dispatch(req, respPdu.getErrorStatus(), errorIndex);
                }
            }
            // Returning here still runs the finally block. The input stream is therefore recycled
            // on every path out of the try, including the early return for unauthenticated
            // messages.
            return;
        }catch(SnmpException e)
        {
            e.printStackTrace();
            // Parsing failed, so the error status and index come from whatever the PDU had read. A
            // zero status is replaced so that a parse failure is never dispatched as the no-error
            // case.
            errorStatus = respPdu.getErrorStatus();
            errorIndex  = respPdu.getErrorIndex();
            if (errorStatus == 0)
                errorStatus = 193;  // snmpRspDecodingError
            if (SnmpDebug.trace())
            {
                StringBuffer buf = new StringBuffer(80);
                req.toString(buf);
                buf.append("\n").append("Unable to Parse Pdu :");
                buf.append(e.getMessage());
                SnmpDebug.trace(this, buf.toString());
            }
        }
        finally
        {
            ((SnmpInputStream) respPdu.getIOStream()).recycle();
        }

        // dispatch the error
        dispatch(req, errorStatus, errorIndex);
    }

    /**
     * Handles errors and dispatches other SnmpEvents to the registered listeners.
     *
     */
    protected void handleResponse(SnmpRequest req, SnmpPkgEvent event)
    {
        // Error-carrying package events are delivered only while the request is still in progress,
        // so a request that has already finished ignores late errors.
        if (req.inProgress())
        {
            dispatch(req, event.getErrorStatus(), event.getErrorIndex());
        }
    }

    /**
     * Dispatches the SNMP events to the end listeners.
     *
     * @param req the  SnmpRequest object
     * @param errorStatus the error status from the peer's response.
     * @param errorIndex the error index from the peer's response.
     *
     */
    protected void dispatch(SnmpRequest req, int errorStatus, int errorIndex)
    {
        // Statuses of 224 and above skip the switch and go to handleError. For example, a status
        // of 226 reaches handleError with the given index unchanged.
        if (errorStatus >= 224)
        {
            req.handleError(errorStatus, errorIndex);
            return;
        }

        // Only these four statuses get their own handlers. Every other status below 224 falls to
        // the default case and is treated as a generic error.
        switch(errorStatus)
        {
            case snmpRspNoError:
                req.handleSuccess();
                break;

            case snmpRspTooBig:
                req.handleTooBigError();
                break;

            case snmpRspNoSuchName:
                req.handleNoSuchName(errorStatus, errorIndex);
                break;

            case snmpReqTimeout:
                req.handleTimeout();
                break;

            // More Errors need to be added
            default:
                req.handleError(errorStatus, errorIndex);
                break;
        }
    }

    /**
     * @return the valid status of the received PDU.
     *
     * @param pdu is the  SnmpPDU object
     *
     */
    protected boolean isValid( SnmpRequest req, SnmpParsePdu pdu)
    {
           SnmpOid oid = null;

           if (SnmpDebug.trace() && req.getSnmpEngineID() != null)
           {
                SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", Check the validity of the SNMPv3 message according to RFC");
           }
           // For a report, the varbinds are parsed into the request now so that the first
           // varbind's OID can be matched against the report OIDs built in the static block. A
           // parse failure rejects the message without dispatching anything.
           if (pdu.getCommand() == snmpCmdReport)
           {
                try
                {
                    req.parseResponsePdu(pdu);
                }
                catch(SnmpException e)
                {
                     e.printStackTrace();
                     return false;
                }
                //get the oid of the first varbind since there might be more varbinds in the report message
                oid = req.getVarbindList().getSnmpVarAt(0).getOid();
                // Unknown-context and unsupported-security-level reports end the request with a
                // matching error status and index 0.
                if (oid.equals(oidUnknownContexts))
                {
                    dispatch(req, snmpRspUnknownContexts, 0);
                    return false;
                }
                else if (oid.equals(oidUnSupportedSecLevel))
                {
                    dispatch(req, snmpRspUnsupportedSecurityLevel, 0);
                    return false;
                }
                else
                {
                     // The agent's engine ID length decides whether an unknown-engine-ID report is
                     // an error. Only an ID shorter than engineIDMinLength or longer than
                     // engineIDLength is dispatched as one; a well-sized ID falls through to the
                     // engine ID checks below.
                     byte[] sEngId = ((SnmpV3ParsePdu)pdu).getSnmpEngineID();

                     if (oid.equals(oidEngineIDs) && (sEngId.length < SnmpConst.engineIDMinLength ||
                                                    sEngId.length > SnmpConst.engineIDLength ))
                     {
                        dispatch(req, snmpRspUnknownEngineID, 0);
                        return false;
                     }
                     else if (oid.equals(oidUserNames))
                     {
                        dispatch(req, snmpRspUnknownSecurityName, 0);
                        return false;
                     }
                     else if (oid.equals(oidWrongDigests))
                     {
                        dispatch(req, snmpRspWrongDigests, 0);
                        return false;
                     }
                     else if (oid.equals(oidTimeWindows) && ((SnmpV3ParsePdu)pdu).getSnmpEngineTime() != 0)
                     {
                         if (SnmpDebug.trace())
                                SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", Local notion of Engine Time is different from Agent's engine " +
                                 ", time. Update the new Engine Time in the peer cache and " + "again trigger the request");

                         req.setEngineParam(pdu);
                         req.initializeAndFire(req.getPriority());
                         return false;
                     }
                 }
           }
           if (req.getSnmpEngineID() != null)
           {
               // A changed engine ID reinitializes the engine parameters from the PDU and resends
               // the request at the same priority. The false result makes the caller drop this
               // message.
               if (!req.isSameEngineID(((SnmpV3ParsePdu) pdu).getSnmpEngineID()))
               {
                   if (SnmpDebug.trace())
                        SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", Engine ID changed, Update the new EngineID in the peer " +
                                         "cache and again trigger the request");

                   req.reInitEngineParam(pdu);
                   req.initializeAndFire(req.getPriority());
                   return false;
              }
               else
               {
                   // A stored engine time of 0 means discovery has only the engine ID so far. The
                   // PDU's parameters are stored and the request is fired again.
                   if (req.getSnmpEngineTime() == 0)
                   {
                        if (SnmpDebug.trace())
                            SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", Received the partial engine parameters as part of " +
                                                     "the discovery process. Reinitiate the discovery again");

                        req.setEngineParam(pdu);
                        req.initializeAndFire(req.getPriority());
                        return false;
                   }
               }
          }
          // With no engine ID yet, this reply is the first discovery step. Its parameters are
          // stored and the request is fired again rather than accepted.
          if (req.getSnmpEngineID() == null)
          {
              if (SnmpDebug.trace())
                    SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", Received the initial engine parameters " +  "as part of the discovery process");

              req.setEngineParam(pdu);
              req.initializeAndFire(req.getPriority());
              return false;
          }
          // The time-window and digest checks apply only once the engine ID and time are known. A
          // failed isAuthentic is reported as a time-window error.
          if (!req.isAuthentic(pdu))
          {
              dispatch(req, snmpRspNotInTimeWindow, 0);
              return false;
          }

          // The fingerprint is recomputed using the request before the digests are compared. A
          // failure to compute it counts as a wrong digest, as does a mismatch below.
          try
          {
                ((SnmpV3ParsePdu)pdu).recalcFingerPrint(req);
          }
          catch (SnmpException e)
          {
                e.printStackTrace();
                dispatch(req, snmpRspWrongDigests, 0);
                return false;
          }
          if (!req.isDigestEqual(pdu))
          {
                dispatch(req, snmpRspWrongDigests, 0);
                return false;
          }
          // A message that passes every check stores its engine parameters in the request before
          // it is accepted.
          req.setEngineParam(pdu);

          return true;
    }

    // Report OIDs
    //------------------------------------------------------------------------------------------

    public static final String usmStatsWrongDigests     = ".1.3.6.1.6.3.15.1.1.5.0";
    public static final String usmStatsUnknownEngineIDs = ".1.3.6.1.6.3.15.1.1.4.0";
    public static final String usmStatsUnknownUserNames = ".1.3.6.1.6.3.15.1.1.3.0";
    public static final String usmStatsNotInTimeWindows = ".1.3.6.1.6.3.15.1.1.2.0";
    public static final String usmStatsUnSupportedSecLevel = ".1.3.6.1.6.3.15.1.1.1.0";
    public static final String usmStatsUnknownContexts = ".1.3.6.1.6.3.12.1.5.0";

    /**
     * These fields are filled in by the static block. If any SnmpOid constructor throws, the
     * exception is printed, and that field and every field assigned after it stay null.
     */
    static SnmpOid oidEngineIDs          = null;
    static SnmpOid oidUserNames          = null;
    static SnmpOid oidTimeWindows        = null;
    static SnmpOid oidWrongDigests       = null;
    static SnmpOid oidUnknownContexts    = null;
    static SnmpOid oidUnSupportedSecLevel = null;

    /**
     * Parses the report OID strings once at class load so that isValid can compare them with
     * equals against the first varbind of each report.
     */
    static
    {
        try
        {
            oidEngineIDs     = new SnmpOid(usmStatsUnknownEngineIDs);
            oidUserNames     = new SnmpOid(usmStatsUnknownUserNames);
            oidTimeWindows   = new SnmpOid(usmStatsNotInTimeWindows);
            oidWrongDigests  = new SnmpOid(usmStatsWrongDigests);
            oidUnknownContexts = new SnmpOid(usmStatsUnknownContexts);
            oidUnSupportedSecLevel = new SnmpOid(usmStatsUnSupportedSecLevel);
        }
        catch(SnmpException e)
        {
            e.printStackTrace();
        }
    }

    //
    // CLASSFILE FUNCTIONALITY FOLLOWS
    //

    public static final Class _Class = SnmpReqEventHandler.class;

    /**
     * The handler has no instance fields; all per-request state lives in the SnmpRequest passed to
     * each method.
     */
    public SnmpReqEventHandler() {
    }

    // 
    // END OF CLASSFILE FUNCTIONALITY
    //

}

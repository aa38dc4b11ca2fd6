package com.cisco.nm.lib.snmp.lib;

/**
*Snmp package response event. this class represents the snmp response events
**/
class SnmpPkgRespEvent extends SnmpEvent {

    public static final Class _Class = SnmpPkgRespEvent.class;

    /**
     * The response PDU is kept unparsed; parsing is left to the event handler, as toString says.
     */
    SnmpParsePdu _rpdu;
    SnmpRequest _req;

    SnmpPkgRespEvent( SnmpRequest req, SnmpParsePdu rpdu)
    {
        super();
        _req = req;
        _rpdu = rpdu;
    }

    public String toString()
    {
        // Needs a non-null request and peer.
        return new StringBuffer(). 
		append("RespEvt ReqId: ").
		append(_req.getRequestId()).
		append(", Peer= ").
		append(_req.getPeer().getIPAddress()).
		append(", Parse deferred to evthdlr...").
		toString();
    }

    /**
    * This method returns <code> SnmpParsePdu </code> associated with the response
    * # return SnmpParsePdu aka respPdu
    */
    public SnmpParsePdu getRespPdu()
    {
        return _rpdu;
    }

    /**
    * Return the original request.
    * # return snmp request object
    */
    public SnmpRequest getRequest()
    {
        return _req;
    }
}

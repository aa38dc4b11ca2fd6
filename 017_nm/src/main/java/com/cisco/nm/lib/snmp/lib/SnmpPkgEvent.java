package com.cisco.nm.lib.snmp.lib;

/** 
*SnmpPkgEvent class represents an event that can be sent by library depending upon the 
*status of the request. It carries the request together with its error status and index.
**/
class SnmpPkgEvent extends SnmpEvent implements SnmpDataTypeEnums,
                                                SnmpStatusEnums
{
    public static final Class _Class = SnmpPkgEvent.class;

    /**
     * Error status and index are kept exactly as passed in; this class does not check them.
     */
    protected SnmpRequest _req;
    protected int _errStatus,
    _errIndex;

    /**
    * Constructor for the object.
    * user doesn't need to construct it.
    *
    * @param req snmp request object
    * @param errSt snmp request error status
    * @param errIndx snmp request index value
    */
    SnmpPkgEvent(SnmpRequest req, int errSt, int errIndx)
    {
        super();
        _req = req;
        _errStatus = errSt;
        // The request is held by reference, so getRequest returns the same object that was
        // dispatched.
        _errIndex = errIndx;
    }

    /**
    * This methods returns details of pdu failure such as request id, peer/ip address
    * # return String
    */
    public String toString()
    {
        // Needs a non-null request whose peer has an address, or this throws.
        return new StringBuffer().append("PkgEvent for Req : ").append(_req.getRequestId()).
                        append(", Peer= ").append(_req.getPeer().getIPAddress()).
                        append(", ErrStatus/index = ").append(getErrorStatus()).append("/")
                        .append(getErrorIndex()).toString();
    }

    /**
    * This method returns original request object
    * # return SnmpRequest
    */
    public SnmpRequest getRequest() {
        return _req;
    }

    /**
    * This method returns the error status of the request
    */
    public int getErrorStatus() {
        return _errStatus;
    }

    public int getErrorIndex() {
        return _errIndex;
    }
        
}

/*
 * Encodes a version 0 request message in two passes. constructSkeleton writes the outer sequence,
 * version, authentication data, PDU header, request id, error status and index, and an open
 * varbind sequence, all with zero lengths, and records where each header sits. encodeVarbinds then
 * appends the varbinds, and makePduReady goes back and rewrites each header with its real length,
 * so the calls must come in that order. Subclasses reuse these steps through getVersion; for
 * version 3 the outer wrapper is skipped.
 */
package com.cisco.nm.lib.snmp.lib;

/** Supports construction and encoding of request packets only */

class SnmpV1ConstructPdu extends SnmpConstructPdu
{
    /**
     * Each _posN is where a zero-length header was written, and each _markN is where its contents
     * begin.
     */
    int _pos1;
    int _mark1;
    int _pos2;
    int _mark2;
    int _pos3;
    int _mark3;
    int _pos4;
    int _mark4;
    
    public SnmpV1ConstructPdu(SnmpOutputStream os) {
        super(os);
    }
    
    /**
     * Sent as the message version; subclasses override it to change both the value and which steps
     * run.
     */
    public int getVersion() { return 0; }
    
    public void reset() {
        super.reset();
    }
    
    /**
     * Returns the command to encode. snmpCmdWalk is mapped to snmpCmdGetNext, and any unlisted command is rejected.
     */
    protected int validateCommand(int cmd) throws SnmpException {
        switch (cmd) {
        case snmpCmdGet:
        case snmpCmdGetNext:
        case snmpCmdSet:
            return cmd;
            
        case snmpCmdWalk:
            return -95;
            
        default:
            throw new SnmpException(new StringBuffer().append("Unsupported snmp command : ").append(cmd).toString());
        }
    }
    
    public void constructSkeleton(int cmd, int rid, int es, int ei, SnmpParameters param) throws SnmpException {
        // For version 3 the subclass has already set the command and request id, reset the stream
        // and written its own wrapper, so these steps are skipped here to avoid erasing that work.
        if (this.getVersion() != 3) {
            this._cmd = this.validateCommand(cmd);
            this._requestId = rid;
        }
        if (this.getVersion() != 3) {
            this.reset();
        }
        try {
            if (this.getVersion() != 3) {
                this._pos1 = this._ostream.getCurrPosition();
                this._ostream.asnBuildSequence(0);
                this._mark1 = this._ostream.getCurrPosition();
                this._ostream.asnBuildInteger(this.getVersion());
                // The parameters' authentication data follows the version inside the outer
                // sequence.
                param.encodeAuthentication(this._cmd, this._ostream);
            }
            this._pos2 = this._ostream.getCurrPosition();
            // The PDU header is tagged with the validated command code.
            this._ostream.asnEncodeSequence((byte) this._cmd, 0);
            this._mark2 = this._ostream.getCurrPosition();
            this._ostream.asnBuildInteger(this._requestId);
            this._ostream.asnBuildInteger(es);
            this._ostream.asnBuildInteger(ei);
            this._pos3 = this._ostream.getCurrPosition();
            // The varbind sequence is left open for encodeVarbinds to fill.
            this._ostream.asnBuildSequence(0);
            this._mark3 = this._ostream.getCurrPosition();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // A buffer index overflow is reported as status 164 and any other encoding failure as
            // status 163, both with index 0.
            this._errorStatus = 164;
            this._errorIndex = 0;
            throw new SnmpException(e.getMessage());
        }
        catch (SnmpException ex) {
            this._errorStatus = 163;
            this._errorIndex = 0;
            throw ex;
        }
    }
    
    /**
     * No-op in this class; the version 3 subclass overrides it.
     */
    public void constructSkeleton(int cmd, int rid, int es, int ei, SnmpParameters param, SnmpRequest ref) throws SnmpException {}
    
    public void makePduReady(SnmpRequest req) throws SnmpException {}
    
    public void encodeVarbinds(SnmpVarbindList list) throws SnmpException {
        super.encodeVarbindList(list);
    }
    
    public void makePduReady() throws SnmpException {
        try {
            // Each length is the distance from its mark to the current end. For example, a mark of
            // 40 and an end of 100 give a varbind sequence of 60. Rewriting in place assumes the
            // zero-length header takes as many bytes as the final one.
            int end = this._ostream.getCurrPosition();
            if (this.getVersion() != 3) {
                this._ostream.setCurrPosition(this._pos1);
                this._ostream.asnBuildSequence(end - this._mark1);
            }
            this._ostream.setCurrPosition(this._pos2);
            this._ostream.asnEncodeSequence((byte) this._cmd, end - this._mark2);
            this._ostream.setCurrPosition(this._pos3);
            this._ostream.asnBuildSequence(end - this._mark3);
            // Leaves the stream at the end of the message.
            this._ostream.setCurrPosition(end);
            this._ready = true;
        }
        catch (ArrayIndexOutOfBoundsException e) {
            this._errorStatus = 164;
            this._errorIndex = 0;
            throw new SnmpException(e.getMessage());
        }
        catch (SnmpException ex) {
            this._errorStatus = 163;
            this._errorIndex = 0;
            throw ex;
        }
    }
    
    void debugMessage(String mesg) {
        SnmpDebug.println(this.getClass().getName(), mesg);
    }
}

/*
 * Encodes a version 3 request message. It writes the outer sequence, the header data and the
 * security-parameter octet string. It then adds a scoped PDU sequence and hands off to the
 * parent's constructSkeleton, which skips its own wrapper because getVersion returns 3.
 * makePduReady first lets the parent patch the PDU and varbind lengths, then patches the version 3
 * lengths. When the request has an engine ID, it then updates the engine time and writes a 12-byte
 * fingerprint into the reserved authentication field.
 */
package com.cisco.nm.lib.snmp.lib;

/* Supports construction and encoding of request packets only */

final class SnmpV3ConstructPdu extends SnmpV2cConstructPdu
{
    /**
     * Offsets of zero-length headers (_pos) and of where their contents begin (_mark), used by
     * makePduReady to rewrite lengths.
     */
    int _markAll;
    int _posUSMAuth;
    int _posLMP;
    int _markLMP;
    int _posLUSM;
    int _markLUSM;
    int _posLUSMS;
    int _markLUSMS;
    int _posUSMScoped;
    int _markUSMScoped;
    int _posUSMCrypt;
    int _markUSMCrypt;
    static byte[] k1;
    static byte[] k2;
    static byte[] p;
    
    public SnmpV3ConstructPdu(SnmpOutputStream os) {
        super(os);
        if (SnmpV3ConstructPdu.k1 == null) {
            SnmpV3ConstructPdu.k1 = new byte[1];
        }
        if (SnmpV3ConstructPdu.k2 == null) {
            SnmpV3ConstructPdu.k2 = new byte[1];
        }
    }
    
    public int getVersion() { return 3; }
    
    public void constructSkeleton(int cmd, int rid, int es, int ei, SnmpParameters param, SnmpRequest r) throws SnmpException {
        this._cmd = this.validateCommand(cmd);
        this._requestId = rid;
        this.reset();
        try {
            // The outer sequence is written right after reset, and makePduReady rewrites it at
            // position 0.
            this._ostream.asnBuildSequence(0);
            this._markAll = this._ostream.getCurrPosition();
            this._ostream.asnBuildInteger(this.getVersion());
            // The header data holds the request id as message id, the default packet size, one
            // flag byte from the request, and the value 3 in the security model slot.
            this._posLMP = this._ostream.getCurrPosition();
            this._ostream.asnBuildSequence(0);
            this._markLMP = this._ostream.getCurrPosition();
            this._ostream.asnBuildInteger(rid);
            this._ostream.asnBuildInteger(SnmpConst.defaultSnmpRequestPktSize);
            byte[] bytes = new byte[1];
            bytes[0] = r.getMsgFlags();
            this._ostream.asnBuildOctet((byte) 4, bytes);
            this._ostream.asnBuildInteger(this.getVersion());
            // The security parameters are an octet string that wraps a sequence; both are opened
            // with length 0, and the sequence starts where the string's contents do.
            this._posLUSM = this._ostream.getCurrPosition();
            this._ostream.asnBuildHeader((byte) 4, 0);
            this._markLUSM = this._ostream.getCurrPosition();
            this._posLUSMS = this._ostream.getCurrPosition();
            this._ostream.asnBuildSequence(0);
            this._markLUSMS = this._ostream.getCurrPosition();
            r.encodeEngineParameters(this._cmd, this._ostream);
            param.encodeAuthentication(this._cmd, this._ostream);
            // Offset of the authentication field header; makePduReady writes the fingerprint 2
            // bytes past it, just after the tag and the one-byte length 12.
            this._posUSMAuth = this._ostream.getCurrPosition();
            byte[] k = null;
            byte[] k2 = null;
            byte[] x = null;
            // With an engine ID, cached keys are fetched and a 12-byte placeholder is filled from
            // SnmpCrypto._snmpEmptyAuth; without one, the authentication field is empty.
            if (r.getSnmpEngineID() != null) {
                k = SnmpV3ConstructPdu.k1;
                r.getCachedKeys(k, SnmpV3ConstructPdu.k2, x);
            }
            if (k != null) {
                this._ostream.asnBuildHeader((byte) 4, 12);
                this._ostream.concat(SnmpCrypto._snmpEmptyAuth, 12);
            }
            else {
                this._ostream.asnBuildHeader((byte) 4, 0);
            }
            param.encodePriv(this._cmd, this._ostream);
            // All three offsets are the same point, where the scoped PDU sequence opens.
            this._posUSMCrypt = this._ostream.getCurrPosition();
            this._markUSMCrypt = this._ostream.getCurrPosition();
            this._posUSMScoped = this._ostream.getCurrPosition();
            this._ostream.asnBuildSequence(0);
            this._markUSMScoped = this._ostream.getCurrPosition();
            r.encodeInitialParameters(this._cmd, this._ostream);
            // The parent reuses this command and request id, skips reset and its wrapper, and
            // writes the PDU header and varbind sequence.
            super.constructSkeleton(cmd, rid, es, ei, param);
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
    
    public void makePduReady(SnmpRequest r) throws SnmpException {
        // end is captured first; super.makePduReady patches the PDU and varbind headers and
        // returns the stream to end.
        int end = this._ostream.getCurrPosition();
        super.makePduReady();
        this._ostream.setCurrPosition(0);
        this._ostream.asnBuildSequence(end - this._markAll);
        this._ostream.setCurrPosition(this._posLMP);
        // The header data ends where the security-parameter string begins, so its length runs from
        // _markLMP to _posLUSM.
        this._ostream.asnBuildSequence(this._posLUSM - this._markLMP);
        this._ostream.setCurrPosition(this._posLUSM);
        // The security-parameter string and its inner sequence both end where the scoped PDU
        // begins.
        this._ostream.asnBuildHeader((byte) 4, this._posUSMScoped - this._markLUSM);
        this._ostream.setCurrPosition(this._posLUSMS);
        this._ostream.asnBuildSequence(this._posUSMScoped - this._markLUSMS);
        this._ostream.setCurrPosition(this._posUSMScoped);
        this._ostream.asnBuildSequence(end - this._markUSMScoped);
        // Engine time is written before the fingerprint, and the fingerprint is computed last,
        // after every length and the time are final. The position is reset to end before each
        // call.
        if (r.getSnmpEngineID() != null) {
            this._ostream.setCurrPosition(end);
            r.updateEngineTime(this._cmd, this._ostream);
            this._ostream.setCurrPosition(end);
            byte[] authPass = r.calcFingerPrint(this._cmd, this._ostream);
            this._ostream.setCurrPosition(this._posUSMAuth + 2);
            this._ostream.concat(authPass, 12);
        }
        this._ostream.setCurrPosition(end);
        this._ready = true;
    }
}

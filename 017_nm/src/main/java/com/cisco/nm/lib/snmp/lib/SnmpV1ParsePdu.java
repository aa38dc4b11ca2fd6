/*
 * Parses a version 0 response in stages that must run in order, each reading on from where the
 * previous one stopped. parseRequestId rewinds the stream, checks the version, keeps the community
 * string, requires a GetResponse PDU and returns its request id. parseUntilVarbind reads the error
 * status and index and enters the varbind sequence only on success. parseVarbindList then fills
 * the caller's list according to the command. Buffer index overflows set status 194 and other
 * parse failures set status 193.
 */
package com.cisco.nm.lib.snmp.lib;

/** Supports parsing of response packets */

class SnmpV1ParsePdu extends SnmpParsePdu
{
    /**
     * Community octet string taken from the last parsed message.
     */
    byte[] _auth;
    
    public SnmpV1ParsePdu(SnmpInputStream is) {
        super(is);
    }
    
    public int getVersion() { return 0; }
    
    public int parseRequestId() throws SnmpException {
        try {
            // Rewinding lets the same stream be parsed again from the start.
            this._istream.reset();
            this._istream.asnParseSequence();
            if (this._istream.asnParseInteger() != this.getVersion()) {
                throw new SnmpException("Need version 1.");
            }
            this._auth = this._istream.asnParseString();
            // Reads the PDU tag and skips its length; any tag other than GetResponse is rejected.
            byte ttype = this._istream.asnParseType();
            this._istream.asnParseLength();
            if (ttype != snmpCmdGetRsp) {
                throw new SnmpException("Parse error. Only getresponse supported.");
            }
            this._requestId = this._istream.asnParseInteger();
            return this._requestId;
        }
        catch (ArrayIndexOutOfBoundsException e) {
            this._errorStatus = 194;
            throw new SnmpException(e.getMessage());
        }
        catch (SnmpException ex) {
            this._errorStatus = 193;
            throw ex;
        }
    }
    
    public void parseUntilVarbind() throws SnmpException {
        try {
            this._errorStatus = this._istream.asnParseInteger();
            this._errorIndex = this._istream.asnParseInteger();
            if (this._errorStatus != 0) {
                // Turns the 1-based index from the message into a 0-based one, so 3 becomes 2; a
                // success status leaves the index untouched.
                --this._errorIndex;
            }
            if (SnmpDebug.trace()) {
                SnmpDebug.trace(this, new StringBuffer().append("Req id = ").append(this._requestId).append(", errstat = ").append(this._errorStatus).append(", errIndex = ").append(this._errorIndex).toString());
            }
            // On error the varbind sequence is not entered, so the stream stays just before it.
            if (this._errorStatus != 0) {
                return;
            }
            this._istream.asnParseSequence();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            this._errorStatus = 194;
            throw new SnmpException(e.getMessage());
        }
        catch (SnmpException ex) {
            this._errorStatus = 193;
            throw ex;
        }
    }
    
    /**
     * snmpCmdGet and snmpCmdSet fill values into the caller's varbinds, while snmpCmdGetNext and snmpCmdGetBulk replace the elements.
     */
    public int parseVarbindList(int cmd, SnmpVarbindList list) throws SnmpException {
        switch (cmd) {
        case snmpCmdGet:
        case snmpCmdSet:
            return this.parseIntoExistingVarbind(list);
            
        case snmpCmdGetNext:
            return this.parseAndReplaceElements(list);
            
        case snmpCmdGetBulk:
            return this.parseAndReplaceElements(list);
            
        default:
            throw new SnmpException("Unsupported snmp command");
        }
    }
    
    /**
     * No-op for version 0.
     */
    public void parseSecParameters() throws SnmpException {}
}

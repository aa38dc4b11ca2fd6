/*
 * Reads an SNMPv3 response message from the shared input stream in three steps that must run in
 * order. parseSecParameters walks the header and the USM security block up to the scoped PDU, and
 * zeroes the received authentication value in the buffer. parseRequestId then reads the PDU type
 * and request ID. recalcFingerPrint uses the saved flags byte and PDU type to have the request
 * compute the MAC. Failures set _errorStatus before throwing: 193 for malformed fields, 208 for a
 * rejected security level, and 194 when the buffer is overrun.
 */
package com.cisco.nm.lib.snmp.lib;

/** 
 *  Class to parse V3 PDU and build the Vb.
 */

final class SnmpV3ParsePdu extends SnmpV2cParsePdu {

	/**
	 *	Constructor for parsing incoming PDU.
	 *	@param istream SnmpInputStream
	 */
	public SnmpV3ParsePdu(SnmpInputStream istream) {
		super(istream);
    }

	public int		getVersion() { return 3; }
	public byte[]	getSnmpEngineID() { return _engineID; }
	public int		getSnmpEngineBoots() { return _engineBoots; }
	public int		getSnmpEngineTime() { return _engineTime; }
	public byte[]	getSnmpAuthParam() { return _authParam; }
	public byte[]	getSnmpRespFingerPrint() { return _signature; }


	public void parseSecParameters() throws SnmpException {
		int length = 0;

		try {
			_istream.reset(); // reset to begin at zero.

			_istream.asnParseSequence(); // sequence
			if (_istream.asnParseInteger() != getVersion())
				throw new SnmpException("Need version 3.");

			_istream.asnParseSequence(); // msgGlobalData
			_msgRequestId = _istream.asnParseInteger(); // msgID
			_istream.asnParseInteger(); // msgMaxSize

			// The raw byte must be the OCTET STRING tag 4 wrapping msgFlags. Its length follows,
			// and the flags byte is only peeked, so the position is advanced by that length
			// further down.
			byte ch = (byte)(_istream.read() & 0xff); // 4 for msgFlags
			if (ch != 4) {
				_errorStatus = 193;
				throw new SnmpException("PDU parse error msgFlags");
			}

			length = _istream.asnParseLength();

			flag = _istream.poke();
			_msgFlag = flag;
			// A level passes when the authentication bit is set or the byte is exactly 0x08 or 0.
			// For example, 0x03 passes, while 0x02 fails with status 208.
			if ((flag & 0x01) != 0x01 && flag != 0x08 && flag != 0) {
				_errorStatus = 208;
				throw new SnmpException("unsupportedSecurityLevel found in the received PDU");
			}

			boolean privFlag = ((_istream.poke() & 0x02) > 0) ? true : false;

			_istream.setCurrPosition(_istream.getCurrPosition() + length);
			_istream.asnParseInteger(); // msgSecurityModel

			if (((_istream.asnParseType()) & 0xff) != 4) {
				_errorStatus = 193;
				throw new SnmpException("PDU parse error USM");
			}

			// Steps past the length of the security-parameters octet string and then the inner
			// sequence header, leaving the stream at the engine ID.
			_istream.read();
			_istream.asnParseType();
			_istream.asnParseLength();

			_engineID = _istream.asnParseString(); // snmpengineid

			_engineBoots = _istream.asnParseInteger(); // snmpengineboots

			_engineTime = _istream.asnParseInteger(); // snmpengintime

			String name = new String(_istream.asnParseString()); // username

			int tmpNo_1 = _istream.getCurrPosition();

			_authParam = _istream.asnParseString(); // authparam, will be modified

			int tmpYes_1 = _istream.getCurrPosition();

			// blank out the received hmac in the buffer so the MAC can be recalculated over it.
			if ((flag & 0x01) == 0x01) {
				// The two bytes at tmpNo_1 are the tag and a single-byte length, so the 12 value
				// bytes start at tmpNo_1 + 2. If tmpNo_1 is 40, bytes 42 to 53 are overwritten and
				// the position lands on 54, which should equal tmpYes_1.
				_istream.setCurrPosition(tmpNo_1 + 2);
				System.arraycopy(SnmpCrypto._snmpEmptyAuth, 0,  _istream.getBuffer(), _istream.getCurrPosition(), 12);
				_istream.setCurrPosition(tmpNo_1 + 2 + 12);
				if (_istream.getCurrPosition() != tmpYes_1 && SnmpDebug.trace())
					SnmpDebug.trace(SnmpParsePdu._Class, "\nCurrent position and _markAuth are different\n");
			}

			if (privFlag != true)
				_istream.asnParseString(); // privparam

			// Leaves the stream at the start of the PDU, where parseRequestId continues.
			_istream.asnParseSequence(); // scopedPDU
			_istream.asnParseString(); // contextengineid
			_istream.asnParseString(); // contextname
		}
		catch (ArrayIndexOutOfBoundsException e) {
			_errorStatus = 194;
			throw new SnmpException(e.getMessage());
		}
		catch(SnmpException snmpE) {
			throw snmpE;	
		}
	}

	public int parseRequestId() throws SnmpException {
		try {
			byte ch = _istream.asnParseType();
			_istream.asnParseLength();

			// accept only GetResponse (0xA2) and Report (0xA8) PDUs
			if((ch != snmpCmdGetRsp) && (ch != snmpCmdReport))  {
				throw new SnmpException("Parse error. Only getresponse supported.");
			}

			_cmd = ch;
			_requestId = _istream.asnParseInteger();
			return _requestId;
		}
		catch (ArrayIndexOutOfBoundsException e) {
			_errorStatus = 194;
			throw new SnmpException(e.getMessage());
		}
		catch (SnmpException snmpE) {
			_errorStatus = 193;
			throw snmpE;
		}
	}

	protected void recalcFingerPrint(SnmpRequest req) throws SnmpException {
		if ((flag & 0x01) == 0x01) {
			if (SnmpDebug.trace())
				SnmpDebug.trace(this, "Peer, " + req.getPeer().getIPAddress() + ", calculating the MAC for Response PDU" + ", reqId is " + req.getRequestId());

			int tmpNo = _istream.getCurrPosition();
			// calcFingerPrint is called with the stream positioned at the end of the received
			// data.
			_istream.setCurrPosition(_istream.getBufferLen());

			_signature = req.calcFingerPrint(_cmd, _istream);

			// restore the position held before the MAC calculation.
			_istream.setCurrPosition(tmpNo);
		}
	}

	private byte[] _engineID = null;
	private int _engineBoots = 0;
	private int _engineTime = 0;
	private byte[] _authParam = null;
	private byte[] _signature = null;
	/**
	 * The msgFlags byte kept from parseSecParameters. recalcFingerPrint tests its 0x01 bit, so no
	 * MAC is computed before that parse has run.
	 */
	private byte flag = 0;

	private long _systemTime = -1;
}

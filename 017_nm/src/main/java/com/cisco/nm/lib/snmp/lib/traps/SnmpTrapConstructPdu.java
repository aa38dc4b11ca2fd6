/*
 * Abstract base for building outgoing trap PDUs on a shared SnmpOutputStream. Create maps a
 * version code to a concrete builder (0 gives v1, 1 gives v2c, 3 gives v3) and throws for 5 and
 * any other value. Subclasses supply constructSkeleton, makePduReady and setEngineParams. The
 * encode helpers write OIDs and varbinds into ostream, and on an ArrayIndexOutOfBoundsException
 * they rewind it to where the call began so a partly written item is dropped. Varbinds are written
 * only when the inherited _cmd is one of the two trap command values.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpIOStream;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpOutputStream;
import com.cisco.nm.lib.snmp.lib.SnmpPduPacket;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

public abstract class SnmpTrapConstructPdu extends SnmpPduPacket {

	protected SnmpOutputStream ostream;

	/**
	 * Cleared by reset together with the stream; nothing in this class sets it to true.
	 */
	protected boolean ready = false;

	// supported versions: 0 = v1, 1 = v2c, 3 = v3
	protected static boolean isVersionSupported(int version) {
		switch (version) {
		case 0:
		case 1:
		case 3:
			return true;
		default:
			return false;
		}
	}

	protected abstract void constructSkeleton(SnmpTrapParams param)
			throws SnmpException;

	protected abstract void makePduReady(SnmpTrapParams param)
			throws SnmpException;

	protected abstract void setEngineParams(byte[] engine_id, int eb, int et);
	
	public static SnmpTrapConstructPdu Create(int mode, SnmpOutputStream os)
	throws SnmpException
{
	switch (mode) {
		case 0:
            return new SnmpTrapV1ConstructPdu(os);
	    case 5:
			throw new SnmpException("Snmp version 2 is not supported");
		case 1:
			return new SnmpTrapV2cConstructPdu(os);
		case 3:
		return new SnmpTrapV3ConstructPdu(os);
		default:
			throw new SnmpException("Invalid Snmp version. ");
	}

}

	public SnmpIOStream getIOStream() {
		return ostream;
	}

	public void reset() {
		ready = false;
		ostream.reset();
	}

	/**
	 * After recycle the field is null, so reset and the encode helpers must not be called again on
	 * this object.
	 */
	public void recycle() {
		if (ostream != null) {
			ostream.recycle();
			ostream = null;
		}
	}

	protected SnmpTrapConstructPdu(SnmpOutputStream os) {
		ostream = os;
	}

	/**
	 * encode <code> SnmpOid </code> in null BER form. If err, re-position
	 * stream to previous place and throw exception out
	 */
	protected void encodeOidWithNull(SnmpOid oid) throws SnmpException {
		// The saved position lets the catch below rewind the stream. An SnmpException is rethrown
		// without rewinding, so any bytes written before it stay in the stream.
		int recoverPoint = ostream.getCurrPosition();
		try {
			oid.encodeWithNull(ostream);
		} catch (ArrayIndexOutOfBoundsException ar) {
			ostream.setCurrPosition(recoverPoint);
			throw new SnmpException(ar.getMessage());
		} catch (SnmpException snmpException) {
			throw snmpException;
		}
	}

	protected void encodeVarbind(SnmpVar avar) throws SnmpException {
		int recoverPoint = ostream.getCurrPosition();
		try {
			if ((_cmd == SnmpTrapConst.snmpCmdV2Trap) || 
				 (_cmd == SnmpTrapConst.snmpCmdV1Trap) 
				) {
				avar.encodeWithValue(ostream);
			} else {
				throw new SnmpException("Unsupported snmp command " + _cmd);
			}
		} catch (ArrayIndexOutOfBoundsException ar) {
			ostream.setCurrPosition(recoverPoint);
			throw new SnmpException(ar.getMessage());
		} catch (SnmpException snmpException) {
			throw snmpException;
		}
	}

	protected void encodeVarbindList(SnmpVarbindList vblist)
			throws SnmpException {
		// One recovery point covers the whole list. An index failure on any varbind rewinds past
		// every varbind this call already wrote, not just the failing one.
		int recoverPoint = ostream.getCurrPosition();
		int i = 0;
		try {
			if ((_cmd == SnmpTrapConst.snmpCmdV2Trap) ||
				(_cmd == SnmpTrapConst.snmpCmdV1Trap) 
					) {
				int len = vblist.size();
				for (i = 0; i < len; ++i) {
					SnmpVar avar = vblist.getSnmpVarAt(i);
					avar.encodeWithValue(ostream);
				}
			} else {
				throw new SnmpException("Unsupported snmp command " + _cmd);
			}
		} catch (ArrayIndexOutOfBoundsException ar) {
			ostream.setCurrPosition(recoverPoint);
			throw new SnmpException(ar.getMessage());
		} catch (SnmpException se) {
			throw se;
		}
	}
	/**
	 * Returns cmd unchanged when it equals either trap constant (a byte widened to int, such as
	 * -92); any other value throws.
	 */
	protected int validateCommand(int cmd) throws SnmpException {
		if(cmd == SnmpTrapConst.snmpCmdV2Trap || 
		   cmd == SnmpTrapConst.snmpCmdV1Trap
			) {
			return cmd;
		}

		throw new SnmpException("Unsupported snmp command : " + cmd);
	}
}

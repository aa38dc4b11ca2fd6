/*
 * Reads the BGP4-MIB AS path segment of one path-attribute row and renders it as readable text.
 * _$acceptCArgs builds $so0 as a get of that column. The row instance is formed from the prefix
 * address, prefix length and peer address, and the method sets a fixed label and a default alias.
 * m$read takes the octet string and decodes its type byte, count byte and two-byte AS numbers into
 * the form "< type, count, AS AS ... >".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgp4PathAttrASPathSegmentMIBProp extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	// Instance identifiers
	public String sPathAttrIpAddrPre;
	public String sPathAttrPeer;
	public int iPathAttriIpAddrPreLen;

	public Property_bgp4PathAttrASPathSegmentMIBProp(ElementDD element, ElmtConstrArg elmtConstrArg) {
		super(element, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}

	public Property_bgp4PathAttrASPathSegmentMIBProp _$acceptCArgs(String pathAttrIpAddrPreArg, int pathAttriIpAddrPreLenArg,
			String pathAttrPeerArg) throws Exception {
		sPathAttrIpAddrPre = pathAttrIpAddrPreArg;
		iPathAttriIpAddrPreLen = pathAttriIpAddrPreLenArg;
		sPathAttrPeer = pathAttrPeerArg;

		// Each inst call appends one index part, so the row is addressed by prefix, then prefix
		// length, then peer, in that order.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.15.6.1.5").inst(sPathAttrIpAddrPre).inst(iPathAttriIpAddrPreLen)
				.inst(sPathAttrPeer));

		_label = "bgp4PathAttrASPathSegment";

		// Ensure we have a valid alias
		if (_alias == null) {
			_alias = "AS Path Segment Sequence";
		}
		// Ensure we have at least some label
		if (_label == null) {
			_label = "bgp4PathAttrASPathSegmentMIBProp";
		}
		// Ensure we have at least some alias
		if (_alias == null) {
			_alias = _label;
		}

		return this;
	}

	protected void m$read() throws Exception {
		byte[] baQRes;

		baQRes = $so0.scalar().octetVal();
		// An empty octet string yields an empty value instead of being decoded.
		if (baQRes.length != 0) {
			String sType;
			// Only type byte 1 is shown as AS_SET; any other value, including 2, is shown as
			// AS_SEQUENCE.
			if (baQRes[0] == 1)
				sType = "AS_SET";
			else
				sType = "AS_SEQUENCE";
			// Masking with 0xFF reads the count as 0 to 255 instead of a negative signed byte. The
			// array must hold at least 2 + 2 × count bytes, or the loop indexes past its end.
			int iLength = baQRes[1] & 0xFF;
			String sTempVal = "< " + sType + ", " + iLength + ",";
			// Each AS number is two bytes, big-endian
			for (int j = 1; j <= iLength; j++) {
				// The j-th AS number sits at bytes 2j and 2j+1, after the type and count bytes.
				// For example, bytes 0xFD and 0xE8 give 253 × 256 + 232 = 65000.
				int iFirstByte = baQRes[j * 2];
				int iSecondByte = baQRes[j * 2 + 1];
				// Java bytes are signed, so adding 256 turns a negative byte such as -3 back into
				// 253.
				if (iFirstByte < 0)
					iFirstByte = 256 + iFirstByte;
				if (iSecondByte < 0)
					iSecondByte = 256 + iSecondByte;
				long iASNumber = 256 * iFirstByte;
				iASNumber += iSecondByte;
				sTempVal += " " + iASNumber;
			}
			// For bytes {2, 2, 0, 100, 0xFD, 0xE8} the result is "< AS_SEQUENCE, 2, 100 65000 >".
			sTempVal += " >";
			value = sTempVal;
		} else {
			value = "";
		}
	}
}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.net.InetAddress;
import java.util.StringTokenizer;

/**
 * Writable property showing an octet address column as a dotted-decimal or IPv6 address.
 */
public class Property_cmiMaAdvAddressProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	/**
	 * Constructor to instantiate a metric.
	 * 
	 * @param parent
	 *            Parent of the metric
	 * @param cargs
	 *            Constructor arguments of the metric
	 */
	public Property_cmiMaAdvAddressProp(ElementDD parent, ElmtConstrArg cargs) {

		super(parent, cargs);
		_descriptor = Descriptor._Object;

	}

	/**
	 * Constructor's instantiation and configuration.
	 * 
	 * @exception Exception
	 *                Thrown if instantiation or configuration fails
	 * @return resulting metric object
	 */
	public Property_cmiMaAdvAddressProp _$acceptCArgs() throws Exception {

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.7"));
		// The second shadow object on the same column carries writes.
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.7"));

		// Object properties and corresponding arguments.
		_label = "cmiMaAdvAddress";
		if (_alias == null) {
			_alias = "MA Advertisement Address";
		}
		if (_label == null) {
			_label = "cmiMaAdvAddressProp"; // appending "Prop".
		}
		if (_alias == null) {
			_alias = _label;
		}

		return this;

	}

	/**
	 * Called when metric value is read.
	 * 
	 * @exception Exception
	 *                Thrown if there is an error reading metric value
	 */
	protected void m$read(int _row) throws Exception {

		byte[] tmp = null;

		tmp = $so0.row(_row).octetVal();

		// Dotted-decimal form of all address bytes; a 16-byte address is shown in IPv6 notation.
		if (tmp.length == 0)
			value = "";
		else if (tmp.length == 16)
			value = InetAddress.getByAddress(tmp).getHostAddress();
		else {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < tmp.length; i++) {
				if (i > 0)
					sb.append(".");
				sb.append(tmp[i] & 0x000000ff);
			}
			value = sb.toString();
		}

	}

	/**
	 * Called when metric value is written.
	 * 
	 * @param _row
	 *            Row to write
	 * @exception Exception
	 *                Thrown if there is an error writing metric value
	 */
	protected void m$write(int _row) throws Exception {

		this.value=this.value.trim();
		byte[] tmp = null;

		try {
		// Exactly four bytes are sent; a non-empty entry of fewer than four parts, or with an empty
		// part, is refused.
		tmp = new byte[4];
		
		int j = 0;
		if (this.value.startsWith(".") || this.value.endsWith(".") || this.value.indexOf("..") >= 0) {
			throw new DevApiException("Invalid IP", 3, (byte) 2);
		}
		StringTokenizer st = new StringTokenizer(this.value,".");

		while (st.hasMoreTokens()) {
			int a = Integer.parseInt(st.nextToken());
			// A part outside 0..255 is rejected. A fifth part overflows the array, and that error
			// is caught below.
			if ((a < 0) || (a > 255)) {
				throw new DevApiException("Invalid IP", 3, (byte) 2);
			} else {
				// Values 128..255 fit in a signed byte, so 200 is stored as -56 and still goes out
				// on the wire as 0xC8.
				tmp[j] = (new Integer(a)).byteValue();
				j++;
			}
		}
		if (this.value.length() > 0 && j < 4) {
			throw new DevApiException("Invalid IP", 3, (byte) 2);
		}
		} catch (Exception e) {
			// Non-numeric parts, range errors and too many parts all come out as the same "Invalid
			// IP" error.
			throw new DevApiException("Invalid IP", 3, (byte) 2);

		}

		 $so1.row(_row).set(new SnmpOctet(tmp));

	}

}

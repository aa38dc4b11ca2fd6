/*
 * Shows a table column of an IP local pool as text in a dialog and writes it back as an unsigned
 * 32-bit gauge. _$acceptCArgs creates two walk objects over the same column: $so0 for reading and
 * $so1 for writing. m$read and m$write address a row by its position in that walk.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

/**
		* NOTE:
High-water mark of used addresses in an IP local pool.  Written values
       must be numbers between 0 and 4294967295.
	 */
public class Property_cIpLocalPoolStatHiWaterUsedAddrsProp  extends StringPropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolStatHiWaterUsedAddrsProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
		}

		public Property_cIpLocalPoolStatHiWaterUsedAddrsProp _$acceptCArgs() throws Exception {
			$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.1.1.3"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.1.1.3"));
			_label = "cIpLocalPoolStatHiWaterUsedAddrs";
			if (_alias == null)
				_alias = "High Water";
			if (_label==null) _label = "cIpLocalPoolStatHiWaterUsedAddrsProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read(int row) throws Exception {
		value = $so0.row(row).stringVal();
		}

		protected void m$write(int row) throws Exception {
			long _value;
			try {
				// Text that is not a whole number, such as "12a" or an empty string, fails here
				// and becomes the invalid-number error.
				_value = Long.parseLong(value);
			} catch(Exception ex) {
				 throw new DevApiException("Invalid number.Please enter a number between 0 and 4294967295", 3);
			}
			// The bounds are the range of an unsigned 32-bit gauge. "4294967295" passes, while
			// "4294967296" and "-1" parse but fail here with the out-of-range error.
			if (_value >= 0L && _value <= 4294967295L) {
				$so1.row(row).set(new SnmpGauge32(_value));
			} else {
				 throw new DevApiException("cIpLocalPoolStatHiWaterUsedAddrs out of Range",3,(byte)2);
			}
		}

		public transient ShadowObject $so0;
		public transient ShadowObject $so1;
        private final static boolean isADP = false;


	}

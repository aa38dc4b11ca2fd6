/*
 * Presents a table column of an IP local pool as text and stores it back as an unsigned 32-bit
 * gauge. _$acceptCArgs builds two walk objects on the same column, reading through $so0 and
 * writing through $so1, both addressed by row position. m$write rejects bad text before any device
 * call.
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
Low threshold of in-use addresses of an IP local pool.  Written values
       must be numbers between 0 and 4294967295.
       */
public class Property_cIpLocalPoolStatInUseAddrThldLoProp  extends StringPropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolStatInUseAddrThldLoProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
		}

		public Property_cIpLocalPoolStatInUseAddrThldLoProp _$acceptCArgs() throws Exception {
			$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.1.1.4"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.1.1.4"));
			_label = "cIpLocalPoolStatInUseAddrThldLo";
			if (_alias == null)
				_alias = "Low level Address";
			if (_label==null) _label = "cIpLocalPoolStatInUseAddrThldLoProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read(int row) throws Exception {
			value = $so0.row(row).stringVal();
		}

		protected void m$write(int row) throws Exception {
			long _value;
			try{
				// A failed parse, such as "ten" or "", is reported as the invalid-number error
				// with code 3.
				_value = Long.parseLong(value);
			}
			catch(Exception ex) {
				throw new DevApiException("Invalid number.Please enter a number between 0 and 4294967295", 3);
			}
			// Both ends count as valid: 0 and 4294967295 are written, while -5 or 4294967296 give
			// the out-of-range error with the extra byte 2.
			if (_value >= 0L && _value <= 4294967295L) {
				$so1.row(row).set(new SnmpGauge32(_value));
			} else {
				 throw new DevApiException("cIpLocalPoolStatInUseAddrThldLo out of Range",3,(byte)2);
			}
		}

		public transient ShadowObject $so0;
		public transient ShadowObject $so1;
        private final static boolean isADP = false;


	}

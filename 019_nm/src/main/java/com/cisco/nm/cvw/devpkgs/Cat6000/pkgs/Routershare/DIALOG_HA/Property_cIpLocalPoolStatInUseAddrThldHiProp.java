/*
 * Shows a table column of an IP local pool as text and writes it back as an unsigned 32-bit gauge.
 * Reads go through the walk object $so0 by row position. Writes first check the number. They then
 * use $so1 only to fetch the row's index components, join those with dots, and send the set by
 * object name plus that suffix through Snmp.snmpSet rather than through the walk object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

/**
		* NOTE:
High threshold of in-use addresses of an IP local pool.  Written values
       must be numbers between 0 and 4294967295 and are set by name using
       the row's index.
	 */
public class Property_cIpLocalPoolStatInUseAddrThldHiProp extends StringPropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolStatInUseAddrThldHiProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
		}

		public Property_cIpLocalPoolStatInUseAddrThldHiProp _$acceptCArgs() throws Exception {
			$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.1.1.5"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.1.1.5"));
			_label = "cIpLocalPoolStatInUseAddrThldHi";
			if (_alias == null)
				_alias = "High level Address";
			if (_label==null) _label = "cIpLocalPoolStatInUseAddrThldHiProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read(int row) throws Exception {
			value = $so0.row(row).stringVal();
		}

		protected void m$write(int row) throws Exception {
			long _value;
			try{
				// Non-numeric or empty text raises the invalid-number error before any index is
				// fetched.
				_value = Long.parseLong(value);
			} catch (Exception ex) {
				 throw new DevApiException("Invalid number.Please enter a number between 0 and 4294967295", 3);
			}
			if (_value >= 0L && _value <= 4294967295L) {
					// The index components of the row at this position, for example {3, 10}.
					int[] _index =$so1.row(row).intIndex();
				StringBuffer sb = new StringBuffer();
				// join the index components with dots
				for (int i = 0; i < _index.length; i++)
				{
					// Dots go only between components, so {3, 10} becomes "3.10" and the set
					// targets "cIpLocalPoolStatInUseAddrThldHi.3.10"; an empty index leaves the
					// name ending in a bare dot.
					if (i != _index.length - 1) {
						sb = sb.append(_index[i] + ".");
					} else {
						sb = sb.append(_index[i]);
					}
				}
				
				Snmp.snmpSet(dc(),"cIpLocalPoolStatInUseAddrThldHi."+sb, new SnmpGauge32(_value));
			} else {
				 throw new DevApiException("cIpLocalPoolStatInUseAddrThldHi out of Range",3,(byte)2);
			}
		}

		public transient ShadowObject $so0;
		public transient ShadowObject $so1;
        private final static boolean isADP = false;


	}

/*
 * Edits a long table column of foreign agent advertisement challenges. Reads come from the walk
 * object $so0 by row position. Writes skip the walk object: after a range check on the long value,
 * they send a gauge set by object name through Snmp.snmpSet.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

/**
		* NOTE:
       CHAP SPI of a challenge in a foreign agent advertisement.  Written
       values must lie between 1 and 4294967295.
	 */
public class Property_cmiFaAdvertChallengeChapSPIProp extends LongPropertyDD implements GeneratedIf {
		public Property_cmiFaAdvertChallengeChapSPIProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
		}

		public Property_cmiFaAdvertChallengeChapSPIProp _$acceptCArgs() throws Exception {
			$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.4.1.3"));
			_label = "cmiFaAdvertChallengeChapSPI";
			if (_alias == null)
				_alias = "CHAP_SPI Number";
			if (_label==null) _label = "cmiFaAdvertChallengeChapSPIProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read(int rowIndex ) throws Exception {
			value =$so0.row(rowIndex).longVal();
		}


		protected void m$write(int rowIndex ) throws Exception {
			// Zero is rejected here, so the lowest accepted value is 1; any value above 4294967295
			// would no longer fit the unsigned 32-bit gauge.
			if (value >= 1L && value <= 4294967295L) {
				// Appends rowIndex directly as the name suffix, so rowIndex 2 sets
				// "cmiFaAdvertChallengeChapSPI.2"; no index components are looked up for the
				// write.
				Snmp.snmpSet(dc(),"cmiFaAdvertChallengeChapSPI." + rowIndex, new SnmpGauge32(value));
			} else {
				 throw new DevApiException("cmiFaAdvertChallengeChapSPI out of Range",3,(byte)2);
			}
		}

		public transient ShadowObject $so0;
        private final static boolean isADP = false;


	}

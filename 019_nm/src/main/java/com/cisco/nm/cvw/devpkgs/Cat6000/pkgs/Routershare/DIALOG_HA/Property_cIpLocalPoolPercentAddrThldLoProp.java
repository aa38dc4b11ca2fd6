/*
 * Presents a single read-only long value of an IP local pool, counted in percent, inside a dialog.
 * Calling _$acceptCArgs binds the given instance to one get request and names the property. m$read
 * then copies that request's scalar into value, so the two calls must run in that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
		* NOTE:
Read-only low threshold, in percent, for the address usage of an
       IP local pool.
	 */
public class Property_cIpLocalPoolPercentAddrThldLoProp extends LongPropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolPercentAddrThldLoProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
			_units = "%";
			_isReadonly = true;
		}

		public Property_cIpLocalPoolPercentAddrThldLoProp _$acceptCArgs(String instance) throws Exception {
			inst = instance;
			$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.3.1.1.6").inst(inst));
			_label = "cIpLocalPoolPercentAddrThldLo";
			// Keep an alias set earlier; fill in the display text only when none exists.
			if (_alias == null)
				_alias = "Low Percentage Address";
			if (_label==null) _label = "cIpLocalPoolPercentAddrThldLoProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read() throws Exception {
			value = $so0.scalar().longVal();
		}

		public transient ShadowObject $so0;
        /**
         * The instance suffix appended to the fixed OID; it picks which pool the single get
         * request reads.
         */
        public String inst;
        private final static boolean isADP = false;


}

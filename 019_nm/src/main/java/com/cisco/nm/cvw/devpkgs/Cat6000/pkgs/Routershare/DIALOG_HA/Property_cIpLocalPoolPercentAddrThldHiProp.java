/*
 * Exposes one read-only long value of an IP local pool as a dialog property. _$acceptCArgs must
 * run first: it binds the instance suffix to a single get request and sets the label and alias.
 * After that, m$read pulls the scalar of that request into value.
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
Read-only high threshold, in percent, for the address usage of an
       IP local pool.
	 */
public class Property_cIpLocalPoolPercentAddrThldHiProp extends LongPropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolPercentAddrThldHiProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
			_units = "%";
			_isReadonly = true;
		}

		public Property_cIpLocalPoolPercentAddrThldHiProp _$acceptCArgs(String instance) throws Exception {
			inst = instance;
			$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.3.1.1.7").inst(inst));
			_label = "cIpLocalPoolPercentAddrThldHi";
			// An alias already supplied from elsewhere is kept; only a missing one gets this
			// display text.
			if (_alias == null)
				_alias = "High percentage Address";
			if (_label==null) _label = "cIpLocalPoolPercentAddrThldHiProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read() throws Exception {
			// If _$acceptCArgs has not run, $so0 is still null and this line throws
			// NullPointerException.
			value = $so0.scalar().longVal();
		}

		public transient ShadowObject $so0;
        public String inst;
        private final static boolean isADP = false;


}

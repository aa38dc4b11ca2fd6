/*
 * Shows one read-only count for an IP local pool in a dialog. _$acceptCArgs ties the instance to
 * one get request and sets the label and alias. m$read, which must come after it, copies the long
 * scalar of that request into value.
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
Read-only number of free addresses in an IP local pool.
	 */
public class Property_cIpLocalPoolStatFreeAddrsProp extends LongPropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolStatFreeAddrsProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
			_units = "Nos";
			_isReadonly = true;
		}

		public Property_cIpLocalPoolStatFreeAddrsProp _$acceptCArgs(String instance) throws Exception {
			inst = instance;
			// Each property object reads just one instance; a different pool needs a new call with
			// its own instance string.
			$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.3.1.1.1").inst(inst));
			_label = "cIpLocalPoolStatFreeAddrs";
			if (_alias == null)
				_alias = "Address Available";
			if (_label==null) _label = "cIpLocalPoolStatFreeAddrsProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read() throws Exception {
			// Takes the long form of the fetched scalar, so value holds the count as a number
			// rather than text.
			value = $so0.scalar().longVal();
		}

		public transient ShadowObject $so0;
        public String inst;
        private final static boolean isADP = false;


}

/*
 * Displays one read-only count of addresses for a pool instance. _$acceptCArgs stores the
 * instance, binds it to a single get request and sets the names. m$read is valid only after that
 * and turns the request's scalar into a long in value.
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
Read-only number of addresses in use in an IP local pool.
	 */
public class Property_cIpLocalPoolStatInUseAddrsProp extends LongPropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolStatInUseAddrsProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
			_units = "Nos";
			_isReadonly = true;
		}

		public Property_cIpLocalPoolStatInUseAddrsProp _$acceptCArgs(String instance) throws Exception {
			inst = instance;
			// The request covers only the instance given here, so each pool instance needs its own
			// object.
			$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.3.1.1.2").inst(inst));
			_label = "cIpLocalPoolStatInUseAddrs";
			if (_alias == null)
				_alias = "Used Address";
			if (_label==null) _label = "cIpLocalPoolStatInUseAddrsProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read() throws Exception {
			value = $so0.scalar().longVal();
		}

		/**
		 * Excluded from Java serialization, so a deserialized copy has null here until
		 * _$acceptCArgs runs again.
		 */
		public transient ShadowObject $so0;
        public String inst;
        private final static boolean isADP = false;


}

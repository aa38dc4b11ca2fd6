/*
 * Maps a table row's status column to a two-choice dialog property and back. _$acceptCArgs creates
 * three walk objects over the same column: $so0 is read, $so1 takes the activate write and $so2
 * takes the destroy write. Choice index 0 pairs with raw status 1, and choice index 1 with raw
 * status 6.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
		* NOTE:
The row status of an IP local pool entry.  Only 'active' (1) and
       'destroy' (6) are offered; other states leave the value unchanged.
	 */
public class Property_cIpLocalPoolRowStatusProp extends ChoicePropertyDD implements GeneratedIf {
		public Property_cIpLocalPoolRowStatusProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
			// The label order fixes the choice indices that m$read and m$write use, so reordering
			// it would swap active and destroy.
			String labels[] = {"active","destroy"};
			_labels = labels;
		}

		public Property_cIpLocalPoolRowStatusProp _$acceptCArgs() throws Exception {
			$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.8"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.8"));
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.8"));
			_label = "cIpLocalPoolRowStatus";
			if (_alias == null)
				_alias = "Pool Status";
			if (_label==null) _label = "cIpLocalPoolRowStatusProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read(int row) throws Exception {
		// Subtracting 1 shifts raw values to zero-based cases: raw 1 gives case 0 and value 0, and
		// raw 6 gives case 5 and value 1.
		switch ($so0.row(row).intVal() - 1) {
				/*active*/case 0: value = 0; break;
				/*destroy*/case 5: value = 1; break;
				default: break;
			}
		}

		protected void m$write(int row ) throws Exception {
			switch (value) {
				/*active*/ case 0: $so1.row(row).set(1); break;
				/*destroy*/ case 1: $so2.row(row).set(6); break;
				// Any value other than 0 or 1 sends nothing to the device.
				default: break;
			}
		}

		public transient ShadowObject $so0;
		public transient ShadowObject $so1;
		public transient ShadowObject $so2;
        private final static boolean isADP = false;


}

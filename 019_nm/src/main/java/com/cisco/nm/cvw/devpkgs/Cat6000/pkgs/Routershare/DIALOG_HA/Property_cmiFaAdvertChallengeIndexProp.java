/*
 * Shows a read-only integer taken from a table row's index rather than from the column's values.
 * _$acceptCArgs sets up one walk object, and m$read asks it for the index components of the row at
 * the given position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
		* NOTE:
       Read-only index of a challenge in a foreign agent advertisement,
       taken from the second component of the row index.
	 */
public class Property_cmiFaAdvertChallengeIndexProp extends IntegerPropertyDD implements GeneratedIf {
		public Property_cmiFaAdvertChallengeIndexProp(ElementDD element, ElmtConstrArg cArg) {
			super(element, cArg);
			_descriptor = Descriptor._Object;
			_isReadonly = true;
		}

		public Property_cmiFaAdvertChallengeIndexProp _$acceptCArgs() throws Exception {
			$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.2.1.2"));
			_label = "cmiFaAdvertChallengeIndex";
			if (_alias == null)
				_alias = "Challenge Index";
			if (_label==null) _label = "cmiFaAdvertChallengeIndexProp";
		if (_alias==null) _alias = _label;
			return this;
		}

		protected void m$read(int rowIndex) throws Exception {
		int[] inxs = $so0.row(rowIndex).intIndex();
		// The row's index needs at least two components: {4, 2} yields 2, while a one-component
		// index throws ArrayIndexOutOfBoundsException.
		value = inxs[1];
		}

		/**
		 * The walk object is kept only to reach row indices. It is excluded from Java
		 * serialization, so it is null after deserialization until _$acceptCArgs runs again.
		 */
		public transient ShadowObject $so0;
        private final static boolean isADP = false;


	}

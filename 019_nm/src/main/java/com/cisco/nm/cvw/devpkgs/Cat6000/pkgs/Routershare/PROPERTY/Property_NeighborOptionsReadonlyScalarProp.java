/*
 * Reads one integer from a single instance and renders its two lowest bits as a fixed descriptive
 * string. _$acceptCArgs builds $so0 and settles the label and alias. m$read then tests bit 0 and
 * bit 1 independently and joins their texts with ", ". Each bit always contributes one phrase,
 * whether set or clear, so the result always has exactly two parts.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NeighborOptionsReadonlyScalarProp extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_NeighborOptionsReadonlyScalarProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;
	}

	public Property_NeighborOptionsReadonlyScalarProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index) throws Exception {


		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;

		this.$so0 = this._dc.createSO(
			Dsg.get(""+sDescrip, Descriptor._Object).inst(sIndex));
			
		this._label = sDescrip;
		if (this._alias == null)
			this._alias = sAlias;
		if (this._label == null)
			this._label = "NeighborOptionsReadonlyScalarProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for non-tables.
	*/
	protected void m$read() throws Exception {

		int tmp = $so0.scalar().intVal();
		// The masks keep only bits 0 and 1; higher bits are ignored, so 6 reads the same as 2.
		int iBit1Set = tmp & 1; 
		int iBit2Set = tmp & 2;
		String sTmpVal = "";
		// Each mask result is compared with the mask value itself, giving 1 for bit 0 and 2 for
		// bit 1 when set. For tmp = 3 the result is "Bit0:based on external information,
		// Bit1:operates on TOS Metrics other than TOS 0". For tmp = 0 it is "Bit0:stub area,
		// Bit1:operates on TOS 0 Metrics".
		if (iBit1Set == 1) {
			sTmpVal = sTmpVal + "Bit0:based on external information"; 
		} else {
			sTmpVal = sTmpVal + "Bit0:stub area"; 
		}
		
		if (iBit2Set == 2) {
			sTmpVal = sTmpVal +", Bit1:operates on TOS Metrics other than TOS 0";
		} else {
			sTmpVal = sTmpVal + ", Bit1:operates on TOS 0 Metrics";
		}
		this.value = sTmpVal;
	}
}

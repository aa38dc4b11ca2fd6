/*
 * The table version of the neighbor options decoder, with two possible data sources. _$acceptCArgs
 * always builds both: $so0 walks the whole column, and $so1 walks only the instance named by
 * sIndex. $so1 starts from an empty index and is ended by the companion stopper once rows leave
 * that subtree. m$read chooses $so0 when sIndex is null and $so1 otherwise. It then decodes bits 0
 * and 1 of the row's integer into the same two-part text as the scalar form.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NeighborOptionsReadonlyTableProp extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        public transient ShadowObject $so0;
        /**
         * Read only when sIndex is non-null; otherwise $so0 supplies the rows.
         */
        public transient ShadowObject $so1;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_NeighborOptionsReadonlyTableProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;
	}

	public Property_NeighborOptionsReadonlyTableProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index) throws Exception {


		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;

		this.$so0 = this._dc.createSO(
			Dsg.walk(""+sDescrip, Descriptor._Object));

                // The stopper receives this object and reads the sIndex assigned just above each
                // time the walk checks whether to stop.
                this.$so1 = this._dc.createSO(
                       Dsg.walk(""+sDescrip, Descriptor._Object)
                       .inst(sIndex)
                       .start("")
                       .stop(new Property_NeighborOptionsReadonlyTableProp$1(this)));
		this._label = sDescrip;
		if (this._alias == null)
			this._alias = sAlias;
		if (this._label == null)
			this._label = "NeighborOptionsReadonlyTableProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for each table row.
	*/
	protected void m$read(int rowIndex) throws Exception {

                int tmp;
                // The source is chosen from the current field on every read, so rowIndex is
                // applied to whichever walk matches that choice.
                if (sIndex == null)
                	tmp = $so0.row(rowIndex).intVal();
                else
                	tmp = $so1.row(rowIndex).intVal();
		// Only the two lowest bits matter. For tmp = 1 the text is "Bit0:based on external
		// information, Bit1:operates on TOS 0 Metrics".
		int iBit1Set = tmp & 1; 
		int iBit2Set = tmp & 2;
		String sTmpVal = "";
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

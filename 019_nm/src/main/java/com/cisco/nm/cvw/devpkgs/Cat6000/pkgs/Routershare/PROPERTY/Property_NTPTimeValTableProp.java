/*
 * The table form of the millisecond time value, producing one converted string per row of a walk.
 * _$acceptCArgs stores the signedness flag and builds $so0 as a walk from sIndex. Its stopper
 * appends "." to both sides before comparing, so with sIndex "1.2" an index "1.2.5" continues and
 * "1.20.3" stops the walk. m$read converts each row's bytes using the flag fixed at setup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.rtrUtils.rtrUtils;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPTimeValTableProp extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;
        public boolean bIsSigned;

	public Property_NTPTimeValTableProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;
	}

	public Property_NTPTimeValTableProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index,
		boolean isSigned) throws Exception {


		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;
		// Stored alongside sIndex, before the walk object that later feeds m$read is created.
		this.bIsSigned = isSigned;

		this.$so0 = this._dc.createSO(
			Dsg.walk(""+sDescrip, Descriptor._Object)
                        .start(sIndex)
                        .stop(new Property_NTPTimeValTableProp$1(this)));
			
		this._label = sDescrip;
		if (this._alias == null)
			this._alias = sAlias;
		if (this._label == null)
			this._label = "NTPTimeValTableProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for each table row.
	*/
	protected void m$read(int rowIndex) throws Exception {
        byte[] baVal = $so0.row(rowIndex).octetVal();
        // Every row uses the same bIsSigned, so a column cannot mix signed and unsigned
        // interpretation.
        this.value = rtrUtils.NTPTValToMilliSecsString(baVal, bIsSigned);
	}
}

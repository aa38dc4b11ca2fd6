/*
 * Exposes a read-only integer column, one value per table row, taken from a walk over the object
 * named by the description. _$acceptCArgs stores its arguments and builds $so0 as a walk that
 * starts at sIndex. A companion stopper ends the walk by checking each row index against "." plus
 * sIndex. The method then settles the label and alias. After that setup the framework calls m$read
 * once for each row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPStratumReadOnlyTableProp extends IntegerPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_NTPStratumReadOnlyTableProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;
	}

	public Property_NTPStratumReadOnlyTableProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index) throws Exception {


		// sIndex must be set before the stopper is created, because the stopper reads it from this
		// object at every step of the walk.
		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;

		this.$so0 = this._dc.createSO(
			Dsg.walk(""+sDescrip, Descriptor._Object)
                        .start(sIndex)
                        .stop(new Property_NTPStratumReadOnlyTableProp$1(this)));
			
		this._label = sDescrip;
		// Uses the same fallback chain as the scalar form: an existing alias, then the given
		// alias, then the label, which itself falls back to the class name when descrip is null.
		if (this._alias == null)
			this._alias = sAlias;
		if (this._label == null)
			this._label = "NTPStratumReadOnlyTableProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for each table row.
	*/
	protected void m$read(int rowIndex) throws Exception {
		// rowIndex picks the row within the walked result, and the integer is stored as-is.
		this.value = $so0.row(rowIndex).intVal();
	}
}

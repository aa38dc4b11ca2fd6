/*
 * The table counterpart of the timestamp scalar: each row of a walk yields an octet string that is
 * converted to a date string. _$acceptCArgs builds $so0 as a walk starting at sIndex. The
 * companion stopper ends the walk once a row index no longer begins with "." plus sIndex; with
 * sIndex "3", the index ".3.1" continues and ".4.1" stops it. m$read runs once per row, and only
 * after that setup.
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

public class Property_NTPTimeStampTableProp extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_NTPTimeStampTableProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;
	}

	public Property_NTPTimeStampTableProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index) throws Exception {


		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;

		// The stopper keeps a reference to this object and reads sIndex at each check rather than
		// copying it now.
		this.$so0 = this._dc.createSO(
			Dsg.walk(""+sDescrip, Descriptor._Object)
                        .start(sIndex)
                        .stop(new Property_NTPTimeStampTableProp$1(this)));
			
		this._label = sDescrip;
		if (this._alias == null)
			this._alias = sAlias;
		// With a null descrip, both the label and the alias end up as "NTPTimeStampTableProp",
		// unless an alias was supplied or already present.
		if (this._label == null)
			this._label = "NTPTimeStampTableProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for each table row.
	*/
	protected void m$read(int rowIndex) throws Exception {
        // Each row goes through the same conversion as the scalar form, applied to the bytes of
        // that row.
        byte[] baVal = $so0.row(rowIndex).octetVal();
        this.value = rtrUtils.NTPTimeStampToDateString(baVal);
	}
}

/*
 * Exposes a read-only text value built from one instance's octet string. _$acceptCArgs builds $so0
 * for the instance named by sIndex and sets the label and alias. m$read fetches the raw bytes and
 * passes them to rtrUtils.NTPTimeStampToDateString, and the result becomes the string value. The
 * call order matters, because a read before _$acceptCArgs finds $so0 null.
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

public class Property_NTPTimeStampScalarProp extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_NTPTimeStampScalarProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;
	}

	public Property_NTPTimeStampScalarProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index) throws Exception {


		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;

		// This is a lookup of a single instance, whereas the table form walks onward from sIndex.
		this.$so0 = this._dc.createSO(
			Dsg.get(""+sDescrip, Descriptor._Object).inst(sIndex));
			
		this._label = sDescrip;
		if (this._alias == null)
			this._alias = sAlias;
		if (this._label == null)
			this._label = "NTPTimeStampScalarProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for non-tables.
	*/
	protected void m$read() throws Exception {
                // The bytes go to the converter unchanged, so any checks on length or format
                // happen there, not here.
                byte[] baVal = $so0.scalar().octetVal(); 
		this.value = rtrUtils.NTPTimeStampToDateString(baVal);
	}
}

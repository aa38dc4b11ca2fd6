/*
 * Exposes a read-only duration as text in milliseconds, taken from one instance's octet string.
 * The constructor fixes the unit label "msec". _$acceptCArgs stores its arguments, including the
 * signedness flag, builds $so0 for the single instance, and settles the label and alias. m$read
 * hands the bytes and the flag to rtrUtils.NTPTValToMilliSecsString, so the flag chosen at setup
 * decides how every later read is interpreted.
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

public class Property_NTPTimeValScalarProp extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;
        /**
         * Kept from setup and passed to the converter on each read; it has no effect until m$read
         * runs.
         */
        public boolean bIsSigned;

	public Property_NTPTimeValScalarProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;

		// This is only the display unit; the value itself stays whatever string the converter
		// returns.
		this._units = "msec";

	}

	public Property_NTPTimeValScalarProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index,
		boolean isSigned) throws Exception {


		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;
		// Stored before $so0 is built, so the flag is in place before any read can happen.
		this.bIsSigned = isSigned;

		this.$so0 = this._dc.createSO(
			Dsg.get(""+sDescrip, Descriptor._Object).inst(sIndex));
			
		this._label = sDescrip;
		if (this._alias == null)
			this._alias = sAlias;
		if (this._label == null)
			this._label = "NTPTimeValScalarProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for non-tables.
	*/
	protected void m$read() throws Exception {
                byte[] baVal = $so0.scalar().octetVal(); 
		// The same bytes can give different text depending on bIsSigned, which is why the flag
		// travels with each call.
		this.value = rtrUtils.NTPTValToMilliSecsString(baVal, bIsSigned);
	}
}

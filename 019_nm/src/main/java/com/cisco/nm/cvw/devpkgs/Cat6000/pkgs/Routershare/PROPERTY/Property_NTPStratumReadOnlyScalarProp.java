/*
 * Exposes one read-only integer value, fetched from a single instance of the object named by the
 * description string. _$acceptCArgs must run after construction and before any read. It stores the
 * arguments, builds the shadow object $so0 that m$read queries, and settles the label and alias.
 * m$read then copies the scalar's integer into value without conversion.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPStratumReadOnlyScalarProp extends IntegerPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;
        /**
         * Transient, so Java serialization skips it, and a deserialized instance holds null here
         * until _$acceptCArgs runs again.
         */
        public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public String sIndex;

	public Property_NTPStratumReadOnlyScalarProp(ElementDD parent, 
		ElmtConstrArg elmtConstrArg) {

		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._isReadonly = true;
	}

	public Property_NTPStratumReadOnlyScalarProp _$acceptCArgs(
		String descrip, 
		String alias, 
		String index) throws Exception {


		this.sDescrip = descrip;
		this.sAlias = alias;
		this.sIndex = index;

		// The string concatenation turns a null descrip into the text "null" for the lookup, while
		// the label below still receives the null itself.
		this.$so0 = this._dc.createSO(
			Dsg.get(""+sDescrip, Descriptor._Object).inst(sIndex));
			
		this._label = sDescrip;
		// An alias that is already present is kept; otherwise the caller's alias is used, and if
		// that is also null the alias falls back to the label. For example, descrip and alias both
		// null give a label and alias of "NTPStratumReadOnlyScalarProp".
		if (this._alias == null)
			this._alias = sAlias;
		if (this._label == null)
			this._label = "NTPStratumReadOnlyScalarProp";
		if (this._alias == null)
			this._alias = this._label;
		return this;
	}

	/**
	* Implementation of value retrieval. This method is executed
	* for non-tables.
	*/
	protected void m$read() throws Exception {
		// If _$acceptCArgs has not yet set $so0, this throws NullPointerException.
		this.value = $so0.scalar().intVal();
	}
}

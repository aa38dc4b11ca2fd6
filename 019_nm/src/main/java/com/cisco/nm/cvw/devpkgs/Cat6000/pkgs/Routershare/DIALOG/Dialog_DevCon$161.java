/*
 * Builds the inline group for the DialogDevConClosure160 category: eleven property elements
 * created in m$construct and passed in order to h$setElements. The first eight match
 * DialogDevConClosure159 in class, label and arguments. The gauge's upper long is written here as
 * 4294967295L, the decimal form of 0xFFFFFFFFL. Ten elements are also kept in public fields, while
 * the eleventh exists only in the array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GaugeLongRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StringROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_Unsign32RWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfMaxAllowedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRegReqFailedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServingPdsnHostnameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxAllowedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionPdsnAuthenTimerprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSystemStatusprop;

class Dialog_DevCon$161 extends GroupDD
{
	public Property_cCdmaSessionMaxAllowedprop cCdmaSessionMaxAllowedprop;
	public Property_GaugeLongRWProp GaugeLongRWProp;
	public Property_cCdmaServingPdsnHostnameprop cCdmaServingPdsnHostnameprop;
	public Property_StringROProp StringROProp;
	public Property_cCdmaSessionPdsnAuthenTimerprop cCdmaSessionPdsnAuthenTimerprop;
	public Property_cCdmaSessionMaxNotifEnabledprop cCdmaSessionMaxNotifEnabledprop;
	public Property_cCdmaPcfMaxAllowedNotifEnabledprop cCdmaPcfMaxAllowedNotifEnabledprop;
	public Property_cCdmaRegReqFailedNotifEnabledprop cCdmaRegReqFailedNotifEnabledprop;
	/**
	 * Status element, finished by _$acceptCArgs with the argument 0, like the authentication
	 * timer.
	 */
	public Property_cCdmaSystemStatusprop cCdmaSystemStatusprop;
	/**
	 * Holds only the high-threshold Unsign32RWProp; the low-threshold element built from the same
	 * class is not kept in any field.
	 */
	public Property_Unsign32RWProp Unsign32RWProp;

	/**
	 * outer is the owning category, which constructs this group with _category as e.
	 */
	Dialog_DevCon$161(DialogDevConClosure160 outer, ElementDD e) throws Exception
	{
		super(e);
		this.outer = outer;
	}

	protected void m$construct() throws Exception
	{
		// Every entry except the last is labelled with its field name and assigned to that field
		// inside the initializer. The two Unsign32RWProp entries share a class but differ in their
		// strings: one has cCdmaSessionHighThreshold with the caption High Threshold Allowed, the
		// other cCdmaSessionLowThreshold with Low Threshold Allowed, and each ends with 0. The
		// low-threshold entry gets a bare ElmtConstrArg with no label call.
		ElementDD elmts[] = { this.cCdmaSessionMaxAllowedprop = new Property_cCdmaSessionMaxAllowedprop(this._thisElement,
				new ElmtConstrArg().label("cCdmaSessionMaxAllowedprop")).
				_$acceptCArgs(), this.GaugeLongRWProp = new Property_GaugeLongRWProp(this._thisElement,
				new ElmtConstrArg().label("GaugeLongRWProp")).
				_$acceptCArgs("cCdmaPcfMaxAllowed", "cCdmaPcfMaxAllowed", "Max Number of PCF", 0, 0L, 4294967295L),

		this.cCdmaServingPdsnHostnameprop = new Property_cCdmaServingPdsnHostnameprop(this._thisElement,
				new ElmtConstrArg().label("cCdmaServingPdsnHostnameprop")).
				_$acceptCArgs(), this.StringROProp = new Property_StringROProp(this._thisElement,
				new ElmtConstrArg().label("StringROProp")).
				_$acceptCArgs("cCdmaSystemVersion", "cCdmaSystemVersion", "PDSN System Version", 0),

		this.cCdmaSessionPdsnAuthenTimerprop = new Property_cCdmaSessionPdsnAuthenTimerprop(this._thisElement,
				new ElmtConstrArg().label("cCdmaSessionPdsnAuthenTimerprop")).
				_$acceptCArgs(0), this.cCdmaSessionMaxNotifEnabledprop = new Property_cCdmaSessionMaxNotifEnabledprop(this._thisElement,
				new ElmtConstrArg().label("cCdmaSessionMaxNotifEnabledprop")).
				_$acceptCArgs(), this.cCdmaPcfMaxAllowedNotifEnabledprop = new Property_cCdmaPcfMaxAllowedNotifEnabledprop(this._thisElement,
				new ElmtConstrArg().label("cCdmaPcfMaxAllowedNotifEnabledprop")).
				_$acceptCArgs(), this.cCdmaRegReqFailedNotifEnabledprop = new Property_cCdmaRegReqFailedNotifEnabledprop(this._thisElement,
				new ElmtConstrArg().label("cCdmaRegReqFailedNotifEnabledprop")).
				_$acceptCArgs(), this.cCdmaSystemStatusprop = new Property_cCdmaSystemStatusprop(this._thisElement,
				new ElmtConstrArg().label("cCdmaSystemStatusprop")).
				_$acceptCArgs(0), this.Unsign32RWProp = new Property_Unsign32RWProp(this._thisElement,
				new ElmtConstrArg().label("Unsign32RWProp")).
				_$acceptCArgs("cCdmaSessionHighThreshold", "cCdmaSessionHighThreshold", "High Threshold Allowed", 0),

		new Property_Unsign32RWProp(this._thisElement, new ElmtConstrArg()).
				_$acceptCArgs("cCdmaSessionLowThreshold", "cCdmaSessionLowThreshold", "Low Threshold Allowed", 0) };
		// Reached once all eleven entries exist; an exception from any constructor or
		// _$acceptCArgs leaves m$construct before this line.
		h$setElements(elmts);
	}

	private final DialogDevConClosure160 outer;
}

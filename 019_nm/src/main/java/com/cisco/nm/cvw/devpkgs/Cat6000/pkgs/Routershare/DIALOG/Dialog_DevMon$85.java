/*
 * Builds a group of seven property elements, following the same pattern as the ten-property group
 * owned by DialogDevMonClosure82 but with a different set of property classes.
 * DialogDevMonClosure84 creates it with its _category element. m$construct then creates each
 * property, saves it in the public field of the same name and passes all seven, in source order,
 * to h$setElements. The fields stay null until that call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPUpdAcceptedRepliesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPUpdAdminProhibFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPUpdBadRequestFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPUpdIdentMismatchFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPUpdMNAuthenFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPUpdReasonUnSpecFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPUpdValidRequestsprop;

class Dialog_DevMon$85 extends GroupDD {
	/**
	 * Only records the owner and hands the element to GroupDD; the children are created later by
	 * m$construct.
	 */
	Dialog_DevMon$85(DialogDevMonClosure84 owner, ElementDD element)
			throws Exception {
		super(element);
		this.parent = owner;
	}

	/**
	 * Slots are evaluated left to right, so cCdmaRPUpdValidRequestsprop is created and stored
	 * before the rest. A throw in any slot stops the method before h$setElements and leaves the
	 * later fields null.
	 */
	protected void m$construct() throws Exception {
		h$setElements(new ElementDD[] {
				this.cCdmaRPUpdValidRequestsprop = new Property_cCdmaRPUpdValidRequestsprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPUpdValidRequestsprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPUpdAcceptedRepliesprop = new Property_cCdmaRPUpdAcceptedRepliesprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPUpdAcceptedRepliesprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPUpdReasonUnSpecFailuresprop = new Property_cCdmaRPUpdReasonUnSpecFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPUpdReasonUnSpecFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPUpdAdminProhibFailuresprop = new Property_cCdmaRPUpdAdminProhibFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPUpdAdminProhibFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPUpdMNAuthenFailuresprop = new Property_cCdmaRPUpdMNAuthenFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPUpdMNAuthenFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPUpdIdentMismatchFailuresprop = new Property_cCdmaRPUpdIdentMismatchFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPUpdIdentMismatchFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPUpdBadRequestFailuresprop = new Property_cCdmaRPUpdBadRequestFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPUpdBadRequestFailuresprop").chart(0))
						._$acceptCArgs(0) });
	}

	/**
	 * Each field holds the property built in the matching slot, so it is the same object the group
	 * lists as an element.
	 */
	public Property_cCdmaRPUpdValidRequestsprop cCdmaRPUpdValidRequestsprop;
	public Property_cCdmaRPUpdAcceptedRepliesprop cCdmaRPUpdAcceptedRepliesprop;
	public Property_cCdmaRPUpdReasonUnSpecFailuresprop cCdmaRPUpdReasonUnSpecFailuresprop;
	public Property_cCdmaRPUpdAdminProhibFailuresprop cCdmaRPUpdAdminProhibFailuresprop;
	public Property_cCdmaRPUpdMNAuthenFailuresprop cCdmaRPUpdMNAuthenFailuresprop;
	public Property_cCdmaRPUpdIdentMismatchFailuresprop cCdmaRPUpdIdentMismatchFailuresprop;
	public Property_cCdmaRPUpdBadRequestFailuresprop cCdmaRPUpdBadRequestFailuresprop;

	/**
	 * Owning category, fixed at construction.
	 */
	private final DialogDevMonClosure84 parent;
}

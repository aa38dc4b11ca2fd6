/*
 * Builds a flat group of ten property elements and hands them to the inherited element list. A
 * DialogDevMonClosure82 creates the group through the constructor, which passes the element on to
 * GroupDD and records the owner. When m$construct is called, it creates each property against this
 * group's _thisElement, stores it in the matching public field and puts it in the array given to
 * h$setElements. The fields stay null until m$construct has run, so nothing should read them
 * earlier.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegAdminProhibFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegBadCVSEFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegBadRequestFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegIdentMismatchFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegInsuffResFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegMNAuthenFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegNoRevTunnelFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegReasonUnSpecFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegTBitNotSetFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegUnknownHAAddrFailuresprop;

class DialogDevMonClosure83 extends GroupDD {
	/**
	 * Nothing is built here: the element goes straight to GroupDD, the owner is kept in parent,
	 * and every child property waits for m$construct.
	 */
	DialogDevMonClosure83(DialogDevMonClosure82 owner, ElementDD element)
			throws Exception {
		super(element);
		this.parent = owner;
	}

	/**
	 * Each array slot is an assignment expression, so one step both stores a property in its field
	 * and yields it as the array element. Java evaluates the slots left to right, so element order
	 * and field assignment order both follow the source order. If any constructor or _$acceptCArgs
	 * call throws, the exception leaves the method before h$setElements is reached, and only the
	 * fields ahead of the failing slot hold values.
	 */
	protected void m$construct() throws Exception {
		// Each property gets this group's _thisElement, a label equal to its own field name and
		// chart(0), then _$acceptCArgs(0). Its return value has to fit both the field type and
		// ElementDD for the slot to compile.
		h$setElements(new ElementDD[] {
				this.cCdmaRPRegReasonUnSpecFailuresprop = new Property_cCdmaRPRegReasonUnSpecFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegReasonUnSpecFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegAdminProhibFailuresprop = new Property_cCdmaRPRegAdminProhibFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegAdminProhibFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegInsuffResFailuresprop = new Property_cCdmaRPRegInsuffResFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegInsuffResFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegMNAuthenFailuresprop = new Property_cCdmaRPRegMNAuthenFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegMNAuthenFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegIdentMismatchFailuresprop = new Property_cCdmaRPRegIdentMismatchFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegIdentMismatchFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegBadRequestFailuresprop = new Property_cCdmaRPRegBadRequestFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegBadRequestFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegUnknownHAAddrFailuresprop = new Property_cCdmaRPRegUnknownHAAddrFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegUnknownHAAddrFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegNoRevTunnelFailuresprop = new Property_cCdmaRPRegNoRevTunnelFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegNoRevTunnelFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegTBitNotSetFailuresprop = new Property_cCdmaRPRegTBitNotSetFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegTBitNotSetFailuresprop").chart(0))
						._$acceptCArgs(0),
				this.cCdmaRPRegBadCVSEFailuresprop = new Property_cCdmaRPRegBadCVSEFailuresprop(
						this._thisElement, new ElmtConstrArg().label(
								"cCdmaRPRegBadCVSEFailuresprop").chart(0))
						._$acceptCArgs(0) });
	}

	/**
	 * There is one public field per array slot, in the same order, so callers can reach a single
	 * property directly instead of searching the element list.
	 */
	public Property_cCdmaRPRegReasonUnSpecFailuresprop cCdmaRPRegReasonUnSpecFailuresprop;
	public Property_cCdmaRPRegAdminProhibFailuresprop cCdmaRPRegAdminProhibFailuresprop;
	public Property_cCdmaRPRegInsuffResFailuresprop cCdmaRPRegInsuffResFailuresprop;
	public Property_cCdmaRPRegMNAuthenFailuresprop cCdmaRPRegMNAuthenFailuresprop;
	public Property_cCdmaRPRegIdentMismatchFailuresprop cCdmaRPRegIdentMismatchFailuresprop;
	public Property_cCdmaRPRegBadRequestFailuresprop cCdmaRPRegBadRequestFailuresprop;
	public Property_cCdmaRPRegUnknownHAAddrFailuresprop cCdmaRPRegUnknownHAAddrFailuresprop;
	public Property_cCdmaRPRegNoRevTunnelFailuresprop cCdmaRPRegNoRevTunnelFailuresprop;
	public Property_cCdmaRPRegTBitNotSetFailuresprop cCdmaRPRegTBitNotSetFailuresprop;
	public Property_cCdmaRPRegBadCVSEFailuresprop cCdmaRPRegBadCVSEFailuresprop;

	/**
	 * Owning closure from the constructor, final and so fixed for the life of this group.
	 */
	private final DialogDevMonClosure82 parent;
}

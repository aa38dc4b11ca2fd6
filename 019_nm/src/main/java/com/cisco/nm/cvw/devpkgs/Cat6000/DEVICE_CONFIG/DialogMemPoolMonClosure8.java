/*
 * Builds the four property elements of a memory-pool monitor group and chooses which ones exist
 * from the dialog's isPen() flag, reached through the enclosing Dialog_MemPoolMon$7. The
 * constructor only records that enclosing group, and m$construct must run after it, because it
 * reads outerGroup.dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogMemPoolMonClosure8 extends GroupDD
{
	/**
	 * Enclosing group, whose dialog field gives the isPen() answer that every branch in
	 * m$construct tests.
	 */
	private final Dialog_MemPoolMon$7 outerGroup;

	/**
	 * Stays null when isPen() is true, because the assignment sits inside the branch that is
	 * skipped.
	 */
	public Property_MemProp MemProp;
	public Property_ciscoMemoryPoolUtilization1MinProp ciscoMemoryPoolUtilization1MinProp;
	public Property_ciscoMemoryPoolUtilization5MinProp ciscoMemoryPoolUtilization5MinProp;
	public Property_ciscoMemoryPoolUtilization10MinProp ciscoMemoryPoolUtilization10MinProp;

	DialogMemPoolMonClosure8(Dialog_MemPoolMon$7 parentElement, ElementDD parent)
	throws Exception
	{
		super(parent);
		this.outerGroup = parentElement;
	}
	
	protected void m$construct() throws Exception
	{
		// The array always has four slots, so an excluded property leaves its slot null and the
		// others keep fixed positions. With isPen() true, slot 0 is null and slots 1 to 3 hold the
		// utilization properties.
		ElementDD[] __elements__ = new ElementDD[4];
		
		ElementDD _tempElement_;
		// MemProp is only shown outside Pen builds; the utilization properties only in Pen builds
		_tempElement_ = (outerGroup.dialog.isPen() ? null : (ElementDD)(this.MemProp = (new Property_MemProp(this._thisElement, (new ElmtConstrArg()).label("MemProp").chart(1)))._$acceptCArgs(0x08)));
		__elements__[0] = _tempElement_;
		_tempElement_ = (!outerGroup.dialog.isPen() ? null : (ElementDD)(this.ciscoMemoryPoolUtilization1MinProp = (new Property_ciscoMemoryPoolUtilization1MinProp(this._thisElement, (new ElmtConstrArg()).label("ciscoMemoryPoolUtilization1MinProp").chart(1)))._$acceptCArgs(0x08)));
		__elements__[1] = _tempElement_;
		_tempElement_ = (!outerGroup.dialog.isPen() ? null : (ElementDD)(this.ciscoMemoryPoolUtilization5MinProp = (new Property_ciscoMemoryPoolUtilization5MinProp(this._thisElement, (new ElmtConstrArg()).label("ciscoMemoryPoolUtilization5MinProp").chart(1)))._$acceptCArgs(0x08)));
		__elements__[2] = _tempElement_;
		_tempElement_ = (!outerGroup.dialog.isPen() ? null : (ElementDD)(this.ciscoMemoryPoolUtilization10MinProp = (new Property_ciscoMemoryPoolUtilization10MinProp(this._thisElement, (new ElmtConstrArg()).label("ciscoMemoryPoolUtilization10MinProp").chart(1)))._$acceptCArgs(0x08)));
		__elements__[3] = _tempElement_;
		h$setElements(__elements__);
	}
}

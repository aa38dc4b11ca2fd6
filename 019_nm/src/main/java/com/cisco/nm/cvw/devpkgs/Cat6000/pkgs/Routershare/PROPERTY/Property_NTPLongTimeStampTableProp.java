/*
 * Shows a column of NTP long timestamps as read-only date strings, one per table row.
 * _$acceptCArgs stores the descriptor, alias and index, then builds $so0 as a walk over sDescrip.
 * The walk starts at sIndex, and a LongTStampTableStopper bound to this object ends it.
 * m$read(rowIndex) takes the long held in that row and formats it with
 * rtrUtils.LongTStampToDateString.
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

/**
 * <p>Read-only table property showing NTP long timestamps as date strings.</p>
 */
public class Property_NTPLongTimeStampTableProp extends StringPropertyDD implements GeneratedIf {

    public Property_NTPLongTimeStampTableProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
	super(ownerDD, dlgCArgs);
        _descriptor = Descriptor._Object;
	_isReadonly = true;
    }

    public Property_NTPLongTimeStampTableProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;

	// The stopper is handed this object after sIndex is assigned, because its stop() reads
	// owner.sIndex. The walk therefore begins and ends on the same index prefix.
	$so0 = _dc.createSO(Dsg.walk ("" + this.sDescrip, Descriptor._Object).start(this.sIndex).stop(new LongTStampTableStopper(this)));

        _label = this.sDescrip;
	if (_alias == null) _alias = this.sAlias;
	if (_label == null) _label = "NTPLongTimeStampTableProp";
	if (_alias == null) _alias = _label;

	return this;
    }

    /**
     * rowIndex picks a row that the walk in $so0 gathered; each call overwrites value with that
     * row's formatted date.
     */
    protected void m$read(int rowIndex) throws Exception {
        long  lVal = $so0.row(rowIndex).longVal();
        value = rtrUtils.LongTStampToDateString(lVal);
    }

    public String	sDescrip;
    public String	sAlias;
    public String	sIndex;

    public transient ShadowObject  $so0;

    private static final boolean isADP = false;
}

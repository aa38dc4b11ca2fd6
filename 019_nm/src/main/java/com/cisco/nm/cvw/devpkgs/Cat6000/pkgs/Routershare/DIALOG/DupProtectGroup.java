/*
 * Builds the dialog group for the exclude ranges. It holds one DupProtectTable whose five property
 * descriptors are start address type, start address, end address type, end address and row status.
 * DialogDevConClosure50 creates this group inline and passes itself as category. m$construct
 * creates each property with _thisElement as parent and a label equal to its field name, and
 * stores it in the matching public field. It then passes the array to the table through h$set, and
 * the value h$set returns becomes the group's only element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnIpDupProtectRowStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnMsExcludeRangeEndIpTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnMsExcludeRangeEndIpprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnMsExcludeRangeStartIpTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnMsExcludeRangeStartIpprop;

class DupProtectGroup extends GroupDD {
    /**
     * All five fields are assigned only in m$construct and stay null until it has run.
     */
    public Property_cGgsnMsExcludeRangeStartIpTypeprop 
                                                 cGgsnMsExcludeRangeStartIpTypeprop;
    public Property_cGgsnMsExcludeRangeStartIpprop 
                                                 cGgsnMsExcludeRangeStartIpprop;
    public Property_cGgsnMsExcludeRangeEndIpTypeprop  
                                                 cGgsnMsExcludeRangeEndIpTypeprop;
    public Property_cGgsnMsExcludeRangeEndIpprop cGgsnMsExcludeRangeEndIpprop;
    public Property_cGgsnIpDupProtectRowStatusprop  
                                                 cGgsnIpDupProtectRowStatusprop;
    /**
     * _category is the inline category that creates this group. _dlgDD reaches GroupDD before the
     * category field is set.
     */
    DupProtectGroup(DialogDevConClosure50 _category, 
            ElementDD        _dlgDD
        ) throws Exception {
        super(_dlgDD);
        this.category = _category;
    }

    // Method: m$construct
    protected void m$construct() throws Exception {
        // The table gets this group as its owner, so DupProtectTable can reach these fields
        // through its group reference. The array order is start type, start address, end type, end
        // address, row status. Each field and its array entry are the same object, and the
        // trailing comma adds no element.
        h$setElements(new ElementDD[] {
                new DupProtectTable(this, _thisElement, (new ElmtConstrArg()))
            .h$set(new PropertyDD[] {
                // Property: cGgsnMsExcludeRangeStartIpTypeprop
                cGgsnMsExcludeRangeStartIpTypeprop = (new Property_cGgsnMsExcludeRangeStartIpTypeprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnMsExcludeRangeStartIpTypeprop")))._$acceptCArgs(),
                // Property: cGgsnMsExcludeRangeStartIpprop
                cGgsnMsExcludeRangeStartIpprop = (new Property_cGgsnMsExcludeRangeStartIpprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnMsExcludeRangeStartIpprop")))._$acceptCArgs(),
                // Property: cGgsnMsExcludeRangeEndIpTypeprop
                cGgsnMsExcludeRangeEndIpTypeprop = (new Property_cGgsnMsExcludeRangeEndIpTypeprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnMsExcludeRangeEndIpTypeprop")))._$acceptCArgs(),
                // Property: cGgsnMsExcludeRangeEndIpprop
                cGgsnMsExcludeRangeEndIpprop = (new Property_cGgsnMsExcludeRangeEndIpprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnMsExcludeRangeEndIpprop")))._$acceptCArgs(),
                // Property: cGgsnIpDupProtectRowStatusprop
                cGgsnIpDupProtectRowStatusprop = (new Property_cGgsnIpDupProtectRowStatusprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnIpDupProtectRowStatusprop")))._$acceptCArgs(),

                })});
    }

	/**
	 * Owning category, as passed to the constructor.
	 */
	private DialogDevConClosure50 category;

}

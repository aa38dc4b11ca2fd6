/*
 * Builds the dialog group for the default aggregate settings. It holds one element,
 * DialogDevConClosure56, whose four property descriptors are address type, address, mask and row
 * status. DialogDevConClosure54 creates this group inline and passes itself as the category.
 * m$construct creates each property, stores it in the matching public field and gives the array to
 * the element through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnDefaultAggregIpAddrTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnDefaultAggregIpAddrprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnDefaultAggregIpMaskprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnDefaultAggregRowStatusprop;

class DefaultAggregGroup extends GroupDD {
    /**
     * These four fields are assigned only in m$construct, so they stay null until that method has
     * run.
     */
    public Property_cGgsnDefaultAggregIpAddrTypeprop 
                                                 cGgsnDefaultAggregIpAddrTypeprop;
    public Property_cGgsnDefaultAggregIpAddrprop cGgsnDefaultAggregIpAddrprop;
    public Property_cGgsnDefaultAggregIpMaskprop cGgsnDefaultAggregIpMaskprop;
    public Property_cGgsnDefaultAggregRowStatusprop  
                                                 cGgsnDefaultAggregRowStatusprop;
    /**
     * _dlgDD goes to the GroupDD constructor first, and only then is the owning category stored.
     */
    DefaultAggregGroup(DialogDevConClosure54 _category, 
            ElementDD        _dlgDD
        ) throws Exception {
        super(_dlgDD);
        this.category = _category;
    }

    // Method: m$construct
    protected void m$construct() throws Exception {
        // Each property is assigned to its field inside the array initializer, so the field and
        // the array entry are the same object. Every property takes _thisElement as parent and a
        // label equal to its field name. The value h$set returns is the single entry of the
        // group's element array. The trailing comma adds no element.
        h$setElements(new ElementDD[] {
                new DialogDevConClosure56(this, _thisElement, (new ElmtConstrArg()))
            .h$set(new PropertyDD[] {
                // Property: cGgsnDefaultAggregIpAddrTypeprop
                cGgsnDefaultAggregIpAddrTypeprop = (new Property_cGgsnDefaultAggregIpAddrTypeprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnDefaultAggregIpAddrTypeprop")))._$acceptCArgs(),
                // Property: cGgsnDefaultAggregIpAddrprop
                cGgsnDefaultAggregIpAddrprop = (new Property_cGgsnDefaultAggregIpAddrprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnDefaultAggregIpAddrprop")))._$acceptCArgs(),
                // Property: cGgsnDefaultAggregIpMaskprop
                cGgsnDefaultAggregIpMaskprop = (new Property_cGgsnDefaultAggregIpMaskprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnDefaultAggregIpMaskprop")))._$acceptCArgs(),
                // Property: cGgsnDefaultAggregRowStatusprop
                cGgsnDefaultAggregRowStatusprop = (new Property_cGgsnDefaultAggregRowStatusprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnDefaultAggregRowStatusprop")))._$acceptCArgs(),

                })});
    }

	/**
	 * Owning category, as passed to the constructor.
	 */
	private DialogDevConClosure54 category;

}

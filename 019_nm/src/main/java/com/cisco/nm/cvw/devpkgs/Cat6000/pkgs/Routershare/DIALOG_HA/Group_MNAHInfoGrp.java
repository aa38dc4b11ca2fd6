/*
 * Builds the MNAHInfoGrp group as one Group_MNAHInfoGrp$1 table with five property columns: the MN
 * address type, address and prefix length, plus cmiHaMobNetDynamicProp and cmiHaMobNetStatusProp.
 * create registers the group after _$acceptCArgs has run m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MNAHInfoGrp extends GroupDD implements GeneratedIf {
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_MNAHInfoGrp(c, null)._$acceptCArgs());
    }

    public Group_MNAHInfoGrp(ElementDD parent, ElmtConstrArg constrArg) {
        super(parent, constrArg);
        _descriptor = Descriptor._Object;
        _label = "MNAHInfoGrp";
    }

    public Group_MNAHInfoGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * Each property is stored in its public field while being put into the table's array, so the
     * fields and the table share the same objects and stay null until this runs. The MR address
     * fields used by the creation dialog are not among these columns; they appear only in
     * Group_MNAHInfoGrp$2.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {
            new Group_MNAHInfoGrp$1(this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
cmiHaMobNetAddressTypeProp = new Property_cmiHaMobNetAddressTypeProp(_thisElement, new ElmtConstrArg().label("cmiHaMobNetAddressTypeProp"))._$acceptCArgs(),
cmiHaMobNetAddressProp = new Property_cmiHaMobNetAddressProp(_thisElement, new ElmtConstrArg().label("cmiHaMobNetAddressProp"))._$acceptCArgs(),
cmiHaMobNetPfxLenProp = new Property_cmiHaMobNetPfxLenProp(_thisElement, new ElmtConstrArg().label("cmiHaMobNetPfxLenProp"))._$acceptCArgs(),
cmiHaMobNetDynamicProp = new Property_cmiHaMobNetDynamicProp(_thisElement, new ElmtConstrArg().label("cmiHaMobNetDynamicProp"))._$acceptCArgs(),
cmiHaMobNetStatusProp = new Property_cmiHaMobNetStatusProp(_thisElement, new ElmtConstrArg().label("cmiHaMobNetStatusProp"))._$acceptCArgs(),

            })
        });
    }

    private static final boolean isADP = false;
    public Property_cmiHaMobNetAddressTypeProp cmiHaMobNetAddressTypeProp;
    public Property_cmiHaMobNetAddressProp cmiHaMobNetAddressProp;
    public Property_cmiHaMobNetPfxLenProp cmiHaMobNetPfxLenProp;
    public Property_cmiHaMobNetDynamicProp cmiHaMobNetDynamicProp;
    public Property_cmiHaMobNetStatusProp cmiHaMobNetStatusProp;
}

/*
 * Describes the MAAdvConfGrp group as a single element: a Group_MAAdvConfGrp$1 table whose columns
 * are twelve property descriptors. The constructor sets only the descriptor and label. The table
 * and its properties are built later, when _$acceptCArgs calls m$construct. create chains both
 * steps and then registers the result as a named group of the category. Each property is stored in
 * a public field as it is created, so all twelve fields stay null until m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MAAdvConfGrp extends GroupDD implements GeneratedIf {
    public static void create(CategoryDD c) throws Exception {
        // c is passed as the parent and the constructor argument is null, so only the fixed label
        // and descriptor apply. Registration happens only after the elements are built.
        c.h$setNamedGroup(new Group_MAAdvConfGrp(c, null)._$acceptCArgs());
    }

    /**
     * Leaves the element list empty. Callers must go on to _$acceptCArgs, as create does, before
     * the group has any content.
     */
    public Group_MAAdvConfGrp(ElementDD parent, ElmtConstrArg constrArg) {
        super(parent, constrArg);
        _descriptor = Descriptor._Object;
        _label = "MAAdvConfGrp";
    }

    /**
     * Returns this so that construction and element setup fit into one expression, as in create.
     */
    public Group_MAAdvConfGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * Each assignment inside the array both fills a public field and passes that same object to
     * the table's h$set, so the field and the table column refer to one instance. The array order
     * is the order in which h$set receives the properties. Every property is labelled with its
     * field name and is parented to _thisElement, the group, rather than to the table.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {
            new Group_MAAdvConfGrp$1(this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
cmiMaAdvInterfaceIndexProp = new Property_cmiMaAdvInterfaceIndexProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvInterfaceIndexProp"))._$acceptCArgs(),
cmiMaInterfaceAddressTypeProp = new Property_cmiMaInterfaceAddressTypeProp(_thisElement, new ElmtConstrArg().label("cmiMaInterfaceAddressTypeProp"))._$acceptCArgs(),
cmiMaInterfaceAddressProp = new Property_cmiMaInterfaceAddressProp(_thisElement, new ElmtConstrArg().label("cmiMaInterfaceAddressProp"))._$acceptCArgs(),
cmiMaAdvMaxRegLifetimeProp = new Property_cmiMaAdvMaxRegLifetimeProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvMaxRegLifetimeProp"))._$acceptCArgs(),
cmiMaAdvPrefixLengthInclusionProp = new Property_cmiMaAdvPrefixLengthInclusionProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvPrefixLengthInclusionProp"))._$acceptCArgs(),
cmiMaAdvAddressTypeProp = new Property_cmiMaAdvAddressTypeProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvAddressTypeProp"))._$acceptCArgs(),
cmiMaAdvAddressProp = new Property_cmiMaAdvAddressProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvAddressProp"))._$acceptCArgs(),
cmiMaAdvMaxIntervalProp = new Property_cmiMaAdvMaxIntervalProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvMaxIntervalProp"))._$acceptCArgs(),
cmiMaAdvMinIntervalProp = new Property_cmiMaAdvMinIntervalProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvMinIntervalProp"))._$acceptCArgs(),
cmiMaAdvMaxAdvLifetimeProp = new Property_cmiMaAdvMaxAdvLifetimeProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvMaxAdvLifetimeProp"))._$acceptCArgs(),
cmiMaAdvResponseSolicitationOnlyProp = new Property_cmiMaAdvResponseSolicitationOnlyProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvResponseSolicitationOnlyProp"))._$acceptCArgs(),
cmiMaAdvStatusProp = new Property_cmiMaAdvStatusProp(_thisElement, new ElmtConstrArg().label("cmiMaAdvStatusProp"))._$acceptCArgs(),

            })
        });
    }

    private static final boolean isADP = false;
    /**
     * These fields are set only inside m$construct and share their objects with the table built
     * there.
     */
    public Property_cmiMaAdvInterfaceIndexProp cmiMaAdvInterfaceIndexProp;
    public Property_cmiMaInterfaceAddressTypeProp cmiMaInterfaceAddressTypeProp;
    public Property_cmiMaInterfaceAddressProp cmiMaInterfaceAddressProp;
    public Property_cmiMaAdvMaxRegLifetimeProp cmiMaAdvMaxRegLifetimeProp;
    public Property_cmiMaAdvPrefixLengthInclusionProp cmiMaAdvPrefixLengthInclusionProp;
    public Property_cmiMaAdvAddressTypeProp cmiMaAdvAddressTypeProp;
    public Property_cmiMaAdvAddressProp cmiMaAdvAddressProp;
    public Property_cmiMaAdvMaxIntervalProp cmiMaAdvMaxIntervalProp;
    public Property_cmiMaAdvMinIntervalProp cmiMaAdvMinIntervalProp;
    public Property_cmiMaAdvMaxAdvLifetimeProp cmiMaAdvMaxAdvLifetimeProp;
    public Property_cmiMaAdvResponseSolicitationOnlyProp cmiMaAdvResponseSolicitationOnlyProp;
    public Property_cmiMaAdvStatusProp cmiMaAdvStatusProp;
}

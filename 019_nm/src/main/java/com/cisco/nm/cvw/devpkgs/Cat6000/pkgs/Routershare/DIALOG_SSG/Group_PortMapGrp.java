/*
 * Builds a dialog group labelled "PortMapGrp" whose single table carries five property
 * descriptors. Two take no arguments, two unsigned-table properties differ only in the pair of
 * strings they receive, and the last is a row-status property. The constructor sets descriptor and
 * label, then _$acceptCArgs runs m$construct, which builds the table and records four of the five
 * properties in public fields. create chains these steps and registers the result on the parent
 * category with h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

@SuppressWarnings(
    {"LegacyWarning", "SerialVersionIdHasWrongName", "UnusedDeclaration",
    "UnnecessaryThis"})
public class Group_PortMapGrp
        extends GroupDD
        implements GeneratedIf
{
    // Any exception from a child property's setup propagates out before registration, leaving the
    // parent without this group.
    public static void create(CategoryDD parent)
            throws Exception
    {
        parent.h$setNamedGroup((new Group_PortMapGrp(parent, null))
                ._$acceptCArgs());
    }

    // Sets only identity. Children come later from m$construct, so until then all four fields are
    // null.
    public Group_PortMapGrp(ElementDD dd, ElmtConstrArg elmtConstrArg)
    {
        super(dd, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "PortMapGrp";
    }

    // Must follow the constructor before the group is used. Repeated calls rebuild every child and
    // reassign the fields.
    public Group_PortMapGrp _$acceptCArgs()
            throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct()
            throws Exception
    {
        // Array order is the order h$set receives the properties, and the fields are filled in
        // that same order as the initializer runs. The second unsigned-table property, built with
        // the "cssgPortMapPortRangeTo" string, gets no label and is assigned to no field, so after
        // construction UnsignedTableProp refers to the first one only.
        h$setElements(new ElementDD[]
                {
                        new TableDD(_thisElement, new ElmtConstrArg())
                        {
                            // Table hook that just reuses the group's Descriptor._Object for the
                            // table.
                            protected void m$init()
                                    throws Exception
                            {
                                _descriptor = Descriptor._Object;
                            }
                        }.h$set(new PropertyDD[]
                                {
                                        cssgPortMapSourceIpTypeprop =

                                                        new Property_cssgPortMapSourceIpTypeprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgPortMapSourceIpTypeprop"))
                                                                ._$acceptCArgs(),
                                        cssgPortMapSourceIpprop =

                                                        new Property_cssgPortMapSourceIpprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgPortMapSourceIpprop"))
                                                                ._$acceptCArgs(),
                                        UnsignedTableProp =
                                                new Property_UnsignedTableProp(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("UnsignedTableProp"))
                                                        ._$acceptCArgs
                                                        ("cssgPortMapPortRangeFrom",
                                                                "Lower Port Range"),
                                        new Property_UnsignedTableProp(
                                                _thisElement, new ElmtConstrArg())
                                                ._$acceptCArgs("cssgPortMapPortRangeTo",
                                                        "Upper Port Range"),
                                        RowStatusProp =
                                                new Property_RowStatusProp(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("RowStatusProp"))
                                                        ._$acceptCArgs
                                                        ("cssgPortMapRowStatus",
                                                                "Port Map RowStatus")
                                }),
                        });
    }

    public Property_cssgPortMapSourceIpTypeprop cssgPortMapSourceIpTypeprop;
    public Property_cssgPortMapSourceIpprop cssgPortMapSourceIpprop;
    // Holds the property built with "cssgPortMapPortRangeFrom". Its sibling built with the other
    // range string is not held by any field here.
    public Property_UnsignedTableProp UnsignedTableProp;
    public Property_RowStatusProp RowStatusProp;

    private static final boolean isADP = false;
}

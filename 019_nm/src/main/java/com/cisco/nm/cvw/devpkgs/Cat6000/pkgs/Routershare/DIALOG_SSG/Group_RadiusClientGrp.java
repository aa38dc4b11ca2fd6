/*
 * Builds a dialog group labelled "RadiusClientGrp" containing one table of three property
 * descriptors. Two take no arguments, and the row-status property is given an identifier-like
 * string and a readable text. Building runs in two stages: the constructor sets descriptor and
 * label, and _$acceptCArgs runs m$construct to create the table and fill the public fields. create
 * performs both and then registers the group with its parent category through h$setNamedGroup.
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
public class Group_RadiusClientGrp
        extends GroupDD
        implements GeneratedIf
{
    // Because construction is an argument to h$setNamedGroup, a failure in any property's
    // _$acceptCArgs propagates before the parent is touched.
    public static void create(CategoryDD parent)
            throws Exception
    {
        parent.h$setNamedGroup((new Group_RadiusClientGrp(parent, null))
                ._$acceptCArgs());
    }

    // Identity only; the fields remain null until the second stage.
    public Group_RadiusClientGrp(ElementDD dd, ElmtConstrArg elmtConstrArg)
    {
        super(dd, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "RadiusClientGrp";
    }

    // Runs the child build and returns this. A second call would rebuild the table and replace the
    // three field values.
    public Group_RadiusClientGrp _$acceptCArgs()
            throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct()
            throws Exception
    {
        // The array holds just the table. Properties are created in order, each labelled with its
        // field's name and assigned to that field as it is built, before h$set and then
        // h$setElements receive the arrays.
        h$setElements(new ElementDD[]
                {
                        new TableDD(_thisElement, new ElmtConstrArg())
                        {
                            // Hook on the anonymous table that sets the table's descriptor to the
                            // group's Descriptor._Object.
                            protected void m$init()
                                    throws Exception
                            {
                                _descriptor = Descriptor._Object;
                            }
                        }.h$set(new PropertyDD[]
                                {
                                        cssgRadiusClientAddrTypeprop =

                                                        new Property_cssgRadiusClientAddrTypeprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgRadiusClientAddrTypeprop"))
                                                                ._$acceptCArgs(),
                                        cssgRadiusClientAddrprop =

                                                        new Property_cssgRadiusClientAddrprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgRadiusClientAddrprop"))
                                                                ._$acceptCArgs(),
                                        RowStatusProp =
                                                new Property_RowStatusProp(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("RowStatusProp"))
                                                        ._$acceptCArgs
                                                        ("cssgRadiusClientRowStatus",
                                                                "Radius Client Rowstatus")
                                }),
                        });
    }

    public Property_cssgRadiusClientAddrTypeprop cssgRadiusClientAddrTypeprop;
    public Property_cssgRadiusClientAddrprop cssgRadiusClientAddrprop;
    public Property_RowStatusProp RowStatusProp;

    private static final boolean isADP = false;
}

/*
 * Builds a dialog group labelled "PortGrp" that holds a single table of three property
 * descriptors. Construction takes two steps: the constructor sets only the descriptor and label,
 * then _$acceptCArgs runs m$construct to make the table, fill it and store each property in a
 * public field. create chains both steps and only then passes the finished group to the parent
 * category.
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
public class Group_PortGrp
        extends GroupDD
        implements GeneratedIf
{
    // Passes a null constructor argument. If building any child throws, the exception leaves
    // before h$setNamedGroup runs, so the parent never receives a half-built group.
    public static void create(CategoryDD parent)
            throws Exception
    {
        parent.h$setNamedGroup((new Group_PortGrp(parent, null))
                ._$acceptCArgs());
    }

    // No child exists yet after this, and the fields stay null until _$acceptCArgs runs.
    public Group_PortGrp(ElementDD dd, ElmtConstrArg elmtConstrArg)
    {
        super(dd, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "PortGrp";
    }

    // Returns this so create can hand the built group on in one expression. Calling it again
    // builds fresh children and overwrites the fields.
    public Group_PortGrp _$acceptCArgs()
            throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct()
            throws Exception
    {
        // The outer array has exactly one element, the table, because the trailing comma adds
        // none. The fields are assigned left to right inside the initializer, before h$setElements
        // is called.
        h$setElements(new ElementDD[]
                {
                        new TableDD(_thisElement, new ElmtConstrArg())
                        {
                            // Override of the table's init hook that gives the table the same
                            // Descriptor._Object as the group.
                            protected void m$init()
                                    throws Exception
                            {
                                _descriptor = Descriptor._Object;
                            }
                        }.h$set(new PropertyDD[]
                                {
                                        cssgPortGrpNameprop =
                                                new Property_cssgPortGrpNameprop(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("cssgPortGrpNameprop"))
                                                        ._$acceptCArgs(),
                                        cssgPortGrpPortNoprop =
                                                new Property_cssgPortGrpPortNoprop(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("cssgPortGrpPortNoprop"))
                                                        ._$acceptCArgs(),
                                        RowStatusProp =
                                                new Property_RowStatusProp(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("RowStatusProp"))
                                                        ._$acceptCArgs
                                                        ("cssgPortGrpPortRowStatus",
                                                                "Port Group RowStatus")
                                }),
                        });
    }

    public Property_cssgPortGrpNameprop cssgPortGrpNameprop;
    public Property_cssgPortGrpPortNoprop cssgPortGrpPortNoprop;
    public Property_RowStatusProp RowStatusProp;

    private static final boolean isADP = false;
}

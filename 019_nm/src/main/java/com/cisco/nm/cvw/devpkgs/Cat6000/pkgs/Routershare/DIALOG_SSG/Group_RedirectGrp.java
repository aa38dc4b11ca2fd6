/*
 * Builds a dialog group labelled "RedirectGrp" with one table of five property descriptors. Four
 * are built without arguments, and the row-status property is given an identifier-like string and
 * a readable text. The constructor fixes descriptor and label, _$acceptCArgs runs m$construct to
 * create the table and store every property in a public field, and create performs both before
 * registering the group on its parent category. All five properties are kept in fields, so callers
 * can reach each one directly after construction.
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
public class Group_RedirectGrp
        extends GroupDD
        implements GeneratedIf
{
    // Chains construction and registration. Any exception thrown while the properties are built
    // escapes before h$setNamedGroup, leaving the parent unchanged.
    public static void create(CategoryDD parent)
            throws Exception
    {
        parent.h$setNamedGroup((new Group_RedirectGrp(parent, null))
                ._$acceptCArgs());
    }

    // Only descriptor and label are set here, so the five fields are null until _$acceptCArgs
    // runs.
    public Group_RedirectGrp(ElementDD dd, ElmtConstrArg elmtConstrArg)
    {
        super(dd, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "RedirectGrp";
    }

    // Required second step after the constructor, returning the same instance. Each repeat call
    // replaces all five fields with new property objects.
    public Group_RedirectGrp _$acceptCArgs()
            throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct()
            throws Exception
    {
        // A single table element, since the trailing comma adds no second entry. Properties are
        // built in array order, each labelled with the name of the field it is assigned to, and
        // the assignments complete inside the initializer before h$set and h$setElements run.
        h$setElements(new ElementDD[]
                {
                        new TableDD(_thisElement, new ElmtConstrArg())
                        {
                            // Table init hook that only copies the group's Descriptor._Object onto
                            // the table.
                            protected void m$init()
                                    throws Exception
                            {
                                _descriptor = Descriptor._Object;
                            }
                        }.h$set(new PropertyDD[]
                                {
                                        cssgTcpRedirectGrpNameprop =

                                                        new Property_cssgTcpRedirectGrpNameprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgTcpRedirectGrpNameprop"))
                                                                ._$acceptCArgs(),
                                        cssgTcpRedirectGrpServerAddrTypeprop =

                                                        new Property_cssgTcpRedirectGrpServerAddrTypeprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgTcpRedirectGrpServerAddrTypeprop"))
                                                                ._$acceptCArgs(),
                                        cssgTcpRedirectGrpServerAddrprop =

                                                        new Property_cssgTcpRedirectGrpServerAddrprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgTcpRedirectGrpServerAddrprop"))
                                                                ._$acceptCArgs(),
                                        cssgTcpRedirectGrpServerPortprop =

                                                        new Property_cssgTcpRedirectGrpServerPortprop(
                                                                _thisElement, new ElmtConstrArg()
                                                                .label("cssgTcpRedirectGrpServerPortprop"))
                                                                ._$acceptCArgs(),
                                        RowStatusProp =
                                                new Property_RowStatusProp(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("RowStatusProp"))
                                                        ._$acceptCArgs("cssgTcpRedirectGrpRowStatus",
                                                                "Redirection Row Status")
                                }),
                        });
    }

    // Handles to the table's properties in the order they were built, with RowStatusProp last.
    public Property_cssgTcpRedirectGrpNameprop cssgTcpRedirectGrpNameprop;
    public Property_cssgTcpRedirectGrpServerAddrTypeprop cssgTcpRedirectGrpServerAddrTypeprop;
    public Property_cssgTcpRedirectGrpServerAddrprop cssgTcpRedirectGrpServerAddrprop;
    public Property_cssgTcpRedirectGrpServerPortprop cssgTcpRedirectGrpServerPortprop;
    public Property_RowStatusProp RowStatusProp;

    private static final boolean isADP = false;
}

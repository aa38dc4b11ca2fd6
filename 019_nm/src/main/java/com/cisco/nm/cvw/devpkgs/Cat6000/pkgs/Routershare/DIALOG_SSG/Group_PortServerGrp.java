/*
 * Builds a dialog group labelled "PortServerGrp" with one table of three property descriptors. The
 * first is built without arguments, while the unsigned-table and row-status properties each get an
 * identifier-like string and a readable text. The constructor records descriptor and label,
 * _$acceptCArgs runs m$construct to build the table and fill the public fields, and create chains
 * both before handing the group to its parent category.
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
public class Group_PortServerGrp
        extends GroupDD
        implements GeneratedIf
{
    // The parent is updated only after the whole group, table included, has been built without
    // throwing.
    public static void create(CategoryDD parent)
            throws Exception
    {
        parent.h$setNamedGroup((new Group_PortServerGrp(parent, null))
                ._$acceptCArgs());
    }

    // Leaves the three property fields null, since only m$construct sets them.
    public Group_PortServerGrp(ElementDD dd, ElmtConstrArg elmtConstrArg)
    {
        super(dd, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "PortServerGrp";
    }

    // Returns the same instance so the build step can sit inside create's call expression.
    public Group_PortServerGrp _$acceptCArgs()
            throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct()
            throws Exception
    {
        // One-element array, because the trailing comma after the table contributes nothing. Each
        // property gets a label equal to the field it is stored in. The field assignment happens
        // inside the initializer, so all three fields are set by the time h$setElements runs.
        h$setElements(new ElementDD[]
                {
                        new TableDD(_thisElement, new ElmtConstrArg())
                        {
                            // Only sets the table's descriptor, matching the group's own.
                            protected void m$init()
                                    throws Exception
                            {
                                _descriptor = Descriptor._Object;
                            }
                        }.h$set(new PropertyDD[]
                                {
                                        RedirectGrpName2prop =
                                                new Property_RedirectGrpName2prop(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("RedirectGrpName2prop"))
                                                        ._$acceptCArgs(),
                                        UnsignedTableProp =
                                                new Property_UnsignedTableProp(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("UnsignedTableProp"))
                                                        ._$acceptCArgs("cssgTcpRedirPortNo",
                                                                "Server Group Port Number"),
                                        RowStatusProp =
                                                new Property_RowStatusProp(
                                                        _thisElement, new ElmtConstrArg()
                                                        .label("RowStatusProp"))._$acceptCArgs
                                                        ("cssgTcpRedirPortNoMapRowStat",
                                                                "Port Server Association RowStatus")
                                }),
                        });
    }

    public Property_RedirectGrpName2prop RedirectGrpName2prop;
    public Property_UnsignedTableProp UnsignedTableProp;
    public Property_RowStatusProp RowStatusProp;

    private static final boolean isADP = false;
}

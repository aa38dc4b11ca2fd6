/*
 * Presents one table with three columns: a redirect group name property, a read-only string
 * property for cssgTcpRedirPortMapGrpName and a row status property for
 * cssgTcpRedirPortGrpMapRowStat. create constructs the group, _$acceptCArgs fills it through
 * m$construct, and only then does h$setNamedGroup register it with the category. The columns are
 * gathered in a PropertyDD array that an anonymous TableDD receives through h$set, and that table
 * becomes the group's single element.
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

public class Group_ServerPortGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;
    //---------------------------Properties associated with this view ---------------------------
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_RedirectGrpName1prop RedirectGrpName1prop;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_StringValReadonlyTableProp StringValReadonlyTableProp;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_RowStatusProp RowStatusProp;

    public static void create(CategoryDD c) throws Exception
    {
       c.h$setNamedGroup((new Group_ServerPortGrp(c   , null))._$acceptCArgs());
    }

    public Group_ServerPortGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        _label = "ServerPortGrp";
    }


    public Group_ServerPortGrp _$acceptCArgs() throws Exception
    {
       m$construct();
       return this;
    }

    protected void
    m$construct() throws Exception
    {

        // Exactly three slots, one for each column assigned below; a fourth assignment would throw
        // ArrayIndexOutOfBoundsException.
        final PropertyDD _set[]=new PropertyDD[3];

        int i=0;// Row iterator
                    // One row in the table follows
                    _set[i++] = RedirectGrpName1prop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_RedirectGrpName1prop(_thisElement, new ElmtConstrArg().label("RedirectGrpName1prop"))._$acceptCArgs();


                    // Passes an identifier-style name and then its wording, the same argument
                    // pattern as the row status column below.
                    _set[i++] = StringValReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_StringValReadonlyTableProp(_thisElement, new ElmtConstrArg().label("StringValReadonlyTableProp"))._$acceptCArgs("cssgTcpRedirPortMapGrpName", "Port Group Name");


                    _set[i++] = RowStatusProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_RowStatusProp(_thisElement, new ElmtConstrArg().label("RowStatusProp"))._$acceptCArgs("cssgTcpRedirPortGrpMapRowStat", "Server Port Group RowStatus");

        int j = 0;

        ElementDD[] e1 = new ElementDD[1];

         // The anonymous subclass overrides only m$init to set the descriptor; h$set then takes
         // the full column array, so every column must be built before this call.
         e1[j++] = new TableDD(_thisElement, new ElmtConstrArg())
                     {
                       protected void m$init() throws Exception { _descriptor = Descriptor._Object; }
                     }.h$set(_set);

        h$setElements(e1);  // do this at the very end after setting the sub-elements above, e.g. all attributes setup
    }
}

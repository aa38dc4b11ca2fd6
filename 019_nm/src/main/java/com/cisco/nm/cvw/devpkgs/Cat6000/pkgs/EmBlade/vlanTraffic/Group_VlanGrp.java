/*
 * Dialog group that shows the VLAN table above OK, Refresh, Print and Help buttons. _$acceptCArgs
 * stores six data models and then runs m$construct. The custom element calls getTable, which
 * builds a vlanTable from those models and the group's device context and returns its panel. Both
 * the static create and Dialog_VlanVis's category go through _$acceptCArgs, so the fields are set
 * before the element can ask for the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CustomElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.awt.Component;

import javax.swing.JPanel;

public class Group_VlanGrp extends GroupDD
        implements GeneratedIf
{
    public Group_VlanGrp(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "VlanGrp";
    }

    /**
     * Must follow the constructor before the group is used, because m$construct and getTable read
     * the fields set here. Returns this so the call can be chained inside h$setNamedGroup.
     */
    public Group_VlanGrp _$acceptCArgs(
            Fw_DB fb,
            Svi_DB sb,
            Csm_DB cb,
            credInfo cr,
            Sup_DB sp,
            Ste_DB ste)
            throws Exception 
    {
        fwdb = fb;
        svidb = sb;
        csmdb = cb;
        cred = cr;
        supdb = sp;
        stedb = ste;
        // Placeholder table; getTable replaces ft with a fully built vlanTable each time it runs.
        ft = new vlanTable();
        m$construct();
        return this;
    }

    /**
     * Registers a new group on the given category, passing a null ElmtConstrArg to the
     * constructor.
     */
    public static void create(
            CategoryDD c,
            Fw_DB fb,
            Svi_DB sb,
            Csm_DB cb,
            credInfo cr,
            Sup_DB sp,
            Ste_DB ste)
            throws Exception
    {
        c.h$setNamedGroup(
                new Group_VlanGrp(c, null)._$acceptCArgs(
                        fb, sb, cb, cr, sp, ste));
    }

    protected void m$construct()
            throws Exception
    {
        h$setElements(
                new ElementDD[] {
                        new CustomElementDD(_thisElement, new ElmtConstrArg()) {

                            // Each call builds a new table through getTable, so the element
                            // reflects the data models as they are at that moment.
                            protected Component m$getElement()
                                    throws Exception
                            {
                                return getTable();
                            }


                        }
                });
        h$setButtons(
                new ButtonDD[] {
                        OK = new StdButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("Ok"), 1),
                        REF = new ButtonDD(_thisElement, new ElmtConstrArg().label("REF").alias("Refresh"))
                        {

                            // Closes the current dialog before opening Dialog_RefreshvlanVisDlg
                            // for the same device context, so only the new dialog stays open.
                            protected void m$action()
                                    throws Exception
                            {
                                Device.getDialog().close();
                                Device.openDialog(
                                        Dialog_RefreshvlanVisDlg.create(dc()),
                                        false);
                            }


                        },
                        PRN = new StdButtonDD(_thisElement, new ElmtConstrArg().label("PRN").alias("Print"), 6),
                        HLP = new StdButtonDD(_thisElement, new ElmtConstrArg().label("HLP").alias("Help"), 8)
                });
    }

    public JPanel getTable()
    {
        // The constructor takes the models in a different order from the fields (svidb before
        // fwdb, and cred is not passed), so keep this argument order when editing.
        ft = new vlanTable(dc(), svidb, fwdb, csmdb, supdb, stedb);
        JPanel jpane = new JPanel();
        // The panel returned is the one MyTable builds, not the empty panel created on the line
        // before.
        jpane = ft.MyTable();
        return jpane;
    }

    public vlanTable ft;
    public Fw_DB fwdb;
    public Svi_DB svidb;
    public Csm_DB csmdb;
    public credInfo cred;
    public Sup_DB supdb;
    public Ste_DB stedb;
    private static final boolean isADP = false;
    public ButtonDD OK;
    public ButtonDD REF;
    public ButtonDD PRN;
    public ButtonDD HLP;
 
}

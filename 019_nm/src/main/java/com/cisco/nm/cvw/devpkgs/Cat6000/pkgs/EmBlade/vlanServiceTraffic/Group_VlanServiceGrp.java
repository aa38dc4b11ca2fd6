/*
 * Lays out a group with one custom element that shows a table panel, plus OK, Refresh, Print and
 * Help buttons. Construction takes two steps: the constructor sets only the descriptor and label,
 * and _$acceptCArgs must follow it. That call stores the data-model references and builds the
 * elements, which m$construct and getTable need because they read those fields. getTable makes a
 * fresh SvlanTable from the device context and five of the references, leaving out cred, and
 * returns the panel from its MyTable method. Refresh closes the current dialog and opens the one
 * built by Dialog_RefreshvlanSerDlg.create.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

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

import javax.swing.JPanel;

public class Group_VlanServiceGrp extends GroupDD implements GeneratedIf
{

    private static final boolean isADP = false;

    public Fw_DB fwdb;
    public Svi_DB svidb;
    public Csm_DB csmdb;
    public credInfo cred;
    public Sup_DB supdb;
    public Ste_DB stedb;

    static public void create(CategoryDD c,Fw_DB fwdb,Svi_DB svidb,Csm_DB csmdb,credInfo cred,Sup_DB supdb,Ste_DB stedb) throws Exception
    {
        // Passes a null ElmtConstrArg to the constructor, whereas Dialog_VlanVis passes a new one.
        c.h$setNamedGroup(new Group_VlanServiceGrp(c,null)
        ._$acceptCArgs(fwdb,svidb,csmdb,cred,supdb,stedb));
    }

    public Group_VlanServiceGrp(ElementDD parent,ElmtConstrArg elmtConstrArg)
    {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "VlanServiceGrp";
    }

    public Group_VlanServiceGrp _$acceptCArgs(Fw_DB fwdb,Svi_DB svidb,Csm_DB csmdb,credInfo cred,Sup_DB supdb,Ste_DB stedb ) throws Exception
    {
        this.fwdb  = fwdb;
        this.svidb = svidb;
        this.csmdb = csmdb;
        this.cred = cred;
        this.supdb = supdb;
        this.stedb = stedb;
        // ft holds a no-argument SvlanTable until getTable runs and replaces it with one built
        // from the data models.
        ft = new SvlanTable();
        m$construct();
        return this;
    }

    public SvlanTable ft;
    protected void m$construct() throws Exception
    {
        h$setElements(new ElementDD[] {
        new CustomElementDD(_thisElement,new ElmtConstrArg())
{
    // Each call goes through getTable, which builds a new SvlanTable and panel instead of reusing
    // an earlier one.
    protected java.awt.Component m$getElement() throws Exception
    {
        return getTable();
    }
}
    });
    h$setButtons(new ButtonDD[] {
    OK = new StdButtonDD(_thisElement,
                new ElmtConstrArg()
                    .label("OK")
                    .alias("Ok"),1),
            REF = new ButtonDD(_thisElement,
             			new ElmtConstrArg()
             				.label("REF")
             				.alias("Refresh")) {
             		protected void m$action() throws Exception
                    {
             			Device.getDialog().close();
             			Device.openDialog(Dialog_RefreshvlanSerDlg.create(dc()),false);
                    }
             },
    PRN = new StdButtonDD(_thisElement,
                new ElmtConstrArg()
                    .label("PRN")
                    .alias("Print"), 6),
    HLP = new StdButtonDD(_thisElement,
                new ElmtConstrArg()
                    .label("HLP")
                    .alias("Help"),8)
    });
    }
      public ButtonDD OK;

      public ButtonDD REF;

      public ButtonDD PRN;

      public ButtonDD HLP;
    
    public JPanel getTable()
    {
    	// svidb is passed ahead of fwdb here, an order that differs from the fields and from
    	// _$acceptCArgs.
    	ft = new SvlanTable(dc(), svidb,fwdb,csmdb,supdb,stedb);
    	JPanel jpane = new JPanel();
    	jpane = ft.MyTable();
    	return jpane;
    }
}   // end of GroupDD Group_VlanServiceGrp

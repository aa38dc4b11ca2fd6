/*
 * Builds the dialog titled "VLAN Flows : By Services". It holds one category, and that category's
 * named group is a Group_VlanServiceGrp fed with the six data-model references. Both static create
 * methods construct a Dialog_VlanVis and return whatever Device.getEffDialogDD gives back for it.
 * The constructor only stores the references. The category's own m$construct reads this dialog's
 * fields when it runs, so the group sees whatever they hold at that moment.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VlanVis extends DialogDD implements GeneratedIf
{

    public Fw_DB fwdb;
    public Svi_DB svidb;
    public Csm_DB csmdb;
    public credInfo cred;
    public Sup_DB supdb;
    public Ste_DB stedb;

    public static DialogDD create(DeviceContext dc,Fw_DB fwdb,Svi_DB svidb,Csm_DB csmdb,credInfo cred,Sup_DB supdb,Ste_DB stedb) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_VlanVis(dc,fwdb,svidb,csmdb,cred,supdb,stedb));
    }

    /**
     * Same as the other create, but the dialog is built with a null DeviceContext.
     */
    public static DialogDD create(Fw_DB fwdb,Svi_DB svidb,Csm_DB csmdb,credInfo cred,Sup_DB supdb,Ste_DB stedb) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_VlanVis(null,fwdb,svidb,csmdb,cred,supdb,stedb));
    }

    /**
     * super(dc) runs before the six references are stored, so they are still null while the
     * superclass constructor runs.
     */
    public Dialog_VlanVis(DeviceContext dc,Fw_DB fwdb,Svi_DB svidb,Csm_DB csmdb,credInfo cred,Sup_DB supdb,Ste_DB stedb) throws Exception
    {
        super(dc);
        this.fwdb = fwdb;
        this.svidb = svidb;
        this.csmdb = csmdb;
        this.cred = cred;
        this.supdb = supdb;
        this.stedb = stedb;
    }

    private static final boolean isADP = false;

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "VLAN Flows : By Services";

        h$setCategories(new CategoryDD[] { 
        new CategoryDD(_dialog,
                       "",   // mnemonic
                       ": VLAN Flows - By Services",   // label
                       "Help") {   // hint

            protected void m$construct() throws Exception
            {
                // _$acceptCArgs stores the six references in the group, creates its table object
                // and builds the group's elements and buttons. It then returns the group, so the
                // result can go straight into h$setNamedGroup.
                h$setNamedGroup(new Group_VlanServiceGrp(_thisElement,new ElmtConstrArg())
                    ._$acceptCArgs(fwdb,svidb,csmdb,cred,supdb,stedb));
            }

        }

                // end of CategoryDD
        }); // end of h$setCategories
        return this;
    }

}   // end of DialogDD Dialog_VlanVis

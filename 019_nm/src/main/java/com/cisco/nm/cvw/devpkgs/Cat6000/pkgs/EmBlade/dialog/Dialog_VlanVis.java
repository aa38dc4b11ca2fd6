/*
 * Shows the VLAN flows group for tables that were already fetched, without querying the device or
 * checking the cancel flag. Dialog_VlanV opens it from the OK button of its partial-error
 * category, passing the supervisor, firewall, SVI, CSM and STE tables along with the credentials.
 * The constructor only stores these references, and m$construct hands them unchanged to
 * Group_VlanGrp.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic.Group_VlanGrp;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VlanVis
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public Fw_DB fwdb;
    public Svi_DB svidb;
    public Csm_DB csmdb;
    public credInfo cred;
    public Sup_DB supdb;
    public Ste_DB stedb;

    public static DialogDD create(DeviceContext dc,Fw_DB fw,Svi_DB svi,Csm_DB csm,credInfo cred,Sup_DB sup,Ste_DB ste) throws Exception
    {
        // Built through Device.getEffDialogDD in the same way as Dialog_VlanV, so callers receive
        // that method's result rather than the raw instance.
        return Device.getEffDialogDD(new Dialog_VlanVis(dc,fw,svi,csm,cred,sup,ste));
    }

    public static DialogDD create(Fw_DB fw,Svi_DB svi,Csm_DB csm,credInfo cred,Sup_DB sup,Ste_DB ste) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_VlanVis(null,fw,svi,csm,cred,sup,ste));
    }

    public Dialog_VlanVis(DeviceContext dc,Fw_DB fw,Svi_DB svi,Csm_DB csm,credInfo cred,Sup_DB sup,Ste_DB ste) throws Exception
    {
        super(dc);
        // From the partial-error path the CSM, firewall, SVI and STE tables are non-null, since
        // isNoData was false there; supdb and cred carry no such check.
        fwdb=fw;
        svidb=svi;
        csmdb=csm;
        this.cred=cred;
        supdb=sup;
        stedb=ste;
    }

    protected DialogDD m$construct() throws Exception
    {

        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "VLAN Flows : By VLAN IDs";

        h$setCategories(
    new CategoryDD[] { 
                new CategoryDD(_dialog, "", ": VLAN Flows - By VLAN IDs", "cvcat:cat6kios_vlan_flows_by_vlanid")
    {
            protected void m$construct() throws Exception
            {
        // The argument order must match Group_VlanGrp._$acceptCArgs: fw, svi, csm, cred, sup, ste.
        h$setNamedGroup(
        new Group_VlanGrp(_thisElement, new ElmtConstrArg())
            ._$acceptCArgs(fwdb, svidb, csmdb, cred, supdb,stedb ));
            }
    }   
                 
    });

        return this ;
    }// end m$construct

}

/*
 * Builds the opening dialog for the VLAN flows view. On construction it loads stored credentials
 * for the device address, runs the blade state machine, then extracts supervisor, firewall, SVI,
 * CSM and STE tables, and finally picks one of four categories to show. The choice rests on two
 * tests: whether the module result string contains "Error", and whether every table is empty or
 * missing. Each fetch step first checks the session cancel flag for the address and session ID and
 * yields null if it is set. Only the clean case embeds the flows group directly; the partial-error
 * case hands the same tables to Dialog_VlanVis when OK is pressed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic.Group_VlanGrp;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VlanV
    extends DialogDD
    implements GeneratedIf
{
private static final boolean isADP = false;
/**
 * Session ID given at creation; it is used with ipaddress for every cancel-flag check and is
 * passed to the FSM run.
 */
public int SessID ;
public String ipaddress;
public String exe;
public Blade_FSM bfsm;
public credInfo loginDB;
public Service_Blade_DB bdb;
public Extract_Clis ext;
public Sup_DB supdb;
public Fw_DB fwdb;
public Svi_DB svidb;
public Csm_DB csmdb;
public Ste_DB stedb;

    public static DialogDD create(DeviceContext dc,int sessID) throws Exception
    {
        // The instance is passed through Device.getEffDialogDD, and callers receive that method's
        // result rather than the raw dialog.
        return Device.getEffDialogDD(new Dialog_VlanV(dc,sessID));
    }

    public static DialogDD create(int sessID) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_VlanV(null,sessID));
    }

    public Dialog_VlanV(DeviceContext dc, int sessID) throws Exception
    {
        super(dc);
        SessID = sessID;
    }

    protected DialogDD m$construct() throws Exception
    {

        _descriptor = Descriptor._Object;
        _dialog = this;
        // The address is read first because getLoginValue and every cancel-flag check key on this
        // field.
        ipaddress= dc().ipAddress();
        // The FSM must exist before executeModule, which runs it through the bfsm field rather
        // than through a parameter.
        bfsm = new Blade_FSM();
        loginDB = getLoginValue();
        // exe holds the FSM's result text, or null when the session was cancelled; the category
        // tests below read it.
        exe = executeModule(loginDB,ipaddress);
        // This is read only after the FSM has run on the same instance. It is null if the session
        // was cancelled, in which case Extract_Clis receives null.
        bdb = MyreturnBladeDB(bfsm);
        ext = new Extract_Clis(bdb);
        // Each getter re-checks the cancel flag, so a cancel that arrives midway leaves the later
        // tables null, which isNoData treats as no data.
        supdb = getSupCli(ext);
        fwdb= getFwCli(ext);
        svidb= getSviCli(ext);
        csmdb = getCsmCli(ext);
        stedb = getSteCli(ext);
        _title = "VLAN Flows : By VLAN IDs";

        // The four entries are guarded by mutually exclusive tests, so exactly one is non-null:
        // failed and empty, failed with data, clean and empty, clean with data. Because == binds
        // tighter than &&, the second test reads as isFailed(exe) && (isNoData() == false). If the
        // session was cancelled, exe is null, so isFailed gives false, and the null tables make
        // isNoData true, which selects the third entry.
        h$setCategories(
    new CategoryDD[] { 
                isFailed(exe)&&isNoData() ? 
                new CategoryDD(_dialog, "", ": VLAN Flows - By VLAN IDs", "")
    {
            protected void m$construct() throws Exception
            {
        h$setInlineGroup(
        new GroupDD(_category)
    {
            protected void m$construct() throws Exception
            {
        h$setElements(
    new ElementDD[] { 
    new LabelDD(_thisElement, new ElmtConstrArg().alias(exe))
    });
        h$setButtons(
    new ButtonDD[] 
    { 
    new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK"))
    {
            protected void m$action() throws Exception
            {
        com.cisco.nm.cvw.devapi.Device.getDialog().close();
            }
    }
    });
            }
    });
            }
    }
                : null,
                //---End of reporting the Error to the user ---//
                isFailed(exe)&&isNoData() == false ? 
                new CategoryDD(_dialog, "", ": VLAN Flows - By VLAN IDs", "")
    {
            protected void m$construct() throws Exception
            {
        h$setInlineGroup(
        new GroupDD(_category)
    {
            protected void m$construct() throws Exception
            {
        // Shows the error text plus a prompt; the tables gathered before the error stay in the
        // fields for the OK action.
        h$setElements(
    new ElementDD[] { 
    new LabelDD(_thisElement, new ElmtConstrArg().alias(exe
            + "\n\n **-> PLEASE CLICK ON OK BUTTON TO LAUNCH VLAN FLOWS DIALOG <--**"))
    });
        h$setButtons(
    new ButtonDD[] 
    { 
    new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK"))
    {
            protected void m$action() throws Exception
            {
        // The current dialog is closed before the flows dialog is opened with the tables and
        // credentials gathered during construction.
        com.cisco.nm.cvw.devapi.Device.getDialog().close();
        // the error was only partial, so the flows dialog is still opened
        com.cisco.nm.cvw.devapi.Device.openDialog(
            Dialog_VlanVis.create(dc(), fwdb, svidb, csmdb, loginDB, supdb, stedb), false);
            }
    },
    new ButtonDD(_thisElement, new ElmtConstrArg().alias("Cancel"))
    {
            protected void m$action() throws Exception
            {
        // Cancel closes without opening the flows dialog.
        com.cisco.nm.cvw.devapi.Device.getDialog().close();
            }
    }
    });
            }
    });
            }
    }
                : null,
                isFailed(exe)==false&&isNoData() ==true ? 
                new CategoryDD(_dialog, "", ": VLAN Flows - By VLAN IDs", "")
    {
            protected void m$construct() throws Exception
            {
        h$setInlineGroup(
        new GroupDD(_category)
    {
            protected void m$construct() throws Exception
            {
        // Reached when no "Error" text was found but every table is empty or missing.
        h$setElements(
    new ElementDD[] { 
    new LabelDD(_thisElement, new ElmtConstrArg().alias("No Data to populate the Table"))
    });
        h$setButtons(
    new ButtonDD[] 
    { 
    new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK"))
    {
            protected void m$action() throws Exception
            {
        com.cisco.nm.cvw.devapi.Device.getDialog().close();
            }
    }
    });
            }
    });
            }
    }
                   
                :null,
                 isNoData() !=true && isFailed(exe) !=true ?
                 new CategoryDD(_dialog, "", ": VLAN Flows - By VLAN IDs", "cvcat:cat6kios_vlan_flows_by_vlanid")
    {
            protected void m$construct() throws Exception
            {
        // The flows group gets the six objects in the order fw, svi, csm, login, sup, ste, which
        // is the same order Dialog_VlanVis passes.
        h$setNamedGroup(
        new Group_VlanGrp(_thisElement, new ElmtConstrArg())
            ._$acceptCArgs(fwdb, svidb,csmdb,loginDB,supdb,stedb));
            }
    }   
                 :null
    });

        return this ;
    }// end m$construct
    
    public SessionInfo sInfo = new SessionInfo();
    
    /**
     * Returns null without running the FSM if the cancel flag is set for this address and session.
     * Otherwise it returns the FSM's result string, which isFailed later scans for "Error".
     */
    public String executeModule(credInfo loginDB,String ipaddress)throws Exception{
        //---Check SessionID and Ip address for Cancel Flag----//
            boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
            if(isCancel){
                return null;
        }
        
        return bfsm.executeModuleFSM(loginDB,ipaddress,dc(),SessID);
    }
    public Service_Blade_DB MyreturnBladeDB(Blade_FSM fsm){
                //---Check SessionID and Ip address for Cancel Flag----//
            boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
            if(isCancel){
                return null;
        }
        
        // Reads the blade DB from whichever FSM is passed in; m$construct passes the one
        // executeModule has just run.
        return fsm.returnBladeDB();
    }
    public Sup_DB getSupCli(Extract_Clis cli){
        //---Check SessionID and Ip address for Cancel Flag----//
            boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
            if(isCancel){
                return null;
        }
        return cli.populateNgetSupClis();
    }
        public Fw_DB getFwCli(Extract_Clis cli){
            //---Check SessionID and Ip address for Cancel Flag----//
            boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
            if(isCancel){
                return null;
        }
            // The firewall, CSM and STE getters also pass the device context, and CSM data is
            // requested with the argument "All".
            return cli.populateNgetFwClis(dc());
    }
        public Svi_DB getSviCli(Extract_Clis cli){
            //---Check SessionID and Ip address for Cancel Flag----//
            boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
            if(isCancel){
                return null;
        }
            return cli.populateNgetSviClis();
    }    
        public Csm_DB getCsmCli(Extract_Clis cli){
            //---Check SessionID and Ip address for Cancel Flag----//
            boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
            if(isCancel){
                return null;
        }
            return cli.populateNgetCsmClis(dc(),"All");
    }
        public Ste_DB getSteCli(Extract_Clis cli){
            //---Check SessionID and Ip address for Cancel Flag----//
            boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
            if(isCancel){
                return null;
        }
            return cli.populateNgetSteClis(dc());
    }    
        /**
         * Depends on ipaddress already being set, and returns whatever LoginData holds for that
         * address.
         */
        public credInfo getLoginValue(){
            LoginData loginData = new LoginData();
            return loginData.getLoginData(ipaddress);
    }
    /**
     * Case-sensitive substring test: "Login Error" gives true, while "error" or null gives false.
     */
    public boolean isFailed(String errorstr){
            if(errorstr != null && errorstr.indexOf("Error") !=(-1)){
                return true;}
            return false;
            }
    /**
     * Turns an error string into a DevApiException, and returns true when isFailed finds no
     * "Error".
     */
    public boolean showErrorMessage ( String error) 

        throws DevApiException {
        if(isFailed(error)){
             throw new DevApiException(error);
        }
        return true;
        }
    
    /**
     * True when all four tables are empty, or when any DB is null because the session was
     * cancelled; for example, sizes 0, 0, 3, 0 give false. Every DB
     * must already be filled, so this is only valid after the getters in m$construct.
     */
    public boolean isNoData(){
        // A null table cannot be sized, so it counts as no data before any size call is made.
        if(csmdb == null || fwdb == null || svidb == null || stedb == null){
            return true;
        }
        int csmSize = csmdb.getCsmSize();
        int fwSize = fwdb.getFwDBsize();
        int sviSize = svidb.getSviDBsize();
        int steSize = stedb.getSteSize();
        if(csmSize<=0 && fwSize<=0 && sviSize<=0 && steSize<=0){
            return true;
        }
        return false;
    }

}

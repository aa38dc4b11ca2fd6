/*
 * Builds the VLAN flows by services dialog for one device and session. m$construct reads the
 * device address and login data, then runs the module through Blade_FSM. It then pulls the supdb,
 * fwdb, svidb, csmdb and stedb sets out of the blade DB via Extract_Clis, and each step first asks
 * SessionInfo whether the session was cancelled, returning null if so. The result text and the
 * data set sizes choose one of four categories. Their groups and buttons are the numbered
 * Dialog_VlanSer classes, which read this dialog's public fields through their owner link.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;



public class Dialog_VlanSer extends com.cisco.nm.cvw.cddbase.dlg.DialogDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{


    private static final boolean isADP = false;

    /**
     * Steps run in a fixed order. ipaddress comes before the login lookup and the cancel checks,
     * bfsm before executeModule and MyreturnBladeDB, and ext before the five getters. All data
     * fields are set before the categories, because isFailed and isNoData read them there.
     */
    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD         m$construct() throws Exception { 
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor._Object;
        _dialog = this;
        ipaddress = dc().ipAddress();
        bfsm = new Blade_FSM();
        loginDB = getLoginValue();
        // When the session's cancel flag is set, exe is null, and the isFailed calls below then
        // treat it as not failed.
        exe = executeModule(loginDB,ipaddress);
        // Runs after executeModule on the same bfsm, so the returned blade DB follows that run.
        // After a cancel it is null and is still handed to Extract_Clis.
        bdb = MyreturnBladeDB(bfsm);
        ext  = new Extract_Clis(bdb);
        // Each getter checks the cancel flag on its own. A cancel seen part way through leaves the
        // earlier sets filled and the later ones null.
        supdb = getSupCli(ext);
        fwdb = getFwCli(ext);
        svidb = getSviCli(ext);
        csmdb = getCsmCli(ext);
        stedb = getSteCli(ext);
                
        _title = "VLAN Flows : By Services";
        // Exactly one category is shown, chosen by the error state of the module run and by whether any data came back
        h$setCategories(new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] {
            (isFailed(exe) && isNoData()) ?
                new Dialog_VlanSer$1(this, _dialog, "", ": VLAN Flows - By Services", "") : null,
            (isFailed(exe) && !isNoData()) ?
                new Dialog_VlanSer$4(this, _dialog, "", ": VLAN Flows - By Services", "") : null,
            (!isFailed(exe) && isNoData())?
                    new Dialog_VlanSer$8(this, _dialog, "", ": VLAN Flows - By Services", "") :null,                   
            (!isNoData()&& !isFailed(exe))? 
                new Dialog_VlanSer$11(this, _dialog, "", ": VLAN Flows - By Services", "cvcat:cat6kios_vlans_flows_by_service") : null,
        });
        return this;  
    }
    
    
    /**
     * SessionId is kept in SessID. Every cancel check and the module run pass it along with
     * ipaddress.
     */
    public Dialog_VlanSer(  com.cisco.nm.cvw.ucl.DeviceContext dc, int SessionId )  throws Exception  
    { super( dc ); SessID = SessionId; }
    
    
    
    public int SessID;
    public String ipaddress;
    public String exe;
    public Blade_FSM bfsm;
    public credInfo loginDB;
    public Service_Blade_DB bdb;
    public Extract_Clis ext;
    public Sup_DB supdb;
    public Fw_DB fwdb ;
    public Svi_DB svidb ;
    public Csm_DB csmdb;
    public Ste_DB stedb;
    
    /**
     * The new dialog is passed through getEffDialogDD, and that result is returned rather than the
     * bare instance.
     */
    public static  com.cisco.nm.cvw.cddbase.dlg.DialogDD create(  com.cisco.nm.cvw.ucl.DeviceContext dc, int SessionId ) throws Exception
    { return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_VlanSer(dc, SessionId)); }

    public static  com.cisco.nm.cvw.cddbase.dlg.DialogDD create(int SessionId) throws Exception { return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_VlanSer(null,SessionId)); }

    /**
     * One instance per dialog. Before each loading step it is asked whether the session for
     * ipaddress and SessID was cancelled.
     */
    public SessionInfo sInfo = new SessionInfo();
    
    public String executeModule(credInfo loginDB,String ipaddress) throws Exception {
        
       boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
    if(isCancel){
      
      return null;
    }
        // Otherwise the module runs with the login data, address, device context and session, and
        // its text result becomes exe.
        return bfsm.executeModuleFSM(loginDB,ipaddress,dc(),SessID);
        
    }
    
    public Service_Blade_DB MyreturnBladeDB(Blade_FSM bladeFsm){
        
       boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
    if(isCancel){
      
      return null;
    }
        
    return bladeFsm.returnBladeDB();
    }
    
    public Sup_DB getSupCli(Extract_Clis ext){
        
       boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
    if(isCancel){
      
      return null;
    }
       return ext.populateNgetSupClis();
    }
    
    public Fw_DB getFwCli(Extract_Clis ext){
        
       boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
    if(isCancel){
      
      return null;
    }
       return ext.populateNgetFwClis(dc());
    }
    public Svi_DB getSviCli(Extract_Clis ext){
        
       boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
    if(isCancel){
      
      return null;
    }
       return ext.populateNgetSviClis();
    }
    
    public Csm_DB getCsmCli(Extract_Clis ext){
       boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
    if(isCancel){
      
      return null;
    }
      // "All" is passed as given to the CSM extraction, along with the device context.
      return ext.populateNgetCsmClis(dc(), "All");
    }
    
    public Ste_DB getSteCli(Extract_Clis ext){
       boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
    if(isCancel){
      
      return null;
    }
      return ext.populateNgetSteClis(dc()); 
    }
    
    /**
     * No cancel check here. A fresh LoginData looks up the credentials for ipaddress, which must
     * already be set.
     */
    public credInfo getLoginValue (){
      LoginData LD = new LoginData();
      return LD.getLoginData(ipaddress);
          
    }
    
    /**
     * A result counts as failed when it contains "Error" anywhere. The match is case-sensitive. A
     * null argument, as after a cancel, does not count as failed.
     */
    public boolean isFailed(String errorstr) {
     
            // For example, "Module Error" gives indexOf 7 and so true, while "error" gives -1 and
            // so false.
            if(errorstr != null && errorstr.indexOf("Error") != -1){
                return true;
            } else {
                return false;
            }
        
    }
    
    /**
     * Never returns false. A failed text is thrown as a DevApiException carrying that text;
     * anything else returns true.
     */
    public boolean showErrorMessage(String error) throws com.cisco.nm.cvw.devapi.DevApiException
    {
        if (isFailed(error))
        {
            throw new com.cisco.nm.cvw.devapi.DevApiException(error);
        }
        return true;
    }
    
    /**
     * True only when all four counted sets are zero or negative, for example sizes 0,0,0,0. The
     * sup data is not counted. Any null data set, such as after a cancel, counts as empty.
     */
    public boolean isNoData(){
        // With sizes 0, 0, 5 and 0 for CSM, FWSM, SVI and STE, the test below fails on SVIsize and
        // the method returns false.
        int CSMsize =   (csmdb == null) ? 0 : csmdb.getCsmSize();
        int FWSMsize =   (fwdb == null) ? 0 : fwdb.getFwDBsize();
        int SVIsize =   (svidb == null) ? 0 : svidb.getSviDBsize();
        int STEsize =   (stedb == null) ? 0 : stedb.getSteSize();
        
            if((CSMsize <=0) && (FWSMsize <=0) && (SVIsize <=0) && (STEsize <=0)){
                return true;
            } else{
                return false;
            }
        
    }
  
}

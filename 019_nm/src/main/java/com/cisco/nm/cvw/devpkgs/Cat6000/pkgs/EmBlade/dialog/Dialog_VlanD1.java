package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * VLAN assignment dialog for one blade slot. On construction it runs the module state machine,
 * then loads the supervisor and firewall CLI data, then picks which category to show.
 */
public class Dialog_VlanD1 extends DialogDD implements GeneratedIf {
    /**
     * indicates whether the class has been used in an ADP package
     */
    private static final boolean isADP = false;

    /**
     * Device instance arguments (supplied by factory)
     * ----------------------
     */ 
    public String slotno; 
    /**
     * Passed with the IP address to every cancel-flag check and to the state machine.
     */
    public  int SessID;   

    /**
     * Device instance members
     * -----------------------
     */ 
    public  String ipaddress;
    public  String exe; 
    public  Blade_FSM bfsm;
    public  credInfo loginD; 
    public  Service_Blade_DB bdb;    
    public  Extract_Clis ext;            
    public  Sup_DB supdb;
    public  Fw_DB fwdb;  
    
    /**
     * Order matters: executeModule and MyreturnBladeDB both use bfsm, and MyreturnBladeDB through
     * getFwCli check the cancel flag using ipaddress, so ipaddress must be read first. If
     * cancelled, exe is null, which isFailed(exe) treats as failed.
     */
    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;
        
        ipaddress = dc().ipAddress();
        bfsm = new Blade_FSM();
        loginD = getLoginValue();

        exe = executeModule(loginD, ipaddress);
                                
        bdb = MyreturnBladeDB(bfsm);
        
        ext = new Extract_Clis(bdb);
        supdb = getSupCli(ext);
        fwdb = getFwCli(ext);
                     
        // set title
        _title = "Firewall Service Blade Configuration - Slot " + slotno; 
        
        

        // set category
        h$setCategories(new CategoryDD[] {
                                
                !isFailed(exe) ? null : // shown only when executeModule() failed
			new Dialog_VlanD1$1(this, _dialog, "", ": Assign VLANs To Firewall Blade", ""),

          	isFailed(exe) ? null : // shown only when executeModule() succeeded
		new Dialog_VlanD1$4(this, _dialog, "", ": Assign VLANs To Firewall Blade", "cvcat:cat6kios_fsb_show_slb_vlans")

                               
        });
        return this;
    }
    
    /**
     * Only stores slotno and SessID; all device work happens in m$construct.
     */
    public   Dialog_VlanD1(DeviceContext dc, String slotno, int SessID) throws Exception  
    {
        super(dc);
        this.slotno = slotno;
        this.SessID = SessID;
    }
    
    public static DialogDD create(DeviceContext dc, String slotno, int SessID) throws Exception  
    {
        return Device.getEffDialogDD(new Dialog_VlanD1(dc, slotno, SessID));
    }
    
    public static DialogDD create(String slotno, int SessID) throws Exception  
    {
        // Sets the device context to null.
        return Device.getEffDialogDD(new Dialog_VlanD1(null, slotno, SessID));
    }
    
	public SessionInfo sInfo = new SessionInfo();

    /* 调用蓝盒验证过程和获取数据库过程 */
    public String executeModule(credInfo loginDB,  String ipaddress) throws Exception {
    	// A set cancel flag makes this return null instead of running the state machine.
    	boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
        if(isCancel) return null;
    	return bfsm.executeFwsmModuleFSM (loginDB,  ipaddress, dc(), slotno, SessID); 
    }
    
    /**
     * Returns null when cancelled; Extract_Clis is then built with a null database.
     */
    public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm){
    	boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
        if(isCancel) return null;
    	return Bfsm.returnBladeDB(); 
    }
    
    /**
     * Returns null when cancelled, which leaves supdb null; isNoData_supvlan would then throw.
     */
    public Sup_DB getSupCli(Extract_Clis cli) {
    	boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
        if(isCancel) return null;
    	return cli.populateNgetSupClis();
    }
    
    /**
     * Returns null when cancelled, which leaves fwdb null; isNoData would then throw.
     */
    public Fw_DB getFwCli(Extract_Clis cli) {
    	boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
        if(isCancel) return null;
    	return cli.populateNgetFwClis(dc());
    }
        
    public credInfo getLoginValue() {
        LoginData LD = new LoginData ();
        return LD.getLoginData(ipaddress);
    }
    
    /**
     * A string counts as failed if it contains "Error" anywhere, matched case-sensitively. For
     * example "Login Error: timeout" fails and "error" does not. A null argument, as returned
     * when cancelled, counts as failed.
     */
    public boolean isFailed(String errorstr) {
        if (errorstr == null || errorstr.indexOf("Error") != -1)
                return true;
        else
                return false;
    }
    
    /**
     * Turns a failed string into a DevApiException carrying that string; otherwise returns true.
     */
    public boolean showErrorMessage(String error) throws DevApiException {
        if (isFailed(error)) {
            throw new DevApiException(error);
        }
        return true;
    }
    
    /**
     * True when the firewall database size is zero or negative.
     */
    public boolean isNoData(){
        int size = fwdb.getFwDBsize ();
        if (size > 0)
            return false;
        else
            return true;
    }
    
    public boolean isNoData_supvlan(){
        int size = supdb.getSupDBsize ();
        if (size > 0)
            return false;
        else
            return true;
    }
   
}

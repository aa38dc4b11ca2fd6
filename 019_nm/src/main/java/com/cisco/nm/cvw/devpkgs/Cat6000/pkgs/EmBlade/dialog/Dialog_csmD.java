/*
 * Opens the CSM configuration dialog for one slot. During construction it reads the device
 * address, fetches login data for it, runs the CSM module state machine, and parses supervisor and
 * CSM CLI data into databases. The module run, the blade database lookup and both CLI parses each
 * check the session's cancel flag first and give null when the run is cancelled. The module run's
 * result text decides which category is filled: an error view showing that text, or the CSM VLAN
 * view built from the parsed data.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_csmD extends DialogDD implements GeneratedIf{

	static private final boolean isADP = false;

	public String slotno;
	public String ipaddress;
	public String exe;
	public int SessID;

	public Blade_FSM bfsm;
	public credInfo loginD;
	public Service_Blade_DB bdb;
	public Extract_Clis ext;

	public Sup_DB supdb;
	public Csm_DB csmdb;

	public static DialogDD create(DeviceContext dc, String p$slotno, int p$SessID) throws Exception{
		return Device.getEffDialogDD (new Dialog_csmD (dc, p$slotno, p$SessID));
	}
	//L-- Called by components that do not have a DeviceContext.
	public static DialogDD create(String p$slotno, int p$SessID) throws Exception{
		return Device.getEffDialogDD (new Dialog_csmD (null, p$slotno, p$SessID));
	}

	public Dialog_csmD(DeviceContext dc, String p$slotno, int p$SessID) throws Exception{
		super (dc);
		this.slotno = p$slotno;
		this.SessID = p$SessID;
	}

	protected DialogDD m$construct() throws Exception{
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		// Must come first: getLoginValue, the cancel checks and the module run all use this
		// address.
		this.ipaddress = dc().ipAddress();

		// Created before executeModule, which runs the state machine through this field;
		// MyreturnBladeDB later reads the blade database from it.
		bfsm = new Blade_FSM();
		this.loginD = getLoginValue();
		// Null when the session is cancelled; isFailed counts that as failure, so the error
		// category is chosen.
		this.exe = executeModule(this.loginD,this.ipaddress);

		this.bdb = MyreturnBladeDB(bfsm);
		this.ext = new Extract_Clis(this.bdb);

		this.supdb = getSupCli(this.ext);
		this.csmdb = getCsmCli(this.ext);

		this._title = "CSM Configuration - Slot " + this.slotno;
		// On failure only the error text is shown, otherwise the CSM VLAN view
		this.h$setCategories (new CategoryDD [] {
				!isFailed(this.exe)? null:
					new Dialog_csmD$1 (this, this._dialog, "",": CSM Configuration", ""),
				isFailed(this.exe)? null:
					new Dialog_csmD$4 (this, this._dialog, "",": CSM Configuration", "cvcat:cat6kios_csm_show_csm_vlans") });
		// Exactly one slot of the category array holds a category and the other is null; for
		// example, an exe of "Error: ..." selects Dialog_csmD$1.
		return this;
	}

	/**
	 * Every cancel check below queries this object with the device address and SessID.
	 */
	public SessionInfo sInfo = new SessionInfo();
	public String executeModule(credInfo loginDB , String ipaddress) throws Exception{
		boolean isCancel = sInfo.checkCancelFlag(ipaddress,this.SessID);
		if (isCancel) { return null; }
		return bfsm.executeCsmModuleFSM(loginDB,ipaddress,dc(),this.SessID);
	}
	public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm) {
		boolean isCancel = sInfo.checkCancelFlag(ipaddress,this.SessID);
		if (isCancel) { return null; }
		return Bfsm.returnBladeDB();
	}

	public Sup_DB getSupCli(Extract_Clis cli) {
		boolean isCancel = sInfo.checkCancelFlag(ipaddress,this.SessID);
		if (isCancel) { return null; }
		return cli.populateNgetSupClis();
	}
	public Csm_DB getCsmCli(Extract_Clis cli) {
		boolean isCancel = sInfo.checkCancelFlag(ipaddress,this.SessID);
		if (isCancel) { return null; }
		return cli.populateNgetCsmClis(dc(),slotno);
	}


	public credInfo getLoginValue() {
		LoginData LD = new LoginData();
		return LD.getLoginData(this.ipaddress);
	}

	/**
	 * A plain substring test: "Error" anywhere in the text, case-sensitive, marks failure; no text
	 * (a cancelled run) also counts as failure.
	 */
	public boolean isFailed(String errorstr){
		// For example, "Error: login failed" and null both give true, while "error" in lower case
		// gives false.
		if(errorstr == null || errorstr.indexOf("Error") != -1)
			return true;
		return false;
	}
	/**
	 * Turns a failed result text into a DevApiException that carries that text; otherwise returns
	 * true.
	 */
	public boolean showErrorMessage(String error) throws com.cisco.nm.cvw.devapi.DevApiException{
		if(isFailed(error)){
			throw (new DevApiException(error));
		}
		return true;
	}
	/**
	 * Reads csmdb, so m$construct must already have set it to a non-null database; a size of zero
	 * or less counts as no data.
	 */
	public boolean isNoData(){
		int size = csmdb.getCsmSize();
		if(size>0)
			return false;
		return true;
	}
}

/*
 * Builds the firewall service blade setup wizard for one slot. Construction first clears state
 * that is static and so shared with earlier instances, then loads login data for the device
 * address and runs the blade state machine. After that it pulls supervisor and firewall data out
 * of the returned blade database, checking the session's cancel flag before each step. A null
 * result or a cancel turns the result string into an error, and then only the error page is built.
 * Otherwise the VLAN, interface, route and HTTP pages are built, each handed the shared data and
 * the static CLI vectors.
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
import com.cisco.nm.cvw.devapi.TreeCategoryIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer.TreeRenderer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer.TreeWizard;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.Vector;

public class Dialog_wizDialog extends DialogDD implements GeneratedIf
{

	/**
	 * Slot number from create; it appears in the title and is passed to every page group.
	 */
	public String slotno;
	public String ipaddress;
	public String exe;
	/**
	 * Used with ipaddress as the key for every cancel-flag check.
	 */
	public int SessID;
	/**
	 * Results of the reset helpers below; each of them always returns true.
	 */
	public boolean clrwiz;
	public boolean clrclis;
	public boolean clrfw;
	public credInfo loginD;
	public Blade_FSM bfsm;
	public Service_Blade_DB bdb;
	public Extract_Clis ext;
	public Sup_DB supdb;
	public Fw_DB fwdb;

	/**
	 * Passes the new instance to Device.getEffDialogDD and returns that result.
	 */
	public static DialogDD create(DeviceContext dc,String slot,int sessionId)throws Exception{
		return Device.getEffDialogDD(new Dialog_wizDialog(dc,slot,sessionId));
	}
	/**
	 * Same as above, but the dialog is built with a null device context.
	 */
	public static DialogDD create(String slot,int sessionId)throws Exception{
		return Device.getEffDialogDD(new Dialog_wizDialog(null,slot,sessionId));
	}
	/**
	 * Only stores the slot and session; m$construct does the real work.
	 */
	public Dialog_wizDialog(DeviceContext dc,String slot,int sessionId)throws Exception{
		super(dc);
		slotno=slot;
		this.SessID=sessionId;
	}
	protected DialogDD m$construct()throws Exception
	{
		_descriptor = Descriptor._Object; _dialog = this;
		_catNavigator = 1;
		_hasOnDisplay = true;

		// Clears the static wizard, CLI vectors and firewall table left by a previous dialog
		// before this run fills them again.
		clrwiz=resetWiz();
		clrclis=clearIncrFwVecs();		
		clrfw=resetFwDB();
		// Must be set before getLoginValue and the cancel checks, since both read ipaddress.
		ipaddress=dc().ipAddress();

		loginD = getLoginValue();
		bfsm = new Blade_FSM();
		// Returns null when the session was cancelled; otherwise a result containing "Error"
		// switches the dialog to the error page only.
		exe = executeModule(loginD,ipaddress);
		// Each step depends on the one before: ext needs a blade database, and supdb and fwdb need
		// ext, so a cancel early on leaves the rest null.
		bdb = MyreturnBladeDB(bfsm);
		ext = bdb==null?null:new Extract_Clis(bdb);
		supdb = ext==null?null:getSupCli(ext);
		fwdb = ext==null?null:getFwCli(ext);
		// A cancellation at any step shows the error page only.
		if(exe==null || bdb==null || sInfo.checkCancelFlag(ipaddress,SessID))
			exe = "Error: Firewall Service Blade setup was cancelled";
		
		_title = "Firewall Service Blade Setup Wizard - Slot "+slotno;
		// Hidden pages are null entries. For example, with exe "Error: ..." only the first entry
		// is non-null; on success the first is null and the others are built.
		h$setCategories(new CategoryDD[]{
			// error page shown only when the blade setup failed
			!isFailed(exe)?null:
			new CategoryDD(_dialog,"","Configure Firewall Interface(s)",""){
				protected void m$construct()throws Exception{
					// Error page: a label showing the exe text, and an OK button that closes the
					// current dialog.
					h$setInlineGroup(new GroupDD(_category){
						protected void m$construct()throws Exception{
							h$setElements(new ElementDD[]{
								new LabelDD(_thisElement,new ElmtConstrArg().alias(exe))
								});
							h$setButtons(new ButtonDD[]{
								new ButtonDD(_thisElement,new ElmtConstrArg().alias("OK")){
									protected void m$action()throws Exception{
										com.cisco.nm.cvw.devapi.Device.getDialog().close();
									}
								}
							});
						 }
                                        });
				}
			},

			!isFailed(exe) && !isNoData_supvlan()?
			new CategoryDD(_dialog,"","Assign VLANs To Firewall Blade","cvcat:cat6kios_fsb_show_slb_vlans"){
				protected void m$construct()throws Exception{
					// The VLAN page gets the CLI extractor, the supervisor data and the static
					// sup_clis vector.
					h$setNamedGroup(new Group_fwAssignWizGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(ext,supdb,loginD,slotno,ipaddress,_dialog,sup_clis));
				}
			}
			:null,
			isFailed(exe)?null:
			new CategoryDD(_dialog,"","Configure Firewall Interface(s)","cvcat:cat6kios_fsb_configure_firewal_interfaces"){
				protected void m$construct()throws Exception{
					// The firewall pages share fwdb and the static fwsm_clis vector.
					h$setNamedGroup(new Group_fwsmWizGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(fwdb,loginD,slotno,ipaddress,_dialog,fwsm_clis));
				}
			},
			isFailed(exe)?null:
			new CategoryDD(_dialog,"","Configure Static Route","cvcat:cat6kios_fsb_configure_static_route"){
				protected void m$construct()throws Exception{
					h$setNamedGroup(new Group_confRouteWizGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(fwdb,loginD,slotno,ipaddress,_dialog,fwsm_clis));
				}
			},
			isFailed(exe)?null:
			new CategoryDD(_dialog,"","Configure HTTP Service On Firewall Interface(s)","cvcat:cat6kios_fsb_configure_http_service_on_firewall_interface"){
				protected void m$construct()throws Exception{
					h$setNamedGroup(new Group_confHttpWizGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(fwdb,loginD,slotno,ipaddress,_dialog,fwsm_clis));
				}
			},
			isFailed(exe)?null:
			new CategoryDD(_dialog,"","Configure HTTP Server","cvcat:cat6kios_fsb_configure_http_server"){
				protected void m$construct()throws Exception{
					// Only this page receives both CLI vectors.
					h$setNamedGroup(new Group_confHttpServWizGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(fwdb,loginD,slotno,ipaddress,_dialog,fwsm_clis,sup_clis));
				}
			}	
		});
		return this;

	}
	/**
	 * Builds a TreeWizard around the current category component each time the dialog is shown,
	 * then empties both static CLI vectors.
	 */
	protected void m$onDisplay()throws Exception{
		myWizard=null;
		if (myWizard==null){
			myWizard = new TreeWizard(com.cisco.nm.cvw.devapi.Device.getDialog(_dialog).getCategory().getJComponent());
			myWizard.setCellRenderer( new TreeRenderer(0));

		}
		if (fwsm_clis.size()>0) fwsm_clis.removeAllElements();
		if (sup_clis.size()>0) sup_clis.removeAllElements();

	}
	/**
	 * Per-instance helper; checkCancelFlag is queried with ipaddress and SessID.
	 */
	public SessionInfo sInfo = new SessionInfo();

        /**
         * Returns null when the session is cancelled, otherwise the state machine's result string.
         * bfsm must already be created.
         */
        public String executeModule(credInfo loginDB,String ipaddress)throws Exception{
                boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
                if(isCancel)
                        return null;
                return bfsm.executeFwsmModuleFSM(loginDB,ipaddress,dc(),slotno,SessID);
        }
	/**
	 * Same cancel pattern: null on cancel, otherwise the blade database held by the given state
	 * machine.
	 */
	public Service_Blade_DB MyreturnBladeDB(Blade_FSM fsm){
                boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
                if(isCancel)
                        return null;
                return fsm.returnBladeDB();
        }

	/**
	 * Null on cancel, otherwise the supervisor data populated by the extractor.
	 */
	public Sup_DB getSupCli(Extract_Clis cli){
                boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
                if(isCancel)
                        return null;
		return cli.populateNgetSupClis();
	}
	/**
	 * Null on cancel, otherwise the firewall data populated using this dialog's device context.
	 */
	public Fw_DB getFwCli(Extract_Clis cli){
                boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
                if(isCancel)
                        return null;
		return cli.populateNgetFwClis(dc());
	}
	/**
	 * Empties the interface list of the static firewall table shared by all instances.
	 */
	public boolean resetFwDB(){
		lfw.removeAllFwIfs();
		return true;
	}
        public boolean resetWiz(){

		myWizard=null;
		return true;
	}
	/**
	 * The null checks let this run even if the vectors were never set.
	 */
	public boolean clearIncrFwVecs(){
		if(fwsm_clis!=null && fwsm_clis.size() > 0)
				fwsm_clis.removeAllElements();
		if(sup_clis!= null && sup_clis.size() > 0)
				sup_clis.removeAllElements();
		return true;
	}
	/**
	 * Static fields shared by every instance in the process, which is why construction and display
	 * clear them.
	 */
	static TreeWizard myWizard=null;
	static Vector sup_clis=new Vector();
	static Vector fwsm_clis=new Vector();
	static Fw_DB lfw = new Fw_DB();
	/**
	 * Reads the ipaddress field, so it must run after that field is set.
	 */
	public credInfo getLoginValue(){
		LoginData loginData = new LoginData();
        	return loginData.getLoginData(ipaddress);

	}
	/**
	 * Case-sensitive substring test: "Error: cancelled" gives true, "error" gives false. errorstr
	 * must not be null.
	 */
	public boolean isFailed(String errorstr){
        	if(errorstr.indexOf("Error")!= -1)
                	return true;
        	else
                	return false;
	}
	/**
	 * Turns a failure string into a DevApiException that carries its text; otherwise returns true.
	 */
	public boolean showErrorMessage(String error)throws DevApiException{

	        if(isFailed(error))
	        {
	             throw new DevApiException(error);
		}

	        return true;
	}

	private static final boolean isADP = false;

	/**
	 * True when the firewall table size is zero or less.
	 */
	public boolean isNoData(){
		int size = fwdb.getFwDBsize();
		if (size > 0)
			return false;
		else
			return true;
	}
	/**
	 * Used to hide the VLAN page. It needs a non-null supdb, so m$construct only evaluates it
	 * after the success check.
	 */
	public boolean isNoData_supvlan(){
        	int size = supdb.getSupDBsize();
        	if (size > 0)
                	return false;
                else
                        return true;
	}
}

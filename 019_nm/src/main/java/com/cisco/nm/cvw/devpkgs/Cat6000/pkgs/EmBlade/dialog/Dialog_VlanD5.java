/*
 * Builds the firewall service blade dialog that configures static routes for one chassis slot.
 * Construction reads the device IP and loads login data for it. It then runs the blade module
 * state machine and takes the blade database it built. From that database it extracts supervisor
 * and firewall data. Each of these steps is skipped with a null result when the session's cancel
 * flag is set. The module's result text picks one of two categories: an error label closed with
 * OK, or the route group. The route group also receives the session id.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

 @SuppressWarnings("nls")

public class Dialog_VlanD5
	extends DialogDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	/**
	 * Slot label from the caller, shown in the title and passed to the state machine and the route
	 * group.
	 */
	public String slotno;
	public String ipaddress;
	public String exe;
	/**
	 * Session id checked against the cancel flag before each loading step and also handed to the
	 * route group.
	 */
	public int SessID;
	/**
	 * Holds the state machine's result text; it is null if the cancel flag was already set.
	 */
	public Blade_FSM bfsm;
	public credInfo loginD;
	public Service_Blade_DB bdb;
	public Extract_Clis ext;
	public Sup_DB supdb;
	public Fw_DB fwdb;

	
	/**
	 * Both overloads build the dialog and return Device.getEffDialogDD of it; the second overload
	 * uses a null device context.
	 */
	public static DialogDD create(DeviceContext dc, String p$slotno, int p$SessID) throws Exception {
		return Device.getEffDialogDD(new Dialog_VlanD5(dc,p$slotno,p$SessID));
	}
	
	public static DialogDD create(String p$slotno,int p$SessID) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_VlanD5((DeviceContext) null,p$slotno,p$SessID));
	}

	/**
	 * Stores only the slot and session id; device data is loaded later in m$construct.
	 */
	public Dialog_VlanD5(DeviceContext dc, String p$slotno, int p$SessID) throws Exception
	{
		super(dc);
		slotno = p$slotno;
		SessID = p$SessID;
		
	}

	//---------------------------------------- construction

	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
			
		
		// Has to be set before getLoginValue and the cancel checks, which all read this field.
		ipaddress=dc().ipAddress();
		
		bfsm=new Blade_FSM();
		loginD= getLoginValue();
		// A cancel between any two steps leaves every later field null while the earlier ones stay
		// filled.
		exe = executeModule(loginD,ipaddress);
		
		bdb=MyreturnBladeDB(bfsm);
		ext = new Extract_Clis(bdb);
		
		supdb=getSupCli(ext);
		fwdb=getFwCli(ext);
		
		_title = "Firewall Service Blade Configuration - Slot " + slotno;
		
		// The first category only shows the module error, the second the configuration group
		h$setCategories(new CategoryDD[] { 
				!isFailed(exe) ? null : new CategoryDD(_dialog,"", ": Configure Static Route", ""){
					@Override
					protected void m$construct() throws Exception {
						
							// On failure a single label shows the exe text as its alias, so the
							// error message comes straight from the state machine.
							h$setInlineGroup(new GroupDD(_category){

								@Override
								protected void m$construct() throws Exception {
									h$setElements(new ElementDD[] {
											
				 						    new LabelDD(_thisElement,new ElmtConstrArg()
				 						    .alias(exe))
											
				 						});
									h$setButtons(new ButtonDD[] {
                                    				new ButtonDD(_thisElement, new ElmtConstrArg() .
                                    						alias("OK")){
                                    					protected void m$action() throws Exception {
                                    						
                                    						// Closes the open dialog and does nothing else.
                                    						com.cisco.nm.cvw.devapi.Device.getDialog().close();
                                    					}
                                    					
                                    				} 
				 						    }); 
								}
								
							});
						
					}
					
				},
				isFailed(exe) ? null : new CategoryDD(_dialog,"", ": Configure Static Route",
						"cvcat:cat6kios_fsb_configure_static_route") {
					// Reached when exe lacks "Error", including a null exe from a cancelled
					// session.
					protected void m$construct() throws Exception {
						// Unlike the HTTP server dialog, this call also passes SessID, so the
						// route group gets the session too.
						h$setNamedGroup(
								new Group_fwsmRouteGrp(
										
										_thisElement, new ElmtConstrArg())._$acceptCArgs(
												
												fwdb, loginD, slotno, ipaddress, _dialog,SessID));
						
					}
				}, 
				
				});
	return this; }

//--------------SessionID CHECK -----------------------

	public SessionInfo sInfo=new SessionInfo();

	/**
	 * Gives null on a set cancel flag; otherwise returns the result string of executeFwsmModuleFSM
	 * for this slot and session.
	 */
	public String executeModule(credInfo loginDB,String ipaddress) throws Exception{
		boolean isCancel=sInfo.checkCancelFlag(ipaddress,SessID);
		if(isCancel){
			return null;
			}
		return bfsm.executeFwsmModuleFSM(loginDB, ipaddress, dc(), slotno, SessID);
		
	}
	
	
	
	
	/**
	 * Returns the database from the state machine that executeModule ran, unless the session is
	 * cancelled.
	 */
	public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm){
		boolean isCancel=sInfo.checkCancelFlag(ipaddress,SessID);
		if(isCancel){
			return null;
			}
		return Bfsm.returnBladeDB();
			
		
	}
	
	public Sup_DB getSupCli(Extract_Clis cli){
		boolean isCancel=sInfo.checkCancelFlag(ipaddress,SessID);
		if(isCancel){
			return null;
			}
		return cli.populateNgetSupClis();
			
		
	}
	
	/**
	 * Extraction uses the device context as well as the blade data; a cancelled session returns
	 * null here.
	 */
	public Fw_DB getFwCli(Extract_Clis cli){
		boolean isCancel=sInfo.checkCancelFlag(ipaddress,SessID);
		if(isCancel){
			return null;
			}
		return cli.populateNgetFwClis(dc());
			
		
	}

	
	public credInfo getLoginValue(){
		
		LoginData LD=new LoginData();
		
		return LD.getLoginData(ipaddress);
		
	}
	
	/**
	 * The check is a case-sensitive search for "Error": "Error 5" is a failure, while "ERROR" and
	 * null are not.
	 */
	public boolean isFailed(String errorstr)
	{
	
	if(errorstr!=null && errorstr.indexOf("Error")!=-1){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Throws a DevApiException with the given text when isFailed holds; otherwise returns true.
	 */
	public boolean showErrorMessage(String error) throws DevApiException{
		
		
		if(isFailed(error)){
			throw new DevApiException(error);
		}
		return true;
		
		}
	
	
	/**
	 * Returns true for a firewall database size of 0 or below; it requires fwdb to be set.
	 */
	public boolean isNoData(){
	
		int size=fwdb.getFwDBsize();
		if(size>0)
		return false;
		else 
		return true;	
	}
	
	
	/**
	 * Returns true for a supervisor database size of 0 or below; it requires supdb to be set.
	 */
	public boolean isNoData_supvlan(){
		
		int size=supdb.getSupDBsize();
		if(size>0)
		return false;
		else 
		return true;	
	}
		
}

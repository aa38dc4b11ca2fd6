/*
 * Builds the firewall service blade dialog for one slot and session, and shows either an error
 * message or the firewall interface group. m$construct first reads the login credentials for the
 * device address and runs the module through Blade_FSM. It then pulls the blade database, the
 * supervisor data and the firewall data through Extract_Clis, and keeps each result in a public
 * field. The result string exe decides which category appears. Before each step the session's
 * cancel flag is checked, and a step that finds it set returns null.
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

public class Dialog_VlanD2 extends DialogDD implements GeneratedIf
{
    private final static boolean isADP = false;

    // This class inherits from DialogDD.


    public static DialogDD create(DeviceContext dc, String p$slotno, int p$SessID)
    throws Exception
    {
        // Wraps a new dialog with Device.getEffDialogDD and returns whatever that call gives back.
        return Device.getEffDialogDD(new Dialog_VlanD2(dc, p$slotno, p$SessID));
    }

    public static DialogDD create(String p$slotno, int p$SessID)
    throws Exception
    {
        // Same as the other factory, except that the constructor receives a null DeviceContext.
        return Device.getEffDialogDD(new Dialog_VlanD2(((DeviceContext)(null)), p$slotno, p$SessID));
    }

    public Dialog_VlanD2(DeviceContext dc, String p$slotno, int p$SessID)
    throws Exception
    {
    super(dc);
    // Only the slot and the session are stored here; ipaddress, exe and the data fields stay null
    // until m$construct fills them.
    this.slotno = p$slotno; this.SessID = p$SessID;
    }

    protected DialogDD m$construct()
    throws Exception
    {

    // Generated constructor begins
    _descriptor = Descriptor._Object; // generated default descriptor

    _dialog = this;

    // This must be set first, because getLoginValue and every cancel-flag check below look up by
    // ipaddress.
    ipaddress = dc().ipAddress();

//	 get the data
      
	   bfsm = new Blade_FSM();
	   // Credentials are read before the module runs because executeModule hands them to the FSM.
	   loginD = getLoginValue();
	   // When the cancel flag is set, exe is null, and the checks below treat it as not failed.
	   exe = executeModule(loginD,ipaddress);


	   	
		// Each fetch reads the cancel flag again, so a cancel set after the module run still makes
		// this step and the later ones return null.
		bdb = MyreturnBladeDB(bfsm);
		ext = new Extract_Clis(bdb);
		
		// supdb is kept only for isNoData_supvlan; the category below passes fwdb to its group.
		supdb = getSupCli(ext); 
		fwdb  = getFwCli(ext);
		
	  
    // properties
    _title = "Firewall Service Blade Configuration - Slot "+slotno;

    // categories
    CategoryDD categories[] = { 

    // category
    // error message, shown only when the module run failed
    exe == null || !isFailed(exe)?null:
    new CategoryDD (_dialog, "", ": Configure Firewall Interface(s)", "") {
    // Category constructor
    protected void m$construct() throws Exception
    {

        // inline group
        h$setInlineGroup(new GroupDD(_category) {
        protected void m$construct() throws Exception
        {
        ElementDD elements[] = {

        // label

        new LabelDD (_thisElement, new ElmtConstrArg().alias(exe)),
        };
        h$setElements(elements);

        ButtonDD buttons[] = {
        new ButtonDD (_thisElement, new ElmtConstrArg().alias("OK")) {
        protected void m$action() throws Exception
        {
		
    	  
    	  	// Closes the current dialog through the static devapi Device, not the cddapi Device
    	  	// imported above.
    	  	com.cisco.nm.cvw.devapi.Device.getDialog().close();
        }
        },};
        h$setButtons(buttons);
        }
        });
        }
    },
    

    // category
    exe != null && isFailed(exe)?null:

    new CategoryDD (_dialog, "", ": Configure Firewall Interface(s)",  "cvcat:cat6kios_fsb_configure_firewal_interfaces") {
    // Category constructor
    protected void m$construct() throws Exception
    {

    // group
    h$setNamedGroup(
    // acceptArgs

    new Group_fwsmGrp(_thisElement,new ElmtConstrArg())
        ._$acceptCArgs(fwdb, loginD, slotno, ipaddress,  _dialog ));

    // end category constructor
    }
    }

    // end categories
    };
    // Exactly one of the two entries is non-null, because the two tests on exe are exact
    // opposites.
    h$setCategories(categories);


    return this;
    }
    /**
     * One SessionInfo per dialog; its checkCancelFlag(ipaddress, SessID) gates the module run and
     * every data fetch.
     */
    public SessionInfo sInfo = new SessionInfo();
    public String executeModule(credInfo loginDB, String ipaddress)
    throws Exception
    {
    	// Returns null on cancel, otherwise the FSM's result string, which isFailed later scans
    	// for "Error".
    	boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
    	if(isCancel)
   		return null;
    	else
    	return bfsm.executeFwsmModuleFSM(loginDB, ipaddress, dc(),slotno, SessID);
    }

    public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm)
    {
    	boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
    	if(isCancel)
    		return null;
    	else
    			return  Bfsm.returnBladeDB();
    }
    public Sup_DB getSupCli(Extract_Clis cli)
    {
       	boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
    	if(isCancel)
    		return null;
    	else
    		return cli.populateNgetSupClis();
      
    }
    public Fw_DB getFwCli(Extract_Clis cli)
    {
       	boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
    	if(isCancel)
    		return null;
    	else
    		return cli.populateNgetFwClis(dc());
    }
    public credInfo getLoginValue()
    {
       LoginData LD = new LoginData(); 
       return LD.getLoginData(ipaddress);
    }
    public boolean isFailed(String errorstr)
   {
   // Case-sensitive substring test: "Error: login" gives true, while "error" or "" gives false. A
   // null argument throws NullPointerException, which is why m$construct checks exe for null
   // first.
   if(errorstr.indexOf("Error")!=-1)
    	return true;
    else
        return false;
   }
    public boolean showErrorMessage(String error)
    throws DevApiException
    {
      	// A failing string becomes the message of the thrown DevApiException; any other string
      	// returns true.
      	if(isFailed(error))
    		 throw (new DevApiException(error));
    		else
	    return true;
   }
    public boolean isNoData()
   {
	    // Reads fwdb, so call it only after m$construct has stored it; any size of 0 or less
	    // counts as no data.
	    int size = fwdb.getFwDBsize();
		if(size > 0)
			return false;
		else 
			return true;

	
}
    /**
     * slotno and SessID come from the constructor; ipaddress, exe and the data holders below are
     * filled by m$construct in that order.
     */
    public String slotno, ipaddress, exe;
    public Blade_FSM bfsm;
    public credInfo loginD;
    public Service_Blade_DB bdb;
    public Extract_Clis ext;
    public int SessID;
    
    public Sup_DB supdb;
    public Fw_DB fwdb;

	public boolean isNoData_supvlan() {
		// Same test as isNoData but on supdb: a size of 5 gives false, a size of 0 gives true.
		int size = supdb.getSupDBsize();
		if(size > 0)
			return false;
		else 
			return true;
		
	}




}

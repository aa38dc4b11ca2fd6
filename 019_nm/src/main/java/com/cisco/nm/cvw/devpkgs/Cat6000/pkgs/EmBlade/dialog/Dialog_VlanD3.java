/*
 * Builds the dialog that sets up HTTP service on the firewall interfaces of one blade slot.
 * m$construct reads the credentials for the device address, runs the module through Blade_FSM, and
 * then pulls the blade database, supervisor data and firewall data through Extract_Clis into
 * public fields. The result string exe picks the category. If exe contains "Error", a label with
 * an OK button that closes the dialog is shown. Otherwise Group_confHttpGrp receives fwdb, the
 * credentials, the slot, the address and the dialog. Each step checks the session's cancel flag
 * first and returns null when it is set.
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

public class Dialog_VlanD3 extends DialogDD implements GeneratedIf
{
    private final static boolean isADP = false;
    
    // This class inherits from DialogDD.

 
	 public static DialogDD create(DeviceContext dc, String p$slotno, int p$SessID)
	    throws Exception
	    {
	        // Passes the new dialog through Device.getEffDialogDD and returns its result.
	        return Device.getEffDialogDD(new Dialog_VlanD3(dc, p$slotno, p$SessID));
	    }
	    
	    public static DialogDD create(String p$slotno, int p$SessID)
	    throws Exception
	    { 
		     // Same as the first factory, but the constructor receives a null DeviceContext.
		     return Device.getEffDialogDD(new Dialog_VlanD3(((DeviceContext)(null)), p$slotno,p$SessID));
	    }

	    public Dialog_VlanD3(DeviceContext dc, String p$slotno, int p$SessID)
	    throws Exception
	    {
	    super(dc);
	    // Only the slot and the session are kept here; the other fields wait for m$construct.
	    this.slotno = p$slotno; this.SessID = p$SessID;
	    }

	    protected DialogDD m$construct()
	    throws Exception
	    {

		// Generated constructor begins
		_descriptor = Descriptor._Object; // generated default descriptor

		_dialog = this;

	 	// Must come before getLoginValue and the cancel checks, since both use ipaddress.
	 	ipaddress = dc().ipAddress();

	    //	 get the data
	      
		   bfsm = new Blade_FSM();
	       // Credentials are needed before executeModule, which forwards them to the FSM.
	       loginD = getLoginValue();
		   // exe is null when the session was cancelled; both categories below are then left
		   // out.
		   exe = executeModule(loginD,ipaddress);


		   	
			// Every fetch checks the cancel flag again, so a cancel that arrives after the module
			// run still nulls this result and every later one.
			bdb = MyreturnBladeDB(bfsm);
			ext = new Extract_Clis(bdb);
			
			// supdb is only read by isNoData_supvlan; the HTTP group is given fwdb alone.
			supdb = getSupCli(ext); 
			fwdb  = getFwCli(ext);
			
		   
	    // properties
	    _title = "Firewall Service Blade Configuration - Slot "+slotno;

	    // categories
	    CategoryDD categories[] = { 

	    // category
	   // Error Handling: shown only when the module run failed
	    exe == null || !isFailed(exe)?null:
	    new CategoryDD (_dialog, "", ": Configure HTTP Service On Firewall Interface(s)", "") {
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
	        	
	          	  // Uses the static devapi Device to close the open dialog; the OK button does
	          	  // nothing else.
	          	  com.cisco.nm.cvw.devapi.Device.getDialog().close();
	             }
	          },};
	          h$setButtons(buttons);
	            }
	            });
	            }
	        },
	        

	    // category

	    exe == null || isFailed(exe)?null:
	    new CategoryDD (_dialog, "", ": Configure HTTP Service On Firewall Interface(s)",  "cvcat:cat6kios_fsb_configure_http_service_on_firewall_interface") {
	        // Category constructor
	        protected void m$construct() throws Exception
	        {

	            // group
	            h$setNamedGroup(
	                    // acceptArgs

	                new Group_confHttpGrp(_thisElement,new ElmtConstrArg())
	                    ._$acceptCArgs(fwdb, loginD, slotno, ipaddress,  _dialog ));

	        // end category constructor
	        }
	}

	    // end categories
	    };
	    // At least one entry of this array is always null.
	    h$setCategories(categories);
	    
	 	    
	    return this;
	    }
    /**
     * Each dialog has its own SessionInfo, whose checkCancelFlag(ipaddress, SessID) guards the
     * module run and every fetch.
     */
    public SessionInfo sInfo = new SessionInfo();
	    public String executeModule(credInfo loginDB, String ipaddress)
		throws Exception
		{
		   
	    	// A cancelled session yields null here instead of running the FSM, and that null is
	    	// what removes both categories.
	    	boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
	    	if(isCancel)
	    		return null;
	    	else
		      return bfsm.executeFwsmModuleFSM(loginDB, ipaddress, dc(), slotno, SessID);
		}
	    
	   public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm)
	    {
	    	// The blade database comes from the same bfsm that ran the module, so it must be the
	    	// instance m$construct created.
	    	boolean isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
	    	if(isCancel)
	    		return null;
	    	else
	    		return  Bfsm.returnBladeDB();
	    }
		
		public Sup_DB getSupCli(Extract_Clis cli)
		          {
		        	boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
		        	if(isCancel)
		        		return null;
		        	else
		        	return cli.populateNgetSupClis();
		              
		         }
		 public Fw_DB getFwCli(Extract_Clis cli)
		     {
		        	boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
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
	    	// Case-sensitive search for "Error" anywhere: "Error 12" gives true, while "ERROR" or
	    	// "" gives false. A null argument throws, so callers test for null first.
	    	if(errorstr.indexOf("Error")!=-1)
	    	    {
	    		 return true;
	    	    }
	    else
	    	return false;
	  }
	  
	public boolean showErrorMessage(String error)
	    throws DevApiException
	{
	  	// The failing text becomes the DevApiException message; any other text makes the method
	  	// return true.
	  	if(isFailed(error))
	{
	throw (new DevApiException(error));
	}
	else
	return true;
	  
	}
			
  public boolean isNoData()
			{
		  // Depends on fwdb from m$construct; a size of 3 gives false, while 0 or less gives true.
		  int size = fwdb.getFwDBsize();
		if(size > 0)
				return false;
			else 
				return true;
			
	}
	    /**
	     * slotno and SessID are set by the constructor, while ipaddress, exe and the data objects
	     * are set during m$construct.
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
			// Mirrors isNoData for supdb: a positive size means data is present, anything else
			// returns true.
			int size = supdb.getSupDBsize();
			if(size > 0)
				return false;
			else 
				return true;
			
		}




	    }

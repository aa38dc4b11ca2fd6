/*
 * Gathers VLAN service data for one device session and uses the outcome to choose which of four
 * dialog screens to show. m$construct reads the device IP, loads login data and runs the blade
 * state machine. It then extracts supervisor, firewall, SVI, CSM and STE tables through one shared
 * Extract_Clis, checking the session's cancel flag before each step; a cancelled step yields null.
 * Whether the run returned a non-empty error string, and whether the tables hold any rows,
 * together select exactly one category. The tables are then handed on to the service group or to
 * Dialog_VlanVis.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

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
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VlanSer extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;
	/**
	 * Session number that, together with the IP address, keys every cancel-flag check; it is also
	 * passed to the state machine run.
	 */
	public int SessID ;	
	public  String ipaddress;	
	/**
	 * Result of the state machine run. Null or empty means no failure was reported, and any other
	 * text is the error shown in cases 1 and 2.
	 */
	public  String exe;
	public  Blade_FSM bfsm;
	public  credInfo  loginDB;	
	/**
	 * Blade data read from the state machine after its run; it is the source for the shared
	 * extractor.
	 */
	public  Service_Blade_DB  bdb;
	public  Extract_Clis ext ;
	/**
	 * These tables are filled by the extraction steps, and each one is null when the cancel flag
	 * was seen before its own step.
	 */
	public  Sup_DB supdb;
        public  Fw_DB  fwdb;
        public  Svi_DB svidb;
        public  Csm_DB csmdb;
        public  Ste_DB  stedb;
	
	
	/**
	 * The single-argument form passes a null device context in place of dc.
	 */
	static public DialogDD create(DeviceContext dc, int p$SessID) throws Exception {
		return (Device.getEffDialogDD(new Dialog_VlanSer(dc, p$SessID)));
	}

	static public DialogDD create(int p$SessID) throws Exception {
		return (Device.getEffDialogDD(new Dialog_VlanSer(null, p$SessID)));
	}

	/**
	 * Only records the session number; all data gathering is deferred to m$construct.
	 */
	public Dialog_VlanSer(DeviceContext dc, int p$SessID) throws Exception {
		super(dc);
		 SessID = p$SessID;
	}	

        protected DialogDD m$construct () throws Exception {
		_descriptor		= Descriptor._Object;
		_dialog			= this;
		// Must be set before anything else, because the login lookup and every cancel check read
		// this address.
		ipaddress		= dc().ipAddress();

		// The state machine must exist before executeModule runs it and before MyreturnBladeDB
		// reads its blade data.
		bfsm		        = new Blade_FSM();  
                loginDB			= getLoginValue();
		exe                     = executeModule(loginDB, ipaddress);	
		// Reads from the same bfsm instance only after executeModule has run it.
		bdb 			= MyreturnBladeDB(bfsm);	
		// All five table getters below share this one extractor, which is built on the blade data.
		ext 			= new Extract_Clis(bdb);
                // Each getter checks the cancel flag on its own, so a cancel raised partway leaves
                // the earlier tables filled and the later ones null.
                supdb                   = getSupCli(ext);
                fwdb                    = getFwCli(ext);
                svidb                   = getSviCli(ext);
                csmdb                   = getCsmCli(ext);
                stedb                   = getSteCli(ext);

		_title                  = "VLAN Flows : By Services";
		// The four conditions cover every combination of isFailed(exe) and isNoData(), so exactly
		// one array entry is a category and the other three are null. For example, exe null, all
		// tables present and the firewall table holding rows gives isFailed false and isNoData
		// false, so only case 4 is built.
		h$setCategories(new CategoryDD[ ] {

	/*** CASE 1 ****/
					    isFailed(exe) && isNoData() ? new CategoryDD(_dialog, "", ": VLAN Flows - By Services", "") 
                                                                                {
                                                            protected void m$construct() throws Exception {

                                                                            h$setInlineGroup(
                                                                            new GroupDD(_category) {

                        		                                                    protected void m$construct() throws Exception {
                                        			                                // In case 1 the run failed and there is nothing to
                                        			                                // show, so the label carries the error text alone.
                                        			                                h$setElements(new ElementDD[] {

                                                                                                                                        new LabelDD(_thisElement, new ElmtConstrArg().alias(exe)),
                                                                                                                                                       });
                                                    			            h$setButtons(new ButtonDD[ ] {
                                                                                                                        new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK")){
                                                                                                       protected void m$action() throws Exception {
                                                                             // OK only closes the current dialog; nothing else is
                                                                             // opened.
                                                                             com.cisco.nm.cvw.devapi.Device.getDialog().close();
                                                                  }
                                                                  }
                                                                                  });
                                            			                    }
                             			                          });
                                                                  }
					    }:null,
			
		/*** CASE 2 ****/	    
			 		  isFailed(exe) && !isNoData() ? new CategoryDD(_dialog, "", ": VLAN Flows - By Services", "") 
                                                      {
                                                      protected void m$construct() throws Exception {

                                              h$setInlineGroup(
                                              new GroupDD(_category) {
                                              protected void m$construct() throws Exception {
                                              // The label shows the error text followed by a
                                              // prompt, because some tables still have rows to
                                              // display.
                                              h$setElements(new ElementDD[] {
                                                                      /*- Set elements -*/
                                           	                      new LabelDD(_thisElement, new ElmtConstrArg().alias(exe + "\n" + "\n" + " " + "**-> PLEASE CLICK ON OK BUTTON TO LAUNCH VLAN FLOWS DIALOG <--**")),
                                                                    });
                          h$setButtons(new ButtonDD[ ] { 
          /*- set buttons -*/           new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK")) {
                                       protected void m$action() throws Exception {	
                                                com.cisco.nm.cvw.devapi.Device.getDialog().close();
                                                // The current dialog is closed first, then the
                                                // visualization dialog opens with the same context,
                                                // the login data and all five tables, the supervisor
                                                // table included.
                                                com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_VlanVis.create(dc(),fwdb,svidb,csmdb,loginDB,supdb, stedb), false);
                                       }
                                     }
                      }); // button ends
                     }
                    }); //Group ends
                  }
		} : null,  

		/*-       CASE 3  -*/
		!isFailed(exe) && isNoData() ? new CategoryDD(_dialog, "", ": VLAN Flows - By Services", "") 
                                                                                {
                                                            protected void m$construct() throws Exception {

                                                                            h$setInlineGroup(
                                                                            new GroupDD(_category) {
                        		                                            protected void m$construct() throws Exception {
                                        			                      // Case 3 is reached when no error was reported,
                                        			                      // including a cancelled run where executeModule
                                        			                      // returned null, but every counted table is empty or
                                        			                      // missing.
                                        			                      h$setElements(new ElementDD[] {

                                                                                                     new LabelDD(_thisElement, new ElmtConstrArg().alias("No Data to populate the Table")),
                                                                                                      });
                                                    			            h$setButtons(new ButtonDD[ ] {
                                                                                                new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK")){
                                                                                                       protected void m$action() throws Exception {
                                                                                                  com.cisco.nm.cvw.devapi.Device.getDialog().close();
                                                                                                      }
                                                                                                     }
                                                                                                  });
                                            			                    }
                             			                          });
                                                                  }
					    }:null,
		/*- CASE 4 -*/	    
                        !isNoData() && !isFailed(exe) ? new CategoryDD(_dialog, "", ": VLAN Flows - By Services", "Help")
    	                                                                {
		                                    // The only case with a help tag. Instead of a label
		                                    // and an OK button, the service group receives the
		                                    // login data and the five tables directly.
		                                    protected void m$construct() throws Exception {
                                                         h$setNamedGroup(
				         new Group_VlanServiceGrp(_thisElement, 
					      				 new ElmtConstrArg())._$acceptCArgs(
                                                                                                                fwdb,
                                                                                                                svidb,
                                                                                                                csmdb,
                                                                                                                loginDB, 
												supdb,
                                                                                                                stedb )); 
                                                                               }
                
		                                                  	} : null});
    	return (this);
	}


	/******************************************************* Executing Datamodules  **************/	
	public SessionInfo sInfo = new SessionInfo();
	public String executeModule(credInfo loginDB, String ipaddress) throws Exception{
                // A set cancel flag skips the run and returns null. isFailed treats null like
                // success, so the dialog falls through to the data checks.
                boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);	
	        if(isCancel)
		return null;
	        return (bfsm.executeModuleFSM( loginDB, ipaddress, dc(), SessID));
	}

	/**************************  Getting Blade DataModel *********************/
	
	public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm){
		// Returns the blade data held by the given state machine, or null when the session was
		// cancelled.
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);	
		if(isCancel)
		return null;
	      return(Bfsm.returnBladeDB());
	}

	public Sup_DB getSupCli( Extract_Clis cli ){
		// All five table getters follow one pattern: a cancel check, then one extractor call. The
		// firewall, CSM and STE calls also receive the device context, and the CSM call is passed
		// "All".
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
                if(isCancel)
                return null;
	        return(cli.populateNgetSupClis());
        }
        public Fw_DB getFwCli( Extract_Clis cli ){
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
                if(isCancel)
                return null;
	        return( cli.populateNgetFwClis(dc()));
        }
        public Svi_DB getSviCli( Extract_Clis cli ){
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
                if(isCancel)
                return null;
	        return( cli.populateNgetSviClis());
        }

	public Csm_DB getCsmCli( Extract_Clis cli ){
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
                if(isCancel)
                return null;
	        return( cli.populateNgetCsmClis(dc(), "All"));
        }

	public Ste_DB getSteCli( Extract_Clis cli ){
		boolean isCancel = sInfo.checkCancelFlag(ipaddress, SessID);
                if(isCancel)
                return null;
	        return( cli.populateNgetSteClis(dc()));
        }	
	
	// Getting the LoginDB.
	public credInfo getLoginValue(){
        	// Looks up stored login data by the device IP address; this lookup makes no cancel
        	// check.
        	LoginData LD = new LoginData();
		return(LD.getLoginData(ipaddress));
	}

	public boolean isFailed(String errorstr){
		// Null and empty strings both count as no failure. For example, "" gives false and any
		// one-character string gives true.
		if(errorstr != null && errorstr.length()>0)
		return true;
		return false;
	}

	public boolean showErrorMessage( String error ) throws DevApiException{
		// Never returns false: a failure string is thrown as a DevApiException carrying that text,
		// and otherwise the result is true.
		if(isFailed(error))
		throw new DevApiException(error);
		return(true);
	}
	/**
	 * True when any of the four tables is missing, or when all four sizes are zero or negative.
	 * Otherwise one row in any of the CSM, firewall, SVI or STE tables makes it false. The
	 * supervisor table is not counted.
	 */
	public boolean isNoData(){
		// The null test comes first so the size calls below are made only on tables that are
		// present.
		if(csmdb == null || fwdb == null || svidb == null || stedb == null)
		return true;
		int CSMsize = csmdb.getCsmSize();
		int FWSMsize = fwdb.getFwDBsize();
		int SVIsize =  svidb.getSviDBsize();
		int STEsize = stedb.getSteSize();
		// Rows in any one counted table are enough to show data; for example, sizes 0, 0, 0 and 3
		// give false.
		if(CSMsize <= 0 && FWSMsize <= 0 && SVIsize <= 0 && STEsize <= 0){
		return true;
		}else{
		return false;
		}
	}
}

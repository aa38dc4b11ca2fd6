/*
 * Logs into a switch's active supervisor and then its active service blades over one CLI session,
 * collecting each blade's running-configuration output (plus VLAN data for the supervisor and
 * firewall blades) into a Service_Blade_DB. Each execute*ModuleFSM method builds a module table
 * through Blade_Array, opens a deviceFSM, and runs connectSup first. It moves on to the other
 * blades only if the supervisor step did not append its credential error. The connect* methods
 * share rFSM, bladedb and Error_Str, and progress is reported through StatusInfo keyed by address
 * and session id. Error_Str, visit_msfc and bladedb are never reset, so a second run on the same
 * object returns earlier errors too, skips MSFC after one success, and adds to the same database.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM;

import com.cisco.nm.cvw.devapi.TimedOutException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Blade_Array;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli.ConnectionFailureException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmdevice.deviceFSM;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

public class Blade_FSM implements Serializable 
{
	public static String[][] prog_blades;
	StatusInfo statInfo = new StatusInfo();
	/**
	 * CLI session created anew by each execute*ModuleFSM call; every connect* method drives it, so
	 * a connect* call is valid only after an execute method has assigned it.
	 */
	deviceFSM rFSM;	
	deviceFSM bFSM;
	/**
	 * Gets one Service_Blade_DS for each blade whose capture succeeds; handed out by
	 * returnBladeDB.
	 */
	Service_Blade_DB bladedb;
        SessionInfo sInfo = new SessionInfo();
	public Blade_FSM()
	{
		bladedb = new Service_Blade_DB();
	}
	Blade_Array barr = new Blade_Array();
	boolean fail_flag = false;
	/**
	 * Becomes true after the first successful MSFC capture, so any later MSFC row, in this run or
	 * a later one, is skipped.
	 */
	boolean visit_msfc = false;
	/**
	 * Accumulated error text returned by the execute methods; the execute methods search it for
	 * the supervisor credential message to decide whether to continue.
	 */
	String Error_Str = "";
	int retries = 0;
	Vector vec_sup = new Vector();
	Vector vec_fwsm = new Vector();
	Vector vec_msfc = new Vector();
	Vector vec_ste = new Vector();
	Vector  vec_vlan = new Vector();
	String fwvlan = "";

	//Slot that's having sup module
	String sup_slot = "";
	//Slot that's having msfc module
	String msfc_slot = "";

	public String executeModuleFSM(credInfo usercred, String ipaddress, DeviceContext dc, int sID)
	{

		//Using barr object's methods to retrieve details of all Supervisor, Pkg Modules and all service modules
		int[] cardstatus = barr.getModuleStatus(dc);			
		// These table queries run outside the try block, so any exception they throw reaches the
		// caller instead of being recorded in Error_Str.
		int[] moTypeval = barr.getModules(dc);
		int[][] moTypeidx = barr.getModuleIndex(dc);
		int[] modStatus = barr.getModuleStandbyStatus(dc);
		//Initialize array details with details of all Supervisor, Pkg Modules and all service modules retrieved
        String[][] Details = barr.printArray(moTypeval,moTypeidx,modStatus,cardstatus);
		
		// Only the full run starts a fresh status message here; the other execute methods start it
		// through connectSup's setStatusMsg.
		statInfo.setStatusMsg(ipaddress, sID, "Connecting to the device...\n");
	
		try
		{

			rFSM = null;
			rFSM = new deviceFSM(ipaddress, usercred);

			//Connect to the active SUP card in order to retrieve the VLAN Membership
			boolean isCancel = sInfo.checkCancelFlag(ipaddress, sID);
			
			// Only the first qualifying supervisor row is used; the loop breaks even when
			// cancelled, in which case sup_slot stays as it was.
			for (int i = 0; i < Details.length; i++)
			{
				if ((Details[i][0].indexOf("SUP") != -1) && (Details[i][3].equals("2")))	
				{
					if(!isCancel)
					{
						connectSup(Details[i][0], Details[i][1], ipaddress, sID);
					}
					break;
				}
			}

			//Proceed with FSM only if there's no invalid credential error
			if(Error_Str.indexOf("Invalid Login Credentials for Sup Card") == -1)
			{

				isCancel = sInfo.checkCancelFlag(ipaddress, sID);		

				for (int i = 0; i < Details.length; i++)
				{
					//If MSFC card present in Active state and has not been visited earlier, then enter
					if ((Details[i][0].indexOf("MSFC") != -1) && (!visit_msfc) && (Details[i][4].equals("2")))
					{				
						// Derives the MSFC address from the supervisor slot: slots 1, 5 or 7 give
						// "15", and slots 2, 6 or 8 give "16". For example, sup_slot "5" gives
						// "15". Any other value leaves msfc_slot unchanged, which is initially "".
						if(sup_slot.equals("1") || sup_slot.equals("5") || sup_slot.equals("7"))
						{
							msfc_slot = "15";
						}
						else if(sup_slot.equals("2") || sup_slot.equals("6") || sup_slot.equals("8")) 
						{
							msfc_slot = "16";
						}
						if(!isCancel)
						{
							connectMSFC(sup_slot, Details[i][0], msfc_slot, ipaddress, sID);
						}
					}
				}

				isCancel = sInfo.checkCancelFlag(ipaddress, sID);			

				for (int i = 0; i < Details.length; i++)
				{
					// Unlike the supervisor loop, this loop visits every active FWSM row rather
					// than stopping at the first.
					if (((Details[i][0].indexOf("FWSM") != -1)) && (Details[i][4].equals("2")))
					{
						String slotnum = Details[i][1];
						if(!isCancel)
						{
							connectFWSM(Details[i][0], Details[i][1], ipaddress, sID); 
						}
					 }
				}
				
				isCancel = sInfo.checkCancelFlag(ipaddress, sID);	

				for (int i = 0; i < Details.length; i++)
				{
					if ((Details[i][0].indexOf("STE") != -1) && (Details[i][4].equals("2")))
					{
						if(!isCancel)
						{
							connectSTE(Details[i][0], Details[i][1], ipaddress, sID);
						}
					}
				}
			}
			
			// Closes the shared session once all phases finish, whether or not individual blades
			// failed.
			rFSM.device.disconnect();	
		}		
		catch(Exception e)
		{
			// Reached when something other than a per-blade failure throws, for example the
			// deviceFSM constructor; connect* methods handle their own retry failures internally.
			Error_Str += "Error: \n Unable to connect to the device " + ipaddress + "\n";
			if(rFSM != null)
				rFSM.device.disconnect();
		}

		return Error_Str;
	}
	

	/**
	 * Same supervisor-first flow as executeModuleFSM, but it captures only the active FWSM in slot
	 * slotno and never checks the cancel flag.
	 */
	public String executeFwsmModuleFSM(credInfo usercred, String ipaddress, DeviceContext dc, String slotno, int sID)
	{
	
		//Using barr object's methods to retrieve details of all Supervisor, Pkg Modules and all service modules
		int[] cardstatus = barr.getModuleStatus(dc);			
		int[] moTypeval = barr.getModules(dc);
		int[][] moTypeidx = barr.getModuleIndex(dc);
		int[] modStatus = barr.getModuleStandbyStatus(dc);
		//Initialize array details with details of all Supervisor, Pkg Modules and all service modules retrieved
        	String[][] Details = barr.printArray(moTypeval,moTypeidx,modStatus,cardstatus);
		
		try
		{
			rFSM = null;
			rFSM = new deviceFSM(ipaddress, usercred);

			//Connect to the active SUP card in order to retrieve the VLAN Membership 
			for (int i = 0; i < Details.length; i++)
			{
				if ((Details[i][0].indexOf("SUP") != -1) && (Details[i][3].equals("2")))	
				{
					connectSup(Details[i][0], Details[i][1], ipaddress, sID);
					break;
				}			
			} //for i

			//Proceed with FSM only if there's no invalid credential error
			if(Error_Str.indexOf("Invalid Login Credentials for Sup Card") == -1)
			{
				for (int i = 0; i < Details.length; i++)
				{
					// A row must match type, requested slot and column 4 status together; if no
					// row matches, only the supervisor is captured.
					if (((Details[i][0].indexOf("FWSM") != -1)) && (Details[i][1].equals(slotno)) && (Details[i][4].equals("2")))
					{
							String slotnum = Details[i][1];
							connectFWSM(Details[i][0], Details[i][1], ipaddress, sID);
					} //if
				} //for i
			}

			rFSM.device.disconnect();	
		} //try
		catch(Exception e)
		{
			Error_Str += "Error: \n Unable to connect to the device " + ipaddress + "\n";
			if(rFSM != null)
				rFSM.device.disconnect();	
		} //catch

		return Error_Str;
	} //method

	
	/**
	 * Captures the supervisor and then the MSFC only, without cancel checks; firewall and SSL
	 * blades are not visited.
	 */
	public String executeCsmModuleFSM(credInfo usercred, String ipaddress,DeviceContext dc,int sID)
	{

		//Using barr object's methods to retrieve details of all Supervisor, Pkg Modules and all service modules
		int[] cardstatus = barr.getModuleStatus(dc);			
		int[] moTypeval = barr.getModules(dc);
		int[][] moTypeidx = barr.getModuleIndex(dc);
		int[] modStatus = barr.getModuleStandbyStatus(dc);
		//Initialize array details with details of all Supervisor, Pkg Modules and all service modules retrieved
       	String[][] Details = barr.printArray(moTypeval,moTypeidx,modStatus,cardstatus);
		
              
		try{
			rFSM = null;
			rFSM = new deviceFSM(ipaddress, usercred);

			//Connect to the active SUP card in order to retrieve the VLAN Membership
			for (int i = 0; i < Details.length; i++)
			{
				if ((Details[i][0].indexOf("SUP") != -1) && (Details[i][3].equals("2")))	
				{
					 connectSup(Details[i][0], Details[i][1], ipaddress, sID);
					break;
				}
			}

			//Proceed with FSM only if there's no invalid credential error
			if(Error_Str.indexOf("Invalid Login Credentials for Sup Card") == -1)
			{
				//Proceed with other modules
				for (int i = 0; i < Details.length; i++)
				{
					//If MSFC card present in Active state and has not been visited earlier, then enter
					if ((Details[i][0].indexOf("MSFC") != -1) && (!visit_msfc) && (Details[i][4].equals("2")))
					{				
						if(sup_slot.equals("1") || sup_slot.equals("5") || sup_slot.equals("7"))
						{
							msfc_slot = "15";
						}
						else if(sup_slot.equals("2") || sup_slot.equals("6") || sup_slot.equals("8")) 	
						{
							msfc_slot = "16";
						}
						connectMSFC(sup_slot, Details[i][0], msfc_slot, ipaddress, sID);
					}
				}
			}
			rFSM.device.disconnect();		
		}		
		catch(Exception e)
		{
			Error_Str += "Error: \n Unable to connect to the device " + ipaddress + "\n";
			if(rFSM != null)
				rFSM.device.disconnect();
		}

		return Error_Str;
	}
	
	
	/**
	 * Makes up to three attempts. Each failure decrements retries, and a success breaks out with
	 * retries still positive. For example, failing once and then succeeding leaves 2 and reports
	 * Done, while three failures leave 0 and append the supervisor credential error that the
	 * callers test for.
	 */
	public void connectSup(String service, String slotnumber,String ipaddress, int sID) throws Exception
	{
		String sMsg = "\nConnecting to the Supervisor Module Slot-" + slotnumber; 
		statInfo.setStatusMsg(ipaddress, sID, sMsg);
		int retries = 3;
		while (retries > 0)
		{
			try
			{
				sup_slot = slotnumber;

				// Moves the session to the supervisor before any output is read; the later calls
				// depend on that state.
				rFSM.executeFSM("SUP", slotnumber);					

				vec_sup = rFSM.sendshowrun("SUP");

				//Retrieve VLAN Membership info from main Supervisor Page
				vec_vlan = rFSM.getShowVlan(); 

				Service_Blade_DS bds = new Service_Blade_DS(slotnumber,service,vec_sup,vec_vlan);

				bladedb.addBlade(bds);
				break;
			
			}

			catch(Exception e)
			{
				if(e instanceof IOException)
				{
					fail_flag = true;
					retries--;
					rFSM.device.disconnect();
				}
				else if(e instanceof TimedOutException)
				{
					fail_flag = true;
					retries--;
					rFSM.device.disconnect();
				}
				else if(e instanceof ConnectionFailureException)
				{
					// This is the only failure kind that does not drop the session before the next
					// attempt; every other exception disconnects first.
					fail_flag = true;
					retries--;
				}
				else
				{
					fail_flag = true;
					retries--;
					rFSM.device.disconnect();
				}
			}
		}

		if(retries == 0)
		{		
			Error_Str += "Error: \n Invalid Login Credentials for Sup Card \n Please Enter login credentials at Device -> Login Credentials\n";
			statInfo.updateStatusMsg(ipaddress, sID," - FAILED\n");	
		}
		else
		{
			statInfo.updateStatusMsg(ipaddress, sID, " - Done\n");
		}
	}
	
	/**
	 * Same three-attempt scheme as connectSup, but it never disconnects between attempts, so each
	 * retry reuses the current session state.
	 */
	public void connectFWSM(String service, String slotnumber,String ipaddress, int sID)
	{
		String sMsg = "Connecting to the Firewall Module Slot-" + slotnumber;
		statInfo.updateStatusMsg(ipaddress, sID, sMsg);
		int retries = 3;

		while (retries > 0)
		{
			try
			{
				rFSM.executeFSM("FWSM", slotnumber);
				vec_fwsm = rFSM.sendshowrun("FWSM");
				// Firewall VLAN data is a single String here, unlike the supervisor's Vector, and
				// goes to a separate Service_Blade_DS constructor.
				fwvlan = rFSM.getFWShowVlan();
				Service_Blade_DS bds = new Service_Blade_DS(slotnumber,service,vec_fwsm, fwvlan);

				bladedb.addBlade(bds);
				break;
			}
			
			catch(Exception e)
			{
				if(e instanceof IOException)
				{
					fail_flag = true;
					retries--;
				}
				else if(e instanceof TimedOutException)
				{
					fail_flag = true;
					retries--;
				}
				else
				{
					fail_flag = true;
					retries--;
				}
			}
		}

		if(retries == 0)
		{	
			Error_Str += "Error: \n Invalid Login Credentials for Firewall Blade in Slot " + slotnumber + "\n Please Enter login credentials at Device -> Login Credentials\n";
			statInfo.updateStatusMsg(ipaddress, sID, " - FAILED\n");
		}
		else
		{
			statInfo.updateStatusMsg(ipaddress, sID, " - Done\n");
		}

		// After all attempts fail, sends a carriage return and skips the first reply line. At the
		// first non-empty line without "(enable)", it sends exit and waits for "(enable)", leaving
		// the shared session at that prompt for the next blade. Any error here is swallowed.
		try
		{
			if(retries == 0)
			{
				BufferedReader blines = null;
				String line = "";
				String tmp = "";
				blines = rFSM.device.sendCommand("\r",new String[] {"(enable)","#",">"});
				tmp = blines.readLine();
				
				while ((line = blines.readLine()) != null)
				{
					if(line.length() <= 0 )
						continue;					
					else
					{
						if(line.indexOf("(enable)") != -1)
							continue;
						else
						{
							blines = rFSM.device.sendCommand("exit\r",new String[] {"(enable)"});
							tmp = blines.readLine();
							break;
						}
					}
				}
			}
		}
		catch(Exception e){}
    }//end connectFWSM method


	/**
	 * The status and error text show supSlot, while executeFSM and the stored record use
	 * slotnumber, which is the derived 15/16 value.
	 */
	public void connectMSFC(String supSlot, String service, String slotnumber, String ipaddress, int sID)
	{
		String sno = "";

		sno = supSlot;
		
		String sMsg = "Connecting to the MSFC Module Slot-" + sno;
		statInfo.updateStatusMsg(ipaddress, sID, sMsg);
		int retries = 3;
		while (retries > 0)
		{
			try
			{
				rFSM.executeFSM("MSFC", slotnumber);
				vec_msfc = rFSM.sendshowrun("MSFC");
				Service_Blade_DS bds = new Service_Blade_DS(slotnumber, service, vec_msfc);
				bladedb.addBlade(bds);
				// Set only on success, so a failed MSFC can be tried again by a later call on this
				// object.
				visit_msfc = true;
				break;
			}

			catch(Exception e)
			{
				if(e instanceof IOException)
				{
					fail_flag = true;
					retries--;
				}
				else if(e instanceof TimedOutException)
				{
					fail_flag = true;
					retries--;
				}
				else
				{
					fail_flag = true;
					retries--;
				}
			}
		}//while

		if(retries == 0)
		{			
			Error_Str += "Error: \n Invalid Login Credentials for MSFC Blade in Slot " + sno + "\n Please Enter login credentials at Device -> Login Credentials\n";
			statInfo.updateStatusMsg(ipaddress, sID, " - FAILED\n");
		}
		else
		{
			statInfo.updateStatusMsg(ipaddress, sID, " - Done\n");
		}
		// Same prompt cleanup as in connectFWSM, run only when all three attempts failed.
		try
		{
			if(retries == 0)
			{
				BufferedReader blines = null;
				String line = "";
				String tmp = "";
				blines = rFSM.device.sendCommand("\r",new String[] {"(enable)","#",">"});
				tmp = blines.readLine();
				while ((line = blines.readLine()) != null)
				{
					if(line.length() <= 0 )
						continue;
					else
					{
						if(line.indexOf("(enable)") != -1)
							continue;
						else	
						{			
							blines = rFSM.device.sendCommand("exit\r",new String[] {"(enable)"});
							tmp = blines.readLine();
							break;
						}
					}
				}
			}
		}
		
		catch(Exception e)
		{
		}
	}//end connectMSFC method

	/**
	 * Returns the live database filled by the connect methods, including results from every run on
	 * this object.
	 */
	public Service_Blade_DB returnBladeDB()
	{
		return bladedb;
	}

	/**
	 * Three-attempt capture of an SSL blade with no VLAN data; the failure handling and prompt
	 * cleanup match connectFWSM.
	 */
	public void connectSTE(String service, String slotnumber, String ipaddress, int sID)
	{
		String sMsg = "Connecting to the SSL Module Slot-" + slotnumber;
		statInfo.updateStatusMsg(ipaddress, sID, sMsg);	
		int retries = 3;
		while (retries > 0)
		{
			try
			{
				rFSM.executeFSM("STE", slotnumber);
				vec_ste = rFSM.sendshowrun("STE");
				Service_Blade_DS bds = new Service_Blade_DS(slotnumber,service,vec_ste);
				bladedb.addBlade(bds);
				break;
			}

			catch(Exception e)
			{
				if(e instanceof IOException)
				{
					fail_flag = true;
					retries--;
				}
				else if(e instanceof TimedOutException)
				{
					fail_flag = true;
					retries--;
				}
				else
				{
					fail_flag = true;
					retries--;
				}
			}
		}

		if(retries == 0)
		{	
			Error_Str += "Error: \n Invalid Login Credentials for SSL Blade in Slot " + slotnumber + "\n Please Enter login credentials at Device -> Login Credentials\n";
			statInfo.updateStatusMsg(ipaddress, sID, " - FAILED\n");
		}
		else
		{
			statInfo.updateStatusMsg(ipaddress, sID, " - Done\n");
		}
		try
		{
			if(retries == 0)
			{
				BufferedReader blines = null;
				String line = "";
				String tmp = "";
				blines = rFSM.device.sendCommand("\r",new String[] {"(enable)","#",">"});
				tmp = blines.readLine();
				
				while ((line = blines.readLine()) != null)
				{
					if(line.length() <= 0 )
						continue;
					else
					{
						if(line.indexOf("(enable)") != -1)
							continue;
						else	
						{
							blines = rFSM.device.sendCommand("exit\r",new String[] {"(enable)"});
							tmp = blines.readLine();
							break;
						}
					}
				}
			}
		}
		
		catch(Exception e)
		{
		}
	} //end of connectSTE method


	/**
	 * Supervisor-first flow limited to active STE blades, with no cancel checks.
	 */
	public String executeSteModuleFSM(credInfo usercred, String ipaddress, DeviceContext dc, int sID)
	{
	
		//Using barr object's methods to retrieve details of all Supervisor, Pkg Modules and all service modules
		int[] cardstatus = barr.getModuleStatus(dc);
		int[] moTypeval = barr.getModules(dc);
		int[][] moTypeidx = barr.getModuleIndex(dc);
		int[] modStatus = barr.getModuleStandbyStatus(dc);
		//Initialize array details with details of all Supervisor, Pkg Modules and all service modules retrieved
        	String[][] Details = barr.printArray(moTypeval,moTypeidx,modStatus,cardstatus);
		
		try
		{
			rFSM = null;
			rFSM = new deviceFSM(ipaddress, usercred);

			//Connect to the active SUP card in order to retrieve the VLAN Membership 
			for (int i = 0; i < Details.length; i++)
			{
				if ((Details[i][0].indexOf("SUP") != -1) && (Details[i][3].equals("2")))	
				{
					connectSup(Details[i][0], Details[i][1], ipaddress, sID);
					break;
				}			
			} 

			// The STE phase is skipped when the supervisor credential message is already present
			// in Error_Str, including one left over from an earlier run.
			if(Error_Str.indexOf("Invalid Login Credentials for Sup Card") == -1)
			{
				for (int i = 0; i < Details.length; i++)
				{
					if ((Details[i][0].indexOf("STE") != -1) && (Details[i][4].equals("2")))	
					{
						connectSTE(Details[i][0], Details[i][1], ipaddress, sID);
					}
				}				
			}

			rFSM.device.disconnect();
		}
		catch(Exception e)
		{
			Error_Str += "Error: \n Unable to connect to the device " + ipaddress + "\n";
			if(rFSM != null)
				rFSM.device.disconnect();
		}
	
		return Error_Str;
	}

} //Blade_FSM

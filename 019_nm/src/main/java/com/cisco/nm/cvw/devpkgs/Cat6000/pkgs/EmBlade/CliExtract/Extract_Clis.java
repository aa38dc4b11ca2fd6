/*
 * Turns captured per-blade command output from a shared Service_Blade_DB table into typed
 * databases for supervisor VLANs, FWSM, SVI, CSM and STE. Each populateNget method enumerates the
 * table and picks entries whose service string contains a module tag. It parses that entry's
 * stored running config through a Clip_Interface built with the same syntax file, device type and
 * grammar path. It then passes the parsed values to a builder or fills the database itself. The
 * FWSM, CSM and STE paths first query the device through Blade_Array and skip all parsing unless
 * that module type is reported. Exceptions are printed and the partly filled or empty database is
 * returned.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigParser;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Cligen.FWSM_CLIs;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Cligen.MSFC_CLIs;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ClipInterface.Clip_Interface;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.CSM_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Blade_Array;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Show_Vlan_Parser.Parse_Show_Vlan;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.STE_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.subNet;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.SUP_VLAN;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Extract_Clis implements Serializable{

 /**
  * Blade table read by every populateNget method through returnHt(). Each value is a
  * Service_Blade_DS carrying a service tag, a slot number and captured output (shrun, shvlan,
  * fwvlan).
  */
 public Service_Blade_DB sbdb;
  public Extract_Clis() {
  		sbdb = new Service_Blade_DB();
  }
   /**
    * Keeps the caller's Service_Blade_DB reference, so later changes to that table are seen by the
    * next populateNget call.
    */
   public Extract_Clis(Service_Blade_DB sbdb) {
		this.sbdb = sbdb;
  }
  
  /**
   * VLAN names collected from every FWSM entry by populateNgetFwClis. Entries are appended on each
   * call and nothing in this class clears them, so calling twice repeats them.
   */
  public ArrayList FwAssignedVlans = new ArrayList();
  
  /**
   * Copies the list into a String array of the same length and order. Each element is cast to
   * String, so any non-string added through this public field would throw ClassCastException.
   */
  public String[] getFwAssignedVlans() {
	Object[] ia = FwAssignedVlans.toArray();
	String[] a = new String[ia.length];
	for (int i = 0; i < ia.length; i++)
		a[i] = (String)ia[i];
	return a;
  }    
  
                
  /**
   * Builds the VLAN database from the show-vlan output (shvlan) of blades whose service contains
   * SUP. Each match overwrites supdb, so with several matches the result comes from the last one
   * the Hashtable enumerates. With no match, the empty Sup_DB is returned.
   */
  public Sup_DB populateNgetSupClis() {
  	Hashtable blade = new Hashtable();
  	blade = sbdb.returnHt();
  	Service_Blade_DS bds = new Service_Blade_DS();
  	Sup_DB supdb = new Sup_DB();
  	Vector vec_sup = new Vector();
  	Vector vec_vlan = new Vector();

  	String slot = "";
  	String slot_sup ="";
  	try {

  		String syntaxfile = "7.5(1)";
		String devType = "6000";
		String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";

		for (Enumeration e1 = blade.keys(); e1.hasMoreElements(); ) {
			bds = (Service_Blade_DS)blade.get((String)e1.nextElement());
			if (bds.service.indexOf("SUP") != -1) {
				vec_sup = bds.shrun;
				vec_vlan = bds.shvlan;
				slot_sup = bds.slot_no;
				supdb = populateNgetVlanDetails(vec_vlan);

			}
		}
			
	}catch (Exception e) {
		e.printStackTrace();
	}
	return supdb;
	} 


	 /**
	  * Builds the FWSM database from each FWSM blade's running config. Every FWSM entry is parsed
	  * with its own Clip_Interface, but all of them feed one FWSM_CLIs builder that takes the slot
	  * with each call. Its Fw_DB is read once after the loop. If no FWSM module is reported, or
	  * parsing throws before returnFWDB, the fresh empty Fw_DB is returned.
	  */
	 public Fw_DB populateNgetFwClis(DeviceContext dc) {

  	Hashtable blade = new Hashtable();
  	blade = sbdb.returnHt();
  	Service_Blade_DS bds = new Service_Blade_DS();
  	Sup_DB supdb = new Sup_DB();
  	Fw_DB fwdb = new Fw_DB();
  	Vector vec_fwsm = new Vector();
  	Vector vec_fwsmvlan = new Vector();

  	String fwvlan = "";
  	String slot = "";
  	String slot_sup ="";

  	Blade_Array barr = new Blade_Array();
  	boolean exist_fwsm = false;
  	
// only parse the configurations when an FWSM module is present
	int[] cardstatus = barr.getModuleStatus(dc);
	int[] moTypeval = barr.getModules(dc);
	int[][] moTypeidx = barr.getModuleIndex(dc);
	int[] modStatus = barr.getModuleStandbyStatus(dc);
	// The module table is built from four device queries; column 0 of each row is what the
	// presence check compares with the type name.
	String[][] Details = barr.printArray(moTypeval, moTypeidx, modStatus, cardstatus);

	// Presence needs an exact, case-sensitive match of FWSM in column 0 of some row; an empty
	// table leaves exist_fwsm false.
	for (int i = 0; i < Details.length; i++) {
		for (int j = 0; j < Details[i].length; j++) {
		if (Details[i][0].equals("FWSM"))		
			exist_fwsm = true;
			}
	}
	
	if (exist_fwsm) {
		
  	try {

  		String syntaxfile = "7.5(1)";
		String devType = "6000";
		String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
		
		
			
			FWSM_CLIs fwClis = new FWSM_CLIs();

			for (Enumeration e1 = blade.keys(); e1.hasMoreElements(); ) {
				bds = (Service_Blade_DS)blade.get((String)e1.nextElement());
				
				// indexOf matches any service string that contains FWSM, not only one equal to it.
				if (bds.service.indexOf("FWSM")!= -1) {
					vec_fwsm = bds.shrun;
					fwvlan = bds.fwvlan;
					slot = bds.slot_no;


					Clip_Interface cli_if = new Clip_Interface(syntaxfile, devType, grammarPath);
					ConfigParser conf_parser = cli_if.getConfigParser();

					// The interface, IP, HTTP server, HTTP interface and route subsets are all
					// taken from this one parsed FWSM config rather than parsed again.
					ConfigValues FwsmConf = cli_if.getFwsmConfigValues(conf_parser, vec_fwsm);
					ConfigValues FwIfConf = cli_if.getFirewallInterfaceConfigValues(FwsmConf);
					ConfigValues FwIPConf = cli_if.getFirewallIPConfigValues(FwsmConf);
					ConfigValues httpservConf = cli_if.getFwsmHttpServerConfigValues(FwsmConf);
					ConfigValues httpifConf = cli_if.getFwsmHttpIfConfigValues(FwsmConf);
					ConfigValues ifRouteConf = cli_if.getFwsmIfRouteConfigValues(FwsmConf);
				
					// The same VLAN list is both recorded in FwAssignedVlans and passed to the
					// nameif step below.
					String fwVlanList[] = fwClis.getCliFwsmVlanList(fwvlan);
					
					for (int a = 0; a < fwVlanList.length; a++) {
						FwAssignedVlans.add(fwVlanList[a]);
					}
					
					// Nameif details need both interface and IP values to be present and
					// non-empty. The HTTP and route steps run regardless and receive whatever was
					// parsed, including null.
					if((FwIfConf!= null)&&(FwIPConf!=null)&&(!FwIfConf.isEmpty())&&(!FwIPConf.isEmpty())){
						fwClis.populate_FWSM_Nameif_Details(slot, FwIfConf, FwIPConf, fwVlanList, httpservConf, httpifConf);
					}
				
					fwClis.populate_FWSM_HTTP_Details(slot, httpservConf, httpifConf);
					fwClis.populate_FWSM_ROUTE_Details(slot, ifRouteConf);
					
				}
			}
		
		// Read once after every FWSM blade has been processed, so it covers all slots handed to
		// the builder.
		fwdb = fwClis.returnFWDB();
						
	}catch (Exception e) {
		e.printStackTrace();
	}
}
	return fwdb;
	}

	  
	  
	 /**
	  * Builds the SVI database from every blade whose service contains MSFC. Each one's running
	  * config is parsed and its SVI subset is passed, with the slot, to one MSFC_CLIs builder. No
	  * module presence check is made here. An exception before returnSVIDB leaves the empty Svi_DB
	  * as the result.
	  */
	 public Svi_DB populateNgetSviClis() {
  	Hashtable blade = new Hashtable();
  	blade = sbdb.returnHt();
  	Service_Blade_DS bds = new Service_Blade_DS();
  	Svi_DB svidb = new Svi_DB();
  	Vector vec_msfc = new Vector();

  	String slot = "";
  	String slot_sup ="";
  	try {

  		String syntaxfile = "7.5(1)";
		String devType = "6000";
		String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
		

			MSFC_CLIs sviClis = new MSFC_CLIs();
	
			for (Enumeration e1 = blade.keys(); e1.hasMoreElements(); ) {
				bds = (Service_Blade_DS)blade.get((String)e1.nextElement());
			
				if (bds.service.indexOf("MSFC")!= -1) {
					vec_msfc = bds.shrun;
					slot = bds.slot_no;
	
					Clip_Interface cli_if_msfc = new Clip_Interface(syntaxfile, devType, grammarPath);
					ConfigParser conf_parser_sup = cli_if_msfc.getConfigParser();
	
					ConfigValues MsfcConf = cli_if_msfc.getMsfcConfigValues(conf_parser_sup, vec_msfc);
					ConfigValues SviConf = cli_if_msfc.getSVIConfigValues(MsfcConf);

					sviClis.populate_Svi_Details(slot, SviConf);
				}
			}
		
			svidb = sviClis.returnSVIDB();
						
	}catch (Exception e) {
		e.printStackTrace();
	}
	return svidb;
	}
	
 //	Gets all the Vlan details which are using CSM SL CARD
	 
	 public Csm_DB populateNgetCsmClis(DeviceContext dc, String inpslot) {
  	Hashtable blade = new Hashtable();
  	blade = sbdb.returnHt();
  	Service_Blade_DS bds = new Service_Blade_DS();
  	Csm_DB csmdb = new Csm_DB();
  	Vector vec_msfc = new Vector();

  	String slot = "";
  	String slot_sup ="";
  	
  	
  	subNet subnet = new subNet();
	Blade_Array barr = new Blade_Array();
  	boolean exist_csm = false;
  	
// only parse the configurations when a CSM module is present
	int[] cardstatus = barr.getModuleStatus(dc);
	int[] moTypeval = barr.getModules(dc);
	int[][] moTypeidx = barr.getModuleIndex(dc);
	int[] modStatus = barr.getModuleStandbyStatus(dc);
	String[][] Details = barr.printArray(moTypeval, moTypeidx, modStatus, cardstatus);

	for (int i = 0; i < Details.length; i++) {
		for (int j = 0; j < Details[i].length; j++) {
		if (Details[i][0].equals("CSM"))		
			exist_csm = true;
			}
	}
	
	if (exist_csm) {
	
  	try {

  		String syntaxfile = "7.5(1)";
		String devType = "6000";
		String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
		
			MSFC_CLIs csmClis = new MSFC_CLIs();

			// These accumulators are shared across blades and blocks and are reset after each mode
			// command is handled, so values from one VLAN record never reach the next.
			String slot_number = "";
			String vlan_id = "";
			String vlan_type = "";
			String ipadd = "";
			String netmask = "";
			String gateway = "";
			String srepstr ="";

	
			for (Enumeration e1 = blade.keys(); e1.hasMoreElements(); ) {
				bds = (Service_Blade_DS)blade.get((String)e1.nextElement());
			
				if (bds.service.indexOf("MSFC")!= -1) {
					vec_msfc = bds.shrun;
					
					Clip_Interface cli_if_msfc = new Clip_Interface(syntaxfile, devType, grammarPath);
					ConfigParser conf_parser_sup = cli_if_msfc.getConfigParser();
	
					ConfigValues MsfcConf = cli_if_msfc.getMsfcConfigValues(conf_parser_sup, vec_msfc);
					ConfigValues moduleConf = cli_if_msfc.getCsmConfigValues(MsfcConf);
					
					ConfigValues moduleSubConf = new ConfigValues();
					ConfigValues vlanSubConf = new ConfigValues();

					// Each command in moduleConf is one CSM module block, and its csm_slot value
					// gives the slot that block configures.
					if((moduleConf!=null) && (!moduleConf.isEmpty())) {
						for (int i = 0; i < moduleConf.numCmds(); i++) {
							CmdValues csmcmds = moduleConf.getCmdValues(i);
							slot_number = csmcmds.getValue("csm_slot");
							// inpslot "All" takes every CSM slot; otherwise only the matching
							// slot. A null inpslot throws; the error is printed and what was
							// gathered so far is returned.
							if (!(inpslot.trim().equals("All"))){
								if (inpslot.equals(slot_number))
									moduleSubConf = moduleConf.getCmdValues(i).getModeCmdsValues();
							} else {
									moduleSubConf = moduleConf.getCmdValues(i).getModeCmdsValues();						
							}

							// Within the chosen block, a vlan command supplies id and type, and
							// the commands nested under it supply address, subnet and gateways.
							if((moduleSubConf!=null) && (!moduleSubConf.isEmpty())) {

								for (int j = 0; j < moduleSubConf.numCmds(); j++) {
									CmdValues cmdval = moduleSubConf.getCmdValues(j);
									if(cmdval.getCmdName().equals("vlan")) {
										vlan_id = cmdval.getValue("vlan_number");
										vlan_type = cmdval.getValue("vlan_type");
									}
									
									vlanSubConf = moduleSubConf.getCmdValues(j).getModeCmdsValues();
									if((vlanSubConf != null) && (!vlanSubConf.isEmpty())) {
										for (int p = 0; p < vlanSubConf.numCmds(); p++) {
											CmdValues ipcmdval = vlanSubConf.getCmdValues(p);
											if(ipcmdval.getCmdName().equals("ip")) {
												ipadd = ipcmdval.getValue("csmVlanIP");
												netmask = ipcmdval.getValue("csmVlanSubnet");
											}
											
											if(ipcmdval.getCmdName().equals("gateway")) {
												if (gateway.equals("")) {
													gateway = gateway + ipcmdval.getValue("vlan_gateway");
												} else {
													gateway = gateway + ", "+ ipcmdval.getValue("vlan_gateway");
												}
											}
										}
									}
									
									// The slash form is computed only when both address and mask
									// are non-empty; otherwise srepstr stays empty.
									if((ipadd != null) && (netmask != null) && (ipadd.length() > 0) && (netmask.length() > 0)) {
										srepstr = subnet.slashRep(ipadd, netmask);
									}
	
									// A record is stored only when this command gave a VLAN id;
									// other commands only reset the accumulators. The key joins
									// slot and id, so slot 5 with VLAN 100 gives "5-100".
									if ((vlan_id != null) && (vlan_id.trim().length() > 0)) {
										CSM_DS csm = new CSM_DS((slot_number+"-"+vlan_id),vlan_type,ipadd,netmask,gateway, srepstr);
										csmdb.addCsmVlans(csm);
									}
										vlan_id = "";
										vlan_type = "";	
									 	ipadd = "";
										netmask = ""; 
										gateway = "";
										srepstr ="";

								}
							}
						// Once the requested slot has been handled, the remaining module blocks of
						// this MSFC entry are skipped; other blades are still enumerated.
						if ((!inpslot.equals("All")) && (inpslot.equals(slot_number)))
							break;
						slot_number = "";
						}
					}				
				}
			}
						
	}catch (Exception e) {
		e.printStackTrace();
	}
	}
	return csmdb;
	} 

	  
	 

/**
 * Converts captured show-vlan lines into a string table with Parse_Show_Vlan.MapToString, then has
 * the same parser build the returned Sup_DB from that table.
 */
public Sup_DB populateNgetVlanDetails(Vector vec_shvlan) {
		Parse_Show_Vlan vdet = new Parse_Show_Vlan();

		String[][] supvlans = vdet.MapToString(vec_shvlan);
		Sup_DB vlandb = vdet.populateNreturnVlanDetails(supvlans);
		Hashtable vlans = new Hashtable();
		vlans = vlandb.returnVlans();

		SUP_VLAN supvlan = new SUP_VLAN();
		for (Enumeration t3 = vlans.keys(); t3.hasMoreElements();) {
				supvlan = (SUP_VLAN)vlans.get((String)t3.nextElement());

			}
		return vlandb;
	}	  
	 

 	                
 //	Gets all the Vlan details which are using STE card
	 
	 public Ste_DB populateNgetSteClis(DeviceContext dc) {
  	Hashtable blade = new Hashtable();
  	blade = sbdb.returnHt();
  	Service_Blade_DS bds = new Service_Blade_DS();
  	Ste_DB stedb = new Ste_DB();
  	Vector vec_ste = new Vector();

  	String slot = "";
  	String slot_sup ="";
  	
  	subNet subnet = new subNet();
	Blade_Array barr = new Blade_Array();
  	boolean exist_ste = false;
  	
// only parse the configurations when an STE module is present
	int[] cardstatus = barr.getModuleStatus(dc);
	int[] moTypeval = barr.getModules(dc);
	int[][] moTypeidx = barr.getModuleIndex(dc);
	int[] modStatus = barr.getModuleStandbyStatus(dc);
	String[][] Details = barr.printArray(moTypeval, moTypeidx, modStatus, cardstatus);

	for (int i = 0; i < Details.length; i++) {
		for (int j = 0; j < Details[i].length; j++) {
		if (Details[i][0].equals("STE"))		
			exist_ste = true;
			}
	}
	
	if (exist_ste) {
  	try {

  		String syntaxfile = "7.5(1)";
		String devType = "6000";
		String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";

			// Accumulators are reset after each VLAN command, so a value from one VLAN never
			// appears in the next record; slot_number is cleared after each STE blade.
			String slot_number = "";
			String vlan_num = "";
			String lipadd = "";
			String lmask = "";
			String lgateway = "";
			String lripadd = "";
			String lrmask = "";
			String lrgateway = "";
			String srepstr = "";			
			boolean is_admin = false;
		
			for (Enumeration e1 = blade.keys(); e1.hasMoreElements(); ) {
				bds = (Service_Blade_DS)blade.get((String)e1.nextElement());
				if (bds.service.indexOf("STE")!= -1) {
					vec_ste = bds.shrun;
					slot_number = bds.slot_no;

					Clip_Interface cli_if_ste = new Clip_Interface(syntaxfile, devType, grammarPath);
					ConfigParser conf_parser_sup = cli_if_ste.getConfigParser();
	
					ConfigValues steConf = cli_if_ste.getSteConfigValues(conf_parser_sup, vec_ste);
					ConfigValues moduleConf = cli_if_ste.getSteVlanConfigValues(steConf);
	
					ConfigValues moduleSubConf = new ConfigValues();
					ConfigValues vlanSubConf = new ConfigValues();

				if((moduleConf!=null) && (!moduleConf.isEmpty())) {
					for (int i = 0; i < moduleConf.numCmds(); i++) {
						CmdValues stecmds = moduleConf.getCmdValues(i);
						vlan_num = stecmds.getValue("vlan_number");
						moduleSubConf = moduleConf.getCmdValues(i).getModeCmdsValues();

					if((moduleSubConf!=null) && (!moduleSubConf.isEmpty())) {
							for (int j = 0; j < moduleSubConf.numCmds(); j++) {
								CmdValues cmdval = moduleSubConf.getCmdValues(j);
								if(cmdval.getCmdName().equals("ipaddr")) {
										lipadd = cmdval.getValue("vlan_ipadd");
										lmask = cmdval.getValue("vlan_mask");
									}
									if(cmdval.getCmdName().equals("gateway")) {
										lgateway = cmdval.getValue("vlan_gateway");
									}
									// When there are several route commands, each overwrites the
									// last, so only the final route's address, mask and gateway
									// are kept.
									if(cmdval.getCmdName().equals("route")) {
										lripadd = cmdval.getValue("vlan_ripadd");
										lrmask = cmdval.getValue("vlan_rmask");
										lrgateway = cmdval.getValue("vlan_rgateway");
									}
									// is_admin becomes true if any nested command is named admin,
									// and otherwise stays false for this VLAN.
									if(cmdval.getCmdName().equals("admin"))
										is_admin = true;
							}						
						}


					if((lipadd != null) && (lmask != null) && (lipadd.length() > 0) && (lmask.length() > 0)) {
						srepstr = subnet.slashRep(lipadd, lmask);
					}

					// A VLAN command without a number adds no record, but its accumulated values
					// are still cleared below.
					if ((vlan_num != null) && (vlan_num.trim().length() > 0)) {				
					STE_DS ste = new STE_DS((slot_number+"-"+vlan_num),lipadd,lmask,lgateway, lripadd,lrmask,lrgateway,is_admin,srepstr);
						stedb.addSteVlans(ste);
					}
					lipadd = "";
					lmask = "";
					lgateway = "";
					lripadd = "";
					lrmask = "";
					lrgateway = "";
					srepstr = "";
					is_admin = false;					
					vlan_num = "";

					}
				}slot_number = "";
				}
			}
	}catch (Exception ee) {
		ee.printStackTrace();
	}
	}
	// printDB is called on every path, including when no STE module was reported and nothing was
	// added.
	stedb.printDB();
	return stedb;
	} 

  
}

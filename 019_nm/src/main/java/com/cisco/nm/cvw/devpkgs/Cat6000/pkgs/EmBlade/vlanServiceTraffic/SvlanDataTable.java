/*
 * Swing table model that lists a chassis's VLANs grouped by service module, and the constructor
 * fills its rows at once. WalkAndFillVlanData asks SNMP whether a module of type 1002 is present
 * and sorts each VLAN ID list numerically. PopulateVlan then appends rows to vData in the order
 * MSFC, FWSM, CSM, STE. Those rows are copied into an eight-column array that getRowCount and
 * getValueAt serve, with an icon in column 0. If no rows result or anything throws, tableEmpty is
 * set instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.CSM_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.STE_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.SVI;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanVdataModel.Show_Vlans;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanVdataModel.showVlans;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

import javax.swing.table.AbstractTableModel;

public class SvlanDataTable extends AbstractTableModel implements Serializable
{
	/**
	 * Device queried over SNMP for module types and sysObjectID.0.
	 */
	DeviceContext dc;
	/**
	 * PopulateVlan appends rows here, and nothing in this class clears it.
	 */
	Show_Vlans   vData = new Show_Vlans();
	Svi_DB Svidb=new Svi_DB();
	Fw_DB Fwdb=new Fw_DB();
	Csm_DB Csmdb=new Csm_DB();
	Sup_DB Supdb=new Sup_DB();
	Ste_DB Stedb=new Ste_DB();
	String temp="";
   	/**
   	 * Only its length is used, by getColumnCount. Header text comes from SvlanTable.coldescr, so
   	 * both arrays need the same eight entries.
   	 */
   	public static String[] ColVars= {"","Service","VLAN Name","VLAN ID","Slot No.","VLAN Type","Subnet","Associated Ports"};
    /**
     * Stays null unless at least one row was built, and getRowCount then reports 0.
     */
    public Object[][] vlandatasource;
    /**
     * Set when no rows result or when filling throws. SvlanTable reads it to choose an empty
     * model.
     */
    public boolean  tableEmpty=false;


    public SvlanDataTable(DeviceContext dc,Svi_DB sviDB,Fw_DB fwDB,Csm_DB csmDB,Sup_DB supdb,Ste_DB stedb)
    {
    	this.dc=dc;
		Svidb=sviDB;
		Fwdb=fwDB;
		Csmdb=csmDB;
		Supdb=supdb;
		Stedb=stedb;
		WalkAndFillVlanData();
    }
    /**
     * Walks the moduleType column and returns true as soon as any value equals 1002. An SNMP
     * failure counts as false, which selects the simpler slot mapping in PopulateVlan.
     */
    boolean isSUP720()
    {
    	try
		{
			int [] mod=Snmp.snmpWalk(dc,"moduleType").rows().intVal();
			for(int i=0;i<mod.length;i++)
			{
				if(mod[i]==1002)
				{
					return true;
				}
			}
			return false;
		}
		catch(Exception e)
		{
				return false;
		}
     }       
    public void WalkAndFillVlanData()
    {
    	// Any exception is printed and sets tableEmpty, so the view shows the empty model.
    	try
		{
	    		boolean is720=isSUP720();
			    String[] msfcVlanNo=Svidb.getSviIdList();
				String[] fwsmVlanNo=Fwdb.getFwVlanFilteredIdList();
				String[] csmVlanNo=Csmdb.getCsmVlanIdList();
				String[] fwsmKey=Fwdb.getFwFilteredKeyList();
				String[] steVlanNo=Stedb.getSteVlanIdList();
				//sort all the vlan no's
				msfcVlanNo=sortVlans(msfcVlanNo);
				fwsmVlanNo=sortVlans(fwsmVlanNo);
				csmVlanNo=sortVlans(csmVlanNo);
				//Sorting is not necessary for the keys vector of FWSM
				steVlanNo=sortVlans(steVlanNo);
				PopulateVlan(is720,msfcVlanNo,fwsmVlanNo,csmVlanNo,fwsmKey,steVlanNo);
				int tblsize=vData.getVlanSize();
				showVlans shvlan=new showVlans();
				if(tblsize!=0)
				{
					// new String throws on a null field, and the catch below turns that into an
					// empty table.
					vlandatasource= new Object[tblsize][8];
					for(int i=0 ;i<tblsize;i++)
					{
						shvlan = vData.getVlanObject(i);	
				     	// A row with an empty service gets Empty.gif. Otherwise the service text
				     	// names the icon, so a row whose service is "CSM" loads
				     	// Cat6000/images/blade-icons/CSM.gif.
				     	if(shvlan.aService.equals("") || shvlan.aService == null)
				     	{
				     		temp="Cat6000/images/blade-icons/Empty.gif";
			 				vlandatasource[i][0]= Device.loadImageIcon(getClass(), temp);
				     	}
				     	else
				     	{
				     		temp="Cat6000/images/blade-icons/"+shvlan.aService.concat(".gif");
			 				vlandatasource[i][0]= Device.loadImageIcon(getClass(), temp);
				     	}
				      	vlandatasource[i][1]= new String(shvlan.aService);
				     	vlandatasource[i][2]= new String(shvlan.vlan_name);
				     	vlandatasource[i][3]= new String(shvlan.vlan_id);
				     	vlandatasource[i][4]= new String(shvlan.slotNo);
				     	vlandatasource[i][5]= new String(shvlan.vlanType);
				     	vlandatasource[i][6]= new String(shvlan.subnet);
				     	vlandatasource[i][7]= new String(shvlan.aPorts);
				
					}
			
				}
				else
				{
					 // No rows, so vlandatasource stays null and SvlanTable falls back to its
					 // empty model.
					 tableEmpty=true;
					}
	    
		}
		catch(Exception E)
		{
			E.printStackTrace();
			tableEmpty=true;
		}
    }
    
    public int getColumnCount()
    {
    	return ColVars.length;
    }

    public int getRowCount()
    {
		if (vlandatasource == null)
		{
            return(0);
        } else
        {
            return(vlandatasource.length);
		}
    }

    /**
     * Indexes SvlanTable.coldescr directly, so col must be below its length of eight.
     */
    public String getColumnName(int col)
    {
       return(SvlanTable.coldescr[col]);
    }

    /**
     * SvlanTable only wraps this model when tableEmpty is false, which holds only after
     * vlandatasource was built, so the array is not null on that path.
     */
    public Object getValueAt(int row, int col)
    {
		return(vlandatasource[row][col]);
    }


	/**
	 * Sorts in place and returns the same array: IDs are parsed, exchange-sorted as ints and
	 * written back as text. {"100","20","3"} becomes {"3","20","100"}, and "010" comes back as
	 * "10". A non-numeric ID throws NumberFormatException, which WalkAndFillVlanData turns into an
	 * empty table.
	 */
	public String[] sortVlans(String[] Vlans)
	{
		int[] intVlans=new int[Vlans.length];
		//Converting the vlanid string to integer
		for(int i=0;i<Vlans.length;i++)
		{
			intVlans[i]=Integer.parseInt(Vlans[i]);
		}
		for(int i=0;i<intVlans.length;i++)
		{
			for(int j=i+1;j<intVlans.length;j++)
			{
				if(intVlans[j]<intVlans[i])
				{
					int t=intVlans[i];
					intVlans[i]=intVlans[j];
					intVlans[j]=t;
				}
			}
		}
		//converting back to String
		for(int i=0;i<intVlans.length;i++)
		{
			Vlans[i]="".concat(""+intVlans[i]);
		}
		return Vlans;
	}

    /**
     * A section's first entry adds a heading row with the service name before its own row. A blank
     * row separates two sections only when both have rows. Every data row gets its associated
     * ports from Supdb by VLAN ID.
     */
    void PopulateVlan(boolean is720,String[] msfcVlanNo,String[] fwsmVlanNo,String[] csmVlanNo,String[] fwsmkey,String[] steVlanNo)
    {
		//flag is to differentiate the first element of a VLAN, first element is used as the heading 
		boolean Msfcflag=true;
		boolean Fwsmflag=true;
		boolean Csmflag=true;
		//used as Ste Vlans are Ste Admin Vlan and Ste Non Admin Vlan's
		boolean SteFlag=true;
		//Loop which generates the SVI details information in the vector
		for(int i=0;i<msfcVlanNo.length;i++)
		{
			SVI msfcDS=Svidb.getSvis(msfcVlanNo[i]);
			String sviKey=msfcDS.svi_key;
			String slot="";
			String assotdPorts="";
			//getting the Associated Ports(Gets all the fast ethernet & gigabit Access or Trunk Interfaces,
			//which have a vlan as there native VLAN or made a member of that Vlan
			assotdPorts=Supdb.getAssociatedPorts(msfcVlanNo[i]);
			// The slot is the key text before the first "-", so a key "15-x" gives "15", and with
			// no "-" the slot stays empty. Without the 1002 module, 15 maps to 1, 16 maps to 2,
			// and other slots pass through.
			if(sviKey.indexOf("-")!=-1)
			{
				slot=sviKey.substring(0,sviKey.indexOf("-"));
				if(!is720)
				{
				 	if(slot.compareTo("15")==0)
					   slot="1";
					else if(slot.compareTo("16")==0)
					   slot="2";
				}
				else if(is720)
				{
					try
					{
						// Read for each SVI whose key has a "-". For slot 15 or 16 the suffix
						// picks 1 or 2 for 56 or 53, 7 or 8 for 50 or 60, and otherwise 5 or 6. If
						// the get fails, the slot stays "15" or "16".
						String oidStr = Snmp.snmpGet(dc,"sysObjectID.0").stringVal();
						// the chassis type (sysObjectID suffix) decides which physical slot
						// the MSFC on slot 15 or 16 is shown in
						if(slot.compareTo("15")==0)
					   	{
							if(oidStr.endsWith("56")||oidStr.endsWith("53"))
										{
												slot="1";
								}
								else if(oidStr.endsWith("50")||oidStr.endsWith("60"))
								{
												slot="7";
								}
								else
								{
										slot="5";
						}
					  	}
					else if(slot.compareTo("16")==0)
					{
						if(oidStr.endsWith("56")||oidStr.endsWith("53"))
						{
							slot="2";
						}
						else if(oidStr.endsWith("50")||oidStr.endsWith("60"))
						{
										slot="8";
						}
						else
						{
							slot="6";
						}
								}
					}
				catch(Exception e)
				{
				}
				}
		}
        // Only the first SVI adds the MSFC heading, and every SVI adds one row of type Routed.
        if(Msfcflag)
		{
			showVlans msfcVlan =new showVlans("","","MSFC","","","","");
			vData.addVlans(msfcVlan);
			showVlans msfcVlan1 =new showVlans(msfcDS.vlan_name,msfcVlanNo[i],"",slot,"Routed",msfcDS.slashrep,assotdPorts);
			vData.addVlans(msfcVlan1);			
			Msfcflag=false;
        }
		else
		{
			showVlans msfcVlan =new showVlans(msfcDS.vlan_name,msfcVlanNo[i],"",slot,"Routed",msfcDS.slashrep,assotdPorts);
			vData.addVlans(msfcVlan);	

		}
	}
			//End of MSFC
	if((msfcVlanNo.length)>0 && (fwsmkey.length)>0)
	{
		showVlans blankRow =new showVlans("","","","","","","");
		vData.addVlans(blankRow);
	}
		for(int i=0;i<fwsmkey.length;i++)
		{
			FWSM_DS fwsmDS=Fwdb.getFwsmIfs(fwsmkey[i]);
			//"1-16" or "2-17"
			String fwsmK=fwsmDS.fw_key;
			String Fslot="";
			String fVlan="";
			String assotdPorts="";
			// The key must contain "-", because without it substring(0,-1) throws and the whole
			// table comes out empty.
			Fslot=fwsmK.substring(0,fwsmK.indexOf("-"));
			//here fVlan is "16" or "17"
			fVlan=fwsmK.substring(fwsmK.indexOf("-")+1);
			//Getting the associated ports for the fVlan
			assotdPorts=Supdb.getAssociatedPorts(fVlan);
			String sLevel=fwsmDS.security_level;
			// Keeps the text after the first "y", so "security100" gives "100". With no "y",
			// indexOf is -1 and the whole string is kept.
			sLevel=fwsmDS.security_level.substring(fwsmDS.security_level.indexOf("y")+1);
			//vlan type of fwsm "Secure, IFNAME(SecLevel)"
			String vlanType="Secure, ".concat(fwsmDS.if_name.concat("(").concat(sLevel).concat(")"));
			if(Fwsmflag)
			{
				showVlans fwsmVlan =new showVlans("","","FWSM","","","","");
				vData.addVlans(fwsmVlan);
				showVlans fwsmVlan1 =new showVlans(fwsmDS.vlan_name,fVlan,"",Fslot,vlanType,fwsmDS.slashrep,assotdPorts);
				vData.addVlans(fwsmVlan1);
				Fwsmflag=false;	
			}
			else
			{
				showVlans fwsmVlan =new showVlans(fwsmDS.vlan_name,fVlan,"",Fslot,vlanType,fwsmDS.slashrep,assotdPorts);
				vData.addVlans(fwsmVlan);	
			}
		}
		//End of FWSM
		if(((msfcVlanNo.length)>0 || (fwsmkey.length)>0) && (csmVlanNo.length)>0)
		{
			showVlans blankRow =new showVlans("","","","","","","");
			vData.addVlans(blankRow);
		}
		//This loop generates vectors which stores the Csm Vlan information
		for(int i=0;i<csmVlanNo.length;i++)
		{
			CSM_DS csmDS=Csmdb.getCSMs(csmVlanNo[i]);
			//"5/4-509" or "3/3-603"
			String csmKey=csmDS.csm_key;
			String Cslot="";
			String vlanName="";
			String vlanType="";
			String assotdPorts="";
			//get teh associated ports for the particular VLan
			assotdPorts=Supdb.getAssociatedPorts(csmVlanNo[i]);
			//here vlanName is "VLAN509" or "VLAN603"
			vlanName="VLAN".concat(csmKey.substring(csmKey.indexOf("-")+1));
			
			// The name is built before this check. With no "-", indexOf+1 is 0, so the name
			// becomes "VLAN" plus the whole key and the slot stays empty.
			if(csmKey.indexOf("-")!=-1)
			{
				Cslot=csmKey.substring(0,csmKey.indexOf("-"));
			}	
			// "client" is tested first, so a type containing both words becomes Client, and
			// neither word leaves the type empty.
			if(csmDS.vlan_type.indexOf("client")!=-1)
			{
				vlanType="Client";
			}
			else if(csmDS.vlan_type.indexOf("server")!=-1)
			{
				vlanType="Server";
			}
			if(Csmflag)
			{
			
				showVlans csmVlan =new showVlans("","","CSM","","","","");
				vData.addVlans(csmVlan);
				
				showVlans csmVlan1 =new showVlans(vlanName,csmVlanNo[i],"",Cslot,vlanType,csmDS.slashrep,assotdPorts);
				vData.addVlans(csmVlan1);
				Csmflag=false;
			}
			else
			{
			showVlans csmVlan =new showVlans(vlanName,csmVlanNo[i],"",Cslot,vlanType,csmDS.slashrep,assotdPorts);
			vData.addVlans(csmVlan);
			}
		}
		//End of CSM

		if(((msfcVlanNo.length)>0 || (fwsmkey.length)>0 || (csmVlanNo.length)>0) && (steVlanNo.length)>0)
		{
			showVlans blankRow =new showVlans("","","","","","","");
			vData.addVlans(blankRow);
		}
		//This loop generates vectors which stores the Ste Vlan information
		for(int i=0;i<steVlanNo.length;i++)
		{
			STE_DS steDS=Stedb.getSTEs(steVlanNo[i]);
			String steKey=steDS.ste_key;
			String Cslot="";
			String vlanName="";
			String vlanType="";
			String assotdPorts="";
			//get the associated ports for the particular VLan
			assotdPorts=Supdb.getAssociatedPorts(steVlanNo[i]);
			// STE rows are typed by the admin flag, and their name and slot come from ste_key the
			// same way as CSM keys.
			if(steDS.is_admin)
			{
				vlanType="Admin";
			}
			else
			{
				vlanType="Non-Admin";		
			}
			vlanName="VLAN".concat(steKey.substring(steKey.indexOf("-")+1));
			if(steKey.indexOf("-")!=-1)
			{
				Cslot=steKey.substring(0,steKey.indexOf("-"));
			}	
			
			if(SteFlag)
			{
				showVlans steVlan =new showVlans("","","STE","","","","");
				vData.addVlans(steVlan);
				
				showVlans steVlan1 =new showVlans(vlanName,steVlanNo[i],"",Cslot,vlanType,steDS.slashrep,assotdPorts);
				vData.addVlans(steVlan1);
				SteFlag=false;
			}
			else
			{
				showVlans steVlan =new showVlans(vlanName,steVlanNo[i],"",Cslot,vlanType,steDS.slashrep,assotdPorts);
				vData.addVlans(steVlan);
			}
		}
	}
}

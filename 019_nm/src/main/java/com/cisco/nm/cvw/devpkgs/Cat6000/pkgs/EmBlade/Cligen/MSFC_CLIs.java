/*
 * Turns parsed switch interface commands into SVI records in the Svi_DB held by the instance. For
 * each interface whose name contains "Vlan", it reads the address, mask and any shutdown state
 * from the interface's mode sub-commands. It stores the record keyed by slot and VLAN id.
 * returnSVIDB hands out the same accumulating store.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Cligen;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.SVI;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.subNet;

import java.io.Serializable;

public class MSFC_CLIs implements Serializable
{
	
	Svi_DB svidb=new Svi_DB();
	Csm_DB csmdb=new Csm_DB();
	
	/**
	 * A null or empty command list returns at once and adds nothing.
	 */
	public void populate_Svi_Details(String slot_num,ConfigValues sviconf)
	{
		int nocmds;
		CmdValues svicmd;	
		
		String vlan_id="",vlan_name="",vlan_ipadd="",vlan_netmask="",srepstr="";
		boolean is_down=false;
	
		subNet subnet=new subNet();
		
		ConfigValues svisubcmds=new ConfigValues();
				
		if((sviconf!=null)&&(!sviconf.isEmpty())) 
			nocmds=sviconf.numCmds();
			
		else 
			return;
			
		for(int i=0;i<nocmds;i++) 
            	{
            		
            		svicmd=sviconf.getCmdValues(i);
            		
            		vlan_name=svicmd.getValue("svi");
				
				// Case-sensitive match, so "Vlan200" gives id "200" and key "3-200" for slot "3".
				// A name without "Vlan" leaves the id empty and is skipped at the store check.
				if(vlan_name.indexOf("Vlan")!=-1)
			        	vlan_id=vlan_name.substring(vlan_name.indexOf("Vlan")+4);
			
			
				svisubcmds=sviconf.getCmdValues(i).getModeCmdsValues();
				
				if((svisubcmds!=null) && (!svisubcmds.isEmpty())) 
	                	{	
	                	       	for (int j=0;j<svisubcmds.numCmds();j++)
	                       		{
	                      			CmdValues svisub=svisubcmds.getCmdValues(j);
	                      			
	                      			// If several ip sub-commands exist, the last one sets the
	                      			// address and mask.
	                      			if(svisub.getCmdName().equals("ip"))
	                      			{
	                      				vlan_ipadd=svisub.getValue("sviIP");
	                            			
	                           			vlan_netmask=svisub.getValue("sviSubnet");
	                           		}
	                           		
	                           		// Any sub-command whose name contains "shutdown" marks the SVI
	                           		// as down.
	                           		if(svisub.getCmdName().indexOf("shutdown")!=-1)
	                      			{
	                      				is_down=true;
	                      			}
	                       		}
			}
			
			// Runs with empty strings when there was no ip sub-command, because the values are
			// reset to "" after each interface. Nulls are replaced by "" only after this call.
			if((vlan_ipadd!=null)&&(vlan_netmask!=null))
			{
				srepstr=subnet.slashRep(vlan_ipadd,vlan_netmask);
			}	  
			
			if(vlan_ipadd==null) vlan_ipadd="";
			if(vlan_netmask==null) vlan_netmask="";
			
			if((vlan_name.indexOf("Vlan")!=-1)&&(vlan_id!=null)&&(vlan_id.trim().length()>0))
			{
				SVI svi=new SVI(slot_num+"-"+vlan_id,vlan_name,vlan_ipadd,vlan_netmask,srepstr,is_down);
				svidb.addSvi(svi);
			}
			
	    		// Reset so that the address and down state of one interface never carry into the
	    		// next.
	    		vlan_id="";vlan_name="";vlan_ipadd="";vlan_netmask="";srepstr="";is_down=false;    
	    			
		}
	}
	
	
	public Svi_DB returnSVIDB()
	{
		return this.svidb;
	}
	
}

/*
 * Turns parsed firewall-module commands into records in the one Fw_DB that each instance holds.
 * nameif commands are joined to ip commands by interface name to make interface records, and http
 * and route commands add HTTP and route records. Every populate method adds to the same fdb, which
 * returnFWDB hands out. getCliFwsmVlanList expands a comma list of VLAN numbers and ranges into
 * strings of the form that the nameif method's vlanNameList is matched against.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Cligen;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_HTTP_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_ROUTE_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.subNet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class FWSM_CLIs implements Serializable
{
	
	/**
	 * Shared result store: every populate call adds to this instance, so records build up across
	 * calls until the caller takes it with returnFWDB.
	 */
	Fw_DB fdb=new Fw_DB(); 
	
	/**
	 * Expands a list such as "10, 20-22, ,30" into "10","20","21","22","30". Ranges are inclusive,
	 * and a range whose start exceeds its end adds nothing. A token that is not a number throws
	 * NumberFormatException.
	 */
	public String[] getCliFwsmVlanList(String fwsm_vlan_string)
	{
		
		String token_str="";
		int tc=0;
		
		//vlan numbers, with ranges such as 80-100 expanded
		ArrayList result = new ArrayList();
		int start=0, end=0;	
		
		 StringTokenizer st = new StringTokenizer(fwsm_vlan_string, ",");   
		 // Sized by the raw token count, so tokens that trim to empty leave null slots at the end,
		 // which the second loop skips.
		 String[] tokenList = new String[st.countTokens()]; 
						
        	while (st.hasMoreTokens()) 
        	{                
            		token_str=st.nextToken().trim();
            		if(token_str.length()>0)
            		{
                		tokenList[tc]=token_str;
                		tc++;
            		}
            		
        	}
        	
        	for(int i=0;i<tokenList.length;i++)
        	{
        		if (tokenList[i]!=null)
        		{
	        		// Only the first '-' splits a range: the text before it is the start and
	        		// everything after it is the end.
	        		if (tokenList[i].indexOf('-') != -1)
				{
					start =  new Integer(tokenList[i].substring(0,tokenList[i].indexOf('-'))).intValue();
					end = new Integer(tokenList[i].substring((1+tokenList[i].indexOf('-')))).intValue();
	                                
	                                for(int n=start;n<=end;n++)
				 	{
				 		result.add(new Integer(n));
				 	}
				}
				else
				{	
	                                result.add(new Integer(tokenList[i]));
				}
			}
        	}
        	
        	Object[] objects = result.toArray();
		String[] Ports = new String[objects.length];
		for (int i = 0; i < objects.length; i++)
		{
			if(objects[i].toString()!=null)
			{
				Ports[i] = objects[i].toString();
			}
		}
	
		return Ports;
	}
	
	
	/**
	 * Builds one FWSM_DS per nameif command. For example, slot "3" with vlan_number "vlan100",
	 * if_name "inside" and an ip command for "inside" gives key "3-100" with that address and
	 * mask. vlanNameList must not be null, because its length is read for each command.
	 */
	public void populate_FWSM_Nameif_Details(String slot_num,ConfigValues fwinterface,ConfigValues fwip,String[] vlanNameList,ConfigValues httpserver,ConfigValues httpif)
	{
		String vlanid="",vname="",ifname="",sec="",ipadd="",mask="",srepstr="";
		boolean is_sec=false;
		
		int nocif=0,nocip=0;
				
		CmdValues fwnameifcmd,fwipcmd;
		
		if((fwinterface!=null)&&(!fwinterface.isEmpty())) 
		{
                        nocif=fwinterface.numCmds();
                }

                if((fwip!=null)&&(!fwip.isEmpty()))
                {
                        nocip=fwip.numCmds();
                }
                
                subNet subnet=new subNet();
		
		for(int i=0;i<nocif;i++) 
                {       
               		fwnameifcmd = fwinterface.getCmdValues(i);
               		
               		String vlan_name=fwnameifcmd.getValue("vlan_number");
        		
        		for(int j=0;j<vlanNameList.length;j++)
        		{
	        			// is_sec is set when the command's VLAN equals "vlan" plus any list entry,
	        			// ignoring case, so entry "100" matches "VLAN100".
	        			if(vlan_name.equalsIgnoreCase("vlan"+vlanNameList[j]))
	        			{
	        				is_sec=true;
	        				break;
	        			}
        		}
        		
        		vname=vlan_name;
        		ifname=fwnameifcmd.getValue("if_name");
                	sec=fwnameifcmd.getValue("security_lvl");;
        	
        		/* call the fwip for same interface for getting ip and subnet mask*/
                       	for(int k=0;k<nocip;k++) 
                       	{
                              	fwipcmd = fwip.getCmdValues(k);
                              	
                              	String ifnm=fwipcmd.getValue("if_name");
                             	if(ifnm.equals(ifname)) 
                             	{
	                            	ipadd=fwipcmd.getValue("fwinterfaceIP");
	                               	
	                               	mask=fwipcmd.getValue("fwinterfaceSubnet");
				}
			} 
				
			// Takes the digits after "vlan", found case-insensitively, so "Vlan100" yields "100".
			if(vname.length() >=4)
				vlanid=vname.substring(vname.toLowerCase().indexOf("vlan")+4);
			
			if ((ipadd!=null)&&(mask!=null))
			{
				if((ipadd.length()>0)&&(mask.length()>0))
					srepstr=subnet.slashRep(ipadd,mask);
			}
			
			// A record is stored only when both the VLAN name and the derived id are non-empty.
			if((vname.trim().length()>0)&&(vname!=null)&&(vlanid!=null)&&(vlanid.trim().length()>0))
			{
				FWSM_DS fwv=new FWSM_DS(slot_num+"-"+vlanid,vname,ifname,sec,ipadd,mask,srepstr,is_sec);
				fdb.addFwIfs(fwv);
			}
			
			// Reset so that no value from this interface leaks into the next one when that one has
			// no matching ip command.
			vlanid="";vname="";ifname="";sec="";ipadd="";mask="";srepstr="";is_sec=false;
		}
		
		
	}
	
	public Fw_DB returnFWDB()
	{
		return this.fdb;
	}
	
	/**
	 * Sets the HTTP server state and adds one FWSM_HTTP_DS per complete http address line.
	 */
	public void populate_FWSM_HTTP_Details(String slot_num,ConfigValues httpserver,ConfigValues httpif)
	{
		int nohttpserv=0,nohttpif=0,rid=0;
		String status="";
		
		// A null or empty server list means the state is stored as "disabled".
		if((httpserver!=null))
		{
			if((!httpserver.isEmpty()))
			{
				nohttpserv=httpserver.numCmds();
			}
			else
				status="disabled";
		}	
		else
			status="disabled";	
		
		if((httpif!=null)&&(!httpif.isEmpty()))
			nohttpif=httpif.numCmds();
		
		CmdValues httpservcmd,httpifcmd;
		
		// With several http server commands, the state of the last one is kept.
		for(int s=0;s<nohttpserv;s++)
		{
			httpservcmd = httpserver.getCmdValues(s);
			status=httpservcmd.getValue("state");	
		}
		
		if((status!=null)&&(status.length()>0))
		{
			fdb.updateHttpServerState(status);
		}
		
		String httpip="",httpmask="",httpifnm="";
		
		// The query behind httpif is broader than the server one, so lines that lack an address,
		// mask or interface name are skipped here.
		for(int hi=0;hi<nohttpif;hi++)
		{
			httpifcmd = httpif.getCmdValues(hi);
			httpip=httpifcmd.getValue("localIP");
			httpmask=httpifcmd.getValue("localmask");
			httpifnm=httpifcmd.getValue("if_name");
			
			if((httpip!=null)&&(httpmask!=null)&&(httpifnm!=null))
			{
				if((httpip.length()>0)&&(httpmask.length()>0)&&(httpifnm.trim().length()>0))
				{
					// rid counts only accepted lines across all interfaces, so keys run
					// "3-inside-1", "3-inside-2", "3-outside-3" and stay distinct even for
					// repeated entries.
					rid++;
					FWSM_HTTP_DS fwh=new FWSM_HTTP_DS(slot_num+"-"+httpifnm+"-"+rid,httpip,httpmask);
					fdb.addFwHttps(fwh);	
				}
			}
		
			httpip="";httpmask="";httpifnm="";
		}	
	}
	
	/**
	 * Adds one FWSM_ROUTE_DS per route line that has an interface, address, mask and gateway, all
	 * non-empty.
	 */
	public void populate_FWSM_ROUTE_Details(String slot_num,ConfigValues routeif)
	{
		int norouteif=0,rid=0;
		
		if((routeif!=null)&&(!routeif.isEmpty()))
			norouteif=routeif.numCmds();
		
		CmdValues routeifcmd;
		
		String rifnm="",ripadd="",rmask="",rgtwy="";
		
		for(int hi=0;hi<norouteif;hi++)
		{
			routeifcmd = routeif.getCmdValues(hi);
			
			rifnm=routeifcmd.getValue("if_name");
			ripadd=routeifcmd.getValue("ifIPAdd");
			rmask=routeifcmd.getValue("ifMask");
			rgtwy=routeifcmd.getValue("ifgateway");
			
			if((rifnm!=null)&&(ripadd!=null)&&(rmask!=null)&&(rgtwy!=null))
			{
				if((rifnm.trim().length()>0)&&(ripadd.length()>0)&&(rmask.length()>0)&&(rgtwy.length()>0))
				{
					// The same running counter as for HTTP lines: for slot "3", the second
					// accepted route on "outside" gets key "3-outside-2".
					rid++;
					FWSM_ROUTE_DS fwr=new FWSM_ROUTE_DS(slot_num+"-"+rifnm+"-"+rid,ripadd,rmask,rgtwy);
					fdb.addFwrouts(fwr);	
				}
			}
		
			rifnm="";ripadd="";rmask="";rgtwy="";
		}	
		
	}
	
}

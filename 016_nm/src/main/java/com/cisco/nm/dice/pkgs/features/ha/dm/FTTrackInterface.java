/*
 * Models one tracked interface: its name, an optional VLAN object, a peer VLAN id where -1 means
 * unset, and inherited priority and peerpriority fields where 0 means unset. parse fills these
 * fields from the sub-commands of a parsed mode. generateAddCmds builds an "ft track interface"
 * command whose mode holds one sub-command per set field. generateModifyCmds emits only the
 * sub-commands that differ from a backup and marks dropped values with action 2, the action
 * generateDeleteCmds also sets on its lone top command. equals compares every field and lets
 * generateModifyCmds return early.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
* Model of an ft track interface entry.
*/
public class FTTrackInterface extends FTTrack{
    /**
     * Written as interfacename in every generated command and compared first in equals.
     */
    String intfName ="";
    /**
     * Null means no VLAN is tracked; generated commands write its _vlanId.
     */
    FTVlan vlan;
    /**
     * -1 marks no peer VLAN; the command builders skip it, or emit a removal when the backup had
     * one.
     */
    int peerVlanId = -1;
	
    public FTTrackInterface(String intfName)
    {
	this.intfName = intfName;
    }
    public String getIntfName()
    {
	return intfName;
    }
    public int getPeerVlanId()
    {
	return peerVlanId;
    }

    /**
     * Returns the FTVlan object itself, not a numeric id.
     */
    public FTVlan getVlanId()
    {
	return vlan;
    }

    public void setIntfName(String intfName)
    {
	this.intfName = intfName;
    }
    public void setPeerVlanId(int peerVlanId)
    {
	this.peerVlanId = peerVlanId;
    }

    public void setVlanId(FTVlan vlan)
    {
	this.vlan = vlan;
    }

    /**
     * Each sub-command is matched in order on its name and keys. The peer-VLAN branch is tested
     * before the peer-priority branch, so a peer command carrying both track-interface/vlan and
     * priority keys sets only peerVlanId. Any exception, such as a non-numeric value, is logged
     * and ends the loop, and fields already set are kept. A null subCfv leaves the object
     * unchanged.
     */
    public void parse(ConfigValues subCfv, FTVlanInterfaceCollection intfCollection)
    {
	if(subCfv == null)
	    return;
	Log.println("parse of fttrackinterfac "+subCfv);
	try{
	    int numCmds = subCfv.numCmds();
	    for(int i=0; i<numCmds; i++)
	    {
		CmdValues subCmd = subCfv.getCmdValues(i);
	      
		if(subCmd.getCmdName().equals("track-interface") && subCmd.containsKey("vlan"))
		{
		    // vlan becomes whatever intfCollection maps the numeric id to.
		    vlan = intfCollection.get(new Integer(subCmd.getValue("vlanid")));
		  
		}
		else if(subCmd.getCmdName().equals("peer") && subCmd.containsKey("track-interface") && subCmd.containsKey("vlan"))
		{
		    peerVlanId = new Integer(subCmd.getValue("vlanid")).intValue();
		  
		}
		else if(subCmd.getCmdName().equals("priority"))
		  priority = Integer.parseInt(subCmd.getValue("ipriority"));
	      
		else if(subCmd.getCmdName().equals("peer") && subCmd.containsKey("priority"))
		  peerpriority = Integer.parseInt(subCmd.getValue("peerpriority"));
	    }
	}	catch(Exception e)
	{
	    Log.println("Exception in parse of fttrackinterface "+e);
	}
      
    }
    /**
     * Only the interface name is written, since the whole entry is being removed.
     */
    public void generateDeleteCmds(ConfigValues cfv)
    {
	CmdValues cmd = new CmdValues("ft");
	cmd.addValue("track","track");
	cmd.addValue("interface","interface");
	cmd.addValue("interfacename",intfName);
	cmd.setAction(2);
	cfv.addCmdValues(cmd);
    }
  
    /**
     * Builds sub-commands only for set fields. The mode is attached only if at least one
     * sub-command was built, so an entry with nothing set becomes a bare "ft track interface
     * <name>" command. Example: VLAN 10 and priority 5 give two sub-commands, "track-interface
     * vlan 10" and "priority 5".
     */
    public void generateAddCmds(ConfigValues cfv)
    {
	Log.println("in generateAddCmds fttrackhost "+toString());
	CmdValues cmd = new CmdValues("ft");
	cmd.addValue("track","track");
	cmd.addValue("interface","interface");
	cmd.addValue("interfacename",intfName);
	ConfigValues subCfv = new ConfigValues();
	
	if(vlan != null)
	{	  
	    CmdValues vlanCmd = new CmdValues("track-interface");
	    vlanCmd.addValue("vlan", "vlan");
	    vlanCmd.addValue("vlanid", String.valueOf(vlan._vlanId));
	    subCfv.addCmdValues(vlanCmd);
	}
	if(peerVlanId != -1)
	{	  
	    CmdValues peerVlanCmd = new CmdValues("peer");
	    peerVlanCmd.addValue("track-interface", "track-interface");
	    peerVlanCmd.addValue("vlan", "vlan");
	    peerVlanCmd.addValue("vlanid", String.valueOf(peerVlanId));
	    subCfv.addCmdValues(peerVlanCmd);
	}
	if(priority != 0)
	{	  
	    CmdValues priCmd = new CmdValues("priority");
	    priCmd.addValue("ipriority", String.valueOf(priority));
	    subCfv.addCmdValues(priCmd);
	}
	if(peerpriority != 0)
	  {	  
	    CmdValues peerPriCmd = new CmdValues("peer");
	    peerPriCmd.addValue("priority", "priority");
	    peerPriCmd.addValue("peerpriority", String.valueOf(peerpriority));
	    subCfv.addCmdValues(peerPriCmd);
	  }
	if(subCfv.numCmds() > 0)
	    cmd.setModeCmdsValues(subCfv);
	cfv.addCmdValues(cmd);
    }


    public void generateModifyCmds(ConfigValues cfv, FTTrackInterface backup )
{
	  Log.println("in generateModifyCmds FTTrackInterface "+toString());
	  Log.println("backup is "+backup);
	  // equals returns false for null, so a null backup still reaches the check below and falls
	  // back to a full add.
	  if(equals(backup))
	      return;
	  Log.println("in generateModifyCmds FTTrackInterface 1");
	  if(backup == null)
	  {
		   generateAddCmds(cfv);
		   return;
	  }
	  Log.println("in generateModifyCmds FTTrackInterface 2");
	  CmdValues cmd = new CmdValues("ft");
	  cmd.addValue("track","track");
	  cmd.addValue("interface","interface");
	  cmd.addValue("interfacename",intfName);
	  ConfigValues subCfg = new ConfigValues();
	  // Three cases: both set but with different ids gives the new id; only the backup set gives
	  // the backup id with action 2; only the current set gives the new id. Both unset, or equal
	  // ids, emit nothing.
	  if( vlan!= null && backup.vlan != null && vlan._vlanId != backup.vlan._vlanId)
	  {
		  CmdValues vlanCmd = new CmdValues("track-interface");
		  vlanCmd.addValue("vlan", "vlan");
		  vlanCmd.addValue("vlanid", vlan._vlanId+"");
		  subCfg.addCmdValues(vlanCmd);
		  
	  }
	  else if(vlan == null || backup.vlan == null)
	  {
		if(backup.vlan != null)
		{  
			CmdValues vlanCmd = new CmdValues("track-interface");
			vlanCmd.addValue("vlan", "vlan");
			vlanCmd.addValue("vlanid", backup.vlan._vlanId+"");
			vlanCmd.setAction(2);
			subCfg.addCmdValues(vlanCmd);
		}
		else if(vlan != null)
		{
		  	  CmdValues vlanCmd = new CmdValues("track-interface");
			  vlanCmd.addValue("vlan", "vlan");
			  vlanCmd.addValue("vlanid", vlan._vlanId+"");
			  subCfg.addCmdValues(vlanCmd);
		}
	  }

	  // Same three cases as the VLAN block, with -1 taking the place of null.
	  if(peerVlanId != -1 && backup.peerVlanId != -1 && peerVlanId !=backup.peerVlanId)
	  {
			  CmdValues peerVlanCmd = new CmdValues("peer");
			  peerVlanCmd.addValue("track-interface", "track-interface");
			  peerVlanCmd.addValue("vlan", "vlan");
			  peerVlanCmd.addValue("vlanid", peerVlanId+"");
			  subCfg.addCmdValues(peerVlanCmd);
		  
	  }
	  else if(peerVlanId == -1 || backup.peerVlanId == -1)
	  {
		if(backup.peerVlanId != -1)
		{
			  CmdValues peerVlanCmd = new CmdValues("peer");
			  peerVlanCmd.addValue("track-interface", "track-interface");
			  peerVlanCmd.addValue("vlan", "vlan");
			  peerVlanCmd.addValue("vlanid", backup.peerVlanId+"");
			  peerVlanCmd.setAction(2);
			  subCfg.addCmdValues(peerVlanCmd);
		}
		else if(peerVlanId != -1 )
		{
		  	  CmdValues peerVlanCmd = new CmdValues("peer");
			  peerVlanCmd.addValue("track-interface", "track-interface");
			  peerVlanCmd.addValue("vlan", "vlan");
			  peerVlanCmd.addValue("vlanid", peerVlanId+"");
			  subCfg.addCmdValues(peerVlanCmd);
		}
	  }

	  // 0 means unset. Current 0 with backup 3 gives "priority 3" with action 2, and current 4
	  // with backup 3 gives "priority 4".
	  if(priority != backup.priority)
	  {
			CmdValues priCmd = new CmdValues("priority");
			if(priority == 0)
			{
				priCmd.addValue("ipriority",backup.priority+"");
				priCmd.setAction(2);
			}
			else
 			  priCmd.addValue("ipriority",priority+"");
			subCfg.addCmdValues(priCmd);
	  }

	  if(peerpriority != backup.peerpriority)
	  {
			CmdValues peerPriCmd = new CmdValues("peer");
			peerPriCmd.addValue("priority", "priority");
			if(peerpriority == 0)
			{
				peerPriCmd.addValue("peerpriority",backup.peerpriority+"");
				peerPriCmd.setAction(2);
			}
			else
  				peerPriCmd.addValue("peerpriority",peerpriority+"");
			subCfg.addCmdValues(peerPriCmd);
	  }


	  // The top command is added only when some field changed. Two VLAN objects that differ under
	  // equals but share an id produce no command here.
	  if(subCfg.numCmds() > 0)
	  {
		  cmd.setModeCmdsValues(subCfg);
		  cfv.addCmdValues(cmd);
	  }
  }

    /**
     * All five fields must match; two null VLANs count as equal, and exactly one null does not.
     */
    public boolean equals(Object obj)
    {
	
	if(obj==null)
	    return false;
	if(!(obj instanceof FTTrackInterface))
	    return false;
	
	FTTrackInterface v=(FTTrackInterface)obj;
	if(!intfName.equals(v.intfName))
	    return false;
	
	if(vlan==null || v.vlan==null)
	{
	    if((vlan==null && v.vlan!=null)||(vlan!=null && v.vlan==null))
		return false;
	}
	else if(!vlan.equals(v.vlan))
	    return false;

        if(priority != v.priority)
	    return false;

        if(peerpriority !=v.peerpriority)
	    return false;
	
	if(peerVlanId != v.peerVlanId)
	    return false;

	return true;
    }
    /**
     * Joins name, peerpriority, priority and peerVlanId in that order, then the VLAN on a new line
     * or "vlan is null"; the log lines in this class use it.
     */
    public String toString()
    {
	String ret = " FTTrackIntf Details ";
	  ret +=" "+intfName+" ";//Interface Name
	  ret +=" "+peerpriority+" " ;//peerpriority
	  ret +=" "+priority+" ";//priority  
	  ret +=" "+peerVlanId+" ";//peerVlanId
	  if(vlan!=null)
		  ret+="\n " + vlan.toString()+" ";
	  else ret+= " vlan is null";

	  return ret;
    }
}

/*
 * Holds one fault-tolerance peer's settings: its id, an optional FT VLAN, a query VLAN, and a
 * heartbeat count and interval. parse fills these fields from parsed CLI commands. The generate
 * methods turn the fields back into an "ft peer <id>" command whose mode sub-commands carry only
 * the settings that need writing. generateModifyCmds relies on equals to decide whether anything
 * changed, so the fields that equals compares are the fields a modify can emit.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class FTPeer 
implements  Serializable  
{

	int peerId;
	FTVlan vlan;

	/**
	 * Defaults to 0; generateAddCmds writes a query-interface sub-command only when this is above
	 * 1, so 0 and 1 are never emitted on add.
	 */
	int queryVlan;

	/**
	 * generateAddCmds leaves out a heartbeat sub-command whenever its value still equals the
	 * default, so a peer at 10 and 300 gets no heartbeat lines.
	 */
	int hbCount = DEFAULT_HBCOUNT;
	int hbInterval = DEFAULT_HBINTERVAL;

	public static final int DEFAULT_HBCOUNT = 10;
	public static final int DEFAULT_HBINTERVAL = 300;


	/**
	 *  Creates a new instance of FTPeer
	 */
	public FTPeer(
			final int peerId){

		this.peerId =peerId;
	}

	/**
	 *  Creates a new instance of FTPeer
	 */
	public FTPeer(
			final int peerId,
			final FTVlan vlan){

		this.peerId =peerId;
		this.vlan =vlan;
	}

	public int getHBCount(){

		return hbCount;
	}

	/**
	 * The Integer is unboxed, so passing null throws NullPointerException; the same holds for
	 * setHBInterval and setPeerId.
	 */
	public void setHBCount(final Integer count){

		hbCount = count.intValue();
	}

	public int getHBInterval(){

		return hbInterval;
	}

	public void setHBInterval(final Integer interval){

		hbInterval = interval.intValue();
	}

	public int getPeerId(){

		return peerId;
	}

	public void setPeerId(final Integer query){

		peerId = query.intValue();
	}

	public FTVlan getVlan(){

		return vlan;
	}

	public void setVlan(final FTVlan vlan){


		try{

			this.vlan =vlan;
			Log.println("ftpeer -setvlan "+vlan);

		}
		catch(
				final Exception e){

			Log.println("ftvlan in ftpeer is set to "+vlan+e);
		}
	}

	public int getQueryVlan(){

		return queryVlan;
	}

	public void setQueryVlan(final int queryVlan){

		this.queryVlan =queryVlan;
	}


	/**
	 * Walks every command in cfv and updates only the fields that a matching command names; fields
	 * with no matching command keep their current values. A null cfv leaves the peer unchanged.
	 */
	public void parse(
			final ConfigValues cfv,
			final  FTVlanInterfaceCollection ftIntfModel,
			final InterfaceModel intfModel){


		if(cfv ==null){

			return;
		}

		CmdValues cmd;

		final int numCmds =cfv.numCmds();

		for(int i =0; i< numCmds; i++ ){

			cmd =cfv.getCmdValues(i);

			// The command is selected by the "vlan" key but the id is read from "vlanid";
			// "ft-interface vlan 5" stores whatever ftIntfModel.get returns for the Integer 5.
			if(cmd.getCmdName().equals("ft-interface") && cmd.containsKey("vlan")){

				// new Integer parses the string, so a non-numeric vlanid throws
				// NumberFormatException and stops the loop.
				vlan = ftIntfModel.get(new Integer(cmd.getValue("vlanid")));

			}
			else if(cmd.getCmdName().equals("heartbeat") && cmd.containsKey("count")){
				
				
				// The branches are exclusive, so a heartbeat command holding both "count" and
				// "interval" updates only hbCount.
				hbCount =Integer.parseInt(cmd.getValue("heartbeatcount"));
			}
			else if(cmd.getCmdName().equals("heartbeat") && cmd.containsKey("interval")){
				
				
				hbInterval =Integer.parseInt(cmd.getValue("heartbeatinterval"));
			}
			else if(cmd.getCmdName().equals("query-interface") && cmd.containsKey("vlan")){
				
				queryVlan =Integer.parseInt(cmd.getValue("vlanid"));
				
			}
		}

	}

	/**
	 * Emits "ft peer <id>" with action code 2; only peerId is used, and no sub-commands are
	 * attached.
	 */
	public void generateDeleteCmds(
			final ConfigValues cmds){


		final CmdValues cmd =new CmdValues("ft");

		cmd.addValue("peer",
		"peer");
		cmd.addValue("peerid",
				Integer.toString(peerId ));

		cmd.setAction(2);

		cmds.addCmdValues(cmd);



	}
	
	

	/**
	 * Builds "ft peer <id>" and collects sub-commands for a set VLAN, non-default heartbeat values
	 * and a query VLAN above 1. A peer with id 3, no VLAN, defaults and queryVlan 0 yields a bare
	 * "ft peer 3" with no mode commands, because setModeCmdsValues runs only when sub-commands
	 * exist.
	 */
	public void generateAddCmds(
			final ConfigValues cmds){


		Log.println("ftpeer details in generateAddCmds "+this.toString());

		CmdValues cmd =new CmdValues("ft");
		cmd.addValue("peer", "peer");
		cmd.addValue("peerid", Integer.toString(peerId ));

		ConfigValues subCmds =new ConfigValues();
		if(vlan !=null){

			Log.println("adding vlan ");
			CmdValues  subCmd =new CmdValues("ft-interface");
			subCmd.addValue(
					"vlan",
					"vlan");
			subCmd.addValue(
					"vlanid",
					vlan._vlanId+"" );

			subCmds.addCmdValues(subCmd);

		}

		if(hbCount != DEFAULT_HBCOUNT){

			CmdValues  subCmd =new CmdValues("heartbeat");
			subCmd.addValue(
					"count",
					"count");
			subCmd.addValue(
					"heartbeatcount",
					Integer.toString(hbCount));

			subCmds.addCmdValues(subCmd);
		}

		if(hbInterval != DEFAULT_HBINTERVAL){

			CmdValues  subCmd =new CmdValues("heartbeat");
			subCmd.addValue(
					"interval",
					"interval");
			subCmd.addValue(
					"heartbeatinterval",
					Integer.toString(hbInterval));

			subCmds.addCmdValues(subCmd);
		}

		
		if(queryVlan > 1){
			
			final CmdValues  cmd1 =new CmdValues("query-interface");
			cmd1.addValue(
					"vlan",
					"vlan");

			cmd1.addValue(
					"vlanid",
					Integer.toString(queryVlan));
			subCmds.addCmdValues(cmd1);
		}

		if(subCmds.numCmds() >0){

			cmd.setModeCmdsValues(subCmds);
		}

		cmds.addCmdValues(cmd);
	}

	/**
	 * Emits only what differs from backup, the previous state of this peer.
	 */
	public void generateModifyCmds(
			final ConfigValues cmds,
			final FTPeer backup){
		
		Log.println("in generateModifyCmds "+this.toString());
		Log.println("backup is "+backup);

		// This check comes before the null check; equals(null) returns false, so a null backup
		// still reaches the full add below.
		if(this.equals(backup)){

			return;
		}

		if(backup ==null){


			generateAddCmds(cmds);
			return;
		}

		// The "ft peer" command is added to cmds only when at least one sub-command was collected.
		CmdValues cmd =new CmdValues("ft");

		cmd.addValue("peer", "peer");
		cmd.addValue("peerid",peerId+"");

		ConfigValues subCmds =new ConfigValues();
		if(this.hbCount != backup.hbCount){

			CmdValues  subCmd =new CmdValues("heartbeat");
			subCmd.addValue(
					"count",
					"count");
			subCmd.addValue(
					"heartbeatcount",
					hbCount+"");

			subCmds.addCmdValues(subCmd);
		}

		if(this.hbInterval != backup.hbInterval){

			CmdValues  subCmd =new CmdValues("heartbeat");
			subCmd.addValue(
					"interval",
					"interval");
			subCmd.addValue(
					"heartbeatinterval",
					hbInterval+"");

			subCmds.addCmdValues(subCmd);
		}

		// Three VLAN cases: both set with different ids writes the new id; VLAN removed writes the
		// backup's id with action 2; VLAN added writes the new id. Both set with the same id, or
		// both null, writes nothing. For example, backup VLAN 10 and current null gives
		// "ft-interface vlan 10" with action 2.
		if(this.vlan !=null && backup.vlan !=null&& this.vlan.getFTVlanId() !=backup.vlan.getFTVlanId()){

			CmdValues  subCmd =new CmdValues("ft-interface");
			subCmd.addValue(
					"vlan",
					"vlan");
			subCmd.addValue(
					"vlanid",
					vlan._vlanId+"" );

			subCmds.addCmdValues(subCmd);
		}
		else if(backup.vlan !=null && vlan ==null){


			CmdValues  subCmd =new CmdValues("ft-interface");
			subCmd.addValue(
					"vlan",
					"vlan");
			subCmd.addValue(
					"vlanid",
					backup.vlan._vlanId+"" );
			subCmd.setAction(2);

			subCmds.addCmdValues(subCmd);


		}
		else if(vlan !=null && backup.vlan ==null){


			CmdValues  subCmd =new CmdValues("ft-interface");
			subCmd.addValue(
					"vlan",
					"vlan");
			subCmd.addValue(
					"vlanid",
					vlan._vlanId +"" );

			subCmds.addCmdValues(subCmd);

		}

		
		// Unlike generateAddCmds, this is written whenever the value differs, even when the new
		// value is 0 or 1.
		if(this.queryVlan != backup.queryVlan){
			
			final CmdValues  cmd1 =new CmdValues("query-interface");
			cmd1.addValue(
					"vlan",
					"vlan");

			cmd1.addValue(
					"vlanid",
					Integer.toString(queryVlan));
			
			
			subCmds.addCmdValues(cmd1);

		}
		
		if(subCmds.numCmds() >0){

			cmd.setModeCmdsValues(subCmds);
			cmds.addCmdValues(cmd);
		}

	}

	/**
	 * Compares heartbeat count and interval, VLANs by their own equals with null matching only
	 * null, and queryVlan; peerId is not compared, so two peers with the same settings and
	 * different ids are equal.
	 */
	public boolean equals(Object obj){

		if( obj == null){

			return false;
		}

		if( !(obj instanceof FTPeer)){

			return false;
		}

		FTPeer inst = (FTPeer)obj;

		if(hbCount != inst.hbCount){

			return false;
		}


		if(hbInterval != inst.hbInterval){

			return false;
		}

		if(vlan != null && inst.vlan !=null){

			if(!vlan.equals(inst.vlan)){

				return false;
			}

		}
		else if((vlan == null && inst.vlan !=null) ||(vlan != null && inst.vlan ==null)){

			return false;
		}

		if(queryVlan != inst.queryVlan){

			return false;
		}

		return true;
	}

	/**
	 * Writes id, count, interval and query VLAN in that order, then the VLAN's text on a new line
	 * or a null marker.
	 */
	public String toString(){

		String ret ="  FTPeer Details ";
		ret += " "+peerId+" ";
		ret += " "+hbCount+" ";
		ret += " "+hbInterval+" ";
		ret += " "+queryVlan+" ";

		if(vlan !=null){

			ret += " \n"+vlan.toString()+" ";
		}
		else{
			ret += " vlan interface is null ";
		}

		return ret;
	}



}

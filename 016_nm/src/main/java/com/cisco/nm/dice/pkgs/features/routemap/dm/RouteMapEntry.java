/*
 * Holds one entry of a route map (name, sequence number, permit or deny action and its table of
 * match policies), parsed from a "route-map map-tag [permit | deny] [seq]" command, and turns it
 * back into CLI commands. One constructor reads the header values; populate then fills the match
 * table from the entry's submode. The generate methods write a "route-map" header into a
 * ConfigValues: code 1 for add or modify, code 2 for delete. When a match table has commands, the
 * header carries them as its submode.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.utils.ConfigValuesUtil;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class RouteMapEntry implements Serializable
{
	//"route-map map-tag [permit | deny] [seq]" Methods
	String _name;
	/**
	 * Held as an int; the 0-65535 range is checked only in the name and number constructor, not by
	 * setSeqNo or the CmdValues constructor.
	 */
	int _seqNo; // 0-65535
	MatchPolicyTable _matchPolicyTbl;
	Action _action;

	public static final int DEFAULT_SEQ = 10;
	public static final Action DEFAULT_ACTION = Action.permit;

	/**
	 * validateSeqNo runs first, so a number such as 70000 throws DiceException before any field is
	 * set; _action stays null until setAction is called.
	 */
	public RouteMapEntry(String name, int seqNo) throws DiceException
	{
		validateSeqNo(seqNo);
		init();

		_name = name;
		_seqNo = seqNo;
	}

	/**
	 * Integer.parseInt throws NumberFormatException when "seq" is missing or not numeric; _action
	 * is set only when the command has an "action" value.
	 */
	public RouteMapEntry(CmdValues cmd)
	{
		init();

		/*"route-map map-tag [permit | deny] [seq]" */
		_name = cmd.getValue("map-tag");
		_seqNo = Integer.parseInt(cmd.getValue("seq"));
	
		String tmp = cmd.getValue("action");
		if(tmp != null)
			_action = Action.lookupEnum(tmp);
	}

	/**
	 * On any exception from Cloner the stack trace is printed and null is returned, so callers
	 * must check for null.
	 */
	public RouteMapEntry cloneModel()
	{
		try {
			return (RouteMapEntry)Cloner.deepClone(this);		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	public void init()
	{
		// Replaces the match table with an empty one, so calling init after populate discards the
		// parsed match policies.
		_matchPolicyTbl = new MatchPolicyTable();
	}

	public void validateSeqNo(int seq) throws DiceException
	{
		if(seq < 0 || seq > 65535)
			throw new DiceException("Please enter a valid Sequence number.");
	}

	/**
	 * Only "match" lines of the entry's submode are read; a command with no submode or no match
	 * lines leaves the table unchanged.
	 */
	public void populate(CmdValues cmd)
	{
		CmdValues subCmd = null;
		CmdValues[] subCmds = null;
		ConfigValues routeMapMode = cmd.getModeCmdsValues();
		if(routeMapMode == null) return;

		subCmds = ConfigValuesUtil.getCfgs("match", routeMapMode);
		if(subCmds != null)
			_matchPolicyTbl.populate(subCmds);
	}

	/**
	 * The header is always added. The submode is attached only when the match table produced
	 * commands, so an entry with no matches is written as a bare header; _action must already be
	 * set for getLabel.
	 */
	public void generateNewCmds(ConfigValues configMode)
	{
		CmdValues cmd = new CmdValues("route-map");
		cmd.addValue("map-tag",_name);
		cmd.addValue("action",_action.getLabel());
		cmd.addValue("seq",getSeqNo()+"");
		cmd.setAction(1);
		configMode.addCmdValues(cmd);

		ConfigValues routeMapMode = new ConfigValues();
		_matchPolicyTbl.generateNewCmds(routeMapMode);

		if(routeMapMode.numCmds() == 0)
			return;

		cmd.setModeCmdsValues(routeMapMode);
	}

	/**
	 * Four cases: both tables empty gives nothing; only the backup has matches, so its matches are
	 * deleted; only this entry has matches, so they are added; both have matches, so they are
	 * compared. The header is written only if the submode ends up with at least one command, so an
	 * unchanged entry produces no output.
	 */
	public void generateModifyCmds(ConfigValues configMode,RouteMapEntry backup)
	{
		ConfigValues routeMapMode = new ConfigValues();
		if(backup._matchPolicyTbl.size() == 0 && _matchPolicyTbl.size() == 0)
		return;

		if(backup._matchPolicyTbl.size() != 0 && _matchPolicyTbl.size() == 0)
			backup._matchPolicyTbl.generateDeleteCmds(routeMapMode);
		else if(backup._matchPolicyTbl.size() == 0 && _matchPolicyTbl.size() != 0)
			_matchPolicyTbl.generateNewCmds(routeMapMode);
		else {
			_matchPolicyTbl.generateModifyCmds(routeMapMode,backup._matchPolicyTbl);
		}

		if(routeMapMode.numCmds() == 0)
			return;

		CmdValues cmd = new CmdValues("route-map");
		cmd.addValue("map-tag",_name);
		cmd.addValue("action",getAction().getLabel());
		cmd.addValue("seq",getSeqNo()+"");
		cmd.setAction(1);
		cmd.setModeCmdsValues(routeMapMode);
		configMode.addCmdValues(cmd);
	}

	/**
	 * The delete header carries no submode, since removing the entry also removes its match lines.
	 */
	public void generateDeleteCmds(ConfigValues configMode)
	{
		CmdValues cmd = new CmdValues("route-map");
		cmd.addValue("map-tag",_name);
		cmd.addValue("action",getAction().getLabel());
		cmd.addValue("seq",getSeqNo()+"");
		cmd.setAction(2);
		configMode.addCmdValues(cmd);
	}

	public int getSeqNo()
	{
		return _seqNo;
	}

	public Action getAction()
	{
		return _action;
	}

	public void setAction(Action action)
	{
		_action = action;
	}
	
	public void setSeqNo(int seqNo)
	{
		_seqNo = seqNo;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("\n");

		try {

			buf.append("SEQ:\t"+_seqNo);buf.append("\n");
			buf.append("ACTION:\t"+_action);buf.append("&&&\n");
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

		return buf.toString();
	}

	public MatchPolicyTable getMatchPolicyTbl()
	{
		return _matchPolicyTbl;
	}
  
  public void setMatchPolicyTbl(MatchPolicyTable table){
    _matchPolicyTbl = table;
  }

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

}

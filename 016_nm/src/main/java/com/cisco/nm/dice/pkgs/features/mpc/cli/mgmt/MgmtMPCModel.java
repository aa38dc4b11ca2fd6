/*
 * Keeps the device's management class-maps and management first-match policy-maps in step with a
 * shared MPC model, in both directions. init waits for the version model, sets up the CLI parser
 * and queues a running-config request with this object as the handler. accept then parses the
 * returned commands into ClassMap and PolicyMap objects, stores them in _mpcModel, and marks both
 * models CONSTRUCTED. Later, generateDelivery compares the current maps with _mpcModel._backup and
 * appends add, delete and modify commands to the configuration delivery. The helper methods build
 * those commands, and the key names they write match the ones accept reads back.
 */
package com.cisco.nm.dice.pkgs.features.mpc.cli.mgmt;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_permit;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MPCUtil;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_classMapRef;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class MgmtMPCModel extends ModelController
	implements ShowRunResponseHandlerIf, Serializable
{
	/**
	 * Waited on in init; its IOS version sets up the CLI parser before the running config is
	 * requested.
	 */
	transient AbstractVersionModel _abstractVersionModel;
	
	transient AbstractConnectionModel _connectionModel;
	
	/**
	 * Shared store: accept fills its class-map and policy-map tables, and generateDelivery
	 * compares its current maps against its _backup. init, accept and generateDelivery all
	 * dereference it, so it must be set before they run.
	 */
	transient AbstractMPCModel _mpcModel;
	
	public transient MgmtMPCModel _backup;
	
	public MgmtMPCModel() {}
	
	/**
	 * Must run after the version model reaches CONSTRUCTED, because the parser setup needs the IOS
	 * version. The queued request names this object as its response handler, so accept is called
	 * with the parsed running config.
	 */
	public void init() throws Exception
	{
		_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
		
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		_device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
	}
	
	/**
	 * Reads each parsed command until the stream returns null. Only commands that carry both the
	 * "type" and "management" keys are used; for policy-maps, "first-match" is also required. Both
	 * this model and _mpcModel are set to CONSTRUCTED only after the whole stream is read, so
	 * anything waiting on them sees the complete maps.
	 */
	public void accept(CmdValuesStream cvs)
	  throws Exception
	{
		CmdValues cmd = null;
		while ((cmd = cvs.read()) != null) {
			if ((cmd.containsKey("type")) && (cmd.containsKey("management")))
			{
				if (cmd.getCmdName().equals("class-map")) {
					String name = cmd.getValue("classMapName");
					
					// An absent or unrecognised matchType keeps the match_all default; for example
					// "class-map type management foo" with no qualifier becomes match_all.
					MatchType matchType = MatchType.match_all;
					String mType = cmd.getValue("matchType");
					if (mType != null) {
						if (mType.equals("match-any")) {
							matchType = MatchType.match_any;
						} else if (mType.equals("match-all")) {
							matchType = MatchType.match_all;
						}
					}
					ClassMap cMap = new ClassMap(name, FeatureType.L3_L4_Mgmt_Traffic_Classification, matchType);
					
					ConfigValues confV = cmd.getModeCmdsValues();
					int numcmds = confV.numCmds();
					for (int i = 0; i < numcmds; i++)
					{
						CmdValues subCV = confV.getCmdValues(i);
						// Sub-commands other than description go to createMatchConditions. Lines
						// it does not recognise come back as null and are dropped.
						if (subCV.getCmdName().equals("description"))
						{
							cMap._descr = subCV.getValue("descr");
						}
						else
						{
							MatchCondition mc = createMatchConditions(subCV);
							if (mc != null) {
								cMap._matchConditions.add(mc);
							}
						}
					}
					// A later class-map with the same name replaces the earlier entry in the
					// table.
					_mpcModel._classMaps.put(name, cMap);
					continue;
				}
				if ((cmd.getCmdName().equals("policy-map")) && 
					(cmd.containsKey("first-match"))) {
					String name = cmd.getValue("policyMapName");
					PolicyMap pMap = new PolicyMap(name, FeatureType.L3_L4_Mgmt_Traffic_Classification);
					
					ConfigValues confV = cmd.getModeCmdsValues();
					int numcmds = confV.numCmds();
					for (int i = 0; i < numcmds; i++)
					{
						CmdValues subCV = confV.getCmdValues(i);
						
						// The sequence number is the position among all sub-commands, counted from
						// 1, so non-rule lines use up numbers too. For example, a description at
						// index 0 followed by a class line gives that class rule sequence 2.
						int seqno = i + 1;
						Integer seqNumber = new Integer(seqno);
						
						if (subCV.getCmdName().equals("sequence-interval")) {
							// The Integer(String) constructor throws NumberFormatException if the
							// value is not numeric; this aborts accept before the models are
							// marked CONSTRUCTED.
							pMap._seqInterval = new Integer(subCV.getValue("seqInterval"));
						}
						else if (subCV.getCmdName().equals("description")) {
							pMap._descr = subCV.getValue("descr");
						} else if (subCV.getCmdName().equals("match"))
						{
							MatchCondition mc = createMatchConditions(subCV);
							if (mc != null)
							{
								InlineRule inlineRule = new InlineRule();
								inlineRule._matchCondition = mc;
								inlineRule.setSeqNo(seqNumber);
								ConfigValues scv = subCV.getModeCmdsValues();
								int ncmds = scv.numCmds();
								ActionGroup actionGrp = null;
								// The action group is fetched only when nested commands exist. The
								// loop below runs only in that case, so actionGrp is never null
								// when it is used.
								if (ncmds > 0) { 
									actionGrp = inlineRule.getActionGroup(ActionGroupType.MGMT, FeatureType.L3_L4_Mgmt_Traffic_Classification);
								}
								for (int j = 0; j < ncmds; j++)
								{
									CmdValues actionCV = scv.getCmdValues(j);
									Action action = createMgmtPolicyMapActions(actionCV);
									if (action != null) {
										actionGrp._actions.add(action);
									}
								}
								pMap._rules.add(inlineRule);
							}
						} else if (subCV.getCmdName().equals("class"))
						{
							// A class line becomes a CompoundRule that points to a class-map by
							// name. Its permit or deny sub-commands are collected into the MGMT
							// action group, the same way as for inline rules.
							CompoundRule compoundRule = new CompoundRule(seqNumber, subCV.getValue("classMapName"));
							
							ConfigValues scv = subCV.getModeCmdsValues();
							int ncmds = scv.numCmds();
							ActionGroup actionGrp = null;
							if (ncmds > 0) {
								actionGrp = compoundRule.getActionGroup(ActionGroupType.MGMT, FeatureType.L3_L4_Mgmt_Traffic_Classification);
							}
							for (int j = 0; j < ncmds; j++)
							{
								CmdValues actionCV = scv.getCmdValues(j);
								Action action = createMgmtPolicyMapActions(actionCV);
								if (action != null) {
									actionGrp._actions.add(action);
								}
							}
							pMap._rules.add(compoundRule);
						}
					}
					
					_mpcModel._policyMaps.put(name, pMap);
				}
			}
		}
		changeState(ModelState.CONSTRUCTED);
		_mpcModel.changeState(ModelState.CONSTRUCTED);
	}
	
	/**
	 * Turns one match sub-command into a MatchCondition, or returns null if no known key is
	 * present. The keys are tested in a fixed order: protocol, then source-address, then
	 * destination-address, then class-map. A protocol line that also has source-address therefore
	 * becomes a protocol condition in sourceAddress mode, not a plain source-address condition.
	 * The optional __SEQ value becomes the sequence number, and a non-numeric value throws.
	 */
	public MatchCondition createMatchConditions(CmdValues subCV)
	{
		Integer seqNumber = null;
		if (subCV.getValue("__SEQ") != null) {
			seqNumber = new Integer(subCV.getValue("__SEQ"));
		}
		if (subCV.containsKey("protocol"))
		{
			MatchCondition_Mgmt_protocol mc = new MatchCondition_Mgmt_protocol(seqNumber, subCV.getValue("mgmtProtocol"));
			// With neither "any" nor "source-address", the mode keeps whatever default the
			// condition's constructor gives it.
			if (subCV.containsKey("any"))
			{
				mc._mode = MatchCondition_Mgmt_protocol_Mode.any;
			}
			else if (subCV.containsKey("source-address"))
			{
				mc._mode = MatchCondition_Mgmt_protocol_Mode.sourceAddress;
				String addr = subCV.getValue("addr");
				if (addr != null) {
					mc._addr = new IPAddress(addr);
				}
				String msk = subCV.getValue("mask");
				if (msk != null) {
					mc._mask = new Netmask(msk);
				}
			}
			return mc;
		}
		if (subCV.containsKey("source-address"))
		{
			// The address is built from "addr" without a null check, unlike the protocol branch
			// above; the mask stays optional.
			IPAddress ipAddress = new IPAddress(subCV.getValue("addr"));
			MatchCondition_Mgmt_source_addr mc = new MatchCondition_Mgmt_source_addr(seqNumber, ipAddress);
			
			String msk = subCV.getValue("mask");
			if (msk != null) {
				mc._mask = new Netmask(msk);
			}
			return mc;
		}
		if (subCV.containsKey("destination-address"))
		{
			IPAddress ipAddress = new IPAddress(subCV.getValue("addr"));
			MatchCondition_Mgmt_destination_addr mc = new MatchCondition_Mgmt_destination_addr(seqNumber, ipAddress);
			
			String msk = subCV.getValue("mask");
			if (msk != null) {
				mc._mask = new Netmask(msk);
			}
			return mc;
		}
		if (subCV.containsKey("class-map"))
		{
			return new MatchCondition_classMapRef(FeatureType.L3_L4_Mgmt_Traffic_Classification, seqNumber, subCV
					.getValue("classMapName"));
		}
		return null;
	}
	
	/**
	 * Maps a nested "permit" or "deny" command to an Action_Mgmt_permit with the matching mode.
	 * Any other command name gives null, and callers skip null.
	 */
	public Action createMgmtPolicyMapActions(CmdValues subCV)
	{
		if (subCV.getCmdName().equals("permit")) {
			return new Action_Mgmt_permit(Action_Mgmt_Mode.permit);
		}
		if (subCV.getCmdName().equals("deny")) {
			return new Action_Mgmt_permit(Action_Mgmt_Mode.deny);
		}
		return null;
	}
	
	protected void reinitializeTransients(ModelController original)
	  throws Exception
	{}
	
	/**
	 * Class-maps are diffed and written before policy-maps, so their commands come earlier in the
	 * delivery than the policy-map commands that refer to them. Both diffs are limited to the
	 * management traffic-classification feature type.
	 */
	public void generateDelivery()
	{
		ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();
		
		ClassMaps currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
		ClassMaps bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
		
		generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);
		
		PolicyMaps currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
		PolicyMaps bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
		
		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);
	}
	
	/**
	 * Sorts the maps into new, deleted and modified by name. For example, with current {A, B} and
	 * backup {B', C}: A is new, B is modified if CMEquals(B, B') is false, and C is deleted.
	 * Commands are written with deletions first, then additions, then modifications. Deletions use
	 * action code 2 and new maps use 1. When backup is null, every current map counts as new; when
	 * backup is non-null, current must not be null because it is iterated.
	 */
	private void generateClassMapDelivery(ClassMaps current, ClassMaps backup, ConfigValues cv)
	{
		Vector newCM = new Vector();
		Vector deletedCM = new Vector();
		Vector modifiedCM = new Vector();
		if (backup != null)
		{
			ClassMapsValuesIterator e = current.valuesIterator();
			while (e.hasNext())
			{
				ClassMap cm = e.next();
				
				ClassMap bcm = backup.get(cm._name);
				if (bcm == null)
				{
					newCM.addElement(cm);
				}
				else if ((bcm._name.equals(cm._name)) && 
					(!MPCUtil.CMEquals(cm, bcm))) {
					modifiedCM.addElement(cm);
				}
			}
			ClassMapsValuesIterator e1 = backup.valuesIterator();
			while (e1.hasNext())
			{
				ClassMap bcm = e1.next();
				
				ClassMap cm = current.get(bcm._name);
				if (cm == null) {
					deletedCM.addElement(bcm);
				}
			}
		}
		else if ((current != null) && (current.size() > 0))
		{
			ClassMapsValuesIterator e = current.valuesIterator();
			while (e.hasNext())
			{
				ClassMap cm = e.next();
				newCM.addElement(cm);
			}
		}
		if (deletedCM.size() > 0) {
			for (int i = 0; i < deletedCM.size(); i++) {
				generateCMDeliveryCmd(cv, (ClassMap)deletedCM.elementAt(i), 2);
			}
		}
		if (newCM.size() > 0) {
			for (int i = 0; i < newCM.size(); i++) {
				generateCMDeliveryCmd(cv, (ClassMap)newCM.elementAt(i), 1);
			}
		}
		if (modifiedCM.size() > 0) {
			for (int i = 0; i < modifiedCM.size(); i++)
			{
				ClassMap currCM = (ClassMap)modifiedCM.elementAt(i);
				// Each modified map was found in backup by this same name in the first pass, so
				// exCM is non-null here.
				ClassMap exCM = backup.get(currCM._name);
				generateModifiedCMDeliveryCmd(cv, currCM, exCM);
			}
		}
		// The vectors are emptied and dropped once their commands have been written.
		newCM.removeAllElements();
		deletedCM.removeAllElements();
		modifiedCM.removeAllElements();
		newCM = null;
		deletedCM = null;
		modifiedCM = null;
	}
	
	/**
	 * With action 1, the command carries the full body: the description and every match condition,
	 * each with the same action. With any other action (deletions use 2), only the class-map
	 * header is sent. The nested block is attached only when it holds at least one command.
	 */
	private void generateCMDeliveryCmd(ConfigValues cv, ClassMap cm, int action)
	{
		CmdValues cmd = new CmdValues("class-map");
		
		cmd.addValue("type", "type");
		cmd.addValue("management", "management");
		cmd.addValue("matchType", cm._matchType == MatchType.match_any ? "match-any" : "match-all");
		cmd.addValue("classMapName", cm._name);
		if (action == 1)
		{
			ConfigValues subCv = new ConfigValues();
			if (cm._descr != null) {
				generateCMDescriptionCmd(subCv, cm, action);
			}
			MatchCondition[] list = cm._matchConditions.toArray();
			int l = list.length;
			for (int i = 0; i < l; i++) {
				generateMatchConditionCmd(subCv, list[i], action);
			}
			if (subCv.numCmds() > 0) {
				cmd.setModeCmdsValues(subCv);
			}
		}
		cmd.setAction(action);
		cv.addCmdValues(cmd);
	}
	
	/**
	 * Writes the class-map header with action 1, so the device enters the existing map, and nests
	 * only the differences. For the description: if the current one is non-empty, it is added when
	 * the backup's is missing or different; otherwise, a non-empty backup description is removed.
	 * For example, backup "old" and current "" gives a delete of "old". Removed match conditions
	 * are written before added ones, so an old line is cleared before its replacement arrives.
	 */
	private void generateModifiedCMDeliveryCmd(ConfigValues cv, ClassMap cm, ClassMap bcm)
	{
		CmdValues cmd = new CmdValues("class-map");
		cmd.addValue("type", "type");
		cmd.addValue("management", "management");
		cmd.addValue("matchType", cm._matchType == MatchType.match_any ? "match-any" : "match-all");
		cmd.addValue("classMapName", cm._name);
		
		ConfigValues subCMCfg = new ConfigValues();
		if ((cm._descr != null) && (cm._descr.length() != 0))
		{
			if ((bcm._descr == null) || ((bcm._descr != null) && 
				(!cm._descr.equals(bcm._descr)))) {
				generateCMDescriptionCmd(subCMCfg, cm, 1);
			}
		}
		else if ((bcm._descr != null) && (bcm._descr.length() != 0)) {
			generateCMDescriptionCmd(subCMCfg, bcm, 2);
		}
		MatchCondition[] cList = cm._matchConditions.toArray();
		MatchCondition[] bList = bcm._matchConditions.toArray();
		if ((cm._matchConditions == null) && (bcm._matchConditions != null))
		{
			for (int i = 0; i < bList.length; i++) {
				generateMatchConditionCmd(subCMCfg, bList[i], 2);
			}
		}
		else if ((cm._matchConditions != null) && (bcm._matchConditions == null)) {
			for (int i = 0; i < cList.length; i++) {
				generateMatchConditionCmd(subCMCfg, cList[i], 1);
			}
		} else if ((cm._matchConditions != null) && (bcm._matchConditions != null))
		{
			Vector deletedMatchConditions = new Vector();
			Vector addedMatchConditions = new Vector();
			deletedMatchConditions = MPCUtil.getDeletedMatchConditions(bList, cList);
			for (int i = 0; i < deletedMatchConditions.size(); i++)
			{
				MatchCondition omc = (MatchCondition)deletedMatchConditions.elementAt(i);
				if (omc != null) {
					generateMatchConditionCmd(subCMCfg, omc, 2);
				}
			}
			addedMatchConditions = MPCUtil.getAddedMatchConditions(bList, cList);
			for (int i = 0; i < addedMatchConditions.size(); i++)
			{
				MatchCondition nmc = (MatchCondition)addedMatchConditions.elementAt(i);
				if (nmc != null) {
					generateMatchConditionCmd(subCMCfg, nmc, 1);
				}
			}
		}
		if (subCMCfg.numCmds() > 0) {
			cmd.setModeCmdsValues(subCMCfg);
		}
		cmd.setAction(1);
		cv.addCmdValues(cmd);
	}
	
	/**
	 * Writes nothing for a null or empty description, so callers may call it without checking
	 * first.
	 */
	private void generateCMDescriptionCmd(ConfigValues subCv, ClassMap cm, int action)
	{
		CmdValues subCmd = null;
		if ((cm._descr != null) && (cm._descr.length() > 0))
		{
			subCmd = new CmdValues("description");
			subCmd.addValue("descr", cm._descr);
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
	}
	
	private void generatePMDescriptionCmd(ConfigValues subCv, PolicyMap pm, int action)
	{
		CmdValues subCmd = null;
		if ((pm._descr != null) && (pm._descr.length() > 0))
		{
			subCmd = new CmdValues("description");
			subCmd.addValue("descr", pm._descr);
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
	}
	
	/**
	 * Writes the keys in the same form that createMatchConditions reads, so delivered commands
	 * parse back into equal conditions. The sequence number goes into __SEQ when present.
	 * Source-address forms call toString on _addr and _mask, so both must be set. Condition types
	 * not tested here add no keys beyond __SEQ.
	 */
	private void generateMatchConditionCmd(ConfigValues subCv, MatchCondition mcondition, int action)
	{
		CmdValues subCmd = new CmdValues("match");
		if (mcondition._seqNo != null) {
			subCmd.addValue("__SEQ", mcondition._seqNo.toString());
		}
		if ((mcondition instanceof MatchCondition_Mgmt_protocol))
		{
			MatchCondition_Mgmt_protocol mc = (MatchCondition_Mgmt_protocol)mcondition;
			subCmd.addValue("protocol", "protocol");
			subCmd.addValue("mgmtProtocol", mc._mgmtProtocol);
			if (mc._mode == MatchCondition_Mgmt_protocol_Mode.any)
			{
				subCmd.addValue("any", "any");
			}
			else if (mc._mode == MatchCondition_Mgmt_protocol_Mode.sourceAddress)
			{
				subCmd.addValue("source-address", "source-address");
				subCmd.addValue("addr", mc._addr.toString());
				subCmd.addValue("mask", mc._mask.toString());
			}
		}
		else if ((mcondition instanceof MatchCondition_Mgmt_source_addr))
		{
			MatchCondition_Mgmt_source_addr mc = (MatchCondition_Mgmt_source_addr)mcondition;
			subCmd.addValue("source-address", "source-address");
			subCmd.addValue("addr", mc._addr.toString());
			subCmd.addValue("mask", mc._mask.toString());
		}
		else if ((mcondition instanceof MatchCondition_L3_L4_classification_destination_addr))
		{
			MatchCondition_L3_L4_classification_destination_addr mc = (MatchCondition_L3_L4_classification_destination_addr)mcondition;
			
			subCmd.addValue("destination-address", "destination-address");
			subCmd.addValue("addr", mc._addr.toString());
			subCmd.addValue("mask", mc._mask.toString());
		}
		subCmd.setAction(action);
		subCv.addCmdValues(subCmd);
	}
	
	/**
	 * Same classification and output order as the class-map diff: deletions (2), then new maps
	 * (1), then modified maps, which are matched by name. Here PMEquals takes the backup map
	 * first. A null backup makes every current policy-map new.
	 */
	private void generatePolicyMapDelivery(PolicyMaps current, PolicyMaps backup, ConfigValues cv)
	{
		Vector newPM = new Vector();
		Vector deletedPM = new Vector();
		Vector modifiedPM = new Vector();
		if (backup != null)
		{
			PolicyMapsValuesIterator e = current.valuesIterator();
			while (e.hasNext())
			{
				PolicyMap pm = e.next();
				
				PolicyMap bpm = backup.get(pm._name);
				if (bpm == null)
				{
					newPM.addElement(pm);
				}
				else if ((bpm._name.equals(pm._name)) && 
					(!MPCUtil.PMEquals(bpm, pm))) {
					modifiedPM.addElement(pm);
				}
			}
			PolicyMapsValuesIterator e1 = backup.valuesIterator();
			while (e1.hasNext())
			{
				PolicyMap bpm = e1.next();
				
				PolicyMap pm = current.get(bpm._name);
				if (pm == null) {
					deletedPM.addElement(bpm);
				}
			}
		}
		else if ((current != null) && (current.size() > 0))
		{
			PolicyMapsValuesIterator e = current.valuesIterator();
			while (e.hasNext())
			{
				PolicyMap pm = e.next();
				newPM.addElement(pm);
			}
		}
		if (deletedPM.size() > 0) {
			for (int i = 0; i < deletedPM.size(); i++) {
				generatePMDeliveryCmd(cv, (PolicyMap)deletedPM.elementAt(i), 2);
			}
		}
		if (newPM.size() > 0) {
			for (int i = 0; i < newPM.size(); i++) {
				generatePMDeliveryCmd(cv, (PolicyMap)newPM.elementAt(i), 1);
			}
		}
		if (modifiedPM.size() > 0) {
			for (int i = 0; i < modifiedPM.size(); i++)
			{
				PolicyMap currPM = (PolicyMap)modifiedPM.elementAt(i);
				PolicyMap bPM = backup.get(currPM._name);
				generateModifiedPMDeliveryCmd(cv, currPM, bPM);
			}
		}
		newPM.removeAllElements();
		deletedPM.removeAllElements();
		modifiedPM.removeAllElements();
		newPM = null;
		deletedPM = null;
		modifiedPM = null;
	}
	
	/**
	 * For action 1, the command carries the description and one class command per rule from
	 * generatePMRuleCmd. For deletion, only the policy-map header with first-match is sent.
	 */
	private void generatePMDeliveryCmd(ConfigValues cv, PolicyMap pm, int action)
	{
		CmdValues pmd = new CmdValues("policy-map");
		
		pmd.addValue("type", "type");
		pmd.addValue("management", "management");
		pmd.addValue("first-match", "first-match");
		pmd.addValue("policyMapName", pm._name);
		if (action == 1)
		{
			ConfigValues subCv = new ConfigValues();
			if (pm._descr != null) {
				generatePMDescriptionCmd(subCv, pm, action);
			}
			PolicyRule[] list = pm._rules.toArray();
			int l = list.length;
			for (int i = 0; i < l; i++) {
				generatePMRuleCmd(subCv, list[i], action);
			}
			if (subCv.numCmds() > 0) {
				pmd.setModeCmdsValues(subCv);
			}
		}
		pmd.setAction(action);
		cv.addCmdValues(pmd);
	}
	
	/**
	 * Writes the policy-map header with action 1 and nests only the changes. The description is
	 * handled the same way as for class-maps. Deleted rules come first (action 2), then added
	 * rules (action 1). Modified rules are rewritten only where their action sets or insert-before
	 * placement differ.
	 */
	private void generateModifiedPMDeliveryCmd(ConfigValues cv, PolicyMap pm, PolicyMap bpm)
	{
		System.out.println("Inside generateModifiedPMDeliveryCmd");
		CmdValues pmd = new CmdValues("policy-map");
		pmd.addValue("type", "type");
		pmd.addValue("management", "management");
		pmd.addValue("first-match", "first-match");
		pmd.addValue("policyMapName", pm._name);
		
		ConfigValues subCv = new ConfigValues();
		if ((pm._descr != null) && (pm._descr.length() != 0))
		{
			if ((bpm._descr == null) || ((bpm._descr != null) && 
				(!pm._descr.equals(bpm._descr)))) {
				generatePMDescriptionCmd(subCv, pm, 1);
			}
		}
		else if ((bpm._descr != null) && (bpm._descr.length() != 0)) {
			generatePMDescriptionCmd(subCv, bpm, 2);
		}
		PolicyRule[] cList = pm._rules.toArray();
		PolicyRule[] bList = bpm._rules.toArray();
		if ((pm._rules == null) && (bpm._rules != null))
		{
			int l = bList.length;
			for (int i = 0; i < l; i++) {
				generatePMRuleCmd(subCv, bList[i], 2);
			}
		}
		else if ((pm._rules != null) && (bpm._rules == null))
		{
			int l = cList.length;
			for (int i = 0; i < l; i++) {
				generatePMRuleCmd(subCv, cList[i], 1);
			}
		} else if ((pm._rules != null) && (bpm._rules != null))
		{
			Vector deletedPolicyRules = new Vector();
			Vector addedPolicyRules = new Vector();
			Vector modifiedPolicyRules = new Vector();
			deletedPolicyRules = MPCUtil.getDeletedPolicyRules(bList, cList);
			for (int i = 0; i < deletedPolicyRules.size(); i++)
			{
				PolicyRule pr = (PolicyRule)deletedPolicyRules.elementAt(i);
				if (pr != null) {
					generatePMRuleCmd(subCv, pr, 2);
				}
			}
			addedPolicyRules = MPCUtil.getAddedPolicyRules(bList, cList);
			for (int i = 0; i < addedPolicyRules.size(); i++)
			{
				PolicyRule pr = (PolicyRule)addedPolicyRules.elementAt(i);
				if (pr != null) {
					generatePMRuleCmd(subCv, pr, 1);
				}
			}
			// For each modified rule, every backup rule that PREqual matches with the flag true
			// gets its own class command. The rule is cast to CompoundRule to get the class-map
			// name.
			modifiedPolicyRules = MPCUtil.getModifiedPolicyRules(bList, cList);
			for (int i = 0; i < modifiedPolicyRules.size(); i++)
			{
				PolicyRule pr = (PolicyRule)modifiedPolicyRules.elementAt(i);
				if (pr != null)
				{
					System.out.println("ModifiedPolicyRule is: " + ((CompoundRule)pr)._classMapName);
					for (int j = 0; j < bList.length; j++)
					{
						PolicyRule bpr = bList[j];
						if (MPCUtil.PREqual(pr, bpr, true))
						{
							CmdValues subCmd = new CmdValues("class");
							subCmd.addValue("classMapName", ((CompoundRule)pr)._classMapName);
							boolean hascmd = false;
							if ((pr instanceof CompoundRule)) {
								// insert-before is written only when the rule asks for it, its
								// placement differs from the backup's, and a target class name
								// exists.
								if ((pr._insertBefore) && 
									(!MPCUtil.InsertbeforeEqual(pr, bpr)) && 
									(((CompoundRule)pr)._classMapName2 != null))
								{
									hascmd = true;
									subCmd.addValue("insert-before", "insert-before");
									subCmd.addValue("className", ((CompoundRule)pr)._classMapName2);
								}
								subCmd.setAction(1);
							}
							ConfigValues subCmdCv = new ConfigValues();
							Vector deletedActions = new Vector();
							Vector addedActions = new Vector();
							// Actions missing from the current rule are removed before new ones
							// are added, all inside the same class block.
							deletedActions = MPCUtil.getDeletedActions(bpr, pr);
							for (int k = 0; k < deletedActions.size(); k++)
							{
								Action ba = (Action)deletedActions.elementAt(k);
								if (ba != null) {
									generatePMActionCmd(subCmdCv, ba, 2);
								}
							}
							addedActions = MPCUtil.getAddedActions(bpr, pr);
							for (int k = 0; k < addedActions.size(); k++)
							{
								Action ca = (Action)addedActions.elementAt(k);
								if (ca != null) {
									generatePMActionCmd(subCmdCv, ca, 1);
								}
							}
							// The class command is added only if it carries action changes or a
							// new insert-before. Otherwise, a rule whose difference produced no
							// command leaves nothing in the delivery.
							if (subCmdCv.numCmds() > 0)
							{
								subCmd.setModeCmdsValues(subCmdCv);
								subCmd.setAction(1);
								subCv.addCmdValues(subCmd);
							}
							else if (hascmd)
							{
								subCmd.setAction(1);
								subCv.addCmdValues(subCmd);
							}
						}
					}
				}
			}
		}
		if (subCv.numCmds() > 0) {
			pmd.setModeCmdsValues(subCv);
		}
		pmd.setAction(1);
		cv.addCmdValues(pmd);
	}
	
	/**
	 * Only CompoundRules that have a class-map name produce a command; inline match rules and null
	 * rules return with nothing written. A deletion (2) sends just the class line. Any other
	 * action also nests every action from all of the rule's action groups, each with that same
	 * action.
	 */
	private void generatePMRuleCmd(ConfigValues subCv, PolicyRule rule, int action)
	{
		if ((rule == null) || (!(rule instanceof CompoundRule)) || (((CompoundRule)rule)._classMapName == null)) {
			return;
		}
		CmdValues subCmd = new CmdValues("class");
		subCmd.addValue("classMapName", ((CompoundRule)rule)._classMapName);
		if ((rule._insertBefore) && (((CompoundRule)rule)._classMapName2 != null))
		{
			subCmd.addValue("insert-before", "insert-before");
			subCmd.addValue("className", ((CompoundRule)rule)._classMapName2);
		}
		if (action != 2)
		{
			ConfigValues subCmdCv = new ConfigValues();
			ActionGroup[] list = rule._actionGroups.toArray();
			int l = list.length;
			for (int i = 0; i < l; i++)
			{
				Action[] aList = list[i]._actions.toArray();
				int m = aList.length;
				for (int j = 0; j < m; j++) {
					generatePMActionCmd(subCmdCv, aList[j], action);
				}
			}
			if (subCmdCv.numCmds() > 0) {
				subCmd.setModeCmdsValues(subCmdCv);
			}
		}
		subCmd.setAction(action);
		subCv.addCmdValues(subCmd);
	}
	
	/**
	 * Only Action_Mgmt_permit actions are written; the mode chooses the command name, "permit" or
	 * "deny". The nested command gets the caller's action code.
	 */
	private void generatePMActionCmd(ConfigValues subCv, Action action, int cmdAction)
	{
		if ((action == null) || (!(action instanceof Action_Mgmt_permit))) {
			return;
		}
		Action_Mgmt_permit act = (Action_Mgmt_permit)action;
		CmdValues subCmd = null;
		if (act._mode == Action_Mgmt_Mode.permit) {
			subCmd = new CmdValues("permit");
		} else if (act._mode == Action_Mgmt_Mode.deny) {
			subCmd = new CmdValues("deny");
		}
		subCmd.setAction(cmdAction);
		subCv.addCmdValues(subCmd);
	}
	
	/**
	 * Returns an array the same length as the input, in the same order. Slots for rules that are
	 * not CompoundRules stay null, so callers must allow for null names.
	 */
	private String[] getClassMapNamesFromPolicyRules(PolicyRule[] pList)
	{
		String[] cn = new String[pList.length];
		int l = pList.length;
		for (int i = 0; i < l; i++)
		{
			PolicyRule pr = pList[i];
			if ((pr instanceof CompoundRule))
			{
				CompoundRule cPR = (CompoundRule)pr;
				cn[i] = cPR._classMapName;
			}
		}
		return cn;
	}
}

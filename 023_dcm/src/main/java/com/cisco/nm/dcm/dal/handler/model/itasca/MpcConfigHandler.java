package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipIcmpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipInservice;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Class maps and policy maps of a context, as a virtual server makes them: the rows of
 * Classmap, Classmap%Matchcondition, Policymap, Policymap%Rule and Policymap%Rule%Action change the
 * MPC data model, whose models write the class-map and policy-map commands. A rule and its actions
 * are found by the class map the row's type names ("policymap type; Classdefault:b; classmap:name").
 */
public class MpcConfigHandler extends BaseConfigHandler {

	static Logger logger = Logger.getLogger(MpcConfigHandler.class);

	private static MpcConfigHandler instance;

	public synchronized static MpcConfigHandler instance() {
		if (instance == null)
			instance = new MpcConfigHandler();
		return instance;
	}

	protected ConfigErrorItem create(DiceContainer dc, ConfigTableEntry cmd, Map context) throws Exception {
		return apply(dc, cmd, false);
	}

	protected ConfigErrorItem update(DiceContainer dc, ConfigTableEntry cmd, Map context) throws Exception {
		return apply(dc, cmd, false);
	}

	protected ConfigErrorItem delete(DiceContainer dc, ConfigTableEntry cmd, Map context) throws Exception {
		return apply(dc, cmd, true);
	}

	private ConfigErrorItem apply(DiceContainer dc, ConfigTableEntry cmd, boolean delete) throws Exception {
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		AbstractMPCModel mpc = dc.getDataModel(AbstractMPCModel.class);
		String[] ids = dal.getCompositeTableValues();
		String table = dal.getTableName();
		logger.info("dal.getTableName():" + table + " " + dal.getObjectId() + " " + dal.getType());
		if (table.equals("Classmap"))
			return classMap(mpc, dal, ids[0], delete);
		if (table.equals("Classmap%Matchcondition"))
			return matchCondition(mpc, dal, ids, delete);
		if (table.equals("Policymap"))
			return policyMap(mpc, dal, ids[0], delete);
		PolicyMap pm = mpc.getPolicyMap(ids[0]);
		if (pm == null)
			return error("policy map " + ids[0] + " doesn't exist");
		String[] type = dal.getType() == null ? new String[0] : dal.getType().split(";");
		if (type.length < 3)
			return error("no rule named in the type of " + dal.getObjectId() + ": " + dal.getType());
		String rule = type[1].trim().equals("Classdefault:true") ? "class-default"
			: type[2].substring(type[2].indexOf(':') + 1).trim();
		if (table.equals("Policymap%Rule")) {
			PolicyRule existing = rule(pm, rule);
			if (delete && existing != null)
				pm._rules.remove(existing);
			else if (!delete && existing == null)
				pm._rules.add(new CompoundRule(Integer.valueOf(ids[1]), rule));
			return null;
		}
		if (table.equals("Policymap%Rule%Action"))
			return action(pm, dal, rule, delete);
		return error("no class map or policy map table: " + table);
	}

	private ConfigErrorItem classMap(AbstractMPCModel mpc, DALConfigEntryTable dal, String name, boolean delete) {
		ClassMap cm = mpc.getClassMap(name);
		if (delete) {
			mpc._classMaps.remove(name);
			return null;
		}
		String type = dal.getAttributeValue("Classmaptype");
		if (type != null && !type.equals("") && !type.equals("layer3-layer4"))
			return error("class map type " + type + " is not supported");
		MatchType matchType = "match-any".equals(dal.getAttributeValue("Matchtype")) ? MatchType.match_any : MatchType.match_all;
		if (cm == null) {
			cm = new ClassMap(name, FeatureType.L3_L4_Classification, matchType);
			mpc._classMaps.put(name, cm);
		}
		cm._matchType = matchType;
		cm._descr = dal.getAttributeValue("Description");
		return null;
	}

	private ConfigErrorItem matchCondition(AbstractMPCModel mpc, DALConfigEntryTable dal, String[] ids, boolean delete) {
		ClassMap cm = mpc.getClassMap(ids[0]);
		if (cm == null)
			return error("class map " + ids[0] + " doesn't exist");
		Integer seqNo = Integer.valueOf(ids[1]);
		String type = dal.getAttributeValue("Matchconditiontype");
		String vip = dal.getAttributeValue("Vipaddress");
		if (!delete && (!"virtual-address".equals(type) || vip == null || vip.equals("")))
			return error("match condition " + type + " is not supported, or its virtual address is missing");
		MatchCondition[] conditions = cm._matchConditions.toArray();
		for (int i = conditions.length - 1; i >= 0; i--)
			if (seqNo.equals(conditions[i]._seqNo))
				cm._matchConditions.remove(i);
		if (delete)
			return null;
		MatchCondition_L3_L4_classification_virtual_addr mc =
			new MatchCondition_L3_L4_classification_virtual_addr(seqNo, new IPAddress(vip));
		String mask = dal.getAttributeValue("Ipmask");
		if (mask != null && !mask.equals(""))
			mc._ipMask = new Netmask(mask);
		String protocol = dal.getAttributeValue("Virtualaddrprotocol");
		String mode = dal.getAttributeValue("Portmode");
		String port = dal.getAttributeValue("Virtualaddrport");
		if (protocol == null || protocol.equals("") || protocol.equals("any")) {
			mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.any;
		} else if (protocol.equals("tcp") || protocol.equals("udp")) {
			mc._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.lookupEnum(protocol);
			mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny;
			if ("portEq".equals(mode)) {
				mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq;
				mc._port1 = port != null && !port.equals("") ? port : dal.getAttributeValue("Port1");
			} else if ("portRange".equals(mode)) {
				mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange;
				mc._port1 = dal.getAttributeValue("Port1");
				mc._port2 = dal.getAttributeValue("Port2");
			}
		} else {
			mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt;
			mc._ipProtNo = Integer.valueOf(protocol);
		}
		cm._matchConditions.add(mc);
		return null;
	}

	private ConfigErrorItem policyMap(AbstractMPCModel mpc, DALConfigEntryTable dal, String name, boolean delete) {
		if (delete) {
			mpc._policyMaps.remove(name);
			return null;
		}
		String type = dal.getAttributeValue("Policymaptype");
		FeatureType feature = featureType(type);
		if (feature == null)
			return error("policy map type " + type + " is not supported");
		PolicyMap pm = mpc.getPolicyMap(name);
		if (pm == null || pm._featureType != feature) {
			pm = new PolicyMap(name, feature);
			mpc._policyMaps.put(name, pm);
		}
		pm._descr = dal.getAttributeValue("Description");
		return null;
	}

	private ConfigErrorItem action(PolicyMap pm, DALConfigEntryTable dal, String ruleName, boolean delete) {
		PolicyRule rule = rule(pm, ruleName);
		if (rule == null)
			return error("no rule for " + ruleName + " in policy map " + pm._name);
		String type = dal.getAttributeValue("Actiontype");
		Action action = null;
		if ("vip-in-service".equals(type)) {
			action = new Action_L3_L4_load_balancing_vipInservice();
		} else if ("vip-icmp-reply".equals(type)) {
			Action_L3_L4_load_balancing_vipIcmpReply icmp = new Action_L3_L4_load_balancing_vipIcmpReply();
			icmp._isActive = "true".equals(dal.getAttributeValue("Isactive"));
			action = icmp;
		} else if ("policymap".equals(type)) {
			action = new Action_L3_L4_load_balancing_pmap(dal.getAttributeValue("L7slbpolicymapid"));
		} else if ("serverfarm".equals(type) || "drop".equals(type) || "forward".equals(type)) {
			Action_L7_Server_Load_Balancing_serverfarm sf = new Action_L7_Server_Load_Balancing_serverfarm(
				"drop".equals(type) ? Action_L7_Server_Load_Balancing_serverfarmMode.drop
				: "forward".equals(type) ? Action_L7_Server_Load_Balancing_serverfarmMode.forward
				: Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm);
			sf._sfarmName = dal.getAttributeValue("Serverfarmid");
			String backup = dal.getAttributeValue("Bkupfarmid");
			sf._bkupFarm = backup == null || backup.equals("") ? null : backup;
			sf._isSticky = "true".equals(dal.getAttributeValue("Issticky"));
			sf._isAggregateState = "true".equals(dal.getAttributeValue("Isaggregatestate"));
			action = sf;
		} else {
			return error("action type " + type + " is not supported");
		}
		ActionGroup group = pm._featureType == FeatureType.L3_L4_Classification
			? rule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), pm._featureType)
			: rule.getActionGroup(ActionGroupType.LOADBALANCE, pm._featureType);
		Action[] actions = group._actions.toArray();
		for (int i = actions.length - 1; i >= 0; i--)
			if (actions[i].getClass() == action.getClass())
				group._actions.remove(i);
		if (!delete)
			group._actions.add(action);
		return null;
	}

	/** The rule of the policy map for the class map of the name ("class-default" for the default). */
	private static PolicyRule rule(PolicyMap pm, String classMapName) {
		PolicyRule[] rules = pm._rules.toArray();
		for (int i = 0; i < rules.length; i++)
			if (rules[i] instanceof CompoundRule && classMapName.equals(((CompoundRule) rules[i])._classMapName))
				return rules[i];
		return null;
	}

	private static FeatureType featureType(String policyMapType) {
		if ("layer3-layer4".equals(policyMapType))
			return FeatureType.L3_L4_Classification;
		if ("management".equals(policyMapType))
			return FeatureType.L3_L4_Mgmt_Traffic_Classification;
		if ("loadbalancer".equals(policyMapType))
			return FeatureType.L7_Server_Load_Balancing;
		if ("generic-loadbalancer".equals(policyMapType))
			return FeatureType.Generic_Server_Load_Balancing;
		if ("radius-loadbalancer".equals(policyMapType))
			return FeatureType.Radius_Server_Load_Balancing;
		if ("rdp-loadbalancer".equals(policyMapType))
			return FeatureType.Rdp_Server_Load_Balancing;
		if ("rtsp-loadbalancer".equals(policyMapType))
			return FeatureType.Rtsp_Server_Load_Balancing;
		if ("sip-loadbalancer".equals(policyMapType))
			return FeatureType.Sip_Server_Load_Balancing;
		return null;
	}

	private static ConfigErrorItem error(String message) {
		logger.error(message);
		ConfigErrorItem err = new ConfigErrorItem();
		err.setErrorMessage(message);
		return err;
	}
}

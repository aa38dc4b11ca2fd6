package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionAction;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicyrule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import java.util.HashSet;
import java.util.Set;

/**
 * Converts MPC class maps, policy maps, rules, match conditions and actions into domain objects.
 * Class maps and policy maps are registered in the persister context under "Classmap" or
 * "Policymap" plus their name, so a later entry with the same name replaces an earlier one.
 */
public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf
{
	static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);
	
	
	/**
	 * Builds a telephony-inspection class map and registers it by name. Any match type other than
	 * match_any is stored as "match-all".
	 */
	private void populateL7TelephonyInspClassMapPOJO(ClassMap classMap){
		logger.debug("Inside populateL7TelephonyInspClassMapPOJO.");
		L7TelephonyInspectionClassmap cm = new L7TelephonyInspectionClassmap();
		cm.setName(classMap._name);
		
	    String mType = (classMap._matchType == MatchType.match_any) ? "match-any": "match-all";
	    
		cm.setMatchtype(mType);
		cm.setDescription(classMap._descr);
		
		// Only SIP, SKINNY and H323 inspection set an inspect type. Any other feature type leaves
		// it unset.
		if (classMap._featureType == FeatureType.L7_SIP_Appl_Inspection){
			cm.setInspecttype("sip-inspect");
		}else 
		if (classMap._featureType == FeatureType.L7_SKINNY_Appl_Inspection){
			cm.setInspecttype("skinny-inspect");
		}else 
		if (classMap._featureType == FeatureType.L7_H323_Appl_Inspection){
			cm.setInspecttype("h323-inspect");
		}
		
		
		// Policy rules find this class map by the same key, so it must be registered before any
		// rule that names it is built.
		persister.getContext().put("Classmap",""+ classMap._name,cm);
	}
	/**
	 * Adds one telephony match condition to the class map's set, creating the set on first use.
	 * The condition is linked to the class map through both of its class-map references.
	 */
	private void populateL7TelephonyInspMatchConditionPOJO(L7TelephonyInspectionClassmap cm, MatchCondition mcondition) {
		logger.debug("Inside populateL7TelephonyInspMatchConditionPOJO.");
		L7TelephonyInspectionMatchcondition pmc = new L7TelephonyInspectionMatchcondition();
		pmc.setL7telephonyinspclassmapid(cm);
		pmc.setClassmapid(cm);

		// The sequence number is copied through its string form, so a value of 7 becomes Long 7. A
		// missing value is only logged, and the condition is still added without one.
		if (mcondition._seqNo != null) {
			Long seqno = new Long(mcondition._seqNo.toString());
			pmc.setSeqno(seqno);
		} else logger.error("Seqno cannot be null in L7MatchCondition.");
		
		// The cast requires every condition reaching here to be a telephony-inspection condition.
		MatchCondition_Telephony_Inspection mc = (MatchCondition_Telephony_Inspection)mcondition;
		
		if (mc.get_uriType() != null) pmc.setMatchuritype(mc.get_uriType());
		// A length or message ID of -1 means the value was not given, and it is stored as an empty
		// string instead of a number.
		if (mc.get_uriLength() == -1) pmc.setMatchurilength("");
		else pmc.setMatchurilength(mc.get_uriLength());
		if (mc.get_uriOperator() != null) pmc.setMatchurioperator(mc.get_uriOperator());
		if (mc.get_contentOperator() != null) pmc.setMatchcontentoperator(mc.get_contentOperator());
		if (mc.get_contentLength() == -1) pmc.setMatchcontentlength("");
		else pmc.setMatchcontentlength(mc.get_contentLength());
		if (mc.get_contentType() != null) pmc.setMatchcontenttype(mc.get_contentType());
		if (mc.get_requestMethod() != null) pmc.setMatchrequestmethod(mc.get_requestMethod());
		if (mc.get_messagePath() != null) pmc.setMatchmessagepath(mc.get_messagePath());
		if (mc.get_imSubscriber() != null) pmc.setMatchimsubscriber(mc.get_imSubscriber());
		if (mc.get_thirdParty() != null) pmc.setMatchthirdparty(mc.get_thirdParty());
		if (mc.get_calledParty() != null) pmc.setMatchcalledparty(mc.get_calledParty());
		if (mc.get_callingParty() != null) pmc.setMatchcallingparty(mc.get_callingParty());
		if (mc.get_mediaType() != null) pmc.setMatchmediatype(mc.get_mediaType());
		if (mc.get_msgIdOperator() != null) pmc.setMatchmsgidoperator(mc.get_msgIdOperator());
		if (mc.get_messageID() == -1) pmc.setMatchmessageid("");
		else pmc.setMatchmessageid(mc.get_messageID());
		if (mc.get_lowMessageID() == -1) pmc.setMatchlowmessageid("");
		else pmc.setMatchlowmessageid(mc.get_lowMessageID());
		if (mc.get_highMessageID() == -1) pmc.setMatchhighmessageid("");
		else pmc.setMatchhighmessageid(mc.get_highMessageID());
		// If the match type is missing or cannot be converted, it is only logged and the field
		// stays unset. The condition is still added.
		if (mc.get_matchType() != null) {
			String type = convertTelephonyMatchCondType(mc.get_matchType().toString());
			if (type != null) pmc.setMatchconditiontype(type);
			else logger.error("GetConvertedMCType is null for "+mc._name);
		}
		else logger.error("Matchconditiontype is null for "+mc._name);
		// The set is created on first use. Adding a condition that is equal to one already in the
		// set does not add a second copy.
		if (cm.getL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid() == null) {  
	    	Set<L7TelephonyInspectionMatchcondition> matchConditions = new HashSet<L7TelephonyInspectionMatchcondition>();
	  	  	cm.setL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid(matchConditions);
		}
		logger.debug("Before add pmc into Classmap.");
		cm.getL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid().add(pmc);
	}
	
	/**
	 * Builds the single inline match of a policy rule. It copies the same fields as a class-map
	 * condition, but it keeps the name instead of a sequence number.
	 */
	private L7TelephonyInspectionInlinematch populateL7TelephonyInspInlineMatchPOJO(L7TelephonyInspectionPolicyrule pr, MatchCondition mcondition) {
		logger.debug("Inside populateL7TelephonyInspInlineMatchPOJO.");
		L7TelephonyInspectionInlinematch pmc = new L7TelephonyInspectionInlinematch();
		// A null rule is only logged here and is not treated as a stop.
		if (pr == null) logger.error("L7TelephonyInspectionPolicyrule pr is null");
		logger.debug("L7ServerLoadBalancingPolicyrule pr is: " + pr);
		pmc.setL7telephonyinsppolicyruleid(pr);
		if (mcondition._name != null)	pmc.setName(mcondition._name);
		else logger.error("Name cannot be null in L7TelephonyInspInlineMatch.");
		
		MatchCondition_Telephony_Inspection mc = (MatchCondition_Telephony_Inspection)mcondition;
		if (mc.get_uriType() != null) pmc.setMatchuritype(mc.get_uriType());
		
		if (mc.get_uriLength() == -1) pmc.setMatchurilength("");
		else pmc.setMatchurilength(mc.get_uriLength());
		
		if (mc.get_uriOperator() != null) pmc.setMatchurioperator(mc.get_uriOperator());
		if (mc.get_contentOperator() != null) pmc.setMatchcontentoperator(mc.get_contentOperator());
		
		if (mc.get_contentLength() == -1) pmc.setMatchcontentlength("");
		else pmc.setMatchcontentlength(mc.get_contentLength());
		
		if (mc.get_contentType() != null) pmc.setMatchcontenttype(mc.get_contentType());
		if (mc.get_requestMethod() != null) pmc.setMatchrequestmethod(mc.get_requestMethod());
		if (mc.get_messagePath() != null) pmc.setMatchmessagepath(mc.get_messagePath());
		if (mc.get_imSubscriber() != null) pmc.setMatchimsubscriber(mc.get_imSubscriber());
		if (mc.get_thirdParty() != null) pmc.setMatchthirdparty(mc.get_thirdParty());
		if (mc.get_calledParty() != null) pmc.setMatchcalledparty(mc.get_calledParty());
		if (mc.get_callingParty() != null) pmc.setMatchcallingparty(mc.get_callingParty());
		if (mc.get_mediaType() != null) pmc.setMatchmediatype(mc.get_mediaType());
		if (mc.get_msgIdOperator() != null) pmc.setMatchmsgidoperator(mc.get_msgIdOperator());
		if (mc.get_messageID() == -1) pmc.setMatchmessageid("");
		else pmc.setMatchmessageid(mc.get_messageID());
		if (mc.get_lowMessageID() == -1) pmc.setMatchlowmessageid("");
		else pmc.setMatchlowmessageid(mc.get_lowMessageID());
		if (mc.get_highMessageID() == -1) pmc.setMatchhighmessageid("");
		else pmc.setMatchhighmessageid(mc.get_highMessageID());
		if (mc.get_matchType() != null) {
			String type = convertTelephonyMatchCondType(mc.get_matchType().toString());
			if (type != null) pmc.setMatchconditiontype(type);
			else logger.error("GetConvertedMCType is null for "+mc._name);
		}
		else logger.error("Matchconditiontype is null for "+mc._name);

		// Links the rule to its inline match so that the reference goes both ways.
		pr.setL7telephonyinspinlinematchid(pmc);
		return pmc;
	}
	
	/**
	 * Converts every non-null policy map in iteration order.
	 */
	private void populateL7TelephonyInspPolicyMapsPOJO(PolicyMaps policyMaps){
		logger.debug("Inside populateL7TelephonyInspPolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = (PolicyMap) e.next();
		    if (pm != null)
		    populateL7TelephonyInspPolicyMapPOJO(pm);
		}

		
	}
	
	
	/**
	 * Builds a telephony-inspection policy map and registers it by name. It maps inspect types the
	 * same way as class maps.
	 */
	private void populateL7TelephonyInspPolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL7TelephonyInspPolicyMapPOJO.");
		L7TelephonyInspectionPolicymap pm = new L7TelephonyInspectionPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);
		
		if (policyMap._featureType == FeatureType.L7_SIP_Appl_Inspection){
			pm.setInspecttype("sip-inspect");
		}else 
		if (policyMap._featureType == FeatureType.L7_SKINNY_Appl_Inspection){
			pm.setInspecttype("skinny-inspect");
		}else 
		if (policyMap._featureType == FeatureType.L7_H323_Appl_Inspection){
			pm.setInspecttype("h323-inspect");
		}
		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	
	/**
	 * Builds a policy rule and adds it to the policy map. If an inline rule has no condition name,
	 * the method returns early and the rule is never added.
	 */
	private void populateL7TelephonyInspPolicyRulePOJO(L7TelephonyInspectionPolicymap pm, PolicyRule rule){
		logger.debug("Inside populateL7TelephonyInspPolicyRulePOJO.");
		L7TelephonyInspectionPolicyrule pr = new L7TelephonyInspectionPolicyrule();
		pr.setL7telephonyinsppolicymapid(pm);
		pr.setPolicymapid(pm);
		// New rules are always stored with insert-before set to "false".
		pr.setInsertbefore("false");
		Integer Seqno = rule.getSeqNo();
		// A rule without a sequence number keeps its sequence number unset.
		if (Seqno != null) {
			Long lSeqno = new Long (Seqno.longValue());
			pr.setSeqno(lSeqno);
		}
		// This placeholder is only replaced for inline rules, and it is never attached in the
		// class-map branch.
		L7TelephonyInspectionInlinematch pmc = new L7TelephonyInspectionInlinematch();
		if (rule instanceof InlineRule) {
			MatchCondition mc = ((InlineRule)rule)._matchCondition;
			// This check comes before building the match, so a nameless condition leaves no
			// partial rule behind.
			if (mc._name == null) {
				logger.error("Name is null in L7TelephonyInspInlineMatch.");
				return;
			}
			pmc = populateL7TelephonyInspInlineMatchPOJO(pr, mc);
			if (pmc == null) {
				logger.error("pmc is null in L7TelephonyInspPolicyrule.");
				return;
			}
			pr.setPolicyruletype("matchcondition");
		} else {
			// A rule named "class-default" links to no class map and is flagged as class-default
			// instead.
			String classdefault = "class-default";
			String classmapname = ((CompoundRule)rule)._classMapName;
			L7TelephonyInspectionClassmap cm = new L7TelephonyInspectionClassmap();
			if (classmapname.equals(classdefault)) {
				pr.setL7telephonyclassmapid(null);
				pr.setClassdefault(true);
			}
			else {
				// The lookup depends on the class map having been registered earlier under the
				// same name. If it was not, the link is whatever the context returns for that key.
				cm = (L7TelephonyInspectionClassmap)persister.getContext().get("Classmap",""+classmapname);
				pr.setL7telephonyclassmapid(cm);
				pr.setClassdefault(false);
			}
			pr.setPolicyruletype("classmap");
		}		
		
		// Every non-null action in every action group becomes an action record on this rule, in
		// array order.
		ActionGroup[] list = (ActionGroup[])rule._actionGroups.toArray();
		for (int i = 0, l = list.length; i < l; i++) {
			Action[] aList = (Action[]) list[i]._actions.toArray();
			for (int j = 0, m = aList.length; j < m; j++) {
				Action action = aList[j];
				if (action != null)
					populateL7TelephonyInspActionPOJO(pr, action);
			}
		}
		// The rule set is created on first use, and the rule is added only after all of its
		// actions are attached.
		if (pm.getL7TelephonyInspectionPolicyrules() == null) {  
	    	Set<L7TelephonyInspectionPolicyrule> policyRules = new HashSet<L7TelephonyInspectionPolicyrule>();
	  	  	pm.setL7TelephonyInspectionPolicyrules(policyRules);
		}
		logger.debug("Before add pr into Policymap.");
		pm.getL7TelephonyInspectionPolicyrules().add(pr);
	}

	/**
	 * The cast requires every action here to be a telephony-inspection action. Its mode is stored
	 * as a string, and its log flag is stored as a Boolean.
	 */
	private void populateL7TelephonyInspActionPOJO(L7TelephonyInspectionPolicyrule pr, Action action){
		logger.debug("Inside populateL7TelephonyInspActionPOJO.");
		L7TelephonyInspectionAction paction = new L7TelephonyInspectionAction();
		paction.setL7telephonyinsppolicyruleid(pr);
		paction.setPolicyruleid(pr);
		Action_L7_Telephony_Appl_Inspection act = (Action_L7_Telephony_Appl_Inspection)action;
		paction.setActiontype(act.getMode().toString());	
		paction.setLogaction(new Boolean(act.is_logAction()));
		
		if (pr.getL7TelephonyInspectionActions() == null) {  
	    	Set<L7TelephonyInspectionAction> actions = new HashSet<L7TelephonyInspectionAction>();
	  	  	pr.setL7TelephonyInspectionActions(actions);
		}		
		logger.debug("Before add action into Policyrule.");
		pr.getL7TelephonyInspectionActions().add(paction);
	}
	
	/**
	 * Converts every non-null management class map in iteration order.
	 */
	private void populateMgmtClassMapsPOJO(ClassMaps classMaps){
		logger.debug("Inside populateMgmtClassMapsPOJO.");
		for (ClassMapsValuesIterator e = classMaps.valuesIterator(); e.hasNext();) {
		    ClassMap cm = (ClassMap) e.next();
		    if (cm != null)
		    populateMgmtClassMapPOJO(cm);
		}
	}
	
	/**
	 * Builds a management-traffic class map and registers it by name. Any match type other than
	 * match_any becomes "match-all".
	 */
	private void populateMgmtClassMapPOJO(ClassMap classMap){
		logger.debug("Inside populateMgmtClassMapPOJO.");
		L3L4MgmtTrafficClassificationClassmap cm = new L3L4MgmtTrafficClassificationClassmap();
		cm.setName(classMap._name);
		
	    String mType = (classMap._matchType == MatchType.match_any) ? "match-any": "match-all";
	    
		cm.setMatchtype(mType);
		cm.setDescription(classMap._descr);
		persister.getContext().put("Classmap",""+ classMap._name,cm);
	}
	
	/**
	 * Adds one management match condition to the class map's set, creating the set on first use. A
	 * missing sequence number is only logged.
	 */
	private void populateMgmtMatchConditionPOJO(L3L4MgmtTrafficClassificationClassmap cm, MatchCondition mcondition) {
		logger.debug("Inside populateMgmtMatchConditionPOJO.");
		L3L4MgmtTrafficClassificationMatchcondition pmc = new L3L4MgmtTrafficClassificationMatchcondition();
		pmc.setL3l4mgmtclassid(cm);
		pmc.setClassmapid(cm);

		if (mcondition._seqNo != null) {
			Long seqno = new Long(mcondition._seqNo.toString());
			pmc.setSeqno(seqno);
		} else logger.error("Seqno cannot be null in MgmtMatchCondition.");
		
		// Only management-protocol conditions fill in the protocol and traffic fields. Any other
		// condition is still added, but with only its class-map link and sequence number.
		if (mcondition instanceof MatchCondition_Mgmt_protocol) {
			MatchCondition_Mgmt_protocol mc = (MatchCondition_Mgmt_protocol)mcondition;	
			pmc.setManagementprotocoltype(mc._mgmtProtocol);
				
			// Only the "any" and source-address modes set a traffic type. Address and mask are
			// copied as strings only for the source-address mode.
			if (mc._mode == MatchCondition_Mgmt_protocol_Mode.any)
				pmc.setTraffictype("any");
			else if (mc._mode == MatchCondition_Mgmt_protocol_Mode.sourceAddress) {
				pmc.setTraffictype("source-address");
				pmc.setSourceaddr(mc._addr.toString());
				pmc.setSourcemask(mc._mask.toString());
			}
		}
		if (cm.getL3L4MgmtTrafficClassificationMatchconditions() == null) {  
	    	Set<L3L4MgmtTrafficClassificationMatchcondition> matchConditions = new HashSet<L3L4MgmtTrafficClassificationMatchcondition>();
	  	  	cm.setL3L4MgmtTrafficClassificationMatchconditions(matchConditions);
		}
		logger.debug("Before add pmc into Classmap.");
		cm.getL3L4MgmtTrafficClassificationMatchconditions().add(pmc);
	}

	/**
	 * Converts every non-null layer 3/4 policy map in iteration order.
	 */
	private void populateL3L4PolicyMapsPOJO(PolicyMaps policyMaps){
		logger.debug("Inside populateL3L4PolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = (PolicyMap) e.next();
		    if (pm != null)
		    populateL3L4PolicyMapPOJO(pm);
		}
	}

	/**
	 * Converts every non-null load-balancing policy map in iteration order.
	 */
	private void populateL7PolicyMapsPOJO(PolicyMaps policyMaps){
		logger.debug("Inside populateL7PolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = (PolicyMap) e.next();
		    if (pm != null)
		    populateL7PolicyMapPOJO(pm);
		}
	}
	
	/**
	 * Converts every non-null HTTP optimization policy map in iteration order.
	 */
	private void populateL7OptPolicyMapsPOJO(PolicyMaps policyMaps){
		logger.debug("Inside populateL7OptPolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = (PolicyMap) e.next();
		    if (pm != null)
		    populateL7OptPolicyMapPOJO(pm);
		}
	}

	/**
	 * Layer 3/4 policy maps keep only their name and description.
	 */
	private void populateL3L4PolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL3L4PolicyMapPOJO.");
		L3L4ClassificationPolicymap pm = new L3L4ClassificationPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);

		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	
	/**
	 * Builds a load-balancing policy map and registers it by name.
	 */
	private void populateL7PolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL7PolicyMapPOJO.");
		L7ServerLoadBalancingPolicymap pm = new L7ServerLoadBalancingPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);
		
		if (policyMap._featureType == FeatureType.Rtsp_Server_Load_Balancing){
			pm.setLoadbalancetype("rtsp-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Radius_Server_Load_Balancing){
			pm.setLoadbalancetype("radius-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Generic_Server_Load_Balancing){
			pm.setLoadbalancetype("generic-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Sip_Server_Load_Balancing){
			pm.setLoadbalancetype("sip-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Rdp_Server_Load_Balancing){
			pm.setLoadbalancetype("rdp-loadbalancer");
		}else {
			pm.setLoadbalancetype("http-loadbalancer");
		}
		
		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	
	/**
	 * HTTP optimization policy maps keep only their name and description.
	 */
	private void populateL7OptPolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL7OptPolicyMapPOJO.");
		L7HttpOptimizationPolicymap pm = new L7HttpOptimizationPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);
		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	
}

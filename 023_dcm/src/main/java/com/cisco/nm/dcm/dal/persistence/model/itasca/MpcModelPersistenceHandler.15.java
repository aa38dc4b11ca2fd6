package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L7FtpInspectionAction;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpInspectionAction;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingAction;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionAction;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicyrule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import java.util.Set;

public class MpcModelPersistenceHandler 
                    extends BasePersistenceHandler 
                    implements ItascaIntf 
{        
    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);

    
    /**
     * Builds an InlineRule from a server load balancing policy rule. It returns null when there is
     * no inline match set, when the first match cannot be turned into a MatchCondition, or when
     * the insert-before target is missing or unnamed. Problems found later in the actions still
     * return the rule built so far.
     */
    private InlineRule loadL7InlinePolicyRule(L7ServerLoadBalancingPolicyrule l7policyrule,FeatureType featureType) {
		logger.debug("Inside loadL7InlinePolicyRule().");
		
		Set imcs = l7policyrule.getL7ServerLoadBalancingInlinematchs();
		if (imcs == null) {
			logger.error("There is no inlinematch in L7ServerLoadBalancingPolicyrule POJO ");
			return null;
		}
		Object[] inlinematchs = imcs.toArray();
		if (inlinematchs == null) {
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+ Integer.valueOf(inlinematchs.length));
		if (inlinematchs.length > 1)
			logger.debug("inlinematchs.length is more than 1.");
		
		// only the first inline match is used
		Object omc = inlinematchs[0];
		// This is the first element in the set's iteration order, so which match is used depends
		// on the set implementation. Any other matches are only reported in the debug log.
		L7ServerLoadBalancingInlinematch imc = (L7ServerLoadBalancingInlinematch)omc;
		if (imc == null) {
			logger.error("There is no L7slbinlinematchid in l7policyrule POJO.");
			return null;
		}
		MatchCondition mc = loadL7InlineMatch(imc);
		if (mc == null) {
			logger.error("Cannot get MatchCondition in l7policyrule POJO.");
			return null;
		}
		
		InlineRule inlineRule = new InlineRule();
		
		inlineRule._matchCondition = mc;
		// A null or empty insertbefore means the rule is not positioned before another entry.
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			inlineRule._insertBefore = false;
		else {
			// Only "matchcondition" and "classmap" are recognised. Any other non-empty value
			// leaves _insertBefore and both reference names untouched.
			if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				// With "matchcondition" the reference is the second inline match, and its name
				// must be non-empty. Otherwise the whole rule is dropped.
				L7ServerLoadBalancingInlinematch l7match2 = l7policyrule.getL7slbinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7match2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				inlineRule._matchName2 = matchname2;
				inlineRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("classmap")) {
				// With "classmap" the reference is the second class map, and its name must be
				// non-empty. Otherwise the whole rule is dropped.
				L7ServerLoadBalancingClassmap l7classmap2 = l7policyrule.getL7classmapid2();
				if (l7classmap2 == null) {
					logger.error("l7classmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				inlineRule._classMapName2 = classmapname2;
				inlineRule._insertBefore = true;
			}
			
		}
			
		
		
		// From here on, failures return the partly filled rule instead of null. The match
		// condition and insert-before position are already set.
		Set l7actions = l7policyrule.getL7ServerLoadBalancingActions();
		if (l7actions == null) {
			logger.error("There is no l7actions in l7policyrule POJO.");
			return inlineRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		// Null entries are skipped. An entry of the wrong type ends the loop, but actions added
		// before it are kept.
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7ServerLoadBalancingAction)) {
					logger.error("obj is not L7ServerLoadBalancingAction.");
					return inlineRule;
				}

				L7ServerLoadBalancingAction l7action = (L7ServerLoadBalancingAction) obj;
				Action action = new Action();
				if (l7action != null) {
					// If the loader returns null, the action is left out rather than failing the
					// rule.
					action = loadL7SLBAction(l7action);
				}
				if (action != null) {
					// Each action goes into the group chosen by its action type and the
					// featureType passed in. Actions of the same group type therefore share one
					// ActionGroup.
					ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),featureType);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		return inlineRule;
    }
	
	/**
	 * Builds a CompoundRule keyed by the FTP class map name. A missing class map or an empty name
	 * returns null. There is no class-default or insert-before handling for FTP.
	 */
	private CompoundRule loadL7FtpInspCompoundPolicyRule(L7FtpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7FtpInspCompoundPolicyRule().");
		L7FtpInspectionClassmap l7classmap = l7policyrule.getL7ftpinspclassmapid();
		String classmapname = null;
		if (l7classmap == null) {
			logger.error("l7classmap is null.");
			return null;
		}
		else if (l7classmap.getName() == null || l7classmap.getName().length() == 0) {
			logger.error("l7classmap.getName() is null.");
			return null;
		}
		else
			classmapname = l7classmap.getName();

		// The sequence number is always left null here.
		Integer seqNumber = null;
		CompoundRule compoundRule = new CompoundRule(seqNumber, classmapname);
		
		// A missing action set or a bad action returns the rule without some or all of its
		// actions, not null.
		Set l7actions = l7policyrule.getL7FtpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7FtpInspactions in l7FtpInspPolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7Ftpactions.toArray() is null");
			return compoundRule;
		}
		// Null entries are skipped. A non-FTP action ends the loop, but actions already grouped
		// are kept.
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7FtpInspectionAction)) {
					logger.error("obj is not L7FtpInspectionAction.");
					return compoundRule;
				}

				L7FtpInspectionAction l7action = (L7FtpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7FtpInspAction(l7action);
				}
				if (action != null) {
					// The feature type is fixed to FTP inspection, so grouping does not depend on
					// the caller.
					ActionGroup actionGrp = compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_FTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		
		return compoundRule;
	}
	
	/**
	 * FTP inline rules use only the first inline match and take no insert-before position.
	 */
	private InlineRule loadL7FtpInspInlinePolicyRule(L7FtpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7InlinePolicyRule().");

		Set imcs = l7policyrule.getL7FtpInspectionInlinematchs();
		if (imcs == null) {
			logger.error("There is no inlinematch in L7FtpInspInlinePolicyRule POJO ");
			return null;
		}
		Object[] inlinematchs = imcs.toArray();
		if (inlinematchs == null) {
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+ Integer.valueOf(inlinematchs.length));
		if (inlinematchs.length > 1)
			logger.debug("inlinematchs.length is more than 1.");

		// only the first inline match is used
		Object omc = inlinematchs[0];
		L7FtpInspectionInlinematch imc = (L7FtpInspectionInlinematch)omc;
		if (imc == null) {
			logger.error("There is no L7FtpInspinlinematchid in l7FtpInsppolicyrule POJO.");
			return null;
		}
		MatchCondition mc = loadL7FtpInspInlineMatch(imc);
		if (mc == null) {
			logger.error("Cannot get MatchCondition in l7FtpInsppolicyrule POJO.");
			return null;
		}

		InlineRule inlineRule = new InlineRule();

		inlineRule._matchCondition = mc;
		
		// After the match condition is set, action problems return the partial rule instead of
		// null.
		Set l7actions = l7policyrule.getL7FtpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7FtpInspectionactions in l7FtpInspectionpolicyrule POJO.");
			return inlineRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7FtpInspectionAction)) {
					logger.error("obj is not L7FtpInspectionAction.");
					return inlineRule;
				}

				L7FtpInspectionAction l7action = (L7FtpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7FtpInspAction(l7action);
				}
				if (action != null) {
					ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_FTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		return inlineRule;
	}
	
	/**
	 * Builds an HTTP inspection compound rule. The classdefault flag must be set. When it is true,
	 * the name "class-default" is used and the class map is not consulted.
	 */
	private CompoundRule loadL7HttpInspCompoundPolicyRule(L7HttpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7HttpInspCompoundPolicyRule().");
		L7HttpInspectionClassmap l7classmap = l7policyrule.getL7httpclassmapid();
		String classmapname = null;
		// A null flag rejects the rule before the class map is looked at.
		if (l7policyrule.isClassdefault() == null) {
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if (l7policyrule.isClassdefault()== Boolean.TRUE)
			classmapname = "class-default";
		else if (l7classmap == null) {
			logger.error("l7classmap is null.");
			return null;
		}
		else if (l7classmap.getName() == null || l7classmap.getName().length() == 0) {
			logger.error("l7classmap.getName() is null.");
			return null;
		}
		else
			classmapname = l7classmap.getName();

		Integer seqNumber = null;
		CompoundRule compoundRule = new CompoundRule(seqNumber, classmapname);
		
		
		// The two insert-before branches are exclusive. A value other than "classmap" or
		// "matchcondition" leaves the position unchanged.
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			compoundRule._insertBefore = false;
		else {
			if (l7policyrule.getInsertbefore().equals("classmap")) {
				// The referenced class map must exist and have a non-empty name, or the rule is
				// dropped.
				L7HttpInspectionClassmap l7classmap2 = l7policyrule.getL7httpclassmapid2();
				if (l7classmap2 == null) {
					logger.error("l7HttpInspclassmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7HttpInspclassmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				compoundRule._classMapName2 = classmapname2;
				compoundRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				// The referenced inline match must exist and have a non-empty name, or the rule is
				// dropped.
				L7HttpInspectionInlinematch l7match2 = l7policyrule.getL7httpinspinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7HttpInspmatch2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7HttpInspmatch2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				compoundRule._matchName2 = matchname2;
				compoundRule._insertBefore = true;
			}
			
		}
			
		// Action problems past this point keep the rule and only lose actions.
		Set l7actions = l7policyrule.getL7HttpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7Http Inspactions in l7HttpInsppolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7HttpInspactions.toArray() is null");
			return compoundRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7HttpInspectionAction)) {
					logger.error("obj is not L7HttpInspectionAction.");
					return compoundRule;
				}

				L7HttpInspectionAction l7action = (L7HttpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7HttpInspAction(l7action);
				}
				if (action != null) {
					// Groups are looked up under the fixed HTTP inspection feature type.
					ActionGroup actionGrp = compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_HTTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		return compoundRule;
	}
	
	
	/**
	 * The HTTP inline variant combines the first inline match with the same insert-before and
	 * action handling as the compound rule.
	 */
	private InlineRule loadL7HttpInspInlinePolicyRule(L7HttpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7HttpInspInlinePolicyRule().");

		Set imcs = l7policyrule.getL7HttpInspectionInlinematchs();
		if (imcs == null) {
			logger.error("There is no inlinematch in L7HttpInspPolicyrule POJO ");
			return null;
		}
		Object[] inlinematchs = imcs.toArray(); 
		if (inlinematchs == null) {
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+ Integer.valueOf(inlinematchs.length));
		if (inlinematchs.length > 1)
			logger.debug("inlinematchs.length is more than 1.");
		
		// This uses the first element in the set's iteration order. Other matches are ignored.
		Object omc = inlinematchs[0];
		L7HttpInspectionInlinematch imc = (L7HttpInspectionInlinematch)omc; 
		if (imc == null) {
			logger.error("There is no L7HttpInspectionInlinematch in l7HttpInsppolicyrule POJO.");
			return null;
		}
		MatchCondition mc = loadL7HttpInspInlineMatch(imc);
		if (mc == null) {
			logger.error("Cannot get MatchCondition in l7HttpInsppolicyrule POJO.");
			return null;
		}
		
		InlineRule inlineRule = new InlineRule();
		
		inlineRule._matchCondition = mc;
		// Null or empty insertbefore means no positioning. Unrecognised values leave the defaults
		// in place.
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			inlineRule._insertBefore = false;
		else {
			if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				L7HttpInspectionInlinematch l7match2 = l7policyrule.getL7httpinspinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7match2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				inlineRule._matchName2 = matchname2;
				inlineRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("classmap")) {
				L7HttpInspectionClassmap l7classmap2 = l7policyrule.getL7httpclassmapid2();
				if (l7classmap2 == null) {
					logger.error("l7classmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				inlineRule._classMapName2 = classmapname2;
				inlineRule._insertBefore = true;
			}
			
		}
			
		
		
		// A missing action set or a non-HTTP action returns the rule with whatever actions were
		// already added.
		Set l7actions = l7policyrule.getL7HttpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7HttpInspactions in l7HttpInsppolicyrule POJO.");
			return inlineRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7HttpInspectionAction)) {
					logger.error("obj is not L7HttpInspectionAction.");
					return inlineRule;
				}

				L7HttpInspectionAction l7action = (L7HttpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7HttpInspAction(l7action);
				}
				if (action != null) {
					ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_HTTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		return inlineRule;
	}
	
	/**
	 * Builds a telephony inspection compound rule. The feature type ft is supplied by the caller
	 * because one loader serves several telephony features.
	 */
	private CompoundRule loadL7TelephonyInspCompoundPolicyRule(L7TelephonyInspectionPolicyrule l7policyrule, FeatureType ft) {
		logger.debug("Inside loadL7TelephonyInspCompoundPolicyRule().");
		L7TelephonyInspectionClassmap l7classmap = l7policyrule.getL7telephonyclassmapid();
		String classmapname = null;
		// A null classdefault flag rejects the rule. When it is true, "class-default" replaces the
		// class map name.
		if (l7policyrule.isClassdefault() == null) {
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if (l7policyrule.isClassdefault()== Boolean.TRUE)
			classmapname = "class-default";
		else if (l7classmap == null) {
			logger.error("l7classmap is null.");
			return null;
		}
		else if (l7classmap.getName() == null || l7classmap.getName().length() == 0) {
			logger.error("l7classmap.getName() is null.");
			return null;
		}
		else
			classmapname = l7classmap.getName();

		Integer seqNumber = null;
		CompoundRule compoundRule = new CompoundRule(seqNumber, classmapname);
		
		
		// Only "classmap" and "matchcondition" set a reference name and _insertBefore. Other
		// values do nothing.
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			compoundRule._insertBefore = false;
		else {
			if (l7policyrule.getInsertbefore().equals("classmap")) {
				L7TelephonyInspectionClassmap l7classmap2 = l7policyrule.getL7telephonyclassmapid2();
				if (l7classmap2 == null) {
					logger.error("l7TelephonyInspclassmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7TelephonyInspclassmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				compoundRule._classMapName2 = classmapname2;
				compoundRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				L7TelephonyInspectionInlinematch l7match2 = l7policyrule.getL7telephonyinspinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7TelephonyInspmatch2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7TelephonyInspmatch2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				compoundRule._matchName2 = matchname2;
				compoundRule._insertBefore = true;
			}
			
		}
			
		// Failures from here keep the rule, losing only the remaining actions.
		Set l7actions = l7policyrule.getL7TelephonyInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7Telephony Inspactions in l7TelephonyInsppolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7TelephonyInspactions.toArray() is null");
			return compoundRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7TelephonyInspectionAction)) {
					logger.error("obj is not L7TelephonyInspectionAction.");
					return compoundRule;
				}

				L7TelephonyInspectionAction l7action = (L7TelephonyInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					// The same ft is passed to the action loader and to the group lookup, so
					// actions and groups belong to one feature.
					action = loadL7TelephonyInspAction(l7action, ft);
				}
				if (action != null) {
					ActionGroup actionGrp = compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),ft);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		return compoundRule;
	}
	
	
	}

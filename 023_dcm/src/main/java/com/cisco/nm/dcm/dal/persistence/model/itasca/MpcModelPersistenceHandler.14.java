package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L3L4ClassificationAction;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationAction;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationAction;
import com.cisco.nm.dcm.domain.L7HttpOptimizationInlinematch;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingAction;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import java.util.Set;

/**
 * Builds MPC policy maps, compound rules and inline rules from their stored
 * policy rule, classmap and action records.
 */
public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);

    /**
     * Builds a management-traffic policy map. Returns null only when the map name is null or
     * empty. A missing rule set gives a map with no rules, and a rule that is not an
     * L3L4MgmtTrafficClassificationPolicyrule stops the loop, so the map keeps only the rules
     * added before it.
     */
    private PolicyMap loadCVDMMgmtSLBPolicyMap(L3L4MgmtTrafficClassificationPolicymap mpm)
	{
		logger.debug("Inside loadCVDMMgmtPolicyMap.");
		String name=mpm.getName();
		if(name==null||name.length()==0)
		{
			logger.error("mpm.getName() is null.");
			return null;
		}
		PolicyMap pMap=new PolicyMap(name,FeatureType.L3_L4_Mgmt_Traffic_Classification);
		pMap._descr=mpm.getDescription();
		
		Set policyrules=mpm.getL3L4MgmtTrafficClassificationPolicyrules();
		if(policyrules==null)
		{
			logger.error("There is no policyrules in MgmtPolicymap POJO: "+mpm.getName());
			return pMap;
		}
		Object[] prs=policyrules.toArray();
		if(prs==null)
		{
			logger.error("policyrules.toArray() is null");
			return pMap;
		}
		// Rules are added in the order toArray returns them, so their order follows the iteration
		// order of the backing Set. Null entries and rules that loadMgmtPolicyRule rejects are
		// skipped without stopping the loop.
		for(int i=0;i<prs.length;i++)
		{
			Object obj=prs[i];
			if(obj!=null)
			{
				if(!(obj instanceof L3L4MgmtTrafficClassificationPolicyrule))
				{
					logger.error("obj is not L3L4MgmtTrafficClassificationPolicyrule");
					return pMap;
				}
				else
				{
					L3L4MgmtTrafficClassificationPolicyrule mpolicyrule=(L3L4MgmtTrafficClassificationPolicyrule)obj;
					if(mpolicyrule!=null)
					{
						CompoundRule pr=loadMgmtPolicyRule(mpolicyrule);
						if(pr!=null)
						{
							pMap._rules.add(pr);
						}
					}
				}
			}
		}
		return pMap;
	}
	
	/**
	 * Builds an L3/L4 compound rule. Returns null when the class-default flag is null, or when a
	 * required classmap or insert-before classmap is missing or has an empty name. A missing or
	 * badly typed action set still returns the rule, with whatever actions were gathered so far.
	 */
	private CompoundRule loadL3L4PolicyRule(L3L4ClassificationPolicyrule l3l4policyrule)
	{
		logger.debug("Inside loadL3L4PolicyRule().");
		L3L4ClassificationClassmap l3l4classmap=l3l4policyrule.getL3classmapid();
		String classmapname=null;
		// A null flag rejects the whole rule. TRUE uses the fixed name "class-default" and ignores
		// any linked classmap. Only FALSE requires a named classmap.
		if(l3l4policyrule.isClassdefault()==null)
		{
			logger.error("l3l4policyrule.isClassdefault() is null.");
			return null;
		}
		else if(l3l4policyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(l3l4classmap==null)
			{
				logger.error("l3l4classmap is null.");
				return null;
			}
			if(l3l4classmap.getName()==null||l3l4classmap.getName().length()==0)
			{
				logger.error("l3l4classmap.getName() is null.");
				return null;
			}
			classmapname=l3l4classmap.getName();
		}
		// The sequence number is always null here. No ordering index is taken from the stored
		// record.
		Integer seqNumber=null;
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		// A null insert-before flag leaves _insertBefore at whatever default CompoundRule sets.
		// Only an explicit FALSE assigns false.
		if(l3l4policyrule.isInsertbefore()!=null)
		{
			if(l3l4policyrule.isInsertbefore()==Boolean.TRUE)
			{
				compoundRule._insertBefore=true;
				// With insert-before set, a second classmap with a non-empty name is mandatory.
				// Without one, the whole rule is dropped, not just the insert position.
				L3L4ClassificationClassmap l3l4classmap2=l3l4policyrule.getL3classmapid2();
				if(l3l4classmap2==null)
				{
					logger.error("l3l4classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l3l4classmap2.getName()==null||l3l4classmap2.getName().length()==0)
				{
					logger.error("l3l4classmap2.getName() is null.");
					return null;
				}
				classmapname2=l3l4classmap2.getName();
				compoundRule._classMapName2=classmapname2;
			}
			else
			{
				compoundRule._insertBefore=false;
			}
		}
		
		Set l3l4actions=l3l4policyrule.getL3L4ClassificationActions();
		if(l3l4actions==null)
		{
			logger.error("There is no l3l4actions in l3l4policyrule POJO.");
			return compoundRule;
		}
		Object[] actions=l3l4actions.toArray();
		if(actions==null)
		{
			logger.error("l3l4actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				// An action of the wrong type ends the loop early, so any later valid actions are
				// silently left out of the returned rule.
				if(!(obj instanceof L3L4ClassificationAction))
				{
					logger.error("obj is not L3L4ClassificationAction.");
					return compoundRule;
				}
				else
				{
					L3L4ClassificationAction l3l4action=(L3L4ClassificationAction)obj;
					// The new Action is replaced whenever the element is non-null, and the cast
					// above already ensured that. In practice the assigned value is always what
					// loadL3L4Action returns.
					Action action=new Action();
					if(l3l4action!=null)
					{
						action=loadL3L4Action(l3l4action);
					}
					if(action!=null)
					{
						// Actions are grouped by the group type derived from their action type.
						// getActionGroup is given the feature type, so each action goes into the
						// group for that type under L3_L4_Classification.
						ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L3_L4_Classification);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Builds a management-traffic compound rule. It follows the same null, class-default,
	 * insert-before and action rules as loadL3L4PolicyRule, using the management classmaps and
	 * actions.
	 */
	private CompoundRule loadMgmtPolicyRule(L3L4MgmtTrafficClassificationPolicyrule mpolicyrule)
	{
		logger.debug("Inside loadMgmtPolicyRule().");
		L3L4MgmtTrafficClassificationClassmap mclassmap=mpolicyrule.getMgmtclassmapid();
		String classmapname=null;
		if(mpolicyrule.isClassdefault()==null)
		{
			logger.error("mpolicyrule.isClassdefault() is null.");
			return null;
		}
		else if(mpolicyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(mclassmap==null)
			{
				logger.error("mclassmap is null.");
				return null;
			}
			if(mclassmap.getName()==null||mclassmap.getName().length()==0)
			{
				logger.error("mclassmap.getName() is null.");
				return null;
			}
			classmapname=mclassmap.getName();
		}
		Integer seqNumber=null;
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		if(mpolicyrule.isInsertbefore()!=null)
		{
			if(mpolicyrule.isInsertbefore()==Boolean.TRUE)
			{
				compoundRule._insertBefore=true;
				L3L4MgmtTrafficClassificationClassmap mclassmap2=mpolicyrule.getMgmtclassmapid2();
				if(mclassmap2==null)
				{
					logger.error("mclassmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(mclassmap2.getName()==null||mclassmap2.getName().length()==0)
				{
					logger.error("mclassmap2.getName() is null.");
					return null;
				}
				classmapname2=mclassmap2.getName();
				compoundRule._classMapName2=classmapname2;
			}
			else
			{
				compoundRule._insertBefore=false;
			}
		}
		
		Set mactions=mpolicyrule.getL3L4MgmtTrafficClassificationActions();
		if(mactions==null)
		{
			logger.error("There is no actions in mgmtpolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions=mactions.toArray();
		if(actions==null)
		{
			logger.error("actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L3L4MgmtTrafficClassificationAction))
				{
					logger.error("obj is not L3L4MgmtTrafficClassificationAction.");
					return compoundRule;
				}
				else
				{
					L3L4MgmtTrafficClassificationAction maction=(L3L4MgmtTrafficClassificationAction)obj;
					Action action=new Action();
					if(maction!=null)
					{
						action=loadMgmtAction(maction);
					}
					if(action!=null)
					{
						 ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L3_L4_Mgmt_Traffic_Classification);
						 actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Builds an SLB-style compound rule. The caller supplies the feature type used for the action
	 * groups, so other L7 features can reuse it. Insert-before here is a string naming the kind of
	 * anchor, not a Boolean.
	 */
	private CompoundRule loadL7CompoundPolicyRule(L7ServerLoadBalancingPolicyrule l7policyrule,FeatureType featureType)
	{
		logger.debug("Inside loadL7CompoundPolicyRule().");
		L7ServerLoadBalancingClassmap l7classmap=l7policyrule.getL7classmapid();
		String classmapname=null;
		if(l7policyrule.isClassdefault()==null)
		{
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if(l7policyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(l7classmap==null)
			{
				logger.error("l7classmap is null.");
				return null;
			}
			if(l7classmap.getName()==null||l7classmap.getName().length()==0)
			{
				logger.error("l7classmap.getName() is null.");
				return null;
			}
			classmapname=l7classmap.getName();
		}
		Integer seqNumber=null;
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		// "classmap" anchors the rule before a second classmap, and "matchcondition" anchors it
		// before a second inline match. Any other non-empty value sets neither branch and leaves
		// _insertBefore at its default. A null or empty value sets it to false.
		if(l7policyrule.getInsertbefore()!=null&&l7policyrule.getInsertbefore().length()!=0)
		{
			if(l7policyrule.getInsertbefore().equals("classmap"))
			{
				L7ServerLoadBalancingClassmap l7classmap2=l7policyrule.getL7classmapid2();
				if(l7classmap2==null)
				{
					logger.error("l7classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l7classmap2.getName()==null||l7classmap2.getName().length()==0)
				{
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2=l7classmap2.getName();
				compoundRule._classMapName2=classmapname2;
				compoundRule._insertBefore=true;
			}
			else if(l7policyrule.getInsertbefore().equals("matchcondition"))
			{
				L7ServerLoadBalancingInlinematch l7match2=l7policyrule.getL7slbinlinematchid2();
				if(l7match2==null)
				{
					logger.error("l7match2 is null.");
					return null;
				}
				String matchname2=null;
				if(l7match2.getName()==null||l7match2.getName().length()==0)
				{
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2=l7match2.getName();
				compoundRule._matchName2=matchname2;
				compoundRule._insertBefore=true;
			}
		}
		else
		{
			compoundRule._insertBefore=false;
		}
		
		Set l7actions=l7policyrule.getL7ServerLoadBalancingActions();
		if(l7actions==null)
		{
			logger.error("There is no l7actions in l7policyrule POJO.");
			return compoundRule;
		}
		Object[] actions=l7actions.toArray();
		if(actions==null)
		{
			logger.error("l7actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L7ServerLoadBalancingAction))
				{
					logger.error("obj is not L7ServerLoadBalancingAction.");
					return compoundRule;
				}
				else
				{
					L7ServerLoadBalancingAction l7action=(L7ServerLoadBalancingAction)obj;
					Action action=new Action();
					if(l7action!=null)
					{
						action=loadL7SLBAction(l7action);
					}
					if(action!=null)
					{
						ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), featureType);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Same as loadL7CompoundPolicyRule, but for HTTP optimization. Classmaps are still the SLB
	 * classmap type, while the second match and the actions are the HTTP optimization types.
	 * Action groups always use L7_HTTP_Optimization.
	 */
	private CompoundRule loadL7OptCompoundPolicyRule(L7HttpOptimizationPolicyrule l7policyrule)
	{
		logger.debug("Inside loadL7OptCompoundPolicyRule().");
		L7ServerLoadBalancingClassmap l7classmap=l7policyrule.getL7classmapid();
		String classmapname=null;
		if(l7policyrule.isClassdefault()==null)
		{
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if(l7policyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(l7classmap==null)
			{
				logger.error("l7classmap is null.");
				return null;
			}
			if(l7classmap.getName()==null||l7classmap.getName().length()==0)
			{
				logger.error("l7classmap.getName() is null.");
				return null;
			}
			classmapname=l7classmap.getName();
		}
		Integer seqNumber=null;
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		if(l7policyrule.getInsertbefore()!=null&&l7policyrule.getInsertbefore().length()!=0)
		{
			if(l7policyrule.getInsertbefore().equals("classmap"))
			{
				L7ServerLoadBalancingClassmap l7classmap2=l7policyrule.getL7classmapid2();
				if(l7classmap2==null)
				{
					logger.error("l7classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l7classmap2.getName()==null||l7classmap2.getName().length()==0)
				{
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2=l7classmap2.getName();
				compoundRule._classMapName2=classmapname2;
				compoundRule._insertBefore=true;
			}
			else if(l7policyrule.getInsertbefore().equals("matchcondition"))
			{
				L7HttpOptimizationInlinematch l7match2=l7policyrule.getL7slbinlinematchid2();
				if(l7match2==null)
				{
					logger.error("l7match2 is null.");
					return null;
				}
				String matchname2=null;
				if(l7match2.getName()==null||l7match2.getName().length()==0)
				{
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2=l7match2.getName();
				compoundRule._matchName2=matchname2;
				compoundRule._insertBefore=true;
			}
		}
		else
		{
			compoundRule._insertBefore=false;
		}
		
		Set l7actions=l7policyrule.getL7HttpOptimizationActions();
		if(l7actions==null)
		{
			logger.error("There is no l7actions in L7HttpOptimizationPolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions=l7actions.toArray();
		if(actions==null)
		{
			logger.error("l7actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L7HttpOptimizationAction))
				{
					logger.error("obj is not L7HttpOptimizationAction.");
					return compoundRule;
				}
				else
				{
					L7HttpOptimizationAction l7action=(L7HttpOptimizationAction)obj;
					Action action=new Action();
					if(l7action!=null)
					{
						action=loadL7OptAction(l7action);
					}
					if(action!=null)
					{
						ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L7_HTTP_Optimization);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Builds an inline rule from the first inline match of an HTTP optimization policy rule.
	 * Returns null when there is no inline match, or when the match or an insert-before anchor
	 * cannot be resolved. Action handling matches the compound-rule builders.
	 */
	private InlineRule loadL7OptInlinePolicyRule(L7HttpOptimizationPolicyrule l7policyrule)
	{
		logger.debug("Inside loadL7OptInlinePolicyRule().");
		Set imcs=l7policyrule.getL7HttpOptimizationInlinematchs();
		if(imcs==null)
		{
			logger.error("There is no inlinematch in L7OptPolicyrule POJO ");
			return null;
		}
		Object[] inlinematchs=imcs.toArray();
		if(inlinematchs==null)
		{
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+inlinematchs.length);
		if(inlinematchs.length==0)
		{
			logger.error("There is no inlinematch in L7OptPolicyrule POJO ");
			return null;
		}
		// Only one inline match is used. Extra matches are logged at debug level and ignored, and
		// which one comes first depends on the Set's iteration order.
		if(inlinematchs.length>1)
		{
			logger.debug("inlinematchs.length is more than 1.");
		}
		Object omc=inlinematchs[0];
		// This is an unchecked cast, unlike the instanceof checks used for the actions. An element
		// of another type throws ClassCastException here instead of returning null.
		L7HttpOptimizationInlinematch imc=(L7HttpOptimizationInlinematch)omc;
		if(imc==null)
		{
			logger.error("There is no L7optinlinematchid in l7policyrule POJO.");
			return null;
		}
		MatchCondition mc=loadL7OptInlineMatch(imc);
		if(mc==null)
		{
			logger.error("Cannot get MatchCondition in l7policyrule POJO.");
			return null;
		}
		InlineRule inlineRule=new InlineRule();
		inlineRule._matchCondition=mc;
		
		if(l7policyrule.getInsertbefore()!=null&&l7policyrule.getInsertbefore().length()!=0)
		{
			// The same insert-before strings as the compound builders are checked, with
			// "matchcondition" tested first. The two values are exclusive, so the order of the
			// tests does not change the result.
			if(l7policyrule.getInsertbefore().equals("matchcondition"))
			{
				L7HttpOptimizationInlinematch l7match2=l7policyrule.getL7slbinlinematchid2();
				if(l7match2==null)
				{
					logger.error("l7match2 is null.");
					return null;
				}
				String matchname2=null;
				if(l7match2.getName()==null||l7match2.getName().length()==0)
				{
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2=l7match2.getName();
				inlineRule._matchName2=matchname2;
				inlineRule._insertBefore=true;
			}
			else if(l7policyrule.getInsertbefore().equals("classmap"))
			{
				L7ServerLoadBalancingClassmap l7classmap2=l7policyrule.getL7classmapid2();
				if(l7classmap2==null)
				{
					logger.error("l7classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l7classmap2.getName()==null||l7classmap2.getName().length()==0)
				{
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2=l7classmap2.getName();
				inlineRule._classMapName2=classmapname2;
				inlineRule._insertBefore=true;
			}
		}
		else
		{
			inlineRule._insertBefore=false;
		}
		
		Set l7actions=l7policyrule.getL7HttpOptimizationActions();
		if(l7actions==null)
		{
			logger.error("There is no l7optactions in l7policyrule POJO.");
			return inlineRule;
		}
		
		Object[] actions=l7actions.toArray();
		if(actions==null)
		{
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L7HttpOptimizationAction))
				{
					logger.error("obj is not L7HttpOptimizationAction.");
					return inlineRule;
				}
				else
				{
					L7HttpOptimizationAction l7action=(L7HttpOptimizationAction)obj;
					Action action=new Action();
					if(l7action!=null)
					{
						action=loadL7OptAction(l7action);
					}
					if(action!=null)
					{
						ActionGroup actionGrp=inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L7_HTTP_Optimization);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return inlineRule;
	}
}

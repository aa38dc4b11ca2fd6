package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationInlinematch;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import java.util.HashSet;

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);

    /**
     * Null values from the iterator are skipped. Each policy map that remains is registered in the
     * persister context.
     */
    private void populateMgmtPolicyMapsPOJO(PolicyMaps policyMaps) {
        logger.debug("Inside populateMgmtPolicyMapsPOJO.");
        for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
            PolicyMap pm = e.next();
            if (pm != null) {
                populateMgmtPolicyMapPOJO(pm);
            }
        }
    }

    /**
     * Only the name and description are copied here. Rules are attached separately through
     * populateMgmtPolicyRulePOJO.
     */
    private void populateMgmtPolicyMapPOJO(PolicyMap policyMap) {
        logger.debug("Inside populateMgmtPolicyMapPOJO.");
        L3L4MgmtTrafficClassificationPolicymap pm = new L3L4MgmtTrafficClassificationPolicymap();
        pm.setName(policyMap._name);
        pm.setDescription(policyMap._descr);

        // The entry is keyed by name under "Policymap", so a later map with the same name replaces
        // the earlier one. A null name becomes the key "null" because of the string concatenation.
        persister.getContext().put("Policymap", "" + policyMap._name, pm);
    }

    private void populateL3L4PolicyRulePOJO(L3L4ClassificationPolicymap pm,  PolicyRule rule) {
        logger.debug("Inside populateL3L4PolicyRulePOJO.");
        L3L4ClassificationPolicyrule pr = new L3L4ClassificationPolicyrule();
        pr.setL3policymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore(Boolean.FALSE);
        Integer Seqno = rule.getSeqNo();
        if (Seqno != null) {
            // The sequence number is widened from Integer to Long for the domain field. A rule
            // with no sequence number leaves seqno unset and does not fall back to a default.
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        String classdefault = "class-default";
        // Every rule reaching this method is cast to CompoundRule, so an InlineRule here ends in a
        // ClassCastException. A null class map name ends in a NullPointerException at the equals
        // call below.
        String classmapname = ((CompoundRule)rule)._classMapName;
        // This new instance is only a placeholder. The else branch replaces it with the context
        // lookup, and the class-default branch never uses it.
        L3L4ClassificationClassmap cm = new L3L4ClassificationClassmap();

        // The literal "class-default" is matched case-sensitively. Such a rule gets no class map
        // reference, and classdefault is set to TRUE in its place.
        if (classmapname.equals(classdefault)) {
            pr.setL3classmapid(null);
            pr.setClassdefault(Boolean.TRUE);
        } else {
            // The class map is looked up in the persister context under the "Classmap" key, so it
            // must have been put there before this rule is built. If the lookup finds nothing, the
            // rule holds a null class map while classdefault is still FALSE.
            cm = (L3L4ClassificationClassmap) persister.getContext().get("Classmap", ""+classmapname);
            pr.setL3classmapid(cm);
            pr.setClassdefault(Boolean.FALSE);
        }

        // Actions are visited in group order and then in order within each group. Null entries are
        // skipped, so a rule with no action groups is still added with no actions.
        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateL3L4ActionPOJO(pr, action, pm);
               }
            }
        }

        // The rule set is created lazily on the first rule. Because it is a HashSet, how duplicate
        // rules collapse depends on the equals method of the rule class.
        if (pm.getL3L4ClassificationPolicyrules() == null)
        {
            pm.setL3L4ClassificationPolicyrules(new HashSet<L3L4ClassificationPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL3L4ClassificationPolicyrules().add(pr);
    }

    /**
     * Builds one server-load-balancing rule and adds it to pm. An inline rule whose match
     * condition has a null name, or whose inline match comes back null, is logged and dropped: the
     * method returns before any action is built and before the rule is added to pm.
     */
    private void populateL7PolicyRulePOJO(L7ServerLoadBalancingPolicymap pm,  PolicyRule rule, FeatureType featureType) {
        logger.debug("Inside populateL7PolicyRulePOJO.");
        L7ServerLoadBalancingPolicyrule pr = new L7ServerLoadBalancingPolicyrule();
        pr.setL7slbpolicymapid(pm);
        pr.setPolicymapid(pm);
        // The L7 rule types hold insertbefore as the string "false", while the L3/L4 types hold
        // Boolean.FALSE.
        pr.setInsertbefore("false");

        Integer Seqno = rule.getSeqNo();
        if (Seqno != null) {
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        L7ServerLoadBalancingInlinematch pmc = new L7ServerLoadBalancingInlinematch();

        if (rule instanceof InlineRule) {
            MatchCondition mc = ((InlineRule) rule)._matchCondition;
            if (mc._name == null) {
                logger.error("Name is null in L7InlineMatch.");
                return;
            }
            // pr is passed in so that the inline match can be linked to this rule. The returned
            // pmc is only checked for null.
            pmc = populateL7InlineMatchPOJO(pr, mc, featureType);
            if (pmc == null) {
                logger.error("pmc is null in L7ServerLoadBalancingPolicyrule.");
                return;
            }
            pr.setPolicyruletype("matchcondition");
        } else {
            String classdefault = "class-default";
            String classmapname = ((CompoundRule)rule)._classMapName;
            L7ServerLoadBalancingClassmap cm = new L7ServerLoadBalancingClassmap();

            if (classmapname.equals(classdefault)) {
                pr.setL7classmapid(null);
                pr.setClassdefault(Boolean.TRUE);
            } else {
                cm = (L7ServerLoadBalancingClassmap) persister.getContext().get("Classmap", ""+classmapname);
                pr.setL7classmapid(cm);
                pr.setClassdefault(Boolean.FALSE);
            }
            pr.setPolicyruletype("classmap");

        }

        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateL7ActionPOJO(pr, action);
               }
            }
        }

        if (pm.getL7ServerLoadBalancingPolicyrules() == null)
        {
            pm.setL7ServerLoadBalancingPolicyrules(new HashSet<L7ServerLoadBalancingPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL7ServerLoadBalancingPolicyrules().add(pr);
    }

    /**
     * This follows the same flow as populateL7PolicyRulePOJO, but it builds an HTTP optimization
     * rule and looks up its class map under the server-load-balancing classmap type.
     */
    private void populateL7OptPolicyRulePOJO(L7HttpOptimizationPolicymap pm,  PolicyRule rule) {
        logger.debug("Inside populateL7OptPolicyRulePOJO.");
        L7HttpOptimizationPolicyrule pr = new L7HttpOptimizationPolicyrule();
        pr.setOptimizationpolicymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore("false");
        Integer Seqno = rule.getSeqNo();
        if (Seqno != null) {
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        L7HttpOptimizationInlinematch pmc = new L7HttpOptimizationInlinematch();

        if (rule instanceof InlineRule) {
            MatchCondition mc = ((InlineRule) rule)._matchCondition;
            if (mc._name == null) {
                logger.error("Name is null in L7OptInlineMatch.");
                return;
            }
            pmc = populateL7OptInlineMatchPOJO(pr, mc);
            if (pmc == null) {
                logger.error("pmc is null in L7OptPolicyrule.");
                return;
            }
            pr.setPolicyruletype("matchcondition");
        } else {
            String classdefault = "class-default";
            String classmapname = ((CompoundRule)rule)._classMapName;
            L7ServerLoadBalancingClassmap cm = new L7ServerLoadBalancingClassmap();

            if (classmapname.equals(classdefault)) {
                pr.setL7classmapid(null);
                pr.setClassdefault(Boolean.TRUE);
            } else {
                // The context entry must be an L7ServerLoadBalancingClassmap, or this cast throws
                // a ClassCastException.
                cm = (L7ServerLoadBalancingClassmap) persister.getContext().get("Classmap", ""+classmapname);
                pr.setL7classmapid(cm);
                pr.setClassdefault(Boolean.FALSE);
            }
            pr.setPolicyruletype("classmap");

        }

        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateL7OptActionPOJO(pr, action);
               }
            }
        }

        if (pm.getL7HttpOptimizationPolicyrules() == null)
        {
            pm.setL7HttpOptimizationPolicyrules(new HashSet<L7HttpOptimizationPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL7HttpOptimizationPolicyrules().add(pr);
    }

    /**
     * Management rules take only the compound form. The cast below fails for an InlineRule.
     */
    private void populateMgmtPolicyRulePOJO(L3L4MgmtTrafficClassificationPolicymap pm,  PolicyRule rule) {
        logger.debug("Inside populateMgmtPolicyRulePOJO.");
        L3L4MgmtTrafficClassificationPolicyrule pr = new L3L4MgmtTrafficClassificationPolicyrule();
        pr.setL3l4mgmtpolicymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore(Boolean.FALSE);
        Integer Seqno = rule.getSeqNo();
        if (Seqno != null){
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        String classdefault = "class-default";
        String classmapname = ((CompoundRule)rule)._classMapName;
        L3L4MgmtTrafficClassificationClassmap cm = new L3L4MgmtTrafficClassificationClassmap();

        if (classmapname.equals(classdefault)) {
            pr.setMgmtclassmapid(null);
            pr.setClassdefault(Boolean.TRUE);
        } else {
            // This relies on the management class maps having been placed in the shared "Classmap"
            // context ahead of this call.
            cm = (L3L4MgmtTrafficClassificationClassmap) persister.getContext().get("Classmap", ""+classmapname);
            pr.setMgmtclassmapid(cm);
            pr.setClassdefault(Boolean.FALSE);
        }

        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateMgmtActionPOJO(pr, action);
               }
            }
        }

        if (pm.getL3L4MgmtTrafficClassificationPolicyrules() == null)
        {
            pm.setL3L4MgmtTrafficClassificationPolicyrules(new HashSet<L3L4MgmtTrafficClassificationPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL3L4MgmtTrafficClassificationPolicyrules().add(pr);
    }

}

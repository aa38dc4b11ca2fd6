/*
 * Adds and removes a system load-balancing rule that points at a fixed classmap of URL patterns
 * kept out of compression. adjustForLbCompress puts that rule ahead of the server's rule list when
 * a default rule has compression on, copying that rule's farms and sticky setting.
 * hideRuleForLbCompress takes the first classmap rule with that name back out. The classmap is
 * built once, in the static block, and every generated rule shares it.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Match;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Match.MatchConditionType;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule.MatchType;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction.Action;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction.RuleType;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;

public class VServerLbCompressUtil {

    
/**
 * The same name is used both to build the exclusion classmap and to find it when hiding, so both
 * methods depend on it.
 */
public static String CM_COMPRESS_EXCLUSION = "default-compression-exclusion-mime-type";

    
    protected static void adjustForLbCompress(VirtualServer vs) {
        RuleAction[] rules = vs.getRuleActionList();
        if (rules == null)
            return;

        RuleAction compressRule = null;
        // Every default rule with compression on makes a new RuleAction, so when several match,
        // the last one's farms and sticky are kept.
        for (RuleAction rule : rules) {
            if (RuleType.DEFAULT.equals(rule.getRuleType()) && Boolean.TRUE.equals(rule.getEnableCompress())) {
                compressRule = getCompressRuleAction();
                compressRule.setServerFarm(rule.getServerFarm());
                compressRule.setBackupServerFarm(rule.getBackupServerFarm());
                compressRule.setSticky(rule.getSticky());
                compressRule.setEnableSticky(rule.getEnableSticky());
            }
        }

        if (compressRule != null) {
            // The new rule is placed at index 0, ahead of all existing rules, for example
            // [default] becomes [compress, default].
            RuleAction[] newRules = new RuleAction[rules.length + 1];
            newRules[0] = compressRule;
            for (int i = 0; i < rules.length; i++) {
                newRules[i + 1] = rules[i];
            }
            vs.setRuleActionList(newRules);
        }

    }

    /**
     * Hidden rule is the system-generated classmap rule for default
     * compression-exclusion mime type used if compression
     * is applied for default-lb.
     * 
     * @param vs
     */
    protected static void hideRuleForLbCompress(VirtualServer vs) {
        RuleAction[] rules = vs.getRuleActionList();
        // A list of fewer than two entries is returned unchanged, even when its only entry is the
        // exclusion rule.
        if (rules == null || rules.length < 2) {
            return;
        }

        int compressRuleIndex = -1;
        for (int i = 0; i < rules.length; i++) {
            // Only the first matching classmap rule is found and dropped.
            if (RuleType.CLASSMAP.equals(rules[i].getRuleType()) && CM_COMPRESS_EXCLUSION.equals(rules[i].getRule().getName())) {
                compressRuleIndex = i;
                break;
            }
        }

        if (compressRuleIndex > -1) {
            // For example, three rules with the exclusion rule at index 0 become the other two, in
            // their original order.
            RuleAction[] newRules = new RuleAction[rules.length - 1];
            int j = 0;
            for (int i = 0; i < rules.length; i++) {
                if (i != compressRuleIndex) {
                    //do not carry over the system generated hidden compress-exclusion rule. 
                    newRules[j++] = rules[i];
                }
            }
            vs.setRuleActionList(newRules);
        }
    }

    // Load-balancing classmap rule for the system-generated compression-exclusion classmap
    private static RuleAction getCompressRuleAction() {
        RuleAction action = new RuleAction();
        action.setRuleType(RuleType.CLASSMAP);
        // Every generated action points at the same static Rule instance, so a change to it shows
        // in all of them.
        action.setRule(globalCompressExRule);
        action.setAction(Action.loadbalance);
        return action;
    }

    static String[] mimeTypes = { ".*gif", ".*css", ".*js", ".*class", ".*jar", ".*cab", ".*txt", ".*ps", ".*vbs", ".*xsl", ".*xml", ".*pdf", ".*swf", ".*jpg",
            ".*jpeg", ".*jpe", ".*png" };
    /**
     * Static fields are initialised in source order, so mimeTypes must be declared before this
     * array, which takes its length.
     */
    static Match[] compressExMatchConds = new Match[mimeTypes.length];
    static Rule globalCompressExRule = new Rule();

    static {
        for (int i = 0; i < mimeTypes.length; i++) {
            compressExMatchConds[i] = new Match();
            // Sequence numbers start at 2, so ".*gif" gets "2" and the seventeenth pattern,
            // ".*png", gets "18".
            compressExMatchConds[i].setSeqno("" + (2 + i));
            compressExMatchConds[i].setMatchConditionType(MatchConditionType.HTTP_URL);
            compressExMatchConds[i].setUrlexpr(mimeTypes[i]);
        }
        globalCompressExRule.setName(CM_COMPRESS_EXCLUSION);
        globalCompressExRule.setDescription("DM generated classmap for default LB compression exclusion mime types.");
        // MATCH_ANY makes a URL that matches any one of the patterns enough to match the classmap.
        globalCompressExRule.setMatchType(MatchType.MATCH_ANY);
        globalCompressExRule.setMatchList(compressExMatchConds);
    }

}

/*
 * Holds the rule instance kept at one schema FSM state.
 */
package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.bp.parser.engine.rule.RuleInstance;

/**
 * A container for data stored at states in our schema FSM
 */
public class SchemaStateData {
   private RuleInstance ruleInstance;
   
   public SchemaStateData (RuleInstance ruleInstance) {
      this.ruleInstance = ruleInstance;
   }
   
   public RuleInstance getRuleInstance() {
      return ruleInstance;
   }
   
   @Override
   public String toString () {
      // Returns the rule name, or an empty string when either the instance or its rule is null, so
      // states without a rule still print.
      if (getRuleInstance() != null && getRuleInstance().getRule() != null) {
         return getRuleInstance().getRule().getRuleName();
      } else {
         return "";
      }
   }
}

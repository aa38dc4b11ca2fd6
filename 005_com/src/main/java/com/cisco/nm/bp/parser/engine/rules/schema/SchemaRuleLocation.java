package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.bp.parser.engine.rule.Rule;

/**
 * Holds the rule associated with a location in our schema FSM
 */
public class SchemaRuleLocation {
   /**
    * Held as given with no copy and no null check.
    */
   private Rule rule;
   
   public SchemaRuleLocation(Rule rule) {
      this.rule = rule;
   }
   
   public Rule getRule() {
      return rule;
   }
}

package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.bp.parser.engine.rule.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * A common base class for the various layers in our schema FSM
 */
public class SchemaLayer {
   private String name;
   /**
    * Returned list is the live one, so callers add rules to it directly.
    */
   private List<Rule> ruleLocations = new ArrayList<Rule>();

   /**
    * Name is stored as given; SchemaElement compares it with equals, so it must not be null.
    */
   public SchemaLayer(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }
   
   public List<Rule> getRuleLocations() {
      return ruleLocations;
   }
}

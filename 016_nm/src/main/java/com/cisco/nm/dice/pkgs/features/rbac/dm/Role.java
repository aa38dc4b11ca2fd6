/*
 * Holds a named role, its description and a Rules collection keyed by rule number. The constructor
 * trims and validates the name. Rules are added in two steps: createRule only checks that the
 * number is free and returns an unattached Rule, then setRule stores it. getRuleRef and getRules
 * read the rules back.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class Role implements Serializable
{
    public String _roleName;
    public String _descr;

    public Rules _rules;


    public Role( String rName) throws DiceException
    {
        this._rules = new Rules();

        // Null and blank names are rejected; the name is trimmed before the length check, so "
        // admin  " is stored as "admin".
        if( rName == null || rName.trim().length() == 0)
        {
            throw new DiceException("You have not specified a name for the context.");
        }

        this._roleName = rName.trim();

        // A trimmed name of 32 or more characters is rejected, so 31 is the longest allowed.
        if( this._roleName.length() >= 32)
        {
            throw new DiceException("Context name should have less than 32 characters in it. Please specify a valid context name.");
        }
    }

    public String getRoleName()
    {
        if( this._roleName == null || this._roleName.length() == 0)
            return null;
        else
            return this._roleName;
    }

    public String getFeatureString()
    {
      // Joins each rule's feature type with commas, in the order the Rules iterator returns them,
      // e.g. "ACL,NAT"; with no rules the result is an empty string.
      String features="";
      int i = 0;
      Rule ru = null;
      for( RulesValuesIterator e = this._rules.valuesIterator() ; e.hasNext() ; ) {
        ru = e.next();
        if(i==0)
          features = ru.getFeatureType();
        else
          features=features+","+ru.getFeatureType();
        i++;
      }
      return features;
    }

    public String getDescription()
    {
      return _descr;
    }

    public Rule[] getRules()
    {
      return this._rules.toArray();
    }

    public void setDescription(String descr)
    {
      _descr = descr;
    }

    public Rule createRule(int ruleNum) throws DiceException
    {
      // check if the number already exists
      if (this._rules.containsKey(ruleNum))
        throw new DiceException("Rule Number already exits!!");

      return new Rule(ruleNum);
    }

    public void setRule(int ruleNum, Rule rule)
    {
       this._rules.put(ruleNum, rule);
    }

    public Rule getRuleRef(int ruleNum) throws DiceException
    {
      // check if the number exists
      if (!this._rules.containsKey(ruleNum))
        throw new DiceException("Rule Number does not exit!!");

      return this._rules.get(ruleNum);
    }

}

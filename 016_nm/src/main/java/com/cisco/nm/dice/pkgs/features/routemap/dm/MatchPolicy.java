/*
 * Abstract base for one match clause of a route-map entry: each subclass holds one MatchType and
 * writes its own create, delete and modify commands into a ConfigValues.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public abstract class MatchPolicy implements Serializable{

  /**
   * Set only by the constructor; MatchPolicyTable keys each policy by this type's label.
   */
  MatchType _matchType;
  
  public MatchPolicy(MatchType type){
  	_matchType = type;
  }
  
  public MatchType getMatchType(){
  	return _matchType; 
  }

  public abstract void generateNewCmds    (ConfigValues vals);  
  public abstract void generateDeleteCmds (ConfigValues vals);    
  /**
   * oldVals is the backed-up policy of the same match type, and the subclass compares against it
   * to decide what to emit.
   */
  public abstract void generateModifyCmds (ConfigValues newVals, MatchPolicy oldVals);  
  public abstract String getMatchStr();
}

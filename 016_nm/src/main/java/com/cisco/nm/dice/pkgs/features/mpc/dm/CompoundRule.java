/*
 * Represents a policy rule that points to a class map by name rather than holding a match
 * condition itself, and prints that name inside a starred block before the inherited rule details.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class CompoundRule extends PolicyRule implements Serializable {

  // Holds Name Referencing to a class-map from class-maps table
  public String _classMapName;


  public CompoundRule(Integer seqNo, String classMapName) {
    setSeqNo(seqNo);
    _classMapName= classMapName;
  }

  public void printPolicyRule(StringBuffer sb) {
    sb.append("*********************************\n");
    sb.append("Class Map Name: "+_classMapName+"\n");
    super.printPolicyRule(sb);
    sb.append("*********************************\n");
  }
}

/*
 * Represents a policy rule that carries its own match condition and prints it, when present,
 * inside a starred block ahead of the inherited rule details.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class InlineRule extends PolicyRule implements Serializable {

  // Match condition held directly by this rule
  public MatchCondition _matchCondition;

  public void printPolicyRule(StringBuffer sb) {
    sb.append("*********************************\n");
    if (_matchCondition != null) {
      _matchCondition.printMatchCondition(sb);
    }
    super.printPolicyRule(sb);
    sb.append("*********************************\n");
  }
}

/*
 * Builds a match condition of type any for a given feature and sequence number; its name is never
 * set here, so it stays null.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchConditionAny extends MatchCondition implements Serializable {

  public MatchConditionAny(FeatureType featureType, Integer seqNo) {
    _featureType= featureType;
    _type= MatchConditionType.any;
    _seqNo= seqNo;
  }
}

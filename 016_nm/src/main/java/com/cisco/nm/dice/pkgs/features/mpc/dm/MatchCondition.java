/*
 * Holds the fields shared by all match conditions: feature type, condition type, sequence number
 * and name. It prints each of them on its own labelled line inside a starred block, and a null
 * field appears as "null".
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public abstract class MatchCondition implements Serializable {

  public FeatureType _featureType;
  public MatchConditionType _type;
  public Integer _seqNo;
  public String _name;

  public void printMatchCondition(StringBuffer sb) {
    sb.append("*********************************\n");
    sb.append("FeatureType: " + _featureType + "\n");
    sb.append("MatchConditionType: " + _type + "\n");
    sb.append("Sequence Number: " + _seqNo + "\n");
    sb.append("MatchCondition Name: " + _name + "\n");
    sb.append("*********************************\n");
  }
}

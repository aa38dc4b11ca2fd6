/*
 * Represents a match condition that refers to a class map by name; the constructor fills the
 * inherited feature type, sequence number and type fields and stores the name. printMatchCondition
 * writes the base condition first, then the name framed by separator lines.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_classMapRef extends MatchCondition
implements Serializable {

    public String _classmapname;

    public MatchCondition_classMapRef(FeatureType featureType,
                                      Integer seqNo,
                                      String classmapname) {
        this._featureType = featureType;
        this._type = MatchConditionType.classMapRef;
        this._seqNo = seqNo;
        this._classmapname = classmapname;
    }

  /**
     * the MatchCondition_classMapRef Print method for traces.
     *
     *
     */
    public void printMatchCondition(StringBuffer sb) {
      super.printMatchCondition(sb);
      sb.append("*********************************\n");
      sb.append("Class Map Name: ").append(_classmapname).append("\n");
      sb.append("*********************************\n");
    }

}

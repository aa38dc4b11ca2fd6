/*
 * Represents a match condition of type defaultClassMapRef, storing a feature type, sequence number
 * and name; the name field is package-private and this class has no accessor for it.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * MatchCondition Derived Class for the class-match
 */

public class MatchCondition_defaultClassMapRef extends MatchCondition {

    String _name;

    public MatchCondition_defaultClassMapRef(FeatureType featureType,
                                          Integer seqNo,
                                          String name) {
        this._featureType = featureType;
        this._type = MatchConditionType.defaultClassMapRef;
        this._seqNo = seqNo;
        this._name = name;
    }


}

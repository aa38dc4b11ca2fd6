/*
 * Records an HTTP inspection match on content length: the constructor sets the feature and
 * condition type and stores the sequence number and the min and max bounds as passed.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_content_length extends MatchCondition {
  
  Integer         _min;
  Integer         _max;
  
  public MatchCondition_L7_HTTP_Appl_Inspection_content_length(Integer seqNo,
                                                        Integer min,
                                                        Integer max) {
    _featureType    = FeatureType.L7_HTTP_Appl_Inspection;
    _type           = MatchConditionType.L7_HTTP_Appl_Inspection_content_length;
    _seqNo          = seqNo;
    _min            = min;
    _max            = max;
  }
  
}

/*
 * Records an HTTP inspection match on content type, setting the feature and condition type and
 * storing the sequence number and MIME value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_content_type extends MatchCondition {
  
  String          _mimeValue;
  
  public MatchCondition_L7_HTTP_Appl_Inspection_content_type(Integer seqNo,
                                                     String  mimeValue) {
    _featureType    = FeatureType.L7_HTTP_Appl_Inspection;
    _type           = MatchConditionType.L7_HTTP_Appl_Inspection_content_type;
    _seqNo          = seqNo;
    _mimeValue      = mimeValue;
  }
  
}

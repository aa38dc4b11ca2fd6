/*
 * Records an HTTP inspection match on maximum header length, setting the feature and condition
 * type and storing the sequence number, a request or response mode and the length limit.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength extends MatchCondition {
  
  MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode _mode;
  /**
   * Public, unlike the other fields, so code outside the package can read the limit.
   */
  public Integer _maxLength;
  
  public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength(Integer seqNo,
                                                                 MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode mode,
                                                                 Integer maxLength) {
    _featureType    = FeatureType.L7_HTTP_Appl_Inspection;
    _type           = MatchConditionType.L7_HTTP_Appl_Inspection_header_maxlength;
    _seqNo          = seqNo;
    _mode           = mode;
    _maxLength      = maxLength;
  }
  
}

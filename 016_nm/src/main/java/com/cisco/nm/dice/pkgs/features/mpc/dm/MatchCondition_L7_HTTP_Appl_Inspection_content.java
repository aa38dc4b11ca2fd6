/*
 * Records an HTTP inspection match on body content: the constructor sets the feature and condition
 * type and stores the sequence number, content expression and offset as given.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_content extends MatchCondition {
  
  String          _contentExpr;
  Integer         _offset;
  
  public MatchCondition_L7_HTTP_Appl_Inspection_content(Integer seqNo,
                                                        String  contentExpr,
                                                        Integer offset) {
    _featureType    = FeatureType.L7_HTTP_Appl_Inspection;
    _type           = MatchConditionType.L7_HTTP_Appl_Inspection_content;
    _seqNo          = seqNo;
    _contentExpr    = contentExpr;
    _offset         = offset;
  }
  
}

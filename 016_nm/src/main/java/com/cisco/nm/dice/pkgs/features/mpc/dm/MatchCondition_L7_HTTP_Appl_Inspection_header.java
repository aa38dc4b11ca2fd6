/*
 * Records an HTTP inspection match on a named header, setting the feature and condition type and
 * storing the sequence number, header name and header value as given.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_header extends MatchCondition {
  
  String          _headerName;
  String          _headerValue;
  
  public MatchCondition_L7_HTTP_Appl_Inspection_header(Integer seqNo,
                                                     String  headerName,
                                                     String  headerValue) {
    _featureType    = FeatureType.L7_HTTP_Appl_Inspection;
    _type           = MatchConditionType.L7_HTTP_Appl_Inspection_header;
    _seqNo          = seqNo;
    _headerName     = headerName;
    _headerValue    = headerValue;
  }
  
}

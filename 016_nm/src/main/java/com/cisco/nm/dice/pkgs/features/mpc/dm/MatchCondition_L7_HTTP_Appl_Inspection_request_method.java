/*
 * Records an HTTP request-method match condition. The constructor fixes the feature type and
 * condition type and stores the sequence number, the mode and the method string unchanged.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_request_method extends MatchCondition
{
    MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode _mode;
    String _method;
    public MatchCondition_L7_HTTP_Appl_Inspection_request_method(Integer seqNo,
                                                          MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode mode,
                                                          String method)
    {
        _featureType = FeatureType.L7_HTTP_Appl_Inspection;
        _type = MatchConditionType.L7_HTTP_Appl_Inspection_request_method;
        _seqNo = seqNo;
        _mode = mode;
        _method = method;
    }
}

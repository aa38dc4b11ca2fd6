/*
 * Records a URL match condition for HTTP application inspection. The constructor fixes the feature
 * type and condition type and stores the sequence number, mode, _maxLen and URL expression without
 * checks, so any of them may be null. Only _urlExpr is public.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_url extends MatchCondition
{

    MatchCondition_L7_HTTP_Appl_Inspection_url_Mode _mode;
    Integer _maxLen;
    public String _urlExpr;

    public MatchCondition_L7_HTTP_Appl_Inspection_url(Integer seqNo,
                                               MatchCondition_L7_HTTP_Appl_Inspection_url_Mode mode,
                                               Integer maxLen,
                                               String urlExpr)

    {
        _featureType = FeatureType.L7_HTTP_Appl_Inspection;
        _type = MatchConditionType.L7_HTTP_Appl_Inspection_url;
        _seqNo = seqNo;
        _mode = mode;
        _maxLen = maxLen;
        _urlExpr = urlExpr;
    }
}

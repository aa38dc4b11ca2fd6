/*
 * Records a port-misuse match condition for HTTP application inspection. The constructor fixes the
 * feature type and condition type and keeps the sequence number and application category as given.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_port_misuse extends MatchCondition
{
    String _applCategory;
    public MatchCondition_L7_HTTP_Appl_Inspection_port_misuse(Integer seqNo,
                                                       String applCategory)
    {
        _featureType = FeatureType.L7_HTTP_Appl_Inspection;
        _type = MatchConditionType.L7_HTTP_Appl_Inspection_port_misuse;
        _seqNo = seqNo;
        _applCategory = applCategory;
    }
}

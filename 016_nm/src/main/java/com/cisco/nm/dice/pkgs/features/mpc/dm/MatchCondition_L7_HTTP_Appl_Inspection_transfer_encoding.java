/*
 * Records a transfer-encoding match condition for HTTP application inspection. The constructor
 * fixes the feature type and condition type and keeps the sequence number and the coding-types
 * string as passed.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_transfer_encoding extends MatchCondition
{

    String _codingTypes;
    public MatchCondition_L7_HTTP_Appl_Inspection_transfer_encoding(Integer seqNo,
                                                             String codingTypes)
    {
        _featureType = FeatureType.L7_HTTP_Appl_Inspection;
        _type = MatchConditionType.L7_HTTP_Appl_Inspection_transfer_encoding;
        _seqNo = seqNo;
        _codingTypes = codingTypes;
    }
}

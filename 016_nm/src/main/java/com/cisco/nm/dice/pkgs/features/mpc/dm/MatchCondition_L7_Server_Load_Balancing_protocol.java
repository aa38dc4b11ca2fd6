/*
 * Match condition on a named protocol field and its value for server load balancing. The
 * constructor sets the type fields and all three strings, and printMatchCondition appends them
 * after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L7_Server_Load_Balancing_protocol extends MatchCondition implements Serializable {
  public String _matchProtocol;
  public String _fieldName;
  public String _fieldValue;

  public MatchCondition_L7_Server_Load_Balancing_protocol( Integer seqNo, String matchProtocol, String fieldName, String fieldValue ) {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _type = MatchConditionType.L7_Server_Load_Balancing_protocol;

    _seqNo = seqNo;
    _matchProtocol = matchProtocol;
    _fieldName = fieldName;
    _fieldValue = fieldValue;
  }

  // methods
  public void printMatchCondition( StringBuffer sb ) {
    // The base class output comes first; the three protocol fields follow between separator lines.
    super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Match Protocol: " + _matchProtocol + "\n" );
        sb.append( "Field Name: " + _fieldName + "\n" );
        sb.append( "Field Value: " + _fieldValue + "\n" );
        sb.append( "*********************************" + "\n" );
  }

}

/*
 * Match condition on an SSL cipher name for server load balancing. The constructor stores the
 * name, and printMatchCondition appends it between separator lines after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L7_Server_Load_Balancing_ssl_cipher extends MatchCondition implements Serializable {
  public String _cipherName;

  public MatchCondition_L7_Server_Load_Balancing_ssl_cipher( Integer seqNo, String cipherName ) {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _type = MatchConditionType.L7_Server_Load_Balancing_ssl_cipher;

    _seqNo = seqNo;
    _cipherName = cipherName;
  }

  // methods
  public void printMatchCondition( StringBuffer sb ) {
    // Base output first, then the cipher block.
    super.printMatchCondition( sb );

        sb.append( "*********************************" + "\n" );
        sb.append( "Cipher Name: " + _cipherName + "\n" );
        sb.append( "*********************************" + "\n" );
  }

}

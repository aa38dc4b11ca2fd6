/*
 * Public static debug switches, all off by default, each paired with a text naming its area; being
 * non-final, any code can toggle them at run time.
 */
package com.cisco.nm.dice.pkgs.features.pki;

public class Debug {
  static public boolean debugTrustpointDM= false;
  static public String debugTrustpointDM_DESCR= "debug Trustpoint Data Model";
  
  static public boolean debugCertDM= false;
  static public String debugCertDM_DESCR= "debug Certificate Data Model";
  
  static public boolean debugKeyPairDM= false;
  static public String debugKeyPairDM_DESCR= "debug Key Pair Data Model";
  
  static public boolean debugInteractions= false;
  static public String debugInteractions_DESCR= "debug Cmd Service Interactive Operations";
  
  static public byte END;
}

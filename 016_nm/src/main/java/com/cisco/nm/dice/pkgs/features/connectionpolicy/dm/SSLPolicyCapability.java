/*
 * Switches that let generateCfg emit cert-req and tls-rollback commands; both start false until
 * enableAll.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public class SSLPolicyCapability {
    public boolean certReqCfgEnabled;
    public boolean tlsRollbackCfgEnabled;

    public void enableAll()
    {
        certReqCfgEnabled = true;
        tlsRollbackCfgEnabled = true;
    }

}

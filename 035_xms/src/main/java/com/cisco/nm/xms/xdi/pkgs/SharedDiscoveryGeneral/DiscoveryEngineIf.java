package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import java.util.Vector;

/**
 * init must be called before eval, because eval reads the device context and logger through the
 * stored AGI.
 */
public interface DiscoveryEngineIf
{
    /*
     * Initializes the discovery engine with the AG that invokes it.
     */ 
    void init(com.cisco.nm.xms.xdi.ags.AGI agi)
            throws Exception;
            
    /*
     * Evaluates the discovery algorithm and returns a vector of the discovered entries.
     */ 
    Vector eval() throws Exception;        
}

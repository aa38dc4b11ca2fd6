/*
 * Holds a C6KWLSM given at construction and runs two checks on it. Each check first deep-clones
 * the instance through Cloner, and testGenerateDelivery_ControlVlan then sets the client and
 * infrastructure authentication lists on the held instance.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.test;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class C6KWLSMTest
{
    C6KWLSM  _wlsm;
    
    public C6KWLSMTest(C6KWLSM wlsm)
    {
        _wlsm = wlsm;
    }
    
    public void testGenerateDelivery_NoChange()
    {
        try
        {
            // Any exception, including one from the deep clone, is printed and rethrown, so these
            // methods fail when it occurs.
            C6KWLSM backup = (C6KWLSM)Cloner.deepClone(_wlsm);
            
            ConfigValues deliveryCvs = new ConfigValues();
            ConfigValues deCommissionCvs = new ConfigValues();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    
    public void testGenerateDelivery_ControlVlan()
    {
        try
        {
            C6KWLSM backup = (C6KWLSM)Cloner.deepClone(_wlsm);
            
            // Both setters change _wlsm itself rather than backup, so the held instance keeps
            // these test values after the call returns.
            _wlsm.setClientAuthenticationList("testing-client");
            _wlsm.setInfrastructureAuthenticationList("testing-infra");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}

/*
 * Pairs a policy name with a zone name preset to "Zone"; num is ignored.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

public class MyZone
{
    public String _zoneName = "Zone";
    public String _policyName;
    public MyZone(int num,String pName)
    {
        _policyName = pName;
    }
}

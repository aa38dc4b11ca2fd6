/*
 * Pairs an interface name with a policy name; the constructor sets both.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

public class MyInterface
{
    public String _interfaceName;
    public String _policyName;
    MyInterface(String name,String pName)
    {
        _interfaceName = name;
        _policyName = pName;
    }
}

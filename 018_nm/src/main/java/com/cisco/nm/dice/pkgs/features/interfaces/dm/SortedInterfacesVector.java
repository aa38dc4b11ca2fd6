/*
 * Sorts Interface objects by their _name field, reusing the interface-name ordering of the parent
 * vector.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

public class  SortedInterfacesVector extends SortedIfNameVector {

  public boolean isLess(Object o1, Object o2) {
    Interface intf1 = (Interface) o1;
    Interface intf2 = (Interface) o2;

    String ifName1 =  intf1._name;
    String ifName2 =  intf2._name;

    return super.isLess((Object) ifName1, (Object) ifName2);

  }
}

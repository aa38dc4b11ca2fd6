/*
 * Records that two blades share one VLAN. VLANConnInfo creates one for each shared VLAN of each
 * blade pair; the blades are fixed at construction, and only the VLAN can be changed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public class VLANLink {

    private int _vlan;

    private Blade _firstBlade;

    private Blade _secondBlade;

    public VLANLink( Blade firstBlade, Blade secondBlade, int vlan ) {
      _firstBlade = firstBlade;
      _secondBlade = secondBlade;
      _vlan = vlan;
    }

    public void setVLAN (int vlan ) {
      _vlan = vlan;
    }

    public int getVLAN () {
      return _vlan;
    }

    public Blade getFirstModule() {
      return _firstBlade;
    }

    public Blade getSecondModule() {
      return _secondBlade;
    }

}

/*
 * Compound component of kind "msfc" with one subcomponent. _$acceptCArgs stores a slot number and
 * the ip, rc and wc strings. m$passCArgs places $sc0 at coordinates 0, 0 and forwards ip, rc, wc
 * and false to it, while m$passPArgs refreshes it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Draco extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false; 

/**
 * Constructor
 */
  public Component_Draco() {
    this._descriptor = Descriptor._Object;
  }

/**
 * Component constants initialization
 */
  protected void m$initConsts() {
    this._kind = "msfc";
  }

/**
 * Constructor completion method
 */
  public void _$acceptCArgs(int p$slotNo, String p$ip, String p$rc, String p$wc) throws Exception {
    this.slotNo = p$slotNo;
    this.ip = p$ip;
    this.rc = p$rc;
    this.wc = p$wc;
  }

/**
 * Component attributes refresh
 */
  public void _$acceptPArgs() throws Exception {
  }

/**
 * Compound Object constructor
 */
  protected void m$passCArgs(int $scIdx) throws Exception {
    // Only relative index 0, that is $scIdx equal to $scBaseIdx, is handled. Other indices do
    // nothing and are not forwarded to the superclass.
    switch($scIdx - this.$scBaseIdx) {
      case 0:
        h$initSub(this.$sc0, 0, 0);
        this.$sc0._$acceptCArgs(this.ip, this.rc, this.wc, false);
        break;
      default:
        break;
    }
  }

/**
 * Compound Object refresh
 */
  protected void m$passPArgs(int $scIdx) throws Exception {
    switch($scIdx - this.$scBaseIdx) {
      case 0:
        this.$sc0._$acceptPArgs();
        break;
      default:
        break;
    }
  }
  public int $scBaseIdx;
  public int slotNo;
  public String ip;
  public String rc;
  public String wc;
  public Component_Msm $sc0;
}

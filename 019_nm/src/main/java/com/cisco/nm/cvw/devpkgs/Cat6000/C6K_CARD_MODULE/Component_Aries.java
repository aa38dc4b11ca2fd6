/*
 * Compound component with two subcomponents. _$acceptCArgs stores a slot number and the ip, rc and
 * wc strings. m$passCArgs places each subcomponent through h$initSub at fixed coordinates: it
 * hands ip, rc, wc and true to $sc0, and nothing to $sc1. m$passPArgs refreshes the same two
 * subcomponents.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Aries extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false; 

/**
 * Constructor
 */
  public Component_Aries() {
    this._descriptor = Descriptor._Object;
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
 * Object attributes initialization
 */
  protected void m$evalCAttrs() throws Exception {
    // The image path is fixed and set once, at attribute initialization.
    this._image = "console/console-white.gif";
  }

/**
 * Object attributes refresh
 */
  public void _$acceptPArgs() throws Exception {
  }

/**
 * Compound Object constructor
 */
  protected void m$passCArgs(int $scIdx) throws Exception {
    // The index is taken relative to $scBaseIdx, so 0 selects $sc0 and 1 selects $sc1. Any other
    // index is ignored, not passed to the superclass.
    switch($scIdx - this.$scBaseIdx) {
      case 0:
        h$initSub(this.$sc0, 52, 124);
        this.$sc0._$acceptCArgs(this.ip, this.rc, this.wc, true);
        break;
      case 1:
        h$initSub(this.$sc1, 247, 133);
        this.$sc1._$acceptCArgs( );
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
      case 1:
        this.$sc1._$acceptPArgs();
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
  public Component_MsmConsole $sc1;
}

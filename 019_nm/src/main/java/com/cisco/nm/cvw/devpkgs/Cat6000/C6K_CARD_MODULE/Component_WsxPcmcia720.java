package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

//
//   DO NOT EDIT!!!!
//
//   This file has been automatically generated.
//
public class Component_WsxPcmcia720 extends SlotDD implements GeneratedIf {

  private static final boolean isADP = false;

  public Component_WsxPcmciaNotActive $sc0;
  public Component_WsxPcmciaActive720 $sc1;
  public int $scBaseIdx;
  public boolean isActive;
  public int ix;

  public Component_WsxPcmcia720() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "pcmciaPort";
  }

  public void _$acceptCArgs(boolean p$isActive, int p$ix) throws Exception {
    isActive = p$isActive;
    ix = p$ix;
  }

  public void _$acceptPArgs() throws Exception {
  }

  protected ComponentDD m$discover() throws Exception {
    if (!(isActive)) {
      h$initSub($sc0 = new Component_WsxPcmciaNotActive());
      $sc0._$acceptCArgs();
      $discoveredIdx = $scBaseIdx + 0;
      return $sc0;
    }
    else if (isActive) {
      h$initSub($sc1 = new Component_WsxPcmciaActive720());
      $sc1._$acceptCArgs(ix);
      $discoveredIdx = $scBaseIdx + 1;
      return $sc1;
    }
    return null;
  }

  protected void m$passPArgs(int $scIdx) throws Exception {
    switch ($discoveredIdx - $scBaseIdx) {
      case 0 :
        $sc0._$acceptPArgs();
        break;
      case 1 :
        $sc1._$acceptPArgs();
        break;
    }
  }

}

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
public class Component_WsxPcmcia extends SlotDD implements GeneratedIf {

  private static final boolean isADP = false;

  public Component_WsxPcmciaNotActive $sc0;
  public Component_WsxPcmciaActive $sc1;
  public int $scBaseIdx;
  public boolean isActive;

  public Component_WsxPcmcia() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "pcmciaPort";
  }

  public void _$acceptCArgs(boolean p$isActive) throws Exception {
    isActive = p$isActive;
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
      h$initSub($sc1 = new Component_WsxPcmciaActive());
      $sc1._$acceptCArgs();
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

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
public class Component_WsxPcmcia1 extends SlotDD implements GeneratedIf {

  private static final boolean isADP = false;

  public Component_WsxPcmcia1NotActive $sc0;
  public Component_WsxPcmcia1Active $sc1;
  public int $scBaseIdx;
  public int status;

  public Component_WsxPcmcia1() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "pcmciaPort";
  }

  public void _$acceptCArgs(int p$status) throws Exception {
    status = p$status;
  }

  public void _$acceptPArgs() throws Exception {
  }

  protected ComponentDD m$discover() throws Exception {
    // a status of -1 marks an empty card slot
    if (status == -1) {
      h$initSub($sc0 = new Component_WsxPcmcia1NotActive());
      $sc0._$acceptCArgs();
      $discoveredIdx = $scBaseIdx + 0;
      return $sc0;
    }
    else if (status != -1) {
      h$initSub($sc1 = new Component_WsxPcmcia1Active());
      $sc1._$acceptCArgs(status);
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

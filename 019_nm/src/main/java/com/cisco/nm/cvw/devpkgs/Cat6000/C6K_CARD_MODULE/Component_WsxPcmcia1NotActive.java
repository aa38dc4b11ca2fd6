package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

//
//   DO NOT EDIT!!!!
//
//   This file has been automatically generated.
//
public class Component_WsxPcmcia1NotActive extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false;

  public int $scBaseIdx;

  public Component_WsxPcmcia1NotActive() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "pcmcia";
    _isSelectable = false;
  }

  public void _$acceptCArgs() throws Exception {
  }

  protected void m$evalCAttrs() throws Exception {

    _image = "PCMCIA/PCMCIA-empty.gif";
  }

  public void _$acceptPArgs() throws Exception {
  }

}

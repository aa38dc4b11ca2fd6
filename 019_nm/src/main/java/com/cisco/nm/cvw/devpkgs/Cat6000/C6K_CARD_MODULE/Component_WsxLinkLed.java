package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

//
//   DO NOT EDIT!!!!
//
//   This file has been automatically generated.
//
public class Component_WsxLinkLed extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false;

  public int $scBaseIdx;
  public int state;

  public Component_WsxLinkLed() {
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs() throws Exception {
  }

  protected void m$evalCAttrs() throws Exception {

    _image = "led/D9.xbm";
  }

  public void _$acceptPArgs(int p$state) throws Exception {
    state = p$state;
  }

  protected void m$passPArgs() throws Exception {

    _visual.m$acceptPArgs(state);
  }


  public void m$constructVisual() {
    _visual = new VisualDD(this, Visual_WsxLinkLedVisual.descr);
  }

}

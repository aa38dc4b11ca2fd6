package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PcmciaCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Menu_PcmciaFormat;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//
//   DO NOT EDIT!!!!
//
//   This file has been automatically generated.
//
public class Component_WsxPcmciaActive extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false;

  public int $scBaseIdx;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public Component_WsxPcmciaActive() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "pcmcia";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.12").inst
        (1));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.5").inst
        (1));
  }

  protected void m$evalCAttrs() throws Exception {

    _image = "PCMCIA/PCMCIA-empty.gif";
  }

  public void _$acceptPArgs() throws Exception {
  }

  protected void m$passPArgs() throws Exception {

    _visual.m$acceptPArgs(computePcmciaStatus($so0.scalar
        ().intVal(), $so1.scalar().intVal()));
  }

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_PcmciaFormat(_dc, 1);
  }

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_PcmciaCfg(_dc, 1).i$construct();
  }


  public void m$constructVisual() {
    _visual = new VisualDD(this, Visual_WsxPcmciaVisual.descr);
  }

  // tens digit set when initialized, units digit set when a flash device is present
  int computePcmciaStatus(int initTime,int flashDevice) {
      return (initTime>0?10:0) + (flashDevice>0?1:0);
  }

}

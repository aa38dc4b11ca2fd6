package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PcmciaCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Menu_PcmciaFormat;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

//
//   DO NOT EDIT!!!!
//
//   This file has been automatically generated.
//
public class Component_WsxPcmcia1Active extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false;

  public int $scBaseIdx;
  public int status;

  public Component_WsxPcmcia1Active() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind = "pcmcia";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs(int p$status) throws Exception {
    status = p$status;
  }

  protected void m$evalCAttrs() throws Exception {

    _image = "PCMCIA/PCMCIA-green.gif";
  }

  public void _$acceptPArgs() throws Exception {
  }

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_PcmciaFormat(_dc, status);
  }

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_PcmciaCfg(_dc, status).i$construct();
  }

}

package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * LED component for a single port; its visual is given lineStatus as its state.
 */
public class Component_Wsx6608Link extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;

    public int $scBaseIdx;

    // public p-args
          public int state;

    // Argument construction

    public int slotNo;
    public int portNo;

    public Component_Wsx6608Link() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int p$slotNo, int p$portNo) throws Exception {
      slotNo = p$slotNo;
      portNo = p$portNo;
    }

    // c-args initialization

    protected void m$evalCAttrs() throws Exception {
      _image = "led/D9.xbm";
    }

    // Attr evaluation
    public int lineStatus;

    // p-args

    public void _$acceptPArgs(int state) throws Exception {
      this.state = state;
    }

    // p-args initialization

    protected void m$evalPAttrs() throws Exception {
       // lineStatus takes the state given to _$acceptPArgs, so the visual reflects it.
       lineStatus = state;
    }

  protected void m$passPArgs() throws Exception {
    // _visual is created only in m$constructVisual, which must have run before this call.
    _visual.m$acceptPArgs(lineStatus);
  }

  // component construction
  // component create methods - visual sub
  public void m$constructVisual() {
    _visual = new VisualDD(this, Visual_WsxLinkLedVisual.descr);
  }


    // derives the LED state of a voice port from its state and status bytes
    int get6608VoicePortStatus(int st, byte portArr[])
    {
        // State 4 is returned unchanged, and the status bytes are not read.
        if (st == 4)
            return st;
        // The bits are tested in order and the first match wins, so the high bit of byte 1 (3)
        // takes priority over bit 0x40 of byte 0 (2).
        if ((portArr[1] & 0x80) != 0)
            return 3;
        if ((portArr[0] & 0x40) != 0)
            return 2;
        // When bit 0x08 of byte 1 is clear the result is 4, and when it is set the result is 1;
        // portArr needs at least two bytes.
        if ((portArr[1] & 0x08) == 0)
            return 4;
        return 1;
    }


}

/*
 * A link LED with a fixed image: _$acceptPArgs stores a single int state, and m$passPArgs later
 * hands it to the visual. The state stays 0 until the first call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx650xLinkLed
  extends ComponentDD
  implements GeneratedIf {


  public int $scBaseIdx;

  public int state;


  public Component_Wsx650xLinkLed() {
    _descriptor = Descriptor._Object;

  }

  private static final boolean isADP = false; 
  
  public void _$acceptCArgs() throws Exception {
  }

  protected void m$evalCAttrs() throws Exception {
    _image = "led/D9.xbm";
  }


  public void _$acceptPArgs(int state) throws Exception {
    this.state = state;
  }

  protected void m$passPArgs() throws Exception {
   // _visual is only created in m$constructVisual, so that must run first or this throws
   // NullPointerException.
   _visual.m$acceptPArgs(state);
  }

  /**
  * Initialize visual for the component.
   */
 public  void m$constructVisual() {
    _visual = new VisualDD(this,Visual_Wsx650xLinkLedVisual.descr);
  }
}

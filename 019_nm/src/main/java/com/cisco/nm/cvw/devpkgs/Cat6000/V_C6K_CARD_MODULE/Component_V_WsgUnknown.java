/*
 * Draws a submodule of a type not otherwise matched, with only a fixed image and no arguments or
 * children. Component_V_Wsg64xx falls back to it for any type other than 102, 104 or 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsgUnknown extends ComponentDD implements GeneratedIf {
  private static final boolean isADP = false;
  public int $scBaseIdx;

//
// Initialization Methods
//
  public Component_V_WsgUnknown() {
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs()
      throws Exception
  {
  }

  protected void m$evalCAttrs()
      throws Exception
  {
    _image = "card/V_wsgOther.gif";
  }

    
  
//
// Data Discovery Methods
//
  public void _$acceptPArgs()
      throws Exception
  {
  }

  
}

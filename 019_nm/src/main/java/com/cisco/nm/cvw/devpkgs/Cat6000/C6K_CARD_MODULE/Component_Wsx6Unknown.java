/*
 * A fallback card that only sets a generic image; it has no children, and its argument methods
 * take nothing and do nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6Unknown extends ComponentDD implements GeneratedIf{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  {_descriptor = Descriptor._Object;}

  public void _$acceptCArgs() throws Exception{
  }

  protected void m$evalCAttrs() throws Exception{
    _image = "card/other.gif";
  }

  public void _$acceptPArgs() throws Exception{
  }
}

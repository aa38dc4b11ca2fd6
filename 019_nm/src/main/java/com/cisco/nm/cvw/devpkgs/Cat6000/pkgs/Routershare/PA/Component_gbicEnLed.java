/*
 * Draws an LED whose state comes entirely from the connect_type value the parent passes; nothing
 * is read from the device. The image is a fixed file, and m$passPArgs forwards connect_type
 * unchanged to the visual built in m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_gbicEnLed extends ComponentDD implements GeneratedIf {

//############################################################################
  //# Children


  public int $scBaseIdx;

//############################################################################
  //# Children values from parent

  public int connect_type;

//############################################################################

  public void _$acceptCArgs(int p$connect_type) throws Exception
  {
    // This class never changes connect_type afterwards, so the LED changes only when _$acceptCArgs
    // is called with a new value.
    connect_type = p$connect_type;
  }

//############################################################################

  protected void m$evalCAttrs() throws Exception
  {
  	_image = "gbic_EnLed_normal.gif";
  }

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected void m$passPArgs() throws Exception
  {
    // Requires _visual from m$constructVisual; it passes whatever _$acceptCArgs last stored.
    _visual.m$acceptPArgs(connect_type);
  }


//############################################################################

  public void m$constructVisual()
  {
    _visual = new VisualDD(this, Visual_gbic_enable_Led_Visual.descr);
  }

//############################################################################

  public Component_gbicEnLed()
  {
    _descriptor = Descriptor._Object;
  }

//############################################################################

  private final static boolean isADP = false;
}

/*
 * Describes a selectable CPU card of kind "rcard" with a fixed horizontal image and a
 * configuration dialog. It has no children, so _$acceptPArgs does nothing. The dialog is built
 * from the common stored by _$acceptCArgs, so that call must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_CPUCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_npe100 extends ComponentDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public procs common;
  public int index;
  public  Component_card_npe100 ()
  {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts ()
  {
    _kind= "rcard";
    _isSelectable= true;
    _hasDialog = true;
  }

  public void _$acceptCArgs (procs common)
      throws Exception
  {
    this.common = common;
	// Index taken from common when the arguments arrive, so common must be non-null here.
	index = common.cpuindex();    
  }

  protected void m$evalCAttrs ()
      throws Exception
  {
 
  	_image = "cpu-7200-npe100-h.gif" ;
  }

  protected DialogDD m$getDialog ()
      throws Exception
  {
  	// Each call builds a new Dialog_CPUCfg over _dc and the stored common and returns the result
  	// of i$construct.
  	return new Dialog_CPUCfg (_dc,common).i$construct ();
  }

  public void _$acceptPArgs ()
      throws Exception
  {    
    
  }
}

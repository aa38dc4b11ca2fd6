/*
 * Builds the inline group used by DialogDevMonClosure80: four counter properties, each attached to
 * this group's own element, labelled with its own field name, and given chart(0) and the
 * construction argument 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPDeRegAcceptedRepliesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegAcceptedRepliesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegLifeTimeZeroRequestsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRPRegValidRequestsprop;

class Dialog_DevMon$81
  extends GroupDD
{
  public Property_cCdmaRPRegValidRequestsprop cCdmaRPRegValidRequestsprop;
  public Property_cCdmaRPRegAcceptedRepliesprop cCdmaRPRegAcceptedRepliesprop;
  public Property_cCdmaRPRegLifeTimeZeroRequestsprop cCdmaRPRegLifeTimeZeroRequestsprop;
  public Property_cCdmaRPDeRegAcceptedRepliesprop cCdmaRPDeRegAcceptedRepliesprop;
  private final DialogDevMonClosure80 category;
  
  Dialog_DevMon$81(DialogDevMonClosure80 category, ElementDD parent)
    throws Exception
  {
    // The parent passed here is the category's _category element, as DialogDevMonClosure80
    // supplies it.
    super(parent);
    this.category = category;
  }
  
  protected void m$construct()
    throws Exception
  {
    // Each property is assigned to its public field inside the array initializer, so the fields
    // and the array hold the same four objects, filled left to right. The array order sets the
    // order in which h$setElements receives them, with the three registration counters first and
    // the deregistration counter last.
    h$setElements(new ElementDD[] {
      this.cCdmaRPRegValidRequestsprop = new Property_cCdmaRPRegValidRequestsprop(this._thisElement, new ElmtConstrArg().label("cCdmaRPRegValidRequestsprop").chart(0))._$acceptCArgs(0), this.cCdmaRPRegAcceptedRepliesprop = 
      new Property_cCdmaRPRegAcceptedRepliesprop(this._thisElement, new ElmtConstrArg().label("cCdmaRPRegAcceptedRepliesprop").chart(0))._$acceptCArgs(0), this.cCdmaRPRegLifeTimeZeroRequestsprop = 
      new Property_cCdmaRPRegLifeTimeZeroRequestsprop(this._thisElement, new ElmtConstrArg().label("cCdmaRPRegLifeTimeZeroRequestsprop").chart(0))._$acceptCArgs(0), this.cCdmaRPDeRegAcceptedRepliesprop = 
      new Property_cCdmaRPDeRegAcceptedRepliesprop(this._thisElement, new ElmtConstrArg().label("cCdmaRPDeRegAcceptedRepliesprop").chart(0))._$acceptCArgs(0) });
  }
}

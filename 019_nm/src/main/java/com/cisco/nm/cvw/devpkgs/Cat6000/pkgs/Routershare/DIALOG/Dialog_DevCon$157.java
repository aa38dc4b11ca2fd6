/*
 * Builds the inline group that DialogDevConClosure156 attaches: a GroupDD holding seven property
 * elements, each created on _thisElement with an ElmtConstrArg labelled with its own field name.
 * m$construct creates all seven, stores each in its public field and registers them together
 * through one h$setElements array, so every field stays null until m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GaugeLongRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfMaxAllowedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRegReqFailedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServingPdsnHostnameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxAllowedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionPdsnAuthenTimerprop;

class Dialog_DevCon$157
  extends GroupDD
{
  /**
   * These fields are declared in a different order from the element array in m$construct; the
   * array order, not this declaration order, is what h$setElements receives, and each field is
   * assigned only as a side effect of building that array.
   */
  public Property_GaugeLongRWProp GaugeLongRWProp;
  public Property_cCdmaPcfMaxAllowedNotifEnabledprop cCdmaPcfMaxAllowedNotifEnabledprop;
  public Property_cCdmaRegReqFailedNotifEnabledprop cCdmaRegReqFailedNotifEnabledprop;
  public Property_cCdmaServingPdsnHostnameprop cCdmaServingPdsnHostnameprop;
  public Property_cCdmaSessionMaxAllowedprop cCdmaSessionMaxAllowedprop;
  public Property_cCdmaSessionMaxNotifEnabledprop cCdmaSessionMaxNotifEnabledprop;
  public Property_cCdmaSessionPdsnAuthenTimerprop cCdmaSessionPdsnAuthenTimerprop;
  
  Dialog_DevCon$157(DialogDevConClosure156 owner, ElementDD parent)
    throws Exception
  {
    super(parent);
  }
  
  protected void m$construct()
    throws Exception
  {
    // GaugeLongRWProp is the one element given strings and a range here: its _$acceptCArgs gets
    // "cCdmaPcfMaxAllowed" twice, the text "Max Number of PCF", 0, and the longs 0L and
    // 4294967295L (2^32 − 1); cCdmaSessionPdsnAuthenTimerprop gets a single 0 and the other five
    // get no arguments. Moving an entry changes the element order handed to h$setElements.
    h$setElements(new ElementDD[] { this.cCdmaSessionMaxAllowedprop = new Property_cCdmaSessionMaxAllowedprop(_thisElement, new ElmtConstrArg().label("cCdmaSessionMaxAllowedprop"))._$acceptCArgs(), this.GaugeLongRWProp = new Property_GaugeLongRWProp(_thisElement, new ElmtConstrArg().label("GaugeLongRWProp"))._$acceptCArgs("cCdmaPcfMaxAllowed", "cCdmaPcfMaxAllowed", "Max Number of PCF", 0, 0L, 4294967295L), this.cCdmaServingPdsnHostnameprop = new Property_cCdmaServingPdsnHostnameprop(_thisElement, new ElmtConstrArg().label("cCdmaServingPdsnHostnameprop"))._$acceptCArgs(), this.cCdmaSessionPdsnAuthenTimerprop = new Property_cCdmaSessionPdsnAuthenTimerprop(_thisElement, new ElmtConstrArg().label("cCdmaSessionPdsnAuthenTimerprop"))._$acceptCArgs(0), this.cCdmaSessionMaxNotifEnabledprop = new Property_cCdmaSessionMaxNotifEnabledprop(_thisElement, new ElmtConstrArg().label("cCdmaSessionMaxNotifEnabledprop"))._$acceptCArgs(), this.cCdmaPcfMaxAllowedNotifEnabledprop = new Property_cCdmaPcfMaxAllowedNotifEnabledprop(_thisElement, new ElmtConstrArg().label("cCdmaPcfMaxAllowedNotifEnabledprop"))._$acceptCArgs(), this.cCdmaRegReqFailedNotifEnabledprop = new Property_cCdmaRegReqFailedNotifEnabledprop(_thisElement, new ElmtConstrArg().label("cCdmaRegReqFailedNotifEnabledprop"))._$acceptCArgs() });
  }
}

/*
 * Builds a monitoring group of eight property elements, each attached to this group's own element:
 * six per-metric properties and two generic long properties for the active and dormant session
 * counts. The constructor records the owning DialogDevMonClosure78 category. m$construct then
 * creates every element and passes the finished array to h$setElements, storing seven of the eight
 * in public fields along the way.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaMobileIpFlowTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfRatioprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaProxyMobileIpFlowTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionFailTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionRatioprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSimpleIpFlowTotalprop;

class DialogDevMonClosure79
  extends GroupDD
{
  public Property_cCdmaSessionRatioprop cCdmaSessionRatioprop;
  public Property_cCdmaPcfRatioprop cCdmaPcfRatioprop;
  public Property_cCdmaSimpleIpFlowTotalprop cCdmaSimpleIpFlowTotalprop;
  public Property_cCdmaMobileIpFlowTotalprop cCdmaMobileIpFlowTotalprop;
  public Property_cCdmaProxyMobileIpFlowTotalprop cCdmaProxyMobileIpFlowTotalprop;
  public Property_cCdmaSessionFailTotalprop cCdmaSessionFailTotalprop;
  /**
   * Holds only the Active Sessions property. The Dormant Sessions property built after it is
   * reachable only through the element array, never through a field.
   */
  public Property_LongRWProp LongRWProp;
  private final DialogDevMonClosure78 category;
  
  DialogDevMonClosure79(DialogDevMonClosure78 category, ElementDD parent)
    throws Exception
  {
    super(parent);
    this.category = category;
  }
  
  protected void m$construct()
    throws Exception
  {
    // Each field assignment sits inside the array initializer, so the fields are filled left to
    // right as the array is built, and the same objects end up in both the fields and the array.
    // The six metric properties take the single argument 0. The two long properties instead take a
    // name given twice, a display string and 0, and only the first of them is given a label.
    h$setElements(new ElementDD[] {
      this.cCdmaSessionRatioprop = new Property_cCdmaSessionRatioprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionRatioprop").chart(0))._$acceptCArgs(0), this.cCdmaPcfRatioprop = 
      new Property_cCdmaPcfRatioprop(this._thisElement, new ElmtConstrArg().label("cCdmaPcfRatioprop").chart(0))._$acceptCArgs(0), this.cCdmaSimpleIpFlowTotalprop = 
      new Property_cCdmaSimpleIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaSimpleIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaMobileIpFlowTotalprop = 
      new Property_cCdmaMobileIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaMobileIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaProxyMobileIpFlowTotalprop = 
      new Property_cCdmaProxyMobileIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaProxyMobileIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaSessionFailTotalprop = 
      new Property_cCdmaSessionFailTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionFailTotalprop").chart(0))._$acceptCArgs(0), this.LongRWProp = 
      new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaActiveSessions", "cCdmaActiveSessions", "Active Sessions", 0), 
      new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaDormantSessions", "cCdmaDormantSessions", "Dormant Sessions", 0) });
  }
}

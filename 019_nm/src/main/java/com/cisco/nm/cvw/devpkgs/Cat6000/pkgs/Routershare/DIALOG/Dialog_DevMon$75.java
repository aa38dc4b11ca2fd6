/*
 * Builds the six-element group that DialogDevMonClosure74 installs inline. Each element is a
 * different property class, and each is stored in its own public field whose name matches the
 * label it is given. Unlike the Property_LongRWProp groups, no identifier or caption strings are
 * passed: each element gets only its label, chart(0) and _$acceptCArgs(0). Dialog_DevMon$77 builds
 * the same six elements in the same order for another owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaMobileIpFlowTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfRatioprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaProxyMobileIpFlowTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionFailTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionRatioprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSimpleIpFlowTotalprop;

class Dialog_DevMon$75
  extends GroupDD
{
  /**
   * Each of the six fields is assigned in m$construct from the value returned by _$acceptCArgs, so
   * each method's result must be assignable to the field's type.
   */
  public Property_cCdmaSessionRatioprop cCdmaSessionRatioprop;
  public Property_cCdmaPcfRatioprop cCdmaPcfRatioprop;
  public Property_cCdmaSimpleIpFlowTotalprop cCdmaSimpleIpFlowTotalprop;
  public Property_cCdmaMobileIpFlowTotalprop cCdmaMobileIpFlowTotalprop;
  public Property_cCdmaProxyMobileIpFlowTotalprop cCdmaProxyMobileIpFlowTotalprop;
  public Property_cCdmaSessionFailTotalprop cCdmaSessionFailTotalprop;
  /**
   * The DialogDevMonClosure74 that created this group, kept but not read here.
   */
  private final DialogDevMonClosure74 owner;
  
  Dialog_DevMon$75(DialogDevMonClosure74 owner, ElementDD parentElement)
    throws Exception
  {
    // The GroupDD constructor must run before owner can be stored.
    super(parentElement);
    this.owner = owner;
  }
  
  protected void m$construct()
    throws Exception
  {
    // The fields are filled in array order as the initializer runs, so every field is set before
    // h$setElements receives the array.
    h$setElements(new ElementDD[] { this.cCdmaSessionRatioprop = new Property_cCdmaSessionRatioprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionRatioprop").chart(0))._$acceptCArgs(0), this.cCdmaPcfRatioprop = new Property_cCdmaPcfRatioprop(this._thisElement, new ElmtConstrArg().label("cCdmaPcfRatioprop").chart(0))._$acceptCArgs(0), this.cCdmaSimpleIpFlowTotalprop = new Property_cCdmaSimpleIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaSimpleIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaMobileIpFlowTotalprop = new Property_cCdmaMobileIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaMobileIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaProxyMobileIpFlowTotalprop = new Property_cCdmaProxyMobileIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaProxyMobileIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaSessionFailTotalprop = new Property_cCdmaSessionFailTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionFailTotalprop").chart(0))._$acceptCArgs(0) });
  }
}

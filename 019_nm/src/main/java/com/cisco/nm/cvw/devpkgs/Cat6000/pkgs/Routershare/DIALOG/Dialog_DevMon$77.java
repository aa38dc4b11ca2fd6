/*
 * Builds the six-element group that DialogDevMonClosure76 installs inline. The element classes,
 * labels, chart(0) setting, single argument 0 and order all match Dialog_DevMon$75. Only the
 * owner's type differs, so a change to one list likely belongs in the other as well. Every element
 * is both kept in a public field and passed to h$setElements.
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

class Dialog_DevMon$77
  extends GroupDD
{
  /**
   * Each of the six fields takes the result of _$acceptCArgs(0) on a newly built property of the
   * field's own type, so that result must be assignable to the field.
   */
  public Property_cCdmaSessionRatioprop cCdmaSessionRatioprop;
  public Property_cCdmaPcfRatioprop cCdmaPcfRatioprop;
  public Property_cCdmaSimpleIpFlowTotalprop cCdmaSimpleIpFlowTotalprop;
  public Property_cCdmaMobileIpFlowTotalprop cCdmaMobileIpFlowTotalprop;
  public Property_cCdmaProxyMobileIpFlowTotalprop cCdmaProxyMobileIpFlowTotalprop;
  public Property_cCdmaSessionFailTotalprop cCdmaSessionFailTotalprop;
  /**
   * The DialogDevMonClosure76 that created this group, kept but not read here.
   */
  private final DialogDevMonClosure76 owner;
  
  Dialog_DevMon$77(DialogDevMonClosure76 owner, ElementDD parentElement)
    throws Exception
  {
    // The GroupDD constructor must finish before owner is stored.
    super(parentElement);
    this.owner = owner;
  }
  
  protected void m$construct()
    throws Exception
  {
    // The labels repeat the field names exactly, so renaming a field without changing its label
    // would leave the two out of step.
    h$setElements(new ElementDD[] { this.cCdmaSessionRatioprop = new Property_cCdmaSessionRatioprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionRatioprop").chart(0))._$acceptCArgs(0), this.cCdmaPcfRatioprop = new Property_cCdmaPcfRatioprop(this._thisElement, new ElmtConstrArg().label("cCdmaPcfRatioprop").chart(0))._$acceptCArgs(0), this.cCdmaSimpleIpFlowTotalprop = new Property_cCdmaSimpleIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaSimpleIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaMobileIpFlowTotalprop = new Property_cCdmaMobileIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaMobileIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaProxyMobileIpFlowTotalprop = new Property_cCdmaProxyMobileIpFlowTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaProxyMobileIpFlowTotalprop").chart(0))._$acceptCArgs(0), this.cCdmaSessionFailTotalprop = new Property_cCdmaSessionFailTotalprop(this._thisElement, new ElmtConstrArg().label("cCdmaSessionFailTotalprop").chart(0))._$acceptCArgs(0) });
  }
}

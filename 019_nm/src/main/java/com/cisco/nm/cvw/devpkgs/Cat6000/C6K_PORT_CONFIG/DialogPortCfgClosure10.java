/*
 * Builds a group with two elements, a choice and a message-interval property, both keyed by the
 * same interface index. That index is the dialog's ifIdx, or atmCdpIfIndex when the dialog reports
 * an ATM port. The owning category passes in the dialog, and m$construct creates both elements and
 * hands them to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogPortCfgClosure10 extends GroupDD
{
  public ChoiceImplPropertyDD cdpInterfaceEnable;
  public Property_cdpInterfaceMessageIntervalprop cdpInterfaceMessageIntervalprop;
  /**
   * Gives m$construct access to the owning dialog's indexes and its isATMPort test through
   * cdpCategory.dialog.
   */
  private final DialogPortCfgClosure9 cdpCategory;

  DialogPortCfgClosure10(DialogPortCfgClosure9 cdpCategory, ElementDD parent)
    throws Exception
  {
    super(parent);
    this.cdpCategory = cdpCategory;
  }

  protected void m$construct()
    throws Exception
  {
    // ATM ports use the ifIndex of the module's first port for CDP
    ElementDD[] _pElements = { 
      this.cdpInterfaceEnable = 
      new ChoiceImplPropertyDD(this._thisElement, 
      new ElmtConstrArg().label("cdpInterfaceEnable"), 
      Dsg.get(".1.3.6.1.4.1.9.9.23.1.1.1.1.2")
      .inst(!this.cdpCategory.dialog.isATMPort() ? 
      this.cdpCategory.dialog.ifIdx : this.cdpCategory.dialog.atmCdpIfIndex)), 

      this.cdpInterfaceMessageIntervalprop = 
      new Property_cdpInterfaceMessageIntervalprop(this._thisElement, 
      new ElmtConstrArg().label("cdpInterfaceMessageIntervalprop"))
      ._$acceptCArgs(!this.cdpCategory.dialog.isATMPort() ? 
      this.cdpCategory.dialog.ifIdx : this.cdpCategory.dialog.atmCdpIfIndex) };

    h$setElements(_pElements);
  }
}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkTxStuffsprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * The shadow object this property is using.
   */
  public transient ShadowObject  $so0;
  /**
   * The object instance this property is on.
   */
  public int inst;

  public
  Property_imaLinkTxStuffsprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    // The units and the read-only flag override the superclass defaults.
    super(parent, elmtConstrArg);
    _descriptor      = Descriptor._Object;
    _units           = "Nos";
    _isReadonly      = true;
  }


  /**
   * Instantiation setup for class.
   * 
   * @param     inst object instance id
   *
   * @return    carrying instance of object instance.
   * @exception Exception if there is an error.
   */
  public Property_imaLinkTxStuffsprop _$acceptCArgs(final int inst) throws Exception
  {

    this.inst             = inst;
    // The instance id is appended to the column OID, binding this object to one link.
    this.$so0             = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.27").inst(inst));

    // The label is always set here, so the fallback below does not run.
    _label            = "imaLinkTxStuffs";
    if(_alias == null) _alias = "Tx Stuffs Inserted";

    if(_label == null) _label               = "imaLinkTxStuffsprop";
    // Ensures a non-null alias for display.
    if(_alias == null) _alias               = _label;

    return this;
  }

  /**
   * Read the property value.<P>
   * 
   * This method must be implemented if this property is a static
   * (not instantiable) property.
   * 
   * @exception Exception if there is an error getting the value.
   */
  protected void
  m$read() throws Exception
  {
    // Value comes from the single pre-bound instance, so no argument is needed.
    value = $so0.scalar().intVal();
  }

}

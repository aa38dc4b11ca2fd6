package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkRxStuffsprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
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
  Property_imaLinkRxStuffsprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    // Read-only counter with units "Nos".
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
  public Property_imaLinkRxStuffsprop _$acceptCArgs(final int inst) throws Exception
  {

    this.inst             = inst;
    // Each instance gets its own shadow object bound to one row of this column.
    this.$so0             = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.28").inst(inst));

    // Overwrites any label set by the superclass; the null test below is then a no-op.
    _label            = "imaLinkRxStuffs";
    if(_alias == null) _alias = "Rx Stuffs Inserted";

    if(_label == null) _label               = "imaLinkRxStuffsprop";
    // Keeps the alias non-null when the caller gave none.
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
    // Reads the scalar as an int from the instance chosen in the setup method.
    value = $so0.scalar().intVal();
  }

}

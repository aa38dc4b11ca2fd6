package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkNeTxUnusableSecsprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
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
  Property_imaLinkNeTxUnusableSecsprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    // Units and read-only flag are fixed after the superclass runs, overriding anything it set.
    super(parent, elmtConstrArg);
    _descriptor      = Descriptor._Object;
    _units           = "Seconds";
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
  public Property_imaLinkNeTxUnusableSecsprop _$acceptCArgs(final int inst) throws Exception
  {

    this.inst             = inst;
    // The instance id is appended to the column OID, so this property reads exactly one row of
    // that column.
    this.$so0             = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.19").inst(inst));

    // The label is assigned unconditionally, so the null check on it below never fires here.
    _label            = "imaLinkNeTxUnusableSecs";
    // A caller-supplied alias is kept; the display text is only a default.
    if(_alias == null) _alias = "Near End Tx Unusable Seconds";

    if(_label == null) _label               = "imaLinkNeTxUnusableSecsprop";
    // Falls back to the label when no alias was set, so the alias is never left null.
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
    // Static read: the shadow object was already bound to one instance, so no row index is needed.
    value = $so0.scalar().intVal();
  }

}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkNeUnavailSecsprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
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
  Property_imaLinkNeUnavailSecsprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    // The object is read-only, so no write path is provided.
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
  public Property_imaLinkNeUnavailSecsprop _$acceptCArgs(final int inst) throws Exception
  {

    this.inst             = inst;
    // Bound to one instance of the column, like the other per-instance IMA link counters in this
    // package.
    this.$so0             = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.17").inst(inst));

    // Unconditional, so the fallback label below is reached only if this line is removed.
    _label            = "imaLinkNeUnavailSecs";
    // Only fills the alias when the caller supplied none.
    if(_alias == null) _alias = "Near End Unavailable Seconds";

    if(_label == null) _label               = "imaLinkNeUnavailSecsprop";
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
    // Reads the single bound value as an int; the instance was fixed when the shadow object was
    // created.
    value = $so0.scalar().intVal();
  }

}

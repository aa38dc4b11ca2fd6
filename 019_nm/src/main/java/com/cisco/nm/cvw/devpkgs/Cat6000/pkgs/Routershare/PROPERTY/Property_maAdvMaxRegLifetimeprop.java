package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * A long property is used so the value is read with a wider type than the interval columns.
 */
public class Property_maAdvMaxRegLifetimeprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * The shadow object this property is using.
   */
  public transient ShadowObject  $so0;

  public
  Property_maAdvMaxRegLifetimeprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor      = Descriptor._Object;
    _isReadonly      = true;
  }


  /**
   * Instantiation setup for class.
   * 
   *
   * @return    carrying instance of object instance.
   * @exception Exception if there is an error.
   */
  public Property_maAdvMaxRegLifetimeprop _$acceptCArgs() throws Exception
  {

    // Column walk shared by all rows; the row is picked at read time.
    this.$so0             = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.4.2.1.1.2"));

    _label            = "maAdvMaxRegLifetime";
    if(_alias == null) _alias = "Max Registration Lifetime";

    // Not reached, since the label was just assigned.
    if(_label == null) _label               = "maAdvMaxRegLifetimeprop";
    if(_alias == null) _alias               = _label;

    return this;
  }

  /**
   * Read the property value .<P>
   * 
   * This method must be implemented if this property is in an
   * instantiable object and is not static.
   * 
   * @param    inst The object instance we are processing.
   * @exception Exception may be thrown if there is an error
   * fetching the value.
   */
  protected void
  m$read(int inst) throws Exception
  {
  	// Read as a long, matching the LongPropertyDD base type.
  	value = $so0.row(inst).longVal();
  }

}

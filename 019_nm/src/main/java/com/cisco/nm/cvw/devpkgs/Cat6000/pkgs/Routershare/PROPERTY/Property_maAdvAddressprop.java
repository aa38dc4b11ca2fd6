package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_maAdvAddressprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * The shadow object this property is using.
   */
  public transient ShadowObject  $so0;

  public
  Property_maAdvAddressprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    // No units are set, unlike the counter properties.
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
  public Property_maAdvAddressprop _$acceptCArgs() throws Exception
  {

    // Walks the whole column rather than binding one instance; the row is chosen on each read.
    this.$so0             = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.4.2.1.1.4"));

    // Set unconditionally, so the fallback label below is never used.
    _label            = "maAdvAddress";
    if(_alias == null) _alias = "Destination IpAddress";

    if(_label == null) _label               = "maAdvAddressprop";
    // The alias is left non-null whatever the caller supplied.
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
    // The instance is passed per read, so one shadow object serves every row of the walked column.
    value = $so0.row(inst).stringVal();
  }

}

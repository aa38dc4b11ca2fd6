package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_maAdvMaxIntervalprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * The shadow object this property is using.
   */
  public transient ShadowObject  $so0;

  public
  Property_maAdvMaxIntervalprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    // Read-only value with no units.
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
  public Property_maAdvMaxIntervalprop _$acceptCArgs() throws Exception
  {

    // Column walk; individual rows are selected by the instance passed to the read method.
    this.$so0             = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.4.2.1.1.5"));

    // Always set, so the null fallback below does not run.
    _label            = "maAdvMaxInterval";
    if(_alias == null) _alias = "Max Advertisement Interval";

    if(_label == null) _label               = "maAdvMaxIntervalprop";
    // Ensures the alias is non-null.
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
  	// Fetches the int for the requested row from the walked column.
  	value = $so0.row(inst).intVal();
  }

}

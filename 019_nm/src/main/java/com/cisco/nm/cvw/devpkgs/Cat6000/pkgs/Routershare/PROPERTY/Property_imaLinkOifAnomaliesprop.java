package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkOifAnomaliesprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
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
  Property_imaLinkOifAnomaliesprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
    // Count-type property, so its units are "Nos" rather than seconds.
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
  public Property_imaLinkOifAnomaliesprop _$acceptCArgs(final int inst) throws Exception
  {

    this.inst             = inst;
    // The instance id passed in selects the one row this property shows.
    this.$so0             = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.14").inst(inst));

    // Set before the fallbacks, so the label is never the class-name default.
    _label            = "imaLinkOifAnomalies";
    if(_alias == null) _alias = "Oif Anomalies";

    if(_label == null) _label               = "imaLinkOifAnomaliesprop";
    // The alias always ends up non-null, either from the caller, the text above, or the label.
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
    // The count is read as an int from the pre-bound instance, with units of "Nos".
    value = $so0.scalar().intVal();
  }

}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * A string property, because the stored integer is shown as "true" or "false".
 */
public class Property_maAdvResponseSolicitationOnlyprop  extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * The shadow object this property is using.
   */
  public transient ShadowObject  $so0;

   public
  Property_maAdvResponseSolicitationOnlyprop(final com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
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
  public Property_maAdvResponseSolicitationOnlyprop _$acceptCArgs() throws Exception
  {

    // Walks the column; the row is chosen per read.
    this.$so0             = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.4.2.1.1.8"));

    _label            = "maAdvResponseSolicitationOnly";
    // Default display text, used only when no alias was already set.
    if(_alias == null) _alias = "Advertise On Solicitation";

    if(_label == null) _label               = "maAdvResponseSolicitationOnlyprop";
    // The alias always ends up non-null.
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
    // The raw int is converted to a boolean-like string below.
    int tmp = $so0.row(inst).intVal();
    
    // Only 1 yields "true"; any other value, such as 2 or 0, yields "false".
    if (tmp == 1)
    	value="true";
  	else
  	    value="false";
  }

}

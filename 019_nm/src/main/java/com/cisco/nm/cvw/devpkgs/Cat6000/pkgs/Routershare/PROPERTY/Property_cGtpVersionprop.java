/*
 * Exposes one read-only GTP version setting as a two-choice property. _$acceptCArgs binds the
 * property to one scalar instance through a shadow object and sets its label and alias, and it
 * must run before m$read, which uses that object. m$read turns the device's 1-based integer into
 * the 0-based choice index, so device value 1 shows as "version0" and 2 as "version1".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cGtpVersionprop extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  /**
   * Transient, so it is not serialized and stays null until _$acceptCArgs creates it.
   */
  public transient ShadowObject $so0;

  public int inst;

  public Property_cGtpVersionprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[]
{
  "version0", "version1"};
    // Marked read-only, and only a read method is defined for this property.
    _isReadonly = true;
    
  }

   
public Property_cGtpVersionprop _$acceptCArgs(int i) throws Exception
{
  inst = i;

  // The instance number is appended to the column identifier, so the same class can serve any
  // instance.
  $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.2").inst(inst));

  _label = "cGtpVersion";
  if (_alias == null)
    _alias = "GTP version"; 
  if (_label == null)
    _label = "cGtpVersionprop"; 
  if (_alias == null)
    _alias = _label;

  return this;
}

/*
snmp read access definition 
*/
protected void m$read() throws Exception
{
  int tmp;

  tmp = $so0.scalar().intVal();
  value = tmp - 1; 
  
}

}

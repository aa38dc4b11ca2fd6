/*
 * Handles each server table row's status as a choice between "active" and "destroy", mapped to the
 * SNMP RowStatus codes 1 and 6. _$acceptCArgs must be called first; it creates $so0 to read the
 * status and $so1 and $so2 to write it, all on one column. m$read(i) and m$write(i) use the same
 * row index i, and a value read from the device can be written back unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cPsdClientDSServerRowStatusprop extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public transient ShadowObject $so2;

  public Property_cPsdClientDSServerRowStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[]
{
  "active", "destroy"};
    
  }

   
public Property_cPsdClientDSServerRowStatusprop _$acceptCArgs() throws Exception
{
  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.4"));

  $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.4"));

  $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.4"));

  _label = "cPsdClientDSServerRowStatus";
  if (_alias == null)
    _alias = "Server RowStatus"; 
  if (_label == null)
    _label = "cPsdClientDSServerRowStatusprop"; 
  if (_alias == null)
    _alias = _label;

  return this;
}

/*
snmp read access definition 
*/
protected void m$read(int i) throws Exception
{
  int tmp;

  tmp = $so0.row(i).intVal();
  // A status of 6 becomes 5 after the subtraction and selects "destroy". A code such as 2 or 4
  // matches neither case, so value keeps its earlier content.
  switch (tmp - 1) {
  case 0:
    value = 0;
    break;
  case 5:
    value = 1;
    break;
  }
 
}

  /*
snmp write access definition 
*/
protected void m$write(int i) throws Exception
{
  // "destroy" sends 6 through $so2 and "active" sends 1 through $so1. Any other value sends
  // nothing.
  switch (value) {
  case 0:
    $so1.row(i).set(1);
    break;
  case 1:
    $so2.row(i).set(6);
    break;
  }
 
}
}

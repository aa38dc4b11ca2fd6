/*
 * Presents a per-row true/false choice that can be read and written, taken from the row's column
 * value. _$acceptCArgs creates a read object $so0 and a write object $so1 over the same column,
 * and it must be called before m$read(i) or m$write(i). Reads subtract one from the device integer
 * to get the choice index and writes add one back, so "true" corresponds to device value 1 and
 * "false" to 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cPsdClientDSRetrieveOnlyprop extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public Property_cPsdClientDSRetrieveOnlyprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[]
{
  "true", "false"};
    
  }

   
public Property_cPsdClientDSRetrieveOnlyprop _$acceptCArgs() throws Exception
{
  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.3"));

  $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.3"));

  _label = "cPsdClientDSRetrieveOnly";
  if (_alias == null)
    _alias = "Write/Retrievable Service"; 
  if (_label == null)
    _label = "cPsdClientDSRetrieveOnlyprop"; 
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
  // A device value other than 1 or 2 gives an index outside the two labels.
  value = tmp - 1; 
  
}

  /*
snmp write access definition 
*/
protected void m$write(int i) throws Exception
{
  // Choice 0 is sent as 1 and choice 1 as 2, the inverse of m$read.
  $so1.row(i).set(value + 1);
 
}
}

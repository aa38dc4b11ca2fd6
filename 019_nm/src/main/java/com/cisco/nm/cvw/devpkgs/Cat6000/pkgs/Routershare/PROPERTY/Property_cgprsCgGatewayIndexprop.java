/*
 * Shows each row's table index as a read-only integer. _$acceptCArgs binds a walk over a column.
 * m$read(i) ignores the cell value and takes the first component of row i's index instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgGatewayIndexprop extends IntegerPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* SNMP table column */
  public transient ShadowObject $so0;

  public Property_cgprsCgGatewayIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
    // Read-only with no m$write, since the value is derived from the row index.
    _isReadonly = true;
  }
  
  public Property_cgprsCgGatewayIndexprop _$acceptCArgs() throws Exception
  {
    // Only the row indices of this walk are used, so the column chosen matters only for which rows
    // it yields.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.2"));
    
    
    _label = "cgprsCgGatewayIndex";
    if (_alias == null) _alias = "Gateway Identifier";
    
    
    if (_label == null)
      _label = "cgprsCgGatewayIndexprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read (int i) throws Exception
  {
   // intIndex gives the row's index components; for a row whose index is [7], value becomes 7, and
   // any components after the first are dropped.
   int tmp[] = $so0.row(i).intIndex();
   value = tmp[0] ;
  }
}

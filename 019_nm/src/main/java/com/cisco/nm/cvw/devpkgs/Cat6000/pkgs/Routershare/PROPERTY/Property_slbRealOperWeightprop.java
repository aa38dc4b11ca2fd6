/*
 * Exposes a read-only long property for a single table cell addressed by two ints, two strings and
 * an int passed to _$acceptCArgs. That method stores the parts, builds a shadow object for that
 * instance and sets the label and alias, and it must run before m$read, which reads the cell as a
 * scalar long.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbRealOperWeightprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	
  /**
   * Stored parts map as inst to iIndex0, inst0 to iIndex1, inst1 to iIndex2, inst2 to iIndex3 and
   * inst3 to iIndex4.
   */
  public int inst;
  public int inst0;
  public int inst3;
  public String inst1;
  public String inst2;


  public Property_slbRealOperWeightprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _units = "connections";
    _isReadonly = true;
  }

  public Property_slbRealOperWeightprop _$acceptCArgs(int iIndex0, int iIndex1, String iIndex2, String iIndex3, int iIndex4) throws Exception
  {
  
    this.inst = iIndex0;
    this.inst0 = iIndex1;
    this.inst1 = iIndex2;
    this.inst2 = iIndex3;
    this.inst3 = iIndex4;
    

    // Parts are appended in argument order, so the two strings sit between the first two ints and
    // the last int of the instance.
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.161.1.3.1.1.9").inst(iIndex0).inst(iIndex1).inst(iIndex2).inst(iIndex3).inst(iIndex4));
    _label = "slbRealOperWeight"; 
    if (_alias == null){
    _alias = "Operating weight";}
    if (_label == null) {
        _label = "slbRealOperWeightprop";
    }
    if (_alias == null) {
        _alias = _label;
    }

    return this;
  }


  protected void m$read() throws Exception
  {
    value = $so0.scalar().longVal();
  }
}

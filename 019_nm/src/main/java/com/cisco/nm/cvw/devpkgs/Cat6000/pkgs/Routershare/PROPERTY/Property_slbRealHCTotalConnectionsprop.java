/*
 * Exposes a read-only long property for one 64-bit table cell addressed by a five-part instance.
 * Unlike the other per-instance properties here, _$acceptCArgs first switches the data context to
 * SNMP v2c and only then creates the shadow object and sets the label and alias. m$read reads the
 * cell as a scalar long and needs _$acceptCArgs to have run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbRealHCTotalConnectionsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	
  /**
   * Instance parts as passed: inst is iIndex0, inst0 iIndex1, inst1 iIndex2, inst2 iIndex3 and
   * inst3 iIndex4.
   */
  public int inst;
  public int inst0;
  public int inst3;
  public String inst1;
  public String inst2;


  public Property_slbRealHCTotalConnectionsprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _units = "connections";
    _isReadonly = true;
  }

  public Property_slbRealHCTotalConnectionsprop _$acceptCArgs(int iIndex0, int iIndex1, String iIndex2, String iIndex3, int iIndex4) throws Exception
  {
  
    this.inst = iIndex0;
    this.inst0 = iIndex1;
    this.inst1 = iIndex2;
    this.inst2 = iIndex3;
    this.inst3 = iIndex4;
    // This must precede createSO so that the shadow object is made on the v2c context; SNMPv1 has
    // no 64-bit counter type. Because _dc is reassigned, later uses of _dc in this object also run
    // as v2c.
    _dc = dc().setSnmpVersionV2c();
    

    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.161.1.3.1.1.19").inst(iIndex0).inst(iIndex1).inst(iIndex2).inst(iIndex3).inst(iIndex4));
    _label = "slbRealHCTotalConnections"; 
    if (_alias == null){
    _alias = "Connections Handled -64bit";}
    if (_label == null) {
        _label = "slbRealHCTotalConnectionsprop";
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

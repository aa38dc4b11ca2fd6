/*
 * Exposes a read-only integer property whose per-row value is one component of the row's instance
 * index. It walks the same column as the DFP real-port property and differs only in which index
 * position it returns. _$acceptCArgs must run before m$read so that $so0 exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbDfpRealProtocolprop extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	

  public Property_slbDfpRealProtocolprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_slbDfpRealProtocolprop _$acceptCArgs() throws Exception
  {
  
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.11.1.1.5") );
    _label = "slbDfpRealProtocol"; 
    if (_alias == null){
    _alias = "Real server Protocol";}
    if (_label == null) {
        _label = "slbDfpRealProtocolprop";
    }
    if (_alias == null) {
        _alias = _label;
    }

    return this;
  }


  protected void m$read(int rowNum) throws Exception
  {
	  int[] indices = $so0.row(rowNum).intIndex();
	  int offset = 0;
	// Sixth index component, so an index of 1.2.3.4.5.6.80 gives 6. An index with fewer than six
	// components throws ArrayIndexOutOfBoundsException.
	value = indices[offset + 5];
  }
}

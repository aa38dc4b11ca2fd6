/*
 * Exposes a read-only integer property that takes its per-row value from the row's numeric
 * instance index, not from the cell value. _$acceptCArgs must run before m$read, because it
 * creates the walked shadow object $so0 and sets the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbDfpRealPortprop extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	

  public Property_slbDfpRealPortprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_slbDfpRealPortprop _$acceptCArgs() throws Exception
  {
  
    // The walk covers the whole column, and each row it yields is later picked by rowNum in
    // m$read.
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.11.1.1.5") );
    _label = "slbDfpRealPort"; 
    if (_alias == null){
    _alias = "Real Server Port Number";}
    if (_label == null) {
        _label = "slbDfpRealPortprop";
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
	// With offset fixed at zero this is the seventh index component, so an index of 1.2.3.4.5.6.80
	// gives 80. An index with fewer than seven components throws ArrayIndexOutOfBoundsException.
	value = indices[offset + 6];
  }
}

/*
 * Exposes a read-only integer property giving, for each row of a walked table column, the first
 * component of that row's instance index. _$acceptCArgs creates the shadow object and sets the
 * label and alias, and it must run before any m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbEntityprop extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	

  public Property_slbEntityprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_slbEntityprop _$acceptCArgs() throws Exception
  {
  
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.1.1.1.2") );
    _label = "slbEntity"; 
    // An alias the caller already supplied is kept; only a missing alias gets this default text.
    if (_alias == null){
    _alias = "SLB Instance";}
    if (_label == null) {
        _label = "slbEntityprop";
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
	// First index component, so an index such as 1.7.3 yields 1. An empty index throws
	// ArrayIndexOutOfBoundsException.
	value = indices[offset + 0];
  }
}

/*
 * Exposes a read-only integer property giving, for each row of a walked column, the port number
 * held in that row's instance index after a length-prefixed server farm name and four address
 * octets. _$acceptCArgs must run before m$read to create $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbRealPortprop extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	

  public Property_slbRealPortprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_slbRealPortprop _$acceptCArgs() throws Exception
  {
  
    // Same column as the IP address and farm name properties; each of them decodes a different
    // part of the same row index.
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.3.1.1.4") );
    _label = "slbRealPort"; 
    if (_alias == null){
    _alias = "Real Port";}
    if (_label == null) {
        _label = "slbRealPortprop";
    }
    if (_alias == null) {
        _alias = _label;
    }

    return this;
  }


  protected void m$read(int rowNum) throws Exception
  {
	  int[] indices = $so0.row(rowNum).intIndex();
	  // length of the server farm name; the port follows the name and the four address octets
	  int offset = indices[1];
	// For index 1.3.119.101.98.10.0.0.1.80 offset is 3, so position 9 gives port 80. An index that
	// ends before that position throws ArrayIndexOutOfBoundsException.
	value = indices[offset + 6];
  }
}

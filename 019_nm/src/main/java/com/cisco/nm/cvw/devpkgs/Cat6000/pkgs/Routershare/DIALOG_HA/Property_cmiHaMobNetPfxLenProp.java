/*
 * Shows a read-only integer field with the prefix length of one table row. m$read takes it from an
 * integer index component of the parent row, after _$acceptCArgs has bound the shadow object and
 * set the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* Mapping for cmiHaMobNetPfxLen attribute
*/

public class Property_cmiHaMobNetPfxLenProp extends IntegerPropertyDD implements GeneratedIf
{

  
  public transient ShadowObject $so0;
  private final static boolean isADP = false;
  
  public Property_cmiHaMobNetPfxLenProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    _isReadonly = true;;
  }

  public Property_cmiHaMobNetPfxLenProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.4"));
    _label = "cmiHaMobNetPfxLen";
    if (_alias == null) _alias = "Mobile Network Prefix length";
    if (_label == null) _label = "cmiHaMobNetPfxLenProp";
    if (_alias == null) _alias = _label ;

    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	   // the prefix length is carried in row index position 12
	   int[] Indices = $so0.row(parentRow).intIndex();
	   // Example: an index whose thirteenth component is 24 gives value 24; an index with twelve
	   // or fewer components throws ArrayIndexOutOfBoundsException.
	   value  = Indices[12];
		   
   }

    
}

/*
 * Shows a read-only text field holding a dotted IPv4 address for one table row. _$acceptCArgs
 * binds a shadow object to a fixed table path and sets the label and alias. m$read then joins four
 * integer index components of the given parent row into the text value, so _$acceptCArgs must run
 * before the first read or $so0 is still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* Mapping for cmiHaMobNetAddress attribute
*/

public class Property_cmiHaMobNetAddressProp extends StringPropertyDD implements GeneratedIf
{

  
  public transient ShadowObject $so0;
  private final static boolean isADP = false;
  
  public Property_cmiHaMobNetAddressProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
      _isReadonly = true;;
  }

  public Property_cmiHaMobNetAddressProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.4"));
    _label = "cmiHaMobNetAddress";
    // A preset alias is kept, and only a null alias takes this default text.
    if (_alias == null) _alias = "Mobile Network IP Address";
    if (_label == null) _label = "cmiHaMobNetAddressProp";
    if (_alias == null) _alias = _label ;

    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	   // the mobile network IPv4 address is carried in row index positions 8..11
	   int[] Indices = $so0.row(parentRow).intIndex();
	   value  = Indices[8]+"."+Indices[9]+"."+Indices[10]+"."+Indices[11];
		   
   }

    
}

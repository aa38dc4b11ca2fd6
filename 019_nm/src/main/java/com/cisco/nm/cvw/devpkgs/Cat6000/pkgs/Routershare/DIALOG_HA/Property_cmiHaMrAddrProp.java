/*
 * Shows a read-only text field holding a dotted IPv4 address for one table row. _$acceptCArgs
 * binds the shadow object to a fixed table path and sets the label and alias. m$read then joins
 * four integer index components of the parent row, so it needs _$acceptCArgs to have run first.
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
* Mapping for cmiHaMrAddr attribute
*/

public class Property_cmiHaMrAddrProp extends StringPropertyDD implements GeneratedIf
{

  
  public transient ShadowObject $so0;
  private final static boolean isADP = false;
  
  public Property_cmiHaMrAddrProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
      _isReadonly = true;;
  }

  public Property_cmiHaMrAddrProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.3"));
    _label = "cmiHaMrAddr";
    if (_alias == null) _alias = "Inet Address";
    if (_label == null) _label = "cmiHaMrAddrProp";
    if (_alias == null) _alias = _label ;

    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	   // the mobile router IPv4 address is carried in row index positions 2..5
	   int[] Indices = $so0.row(parentRow).intIndex();
	   value  = Indices[2]+"."+Indices[3]+"."+Indices[4]+"."+Indices[5];
		   
   }

    
}

/*
 * Shows a read-only text field naming the address type of one table row. After _$acceptCArgs binds
 * the shadow object and sets the label and alias, m$read takes one integer index component of the
 * parent row and turns it into a name.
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
* Mapping for cmiHaMobNetAddressType attribute
*/

public class Property_cmiHaMobNetAddressTypeProp extends StringPropertyDD implements GeneratedIf
{

  
  public transient ShadowObject $so0;
  private final static boolean isADP = false;

  
  public Property_cmiHaMobNetAddressTypeProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    _isReadonly = true;;
  }

  public Property_cmiHaMobNetAddressTypeProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.4"));
    _label = "cmiHaMobNetAddressType";
    // A preset alias is kept, and only a null alias takes this default text.
    if (_alias == null) _alias = "Mobile Network Address Type";
    if (_label == null) _label = "cmiHaMobNetAddressTypeProp";
    if (_alias == null) _alias = _label ;
    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	   // the mobile network address type is carried in row index position 6
	   int[] Indices = $so0.row(parentRow).intIndex();
	   // Only the codes 0, 1, 2 and 16 map to a name; any other code is shown as its numeric
	   // value.
	   if(Indices[6] ==0 ){
		   value="unknown";
	   }
	   else if(Indices[6] ==1 ){
		   value="ipv4";
	   }
	   else if(Indices[6] ==2 ){
		   value="ipv6";
	   }
	   else if(Indices[6] ==16 ){
		   value="dns";
	   }
	   else {
		   // Example: code 3 matches no branch above and becomes the text "3", so value is set on
		   // every read.
		   value=String.valueOf(Indices[6]);
	   }
	  
   }
}

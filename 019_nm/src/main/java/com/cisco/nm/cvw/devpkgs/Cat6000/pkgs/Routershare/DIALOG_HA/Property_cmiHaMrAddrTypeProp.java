package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* Mapping for cmiHaMrAddrType attribute
*/

public class Property_cmiHaMrAddrTypeProp extends StringPropertyDD implements GeneratedIf
{

  public transient ShadowObject $so0;
  private final static boolean isADP = false;

  
  public Property_cmiHaMrAddrTypeProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    _isReadonly = true;;
  }

  public Property_cmiHaMrAddrTypeProp _$acceptCArgs() throws Exception {
    // The type comes from the row index at position 0 of the same column the address property
    // reads.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.3"));
    _label = "cmiHaMrAddrType";
    if (_alias == null) _alias = "MR Address Type";
    if (_label == null) _label = "cmiHaMrAddrTypeProp";
    if (_alias == null) _alias = _label ;
    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	   // the mobile router address type is carried in row index position 0
	   int[] Indices = $so0.row(parentRow).intIndex();
	   // Only the codes 0, 1, 2, 3, 4 and 16 map to a name; any other code leaves value as it was before
	   // the read.
	   if(Indices[0] ==0 ){
		   value="unknown";
	   }
	   else if(Indices[0] ==1 ){
		   value="ipv4";
	   }
	   else if(Indices[0] ==2 ){
		   value="ipv6";
	   }
	   else if(Indices[0] ==3 ){
		   value="ipv4z";
	   }
	   else if(Indices[0] ==4 ){
		   value="ipv6z";
	   }
	   else if(Indices[0] ==16 ){
		   value="dns";
	   }
	  
   }
}

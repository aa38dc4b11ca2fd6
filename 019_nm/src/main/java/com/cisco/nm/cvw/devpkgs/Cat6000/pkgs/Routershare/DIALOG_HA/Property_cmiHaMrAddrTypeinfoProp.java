/*
 * Shows a read-only text field naming an address type, taken from the first integer index
 * component of a row in the shadow object that _$acceptCArgs binds. m$read maps that component to
 * a name, and it runs only after _$acceptCArgs has bound $so0 and set the label and alias.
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
* Mobile router address type, read from the mobile network table
*/

public class Property_cmiHaMrAddrTypeinfoProp extends StringPropertyDD implements GeneratedIf
{

  
  
  public  transient ShadowObject $so0;
  private final static boolean isADP = false;

  
  public Property_cmiHaMrAddrTypeinfoProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    _isReadonly = true;;
  
  }

  public Property_cmiHaMrAddrTypeinfoProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.4"));
    _label = "cmiHaMobNetAddressType";
    if (_alias == null) _alias = "Inet Address Type";
    if (_label == null) _label = "cmiHaMrAddrTypeinfoProp";
    if (_alias == null) _alias = _label ;
    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	   int[] Indices = $so0.row(parentRow).intIndex();
	   
	   // Only codes 0, 1, 2 and 16 have names here; any other code, such as 3, leaves value as it
	   // was before the read.
	   if(Indices[0] ==0 ){
		   value="unknown";
	   }
	   else if(Indices[0] ==1 ){
		   value="ipv4";
	   }
	   else if(Indices[0] ==2 ){
		   value="ipv6";
	   }
	   else if(Indices[0] ==16 ){
		   value="dns";
	   }
	  
   }
}

/*
 * Shows a read-only text field with a dotted IPv4 address for one table row. m$read builds it from
 * four integer index components of a row in the shadow object that _$acceptCArgs binds, and
 * _$acceptCArgs also sets the label and alias.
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
* Mobile router address, read from the mobile network table
*/

public class Property_cmiHaMrAddrinfoProp extends StringPropertyDD implements GeneratedIf
{

  
  
  public transient ShadowObject $so0;
  private final static boolean isADP = false;

  
  public Property_cmiHaMrAddrinfoProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    _isReadonly = true;;
  
  }

  public Property_cmiHaMrAddrinfoProp _$acceptCArgs() throws Exception {
	  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.4"));
	
    _label = "cmiHaMrAddr";
    if (_alias == null) _alias = "Inet Address";
    if (_label == null) _label = "cmiHaMrAddrinfoProp";
    if (_alias == null) _alias = _label ;
 
  
    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	
	   int[] Indices = $so0.row(parentRow).intIndex();
	   value  = Indices[2]+"."+Indices[3]+"."+Indices[4]+"."+Indices[5];
	   
	  
   }


  
	    
	
	}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only display of the interface address as dotted-quad text.
 */
public class Property_cmiMaInterfaceAddressProp extends StringPropertyDD implements GeneratedIf {

	public Property_cmiMaInterfaceAddressProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	  // No write method is present, so the dialog must not offer this field for editing.
	  _isReadonly = true;
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cmiMaInterfaceAddressProp _$acceptCArgs() throws Exception{
                            
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.3"));
		_label="cmiMaInterfaceAddress";
		if(_alias == null) _alias = "IP address for advertisement interface";
		if(_label == null) _label="cmiMaInterfaceAddressProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  byte tmp[]=$so0.row(row).octetVal();
	  // Only the first four octets are used; masking with 0xff keeps bytes above 127 from printing
	  // as negative, for example byte -64 prints as 192.
	  value = "" + (tmp[0] & 0xff)+"." + (tmp[1] & 0xff)+"." + (tmp[2] & 0xff)+"." + (tmp[3] & 0xff);	  
	} 

								
	}

/*
 * Turns the bits of one octet into a readable list for a property that cannot be edited.
 * _$acceptCArgs binds a shadow object with Dsg.get instead of Dsg.walk, so m$read takes no row and
 * reads a single scalar value. It tests the first octet bit by bit and concatenates a name for
 * each set bit.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMnAdvFlagsProp extends StringPropertyDD implements GeneratedIf {

	public Property_cmiMnAdvFlagsProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	  _isReadonly = true;
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cmiMnAdvFlagsProp _$acceptCArgs() throws Exception{
                            
		// The OID ends in .0, and the value is read through scalar() rather than row(row).
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.1.1.1.0"));
		_label="cmiMnAdvFlags";
		if(_alias == null) _alias = "Advertisement flags";
		if(_label == null) _label="cmiMnAdvFlagsProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read() throws Exception{
	  byte val[]=$so0.scalar().octetVal();
	  // Starting from an empty string means no set bits give an empty value.
	  String str = new String();
	  // The bits are tested from the most significant down, and each name carries its position
	  // counted from the top. For example, 0xA0 yields "gre(0);foreignAgent(2);". Bit 0x01 adds
	  // nothing.
	  if (( (val[0] & 0x80 ) != 0 )) str = str + "gre(0);"; 
	  if (( (val[0] & 0x40 ) != 0 )) str = str + "minEnc(1);";
	  if (( (val[0] & 0x20 ) != 0 )) str = str + "foreignAgent(2);";
	  if (( (val[0] & 0x10 ) != 0 )) str = str + "homeAgent(3);";
	  if (( (val[0] & 0x08 ) != 0 )) str = str + "busy(4);";
	  if (( (val[0] & 0x04 ) != 0 )) str = str + "regRequired(5);";
	  if (( (val[0] & 0x02 ) != 0 )) str = str + "reverseTunnel(6);";
	  // Only the first octet is examined, and any further octets are ignored.
	  value = str; 	  
	}

								
	}

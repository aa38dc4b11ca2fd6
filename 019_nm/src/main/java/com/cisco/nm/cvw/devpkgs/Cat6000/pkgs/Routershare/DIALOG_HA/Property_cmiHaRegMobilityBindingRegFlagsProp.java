/*
 * Turns a flag octet column into a read-only text list of the flags that are set. m$read reads the
 * row's octet string through $so0 and tests six bits of the first byte, from the highest down. It
 * appends one labelled token for each set bit, and the result becomes value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaRegMobilityBindingRegFlagsProp 
extends StringPropertyDD implements GeneratedIf
{

    public Property_cmiHaRegMobilityBindingRegFlagsProp(
	ElementDD parent, ElmtConstrArg carg)
    {
        super(parent, carg);
	_descriptor = Descriptor._Object;
	_isReadonly = true;
    }

	private static final boolean isADP = false;

	/*
		Returns an instance of this class.
	*/

    public Property_cmiHaRegMobilityBindingRegFlagsProp _$acceptCArgs() 
	throws Exception
	{
	  

	  // This is the only shadow object, and m$read depends on it being created here.
	  $so0 = _dc.createSO(
		  Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.2.1.3")); 

	  _label = "cmiHaRegMobilityBindingRegFlags";
	  if (_alias == null)
	      _alias = "Mobile Binding Registration flags";
	  if (_label == null)
	      _label = "cmiHaRegMobilityBindingRegFlagsProp";
	  if (_alias == null)
	      _alias = _label;
	  return this;
    }

    public transient ShadowObject $so0;

	// decodes the flag bits of the first octet, most significant bit first
	protected void m$read(int i) throws Exception {
	byte[] val;
	String str;
	// An empty octet string makes val[0] throw ArrayIndexOutOfBoundsException, and bytes after the
	// first are ignored.
	val = $so0.row(i).octetVal();
	str = new String();
		// The byte is sign-extended to int before masking, which still isolates each bit. Tokens
		// end in ";" and keep bit order, so a first byte of 0xC4 gives
		// "reverseTunnel(0);gre(1);simultaneousBindings(5);". The low bits 0x2 and 0x1 are not
		// decoded.
		if((val[0]&0x80) != 0){
			str = new StringBuffer().append(str).append("reverseTunnel(0);").toString();
		}
		if((val[0]&0x40) != 0){
			str = new StringBuffer().append(str).append("gre(1);").toString();
		}
		if((val[0]&0x20) != 0){
			str = new StringBuffer().append(str).append("minEnc(2);").toString();
		}
		if((val[0]&0x10) != 0){
			str = new StringBuffer().append(str).append("decapsulationbyMN(3);").toString();
		}
		if((val[0]&0x8) != 0){
			str = new StringBuffer().append(str).append("broadcastDatagram(4);").toString();
		}
		if((val[0]&0x4) != 0){
			str = new StringBuffer().append(str).append("simultaneousBindings(5);").toString();
		}

		// When none of the tested bits is set, value becomes the empty string.
		value = str;

	}

}

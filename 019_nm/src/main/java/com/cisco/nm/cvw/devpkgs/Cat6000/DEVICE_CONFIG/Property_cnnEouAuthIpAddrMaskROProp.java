/*
 * Shows a mask taken from each walked table row as a read-only dotted-quad string. _$acceptCArgs
 * creates $so0 and must run before m$read(inx), which reads row inx as a long and converts it
 * through a binary string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouAuthIpAddrMaskROProp extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public 	transient ShadowObject $so0;

   public Property_cnnEouAuthIpAddrMaskROProp(ElementDD parent,ElmtConstrArg eca)
   {
        super(parent,eca);
	_descriptor = Descriptor._Object;
	_isReadonly = true;
   }

  public Property_cnnEouAuthIpAddrMaskROProp _$acceptCArgs() throws Exception
  {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.2.1.1.3"));
	_label = "cnnEouAuthIpAddrMask";
	if (_label==null) _label = "cnnEouAuthIpAddrMaskROProp";
	if (_alias==null) _alias = _label;
	return this;
   }

   // Left-pads the mask to 32 bits and renders it as a dotted quad.
   protected void m$read(int inx) throws Exception
   {
	String binString = Long.toBinaryString($so0.row(inx).longVal());
	int binLen = binString.length();
	// Example: 65535 gives sixteen 1s, so sixteen 0s are prepended and the result is 0.0.255.255.
	// When the string already has 32 or more digits, nothing is added.
	for(int i=32 ; i>binLen ; i--)
		binString = "0"+binString;
	
	binLen = binString.length();
	int[] ipAddr = new int[4];
	// Each octet parses eight binary digits; for example, "11111111" gives 255. Only the first 32
	// digits of the string are used.
	ipAddr[0] = Integer.parseInt(binString.substring(0,8),2);
	ipAddr[1] = Integer.parseInt(binString.substring(8,16),2);
	ipAddr[2] = Integer.parseInt(binString.substring(16,24),2);
	ipAddr[3] = Integer.parseInt(binString.substring(24,32),2);
	value = ipAddr[0]+"."+ipAddr[1]+"."+ipAddr[2]+"."+ipAddr[3];	
   }
}

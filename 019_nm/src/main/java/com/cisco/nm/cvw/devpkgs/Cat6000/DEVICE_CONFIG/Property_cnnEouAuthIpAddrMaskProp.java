/*
 * Declares an IP address property that only sets its descriptor, label and alias. It holds no
 * shadow object, and the m$read and m$write bodies are empty, so neither call here reads from or
 * writes to any object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouAuthIpAddrMaskProp extends IpAddressPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

   public Property_cnnEouAuthIpAddrMaskProp(ElementDD parent,ElmtConstrArg eca)
   {
        super(parent,eca);
	_descriptor = Descriptor._Object;
   }
  public Property_cnnEouAuthIpAddrMaskProp _$acceptCArgs() throws Exception
  {
	_label = "cnnEouAuthIpAddrMask";
	if (_alias==null) _alias = "IP Mask";
	if (_label==null) _label = "cnnEouAuthIpAddrMaskProp";
	if (_alias==null) _alias = _label;
	return this;
   }
   protected void m$read() throws Exception
   {
	
   }

   protected void m$write() throws Exception
   {
   }	
	
}

/*
 * Reads the row's address octets through one shadow object and formats them as text for a property
 * that cannot be edited. The constructor marks it read-only, and _$acceptCArgs binds the column.
 * m$read picks the format by octet count: four octets give dotted decimal, sixteen go through
 * java.net.InetAddress, and any other length becomes colon-separated hex pairs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import java.net.InetAddress;

/**
 * Read-only display of the interface address as text.
 */
public class Property_cmiMaInterfaceAddressProp extends StringPropertyDD implements GeneratedIf {

	public Property_cmiMaInterfaceAddressProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	  // With this set, the class defines no m$write, so the text is only ever produced by m$read.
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
	  // The octet count alone chooses the format, and the address type column is not consulted.
	  byte tmp[]=$so0.row(row).octetVal();
	  if (tmp.length == 4) {
	  // A four-octet address prints as a dotted quad; masking with 0xff keeps bytes above 127 from printing
	  // as negative, for example byte -64 prints as 192.
	  value = "" + (tmp[0] & 0xff)+"." + (tmp[1] & 0xff)+"." + (tmp[2] & 0xff)+"." + (tmp[3] & 0xff);	  
	  } else if (tmp.length == 16) {
	    // A sixteen-octet address is formatted by InetAddress.getByAddress(...).getHostAddress(),
	    // which gives colon-separated hex groups.
	    value = InetAddress.getByAddress(tmp).getHostAddress();
	  } else {
	    StringBuffer sb = new StringBuffer();
	    for (int i = 0; i < tmp.length; i++) {
	      if (i > 0) sb.append(':');
	      // OR-ing 0x100 forces three hex digits, and dropping the first keeps a leading zero. For
	      // example, byte 10 becomes 10a, which is cut to "0a".
	      sb.append(Integer.toHexString((tmp[i] & 0xff) | 0x100).substring(1));
	    }
	    // For an empty octet string the loop never runs, so value becomes an empty string.
	    value = sb.toString();
	  }
	} 

								
	}

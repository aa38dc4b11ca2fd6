/*
 * Reads one text column from each walked table row and cuts it down to a short value: the
 * digits-and-dots run after the first marker it finds, a slice that starts at "SW ", or the whole
 * text. The constructor makes the property read-only. _$acceptCArgs must run next, because it
 * creates $so0 and sets the label and alias. m$read(inx) then parses row inx through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cdpCacheSysNameProp extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public 	transient ShadowObject $so0;

   public Property_cdpCacheSysNameProp(ElementDD parent,ElmtConstrArg eca)
   {
        super(parent,eca);
	_descriptor = Descriptor._Object;
	_isReadonly = true;
   }

  public Property_cdpCacheSysNameProp _$acceptCArgs() throws Exception
  {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.17"));
	_label = "cdpCacheSysName";
	// An alias that is already set is kept, so the later fallback to the label only applies if
	// this line leaves it null.
	if (_alias==null) _alias = "SysName";
	if (_label==null) _label = "cdpCacheSysNameProp";
	if (_alias==null) _alias = _label;
	return this;
   }

   protected void m$read(int inx) throws Exception
   {
	// Example for the last branches: text with no Version marker, such as "Cat SW 4.5(2)", gives
	// "SW 4.5(2", which runs from "SW " up to but not including ')'. Text with no marker at all,
	// including an empty string, is used unchanged.
	String ver = $so0.row(inx).stringVal();
	int pos, q;
	
	// The markers are tried in this order. "Version McpSW: " must come before "Version ", which it
	// contains; otherwise extract would start at "McpSW" and return an empty string.
	if ((pos = ver.indexOf("SysName: "))> -1) 
	   value = extract(ver,pos+9);
	else if ((pos = ver.indexOf("Version McpSW: "))>-1)
           value = extract(ver,pos+15);
	else if ((pos = ver.indexOf("Version "))>-1)
           value = extract(ver, pos+8);
	else if ((pos = ver.indexOf("SW "))>-1 && 
		 (q = ver.indexOf(')',pos))>-1)
           value = ver.substring(pos, q);
	else value = ver;
   }

   // Returns the run of digits and dots that starts at pos.
   private static String extract(String ver,int pos)
   {	
   	// Scanning stops at the first character that is neither a digit nor '.'. For example, pos at
   	// "12.1(13)E" gives "12.1". If pos equals the length, the result is empty.
   	for (int i=pos, len=ver.length(); i<len; i++)
	   {
	   	char ch = ver.charAt(i);
		if (ch!='.' && !Character.isDigit(ch))
			return ver.substring(pos, i);
	   }
	return ver.substring(pos);
   }    
}

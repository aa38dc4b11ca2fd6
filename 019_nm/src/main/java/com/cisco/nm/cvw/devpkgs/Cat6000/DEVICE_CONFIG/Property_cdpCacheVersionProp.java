/*
 * Reads a version text from each walked table row and cuts it down to a short value: the
 * digits-and-dots run after the first Version marker it finds, a slice that starts at "SW ", or
 * the whole text. The property is read-only. _$acceptCArgs creates $so0 and must run before
 * m$read(inx), which parses row inx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cdpCacheVersionProp extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public 	transient ShadowObject $so0;

   public Property_cdpCacheVersionProp(ElementDD parent,ElmtConstrArg eca)
   {
        super(parent,eca);
	_descriptor = Descriptor._Object;
	_isReadonly = true;
   }

  public Property_cdpCacheVersionProp _$acceptCArgs() throws Exception
  {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.5"));
	_label = "cdpCacheVersion";
	// An alias that is already set is kept, so the later fallback to the label only applies if
	// this line leaves it null.
	if (_alias==null) _alias = "Version";
	if (_label==null) _label = "cdpCacheVersionProp";
	if (_alias==null) _alias = _label;
	return this;
   }

   protected void m$read(int inx) throws Exception
   {
	// Example for the last branches: text with no Version marker, such as "Boot SW 3.1(4)", gives
	// "SW 3.1(4", which runs from "SW " up to but not including ')'. Text with no marker,
	// including an empty string, is stored as is.
	String ver = $so0.row(inx).stringVal();
	int pos, q;
	
	// "Version McpSW: " is tested before "Version " because it contains it. Starting at pos+8
	// inside it would land on "McpSW", and extract would return an empty string.
	if ((pos = ver.indexOf("Version: "))> -1)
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
   	// Collects digits and dots until any other character appears. For example, "15.0(1)SY" read
   	// from its start yields "15.0". A pos at the end of the string yields "".
   	for (int i=pos, len=ver.length(); i<len; i++)
	   {
	   	char ch = ver.charAt(i);
		if (ch!='.' && !Character.isDigit(ch))
			return ver.substring(pos, i);
	   }
	return ver.substring(pos);
   }    
}

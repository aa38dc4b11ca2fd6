/*
 * Reads a timestamp held as raw bytes in one scalar and shows it as read-only text made of day,
 * month name, year and time. _$acceptCArgs binds $so0 to instance inst of the described object and
 * sets the label and alias. m$read fetches the octet string and passes it to getDateAndTime, which
 * does all the decoding and formatting. The result has the form "day Mon year h:m:s".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TimeStampProp extends StringPropertyDD implements GeneratedIf {

  public transient ShadowObject $so0;
  public String descr;
  public String alias;
  public int inst;
  
     private static final boolean isADP = false;
  public Property_TimeStampProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_TimeStampProp _$acceptCArgs(String p$descr, String p$alias, int p$inst) throws Exception {
    descr = p$descr;
    alias = p$alias;
    inst = p$inst;
    // An int instance is used here, while the other scalar properties take a string index.
    $so0 = _dc.createSO(Dsg.get(""+descr , Descriptor._Object).inst(inst));

    _label = descr;

    if (_alias == null) _alias = alias; //NOI18N
    if (_label == null) _label = "TimeStampProp"; //NOI18N
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {

    // m$read takes no row number because the timestamp is a single scalar, not a table cell.
    value = getDateAndTime($so0.scalar().octetVal());
  }
  
    /**
     * Needs at least seven bytes: year in bytes 0 and 1, then month, day, hour, minute and second.
     * Fewer bytes throw ArrayIndexOutOfBoundsException.
     */
    String getDateAndTime(byte barr[])
   {
   	// Slot 0 is a blank, so month numbers 1 to 12 index the table directly. A month byte above 12
   	// throws.
   	final String mon[] =
       {
        " ",       "Jan", "Feb", "Mar", "Apr",
        "May", "Jun", "Jul", "Aug", "Sep",
        "Oct", "Nov", "Dec"
       };
       int arr[] = new int[barr.length];
       
       // Java bytes are signed, so negatives get 256 added to fall in 0 to 255. For example, -24
       // becomes 232.
       for(int i=0;i<arr.length;i++)
       	{
       		if( barr[i] < 0 )
       		{
       			arr[i] = 256 + barr[i];
       		}
      		else
        		arr[i] = barr[i];
       	}
       
   	// Each hex round trip returns the same number, so day, hour, minute and second print as plain
   	// decimals without zero padding. The year joins the hex text of its two bytes: 0x07 and 0xD0
   	// give "7d0", which parses to 2000.
   	String dnt = Integer.parseInt(Integer.toHexString(arr[3]),16) + " " + // date
   				 mon[Integer.parseInt(Integer.toHexString(arr[2]),16)] + " " + // month
   				 Integer.parseInt(Integer.toHexString(arr[0])+
   				 				  Integer.toHexString(arr[1]),16) + " " + // year
   				 Integer.parseInt(Integer.toHexString(arr[4]),16) + ":" +
   				 Integer.parseInt(Integer.toHexString(arr[5]),16) + ":" +
   				 Integer.parseInt(Integer.toHexString(arr[6]),16);
   	return dnt;
  }

}

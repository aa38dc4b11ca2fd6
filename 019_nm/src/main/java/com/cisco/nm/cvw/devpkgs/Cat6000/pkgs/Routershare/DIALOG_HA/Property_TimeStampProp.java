/*
 * Shows a timestamp read from a device as read-only text. _$acceptCArgs binds $so0 to the descr
 * name and instance. m$read turns the scalar's octets into a string through getDateAndTime, in the
 * order day, month name, year, then hours:minutes:seconds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TimeStampProp extends StringPropertyDD
implements GeneratedIf
{
public String descr;
public String alias;
public int inst;
public Property_TimeStampProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
public Property_TimeStampProp _$acceptCArgs(String descr,String alias,int inst) throws Exception{
this.descr = descr;
this.alias = alias;
this.inst = inst;
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.get(descr+"", Descriptor._Object).inst(inst));
_label=descr;
if (_alias==null) _alias=alias;
if (_label==null) _label="TimeStampProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read() throws Exception {
   value=getDateAndTime($so0.scalar().octetVal());
  }

/**
 * Byte 3 is the day, byte 2 the month index, bytes 0 and 1 the year, and bytes 4 to 6 the hours,
 * minutes and seconds. Fewer than seven octets, or a month above 12, throws
 * ArrayIndexOutOfBoundsException.
 */
String getDateAndTime(byte[] octets)
{ String dnt;
  // Entry 0 is a blank so that month 1 maps to "Jan" and 12 maps to "Dec".
  String[] mon={" ","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
  int[] arr=new int[octets.length];
  for(int i=0;i<arr.length;i++)
  {
    // Java bytes are signed, so adding 256 gives the unsigned value; for example, -1 becomes 255.
    if(octets[i]<0)
       arr[i]=256+octets[i];
    else
	    arr[i]=octets[i];
  }
  // Each single field is turned into hex text and parsed back, which yields the same number. Only
  // the year joins the hex text of two bytes before parsing.
  dnt = Integer.parseInt(Integer.toHexString(arr[3]),16)+" "+
        mon[Integer.parseInt(Integer.toHexString(arr[2]),16)]+" "+
        Integer.parseInt((Integer.toHexString(arr[0])+Integer.toHexString(arr[1])),16) +" "+
        Integer.parseInt(Integer.toHexString(arr[4]),16)+":"+
        Integer.parseInt(Integer.toHexString(arr[5]),16)+":"+
        Integer.parseInt(Integer.toHexString(arr[6]),16);
  return dnt;
  }
/** automation ends */
}

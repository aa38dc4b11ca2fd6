/*
 * Turns each row of a walked table column into readable text, decoding the row's octet string as
 * "< type, count, AS numbers >". _$acceptCArgs must run first, because it creates $so0, which
 * m$read(row) reads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgp4PathAttrASPathSegmentProp
extends StringPropertyDD implements GeneratedIf {
  
   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;

  public Property_bgp4PathAttrASPathSegmentProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  _isReadonly = 
  true;
 }

  public Property_bgp4PathAttrASPathSegmentProp _$acceptCArgs()
    throws Exception
  {
  // This is a walk descriptor, so reads go through row(row) instead of scalar().
  $so0     = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.15.6.1.5"));

  _label       = "bgp4PathAttrASPathSegment";
if(_alias == null) {  _alias = "AS Path Segment Sequence";}

  if(_label       == null) {  _label       = "bgp4PathAttrASPathSegmentProp"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read(int row)
    throws Exception
  {
    String sType;
    int    iLength;
    long   iASNumber;
    int    j;
    int    iFirstByte;
    int    iSecondByte;
    String sTempVal;

    byte baQRes[] = $so0.row(row).octetVal();

////////// Decode the segment: type byte, AS count, then 2-byte AS numbers
    if (baQRes.length != 0)
    {
      // Any type byte other than 1 is shown as AS_SEQUENCE.
      if (baQRes[0] == 1)
         sType = "AS_SET";
      else
         sType = "AS_SEQUENCE";

      // The second byte is the count of AS numbers that follow, read as unsigned 0 to 255.
      iLength = baQRes[1] & 0xFF;

      sTempVal = "< " + sType + ", " + iLength + ",";

      // Starting j at 1 makes j*2 skip the two header bytes, so AS number j sits at bytes 2j and
      // 2j+1.
      for (j = 1; j <= iLength; j++)
      {
        iFirstByte = baQRes[j*2];
        iSecondByte = baQRes[j*2+1];

        // Java bytes are signed, and adding 256 restores the 0 to 255 value: 0xFD reads as -3 and
        // becomes 253.
        if (iFirstByte < 0)
           iFirstByte += 256;
        if (iSecondByte < 0)
           iSecondByte += 256;

        // Example: bytes {2, 2, 0x00, 0x64, 0xFD, 0xE8} give 0*256+100 = 100 and 253*256+232 =
        // 65000, so value is "< AS_SEQUENCE, 2, 100 65000 >".
        iASNumber = iFirstByte * 256;
        iASNumber += iSecondByte;

        sTempVal = sTempVal + " " + iASNumber;
      }

      sTempVal = sTempVal + " >";

      value = sTempVal;
    }
    else
    {
       value = "";
    }
  }

   
}

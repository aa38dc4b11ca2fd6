/*
 * Reads one octet-string instance, chosen by iIndex, and lists the bit positions set in it as
 * space-separated numbers. Bits are numbered from 1, starting at the most significant bit of the
 * first byte, so bit b of byte i (b from 1 at mask 128 to 8 at mask 1) gives 8i+b. _$acceptCArgs
 * must run before m$read() because it creates $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgpVersionprop
extends StringPropertyDD implements GeneratedIf {
  
   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;
     public int iIndex;

  public Property_bgpVersionprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  _isReadonly = 
  true;
 }

  public Property_bgpVersionprop _$acceptCArgs(int iIndex)
    throws Exception
  {
        this.iIndex = iIndex;

  $so0     = _dc.createSO(Dsg.get(".1.3.6.1.2.1.15.1").inst(iIndex));

  _label       = "bgpVersion";
if(_alias == null) {  _alias = "BGP Version";}

  if(_label       == null) {  _label       = "bgpVersionprop"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read()
    throws Exception
  {
   int i;
   String sQRes;

    byte baVal[] = $so0.scalar().octetVal();


    // An empty octet string leaves value as the empty string.
    sQRes = "";

    // each set bit, most significant first, marks a supported version
    for(i=0; i<baVal.length; i++)
    {
       // Example: bytes {0x18, 0x80} set 16 and 8 in byte 0 and 128 in byte 1, giving " 4 5 9",
       // with a leading space.
       if ((baVal[i] & 128) == 128)
          sQRes = sQRes + " " + ((8 * i) + 1);
       if ((baVal[i] & 64) == 64)
          sQRes = sQRes + " " + ((8 * i) + 2);
       if ((baVal[i] & 32) == 32)
          sQRes = sQRes + " " + ((8 * i) + 3);
       if ((baVal[i] & 16) == 16)
          sQRes = sQRes + " " + ((8 * i) + 4);
       if ((baVal[i] & 8) == 8)
          sQRes = sQRes + " " + ((8 * i) + 5);
       if ((baVal[i] & 4) == 4)
          sQRes = sQRes + " " + ((8 * i) + 6);
       if ((baVal[i] & 2) == 2)
          sQRes = sQRes + " " + ((8 * i) + 7);
       if ((baVal[i] & 1) == 1)
          sQRes = sQRes + " " + ((8 * i) + 8);
    }

    value = sQRes;

  }

}

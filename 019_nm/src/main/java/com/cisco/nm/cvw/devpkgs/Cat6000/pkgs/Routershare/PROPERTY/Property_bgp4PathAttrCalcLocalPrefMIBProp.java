/*
 * Reads one scalar instance, picked by prefix address, prefix length and peer, and shows it as a
 * string. _$acceptCArgs stores the three index values and builds $so0 from them, so it must run
 * before m$read().
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgp4PathAttrCalcLocalPrefMIBProp
extends StringPropertyDD implements GeneratedIf {
  
   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;
     /**
      * These are copies of the index parts given to _$acceptCArgs.
      */
     public String sPathAttrIpAddrPre;
     public String sPathAttrPeer;
     public int iPathAttriIpAddrPreLen;

  public Property_bgp4PathAttrCalcLocalPrefMIBProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  _isReadonly = 
  true;
 }

  public Property_bgp4PathAttrCalcLocalPrefMIBProp _$acceptCArgs(String sPathAttrIpAddrPre, int iPathAttriIpAddrPreLen, String sPathAttrPeer)
    throws Exception
  {
        this.sPathAttrIpAddrPre = sPathAttrIpAddrPre;
        this.iPathAttriIpAddrPreLen = iPathAttriIpAddrPreLen;
        this.sPathAttrPeer = sPathAttrPeer;

  // Index parts are appended as address, length, then peer, which is the argument order and not
  // the field order above.
  $so0     = _dc.createSO(Dsg.get(".1.3.6.1.2.1.15.6.1.12").inst(sPathAttrIpAddrPre).inst(iPathAttriIpAddrPreLen).inst(sPathAttrPeer));

  _label       = "bgp4PathAttrCalcLocalPref";
// An alias set before this call is kept, and only a missing one gets this text.
if(_alias == null) {  _alias = "Calculated Degree of Preference";}

  if(_label       == null) {  _label       = "bgp4PathAttrCalcLocalPrefMIBProp"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read()
    throws Exception
  {
   int iQRes;

    // This reads the single instance; any value other than -1, for example 100, becomes the text
    // "100".
    iQRes = $so0.scalar().intVal();
    // -1 means the attribute is not present
    value = ( iQRes == -1 ? "Absent" : ( "" + iQRes ));

  }

}

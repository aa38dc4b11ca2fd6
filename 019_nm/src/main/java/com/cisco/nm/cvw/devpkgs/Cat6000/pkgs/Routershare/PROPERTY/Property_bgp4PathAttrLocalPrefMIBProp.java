/*
 * Reads one scalar instance chosen by a prefix address, prefix length and peer, and shows it as
 * text: -1 as "Absent", anything else in decimal. _$acceptCArgs keeps the three index values and
 * builds $so0 from them, so it must be called before m$read().
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgp4PathAttrLocalPrefMIBProp
extends StringPropertyDD implements GeneratedIf {
  
   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;
     /**
      * These are copies of the index parts passed to _$acceptCArgs.
      */
     public String sPathAttrIpAddrPre;
     public String sPathAttrPeer;
     public int iPathAttriIpAddrPreLen;

  public Property_bgp4PathAttrLocalPrefMIBProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  _isReadonly = 
  true;
 }

  public Property_bgp4PathAttrLocalPrefMIBProp _$acceptCArgs(String sPathAttrIpAddrPre, int iPathAttriIpAddrPreLen, String sPathAttrPeer)
    throws Exception
  {
        this.sPathAttrIpAddrPre = sPathAttrIpAddrPre;
        this.iPathAttriIpAddrPreLen = iPathAttriIpAddrPreLen;
        this.sPathAttrPeer = sPathAttrPeer;

  // Index parts go in as address, length, then peer, which is the argument order and not the field
  // order.
  $so0     = _dc.createSO(Dsg.get(".1.3.6.1.2.1.15.6.1.8").inst(sPathAttrIpAddrPre).inst(iPathAttriIpAddrPreLen).inst(sPathAttrPeer));

  _label       = "bgp4PathAttrLocalPref";
// Only a missing alias is replaced by this text.
if(_alias == null) {  _alias = "Degree of Preference";}

  if(_label       == null) {  _label       = "bgp4PathAttrLocalPrefMIBProp"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read()
    throws Exception
  {
   int iQRes;

    // scalar() reads the single instance; for example, 100 becomes "100".
    iQRes = $so0.scalar().intVal();
    // -1 means the attribute is not present
    value = ( iQRes == -1 ? "Absent" : ( "" + iQRes ));
  }

}

/*
 * Provides a read-only per-port property that shows, as a range string, the VLANs a trunk has
 * joined on transmit. _$acceptCArgs has to be called before m$read, since it builds sw_ver from
 * the version that modSwVer reports. m$read first reads the base bitmap. When isOrlando holds, it
 * also reads the 2k, 3k and 4k bitmaps with their ids raised by 1024, 2048 and 3072. The parts are
 * concatenated, and an all-empty result becomes "none".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Property_vlanTrunkPortVlansXmitJoinedProp extends StringPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;
  public int indx;
  public modSwVer msw;
  public String moduleSwVersion;
  public SwInfo sw_ver;
  public Property_vlanTrunkPortVlansXmitJoinedProp(ElementDD _parent, ElmtConstrArg _elmtConstrArg) {
    super(_parent, _elmtConstrArg);
    _descriptor = Descriptor._Object ;
    _isReadonly = true;
  }

  public Property_vlanTrunkPortVlansXmitJoinedProp _$acceptCArgs(int _indx) throws Exception {
        indx = _indx;
        msw = new modSwVer(dc());
        // An empty string comes back here when the module lookups fail, and SwInfo receives it as
        // is.
        moduleSwVersion = msw.getModuleSwVersion(); 
        sw_ver = new SwInfo(moduleSwVersion);
        _label = "vlanTrunkPortVlansXmitJoined";
        if (_alias==null) {
          _alias = "Pruning Requested VLANs";
        }
        if (_label == null) {
          _label = "vlanTrunkPortVlansXmitJoinedProp";
        }
        if (_alias == null) {
          _alias = _label;
        }

        return this;
  }

   protected void m$read () throws Exception
   {
       
        String tmp = getRangeString(0,"vlanTrunkPortVlansXmitJoined."+indx);

        if (tmp.equals(""))  {
        } else {
                // Drops the first character of the base-range string; the extended parts below keep
                // their leading separator unless the base part is empty.
                tmp = tmp.substring(1);
        } 
        if (isOrlando())
        {
                // A failed or empty read of any one extended block contributes an empty string and
                // leaves the others intact.
                String tmp1 = getRangeString(1024, "vlanTrunkPortVlansXmitJoined2k." + indx);
                String tmp2 = getRangeString(2048, "vlanTrunkPortVlansXmitJoined3k." + indx);
                String tmp3 = getRangeString(3072, "vlanTrunkPortVlansXmitJoined4k." + indx);
                String ext = tmp1 + tmp2 + tmp3;
                // Only when the base part is empty does the combined extension lose its first
                // character.
                if (tmp.equals("") && !ext.equals("")) {
                        ext = ext.substring(1);
                }
                tmp = tmp + ext;
        }
        if (tmp.equals("")) {
                // Example: a port with no bits set in any block reads as "none".
                tmp = "none";
        }
        value = tmp;
   }
   
  // Reads a VLAN bitmap and returns its ranges, with VLAN ids offset by base
  public String getRangeString(int base, String mibVar)
  {
    try {
        // Returns "" for a non-zero SNMP error status, an SnmpException or an empty octet value,
        // which the caller treats as an empty block.
        SnmpResult res = snmpGet(mibVar);
          if(res.errStatus() != 0) {  return "";}
          byte[] val = res.octetVal();
          DUtil util = new DUtil(128);
          String bitString = new String();
          bitString = util.OctetVal2bitString(val, bitString);

          if(val.length <= 0) { return "";}
          Integer[] rangeList = new Integer[1024];
          rangeList = util.BitString2RangeList(bitString, rangeList);
          for(int i=0; i<rangeList.length; i++) {
            // Only non-null entries are shifted; for example, id 10 read with base 3072 becomes
            // 3082.
            if(rangeList[i] != null) { rangeList[i] = new Integer(rangeList[i].intValue() + base);}
          }
          String RangeString = new String();
          // The upper index given is 1023, the last slot of the list allocated above.
          RangeString = util.RangeList2RangeString(rangeList, RangeString, rangeList.length - 1);
          if(!RangeString.equals("")) {
            RangeString.substring(1);
          }
         return RangeString;
        }
        catch(SnmpException e) {
          return "";
        }
  }

 // True for software version 6.1 and later
 public boolean isOrlando()
   {
      // These fields are read from sw_ver, which is set in _$acceptCArgs. Example: 5.4 and 6.0
      // return false, and 6.1 returns true.
      int hiVer = sw_ver.hiVer;
      int loVer = sw_ver.loVer;
      if (hiVer > 6) return true;
      else
      {
         if (hiVer == 6)
         {
            if (loVer >= 1) { return true;  }
            else { return false; }
         }
         else
         {
            return false;
         }
      }
   }
}

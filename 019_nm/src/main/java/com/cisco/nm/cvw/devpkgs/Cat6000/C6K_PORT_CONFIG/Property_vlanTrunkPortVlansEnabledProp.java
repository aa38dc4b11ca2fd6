/*
 * Edits the set of VLANs allowed on a trunk port as a range string, backed by device bitmaps of
 * 128 bytes, each covering 1024 VLANs. `_$acceptCArgs` creates the shadow object for the base
 * block and reads the module software version into `sw_ver`. `isOrlando` compares that version and
 * decides whether the three extended blocks, with bases 1024, 2048 and 3072, are read and written
 * as well. `m$read` joins each block's range string, shifted by its base. `m$write` parses the
 * string into one byte buffer, writes bytes 0..127 through `$so0`, and sends each 128-byte slice
 * after that through `setVlanRange`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

public class Property_vlanTrunkPortVlansEnabledProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    
    public int indx;
    /**
     * `msw`, `moduleSwVersion` and `sw_ver` are filled once in `_$acceptCArgs`; `isOrlando` reads
     * `sw_ver`, so it needs that call to have run first.
     */
    public modSwVer msw;
    public String moduleSwVersion;
    public SwInfo sw_ver;
    
public Property_vlanTrunkPortVlansEnabledProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
 _descriptor = Descriptor._Object;
 }
 //-------end of constructor()----------------------------------------------------------------

public Property_vlanTrunkPortVlansEnabledProp _$acceptCArgs(int newIndx) throws Exception {
    indx = newIndx;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.4").inst(indx));
    
    msw = new modSwVer(dc());
    moduleSwVersion = msw.getModuleSwVersion();
    sw_ver = new SwInfo(moduleSwVersion);
    
    _label = "vlanTrunkPortVlansEnabled";
    if (_alias == null) 
        _alias = "Allowed VLANs";
        if (_label == null) {
            _label = "vlanTrunkPortVlansEnabledProp"; 
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
 }

 // read String Property value
protected void m$read() throws Exception {
        String tmp = getRangeString(0, "vlanTrunkPortVlansEnabled." + indx);
        
        // Drops the first character of the base block's range string. The extended block
        // strings are appended as returned, and trimmed the same way only when the base is empty.
        if (!tmp.equals(""))
            tmp = tmp.substring(1);
        
        if (isOrlando()) {
            String tmp1 = getRangeString(1024, "vlanTrunkPortVlansEnabled2k."+indx);
            String tmp2 = getRangeString(2048, "vlanTrunkPortVlansEnabled3k."+indx);
            String tmp3 = getRangeString(3072, "vlanTrunkPortVlansEnabled4k."+indx);
            String ext = tmp1 + tmp2 + tmp3;
            // When the base string is empty, the first character of the joined extended text is
            // dropped instead, so one leading character is trimmed from the whole result whenever
            // anything came back.
            tmp += tmp.equals("") && !ext.equals("") ? ext.substring(1) : ext;
        }
            // If every block gives an empty string, value keeps its earlier content.
            if (!tmp.equals(""))
                value = tmp;
    }

 // write String Property value
protected void m$write() throws Exception {
        byte vals[] = parseRangeString(value);
        
        //for all the devices we will at least set the vlanTrunkPortVlansEnabled
        $so0.scalar().set(getBytes(vals, 0, 128));

        if (isOrlando()) {
            // Slices 128..255, 256..383 and 384..511 feed the 2k, 3k and 4k objects, matching the
            // bases 1024, 2048 and 3072 used when reading.
            setVlanRange(vals, 128, 256, "vlanTrunkPortVlansEnabled2k."+indx);
            setVlanRange(vals, 256, 384, "vlanTrunkPortVlansEnabled3k."+indx);
            setVlanRange(vals, 384, 512, "vlanTrunkPortVlansEnabled4k."+indx);
        }
    }

/**
 * Fetches one bitmap block, turns it into a bit string and then into a range list through `DUtil`,
 * and adds base to each entry so block positions become absolute VLAN numbers; for example, entry
 * 5 in the 2k block becomes 1029. An error status, empty octets or an `SnmpException` each give an
 * empty string.
 */
public String getRangeString(int base, String mibVar) {
int i;
SnmpResult res;
try {
    res = snmpGet(mibVar);

if (res.errStatus() != 0)
    return "";

byte[] val = res.octetVal();

DUtil util = new DUtil(128);

String bitString = new String();
bitString = util.OctetVal2bitString(val, bitString);
if (val.length <= 0)
    return "";

Integer[] rangeList = new Integer[1024];

rangeList = util.BitString2RangeList(bitString, rangeList);

// Shift each VLAN number in the list by the base of this block
for (i = 0; i < rangeList.length; i++) {
    if (rangeList[i] != null) {
        rangeList[i] = new Integer(rangeList[i]
         .intValue() + base);
    }
}

String rangeString = new String();

rangeString = util.RangeList2RangeString(rangeList, rangeString, rangeList.length - 1);
return rangeString;
}
catch (SnmpException ex) {
    return "";
}
}

/**
 * Returns null when `DUtil` yields no range list; otherwise it returns the bitmap built by
 * `RangeList2HexListExt` with 4096 as its argument.
 */
public byte[] parseRangeString(String value) throws DevApiException {
byte[] val = null;
Integer[] inst = null;

DUtil util = new DUtil(1024);

// Convert given ranges to a range list
try {
    inst = util.RangeString2RangeList(value);
} 
catch(DevApiException ex) {
    throw ex;
}

if (inst == null)
    return null;
val = util.RangeList2HexListExt(inst, 4096);

return val;
}

/**
 * Copies `src[start..end-1]` into a new array of length end minus start; `src` must hold at least
 * end bytes, or an `ArrayIndexOutOfBoundsException` is thrown.
 */
public byte[] getBytes(byte[] src, int start, int end) {
    byte[] tmp = new byte[end-start];
    for(int i = start; i < end; i++)
        tmp[i - start] = src[i];
    return tmp;
}

/**
 * Sends one slice as an octet string. An error status of 3 raises a `DevApiException` only if some
 * byte of the slice is non-zero, so an all-zero slice passes; other statuses are not acted on
 * here.
 */
public void setVlanRange(byte[] val, int low, int high, String mibval) throws DevApiException, SnmpException {
    byte[] tmp = getBytes(val, low, high);
    SnmpResult res = snmpSet(mibval, new SnmpOctet(tmp));
    if (res.errStatus() == 3)  {
        int i;
	for (i = 0; i < high-low; i++) {
            if (tmp[i] != 0)
                break;
        }
        if (i < high-low) { // One of values is non-zero
            String msg = "Unable to set extended VLAN.";
            DevApiException ex = new DevApiException(msg);
            ex.setPresentation((byte) 2);
            throw ex;
        }
    }
}

/**
 * True when `hiVer` is above 6, or when it is 6 and `loVer` is at least 1; for example 6.1 and 7.0
 * pass, while 6.0 and 5.9 do not.
 */
public boolean isOrlando() {
    int hiVer = sw_ver.hiVer;
    int loVer = sw_ver.loVer;
    if (hiVer > 6) 
        return true;
    if (hiVer == 6 && loVer >= 1)
        return true;
    return false;
}

 } // End of Class Property_vlanTrunkPortVlansEnabledProp

/*
 * Creation dialog that adds one row to the device's ipNetToMedia table: m$init binds four
 * effective properties by position, then m$create checks them and writes the row's physical
 * address and type through two SNMP sets indexed by interface and network address.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

class DialogDevCfgClosure10 extends CreationDialogDD {
  private final DialogDevCfgClosure9 owner;
  public IntegerImplPropertyDD ipNetToMediaIfIndex;
  public IpAddressImplPropertyDD ipNetToMediaNetAddress;
  public OctetsPropertyDD ipNetToMediaPhysAddress;
  public ChoiceImplPropertyDD ipNetToMediaType;

  DialogDevCfgClosure10(DialogDevCfgClosure9 owner, DescriptorDD desc, ElementDD parent) throws DevApiException {
    super(desc, parent);
    this.owner = owner;
  }

  /**
   * Must run before m$create reads these fields; each cast assumes effective properties 0 to 3
   * arrive in this order and with these types.
   */
  protected void m$init() throws Exception {
    _descriptor = Descriptor._Object;

    ipNetToMediaIfIndex = (IntegerImplPropertyDD)h$getEffectiveProperty(0);
    ipNetToMediaNetAddress = (IpAddressImplPropertyDD)h$getEffectiveProperty(1);
    ipNetToMediaPhysAddress = (OctetsPropertyDD)h$getEffectiveProperty(2);
    ipNetToMediaType = (ChoiceImplPropertyDD)h$getEffectiveProperty(3);
  }

  protected void m$create() throws Exception {
    //
    // Validation of user input
    //
    if ((ipNetToMediaIfIndex.value <= 0)) throw new DevApiException("Invalid Interface");
    if ((ipNetToMediaNetAddress.value == null)) throw new DevApiException("Invalid Network Address");
    if ((ipNetToMediaPhysAddress.value == null)) throw new DevApiException("Invalid Physical Address");
    //
    // Set the values of the new entry in the MIB
    //
    try {
      SnmpResult res = null;
      // The index is the interface key followed by the network address key; this set goes first,
      // so if it fails the type is never written.
      res = snmpSet("ipNetToMediaPhysAddress"+ipNetToMediaIfIndex.key()+ipNetToMediaNetAddress.key(), new SnmpOctet(ipNetToMediaPhysAddress.value));
      if (res.errStatus() != 0) throw new DevApiException("Set failed for ipNetToMediaPhysAddress");
      // The choice value plus one is sent, so a value of 2 is written as 3; a failure here leaves
      // the physical address already set.
      res = snmpSet("ipNetToMediaType"+ipNetToMediaIfIndex.key()+ipNetToMediaNetAddress.key(), new Integer(ipNetToMediaType.value+1));
      if (res.errStatus() != 0) throw new DevApiException("Set failed for ipNetToMediaType");
    }
    catch (SnmpException e) {
      throw new DevApiException("Set snmp failed");
    }
  }
}

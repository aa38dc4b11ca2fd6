/*
 * Exposes a module's IP address as a read-only property for one chassis slot. _$acceptCArgs binds
 * a shadow object to the OID row instance for the slot through the inherited _dc, and m$read turns
 * that object's octet value into an SnmpIpAddress. The constructor must run first, then
 * _$acceptCArgs, and only then m$read, because $so0 stays null until _$acceptCArgs creates it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

public class Property_moduleIPAddressProp extends IpAddressPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public int slotNo;
  public Property_moduleIPAddressProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  /**
   * Returns this, so creation and setup can be chained. The label is always overwritten, while the
   * alias is filled only if it is still null, so an alias that is already present is kept.
   */
  public Property_moduleIPAddressProp _$acceptCArgs(int slotNo)
    throws Exception
   {
      this.slotNo = slotNo;
      $so0 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(this.slotNo));
      super._label = "moduleIPAddress";
      if (super._alias == null)
        super._alias =  "IP Address";
      if (super._label == null)
        super._label =  "moduleIPAddressProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read()
    throws Exception
  {
    // Reads the scalar as octets rather than as a string, and wraps them in an SnmpIpAddress that
    // becomes the property value.
    super.value = new SnmpIpAddress($so0.scalar().octetVal());
  }
}

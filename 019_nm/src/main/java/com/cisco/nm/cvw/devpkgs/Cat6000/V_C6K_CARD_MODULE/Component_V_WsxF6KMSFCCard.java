/*
 * Represents a slot that builds one child only for certain type values. _$acceptCArgs maps the
 * chassis slot to a second index and creates two immediate shadow objects for it. m$evalCAttrs
 * reads the type and sets default values for rc and wc. m$discover then checks the type, refreshes
 * rc and wc through getCommStr, and builds the child from the slot, the string value of $so1, rc
 * and wc.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsxF6KMSFCCard extends SlotDD implements GeneratedIf {
  private static final boolean isADP = false;
  public Component_V_Draco $sc0;
  public int $scBaseIdx;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int slotNo;
  public int msfcSlot;
  public int mtype;
  public SwInfo sw_info;
  public String ip;
  public String rc;
  public String wc;

  public Component_V_WsxF6KMSFCCard() {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    this._kind = "msfc";
  }

  public void _$acceptCArgs(int p_slotNo, SwInfo p_sw_info) throws Exception {
    this.slotNo = p_slotNo;
    this.sw_info = p_sw_info;
    this.msfcSlot = getMsfcSlot(this.slotNo);
    this.$so0 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(this.msfcSlot));
    this.$so1 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(this.msfcSlot));
    this.ip = "0.0.0.0";
  }

  protected void m$evalCAttrs() throws Exception {
    this.mtype = this.$so0.scalar().intVal();
    this.rc = "public";
    this.wc = "private";
  }

  public void _$acceptPArgs() throws Exception {
  }

  protected ComponentDD m$discover() throws Exception {
    // Any type other than 207, 234, 599 or 1001 leaves the slot empty: m$discover returns null and
    // creates no child.
    if ((this.mtype != 207) && (this.mtype != 234) && (this.mtype != 599) && (this.mtype != 1001)) {
      return null;
    }
    h$initSub(this.$sc0 = new Component_V_Draco());
    // Must run before the next line, because it may replace rc and wc, which are passed to the
    // child.
    getCommStr(this.$so1.scalar().stringVal());
    this.$sc0._$acceptCArgs(this.slotNo, this.$so1.scalar().stringVal(), this.rc, this.wc);
    this.$discoveredIdx = 0 + this.$scBaseIdx;
    return this.$sc0;
  }

  protected void m$passPArgs(int scIdx) throws Exception {
    switch (this.$discoveredIdx - this.$scBaseIdx) {
    case 0:  this.$sc0._$acceptPArgs(); break;
    }
  }

  /**
   * A non-null answer from subDevCommStr is used as it is and must hold at least two entries.
   * Otherwise Device.getCommunityStrings is tried, and rc and wc change only if it returns both
   * entries non-null.
   */
  private boolean getCommStr(String ipAddress) throws Exception {
    System.out.println("msfcSlot = " + this.msfcSlot);
    String[] c_string = {this.rc, this.wc};
    c_string = dc().subDevCommStr(ipAddress);
    if (c_string == null) {
      c_string = Device.getCommunityStrings(ipAddress);
      if ((c_string == null)
          || (c_string[0] == null)
          || (c_string[ 1] == null)) {
        // Keep the current community strings when none are known
        if (c_string != null) {
          c_string[ 0] = this.rc;
          c_string[ 1] = this.wc;
        }
        return true;
      }
    }
    this.rc = c_string[0];
    this.wc = c_string[ 1];
    return true;
  }

  /**
   * Slots 5 and 6 map to 15 and 16, and every other slot adds 14; so slot 3 gives 17, while slot 5
   * would otherwise have given 19.
   */
  private int getMsfcSlot(int slotNo) {
    if (slotNo == 5) {
      return 15;
    }
    if (slotNo == 6) {
      return 16;
    }
    return slotNo + 14;
  }
}

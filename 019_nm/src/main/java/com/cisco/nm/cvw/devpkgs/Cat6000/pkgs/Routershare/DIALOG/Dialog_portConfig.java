/*
 * Builds the port configuration dialog for one interface instance. The constructor only stores the
 * caller's identifiers. m$construct later reads four per-instance values from the device context
 * and combines them with cardType, sEntPhyVendorType and the common procs to decide which of 33
 * category slots get a category object. Each read goes through a helper that turns any failure
 * into a sentinel, so a missing value hides the categories that depend on it instead of aborting
 * the dialog. Both static create methods pass the new dialog through Device.getEffDialogDD and
 * return its result.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_portConfig
  extends DialogDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * $so0 to $so3 are created in m$construct, and each read helper below depends on its own object
   * being assigned first.
   */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;
  public transient ShadowObject $so3;
  /**
   * inst is appended to every object path in m$construct. It is also the value the X25 circuit
   * table filter compares rows against.
   */
  public int inst;
  public int dummy_ifType;
  public int cardType;
  public int parentSlot;
  public int slot;
  public int portNo;
  /**
   * rsvpIn, Iftype, iIsSONET and locIfFSIPCheck are filled from the device in m$construct and stay
   * 0 until then. Each keeps its fallback (-1, or 0 for iIsSONET) when its read fails.
   */
  public int rsvpIn;
  public int Iftype;
  public int index;
  public int iIsSONET;
  public int locIfFSIPCheck;
  /**
   * Must be non-null when m$construct runs, which calls its IsC7100 check on dc() five times.
   */
  public procs common;
  /**
   * Must be non-null when m$construct runs, since for every cardType at least one category
   * condition calls equals on it.
   */
  public String sEntPhyVendorType;
  
  /**
   * Passes the caller's DeviceContext to the new dialog and returns what Device.getEffDialogDD
   * yields for it.
   */
  public static DialogDD create(DeviceContext dc, int newInst, int newDummy_ifType, int newCardType, int newParentSlot, int newSlot, int newPortNo, procs newCommon, String newSEntPhyVendorType)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_portConfig(dc, newInst, newDummy_ifType, newCardType, newParentSlot, newSlot, newPortNo, newCommon, newSEntPhyVendorType));
  }
  
  /**
   * Same as the overload above, except that null is passed as the DeviceContext.
   */
  public static DialogDD create(int newInst, int newDummy_ifType, int newCardType, int newParentSlot, int newSlot, int newPortNo, procs newCommon, String newSEntPhyVendorType)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_portConfig(null, newInst, newDummy_ifType, newCardType, newParentSlot, newSlot, newPortNo, newCommon, newSEntPhyVendorType));
  }
  
  public Dialog_portConfig(DeviceContext dc, int newInst, int newDummy_ifType, int newCardType, int newParentSlot, int newSlot, int newPortNo, procs newCommon, String newSEntPhyVendorType)
    throws Exception
  {
    super(dc);
    this.inst = newInst;
    this.dummy_ifType = newDummy_ifType;
    this.cardType = newCardType;
    this.parentSlot = newParentSlot;
    this.slot = newSlot;
    this.portNo = newPortNo;
    this.common = newCommon;
    this.sEntPhyVendorType = newSEntPhyVendorType;
  }
  
  /**
   * Any exception yields -1, including the NullPointerException if $so0 is still null. m$construct
   * then hides both RSVP categories.
   */
  private int readRsvpIn()
  {
    try
    {
      return this.$so0.scalar().intVal();
    }
    catch (Exception ex) {}
    return -1;
  }
  
  /**
   * Falls back to -1, which matches none of the Iftype values tested in m$construct, so every
   * category gated only on Iftype is hidden.
   */
  private int readIfType()
  {
    try
    {
      return this.$so1.scalar().intVal();
    }
    catch (Exception ex) {}
    return -1;
  }
  
  /**
   * Unlike the other readers, falls back to 0, which fails the SONET test that needs 1 or 2.
   */
  private int readSonet()
  {
    try
    {
      return this.$so2.scalar().intVal();
    }
    catch (Exception ex) {}
    return 0;
  }
  
  /**
   * Falls back to -1, the value m$construct checks first to hide the Fast Serial category.
   */
  private int readFsipCheck()
  {
    try
    {
      return this.$so3.scalar().intVal();
    }
    catch (Exception ex) {}
    return -1;
  }
  
  protected DialogDD m$construct()
    throws Exception
  {
    this._descriptor = Descriptor._Object;
    // Must be set before h$setCategories, because every category is constructed with this._dialog
    // as its parent.
    this._dialog = this;
    // Each object is created just before the helper that reads it. Swapping a pair would leave the
    // field null, and the helper would silently return its fallback.
    this.$so0 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.51.1.6.1.9").inst(this.inst));
    this.rsvpIn = readRsvpIn();
    this.$so1 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(this.inst));
    this.Iftype = readIfType();
    this.index = 0;
    this.$so2 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.1").inst(this.inst));
    this.iIsSONET = readSonet();
    this.$so3 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.2.2.2.1.2").inst(this.inst));
    this.locIfFSIPCheck = readFsipCheck();
    
    this._title = (dc().ipAddress() + ": Port Configuration");
    // Each slot holds a new category when its condition holds and null otherwise, in a fixed order
    // of 33 slots. The first two slots test the same cardType and sEntPhyVendorType condition with
    // opposite branches, so exactly one Interface category is built. Both DS3 SubChannel slots
    // need Iftype 30 and split on cardType 247: with Iftype 30 and cardType 247, only
    // DialogPortConfigClosure57 is built.
    h$setCategories(new CategoryDD[] { (this.cardType != 817) && (this.cardType != 818) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.90")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.91")) ? new Dialog_portConfig$1(this, this._dialog, "", "Interface", "config:Typical_Interface_Configuration_Information") : null, (this.cardType != 817) && (this.cardType != 818) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.90")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.91")) ? null : new DialogPortConfigClosure3(this, this._dialog, "", "Interface", "config:Typical_Interface_Configuration_Information"), (this.locIfFSIPCheck == -1) || ((this.Iftype != 22) && (this.Iftype != 23)) || (this.cardType == 257) || (this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.28")) || (this.cardType == 2109) || (this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.39")) ? null : new DialogPortConfigClosure5(this, this._dialog, "", "Fast Serial", "config:Fast_Serial_Port_Configuration_Information"), (this.Iftype != 5) && (this.Iftype != 16) ? null : new DialogPortConfigClosure7(this, this._dialog, "", "X25", "config:X_25_Port_Configuration_Information"), (this.Iftype != 5) && (this.Iftype != 16) ? null : new DialogPortConfigClosure9(this, this._dialog, "", "X25 Circuits", "config:X_25_Port_Configuration_Information"), !this.common.IsC7100(dc()) ? null : new Dialog_portConfig$12(this, this._dialog, "", "Rate Limit Configuration", "config:Rate_Limit_Configuration"), !this.common.IsC7100(dc()) ? null : new DialogPortConfigClosure15(this, this._dialog, "", "Queues on Cisco Interface", "config:Queues_on_a_Cisco_Interface"), !this.common.IsC7100(dc()) ? null : new DialogPortConfigClosure17(this, this._dialog, "", "Custom Queue Rotation Table", "config:Custom_Queue_Rotation_Table"), !this.common.IsC7100(dc()) ? null : new DialogPortConfigClosure20(this, this._dialog, "", "IP Precedence Table", "config:IP_Precedence_Table"), !this.common.IsC7100(dc()) ? null : new DialogPortConfigClosure23(this, this._dialog, "", "IP MAC Table", "config:IP_MAC_TABLE"), this.Iftype != 9 ? null : new DialogPortConfigClosure26(this, this._dialog, "", "Token Ring", "config:Token_Ring_Port_Configuration_Information"), ((this.iIsSONET != 1) && (this.iIsSONET != 2)) || ((this.Iftype != 171) && (this.Iftype != 39) && (this.cardType != 168) && (this.cardType != 401) && (this.cardType != 2103) && (this.cardType != 2106) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.32")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.33")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.36"))) ? null : new DialogPortConfigClosure28(this, this._dialog, "", "SONET Interface Configuration", "if:Displaying_SONET_Configuration_Information"), this.Iftype != 32 ? null : new DialogPortConfigClosure30(this, this._dialog, "", "Frame Relay - DLC", "config:Frame_Relay_Port_Configuration_Information"), (this.cardType != 427) && (this.cardType != 199) && (this.cardType != 197) && (this.cardType != 1222) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.59")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.94")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.11")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.5.81")) ? null : new DialogPortConfigClosure32(this, this._dialog, "", "Connector Type", "if:Displaying_Connector_Type_Information"), this.Iftype != 17 ? null : new DialogPortConfigClosure34(this, this._dialog, "", "SDLC", "cvsna:cvsna_sdlc_conf_sdlc"), this.Iftype != 17 ? null : new DialogPortConfigClosure36(this, this._dialog, "", "SDLC Address Table", "cvsna:cvsna_sdlc_addr_sdlc"), this.Iftype != 32 ? null : new DialogPortConfigClosure39(this, this._dialog, "", "Frame Relay Circuits", "config:Frame_Relay_Port_Configuration_Information"), (this.Iftype != 18) && (this.Iftype != 19) && (this.cardType != 158) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.23")) ? null : new DialogPortConfigClosure42(this, this._dialog, "", "DS1 Configuration", "if:Displaying_DS1_Port_Configuration_Information"), (this.Iftype != 18) && (this.Iftype != 19) ? null : new DialogPortConfigClosure44(this, this._dialog, "", "DS1 Fractional Interfaces", "if:DS1_Fractional_Interfaces"), (this.Iftype != 18) && (this.Iftype != 19) ? null : new DialogPortConfigClosure47(this, this._dialog, "", "DS1 SubChannel Interfaces...", "if:DS1_Fractional_Interfaces"), this.Iftype != 30 ? null : new DialogPortConfigClosure52(this, this._dialog, "", "DS3 Fractional Interfaces", "if:DS3_Fractional_Interfaces"), (this.Iftype != 30) && (this.cardType != 418) && (this.cardType != 419) && (this.cardType != 420) && (this.cardType != 421) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.46")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.47")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.48")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.49")) ? null : new DialogPortConfigClosure55(this, this._dialog, "", "DS3 Configuration", "if:Displaying_DS3_Port_Configuration_Information"), (this.Iftype != 30) || (this.cardType != 247) ? null : new DialogPortConfigClosure57(this, this._dialog, "", "DS3 SubChannel Interfaces", "monitor:Typical_Interface_Information"), (this.Iftype != 30) || (this.cardType == 247) ? null : new DialogPortConfigClosure62(this, this._dialog, "", "DS3 SubChannel Interfaces", "monitor:Typical_Interface_Information"), (this.cardType != 160) && (this.cardType != 425) && (this.cardType != 426) && (this.cardType != 192) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.28.3")) && (!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.28.4")) ? null : new DialogPortConfigClosure67(this, this._dialog, "", "Port Adapter", "cvsna:cvsna_cip_conf_daughter"), this.rsvpIn == -1 ? null : new DialogPortConfigClosure69(this, this._dialog, "", "RSVP specific Attributes", "config:RSVP_specific_Attributes"), this.rsvpIn == -1 ? null : new DialogPortConfigClosure71(this, this._dialog, "", "RSVP Neighbour Table", "config:RSVP_Neighbour_Table"), ((this.cardType != 569) || (this.Iftype != 1)) && ((this.cardType != 570) || (this.Iftype != 1)) && ((!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.77")) || (this.Iftype != 1)) && ((!this.sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.78")) || (this.Iftype != 1)) ? null : new DialogPortConfigClosure74(this, this._dialog, "", "IMA Link Configuration Table", "config:IMA_Link_Configuration_Table"), this.Iftype != 151 ? null : new DialogPortConfigClosure76(this, this._dialog, "", "SRP MAC Info", "config:SRP_MAC_Info"), this.Iftype != 151 ? null : new DialogPortConfigClosure79(this, this._dialog, "", "SRP Interface Sides", "config:SRP_Interface_Side"), this.Iftype != 151 ? null : new DialogPortConfigClosure82(this, this._dialog, "", "SRP Ring Topology Table", "config:SRP_Ring_Topology_Table"), this.Iftype != 151 ? null : new DialogPortConfigClosure85(this, this._dialog, "", "SRP Media Dependent Statistics - History", "config:SRP_Int_ring_side_IntNum"), this.Iftype != 151 ? null : new DialogPortConfigClosure86(this, this._dialog, "", "SRP Error Statistics - History", "config:SRP_Error_ring_side_IntNum") });
    return this;
  }
}

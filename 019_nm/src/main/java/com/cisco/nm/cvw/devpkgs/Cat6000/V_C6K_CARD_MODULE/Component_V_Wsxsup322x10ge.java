/*
 * Models a supervisor card with thirteen children, among them status and link LEDs, two
 * Component_V_Wsx10gexPort ports, one Component_V_Wsx6248Rj45Port port, a console and PCMCIA
 * parts. _$acceptCArgs records the active flag and creates the shadow objects $so0 to $so11 for
 * the slot. m$passCArgs places and configures each child by its local index, and m$passPArgs later
 * reads the shadow objects and maps their values through statusCheck, systemStatus, powerLed and
 * gbicPortStatus. The pass methods depend on the shadow objects, so _$acceptCArgs must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxPcmciaLed;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsxsup322x10ge extends Component_Wsx6all implements GeneratedIf
{
  // public fields -------------------------------------------------------
  // components
  public Component_WsxStatusLed $sc0;
  public Component_WsxLinkLed $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_WsxLinkLed $sc3;
  public Component_V_Wsx10gexPort $sc4;
  public Component_V_Wsx10gexPort $sc5;
  public Component_V_Wsx6248Rj45Port $sc6;
  public Component_WsxSystemLed $sc7;
  public Component_WsxActiveLed $sc8;
  public Component_WsxPwrmgmtLed $sc9;
  public Component_V_WsxConsole $sc10;
  public Component_WsxPcmciaLed $sc11;
  public Component_V_WsxPcmcia720 $sc12;

  // constants -----------------------------------------------------------
  private static final boolean isADP = false;

  // constructor ---------------------------------------------------------

  public Component_V_Wsxsup322x10ge()
  {
    _descriptor = Descriptor._Object;
  }

  // main methods --------------------------------------------------------

  protected void m$initConsts()
  {
    // Called first so the settings below override the superclass's values.
    super.m$initConsts();
    _kind = "card";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
  }

  // parameter passing methods -------------------------------------------
  public void _$acceptCArgs (int slot, SwInfo swInfo, boolean active)
    throws Exception
  {
    // The shadow objects below use the inherited slotNo rather than the slot parameter, read after
    // this call.
    super._$acceptCArgs(slot, swInfo);
    isActive = active;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // Instances slotNo.1 and slotNo.2 of these two columns give type and status pairs for the two
    // 10gex ports through gbicPortStatus.
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
    $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
    $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
    $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
    $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
    $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // This is a walk; only row 0 is used later, as powerLed's pMode.
    $so8 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
    $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // Instance 1 here is paired with the slot-keyed $so11 in statusCheck for the PCMCIA LED $sc11.
    $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
    $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
  }

  protected void m$evalCAttrs()
    throws Exception
  {
    super.m$evalCAttrs();
    _image = "card/V_ws-sup32-2x10ge.gif";
  }

  protected MenuDD m$getMenu()
    throws Exception
  {
     return new Menu_CardMenu(_dc, slotNo);
  }

  protected DialogDD m$getDialog()
    throws Exception
  {
      return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
  }

  public void _$acceptPArgs ()
    throws Exception
  {
    super._$acceptPArgs();
    // no declared dependent sub-objects
  }

  protected void m$passCArgs (int subIdx)
    throws Exception
  {
    // The local case number is subIdx minus $scBaseIdx. Unmatched indices go to the superclass.
    switch(subIdx - $scBaseIdx)
    {
    case  0: h$initSub($sc0, 17, 39); $sc0._$acceptCArgs(); break;
    case  1: h$initSub($sc1, 11, 368); $sc1._$acceptCArgs(); break;
    case  2: h$initSub($sc2, 11, 390); $sc2._$acceptCArgs(); break;
    case  3: h$initSub($sc3, 13, 555); $sc3._$acceptCArgs(); break;
    case  4: h$initSub($sc4, 13, 424); $sc4._$acceptCArgs(ifMapper, slotNo,1, sw_info); break;
    case  5: h$initSub($sc5, 13, 478); $sc5._$acceptCArgs(ifMapper, slotNo,2, sw_info); break;
    // The RJ45 port is configured as port 3 on the slot, after the two 10gex ports numbered 1 and
    // 2.
    case  6: h$initSub($sc6, 22, 548); $sc6._$acceptCArgs(ifMapper, slotNo,3, sw_info); break;
    case  7: h$initSub($sc7, 18, 55); $sc7._$acceptCArgs(); break;
    case  8: h$initSub($sc8, 18, 71); $sc8._$acceptCArgs(); break;
    case  9: h$initSub($sc9, 18, 90); $sc9._$acceptCArgs(); break;
    case 10: h$initSub($sc10, 24, 127); $sc10._$acceptCArgs(isActive); break;
    case 11: h$initSub($sc11, 26, 166); $sc11._$acceptCArgs(); break;
    // This PCMCIA child receives the active flag and the number 1.
    case 12: h$initSub($sc12, 26, 176); $sc12._$acceptCArgs(isActive, 1); break;
    default: super.m$passCArgs(subIdx);
    }
  }

  protected void m$passPArgs (int subIdx)
    throws Exception
  {
    switch(subIdx - $scBaseIdx)
    {
    // The status character widens to its int code. For example, '1' is 49, which stays 49 unless
    // $so0 reads 3, in which case statusCheck gives 99.
    case 0: $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), $so0.scalar().intVal())); break;
    case 1: $sc1._$acceptPArgs(modulePortStatus.charAt(1)); break;
    case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(2)); break;
    case 3: $sc3._$acceptPArgs(modulePortStatus.charAt(3)); break;
    case 4: $sc4._$acceptPArgs(gbicPortStatus($so1.scalar().intVal(), $so2.scalar().intVal())); break;
    case 5: $sc5._$acceptPArgs(gbicPortStatus($so3.scalar().intVal(), $so4.scalar().intVal())); break;
    // The RJ45 port shares character 3 of modulePortStatus with the link LED $sc3.
    case 6: $sc6._$acceptPArgs(modulePortStatus.charAt(3)); break;
    case 7: $sc7._$acceptPArgs(systemStatus($so5.scalar().intVal(), $so6.scalar().intVal())); break;
    case 8: $sc8._$acceptPArgs($so7.scalar().intVal()); break;
    // If $so9 reads 3, powerLed returns -1; otherwise row 0 of the walk is passed through.
    case 9: $sc9._$acceptPArgs(powerLed($so8.row(0).intVal(), $so9.scalar().intVal())); break;
    case 10: $sc10._$acceptPArgs(); break;
    case 11: $sc11._$acceptPArgs(statusCheck($so10.scalar().intVal(), $so11.scalar().intVal())); break;
    case 12: $sc12._$acceptPArgs(); break;
    default: super.m$passPArgs(subIdx);
    }
  }

  int statusCheck(int mps, int mss)
  {
    // An mss of 3 replaces the status with 99; any other value returns mps. For example, (49, 3)
    // gives 99 and (49, 2) gives 49.
    if(mss == 3)
      return 99;
    else
      return mps;
  }

  int systemStatus(int status, int standby)
  {
    return status;
  }

  int powerLed(int pMode, int standby)
  {
    // A standby value of 3 yields -1 regardless of pMode.
    if(standby == 3) 
      return -1;
    else
      return pMode;
  }

  int gbicPortStatus(int portType, int portStatus)
  {
    // Port type 60 always shows 5. For example, (60, 1) gives 5, and any other type returns
    // portStatus unchanged.
    if(portType == 60)
      return 5;
    else
      return portStatus;
  }

  // fields --------------------------------------------------------------
  public transient ShadowObject $so0;
  /**
   * Like $so0, these are transient, so they are rebuilt by _$acceptCArgs rather than serialized.
   */
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;
  public transient ShadowObject $so3;
  public transient ShadowObject $so4;
  public transient ShadowObject $so5;
  public transient ShadowObject $so6;
  public transient ShadowObject $so7;
  public transient ShadowObject $so8;
  public transient ShadowObject $so9;
  public transient ShadowObject $so10;
  public transient ShadowObject $so11;
  public boolean isActive;
  /**
   * The offset subtracted in both pass methods to turn global child indices into cases 0 to 12.
   */
  public int $scBaseIdx;
}

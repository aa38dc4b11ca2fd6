/*
 * Models one supervisor card as thirteen child components, such as LEDs, two port components, a
 * console and a daughter card, that are fed from device values. _$acceptCArgs takes the slot,
 * software info and active flag, then creates the shadow objects $so0 to $so14 for that slot.
 * $so14 is read at once to compute Pcmindx. m$passCArgs then places and configures each child by
 * its local index. m$passPArgs later reads the shadow objects and maps their values through the
 * small helper methods into each child's arguments, so _$acceptCArgs must run before either pass
 * method.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.ModuleNatives;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsxSUP7203B extends Component_Wsx6all implements GeneratedIf
{
  // public fields -------------------------------------------------------
  // components
  public Component_WsxStatusLed $sc0;
  public Component_WsxLinkLed $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_WsxLinkLed $sc3;
  public Component_V_WsxGbicPort_1 $sc4;
  public Component_V_WsxGbicPort_2 $sc5;
  public Component_WsxSystemLed $sc6;
  public Component_WsxActiveLed $sc7;
  public Component_WsxPwrmgmtLed $sc8;
  public Component_V_WsxConsole $sc9;
  public Component_WsxPcmciaLed $sc10;
  public Component_WsxPcmciaLed $sc11;
  public Component_V_WsxF6KMSFCCard $sc12;

  // constants -----------------------------------------------------------
  private static final boolean isADP = false;

  // constructor ---------------------------------------------------------
  public Component_V_WsxSUP7203B()
  {
    _descriptor = Descriptor._Object;
  }

  // main methods --------------------------------------------------------
  protected void m$initConsts()
  {
    // The superclass runs first, so the kind, selectable, menu and dialog settings below replace
    // whatever it assigns.
    super.m$initConsts();
    _kind = "card";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
  }

  // parameter passing methods -------------------------------------------
  public void _$acceptCArgs (int slotNumber, SwInfo swInfo, boolean active)
    throws Exception
  {
    // The shadow objects below are keyed by the inherited slotNo, which is read only after this
    // superclass call has run.
    super._$acceptCArgs(slotNumber, swInfo);
    isActive = active;
    // Several shadow objects ($so0, $so6, $so7, $so9, $so11, $so13, $so14) ask for the same
    // variable at the same slot instance, so each consumer in m$passPArgs reads its own object.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // $so1 to $so4 come in pairs per port, at instances slotNo.1 and slotNo.2. Each pair is later
    // passed as portType and portStatus to gbicPortStatus_1 or gbicPortStatus_2.
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
    $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
    $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
    $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
    $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
    $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // This is a walk rather than a single get; m$passPArgs uses only row 0 of the result, as
    // powerLed's pMode.
    $so8 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
    $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // Instances 3 and 4 of this column feed $so10 and $so12. Each is paired with a slot-keyed
    // object in statusCheck_pcmcia.
    $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(3));
    $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    $so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(4));
    $so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // This is the only immediate shadow object here, because its value is needed within this
    // method on the next line rather than in a later pass.
    $so14 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    // Pcmindx is filled from the immediate value through ModuleNatives.getPcmciaIndex720, together
    // with the device context.
    Pcmindx = ModuleNatives.getPcmciaIndex720(dc(), $so14.scalar().intVal()); 
  }

  protected void m$evalCAttrs()
    throws Exception
  {
    super.m$evalCAttrs();
    // Set after the superclass evaluation, so this image path is the one left on the component.
    _image = "card/V_WS-SUP720-3B.gif";
  }

  protected MenuDD m$getMenu()
    throws Exception
  {
     return new Menu_CardMenu(_dc, slotNo);
  }

  protected DialogDD m$getDialog()
    throws Exception
  {
      // The configuration dialog takes the slot plus the high and low software versions from the
      // inherited sw_info, and is built through i$construct before it is returned.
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
    // subIdx is global, and subtracting $scBaseIdx turns it into the case number. For example,
    // with a base of 5, subIdx 9 gives case 4, which is $sc4, the first port. Indices outside 0 to
    // 12 go to the superclass.
    switch(subIdx - $scBaseIdx)
    {
    case  0: h$initSub($sc0, 20, 41); $sc0._$acceptCArgs(); break;
    case  1: h$initSub($sc1, 14, 420); $sc1._$acceptCArgs(); break;
    case  2: h$initSub($sc2, 14, 490); $sc2._$acceptCArgs(); break;
    case  3: h$initSub($sc3, 14, 562); $sc3._$acceptCArgs(); break;
    // Port children receive ifMapper, the slot and their own port number (1 here, 2 for $sc5)
    // together with sw_info.
    case  4: h$initSub($sc4, 23, 423); $sc4._$acceptCArgs(ifMapper, slotNo,1, sw_info); break;
    case  5: h$initSub($sc5, 23, 493); $sc5._$acceptCArgs(ifMapper, slotNo,2, sw_info); break;
    case  6: h$initSub($sc6, 20, 57); $sc6._$acceptCArgs(); break;
    case  7: h$initSub($sc7, 20, 73); $sc7._$acceptCArgs(); break;
    case  8: h$initSub($sc8, 20, 90); $sc8._$acceptCArgs(); break;
    // Only the console child receives the active flag stored by _$acceptCArgs.
    case  9: h$initSub($sc9, 23, 358); $sc9._$acceptCArgs(isActive); break;
    case 10: h$initSub($sc10, 39, 107); $sc10._$acceptCArgs(); break;
    case 11: h$initSub($sc11, 16, 225); $sc11._$acceptCArgs(); break;
    case 12: h$initSub($sc12, 25, -50); $sc12._$acceptCArgs(slotNo, sw_info); break;
    default: super.m$passCArgs(subIdx);
    }
  }

  protected void m$passPArgs (int subIdx)
    throws Exception
  {
    switch(subIdx - $scBaseIdx)
    {
    // modulePortStatus.charAt(0) widens to the character's int code. $so0 is read, but statusCheck
    // returns that first argument unchanged.
    case 0: $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), $so0.scalar().intVal())); break;
    case 1: $sc1._$acceptPArgs(modulePortStatus.charAt(1)); break;
    case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(2)); break;
    case 3: $sc3._$acceptPArgs(modulePortStatus.charAt(2)); break;
    case 4: $sc4._$acceptPArgs(gbicPortStatus_1($so1.scalar().intVal(), $so2.scalar().intVal())); break;
    case 5: $sc5._$acceptPArgs(gbicPortStatus_2($so3.scalar().intVal(), $so4.scalar().intVal())); break;
    case 6: $sc6._$acceptPArgs(systemStatus($so5.scalar().intVal(), $so6.scalar().intVal())); break;
    case 7: $sc7._$acceptPArgs($so7.scalar().intVal()); break;
    // row(0) takes the first entry of the walked table.
    case 8: $sc8._$acceptPArgs(powerLed($so8.row(0).intVal(), $so9.scalar().intVal())); break;
    case 9: $sc9._$acceptPArgs(); break;
    // statusCheck_pcmcia returns 99 for every input, so both PCMCIA LEDs get 99 whatever $so10 to
    // $so13 hold.
    case 10: $sc10._$acceptPArgs(statusCheck_pcmcia($so10.scalar().intVal(), $so11.scalar().intVal())); break;
    case 11: $sc11._$acceptPArgs(statusCheck_pcmcia($so12.scalar().intVal(), $so13.scalar().intVal())); break;
    case 12: $sc12._$acceptPArgs(); break;
    default: super.m$passPArgs(subIdx);
    }
  }

  // derives the displayed state of port 1 from its type and status
  int gbicPortStatus_1(int portType, int portStatus)
    {
        // For type 31, status 2, 3 and 4 become 7, 8 and 9, and any other status becomes 6. Type 1
        // scales the status by 10, so status 2 gives 20. Any other type passes the status through;
        // for example, type 5 with status 2 gives 2.
        if(portType == 31)
        {
            if(portStatus == 2)
                return 7;
            else if(portStatus == 3)
                return 8;
            else if(portStatus == 4)
                return 9;
            else
                return 6;
        }
        else if(portType == 1)
            return (10 * portStatus);
        else
            return portStatus;
    }

  // derives the displayed state of port 2 from its type and status
  int gbicPortStatus_2(int portType, int portStatus)
    {
        // Uses the same mapping as gbicPortStatus_1. For example, type 31 with status 3 gives 8.
        if(portType == 31)
        {
            if(portStatus == 2)
                return 7;
            else if(portStatus == 3)
                return 8;
            else if(portStatus == 4)
                return 9;
            else
                return 6;
        }
        else if(portType == 1)
            return (10 * portStatus);
        else
            return portStatus;
    }

  /**
   * The standby value is ignored and the status is returned unchanged.
   */
  int systemStatus(int status, int standby)
  {
    return status;
  }

  int statusCheck(int mps, int mss)
  {
      return mps;
  }

  int statusCheck_pcmcia(int mps, int mss)
  {
      return 99;
  }

  /**
   * The standby value is ignored, so the LED gets row 0 of the walk as is.
   */
  int powerLed(int pMode, int standby)
  {
      return pMode;
  }
 
  // fields --------------------------------------------------------------
  public transient ShadowObject $so0;
  /**
   * The shadow objects are transient, so they are skipped by Java serialization and exist only
   * after _$acceptCArgs has created them.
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
   public transient ShadowObject $so12;
   public transient ShadowObject $so13;
   public transient ShadowObject $so14;
   public boolean isActive;
   public int[] Pcmindx;
  /**
   * The offset subtracted in both pass methods to map a global child index onto cases 0 to 12.
   */
  public int $scBaseIdx;
}

/*
 * Models a 24-port card as a tree of 49 child components: a status LED, then a port child followed
 * by its link LED child for each port. _$acceptCArgs runs the superclass setup and then creates 24
 * shadow objects, one per port, keyed by the slot number and a port number from 1 to 24. The
 * framework calls m$passCArgs and m$passPArgs with a child index. Subtracting $scBaseIdx turns
 * that index into an offset from 0 to 48, and any other offset is handed to the superclass. Each
 * port gets its slot and port number when it is created, and later the integer read from its own
 * shadow object. Each LED gets one character of modulePortStatus. Because m$passPArgs reads the
 * shadow objects, _$acceptCArgs has to run before it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Fields used here but not declared in this class (slotNo, sw_info, ifMapper, _dc,
 * modulePortStatus) come from Component_Wsx6all or one of its ancestors.
 */
public class Component_V_Wsx6324sm extends Component_Wsx6all implements GeneratedIf {

    private static final boolean isADP = false;
    
    // sub-components: status LED, then a port and its link LED for each of the 24 ports
    public Component_WsxStatusLed $sc0;
    /**
     * Port k is always $sc(2k-1) and its link LED is $sc(2k), so $sc1 and $sc2 belong to port 1
     * and $sc47 and $sc48 belong to port 24.
     */
    public Component_V_Wsx6224Port $sc1;
    public Component_WsxLinkLed $sc2;
    public Component_V_Wsx6224Port $sc3;
    public Component_WsxLinkLed $sc4;
    public Component_V_Wsx6224Port $sc5;
    public Component_WsxLinkLed $sc6;
    public Component_V_Wsx6224Port $sc7;
    public Component_WsxLinkLed $sc8;
    public Component_V_Wsx6224Port $sc9;
    public Component_WsxLinkLed $sc10;
    public Component_V_Wsx6224Port $sc11;
    public Component_WsxLinkLed $sc12;
    public Component_V_Wsx6224Port $sc13;
    public Component_WsxLinkLed $sc14;
    public Component_V_Wsx6224Port $sc15;
    public Component_WsxLinkLed $sc16;
    public Component_V_Wsx6224Port $sc17;
    public Component_WsxLinkLed $sc18;
    public Component_V_Wsx6224Port $sc19;
    public Component_WsxLinkLed $sc20;
    public Component_V_Wsx6224Port $sc21;
    public Component_WsxLinkLed $sc22;
    public Component_V_Wsx6224Port $sc23;
    public Component_WsxLinkLed $sc24;
    public Component_V_Wsx6224Port $sc25;
    public Component_WsxLinkLed $sc26;
    public Component_V_Wsx6224Port $sc27;
    public Component_WsxLinkLed $sc28;
    public Component_V_Wsx6224Port $sc29;
    public Component_WsxLinkLed $sc30;
    public Component_V_Wsx6224Port $sc31;
    public Component_WsxLinkLed $sc32;
    public Component_V_Wsx6224Port $sc33;
    public Component_WsxLinkLed $sc34;
    public Component_V_Wsx6224Port $sc35;
    public Component_WsxLinkLed $sc36;
    public Component_V_Wsx6224Port $sc37;
    public Component_WsxLinkLed $sc38;
    public Component_V_Wsx6224Port $sc39;
    public Component_WsxLinkLed $sc40;
    public Component_V_Wsx6224Port $sc41;
    public Component_WsxLinkLed $sc42;
    public Component_V_Wsx6224Port $sc43;
    public Component_WsxLinkLed $sc44;
    public Component_V_Wsx6224Port $sc45;
    public Component_WsxLinkLed $sc46;
    public Component_V_Wsx6224Port $sc47;
    public Component_WsxLinkLed $sc48;

    // my base index into peer's children.
    public int $scBaseIdx;


    //shadow objects
    public transient ShadowObject $so0;
    /**
     * $soK holds the value for port K+1 and feeds child $sc(2K+1) in m$passPArgs. Being transient,
     * these fields are skipped by Java serialization, so a deserialized instance has them null
     * until _$acceptCArgs assigns them again.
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
    public transient ShadowObject $so15;
    public transient ShadowObject $so16;
    public transient ShadowObject $so17;
    public transient ShadowObject $so18;
    public transient ShadowObject $so19;
    public transient ShadowObject $so20;
    public transient ShadowObject $so21;
    public transient ShadowObject $so22;
    public transient ShadowObject $so23;

    /**
     * Only sets the descriptor; the shadow objects and the children are set up later by
     * _$acceptCArgs and the m$pass methods.
     */
    public Component_V_Wsx6324sm()
    {
        _descriptor = Descriptor._Object;
    }
    
    /**
     * The superclass runs first, so the four assignments below take effect last and win over any
     * values it sets for the same fields.
     */
    protected void m$initConsts() {
        super.m$initConsts();
 
        _kind="card";
    
        // These flags enable selection, the menu and the dialog; m$getMenu and m$getDialog below
        // supply the objects behind the last two.
        _isSelectable = true;
        _hasMenu=true;
        _hasDialog=true;
    }
    
    /**
     * Runs the superclass setup first, then builds the per-port shadow objects. The instances use
     * the inherited slotNo field, not the parameter p$slotNo. Example: with slotNo 3, $so0 is
     * instanced by 3 then 1, and $so23 by 3 then 24.
     */
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception
    {
        super._$acceptCArgs(p$slotNo, p$sw_info);

        //shadow objects

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(3));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(4));
        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(5));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(6));
        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(7));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(8));
        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(9));
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(10));
        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(11));
        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(12));
        $so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(13));
        $so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(14));
        $so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(15));
        $so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(16));
        $so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(17));
        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(18));
        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(19));
        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(20));
        $so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(21));
        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(22));
        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(23));
        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(24));

    }

  
  /**
   * The superclass is evaluated first, so the image assigned here replaces any image it assigns
   * during the same call.
   */
  protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image= "card/v_wsx6324sm.gif";
    }

    protected MenuDD m$getMenu() throws Exception {
        // Builds a new menu object on every call, bound to this card's device context and slot.
        return new Menu_CardMenu(_dc, slotNo) ;
    }

    protected DialogDD m$getDialog() throws Exception {
        // sw_info must be non-null here, because its hiVer and loVer are read directly.
        // i$construct is called on the dialog before it is returned.
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }
    
    /**
     * Only delegates to the superclass; this card adds no P-args of its own.
     */
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }
    
    /**
     * Dispatches on the offset of $scIdx from $scBaseIdx. Offsets 0 to 48 are this card's
     * children, and any other offset, including a negative one, goes to the superclass. In each
     * case h$initSub is called on a child before that child's _$acceptCArgs.
     */
    protected void m$passCArgs(int $scIdx) throws Exception
    {
        //mo's with components
        switch ($scIdx - $scBaseIdx)
        {
            case 0:
                // The status LED gets the values 20 and 36 and takes no creation arguments.
                h$initSub($sc0, 20,36);
                // LEDs are created without arguments; their state only arrives later through
                // m$passPArgs.
                $sc0._$acceptCArgs();
                break;
            // Port cases follow one pattern. Offset 2k-1 is port k; it is passed to h$initSub with
            // 35 and 70 + 24*(k-1), then given ifMapper, slotNo, k and sw_info. Example: offset 47
            // gives k = 24, a second value of 70 + 552 = 622, and port number 24.
            case 1:
                h$initSub($sc1, 35,70);
                $sc1._$acceptCArgs(ifMapper,slotNo, 1, sw_info);
                break;
            // Link LED cases follow one pattern. Offset 2k is the LED of port k; it gets 23 and 76
            // + 24*(k-1), which is always 6 more than its port's second value. Example: offset 48
            // gives k = 24 and 628.
            case 2:
                h$initSub($sc2, 23,76);
                $sc2._$acceptCArgs();
                break;
            case 3:
                h$initSub($sc3, 35,94);
                $sc3._$acceptCArgs(ifMapper,slotNo, 2, sw_info);
                break;
            case 4:
                h$initSub($sc4, 23,100);
                $sc4._$acceptCArgs();
                break;
            case 5:
                h$initSub($sc5, 35,118);
                $sc5._$acceptCArgs(ifMapper,slotNo, 3, sw_info);
                break;
            case 6:
                h$initSub($sc6, 23,124);
                $sc6._$acceptCArgs();
                break;
            case 7:
                h$initSub($sc7, 35,142);
                $sc7._$acceptCArgs(ifMapper,slotNo, 4, sw_info);
                break;
            case 8:
                h$initSub($sc8, 23,148);
                $sc8._$acceptCArgs();
                break;
            case 9:
                h$initSub($sc9, 35,166);
                $sc9._$acceptCArgs(ifMapper,slotNo, 5, sw_info);
                break;
            case 10:
                h$initSub($sc10, 23,172);
                $sc10._$acceptCArgs();
                break;
            case 11:
                h$initSub($sc11, 35,190);
                $sc11._$acceptCArgs(ifMapper,slotNo, 6, sw_info);
                break;
            case 12:
                h$initSub($sc12, 23,196);
                $sc12._$acceptCArgs();
                break;
            case 13:
                h$initSub($sc13, 35,214);
                $sc13._$acceptCArgs(ifMapper,slotNo, 7, sw_info);
                break;
            case 14:
                h$initSub($sc14, 23,220);
                $sc14._$acceptCArgs();
                break;
            case 15:
                h$initSub($sc15, 35,238);
                $sc15._$acceptCArgs(ifMapper,slotNo, 8, sw_info);
                break;
            case 16:
                h$initSub($sc16, 23,244);
                $sc16._$acceptCArgs();
                break;
            case 17:
                h$initSub($sc17, 35,262);
                $sc17._$acceptCArgs(ifMapper,slotNo, 9, sw_info);
                break;
            case 18:
                h$initSub($sc18, 23,268);
                $sc18._$acceptCArgs();
                break;
            case 19:
                h$initSub($sc19, 35,286);
                $sc19._$acceptCArgs(ifMapper,slotNo, 10, sw_info);
                break;
            case 20:
                h$initSub($sc20, 23,292);
                $sc20._$acceptCArgs();
                break;
            case 21:
                h$initSub($sc21, 35,310);
                $sc21._$acceptCArgs(ifMapper,slotNo, 11, sw_info);
                break;
            case 22:
                h$initSub($sc22, 23,316);
                $sc22._$acceptCArgs();
                break;
            case 23:
                h$initSub($sc23, 35,334);
                $sc23._$acceptCArgs(ifMapper,slotNo, 12, sw_info);
                break;
            case 24:
                h$initSub($sc24, 23,340);
                $sc24._$acceptCArgs();
                break;
            case 25:
                h$initSub($sc25, 35,358);
                $sc25._$acceptCArgs(ifMapper,slotNo, 13, sw_info);
                break;
            case 26:
                h$initSub($sc26, 23,364);
                $sc26._$acceptCArgs();
                break;
            case 27:
                h$initSub($sc27, 35,382);
                $sc27._$acceptCArgs(ifMapper,slotNo, 14, sw_info);
                break;
            case 28:
                h$initSub($sc28, 23,388);
                $sc28._$acceptCArgs();
                break;
            case 29:
                h$initSub($sc29, 35,406);
                $sc29._$acceptCArgs(ifMapper,slotNo, 15, sw_info);
                break;
            case 30:
                h$initSub($sc30, 23,412);
                $sc30._$acceptCArgs();
                break;
            case 31:
                h$initSub($sc31, 35,430);
                $sc31._$acceptCArgs(ifMapper,slotNo, 16, sw_info);
                break;
            case 32:
                h$initSub($sc32, 23,436);
                $sc32._$acceptCArgs();
                break;
            case 33:
                h$initSub($sc33, 35,454);
                $sc33._$acceptCArgs(ifMapper,slotNo, 17, sw_info);
                break;
            case 34:
                h$initSub($sc34, 23,460);
                $sc34._$acceptCArgs();
                break;
            case 35:
                h$initSub($sc35, 35,478);
                $sc35._$acceptCArgs(ifMapper,slotNo, 18, sw_info);
                break;
            case 36:
                h$initSub($sc36, 23,484);
                $sc36._$acceptCArgs();
                break;
            case 37:
                h$initSub($sc37, 35,502);
                $sc37._$acceptCArgs(ifMapper,slotNo, 19, sw_info);
                break;
            case 38:
                h$initSub($sc38, 23,508);
                $sc38._$acceptCArgs();
                break;
            case 39:
                h$initSub($sc39, 35,526);
                $sc39._$acceptCArgs(ifMapper,slotNo, 20, sw_info);
                break;
            case 40:
                h$initSub($sc40, 23,532);
                $sc40._$acceptCArgs();
                break;
            case 41:
                h$initSub($sc41, 35,550);
                $sc41._$acceptCArgs(ifMapper,slotNo, 21, sw_info);
                break;
            case 42:
                h$initSub($sc42, 23,556);
                $sc42._$acceptCArgs();
                break;
            case 43:
                h$initSub($sc43, 35,574);
                $sc43._$acceptCArgs(ifMapper,slotNo, 22, sw_info);
                break;
            case 44:
                h$initSub($sc44, 23,580);
                $sc44._$acceptCArgs();
                break;
            case 45:
                h$initSub($sc45, 35,598);
                $sc45._$acceptCArgs(ifMapper,slotNo, 23, sw_info);
                break;
            case 46:
                h$initSub($sc46, 23,604);
                $sc46._$acceptCArgs();
                break;
            case 47:
                h$initSub($sc47, 35,622);
                $sc47._$acceptCArgs(ifMapper,slotNo, 24, sw_info);
                break;
            case 48:
                h$initSub($sc48, 23,628);
                $sc48._$acceptCArgs();
                break;
            // Any offset outside 0 to 48 is left to the superclass, so indexes outside this card's
            // range are not handled here.
            default:
                super.m$passCArgs($scIdx);
                break;
        }

    }

    /**
     * Uses the same offset mapping as m$passCArgs. Port k (offset 2k-1) gets the int value of
     * $so(k-1), the LED of port k (offset 2k) gets modulePortStatus.charAt(k), and the status LED
     * gets charAt(0). modulePortStatus must be non-null and at least 25 characters long; otherwise
     * offset 48 makes charAt throw StringIndexOutOfBoundsException.
     */
    protected void m$passPArgs(int $scIdx) throws Exception
    {
        switch ($scIdx - $scBaseIdx)
        {
            case 0:
                // Index 0 of modulePortStatus belongs to the status LED, so the port characters
                // start at index 1.
                $sc0._$acceptPArgs ((modulePortStatus.charAt(0)));
                break;
            case 1:
                // Example: offset 1 is port 1, which reads $so0, the object created with port
                // instance 1. If _$acceptCArgs has not run, $so0 is null and this throws
                // NullPointerException.
                $sc1._$acceptPArgs( $so0.scalar().intVal());
                break;
            case 2:
                // Example: offset 2 is the LED of port 1 and reads charAt(1); in general, the LED
                // at offset 2k reads charAt(k).
                $sc2._$acceptPArgs( modulePortStatus.charAt(1));
                break;
            case 3:
                // Example: offset 3 is port 2, which reads $so1, created with port instance 2.
                $sc3._$acceptPArgs( $so1.scalar().intVal());
                break;
            case 4:
                $sc4._$acceptPArgs( modulePortStatus.charAt(2));
                break;
            case 5:
                $sc5._$acceptPArgs( $so2.scalar().intVal());
                break;
            case 6:
                $sc6._$acceptPArgs( modulePortStatus.charAt(3));
                break;
            case 7:
                $sc7._$acceptPArgs( $so3.scalar().intVal());
                break;
            case 8:
                $sc8._$acceptPArgs( modulePortStatus.charAt(4));
                break;
            case 9:
                $sc9._$acceptPArgs( $so4.scalar().intVal());
                break;
            case 10:
                $sc10._$acceptPArgs( modulePortStatus.charAt(5));
                break;
            case 11:
                $sc11._$acceptPArgs( $so5.scalar().intVal());
                break;
            case 12:
                $sc12._$acceptPArgs( modulePortStatus.charAt(6));
                break;
            case 13:
                $sc13._$acceptPArgs( $so6.scalar().intVal());
                break;
            case 14:
                $sc14._$acceptPArgs( modulePortStatus.charAt(7));
                break;
            case 15:
                $sc15._$acceptPArgs( $so7.scalar().intVal());
                break;
            case 16:
                $sc16._$acceptPArgs( modulePortStatus.charAt(8));
                break;
            case 17:
                $sc17._$acceptPArgs( $so8.scalar().intVal());
                break;
            case 18:
                $sc18._$acceptPArgs( modulePortStatus.charAt(9));
                break;
            case 19:
                $sc19._$acceptPArgs( $so9.scalar().intVal());
                break;
            case 20:
                $sc20._$acceptPArgs( modulePortStatus.charAt(10));
                break;
            case 21:
                $sc21._$acceptPArgs( $so10.scalar().intVal());
                break;
            case 22:
                $sc22._$acceptPArgs( modulePortStatus.charAt(11));
                break;
            case 23:
                $sc23._$acceptPArgs( $so11.scalar().intVal());
                break;
            case 24:
                $sc24._$acceptPArgs( modulePortStatus.charAt(12));
                break;
            case 25:
                $sc25._$acceptPArgs( $so12.scalar().intVal());
                break;
            case 26:
                $sc26._$acceptPArgs( modulePortStatus.charAt(13));
                break;
            case 27:
                $sc27._$acceptPArgs( $so13.scalar().intVal());
                break;
            case 28:
                $sc28._$acceptPArgs( modulePortStatus.charAt(14));
                break;
            case 29:
                $sc29._$acceptPArgs( $so14.scalar().intVal());
                break;
            case 30:
                $sc30._$acceptPArgs( modulePortStatus.charAt(15));
                break;
            case 31:
                $sc31._$acceptPArgs( $so15.scalar().intVal());
                break;
            case 32:
                $sc32._$acceptPArgs( modulePortStatus.charAt(16));
                break;
            case 33:
                $sc33._$acceptPArgs( $so16.scalar().intVal());
                break;
            case 34:
                $sc34._$acceptPArgs( modulePortStatus.charAt(17));
                break;
            case 35:
                $sc35._$acceptPArgs( $so17.scalar().intVal());
                break;
            case 36:
                $sc36._$acceptPArgs( modulePortStatus.charAt(18));
                break;
            case 37:
                $sc37._$acceptPArgs( $so18.scalar().intVal());
                break;
            case 38:
                $sc38._$acceptPArgs( modulePortStatus.charAt(19));
                break;
            case 39:
                $sc39._$acceptPArgs( $so19.scalar().intVal());
                break;
            case 40:
                $sc40._$acceptPArgs( modulePortStatus.charAt(20));
                break;
            case 41:
                $sc41._$acceptPArgs( $so20.scalar().intVal());
                break;
            case 42:
                $sc42._$acceptPArgs( modulePortStatus.charAt(21));
                break;
            case 43:
                $sc43._$acceptPArgs( $so21.scalar().intVal());
                break;
            case 44:
                $sc44._$acceptPArgs( modulePortStatus.charAt(22));
                break;
            case 45:
                $sc45._$acceptPArgs( $so22.scalar().intVal());
                break;
            case 46:
                $sc46._$acceptPArgs( modulePortStatus.charAt(23));
                break;
            case 47:
                // Last port: offset 47 reads $so23, the shadow object instanced with port 24.
                $sc47._$acceptPArgs( $so23.scalar().intVal());
                break;
            case 48:
                // Index 24 is the highest position read from modulePortStatus, and it belongs to
                // the LED of port 24.
                $sc48._$acceptPArgs( modulePortStatus.charAt(24));
                break;
            default:
                super.m$passPArgs($scIdx);
                break;
        }
    }
}

/*
 * Builds the card view for a 24-port module as 49 subviews: one status LED, then each port
 * followed by its link LED. At construct-arg time it creates one shadow object per port, keyed by
 * this slot and the port number. m$passCArgs places each subview and hands it its construct args.
 * m$passPArgs later feeds each port the integer from its shadow object and each LED one character
 * of modulePortStatus. Both switch on the index relative to $scBaseIdx, and _$acceptCArgs must run
 * before m$passPArgs, because the shadow fields stay null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *  WS-X6524 card view: a status LED followed by 24 ports, each with its link LED.
 *<p>
 *  Special: Used only for Catalyst 6000 chassis
 *
 */
public class Component_Wsx6524mmmt extends Component_Wsx6all implements GeneratedIf
{
    private static final boolean isADP = false;
    
    /** View for card's status color.
     */
    public Component_WsxStatusLed $sc0;
    /**
     * Ports sit at the odd relative indices: port k is $sc(2k-1), so $sc1 is port 1 and $sc47 is
     * port 24. In m$passCArgs each port receives its one-based port number and the slot.
     */
    public Component_Wsx6224Port $sc1;
    /**
     * Link LEDs sit at the even relative indices from 2 upward: the LED for port k is $sc(2k),
     * right after its port. So $sc2 belongs to port 1 and $sc48 to port 24.
     */
    public Component_WsxLinkLed $sc2;
    public Component_Wsx6224Port $sc3;
    public Component_WsxLinkLed $sc4;
    public Component_Wsx6224Port $sc5;
    public Component_WsxLinkLed $sc6;
    public Component_Wsx6224Port $sc7;
    public Component_WsxLinkLed $sc8;
    public Component_Wsx6224Port $sc9;
    public Component_WsxLinkLed $sc10;
    public Component_Wsx6224Port $sc11;
    public Component_WsxLinkLed $sc12;
    public Component_Wsx6224Port $sc13;
    public Component_WsxLinkLed $sc14;
    public Component_Wsx6224Port $sc15;
    public Component_WsxLinkLed $sc16;
    public Component_Wsx6224Port $sc17;
    public Component_WsxLinkLed $sc18;
    public Component_Wsx6224Port $sc19;
    public Component_WsxLinkLed $sc20;
    public Component_Wsx6224Port $sc21;
    public Component_WsxLinkLed $sc22;
    public Component_Wsx6224Port $sc23;
    public Component_WsxLinkLed $sc24;
    public Component_Wsx6224Port $sc25;
    public Component_WsxLinkLed $sc26;
    public Component_Wsx6224Port $sc27;
    public Component_WsxLinkLed $sc28;
    public Component_Wsx6224Port $sc29;
    public Component_WsxLinkLed $sc30;
    public Component_Wsx6224Port $sc31;
    public Component_WsxLinkLed $sc32;
    public Component_Wsx6224Port $sc33;
    public Component_WsxLinkLed $sc34;
    public Component_Wsx6224Port $sc35;
    public Component_WsxLinkLed $sc36;
    public Component_Wsx6224Port $sc37;
    public Component_WsxLinkLed $sc38;
    public Component_Wsx6224Port $sc39;
    public Component_WsxLinkLed $sc40;
    public Component_Wsx6224Port $sc41;
    public Component_WsxLinkLed $sc42;
    public Component_Wsx6224Port $sc43;
    public Component_WsxLinkLed $sc44;
    public Component_Wsx6224Port $sc45;
    public Component_WsxLinkLed $sc46;
    public Component_Wsx6224Port $sc47;
    public Component_WsxLinkLed $sc48;
    /** Index of first subviews among subviews */
    public int $scBaseIdx;
    /** Per-port status shadow objects, one for each of the 24 ports
     */
    public transient ShadowObject $so0;
    /**
     * Shadow objects are numbered from zero while ports are numbered from one. $soN holds the
     * value for port N+1, is created with instance parts slotNo then N+1, and is read only when
     * passing args to subview $sc(2N+1).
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
     * Only sets the descriptor; the slot, the software info and the shadow objects arrive later
     * through _$acceptCArgs.
     */
    public Component_Wsx6524mmmt()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        // The superclass runs first, so the four settings made after it replace any values it
        // assigns to the same fields.
        super.m$initConsts();
        // Marks this view's kind as a card rather than a port or LED.
        _kind = "card";
        _isSelectable = true;
        // The menu and dialog flags are turned on to match the menu this class returns from
        // m$getMenu and the dialog from m$getDialog.
        _hasMenu = true;
        _hasDialog = true;
    }

    /** Accept ctor args and create the per-port shadow objects for this slot.
     */
    public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo) throws Exception
    {
        // The superclass handles the shared args first; the shadow objects below read slotNo and
        // _dc only after it returns.
        super._$acceptCArgs(newSlotNo, newSwInfo);

        // Each of the 24 calls builds the same base with two instance parts, slot then one-based
        // port. For example, in slot 3, $so9 gets instance 3 then 10.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(1));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(2));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(3));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(4));
        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(5));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(6));
        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(7));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(8));
        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                      .inst(slotNo).inst(9));
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(10));
        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(11));
        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(12));
        $so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(13));
        $so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(14));
        $so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(15));
        $so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(16));
        $so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(17));
        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(18));
        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(19));
        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(20));
        $so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(21));
        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(22));
        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(23));
        // Last of the 24. A card with more ports would need a new field here plus matching cases
        // in both m$passCArgs and m$passPArgs, kept at the same relative indices.
        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6")
                                       .inst(slotNo).inst(24));
    }

    /** Evaluate the card's attributes; sets the card image.
     */
    protected void m$evalCAttrs() throws Exception
    {
        // Superclass attributes are evaluated first, so the image assigned next replaces any image
        // it set.
        super.m$evalCAttrs();

        // The image path is fixed for this card and does not depend on the slot or on any port's
        // state.
        _image = "card/wsx6524mm.gif";
    }

    /** Menu for this card.
     */
    protected MenuDD m$getMenu() throws Exception
    {
        // A new menu is built on each call, tied to this device context and slot number.
        return new Menu_CardMenu(_dc, slotNo);
    }
    
    /** Configuration dialog for this card.
     * @see   Dialog_Wsx6allCfg Card Dialog
     */
    protected DialogDD m$getDialog() throws Exception
    {
        // The dialog receives the slot plus the high and low version fields of sw_info, and
        // i$construct is run on it before it is returned.
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs() throws Exception
    {
        // Nothing of its own to pass; only the superclass's parent-arg handling runs.
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int subIdx) throws Exception
    {
        // Cases use r, the index relative to $scBaseIdx. A value of 0 is the status LED, an odd r
        // is port (r+1)/2, and an even r above 0 is the link LED for port r/2. For example, a
        // subIdx equal to $scBaseIdx plus 13 gives r = 13, which is port 7.
        switch (subIdx - $scBaseIdx)
        {
        case 0:
            // The status LED takes no construct args; only its two placement numbers are set.
            h$initSub($sc0,
                30, 57);
            // In every case h$initSub is called on the subview before its _$acceptCArgs; keep that
            // order when adding cases.
            $sc0._$acceptCArgs();
            break;
        case 1:
            // For a port, the first number is 47 plus 24 for each earlier port, and the second is
            // always 38. For a link LED, the first number is its port's plus 7, and the second is
            // always 58. Port 3 therefore gets 95, and its LED gets 102.
            h$initSub($sc1,
                47, 38);
            // Ports receive the interface mapper, this slot, their one-based port number and the
            // software info. LEDs receive no args.
            $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
            break;
        case 2:
            // Port 1's LED takes 47 + 7 = 54 as its first number, following the same rule as every
            // later LED.
            h$initSub($sc2,
                54, 58);
            $sc2._$acceptCArgs();
            break;

        case 3:
            h$initSub($sc3,
                71, 38);
            $sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
            break;
        case 4:
            h$initSub($sc4,
                78, 58);
            $sc4._$acceptCArgs();
            break;

        case 5:
            h$initSub($sc5,
                95, 38);
            $sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
            break;
        case 6:
            h$initSub($sc6,
                102, 58);
            $sc6._$acceptCArgs();
            break;

        case 7:
            h$initSub($sc7,
                119, 38);
            $sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
            break;
        case 8:
            h$initSub($sc8,
                126, 58);
            $sc8._$acceptCArgs();
            break;

        case 9:
            h$initSub($sc9,
                143, 38);
            $sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
            break;
        case 10:
            h$initSub($sc10,
                150, 58);
            $sc10._$acceptCArgs();
            break;

        case 11:
            h$initSub($sc11,
                167, 38);
            $sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
            break;
        case 12:
            h$initSub($sc12,
                174, 58);
            $sc12._$acceptCArgs();
            break;

        case 13:
            h$initSub($sc13,
                191, 38);
            // Port 7 checks out: 47 + 24 * 6 = 191, with 198 for its LED below.
            $sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
            break;
        case 14:
            h$initSub($sc14,
                198, 58);
            $sc14._$acceptCArgs();
            break;

        case 15:
            h$initSub($sc15,
                215, 38);
            $sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
            break;
        case 16:
            h$initSub($sc16,
                222, 58);
            $sc16._$acceptCArgs();
            break;

        case 17:
            h$initSub($sc17,
                239, 38);
            $sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
            break;
        case 18:
            h$initSub($sc18,
                246, 58);
            $sc18._$acceptCArgs();
            break;

        case 19:
            h$initSub($sc19,
                263, 38);
            $sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
            break;
        case 20:
            h$initSub($sc20,
                270, 58);
            $sc20._$acceptCArgs();
            break;

        case 21:
            h$initSub($sc21,
                287, 38);
            $sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
            break;
        case 22:
            h$initSub($sc22,
                294, 58);
            $sc22._$acceptCArgs();
            break;

        case 23:
            h$initSub($sc23,
                311, 38);
            $sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
            break;
        case 24:
            h$initSub($sc24,
                318, 58);
            $sc24._$acceptCArgs();
            break;

        case 25:
            h$initSub($sc25,
                335, 38);
            $sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
            break;
        case 26:
            h$initSub($sc26,
                342, 58);
            $sc26._$acceptCArgs();
            break;

        case 27:
            h$initSub($sc27,
                359, 38);
            $sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
            break;
        case 28:
            h$initSub($sc28,
                366, 58);
            $sc28._$acceptCArgs();
            break;

        case 29:
            h$initSub($sc29,
                383, 38);
            $sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
            break;
        case 30:
            h$initSub($sc30,
                390, 58);
            $sc30._$acceptCArgs();
            break;

        case 31:
            h$initSub($sc31,
                407, 38);
            $sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
            break;
        case 32:
            h$initSub($sc32,
                414, 58);
            $sc32._$acceptCArgs();
            break;

        case 33:
            h$initSub($sc33,
                431, 38);
            $sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
            break;
        case 34:
            h$initSub($sc34,
                438, 58);
            $sc34._$acceptCArgs();
            break;

        case 35:
            h$initSub($sc35,
                455, 38);
            $sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
            break;
        case 36:
            h$initSub($sc36,
                462, 58);
            $sc36._$acceptCArgs();
            break;

        case 37:
            h$initSub($sc37,
                479, 38);
            $sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
            break;
        case 38:
            h$initSub($sc38,
                486, 58);
            $sc38._$acceptCArgs();
            break;

        case 39:
            h$initSub($sc39,
                503, 38);
            $sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
            break;
        case 40:
            h$initSub($sc40,
                510, 58);
            $sc40._$acceptCArgs();
            break;

        case 41:
            h$initSub($sc41,
                527, 38);
            $sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
            break;
        case 42:
            h$initSub($sc42,
                534, 58);
            $sc42._$acceptCArgs();
            break;

        case 43:
            h$initSub($sc43,
                551, 38);
            $sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
            break;
        case 44:
            h$initSub($sc44,
                558, 58);
            $sc44._$acceptCArgs();
            break;

        case 45:
            h$initSub($sc45,
                575, 38);
            $sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
            break;
        case 46:
            h$initSub($sc46,
                582, 58);
            $sc46._$acceptCArgs();
            break;

        case 47:
            h$initSub($sc47,
                599, 38);
            // Port 24 is the highest port number handed out; its first number is 47 + 24 * 23 =
            // 599, and its LED gets 606.
            $sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
            break;
        case 48:
            h$initSub($sc48,
                606, 58);
            $sc48._$acceptCArgs();
            break;

        // Relative indices below 0 or above 48 belong to subviews the superclass owns, so they go
        // to it unchanged.
        default:
            super.m$passCArgs(subIdx);
        }
    }

    protected void m$passPArgs(int subIdx) throws Exception
    {
        // Uses the same relative indexing as m$passCArgs, so the two switches must stay in step
        // whenever a case is added or moved.
        switch (subIdx - $scBaseIdx)
        {
        case 0:
            // The status LED takes character 0 of modulePortStatus, and the LED for port k takes
            // character k. The string therefore needs at least 25 characters, or charAt throws
            // StringIndexOutOfBoundsException.
            $sc0._$acceptPArgs((modulePortStatus.charAt(0)));
            break;
        case 1:
            // A port gets the integer from the shadow object numbered one below its port number.
            // This reads the $so fields, which are still null unless _$acceptCArgs has already
            // run.
            $sc1._$acceptPArgs($so0.scalar().intVal());
            break;
        case 2:
            $sc2._$acceptPArgs((modulePortStatus.charAt(1)));
            break;

        case 3:
            $sc3._$acceptPArgs($so1.scalar().intVal());
            break;
        case 4:
            $sc4._$acceptPArgs((modulePortStatus.charAt(2)));
            break;

        case 5:
            $sc5._$acceptPArgs($so2.scalar().intVal());
            break;
        case 6:
            $sc6._$acceptPArgs((modulePortStatus.charAt(3)));
            break;

        case 7:
            $sc7._$acceptPArgs($so3.scalar().intVal());
            break;
        case 8:
            $sc8._$acceptPArgs((modulePortStatus.charAt(4)));
            break;

        case 9:
            $sc9._$acceptPArgs($so4.scalar().intVal());
            break;
        case 10:
            $sc10._$acceptPArgs((modulePortStatus.charAt(5)));
            break;

        case 11:
            $sc11._$acceptPArgs($so5.scalar().intVal());
            break;
        case 12:
            $sc12._$acceptPArgs((modulePortStatus.charAt(6)));
            break;

        case 13:
            // For example, relative index 13 is port 7, so it reads $so6, while index 14 reads
            // character 7 for port 7's link LED.
            $sc13._$acceptPArgs($so6.scalar().intVal());
            break;
        case 14:
            $sc14._$acceptPArgs((modulePortStatus.charAt(7)));
            break;

        case 15:
            $sc15._$acceptPArgs($so7.scalar().intVal());
            break;
        case 16:
            $sc16._$acceptPArgs((modulePortStatus.charAt(8)));
            break;

        case 17:
            $sc17._$acceptPArgs($so8.scalar().intVal());
            break;
        case 18:
            $sc18._$acceptPArgs((modulePortStatus.charAt(9)));
            break;

        case 19:
            $sc19._$acceptPArgs($so9.scalar().intVal());
            break;
        case 20:
            $sc20._$acceptPArgs((modulePortStatus.charAt(10)));
            break;

        case 21:
            $sc21._$acceptPArgs($so10.scalar().intVal());
            break;
        case 22:
            $sc22._$acceptPArgs((modulePortStatus.charAt(11)));
            break;

        case 23:
            $sc23._$acceptPArgs($so11.scalar().intVal());
            break;
        case 24:
            $sc24._$acceptPArgs((modulePortStatus.charAt(12)));
            break;

        case 25:
            $sc25._$acceptPArgs($so12.scalar().intVal());
            break;
        case 26:
            $sc26._$acceptPArgs((modulePortStatus.charAt(13)));
            break;

        case 27:
            $sc27._$acceptPArgs($so13.scalar().intVal());
            break;
        case 28:
            $sc28._$acceptPArgs((modulePortStatus.charAt(14)));
            break;

        case 29:
            $sc29._$acceptPArgs($so14.scalar().intVal());
            break;
        case 30:
            $sc30._$acceptPArgs((modulePortStatus.charAt(15)));
            break;

        case 31:
            $sc31._$acceptPArgs($so15.scalar().intVal());
            break;
        case 32:
            $sc32._$acceptPArgs((modulePortStatus.charAt(16)));
            break;

        case 33:
            $sc33._$acceptPArgs($so16.scalar().intVal());
            break;
        case 34:
            $sc34._$acceptPArgs((modulePortStatus.charAt(17)));
            break;

        case 35:
            $sc35._$acceptPArgs($so17.scalar().intVal());
            break;
        case 36:
            $sc36._$acceptPArgs((modulePortStatus.charAt(18)));
            break;

        case 37:
            $sc37._$acceptPArgs($so18.scalar().intVal());
            break;
        case 38:
            $sc38._$acceptPArgs((modulePortStatus.charAt(19)));
            break;

        case 39:
            $sc39._$acceptPArgs($so19.scalar().intVal());
            break;
        case 40:
            $sc40._$acceptPArgs((modulePortStatus.charAt(20)));
            break;

        case 41:
            $sc41._$acceptPArgs($so20.scalar().intVal());
            break;
        case 42:
            $sc42._$acceptPArgs((modulePortStatus.charAt(21)));
            break;

        case 43:
            $sc43._$acceptPArgs($so21.scalar().intVal());
            break;
        case 44:
            $sc44._$acceptPArgs((modulePortStatus.charAt(22)));
            break;

        case 45:
            $sc45._$acceptPArgs($so22.scalar().intVal());
            break;
        case 46:
            $sc46._$acceptPArgs((modulePortStatus.charAt(23)));
            break;

        case 47:
            // Port 24 reads $so23, the last shadow object created in _$acceptCArgs.
            $sc47._$acceptPArgs($so23.scalar().intVal());
            break;
        case 48:
            // Character 24 is the highest position read from modulePortStatus, which is what sets
            // the 25-character minimum.
            $sc48._$acceptPArgs((modulePortStatus.charAt(24)));
            break;

        // Any index outside 0 to 48 is delegated, exactly as in m$passCArgs.
        default:
            super.m$passPArgs(subIdx);
        }
    }

} // end Wsx6524mmmt

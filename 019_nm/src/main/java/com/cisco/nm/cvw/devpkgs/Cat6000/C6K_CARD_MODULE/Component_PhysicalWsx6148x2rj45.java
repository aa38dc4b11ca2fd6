/*
 * Models one card as a tree of subcomponents: a status LED, 48 ports in two rows, 96 link LEDs and
 * a phone status element. _$acceptCArgs stores the slot number and its collaborators, then builds
 * two shadow objects for that slot. m$evalPAttrs reads a string (mPs) from the first and octets
 * (attr) from the second. m$passCArgs places each subcomponent by its local index, and m$passPArgs
 * gives each LED one character of mPs and the phone status element a code that retStatus derives
 * from attr. The calls must run in that order: _$acceptCArgs, then m$evalPAttrs, then m$passPArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VariantDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Holds 146 public subcomponent fields, $sc0 to $sc145, addressed by a zero-based local index in
 * both switch methods. The field number and the case label match in every case, so adding a
 * subcomponent means adding a field and a matching case in both m$passCArgs and m$passPArgs.
 */
public class Component_PhysicalWsx6148x2rj45 extends ComponentDD implements GeneratedIf {

    /**
     * Only sets _descriptor to the package's shared Descriptor._Object. The other inherited flags
     * are set in m$initConsts, and the creation arguments arrive later through _$acceptCArgs, so a
     * freshly constructed instance has null shadow objects and no polled values.
     */
    public Component_PhysicalWsx6148x2rj45() {
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;

    // SUBCOMPONENTS
    public Component_WsxStatusLed $sc0;

    /**
     * Port fields alternate type by index: odd indices from $sc1 to $sc47 are
     * Component_PhysicalPortUp and even indices from $sc2 to $sc48 are Component_PhysicalPortDown,
     * 24 of each. m$passCArgs gives every Up port the second number 23 and every Down port 45, and
     * each Up/Down pair (1 and 2, 3 and 4, and so on) shares its first number.
     */
    public Component_PhysicalPortUp $sc1;
    public Component_PhysicalPortDown $sc2;
    public Component_PhysicalPortUp $sc3;
    public Component_PhysicalPortDown $sc4;
    public Component_PhysicalPortUp $sc5;
    public Component_PhysicalPortDown $sc6;
    public Component_PhysicalPortUp $sc7;
    public Component_PhysicalPortDown $sc8;
    public Component_PhysicalPortUp $sc9;
    public Component_PhysicalPortDown $sc10;
    public Component_PhysicalPortUp $sc11;
    public Component_PhysicalPortDown $sc12;
    public Component_PhysicalPortUp $sc13;
    public Component_PhysicalPortDown $sc14;
    public Component_PhysicalPortUp $sc15;
    public Component_PhysicalPortDown $sc16;
    public Component_PhysicalPortUp $sc17;
    public Component_PhysicalPortDown $sc18;
    public Component_PhysicalPortUp $sc19;
    public Component_PhysicalPortDown $sc20;
    public Component_PhysicalPortUp $sc21;
    public Component_PhysicalPortDown $sc22;
    public Component_PhysicalPortUp $sc23;
    public Component_PhysicalPortDown $sc24;
    public Component_PhysicalPortUp $sc25;
    public Component_PhysicalPortDown $sc26;
    public Component_PhysicalPortUp $sc27;
    public Component_PhysicalPortDown $sc28;
    public Component_PhysicalPortUp $sc29;
    public Component_PhysicalPortDown $sc30;
    public Component_PhysicalPortUp $sc31;
    public Component_PhysicalPortDown $sc32;
    public Component_PhysicalPortUp $sc33;
    public Component_PhysicalPortDown $sc34;
    public Component_PhysicalPortUp $sc35;
    public Component_PhysicalPortDown $sc36;
    public Component_PhysicalPortUp $sc37;
    public Component_PhysicalPortDown $sc38;
    public Component_PhysicalPortUp $sc39;
    public Component_PhysicalPortDown $sc40;
    public Component_PhysicalPortUp $sc41;
    public Component_PhysicalPortDown $sc42;
    public Component_PhysicalPortUp $sc43;
    public Component_PhysicalPortDown $sc44;
    public Component_PhysicalPortUp $sc45;
    public Component_PhysicalPortDown $sc46;
    public Component_PhysicalPortUp $sc47;
    public Component_PhysicalPortDown $sc48;

    /**
     * 96 link LED fields, $sc49 to $sc144. m$passCArgs gives all of them the second number 68 and
     * the first number 57 + 6 * (index - 49). m$passPArgs gives odd indices mPs characters 1 to 48
     * and even indices characters 49 to 96.
     */
    public Component_WsxLinkLed $sc49;
    public Component_WsxLinkLed $sc50;
    public Component_WsxLinkLed $sc51;
    public Component_WsxLinkLed $sc52;
    public Component_WsxLinkLed $sc53;
    public Component_WsxLinkLed $sc54;
    public Component_WsxLinkLed $sc55;
    public Component_WsxLinkLed $sc56;
    public Component_WsxLinkLed $sc57;
    public Component_WsxLinkLed $sc58;
    public Component_WsxLinkLed $sc59;
    public Component_WsxLinkLed $sc60;
    public Component_WsxLinkLed $sc61;
    public Component_WsxLinkLed $sc62;
    public Component_WsxLinkLed $sc63;
    public Component_WsxLinkLed $sc64;
    public Component_WsxLinkLed $sc65;
    public Component_WsxLinkLed $sc66;
    public Component_WsxLinkLed $sc67;
    public Component_WsxLinkLed $sc68;
    public Component_WsxLinkLed $sc69;
    public Component_WsxLinkLed $sc70;
    public Component_WsxLinkLed $sc71;
    public Component_WsxLinkLed $sc72;
    public Component_WsxLinkLed $sc73;
    public Component_WsxLinkLed $sc74;
    public Component_WsxLinkLed $sc75;
    public Component_WsxLinkLed $sc76;
    public Component_WsxLinkLed $sc77;
    public Component_WsxLinkLed $sc78;
    public Component_WsxLinkLed $sc79;
    public Component_WsxLinkLed $sc80;
    public Component_WsxLinkLed $sc81;
    public Component_WsxLinkLed $sc82;
    public Component_WsxLinkLed $sc83;
    public Component_WsxLinkLed $sc84;
    public Component_WsxLinkLed $sc85;
    public Component_WsxLinkLed $sc86;
    public Component_WsxLinkLed $sc87;
    public Component_WsxLinkLed $sc88;
    public Component_WsxLinkLed $sc89;
    public Component_WsxLinkLed $sc90;
    public Component_WsxLinkLed $sc91;
    public Component_WsxLinkLed $sc92;
    public Component_WsxLinkLed $sc93;
    public Component_WsxLinkLed $sc94;
    public Component_WsxLinkLed $sc95;
    public Component_WsxLinkLed $sc96;
    public Component_WsxLinkLed $sc97;
    public Component_WsxLinkLed $sc98;
    public Component_WsxLinkLed $sc99;
    public Component_WsxLinkLed $sc100;
    public Component_WsxLinkLed $sc101;
    public Component_WsxLinkLed $sc102;
    public Component_WsxLinkLed $sc103;
    public Component_WsxLinkLed $sc104;
    public Component_WsxLinkLed $sc105;
    public Component_WsxLinkLed $sc106;
    public Component_WsxLinkLed $sc107;
    public Component_WsxLinkLed $sc108;
    public Component_WsxLinkLed $sc109;
    public Component_WsxLinkLed $sc110;
    public Component_WsxLinkLed $sc111;
    public Component_WsxLinkLed $sc112;
    public Component_WsxLinkLed $sc113;
    public Component_WsxLinkLed $sc114;
    public Component_WsxLinkLed $sc115;
    public Component_WsxLinkLed $sc116;
    public Component_WsxLinkLed $sc117;
    public Component_WsxLinkLed $sc118;
    public Component_WsxLinkLed $sc119;
    public Component_WsxLinkLed $sc120;
    public Component_WsxLinkLed $sc121;
    public Component_WsxLinkLed $sc122;
    public Component_WsxLinkLed $sc123;
    public Component_WsxLinkLed $sc124;
    public Component_WsxLinkLed $sc125;
    public Component_WsxLinkLed $sc126;
    public Component_WsxLinkLed $sc127;
    public Component_WsxLinkLed $sc128;
    public Component_WsxLinkLed $sc129;
    public Component_WsxLinkLed $sc130;
    public Component_WsxLinkLed $sc131;
    public Component_WsxLinkLed $sc132;
    public Component_WsxLinkLed $sc133;
    public Component_WsxLinkLed $sc134;
    public Component_WsxLinkLed $sc135;
    public Component_WsxLinkLed $sc136;
    public Component_WsxLinkLed $sc137;
    public Component_WsxLinkLed $sc138;
    public Component_WsxLinkLed $sc139;
    public Component_WsxLinkLed $sc140;
    public Component_WsxLinkLed $sc141;
    public Component_WsxLinkLed $sc142;
    public Component_WsxLinkLed $sc143;
    public Component_WsxLinkLed $sc144;
    /**
     * The only subcomponent whose polled argument comes from attr rather than mPs; it receives the
     * int returned by retStatus.
     */
    public Component_WsxPhoneStatus $sc145;

    // SUBCOMPONENT INDEX
    public int $scBaseIdx;

    // INTERNAL COMPONENT ATTRIBUTES
    public transient ShadowObject $so0;
    /**
     * $so0 and $so1 are transient, so Java serialization does not keep them, and they are built
     * only in _$acceptCArgs. m$evalPAttrs dereferences both, so it needs _$acceptCArgs to have run
     * on this same instance first.
     */
    public transient ShadowObject $so1;

    // CREATION ARGUMENTS
    public int slotNo;
    /**
     * Read only by m$getDialog, which takes its hiVer and loVer. A null value passes through
     * _$acceptCArgs without error but makes m$getDialog throw a NullPointerException.
     */
    public SwInfo sw_info;
    public AbstractIfMapper ifMapper;
    /**
     * Passed, together with _dc, to Menu_CardPhysicalMenu each time m$getMenu builds the menu.
     */
    public VariantDD varInst;

    // POLLED ATTRIBUTES
    public byte[] attr;
    /**
     * m$passPArgs hands each of the 97 LED subcomponents one character of this string, at fixed
     * positions 0 to 96. A string shorter than 97 characters makes charAt throw
     * StringIndexOutOfBoundsException for any LED whose position lies past its end.
     */
    public String mPs;

    /**
     * Sets the inherited flags: kind "card", selectable, and reporting both a menu and a dialog.
     * The menu and dialog flags are backed by m$getMenu and m$getDialog below, so clearing one
     * flag without changing the matching method leaves the two out of step.
     */
    protected void m$initConsts() {
        this._kind = "card";
        this._isSelectable = true;
        this._hasMenu = true;
        this._hasDialog = true;
    }

    /**
     * Takes the creation arguments in the fixed order slot number, software info, interface mapper
     * and variant, stores them, then builds the two shadow objects. The inherited _dc is
     * dereferenced here, so it must already be set when this runs.
     */
    public void _$acceptCArgs(int slotNo, SwInfo swInfo, AbstractIfMapper ifMapper,
            VariantDD varInst) throws Exception {
        // initialize creation arguments
        this.slotNo = slotNo;
        this.sw_info = swInfo;
        this.ifMapper = ifMapper;
        this.varInst = varInst;

        // initialize internal shadow objects
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
        // Both shadow objects take slotNo through inst on a fixed dotted identifier, so each slot
        // gets its own pair. $so0 later supplies mPs and $so1 supplies attr in m$evalPAttrs;
        // calling this method again replaces both objects.
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(slotNo));
    }

    /**
     * Sets only the image path. It uses no creation argument, so every instance shows the same
     * image whatever its slot.
     */
    protected void m$evalCAttrs() throws Exception {
        this._image = "card/wsx6148x2rj45.gif";
    }

    /**
     * Builds a new menu object on every call rather than caching one. varInst is set only by
     * _$acceptCArgs, so before that call the menu receives null.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardPhysicalMenu(_dc, varInst);
    }

    /**
     * Builds the configuration dialog for this slot and the software version pair, and returns
     * what i$construct gives back. Each call creates a new dialog object, and sw_info must be
     * non-null by then.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    /**
     * Takes no polled arguments from the parent, so all polled data this card uses comes from its
     * own shadow objects in m$evalPAttrs.
     */
    public void _$acceptPArgs() throws Exception {
    }

    /**
     * Refreshes both polled values. m$passPArgs reads the results, so this must run before it on
     * each poll. If _$acceptCArgs has not run yet, $so0 is null and this throws
     * NullPointerException.
     */
    protected void m$evalPAttrs() throws Exception {
        // mPs is replaced whole on each poll, and every LED character that m$passPArgs hands out
        // is taken from this string by fixed position.
        mPs = $so0.scalar().stringVal();
        // Read only when subcomponent 145 gets its polled argument, through retStatus.
        attr = $so1.scalar().octetVal();
    }

    /**
     * Takes a global subcomponent index. Each case calls h$initSub with the subcomponent and two
     * fixed numbers, then calls that subcomponent's _$acceptCArgs. h$initSub comes first in every
     * case, so the parent sets the subcomponent up before the subcomponent takes its own creation
     * arguments.
     */
    protected void m$passCArgs(int scIdx) throws Exception {
        // $scBaseIdx turns the global index into this card's local index 0 to 145. For example,
        // with $scBaseIdx 10, scIdx 12 gives idx 2 and selects $sc2.
        int idx = scIdx - $scBaseIdx;

        // Cases follow the field numbering: 0 is the status LED, 1 to 48 the ports, 49 to 144 the
        // link LEDs and 145 the phone status element.
        switch (idx) {
            // Card LED
            case 0:
                // The status LED uses its own pair of numbers, 36 and 50, which belong to neither
                // the port pattern nor the link LED pattern.
                h$initSub($sc0, 36, 50);
                $sc0._$acceptCArgs();
                break;
            // Ports
            case 1:
                // Ports fill two rows. An odd idx gets second number 23 and an even idx gets 45,
                // and both members of a pair share the first number, which starts at 57.
                h$initSub($sc1, 57, 23);
                $sc1._$acceptCArgs();
                break;

            case 2:
                h$initSub($sc2, 57, 45);
                $sc2._$acceptCArgs();
                break;

            case 3:
                // The first number rises by 24 per pair: 57 for cases 1 and 2, 81 here, 105 for
                // cases 5 and 6.
                h$initSub($sc3, 81, 23);
                $sc3._$acceptCArgs();
                break;

            case 4:
                h$initSub($sc4, 81, 45);
                $sc4._$acceptCArgs();
                break;

            case 5:
                h$initSub($sc5, 105, 23);
                $sc5._$acceptCArgs();
                break;

            case 6:
                h$initSub($sc6, 105, 45);
                $sc6._$acceptCArgs();
                break;

            case 7:
                h$initSub($sc7, 129, 23);
                $sc7._$acceptCArgs();
                break;

            case 8:
                h$initSub($sc8, 129, 45);
                $sc8._$acceptCArgs();
                break;

            case 9:
                h$initSub($sc9, 153, 23);
                $sc9._$acceptCArgs();
                break;

            case 10:
                h$initSub($sc10, 153, 45);
                $sc10._$acceptCArgs();
                break;

            case 11:
                h$initSub($sc11, 177, 23);
                $sc11._$acceptCArgs();
                break;

            case 12:
                h$initSub($sc12, 177, 45);
                $sc12._$acceptCArgs();
                break;

            case 13:
                // The step here is 25 instead of 24 (177 to 202). The same wider step recurs after
                // every six pairs, at 322 to 347 and 467 to 492, so the 24 pairs form four groups
                // of six. Moving one group means shifting the first number of every later pair as
                // well.
                h$initSub($sc13, 202, 23);
                $sc13._$acceptCArgs();
                break;

            case 14:
                h$initSub($sc14, 202, 45);
                $sc14._$acceptCArgs();
                break;

            case 15:
                h$initSub($sc15, 226, 23);
                $sc15._$acceptCArgs();
                break;

            case 16:
                h$initSub($sc16, 226, 45);
                $sc16._$acceptCArgs();
                break;

            case 17:
                h$initSub($sc17, 250, 23);
                $sc17._$acceptCArgs();
                break;

            case 18:
                h$initSub($sc18, 250, 45);
                $sc18._$acceptCArgs();
                break;

            case 19:
                h$initSub($sc19, 274, 23);
                $sc19._$acceptCArgs();
                break;

            case 20:
                h$initSub($sc20, 274, 45);
                $sc20._$acceptCArgs();
                break;

            case 21:
                h$initSub($sc21, 298, 23);
                $sc21._$acceptCArgs();
                break;

            case 22:
                h$initSub($sc22, 298, 45);
                $sc22._$acceptCArgs();
                break;

            case 23:
                h$initSub($sc23, 322, 23);
                $sc23._$acceptCArgs();
                break;

            case 24:
                h$initSub($sc24, 322, 45);
                $sc24._$acceptCArgs();
                break;

            case 25:
                // Third group of six pairs starts here, 25 after the previous pair at 322.
                h$initSub($sc25, 347, 23);
                $sc25._$acceptCArgs();
                break;

            case 26:
                h$initSub($sc26, 347, 45);
                $sc26._$acceptCArgs();
                break;

            case 27:
                h$initSub($sc27, 371, 23);
                $sc27._$acceptCArgs();
                break;

            case 28:
                h$initSub($sc28, 371, 45);
                $sc28._$acceptCArgs();
                break;

            case 29:
                h$initSub($sc29, 395, 23);
                $sc29._$acceptCArgs();
                break;

            case 30:
                h$initSub($sc30, 395, 45);
                $sc30._$acceptCArgs();
                break;

            case 31:
                h$initSub($sc31, 419, 23);
                $sc31._$acceptCArgs();
                break;

            case 32:
                h$initSub($sc32, 419, 45);
                $sc32._$acceptCArgs();
                break;

            case 33:
                h$initSub($sc33, 443, 23);
                $sc33._$acceptCArgs();
                break;

            case 34:
                h$initSub($sc34, 443, 45);
                $sc34._$acceptCArgs();
                break;

            case 35:
                h$initSub($sc35, 467, 23);
                $sc35._$acceptCArgs();
                break;

            case 36:
                h$initSub($sc36, 467, 45);
                $sc36._$acceptCArgs();
                break;

            case 37:
                // Fourth group starts here, 25 after 467. It ends with cases 47 and 48 at 612.
                h$initSub($sc37, 492, 23);
                $sc37._$acceptCArgs();
                break;

            case 38:
                h$initSub($sc38, 492, 45);
                $sc38._$acceptCArgs();
                break;

            case 39:
                h$initSub($sc39, 516, 23);
                $sc39._$acceptCArgs();
                break;

            case 40:
                h$initSub($sc40, 516, 45);
                $sc40._$acceptCArgs();
                break;

            case 41:
                h$initSub($sc41, 540, 23);
                $sc41._$acceptCArgs();
                break;

            case 42:
                h$initSub($sc42, 540, 45);
                $sc42._$acceptCArgs();
                break;

            case 43:
                h$initSub($sc43, 564, 23);
                $sc43._$acceptCArgs();
                break;

            case 44:
                h$initSub($sc44, 564, 45);
                $sc44._$acceptCArgs();
                break;

            case 45:
                h$initSub($sc45, 588, 23);
                $sc45._$acceptCArgs();
                break;

            case 46:
                h$initSub($sc46, 588, 45);
                $sc46._$acceptCArgs();
                break;

            case 47:
                h$initSub($sc47, 612, 23);
                $sc47._$acceptCArgs();
                break;

            case 48:
                h$initSub($sc48, 612, 45);
                $sc48._$acceptCArgs();
                break;

            case 49:
                // Link LEDs all get second number 68. Their first number starts at 57, the same as
                // the first port pair, and rises by exactly 6 per index with no wider step: idx 50
                // gives 63 and idx 144 gives 57 + 6 * 95 = 627.
                h$initSub($sc49, 57, 68);
                $sc49._$acceptCArgs();
                break;
            case 50:
                h$initSub($sc50, 63, 68);
                $sc50._$acceptCArgs();
                break;
            case 51:
                h$initSub($sc51, 69, 68);
                $sc51._$acceptCArgs();
                break;
            case 52:
                h$initSub($sc52, 75, 68);
                $sc52._$acceptCArgs();
                break;
            case 53:
                h$initSub($sc53, 81, 68);
                $sc53._$acceptCArgs();
                break;
            case 54:
                h$initSub($sc54, 87, 68);
                $sc54._$acceptCArgs();
                break;
            case 55:
                h$initSub($sc55, 93, 68);
                $sc55._$acceptCArgs();
                break;
            case 56:
                h$initSub($sc56, 99, 68);
                $sc56._$acceptCArgs();
                break;
            case 57:
                h$initSub($sc57, 105, 68);
                $sc57._$acceptCArgs();
                break;
            case 58:
                h$initSub($sc58, 111, 68);
                $sc58._$acceptCArgs();
                break;
            case 59:
                h$initSub($sc59, 117, 68);
                $sc59._$acceptCArgs();
                break;
            case 60:
                h$initSub($sc60, 123, 68);
                $sc60._$acceptCArgs();
                break;
            case 61:
                h$initSub($sc61, 129, 68);
                $sc61._$acceptCArgs();
                break;
            case 62:
                h$initSub($sc62, 135, 68);
                $sc62._$acceptCArgs();
                break;
            case 63:
                h$initSub($sc63, 141, 68);
                $sc63._$acceptCArgs();
                break;
            case 64:
                h$initSub($sc64, 147, 68);
                $sc64._$acceptCArgs();
                break;
            case 65:
                h$initSub($sc65, 153, 68);
                $sc65._$acceptCArgs();
                break;
            case 66:
                h$initSub($sc66, 159, 68);
                $sc66._$acceptCArgs();
                break;
            case 67:
                h$initSub($sc67, 165, 68);
                $sc67._$acceptCArgs();
                break;
            case 68:
                h$initSub($sc68, 171, 68);
                $sc68._$acceptCArgs();
                break;
            case 69:
                h$initSub($sc69, 177, 68);
                $sc69._$acceptCArgs();
                break;
            case 70:
                h$initSub($sc70, 183, 68);
                $sc70._$acceptCArgs();
                break;
            case 71:
                h$initSub($sc71, 189, 68);
                $sc71._$acceptCArgs();
                break;
            case 72:
                h$initSub($sc72, 195, 68);
                $sc72._$acceptCArgs();
                break;
            case 73:
                h$initSub($sc73, 201, 68);
                $sc73._$acceptCArgs();
                break;
            case 74:
                h$initSub($sc74, 207, 68);
                $sc74._$acceptCArgs();
                break;
            case 75:
                h$initSub($sc75, 213, 68);
                $sc75._$acceptCArgs();
                break;
            case 76:
                h$initSub($sc76, 219, 68);
                $sc76._$acceptCArgs();
                break;
            case 77:
                h$initSub($sc77, 225, 68);
                $sc77._$acceptCArgs();
                break;
            case 78:
                h$initSub($sc78, 231, 68);
                $sc78._$acceptCArgs();
                break;
            case 79:
                h$initSub($sc79, 237, 68);
                $sc79._$acceptCArgs();
                break;
            case 80:
                h$initSub($sc80, 243, 68);
                $sc80._$acceptCArgs();
                break;
            case 81:
                h$initSub($sc81, 249, 68);
                $sc81._$acceptCArgs();
                break;
            case 82:
                h$initSub($sc82, 255, 68);
                $sc82._$acceptCArgs();
                break;
            case 83:
                h$initSub($sc83, 261, 68);
                $sc83._$acceptCArgs();
                break;
            case 84:
                h$initSub($sc84, 267, 68);
                $sc84._$acceptCArgs();
                break;
            case 85:
                h$initSub($sc85, 273, 68);
                $sc85._$acceptCArgs();
                break;
            case 86:
                h$initSub($sc86, 279, 68);
                $sc86._$acceptCArgs();
                break;
            case 87:
                h$initSub($sc87, 285, 68);
                $sc87._$acceptCArgs();
                break;
            case 88:
                h$initSub($sc88, 291, 68);
                $sc88._$acceptCArgs();
                break;
            case 89:
                h$initSub($sc89, 297, 68);
                $sc89._$acceptCArgs();
                break;
            case 90:
                h$initSub($sc90, 303, 68);
                $sc90._$acceptCArgs();
                break;
            case 91:
                h$initSub($sc91, 309, 68);
                $sc91._$acceptCArgs();
                break;
            case 92:
                h$initSub($sc92, 315, 68);
                $sc92._$acceptCArgs();
                break;
            case 93:
                h$initSub($sc93, 321, 68);
                $sc93._$acceptCArgs();
                break;
            case 94:
                h$initSub($sc94, 327, 68);
                $sc94._$acceptCArgs();
                break;
            case 95:
                h$initSub($sc95, 333, 68);
                $sc95._$acceptCArgs();
                break;
            case 96:
                h$initSub($sc96, 339, 68);
                $sc96._$acceptCArgs();
                break;
            case 97:
                h$initSub($sc97, 345, 68);
                $sc97._$acceptCArgs();
                break;
            case 98:
                h$initSub($sc98, 351, 68);
                $sc98._$acceptCArgs();
                break;
            case 99:
                h$initSub($sc99, 357, 68);
                $sc99._$acceptCArgs();
                break;
            case 100:
                h$initSub($sc100, 363, 68);
                $sc100._$acceptCArgs();
                break;
            case 101:
                h$initSub($sc101, 369, 68);
                $sc101._$acceptCArgs();
                break;
            case 102:
                h$initSub($sc102, 375, 68);
                $sc102._$acceptCArgs();
                break;
            case 103:
                h$initSub($sc103, 381, 68);
                $sc103._$acceptCArgs();
                break;
            case 104:
                h$initSub($sc104, 387, 68);
                $sc104._$acceptCArgs();
                break;
            case 105:
                h$initSub($sc105, 393, 68);
                $sc105._$acceptCArgs();
                break;
            case 106:
                h$initSub($sc106, 399, 68);
                $sc106._$acceptCArgs();
                break;
            case 107:
                h$initSub($sc107, 405, 68);
                $sc107._$acceptCArgs();
                break;
            case 108:
                h$initSub($sc108, 411, 68);
                $sc108._$acceptCArgs();
                break;
            case 109:
                h$initSub($sc109, 417, 68);
                $sc109._$acceptCArgs();
                break;
            case 110:
                h$initSub($sc110, 423, 68);
                $sc110._$acceptCArgs();
                break;
            case 111:
                h$initSub($sc111, 429, 68);
                $sc111._$acceptCArgs();
                break;
            case 112:
                h$initSub($sc112, 435, 68);
                $sc112._$acceptCArgs();
                break;
            case 113:
                h$initSub($sc113, 441, 68);
                $sc113._$acceptCArgs();
                break;
            case 114:
                h$initSub($sc114, 447, 68);
                $sc114._$acceptCArgs();
                break;
            case 115:
                h$initSub($sc115, 453, 68);
                $sc115._$acceptCArgs();
                break;
            case 116:
                h$initSub($sc116, 459, 68);
                $sc116._$acceptCArgs();
                break;
            case 117:
                h$initSub($sc117, 465, 68);
                $sc117._$acceptCArgs();
                break;
            case 118:
                h$initSub($sc118, 471, 68);
                $sc118._$acceptCArgs();
                break;
            case 119:
                h$initSub($sc119, 477, 68);
                $sc119._$acceptCArgs();
                break;
            case 120:
                h$initSub($sc120, 483, 68);
                $sc120._$acceptCArgs();
                break;
            case 121:
                h$initSub($sc121, 489, 68);
                $sc121._$acceptCArgs();
                break;
            case 122:
                h$initSub($sc122, 495, 68);
                $sc122._$acceptCArgs();
                break;
            case 123:
                h$initSub($sc123, 501, 68);
                $sc123._$acceptCArgs();
                break;
            case 124:
                h$initSub($sc124, 507, 68);
                $sc124._$acceptCArgs();
                break;
            case 125:
                h$initSub($sc125, 513, 68);
                $sc125._$acceptCArgs();
                break;
            case 126:
                h$initSub($sc126, 519, 68);
                $sc126._$acceptCArgs();
                break;
            case 127:
                h$initSub($sc127, 525, 68);
                $sc127._$acceptCArgs();
                break;
            case 128:
                h$initSub($sc128, 531, 68);
                $sc128._$acceptCArgs();
                break;
            case 129:
                h$initSub($sc129, 537, 68);
                $sc129._$acceptCArgs();
                break;
            case 130:
                h$initSub($sc130, 543, 68);
                $sc130._$acceptCArgs();
                break;
            case 131:
                h$initSub($sc131, 549, 68);
                $sc131._$acceptCArgs();
                break;
            case 132:
                h$initSub($sc132, 555, 68);
                $sc132._$acceptCArgs();
                break;
            case 133:
                h$initSub($sc133, 561, 68);
                $sc133._$acceptCArgs();
                break;
            case 134:
                h$initSub($sc134, 567, 68);
                $sc134._$acceptCArgs();
                break;
            case 135:
                h$initSub($sc135, 573, 68);
                $sc135._$acceptCArgs();
                break;
            case 136:
                h$initSub($sc136, 579, 68);
                $sc136._$acceptCArgs();
                break;
            case 137:
                h$initSub($sc137, 585, 68);
                $sc137._$acceptCArgs();
                break;
            case 138:
                h$initSub($sc138, 591, 68);
                $sc138._$acceptCArgs();
                break;
            case 139:
                h$initSub($sc139, 597, 68);
                $sc139._$acceptCArgs();
                break;
            case 140:
                h$initSub($sc140, 603, 68);
                $sc140._$acceptCArgs();
                break;
            case 141:
                h$initSub($sc141, 609, 68);
                $sc141._$acceptCArgs();
                break;
            case 142:
                h$initSub($sc142, 615, 68);
                $sc142._$acceptCArgs();
                break;
            case 143:
                h$initSub($sc143, 621, 68);
                $sc143._$acceptCArgs();
                break;
            case 144:
                h$initSub($sc144, 627, 68);
                $sc144._$acceptCArgs();
                break;
            case 145:
                // The phone status element sits outside both patterns with 640 and 62, beyond the
                // last link LED's 627.
                h$initSub($sc145, 640, 62);
                $sc145._$acceptCArgs();
                break;
            // Any idx outside 0 to 145 matches no case, and the method returns without doing
            // anything. This includes the negative idx produced when scIdx is below $scBaseIdx.
            default:
        }
    }

    /**
     * Hands each subcomponent its polled argument for the current poll, converting the index
     * exactly as m$passCArgs does. LED cases read mPs and case 145 reads attr, so m$evalPAttrs
     * must have stored both first. Ports, and indices outside 0 to 145, read neither.
     */
    protected void m$passPArgs(int scIdx) throws Exception {
        // Both switch methods subtract the same $scBaseIdx. If one of them changed its offset, a
        // subcomponent would be placed under one index but given another subcomponent's character.
        int idx = scIdx - $scBaseIdx;

        switch (idx) {
            // Card LED
            case 0:
                // Character 0 of mPs goes to the status LED. mPs must be non-null and non-empty
                // here, or this throws.
                $sc0._$acceptPArgs(mPs.charAt(0));
                break;

            // Ports
            case 1:
                // Ports take no polled argument, so nothing they receive here depends on mPs or
                // attr.
                $sc1._$acceptPArgs();
                break;
            case 2:
                $sc2._$acceptPArgs();
                break;
            case 3:
                $sc3._$acceptPArgs();
                break;
            case 4:
                $sc4._$acceptPArgs();
                break;
            case 5:
                $sc5._$acceptPArgs();
                break;
            case 6:
                $sc6._$acceptPArgs();
                break;
            case 7:
                $sc7._$acceptPArgs();
                break;
            case 8:
                $sc8._$acceptPArgs();
                break;
            case 9:
                $sc9._$acceptPArgs();
                break;
            case 10:
                $sc10._$acceptPArgs();
                break;
            case 11:
                $sc11._$acceptPArgs();
                break;
            case 12:
                $sc12._$acceptPArgs();
                break;
            case 13:
                $sc13._$acceptPArgs();
                break;
            case 14:
                $sc14._$acceptPArgs();
                break;
            case 15:
                $sc15._$acceptPArgs();
                break;
            case 16:
                $sc16._$acceptPArgs();
                break;
            case 17:
                $sc17._$acceptPArgs();
                break;
            case 18:
                $sc18._$acceptPArgs();
                break;
            case 19:
                $sc19._$acceptPArgs();
                break;
            case 20:
                $sc20._$acceptPArgs();
                break;
            case 21:
                $sc21._$acceptPArgs();
                break;
            case 22:
                $sc22._$acceptPArgs();
                break;
            case 23:
                $sc23._$acceptPArgs();
                break;
            case 24:
                $sc24._$acceptPArgs();
                break;
            case 25:
                $sc25._$acceptPArgs();
                break;
            case 26:
                $sc26._$acceptPArgs();
                break;
            case 27:
                $sc27._$acceptPArgs();
                break;
            case 28:
                $sc28._$acceptPArgs();
                break;
            case 29:
                $sc29._$acceptPArgs();
                break;
            case 30:
                $sc30._$acceptPArgs();
                break;
            case 31:
                $sc31._$acceptPArgs();
                break;
            case 32:
                $sc32._$acceptPArgs();
                break;
            case 33:
                $sc33._$acceptPArgs();
                break;
            case 34:
                $sc34._$acceptPArgs();
                break;
            case 35:
                $sc35._$acceptPArgs();
                break;
            case 36:
                $sc36._$acceptPArgs();
                break;
            case 37:
                $sc37._$acceptPArgs();
                break;
            case 38:
                $sc38._$acceptPArgs();
                break;
            case 39:
                $sc39._$acceptPArgs();
                break;
            case 40:
                $sc40._$acceptPArgs();
                break;
            case 41:
                $sc41._$acceptPArgs();
                break;
            case 42:
                $sc42._$acceptPArgs();
                break;
            case 43:
                $sc43._$acceptPArgs();
                break;
            case 44:
                $sc44._$acceptPArgs();
                break;
            case 45:
                $sc45._$acceptPArgs();
                break;
            case 46:
                $sc46._$acceptPArgs();
                break;
            case 47:
                $sc47._$acceptPArgs();
                break;
            case 48:
                $sc48._$acceptPArgs();
                break;

            case 49:
                // Link LEDs alternate between the two halves of mPs. An odd idx reads character
                // (idx - 47) / 2, so idx 49 reads 1, idx 51 reads 2 and idx 143 reads 48.
                $sc49._$acceptPArgs(mPs.charAt(1));
                break;
            case 50:
                // An even idx reads character idx / 2 + 24, so idx 50 reads 49, idx 52 reads 50
                // and idx 144 reads 96. Adjacent LEDs therefore show characters n and n + 48, for
                // n from 1 to 48.
                $sc50._$acceptPArgs(mPs.charAt(49));
                break;
            case 51:
                $sc51._$acceptPArgs(mPs.charAt(2));
                break;
            case 52:
                $sc52._$acceptPArgs(mPs.charAt(50));
                break;
            case 53:
                $sc53._$acceptPArgs(mPs.charAt(3));
                break;
            case 54:
                $sc54._$acceptPArgs(mPs.charAt(51));
                break;
            case 55:
                $sc55._$acceptPArgs(mPs.charAt(4));
                break;
            case 56:
                $sc56._$acceptPArgs(mPs.charAt(52));
                break;
            case 57:
                $sc57._$acceptPArgs(mPs.charAt(5));
                break;
            case 58:
                $sc58._$acceptPArgs(mPs.charAt(53));
                break;
            case 59:
                $sc59._$acceptPArgs(mPs.charAt(6));
                break;
            case 60:
                $sc60._$acceptPArgs(mPs.charAt(54));
                break;
            case 61:
                $sc61._$acceptPArgs(mPs.charAt(7));
                break;
            case 62:
                $sc62._$acceptPArgs(mPs.charAt(55));
                break;
            case 63:
                $sc63._$acceptPArgs(mPs.charAt(8));
                break;
            case 64:
                $sc64._$acceptPArgs(mPs.charAt(56));
                break;
            case 65:
                $sc65._$acceptPArgs(mPs.charAt(9));
                break;
            case 66:
                $sc66._$acceptPArgs(mPs.charAt(57));
                break;
            case 67:
                $sc67._$acceptPArgs(mPs.charAt(10));
                break;
            case 68:
                $sc68._$acceptPArgs(mPs.charAt(58));
                break;
            case 69:
                $sc69._$acceptPArgs(mPs.charAt(11));
                break;
            case 70:
                $sc70._$acceptPArgs(mPs.charAt(59));
                break;
            case 71:
                $sc71._$acceptPArgs(mPs.charAt(12));
                break;
            case 72:
                $sc72._$acceptPArgs(mPs.charAt(60));
                break;
            case 73:
                $sc73._$acceptPArgs(mPs.charAt(13));
                break;
            case 74:
                $sc74._$acceptPArgs(mPs.charAt(61));
                break;
            case 75:
                $sc75._$acceptPArgs(mPs.charAt(14));
                break;
            case 76:
                $sc76._$acceptPArgs(mPs.charAt(62));
                break;
            case 77:
                $sc77._$acceptPArgs(mPs.charAt(15));
                break;
            case 78:
                $sc78._$acceptPArgs(mPs.charAt(63));
                break;
            case 79:
                $sc79._$acceptPArgs(mPs.charAt(16));
                break;
            case 80:
                $sc80._$acceptPArgs(mPs.charAt(64));
                break;
            case 81:
                $sc81._$acceptPArgs(mPs.charAt(17));
                break;
            case 82:
                $sc82._$acceptPArgs(mPs.charAt(65));
                break;
            case 83:
                $sc83._$acceptPArgs(mPs.charAt(18));
                break;
            case 84:
                $sc84._$acceptPArgs(mPs.charAt(66));
                break;
            case 85:
                $sc85._$acceptPArgs(mPs.charAt(19));
                break;
            case 86:
                $sc86._$acceptPArgs(mPs.charAt(67));
                break;
            case 87:
                $sc87._$acceptPArgs(mPs.charAt(20));
                break;
            case 88:
                $sc88._$acceptPArgs(mPs.charAt(68));
                break;
            case 89:
                $sc89._$acceptPArgs(mPs.charAt(21));
                break;
            case 90:
                $sc90._$acceptPArgs(mPs.charAt(69));
                break;
            case 91:
                $sc91._$acceptPArgs(mPs.charAt(22));
                break;
            case 92:
                $sc92._$acceptPArgs(mPs.charAt(70));
                break;
            case 93:
                $sc93._$acceptPArgs(mPs.charAt(23));
                break;
            case 94:
                $sc94._$acceptPArgs(mPs.charAt(71));
                break;
            case 95:
                $sc95._$acceptPArgs(mPs.charAt(24));
                break;
            case 96:
                $sc96._$acceptPArgs(mPs.charAt(72));
                break;
            case 97:
                $sc97._$acceptPArgs(mPs.charAt(25));
                break;
            case 98:
                $sc98._$acceptPArgs(mPs.charAt(73));
                break;
            case 99:
                $sc99._$acceptPArgs(mPs.charAt(26));
                break;
            case 100:
                $sc100._$acceptPArgs(mPs.charAt(74));
                break;
            case 101:
                $sc101._$acceptPArgs(mPs.charAt(27));
                break;
            case 102:
                $sc102._$acceptPArgs(mPs.charAt(75));
                break;
            case 103:
                $sc103._$acceptPArgs(mPs.charAt(28));
                break;
            case 104:
                $sc104._$acceptPArgs(mPs.charAt(76));
                break;
            case 105:
                $sc105._$acceptPArgs(mPs.charAt(29));
                break;
            case 106:
                $sc106._$acceptPArgs(mPs.charAt(77));
                break;
            case 107:
                $sc107._$acceptPArgs(mPs.charAt(30));
                break;
            case 108:
                $sc108._$acceptPArgs(mPs.charAt(78));
                break;
            case 109:
                $sc109._$acceptPArgs(mPs.charAt(31));
                break;
            case 110:
                $sc110._$acceptPArgs(mPs.charAt(79));
                break;
            case 111:
                $sc111._$acceptPArgs(mPs.charAt(32));
                break;
            case 112:
                $sc112._$acceptPArgs(mPs.charAt(80));
                break;
            case 113:
                $sc113._$acceptPArgs(mPs.charAt(33));
                break;
            case 114:
                $sc114._$acceptPArgs(mPs.charAt(81));
                break;
            case 115:
                $sc115._$acceptPArgs(mPs.charAt(34));
                break;
            case 116:
                $sc116._$acceptPArgs(mPs.charAt(82));
                break;
            case 117:
                $sc117._$acceptPArgs(mPs.charAt(35));
                break;
            case 118:
                $sc118._$acceptPArgs(mPs.charAt(83));
                break;
            case 119:
                $sc119._$acceptPArgs(mPs.charAt(36));
                break;
            case 120:
                $sc120._$acceptPArgs(mPs.charAt(84));
                break;
            case 121:
                $sc121._$acceptPArgs(mPs.charAt(37));
                break;
            case 122:
                $sc122._$acceptPArgs(mPs.charAt(85));
                break;
            case 123:
                $sc123._$acceptPArgs(mPs.charAt(38));
                break;
            case 124:
                $sc124._$acceptPArgs(mPs.charAt(86));
                break;
            case 125:
                $sc125._$acceptPArgs(mPs.charAt(39));
                break;
            case 126:
                $sc126._$acceptPArgs(mPs.charAt(87));
                break;
            case 127:
                $sc127._$acceptPArgs(mPs.charAt(40));
                break;
            case 128:
                $sc128._$acceptPArgs(mPs.charAt(88));
                break;
            case 129:
                $sc129._$acceptPArgs(mPs.charAt(41));
                break;
            case 130:
                $sc130._$acceptPArgs(mPs.charAt(89));
                break;
            case 131:
                $sc131._$acceptPArgs(mPs.charAt(42));
                break;
            case 132:
                $sc132._$acceptPArgs(mPs.charAt(90));
                break;
            case 133:
                $sc133._$acceptPArgs(mPs.charAt(43));
                break;
            case 134:
                $sc134._$acceptPArgs(mPs.charAt(91));
                break;
            case 135:
                $sc135._$acceptPArgs(mPs.charAt(44));
                break;
            case 136:
                $sc136._$acceptPArgs(mPs.charAt(92));
                break;
            case 137:
                $sc137._$acceptPArgs(mPs.charAt(45));
                break;
            case 138:
                $sc138._$acceptPArgs(mPs.charAt(93));
                break;
            case 139:
                $sc139._$acceptPArgs(mPs.charAt(46));
                break;
            case 140:
                $sc140._$acceptPArgs(mPs.charAt(94));
                break;
            case 141:
                $sc141._$acceptPArgs(mPs.charAt(47));
                break;
            case 142:
                $sc142._$acceptPArgs(mPs.charAt(95));
                break;
            case 143:
                $sc143._$acceptPArgs(mPs.charAt(48));
                break;
            case 144:
                // Position 96 is the highest one read anywhere. With a shorter mPs, charAt throws
                // StringIndexOutOfBoundsException for this case and for any other LED whose
                // position lies past the end.
                $sc144._$acceptPArgs(mPs.charAt(96));
                break;
            case 145:
                // retStatus runs again on every call for this case, using the attr stored by the
                // latest m$evalPAttrs, and that array is passed to DUtil unchanged.
                $sc145._$acceptPArgs(this.retStatus(attr));
                break;

            // As in m$passCArgs, indices outside 0 to 145 are ignored.
            default:
        }
    }

    // Maps the leading bits of the attribute octets to a phone status code
    int retStatus(byte[] resbyte) {
        // A new DUtil, constructed with 1, is created on every call, and nothing from it is kept
        // between calls.
        DUtil util = new DUtil(1);
        // Turns the octets into a string that the tests below compare character by character with
        // '0' and '1'. At most its first three characters affect the result.
        String bitVal = util.OctetVal2bitString(resbyte, "");
        // A leading '0' gives 0 whatever follows, and needs only one character. An empty string
        // makes charAt(0) throw StringIndexOutOfBoundsException.
        if (bitVal.charAt(0) == '0') {
            return 0;
        } else if (bitVal.charAt(0) == '1' && bitVal.charAt(1) == '0' && bitVal.charAt(2) == '0') {
            // A string starting "100" gives 2. This test reads three characters, so a string of
            // exactly "10", or exactly "1", throws StringIndexOutOfBoundsException in this
            // condition.
            return 2;
        } else if (bitVal.charAt(0) == '1' && bitVal.charAt(1) == '1') {
            // Reached when the first character is not '0' and the prefix is not "100". "11"
            // followed by anything gives 3; for example, "110" and "111" both return 3.
            return 3;
        } else {
            // A prefix of "101", or a first character that is neither '0' nor '1', ends here with
            // 0. So the method returns only 0, 2 or 3, never 1.
            return 0;
        }
    }
}

/*
 * Models one component built from 97 subcomponents held in the fields $sc0 to $sc96: a
 * Component_WsxStatusLed at offset 0, then for each port index k from 1 to 48 a port component at
 * offset 2k-1 followed by a Component_WsxLinkLed at offset 2k. Both m$passCArgs and m$passPArgs
 * take a subcomponent index, subtract $scBaseIdx, and switch on the result; offsets 0 through 96
 * are handled here and every other offset is passed to the superclass. m$passCArgs places each
 * subcomponent with h$initSub and gives each port the shared ifMapper, slotNo and sw_info plus its
 * own index. m$passPArgs then gives each subcomponent one character of modulePortStatus: character
 * 0 to the status LED and character k to both port k and its link LED. m$getMenu and m$getDialog
 * build the menu and configuration dialog from the same slotNo and sw_info.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * The fields slotNo, sw_info, ifMapper, modulePortStatus, _dc, _image, _descriptor, _hasMenu and
 * _hasDialog, and the helper h$initSub, are all used here without being declared in this class, so
 * they come from Component_Wsx6all or GeneratedIf. Any change to their meaning in the supertypes
 * changes every dispatch case below.
 */
public class Component_Wsx6248aRj45Card extends Component_Wsx6all implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Offset 0, the only subcomponent that reads character 0 of modulePortStatus. It gets no
     * constructor arguments, and h$initSub gives it the pair 36, 50, which no other subcomponent
     * uses.
     */
    public Component_WsxStatusLed $sc0;
    /**
     * The fields from here on repeat in blocks of four: Component_Wsx6248Rj45PortUp,
     * Component_WsxLinkLed, Component_Wsx6248Rj45Port, Component_WsxLinkLed. Block j (j = 1 to 24)
     * covers port indices 2j-1 and 2j. For example, $sc1 to $sc4 cover ports 1 and 2, and $sc93 to
     * $sc96 cover ports 47 and 48. Each PortUp field therefore receives an odd port index and each
     * Port field an even one.
     */
    public Component_Wsx6248Rj45PortUp $sc1;
    /**
     * Each link LED sits at the even offset right after its port and reads the same
     * modulePortStatus character. $sc2 and $sc1 both read character 1, so a port and its LED
     * cannot be given different status characters.
     */
    public Component_WsxLinkLed $sc2;
    public Component_Wsx6248Rj45Port $sc3;
    public Component_WsxLinkLed $sc4;
    public Component_Wsx6248Rj45PortUp $sc5;
    public Component_WsxLinkLed $sc6;
    public Component_Wsx6248Rj45Port $sc7;
    public Component_WsxLinkLed $sc8;
    public Component_Wsx6248Rj45PortUp $sc9;
    public Component_WsxLinkLed $sc10;
    public Component_Wsx6248Rj45Port $sc11;
    public Component_WsxLinkLed $sc12;
    public Component_Wsx6248Rj45PortUp $sc13;
    public Component_WsxLinkLed $sc14;
    public Component_Wsx6248Rj45Port $sc15;
    public Component_WsxLinkLed $sc16;
    public Component_Wsx6248Rj45PortUp $sc17;
    public Component_WsxLinkLed $sc18;
    public Component_Wsx6248Rj45Port $sc19;
    public Component_WsxLinkLed $sc20;
    public Component_Wsx6248Rj45PortUp $sc21;
    public Component_WsxLinkLed $sc22;
    public Component_Wsx6248Rj45Port $sc23;
    public Component_WsxLinkLed $sc24;
    public Component_Wsx6248Rj45PortUp $sc25;
    public Component_WsxLinkLed $sc26;
    public Component_Wsx6248Rj45Port $sc27;
    public Component_WsxLinkLed $sc28;
    public Component_Wsx6248Rj45PortUp $sc29;
    public Component_WsxLinkLed $sc30;
    public Component_Wsx6248Rj45Port $sc31;
    public Component_WsxLinkLed $sc32;
    public Component_Wsx6248Rj45PortUp $sc33;
    public Component_WsxLinkLed $sc34;
    public Component_Wsx6248Rj45Port $sc35;
    public Component_WsxLinkLed $sc36;
    public Component_Wsx6248Rj45PortUp $sc37;
    public Component_WsxLinkLed $sc38;
    public Component_Wsx6248Rj45Port $sc39;
    public Component_WsxLinkLed $sc40;
    public Component_Wsx6248Rj45PortUp $sc41;
    public Component_WsxLinkLed $sc42;
    public Component_Wsx6248Rj45Port $sc43;
    public Component_WsxLinkLed $sc44;
    public Component_Wsx6248Rj45PortUp $sc45;
    public Component_WsxLinkLed $sc46;
    public Component_Wsx6248Rj45Port $sc47;
    public Component_WsxLinkLed $sc48;
    /**
     * Port 25, the first port of the third run of twelve. Its h$initSub pair 347, 20 jumps by 25
     * instead of the usual 24 from port 23's 322.
     */
    public Component_Wsx6248Rj45PortUp $sc49;
    public Component_WsxLinkLed $sc50;
    public Component_Wsx6248Rj45Port $sc51;
    public Component_WsxLinkLed $sc52;
    public Component_Wsx6248Rj45PortUp $sc53;
    public Component_WsxLinkLed $sc54;
    public Component_Wsx6248Rj45Port $sc55;
    public Component_WsxLinkLed $sc56;
    public Component_Wsx6248Rj45PortUp $sc57;
    public Component_WsxLinkLed $sc58;
    public Component_Wsx6248Rj45Port $sc59;
    public Component_WsxLinkLed $sc60;
    public Component_Wsx6248Rj45PortUp $sc61;
    public Component_WsxLinkLed $sc62;
    public Component_Wsx6248Rj45Port $sc63;
    public Component_WsxLinkLed $sc64;
    public Component_Wsx6248Rj45PortUp $sc65;
    public Component_WsxLinkLed $sc66;
    public Component_Wsx6248Rj45Port $sc67;
    public Component_WsxLinkLed $sc68;
    public Component_Wsx6248Rj45PortUp $sc69;
    public Component_WsxLinkLed $sc70;
    public Component_Wsx6248Rj45Port $sc71;
    public Component_WsxLinkLed $sc72;
    public Component_Wsx6248Rj45PortUp $sc73;
    public Component_WsxLinkLed $sc74;
    public Component_Wsx6248Rj45Port $sc75;
    public Component_WsxLinkLed $sc76;
    public Component_Wsx6248Rj45PortUp $sc77;
    public Component_WsxLinkLed $sc78;
    public Component_Wsx6248Rj45Port $sc79;
    public Component_WsxLinkLed $sc80;
    public Component_Wsx6248Rj45PortUp $sc81;
    public Component_WsxLinkLed $sc82;
    public Component_Wsx6248Rj45Port $sc83;
    public Component_WsxLinkLed $sc84;
    public Component_Wsx6248Rj45PortUp $sc85;
    public Component_WsxLinkLed $sc86;
    public Component_Wsx6248Rj45Port $sc87;
    public Component_WsxLinkLed $sc88;
    public Component_Wsx6248Rj45PortUp $sc89;
    public Component_WsxLinkLed $sc90;
    public Component_Wsx6248Rj45Port $sc91;
    public Component_WsxLinkLed $sc92;
    public Component_Wsx6248Rj45PortUp $sc93;
    public Component_WsxLinkLed $sc94;
    public Component_Wsx6248Rj45Port $sc95;
    /**
     * The last subcomponent, the link LED for port 48. It reads character 48, which is the highest
     * index m$passPArgs uses, so modulePortStatus must be at least 49 characters long before its
     * last case runs.
     */
    public Component_WsxLinkLed $sc96;
    /**
     * Subtracted from the incoming index in both m$passCArgs and m$passPArgs, so this component's
     * 97 subcomponents occupy $scBaseIdx through $scBaseIdx + 96 in the caller's numbering. For
     * example, with $scBaseIdx = 10, index 10 reaches $sc0, index 106 reaches $sc96, and 9 or 107
     * fall through to the superclass. This class never assigns it, so it must be set before either
     * dispatch method is called.
     */
    public int $scBaseIdx;
    
    /**
     * The constructor only sets the descriptor. This class never assigns the $sc fields, so they
     * hold whatever other code stores in them. Both dispatch methods dereference them without a
     * null check and throw NullPointerException for any field that is still null.
     */
    public Component_Wsx6248aRj45Card() {
        _descriptor = Descriptor._Object;
    }
    
    /**
     * The superclass runs first, so these two flags override any value it assigns. They go with
     * the m$getMenu and m$getDialog overrides below.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }
    
    /**
     * Both arguments go straight to the superclass unchanged. The slotNo and sw_info that
     * m$getMenu, m$getDialog and m$passCArgs later read are inherited fields, not parameters kept
     * by this class.
     */
    public void _$acceptCArgs(final int slotNo, final SwInfo sw_info) throws Exception {
        super._$acceptCArgs(slotNo, sw_info);
    }
    
    /**
     * The image path is assigned after the superclass has evaluated its attributes, so this value
     * replaces any _image the superclass sets.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        this._image = "card/wsx6248arj45.gif";
    }
    
    /**
     * Builds a new Menu_CardMenu on every call from the inherited _dc and slotNo; no menu is
     * cached here.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }
    
    /**
     * Reads hiVer and loVer from sw_info, so sw_info must be non-null when the dialog is
     * requested. The method returns whatever i$construct returns, not the object the constructor
     * built.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }
    
    /**
     * No per-component arguments are added here; the call is delegated unchanged to the
     * superclass.
     */
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }
    
    /**
     * Sets up one subcomponent per call. For a handled offset it first calls h$initSub with the
     * subcomponent and two integers, then calls that subcomponent's _$acceptCArgs. The integer
     * pairs follow fixed patterns: ports with odd indices get 20 as the second value, even-indexed
     * ports get 42, link LEDs get 65, and the status LED gets 50. Ports 2j-1 and 2j share the
     * first value.
     */
    protected void m$passCArgs(final int $scIdx) throws Exception {
        // Converting to an offset lets this class handle 0 to 96 whatever position its
        // subcomponents hold in the overall numbering. A negative offset, or one above 96, matches
        // no case and reaches the default.
        switch ($scIdx - $scBaseIdx) {
            // The status LED takes no arguments, unlike the ports, which need the interface
            // mapper, slot and index.
            case 0: {
                h$initSub(this.$sc0, 36, 50);
                this.$sc0._$acceptCArgs();
                break;
            }
            // Offset 1 is port index 1, because offset 2k-1 maps to port k. The same ifMapper,
            // slotNo and sw_info go to all 48 ports, and only the index differs.
            case 1: {
                h$initSub(this.$sc1, 57, 20);
                this.$sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                break;
            }
            // The link LEDs take no arguments either. Their first h$initSub value grows by 11 per
            // LED within a run of twelve: 64, 75, 86 and so on up to 185.
            case 2: {
                h$initSub(this.$sc2, 64, 65);
                this.$sc2._$acceptCArgs();
                break;
            }
            // Offset 3 is port 2 (2·2-1 = 3). It shares the first value 57 with port 1 and differs
            // only in its second value, 42 instead of 20.
            case 3: {
                h$initSub(this.$sc3, 57, 42);
                this.$sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                break;
            }
            case 4: {
                h$initSub(this.$sc4, 75, 65);
                this.$sc4._$acceptCArgs();
                break;
            }
            case 5: {
                h$initSub(this.$sc5, 81, 20);
                this.$sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                break;
            }
            case 6: {
                h$initSub(this.$sc6, 86, 65);
                this.$sc6._$acceptCArgs();
                break;
            }
            case 7: {
                h$initSub(this.$sc7, 81, 42);
                this.$sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                break;
            }
            case 8: {
                h$initSub(this.$sc8, 97, 65);
                this.$sc8._$acceptCArgs();
                break;
            }
            case 9: {
                h$initSub(this.$sc9, 105, 20);
                this.$sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                break;
            }
            case 10: {
                h$initSub(this.$sc10, 108, 65);
                this.$sc10._$acceptCArgs();
                break;
            }
            case 11: {
                h$initSub(this.$sc11, 105, 42);
                this.$sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                break;
            }
            case 12: {
                h$initSub(this.$sc12, 119, 65);
                this.$sc12._$acceptCArgs();
                break;
            }
            case 13: {
                h$initSub(this.$sc13, 129, 20);
                this.$sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                break;
            }
            case 14: {
                h$initSub(this.$sc14, 130, 65);
                this.$sc14._$acceptCArgs();
                break;
            }
            case 15: {
                h$initSub(this.$sc15, 129, 42);
                this.$sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                break;
            }
            case 16: {
                h$initSub(this.$sc16, 141, 65);
                this.$sc16._$acceptCArgs();
                break;
            }
            case 17: {
                h$initSub(this.$sc17, 153, 20);
                this.$sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
                break;
            }
            case 18: {
                h$initSub(this.$sc18, 152, 65);
                this.$sc18._$acceptCArgs();
                break;
            }
            case 19: {
                h$initSub(this.$sc19, 153, 42);
                this.$sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
                break;
            }
            case 20: {
                h$initSub(this.$sc20, 163, 65);
                this.$sc20._$acceptCArgs();
                break;
            }
            case 21: {
                h$initSub(this.$sc21, 177, 20);
                this.$sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
                break;
            }
            case 22: {
                h$initSub(this.$sc22, 174, 65);
                this.$sc22._$acceptCArgs();
                break;
            }
            case 23: {
                h$initSub(this.$sc23, 177, 42);
                this.$sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
                break;
            }
            case 24: {
                h$initSub(this.$sc24, 185, 65);
                this.$sc24._$acceptCArgs();
                break;
            }
            // Port 13 starts the second run of twelve. The first value goes from 177 for ports 11
            // and 12 to 202 here, a step of 25, while inside a run the step is 24 (57, 81, 105,
            // …).
            case 25: {
                h$initSub(this.$sc25, 202, 20);
                this.$sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
                break;
            }
            // The link LED for port 13 jumps from 185 to 209 (a step of 24) instead of the usual
            // step of 11, matching the gap between runs of twelve ports.
            case 26: {
                h$initSub(this.$sc26, 209, 65);
                this.$sc26._$acceptCArgs();
                break;
            }
            case 27: {
                h$initSub(this.$sc27, 202, 42);
                this.$sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
                break;
            }
            case 28: {
                h$initSub(this.$sc28, 220, 65);
                this.$sc28._$acceptCArgs();
                break;
            }
            case 29: {
                h$initSub(this.$sc29, 226, 20);
                this.$sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
                break;
            }
            case 30: {
                h$initSub(this.$sc30, 231, 65);
                this.$sc30._$acceptCArgs();
                break;
            }
            case 31: {
                h$initSub(this.$sc31, 226, 42);
                this.$sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
                break;
            }
            case 32: {
                h$initSub(this.$sc32, 242, 65);
                this.$sc32._$acceptCArgs();
                break;
            }
            case 33: {
                h$initSub(this.$sc33, 250, 20);
                this.$sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
                break;
            }
            case 34: {
                h$initSub(this.$sc34, 253, 65);
                this.$sc34._$acceptCArgs();
                break;
            }
            case 35: {
                h$initSub(this.$sc35, 250, 42);
                this.$sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
                break;
            }
            case 36: {
                h$initSub(this.$sc36, 264, 65);
                this.$sc36._$acceptCArgs();
                break;
            }
            case 37: {
                h$initSub(this.$sc37, 274, 20);
                this.$sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
                break;
            }
            case 38: {
                h$initSub(this.$sc38, 275, 65);
                this.$sc38._$acceptCArgs();
                break;
            }
            case 39: {
                h$initSub(this.$sc39, 274, 42);
                this.$sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
                break;
            }
            case 40: {
                h$initSub(this.$sc40, 286, 65);
                this.$sc40._$acceptCArgs();
                break;
            }
            case 41: {
                h$initSub(this.$sc41, 298, 20);
                this.$sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
                break;
            }
            case 42: {
                h$initSub(this.$sc42, 297, 65);
                this.$sc42._$acceptCArgs();
                break;
            }
            case 43: {
                h$initSub(this.$sc43, 298, 42);
                this.$sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
                break;
            }
            case 44: {
                h$initSub(this.$sc44, 308, 65);
                this.$sc44._$acceptCArgs();
                break;
            }
            case 45: {
                h$initSub(this.$sc45, 322, 20);
                this.$sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
                break;
            }
            case 46: {
                h$initSub(this.$sc46, 319, 65);
                this.$sc46._$acceptCArgs();
                break;
            }
            // Offset 47 is port 24, the end of the second run: 2·24-1 = 47, and its first value
            // 322 equals port 23's.
            case 47: {
                h$initSub(this.$sc47, 322, 42);
                this.$sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
                break;
            }
            case 48: {
                h$initSub(this.$sc48, 330, 65);
                this.$sc48._$acceptCArgs();
                break;
            }
            case 49: {
                h$initSub(this.$sc49, 347, 20);
                this.$sc49._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
                break;
            }
            case 50: {
                h$initSub(this.$sc50, 354, 65);
                this.$sc50._$acceptCArgs();
                break;
            }
            case 51: {
                h$initSub(this.$sc51, 347, 42);
                this.$sc51._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
                break;
            }
            case 52: {
                h$initSub(this.$sc52, 365, 65);
                this.$sc52._$acceptCArgs();
                break;
            }
            case 53: {
                h$initSub(this.$sc53, 371, 20);
                this.$sc53._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
                break;
            }
            case 54: {
                h$initSub(this.$sc54, 376, 65);
                this.$sc54._$acceptCArgs();
                break;
            }
            case 55: {
                h$initSub(this.$sc55, 371, 42);
                this.$sc55._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
                break;
            }
            case 56: {
                h$initSub(this.$sc56, 387, 65);
                this.$sc56._$acceptCArgs();
                break;
            }
            case 57: {
                h$initSub(this.$sc57, 395, 20);
                this.$sc57._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
                break;
            }
            case 58: {
                h$initSub(this.$sc58, 398, 65);
                this.$sc58._$acceptCArgs();
                break;
            }
            case 59: {
                h$initSub(this.$sc59, 395, 42);
                this.$sc59._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
                break;
            }
            case 60: {
                h$initSub(this.$sc60, 409, 65);
                this.$sc60._$acceptCArgs();
                break;
            }
            case 61: {
                h$initSub(this.$sc61, 419, 20);
                this.$sc61._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
                break;
            }
            case 62: {
                h$initSub(this.$sc62, 420, 65);
                this.$sc62._$acceptCArgs();
                break;
            }
            case 63: {
                h$initSub(this.$sc63, 419, 42);
                this.$sc63._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
                break;
            }
            case 64: {
                h$initSub(this.$sc64, 431, 65);
                this.$sc64._$acceptCArgs();
                break;
            }
            case 65: {
                h$initSub(this.$sc65, 443, 20);
                this.$sc65._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
                break;
            }
            case 66: {
                h$initSub(this.$sc66, 442, 65);
                this.$sc66._$acceptCArgs();
                break;
            }
            case 67: {
                h$initSub(this.$sc67, 443, 42);
                this.$sc67._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
                break;
            }
            case 68: {
                h$initSub(this.$sc68, 453, 65);
                this.$sc68._$acceptCArgs();
                break;
            }
            case 69: {
                h$initSub(this.$sc69, 467, 20);
                this.$sc69._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
                break;
            }
            case 70: {
                h$initSub(this.$sc70, 464, 65);
                this.$sc70._$acceptCArgs();
                break;
            }
            case 71: {
                h$initSub(this.$sc71, 467, 42);
                this.$sc71._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
                break;
            }
            case 72: {
                h$initSub(this.$sc72, 475, 65);
                this.$sc72._$acceptCArgs();
                break;
            }
            case 73: {
                h$initSub(this.$sc73, 492, 20);
                this.$sc73._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
                break;
            }
            case 74: {
                h$initSub(this.$sc74, 499, 65);
                this.$sc74._$acceptCArgs();
                break;
            }
            case 75: {
                h$initSub(this.$sc75, 492, 42);
                this.$sc75._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
                break;
            }
            case 76: {
                h$initSub(this.$sc76, 510, 65);
                this.$sc76._$acceptCArgs();
                break;
            }
            case 77: {
                h$initSub(this.$sc77, 516, 20);
                this.$sc77._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
                break;
            }
            case 78: {
                h$initSub(this.$sc78, 521, 65);
                this.$sc78._$acceptCArgs();
                break;
            }
            case 79: {
                h$initSub(this.$sc79, 516, 42);
                this.$sc79._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
                break;
            }
            case 80: {
                h$initSub(this.$sc80, 532, 65);
                this.$sc80._$acceptCArgs();
                break;
            }
            case 81: {
                h$initSub(this.$sc81, 540, 20);
                this.$sc81._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
                break;
            }
            case 82: {
                h$initSub(this.$sc82, 543, 65);
                this.$sc82._$acceptCArgs();
                break;
            }
            case 83: {
                h$initSub(this.$sc83, 540, 42);
                this.$sc83._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
                break;
            }
            case 84: {
                h$initSub(this.$sc84, 554, 65);
                this.$sc84._$acceptCArgs();
                break;
            }
            case 85: {
                h$initSub(this.$sc85, 564, 20);
                this.$sc85._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
                break;
            }
            case 86: {
                h$initSub(this.$sc86, 565, 65);
                this.$sc86._$acceptCArgs();
                break;
            }
            case 87: {
                h$initSub(this.$sc87, 564, 42);
                this.$sc87._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
                break;
            }
            case 88: {
                h$initSub(this.$sc88, 576, 65);
                this.$sc88._$acceptCArgs();
                break;
            }
            case 89: {
                h$initSub(this.$sc89, 588, 20);
                this.$sc89._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
                break;
            }
            case 90: {
                h$initSub(this.$sc90, 587, 65);
                this.$sc90._$acceptCArgs();
                break;
            }
            case 91: {
                h$initSub(this.$sc91, 588, 42);
                this.$sc91._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
                break;
            }
            case 92: {
                h$initSub(this.$sc92, 598, 65);
                this.$sc92._$acceptCArgs();
                break;
            }
            case 93: {
                h$initSub(this.$sc93, 612, 20);
                this.$sc93._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
                break;
            }
            case 94: {
                h$initSub(this.$sc94, 609, 65);
                this.$sc94._$acceptCArgs();
                break;
            }
            // Offset 95 is port 48 (2·48-1 = 95), the highest index any port receives. It uses
            // 612, the same first value as port 47.
            case 95: {
                h$initSub(this.$sc95, 612, 42);
                this.$sc95._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
                break;
            }
            // Offset 96 is the last case. Its LED value 620 follows 609 with the usual step of 11.
            case 96: {
                h$initSub(this.$sc96, 620, 65);
                this.$sc96._$acceptCArgs();
                break;
            }
            // Offsets outside 0 to 96 are passed on with the original, unadjusted index, so the
            // superclass applies its own numbering.
            default: {
                super.m$passCArgs($scIdx);
                break;
            }
        }
    }
    
    /**
     * Passes each subcomponent a single char taken from the inherited modulePortStatus string.
     * Offset 0 reads character 0. For k from 1 to 48, offset 2k-1 (the port) and offset 2k (its
     * link LED) both read character k. The string must be non-null and at least 49 characters long
     * for every case to run; charAt throws StringIndexOutOfBoundsException for a shorter string as
     * soon as a case past its end is reached.
     */
    protected void m$passPArgs(final int $scIdx) throws Exception {
        // Uses the same offset as m$passCArgs, so a given index reaches the same subcomponent in
        // both methods. That subcomponent gets its placement and arguments there and its status
        // character here.
        switch ($scIdx - $scBaseIdx) {
            // Character 0 goes only to the status LED; no port reads it.
            case 0: {
                this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
                break;
            }
            // Offset 1 is port 1 and reads character 1, so the character index equals the port
            // index passed to it in m$passCArgs.
            case 1: {
                this.$sc1._$acceptPArgs(this.modulePortStatus.charAt(1));
                break;
            }
            // The LED for port 1 reads the same character as the port. The character index for an
            // LED at offset 2k is k, which is half its offset.
            case 2: {
                this.$sc2._$acceptPArgs(this.modulePortStatus.charAt(1));
                break;
            }
            case 3: {
                this.$sc3._$acceptPArgs(this.modulePortStatus.charAt(2));
                break;
            }
            case 4: {
                this.$sc4._$acceptPArgs(this.modulePortStatus.charAt(2));
                break;
            }
            case 5: {
                this.$sc5._$acceptPArgs(this.modulePortStatus.charAt(3));
                break;
            }
            case 6: {
                this.$sc6._$acceptPArgs(this.modulePortStatus.charAt(3));
                break;
            }
            case 7: {
                this.$sc7._$acceptPArgs(this.modulePortStatus.charAt(4));
                break;
            }
            case 8: {
                this.$sc8._$acceptPArgs(this.modulePortStatus.charAt(4));
                break;
            }
            case 9: {
                this.$sc9._$acceptPArgs(this.modulePortStatus.charAt(5));
                break;
            }
            case 10: {
                this.$sc10._$acceptPArgs(this.modulePortStatus.charAt(5));
                break;
            }
            case 11: {
                this.$sc11._$acceptPArgs(this.modulePortStatus.charAt(6));
                break;
            }
            case 12: {
                this.$sc12._$acceptPArgs(this.modulePortStatus.charAt(6));
                break;
            }
            case 13: {
                this.$sc13._$acceptPArgs(this.modulePortStatus.charAt(7));
                break;
            }
            case 14: {
                this.$sc14._$acceptPArgs(this.modulePortStatus.charAt(7));
                break;
            }
            case 15: {
                this.$sc15._$acceptPArgs(this.modulePortStatus.charAt(8));
                break;
            }
            case 16: {
                this.$sc16._$acceptPArgs(this.modulePortStatus.charAt(8));
                break;
            }
            case 17: {
                this.$sc17._$acceptPArgs(this.modulePortStatus.charAt(9));
                break;
            }
            case 18: {
                this.$sc18._$acceptPArgs(this.modulePortStatus.charAt(9));
                break;
            }
            case 19: {
                this.$sc19._$acceptPArgs(this.modulePortStatus.charAt(10));
                break;
            }
            case 20: {
                this.$sc20._$acceptPArgs(this.modulePortStatus.charAt(10));
                break;
            }
            case 21: {
                this.$sc21._$acceptPArgs(this.modulePortStatus.charAt(11));
                break;
            }
            case 22: {
                this.$sc22._$acceptPArgs(this.modulePortStatus.charAt(11));
                break;
            }
            case 23: {
                this.$sc23._$acceptPArgs(this.modulePortStatus.charAt(12));
                break;
            }
            case 24: {
                this.$sc24._$acceptPArgs(this.modulePortStatus.charAt(12));
                break;
            }
            case 25: {
                this.$sc25._$acceptPArgs(this.modulePortStatus.charAt(13));
                break;
            }
            case 26: {
                this.$sc26._$acceptPArgs(this.modulePortStatus.charAt(13));
                break;
            }
            case 27: {
                this.$sc27._$acceptPArgs(this.modulePortStatus.charAt(14));
                break;
            }
            case 28: {
                this.$sc28._$acceptPArgs(this.modulePortStatus.charAt(14));
                break;
            }
            case 29: {
                this.$sc29._$acceptPArgs(this.modulePortStatus.charAt(15));
                break;
            }
            case 30: {
                this.$sc30._$acceptPArgs(this.modulePortStatus.charAt(15));
                break;
            }
            case 31: {
                this.$sc31._$acceptPArgs(this.modulePortStatus.charAt(16));
                break;
            }
            case 32: {
                this.$sc32._$acceptPArgs(this.modulePortStatus.charAt(16));
                break;
            }
            case 33: {
                this.$sc33._$acceptPArgs(this.modulePortStatus.charAt(17));
                break;
            }
            case 34: {
                this.$sc34._$acceptPArgs(this.modulePortStatus.charAt(17));
                break;
            }
            case 35: {
                this.$sc35._$acceptPArgs(this.modulePortStatus.charAt(18));
                break;
            }
            case 36: {
                this.$sc36._$acceptPArgs(this.modulePortStatus.charAt(18));
                break;
            }
            case 37: {
                this.$sc37._$acceptPArgs(this.modulePortStatus.charAt(19));
                break;
            }
            case 38: {
                this.$sc38._$acceptPArgs(this.modulePortStatus.charAt(19));
                break;
            }
            case 39: {
                this.$sc39._$acceptPArgs(this.modulePortStatus.charAt(20));
                break;
            }
            case 40: {
                this.$sc40._$acceptPArgs(this.modulePortStatus.charAt(20));
                break;
            }
            case 41: {
                this.$sc41._$acceptPArgs(this.modulePortStatus.charAt(21));
                break;
            }
            case 42: {
                this.$sc42._$acceptPArgs(this.modulePortStatus.charAt(21));
                break;
            }
            case 43: {
                this.$sc43._$acceptPArgs(this.modulePortStatus.charAt(22));
                break;
            }
            case 44: {
                this.$sc44._$acceptPArgs(this.modulePortStatus.charAt(22));
                break;
            }
            case 45: {
                this.$sc45._$acceptPArgs(this.modulePortStatus.charAt(23));
                break;
            }
            case 46: {
                this.$sc46._$acceptPArgs(this.modulePortStatus.charAt(23));
                break;
            }
            // Offset 47, port 24, reads character 24, which is (47 + 1) / 2. The same formula
            // gives the character for any port offset.
            case 47: {
                this.$sc47._$acceptPArgs(this.modulePortStatus.charAt(24));
                break;
            }
            case 48: {
                this.$sc48._$acceptPArgs(this.modulePortStatus.charAt(24));
                break;
            }
            case 49: {
                this.$sc49._$acceptPArgs(this.modulePortStatus.charAt(25));
                break;
            }
            case 50: {
                this.$sc50._$acceptPArgs(this.modulePortStatus.charAt(25));
                break;
            }
            case 51: {
                this.$sc51._$acceptPArgs(this.modulePortStatus.charAt(26));
                break;
            }
            case 52: {
                this.$sc52._$acceptPArgs(this.modulePortStatus.charAt(26));
                break;
            }
            case 53: {
                this.$sc53._$acceptPArgs(this.modulePortStatus.charAt(27));
                break;
            }
            case 54: {
                this.$sc54._$acceptPArgs(this.modulePortStatus.charAt(27));
                break;
            }
            case 55: {
                this.$sc55._$acceptPArgs(this.modulePortStatus.charAt(28));
                break;
            }
            case 56: {
                this.$sc56._$acceptPArgs(this.modulePortStatus.charAt(28));
                break;
            }
            case 57: {
                this.$sc57._$acceptPArgs(this.modulePortStatus.charAt(29));
                break;
            }
            case 58: {
                this.$sc58._$acceptPArgs(this.modulePortStatus.charAt(29));
                break;
            }
            case 59: {
                this.$sc59._$acceptPArgs(this.modulePortStatus.charAt(30));
                break;
            }
            case 60: {
                this.$sc60._$acceptPArgs(this.modulePortStatus.charAt(30));
                break;
            }
            case 61: {
                this.$sc61._$acceptPArgs(this.modulePortStatus.charAt(31));
                break;
            }
            case 62: {
                this.$sc62._$acceptPArgs(this.modulePortStatus.charAt(31));
                break;
            }
            case 63: {
                this.$sc63._$acceptPArgs(this.modulePortStatus.charAt(32));
                break;
            }
            case 64: {
                this.$sc64._$acceptPArgs(this.modulePortStatus.charAt(32));
                break;
            }
            case 65: {
                this.$sc65._$acceptPArgs(this.modulePortStatus.charAt(33));
                break;
            }
            case 66: {
                this.$sc66._$acceptPArgs(this.modulePortStatus.charAt(33));
                break;
            }
            case 67: {
                this.$sc67._$acceptPArgs(this.modulePortStatus.charAt(34));
                break;
            }
            case 68: {
                this.$sc68._$acceptPArgs(this.modulePortStatus.charAt(34));
                break;
            }
            case 69: {
                this.$sc69._$acceptPArgs(this.modulePortStatus.charAt(35));
                break;
            }
            case 70: {
                this.$sc70._$acceptPArgs(this.modulePortStatus.charAt(35));
                break;
            }
            case 71: {
                this.$sc71._$acceptPArgs(this.modulePortStatus.charAt(36));
                break;
            }
            case 72: {
                this.$sc72._$acceptPArgs(this.modulePortStatus.charAt(36));
                break;
            }
            case 73: {
                this.$sc73._$acceptPArgs(this.modulePortStatus.charAt(37));
                break;
            }
            case 74: {
                this.$sc74._$acceptPArgs(this.modulePortStatus.charAt(37));
                break;
            }
            case 75: {
                this.$sc75._$acceptPArgs(this.modulePortStatus.charAt(38));
                break;
            }
            case 76: {
                this.$sc76._$acceptPArgs(this.modulePortStatus.charAt(38));
                break;
            }
            case 77: {
                this.$sc77._$acceptPArgs(this.modulePortStatus.charAt(39));
                break;
            }
            case 78: {
                this.$sc78._$acceptPArgs(this.modulePortStatus.charAt(39));
                break;
            }
            case 79: {
                this.$sc79._$acceptPArgs(this.modulePortStatus.charAt(40));
                break;
            }
            case 80: {
                this.$sc80._$acceptPArgs(this.modulePortStatus.charAt(40));
                break;
            }
            case 81: {
                this.$sc81._$acceptPArgs(this.modulePortStatus.charAt(41));
                break;
            }
            case 82: {
                this.$sc82._$acceptPArgs(this.modulePortStatus.charAt(41));
                break;
            }
            case 83: {
                this.$sc83._$acceptPArgs(this.modulePortStatus.charAt(42));
                break;
            }
            case 84: {
                this.$sc84._$acceptPArgs(this.modulePortStatus.charAt(42));
                break;
            }
            case 85: {
                this.$sc85._$acceptPArgs(this.modulePortStatus.charAt(43));
                break;
            }
            case 86: {
                this.$sc86._$acceptPArgs(this.modulePortStatus.charAt(43));
                break;
            }
            case 87: {
                this.$sc87._$acceptPArgs(this.modulePortStatus.charAt(44));
                break;
            }
            case 88: {
                this.$sc88._$acceptPArgs(this.modulePortStatus.charAt(44));
                break;
            }
            case 89: {
                this.$sc89._$acceptPArgs(this.modulePortStatus.charAt(45));
                break;
            }
            case 90: {
                this.$sc90._$acceptPArgs(this.modulePortStatus.charAt(45));
                break;
            }
            case 91: {
                this.$sc91._$acceptPArgs(this.modulePortStatus.charAt(46));
                break;
            }
            case 92: {
                this.$sc92._$acceptPArgs(this.modulePortStatus.charAt(46));
                break;
            }
            case 93: {
                this.$sc93._$acceptPArgs(this.modulePortStatus.charAt(47));
                break;
            }
            case 94: {
                this.$sc94._$acceptPArgs(this.modulePortStatus.charAt(47));
                break;
            }
            // Offset 95, port 48, reads character 48, which is (95 + 1) / 2.
            case 95: {
                this.$sc95._$acceptPArgs(this.modulePortStatus.charAt(48));
                break;
            }
            // The last case reads character 48, the highest index used anywhere in this method.
            case 96: {
                this.$sc96._$acceptPArgs(this.modulePortStatus.charAt(48));
                break;
            }
            // Offsets outside 0 to 96 go to the superclass with the original index, just as in
            // m$passCArgs.
            default: {
                super.m$passPArgs($scIdx);
                break;
            }
        }
    }
}

/*
 * Models one switching card for display: it builds a fixed set of 98 child components, feeds each
 * its setup and state values, and supplies the card's picture, menu and configuration dialog. The
 * card reads one per-slot octet value through a shadow object, and the children read characters of
 * the inherited modulePortStatus string. Children are addressed by an index; subtracting
 * $scBaseIdx gives a local offset from 0 to 97. m$passCArgs and m$passPArgs each map that offset
 * to a child with a switch, and they pass any other offset up to the superclass. _$acceptCArgs
 * must run before m$evalPAttrs, because m$evalPAttrs reads through $so0, which _$acceptCArgs
 * creates, and child 97 in m$passPArgs uses the attr bytes that m$evalPAttrs stores.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Extends Component_Wsx6all, whose inherited fields slotNo, sw_info, ifMapper, _dc and
 * modulePortStatus feed every child. The children keep a fixed layout. Offset 0 is a
 * Component_WsxStatusLed. Each odd offset k from 1 to 95 is a port component for port (k+1)/2, and
 * the even offset k+1 after it is the Component_WsxLinkLed for that same port. Offset 97 is a
 * Component_WsxPhoneStatus.
 */
public class Component_Wsx6148agetx extends Component_Wsx6all implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Each child field is public and is used only through its offset in the two switches; the
     * number in the name equals the offset, so $sc17 is handled by case 17. Port fields alternate
     * between Component_Wsx6248Rj45PortUp and Component_Wsx6248Rj45Port, so ports 1, 3, 5 and on
     * to 47 use the PortUp type and ports 2, 4 and on to 48 use the plain Port type. Changing a
     * field's type also means checking that the argument lists in both switches still fit it.
     */
    public Component_WsxStatusLed $sc0;
    public Component_Wsx6248Rj45PortUp $sc1;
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
    public Component_WsxLinkLed $sc96;
    /**
     * The last child takes its state from the card's attr bytes, not from modulePortStatus, and is
     * the only port-independent child besides $sc0.
     */
    public Component_WsxPhoneStatus $sc97;
    /**
     * Subtracted from every incoming child index before the switches run. If it is 100, index 100
     * reaches case 0 and index 197 reaches case 97. Any index below it or more than 97 above it
     * goes to the superclass handlers.
     */
    public int $scBaseIdx;
    /**
     * Created in _$acceptCArgs for this card's slot and read in m$evalPAttrs. Because it is
     * transient, Java serialization skips it, so a deserialized instance holds null here until
     * _$acceptCArgs runs again.
     */
    public transient ShadowObject $so0;
    /**
     * Holds the raw octet value that m$evalPAttrs reads on each evaluation. It is only decoded
     * when retStatus is called for child 97, so a new read of this field replaces the bytes the
     * next m$passPArgs call for that child will see.
     */
    public byte[] attr;

    /**
     * The descriptor is set in the constructor, before any phase method runs, so superclass code
     * called later can rely on it.
     */
    public Component_Wsx6148agetx() {
        this._descriptor = Descriptor._Object;
    }

    @Override
    protected void m$initConsts() {
        // Calls super first so that the four flags set below override whatever values the
        // superclass assigns, which turns on selection, dragging, the menu and the dialog for this
        // card.
        super.m$initConsts();
        this._isSelectable = true;
        this._isDragable = true;
        this._hasMenu = true;
        this._hasDialog = true;
    }

    @Override
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
        // The superclass handles the slot number and software info first; the shadow object below
        // uses this.slotNo, so the order matters.
        super._$acceptCArgs(p$slotNo, p$sw_info);
        // Builds the object identifier from a fixed dotted string and appends the slot number as
        // its instance part, so the card in slot 3 reads instance 3. The resulting shadow object
        // comes from the inherited _dc, and later reads go through it.
        this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(this.slotNo));
    }

    @Override
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // Assigned after super.m$evalCAttrs so that this card's picture replaces any image the
        // superclass may have set during the same evaluation.
        this._image = "card/wsx6148aGETX.gif";
    }

    @Override
    protected MenuDD m$getMenu() throws Exception {
        // A new menu object is built on each request, tied to the current _dc and slot number, so
        // it reflects the slot held at that moment.
        return new Menu_CardMenu(this._dc, this.slotNo);
    }

    @Override
    protected DialogDD m$getDialog() throws Exception {
        // Passes the high and low version fields of sw_info to the dialog, so the dialog built
        // depends on the software info this card received earlier. The value returned is the
        // result of i$construct(), not the bare new object.
        return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct();
    }

    /**
     * Adds nothing of its own; the override only forwards to the superclass, and the per-child
     * values are sent later through m$passPArgs.
     */
    @Override
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    @Override
    protected void m$evalPAttrs() throws Exception {
        super.m$evalPAttrs();
        // Reads a fresh octet value from the shadow object each time this phase runs and keeps it
        // in attr. It must follow _$acceptCArgs, since $so0 is null until then, and it must
        // precede m$passPArgs for child 97, which decodes these bytes.
        this.attr = this.$so0.scalar().octetVal();
    }

    /**
     * Sets up one child per call. Each local case first calls h$initSub on the child with two
     * integers, then hands it its own setup arguments. The status LED receives (36, 50), and the
     * phone status receives (640, 62). Every PortUp child receives 20 as its second integer, every
     * Port child 42, and every link LED 65. Each PortUp and Port pair stacked in one column share
     * the first integer, for example 57 for ports 1 and 2.
     */
    @Override
    protected void m$passCArgs(int $scIdx) throws Exception {
        // The offset, not the raw index, picks the case. Any value outside 0 to 97 falls to the
        // default branch and goes to the superclass, so children the superclass owns stay
        // reachable.
        switch ($scIdx - this.$scBaseIdx) {
            case 0:
                // The status LED gets no setup arguments beyond its h$initSub values.
                this.h$initSub(this.$sc0, 36, 50);
                this.$sc0._$acceptCArgs();
                return;
            case 1:
                // Port components take the interface mapper, the slot, a port number and the
                // software info. The port number is (offset+1)/2, so offset 1 gives port 1 and
                // offset 3 gives port 2.
                this.h$initSub(this.$sc1, 57, 20);
                this.$sc1._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
                return;
            case 2:
                // Link LEDs, like the status LED, take no setup arguments; the port they belong to
                // is fixed only by their offset, which sits directly after that port's component.
                this.h$initSub(this.$sc2, 64, 65);
                this.$sc2._$acceptCArgs();
                return;
            case 3:
                // The second port of the first column uses the plain Port type and the same first
                // integer, 57, as port 1 above it, with 42 in place of 20.
                this.h$initSub(this.$sc3, 57, 42);
                this.$sc3._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
                return;
            case 4:
                this.h$initSub(this.$sc4, 75, 65);
                this.$sc4._$acceptCArgs();
                return;
            case 5:
                this.h$initSub(this.$sc5, 81, 20);
                this.$sc5._$acceptCArgs(this.ifMapper, this.slotNo, 3, this.sw_info);
                return;
            case 6:
                this.h$initSub(this.$sc6, 86, 65);
                this.$sc6._$acceptCArgs();
                return;
            case 7:
                this.h$initSub(this.$sc7, 81, 42);
                this.$sc7._$acceptCArgs(this.ifMapper, this.slotNo, 4, this.sw_info);
                return;
            case 8:
                this.h$initSub(this.$sc8, 97, 65);
                this.$sc8._$acceptCArgs();
                return;
            case 9:
                // The pattern repeats every four offsets. Offset 9 is PortUp for port 5 at (105,
                // 20), offset 10 is its link LED at (108, 65), offset 11 is Port for port 6 at
                // (105, 42), and offset 12 is that port's LED at (119, 65).
                this.h$initSub(this.$sc9, 105, 20);
                this.$sc9._$acceptCArgs(this.ifMapper, this.slotNo, 5, this.sw_info);
                return;
            case 10:
                this.h$initSub(this.$sc10, 108, 65);
                this.$sc10._$acceptCArgs();
                return;
            case 11:
                this.h$initSub(this.$sc11, 105, 42);
                this.$sc11._$acceptCArgs(this.ifMapper, this.slotNo, 6, this.sw_info);
                return;
            case 12:
                this.h$initSub(this.$sc12, 119, 65);
                this.$sc12._$acceptCArgs();
                return;
            case 13:
                this.h$initSub(this.$sc13, 129, 20);
                this.$sc13._$acceptCArgs(this.ifMapper, this.slotNo, 7, this.sw_info);
                return;
            case 14:
                this.h$initSub(this.$sc14, 130, 65);
                this.$sc14._$acceptCArgs();
                return;
            case 15:
                this.h$initSub(this.$sc15, 129, 42);
                this.$sc15._$acceptCArgs(this.ifMapper, this.slotNo, 8, this.sw_info);
                return;
            case 16:
                this.h$initSub(this.$sc16, 141, 65);
                this.$sc16._$acceptCArgs();
                return;
            case 17:
                this.h$initSub(this.$sc17, 153, 20);
                this.$sc17._$acceptCArgs(this.ifMapper, this.slotNo, 9, this.sw_info);
                return;
            case 18:
                this.h$initSub(this.$sc18, 152, 65);
                this.$sc18._$acceptCArgs();
                return;
            case 19:
                this.h$initSub(this.$sc19, 153, 42);
                this.$sc19._$acceptCArgs(this.ifMapper, this.slotNo, 10, this.sw_info);
                return;
            case 20:
                this.h$initSub(this.$sc20, 163, 65);
                this.$sc20._$acceptCArgs();
                return;
            case 21:
                this.h$initSub(this.$sc21, 177, 20);
                this.$sc21._$acceptCArgs(this.ifMapper, this.slotNo, 11, this.sw_info);
                return;
            case 22:
                this.h$initSub(this.$sc22, 174, 65);
                this.$sc22._$acceptCArgs();
                return;
            case 23:
                this.h$initSub(this.$sc23, 177, 42);
                this.$sc23._$acceptCArgs(this.ifMapper, this.slotNo, 12, this.sw_info);
                return;
            case 24:
                this.h$initSub(this.$sc24, 185, 65);
                this.$sc24._$acceptCArgs();
                return;
            case 25:
                this.h$initSub(this.$sc25, 202, 20);
                this.$sc25._$acceptCArgs(this.ifMapper, this.slotNo, 13, this.sw_info);
                return;
            case 26:
                this.h$initSub(this.$sc26, 209, 65);
                this.$sc26._$acceptCArgs();
                return;
            case 27:
                this.h$initSub(this.$sc27, 202, 42);
                this.$sc27._$acceptCArgs(this.ifMapper, this.slotNo, 14, this.sw_info);
                return;
            case 28:
                this.h$initSub(this.$sc28, 220, 65);
                this.$sc28._$acceptCArgs();
                return;
            case 29:
                this.h$initSub(this.$sc29, 226, 20);
                this.$sc29._$acceptCArgs(this.ifMapper, this.slotNo, 15, this.sw_info);
                return;
            case 30:
                this.h$initSub(this.$sc30, 231, 65);
                this.$sc30._$acceptCArgs();
                return;
            case 31:
                this.h$initSub(this.$sc31, 226, 42);
                this.$sc31._$acceptCArgs(this.ifMapper, this.slotNo, 16, this.sw_info);
                return;
            case 32:
                this.h$initSub(this.$sc32, 242, 65);
                this.$sc32._$acceptCArgs();
                return;
            case 33:
                this.h$initSub(this.$sc33, 250, 20);
                this.$sc33._$acceptCArgs(this.ifMapper, this.slotNo, 17, this.sw_info);
                return;
            case 34:
                this.h$initSub(this.$sc34, 253, 65);
                this.$sc34._$acceptCArgs();
                return;
            case 35:
                this.h$initSub(this.$sc35, 250, 42);
                this.$sc35._$acceptCArgs(this.ifMapper, this.slotNo, 18, this.sw_info);
                return;
            case 36:
                this.h$initSub(this.$sc36, 264, 65);
                this.$sc36._$acceptCArgs();
                return;
            case 37:
                this.h$initSub(this.$sc37, 274, 20);
                this.$sc37._$acceptCArgs(this.ifMapper, this.slotNo, 19, this.sw_info);
                return;
            case 38:
                this.h$initSub(this.$sc38, 275, 65);
                this.$sc38._$acceptCArgs();
                return;
            case 39:
                this.h$initSub(this.$sc39, 274, 42);
                this.$sc39._$acceptCArgs(this.ifMapper, this.slotNo, 20, this.sw_info);
                return;
            case 40:
                this.h$initSub(this.$sc40, 286, 65);
                this.$sc40._$acceptCArgs();
                return;
            case 41:
                this.h$initSub(this.$sc41, 298, 20);
                this.$sc41._$acceptCArgs(this.ifMapper, this.slotNo, 21, this.sw_info);
                return;
            case 42:
                this.h$initSub(this.$sc42, 297, 65);
                this.$sc42._$acceptCArgs();
                return;
            case 43:
                this.h$initSub(this.$sc43, 298, 42);
                this.$sc43._$acceptCArgs(this.ifMapper, this.slotNo, 22, this.sw_info);
                return;
            case 44:
                this.h$initSub(this.$sc44, 308, 65);
                this.$sc44._$acceptCArgs();
                return;
            case 45:
                this.h$initSub(this.$sc45, 322, 20);
                this.$sc45._$acceptCArgs(this.ifMapper, this.slotNo, 23, this.sw_info);
                return;
            case 46:
                this.h$initSub(this.$sc46, 319, 65);
                this.$sc46._$acceptCArgs();
                return;
            case 47:
                this.h$initSub(this.$sc47, 322, 42);
                this.$sc47._$acceptCArgs(this.ifMapper, this.slotNo, 24, this.sw_info);
                return;
            case 48:
                this.h$initSub(this.$sc48, 330, 65);
                this.$sc48._$acceptCArgs();
                return;
            case 49:
                // At offset 49 the column's first integer jumps to 347 from 322 at offset 45, a
                // larger step than the 24 between earlier columns. Ports 25 and 26 still follow
                // the same type and argument pattern.
                this.h$initSub(this.$sc49, 347, 20);
                this.$sc49._$acceptCArgs(this.ifMapper, this.slotNo, 25, this.sw_info);
                return;
            case 50:
                this.h$initSub(this.$sc50, 354, 65);
                this.$sc50._$acceptCArgs();
                return;
            case 51:
                this.h$initSub(this.$sc51, 347, 42);
                this.$sc51._$acceptCArgs(this.ifMapper, this.slotNo, 26, this.sw_info);
                return;
            case 52:
                this.h$initSub(this.$sc52, 365, 65);
                this.$sc52._$acceptCArgs();
                return;
            case 53:
                this.h$initSub(this.$sc53, 371, 20);
                this.$sc53._$acceptCArgs(this.ifMapper, this.slotNo, 27, this.sw_info);
                return;
            case 54:
                this.h$initSub(this.$sc54, 376, 65);
                this.$sc54._$acceptCArgs();
                return;
            case 55:
                this.h$initSub(this.$sc55, 371, 42);
                this.$sc55._$acceptCArgs(this.ifMapper, this.slotNo, 28, this.sw_info);
                return;
            case 56:
                this.h$initSub(this.$sc56, 387, 65);
                this.$sc56._$acceptCArgs();
                return;
            case 57:
                this.h$initSub(this.$sc57, 395, 20);
                this.$sc57._$acceptCArgs(this.ifMapper, this.slotNo, 29, this.sw_info);
                return;
            case 58:
                this.h$initSub(this.$sc58, 398, 65);
                this.$sc58._$acceptCArgs();
                return;
            case 59:
                this.h$initSub(this.$sc59, 395, 42);
                this.$sc59._$acceptCArgs(this.ifMapper, this.slotNo, 30, this.sw_info);
                return;
            case 60:
                this.h$initSub(this.$sc60, 409, 65);
                this.$sc60._$acceptCArgs();
                return;
            case 61:
                this.h$initSub(this.$sc61, 419, 20);
                this.$sc61._$acceptCArgs(this.ifMapper, this.slotNo, 31, this.sw_info);
                return;
            case 62:
                this.h$initSub(this.$sc62, 420, 65);
                this.$sc62._$acceptCArgs();
                return;
            case 63:
                this.h$initSub(this.$sc63, 419, 42);
                this.$sc63._$acceptCArgs(this.ifMapper, this.slotNo, 32, this.sw_info);
                return;
            case 64:
                this.h$initSub(this.$sc64, 431, 65);
                this.$sc64._$acceptCArgs();
                return;
            case 65:
                this.h$initSub(this.$sc65, 443, 20);
                this.$sc65._$acceptCArgs(this.ifMapper, this.slotNo, 33, this.sw_info);
                return;
            case 66:
                this.h$initSub(this.$sc66, 442, 65);
                this.$sc66._$acceptCArgs();
                return;
            case 67:
                this.h$initSub(this.$sc67, 443, 42);
                this.$sc67._$acceptCArgs(this.ifMapper, this.slotNo, 34, this.sw_info);
                return;
            case 68:
                this.h$initSub(this.$sc68, 453, 65);
                this.$sc68._$acceptCArgs();
                return;
            case 69:
                this.h$initSub(this.$sc69, 467, 20);
                this.$sc69._$acceptCArgs(this.ifMapper, this.slotNo, 35, this.sw_info);
                return;
            case 70:
                this.h$initSub(this.$sc70, 464, 65);
                this.$sc70._$acceptCArgs();
                return;
            case 71:
                this.h$initSub(this.$sc71, 467, 42);
                this.$sc71._$acceptCArgs(this.ifMapper, this.slotNo, 36, this.sw_info);
                return;
            case 72:
                this.h$initSub(this.$sc72, 475, 65);
                this.$sc72._$acceptCArgs();
                return;
            case 73:
                this.h$initSub(this.$sc73, 492, 20);
                this.$sc73._$acceptCArgs(this.ifMapper, this.slotNo, 37, this.sw_info);
                return;
            case 74:
                this.h$initSub(this.$sc74, 499, 65);
                this.$sc74._$acceptCArgs();
                return;
            case 75:
                this.h$initSub(this.$sc75, 492, 42);
                this.$sc75._$acceptCArgs(this.ifMapper, this.slotNo, 38, this.sw_info);
                return;
            case 76:
                this.h$initSub(this.$sc76, 510, 65);
                this.$sc76._$acceptCArgs();
                return;
            case 77:
                this.h$initSub(this.$sc77, 516, 20);
                this.$sc77._$acceptCArgs(this.ifMapper, this.slotNo, 39, this.sw_info);
                return;
            case 78:
                this.h$initSub(this.$sc78, 521, 65);
                this.$sc78._$acceptCArgs();
                return;
            case 79:
                this.h$initSub(this.$sc79, 516, 42);
                this.$sc79._$acceptCArgs(this.ifMapper, this.slotNo, 40, this.sw_info);
                return;
            case 80:
                this.h$initSub(this.$sc80, 532, 65);
                this.$sc80._$acceptCArgs();
                return;
            case 81:
                this.h$initSub(this.$sc81, 540, 20);
                this.$sc81._$acceptCArgs(this.ifMapper, this.slotNo, 41, this.sw_info);
                return;
            case 82:
                this.h$initSub(this.$sc82, 543, 65);
                this.$sc82._$acceptCArgs();
                return;
            case 83:
                this.h$initSub(this.$sc83, 540, 42);
                this.$sc83._$acceptCArgs(this.ifMapper, this.slotNo, 42, this.sw_info);
                return;
            case 84:
                this.h$initSub(this.$sc84, 554, 65);
                this.$sc84._$acceptCArgs();
                return;
            case 85:
                this.h$initSub(this.$sc85, 564, 20);
                this.$sc85._$acceptCArgs(this.ifMapper, this.slotNo, 43, this.sw_info);
                return;
            case 86:
                this.h$initSub(this.$sc86, 565, 65);
                this.$sc86._$acceptCArgs();
                return;
            case 87:
                this.h$initSub(this.$sc87, 564, 42);
                this.$sc87._$acceptCArgs(this.ifMapper, this.slotNo, 44, this.sw_info);
                return;
            case 88:
                this.h$initSub(this.$sc88, 576, 65);
                this.$sc88._$acceptCArgs();
                return;
            case 89:
                this.h$initSub(this.$sc89, 588, 20);
                this.$sc89._$acceptCArgs(this.ifMapper, this.slotNo, 45, this.sw_info);
                return;
            case 90:
                this.h$initSub(this.$sc90, 587, 65);
                this.$sc90._$acceptCArgs();
                return;
            case 91:
                this.h$initSub(this.$sc91, 588, 42);
                this.$sc91._$acceptCArgs(this.ifMapper, this.slotNo, 46, this.sw_info);
                return;
            case 92:
                this.h$initSub(this.$sc92, 598, 65);
                this.$sc92._$acceptCArgs();
                return;
            case 93:
                this.h$initSub(this.$sc93, 612, 20);
                this.$sc93._$acceptCArgs(this.ifMapper, this.slotNo, 47, this.sw_info);
                return;
            case 94:
                this.h$initSub(this.$sc94, 609, 65);
                this.$sc94._$acceptCArgs();
                return;
            case 95:
                // The last port, offset 95, gets port number (95+1)/2 = 48, the highest port
                // number any case passes.
                this.h$initSub(this.$sc95, 612, 42);
                this.$sc95._$acceptCArgs(this.ifMapper, this.slotNo, 48, this.sw_info);
                return;
            case 96:
                this.h$initSub(this.$sc96, 620, 65);
                this.$sc96._$acceptCArgs();
                return;
            case 97:
                // The phone status child gets its own h$initSub values and no setup arguments; its
                // state is supplied in m$passPArgs from attr rather than from a port.
                this.h$initSub(this.$sc97, 640, 62);
                this.$sc97._$acceptCArgs();
                return;
            default:
                // Offsets the local cases don't cover are forwarded unchanged, as the raw $scIdx,
                // so the superclass applies its own numbering.
                super.m$passCArgs($scIdx);
                return;
        }
    }

    /**
     * Gives each child its current state. Every child except the last receives one character of
     * the inherited modulePortStatus string. A port component and the link LED that follows it
     * read the same character: odd offset k reads index (k+1)/2, and even offset k reads index
     * k/2. modulePortStatus must therefore have at least 49 characters, or charAt throws
     * StringIndexOutOfBoundsException for the upper offsets.
     */
    @Override
    protected void m$passPArgs(int $scIdx) throws Exception {
        // Uses the same offset as m$passCArgs, so each child's setup case and its state case have
        // the same number.
        switch ($scIdx - this.$scBaseIdx) {
            case 0:
                // The status LED reads index 0, a character that no port or link LED reads.
                this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
                return;
            case 1:
                // Port 1 and its link LED, offsets 1 and 2, both read index 1, so the LED always
                // shows the same status character as its port.
                this.$sc1._$acceptPArgs(this.modulePortStatus.charAt(1));
                return;
            case 2:
                this.$sc2._$acceptPArgs(this.modulePortStatus.charAt(1));
                return;
            case 3:
                // The pairing rule traced for offsets 3 and 4: odd offset 3 reads (3+1)/2 = 2, and
                // even offset 4 reads 4/2 = 2, both for port 2.
                this.$sc3._$acceptPArgs(this.modulePortStatus.charAt(2));
                return;
            case 4:
                this.$sc4._$acceptPArgs(this.modulePortStatus.charAt(2));
                return;
            case 5:
                this.$sc5._$acceptPArgs(this.modulePortStatus.charAt(3));
                return;
            case 6:
                this.$sc6._$acceptPArgs(this.modulePortStatus.charAt(3));
                return;
            case 7:
                this.$sc7._$acceptPArgs(this.modulePortStatus.charAt(4));
                return;
            case 8:
                this.$sc8._$acceptPArgs(this.modulePortStatus.charAt(4));
                return;
            case 9:
                this.$sc9._$acceptPArgs(this.modulePortStatus.charAt(5));
                return;
            case 10:
                this.$sc10._$acceptPArgs(this.modulePortStatus.charAt(5));
                return;
            case 11:
                this.$sc11._$acceptPArgs(this.modulePortStatus.charAt(6));
                return;
            case 12:
                this.$sc12._$acceptPArgs(this.modulePortStatus.charAt(6));
                return;
            case 13:
                this.$sc13._$acceptPArgs(this.modulePortStatus.charAt(7));
                return;
            case 14:
                this.$sc14._$acceptPArgs(this.modulePortStatus.charAt(7));
                return;
            case 15:
                this.$sc15._$acceptPArgs(this.modulePortStatus.charAt(8));
                return;
            case 16:
                this.$sc16._$acceptPArgs(this.modulePortStatus.charAt(8));
                return;
            case 17:
                this.$sc17._$acceptPArgs(this.modulePortStatus.charAt(9));
                return;
            case 18:
                this.$sc18._$acceptPArgs(this.modulePortStatus.charAt(9));
                return;
            case 19:
                this.$sc19._$acceptPArgs(this.modulePortStatus.charAt(10));
                return;
            case 20:
                this.$sc20._$acceptPArgs(this.modulePortStatus.charAt(10));
                return;
            case 21:
                this.$sc21._$acceptPArgs(this.modulePortStatus.charAt(11));
                return;
            case 22:
                this.$sc22._$acceptPArgs(this.modulePortStatus.charAt(11));
                return;
            case 23:
                this.$sc23._$acceptPArgs(this.modulePortStatus.charAt(12));
                return;
            case 24:
                this.$sc24._$acceptPArgs(this.modulePortStatus.charAt(12));
                return;
            case 25:
                this.$sc25._$acceptPArgs(this.modulePortStatus.charAt(13));
                return;
            case 26:
                this.$sc26._$acceptPArgs(this.modulePortStatus.charAt(13));
                return;
            case 27:
                this.$sc27._$acceptPArgs(this.modulePortStatus.charAt(14));
                return;
            case 28:
                this.$sc28._$acceptPArgs(this.modulePortStatus.charAt(14));
                return;
            case 29:
                this.$sc29._$acceptPArgs(this.modulePortStatus.charAt(15));
                return;
            case 30:
                this.$sc30._$acceptPArgs(this.modulePortStatus.charAt(15));
                return;
            case 31:
                this.$sc31._$acceptPArgs(this.modulePortStatus.charAt(16));
                return;
            case 32:
                this.$sc32._$acceptPArgs(this.modulePortStatus.charAt(16));
                return;
            case 33:
                this.$sc33._$acceptPArgs(this.modulePortStatus.charAt(17));
                return;
            case 34:
                this.$sc34._$acceptPArgs(this.modulePortStatus.charAt(17));
                return;
            case 35:
                this.$sc35._$acceptPArgs(this.modulePortStatus.charAt(18));
                return;
            case 36:
                this.$sc36._$acceptPArgs(this.modulePortStatus.charAt(18));
                return;
            case 37:
                this.$sc37._$acceptPArgs(this.modulePortStatus.charAt(19));
                return;
            case 38:
                this.$sc38._$acceptPArgs(this.modulePortStatus.charAt(19));
                return;
            case 39:
                this.$sc39._$acceptPArgs(this.modulePortStatus.charAt(20));
                return;
            case 40:
                this.$sc40._$acceptPArgs(this.modulePortStatus.charAt(20));
                return;
            case 41:
                this.$sc41._$acceptPArgs(this.modulePortStatus.charAt(21));
                return;
            case 42:
                this.$sc42._$acceptPArgs(this.modulePortStatus.charAt(21));
                return;
            case 43:
                this.$sc43._$acceptPArgs(this.modulePortStatus.charAt(22));
                return;
            case 44:
                this.$sc44._$acceptPArgs(this.modulePortStatus.charAt(22));
                return;
            case 45:
                this.$sc45._$acceptPArgs(this.modulePortStatus.charAt(23));
                return;
            case 46:
                this.$sc46._$acceptPArgs(this.modulePortStatus.charAt(23));
                return;
            case 47:
                // Offset 47 reads (47+1)/2 = 24, the character for port 24, and offset 48, its
                // link LED, reads 48/2 = 24 as well.
                this.$sc47._$acceptPArgs(this.modulePortStatus.charAt(24));
                return;
            case 48:
                this.$sc48._$acceptPArgs(this.modulePortStatus.charAt(24));
                return;
            case 49:
                this.$sc49._$acceptPArgs(this.modulePortStatus.charAt(25));
                return;
            case 50:
                this.$sc50._$acceptPArgs(this.modulePortStatus.charAt(25));
                return;
            case 51:
                this.$sc51._$acceptPArgs(this.modulePortStatus.charAt(26));
                return;
            case 52:
                this.$sc52._$acceptPArgs(this.modulePortStatus.charAt(26));
                return;
            case 53:
                this.$sc53._$acceptPArgs(this.modulePortStatus.charAt(27));
                return;
            case 54:
                this.$sc54._$acceptPArgs(this.modulePortStatus.charAt(27));
                return;
            case 55:
                this.$sc55._$acceptPArgs(this.modulePortStatus.charAt(28));
                return;
            case 56:
                this.$sc56._$acceptPArgs(this.modulePortStatus.charAt(28));
                return;
            case 57:
                this.$sc57._$acceptPArgs(this.modulePortStatus.charAt(29));
                return;
            case 58:
                this.$sc58._$acceptPArgs(this.modulePortStatus.charAt(29));
                return;
            case 59:
                this.$sc59._$acceptPArgs(this.modulePortStatus.charAt(30));
                return;
            case 60:
                this.$sc60._$acceptPArgs(this.modulePortStatus.charAt(30));
                return;
            case 61:
                this.$sc61._$acceptPArgs(this.modulePortStatus.charAt(31));
                return;
            case 62:
                this.$sc62._$acceptPArgs(this.modulePortStatus.charAt(31));
                return;
            case 63:
                this.$sc63._$acceptPArgs(this.modulePortStatus.charAt(32));
                return;
            case 64:
                this.$sc64._$acceptPArgs(this.modulePortStatus.charAt(32));
                return;
            case 65:
                this.$sc65._$acceptPArgs(this.modulePortStatus.charAt(33));
                return;
            case 66:
                this.$sc66._$acceptPArgs(this.modulePortStatus.charAt(33));
                return;
            case 67:
                this.$sc67._$acceptPArgs(this.modulePortStatus.charAt(34));
                return;
            case 68:
                this.$sc68._$acceptPArgs(this.modulePortStatus.charAt(34));
                return;
            case 69:
                this.$sc69._$acceptPArgs(this.modulePortStatus.charAt(35));
                return;
            case 70:
                this.$sc70._$acceptPArgs(this.modulePortStatus.charAt(35));
                return;
            case 71:
                this.$sc71._$acceptPArgs(this.modulePortStatus.charAt(36));
                return;
            case 72:
                this.$sc72._$acceptPArgs(this.modulePortStatus.charAt(36));
                return;
            case 73:
                this.$sc73._$acceptPArgs(this.modulePortStatus.charAt(37));
                return;
            case 74:
                this.$sc74._$acceptPArgs(this.modulePortStatus.charAt(37));
                return;
            case 75:
                this.$sc75._$acceptPArgs(this.modulePortStatus.charAt(38));
                return;
            case 76:
                this.$sc76._$acceptPArgs(this.modulePortStatus.charAt(38));
                return;
            case 77:
                this.$sc77._$acceptPArgs(this.modulePortStatus.charAt(39));
                return;
            case 78:
                this.$sc78._$acceptPArgs(this.modulePortStatus.charAt(39));
                return;
            case 79:
                this.$sc79._$acceptPArgs(this.modulePortStatus.charAt(40));
                return;
            case 80:
                this.$sc80._$acceptPArgs(this.modulePortStatus.charAt(40));
                return;
            case 81:
                this.$sc81._$acceptPArgs(this.modulePortStatus.charAt(41));
                return;
            case 82:
                this.$sc82._$acceptPArgs(this.modulePortStatus.charAt(41));
                return;
            case 83:
                this.$sc83._$acceptPArgs(this.modulePortStatus.charAt(42));
                return;
            case 84:
                this.$sc84._$acceptPArgs(this.modulePortStatus.charAt(42));
                return;
            case 85:
                this.$sc85._$acceptPArgs(this.modulePortStatus.charAt(43));
                return;
            case 86:
                this.$sc86._$acceptPArgs(this.modulePortStatus.charAt(43));
                return;
            case 87:
                this.$sc87._$acceptPArgs(this.modulePortStatus.charAt(44));
                return;
            case 88:
                this.$sc88._$acceptPArgs(this.modulePortStatus.charAt(44));
                return;
            case 89:
                this.$sc89._$acceptPArgs(this.modulePortStatus.charAt(45));
                return;
            case 90:
                this.$sc90._$acceptPArgs(this.modulePortStatus.charAt(45));
                return;
            case 91:
                this.$sc91._$acceptPArgs(this.modulePortStatus.charAt(46));
                return;
            case 92:
                this.$sc92._$acceptPArgs(this.modulePortStatus.charAt(46));
                return;
            case 93:
                this.$sc93._$acceptPArgs(this.modulePortStatus.charAt(47));
                return;
            case 94:
                this.$sc94._$acceptPArgs(this.modulePortStatus.charAt(47));
                return;
            case 95:
                // Offsets 95 and 96 read index 48, the highest index this method reads, which sets
                // the 49-character minimum for modulePortStatus.
                this.$sc95._$acceptPArgs(this.modulePortStatus.charAt(48));
                return;
            case 96:
                this.$sc96._$acceptPArgs(this.modulePortStatus.charAt(48));
                return;
            case 97:
                // Instead of a character, this child receives the integer that retStatus derives
                // from the attr bytes stored by the most recent m$evalPAttrs. The value is
                // therefore only as fresh as that call.
                this.$sc97._$acceptPArgs(this.retStatus(this.attr));
                return;
            default:
                // Offsets outside 0 to 97 go to the superclass, as in m$passCArgs.
                super.m$passPArgs($scIdx);
                return;
        }
    }

    /**
     * Turns the octet value into a status code of 0, 2 or 3, judging only its leading bits.
     * Traced: bits starting "0" give 0, "100" gives 2, "11" gives 3, and "101" fails the first
     * three tests and gives 0 at the end.
     */
    int retStatus(byte[] resbyte) {
        // A new helper is built on every call and used only for the conversion on the next line.
        DUtil util = new DUtil(1);
        // The result is read as a string of '0' and '1' characters, one per bit. If it is empty,
        // the first charAt(0) below throws StringIndexOutOfBoundsException.
        String bitVal = util.OctetVal2bitString(resbyte, "");
        // A leading '0' returns at once, so later tests never look past the first character in
        // that case.
        if (bitVal.charAt(0) == '0') {
            return 0;
        }
        // Reaching this test means the first bit is '1'. Reading charAt(1) and charAt(2) then
        // needs at least three characters; a string shorter than that throws rather than falling
        // through.
        if (bitVal.charAt(0) == '1' && bitVal.charAt(1) == '0' && bitVal.charAt(2) == '0') {
            return 2;
        }
        // Only the first two bits decide here, so "110" and "111" both give 3. The charAt(0) test
        // repeats a condition already implied by reaching this line.
        if (bitVal.charAt(0) == '1' && bitVal.charAt(1) == '1') {
            return 3;
        }
        // Reached for a leading "101", the only pattern the tests above don't cover, and it gives
        // the same 0 as a leading '0'.
        return 0;
    }
}

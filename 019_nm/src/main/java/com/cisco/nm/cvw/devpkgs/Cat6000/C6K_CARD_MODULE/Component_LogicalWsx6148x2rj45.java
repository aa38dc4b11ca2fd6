/*
 * Describes a card as a drawable component with 96 port children on a grid, and gives each child a
 * port number and one character of a status string read through $so0. _$acceptCArgs stores the
 * slot number, software info, interface mapper and variant, then builds the shadow object $so0 for
 * that slot, so it must run before anything that reads those fields. m$evalPAttrs reads $so0 into
 * the string mPs, which m$passPArgs then indexes. m$passCArgs and m$passPArgs both turn a child
 * index, taken relative to $scBaseIdx, into one of the $sc fields. Port n always receives
 * mPs.charAt(n), so index 0 of the string is skipped and the string needs at least 97 characters.
 * The card also supplies an image path, a menu and a configuration dialog tied to the same slot.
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
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_LogicalWsx6148x2rj45 extends
        ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;

    /**
     * Slot number given to _$acceptCArgs; it selects the instance of the shadow object and is
     * passed unchanged to every child port, the menu and the dialog.
     */
    public int slotNo;


    /**
     * Software info from _$acceptCArgs; its hiVer and loVer fields go to the dialog and the object
     * itself goes to each child port, so it must be non-null before m$getDialog runs.
     */
    public SwInfo sw_info;

    /**
     * Interface mapper from _$acceptCArgs, passed as the first argument to every child port in
     * m$passCArgs and not otherwise used here.
     */
    public AbstractIfMapper ifMapper;

    /**
     * Variant from _$acceptCArgs, read only by m$getMenu.
     */
    public VariantDD varInst;

    /**
     * Status string read from $so0 in m$evalPAttrs. m$passPArgs reads positions 1 through 96, one
     * per port, so the string must have at least 97 characters or charAt throws
     * StringIndexOutOfBoundsException; if it is null, every child lookup throws
     * NullPointerException.
     */
    public java.lang.String mPs;

    /**
     * Shadow object for this slot, created in _$acceptCArgs. Because it is transient, Java
     * serialization skips it and a deserialized copy holds null until _$acceptCArgs runs again, so
     * m$evalPAttrs would fail before that.
     */
    public transient ShadowObject $so0;

    /**
     * Sets all three capability flags to true; the menu and dialog flags are backed by the
     * m$getMenu and m$getDialog overrides below.
     */
    @Override
    protected void m$initConsts() {
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * Stores the four construction arguments and then builds $so0. The assignments come first
     * because the shadow object is keyed by slotNo, and createSO is reached through _dc, which
     * must already be set when this is called.
     */
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info,
            AbstractIfMapper p$ifMapper, VariantDD p$varInst) throws Exception {
        slotNo = p$slotNo;
        sw_info = p$sw_info;
        ifMapper = p$ifMapper;
        varInst = p$varInst;
        // Looks up the fixed object id, picks its row for this slot with inst(slotNo), and asks
        // _dc for a shadow object on it. If any of these calls throws, the four fields above are
        // already set but $so0 keeps its previous value.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(
                slotNo));
    }

    /**
     * The image is a fixed relative path and depends on neither the slot nor the status.
     */
    @Override
    protected void m$evalCAttrs() throws Exception {
        _image = "card/L_wsx6148x2rj45.gif";
    }

    /**
     * A new menu object is built on every call, tied to the same _dc, slot and variant as this
     * card.
     */
    @Override
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_HydraMenu(_dc, slotNo, varInst);
    }

    /**
     * A new dialog is built on each call, and i$construct() runs on it before it is returned; the
     * dialog gets the slot plus the high and low version numbers from sw_info.
     */
    @Override
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer,
                sw_info.loVer).i$construct();
    }

    /* expanded children */
    public Component_LWsx6248Rj45PortUp $sc0;
    /**
     * Children come in runs of four per column: two of the Up type followed by two of the plain
     * type, so an index whose remainder mod 4 is 0 or 1 is Up and 2 or 3 is plain. m$passCArgs
     * places the Up pair at y 8 and 19 and the plain pair at y 48 and 59.
     */
    public Component_LWsx6248Rj45PortUp $sc1;
    public Component_LWsx6248Rj45Port $sc2;
    public Component_LWsx6248Rj45Port $sc3;
    public Component_LWsx6248Rj45PortUp $sc4;
    public Component_LWsx6248Rj45PortUp $sc5;
    public Component_LWsx6248Rj45Port $sc6;
    public Component_LWsx6248Rj45Port $sc7;
    public Component_LWsx6248Rj45PortUp $sc8;
    public Component_LWsx6248Rj45PortUp $sc9;
    public Component_LWsx6248Rj45Port $sc10;
    public Component_LWsx6248Rj45Port $sc11;
    public Component_LWsx6248Rj45PortUp $sc12;
    public Component_LWsx6248Rj45PortUp $sc13;
    public Component_LWsx6248Rj45Port $sc14;
    public Component_LWsx6248Rj45Port $sc15;
    public Component_LWsx6248Rj45PortUp $sc16;
    public Component_LWsx6248Rj45PortUp $sc17;
    public Component_LWsx6248Rj45Port $sc18;
    public Component_LWsx6248Rj45Port $sc19;
    public Component_LWsx6248Rj45PortUp $sc20;
    public Component_LWsx6248Rj45PortUp $sc21;
    public Component_LWsx6248Rj45Port $sc22;
    public Component_LWsx6248Rj45Port $sc23;
    public Component_LWsx6248Rj45PortUp $sc24;
    public Component_LWsx6248Rj45PortUp $sc25;
    public Component_LWsx6248Rj45Port $sc26;
    public Component_LWsx6248Rj45Port $sc27;
    public Component_LWsx6248Rj45PortUp $sc28;
    public Component_LWsx6248Rj45PortUp $sc29;
    public Component_LWsx6248Rj45Port $sc30;
    public Component_LWsx6248Rj45Port $sc31;
    public Component_LWsx6248Rj45PortUp $sc32;
    public Component_LWsx6248Rj45PortUp $sc33;
    public Component_LWsx6248Rj45Port $sc34;
    public Component_LWsx6248Rj45Port $sc35;
    public Component_LWsx6248Rj45PortUp $sc36;
    public Component_LWsx6248Rj45PortUp $sc37;
    public Component_LWsx6248Rj45Port $sc38;
    public Component_LWsx6248Rj45Port $sc39;
    public Component_LWsx6248Rj45PortUp $sc40;
    public Component_LWsx6248Rj45PortUp $sc41;
    public Component_LWsx6248Rj45Port $sc42;
    public Component_LWsx6248Rj45Port $sc43;
    public Component_LWsx6248Rj45PortUp $sc44;
    public Component_LWsx6248Rj45PortUp $sc45;
    public Component_LWsx6248Rj45Port $sc46;
    public Component_LWsx6248Rj45Port $sc47;
    public Component_LWsx6248Rj45PortUp $sc48;
    public Component_LWsx6248Rj45PortUp $sc49;
    public Component_LWsx6248Rj45Port $sc50;
    public Component_LWsx6248Rj45Port $sc51;
    public Component_LWsx6248Rj45PortUp $sc52;
    public Component_LWsx6248Rj45PortUp $sc53;
    public Component_LWsx6248Rj45Port $sc54;
    public Component_LWsx6248Rj45Port $sc55;
    public Component_LWsx6248Rj45PortUp $sc56;
    public Component_LWsx6248Rj45PortUp $sc57;
    public Component_LWsx6248Rj45Port $sc58;
    public Component_LWsx6248Rj45Port $sc59;
    public Component_LWsx6248Rj45PortUp $sc60;
    public Component_LWsx6248Rj45PortUp $sc61;
    public Component_LWsx6248Rj45Port $sc62;
    public Component_LWsx6248Rj45Port $sc63;
    public Component_LWsx6248Rj45PortUp $sc64;
    public Component_LWsx6248Rj45PortUp $sc65;
    public Component_LWsx6248Rj45Port $sc66;
    public Component_LWsx6248Rj45Port $sc67;
    public Component_LWsx6248Rj45PortUp $sc68;
    public Component_LWsx6248Rj45PortUp $sc69;
    public Component_LWsx6248Rj45Port $sc70;
    public Component_LWsx6248Rj45Port $sc71;
    public Component_LWsx6248Rj45PortUp $sc72;
    public Component_LWsx6248Rj45PortUp $sc73;
    public Component_LWsx6248Rj45Port $sc74;
    public Component_LWsx6248Rj45Port $sc75;
    public Component_LWsx6248Rj45PortUp $sc76;
    public Component_LWsx6248Rj45PortUp $sc77;
    public Component_LWsx6248Rj45Port $sc78;
    public Component_LWsx6248Rj45Port $sc79;
    public Component_LWsx6248Rj45PortUp $sc80;
    public Component_LWsx6248Rj45PortUp $sc81;
    public Component_LWsx6248Rj45Port $sc82;
    public Component_LWsx6248Rj45Port $sc83;
    public Component_LWsx6248Rj45PortUp $sc84;
    public Component_LWsx6248Rj45PortUp $sc85;
    public Component_LWsx6248Rj45Port $sc86;
    public Component_LWsx6248Rj45Port $sc87;
    public Component_LWsx6248Rj45PortUp $sc88;
    public Component_LWsx6248Rj45PortUp $sc89;
    public Component_LWsx6248Rj45Port $sc90;
    public Component_LWsx6248Rj45Port $sc91;
    public Component_LWsx6248Rj45PortUp $sc92;

    /**
     * Up child in the second Up row of the last column; m$passCArgs gives it port 95.
     */
    public Component_LWsx6248Rj45PortUp $sc93;

    public Component_LWsx6248Rj45Port $sc94;
    /**
     * Last child: the plain child in the lowest row of the last column, given port 96.
     */
    public Component_LWsx6248Rj45Port $sc95;

    /**
     * Offset subtracted from the incoming scIdx in both m$passCArgs and m$passPArgs, so scIdx
     * equal to $scBaseIdx addresses $sc0 and $scBaseIdx + 95 addresses $sc95.
     */
    public int $scBaseIdx;

    /**
     * Takes nothing, since the card's own status is fetched from $so0 in m$evalPAttrs rather than
     * passed in.
     */
    public void _$acceptPArgs() throws Exception {
    }

    /**
     * Must run after _$acceptCArgs, which creates $so0, and before m$passPArgs, which indexes the
     * string stored here.
     */
    @Override
    protected void m$evalPAttrs() throws Exception {

        mPs = $so0.scalar().stringVal();
    }

    @Override
    protected void m$passCArgs(int scIdx) throws Exception {

        // Each case places one child with h$initSub(child, x, y) and passes it ifMapper, slotNo, a
        // port number and sw_info. For offset k, column c = k / 4 gives x = 63 + 22c, from 63 to
        // 569 over 24 columns. k mod 4 picks the row and port: 0 gives y 8 and port 2c+1, 1 gives
        // y 19 and port 2c+49, 2 gives y 48 and port 2c+2, 3 gives y 59 and port 2c+50. Ports 1 to
        // 96 each appear once; offsets outside 0 to 95 match no case and do nothing.
        switch (scIdx - $scBaseIdx) {
        // Example: k = 0 gives c = 0, so x = 63, y = 8 and port 2*0+1 = 1.
        case 0:
            h$initSub($sc0, 63, 8);
            $sc0._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
            break;
        // k = 1: same column, y = 19 and port 0+49 = 49; this second Up row carries the odd ports
        // 49 to 95.
        case 1:
            h$initSub($sc1, 63, 19);
            $sc1._$acceptCArgs(ifMapper, slotNo, 49, sw_info);
            break;
        // k = 2: the first plain child, at y = 48 with port 2*0+2 = 2; the third row carries the
        // even ports 2 to 48.
        case 2:
            h$initSub($sc2, 63, 48);
            $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
            break;
        // k = 3: y = 59 and port 0+50 = 50; the fourth row carries the even ports 50 to 96.
        case 3:
            h$initSub($sc3, 63, 59);
            $sc3._$acceptCArgs(ifMapper, slotNo, 50, sw_info);
            break;
        // k = 4 starts column c = 1, moving x by 22 to 85 and the port to 2*1+1 = 3.
        case 4:
            h$initSub($sc4, 85, 8);
            $sc4._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
            break;
        case 5:
            h$initSub($sc5, 85, 19);
            $sc5._$acceptCArgs(ifMapper, slotNo, 51, sw_info);
            break;
        case 6:
            h$initSub($sc6, 85, 48);
            $sc6._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
            break;
        case 7:
            h$initSub($sc7, 85, 59);
            $sc7._$acceptCArgs(ifMapper, slotNo, 52, sw_info);
            break;
        case 8:
            h$initSub($sc8, 107, 8);
            $sc8._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
            break;
        case 9:
            h$initSub($sc9, 107, 19);
            $sc9._$acceptCArgs(ifMapper, slotNo, 53, sw_info);
            break;
        case 10:
            h$initSub($sc10, 107, 48);
            $sc10._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
            break;
        case 11:
            h$initSub($sc11, 107, 59);
            $sc11._$acceptCArgs(ifMapper, slotNo, 54, sw_info);
            break;
        case 12:
            h$initSub($sc12, 129, 8);
            $sc12._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
            break;
        case 13:
            h$initSub($sc13, 129, 19);
            $sc13._$acceptCArgs(ifMapper, slotNo, 55, sw_info);
            break;
        // k = 14: c = 3 and k mod 4 = 2, so x = 63+66 = 129, y = 48 and port 2*3+2 = 8.
        case 14:
            h$initSub($sc14, 129, 48);
            $sc14._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
            break;
        case 15:
            h$initSub($sc15, 129, 59);
            $sc15._$acceptCArgs(ifMapper, slotNo, 56, sw_info);
            break;
        case 16:
            h$initSub($sc16, 151, 8);
            $sc16._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
            break;
        case 17:
            h$initSub($sc17, 151, 19);
            $sc17._$acceptCArgs(ifMapper, slotNo, 57, sw_info);
            break;
        case 18:
            h$initSub($sc18, 151, 48);
            $sc18._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
            break;
        case 19:
            h$initSub($sc19, 151, 59);
            $sc19._$acceptCArgs(ifMapper, slotNo, 58, sw_info);
            break;
        case 20:
            h$initSub($sc20, 173, 8);
            $sc20._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
            break;
        case 21:
            h$initSub($sc21, 173, 19);
            $sc21._$acceptCArgs(ifMapper, slotNo, 59, sw_info);
            break;
        case 22:
            h$initSub($sc22, 173, 48);
            $sc22._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
            break;
        case 23:
            h$initSub($sc23, 173, 59);
            $sc23._$acceptCArgs(ifMapper, slotNo, 60, sw_info);
            break;
        case 24:
            h$initSub($sc24, 195, 8);
            $sc24._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
            break;
        case 25:
            h$initSub($sc25, 195, 19);
            $sc25._$acceptCArgs(ifMapper, slotNo, 61, sw_info);
            break;
        case 26:
            h$initSub($sc26, 195, 48);
            $sc26._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
            break;
        case 27:
            h$initSub($sc27, 195, 59);
            $sc27._$acceptCArgs(ifMapper, slotNo, 62, sw_info);
            break;
        case 28:
            h$initSub($sc28, 217, 8);
            $sc28._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
            break;
        case 29:
            h$initSub($sc29, 217, 19);
            $sc29._$acceptCArgs(ifMapper, slotNo, 63, sw_info);
            break;
        case 30:
            h$initSub($sc30, 217, 48);
            $sc30._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
            break;
        case 31:
            h$initSub($sc31, 217, 59);
            $sc31._$acceptCArgs(ifMapper, slotNo, 64, sw_info);
            break;
        case 32:
            h$initSub($sc32, 239, 8);
            $sc32._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
            break;
        case 33:
            h$initSub($sc33, 239, 19);
            $sc33._$acceptCArgs(ifMapper, slotNo, 65, sw_info);
            break;
        case 34:
            h$initSub($sc34, 239, 48);
            $sc34._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
            break;
        case 35:
            h$initSub($sc35, 239, 59);
            $sc35._$acceptCArgs(ifMapper, slotNo, 66, sw_info);
            break;
        case 36:
            h$initSub($sc36, 261, 8);
            $sc36._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
            break;
        case 37:
            h$initSub($sc37, 261, 19);
            $sc37._$acceptCArgs(ifMapper, slotNo, 67, sw_info);
            break;
        case 38:
            h$initSub($sc38, 261, 48);
            $sc38._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
            break;
        case 39:
            h$initSub($sc39, 261, 59);
            $sc39._$acceptCArgs(ifMapper, slotNo, 68, sw_info);
            break;
        case 40:
            h$initSub($sc40, 283, 8);
            $sc40._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
            break;
        case 41:
            h$initSub($sc41, 283, 19);
            $sc41._$acceptCArgs(ifMapper, slotNo, 69, sw_info);
            break;
        case 42:
            h$initSub($sc42, 283, 48);
            $sc42._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
            break;
        case 43:
            h$initSub($sc43, 283, 59);
            $sc43._$acceptCArgs(ifMapper, slotNo, 70, sw_info);
            break;
        case 44:
            h$initSub($sc44, 305, 8);
            $sc44._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
            break;
        case 45:
            h$initSub($sc45, 305, 19);
            $sc45._$acceptCArgs(ifMapper, slotNo, 71, sw_info);
            break;
        case 46:
            h$initSub($sc46, 305, 48);
            $sc46._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
            break;
        case 47:
            h$initSub($sc47, 305, 59);
            $sc47._$acceptCArgs(ifMapper, slotNo, 72, sw_info);
            break;
        // k = 48: c = 12, so x = 63+264 = 327, y = 8 and port 2*12+1 = 25, the first odd port in
        // the second half of the columns.
        case 48:
            h$initSub($sc48, 327, 8);
            $sc48._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
            break;
        case 49:
            h$initSub($sc49, 327, 19);
            $sc49._$acceptCArgs(ifMapper, slotNo, 73, sw_info);
            break;
        case 50:
            h$initSub($sc50, 327, 48);
            $sc50._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
            break;
        case 51:
            h$initSub($sc51, 327, 59);
            $sc51._$acceptCArgs(ifMapper, slotNo, 74, sw_info);
            break;
        case 52:
            h$initSub($sc52, 349, 8);
            $sc52._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
            break;
        case 53:
            h$initSub($sc53, 349, 19);
            $sc53._$acceptCArgs(ifMapper, slotNo, 75, sw_info);
            break;
        case 54:
            h$initSub($sc54, 349, 48);
            $sc54._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
            break;
        case 55:
            h$initSub($sc55, 349, 59);
            $sc55._$acceptCArgs(ifMapper, slotNo, 76, sw_info);
            break;
        case 56:
            h$initSub($sc56, 371, 8);
            $sc56._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
            break;
        case 57:
            h$initSub($sc57, 371, 19);
            $sc57._$acceptCArgs(ifMapper, slotNo, 77, sw_info);
            break;
        case 58:
            h$initSub($sc58, 371, 48);
            $sc58._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
            break;
        case 59:
            h$initSub($sc59, 371, 59);
            $sc59._$acceptCArgs(ifMapper, slotNo, 78, sw_info);
            break;
        // k = 60: c = 15, so x = 63+330 = 393, y = 8 and port 2*15+1 = 31.
        case 60:
            h$initSub($sc60, 393, 8);
            $sc60._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
            break;
        case 61:
            h$initSub($sc61, 393, 19);
            $sc61._$acceptCArgs(ifMapper, slotNo, 79, sw_info);
            break;
        case 62:
            h$initSub($sc62, 393, 48);
            $sc62._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
            break;
        case 63:
            h$initSub($sc63, 393, 59);
            $sc63._$acceptCArgs(ifMapper, slotNo, 80, sw_info);
            break;
        case 64:
            h$initSub($sc64, 415, 8);
            $sc64._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
            break;
        case 65:
            h$initSub($sc65, 415, 19);
            $sc65._$acceptCArgs(ifMapper, slotNo, 81, sw_info);
            break;
        case 66:
            h$initSub($sc66, 415, 48);
            $sc66._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
            break;
        case 67:
            h$initSub($sc67, 415, 59);
            $sc67._$acceptCArgs(ifMapper, slotNo, 82, sw_info);
            break;
        case 68:
            h$initSub($sc68, 437, 8);
            $sc68._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
            break;
        case 69:
            h$initSub($sc69, 437, 19);
            $sc69._$acceptCArgs(ifMapper, slotNo, 83, sw_info);
            break;
        case 70:
            h$initSub($sc70, 437, 48);
            $sc70._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
            break;
        case 71:
            h$initSub($sc71, 437, 59);
            $sc71._$acceptCArgs(ifMapper, slotNo, 84, sw_info);
            break;
        case 72:
            h$initSub($sc72, 459, 8);
            $sc72._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
            break;
        case 73:
            h$initSub($sc73, 459, 19);
            $sc73._$acceptCArgs(ifMapper, slotNo, 85, sw_info);
            break;
        case 74:
            h$initSub($sc74, 459, 48);
            $sc74._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
            break;
        case 75:
            h$initSub($sc75, 459, 59);
            $sc75._$acceptCArgs(ifMapper, slotNo, 86, sw_info);
            break;
        case 76:
            h$initSub($sc76, 481, 8);
            $sc76._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
            break;
        case 77:
            h$initSub($sc77, 481, 19);
            $sc77._$acceptCArgs(ifMapper, slotNo, 87, sw_info);
            break;
        case 78:
            h$initSub($sc78, 481, 48);
            $sc78._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
            break;
        case 79:
            h$initSub($sc79, 481, 59);
            $sc79._$acceptCArgs(ifMapper, slotNo, 88, sw_info);
            break;
        case 80:
            h$initSub($sc80, 503, 8);
            $sc80._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
            break;
        case 81:
            h$initSub($sc81, 503, 19);
            $sc81._$acceptCArgs(ifMapper, slotNo, 89, sw_info);
            break;
        case 82:
            h$initSub($sc82, 503, 48);
            $sc82._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
            break;
        case 83:
            h$initSub($sc83, 503, 59);
            $sc83._$acceptCArgs(ifMapper, slotNo, 90, sw_info);
            break;
        case 84:
            h$initSub($sc84, 525, 8);
            $sc84._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
            break;
        case 85:
            h$initSub($sc85, 525, 19);
            $sc85._$acceptCArgs(ifMapper, slotNo, 91, sw_info);
            break;
        case 86:
            h$initSub($sc86, 525, 48);
            $sc86._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
            break;
        case 87:
            h$initSub($sc87, 525, 59);
            $sc87._$acceptCArgs(ifMapper, slotNo, 92, sw_info);
            break;
        case 88:
            h$initSub($sc88, 547, 8);
            $sc88._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
            break;
        case 89:
            h$initSub($sc89, 547, 19);
            $sc89._$acceptCArgs(ifMapper, slotNo, 93, sw_info);
            break;
        // k = 90: c = 22 and k mod 4 = 2, so x = 63+484 = 547, y = 48 and port 2*22+2 = 46.
        case 90:
            h$initSub($sc90, 547, 48);
            $sc90._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
            break;
        case 91:
            h$initSub($sc91, 547, 59);
            $sc91._$acceptCArgs(ifMapper, slotNo, 94, sw_info);
            break;
        case 92:
            h$initSub($sc92, 569, 8);
            $sc92._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
            break;
        case 93:
            h$initSub($sc93, 569, 19);
            $sc93._$acceptCArgs(ifMapper, slotNo, 95, sw_info);
            break;
        case 94:
            h$initSub($sc94, 569, 48);
            $sc94._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
            break;
        // k = 95: c = 23, so x = 63+506 = 569, y = 59 and port 2*23+50 = 96, the highest port and
        // the end of the range.
        case 95:
            h$initSub($sc95, 569, 59);
            $sc95._$acceptCArgs(ifMapper, slotNo, 96, sw_info);
            break;
        }
    }

    /**
     * Uses the same offset and case numbering as m$passCArgs. Each child gets the character of mPs
     * whose index equals the port number it was given there, so status and port stay paired.
     * Offsets outside 0 to 95 do nothing, and mPs must already be set by m$evalPAttrs.
     */
    @Override
    protected void m$passPArgs(int scIdx) throws Exception {

        switch (scIdx - $scBaseIdx) {
        // Offset 0 is $sc0, given port 1 in m$passCArgs, so it reads charAt(1); index 0 of mPs is
        // never read.
        case 0:
            $sc0._$acceptPArgs(mPs.charAt(1));
            break;
        case 1:
            // Offset 1 is $sc1 with port 49, hence charAt(49). Odd offsets read the upper span of
            // mPs, 49 to 96, and even offsets read the lower span, 1 to 48.
            $sc1._$acceptPArgs(mPs.charAt(49));
            break;
        case 2:
            // Even offsets k read index k/2 + 1, so offsets 0, 2 and 4 read indexes 1, 2 and 3.
            $sc2._$acceptPArgs(mPs.charAt(2));
            break;
        case 3:
            // Odd offsets k read index (k - 1)/2 + 49, so offsets 1, 3 and 5 read indexes 49, 50
            // and 51.
            $sc3._$acceptPArgs(mPs.charAt(50));
            break;
        case 4:
            $sc4._$acceptPArgs(mPs.charAt(3));
            break;
        case 5:
            $sc5._$acceptPArgs(mPs.charAt(51));
            break;
        case 6:
            $sc6._$acceptPArgs(mPs.charAt(4));
            break;
        case 7:
            $sc7._$acceptPArgs(mPs.charAt(52));
            break;
        case 8:
            $sc8._$acceptPArgs(mPs.charAt(5));
            break;
        case 9:
            $sc9._$acceptPArgs(mPs.charAt(53));
            break;
        case 10:
            $sc10._$acceptPArgs(mPs.charAt(6));
            break;
        case 11:
            $sc11._$acceptPArgs(mPs.charAt(54));
            break;
        case 12:
            $sc12._$acceptPArgs(mPs.charAt(7));
            break;
        case 13:
            $sc13._$acceptPArgs(mPs.charAt(55));
            break;
        case 14:
            $sc14._$acceptPArgs(mPs.charAt(8));
            break;
        case 15:
            $sc15._$acceptPArgs(mPs.charAt(56));
            break;
        case 16:
            $sc16._$acceptPArgs(mPs.charAt(9));
            break;
        case 17:
            $sc17._$acceptPArgs(mPs.charAt(57));
            break;
        case 18:
            $sc18._$acceptPArgs(mPs.charAt(10));
            break;
        case 19:
            $sc19._$acceptPArgs(mPs.charAt(58));
            break;
        case 20:
            $sc20._$acceptPArgs(mPs.charAt(11));
            break;
        case 21:
            $sc21._$acceptPArgs(mPs.charAt(59));
            break;
        case 22:
            $sc22._$acceptPArgs(mPs.charAt(12));
            break;
        case 23:
            $sc23._$acceptPArgs(mPs.charAt(60));
            break;
        case 24:
            $sc24._$acceptPArgs(mPs.charAt(13));
            break;
        case 25:
            $sc25._$acceptPArgs(mPs.charAt(61));
            break;
        case 26:
            $sc26._$acceptPArgs(mPs.charAt(14));
            break;
        case 27:
            $sc27._$acceptPArgs(mPs.charAt(62));
            break;
        case 28:
            $sc28._$acceptPArgs(mPs.charAt(15));
            break;
        case 29:
            $sc29._$acceptPArgs(mPs.charAt(63));
            break;
        case 30:
            $sc30._$acceptPArgs(mPs.charAt(16));
            break;
        case 31:
            $sc31._$acceptPArgs(mPs.charAt(64));
            break;
        case 32:
            $sc32._$acceptPArgs(mPs.charAt(17));
            break;
        case 33:
            $sc33._$acceptPArgs(mPs.charAt(65));
            break;
        case 34:
            $sc34._$acceptPArgs(mPs.charAt(18));
            break;
        case 35:
            $sc35._$acceptPArgs(mPs.charAt(66));
            break;
        case 36:
            $sc36._$acceptPArgs(mPs.charAt(19));
            break;
        case 37:
            $sc37._$acceptPArgs(mPs.charAt(67));
            break;
        case 38:
            $sc38._$acceptPArgs(mPs.charAt(20));
            break;
        case 39:
            $sc39._$acceptPArgs(mPs.charAt(68));
            break;
        case 40:
            $sc40._$acceptPArgs(mPs.charAt(21));
            break;
        case 41:
            $sc41._$acceptPArgs(mPs.charAt(69));
            break;
        case 42:
            $sc42._$acceptPArgs(mPs.charAt(22));
            break;
        case 43:
            $sc43._$acceptPArgs(mPs.charAt(70));
            break;
        case 44:
            $sc44._$acceptPArgs(mPs.charAt(23));
            break;
        case 45:
            $sc45._$acceptPArgs(mPs.charAt(71));
            break;
        case 46:
            $sc46._$acceptPArgs(mPs.charAt(24));
            break;
        case 47:
            $sc47._$acceptPArgs(mPs.charAt(72));
            break;
        case 48:
            // Offset 48 reads index 48/2 + 1 = 25, matching the port 25 set for $sc48 in
            // m$passCArgs.
            $sc48._$acceptPArgs(mPs.charAt(25));
            break;
        case 49:
            $sc49._$acceptPArgs(mPs.charAt(73));
            break;
        case 50:
            $sc50._$acceptPArgs(mPs.charAt(26));
            break;
        case 51:
            $sc51._$acceptPArgs(mPs.charAt(74));
            break;
        case 52:
            $sc52._$acceptPArgs(mPs.charAt(27));
            break;
        case 53:
            $sc53._$acceptPArgs(mPs.charAt(75));
            break;
        case 54:
            $sc54._$acceptPArgs(mPs.charAt(28));
            break;
        case 55:
            $sc55._$acceptPArgs(mPs.charAt(76));
            break;
        case 56:
            $sc56._$acceptPArgs(mPs.charAt(29));
            break;
        case 57:
            $sc57._$acceptPArgs(mPs.charAt(77));
            break;
        case 58:
            $sc58._$acceptPArgs(mPs.charAt(30));
            break;
        case 59:
            $sc59._$acceptPArgs(mPs.charAt(78));
            break;
        case 60:
            $sc60._$acceptPArgs(mPs.charAt(31));
            break;
        case 61:
            $sc61._$acceptPArgs(mPs.charAt(79));
            break;
        case 62:
            $sc62._$acceptPArgs(mPs.charAt(32));
            break;
        case 63:
            $sc63._$acceptPArgs(mPs.charAt(80));
            break;
        case 64:
            $sc64._$acceptPArgs(mPs.charAt(33));
            break;
        case 65:
            $sc65._$acceptPArgs(mPs.charAt(81));
            break;
        case 66:
            $sc66._$acceptPArgs(mPs.charAt(34));
            break;
        case 67:
            $sc67._$acceptPArgs(mPs.charAt(82));
            break;
        case 68:
            $sc68._$acceptPArgs(mPs.charAt(35));
            break;
        case 69:
            $sc69._$acceptPArgs(mPs.charAt(83));
            break;
        case 70:
            $sc70._$acceptPArgs(mPs.charAt(36));
            break;
        case 71:
            $sc71._$acceptPArgs(mPs.charAt(84));
            break;
        case 72:
            $sc72._$acceptPArgs(mPs.charAt(37));
            break;
        case 73:
            $sc73._$acceptPArgs(mPs.charAt(85));
            break;
        case 74:
            $sc74._$acceptPArgs(mPs.charAt(38));
            break;
        case 75:
            $sc75._$acceptPArgs(mPs.charAt(86));
            break;
        case 76:
            $sc76._$acceptPArgs(mPs.charAt(39));
            break;
        case 77:
            $sc77._$acceptPArgs(mPs.charAt(87));
            break;
        case 78:
            $sc78._$acceptPArgs(mPs.charAt(40));
            break;
        case 79:
            $sc79._$acceptPArgs(mPs.charAt(88));
            break;
        case 80:
            $sc80._$acceptPArgs(mPs.charAt(41));
            break;
        case 81:
            $sc81._$acceptPArgs(mPs.charAt(89));
            break;
        case 82:
            $sc82._$acceptPArgs(mPs.charAt(42));
            break;
        case 83:
            $sc83._$acceptPArgs(mPs.charAt(90));
            break;
        case 84:
            $sc84._$acceptPArgs(mPs.charAt(43));
            break;
        case 85:
            $sc85._$acceptPArgs(mPs.charAt(91));
            break;
        case 86:
            $sc86._$acceptPArgs(mPs.charAt(44));
            break;
        case 87:
            $sc87._$acceptPArgs(mPs.charAt(92));
            break;
        case 88:
            $sc88._$acceptPArgs(mPs.charAt(45));
            break;
        case 89:
            $sc89._$acceptPArgs(mPs.charAt(93));
            break;
        case 90:
            $sc90._$acceptPArgs(mPs.charAt(46));
            break;
        case 91:
            $sc91._$acceptPArgs(mPs.charAt(94));
            break;
        case 92:
            $sc92._$acceptPArgs(mPs.charAt(47));
            break;
        case 93:
            $sc93._$acceptPArgs(mPs.charAt(95));
            break;
        case 94:
            $sc94._$acceptPArgs(mPs.charAt(48));
            break;
        case 95:
            // Offset 95 reads index (95 - 1)/2 + 49 = 96, the highest index used, which is why mPs
            // must hold at least 97 characters.
            $sc95._$acceptPArgs(mPs.charAt(96));
            break;
        }
    }

    /**
     * Sets the descriptor when the object is created, before any of the methods above can be
     * called on it.
     */
    public Component_LogicalWsx6148x2rj45() {
        _descriptor = Descriptor._Object;
    }
}

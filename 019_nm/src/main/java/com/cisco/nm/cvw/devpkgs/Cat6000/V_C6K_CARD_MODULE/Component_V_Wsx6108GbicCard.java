/*
 * An eight-port GBIC card view that keeps the shared card behaviour of Component_Wsx6all and adds
 * seventeen sub-components: a status LED, then a port line and a link LED for each of ports 1 to
 * 8. m$passCArgs and m$passPArgs both map an incoming index to an offset from $scBaseIdx. Offset 0
 * is the status LED, odd offset 2k-1 is port line k and even offset 2k is its link LED. Port lines
 * get the interface mapper, slot, port number and software info, while each LED gets one character
 * of modulePortStatus.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * The CDDC generated code. This is an 8 port GBIC card with a status LED and a
 * link LED per port.
 */
public class Component_V_Wsx6108GbicCard extends Component_Wsx6all implements GeneratedIf
{
    /*
     * Internal data members.
     */
    private static final boolean isADP=false;

    /*
     * Scraps (Components)
     */
    public Component_WsxStatusLed $sc0;             // Status LED
    /**
     * Port lines sit at odd offsets and their link LEDs at the next even offset, so port k is the
     * pair $sc(2k-1) and $sc(2k); adding a port means extending both switch statements to match.
     */
    public Component_V_WsxGbicPort $sc1;            // port line - GBIC
    public Component_WsxLinkLed $sc2;               // link LED - GBIC
    public Component_V_WsxGbicPort $sc3;            // port line - GBIC
    public Component_WsxLinkLed $sc4;               // link LED - GBIC
    public Component_V_WsxGbicPort $sc5;            // port line - GBIC
    public Component_WsxLinkLed $sc6;               // link LED - GBIC
    public Component_V_WsxGbicPort $sc7;            // port line - GBIC
    public Component_WsxLinkLed $sc8;               // link LED - GBIC
    public Component_V_WsxGbicPort $sc9;            // port line - GBIC
    public Component_WsxLinkLed $sc10;              // link LED - GBIC
    public Component_V_WsxGbicPort $sc11;           // port line - GBIC
    public Component_WsxLinkLed $sc12;              // link LED - GBIC
    public Component_V_WsxGbicPort $sc13;           // port line - GBIC
    public Component_WsxLinkLed $sc14;              // link LED - GBIC
    public Component_V_WsxGbicPort $sc15;           // port line - GBIC
    public Component_WsxLinkLed $sc16;              // link LED - GBIC

    /**
     * Subtracted from each incoming index in both pass methods, so local offsets 0 to 16 select
     * $sc0 to $sc16 and all other offsets go to the superclass.
     */
    public int $scBaseIdx;
    /*
     * Initialization of Compiler Artifacts
     */

    /**
     * Default Constructor
     */
    public Component_V_Wsx6108GbicCard()
    {
        this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        super.m$initConsts();
        // _isSelectable is not set here, so it keeps whatever value the superclass gives it.
        this._hasMenu = true;
        this._hasDialog = true;
    }

    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception
    {
        super._$acceptCArgs(p$slotNo, p$sw_info);
    }

    /**
     * Compiler C-attribute assignment.
     */
    protected void m$evalCAttrs() throws Exception
    {
        // super runs first so that the image assigned below replaces whatever the superclass
        // chose.
        super.m$evalCAttrs();

        /*
         * Override the image for V_C6K_CARD_MODULE.
         */
        this._image = "card/V_wsx6108gbic.gif";


    }

    protected MenuDD m$getMenu() throws Exception
    {
        // This menu takes only the device context and the slot, without software versions or the
        // interface mapper.
        return new Menu_CardMenu(this._dc, this.slotNo);
    }

    protected DialogDD m$getDialog() throws Exception
    {
        // The dialog takes both software version parts but no interface mapper, and it is returned
        // only after i$construct() has run, so sw_info must be non-null here.
        return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct();
    }

    /*
     * Scrap Initialization
     */

    public void _$acceptPArgs() throws Exception
    {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int $scIdx) throws Exception
    {
        switch($scIdx - this.$scBaseIdx) {
        case 0:
            // Offset 0 is the status LED, which takes no C-arguments here.
            this.h$initSub(this.$sc0, 19, 36); // Status LED
            this.$sc0._$acceptCArgs();
            break;

        case 1:
            this.h$initSub(this.$sc1, 20, 98); // port line - GBIC
            // Port numbers start at 1 and equal (offset + 1) / 2: offset 1 gives port 1 and offset
            // 15 gives port 8.
            this.$sc1._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
            break;

        case 2:
            // Link LEDs take no C-arguments; their state arrives only through m$passPArgs.
            this.h$initSub(this.$sc2, 8, 115); // link LED - GBIC
            this.$sc2._$acceptCArgs();
            break;

        case 3:
            this.h$initSub(this.$sc3, 20, 165); // port line - GBIC
            this.$sc3._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
            break;

        case 4:
            this.h$initSub(this.$sc4, 8, 182); // link LED - GBIC
            this.$sc4._$acceptCArgs();
            break;

        case 5:
            this.h$initSub(this.$sc5, 20, 232); // port line - GBIC
            this.$sc5._$acceptCArgs(this.ifMapper, this.slotNo, 3, this.sw_info);
            break;

        case 6:
            this.h$initSub(this.$sc6, 8, 249); // link LED - GBIC
            this.$sc6._$acceptCArgs();
            break;

        case 7:
            this.h$initSub(this.$sc7, 20, 299); // port line - GBIC
            this.$sc7._$acceptCArgs(this.ifMapper, this.slotNo, 4, this.sw_info);
            break;

        case 8:
            this.h$initSub(this.$sc8, 8, 316); // link LED - GBIC
            this.$sc8._$acceptCArgs();
            break;

        case 9:
            this.h$initSub(this.$sc9, 20, 366); // port line - GBIC
            this.$sc9._$acceptCArgs(this.ifMapper, this.slotNo, 5, this.sw_info);
            break;

        case 10:
            this.h$initSub(this.$sc10, 8, 383); // link LED - GBIC
            this.$sc10._$acceptCArgs();
            break;

        case 11:
            this.h$initSub(this.$sc11, 20, 433); // port line - GBIC
            this.$sc11._$acceptCArgs(this.ifMapper, this.slotNo, 6, this.sw_info);
            break;

        case 12:
            this.h$initSub(this.$sc12, 8, 450); // link LED - GBIC
            this.$sc12._$acceptCArgs();
            break;

        case 13:
            this.h$initSub(this.$sc13, 20, 500); // port line - GBIC
            this.$sc13._$acceptCArgs(this.ifMapper, this.slotNo, 7, this.sw_info);
            break;

        case 14:
            this.h$initSub(this.$sc14, 8, 517); // link LED - GBIC
            this.$sc14._$acceptCArgs();
            break;

        case 15:
            this.h$initSub(this.$sc15, 20, 567); // port line - GBIC
            // This is the last port line, port 8, at offset 15.
            this.$sc15._$acceptCArgs(this.ifMapper, this.slotNo, 8, this.sw_info);
            break;

        case 16:
            this.h$initSub(this.$sc16, 8, 584); // link LED - GBIC
            this.$sc16._$acceptCArgs();
            break;

        // Offsets below 0 or above 16 belong to the superclass's own sub-components.
        default:
            super.m$passCArgs($scIdx);
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception
    {
        // This uses the same offset mapping as m$passCArgs, so each case here refers to the same
        // sub-component set up there.
        switch($scIdx - this.$scBaseIdx) {
        case 0:
            // The status LED reads character 0 of modulePortStatus.
            this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
            break;

        case 1:
            // Port lines take no P-arguments; only LEDs take a status character.
            this.$sc1._$acceptPArgs();
            break;

        case 2:
            // Link LED k reads character k: offset 2 reads charAt(1) and offset 16 reads
            // charAt(8), so modulePortStatus needs at least nine characters or charAt throws
            // StringIndexOutOfBoundsException.
            this.$sc2._$acceptPArgs(this.modulePortStatus.charAt(1));
            break;

        case 3:
            this.$sc3._$acceptPArgs();
            break;

        case 4:
            this.$sc4._$acceptPArgs(this.modulePortStatus.charAt(2));
            break;

        case 5:
            this.$sc5._$acceptPArgs();
            break;

        case 6:
            this.$sc6._$acceptPArgs(this.modulePortStatus.charAt(3));
            break;

        case 7:
            this.$sc7._$acceptPArgs();
            break;

        case 8:
            this.$sc8._$acceptPArgs(this.modulePortStatus.charAt(4));
            break;

        case 9:
            this.$sc9._$acceptPArgs();
            break;

        case 10:
            this.$sc10._$acceptPArgs(this.modulePortStatus.charAt(5));
            break;

        case 11:
            this.$sc11._$acceptPArgs();
            break;

        case 12:
            this.$sc12._$acceptPArgs(this.modulePortStatus.charAt(6));
            break;

        case 13:
            this.$sc13._$acceptPArgs();
            break;

        case 14:
            this.$sc14._$acceptPArgs(this.modulePortStatus.charAt(7));
            break;

        case 15:
            this.$sc15._$acceptPArgs();
            break;

        case 16:
            // This is the highest index read, port 8's link LED at character 8.
            this.$sc16._$acceptPArgs(this.modulePortStatus.charAt(8));
            break;

        default:
            // Offsets outside 0 to 16 are handed to the superclass, as in m$passCArgs.
            super.m$passPArgs($scIdx);
        }
    }
}

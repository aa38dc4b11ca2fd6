/*
 * A selectable card view with a single status LED sub-component. It keeps the shared card
 * behaviour of Component_Wsx6all and replaces the image, menu and dialog. m$passCArgs and
 * m$passPArgs turn each incoming index into an offset from $scBaseIdx. Offset 0 goes to the LED
 * and every other offset goes up to the superclass. The LED's state comes from the first character
 * of modulePortStatus.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_WsxnamCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * The CDDC generated code. This class is a selectable card with a status LED,
 * distinguished by its image name.
 */
public class Component_V_Wsx6066slbsapc extends Component_Wsx6all implements GeneratedIf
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
     * Subtracted from each incoming index in m$passCArgs and m$passPArgs, so that offset 0 selects
     * $sc0 and any other offset is handed to the superclass.
     */
    public int $scBaseIdx;
    /*
     * Initialization of Compiler Artifacts
     */

    /**
     * Default Constructor
     */
    public Component_V_Wsx6066slbsapc()
    {
        this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        super.m$initConsts();
        // These flags are set after super.m$initConsts(), so they replace any values the
        // superclass assigned.
        this._isSelectable = true;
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
        this._image = "card/V_wsx6066slbsk9.gif";


    }

    protected MenuDD m$getMenu() throws Exception
    {
        // The menu gets the slot, both software version parts and the interface mapper, so sw_info
        // must be non-null when this runs.
        return new Menu_CardMenu1(
                this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer, this.ifMapper);
    }

    protected DialogDD m$getDialog() throws Exception
    {
        // The dialog gets the same arguments as the menu and is returned only after i$construct()
        // has run on it.
        return new Dialog_WsxnamCfg(
                this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer,
                this.ifMapper).i$construct();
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
        // For example, with $scBaseIdx 3, index 3 gives offset 0 and sets up the status LED, while
        // index 4 gives offset 1 and falls to the superclass.
        switch($scIdx - this.$scBaseIdx) {
        case 0:
            this.h$initSub(this.$sc0, 22, 29); // Status LED
            this.$sc0._$acceptCArgs();
            break;

        default:
            super.m$passCArgs($scIdx);
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception
    {
        switch($scIdx - this.$scBaseIdx) {
        case 0:
            // The LED reads the first character of modulePortStatus, so an empty string makes
            // charAt throw StringIndexOutOfBoundsException.
            this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
            break;

        default:
            super.m$passPArgs($scIdx);
        }
    }
}

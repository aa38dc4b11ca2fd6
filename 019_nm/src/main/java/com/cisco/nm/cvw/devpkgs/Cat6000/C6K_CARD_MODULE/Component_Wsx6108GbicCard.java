/*
 * Describes an eight-port GBIC card for a graphical device view. It sets the card image, turns on
 * a menu and a configuration dialog, and builds seventeen sub-components. Sub-components are
 * addressed by an index relative to $scBaseIdx. m$passCArgs places and sets up each one, and
 * m$passPArgs later feeds it runtime state. Offset 0 is a status LED, odd offsets are ports 1 to
 * 8, and each even offset after 0 is the link LED beside the port before it. Any other offset is
 * handed to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

// This class maps to Wsx6108GbicCard.
public class Component_Wsx6108GbicCard extends Component_Wsx6all implements GeneratedIf
{
    /**
     * Boolean for ADP
     */
    private static final boolean isADP = false;

    // Sub-components.
    public Component_WsxStatusLed $sc0;
    /**
     * Field $sc(2k-1) is GBIC port k and $sc(2k) is that port's link LED, for k from 1 to 8.
     */
    public Component_WsxGbicPort $sc1;
    public Component_WsxLinkLed $sc2;
    public Component_WsxGbicPort $sc3;
    public Component_WsxLinkLed $sc4;
    public Component_WsxGbicPort $sc5;
    public Component_WsxLinkLed $sc6;
    public Component_WsxGbicPort $sc7;
    public Component_WsxLinkLed $sc8;
    public Component_WsxGbicPort $sc9;
    public Component_WsxLinkLed $sc10;
    public Component_WsxGbicPort $sc11;
    public Component_WsxLinkLed $sc12;
    public Component_WsxGbicPort $sc13;
    public Component_WsxLinkLed $sc14;
    public Component_WsxGbicPort $sc15;
    public Component_WsxLinkLed $sc16;

    // Index of the first sub-component handled by this class.
    public int $scBaseIdx;


    // Constructor
    public Component_Wsx6108GbicCard ()
    {
        _descriptor = Descriptor._Object;
    }


    // --------------------------------------------------------------------------
    //   Initialization.
    // --------------------------------------------------------------------------

    protected void m$initConsts ()
    {
        // The superclass constants are set first, so the two flags below take precedence over any
        // values it assigns.
        super.m$initConsts ();
        _hasMenu = true;
        _hasDialog = true;
    }


    // --------------------------------------------------------------------------
    //   Construction and configuration, static attribues.
    // --------------------------------------------------------------------------

    public void _$acceptCArgs (int slotNo, SwInfo swInfo) throws Exception
    {
        // Adds nothing to the superclass handling of the slot number and software info.
        super._$acceptCArgs (slotNo, swInfo);
    }

    protected void m$evalCAttrs () throws Exception
    {
        super.m$evalCAttrs ();
        // Assigned after the superclass call, so this image replaces any image path the superclass
        // set.
        _image = "card/wsx6108gbic.gif";
    }

    protected MenuDD m$getMenu () throws Exception
    {
        // The menu is tied to this card's slot number.
        return new Menu_CardMenu (_dc,slotNo);
    }

    protected DialogDD m$getDialog() throws Exception
    {
        // The dialog gets the high and low software version parts from sw_info, and the result of
        // i$construct on it is returned.
        return (new Dialog_Wsx6allCfg (_dc, slotNo,
                                      sw_info.hiVer, sw_info.loVer)).i$construct();
    }


    // --------------------------------------------------------------------------
    //   Evaluation and dynamic attribues, supports.
    // --------------------------------------------------------------------------

    public void _$acceptPArgs () throws Exception
    {
        super._$acceptPArgs ();
    }


    // --------------------------------------------------------------------------
    //   Decomposition, runtime pass-down.
    // --------------------------------------------------------------------------

    // Places each sub-component at its (x, y) position on the card image.
    protected void m$passCArgs (int scIdx) throws Exception
    {
        // The offset from $scBaseIdx picks the sub-component. Port k sits at y 40 with x = 98 +
        // 67*(k-1), and its link LED sits 17 pixels to the right at y 64. For example, offset 7 is
        // port 4 at x 98+201 = 299, and offset 8 is its LED at 316. Ports receive ifMapper, the
        // slot, their port number and sw_info, while LEDs take no construction arguments.
        switch (scIdx - $scBaseIdx)
        {
            case 0:
                // The status LED sits apart from the row of ports, at (36, 50).
                h$initSub ($sc0,36,50);
                $sc0._$acceptCArgs ();
                break;
            case 1:
                h$initSub ($sc1,98,40);
                $sc1._$acceptCArgs (ifMapper,slotNo,1,sw_info);
                break;
            case 2:
                h$initSub ($sc2,115,64);
                $sc2._$acceptCArgs ();
                break;
            case 3:
                h$initSub ($sc3,165,40);
                $sc3._$acceptCArgs (ifMapper,slotNo,2,sw_info);
                break;
            case 4:
                h$initSub ($sc4,182,64);
                $sc4._$acceptCArgs ();
                break;
            case 5:
                h$initSub ($sc5,232,40);
                $sc5._$acceptCArgs (ifMapper,slotNo,3,sw_info);
                break;
            case 6:
                h$initSub ($sc6,249,64);
                $sc6._$acceptCArgs ();
                break;
            case 7:
                h$initSub ($sc7,299,40);
                $sc7._$acceptCArgs (ifMapper,slotNo,4,sw_info);
                break;
            case 8:
                h$initSub ($sc8,316,64);
                $sc8._$acceptCArgs ();
                break;
            case 9:
                h$initSub ($sc9,366,40);
                $sc9._$acceptCArgs (ifMapper,slotNo,5,sw_info);
                break;
            case 10:
                h$initSub ($sc10,383,64);
                $sc10._$acceptCArgs ();
                break;
            case 11:
                h$initSub ($sc11,433,40);
                $sc11._$acceptCArgs (ifMapper,slotNo,6,sw_info);
                break;
            case 12:
                h$initSub ($sc12,450,64);
                $sc12._$acceptCArgs ();
                break;
            case 13:
                h$initSub ($sc13,500,40);
                $sc13._$acceptCArgs (ifMapper,slotNo,7,sw_info);
                break;
            case 14:
                h$initSub ($sc14,517,64);
                $sc14._$acceptCArgs ();
                break;
            case 15:
                h$initSub ($sc15,567,40);
                $sc15._$acceptCArgs (ifMapper,slotNo,8,sw_info);
                break;
            case 16:
                h$initSub ($sc16,584,64);
                $sc16._$acceptCArgs ();
                break;
            default:
                // Offsets below 0 or above 16 belong to the superclass.
                super.m$passCArgs (scIdx);
                break;
        }
    }

    protected void m$passPArgs (int scIdx) throws Exception
    {
        // Each LED shows one character of modulePortStatus. The status LED reads index 0 and the
        // LED of port k reads index k, so offset 8 (port 4's LED) reads charAt(4). The string must
        // hold at least nine characters, or charAt throws StringIndexOutOfBoundsException. Ports
        // take no runtime arguments here.
        switch (scIdx - $scBaseIdx)
        {
            case 0:
                $sc0._$acceptPArgs (modulePortStatus.charAt(0));
                break;
            case 1:
                $sc1._$acceptPArgs ();
                break;
            case 2:
                $sc2._$acceptPArgs (modulePortStatus.charAt(1));
                break;
            case 3:
                $sc3._$acceptPArgs ();
                break;
            case 4:
                $sc4._$acceptPArgs (modulePortStatus.charAt(2));
                break;
            case 5:
                $sc5._$acceptPArgs ();
                break;
            case 6:
                $sc6._$acceptPArgs (modulePortStatus.charAt(3));
                break;
            case 7:
                $sc7._$acceptPArgs ();
                break;
            case 8:
                $sc8._$acceptPArgs (modulePortStatus.charAt(4));
                break;
            case 9:
                $sc9._$acceptPArgs ();
                break;
            case 10:
                $sc10._$acceptPArgs (modulePortStatus.charAt(5));
                break;
            case 11:
                $sc11._$acceptPArgs ();
                break;
            case 12:
                $sc12._$acceptPArgs (modulePortStatus.charAt(6));
                break;
            case 13:
                $sc13._$acceptPArgs ();
                break;
            case 14:
                $sc14._$acceptPArgs (modulePortStatus.charAt(7));
                break;
            case 15:
                $sc15._$acceptPArgs ();
                break;
            case 16:
                $sc16._$acceptPArgs (modulePortStatus.charAt(8));
                break;
            default:
                // Same fallback as in m$passCArgs, for indices this class does not handle.
                super.m$passPArgs (scIdx);
                break;
        }
    }
}

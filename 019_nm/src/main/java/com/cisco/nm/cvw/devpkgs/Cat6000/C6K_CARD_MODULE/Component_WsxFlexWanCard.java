/*
 * Extends the generic card with a menu, a configuration dialog and two extra children. The
 * superclass handles the slot and software info. This class also stores an orientation, which
 * selects the card image and is passed to the first child, and a port-status string whose first
 * character becomes the second child's periodic argument. The child switches subtract $scBaseIdx,
 * so indexes 0 and 1 belong to this class and all others go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxFlexWanCard extends Component_Wsx6all implements GeneratedIf
{
    public Component_WsxFlexWanCard ()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() 
    {
        // Superclass constants are set first, so the two flags below add to them instead of being
        // overwritten.
        super.m$initConsts();

        _hasMenu = true;
        _hasDialog = true;
    }

    public void _$acceptCArgs (int p$slotNo, SwInfo p$sw_info, String p$orientation, String p$portStatus)
        throws Exception
    {
        super._$acceptCArgs (p$slotNo, p$sw_info);

        orientation = p$orientation;
        portStatus = p$portStatus;
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        super.m$evalCAttrs();

        // Runs after the superclass, so this image replaces whatever the superclass set; an
        // orientation of "left" gives card/card-flexwan-left.gif.
        _image = "card/card-flexwan-" + orientation + ".gif";
    }

    protected MenuDD m$getMenu ()
        throws Exception
    {
        return new Menu_CardMenu (_dc, slotNo);
    }

    protected DialogDD m$getDialog ()
        throws Exception
    {
        // hiVer and loVer are read from the SwInfo given at construction, so sw_info must be
        // non-null here.
        return new Dialog_Wsx6allCfg (_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    protected void m$passCArgs (int scIdx)
        throws Exception
    {
        switch (scIdx - $scBaseIdx)
        {
        case 0:
            h$initSub ($sc0);
            $sc0._$acceptCArgs (orientation, slotNo);
            break;
        case 1:
            h$initSub ($sc1, 36, 55);
            $sc1._$acceptCArgs ();
            break;
        default:
            super.m$passCArgs (scIdx);
            break;
        }
    }

    public void _$acceptPArgs ()
        throws Exception
    {
            super._$acceptPArgs();
    }

    protected void m$passPArgs (int scIdx)
        throws Exception
    {
        switch (scIdx - $scBaseIdx)
        {
        case 0:
            $sc0._$acceptPArgs ();
            break;
        case 1:
            // portStatus must be non-empty, otherwise charAt(0) throws
            // StringIndexOutOfBoundsException.
            $sc1._$acceptPArgs (portStatus.charAt (0));
            break;
        default:
            super.m$passPArgs (scIdx);
            break;
        }
    }


    //
    // integral sub-components & their index-mapping:
    //
    public Component_GetSessionParams $sc0;
    public Component_WsxStatusLed $sc1;
    public int $scBaseIdx;

    //
    // constant attributes
    //
    private static final boolean isADP = false;

    //
    // constructor-arguments
    //
    public String orientation;
    public String portStatus;
}

/*
 * Extends the common card component with an orientation-dependent image, a session-parameter
 * sub-component and a status LED. _$acceptCArgs passes the slot and software info to the
 * superclass and keeps orientation and portStatus for this class's own image and sub-components.
 * Its two dispatchers handle relative indexes 0 and 1 and hand any other index to the superclass.
 * The menu and the configuration dialog are built from the inherited slotNo and sw_info.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsxFlexWanCard extends Component_Wsx6all
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public String orientation;

    public String portStatus;

    public Component_GetSessionParams $sc0;

    public Component_WsxStatusLed $sc1;

    public int $scBaseIdx;

    public Component_V_WsxFlexWanCard()
    {
        this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        super.m$initConsts();
        this._hasMenu = true;
        this._hasDialog = true;
    }

    public void _$acceptCArgs( int slotNo, SwInfo in_sw_info, String in_orientation, String in_portStatus )
        throws Exception
    {
        super._$acceptCArgs( slotNo, in_sw_info );
        orientation = in_orientation;
        portStatus = in_portStatus;
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        super.m$evalCAttrs();
        // String.valueOf turns a null orientation into "null". An orientation of "x" yields
        // "card/card-e-flexwan-x.gif".
        this._image = "card/card-e-flexwan-".concat( String.valueOf( orientation ) ).concat( ".gif" );
    }

    public void _$acceptPArgs()
        throws Exception
    {
        super._$acceptPArgs();
    }

    protected void m$passCArgs( int scIdx )
        throws Exception
    {
        switch( scIdx - $scBaseIdx )
        {
        case 0:    
            h$initSub( $sc0 );
            $sc0._$acceptCArgs( orientation, slotNo );
            return;
        case 1:    
            h$initSub( $sc1, 16, 38 );
            $sc1._$acceptCArgs();
            return;
        default:    
            // Indexes other than 0 and 1 belong to sub-components that the superclass dispatches.
            super.m$passCArgs( scIdx );
            return;
        }
    }

    protected void m$passPArgs( int scIdx )
        throws Exception
    {
        switch( scIdx - $scBaseIdx )
        {
        case 0:    
            $sc0._$acceptPArgs();
            return;
        case 1:    
            // Only the first character of portStatus reaches the LED. An empty string throws
            // StringIndexOutOfBoundsException and a null one throws NullPointerException.
            $sc1._$acceptPArgs( portStatus.charAt( 0 ) );
            return;
        default:    
            super.m$passPArgs( scIdx );
            return;
        }
    }

    protected MenuDD m$getMenu()
        throws Exception
    {
        return new Menu_CardMenu( this._dc, slotNo );
    }

    protected DialogDD m$getDialog()
        throws Exception
    {
        // Reads hiVer and loVer from the inherited sw_info, so sw_info must be set before the
        // dialog is requested.
        return ( new Dialog_Wsx6allCfg( this._dc, slotNo, sw_info.hiVer, sw_info.loVer ) ).i$construct();
    }
}

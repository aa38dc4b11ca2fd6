/*
 * Models a console port that is not in use. It takes no arguments, cannot be selected and only
 * sets a brown console image during constant-attribute evaluation. It has no shadow objects and no
 * visual, so periodic updates leave it unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxConsoleNotActive extends ComponentDD implements GeneratedIf
{
    public Component_WsxConsoleNotActive ()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() 
    {
        _kind = "console";
        _isSelectable = false;
    }

    public void _$acceptCArgs ()
        throws Exception
    {
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        _image = "console/console-brown.gif";
    }

    public void _$acceptPArgs ()
        throws Exception
    {
    }


    //
    // integral sub-components & their index-mapping:
    //
    public int $scBaseIdx;

    //
    // constant attributes
    //
    private static final boolean isADP = false;
}

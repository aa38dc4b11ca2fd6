/*
 * Shows a fixed LED image and nothing else. Both argument hooks are empty and m$evalCAttrs only
 * sets the image path, so the component reads no device data and has no periodic state of its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxDteDceLed extends ComponentDD implements GeneratedIf
{
    public Component_WsxDteDceLed ()
    {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs ()
        throws Exception
    {
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        _image = "led/D9.xbm";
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

/*
 * Draws a plain telco connector with a fixed image. It takes no construction or presentation
 * arguments, so both of its accept methods do nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6248TelPort
    extends ComponentDD
    implements GeneratedIf
{
    private final static boolean isADP = false;

    public int $scBaseIdx; // index of first subcomponent

    public Component_Wsx6248TelPort()
    {
        this._descriptor = Descriptor._Object;
    }

    /**
     * Has no parameters, which matches the card's m$passCArgs calling it with none.
     */
    public void _$acceptCArgs() throws Exception
    {
    }

    protected void m$evalCAttrs() throws Exception
    {
        this._image = "telco.gif";
    }

    public void _$acceptPArgs() throws Exception
    {
    }
}

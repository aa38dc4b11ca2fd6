/*
 * Receives an integer from Component_Hotswap on each state pass and keeps it in change. The
 * supplying checkHotSwap returns 1 on every path, so change holds 1 once a state pass has run. The
 * configuration pass takes no arguments, and the component collects no data and has no children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_NullComp extends ComponentDD
    implements GeneratedIf
{
    public Component_NullComp()
    {
        _descriptor = Descriptor._Object;
    }

    //------------------------------------------------
    // Sessions & Sub-Objects
    //------------------------------------------------

    public int $scBaseIdx;

    //------------------------------------------------
    // Configuration Attributes ...
    //------------------------------------------------

    public void _$acceptCArgs()
        throws Exception
    {
    }

    //------------------------------------------------
    // state Attributes ...
    //------------------------------------------------

    public int change;
    public void _$acceptPArgs(int change)
        throws Exception
    {
    	this.change = change;
    }

    private static final boolean isADP = false;
}

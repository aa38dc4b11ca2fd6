/*
 * Holds the integer its parent passes during the state pass. Component_ENTHotswap supplies the
 * result of its checkHotSwap, which always returns 1, so iChange is 1 once a state pass has run.
 * The component collects no data and has no children, and its configuration pass takes no
 * arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_InitiateAction extends ComponentDD
    implements GeneratedIf
{
    public Component_InitiateAction()
    {
        _descriptor = Descriptor._Object;
    }

    //------------------------------------------------
    // Computed Attributes
    //------------------------------------------------

    public  int iChange;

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

    public void _$acceptPArgs(int iChange)
        throws Exception
    {
        this.iChange = iChange;
    }

    private static final boolean isADP = false;
}

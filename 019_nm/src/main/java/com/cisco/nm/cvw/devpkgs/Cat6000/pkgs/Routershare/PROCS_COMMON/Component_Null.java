/*
 * Keeps the Env value that Component_Dummy2 builds and passes in during the configuration pass,
 * storing the reference as given in EnvInfo. It reads no data itself and has no children, and its
 * state pass takes no arguments and does nothing. EnvInfo stays null until _$acceptCArgs runs, and
 * it is also null if the parent passes it before computing the value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_Null extends ComponentDD
    implements GeneratedIf
{
    public Component_Null()
    {
        _descriptor = Descriptor._Object;
    }

    //------------------------------------------------
    // Computed Attributes
    //------------------------------------------------

    public Env EnvInfo;

    //------------------------------------------------
    // Sessions & Sub-Objects
    //------------------------------------------------

    public int $scBaseIdx;

    //------------------------------------------------
    // Configuration Attributes ...
    //------------------------------------------------

    public void _$acceptCArgs(Env EnvInfo)
        throws Exception
    {
    	this.EnvInfo = EnvInfo;
    }

    //------------------------------------------------
    // state Attributes ...
    //------------------------------------------------

    public void _$acceptPArgs()
        throws Exception
    {
    }

    private static final boolean isADP = false;
}

/*
 * Stores the procs value that Component_Dummy1 computes and passes in during the configuration
 * pass, keeping the reference in common. The component has no data collection or children, and its
 * state pass does nothing. common remains null until _$acceptCArgs is called, or if the parent
 * passes it before computing it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_Null1 extends ComponentDD
    implements GeneratedIf
{
    public Component_Null1()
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

    public procs common;
    
    public void _$acceptCArgs(procs common)
        throws Exception
    {
    	this.common = common;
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

/*
 * Walks one OID subtree once, wraps the rows together with dc() into an Env value, and hands that
 * to a Component_Null child. m$evalCAttrs dereferences $so0, so _$acceptCArgs must run first. If
 * m$passCArgs runs before m$evalCAttrs, the child is given a null EnvInfo. The state pass forwards
 * nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Dummy2 extends ComponentDD
    implements GeneratedIf
{
    public Component_Dummy2()
    {
        _descriptor = Descriptor._Object;
    }

    //------------------------------------------------
    // Datacollectors (SitelObjects)
    //------------------------------------------------

    public transient ShadowObject $so0;

    //------------------------------------------------
    // Computed Attributes
    //------------------------------------------------

    public  Env EnvInfo;

    //------------------------------------------------
    // Sessions & Sub-Objects
    //------------------------------------------------

    public int $scBaseIdx;
    public  Component_Null $sc0;

    //------------------------------------------------
    // Configuration Attributes ...
    //------------------------------------------------

    public void _$acceptCArgs()
        throws Exception
    {
        // This is the single walk; its rows become the String array given to Env.
        $so0 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.4.1.9.9.13.1.2.1.2" ) );
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        // Env is built from the walked rows, read as a String array, together with the value of
        // dc().
        EnvInfo = new Env($so0.rows().stringVal(),dc());
    }

    //------------------------------------------------
    // state Attributes ...
    //------------------------------------------------

    public void _$acceptPArgs()
        throws Exception
    {
    }
    
    protected void m$passCArgs(int childIdx)
        throws Exception
    {
        // The offset from $scBaseIdx selects the child. Only offset 0 exists, so any other child
        // index is ignored.
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                h$initSub($sc0);
                $sc0._$acceptCArgs(EnvInfo);
                break;
        }
    }

    protected void m$passPArgs(int childIdx)
        throws Exception
    {
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                $sc0._$acceptPArgs();
                break;
        }
    }

    private static final boolean isADP = false;
}

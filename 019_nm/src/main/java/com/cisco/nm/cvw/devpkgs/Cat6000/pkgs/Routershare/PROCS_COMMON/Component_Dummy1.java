/*
 * Walks nine OID subtrees once, bundles the results into a procs value and hands it to one child
 * component. _$acceptCArgs creates the nine shadow objects, m$evalCAttrs reads them into common,
 * and m$passCArgs gives common to the Component_Null1 child; the state pass forwards no data.
 * m$evalCAttrs dereferences the shadow objects, so it needs _$acceptCArgs to have run. If
 * m$passCArgs runs before m$evalCAttrs, the child is given a null common.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Dummy1 extends ComponentDD
    implements GeneratedIf
{
    public Component_Dummy1()
    {
        _descriptor = Descriptor._Object;
    }

    //------------------------------------------------
    // Datacollectors (SitelObjects)
    //------------------------------------------------

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    public transient ShadowObject $so4;
    public transient ShadowObject $so5;
    public transient ShadowObject $so6;
    public transient ShadowObject $so7;
    public transient ShadowObject $so8;

    //------------------------------------------------
    // Computed Attributes
    //------------------------------------------------

    public procs common;

    //------------------------------------------------
    // Sessions & Sub-Objects
    //------------------------------------------------

    public int $scBaseIdx;
    public  Component_Null1 $sc0;

    //------------------------------------------------
    // Configuration Attributes ...
    //------------------------------------------------

    public void _$acceptCArgs()
        throws Exception
    {
        // Each shadow object is a walk over one OID subtree from the collector _dc. The field
        // order matters because m$evalCAttrs reads $so0 through $so8 by position.
        $so0 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.4.1.9.3.6.11.1.2" ) );
        $so1 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.4.1.9.3.6.11.1.7" ) );
        $so2 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.4.1.9.3.6.11.1.8" ) );
        $so3 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.4.1.9.3.6.11.1.1" ) );
        $so4 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.4" ) );
        $so5 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.2.1.2.2.1.1" ) );
        $so6 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.2.1.2.2.1.3" ) );
        $so7 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.2.1.2.1" ) );
        $so8 = _dc.createImmediateSO( Dsg.walk(".1.3.6.1.2.1.2.2.1.2" ) );
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        // The first eight walks are read as int arrays and $so8 as a String array. Arguments reach
        // the procs constructor by position, so reordering the shadow objects or this list changes
        // which column lands in which parameter.
        common = new procs($so0.rows().intVal(),$so1.rows().intVal(),$so2.rows().intVal(),$so3.rows().intVal(),$so4.rows().intVal(),$so5.rows().intVal(),$so6.rows().intVal(),$so7.rows().intVal(),$so8.rows().stringVal());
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
        // Children are numbered from $scBaseIdx, so case 0 is the child whose index equals
        // $scBaseIdx. For example, with $scBaseIdx 4, childIdx 4 reaches $sc0, while childIdx 5
        // matches no case and does nothing.
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                // $sc0 goes through h$initSub before it is given common.
                h$initSub($sc0);
                $sc0._$acceptCArgs(common);
                break;
        }
    }

    protected void m$passPArgs(int childIdx)
        throws Exception
    {
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                // The state pass carries no values; the child only has its empty _$acceptPArgs
                // called.
                $sc0._$acceptPArgs();
                break;
        }
    }

    private static final boolean isADP = false;
}

/*
 * Specializes the inherited LED component only in what it gives its visual. The constructor and
 * argument methods defer to Component_EnLed, m$constructVisual builds a VisualDD from
 * Visual_slaveEnLed_Visual.descr, and m$passPArgs feeds that visual status.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_slaveEnLed extends Component_EnLed implements GeneratedIf
{
    // value for use in descriptor for the component type
    private static final boolean isADP = false;
    
    public int $scBaseIdx;

    public Component_slaveEnLed()
    {
        _descriptor = Descriptor._Object;
    }

    //--<Constant initialization for static/non-static inner classes>-----------
    protected void m$initConsts()
    {
        super.m$initConsts();
    }
    //-------------------------------------------------------------------------
    public void _$acceptCArgs(procs p$common, int p$parentSlot, int p$slot) throws Exception
    {
        super._$acceptCArgs(p$common, p$parentSlot, p$slot);
    }
    public void _$acceptPArgs() throws Exception
    {
        super._$acceptPArgs();
    }
    protected void m$passPArgs() throws Exception
    {
	    // status is not declared in this class, so the value passed comes from the superclass.
	    // _visual must already have been built by m$constructVisual, or this call throws a
	    // NullPointerException.
	    _visual.m$acceptPArgs(status);
    }
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_slaveEnLed_Visual.descr);
    }
    //-------------------------------------------------------------------------
}

/*
 * Shows one slot's status LED component. _$acceptCArgs binds shadow object $so0 to an OID
 * instanced by the slot and then by 0. m$evalPAttrs reads $so0 into status, and m$passPArgs hands
 * status to a VisualDD built from Visual_statusLed_Visual.descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_statusLed extends ComponentDD implements GeneratedIf
{
    // value for use in descriptor for the component type
    private static final boolean isADP = false;
    
    public int $scBaseIdx;
    public transient ShadowObject $so0;

    public Component_statusLed()
    {
        _descriptor = Descriptor._Object;
    }

    //-------------------------------------------------------------------------
    public void _$acceptCArgs(int p$slot) throws Exception
    {
        slot = p$slot;
        // The instance has two parts, slot first and then 0, so two LEDs built with different
        // slots address different instances of the same OID.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.3").inst(slot).inst(0) );
    }
    public void _$acceptPArgs() throws Exception
    {
    }
    protected void m$evalCAttrs() throws Exception
    {
        _image = "wrap-led.xbm";
    }
    protected void m$evalPAttrs() throws Exception
    {
        status = _$catch0();
    }
    protected void m$passPArgs() throws Exception
    {
	    // This needs _visual from m$constructVisual; passing before the visual exists throws a
	    // NullPointerException.
	    _visual.m$acceptPArgs(status);
    }
    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_statusLed_Visual.descr);
    }
    //-------------------------------------------------------------------------
    public int slot; // Constructor Arg: p$slot

    public int status;

    private int _$catch0()
    {
        try
        {
            return $so0.scalar().intVal();
        }
        catch (Exception u)
        {
            // Any exception from the read or the int conversion becomes -1, and the visual then
            // receives that -1 as status.
            return -1;
        }
    }
}

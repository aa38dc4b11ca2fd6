/*
 * Models a console port that is in use: it is selectable, has a configuration dialog and is drawn
 * with a white console image. At construction it creates one shadow object for a fixed OID.
 * m$evalPAttrs copies that object's integer value into state on each periodic evaluation, and
 * m$passPArgs hands state to the visual built by m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_ConsoleCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxConsoleActive extends ComponentDD implements GeneratedIf
{
    public Component_WsxConsoleActive ()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() 
    {
        _kind = "console";
        _isSelectable = true;
        _hasDialog = true;
    }

    public void _$acceptCArgs ()
        throws Exception
    {
        // The shadow object must exist before m$evalPAttrs runs, because that method dereferences
        // $so0 without a null check.
        $so0 = _dc.createSO (Dsg.get (".1.3.6.1.2.1.2.2.1.8.2"));
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        _image = "console/console-white.gif";
    }

    protected DialogDD m$getDialog ()
        throws Exception
    {
        // The constant 2 passed to the dialog matches the last component of the OID used for $so0.
        return new Dialog_ConsoleCfg (_dc, 2).i$construct();
    }

    public void _$acceptPArgs ()
        throws Exception
    {
    }

    protected void m$evalPAttrs()
        throws Exception
    {
      state = $so0.scalar().intVal();
    }

    protected void m$passPArgs()
        throws Exception
    {
        // Relies on m$evalPAttrs having run first so that state holds the latest value, and on
        // _visual already being set by m$constructVisual.
        _visual.m$acceptPArgs (state);
    }


    //
    // integral sub-components & their index-mapping:
    //
    public int $scBaseIdx;

    //
    // constant attributes
    //
    private static final boolean isADP = false;

    //
    // transient attributes
    //
    public transient ShadowObject $so0;

    //
    // derived attributes
    //
    public int state;

    public void m$constructVisual ()
    {
        _visual = new VisualDD (this, Visual_WsxConsoleVisual.descr);
    }
}

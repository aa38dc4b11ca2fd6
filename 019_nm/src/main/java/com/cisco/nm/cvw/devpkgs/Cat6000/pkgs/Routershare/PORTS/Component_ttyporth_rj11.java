/*
 * Models one horizontal tty port drawn with the rj11 visual; it is selectable and opens
 * Dialog_ttyConfig for its port. _$acceptCArgs stores portNo and creates one shadow object at that
 * instance. On a status evaluation, readStatus reads the object's integer into status, or -1 if
 * the read throws, and m$passPArgs passes it to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_ttyporth_rj11 extends ComponentDD implements GeneratedIf
{
    public int $scBaseIdx;

    public int portNo;

    public Component_ttyporth_rj11()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts()
    {
        _kind = "conttyport_rj11";
        _isSelectable = true;
        // Only a config dialog is flagged; no monitor is offered.
        _hasDialog = true;
    }

    private static final boolean isADP = false;
    public void _$acceptCArgs(final int portNo) throws Exception
    {
        this.portNo     = portNo;
        // portNo selects the row read here and also the port the dialog configures.
        $so0  = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.1").inst(portNo));
    }

    public transient ShadowObject $so0;

    private int readStatus()
    {
        try
        {
            return $so0.scalar().intVal();
        }
        catch(Exception exception)
        {
            // A failed read maps to -1, which the visual gets as an ordinary status.
            return -1;
        }
    }

    protected DialogDD m$getDialog() throws Exception
    {
        DialogDD dlg;

        dlg = new Dialog_ttyConfig(_dc,portNo).i$construct();
   
        return dlg;
    }

    public void _$acceptPArgs() throws Exception
    {

    }

    protected void m$evalPAttrs() throws Exception
    {
        this.status = readStatus();
    }

    protected void m$passPArgs() throws Exception
    {
        _visual.m$acceptPArgs(status);
    }

    public int status;

    public void m$constructVisual()
    {
        _visual = new VisualDD(this, Visual_ttyporth_rj11_Visual.descr);
    }

}

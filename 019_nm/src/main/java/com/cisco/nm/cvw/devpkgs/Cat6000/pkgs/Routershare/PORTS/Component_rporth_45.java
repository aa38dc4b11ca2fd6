/*
 * Gives a port's visual one status number built from two interface columns of this port's
 * instance. The deferred shadow objects are created after the superclass has taken the
 * construction arguments. m$evalPAttrs runs the superclass evaluation and then reads them into
 * status, and m$passPArgs forwards status to the visual built by m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
Component_rporth_45 extends Component_port
implements GeneratedIf
{
    private static final boolean isADP = false;

    protected void
    m$initConsts()
    {
        super.m$initConsts();
    }


    public Component_rporth_45() {
        _descriptor = Descriptor._Object;
    }

    public int $scBaseIdx;	// the absolute index of my first contained component

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int status;   //oper and admin status


    public void
    _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType)
    throws Exception
    {
        super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
	
        $so0		= _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
        $so1	= _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    }

    private int readStatus()
    {
        try{
            // The first value is shifted above the low two bits: 1 and 1 give 1<<2|1 = 5, and 2
            // and 2 give 10. A failure reading either value gives -1.
            return $so0.scalar().intVal()<<2|$so1.scalar().intVal();
        }catch(Exception xx){
            return -1;
        }
    }

    public void
    _$acceptPArgs()
    throws Exception
    {
        super._$acceptPArgs();
    }


    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_rporth_45_Visual.descr);
    }


    protected void
    m$evalPAttrs()
    throws Exception
    {
        super.m$evalPAttrs();
        status = readStatus();
    }


    protected void
    m$passPArgs()
    throws Exception
    {
        // _visual must already have been set by m$constructVisual.
        _visual.m$acceptPArgs(status);
    }
}

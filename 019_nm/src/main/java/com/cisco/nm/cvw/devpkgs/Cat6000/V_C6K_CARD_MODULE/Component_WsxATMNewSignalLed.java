/*
 * Shows one value for a slot and port. _$acceptCArgs reads the port's ifIndex immediately from the
 * first shadow object and keys a second shadow object by it. m$passPArgs reads that second
 * object's current integer on every call and passes it to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxATMNewSignalLed
    extends ComponentDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_WsxATMNewSignalLed() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int newSlotNo, int newPortNo) throws Exception {
        slotNo = newSlotNo;
        portNo = newPortNo;
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo).inst(portNo));
        // Read inside _$acceptCArgs because $so1 on the next line is keyed by this ifIndex.
        ifIdx = $so0.scalar().intVal();
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.60.1.1.1.1.1").inst(ifIdx));
    }
    protected void m$evalCAttrs() throws Exception {
        _image = "led/D9.xbm";
    }
    public void _$acceptPArgs() throws Exception {}
    protected void m$passPArgs() throws Exception {
        // A fresh read on each call; _visual must already have been built by m$constructVisual.
        _visual.m$acceptPArgs($so1.scalar().intVal());
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_WsxATMNewSignalLedVisual.descr);
    }

    public int slotNo;
    public int portNo;
    /**
     * Transient, so Java serialization drops this shadow object while ifIdx stays.
     */
    public transient ShadowObject $so0;
    public int ifIdx;
    public int $scBaseIdx;
    public transient ShadowObject $so1;
}

/*
 * Shows a value read for one interface. The parent supplies a slot and an interface index, which
 * the cards compute with getif, and m$passPArgs reads the shadow object's current integer on each
 * call and passes it to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxATMLINKLed
    extends ComponentDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_WsxATMLINKLed() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int newSlotNo, int newStackIf) throws Exception {
        slotNo = newSlotNo;
        stackIf = newStackIf;
        // Keyed by stackIf only; slotNo is stored but not part of the key. If the card's getif
        // fell back to 1, this LED reads interface 1.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(stackIf));
    }
    protected void m$evalCAttrs() throws Exception {
        _image = "led/D9.xbm";
    }
    public void _$acceptPArgs() throws Exception {}
    protected void m$passPArgs() throws Exception {
        // Reads the shadow object every time it is called and needs _visual, which
        // m$constructVisual assigns.
        _visual.m$acceptPArgs($so0.scalar().intVal());
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_WsxATMLINKLedVisual.descr);
    }

    public int slotNo;
    public int stackIf;
    public int $scBaseIdx;
    public transient ShadowObject $so0;
}

/*
 * Keeps an integer state given by its parent through _$acceptPArgs and passes it unchanged to its
 * visual in m$passPArgs; the image is fixed and it takes no constructor arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx650xLinkLed
    extends ComponentDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_Wsx650xLinkLed() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs() throws Exception {}
    protected void m$evalCAttrs() throws Exception {
        _image = "led/D9.xbm";
    }
    public void _$acceptPArgs(int newState) throws Exception {
        // Only stores the value. The visual gets it when m$passPArgs runs, which uses the _visual
        // that m$constructVisual assigns.
        state = newState;
    }
    protected void m$passPArgs() throws Exception {
        _visual.m$acceptPArgs(state);
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_Wsx650xLinkLedVisual.descr);
    }

    public int state;
    public int $scBaseIdx;
}

/*
 * Draws the card's single status LED. It takes no configuration arguments, shows a fixed image,
 * and forwards the int state from its parent to a link-LED visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6608Status
        extends ComponentDD
        implements GeneratedIf {
    private final static boolean isADP = false;

    public Component_Wsx6608Status() {
        super();
        _descriptor = Descriptor._Object;
    }

    // fields ...
    public int $scBaseIdx;
    // parent arguments
    public int state;

    public void _$acceptCArgs() throws Exception {
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "led/D9.xbm";
    }

    /**
     * The card passes character 0 of its status string here, and it widens to its int code.
     */
    public void _$acceptPArgs(int state) throws Exception {
        this.state = state;
    }

    protected void m$passPArgs() throws Exception {
        _visual.m$acceptPArgs(state);
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_WsxLinkLedVisual.descr);
    }

}

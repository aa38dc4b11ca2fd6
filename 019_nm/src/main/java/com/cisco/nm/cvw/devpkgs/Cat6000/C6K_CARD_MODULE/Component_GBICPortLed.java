/*
 * Models a GBIC port LED. It stores one port-state integer passed in through _$acceptPArgs and
 * forwards it unchanged to its visual in m$passPArgs. It takes no construction arguments and
 * always uses the same fixed image. state stays 0 until _$acceptPArgs has been called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_GBICPortLed extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    public int state;

    public Component_GBICPortLed()
	{
		_descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs() throws Exception {
    }

    protected void m$evalCAttrs() throws Exception {
	    _image = "led/D9.xbm";
    }

    protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(
			state);
	}

    public void _$acceptPArgs(int	portState) throws Exception {
        state = portState;
    }


    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_GBICPortLedVisual.descr);
    }

}

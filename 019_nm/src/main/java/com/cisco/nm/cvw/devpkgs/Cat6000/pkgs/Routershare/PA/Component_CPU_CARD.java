/*
 * Declares a CPU card component that has only its descriptor and keeps no state of its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_CPU_CARD extends ComponentDD
        implements GeneratedIf {
    public Component_CPU_CARD() {
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;
    public int $scBaseIdx;

    /**
     * Takes no construction arguments, so callers pass nothing and nothing is read.
     */
    public void _$acceptCArgs() throws Exception {
    }

    public void _$acceptPArgs() throws Exception {
    }

}

/*
 * Placeholder subcomponent with no shadow objects or children. It only stores in x the integer
 * handed to _$acceptPArgs; Component_HotSwap fills x with the result of checkHotSwap on each
 * parameter pass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * IMPORTANT NOTICE: GENERATED CODE -- DO NOT MAKE CHANGES HERE
 */
public class Component_NullComp extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false;

    // GENERATED VARS

    public int $scBaseIdx;

    public int x;

    public Component_NullComp() {

        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs() throws Exception {

    }

    public void _$acceptPArgs(int x) throws Exception {

        this.x = x;
    }
}

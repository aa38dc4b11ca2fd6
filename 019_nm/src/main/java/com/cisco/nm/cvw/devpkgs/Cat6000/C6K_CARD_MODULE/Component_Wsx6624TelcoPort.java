/*
 * Represents one telco-style port drawn from a fixed image. It keeps no configuration or status,
 * so both argument methods take no parameters and do nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6624TelcoPort
        extends ComponentDD
        implements GeneratedIf {
    private final static boolean isADP = false;

    public Component_Wsx6624TelcoPort() {
        super();
        _descriptor = Descriptor._Object;
    }

    // fields ...
    public int $scBaseIdx;

    public void _$acceptCArgs() throws Exception {
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "port/fxsTelcoPort.gif";
    }

    public void _$acceptPArgs() throws Exception {
    }

}

package com.cisco.nm.cvw.devpkgs.CLIParser;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

/** Stand-in for the descriptor of the host's CLIParser base package (no MIBs of its own). */
public final class Descriptor extends DescriptorDD {

    public static Descriptor _Object;

    public Descriptor() {
        _Object = this;
    }

    public String getAlias() {
        return "CLIParser";
    }
}

package com.cisco.nm.cvw.cddbase.ct;

/** Stand-in for the device-view host program: a component whose subcomponents are its variants. */
public class VariantDD extends ComponentDD {
    /** The index of the variant shown. */
    public int _shown;
}

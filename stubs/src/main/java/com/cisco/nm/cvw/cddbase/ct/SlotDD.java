package com.cisco.nm.cvw.cddbase.ct;

/**
 * Stand-in for the device-view host program: a component that finds what it holds (m$discover)
 * instead of having fixed subcomponents.
 */
public class SlotDD extends ComponentDD {
}

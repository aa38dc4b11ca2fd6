package com.cisco.nm.cvw.cddbase;

/**
 * Stand-in for the device-view host program: marks the classes a device package's compiler
 * generated. The host needs nothing more from them.
 */
public interface GeneratedIf {
}

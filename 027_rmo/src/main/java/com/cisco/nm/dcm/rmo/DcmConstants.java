package com.cisco.nm.dcm.rmo;

/**
 * Attribute and table names of the RMO classes' metadata, shared by the virtual context
 * constants (VCConstants). The virtual context classes declare the names they use themselves.
 */
public interface DcmConstants {
}

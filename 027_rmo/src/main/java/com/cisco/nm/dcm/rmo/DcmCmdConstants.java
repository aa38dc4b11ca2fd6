package com.cisco.nm.dcm.rmo;

/**
 * Command and argument names of the RMO classes (CMD_ and ARG_ constants, as
 * GenerateMdoConstants prints them from the classes' metadata), shared by the command handlers
 * that implement it. The handlers declare the names they use themselves.
 */
public interface DcmCmdConstants {
}

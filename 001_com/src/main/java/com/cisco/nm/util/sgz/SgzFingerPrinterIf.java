package com.cisco.nm.util.sgz;

/**
 * Computes the fingerprint of the chunk data, which must be exactly 16 bytes long.
 */
public interface SgzFingerPrinterIf
{
    // returns the fingerprint for the given file data
    byte[] digest(byte[] data) throws Exception;
}

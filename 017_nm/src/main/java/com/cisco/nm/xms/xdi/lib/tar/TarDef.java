package com.cisco.nm.xms.xdi.lib.tar;

/**
 * The kind of the entries of a tar archive (ustar format: a 512-byte header block, then the
 * contents padded to a multiple of 512 bytes).
 */
public interface TarDef
{
}

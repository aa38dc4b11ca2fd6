/*
 * Plain holder pairing a file name and long listing line with file attributes.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import ch.ethz.ssh2.SFTPv3FileAttributes;

/**
 * A directory entry.
 *
 */
public class SFTPv3DirectoryEntry
{
	public String filename;
	public String longEntry;
	public SFTPv3FileAttributes attributes;
}

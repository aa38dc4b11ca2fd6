/*
 * Plain holder of pseudo-terminal fields: terminal type, size in characters and in pixels, and
 * mode bytes.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

/**
 * A pseudo-terminal data structure.
 *
 */
public class PtySettings
{
	public String term;
	public int term_width_characters;
	public int term_height_characters;
	public int term_width_pixels;
	public int term_height_pixels;
	public byte[] terminal_modes;
}

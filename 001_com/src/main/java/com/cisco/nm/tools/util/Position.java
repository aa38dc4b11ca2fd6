package com.cisco.nm.tools.util;

/**
 * A place in a source file, row and column counted from 1; NOPOS stands for no place.
 */
public class Position
{
    public static final Position NOPOS = new Position(0, 0);

    public int row;
    public int col;

    public Position(int row, int col)
    {
	this.row = row;
	this.col = col;
    }
}

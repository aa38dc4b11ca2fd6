package com.cisco.nm.uid.base;

import java.io.Serializable;

/**
 * Grid that only records a height. The value is stored as given, without checks.
 */
public class Vgrid extends Grid implements Serializable {

	/**
	 * The height of the vertical grid
	 */
	int _height;
	/**
	 * Constructs a new vertical-grid.
	 *
	 * @param height	Height of this vertical grid
	 */
	public Vgrid(int height)
	{
		this._height = height;
	}

}

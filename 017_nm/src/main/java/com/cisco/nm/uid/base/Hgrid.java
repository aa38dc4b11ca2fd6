package com.cisco.nm.uid.base;

import java.io.Serializable;

public class Hgrid extends Grid implements Serializable
{

	/**
	 * Width in pixels, the only layout data. It is set only by the constructor.
	 */
	int _width;
	/**
		A horizontal grid has only one piece of data which is the width in pixels.
	*/
	public Hgrid(int width)
	{
		_width = width;
	}

}

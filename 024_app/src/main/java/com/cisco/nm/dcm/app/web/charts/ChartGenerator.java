/*
 * Abstract base for renderers that turn an AbstractChart definition into a chart object, an HTML
 * image map and raw image bytes. Subclasses implement those outputs, while this class builds the
 * image servlet URL from the chart id and parses hex colour strings.
 */
package com.cisco.nm.dcm.app.web.charts;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A class for rendering chart objects based on definition from AbstractChart
 */
public abstract class ChartGenerator
{
	protected AbstractChart chartSource = null;
	public abstract void regenerate() throws Exception;
	public abstract Object getChart();
	public abstract String getHtmlImageMap( String name, String url );
	public abstract void outputRawImage( OutputStream out ) throws IOException;
	
	public String getHtmlImageUrl()
	{
		// The tm timestamp makes every call return a different URL, so a previously fetched image
		// is not reused.
		String url = new StringBuilder()
			.append("/servlet/imageservlet")
			.append("?chart=").append(chartSource.getId())
			.append("&tm=").append(System.currentTimeMillis())
			.append("&format=png")
			.append("&iehack=.png")
			.toString();
		return url;
	}

	public int getColorValFromString( String clr )
	{
		int retval = -1;
		// Both "#ff0000" and "ff0000" give 0xff0000; text that is not hex makes parseInt throw
		// NumberFormatException.
		if ( clr != null && clr.startsWith("#") ) {
			retval = Integer.parseInt( clr.substring(1), 16 );
		} else {
			retval = Integer.parseInt( clr, 16 );
		}
		return retval;
	}
}

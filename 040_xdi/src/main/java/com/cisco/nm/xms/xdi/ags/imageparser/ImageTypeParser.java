/*
 * Base for parsers that classify the image at a URL as an ImageType.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

import java.net.URL;

public abstract class ImageTypeParser
{

    public ImageTypeParser()
    {
    }

    public abstract ImageType parse(URL url)
        throws Exception;
}

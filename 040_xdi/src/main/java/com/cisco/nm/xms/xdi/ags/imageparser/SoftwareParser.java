/*
 * Base for parsers that read attributes from the image at a URL of a given type and supply that
 * type's UI.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

import com.cisco.nm.xms.xdi.ags.software.Attributes;

import java.net.URL;

public abstract class SoftwareParser
{

    public SoftwareParser()
    {
    }

    public abstract Attributes getAttributes(URL url, ImageType imageType)
        throws Exception;
    
    public abstract ImageUIIf getImageUI(ImageType imageType);
}

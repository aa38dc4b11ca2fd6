/*
 * Pairs a Label with an Image; both start null and are plain set/get fields with no checks.
 */
package com.cisco.nm.uii.xml;

public class Banner
{

    Label         label = null;
    Image         image = null;

    public Banner()
    {

    }


    public void setLabel(Label o)
    {
        label = o;
    }

    public void setImage(Image o)
    {
        image = o;
    }

    public Label getLabel()
    {
        return label;
    }

    public Image getImage()
    {
        return image;
    }
}

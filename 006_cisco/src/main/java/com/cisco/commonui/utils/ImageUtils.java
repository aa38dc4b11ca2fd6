package com.cisco.commonui.utils;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 *
 * A class which contains image icon load and utility methods.
 */
public class ImageUtils {
    public ImageUtils() {
    }

    /** Icon indicating a missing image. */
    public static final ImageIcon MISSING_IMAGE =
        new ImageIcon(ImageUtils.class.getResource("images/missing.gif"));

    /**
     *	Load the ImageIcon.
     *
     * @param base Class to use as relative base for getResource.
     * @param iconurl URL to the image.
     *
     * @return <code>ImageIcon</code> null if it can't be loaded.
     */
    public static ImageIcon loadImage(Class base, String iconurl) {
        ImageIcon img = null;

        if (iconurl == null)
            return null;

        URL imageURL = base.getResource(iconurl);

        if (imageURL == null)
            return null;

        img = new ImageIcon(imageURL);

        return img;
    }
}

/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Graphics2D;
import java.awt.Image;
import javax.swing.ImageIcon;

/** An image component, as large as its image once the image is loaded. */
public class LxImage extends LxComponent {
    transient Image image;

    public LxImage(Image image) {
        this.image = image;
        if (image != null) {
            ImageIcon icon = new ImageIcon(image);
            width = Math.max(0, icon.getIconWidth());
            height = Math.max(0, icon.getIconHeight());
        }
    }

    void paintShape(Graphics2D g) {
        if (image != null) g.drawImage(image, (int) x, (int) y, (int) width, (int) height, null);
    }
}

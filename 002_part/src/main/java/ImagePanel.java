import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * This class implements a Panel with an image
 */

public class ImagePanel extends Panel
{
    /**
     * Constructor
     */
    public ImagePanel(Image colEditIcon)
    {
        _colEditIcon = colEditIcon;

        // The layout places only child components. The image is always drawn at the top-left
        // corner.
        setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
    }

    /**
     * Paint method which just draws the image
     */
    public void paint(Graphics g)
    {
        g.drawImage(_colEditIcon, 0,0, this);
    }

    /** image to draw */
    private Image _colEditIcon = null;
}

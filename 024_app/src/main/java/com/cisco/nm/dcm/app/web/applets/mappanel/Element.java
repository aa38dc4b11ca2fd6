package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.StringTokenizer;

/**
 * The superclass of all of the objects in the applet.
 */

public class Element
{
    ///////////////////////////////////////////////////////////////////////////
    // Constants

    // Constants used to indicate which color to return
    public static final int BACKGROUND_COLOR            = 0;
    /**
     * The constants from BACKGROUND_COLOR to HIGHLIGHT_COLOR index into the array from getColors,
     * so their values must stay 0 to NUM_COLORS-1 and match the order of DEFAULT_COLORS.
     */
    public static final int FOREGROUND_COLOR            = 1;
    public static final int SELECTED_COLOR              = 2;
    public static final int BORDER_COLOR                = 3;
    public static final int BORDER_BACKGROUND_COLOR     = 4;
    public static final int FONT_COLOR                  = 5;
    public static final int FONT_BACKGROUND_COLOR       = 6;
    public static final int UNUSED_BACKGROUND_COLOR     = 7;
    public static final int INCONNECT_BACKGROUND_COLOR  = 8;
    public static final int HIGHLIGHT_COLOR             = 9;
    public static final int NUM_COLORS                  = 10;

    // The constants for element and label visibility
    public static final int SHOW_NONE       = 0;
    public static final int SHOW_SELECTED   = 1;
    public static final int SHOW_ALWAYS     = 2;

    // The default colors
    public static final Color DEFAULT_COLORS[] = {
            Color.white,            // BACKGROUND_COLOR
            Color.black,            // FOREGROUND_COLOR
            Color.yellow,           // SELECTED_COLOR
            Color.darkGray,         // BORDER_COLOR
            Color.cyan,             // BORDER_BACKGROUND_COLOR
            Color.black,            // FONT_COLOR
            Color.orange,           // FONT_BACKGROUND_COLOR
            Color.cyan.darker(),    // UNUSED_BACKGROUND_COLOR
            Color.pink,             // INCONNECT_BACKGROUND_COLOR
            Color.magenta           // HIGHLIGHT_COLOR
    };

    // Text alignment
    public static final int LEFT_ALIGN      = 0;
    public static final int CENTER_ALIGN    = 1;
    public static final int RIGHT_ALIGN     = 2;
    /**
     * TOP_ALIGN and BOTTOM_ALIGN share values with LEFT_ALIGN and RIGHT_ALIGN, so CENTER_ALIGN
     * serves both drawText switches.
     */
    public static final int TOP_ALIGN       = 0;
    public static final int BOTTOM_ALIGN    = 2;


    ///////////////////////////////////////////////////////////////////////////
    // Variables

    private String id_;             // The id of the object
    private String uniqueId_;       // The unique id of the object
    private String type_;           // The type of the object
    private String label_;          // The text label of the object
    private String tooltip_;        // The tooltip for the object
    private Image labelImage_;      // An image for the label of the object

    private boolean selected_;      // Is the object selected?
    private boolean highlight_;
    private boolean visible_;
    protected boolean changedSincePaint_;
    private int showLabel_;
    private int showElement_;

    private Rectangle areaRectangle_;   // The area taken up by the object
    protected Rectangle labelRectangle_;

    private Color[] colors_;        // The array of colors

    public static Font defaultFont_ = new Font("SansSerif", Font.PLAIN, 12);
    /**
     * This font is static, so every element shares it and zoomFont rebuilds it for all of them at
     * once.
     */
    private static Font font_;      // The current font the object is drawn in


    ///////////////////////////////////////////////////////////////////////////
    // Methods

    // Constructor
    public Element(String type, String id)
    {
        super();

        showLabel_ = SHOW_ALWAYS;
        showElement_ = SHOW_ALWAYS;
        visible_ = true;
        changedSincePaint_ = false;

        // Create the area and text rectangles
        areaRectangle_ = new Rectangle();
        labelRectangle_ = new Rectangle();

        // Save the type
        type_ = type;

        // Initialize the variables
        id_ = id;
        // The shared default array is referenced, not copied, so writing into the array from
        // getColors changes the colors of every element still on the defaults.
        colors_ = DEFAULT_COLORS;
        // The unique id is fixed here from the constructor arguments and is null when either
        // argument is null.
        uniqueId_ = getUniqueId(type, id);
        highlight_ = false;
        selected_ = false;
        // Starts dirty so the first repaint always draws a new element.
        changedSincePaint_ = true;
    }

    // Get the id
    public String getId()
    {
        return id_;
    }

    // Get the unique id
    public String getUniqueId()
    {
        return uniqueId_;
    }

    // Get the unique id
    public static String getUniqueId(String type, String id)
    {
        String retval = null;

        if (type != null && id != null)
        {
            // Example: type "node" and id "7" give "node:7", which stays apart from another type
            // with the same id.
            retval = type + ":" + id;
        }

        return retval;
    }

    // Get the rectangle
    public Rectangle getAreaRectangle()
    {
        return areaRectangle_;
    }

    // Set the rectangle (a copy)
    protected void setAreaRectangle(Rectangle r)
    {
        // The fields are copied one by one so outside code that holds the rectangle from
        // getAreaRectangle still sees the new bounds.
        areaRectangle_.x = r.x;
        areaRectangle_.y = r.y;
        areaRectangle_.width = r.width;
        areaRectangle_.height = r.height;
    }

    // Get the set of colors to use
    public Color[] getColors()
    {
        //return the set of colors
        return colors_;
    }

    // Set the set of colors to use
    public void setColors(Color[] colors)
    {
        // A null or empty array falls back to DEFAULT_COLORS so indexing by the color constants
        // keeps working.
        if(colors == null || colors.length == 0)
        {
            // There are no colors, so use the default colors
            colors_ = DEFAULT_COLORS;
        }
        else
        {
            colors_ = colors;
        }
    }

    // Get the current font
    public static Font getFont()
    {
        return font_;
    }

    // Get the text label
    public String getLabel()
    {
        return label_;
    }

    // Set the text label
    public void setLabel(String label)
    {
        label_ = label;
        setChangedSincePaint(true);
    }

    // Get the label image
    public Image getLabelImage()
    {
        return labelImage_;
    }

    /**
     * Like the other setters, this marks the element dirty so the next paint draws the change.
     */
    public void setLabelImage(Image image)
    {
        labelImage_ = image;
        setChangedSincePaint(true);
    }

    // Get the changed since last paint flag
    public boolean getChangedSincePaint()
    {
        return changedSincePaint_;
    }

    public void setChangedSincePaint(boolean changed)
    {
        changedSincePaint_ = changed;
    }

    // Set the highlight flag
    public void setHighlight(boolean highlight)
    {
        highlight_ = highlight;
        setChangedSincePaint(true);
    }

    // Get the highlight flag
    public boolean getHighlight()
    {
        return highlight_;
    }

    // Set the tooltip
    public void setTooltip(String tooltip)
    {
        // If there is no tip, set it to null
        if(tooltip == null || tooltip.length() != 0)
        {
            // A non-empty string or null is stored as given, and an empty string becomes null.
            tooltip_ = tooltip;
        }
        else
        {
            tooltip_ = null;
        }

        setChangedSincePaint(true);
    }

    // Get the tooltip
    public String getTooltip()
    {
        return tooltip_;
    }

    // Set the selected flag
    public void setSelected(boolean selected)
    {
        selected_ = selected;
        setChangedSincePaint(true);
    }

    // Get the selected flag
    public boolean getSelected()
    {
        return selected_;
    }

    // Set the visible flag
    public void setVisible(boolean visible)
    {
        visible_ = visible;
        setChangedSincePaint(true);
    }

    // Get the visible flag
    public boolean getVisible()
    {
        // A highlighted element counts as visible even after setVisible(false).
        return (visible_ || highlight_);
    }

    // Set the flag on when to show the label
    public void setShowLabel(int show)
    {
        showLabel_ = show;
        setChangedSincePaint(true);
    }

    // Set the flag on when to show the element
    public void setShowElement(int show)
    {
        showElement_ = show;
        setChangedSincePaint(true);
    }

    public String getType()
    {
        return type_;
    }

    // Get the flag that determines if the label should be shown
    public boolean getIsShowLabel()
    {
        // SHOW_NONE, or any value that is not one of the SHOW_ constants, hides the label.
        boolean retval = showLabel_ == SHOW_ALWAYS
                            || (showLabel_ == SHOW_SELECTED && selected_);

        return retval;
    }

    // Get the flag that determines if the element should be shown
    public boolean getIsShowElement()
    {
        boolean retval = showElement_ == SHOW_ALWAYS
                            || (showElement_ == SHOW_SELECTED && selected_);

        return retval;
    }

    // This method draws the object on the g graphics context
    public void paint(Graphics g, Rectangle r, double[] zoom_area, Component c)
    {
        // The base paint draws nothing and only clears the dirty flag, so subclasses that override
        // it should do the same.
        setChangedSincePaint(false);
    }

    // This method draws the text label of the object
    public void paintLabel(Graphics g, Rectangle r, double[] zoom_area,
            Component c)
    {
        // Set the label rectangle to zeros
        labelRectangle_.x = 0;
        // A zero rectangle makes labelContainsPoint false until a subclass sets real label bounds.
        labelRectangle_.width = 0;
        labelRectangle_.y = 0;
        labelRectangle_.height = 0;

        setChangedSincePaint(false);
    }

    // Test to see if the point is inside of the element
    public boolean containsPoint(Point p)
    {
        return (areaRectangle_.contains(p));
    }

    // Test to see if the point is inside of the element label
    public boolean labelContainsPoint(Point p)
    {
        return (labelRectangle_.contains(p));
    }

    // Set the fonts
    public static void setDefaultFont(Font f)
    {
        defaultFont_ = f;
    }

    // Zoom the current font
    public static void zoomFont(double[] zoom_area)
    {
        double zoom = getAverageZoom(zoom_area);
        // The size follows the zoom factor but never goes below 2 or above the default size.
        // Example: a 12pt default at zoom 0.5 becomes 6.
        int new_zoom = (int)Math.max(2, defaultFont_.getSize() * zoom);
        new_zoom = Math.min(new_zoom, defaultFont_.getSize());

        // A new Font is made only when the size changes, which avoids creating one on every paint.
        if (font_ == null || font_.getSize() != new_zoom)
        {
            String name = defaultFont_.getName();
            font_ = new Font(name, defaultFont_.getStyle(), new_zoom);
        }
    }

    // Draw the text at the desired location
    public static void drawText(Graphics g, Component c, int x, int y,
            int width, int height, int horizontal_alignment, int vertical_alignment,
            Image img, String text, Color background, Color border,
            boolean shadow, Rectangle rect)
    {
        int bordersize = 4;

        // Null or empty text draws nothing and leaves rect unchanged.
        if (text != null && text.length() > 0)
        {
            Color orig = g.getColor();
            FontMetrics fm = g.getFontMetrics(g.getFont());
            String[] lines = null;
            int h, w;   // Height and width of raw string
            int text_x = 0, text_y = 0;   // Coordinates of text

            if (text.indexOf("\n") < 0)
            {
                // Only one line
                lines = new String[1];
                lines[0] = text;
                h = fm.getHeight();
                w = fm.stringWidth(text);
            }
            else
            {
                // StringTokenizer skips empty tokens, so blank lines and leading or trailing
                // newlines produce no rows.
                StringTokenizer st = new StringTokenizer(text, "\n");
                lines = new String[st.countTokens()];
                h = fm.getHeight() * lines.length;
                w = 0;
                int idx = 0;

                while (st.hasMoreTokens())
                {
                    lines[idx] = st.nextToken();
                    // Each multi-line width gets 2 extra pixels, which the single-line path does
                    // not add.
                    w = Math.max(w, fm.stringWidth(lines[idx]) + 2);
                    idx++;
                }
            }

            // Add room for the image
            int image_w = (img != null)? fm.getHeight(): 0;
            int image_h = (img != null)? fm.getHeight(): 0;
            w = w + image_w;
            h = Math.max(h, image_h);

            // Calculate the bounding box and its upper left corner from the alignment
            if(rect == null)
            {
                rect = new Rectangle();
            }
            // A 4-pixel border gives 2 pixels of padding on each side. Example: text 50x15 gives a
            // 54x19 box.
            rect.width = w + bordersize; // Bounding box
            rect.height = h + bordersize;
            double xoffset;

            switch (horizontal_alignment)
            {
                case LEFT_ALIGN:
                    rect.x = x;
                    xoffset = 0.0;
                    break;
                case RIGHT_ALIGN:
                    rect.x = x - rect.width;
                    xoffset = 1.0;
                    break;
                case CENTER_ALIGN:
                default:
                    rect.x = x - rect.width/2;
                    xoffset = 0.5;
            }

            switch (vertical_alignment)
            {
                case TOP_ALIGN:
                    rect.y = y;
                    break;
                case BOTTOM_ALIGN:
                    rect.y = y - rect.height;
                    break;
                case CENTER_ALIGN:
                    rect.y = y - rect.height/2;
                    break;
                // An unknown vertical alignment leaves rect.y as it was when passed in, or 0 if
                // the rectangle is new.
                default:
                    break;
            }

            // Make sure coordinates are not above or to the left of the screen
            // or below or to the right of the screen
            rect.x = Math.max(rect.x, 1);
            rect.x = Math.min(rect.x, width - rect.width - 1);
            rect.y = Math.max(rect.y, 1);
            rect.y = Math.min(rect.y, height - rect.height - 1);

            // Draw a background
            if (background != null)
            {
                g.setColor(background);
                g.fillRect(rect.x, rect.y, rect.width, rect.height);
            }

            // Draw a border
            if (border != null)
            {
                g.setColor(border);
                g.drawRect(rect.x, rect.y, rect.width, rect.height);
            }

            if (image_w > 0 && image_h > 0)
            {
                // There is an image, so draw it
                g.drawImage(img, rect.x + bordersize/2, rect.y + bordersize/2,
                        image_w, image_h, background, c);
            }

            for (int i=0; i<lines.length; i++)
            {
                // Now draw the string
                int string_width = fm.stringWidth(lines[i]);
                text_x = rect.x + bordersize/2 + image_w;
                // xoffset places each line in the free space: 0 puts it on the left, 0.5 centers
                // it and 1 puts it on the right.
                text_x += (int)((rect.width - image_w - string_width
                        - bordersize) * xoffset);
                // Lines are stacked one font height apart, and the baseline is moved down by the
                // max ascent so glyphs stay inside the box.
                text_y = rect.y + (i * fm.getHeight()) + fm.getMaxAscent()
                        + bordersize/2;

                // Use a shadow if necessary
                if (shadow)
                {
                    // The shadow is drawn first, offset by one pixel, so the text in the original
                    // color is painted over it.
                    g.setColor(Color.white);
                    g.drawString(lines[i], text_x + 1, text_y + 1);
                }

                // Draw the string
                g.setColor(orig);
                g.drawString(lines[i], text_x, text_y);
            }
        }
    }

    // This method determines the area required by the object
    protected void calculateAreaRectangle(Rectangle r, double[] zoom_area)
    {
        areaRectangle_.x = 0;
        areaRectangle_.y = 0;
        areaRectangle_.width = 0;
        areaRectangle_.height = 0;
    }

    // Get the average of the horizontal zoom and the vertical zoom
    protected static double getAverageZoom(double[] zoom_area)
    {
        // zoom_area holds the visible extent as {x1, y1, x2, y2}. Example: {0,0,0.5,0.5} gives an
        // average extent of 0.5 and a zoom of 2.0. Equal corners cause a division by zero.
        double hz = zoom_area[2] - zoom_area[0];
        double vz = zoom_area[3] - zoom_area[1];
        double retval = (hz + vz)/2.0;
        retval = 1.0 / retval;  // Invert the average extent to get the zoom factor

        return retval;
    }

    // Compare two elements by id
    public boolean equals(Element elem)
    {
        // This overloads equals and does not override it, so collections using equals(Object)
        // still compare by identity. It compares only id_, not type.
        boolean retval = false;

        if (elem != null)
        {
            retval = elem.id_.equals(id_);
        }

        return retval;
    }

    // Override hashCode
    public int hashCode()
    {
        // id_ must be non-null, or this throws NullPointerException.
        return id_.hashCode();
    }
}

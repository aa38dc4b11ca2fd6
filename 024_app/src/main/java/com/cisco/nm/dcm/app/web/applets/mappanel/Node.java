package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
* Type of Network element that can be connected to other Network Elements
* on the MapPanel component.
*
*/
public class Node extends Element
{
    /**
     * Port visibility modes read by getIsPlanetVisible; any other value shows every port, the same
     * as SHOW_ALL.
     */
    public static final int SHOW_ALL = 0;
    public static final int SHOW_NONE = 1;
    public static final int SHOW_USED = 2;
    public static final int SHOW_UNUSED = 3;

    /**
     * Label positions; DEFAULT is resolved to one of the four sides by getLabelPosition, and any
     * value not matched in paintLabel is drawn centred.
     */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int MIDDLE = 4;
    public static final int DEFAULT = 5;

    /**
     * Shape coordinates use a 0..100 grid in both axes, which calculatePolygon scales to the
     * node's area rectangle. This square fills that whole area.
     */
    public static final Polygon DEFAULT_POLYGON = new Polygon();
    static
    {
        DEFAULT_POLYGON.addPoint(0, 0);
        DEFAULT_POLYGON.addPoint(0, 100);
        DEFAULT_POLYGON.addPoint(100, 100);
        DEFAULT_POLYGON.addPoint(100, 0);
    }

    /**
     * Ports that are not in use are shown by default.
     */
    protected int portVisibility_ = SHOW_UNUSED;
    private int labelPosition_ = MIDDLE;
    private double x_,y_;
    private double size_ = 10.0 ;
    private Image image_ = null;
    private boolean connectorPainted = false;
    private Polygon polygon_ = DEFAULT_POLYGON;
    private Polygon drawPolygon_ = null;

    private boolean used_ = false;
    private boolean connect_ = false;
    private Rectangle cachedAreaRectangle_ = new Rectangle();
    private boolean borderMode = false;

    /**
    * Creates a node.
    * @param type Type of the element.
    * @param id Identifier of the element.
    */
    public Node(String type, String id)
    {
        super(type, id);
    }

    /**
    * Sets whether the element is in use.
    * @param used True if the element is in use.
    */
    public void setIsUsed(boolean used)
    {
        used_ = used;
    }

    /**
    * Gets the value indicating whether the element is in use.
    * @return True if the element is in use.
    */
    public boolean getIsUsed()
    {
        return used_;
    }

    /**
    * Whether this element is being used to connect to another element.
    * @param connect True if element is being used to connect to another element.
    */
    public void setIsConnecting(boolean connect)
    {
        connect_ = connect;
    }

    /**
    * Gets the indication of whether this element is being used to connect to another
    * element.
    * @return True if the user is in the process of connecting this element.
    */
    public boolean getIsConnecting()
    {
        return connect_;
    }

    /**
    * Sets the position of the element.
    * @param x X coordinate of the element.
    * @param y Y coordinate of the element.
    */
    public void setPosition(double x,double y)
    {
    	// In border mode the node snaps to the nearest edge of the unit square. For example (0.3,
    	// 0.1) has ydist 0.1 < xdist 0.3, so y becomes 0.0 and the node sits on the top edge at x
    	// 0.3.
    	if(borderMode)
    	{
	        double xdist = Math.min(Math.abs(x), Math.abs(1-x));
    	    double ydist = Math.min(Math.abs(y), Math.abs(1-y));
        	// A tie goes to the left or right edge.
        	if(ydist<xdist)
	        {
    	        if(y<0.5)
        	        y=0.0;
	            else
    	            y=1.0;
        	}
	        else
    	    {
        	    if(x<0.5)
            	    x=0.0;
            	else
	                x=1.0;
    	    }
        	// Border mode allows exactly 1.0 so a node can sit on the right or bottom edge.
        	x_=Math.max(0,Math.min(1, x));
	        y_=Math.max(0,Math.min(1, y));
    	}
	    else
    	{
        	// Otherwise positions stay in [0, 0.999999], just short of 1.
        	x_=Math.max(0,Math.min(0.999999, x));
	        y_=Math.max(0,Math.min(0.999999, y));
    	}
        // Marks the node as moved so that Planet re-derives its label side on the next label
        // paint.
        changedSincePaint_ = true;
    }

    /**
    * Gets the X coordinate of the elements position.
    * @return X coordinate of the elements position.
    */
    public double getX()
    {
        return x_;
    }

    /**
    * Gets the Y coordinate of the elements position.
    * @return Y coordinate of the elements position.
    */
    public double getY()
    {
        return y_;
    }

    /**
    * Sets the polygon for the shape of the node.
    * @param polygon Polygon for the shape of the node.
    */
    public void setShapePolygon(Polygon polygon)
    {
        // The polygon is not copied, so later changes to it affect this node. It is rescaled on
        // the next paint after being set, and whenever the area rectangle changes.
        polygon_ = polygon;
        cachedAreaRectangle_ = new Rectangle();
    }

    /**
    * Gets the polygon for the shape of the node.
    * @return Polygon for the shape of the node.
    */
    public Polygon getShapePolygon()
    {
        return polygon_;
    }

    /**
    * Sets the size of the element on the MapPanel.
    * @param size Size of the element.
    */
    public void setSize(double size)
    {
        size_ = size;
        changedSincePaint_ = true;
    }

    /**
    * Gets the size of the element on the MapPanel.
    * @return Size of the element on the MapPanel.
    */
    public double getSize()
    {
        return size_;
    }

    /**
    * Sets the visibility for the Planet ports for this element.
    * @param visibility Sets which ports of which networks elements are
    *        visible.
    */
    public void setPortVisibility(int visibility)
    {
        portVisibility_ = visibility;
        changedSincePaint_ = true;
    }

    /**
    * Gets the visibility of the Planet ports for this element.
    * @return Visibility of the ports of this element.
    */
    public int getPortVisibility()
    {
        return portVisibility_;
    }

    /**
    * Gets whether the Planet p is visible on this element.
    * @param p to determine visibility of.
    * @return True if visible.
    */
    public boolean getIsPlanetVisible(Planet p)
    {
        // SHOW_ALL and any unknown mode leave retval true.
        boolean retval = true;
        if(portVisibility_ == Node.SHOW_NONE)
        {
            retval = false;
        }
        else if(portVisibility_ == Node.SHOW_USED && !p.getIsUsed())
        {
            retval = false;
        }
        else if(portVisibility_ == Node.SHOW_UNUSED && p.getIsUsed())
        {
            retval = false;
        }
        return retval;
    }

    /**
    * Sets the position of the label for the element. Choose one of
    * TOP, BOTTOM, LEFT, RIGHT, MIDDLE and DEFAULT.
    * @param position Position for the label.
    */
    public void setLabelPosition(int position)
    {
        labelPosition_ = position;
    }

    /**
    * Gets the position of the label for the element. One of TOP, BOTTOM,
    * LEFT, RIGHT, and MIDDLE. DEFAULT resolves to the side nearest the edge.
    * @return Position of the label.
    */
    public int getLabelPosition()
    {
        int retval = labelPosition_;
        if(retval == DEFAULT)
        {
            // Picks the side of the unit square nearest the node; a tie between the x and y
            // distances picks left or right.
            double x = getX();
            double y = getY();
            double xdist = Math.min(Math.abs(x), Math.abs(1 - x));
            double ydist = Math.min(Math.abs(y), Math.abs(1 - y));
            if(ydist < xdist)
            {
                if(y < 0.5)
                {
                    retval = TOP;
                }
                else
                {
                    retval = BOTTOM;
                }
            }
            else
            {
                if(x < 0.5)
                {
                    retval = LEFT;
                }
                else
                {
                    retval = RIGHT;
                }
            }
        }
        return retval;
    }

    /**
    * Sets the image for this element.
    * @param image Image to show for this element. If null then the color
    * the of the element will be used.
    */
    public void setImage(Image image)
    {
        image_ = image;
    }

    /**
    * Gets the image that is used to draw this element.
    * @return Image to show for this element, or null if there is none or it
    * is not fully loaded. If null then the color of the element will be used
    * when drawn.
    */
    public Image getImage()
    {
        Image retval = image_;
        if(retval != null)
        {
            // Passing a null observer only polls the load state; it does not request or wait for
            // loading.
            int status = Toolkit.getDefaultToolkit(
               ).checkImage(retval, -1, -1, null);
            // Until every pixel has arrived, null is returned so paint falls back to the colour
            // fill instead of drawing a partial image.
            if((status & ImageObserver.ALLBITS) == 0)
            {
                retval = null;
            }
        }
        return retval;
    }

    /**
    * Gets the integer value for the size if drawn in a rectangle of the
    * given width, scaled by the zoom. The result is at least 1 and at most
    * the integer part of size.
    * @param size Size needing to be converted to integer draw value.
    * @param width Width of drawing rectangle.
    * @param zoom_area Area to map over.
    */
    public static int getIntegerSize(double size, int width, double[] zoom_area)
    {
        // The fractional part of size is a fraction of the width and the integer part is a pixel
        // minimum. For example size 10.05 with width 400 gives 20 pixels; 10.0 gives 0, which is
        // raised to 10.
        int retval = (int)((size-Math.floor(size))*width);
        if(retval < (int)size)
        {
            retval = (int)size;
        }
        double zoom = Element.getAverageZoom(zoom_area);
        // After zooming the result is at least 1 pixel and never more than the integer part of
        // size. Size 10.05 can therefore never exceed 10 pixels.
        retval = Math.max(1, (int)(retval * zoom));
        retval = Math.min((int)Math.floor(size), retval);
        return retval;
    }

    public boolean isBorderMode()
    {
        return borderMode;
    }

    public void setBorderMode(boolean borderMode)
    {
        this.borderMode = borderMode;
    }

    /**
     * @return the connectorPainted
     */
    public boolean isConnectorPainted() {
        return connectorPainted;
    }

    /**
     * @param connectorPainted the connectorPainted to set
     */
    public void setConnectorPainted(boolean connectorPainted) {
        this.connectorPainted = connectorPainted;
    }

    @Override
    public void paint(Graphics g, Rectangle r, double[] zoom_area,
       Component c)
    {
        // Visibility is read before super.paint runs.
        boolean visible = getVisible();
        super.paint(g, r, zoom_area, c);
        if(visible && getIsShowElement() && getIsOnScreen(zoom_area))
        {
            Color[] colors = getColors();
            // calculatePolygon computes the area rectangle again itself, so the rectangle is
            // worked out twice per paint.
            calculateAreaRectangle(r, zoom_area);
            Rectangle r2 = getAreaRectangle();
            calculatePolygon(r, zoom_area);
            // Indexes into getColors(): 8 connecting, 2 selected, 9 highlight, 7 unused, 0
            // otherwise. The order of checks sets precedence, and the array must have at least 10
            // entries.
            int color_type = 0;
            if(getIsConnecting())
            {
                color_type = 8;
            }
            else if(getSelected())
            {
                color_type = 2;
            }
            else if(getHighlight())
            {
                color_type = 9;
            }
            else if(!getIsUsed())
            {
                color_type = 7;
            }
            g.setColor(colors[color_type]);
            // The background is filled first so transparent image pixels and the space around the
            // polygon show the state colour.
            g.fillRect(r2.x, r2.y, r2.width, r2.height);
            if(getImage() != null)
            {
                g.drawImage(getImage(), r2.x, r2.y, r2.width, r2.height,
                   colors[color_type], c);
            }
            else if(drawPolygon_ != null)
            {
                g.fillPolygon(drawPolygon_);
            }
            // Colour 3 draws the outline on top of the image or shape.
            g.setColor(colors[3]);
            g.drawRect(r2.x, r2.y, r2.width, r2.height);
        }
    }

    @Override
    public void paintLabel(Graphics g, Rectangle r, double[] zoom_area,
       Component c)
    {
        boolean visible = getVisible();
        super.paintLabel(g, r, zoom_area, c);
        if(visible && getIsShowLabel() && getIsOnScreen(zoom_area))
        {
            calculateAreaRectangle(r, zoom_area);
            Rectangle r2 = getAreaRectangle();
            Color[] colors = getColors();
            g.setColor(colors[5]);
            g.setFont(getFont());
            // -1 falls to the default case, so a label without its element is centred.
            int label_pos = -1;
            if(getIsShowElement())
            {
                label_pos = getLabelPosition();
            }
            int x;
            int y;
            int alignmentx;
            int alignmenty;
            switch(label_pos)
            {
                case TOP:
                {
                    x = r2.x + r2.width/2;
                    y = r2.y;
                    // Alignment values 0, 1 and 2 appear to mean start, centre and end. TOP uses 2
                    // vertically, which puts the text above the node.
                    alignmentx = 1;
                    alignmenty = 2;
                    break;
                }
                case BOTTOM:
                {
                    x = r2.x + r2.width/2;
                    y = r2.y + r2.height;
                    alignmentx = 1;
                    alignmenty = 0;
                    break;
                }
                case LEFT:
                {
                    x = r2.x;
                    y = r2.y + r2.height/2;
                    alignmentx = 2;
                    alignmenty = 1;
                    break;
                }
                case RIGHT:
                {
                    x = r2.x + r2.width;
                    y = r2.y + r2.height/2;
                    alignmentx = 0;
                    alignmenty = 1;
                    break;
                }
                default: //MIDDLE
                {
                    x = r2.x + r2.width/2;
                    y = r2.y + r2.height/2;
                    alignmentx = 1;
                    alignmenty = 1;
                    break;
                }
            }
            Color bg;
            if(getIsConnecting())
            {
                bg = colors[8];
            }
            else if(getSelected())
            {
                bg = colors[2];
            }
            else if(getHighlight())
            {
                bg = colors[9];
            }
            else
            {
                if(!getIsUsed())
                {
                    bg = colors[7];
                }
                else
                {
                    bg = colors[6];
                }
            }
            // Bounds passed to drawText are widened by the panel offset on both sides.
            drawText(g, c, x, y, r.width + r.x*2, r.height + r.y*2, alignmentx,
                alignmenty, getLabelImage(), getLabel(), bg,
                    colors[3], false, labelRectangle_);
        }
    }

    /**
    * Calculate the Rectangle for the area that the Node will draw to.
    * This gets called every time a paint event occurs.
    * @param r Rectangle of the panel.
    * @param zoom_area Area to map over.
    */
    @Override
    protected void calculateAreaRectangle(Rectangle r, double[] zoom_area)
    {
        // zoom_area is {minX, minY, maxX, maxY} in unit coordinates. Equal minimum and maximum
        // values give an infinite scale.
        int size = getIntegerSize(size_, r.width, zoom_area);
        double xscale = 1.0/(zoom_area[2] - zoom_area[0]);
        double x = (x_ - zoom_area[0]) * xscale;
        double yscale = 1.0/(zoom_area[3] - zoom_area[1]);
        double y = (y_ - zoom_area[1]) * yscale;
        
        Rectangle r2 = new Rectangle();
        // Centres the square of side size on the node's mapped pixel position.
        r2.x = (int)(x * r.width) - size/2 + r.x;
        r2.y = (int)(y * r.height) - size/2 + r.y;
        r2.width = size;
        r2.height = size;
        if(borderMode)
        {
	        // In border mode, nodes on an edge are centred on the panel border, half inside and
	        // half outside. MIDDLE leaves the position unchanged.
	        switch(getLabelPosition())
        	{
        		case TOP:
        			r2.y = r.y - r2.height/2;
        			break;
        		case BOTTOM:
        			r2.y = r.y + r.height - r2.height/2;
        			break;
        		case LEFT:
        			r2.x = r.x - r2.width/2;
        			break;
        		case RIGHT:
        			r2.x = r.x + r.width - r2.width/2;
        			break;
        	}
	        // Keeps the node within one node size outside the panel.
	        r2.x = Math.max(r.x -r2.width, Math.min(r2.x, r.x + r.width));
    	    r2.y = Math.max(r.y - r2.height, Math.min(r2.y, r.y +r.height));
    	}
        setAreaRectangle(r2);
    }

    protected void calculatePolygon(Rectangle r, double[] zoom_area)
    {
        calculateAreaRectangle(r, zoom_area);
        Rectangle r2 = getAreaRectangle();
        // The polygon is only rescaled when the area moves or resizes, or a new shape is set.
        if(!r2.equals(cachedAreaRectangle_))
        {
            if(polygon_ != null)
            {
                //The area changed, so rescale the shape into it
                cachedAreaRectangle_.x = r2.x;
                cachedAreaRectangle_.y = r2.y;
                cachedAreaRectangle_.width = r2.width;
                cachedAreaRectangle_.height = r2.height;
                // drawPolygon_ is sized again whenever the shape's point count changes.
                int npoints = polygon_.npoints;
                if(drawPolygon_ == null || drawPolygon_.npoints != npoints)
                {
                    drawPolygon_ = new Polygon(
                        new int[npoints], new int[npoints], npoints);
                }
                for(int i = 0; i < npoints; i++)
                {
                    // Maps each 0..100 shape coordinate into the rectangle. For example 50 in a
                    // 20-pixel-wide box at x 100 becomes 110.
                    drawPolygon_.xpoints[i] = r2.x +
                        (int)(polygon_.xpoints[i]*r2.width/100.0);
                    drawPolygon_.ypoints[i] = r2.y +
                        (int)(polygon_.ypoints[i]*r2.height/100.0);
                }
            }
        }
    }

    public boolean getIsOnScreen(double[] zoom_area)
    {
        boolean retval;
        if(borderMode)
        {
        	// A used border node is shown only when its connector has been painted; an unused one
        	// is shown if either coordinate is within the zoom range.
        	if(used_)
        	{
        		retval = connectorPainted;
        	}
        	else
        	{
	        	retval = (x_ >= zoom_area[0] && x_ <= zoom_area[2]) ||
		                (y_ >= zoom_area[1] && y_ <= zoom_area[3]);
        	}
        }
        else
        {
        	retval = x_ >= zoom_area[0] && x_ <= zoom_area[2] &&
            	y_ >= zoom_area[1] && y_ <= zoom_area[3];
        }
        return retval;
    }
}

/*
 * Draws a link between two graph handles, either as the library's ordinary line or, for the
 * etherchannel type, as two parallel lines with a small ellipse at the centre and an optional bold
 * middle label. paintUserCustomLink works out the endpoints and midpoints of both lines and stores
 * them in instance fields each time it paints. getBounds, getBounds2D, getFirstRect and
 * getSecondRect read those fields back, so their results follow the last etherchannel paint. The
 * custom colour, dash style and bounds only take effect after setLinkType selects etherchannel.
 */
package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxHandle;
import com.loox.jloox.LxLabel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class GraphLink extends LxAbstractLink
{

	/**
	 * Last text passed to each label setter; the getters return these strings, not the library
	 * label objects.
	 */
	String _startLabel;
	String _middleLabel;
	String _endLabel;
	
	public static final int DEFAULT_LINK_THICKNESS = 2; 
	/**
	 * Vertical label offsets: start and end labels use -5, the middle label uses -8.
	 */
	public static final int DEFAULT_LINK_OFFSET = -5;
	public static final int CUSTOM_LINK_OFFSET = -8;

	public static final Font LABEL_FONT = new Font("Dialog",Font.PLAIN,12);

    /**
     * Endpoints of the two parallel lines (1 to 2 and 3 to 4) and the centre point of each line
     * (mid1, mid2); only paintUserCustomLink writes them, for etherchannel links, and they are all
     * 0 until then.
     */
    double _x1,_y1,_x2,_y2,_x3,_y3,_x4,_y4,_midx1,_midy1,_midx2,   _midy2;

    /**
     * LINK_TYPE_LINE leaves drawing and bounds to the superclass; LINK_TYPE_ETHERCHANNEL uses the
     * custom paint and bounds below.
     */
    public int _linkType = LINK_TYPE_LINE; 
    public static final int LINK_TYPE_LINE = 1;
    public static final int LINK_TYPE_ETHERCHANNEL = 2;

    public static final int LINKSTYLE_NORMAL = 1;
    public static final int LINKSTYLE_DASHED = 2;
    /**
     * Only paintUserCustomLink reads this, so dashing applies only to etherchannel links.
     */
    public int _linkStyle = LINKSTYLE_NORMAL;

		
	public GraphLink (LxHandle h1, LxHandle h2) 
	{
		super(h1,h2);
	}
	
	
	/**
	 * Choosing etherchannel also turns on custom link drawing; any other type leaves that setting
	 * as it was.
	 */
	public void setLinkType (int linkType)
	{
	     _linkType = linkType; 
	     if (_linkType == LINK_TYPE_ETHERCHANNEL)
	         setCustomLink (true);
	}
	
	public void setLinkStyle (int type)
	{
	     _linkStyle = type;
	}
	
	
	/**
	 * A non-null text adds a new library label with the middle offset, so each call adds another
	 * label; a null call stores null but removes no earlier label. The custom paint also draws
	 * this text itself, in bold Arial.
	 */
	public void setMiddleLabel (String label)
	{
		_middleLabel = label;
		if (_middleLabel != null)
		{
			LxLabel sLabel = new LxLabel();
			sLabel.setFont(LABEL_FONT);
			sLabel.setText(label);
			sLabel.setOrientation((short) 1);
			sLabel.setSegment(1); //middle
			sLabel.setVerticalOffset(CUSTOM_LINK_OFFSET);
			sLabel.setVerticalAlignment((short) 1);
			sLabel.setHorizontalAlignment((short) 1);
			addLabel(sLabel);
		}		
	}
	
	/**
	 * Colour of the custom etherchannel lines; other link types keep their colour in the
	 * superclass.
	 */
	Color _color = Color.black;
	
	/**
	 * Etherchannel links keep the colour here because the custom paint reads _color, and force
	 * view 0 to repaint when attached to a graph; other types pass the colour to the superclass.
	 */
	public void setLineColor (Color c)
	{
	    if (_linkType == LINK_TYPE_ETHERCHANNEL)
	    {
	        _color = c;
	        if (getGraph() != null)	
	            getGraph().getView(0).forceRepaint(this);
	    }
	    else
	        super.setLineColor(c);
	}
	
	/**
	 * Works like setMiddleLabel but uses the default offset and position 0; setEndLabel differs
	 * only in using position 2.
	 */
	public void setStartLabel (String label)
	{
		_startLabel = label;
		if (_startLabel != null)
		{
			LxLabel sLabel = new LxLabel();
			sLabel.setFont(LABEL_FONT);
			sLabel.setText(label);
			sLabel.setOrientation((short) 1);
			sLabel.setSegment(1); //middle
			sLabel.setVerticalOffset(DEFAULT_LINK_OFFSET);
			sLabel.setPosition((short) 0);
			sLabel.setVerticalAlignment((short) 1);
			sLabel.setHorizontalAlignment((short) 1);
			addLabel(sLabel);
		}		
	}
	
	public void setEndLabel (String label)
	{
		_endLabel = label;
		if (_endLabel != null)
		{
			LxLabel sLabel = new LxLabel();
			sLabel.setFont(LABEL_FONT);
			sLabel.setText(label);
			sLabel.setOrientation((short) 1);
			sLabel.setSegment(1); //middle
			sLabel.setVerticalOffset(DEFAULT_LINK_OFFSET);
			sLabel.setPosition((short) 2);
			sLabel.setVerticalAlignment((short) 1);
			sLabel.setHorizontalAlignment((short) 1);
			addLabel(sLabel);
		}		
	}
	
	public String getStartLabel()
	{
		return _startLabel;
	}
	
	public String getEndLabel()
	{
		return _endLabel;
	}
	
	public String getMiddleLabel()
	{
		return _middleLabel;
	}
	
	/**
	 * Overriding the following method to customize drawing
	 */
	
	protected void paintUserCustomLink (Graphics2D gc)
	{
	    // Only etherchannel links are drawn here; for other types this method paints nothing.
	    if (_linkType == LINK_TYPE_ETHERCHANNEL)
	    {

    	    // Only the first two path points are used, so both lines run straight between them.
    	    Point2D start = getPathPoint(0);
    	    Point2D end = getPathPoint(1);
    	    
    	    double ellipse_x1 = 16;
    		double ellipse_y1 = 8;
    		double centerx = 0;
    		double centery = 0;
    		
    		centerx =  getCenterX() - ellipse_x1/2;
    		centery =  getCenterY() - ellipse_y1/2;
    		boolean _rotate = false;
    		
    	    double dx = 0;
    	    double dy = 0;
    	    double length = 0;
    	    
    	    // Label size is estimated at 10 units per character by 11 high, e.g. "Po12" gives 40
    	    // by 11; both stay 0 without a middle label.
    	    int len = 0;
    	    double lab_width = 0;
    	    double lab_height =  0;
    	    double temp_x = 0;
    	    double temp_y = 0;

    	    if(_middleLabel != null)
			{
				len = _middleLabel.length();
				lab_width =  len*10;
				lab_height = 11;
			}
    	    // Vertical link: the lines sit 3 units left and right, 6 apart, and the 16 by 8
    	    // ellipse is wider than tall so it spans both; the label x is moved right by its
    	    // width.
    	    if(start.getX() == end.getX()) 		    	
    	    {
    	        _x1 = start.getX()-3;
    	        _x2 = start.getX()-3;
    	        _y1 = start.getY();
    	        _y2 = end.getY();
    	        
    	        _x3 = start.getX()+3;
    	        _x4 = start.getX()+3;
    	        _y3 = start.getY();
    	        _y4 = end.getY();
    	        
	    		_midx1 = (start.getX()+3);
	    		_midx1 = _x1;
	    		_midy1 = getCenterY();
	    		_midx2 = _x3;
	    		_midy2 = getCenterY();
	    		
	    		centerx =  getCenterX() - ellipse_x1/2;
	    		centery =  getCenterY() - ellipse_y1/2;
	    		temp_x = centerx + lab_width;
	    		temp_y = 0;					
    	    }
    		else if(start.getY() == end.getY()) 
            { 
                
                // Horizontal link: the lines sit 3 units above and below, the ellipse is turned to
                // 8 by 16 so it crosses them, and the label goes lab_height above it.
                _x1 = start.getX();
                _x2 = end.getX();
                _y1 = start.getY() - 3;
                _y2 = end.getY() - 3;

                _x3 = start.getX();
                _x4 = end.getX();
                _y3 = start.getY() + 3;
                _y4 = end.getY() + 3;

	    		_midx1 = getCenterX();
	    		_midy1 = (_y1);
	    		_midx2 = getCenterX();
	    		_midy2 = (_y3);
	    
                ellipse_x1 = 8;
	    		ellipse_y1 = 16;
	    		centerx =  getCenterX() - ellipse_x1/2;
	    		centery =  getCenterY() - ellipse_y1/2;
	    		temp_x = centerx;
	    		temp_y = centery - lab_height;
	    				    		
    		}
    		else 
    		{	     
                // Sloped link: (unitOffsetX, unitOffsetY) is perpendicular to the link with length
                // 3. E.g. start (0,0) and end (30,40) give dx -30, dy -40, length 50 and offset
                // (2.4, -1.8). dx cannot be 0 here because the vertical case came first, so dy/dx
                // below is defined.
                dx = start.getX() - end.getX();
                dy = start.getY() - end.getY();	
                length = Math.sqrt(dx*dx+dy*dy);
            	double unitOffsetX = (-3*(dy)/length); 
		        double unitOffsetY = (3*dx/length);
		    
                _x1 = start.getX() - unitOffsetX;
                _x2 = end.getX() - unitOffsetX;
                _y1 = start.getY() - unitOffsetY;
                _y2 = end.getY() - unitOffsetY;

                _x3 = start.getX() + unitOffsetX;
                _x4 = end.getX() + unitOffsetX;
                _y3 = start.getY() + unitOffsetY;
                _y4 = end.getY() + unitOffsetY;

		   	    _midx1 = (getCenterX() - unitOffsetX);
	    		_midy1 = (getCenterY() - unitOffsetY);
	    		_midx2 = (getCenterX() + unitOffsetX);
	    		_midy2 = (getCenterY() + unitOffsetY);
	    		
	    		// Only this case rotates the ellipse and the label; the label x is pushed past the
	    		// ellipse on the side chosen by the sign of dx.
	    		_rotate = true;
	    		if(dx>0){
	    			temp_x = getCenterX() - unitOffsetX - lab_width - (ellipse_x1/2);
	    		}
	    		else{
	    			temp_x = getCenterX() - unitOffsetX + lab_width + (ellipse_x1/2);
	    		}
	    		temp_y = getCenterY();
    		}
    		   		
    		/**
    		 * Painting the link line
    		 */
                        
            AffineTransform orig = gc.getTransform();
            // Shifts drawing by the negated link centre before the absolute coordinates above are
            // drawn; the original transform is restored at the end.
            AffineTransform tra1 = AffineTransform.getTranslateInstance(-getCenterX(),
                                                                        -getCenterY());
            gc.transform(tra1);
            gc.setColor(_color);
 
            if (_linkStyle == LINKSTYLE_DASHED)
            {
                Stroke currStroke = gc.getStroke();
                
                // Width 1, dashes of 12 units on and 12 off; the previous stroke is put back so
                // later drawing is not dashed.
                BasicStroke dashStroke = new BasicStroke( 1.0f, 
                                                  BasicStroke.CAP_SQUARE, 
                                                  BasicStroke.JOIN_BEVEL, 
                                                  0.0f, 
                                                  new float[] {12f,12f}, 
                                                  0.0f);
                gc.setStroke(dashStroke);
                
                gc.drawLine((int)_x1, (int)_y1, (int)_x2,  (int)_y2);
                gc.drawLine((int)_x3, (int)_y3, (int)_x4, (int)_y4);
                gc.setStroke(currStroke);                              
            }
            else
            {
                gc.drawLine((int)_x1, (int)_y1, (int)_x2,  (int)_y2);
                gc.drawLine((int)_x3, (int)_y3, (int)_x4, (int)_y4);
            }
                        
            
    		// The ellipse is built upright around the centre, then turned about the centre by
    		// atan(dy/dx) plus or minus a right angle, chosen by the sign of dx. Its long side
    		// then lies across the two lines, as in the horizontal case.
    		if(_rotate){
    			AffineTransform tr_ov = new AffineTransform();
    			if(dx>0){
    	 	 	        	tr_ov.rotate(-Math.PI/2+Math.atan(dy/dx), getCenterX(), getCenterY());
    			}
    			else{
    					tr_ov.rotate(Math.PI/2+(Math.atan(dy/dx)), getCenterX(), getCenterY());
    			}

    			Ellipse2D.Double ellp = null;
                ellp = new Ellipse2D.Double(centerx, centery, ellipse_x1, ellipse_y1);

    			Shape smallEllipsepath = tr_ov.createTransformedShape(ellp);

    			gc.draw(smallEllipsepath);
    			
    			/**
    			 * Draw the middle label
    			 */
		        if(dx<0){
			        // This rotation is applied to the graphics context itself, so it turns the
			        // label text drawn next; it stays in force until the final setTransform.
			        gc.transform(AffineTransform.getRotateInstance(Math.atan(dy/dx)+(-Math.PI/2), getCenterX(), getCenterY()));
		        } else {
		        	gc.transform(AffineTransform.getRotateInstance(Math.PI/2+(Math.atan(dy/dx)), getCenterX(), getCenterY()));
		        }

				if(_middleLabel != null)
					
				{
    	 	        Font f = new Font("Arial",Font.BOLD,14);
    	 	        Font prevFont = gc.getFont();
    	 	        gc.setFont(f);
    	 	        // The y position starts at the end point and moves by lab_height scaled by the
    	 	        // link's y direction, within the rotated frame.
    	 	        gc.drawString(_middleLabel, (float)temp_x ,(float)(end.getY() +   (lab_height*dy/length)));
    	 	        gc.setFont(prevFont);
 		        }
			}
			else
			{
                // Vertical and horizontal links draw the ellipse and label unrotated, at the
                // positions chosen above.
                Ellipse2D.Double ellp = null;
                ellp = new Ellipse2D.Double(centerx, centery, ellipse_x1, ellipse_y1);
                gc.draw(ellp);

				if(_middleLabel != null)			
    			{
        			Font f = new Font("Arial",Font.BOLD,14);
        			Font prevFont = gc.getFont();
        			gc.setFont(f);
        			gc.drawString(_middleLabel, (float)temp_x ,(float)(temp_y));
        			gc.setFont(prevFont);
                }    	
			}
            // Restores the caller's transform, undoing the centre shift and any label rotation, so
            // it must stay after all drawing.
            gc.setTransform(orig);
        } 
    } 
    	
    public GeneralPath [] getCustomLinkShapes()
    {
        return super.getCustomLinkShapes();
    }
    
    public Paint[] getCustomLinkLinePaint()
    {
        return null;
    }

// Bounds covering both parallel lines of the link.

    public Rectangle getBounds()
	{
        // Non-etherchannel links use the library bounds. Otherwise the box spans the four stored
        // endpoints, e.g. a horizontal link from (10,20) to (50,20) gives x 10, y 17, width 40 and
        // height 6.
        if (_linkType != LINK_TYPE_ETHERCHANNEL)
            return super.getBounds();
        Rectangle rect = new Rectangle((int) _x1, (int) _y1, 0, 0);

        rect.add((int) _x2, (int) _y2);
        rect.add((int) _x3, (int) _y3);
        rect.add((int) _x4, (int) _y4);
        return rect;
    }
        
	
	public Rectangle2D getBounds2D()
	{
	    // Same as getBounds but in doubles, without truncating to int.
	    if (_linkType != LINK_TYPE_ETHERCHANNEL)
	        return super.getBounds2D();
	    Rectangle2D rect = new Rectangle2D.Double(_x1, _y1, 0, 0);

        rect.add(_x2, _y2);
        rect.add(_x3, _y3);
        rect.add(_x4, _y4);
	       
		return rect;
	}
    
    /**
     * Grows a new rectangle over the start ends of both lines and their midpoints; getSecondRect
     * does the same with the midpoints and the end points.
     */
    public Rectangle2D getFirstRect()
	{
        Rectangle2D rect = new Rectangle2D.Double();

        rect.add(_x1, _y1);
        rect.add(_x3, _y3);
        rect.add(_midx1, _midy1);
        rect.add(_midx2, _midy2);
        
        return rect;
	}
	
    public Rectangle2D getSecondRect()
	{
	    Rectangle2D rect = new Rectangle2D.Double();

	    rect.add(_midx1, _midy1);
	    rect.add(_midx2, _midy2);
        rect.add(_x2, _y2);
        rect.add(_x4, _y4);
	        
		return rect;		    
	}            
}

package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

/** 
 * The Connector element represents a relationship between two 
 * map nodes. A connector is always bewteen two node objects and its
 * represented by a line running from one node to another. The connector
 * can either be a straight diagnol line or an L shaped line.
 * The connector elements width sets itself according to zoom of the
 * canvas. The minimum width is always 1. 
 */

public class Connector extends Element
{

    /**
     * On an L-shaped connector, the long leg takes 60% of the span and the short leg takes 40%.
     */
    static final double LONG_STRAIGHT_EDGE_PERCENT = 0.6;
   
    protected int width_ = 4; // actual line width
    private Polygon points_ = new Polygon(); // the ordered list of points to draw a line
    private Polygon selectionPoints_; // the region used to compute the connectors selection boundaries.
    protected Node node1_;
    protected Node node2_;
    private Rectangle cachedAreaRectangle_ = new Rectangle();
    private boolean useStraightLines = false;

    /** 
     * Creates a simple connector element connecting the two nodes. Both
     * nodes must be defined. If either is null then this element will never
     * be rendered regardless if visible is set to true.
     * @param type any string that is relevent to the application using this component
     * @param id any string that is relevent to the application using this component
     * @param n1 The first node to which this connector connect to
     * @param n2 The second node to which this connector connect to
     */
    public Connector( String type, String id, Node n1, Node n2 )
    {
        super( type, id );
        node1_ = n1;
        node2_ = n2;
    }

    public void paint( Graphics g, Rectangle r, double[] zoom_area, Component c )
    {
        if( node1_ != null && node2_ != null )
        {
            boolean visible = getVisible();
            // The flag for rebuilding the selection polygon is reset on every paint. Hit-testing
            // then uses only the geometry from this paint.
            super.paint( g, r, zoom_area, c );
            
            selectionPoints_ = null;

            // Node flags are updated even when nothing is drawn, so they report whether this
            // connector was painted.
            boolean paint = visible && getIsShowElement() && getIsOnScreen( zoom_area ); 

            if( paint )
            {
                Color[] colors = getColors();
                calculateLinePoints( r, zoom_area );
                
                if( !getSelected() && !getHighlight() )
                {
                    g.setColor( colors[1] );
                    g.fillPolygon( points_ );
                }
                else
                {
                    // Color slot 2 is used for selected and slot 9 for highlighted. Those states
                    // fill the wider selection polygon.
                    Color clr = colors[getSelected() ? 2 : 9];
                    g.setColor( clr );
                    g.fillPolygon( selectionPoints_ );
                }
            }
            
            node1_.setConnectorPainted( paint );
            node2_.setConnectorPainted( paint );
        }
    }

     public void paintLabel( Graphics g, Rectangle r, double[] zoom_area, Component c )
     {
         // A highlighted connector shows its label even when it is itself hidden.
         boolean visible = getVisible() || getHighlight();
         super.paintLabel( g, r, zoom_area, c );
         if( visible && getIsShowLabel() && getIsOnScreen( zoom_area ))
         {
             calculateLinePoints( r, zoom_area );
             Rectangle r2 = getAreaRectangle();
             
             Color[] colors = getColors();
             // The background is slot 2 when selected, slot 9 when highlighted, and slot 6
             // otherwise. The text uses slot 5.
             Color bg = colors[getSelected() ? 2 : (getHighlight() ? 9 : 6)];
     
             g.setColor( colors[5] );
             g.setFont( getFont() );
     
             // label centered horizontally and vertically on the connector
             drawText ( g, c,
                r2.x+r2.width/2, r2.y+r2.height/2,
                r.width+r.x*2, r.height+r.y*2,
                1, 1,
                getLabelImage(), getLabel(), bg, colors[3], false, labelRectangle_ );
          }
     }

    public Node getNode1()
    {
        return node1_;
    }

    public Node getNode2()
    {
        return node2_;
    }

    /** 
     * Set the actual width of the connector
     */
    public void setWidth( int w )
    {
        width_ = w;
    }

    /** 
     * @return the actual width of the connector regardless of the current zoom factor
     */
    public int getWidth()
    {
        return width_;
    }

    /** 
     * The connectors type
     */
    public boolean isUseStraightLines()
    {
        return useStraightLines;
    }

    /** 
     * Set the connectors type
     */
    public void setUseStraightLines( boolean useStraightLines )
    {
        this.useStraightLines = useStraightLines;
    }

    public boolean containsPoint( Point p )
    {
        // Because the points area is only computed in paint, then this call
        // makes sure we have something before we 'contains'
        return ( selectionPoints_ != null ? (selectionPoints_.contains( p )) : false);
    }

    /**
     * Builds the fill polygon and the slightly wider hit polygon. A hidden planet end is drawn at
     * its parent's position.
     */
    protected void calculateLinePoints( Rectangle r, double[] zoom_area )
    {
        // If not visible we use the parents visibilty
        Node n1 = node1_; 
        if( n1 instanceof Planet && !n1.getVisible() )
        {
            Planet p = (Planet) n1;
            n1 = p.getParent();
        }
        // If not visible we use the parents visibilty
        Node n2 = node2_; 
        if( n2 instanceof Planet && !n2.getVisible() )
        {
            Planet p = (Planet) n2;
            n2 = p.getParent();
        }

        calculateAreaRectangle( r, zoom_area );
        Rectangle r2 = getAreaRectangle();

        //  recompute of the path of the points if the rectangle
        //  for this area has changed or if there are no points
        //  computed.
        if( !r2.equals( cachedAreaRectangle_ ) || selectionPoints_ == null )
        {

            double small_edge = 1-LONG_STRAIGHT_EDGE_PERCENT;
            cachedAreaRectangle_.x = r2.x;
            cachedAreaRectangle_.y = r2.y;
            cachedAreaRectangle_.width = r2.width;
            cachedAreaRectangle_.height = r2.height;
            
    
            // Compute the line points for the connector. the points always run down
            // the left side of the line and up the right side. The side they end on
            // depend on the connection nodes.
            double x1 = n1.getX();
            double y1 = n1.getY();
            double x2 = n2.getX();
            double y2 = n2.getY();
            
            
            double zoom = getAverageZoom( zoom_area ); 
                            
            // The scaled width is kept between 1 and width_. For example, width_ 4 at zoom 0.3
            // gives max(1,1) = 1, and at zoom 2 it stays at 4.
            int width = Math.max( 1, (int)(width_ * zoom)); 
            width = Math.min( width_, width );
            
            // The selection (hit) region for this connector.
            int selwidth = width + 2;
            // The width is split between the two sides of the line. Width 5 gives 2 on one side
            // and 3 on the other. The selection width is always 2 pixels more.
            int half_width_a = width/2;  
            int half_width_b = width - half_width_a;

            int half_selwidth_a = selwidth/2;  
            int half_selwidth_b = selwidth - half_selwidth_a;

            points_ = new Polygon();
            selectionPoints_ = new Polygon();
    
            // Ends that rise from left to right run from the bottom-left corner of r2 to the
            // top-right corner.
            if ( (x1 < x2 && y1 > y2) || (x1 > x2 && y1 < y2) )
            {
                Point p[];
                if( useStraightLines )
                {
                    p = new Point[4];
                                
                    // For L shapes, the bend sits along the longer dimension. With width 100, the
                    // vertical leg is at x + 40.
                    if( r2.width > r2.height )
                    {
                       p[0] = new Point( r2.x, r2.y+r2.height );
                       p[1] = new Point( (int) (r2.x + r2.width * small_edge), p[0].y );
                       p[2] = new Point( p[1].x, r2.y );
                       p[3] = new Point( r2.x+r2.width, r2.y );
                    }                
                    else
                    {
                       p[0] = new Point( r2.x, r2.y+r2.height );
                       // This uses 1 - small_edge (60%) where the falling case uses small_edge
                       // (40%). So the bend height differs between the two diagonals.
                       p[1] = new Point( p[0].x, (int) (r2.y + r2.height * (1-small_edge)) );
                       p[2] = new Point( r2.x+r2.width, p[1].y );
                       p[3] = new Point( r2.x+r2.width, r2.y );
                    }                
                }
                else
                {
                    p = new Point[2];
                   
                   p[0] = new Point( r2.x, r2.y+r2.height );
                   p[1] = new Point( r2.x+r2.width, r2.y );
                }

                // Add the points on the right side.
                for( int i=0; i < p.length; i++ )
                {
                   int px = p[i].x-half_width_a;
                   int py = p[i].y-half_width_a;
                   this.points_.addPoint( px, py );

                   int sx = p[i].x-half_selwidth_a;
                   int sy = p[i].y-half_selwidth_a;
                   this.selectionPoints_.addPoint( sx, sy );
                }
                
                // Add the points on the otherside but in reverse order.
                for( int i=p.length-1; i >=0 ; i-- )
                {
                   int px = p[i].x+half_width_b;
                   int py = p[i].y+half_width_b;
                   this.points_.addPoint( px, py );
                   
                   int sx = p[i].x+half_selwidth_b;
                   int sy = p[i].y+half_selwidth_b;
                   this.selectionPoints_.addPoint( sx, sy );
                }
            }
            else if ( (x1 < x2 && y1 < y2) || (x1 > x2 && y1 > y2) )
            {
                Point p[];
                if( useStraightLines )
                {
                    p = new Point[4];
                    
                    if( r2.width > r2.height )
                    {
                       p[0] = new Point( r2.x, r2.y );
                       p[1] = new Point( (int) (r2.x + r2.width * small_edge), p[0].y );
                       p[2] = new Point( p[1].x, r2.y + r2.height );
                       p[3] = new Point( r2.x + r2.width, r2.y + r2.height );
                    }                
                    else
                    {
                       p[0] = new Point( r2.x, r2.y );
                       p[1] = new Point( p[0].x, (int) (r2.y + r2.height * small_edge ) );
                       p[2] = new Point( r2.x+r2.width, p[1].y );
                       p[3] = new Point( r2.x+r2.width, r2.y + r2.height);
                    }                
                }
                else
                {
                    p = new Point[2];
                    
                    p[0] = new Point( r2.x, r2.y );
                    p[1] = new Point( r2.x+r2.width, r2.y + r2.height);
                }
                
                // Run through the points and add them from left to right
                // to the right side
                for( int i=0; i < p.length; i++ )
                {
                   int px = p[i].x-half_width_a;
                   int py = p[i].y+half_width_b;
                   this.points_.addPoint( px, py );
                   
                   int sx = p[i].x-half_selwidth_a;
                   int sy = p[i].y+half_selwidth_b;
                   this.selectionPoints_.addPoint( sx, sy );
                }

                // Now run through the points in reverse order and add them as from
                // right to left on the otherside.
                for( int i=p.length-1; i >=0 ; i-- )
                {
                   int px = p[i].x+half_width_b;
                   int py = p[i].y-half_width_a;
                   this.points_.addPoint( px, py );
                   
                   int sx = p[i].x+half_selwidth_b;
                   int sy = p[i].y-half_selwidth_a;
                   this.selectionPoints_.addPoint( sx, sy );
                }
            }
            else if ( x1 == x2 )
            {
                // Vertical line
                this.points_.addPoint( r2.x-half_width_a, r2.y );
                this.selectionPoints_.addPoint( r2.x-half_selwidth_a, r2.y );
                
                this.points_.addPoint( r2.x+half_width_b, r2.y );
                this.selectionPoints_.addPoint( r2.x+half_selwidth_b, r2.y );

                this.points_.addPoint( r2.x+half_width_b, r2.y+r2.height );
                this.selectionPoints_.addPoint( r2.x+half_selwidth_b, r2.y+r2.height );
                
                this.points_.addPoint( r2.x-half_width_a, r2.y+r2.height );
                this.selectionPoints_.addPoint( r2.x-half_selwidth_a, r2.y+r2.height );
            }
            else
            {
                // Horizontal line
                points_.addPoint( r2.x, r2.y-half_width_a);
                this.selectionPoints_.addPoint( r2.x, r2.y-half_selwidth_a );
                
                this.points_.addPoint( r2.x, r2.y+half_width_b );
                this.selectionPoints_.addPoint( r2.x, r2.y+half_selwidth_b );

                this.points_.addPoint( r2.x+r2.width, r2.y+half_width_b );
                this.selectionPoints_.addPoint( r2.x+r2.width, r2.y+half_selwidth_b );
                
                this.points_.addPoint( r2.x+r2.width, r2.y-half_width_a );
                this.selectionPoints_.addPoint( r2.x+r2.width, r2.y-half_selwidth_a );
            }
        }
    }
    
    /**
     *  Compute the area rectangle for the element.
     */
    protected void calculateAreaRectangle( Rectangle r, double[] zoom )
    {
        // If not visible we use the parents visibilty
        Node n1 = node1_; 
        if( n1 instanceof Planet && !n1.getVisible() )
        {
            Planet p = (Planet) n1;
            n1 = p.getParent();
        }
        // If not visible we use the parents visibilty
        Node n2 = node2_; 
        if( n2 instanceof Planet && !n2.getVisible() )
        {
            Planet p = (Planet) n2;
            n2 = p.getParent();
        }

        
        // Both ends' rectangles are recomputed first, so the connector joins their current
        // centres.
        n1.calculateAreaRectangle( r, zoom );
        Rectangle nr1 = n1.getAreaRectangle();
        n2.calculateAreaRectangle( r, zoom );
        Rectangle nr2 = n2.getAreaRectangle();
        
        int x1 = nr1.x + nr1.width/2;
        int y1 = nr1.y + nr1.height/2;
        int x2 = nr2.x + nr2.width/2;
        int y2 = nr2.y + nr2.height/2;

        Rectangle rc = getAreaRectangle();
        rc.x = Math.min( x1, x2 );
        rc.y = Math.min( y1, y2 ); 
        rc.width = Math.abs( x2-x1 );
        rc.height = Math.abs( y2-y1 );
    }
        
    /**
     * @return true if the element should be displayed on the map panel's
     * visible rectangle.
     */
    boolean getIsOnScreen( double[] zoom_area )
    {
       // If not visible we use the parents visibilty
       Node n1 = node1_; 
       if( n1 instanceof Planet && !n1.getVisible() )
       {
           Planet p = (Planet) n1;
           n1 = p.getParent();
       }

       // If not visible we use the parents visibilty
       Node n2 = node2_; 
       if( n2 instanceof Planet && !n2.getVisible() )
       {
           Planet p = (Planet) n2;
           n2 = p.getParent();
       }

        // The connector is on screen if either end is, ignoring ends in border mode.
        boolean retval = 
           (!n1.isBorderMode() && n1.getIsOnScreen( zoom_area )) ||
           (!n2.isBorderMode() && n2.getIsOnScreen( zoom_area ));
           
        return retval;
     }

 public boolean getVisible()
   {
     boolean visible = super.getVisible();
     // If not visible we use the parents visibilty
     Node n1 = node1_; 
     if( n1 instanceof Planet && !n1.getVisible() )
     {
         Planet p = (Planet) n1;
         n1 = p.getParent();
     }
     // If not visible we use the parents visibilty
     Node n2 = node2_; 
     if( n2 instanceof Planet && !n2.getVisible() )
     {
         Planet p = (Planet) n2;
         n2 = p.getParent();
     }

     // A connector whose resolved ends are the same node is never visible. This covers a hidden
     // planet attached to its own parent.
     visible = visible && n1.getVisible() && n2.getVisible() && !n1.equals( n2 );
     
     return visible;
   }
}

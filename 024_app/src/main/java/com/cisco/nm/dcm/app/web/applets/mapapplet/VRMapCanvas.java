package com.cisco.nm.dcm.app.web.applets.mapapplet;

import com.cisco.nm.dcm.app.web.applets.mappanel.Connector;
import com.cisco.nm.dcm.app.web.applets.mappanel.Element;
import com.cisco.nm.dcm.app.web.applets.mappanel.MapCanvas;
import com.cisco.nm.dcm.app.web.applets.mappanel.MapEvent;
import com.cisco.nm.dcm.app.web.applets.mappanel.MapListener;
import com.cisco.nm.dcm.app.web.applets.mappanel.Node;
import com.cisco.nm.dcm.app.web.applets.mappanel.Planet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The VR Map Canvas implements the VR map operation and behavior
 */

public class VRMapCanvas extends MapCanvas implements MapListener
{
    /**
     * The node is in no mouse manipulation mode
     */
    public static final int NO_MODE = 0;

    /**
     * The node is in move mode when dragged on the map canvas
     */
    public static final int MOVE_MODE = 1;

    /**
     * The node is in connect mode when dragged on the map canvas
     */
    public static final int CONNECT_MODE = 2;

    /**
     * Separator string for composing connector identifiers; it is not read anywhere in this class.
     */
    public static final String CONNECTOR_SEPERATOR = ":";

    private int dragMode_ = NO_MODE;      // current mouse mode
    /**
     * Maps a type string to an Object[2] of {Polygon, Color[]}; a later call with the same type
     * replaces the earlier entry.
     */
    private Hashtable typeMap_ = new Hashtable();

    /**
     * Creates a normal unattached VR Map Canvas without attaching
     * itself to a parent Map Panel
     */
    public VRMapCanvas()
    {
        
       // The canvas listens to its own map events, so inDrag and afterDrag run for drags that
       // start on its elements.
       super.addMapListener(this);
    }
    
  public Node addNode( String type, String id )
   {
     // The node is added to the canvas before it is returned, so the caller never holds a node the
     // canvas does not know about.
     Node n = new Node( type, id );
     this.add(n);
     return n;
   }
  
  public Planet addPlanet( String type, String id, Node parent )
   {
     // Planets start hidden and flagged as changed, so they are not drawn until shown, and the
     // next paint picks them up.
     Planet p = new Planet( type, id, parent );     
     this.add(p);
     p.setVisible( false );
     p.setChangedSincePaint( true );
     return p;
   }
  
  public Connector addConnector( String type, String id, Node p1, Planet subC1, Node p2, Planet subC2, boolean set_used )
   {
     // Both parent nodes are required even when planets are given, because the used flags are set
     // on the parents as well.
     if( p1 != null && p2 != null )
     {
       // A planet, when given, becomes the connector's end in place of its parent node.
       Connector c = new Connector( type, id, (subC1 != null ? subC1 : p1), (subC2 != null ? subC2 : p2) );
       this.add(c);
       if( set_used )
       {
         p1.setIsUsed( true );
         if( subC1 != null )
           subC1.setIsUsed( true );
         p2.setIsUsed( true );
         if( subC2 != null )
         subC2.setIsUsed( true );
       }
       return c;
     }
     else
      throw new IllegalArgumentException( "Cannot add conenctor with empty nodes: id="+id );
   }
  
   public void setTypeData( String type, Polygon polygon, Color[] colorset )
  {
    Object[] typedata = new Object[2];
    typedata[0] = polygon;
    typedata[1] = colorset;
    typeMap_.put( type, typedata );
  }

/**
 * Hilite the objs in the view
 * @param objs objects to highlight
 */
  public void hiliteScreenObjects(Vector objs)
  {
    Enumeration e = objs.elements();
    while( e.hasMoreElements() )
    {
      Element elem = (Element) e.nextElement();
      elem.setHighlight( true );
    }
  }
    /**
     * @param drag_mode The type of operation to do on the drag object when the
     * left mouse button is pressed and dragged. If a node is being dragged,
     * the operation can either be MOVE_MODE or CONNECT_MODE. For selection 
     * objects not connectable, the only drag mode is MOVE_MODE
     */
    public void setDragMode( int drag_mode )
    {
        dragMode_ = drag_mode;
    }

    /**
     * @return  The type of operation to do on the drag object when the
     * left mouse button is pressed and dragged. If a node is being dragged,
     * the operation can either be MOVE_MODE or CONNECT_MODE. For selection 
     * objects not connectable, the only drag mode is MOVE_MODE
     */
    public int getDragMode()
    {
        return dragMode_;
    }


    /**
     * While dragging, a node either follows the mouse or shows a rubber-band line toward the
     * pointer. Non-node sources are ignored.
     */
    public void inDrag( MapEvent e )
    {
        MouseEvent me = (MouseEvent) e.getSourceEvent();
        Element source = (Element) e.getSource();
        if( source instanceof Node )
        {
            Node node = (Node) source;
            int mode = mouseMode( e, true );
            if( mode == MOVE_MODE )
                drawMove( node, me.getPoint() );
            else if( mode == CONNECT_MODE )
                drawConnect( e, false );
        }
    }

    public void afterDrag( MapEvent e )
    {
        boolean repaint = false;
        Element source = (Element) e.getSource();
        MouseEvent me = (MouseEvent) e.getSourceEvent();
        if( source instanceof Node )
        {
            Node node = (Node) source;
            int mode = mouseMode( e, true );
            
            double x1 = node.getX();
            double y1 = node.getY();
            // The drop point is turned into map coordinates. The area spans the old position and
            // the drop point, ordered min x, min y, max x, max y.
            double p[] = fromPoint( me.getPoint().x, me.getPoint().y );
            double[] area = new double[4];
            area[0] = Math.min( x1, p[0] );
            area[1] = Math.min( y1, p[1] );
            area[2] = Math.max( x1, p[0] );
            area[3] = Math.max( y1, p[1] );
            
            if( mode == MOVE_MODE )
            {
                // A null point only ends the drag. The final position is set here before the move
                // event is dispatched.
                drawMove( node, null );
                node.setPosition( p[0], p[1] );
                // 4: object moved event
                dispatchMapEvent( 4, node, null, area, me );
                repaint = true;
            }
            else if( mode == CONNECT_MODE )
            {
                drawConnect( e, true );

                // A connect drag released over no element dispatches nothing. drawConnect has
                // already cleared the rubber band.
                Element destination = (Element) e.getDestination();
                if( destination != null )
                {
                    // 5: object connected event
                    dispatchMapEvent( 5, source, destination, area, me );
                    repaint = true;
                }
            }
            
            if( repaint )
                repaint();
        }
    }
    

    public void actionEvent( MapEvent e )
    {
    }

    public void selectionChanged( MapEvent e )
    {
    }

    public void objectMoved( MapEvent e )
    {
    }

    public void objectConnected( MapEvent e )
    {
    }

    public void areaSelection( MapEvent e )
    {
    }


    /**
     * Planets whose parent changed since the last paint re-apply their own offset before the usual
     * update, so they follow the parent.
     */
    public void update( Graphics g )
    {
       Node[] nodes = getNodes();
       
       // run through all the planets and see if they require a change
       // to their offset
       for( int i=0; i < nodes.length; i++ )
       {
          Node n = nodes[i];
          if( n instanceof Planet )
          {
             Planet p = (Planet) n;
             Node parent = p.getParent();
             // getParent is assumed non-null for every planet on the canvas.
             if( parent.getChangedSincePaint() )
             {
                p.setOffset( p.getXOffset(), p.getYOffset() );
             }
          }
       }

        super.update( g );
    }
    
    /**
     * A convenient method to retrieve all the child planets attached to
     * the specified node. The returned vector is always guranteed not to be null.
     * @param node Donor parent node
     * @return All the planet children attached to the given node.
     */
    public Vector getPlanetsOnNode(Node node)
    {
       Vector retval = new Vector();
       Node[] nodes = getNodes();
       for( int i=0; i < nodes.length; i++ )
       {
          if( nodes[i] instanceof Planet )
          {
             Planet p = (Planet) nodes[i];
             // Parents are matched by unique id rather than by reference. A planet with a null
             // parent would throw here.
             if( p.getParent().getUniqueId().equals( node.getUniqueId()) )
                retval.addElement( p );
          }
       }
       return retval;
    }
    
    /**
     * With Control held, the mode set by setDragMode applies. Otherwise dragging a node or planet
     * connects, and dragging anything else moves. Both instanceof branches yield the same mode.
     */
    protected int mouseMode( MapEvent me, boolean source )
    {
        Element elem = (Element) (source ? me.getSource() : me.getDestination());

        boolean control = false;
        if( me.getSourceEvent() instanceof InputEvent )
        {
            InputEvent ie = (InputEvent) me.getSourceEvent();
            control = ie.isControlDown();
        }

        int retval;
        if( control )
            retval = dragMode_;
        else if( elem instanceof Planet )
            retval = CONNECT_MODE ;
        else if( elem instanceof Node )
            retval = CONNECT_MODE;
        else
            retval = MOVE_MODE;

        return retval;
    }


    void drawMove( Node node, Point point )
    {
        if( point != null )
        {
            double[] pos = fromPoint( point.x, point.y );
            node.setPosition( pos[0], pos[1] );
            repaint( 0 );
        }
    }

    
    void drawConnect( MapEvent me, boolean completed )
    {
        // This draws straight onto the component's Graphics, outside the normal paint cycle.
        Graphics g = getGraphics();
        MouseEvent mme = (MouseEvent) me.getSourceEvent();
        Point point = mme.getPoint();
        
        // Make sure all nodes are in non-hilite mode
        for( int i=0; i < nodes_.size(); i++ )
        {
           Node n = (Node) nodes_.elementAt(i);
           n.setIsConnecting( false );
        }

        Node src = (Node) me.getSource();
        Node dst = me.getDestination() instanceof Node ? (Node) me.getDestination() : null;
        if( !completed )
        {
            src.setIsConnecting( true );
            
            // If we are original source and the current destination is connected
            // mode is the same, then set the hilite mode
            if( dst != null && mouseMode( me, false ) == CONNECT_MODE )
            {
               dst.setIsConnecting( true );
            }
        }
        
        // A full repaint erases the previous rubber-band line before the new one is drawn. When
        // completed is true, only the repaint happens, which clears the line.
        update( g );
        
        if( !completed )
        {
            Rectangle r = src.getAreaRectangle();
            // The line starts at the centre of the source's area rectangle.
            int x = r.x+r.width/2;
            int y = r.y+r.height/2;
            
            g.drawLine( x, y, point.x, point.y );
        }
        g.dispose();
    }

    
}

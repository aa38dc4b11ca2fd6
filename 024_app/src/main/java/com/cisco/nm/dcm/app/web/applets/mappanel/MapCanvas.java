/*
 * An AWT canvas that holds nodes and connectors, draws them over an optional background, status
 * text and box, and turns mouse input into map events for registered listeners. Element positions
 * use normalized coordinates: toPoint maps them to pixels, through the box sub-rectangle when one
 * is set, and fromPoint maps pixels back. A press records the drag start. Dragging then reports
 * DRAG_EVENT for the element under the press, or draws an XOR rubber band over empty space, and
 * the release reports DROP_EVENT or AREA_EVENT. The constructor starts a thread that polls the
 * last mouse position every 100 ms and picks a tooltip element once the pointer rests; update
 * draws that tooltip beside the mouse, and destroy ends the thread.
 */
package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

public class MapCanvas extends Canvas implements MouseListener, MouseMotionListener, Runnable {
    /**
     * Pixel distance the pointer must exceed on either axis before a press on an element counts as
     * a drag; e.g. from (10,10), moving to (15,10) is not enough, but (16,10) starts the drag.
     */
    private static final int MIN_DRAG_MOVE    = 5;

    /**
     * setZoomArea copies into this same array, so an array returned by getZoomArea sees later
     * changes; it is passed to every element's paint.
     */
    private double[]    zoomArea_       = { 0.0, 0.0, 1.0, 1.0 };

    /**
     * Set once the move threshold is passed and cleared on every release, so small jitters during
     * a click never produce drag events.
     */
    private boolean     dragged_        = false;
    /**
     * Set when handlePopup shows a menu, so the click that follows it does not also select;
     * mouseClicked resets it.
     */
    private boolean     popupShown_     = false;
    private Vector      mapListeners_   = new Vector();
    /**
     * List order matters: nodes are painted first to last and hit-tested last to first, so a later
     * node is drawn on top and picked first.
     */
    protected Vector    nodes_          = new Vector();
    private Vector      connectors_     = new Vector();
    /**
     * Maps each element's unique id to the element and is kept in step by add and remove; a second
     * element with the same id replaces the mapping, and a null id makes Hashtable.put throw
     * NullPointerException.
     */
    private Hashtable   idMap_          = new Hashtable();
    private Image       background_     = null;
    private Element     dragElement_    = null;
    /**
     * Element type string to menu; the empty string is the key used when nothing is selected.
     */
    private Hashtable   popupMap_       = new Hashtable();
    /**
     * Updated only by mouseMoved, not by drags; read by the tooltip thread and by update to place
     * the tooltip.
     */
    private Point       lastMouse_      = new Point();
    /**
     * Press position, null when no press is in progress; while it is non-null the tooltip thread
     * keeps tooltips hidden.
     */
    private Point       startDrag_      = null;
    /**
     * Last rubber-band corner, kept so the previous XOR rectangle can be erased by drawing it
     * again.
     */
    private Point       lastDrag_       = null;
    /**
     * Chosen by the tooltip thread; update clears it when the element is no longer in either list.
     */
    private Element     tooltipElement_ = null;
    private Thread      tooltipThread_  = null;
    /**
     * Back buffer, rebuilt whenever the canvas size changes.
     */
    private Image       offscreenImage_ = null;
    private String      statusText_     = null;
    private Font        statusFont_     = new Font("Dialog", Font.BOLD, 12);
    private Color       statusColor_    = Color.black;
    /**
     * When boxW and boxH are both positive, normalized coordinates map into this sub-rectangle,
     * given as fractions of the canvas size, and update fills it with boxBg and outlines it with
     * boxFg.
     */
    private double      boxX            = 0.0;
    private double      boxY            = 0.0;
    private double      boxW            = 0.0;
    private double      boxH            = 0.0;
    private Color       boxBg           = null;
    private Color       boxFg           = null;

    /**
     * Each canvas starts its own tooltip thread here, and that thread runs until destroy is
     * called.
     */
    public MapCanvas()
    {
        addMouseListener(this);
        addMouseMotionListener(this);
        tooltipThread_ = new Thread(this);
        tooltipThread_.start();
    }

    public void  setBackgroundImage(Image bg) { background_ = bg; }

    public void  setBox(double x, double y, double w, double h, Color bg, Color fg) { boxX=x; boxY=y; boxW=w; boxH=h; boxBg=bg; boxFg=fg; }

    public double[]  getZoomArea() { return zoomArea_; }
    /**
     * zoom_area must have at least four entries. The values are copied rather than the array kept,
     * and the canvas is not repainted here.
     */
    public void  setZoomArea(double[] zoom_area) 
    {
        zoomArea_[0]=zoom_area[0]; 
        zoomArea_[1]=zoom_area[1]; 
        zoomArea_[2]=zoom_area[2]; 
        zoomArea_[3]=zoom_area[3];
        Element.zoomFont(zoom_area);
    }

    public void  setStatusText(String s) { statusText_=s; }

    public void  setStatusColor(Color c) { statusColor_=c; }

    public void  addMapListener(MapListener ml) { mapListeners_.addElement(ml); }

    public void  removeMapListener(MapListener ml) { mapListeners_.removeElement(ml); }

    /**
     * The run loop also tests this field, so clearing it ends the loop even apart from the stop
     * call.
     */
    public void  destroy()
    {
        if (tooltipThread_!=null)
            tooltipThread_.stop();
        tooltipThread_=null;
    }

    // ***************************************************************
    // *   Mouse handling
    // ***************************************************************

    public void  mouseClicked(MouseEvent e)
    {
        // A single click selects, a double click activates the element
        if (!popupShown_ && (e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
        {
            Element elem=elementAt(e.getPoint());
            // A single click toggles the clicked element through selectObject. On a double click
            // the element is first deselected so the toggle leaves it selected; otherwise the
            // first click would select it and the second would deselect it again.
            if (e.getClickCount()==1)
            {
                selectObject(e);
                // Sent even when elem is null, which happens when empty space is clicked;
                // dispatchMapEvent then uses the canvas as source.
                dispatchMapEvent(MapEvent.SELECT_EVENT, elem, null, null, e);
            } 
            else 
            {
                if (elem!=null)
                {
                    elem.setSelected(false);
                    selectObject(e);
                    dispatchMapEvent(MapEvent.ACTIVATE_EVENT, elem, null, null, e);
                }
            }
        }
        // Reset after every click, so only the click directly after a shown popup is ignored.
        popupShown_=false;
    }

    /**
     * AWT reports the popup trigger on press on some platforms and on release on others, so both
     * mousePressed and mouseReleased check it.
     */
    public void  mousePressed(MouseEvent e)
    {
        clearAllHighlights();
        Element elem=elementAt(e.getPoint());
        if (e.isPopupTrigger()) 
            handlePopup(e);
        else 
        {
            // A null element here, a press on empty space, makes the following drag draw a rubber
            // band instead of dragging an element.
            dragElement_=elem;
            startDrag_=e.getPoint();
        }
    }

    public void  mouseDragged(MouseEvent e)
    {
        if (dragElement_!=null)
        {
            if (!dragged_ && (Math.abs(startDrag_.x-e.getPoint().x) > MIN_DRAG_MOVE || Math.abs(startDrag_.y-e.getPoint().y) > MIN_DRAG_MOVE))
                dragged_ = true;
            if (dragged_)
            {
                // The area holds the press point twice, a zero-sized area in normalized
                // coordinates, and the destination is the element now under the pointer.
                double[] coord = fromPoint(startDrag_.x, startDrag_.y);
                double[] area = { coord[0], coord[1], coord[0], coord[1] };
                dispatchMapEvent(MapEvent.DRAG_EVENT, dragElement_, elementAt(e.getPoint()), area, e);
            }
        }
        else if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
        {
            // In XOR mode, drawing the same rectangle twice restores the pixels, so the previous
            // band is erased before the new one is drawn; both go straight to the screen, not to
            // the back buffer.
            Graphics g = getGraphics();
            g.setColor(Color.black);
            g.setXORMode(Color.green);
            if (lastDrag_!=null)
                g.drawRect(Math.min(lastDrag_.x,startDrag_.x), Math.min(lastDrag_.y,startDrag_.y), Math.abs(lastDrag_.x-startDrag_.x), Math.abs(lastDrag_.y-startDrag_.y));
            Point p = e.getPoint();
            g.drawRect(Math.min(startDrag_.x,p.x), Math.min(startDrag_.y,p.y), Math.abs(p.x-startDrag_.x), Math.abs(p.y-startDrag_.y));
            lastDrag_=p;
            g.dispose();
        }
    }

    public void  mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger())
            handlePopup(e);
        else if (dragElement_!=null)
        {
            // If the pointer never passed the threshold, nothing is sent here and the click event
            // handles selection.
            if (dragged_)
            {
                Point p = e.getPoint();
                // The corners are sorted so the area is always {minX, minY, maxX, maxY}; e.g. a
                // drag from (200,50) to (100,150) uses the pixel corners (100,50) and (200,150).
                double[] coord1 = fromPoint(Math.min(p.x,startDrag_.x), Math.min(p.y,startDrag_.y));
                double[] coord2 = fromPoint(Math.max(p.x,startDrag_.x), Math.max(p.y,startDrag_.y));
                double[] area = { coord1[0], coord1[1], coord2[0], coord2[1] };
                dispatchMapEvent(MapEvent.DROP_EVENT, dragElement_, elementAt(e.getPoint()), area, e);
            }
        }
        else
        {
            // This erases the last rubber band. AREA_EVENT is sent only if a band was drawn, that
            // is, after at least one drag; dragElement_ is null here, so listeners get the canvas
            // as source.
            Graphics g = getGraphics();
            g.setColor(Color.black);
            g.setXORMode(Color.green);
            if (lastDrag_!=null)
            {
                g.drawRect(Math.min(lastDrag_.x,startDrag_.x), Math.min(lastDrag_.y,startDrag_.y), Math.abs(lastDrag_.x-startDrag_.x), Math.abs(lastDrag_.y-startDrag_.y));
                Point p = e.getPoint();
                double[] coord1 = fromPoint(Math.min(p.x,startDrag_.x), Math.min(p.y,startDrag_.y));
                double[] coord2 = fromPoint(Math.max(p.x,startDrag_.x), Math.max(p.y,startDrag_.y));
                double[] area = { coord1[0], coord1[1], coord2[0], coord2[1] };
                dispatchMapEvent(MapEvent.AREA_EVENT, dragElement_, elementAt(e.getPoint()), area, e);
            }
            g.dispose();
            lastDrag_ = null;
        }
        // Reset on every path, including the popup one, so the next press starts fresh.
        dragged_ = false;
        dragElement_=null;
        startDrag_=null;
    }

    public void  mouseEntered(MouseEvent e)
    {
    }

    public void  mouseExited(MouseEvent e)
    {
    }

    public void mouseMoved(MouseEvent e)
    {
        lastMouse_.x=e.getPoint().x;
        lastMouse_.y=e.getPoint().y;
    }

    /**
     * The bounds are strict and compared directly with getX and getY. A node lying exactly on an
     * edge, or an invisible node, ends up deselected; connectors are left unchanged.
     */
    public void  selectInArea(double x1, double y1, double x2, double y2)
    {
        Node[] nodes = getNodes();
        for (int i=0; i<nodes.length; i++)
        {
            Node n = nodes[i];
            boolean selected = n.getVisible() && n.getX()>x1 && n.getX()<x2 && n.getY()>y1 && n.getY()<y2;
            n.setSelected(selected);
        }
        repaint();
    }

    // ***************************************************************
    // *   Drawing Stuff
    // ***************************************************************

    public void  paint(Graphics g) { update(g); }

    /**
     * paint delegates here and nothing clears the screen first: the whole frame is composed in the
     * back buffer and copied with one drawImage.
     */
    public void update(Graphics g)
    {
        // Set only when the tooltip element is still found among the painted connectors or nodes.
        boolean found_tooltip=false;
        Dimension d = getSize();
        if (offscreenImage_==null || offscreenImage_.getWidth(null)!=d.width || offscreenImage_.getHeight(null)!=d.height) 
            offscreenImage_ = createImage(d.width, d.height);
        Graphics offg = offscreenImage_.getGraphics();
        // The clip is saved so later passes can switch between the full canvas (nodes and labels)
        // and the box rectangle (connectors).
        Shape clipshape = offg.getClip();
        offg.clearRect(0, 0, d.width, d.height);
        offg.setFont(g.getFont());

        // Draw background
        if (background_!=null)
            offg.drawImage(background_, 0, 0, d.width, d.height, getBackground(), this);

        // Draw status text if not null
        if (statusText_!=null)
        {
            offg.setColor(statusColor_);
            Font f = offg.getFont();
            offg.setFont(statusFont_);
            // The status text is drawn across the whole canvas before the box and the elements, so
            // they cover it.
            Element.drawText(offg, this, 0, 0, d.width, d.height, 0, 0, 
                null, statusText_, null, null, false, null);
            offg.setFont(f);         
        }

        // Calculate the drawing box
        Point topleft = toPoint(0.0, 0.0);
        // r is the pixel rectangle of normalized (0,0)-(1,1): on a 400x300 canvas with box
        // 0.1,0.1,0.5,0.5 it is (40,30,200,150), and without a box it is the whole canvas.
        Point bottomright = toPoint(1.0, 1.0);
        Rectangle r = new Rectangle(topleft.x, topleft.y, bottomright.x-topleft.x, bottomright.y-topleft.y);

        // Draw box if not zero
        if (boxW>0.0 && boxH>0.0)
        {
            // Saves the color of g but restores it on offg.
            Color c = g.getColor();
            offg.setColor(boxBg);
            offg.fillRect(r.x, r.y, r.width, r.height);
            offg.setColor(boxFg);
            offg.draw3DRect(r.x, r.y, r.width, r.height, true);
            offg.setColor(c);
        }

        //  First pass, draw all connectors
        offg.setClip(r.x, r.y, r.width, r.height);
        // Connectors are clipped to r so lines stay inside the box, while nodes may draw past its
        // edge.
        for (Enumeration e=connectors_.elements(); e.hasMoreElements();)
        {
            Connector c = (Connector)e.nextElement();
            c.paint(offg, r, zoomArea_, this);
            c.paintLabel(offg, r, zoomArea_, this);
            if (tooltipElement_==c) found_tooltip=true;
        }

        // Second pass, draw all icons
        offg.setClip(clipshape);
        for (Enumeration e=nodes_.elements(); e.hasMoreElements();)
        {
            Node n = (Node)e.nextElement();
            n.paint(offg, r, zoomArea_, this);
            if (tooltipElement_==n) found_tooltip=true;
        }

        // Third pass, draw labels
        for (Enumeration e=nodes_.elements(); e.hasMoreElements();)
        {
            // Labels get a separate pass after all icons, so no icon covers another node's label.
            Node n = (Node)e.nextElement();
            n.paintLabel(offg, r, zoomArea_, this);
        }

        // Fourth pass, draw any selected or highlighted connectors with their end nodes
        offg.setClip(r.x, r.y, r.width, r.height);
        // Selected or highlighted connectors are drawn again with both end nodes so other nodes
        // cannot hide them; here the end nodes are clipped to the box.
        for (Enumeration e=connectors_.elements(); e.hasMoreElements();)
        {
            Connector c = (Connector)e.nextElement();
            if (c.getSelected() || c.getHighlight())
            {
                c.paint(offg, r, zoomArea_, this);
                c.getNode1().paint(offg, r, zoomArea_, this);
                c.getNode2().paint(offg, r, zoomArea_, this);
                c.paintLabel(offg, r, zoomArea_, this);
                c.getNode1().paintLabel(offg, r, zoomArea_, this);
                c.getNode2().paintLabel(offg, r, zoomArea_, this);
            }
        }

        // Fifth pass, draw any selected, highlighted or connecting icons
        offg.setClip(clipshape);
        // Selected, highlighted or connecting nodes are drawn again above everything painted so
        // far.
        for (Enumeration e=nodes_.elements(); e.hasMoreElements();)
        {
            Node n = (Node)e.nextElement();
            if (n.getSelected() || n.getHighlight() || n.getIsConnecting())
            {
                n.paint(offg, r, zoomArea_, this);
                n.paintLabel(offg, r, zoomArea_, this);
            }
        }

        // If there's a drag element then draw it on top of everything
        if (dragElement_!=null)
        {
            dragElement_.paint(offg, r, zoomArea_, this);
            dragElement_.paintLabel(offg, r, zoomArea_, this);
        }

        // Check for the active tooltip element having been removed
        if (!found_tooltip) tooltipElement_=null;

        // If a tool tip is active, draw it next to the mouse
        if (tooltipElement_!=null)
        {
            Dimension dim = getSize();
            int x_offset=8;
            int y_offset=10;
            int alignmentx=0;
            int alignmenty=0;
            // The tooltip goes toward the canvas centre from the pointer's quadrant, e.g. in the
            // lower-right quadrant the offset is (-2,-2) with alignment 2 on both axes. A pointer
            // exactly on a midline gets the default (+8,+10), since all the comparisons are
            // strict.
            if (lastMouse_.x > dim.width/2 && lastMouse_.y > dim.height/2)
            {
                x_offset=-2;
                y_offset=-2;
                alignmentx=2;
                alignmenty=2;
            }
            if (lastMouse_.x > dim.width/2 && lastMouse_.y < dim.height/2)
            {
                x_offset=-2;
                y_offset=10;
                alignmentx=2;
                alignmenty=0;
            }
            if (lastMouse_.x < dim.width/2 && lastMouse_.y > dim.height/2)
            {
                x_offset=8;
                y_offset=-2;
                alignmentx=0;
                alignmenty=2;
            }
            offg.setFont(Element.defaultFont_);
            offg.setColor(Color.black);
            Element.drawText(offg, this, lastMouse_.x+x_offset, lastMouse_.y+y_offset, d.width, d.height, 
                alignmentx, alignmenty, null, tooltipElement_.getTooltip(), Color.yellow, Color.black, false, null);    
            offg.setFont(getFont());
        }

        offg.dispose();
        // The finished frame reaches the screen in a single copy.
        g.drawImage(offscreenImage_, 0, 0, this);
    }

    // **************************************************************
    // *   Add/Delete Methods
    // **************************************************************

    public void  removeAll()
    {
        // idMap_ is cleared too, so uniqueId lookups no longer return removed elements.
        connectors_.removeAllElements();
        nodes_.removeAllElements();
        idMap_.clear();
    }

    /**
     * Vector.removeElement removes only the first equal entry; the id mapping is dropped too.
     */
    public void  remove(Node node) 
    {
        nodes_.removeElement(node);
        idMap_.remove(node.getUniqueId());
    }

    /**
     * Nothing stops the same node from being added twice; it would then appear twice in the list.
     */
    public void  add(Node node)
    {
        nodes_.addElement(node);
        idMap_.put(node.getUniqueId(),node);
    }

    /**
     * Returns a copy of the list, so callers may iterate while the canvas adds or removes nodes.
     */
    public Node[] getNodes()
    {
        Node[] retval = new Node[nodes_.size()];
        nodes_.copyInto(retval);
        return retval;
    }

    /**
     * Returns null for an unknown id.
     */
    public Element  getElementByUniqueId(String uid)
    {
        Element retval = (Element)idMap_.get(uid);
        return retval;
    }

    /**
     * Runs on every mouse press, so a highlight lasts only until the next press.
     */
    public void  clearAllHighlights() 
    {
        for (Enumeration e=connectors_.elements(); e.hasMoreElements();)
        {
            Connector c = (Connector)e.nextElement();
            c.setHighlight(false);
        }
        for (Enumeration e=nodes_.elements(); e.hasMoreElements();)
        {
            Element c = (Element)e.nextElement();
            c.setHighlight(false);
        }
    }

    public void  remove(Connector connector) 
    {
        connectors_.removeElement(connector);
        idMap_.remove(connector.getUniqueId());
    }

    public void  add(Connector connector)
    {
        connectors_.addElement(connector);
        idMap_.put(connector.getUniqueId(),connector);
    }

    public Connector[] getConnectors()
    {
        Connector[] retval = new Connector[connectors_.size()];
        connectors_.copyInto(retval);
        return retval;
    }

    // **************************************************************
    // *   Popup Menu Methods
    // **************************************************************

    public void  addPopupMenu(String type, PopupMenu pm) 
    {
        // The menu is also attached to the canvas, which AWT requires before PopupMenu.show can be
        // used on it.
        popupMap_.put(type,pm);
        add(pm);
    }

    public void  removePopupMenu(String type) 
    {
        PopupMenu pm = (PopupMenu)popupMap_.remove(type); 
        if (pm!=null)
            remove(pm); 
    }

    public PopupMenu  getPopupMenu(String type)
    {
        PopupMenu retval = (PopupMenu)popupMap_.get(type);
        return retval;
    }

    // **************************************************************
    // *   Node Searching
    // **************************************************************

    public Connector  locateConnector(Node enda, Node endz)
    {
        // Compares by reference and matches either direction, returning the first match in list
        // order, or null.
        Connector retval=null;
        for (Enumeration e=connectors_.elements(); e.hasMoreElements() && retval==null;)
        {
            Connector c = (Connector)e.nextElement();
            if (c.getNode1()==enda && c.getNode2()==endz || c.getNode1()==endz && c.getNode2()==enda)
                retval = c;
        }
        return retval;
    }

    public Element  elementAt(Point p)
    {
        Element retval=null;
        // The round trip clamps the point, so a pixel left of or above the box snaps to its edge;
        // e.g. x=-5 with no box becomes 0.
        double[] vals = fromPoint(p.x, p.y);
        p = toPoint(vals[0], vals[1]);
        Node[] nodes = getNodes();
        Connector[] connectors = getConnectors();
        // Priority: node icons from topmost down, then connectors, then node labels, so an icon
        // wins over a line under it and a line wins over a label.
        for (int i=nodes.length-1; i>=0 && retval==null; i--)
        {
            Node n = nodes[i];
            if (n.getVisible() && n.containsPoint(p))
                retval = n;
        }
        for (int i=connectors.length-1; i>=0 && retval==null; i--)
        {
            Connector c = connectors[i];
            if (c.getVisible() && c.containsPoint(p))
                retval=c;
        }
        for (int i=nodes.length-1; i>=0 && retval==null; i--)
        {
            Node n = nodes[i];
            if (n.getVisible() && n.labelContainsPoint(p))
                retval = n;
        }
        return retval;
    }

    /**
     * Nodes come before connectors, each in list order.
     */
    public Element[]  getSelectedElements()
    {
        Vector retvec = new Vector();
        for (Enumeration e=nodes_.elements(); e.hasMoreElements();)
        {
            Node n=(Node)e.nextElement();
            if (n.getSelected())
                retvec.addElement(n);
        }
        for (Enumeration e=connectors_.elements(); e.hasMoreElements();)
        {
            Connector c=(Connector)e.nextElement();
            if (c.getSelected())
                retvec.addElement(c);
        }
        Element retval[] = new Element[retvec.size()];
        retvec.copyInto(retval);
        return retval;
    }

    // **************************************************************
    // *   Protected Support Methods
    // **************************************************************

    protected void  handlePopup(MouseEvent e)
    {
        // With fewer than two selected, a right-click on an unselected element or on empty space
        // reselects as a left click would; a larger selection is kept wherever the pointer is.
        Element selected[] = getSelectedElements();
        if (selected.length<2) 
        {
            Element elem=elementAt(e.getPoint());
            if (elem==null || !elem.getSelected())
            {
                selectObject(e);
                dispatchMapEvent(MapEvent.SELECT_EVENT, elem, null, null, e);
            }
            selected=getSelectedElements();
        }
        boolean homogonous=true;
        String type=null;
        // A menu appears only if every selected element shares one type; mixed types show nothing.
        for (int i=0; i<selected.length && homogonous; i++)
        {
            if (type==null)
                type=selected[i].getType();
            else
                homogonous=type.equals(selected[i].getType());
        }
        if (homogonous)
        {
            if (type==null) type="";
            PopupMenu pm=(PopupMenu)popupMap_.get(type);
            if (pm!=null) 
            {
                String name="";
                if (selected.length>0)
                {
                    // One element shows its label; several show e.g. "T (3)" for three of type T.
                    // A null name falls back to the id, and newlines become spaces for the
                    // one-line menu title.
                    name = selected.length==1?selected[0].getLabel():selected[0].getType()+" ("+selected.length+")";
                    if (name==null) 
                        name=selected[0].getId();
                    name = name.replace('\n',' ');
                }
                pm.setLabel(name);
                Graphics pg = getGraphics();
                paint(pg);  // Paint right away so the screen is current before the menu shows
                pg.dispose();
                pm.show(e.getComponent(), e.getX(), e.getY());
                // This makes the next mouseClicked skip selection.
                popupShown_=true;
                e.consume();
            }
        }
    }

    /**
     * Without shift, every element except the clicked one is deselected before it is toggled, so a
     * plain click on empty space clears the selection; with shift, only the clicked element
     * toggles.
     */
    protected void  selectObject(MouseEvent evt)
    {
        Element elem=elementAt(evt.getPoint());
        boolean shift_event = (evt.getModifiers() & MouseEvent.SHIFT_MASK) != 0;
        if (!shift_event)
        {
            for (Enumeration e=connectors_.elements(); e.hasMoreElements();)
            {
                Connector c = (Connector)e.nextElement();
                if (c!=elem) c.setSelected(false);
            }
            for (Enumeration e=nodes_.elements(); e.hasMoreElements();)
            {
                Node n = (Node)e.nextElement();
                if (n!=elem) n.setSelected(false);
            }
        }
        if (elem!=null) elem.setSelected(!elem.getSelected());
        repaint();
    }

    protected void  dispatchMapEvent(int event_type, Object source, Element destination, double[] area, EventObject event)
    {
        // EventObject rejects a null source, so the canvas stands in.
        if (source==null) source=this;
        MapEvent evt = new MapEvent(source, destination, event_type, area, event);
        // Every listener gets the same MapEvent. An unknown type throws at the first listener, and
        // with no listeners nothing throws.
        for (Enumeration e=mapListeners_.elements(); e.hasMoreElements();)
        {
            MapListener l = (MapListener)e.nextElement();
            switch (event_type)
            {
                case MapEvent.DRAG_EVENT            : l.inDrag(evt); break;
                case MapEvent.DROP_EVENT            : l.afterDrag(evt); break;
                case MapEvent.ACTIVATE_EVENT        : l.actionEvent(evt); break;
                case MapEvent.SELECT_EVENT          : l.selectionChanged(evt); break;
                case MapEvent.MOVE_EVENT            : l.objectMoved(evt); break;
                case MapEvent.CONNECT_EVENT         : l.objectConnected(evt); break;
                case MapEvent.AREA_EVENT            : l.areaSelection(evt); break;
                default                             : throw new IllegalArgumentException("Bad MapEvent type: "+event_type);
            }
        }
    }

    /**
     * Inputs are clamped to [0,100], scaled, then truncated: on 400x300 with no box, (0.5,0.25)
     * gives (200,75); with box 0.1,0.1,0.5,0.5, (0.5,0.5) gives (140,105).
     */
    public Point toPoint(double x, double y)
    {
        Dimension d = getSize();
        Point retval = new Point();
        x = Math.min(100.0, Math.max(0.0, x));
        y = Math.min(100.0, Math.max(0.0, y));
        if (boxW>0.0 && boxH>0.0)
        {
            retval.x = (int)((boxX+x*boxW)*d.width);
            retval.y = (int)((boxY+y*boxH)*d.height);
        }
        else
        {
            retval.x = (int)(x * d.width);
            retval.y = (int)(y * d.height);
        }
        return retval;
    }

    /**
     * The inverse of toPoint: with that box, pixel (140,105) gives ((140-40)/200, (105-30)/150) =
     * (0.5,0.5). A zero-sized canvas yields (0,0), and results below 0 clamp to 0.
     */
    public double[] fromPoint(int x, int y)
    {
        Dimension d = getSize();
        double dx = 0.0;
        double dy = 0.0;
        if (d.width>0 && d.height>0)
        {
            if (boxW>0.0 && boxH>0.0)
            {
                dx = (x-boxX*d.width)/(d.width*boxW);
                dy = (y-boxY*d.height)/(d.height*boxH);
            }
            else
            {
                dx = x*1.0/d.width;
                dy = y*1.0/d.height;
            }
        }
        dx = Math.min(100.0, Math.max(0.0, dx));
        dy = Math.min(100.0, Math.max(0.0, dy));
        double[] retval = new double[2];
        retval[0] = dx;
        retval[1] = dy;
        return retval;
    }

    public void  run()
    {
        int num_matches = 0;
        Point p = new Point();
        try { while (tooltipThread_!=null) 
        {
            // p holds the previous sample. Any movement or press in progress clears the tooltip
            // and restarts the count.
            if (p.x!=lastMouse_.x || p.y!=lastMouse_.y || startDrag_!=null)
            {
                if (tooltipElement_!=null)
                {
                    tooltipElement_=null; 
                    repaint();
                }
                num_matches = 0;
            }
            else num_matches++;
            // More than 20 still polls, about two seconds, are needed; after that each poll
            // rechecks, but a repaint happens only when the element changes.
            if (num_matches>20)
            {
                Element elem=elementAt(p);
                if (elem!=null && elem.getTooltip()!=null && elem!=tooltipElement_)
                {
                    tooltipElement_ = elem;
                    repaint();
                }
            }
            p.x = lastMouse_.x;
            p.y = lastMouse_.y;
            // An interrupt ends the loop through the empty catch.
            Thread.currentThread().sleep(100);
        }} catch (InterruptedException ie) { }
    }
}

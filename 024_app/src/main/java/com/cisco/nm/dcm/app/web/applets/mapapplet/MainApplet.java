/*
 * Builds and drives a zoomable network map on a VRMapCanvas: nodes, connectors between them, and
 * planets that sit on the rim of a parent node. Comma-separated config lines come from the MAP_n
 * applet parameters and from the "MAP" lines of a fetched URL, and parseConfigLine turns each one
 * into a global setting, a DEFAULT_ attribute set, a MENU_ popup menu, or a new element. The
 * visible area is a normalized rectangle inside [0,1]. setZoomArea animates toward a new rectangle
 * on a background thread, and setZoomAreaDirect keeps the canvas, scrollbars, buttons and planet
 * layout in step with it. Menu picks and canvas events go through processAction, which either runs
 * a built-in action or stores the command for page script to poll through the getters. Static
 * vectors hold selection, highlight and port visibility by unique id so that reload can restore
 * them.
 */
package com.cisco.nm.dcm.app.web.applets.mapapplet;

import com.cisco.nm.dcm.app.web.applets.mappanel.Connector;
import com.cisco.nm.dcm.app.web.applets.mappanel.Element;
import com.cisco.nm.dcm.app.web.applets.mappanel.MapEvent;
import com.cisco.nm.dcm.app.web.applets.mappanel.MapListener;
import com.cisco.nm.dcm.app.web.applets.mappanel.Node;
import com.cisco.nm.dcm.app.web.applets.mappanel.Planet;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuContainer;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.PopupMenu;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

/**
 * Registers itself as the listener for its own canvas, scrollbars, zoom buttons and menu items,
 * and serves as the Runnable for the zoom animation thread.
 */
public class MainApplet extends Applet
        implements MapListener, ActionListener, AdjustmentListener, ItemListener, Runnable {
    /**
     * Planet distance from its node in screen pixels. layoutPlanets divides it by the canvas width
     * to get map units, so at full zoom on a 700-pixel-wide canvas a planet sits 40/700, about
     * 0.057 of the map width, from its node.
     */
    public static final int PLANET_RADIUS = 40;
    public static final double ZOOM_INTERVAL = 0.2;
    /**
     * setZoomArea rejects any target narrower or shorter than this. It also animates only when
     * some edge moves by more than this much per step, that is by more than 20 times this value in
     * total.
     */
    public static final double MIN_ZOOM_SIZE = 0.0001;

    // attribute values
    public static final String COLORS_TAG = "COLORS";
    /**
     * Attribute keys for element lines. getHashValue looks each one up first in the line's own
     * KEY=value items and then in the DEFAULT_ set for the element's class.
     */
    public static final String POLYGON_TAG = "POLYGON";
    public static final String TYPE_TAG = "TYPE";
    public static final String SIZE_TAG = "SIZE";
    public static final String LABEL_POSITION_TAG = "LABEL_POSITION";
    public static final String LABEL_VISIBILITY_TAG = "LABEL_VISIBILITY";
    public static final String VISIBILITY_TAG = "VISIBILITY";
    public static final String ICON_TAG = "ICON";
    public static final String ID_TAG = "ID";
    public static final String LABEL_TAG = "LABEL";
    public static final String LABEL_ICON_TAG = "LABEL_ICON";
    public static final String X_TAG = "X";
    public static final String Y_TAG = "Y";
    public static final String TOOLTIP_TAG = "TOOLTIP";
    /**
     * Endpoint values take the form "<class> <id>" and are resolved by parseElement to an element
     * that an earlier line has already created.
     */
    public static final String ENDA_TAG = "ENDA";
    public static final String ENDA_PORT_TAG = "ENDA_PORT";
    public static final String ENDZ_TAG = "ENDZ";
    public static final String ENDZ_PORT_TAG = "ENDZ_PORT";
    public static final String PARENT_TAG = "PARENT";
    public static final String SET_USED_TAG = "SET_USED";
    /**
     * Only the exact text "true" switches these flags on. Any other value or no value leaves them
     * off.
     */
    public static final String BORDERMODE_TAG = "BORDERMODE";
    public static final String STRAIGHTLINE_TAG = "STRAIGHTLINE";

    // config line values
    public static final String NODE_TYPE = "NODE";
    /**
     * Accepted values of the TYPE attribute. They decide whether an element line creates a node, a
     * connector or a planet.
     */
    public static final String CONNECTOR_TYPE = "CONNECTOR";
    public static final String PLANET_TYPE = "PLANET";
    public static final String CONNECTOR_CLASS_SUFFIX = "_CONNECTOR";

    // other values
    public static final String DEFAULT_COMMAND = "DEFAULT_";
    /**
     * Recognized first fields of a config line. DEFAULT_ and MENU_ are prefixes followed by a
     * class or menu name. Any other first field is taken as an element class name.
     */
    public static final String STATUS_COMMAND = "STATUS";
    public static final String SAVE_URL_COMMAND = "SAVE_URL";
    public static final String BOX_MODE_COMMAND = "BOX";
    public static final String BACKGROUND_COLOR_COMMAND = "BACKGROUND_COLOR";
    public static final String PREFERRED_SIZE_COMMAND = "PREFERRED_SIZE";
    public static final String BACKGROUND_IMAGE_URL_COMMAND = "BACKGROUND_IMAGE_URL";
    public static final String FONT_COMMAND = "FONT";
    public static final String CONNECT_ACTION_COMMAND = "CONNECT_ACTION";
    public static final String MENU_COMMAND = "MENU_";

    /**
     * Separates the key from the value in attribute items. parseUrl also uses it to split the line
     * prefix from the payload.
     */
    public static final String PAIR_SEPERATOR = "=";
    /**
     * Separates values inside one field: colour lists, polygon coordinates, and the class and id
     * in endpoint references.
     */
    public static final String SUBLIST_SEPERATOR = " ";
    /**
     * "NA" marks a field or value as absent. parseLine maps a whole "NA" field to "", and
     * getHashValue maps an "NA" value to null.
     */
    public static final String IGNORE_STRING = "NA";

    // pre initialized actions
    public static final String TOGGLE_PLANETS_ACTION = "toggle_planets";
    /**
     * Action ids that processAction handles inside the applet instead of handing them to the page.
     */
    public static final String RESTORE_ZOOM = "restore_zoom";
    public static final String HIGHLIGHT_CONNECTED = "highlight_connected";
    /**
     * If any menu item carries this id, objectMoved stops saving positions after each drag, and
     * saving happens only when the user picks the item.
     */
    public static final String SAVE_POSITIONS = "save_positions";

    /**
     * These static vectors outlive the canvas rebuild in reload. updateUserState fills them with
     * unique ids, and reload reapplies them to elements that have matching ids.
     */
    static Vector selectedObjects_ = new Vector();
    static Vector hilitedObjects_ = new Vector();
    /**
     * Each entry is an Object[2] holding a unique id and an Integer port-visibility value.
     */
    static Vector nodeVisibility_ = new Vector();
    static Double zoomLevel_ = new Double(1.0);
    static Point scrollPoint_ = new Point(0, 0);

    /**
     * Used as the canvas size when layoutPlanets runs before the canvas has a size. The
     * PREFERRED_SIZE command replaces it.
     */
    Dimension preferredSize_ = new Dimension(700, 100);
    /**
     * Both bars span 0..10000. setZoomAreaDirect maps the zoom rectangle onto them, and
     * adjustmentValueChanged maps value/maximum back to the rectangle's left or top edge.
     */
    Scrollbar horizontalBar_ = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10000, 0, 10000);
    Scrollbar verticalBar_ = new Scrollbar(Scrollbar.VERTICAL, 0, 10000, 0, 10000);
    /**
     * "z" restores the full map, and "<" pops the previous zoom rectangle off lastZooms.
     */
    Button zoomButton_ = new Button("z");
    Button zoomLastButton_ = new Button("<");
    VRMapCanvas mapCanvas_ = new VRMapCanvas();

    /**
     * Resolved against the document base. While it is null, savePositions does nothing.
     */
    String saveUrl_;
    /**
     * Pending command for page script. getActionCommand and getSubActionCommand each return it
     * once and then clear it.
     */
    String actionCommand_;
    String subActionCommand_;
    boolean isRunning_ = false;
    /**
     * When false, nodes left at (0,0) are not placed on the grid, and planets without saved
     * offsets are not arranged around their node.
     */
    boolean autoLayoutNodes_ = true;
    /**
     * Maps a unique id to a double[2]: a node's position or a planet's offset from its parent. A
     * {0,0} entry means "not placed", so layoutPlanets recomputes that planet and savePositions
     * leaves the entry out.
     */
    Hashtable savedCoordinates_ = new Hashtable();

    /**
     * Maps a class or menu name to the id of the first item in that name's popup menu. actionEvent
     * runs this id when the canvas fires an action on an element of that type.
     */
    Hashtable actionCommands_ = new Hashtable();

    /**
     * Every menu built from a MENU_ line, kept by name so that a later menu can embed it through a
     * "-" item id.
     */
    Hashtable menus_ = new Hashtable();
    /**
     * Maps a class name to a Hashtable of the attributes collected from its DEFAULT_ lines.
     */
    Hashtable defaultAttributes_ = new Hashtable();
    Font boldMenuFont_ = null;

    /**
     * Endpoints of the last connection drawn on the canvas. The page reads each one once through
     * its getter, which then clears it.
     */
    Element connectSource_ = null;
    Element connectDestination_ = null;
    String connectionAction_ = null;
    /**
     * Checkbox state that went with the pending command. The command getters do not clear it.
     */
    private boolean commandState = false;
    /**
     * Frames for the running animation. lastZooms is the back-button stack of earlier rectangles,
     * each a double[4] of left, top, right, bottom.
     */
    private double[][] zooms = null;
    private java.util.Vector lastZooms = new java.util.Vector();
    /**
     * The thread that currently owns the animation. run keeps looping only while it is this
     * thread, so replacing it or setting it to null stops an older thread at its next frame.
     */
    private Thread animator = null;

    private boolean user_save_positions = false;

    /**
     * Wires all event sources to this applet before init adds the components to the layout.
     */
    public MainApplet() {
        mapCanvas_.addMapListener(this);
        horizontalBar_.addAdjustmentListener(this);
        verticalBar_.addAdjustmentListener(this);
        zoomButton_.addActionListener(this);
        zoomLastButton_.addActionListener(this);
    }

    /**
     * Spreads the highlight flag across connected elements recursively. A connector passes it to
     * both of its ends, and a node passes it to every connector that touches it. The early return
     * on elements already in the target state ends the recursion on cycles. For example, with
     * chain A–B–C and A selected, A, connector AB, B, connector BC and C all get highlighted.
     */
    public void highlightItemConnected(Element item, Connector[] conns, boolean highlight) {
        if (item.getHighlight() == highlight) {
            return;
        }
        item.setHighlight(highlight);
        if (item instanceof Connector) {
            Connector conn = (Connector) item;
            highlightItemConnected(conn.getNode1(), conns, highlight);
            highlightItemConnected(conn.getNode2(), conns, highlight);
        } else if (item instanceof Node) {
            Node node = (Node) item;
            for (int i = 0; i < conns.length; i++) {
                Connector conn = conns[i];
                if (conn.getNode1().equals(node) || conn.getNode2().equals(node)) {
                    highlightItemConnected(conn, conns, highlight);
                }
            }
        }    // fi
    }

    /**
     * Every highlight is cleared first, because highlightItemConnected stops at elements that are
     * already highlighted. Without the reset, an old highlight would block the flood from reaching
     * further elements.
     */
    public void highlightConnected() {
        Node[] nodes = mapCanvas_.getNodes();
        Connector[] conns = mapCanvas_.getConnectors();
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].setHighlight(false);
        }
        for (int i = 0; i < conns.length; i++) {
            conns[i].setHighlight(false);
        }
        Element[] sel = mapCanvas_.getSelectedElements();
        for (int i = 0; i < sel.length; i++) {
            highlightItemConnected(sel[i], conns, true);
        }
        mapCanvas_.repaint();
    }

    public void setShowPorts(int show)
    {
        // With nothing selected, the change applies to every node. num_sel is therefore zero only
        // when the map has no nodes, and only then does the "Please select a node." message
        // appear.
        Object[] sel = mapCanvas_.getSelectedElements();
        if (sel.length == 0) {
            sel = mapCanvas_.getNodes();
        }    // fi
        int num_sel = sel == null ? 0 : sel.length;
        for (int i = 0; i < num_sel; i++) {
            if (sel[i] instanceof Node &&
                    !(sel[i] instanceof Planet)) {
                Node node = (Node) sel[i];
                node.setPortVisibility(show);
            }    // fi
        }
        // The new visibility is copied into the static state before layout, so a later reload
        // keeps it.
        updateUserState();
        processNodePositions();
        mapCanvas_.repaint();
        if (num_sel == 0) {
            log("Please select a node.");
        }
    }

    /**
     * Returns the port visibility that every considered non-planet node shares, and 1 when the
     * values differ or no such node exists. For example, values 0 and 0 give 0, while values 0 and
     * 3 reset retval to -1 and the method returns 1.
     */
    public int getShowPorts() {
        Object[] sel = mapCanvas_.getSelectedElements();
        if (sel.length == 0) {
            sel = mapCanvas_.getNodes();
        }    // fi
        int retval = -1;
        boolean same = true;
        int num_sel = sel == null ? 0 : sel.length;
        for (int i = 0; i < num_sel && same; i++) {
            if (sel[i] instanceof Node &&
                    !(sel[i] instanceof Planet)) {
                Node node = (Node) sel[i];
                int showval = node.getPortVisibility();
                if (retval == -1) {
                    retval = showval;
                } else if (retval != showval) {
                    retval = -1;
                    same = false;
                }    // fi
            }    // fi
        }
        if (retval == -1) {
            retval = 1;
        }    // fi
        return retval;
    }

    /**
     * Read-once accessor for page script: it returns "" when nothing is pending and clears the
     * field, so each command is delivered a single time.
     */
    public String getActionCommand() {
        String retval = "";
        if (actionCommand_ != null && actionCommand_.length() > 0) {
            retval = actionCommand_;
        }    // fi
        actionCommand_ = null;
        return retval;
    }

    public String getSubActionCommand() {
        String retval = "";
        if (subActionCommand_ != null && subActionCommand_.length() > 0) {
            retval = subActionCommand_;
        }    // fi
        subActionCommand_ = null;
        return retval;
    }

    public boolean getIsCommandState() {
        return commandState;
    }

    public int getNumSelectedObjects() {
        Element[] sel = mapCanvas_.getSelectedElements();
        return sel.length;
    }

    /**
     * Returns the unique-independent element id at that selection index, or null when the index is
     * outside the current selection.
     */
    public String getSelectedObjectAt(int idx) {
        String retval = null;
        Element[] sel = mapCanvas_.getSelectedElements();
        if (idx >= 0 && idx < sel.length) {
            retval = sel[idx].getId();
        }    // fi
        return retval;
    }

    public void clearSelection() {
        Element[] sel = mapCanvas_.getSelectedElements();
        for (int i = 0; i < sel.length; i++) {
            sel[i].setSelected(false);
            sel[i].setHighlight(false);
        }
        mapCanvas_.repaint();
    }

    public String getSelectedObjectClassAt(int idx) {
        String retval = null;
        Element[] sel = mapCanvas_.getSelectedElements();
        if (idx >= 0 && idx < sel.length) {
            retval = sel[idx].getType();
        }    // fi
        return retval;
    }

    public String getSelectedObjectLabelAt(int idx) {
        String retval = null;
        Element[] sel = mapCanvas_.getSelectedElements();
        if (idx >= 0 && idx < sel.length) {
            retval = sel[idx].getLabel();
        }    // fi
        return retval;
    }

    /**
     * getToolkit().sync() flushes the display, so the wait cursor shows before the long work that
     * follows.
     */
    public void setBusy(boolean busy) {
        mapCanvas_.repaint();

        Cursor c = busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor();
        mapCanvas_.setCursor(c);

        getToolkit().sync();
    }

    /**
     * Only the foreground colour is parsed, defaulting to black when the string is empty or bad.
     */
    public void setStatus(String bgcolorstr,
                          String fgcolorstr,
                          String statusText) {
        Color fgcolor = parseColor(fgcolorstr, Color.black);

        mapCanvas_.setStatusColor(fgcolor);
        mapCanvas_.setStatusText(statusText);
    }

    public double[] getZoomArea() {
        return mapCanvas_.getZoomArea();
    }

    /**
     * Read-once, like getActionCommand. A second call returns "" until another connection is
     * drawn.
     */
    public String getConnectionSourceId() {
        String retval = "";
        if (connectSource_ != null) {
            retval = connectSource_.getId();
        }    // fi
        connectSource_ = null;
        return retval;
    }

    public String getConnectionDestinationId() {
        String retval = "";
        if (connectDestination_ != null) {
            retval = connectDestination_.getId();
        }    // fi
        connectDestination_ = null;
        return retval;
    }

    /**
     * Plays the frames evenly over about one second. With 19 frames the delay is 1000/19 = 52 ms.
     * tm advances by whole delays from the start time, so slow frames shorten the following sleeps
     * rather than stretching the total.
     */
    public void run() // animate zoom
    {
        double[][] steps = zooms;
        if (steps != null) {
            int delay = 1000 / steps.length;
            long tm = System.currentTimeMillis();
            for (int i = 0; Thread.currentThread() == animator && i < steps.length; i++) {
                setZoomAreaDirect(steps[i]);
                try {
                    tm += delay;
                    Thread.sleep(Math.max(0, tm - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        // The field is cleared only if this thread still owns it, so a newer animation started
        // meanwhile is left running.
        if (Thread.currentThread() == animator) {
            animator = null;
        }
    }

    /**
     * Reapplies the current rectangle. Because no edge moves, setZoomArea takes the direct path
     * and re-lays out the planets for the new canvas size.
     */
    public void resetZoomArea() {
        double[] zoom_area = getZoomArea();
        setZoomArea(zoom_area[0], zoom_area[1], zoom_area[2], zoom_area[3]);
    }

    public void setZoomArea(double left, double top, double right, double bottom) {
        setZoomArea(left, top, right, bottom, true);
    }

    /**
     * Splits the move into 20 equal steps per edge. For example, going from (0,0,1,1) to
     * (0.25,0.25,0.75,0.75) gives steps of 0.0125, which is above MIN_ZOOM_SIZE, so the move is
     * animated.
     */
    public void setZoomArea(double left, double top, double right, double bottom, boolean addHistory) {
        if (right - left < MIN_ZOOM_SIZE ||
                bottom - top < MIN_ZOOM_SIZE) {
            showStatus("Zoom area is too small");
            return;
        }
        double[] old_zoom_area = getZoomArea();
        double[] zoom_area = new double[4];
        zoom_area[0] = left;
        zoom_area[1] = top;
        zoom_area[2] = right;
        zoom_area[3] = bottom;
        int num_int = 20;
        double[] incs = new double[4];
        boolean anyok = false;
        for (int i = 0; i < zoom_area.length; i++) {
            incs[i] = (zoom_area[i] - old_zoom_area[i]) / num_int;

            anyok |= (Math.abs(incs[i]) > MIN_ZOOM_SIZE);
        }
        if (anyok) {
            // History is recorded only on the animated path. A tiny move taken through the direct
            // branch never adds to lastZooms.
            if (addHistory) {
                double[] old = new double[4];
                old[0] = old_zoom_area[0];
                old[1] = old_zoom_area[1];
                old[2] = old_zoom_area[2];
                old[3] = old_zoom_area[3];
                lastZooms.addElement(old);
            }    // fi
            // Replacing animator before start makes any earlier thread fail its identity check and
            // stop. The earlier thread keeps its own captured frame array, so overwriting zooms
            // does not disturb it.
            animator = new Thread(this);
            zooms = new double[num_int - 1][4];
            // Rows 0..17 hold the interpolated rectangles at 1/20 through 18/20 of the way. The
            // last of the 19 rows is set to the exact target, so rounding cannot leave the view
            // short of it.
            for (int i = 1; i < num_int - 1; i++) {
                double[] interim_zoom = zooms[i - 1];
                for (int j = 0; j < interim_zoom.length; j++) {
                    interim_zoom[j] = old_zoom_area[j] + incs[j] * i;
                }    // next j
            }    // next i
            zooms[num_int - 2][0] = zoom_area[0];
            zooms[num_int - 2][1] = zoom_area[1];
            zooms[num_int - 2][2] = zoom_area[2];
            zooms[num_int - 2][3] = zoom_area[3];
            animator.start();
        } else {
            setZoomAreaDirect(zoom_area);
        }    // fi
    }

    /**
     * Sorts each pair of edges and clamps them to [0,1], writing the result back into the caller's
     * array. For example, (1.2, 0.5, 0.3, -0.1) becomes (0.3, 0, 1, 0.5).
     */
    private void setZoomAreaDirect(double[] zoom_area) {
        double x1 = Math.max(0, Math.min(zoom_area[0], zoom_area[2]));
        double x2 = Math.min(1, Math.max(zoom_area[0], zoom_area[2]));
        double y1 = Math.max(0, Math.min(zoom_area[1], zoom_area[3]));
        double y2 = Math.min(1, Math.max(zoom_area[1], zoom_area[3]));
        zoom_area[0] = x1;
        zoom_area[1] = y1;
        zoom_area[2] = x2;
        zoom_area[3] = y2;

        mapCanvas_.setZoomArea(zoom_area);

        // The scrollbar thumb mirrors the rectangle. A left edge of 0.25 and a width of 0.5 on a
        // maximum of 10000 give value 2500 and visible amount 5000.
        int hmax = horizontalBar_.getMaximum();
        int horiz = (int) (zoom_area[0] * hmax);
        int hview = (int) ((zoom_area[2] - zoom_area[0]) * hmax);
        horizontalBar_.setValues(horiz, hview, horizontalBar_.getMinimum(), horizontalBar_.getMaximum());
        int vmax = verticalBar_.getMaximum();
        int vertic = (int) (zoom_area[1] * vmax);
        int vview = (int) ((zoom_area[3] - zoom_area[1]) * vmax);
        verticalBar_.setValues(vertic, vview, verticalBar_.getMinimum(), verticalBar_.getMaximum());

        // The controls are hidden only at full view with an empty history. At full view with
        // history, only "<" stays enabled.
        boolean isfull = (zoom_area[0] == 0 && zoom_area[1] == 0) &&
                (zoom_area[2] == 1 && zoom_area[3] == 1);

        boolean enabled = !isfull || lastZooms.size() > 0;
        zoomLastButton_.setVisible(enabled);
        zoomLastButton_.setEnabled(lastZooms.size() > 0);
        zoomButton_.setVisible(enabled);
        zoomButton_.setEnabled(!isfull);
        verticalBar_.setVisible(enabled);
        verticalBar_.setEnabled(!isfull);
        horizontalBar_.setVisible(enabled);
        horizontalBar_.setEnabled(!isfull);

        // Layout is redone because the visibility of the bars and buttons may have just changed.
        doLayout();
        validate();


        // Planet offsets depend on the zoom scale through layoutPlanets' radius, so they are
        // recomputed on every zoom change.
        processNodePositions();
        mapCanvas_.repaint();
        showStatus("");
    }

    /**
     * parseImage registers the applet as the image observer, so a repaint happens once any icon or
     * background image has fully loaded.
     */
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        if ((infoflags & ALLBITS) != 0) {
            mapCanvas_.repaint();
        }    // fi
        return super.imageUpdate(img, infoflags, x, y, width, height);
    }


    /**
     * Synchronized with parseConfigLine, so a reload cannot interleave with other config parsing
     * in the shared line buffer. It fetches the "MAP" lines, rebuilds the canvas from them, and
     * then reapplies the static selection, highlight and port-visibility records by unique id. A
     * RuntimeException from fetching or parsing is caught and reported as "Failed: ..." in the
     * status bar.
     */
    public synchronized void reload(String map_url) {
        String message = null;
        setBusy(true);

        try {
            Vector data = parseUrl("MAP", map_url, null);
            processMapData(data);
            // reset selection stuff
            Node[] nodes = mapCanvas_.getNodes();
            for (int i = 0; i < nodes.length; i++) {
                if (selectedObjects_.contains((nodes[i]).getUniqueId())) {
                    nodes[i].setSelected(true);
                }    // fi
                if (hilitedObjects_.contains((nodes[i]).getUniqueId())) {
                    nodes[i].setHighlight(true);
                }    // fi
            }
            Connector[] conns = mapCanvas_.getConnectors();
            for (int i = 0; i < conns.length; i++) {
                if (selectedObjects_.contains((conns[i]).getUniqueId())) {
                    conns[i].setSelected(true);
                }    // fi
                if (hilitedObjects_.contains((conns[i]).getUniqueId())) {
                    conns[i].setHighlight(true);
                }    // fi
            }

            // reload old setttings
            java.util.Enumeration e = nodeVisibility_.elements();
            // Port visibility is reapplied only to non-planet nodes that still exist after the
            // rebuild. Records for ids that are no longer present are skipped.
            while (e.hasMoreElements()) {
                Object[] nodedata = (Object[]) e.nextElement();
                String id = nodedata[0].toString();
                Integer visibility = (Integer) nodedata[1];
                Element em = mapCanvas_.getElementByUniqueId(id);
                if (em != null &&
                        em instanceof Node &&
                        !(em instanceof Planet)) {
                    Node node = (Node) em;
                    node.setPortVisibility(visibility.intValue());
                }    // fi
            }

            message = "Reload at " + (new Date()) + ". " +
                    mapCanvas_.getNodes().length + " NODES. ";
        } catch (RuntimeException re) {
            message = "Failed: " + re.getMessage();
            re.printStackTrace();
        }
        log(message);
        setBusy(false);

        processNodePositions();
        mapCanvas_.repaint();
    }


    /**
     * Reads MAP_1, MAP_2 and so on until the first missing number, so a gap in the numbering ends
     * the parameter list. After that it builds the layout and adds the resize listener, and
     * finally loads MAP_URL if that parameter is given.
     */
    public void init() {
        String parm;
        for (int i = 1; (parm = getParameter("MAP_" + i)) != null; i++) {
            parseConfigLine(parm);
        }    // rof i

        this.mapCanvas_.setDragMode(1);

        setBusy(false);

        // Each zoom button is sized to the scrollbar thickness, so the button pair fills the
        // corner between the two bars.
        zoomButton_.setSize(verticalBar_.getPreferredSize().width,
                horizontalBar_.getPreferredSize().height);
        zoomLastButton_.setSize(verticalBar_.getPreferredSize().width,
                horizontalBar_.getPreferredSize().height);

        setLayout(new BorderLayout());
        add(verticalBar_, BorderLayout.EAST);
        Panel p = new Panel(new BorderLayout(0, 0));
        Panel p2 = new Panel(new BorderLayout(0, 0));
        p2.add(zoomButton_, BorderLayout.EAST);
        p2.add(zoomLastButton_, BorderLayout.WEST);
        p.add(p2, BorderLayout.EAST);
        p.add(horizontalBar_, BorderLayout.CENTER);
        add(p, BorderLayout.SOUTH);
        add(mapCanvas_, BorderLayout.CENTER);

        // Resize and show events with an unchanged size are ignored. Any other size change re-runs
        // the current zoom, which recomputes planet offsets for the new canvas aspect.
        addComponentListener(new ComponentListener() {
            Dimension old = null;

            public void componentHidden(ComponentEvent componentEvent) {
            }

            public void componentMoved(ComponentEvent componentEvent) {
            }

            public void componentResized(ComponentEvent componentEvent) {
                Dimension newsz = componentEvent.getComponent().getSize();
                if (old != null && old.equals(newsz)) {
                    return;
                }    // fi
                old = newsz;
                resetZoomArea();
            }

            public void componentShown(ComponentEvent componentEvent) {
                Dimension newsz = componentEvent.getComponent().getSize();
                if (old != null && old.equals(newsz)) {
                    return;
                }    // fi
                old = newsz;
                resetZoomArea();
            }
        });

        String url = getParameter("MAP_URL");
        if (url != null && !"".equals(url)) {
            setStatus("", "0x000000", "Loading mapdata...");
            reload(url);
        }    // fi
    }

    public void start() {
        super.start();
    }

    /**
     * Setting animator to null makes a running zoom thread exit at its next frame check.
     */
    public void stop() {
        super.stop();

        isRunning_ = false;

        zooms = null;
        animator = null;
    }

    //-----------------------
    // 	event listeners methods

    public void inDrag(MapEvent e) {
    }

    public void afterDrag(MapEvent e) {
    }

    //-----------------------
    // 	event listeners methods

    public void adjustmentValueChanged(AdjustmentEvent e) {
        // Scrolling keeps the rectangle's width and height and moves its left and top edges to
        // value/maximum. For example, a horizontal value of 3000 with a width of 0.5 gives left
        // 0.3 and right 0.8. The change is applied directly, with no animation and no history
        // entry.
        double[] zoom_area = getZoomArea();

        double hpos = horizontalBar_.getValue() * 1.0 /
                horizontalBar_.getMaximum();
        zoom_area[2] = zoom_area[2] - zoom_area[0] + hpos;
        zoom_area[0] = hpos;

        double vpos = verticalBar_.getValue() * 1.0 /
                verticalBar_.getMaximum();
        zoom_area[3] = zoom_area[3] - zoom_area[1] + vpos;
        zoom_area[1] = vpos;

        setZoomAreaDirect(zoom_area);
    }

    /**
     * An item inside a submenu reports the submenu's action command as the action and its own
     * command as the subaction. A Menu with no command set reports its label, which is the name
     * given in addMenuItem. PopupMenu must be tested before Menu because it is a subclass of Menu.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj instanceof MenuItem) {
            MenuItem mi = (MenuItem) obj;
            MenuContainer miparent = mi.getParent();
            String action;
            String subaction;
            if (miparent instanceof PopupMenu) {
                action = mi.getActionCommand();
                subaction = null;
            } else if (miparent instanceof Menu) {
                Menu parent = (Menu) miparent;
                action = parent.getActionCommand();
                subaction = mi.getActionCommand();
            } else {
                action = mi.getActionCommand();
                subaction = null;
            }
            processAction(action, subaction, false);
        } else if (obj == zoomButton_) {
            setZoomArea(0, 0, 1, 1);
        } else if (obj == zoomLastButton_) {
            if (lastZooms.size() > 0) {
                // The previous rectangle is popped and applied with addHistory false, so stepping
                // back does not push it again.
                double[] z = (double[]) lastZooms.elementAt(lastZooms.size() - 1);
                lastZooms.removeElementAt(lastZooms.size() - 1);
                setZoomArea(z[0], z[1], z[2], z[3], false);
            }
        } else {
            log("Unknown action event: " + e);
        }    // fi
    }

    /**
     * Runs the default action for the element's class: the first item id of the popup menu that
     * has the class's name. Classes without such a menu do nothing.
     */
    public void actionEvent(MapEvent e) {
        Element elem = (Element) e.getSource();
        String id = (String) actionCommands_.get(elem.getType());
        if (id != null) {
            processAction(id, null, false);
        }    // fi
    }

    public void selectionChanged(MapEvent e) {
        updateUserState();
        mapCanvas_.repaint();
    }

    /**
     * When a node is dragged, its planets that have no saved offset are reset to (0,0) so that
     * layoutPlanets rearranges them around the new spot. The node's new position, or the planet's
     * new offset when a planet is dragged, is then recorded as saved. Positions are posted
     * immediately unless a save_positions menu item exists.
     */
    public void objectMoved(MapEvent e) {
        setBusy(true);

        Element obj = (Element) e.getSource();
        if (obj instanceof Node) {
            Node n = (Node) obj;

            Vector planets = mapCanvas_.getPlanetsOnNode(n);
            Enumeration en = planets.elements();
            while (en.hasMoreElements()) {
                Planet planet = (Planet) en.nextElement();

                double[] pos = (double[]) savedCoordinates_.get(planet.getUniqueId());
                if (pos == null || pos[0] == 0 && pos[1] == 0) {
                    planet.setOffset(0, 0);
                }    // fi
            }    // wend


            double[] pos = new double[2];
            if (n instanceof Planet) {
                Planet p = (Planet) n;
                pos[0] = p.getXOffset();
                pos[1] = p.getYOffset();
            } else {
                pos[0] = n.getX();
                pos[1] = n.getY();
            }    // fi
            savedCoordinates_.put((n).getUniqueId(), pos);
        }    // fi

        processNodePositions();
        mapCanvas_.repaint();
        if (!user_save_positions) {
            savePositions();
        }    // fi

        setBusy(false);
    }

    /**
     * The endpoints are stored for page script to read through the read-once getters before the
     * configured CONNECT_ACTION runs.
     */
    public void objectConnected(MapEvent e) {
        connectSource_ = (Element) e.getSource();
        connectDestination_ = (Element) e.getDestination();
        if (connectionAction_ != null && !"".equals(connectionAction_)) {
            processAction(connectionAction_, null, false);
        }    // fi
    }

    /**
     * With Ctrl held, the dragged rectangle selects elements. Otherwise its canvas-relative
     * fractions are mapped into the current view and zoomed to. For example, view
     * (0.2,0.2,0.6,0.6) with area (0.5,0,1,0.5) gives (0.4,0.2,0.6,0.4).
     */
    public void areaSelection(MapEvent e) {
        InputEvent ie = (InputEvent) e.getSourceEvent();
        if (ie.isControlDown()) {
            double[] area = e.getArea();
            mapCanvas_.selectInArea(area[0], area[1], area[2], area[3]);
        } else // zoom to area
        {
            double[] curr_area = getZoomArea();
            double[] area = e.getArea();
            area[0] = curr_area[0] + (curr_area[2] - curr_area[0]) * area[0];
            area[1] = curr_area[1] + (curr_area[3] - curr_area[1]) * area[1];
            area[2] = curr_area[0] + (curr_area[2] - curr_area[0]) * area[2];
            area[3] = curr_area[1] + (curr_area[3] - curr_area[1]) * area[3];
            setZoomArea(area[0], area[1], area[2], area[3]);
        }    // fi
    }

    //-----------------------
    // 	public event calls

    public void resetPosition() {
        // For each selected node, zeroes the offsets of its planets and records {0,0}, which
        // layoutPlanets treats as unplaced. processNodePositions then arranges those planets
        // again.
        Element[] sel = mapCanvas_.getSelectedElements();
        for (int i = 0; i < sel.length; i++) {
            if (sel[i] instanceof Node) {
                Node n = (Node) sel[i];
                Vector v = mapCanvas_.getPlanetsOnNode(n);
                Enumeration e = v.elements();
                while (e.hasMoreElements()) {
                    Planet planet = (Planet) e.nextElement();
                    planet.setOffset(0, 0);

                    double[] pos = {0, 0};
                    savedCoordinates_.put(planet.getUniqueId(), pos);
                }    // wend
            }    // fi
        }    // rof 
        processNodePositions();
        mapCanvas_.repaint();
    }

    //-----------------------
    // 	Implementation Methods

    protected void savePositions() {
        // Posts every saved coordinate except (0,0) as id=x,y form fields to the save URL,
        // resolved against the document base. The response stream is opened and closed without
        // being read, and failures are only logged.
        if (saveUrl_ != null) {
            Properties positions = new Properties();
            Enumeration e = savedCoordinates_.keys();
            while (e.hasMoreElements()) {
                String id = (String) e.nextElement();
                double[] pos = (double[]) savedCoordinates_.get(id);
                if (pos != null &&
                        !(pos[0] == 0 && pos[1] == 0)) {
                    positions.put(id, pos[0] + "," + pos[1]);
                }    // fi
            }    // wend
            try {
                URL u = new URL(getDocumentBase(), saveUrl_);
                InputStream is = sendHttpMessage(true, u, positions);
                is.close();
                log("Node positions have been updated.");
            } catch (MalformedURLException mfe) {
                log("Bad URL: " + mfe);
            } catch (IOException ioe) {
                log("Error saving positions " + ioe);
            }
        }    // fi
    }

    /**
     * The canvas and the saved coordinates are emptied first, so the new data replaces the old map
     * instead of merging into it.
     */
    protected void processMapData(Vector datalines) {
        String line = null;
        StringBuffer exceptionstr = new StringBuffer();
        mapCanvas_.removeAll();
        savedCoordinates_.clear();
        mapCanvas_.setStatusText(null);

        Enumeration e = datalines.elements();
        while (e.hasMoreElements()) {
            line = e.nextElement().toString();
            parseConfigLine(line);
        }    // wend
        if (exceptionstr.length() > 0) {
            throw new RuntimeException(exceptionstr.toString());
        }    // fi
    }

    /**
     * A 500-slot field buffer reused for every line. This sharing is why parseConfigLine is
     * synchronized.
     */
    String[] CONFIG_LINE_DATA = new String[500];
    String[] CONFIG_ITEM_PAIR = new String[2];

    /**
     * parseLine pads every unused slot with "", so missing trailing fields read as empty and the
     * parse helpers fall back to their defaults. For example, "STATUS,0xFF0000,NA,Filtered" shows
     * "Filtered" in red.
     */
    public synchronized void parseConfigLine(String line) {
        final String[] dataitem = CONFIG_LINE_DATA;
        int idx = 0;
        parseLine(dataitem, line);

        String command = dataitem[idx++];
        try {
            if (command.equals(STATUS_COMMAND)) {
                Color fgcolor = parseColor(dataitem[idx++], Color.black);
                idx++;                                            // background color is not used

                String filterstr = dataitem[idx++];
                mapCanvas_.setStatusColor(fgcolor);
                mapCanvas_.setStatusText(filterstr);
            } else if (command.equals(SAVE_URL_COMMAND)) {
                saveUrl_ = dataitem[idx++];
            } else if (command.equals(BOX_MODE_COMMAND)) {
                // The box fields are x, y, width, height, fill colour and border colour. Any empty
                // field falls back to 0.1, 0.1, 0.8, 0.8, gray and black.
                double x = parseDouble(dataitem[idx++], 0.1);
                double y = parseDouble(dataitem[idx++], 0.1);
                double w = parseDouble(dataitem[idx++], 0.8);
                double h = parseDouble(dataitem[idx++], 0.8);
                Color bgcolor = parseColor(dataitem[idx++], Color.gray);
                Color border = parseColor(dataitem[idx++], Color.black);
                mapCanvas_.setBox(x, y, w, h, bgcolor, border);
            } else if (command.equals(BACKGROUND_COLOR_COMMAND)) {
                Color bg = parseColor(dataitem[idx++], Color.lightGray);
                setBackground(bg);
            } else if (command.equals(PREFERRED_SIZE_COMMAND)) {
                // An empty width or height keeps the current value.
                int w = parseInt(dataitem[idx++], preferredSize_.width);
                int h = parseInt(dataitem[idx++], preferredSize_.height);
                preferredSize_ = new Dimension(w, h);
            } else if (command.equals(BACKGROUND_IMAGE_URL_COMMAND)) {
                Image img = parseImage(dataitem[idx++]);
                mapCanvas_.setBackgroundImage(img);
            } else if (command.equals(FONT_COMMAND)) {
                String name = dataitem[idx++];
                // The style is the integer style value of java.awt.Font, defaulting to 0, and the
                // size defaults to 8. The font becomes the default for every element.
                int style = parseInt(dataitem[idx++], 0);
                int size = parseInt(dataitem[idx++], 8);
                Font f = new Font(name, style, size);
                Element.setDefaultFont(f);
            } else if (command.equals(CONNECT_ACTION_COMMAND)) {
                connectionAction_ = dataitem[idx++];
            } else if (command.startsWith(DEFAULT_COMMAND)) {
                // Several DEFAULT_ lines for the same class merge into one table, and a later key
                // overwrites an earlier one. For example, "DEFAULT_ROUTER,TYPE=NODE,SIZE=20" gives
                // every ROUTER line those values unless the line sets its own.
                String classname = command.substring(DEFAULT_COMMAND.length());
                Hashtable defaults = (Hashtable) defaultAttributes_.get(classname);
                if (defaults == null) {
                    defaults = new Hashtable();
                    defaultAttributes_.put(classname, defaults);
                }    // fi
                idx = parseItems(defaults, dataitem, idx);
            } else if (command.startsWith(MENU_COMMAND)) {
                String menu_name = command.substring(MENU_COMMAND.length());
                Menu menu = new Menu(menu_name);
                String name;
                String id;
                String first_id = null;
                boolean more = true;
                // The fields after the command are name,id pairs read until the first empty name.
                // For example, "MENU_ROUTER,Open,url:a.html,Ports,toggle_planets :true" builds two
                // items.
                for (int j = idx; j < dataitem.length && more; j += 2) {
                    name = dataitem[j];
                    id = dataitem[j + 1];
                    if (name == null || "".equals(name)) {
                        more = false;
                    } else {
                        if (first_id == null) {
                            first_id = id;
                        }    // fi
                        if (id.equals(SAVE_POSITIONS)) {
                            user_save_positions = true;
                        }    // fi
                        addMenuItem(menu, name, id);
                    }    // fi
                }    // rof
                menus_.put(menu_name, menu);
                // A menu whose name starts with "-" is only stored, for embedding as a submenu.
                // Any other menu becomes the canvas popup for the element class of the same name,
                // and its first item id becomes that class's default action.
                if (first_id != null &&
                        !menu_name.startsWith("-")) // do not create base level menu item
                {
                    mapCanvas_.removePopupMenu(menu_name);
                    actionCommands_.remove(menu_name);

                    MyPopupMenu pmenu = new MyPopupMenu(this, menu);
                    mapCanvas_.addPopupMenu(menu_name, pmenu);
                    // store the first value as a default action
                    if (actionCommands_.get(menu_name) == null) {
                        actionCommands_.put(menu_name, first_id);
                    }    // fi

                }    // fi
            } else // must be a class... check if there are any defaults for it
            {
                // Any other command is an element class. Each attribute comes from the line's
                // items if present, and otherwise from DEFAULT_<class>.
                Hashtable default_ht = (Hashtable) defaultAttributes_.get(command);
                Hashtable ht = new Hashtable();

                idx = parseItems(ht, dataitem, idx);

                // common settings
                Color[] colorset = parseColorset(getHashValue(COLORS_TAG, ht, default_ht));
                Polygon poly = parsePolygon(getHashValue(POLYGON_TAG, ht, default_ht));
                String type = getHashValue(TYPE_TAG, ht, default_ht);
                // A size of 0 means "use the default for the kind": 32.05 for nodes, a width of 1
                // for connectors, and 16.025 for planets.
                double size = parseDouble(getHashValue(SIZE_TAG, ht, default_ht), 0);
                int label_pos = parseInt(getHashValue(LABEL_POSITION_TAG, ht, default_ht), 1);
                int label_vis = parseInt(getHashValue(LABEL_VISIBILITY_TAG, ht, default_ht), 2);
                int vis = parseInt(getHashValue(VISIBILITY_TAG, ht, default_ht), 2);
                Image icon = parseImage(getHashValue(ICON_TAG, ht, default_ht));
                String id = getHashValue(ID_TAG, ht, default_ht);
                String label = getHashValue(LABEL_TAG, ht, default_ht);
                Image label_icon = parseImage(getHashValue(LABEL_ICON_TAG, ht, default_ht));
                double x = parseDouble(getHashValue(X_TAG, ht, default_ht), 0);
                double y = parseDouble(getHashValue(Y_TAG, ht, default_ht), 0);
                String tooltip = getHashValue(TOOLTIP_TAG, ht, default_ht);

                // connector settings
                Element enda = parseElement(getHashValue(ENDA_TAG, ht, default_ht));
                Element enda_port = parseElement(getHashValue(ENDA_PORT_TAG, ht, default_ht));
                Element endz = parseElement(getHashValue(ENDZ_TAG, ht, default_ht));
                Element endz_port = parseElement(getHashValue(ENDZ_PORT_TAG, ht, default_ht));

                // planet settings
                Element parent = parseElement(getHashValue(PARENT_TAG, ht, default_ht));
                String set_used = getHashValue(SET_USED_TAG, ht, default_ht);

                // node settings
                boolean bordermode = "true".equals(getHashValue(BORDERMODE_TAG, ht, default_ht));

                // connector settings
                boolean straight_lines = "true".equals(getHashValue(STRAIGHTLINE_TAG, ht, default_ht));

                Element elem = null;
                // The node's x,y is recorded as its saved position. A node left at (0,0) is later
                // placed on the grid by processNodePositions.
                if (NODE_TYPE.equals(type)) {
                    Node n = mapCanvas_.addNode(command, id);
                    elem = n;
                    n.setImage(icon);
                    n.setBorderMode(bordermode);
                    n.setLabelPosition(label_pos);
                    n.setSize(size == 0 ? 32.05 : size);
                    n.setPosition(x, y);
                    n.setShapePolygon(poly);
                    if (set_used != null) {
                        n.setIsUsed(Boolean.TRUE.toString().equals(set_used));
                    }    // fi
                    savedCoordinates_.put(n.getUniqueId(), new double[]{x, y});
                } else if (CONNECTOR_TYPE.equals(type)) {
                    // ENDA and ENDZ must name nodes, and the _PORT references must name planets. A
                    // connector counts as used unless SET_USED is exactly "false".
                    Connector c = mapCanvas_.addConnector(command,
                            id,
                            (Node) enda, // assume class match
                            (Planet) enda_port, // assume class match
                            (Node) endz, // assume class match
                            (Planet) endz_port, // assume class match
                            !Boolean.FALSE.toString().equals(set_used));
                    elem = c;
                    c.setWidth(size == 0 ? 1 : (int) size);
                    c.setUseStraightLines(straight_lines);
                } else if (PLANET_TYPE.equals(type)) {
                    // For a planet, X and Y are an offset from the parent node, and the offset is
                    // recorded as its saved coordinate. An offset of (0,0) lets layoutPlanets
                    // choose the spot.
                    Planet p = mapCanvas_.addPlanet(command,
                            id,
                            (Node) parent);  // assume class match
                    elem = p;
                    p.setImage(icon);
                    p.setLabelPosition(label_pos);
                    p.setSize(size == 0 ? 16.025 : size);
                    p.setOffset(x, y);
                    p.setShapePolygon(poly);

                    if (set_used != null) {
                        p.setIsUsed(Boolean.TRUE.toString().equals(set_used));
                    }    // fi

                    savedCoordinates_.put(p.getUniqueId(), new double[]{x, y});
                } else {
                    log("Unknown type: " + type + " on: " + line);
                }    // fi

                // set generic initial stats
                if (elem != null) {
                    elem.setColors(colorset);
                    elem.setLabel(label);
                    elem.setLabelImage(label_icon);
                    elem.setShowElement(vis);
                    elem.setShowLabel(label_vis);
                    elem.setTooltip(tooltip);
                }    // fi
            }    // fi
        } catch (ArrayIndexOutOfBoundsException aiob) {
            aiob.printStackTrace();
            log("missing item for conifig: " + command + " on: " + line);
        }
    }

    /**
     * Splits on commas, trims each field, URL-decodes it, and turns "NA" into "". StringTokenizer
     * merges consecutive commas, so an empty field cannot be written as ",," and must be written
     * as NA. If decoding throws, the trimmed raw text is kept.
     */
    public static void parseLine(String[] strarr, String line) {
        int idx = 0;
        StringTokenizer st = new StringTokenizer(line, ",");
        while (st.hasMoreTokens()) {
            String item = st.nextToken().trim();

            try {
                item = decode(item);
                if (item.equals(IGNORE_STRING)) {
                    item = "";
                }    // fi
            } catch (Exception ignore) {
            }    // yrt    

            strarr[idx] = item;

            idx++;
        }    // wend
        for (int i = idx; i < strarr.length; i++) {
            strarr[i] = "";
        }    // rof
    }

    /**
     * Reads KEY=value items from idx until the first "" or the end of the array. Items without "="
     * are skipped with a warning. The split is at the first "=", so "URL=a?b=c" stores key URL
     * with value "a?b=c". Returns the index just past the last item read.
     */
    public int parseItems(Hashtable ht, String[] data, int idx) {
        String str;
        boolean has_more = true;
        while (has_more) {
            if (idx >= data.length || "".equals(data[idx])) {
                has_more = false;
            } else {
                str = data[idx++];
                int pos = str.indexOf(PAIR_SEPERATOR);
                if (pos == -1) {
                    System.out.println("WARNING: skip config item '" + str + "'");
                    continue;    // <- it's ok
                }    // fi
                String attrib = str.substring(0, pos);
                String value = str.substring(pos + PAIR_SEPERATOR.length());
                ht.put(new String(attrib), new String(value));
            }    // fi
        }    // wend
        return idx;
    }

    /**
     * A URL with ":/" after its first character is used as is, and any other URL is resolved
     * against the document base. The request is a GET, with props appended as query arguments.
     * Each returned line that starts with the prefix and contains "=" contributes the text after
     * its first "=", so "MAP=ROUTER,ID=r1" yields "ROUTER,ID=r1". A malformed URL returns an empty
     * vector, while an I/O error is rethrown as a RuntimeException.
     */
    public Vector parseUrl(String prefix,
                           String url,
                           Properties props) {
        Vector retval = new Vector();
        try {
            getToolkit().sync();
            URL u = url.indexOf(":/") > 0 ? new URL(url) : new URL(getDocumentBase(), url);
            InputStream data = sendHttpMessage(false, u, props);
            getToolkit().sync();
            BufferedReader br = new BufferedReader(new InputStreamReader(data));
            try {
            String line;
            while ((line = br.readLine()) != null) {
                getToolkit().sync();
                int idx = line.indexOf(PAIR_SEPERATOR);
                if (line.startsWith(prefix) &&
                        idx >= 0) {
                    retval.addElement(line.substring(idx + 1));
                }    // fi
            }    // wend
            } finally {
                br.close();
            }
        } catch (MalformedURLException mfu) {
            log("Bad URL: " + url);
        } catch (IOException ioe) {
            log("Error filtering data for " + prefix + " => " + ioe);
            throw new RuntimeException("Error filtering data for " + prefix + " => " + ioe);
        }
        return retval;
    }

    /**
     * Returns the default for null, empty or unparsable text, logging the unparsable case.
     */
    public double parseDouble(String dubstr, double defdouble) {
        double retval = defdouble;
        if (dubstr != null && !"".equals(dubstr)) {
            try {
                retval = Double.valueOf(dubstr).doubleValue();
            } catch (NumberFormatException nfe) {
                if (!"".equals(dubstr)) {
                    log("bad double: " + dubstr);
                }    // fi
            }    // yrt
        }
        return retval;
    }

    public int parseInt(String intstr, int defint) {
        int retval = defint;
        if (intstr != null && !"".equals(intstr)) {
            try {
                retval = Integer.parseInt(intstr);
            } catch (NumberFormatException nfe) {
                if (!"".equals(intstr)) {
                    log("bad int: " + intstr);
                }    // fi
            }    // yrt
        }
        return retval;
    }

    /**
     * Color.decode accepts decimal, "0x" or "#" hex, and leading-zero octal. For example,
     * "0xFF0000" is red. Bad text is logged and the default is returned.
     */
    public Color parseColor(String colorstr, Color defcolor) {
        Color retval = defcolor;
        if (colorstr != null && !"".equals(colorstr)) {
            try {
                retval = Color.decode(colorstr);
            } catch (NumberFormatException nfe) {
                log("bad Color: " + colorstr);
            }    // yrt
        }
        return retval;
    }

    /**
     * Takes a space-separated list matched position by position against Element.DEFAULT_COLORS.
     * Missing or "NA" entries keep the default colour, and extra entries are ignored. Returns null
     * for empty input.
     */
    public Color[] parseColorset(String colorstr) {
        Color[] retval = null;
        if (colorstr != null && !"".equals(colorstr)) {
            retval = new Color[Element.DEFAULT_COLORS.length];
            StringTokenizer st = new StringTokenizer(colorstr, SUBLIST_SEPERATOR);
            for (int i = 0; i < retval.length; i++) {
                retval[i] = Element.DEFAULT_COLORS[i];
                if (st.hasMoreTokens()) {
                    String colortag = st.nextToken().trim();
                    if (!"".equals(colortag) && !IGNORE_STRING.equals(colortag)) {
                        retval[i] = parseColor(colortag, retval[i]);
                    }    // fi
                }    // fi
            }    // rof
        }    // fi
        return retval;
    }

    /**
     * Takes space-separated x y integer pairs, so "0 0 10 0 5 8" is a triangle. An odd count runs
     * out of tokens and returns null. A non-numeric coordinate becomes 0.
     */
    public Polygon parsePolygon(String polygondata) {
        Polygon retval = null;
        if (polygondata != null && !"".equals(polygondata)) {
            int x, y;
            try {
                retval = new Polygon();
                StringTokenizer st = new StringTokenizer(polygondata, SUBLIST_SEPERATOR);
                while (st.hasMoreTokens()) {
                    x = parseInt(st.nextToken(), 0);
                    y = parseInt(st.nextToken(), 0);
                    retval.addPoint(x, y);

                }    // wend
            } catch (NoSuchElementException nse) {
                log("Bad polygon definition: " + polygondata);
                retval = null;
            }    // yrt
        }
        return retval;
    }

    /**
     * Expects "<class> <id>" split at the first space, turns it into the canvas unique id, and
     * looks that up. Returns null if no such element exists yet.
     */
    public Element parseElement(String elementstr) {
        Element retval = null;
        if (elementstr != null && !"".equals(elementstr)) {
            int pos = elementstr.indexOf(SUBLIST_SEPERATOR);
            String classname = elementstr.substring(0, pos);
            String id = elementstr.substring(pos + SUBLIST_SEPERATOR.length());
            String uid = Element.getUniqueId(classname, id);
            retval = mapCanvas_.getElementByUniqueId(uid);
        }    // fi
        return retval;
    }

    /**
     * Messages go both to the browser status bar and to standard output.
     */
    public void log(String str) {
        showStatus(str);
        System.out.println(str);
    }

    protected void aboutToShow(PopupMenu pm) {
    }

    //-----------------------
    // 	Other events

    protected void processNodePositions() {
        // Places non-planet nodes still at exactly (0,0) on a grid. x runs 0.05, 0.15, ... and
        // once it passes 0.95 it returns to 0.05 while y grows by 0.05. Nodes placed on earlier
        // calls are no longer at (0,0), so the grid restarting from the top does not move them.
        // Planets are then arranged around every non-planet node.
        double xstart = 0.05, x = xstart, y = 0.08;
        double xincrement = 0.1;
        double yincrement = 0.05;

        Connector[] connectors = mapCanvas_.getConnectors();
        Node[] nodes = mapCanvas_.getNodes();
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] instanceof Planet) {
                // skip for planets
            } else {
                if (nodes[i].getX() == 0 && nodes[i].getY() == 0 && autoLayoutNodes_) {
                    nodes[i].setPosition(x, y);
                    x += xincrement;
                    if (x > (1 - xstart)) {
                        x = xstart;
                        y += yincrement;
                    }    // fi
                }    // fi

                layoutPlanets(nodes[i], connectors);
            }    // fi
        }    // rof
    }

    /**
     * Finds, for each planet, the node at the far end of its connector, mapped to that node's
     * parent when it is a planet. Connected planets point toward their far node. Unconnected
     * visible planets share the arc opposite the connected directions, minus a π/5 gap whenever
     * any planet is connected.
     */
    protected void layoutPlanets(Node node,
                                 Connector[] connectors) {
        Vector planets = mapCanvas_.getPlanetsOnNode(node);
        Node[] other_nodes = new Node[planets.size()];
        double maxConnect = -2.0 * Math.PI;
        double minConnect = 2.0 * Math.PI;
        int num_unconnected = 0;
        int num_connected = 0;
        for (int i = 0; i < planets.size(); i++) {
            Planet planet = (Planet) planets.elementAt(i);
            Node n = getOtherNode(planet, connectors);
            if (n instanceof Planet) {
                n = ((Planet) n).getParent();
            }    // fi
            other_nodes[i] = n;
            if (other_nodes[i] == null) {
                if (planet.getVisible()) {
                    num_unconnected++;
                }
            } else // connected
            {
                // the angle must be in radians (-pi -> +pi)
                double angle = Math.atan2(node.getY() - other_nodes[i].getY(),
                        other_nodes[i].getX() - node.getX());
                maxConnect = Math.max(maxConnect, angle);
                minConnect = Math.min(minConnect, angle);
                num_connected++;
            }    // fi
        }    // rof

        if (maxConnect < 0) {
            maxConnect += 2.0 * Math.PI;
        }    // fi
        if (minConnect < 0) {
            minConnect += 2.0 * Math.PI;
        }    // fi

        // range of all angles in radians
        double range;
        if (num_connected == 0) {
            range = 2.0 * Math.PI;
        } else {
            range = 2.0 * Math.PI - Math.abs(maxConnect - minConnect);
        }    // fi
        // nominal amount of spacing space for planet that are NOT connected
        if (num_connected > 0) {
            range -= 0.6283185307179586;
        }
        double increment = num_unconnected == 0 ? range : range / num_unconnected;
        // -pi based, start from the connected node average
        double start_angle = ((maxConnect + minConnect) / 2.0 - Math.PI);

        // now half going the other way from the start to allow for
        // unattached nodes
        start_angle -= range / 2.0;

        // The radius is converted from pixels to map units through the visible fraction and the
        // canvas width. yscale stretches y so the ring is round on screen. For example, on a
        // 700x350 canvas at full zoom the radius is 40/700 and yscale is 2, so both axes span 40
        // pixels.
        double[] zoom_area = getZoomArea();
        Dimension sz = mapCanvas_.getSize();
        if (sz == null ||
                sz.width == 0 ||
                sz.height == 0) {
            sz = preferredSize_;
        }    // fi
        double yscale = sz.width * 1.0 / sz.height;
        double maxscale = Math.max(zoom_area[2] - zoom_area[0],
                zoom_area[3] - zoom_area[1]);
        double radius = PLANET_RADIUS * maxscale / sz.width;
        int unconnected_idx = 0;
        // place
        for (int i = 0; i < planets.size(); i++) {
            Planet planet = (Planet) planets.elementAt(i);

            Node the_other_node = other_nodes[i];
            double[] pos = (double[]) savedCoordinates_.get(planet.getUniqueId());
            // only bother if visible and automatically aligning nodes
            if (planet.getVisible() &&
                    (pos == null ||
                            (pos[0] == 0 && pos[1] == 0)) &&
                    autoLayoutNodes_) {
                double angle;
                if (the_other_node != null) {
                    int num_others = 0;
                    int index_position = 0;
                    boolean found_us = false;

                    // index_position is this planet's 1-based rank among the planets that point at
                    // the same far node, and num_others is how many such planets there are.
                    for (int j = 0; j < other_nodes.length; j++) {
                        if (the_other_node.equals(other_nodes[j])) {
                            if (!found_us) {
                                index_position++;
                                Planet p2 = (Planet) planets.elementAt(j);
                                if (planet.equals(p2)) {
                                    found_us = true;
                                }    // fi
                            }    // fi
                            num_others++;
                        }    // fi
                    }    // rof

                    // the angle must be in radians
                    angle = Math.atan2(node.getY() - the_other_node.getY(),
                            the_other_node.getX() - node.getX());

                    // need paralelism for overlapped lines
                    double reverse = the_other_node.getX() < node.getX() ? -1 : 1;
                    angle -= ((num_others - 1) * increment * 0.5 * reverse);

                    angle += (increment * (index_position - 1) * reverse);
                } else // calc an angle
                {
                    double offs = ((unconnected_idx + 1.0) / (num_unconnected + 1.0) * range);

                    angle = start_angle + offs;
                    unconnected_idx++;
                }    // fi



                // y is negated to convert the conventional angle back to screen coordinates, where
                // y grows downward.
                double xo = Math.cos(angle) * radius;
                double yo = 0.0 - Math.sin(angle) * radius * yscale;
                planet.setOffset(xo, yo);
            }    // fi
        }    // rof 

    }

    /**
     * Resolves the path against the document base and starts loading at once, with the applet as
     * observer, so imageUpdate repaints when the image arrives. A malformed URL gives null.
     */
    protected Image parseImage(String image_url) {
        Image retval = null;
        if (image_url != null && !"".equals(image_url)) {
            try {
                URL url = new URL(getDocumentBase(), image_url);
                retval = getToolkit().getImage(url);
                getToolkit().prepareImage(retval, -1, -1, this);
            } catch (MalformedURLException ignore) {
                retval = null;
            }    // yrt
        }    // fi
        return retval;
    }

    /**
     * The line's own value wins over the default. A value of "NA" in either table yields null, so
     * "KEY=NA" on a line suppresses the class default rather than falling back to it.
     */
    public String getHashValue(String key, Hashtable ht1, Hashtable ht2) {
        String retval = null;
        if (retval == null && ht1 != null) {
            retval = (String) ht1.get(key);
        }
        if (retval == null && ht2 != null) {
            retval = (String) ht2.get(key);
        }
        if (IGNORE_STRING.equals(retval)) {
            retval = null;
        }    // fi
        return retval;
    }

    /**
     * Snapshots the current selection, highlight and port visibility into the static vectors by
     * unique id, replacing what was there. Port visibility is recorded for every node, planets
     * included, but reload reapplies it only to non-planets.
     */
    protected void updateUserState() {
        selectedObjects_.removeAllElements();
        hilitedObjects_.removeAllElements();
        nodeVisibility_.removeAllElements();

        Node[] nodes = mapCanvas_.getNodes();
        Connector[] conns = mapCanvas_.getConnectors();
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i].getSelected()) {
                selectedObjects_.addElement(nodes[i].getUniqueId());
            }    // fi
            if (nodes[i].getHighlight()) {
                hilitedObjects_.addElement(nodes[i].getUniqueId());
            }    // fi
            if (nodes[i] instanceof Node) {
                Node node = nodes[i];
                Object[] nodedata = new Object[2];
                nodedata[0] = nodes[i].getUniqueId();
                nodedata[1] = new Integer(node.getPortVisibility());
                nodeVisibility_.addElement(nodedata);
            }    // fi
        }    // rof
        for (int i = 0; i < conns.length; i++) {
            if (conns[i].getSelected()) {
                selectedObjects_.addElement(conns[i].getUniqueId());
            }    // fi
            if (conns[i].getHighlight()) {
                hilitedObjects_.addElement(conns[i].getUniqueId());
            }    // fi
        }    // rof
    }

    /**
     * Item id syntax: a leading "*" makes the item bold. A blank id adds a separator. An id
     * starting with "-" embeds the earlier MENU_ menu of that name, relabelled, and adds nothing
     * if that menu was never defined. "id :true" or "id :false" makes a checkbox with that initial
     * state. Any other id makes a plain item.
     */
    protected void addMenuItem(Menu menu, String name, String id) {
        boolean bold = false;
        if (id.startsWith("*")) {
            bold = true;
            id = id.substring("*".length());
        }    // fi
        MenuItem mi;
        if (id.trim().length() == 0) {
            menu.addSeparator();
            mi = null;
        } else if (id.startsWith("-")) {
            Menu m2 = (Menu) menus_.get(id);
            if (m2 != null) {
                m2.setLabel(name);
            }    // fi
            mi = m2;
        } else if (id.indexOf(" :") > 0) // check " :(true|false)"
        {
            int pos = id.indexOf(" :");
            // Boolean.valueOf yields true only for "true" in any letter case. Every other suffix
            // starts the checkbox unchecked.
            boolean state = Boolean.valueOf(id.substring(pos + 2)).booleanValue();
            id = id.substring(0, pos);
            CheckboxMenuItem cbmi = new CheckboxMenuItem(name, state);
            cbmi.addItemListener(this);
            cbmi.setActionCommand(id);
            mi = cbmi;
        } else {
            mi = new MenuItem(name);
            mi.setActionCommand(id);
            mi.addActionListener(this);
        }    // fi

        if (mi != null) {
            menu.add(mi);
            if (bold) {
                // The bold font is derived once, from the first menu that has a font. Until such a
                // menu is seen, bold items keep the normal font.
                if (boldMenuFont_ == null) {
                    Font f = menu.getFont();
                    if (f != null) {
                        boldMenuFont_ = new Font(f.getName(), Font.BOLD, f.getSize());
                    }    // fi
                }    // fi
                if (boldMenuFont_ != null) {
                    mi.setFont(boldMenuFont_);
                }    // fi
            }    // fi
        }    // fi
    }

    /**
     * The subaction, when present, takes precedence over the action. "url:" opens a page,
     * optionally as "frame;url". "javascript:" runs script in the page. The four built-in ids run
     * locally. Anything else is stored for page script to poll. toggle_planets passes 0 when the
     * checkbox state is true and 3 otherwise, so a plain menu item always passes 3.
     */
    protected void processAction(String action, String subaction, boolean state) {
        String realaction = (subaction == null || subaction.length() <= 0) ?
                action : subaction;
        if (realaction.startsWith("url:")) {
            String url = realaction.substring("url:".length());
            showDocument(url, new Hashtable());
        } else if (realaction.startsWith("javascript:")) {
            String url = realaction.substring("javascript:".length());
            showJavascript(url);
        } else if (TOGGLE_PLANETS_ACTION.equals(realaction)) {
            int showval = state ? 0 : 3;
            setShowPorts(showval);
        } else if (RESTORE_ZOOM.equals(realaction)) {
            setZoomArea(0, 0, 1, 1);
        } else if (HIGHLIGHT_CONNECTED.equals(realaction)) {
            highlightConnected();
        } else if (SAVE_POSITIONS.equals(realaction)) {
            savePositions();
        } else {
            actionCommand_ = action;
            subActionCommand_ = subaction;
            this.commandState = state;
        }
    }

    /**
     * Evaluates the text as script in the browser window that holds the applet, through the
     * JSObject bridge.
     */
    protected void showJavascript(String url) {
        if (url != null) {
            JSObject.getWindow(this).eval(url);
        }    // fi
    }

    /**
     * A "frame;" prefix picks the target frame. Every entry of items is appended as a query
     * argument, and a Vector value repeats its key once per element. A "tm" argument with the
     * current milliseconds is added, so each generated URL differs. For example,
     * "main;page.jsp?a=1" opens "page.jsp?a=1&tm=..." in frame "main". The caller's Hashtable
     * gains the "tm" entry.
     */
    protected void showDocument(String url, Hashtable items) {
        if (url != null) {
            try {
                String target_frame = null;
                int idx = url.indexOf(";");
                if (idx >= 0) {
                    target_frame = url.substring(0, idx);
                    url = url.substring(idx + 1);
                }    // fi
                StringBuffer urlbuf = new StringBuffer(url);

                String parm_sep;
                if (url.indexOf("?") >= 0) {
                    parm_sep = "&";
                } else {
                    parm_sep = "?";
                }    // fi
                items.put("tm", String.valueOf(System.currentTimeMillis()));

                Enumeration e = items.keys();
                while (e.hasMoreElements()) {
                    Object tag = e.nextElement();
                    Object obj = items.get(tag);
                    if (obj instanceof Vector) {
                        Vector v = (Vector) obj;
                        Enumeration e2 = v.elements();
                        while (e2.hasMoreElements()) {
                            urlbuf.append(parm_sep);
                            urlbuf.append(tag);
                            urlbuf.append("=");
                            urlbuf.append(URLEncoder.encode(e2.nextElement().toString()));
                        }    // wend
                    } else {
                        urlbuf.append(parm_sep);
                        urlbuf.append(tag);
                        urlbuf.append("=");
                        urlbuf.append(URLEncoder.encode(obj.toString()));
                    }    // fi
                    parm_sep = "&";
                }
                URL u = new URL(getDocumentBase(), urlbuf.toString());
                if (target_frame != null) {
                    getAppletContext().showDocument(u, target_frame);
                } else {
                    getAppletContext().showDocument(u);
                }
            } catch (MalformedURLException mfe) {
                log("Bad URL: " + url + " - " + mfe);
            }    // yrt
        }    // fi
    }

    /**
     * URL-encodes the arguments as a=1&b=2. A GET appends them to the query with "?" or "&", and a
     * POST sends them as a form body. Caching is turned off so every call reaches the server. The
     * caller owns the returned stream and must close it.
     */
    protected InputStream sendHttpMessage(boolean post,
                                          URL u,
                                          Properties arguments) throws IOException {
        StringBuffer args = new StringBuffer();
        if (arguments != null) {
            Enumeration e = arguments.propertyNames();
            while (e.hasMoreElements()) {
                String arg = (String) e.nextElement();
                String value = arguments.getProperty(arg);
                args.append(URLEncoder.encode(arg) + "=" + URLEncoder.encode(value));
                if (e.hasMoreElements()) {
                    args.append("&");
                }    // fi
            }    // wend
        }    // fi

        if (!post &&
                args.length() > 0) {
            String ext_form = u.toExternalForm();
            if (ext_form.indexOf("?") > 0) {
                u = new URL(u.toExternalForm() + "&" + args);
            } else {
                u = new URL(u.toExternalForm() + "?" + args);
            }    // fi
        }    // fi

        URLConnection con = u.openConnection();
        con.setUseCaches(false);

        if (post) {
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            DataOutputStream out = new DataOutputStream(con.getOutputStream());
            out.writeBytes(args.toString());
            out.flush();
            out.close();
        }    // fi
        InputStream retval = con.getInputStream();
        return retval;
    }

    /**
     * Text is rewritten only when it contains '+' or '%'. '+' becomes a space and %XX becomes the
     * character with that hex code, so "a%2Cb+c" becomes "a,b c". This is how a literal comma gets
     * into a config field.
     */
    public static String decode(String s) throws Exception {
        String retval = s;

        // check if decoding needed
        boolean bad_char = false;
        for (int i = 0; i < s.length() && !bad_char; i++) {
            char c = s.charAt(i);
            switch (c) {
                case '+':
                case '%':
                    bad_char = true;
            }    // ykcs
        }    // rof

        if (bad_char) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '+':
                        sb.append(' ');
                        break;
                    case '%':
                        try {
                            String intstr = s.substring(i + 1, i + 3);
                            sb.append((char) Integer.parseInt(intstr, 16));
                            i += 2;
                        } catch (NumberFormatException e) {
                            // A non-hex escape raises IllegalArgumentException. parseLine catches
                            // it and keeps the raw field.
                            throw new IllegalArgumentException();
                        }    // yrt
                        break;
                    default:
                        sb.append(c);
                        break;
                }    // ykcs
            }    // rof

            // reinterpret the decoded bytes in the platform default encoding
            String result = sb.toString();
            // Each decoded char is taken as one byte. For example, with a UTF-8 default charset,
            // "%C3%A9" collapses from two chars into the single character they encode.
            byte[] inputBytes = result.getBytes("8859_1");
            retval = new String(inputBytes);
        }    // fi

        return retval;
    }

    /**
     * The checkbox counterpart of actionPerformed. It passes the item's new checked state on to
     * processAction.
     */
    public void itemStateChanged(ItemEvent e) {
        Object obj = e.getSource();
        if (obj instanceof CheckboxMenuItem) {
            CheckboxMenuItem cbmi = (CheckboxMenuItem) obj;
            MenuContainer miparent = cbmi.getParent();
            String action;
            String subaction;

            boolean state = cbmi.getState();
            if (miparent instanceof PopupMenu) {
                action = cbmi.getActionCommand();
                subaction = null;
            } else if (miparent instanceof Menu) {
                Menu parent = (Menu) miparent;
                action = parent.getActionCommand();
                subaction = cbmi.getActionCommand();
            } else {
                action = cbmi.getActionCommand();
                subaction = null;
            }
            processAction(action, subaction, state);
        } else {
            log("Unknown item event: " + e);
        }    // fi
    }

    /**
     * Returns the far end of the first connector that touches n. For a planet, connectors that
     * lead back to its own parent are skipped. The result may itself be a planet, and it is null
     * when nothing else is connected.
     */
    private Node getOtherNode(Node n,
                              Connector[] connectors) {
        Node the_other_node = null, parent_node = null;
        if (n instanceof Planet) {
            Planet p = (Planet) n;
            parent_node = p.getParent();
        }    // fi
        for (int j = 0; j < connectors.length && the_other_node == null; j++) {
            Connector c = connectors[j];
            Node n1 = c.getNode1();
            Node n2 = c.getNode2();
            if (n1.equals(n) && (parent_node == null || !n2.equals(parent_node))) {
                the_other_node = n2;
            } else if (n2.equals(n) && (parent_node == null || !n1.equals(parent_node))) {
                the_other_node = n1;
            }    // fi
        }    // rof
        return the_other_node;
    }
}

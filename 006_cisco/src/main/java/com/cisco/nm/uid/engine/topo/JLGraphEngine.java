/*
 * Draws a GraphBD topology model as an interactive JLoox diagram inside a Swing panel, with an
 * optional vertical toolbar. createGraph builds the LxGraph and its view, turns each NodeBD into a
 * GraphNode and each LinkBD into a GraphLink, wraps the view in a scroll pane next to the toolbar,
 * and then applies one of four layouts picked by the model's layout type. Nodes get IDs from this
 * engine. Graph nodes are found by scanning the graph's components for a matching ID, and links
 * are found through a string key in _linkTable. Mouse, creation, component and scroll listeners
 * pass selection, double-click and link-drawing events back to listeners held by the model
 * objects. release undoes this wiring.
 */
package com.cisco.nm.uid.engine.topo;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.topo.EngineIf;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.GraphComponentBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.LinkCreationListener;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.engine.util.ColumnLayout;
import com.cisco.nm.uid.engine.util.Orientation;
import com.cisco.nm.util.ImageLoader;
import com.loox.jloox.Lx;
import com.loox.jloox.LxAbstractAction;
import com.loox.jloox.LxAbstractGraph;
import com.loox.jloox.LxAbstractGroup;
import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractToggleAction;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxAppearanceAdapter;
import com.loox.jloox.LxAppearanceEvent;
import com.loox.jloox.LxAppearanceListener;
import com.loox.jloox.LxComponent;
import com.loox.jloox.LxComponentAdapter;
import com.loox.jloox.LxComponentEvent;
import com.loox.jloox.LxCreationEvent;
import com.loox.jloox.LxCreationListener;
import com.loox.jloox.LxElement;
import com.loox.jloox.LxGraph;
import com.loox.jloox.LxGroup;
import com.loox.jloox.LxImage;
import com.loox.jloox.LxLabel;
import com.loox.jloox.LxLayers;
import com.loox.jloox.LxMouseAdapter;
import com.loox.jloox.LxMouseListener;
import com.loox.jloox.LxRectangle;
import com.loox.jloox.layout.LxTableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;
import javax.swing.ToolTipManager;

/**
 * Implements EngineIf. The constructor registers this instance as the model's engine. Most public
 * methods dereference _graph, _view or _scroller, so they work only after createGraph has run and
 * before release.
 */
public class JLGraphEngine implements EngineIf {
    /**
     * The model being drawn. release sets it to null, and both timerFired and scrollListener check
     * for null before using it.
     */
    GraphBD _graphData;

    /** The margin for the buttons in the toolbar.
    */
    private static final Insets MARGIN = new Insets(0,0,0,0);

    /**
     * Amount layoutNodesHorizontally shifts the row of upper nodes to the left of startX when
     * there is more than one parent node.
     */
    private static final int TABLE_MARGIN = 50;

    /** The zoom factor to use when clicking once on the zoom buttons
    */
    public double FIT_ZOOM_FACTOR = 2.0;

    /** The maximum allowed zoom factor.
    */
    public double MAX_ZOOM_FACTOR = 6.0;

    /**
     * Holds every GraphNode and GraphLink. release sets it to null, and the interactive creation
     * listener returns early when it finds it null.
     */
    private LxGraph _graph;
    /**
     * Main view. createView makes it, and createGraph and createUI then read it again from
     * _graph.getView(0).
     */
    private LxAbstractView _view;

    /** The drag n drop palette.
     */
    DragDropPalette _dragNDropAsso;

    /** The color of the selected nodes.
    */
    public static Color NODE_SELECTION_COLOR = Color.blue;

    /** The color of the selected links.
    */
    public static Color LINK_SELECTION_COLOR = Color.blue;

    /** The default color of the links.
    */
    public static Color LINK_COLOR = Color.black;


    /** The root directory that contains all of the images.
     */
    private static final String IMAGE_LOCATION = "/com/cisco/nm/uid/engine/topo/images/";

    /** The color to use for labels for selected nodes.
    */
    public static Color NODELABEL_SELECTION_COLOR = new Color(11584734);

    /**
     * Created in createUI. setSize, setLayoutType, scrollTopoView, adjust and the tabular scroll
     * listeners all use it, so they need createUI to have run first.
     */
    private JScrollPane _scroller;

    /**
     * The separator between the node IDs in a link table key.
    */
    private static final String SEPARATOR = "$";

    /**
     * The list of links in the graph.
     */
    private Hashtable _linkTable = null;

    /**
     * The list of nodes in the graph.
     */
    private Hashtable _nodeTable = null;

    /**
    * The toolbar for the graph.
    */
    private JToolBar _jToolBar = new JToolBar(JToolBar.VERTICAL);

    /**
     *  The checkbox that dictates whether a new link is being drawn.
     */
    private JCheckBox _checkLinkMode = new JCheckBox();

    /**
     * The button that enables selection and moving of graph components.
     */
    private AbstractButton _moveMode = null;

    /**
     * The drag action.
     */
    private CustomDragAction _dragAction;

    /**
     * The status of the routing.
     */
    private boolean _performingRouting = false;

    /**
     * Last ID given out by generateNodeID. It starts at 0, so the first node gets 1. IDs are never
     * reused, even after removeNode.
     */
    private int _nodeID = 0;

    /**
     * The view's own toggle-mode action, kept after createToolBar fetches it so its tooltips can
     * be set.
     */
    private LxAbstractAction _toggleModeAction;

    /**
     * The outer panel built by createUI. Both createGraph and getComponent return it.
     */
    private JPanel _graphPanel;
    public static final int TOOLBAR_IMAGE_SIZE = 22;
    public static final int TOOLBAR_BUTTON_SIZE = 22;
    public static final int TOOLBAR_SEPARATOR_SIZE = 15;

    //this sets the tool tip dismiss delay to a value high enough that the tooltips will never disappear
    public static final int TOOLTIP_DISMISS_DELAY = Integer.MAX_VALUE;

    /**
     * Background of the toolbar and of the drag-and-drop palette view, which also uses it as the
     * node border color there.
     */
    public static final Color BACKGROUND = new Color(204, 204, 204);
    public static final Color GRAPH_BACKGROUND = Color.white;

    /**
     * Exists only for layout type 3. scrollListener restarts it on each scroll event, so
     * timerFired runs only after 100 ms with no scrolling.
     */
    Timer _timer;

    /**
     * Layer sets for layout type 3: _nodeLayers enables layer 0, _linkLayers enables layer 1, and
     * _allLayers enables both. Table nodes go on _nodeLayers and links on _linkLayers. Switching
     * the view to _nodeLayers while scrolling therefore leaves the links undrawn.
     */
    LxLayers _linkLayers;
    LxLayers _nodeLayers;
    LxLayers _allLayers;


    /**
     * Horizontal step between parent nodes in performTabular: parent i is placed at startX + 125 *
     * i.
     */
    public static final int PARENT_X_SPACING = 125;

    /**
     * LEFT_MARGIN is also the lowest x layoutNodesHorizontally allows for its row, and it is
     * subtracted from the upper row's y in performTabular.
     */
    public static final int LEFT_MARGIN = 25;
    public static final int TOP_MARGIN = 25;
    /**
     * Tabular rows start at y = 75, and each further row or gap adds 100.
     */
    public static final int TABULAR_HIERARCHICAL_DEFAULT_Y = 75;
    public static final int TABULAR_HIERARCHICAL_Y_INCREMENT = 100;

    /**
     * Tells the model this engine draws it before anything is built. Both lookup tables start
     * empty, and createGraph fills the graph later.
     */
    public JLGraphEngine(GraphBD graph) {
        _graphData = graph;
        _graphData.setEngine(this);
        _nodeTable = new Hashtable();
        _linkTable = new Hashtable();
        _jToolBar.setFloatable(false);
        _jToolBar.setBackground(BACKGROUND);
        // The toolbar lays its buttons out in a single column, aligned left and top with a gap of
        // 2.
        _jToolBar.setLayout(new ColumnLayout(Orientation.LEFT, Orientation.TOP, 2));
    }

    /**
     * Undoes what createGraph and the listeners set up: it detaches listeners, menus and user data
     * from each component, then releases tables, palette, scroll listeners, model and view. Nearly
     * every other method dereferences fields that this method nulls, so nothing else should be
     * called afterwards.
     */
    public void release(){

        // If the graph reports a null component array, the method returns here, before the tables,
        // palette, scroll listeners and model are released.
        LxComponent components[] = _graph.getComponents();
        LxComponent comp = null;

        if (components == null)
            return;

        for (int count = 0; count < components.length; count++) {
            comp = components[count];

            if (comp != null)
            {
               //remove component listener
                if (comp instanceof GraphNode && _compListener != null)
                    comp.removeComponentListener(_compListener);

                // Clearing the popup menu and user data drops each component's references to menus
                // and to NodeBD or LinkBD objects.
                comp.setPopupMenu(null);
                comp.setUserData(null);
                try {
                    // Removal is wrapped so that an exception on one component is only logged, and
                    // only in verbose mode. It does not stop the loop over the remaining
                    // components.
                    if(mMouseAdapter != null) {
                            comp.removeMouseListener(mMouseAdapter);
                    }
                }
                catch(Exception ex) {
                    if(Env.verbose) {
                        com.cisco.nm.util.Log.println(ex.getMessage());
                    }
                }
            }
        }
        // The adapter is nulled only after the loop, because the loop uses it to detach itself
        // from each component.
        mMouseAdapter = null;

        //remove drag n drop
        _dragAction = null;

        if(_nodeTable != null){
            _nodeTable.clear();
        }
        _nodeTable = null;

        if ( _dragNDropAsso != null ){
            _dragNDropAsso.release();
            _dragNDropAsso = null;
        }
        if ( _scroller != null ){
                // Removes the listener performTabular added to both scroll bars, so that later
                // scrolling no longer switches layers or starts the timer.
                _scroller.getHorizontalScrollBar().removeAdjustmentListener(scrollListener);
                _scroller.getVerticalScrollBar().removeAdjustmentListener(scrollListener);
            _scroller = null;
        }

        // After this, _graphData is null, and timerFired and scrollListener return at once if they
        // still fire.
        _graphData.destruct();
        _graphData = null;

        if ( _creationListener!= null){
            // These two removals use _view and its graph. They must stay ahead of
            // _view.setGraph(null) and _view = null below.
            _view.removeInteractiveCreationListener(_creationListener);
        }
        if ( resizeListener!= null){
            _view.getGraph().removeAppearanceListener(resizeListener);
        }

        _view.setGraph(null);
        _graph = null;
        // Undoes the tooltip registration that createView made for this view.
        ToolTipManager.sharedInstance().unregisterComponent(_view);
        _view = null;
    }

    /**
     * Builds the graph and main view, then their content. The view must exist before the creation
     * listener and CustomDragAction are attached to it. Nodes are created before links because
     * createLink looks up both end nodes and builds its table key from their IDs.
     */
    private LxGraph createJLGraph() {
        _graph = new LxGraph();

        // A static setting on Lx, so it changes the default for every JLoox view, including the
        // palette view that createDragNDropView makes.
        Lx.setDefaultDoubleClickActionActive(false);

        _view = createView();
        configureViewProperties();

        _view.addInteractiveCreationListener(_creationListener);

        _dragAction = new CustomDragAction(_view, _checkLinkMode);

        // When the model has no node array, no links are created either.
        if (_graphData.getNodes() != null) {
            createNodes();
            createLinks();
        }

        return _graph;
    }

    /**
     * Builds the whole display and returns the panel holding it. The steps run in this order:
     * layer setup, graph and view, initial position fit, Swing UI, layout, and finally any default
     * node or link highlighting the model asks for.
     */
    public JPanel createGraph(){
        long createStart = System.currentTimeMillis();
        // Layout type 3 needs the timer and the layer sets before createJLGraph, because
        // createLink gives each new link _linkLayers as it is built.
        if (_graphData.getLayoutType() == 3){
            _timer = new Timer(100, timerFired);
            _timer.setRepeats(false);

            _nodeLayers = new LxLayers(true);
            _nodeLayers.setLayer(0, true);

            _linkLayers = new LxLayers(true);
            _linkLayers.setLayer(1, true);

            _allLayers = new LxLayers(true);
            _allLayers.setLayer(0, true);
            _allLayers.setLayer(1, true);
        }
        createJLGraph();
        // After this, the view starts drawing all layers when layout type 3 is used.
        _view = _graph.getView(0);
        if (_graphData.getLayoutType() == 3){
            _view.setDoubleBuffered(true);
            _view.setLayers(_allLayers);
        }

        // Every layout type except 1 first fits the graph to the model's width and height through
        // GraphUtil.adjustPosition. For type 1, setLayoutType sizes the view itself.
        if (_graphData.getLayoutType() != 1)
            adjustPosition();

        // createUI has to come before setLayoutType, which reads _scroller's horizontal scroll
        // bar.
        _graphPanel = createUI();
        setLayoutType(_graphData.getLayoutType());
        //highlight the default node
        if (_graphData.getDefault() != null){
            // The default node only gets border and label colors. No selection listeners are
            // called.
            GraphNode defNode = findGraphNode(_graphData.getDefault());
            if (defNode != null)
                highlightNode(defNode);
        }

        //highlight links with the given tooltip
        if (_graphData._selLinkToolTip != null){
            // Tooltip-matched links are highlighted first, and their selection listeners fire. If
            // _selLink is also set, selectLink calls resetColors, so only that one link keeps the
            // highlight.
            selectLinks(_graphData._selLinkToolTip);
        }

        //highlight the given link
        if (_graphData._selLink != null){
            selectLink(_graphData._selLink);
        }

        long createEnd = System.currentTimeMillis();
        return _graphPanel;
    }


    /**
     * Hides the toolbar and puts the view in edit mode 3, the mode a silent model and
     * setSilent(true) also use.
     */
    public void hideToolBar(){
        _jToolBar.setVisible( false );
        _view.setEditMode( 3 );
    }


    /**
     * Shows the toolbar and puts the view in edit mode 2, the mode a movable model and
     * setSilent(false) use.
     */
    public void showToolBar(){
        _jToolBar.setVisible( true );
        _view.setEditMode( 2 );
    }

    private void adjustPosition() {
        GraphUtil.adjustPosition(_graph, _view, _graphData.getWidth(), _graphData.getHeight());
    }

    /**
     * Builds the Swing layout. The view sits in _scroller, which fills the centre of graphBox. The
     * toolbar goes to the west only when the model lists tools. graphBox in turn fills
     * graphContainer.
     */
    private JPanel createUI() {
        JPanel graphContainer = new JPanel();
        _view = _graph.getView(0);

        _scroller = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // setSize sets the scroll pane's preferred size, so it must run after _scroller is
        // created.
        setSize(_graphData.getWidth(), _graphData.getHeight());
        _scroller.setViewportView(_view);
        // Runs even when no toolbar is shown; createToolBar returns at once when the model lists
        // no tools.
        createToolBar();

        //the view is the only workable component in the container
        graphContainer.setLayout(new BorderLayout());

        JPanel graphBox = new JPanel();
        graphBox.setLayout(new BorderLayout());

        int graphTools[] = _graphData.getGraphTools();
        if (graphTools != null && graphTools.length > 0){
            graphBox.add(_jToolBar, BorderLayout.WEST);
        } else {
            _jToolBar.setVisible( false );
        }

        // hideToolBar also changes the edit mode, so a hidden toolbar puts the view in mode 3
        // whatever configureViewProperties chose.
        if (!_graphData._toolBarShown)
            hideToolBar();

        graphBox.add(_scroller, BorderLayout.CENTER);
        graphContainer.add(graphBox, BorderLayout.CENTER);

        return graphContainer;
    }

    /**
     * Linear search of the model's tool IDs. createToolBar calls it only after checking that the
     * array is neither null nor empty.
     */
    private boolean isToolPresent(int tool){
        int graphTools[] = _graphData.getGraphTools();

        for (int count = 0; count < graphTools.length; count++)
            if (graphTools[count] == tool)
                return true;

        return false;
    }

    /**
     * Adds controls in a fixed order for each tool ID the model lists: 4 zoom in, 3 zoom out, 5
     * print, 6 layout, 1 move mode and 2 link drawing. A drag-and-drop palette follows when the
     * model supplies drag nodes. Each call appends to _jToolBar, so rebuilding goes through
     * updateToolBar, which empties it first.
     */
    public void createToolBar() {

        int graphTools[] = _graphData.getGraphTools();

        if (graphTools == null || graphTools.length == 0)
            return;

        //enabling/disabling zooming functionality
        if (isToolPresent(4)) {
            // The view's built-in zoom-in action supplies the tooltip and icon. The button takes
            // that action and also gets its own listener below.
            Action zoomInAction = _view.getAction("zoom-in-graph");
            zoomInAction.putValue(Action.SHORT_DESCRIPTION, "Zoom In");

            Image image = ImageLoader.loadImage(getClass().getResource(
                  IMAGE_LOCATION + "zoomin_16.gif"));
            ImageIcon zoomInIcon = new ImageIcon(image);
            zoomInAction.putValue(Action.SMALL_ICON, zoomInIcon);

            JButton zoom_in = new JButton(zoomInIcon);
            zoom_in.setAction(zoomInAction);
            zoom_in.setText("");
            zoom_in.setAction(zoomInAction);
            zoom_in.setMargin(MARGIN);
            zoom_in.setAlignmentX(Component.LEFT_ALIGNMENT);
            _jToolBar.add(zoom_in);
            zoom_in.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                // Doubles the zoom up to the cap. Starting from 1.0, clicks give 2.0, then 4.0,
                // then 6.0, because min(8.0, 6.0) is 6.0. At 6.0 the check blocks any further zoom
                // from this listener.
                double zoomFactor = _view.getZoomFactor();
                    if(zoomFactor < MAX_ZOOM_FACTOR) {
                          _view.setZoomFactor(Math.min(zoomFactor * FIT_ZOOM_FACTOR, MAX_ZOOM_FACTOR));
                    }
                }
            });
        }

        if (isToolPresent(3)) {
            // The zoom-out button is built from the view's zoom-out-graph action in the same way
            // as zoom in.
            Action zoomOutAction = _view.getAction("zoom-out-graph");
            zoomOutAction.putValue(Action.SHORT_DESCRIPTION, "Zoom Out");

            Image image = ImageLoader.loadImage(getClass().getResource(
                  IMAGE_LOCATION + "zoomout_16.gif"));
            ImageIcon zoomOutIcon = new ImageIcon(image);
            zoomOutAction.putValue(Action.SMALL_ICON, zoomOutIcon);

            JButton zoom_out = new JButton(zoomOutIcon);
            zoom_out.setAction(zoomOutAction);
            zoom_out.setText("");
            zoom_out.setMargin(MARGIN);
            zoom_out.setAlignmentX(Component.LEFT_ALIGNMENT);
            _jToolBar.add(zoom_out);
            zoom_out.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                double zoomFactor = _view.getZoomFactor();
                    if(zoomFactor < FIT_ZOOM_FACTOR) {
                          _view.setZoomFactor(zoomFactor / FIT_ZOOM_FACTOR);
                    }
                }
            });
        }

        //enabling/disabling print functionality
        if (isToolPresent(5)) {
            // Print uses the view's own print-view-dialog action. No extra listener is added.
            Action printAction = _view.getAction("print-view-dialog");
            printAction.putValue(Action.SHORT_DESCRIPTION, "Print");
            Image image = ImageLoader.loadImage(getClass().getResource(
                  IMAGE_LOCATION + "print_16.gif"));
            ImageIcon printIcon = new ImageIcon(image);
            printAction.putValue(Action.SMALL_ICON, printIcon);

            JButton prntButton = new JButton(printIcon);
            prntButton.setAction(printAction);
            prntButton.setText("");
            prntButton.setMargin(MARGIN);
            prntButton.setAlignmentX(Component.LEFT_ALIGNMENT);
            _jToolBar.add(prntButton);
        }


        if (isToolPresent(6)) {
            // The layout button calls setLayoutType with the model's current layout type, the same
            // call that ends createGraph.
            JButton layoutButton = new JButton();
            layoutButton.setIcon(new ImageIcon(ImageLoader.loadImage(getClass().getResource(
                    IMAGE_LOCATION + "layout.gif"))));
            layoutButton.setToolTipText("Layout");
            layoutButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    setLayoutType(_graphData.getLayoutType());
                }
            });
            layoutButton.setMargin(MARGIN);
            layoutButton.setAlignmentX(Component.LEFT_ALIGNMENT);
            _jToolBar.add(layoutButton);
        }

        //enabling/disabling movement functionality
        if(isToolPresent(1)) {
            //store a reference of toggle mode action, which will be used initially
            _toggleModeAction = (LxAbstractAction) _view.getAction("toggle-mode");
            // The model's movement tooltip replaces the action's default description before addTo
            // builds the button.
            if (_graphData.getMovementToolTip() != null){
                _toggleModeAction.putValue (_toggleModeAction.SHORT_DESCRIPTION,
                            _graphData.getMovementToolTip());
            }

            // addTo creates the toolbar button for the action. It is kept in _moveMode so it can
            // join the button group below.
            _moveMode = _toggleModeAction.addTo(_jToolBar);

            // When the toggle action is already in its toggled state, the model's toggle tooltip
            // becomes the original tooltip and the movement tooltip becomes the toggle tooltip.
            if (_graphData.getToggleMovementToolTip() != null && ((LxAbstractToggleAction)_toggleModeAction).getState()){
               ((LxAbstractToggleAction)_toggleModeAction).setOriginalTooltip(_graphData.getToggleMovementToolTip());
               ((LxAbstractToggleAction)_toggleModeAction).setToggleTooltip(_graphData.getMovementToolTip());
            }

            // Buttons with an icon show the icon only.
            if (_moveMode.getIcon() != null)
                _moveMode.setText("");

            //stop interactive content creation when move mode is turned on
            _moveMode.addActionListener(new ActionListener(){
                // Turning on move mode stops any link drawing started through the link-mode
                // checkbox.
                public void actionPerformed(ActionEvent e){
                    _dragAction.stopInteractiveCreation();
                }
            });

            _moveMode.setMargin(MARGIN);
            _moveMode.setAlignmentX(Component.LEFT_ALIGNMENT);
        }

        //enable/disable link creation functionality
        if (isToolPresent(2)){
            _view.getAction("create-link");
            Image image = ImageLoader.loadImage(getClass().getResource(
                  IMAGE_LOCATION + "nodes_line16.gif"));
            ImageIcon lineIcon = new ImageIcon(image);

            // The checkbox is reused across rebuilds. Only its icon, margin, border and listener
            // are set here.
            _checkLinkMode.setIcon(lineIcon);
            _checkLinkMode.setMargin(MARGIN);
            _checkLinkMode.setAlignmentX(Component.LEFT_ALIGNMENT);
            _checkLinkMode.setBorderPainted(true);
            // A new listener is added on each createToolBar call. updateToolBar removes the old
            // ones first, so a rebuilt toolbar does not run checkLinkMode_actionPerformed twice
            // per click.
            _checkLinkMode.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  checkLinkMode_actionPerformed(e);
              }
            });
            if (_graphData.getInteractiveToolTip() != null){
                _checkLinkMode.setToolTipText(_graphData.getInteractiveToolTip());
            }

            _jToolBar.add(_checkLinkMode);
            _checkLinkMode.setMargin(MARGIN);
        }

        // Add ButtonGroup for move mode and link create mode.
        if ( isToolPresent(1) && isToolPresent(2) ){
            // The button group makes the two modes exclusive: selecting move mode deselects link
            // mode, and the other way round.
            ButtonGroup group = new ButtonGroup();
            group.add( _moveMode );
            group.add( _checkLinkMode );
        }


        //enabling drag and drop functionality
        NodeBD dragNDropNodes[] = _graphData.getDragNDropNodes();
        // The palette is built only for a non-empty array of drag nodes. Before it is attached,
        // the main view's drag and drop modes are set to 0.
        if (dragNDropNodes != null &&
                    dragNDropNodes.length != 0){
            _view.setDragMode(0);
            _view.setDropMode(0);

            JSeparator separator = new JSeparator(javax.swing.SwingConstants.HORIZONTAL);
            separator.setSize(new Dimension( 2, TOOLBAR_SEPARATOR_SIZE ));
            _jToolBar.add(separator);

            LxAbstractView dragPallete = createDragNDropView();
            dragPallete.setAlignmentX(Component.LEFT_ALIGNMENT);
            _jToolBar.add(dragPallete);

            // Connects the palette view to the main view and the model. It is kept so
            // updateToolBar and release can release it.
            _dragNDropAsso = new DragDropPalette(_view, dragPallete, _graphData, this);

        }
    }

    /**
     * With no tools listed, this returns without touching the current toolbar. Otherwise it clears
     * buttons, checkbox listeners and the palette, then builds them again.
     */
    public void updateToolBar(){
        int graphTools[] = _graphData.getGraphTools();
        if (graphTools == null || graphTools.length == 0)
            return;

        _jToolBar.removeAll();
        ActionListener[] oldListeners = _checkLinkMode.getActionListeners();
        for (int i = 0; i < oldListeners.length; i++)
            _checkLinkMode.removeActionListener(oldListeners[i]);
        if ( _dragNDropAsso != null ){
            _dragNDropAsso.release();
            _dragNDropAsso = null;
        }
        createToolBar();
    }

  /**
   * Starts or stops interactive link drawing to match the checkbox.
   */
  private void checkLinkMode_actionPerformed(ActionEvent e) {

    if (_checkLinkMode.isSelected()) {

        //Do not create interactive if there are less than 2 nodes.
        if (_graph.getComponentCount() < 2){
            _checkLinkMode.setEnabled(false);
            return;
        }
        _dragAction.startInteractiveCreation();
    }
    else {
          //stop interactive creation
          _dragAction.stopInteractiveCreation();
    }
  }

  /**
   * Lets the action create its own toolbar button and clears the text when the button has an icon.
   * The cast assumes addTo produced a JButton.
   */
  private JButton addToolBarAction(Action abstractAction) {
    LxAbstractAction action = (LxAbstractAction) abstractAction;
    AbstractButton button = action.addTo(_jToolBar);
    if (button.getIcon() != null)
        button.setText("");

    return (javax.swing.JButton) button;
  }


  /**
   * The link's name is what the view's getToolTipText shows for ordinary links, and what
   * selectLinks matches against.
   */
  public void setToolTip(LinkBD link, String tooltip){
    GraphLink graphLink = findGraphLink(link);
    if (graphLink != null){
        graphLink.setName(tooltip);
    }
  }

  /**
   * The new color lasts until resetColors runs, which sets the LinkBD's own color again, or
   * LINK_COLOR when it has none.
   */
  public void setColor(LinkBD link, Color color){

    GraphLink graphLink = findGraphLink(link);
    if (graphLink != null){
        graphLink.setLineColor(color);
    }
  }
/**
 * Unknown links are ignored, as they are by the other per-link setters.
 */
public void setArrow(LinkBD link, int arrow){
    GraphLink graphLink = findGraphLink(link);
    if (graphLink != null)
        graphLink.setLineArrow(arrow);
}


//this method takes a GraphComponent and sets it's visibility
public void setVisible(GraphComponentBD comp, boolean b){
    // Dispatches on the model type. Components that are neither LinkBD nor NodeBD, and ones not
    // found in the graph, are ignored.
    if (comp instanceof LinkBD) {
    LinkBD link = (LinkBD)comp;
    GraphLink graphLink = findGraphLink(link);
        if (graphLink != null){
            graphLink.setVisible(b);
        }
    } else if (comp instanceof NodeBD) {
    NodeBD node = (NodeBD)comp;
    GraphNode graphNode = findGraphNode(node);
        if (graphNode != null){
            graphNode.setVisible(b);
        }
    }
}

/**
 * Removes the first table entry whose value is this link through the values view, so the key does
 * not need rebuilding. The link is then taken out of the graph.
 */
public void removeLink(LinkBD link){
    GraphLink graphLink = findGraphLink(link);
    if (graphLink != null){
        _linkTable.values().remove(graphLink);
        _graph.remove(graphLink);
    }
}

/**
 * No minimum is applied here. createLink's rule of raising zero or negative thickness to 2.0 does
 * not hold for later changes.
 */
public void setThickness(LinkBD link, int thickness){
    GraphLink graphLink = findGraphLink(link);
    if (graphLink != null){
        graphLink.setLineThickness(thickness);
    }
  }

/**
 * Rebuilds the key in exactly the form createLink stores it: first node ID, "$", second node ID,
 * then the compare string. For IDs 3 and 7 with compare string "x", the key is "3$7x". A link with
 * either end missing gives null.
 */
private GraphLink findGraphLink(LinkBD link){
    if (link.getFirstNode() == null || link.getSecondNode() == null){
        return null;
    }

    String label1 = java.lang.Integer.toString(link.getFirstNode().getID());
    String label2 = java.lang.Integer.toString(link.getSecondNode().getID());
    String compositeID = label1 + SEPARATOR + label2 + link.getCompareString();

    return (GraphLink)_linkTable.get(compositeID);
}


/**
 * Runs the layout for the given type. Type 1 is circular, 2 routing, 3 tabular and 4 spring. Any
 * other value changes nothing.
 */
public void setLayoutType(int layoutType){
    JScrollBar bar = _scroller.getHorizontalScrollBar();
    if (layoutType == 1){
        // The view is sized to the model's dimensions before the circular layout uses the same
        // width and height.
        _view.setSize(_graphData.getWidth(), _graphData.getHeight());

        performCircular(_graphData.getWidth(), _graphData.getHeight());
        // Scrolls to a third of the scroll bar's maximum; a maximum of 900, for example, gives
        // 300.
        bar.setValue(bar.getMaximum()/3 );
        autoScroll();
    } else if( layoutType == 2){
        // performRouting also installs the component listener that reroutes whenever a node moves.
        performRouting();

        autoScroll();
        _view.fitToGraph(10, 10);
        _view.revalidate();

    } else if( layoutType == 3){
        // After the tabular layout, the view is fitted to the graph, and the horizontal scroll
        // goes to a quarter of the maximum; a maximum of 800, for example, gives 200.
        performTabular(_graphData.getTableData(), _graphData.getParentNodes(), _graphData._upperNodes, _graphData._lowerNodes);
        autoScroll();
        _view.fitToGraph(10, 10);
        bar.setValue(bar.getMaximum()/4);
    }else if(layoutType == 4) {
            // Runs the spring layout, then adjust centres the result in the visible area before
            // the view is fitted.
            SpringLayout spring = new SpringLayout(_view);
            spring.run();
            adjust(_view);
            autoScroll();
            _view.fitToGraph(10, 10);
            _view.revalidate();
    }
}

/*
This method takes an array of NodeBDs, creates a LayoutTable and adds it
to the view that was given to the class by the client.
*/
private void performTabular(NodeBD[] tableData, NodeBD[] parentNodes,NodeBD[] upperNodes,NodeBD[] lowerNodes){

    // Without parent nodes nothing is laid out, and the scroll listeners are not installed.
    if (parentNodes == null)
        return;

    //add scroll listeners
    _scroller.getHorizontalScrollBar().addAdjustmentListener(scrollListener);
    // With these listeners, scrolling in the tabular layout draws only the node layer until the
    // timer brings all layers back.
    _scroller.getVerticalScrollBar().addAdjustmentListener(scrollListener);

    int startY = TABULAR_HIERARCHICAL_DEFAULT_Y;

    int[] upperItemY = null;
    // In upper layout mode 2, each upper node found gets its own row. With three found nodes the
    // rows are at y 75, 175 and 275, and startY then moves on to 375. Missing nodes get no row and
    // keep y 0 in the array.
    if(_graphData._upperNodesLayout == 2){
        if (upperNodes != null && upperNodes.length != 0){
            upperItemY = new int[upperNodes.length];
            for(int i=0;i<upperNodes.length;i++){
                LxComponent upperItem = findGraphNode(upperNodes[i]);
                if(upperItem == null)//if an icon associated with an abstract node is not found then that abstract node is ignored
                    continue;
                if (i!=0)
                    startY+=TABULAR_HIERARCHICAL_Y_INCREMENT;

                upperItemY[i] = startY;
            }
            startY+=TABULAR_HIERARCHICAL_Y_INCREMENT;
        }
    } else {
        // In any other mode, one y is kept for the horizontal row, 75 - 100 = -25, and startY
        // stays at 75.
        upperItemY = new int[1];
        upperItemY[0] = startY - TABULAR_HIERARCHICAL_Y_INCREMENT;
    }


    LxComponent[] tableItems = null;

    if(tableData != null){
        // Table items are put on the node layer, which stays drawn while scrolling.
        tableItems = new LxComponent[tableData.length];

        for(int i=0;i<tableData.length;i++){
            tableItems[i] = findGraphNode(tableData[i]);
            tableItems[i].setLayers(_nodeLayers);
        }

    }
    // The first parent anchors the Tabular layout and sets the y offset used for every parent
    // below.
    LxComponent parentComp = findGraphNode(parentNodes[0]);

    // The table starts one row step below startY, at 175 for example when startY is 75.
    Tabular tabularLayout = new Tabular(_graph,tableItems,parentComp,startY+TABULAR_HIERARCHICAL_Y_INCREMENT,_graphData._nodesInRow, _graphData._tabLayoutType);
    tabularLayout.run();
    tabularLayout._layout.fitManagerToComponentBounds();

    double startX;
    // Centre of the table: (x + w) / 2 + x / 2 = x + w / 2, so x = 100 and w = 400 give 300.
    // Without a table, half the model width is used.
    if ( tableData != null)
        startX = (tabularLayout._layout.getX() + tabularLayout._layout.getWidth()) /2.0 + tabularLayout._layout.getX() / 2.0;
    else
        startX = _graphData.getWidth() / 2;

    // With more than one parent, startX is moved before the first one is placed: x = 100 and w =
    // 400 give 500 / 3 + 100 / 3 = 200.
    for(int i=0;i < parentNodes.length;i++){
        LxComponent parentCompRef = findGraphNode(parentNodes[i]);
        if(parentCompRef == null)//if an icon associated with an abstract node is not found then that abstract node is ignored
            continue;
        if (parentNodes.length > 1 && i == 0)
            if ( tableData != null)
                startX = (tabularLayout._layout.getX() + tabularLayout._layout.getWidth())/3.0 + tabularLayout._layout.getX() / 3.0;
            else
                startX = _graphData.getWidth() / 2;

        // The y offset uses the width of the first parent found for every parent.
        if (parentComp == null)
            parentComp = parentCompRef;
        // Parent i is placed at startX + 125 * i. For example, with startX 200 and i = 1, x is
        // 325; a first parent 40 wide gives y = startY + 20.
        parentCompRef.setLocation(startX + (i*PARENT_X_SPACING),startY + (parentComp.getWidth()/2.0));
    }

    // Mode 2 stacks the upper nodes in a column at startX, using the rows computed above. Any
    // other mode lays them in a single horizontal row.
    if(_graphData._upperNodesLayout == 2){
        if(upperNodes != null && upperNodes.length != 0){
            for(int i=0;i<upperNodes.length;i++){
                LxComponent upperItem = findGraphNode(upperNodes[i]);
                if(upperItem == null)//if an icon associated with an abstract node is not found then that abstract node is ignored
                    continue;
                upperItem.setLocation(startX, upperItemY[i]);
            }
        }

    }else{
        if(upperNodes != null && upperNodes.length != 0){
            // The row's y is upperItemY[0] - 25, which is -50 with the defaults, and
            // layoutNodesHorizontally adds the first item's height.
            layoutNodesHorizontally(upperNodes,startX,upperItemY[0]-LEFT_MARGIN,parentNodes.length);
        }
    }

    startY+=TABULAR_HIERARCHICAL_Y_INCREMENT;
    // Lower nodes start below the table. For example, with startY 75, this gives 175 + height; a
    // table 300 high puts the first lower node at y 575 and the next at 675.
    double yLoc = startY + tabularLayout._layout.getHeight();

    if(lowerNodes != null && lowerNodes.length != 0){
        for(int i=0;i<lowerNodes.length;i++){
            LxComponent lowerItem = findGraphNode(lowerNodes[i]);
            if(lowerItem == null)//if an icon associated with an abstract node is not found then that abstract node is ignored
                continue;
            yLoc+=TABULAR_HIERARCHICAL_Y_INCREMENT;
            lowerItem.setLocation(startX,yLoc);
        }
    }
}

/**
 * Lays out the given nodes as a Tabular row at startY plus the first item's height. With one
 * parent, the row is centred on startX and clamped to LEFT_MARGIN. With several parents, it starts
 * TABLE_MARGIN left of startX.
 */
private void layoutNodesHorizontally(NodeBD[] tableData, double startX, int startY,int noOfParents){
    if(tableData == null)
        return;

    LxComponent[] tableItems = null;
    if(tableData != null) {
        tableItems = new LxComponent[tableData.length];
        for(int i=0;i<tableData.length;i++) {
            tableItems[i] = findGraphNode(tableData[i]);
            tableItems[i].setLayers(_nodeLayers);
        }
    }

    Tabular layout = new Tabular(_graph, tableItems,startY,tableData.length, 2);
    if(noOfParents > 1){
        layout._layout.setLocation(startX - TABLE_MARGIN,startY+ tableItems[0].getHeight());
    } else {
        // Centring: with startX 300, spacing 60 and 4 nodes, xPos = 300 - 120 = 180. With 10 nodes
        // it would be 0, so 25 is used.
        double xPos = startX - (layout._layout.getFixedXSpacing()*tableData.length)/2.0;
        if(xPos > LEFT_MARGIN){
            layout._layout.setLocation(xPos,startY + tableItems[0].getHeight());
        } else {
            layout._layout.setLocation(LEFT_MARGIN,startY + tableItems[0].getHeight());
        }
    }
    // The manager is placed before run. After run, it is fitted to the bounds of the components it
    // positioned.
    layout.run();
    layout._layout.fitManagerToComponentBounds();
}

/*
Zooms the table to fit into the view port
*/
private void zoomToFit(LxTableLayout _tableLayout){

    Rectangle viewRect = _scroller.getViewport().getVisibleRect();
    Rectangle2D layoutRect = getComponentBounds(_tableLayout);

    if (viewRect.width == 0 || viewRect.height == 0)
        return;

    double hZoom = ((layoutRect.getWidth() + layoutRect.getX())/viewRect.width );
    double vZoom = ((layoutRect.getHeight() + layoutRect.getY())/viewRect.height);

    double newZoom = 1/Math.max(hZoom,vZoom);
    _view.setZoomFactor(newZoom);

}

/**
 * The union starts from an empty rectangle at (0, 0), so the result always includes the origin.
 * Components spanning (100, 50) to (300, 200) give bounds (0, 0, 300, 200).
 */
private Rectangle2D getComponentBounds(
    LxTableLayout _tableLayout){
    Rectangle2D bounds = new Rectangle2D.Double(0, 0, 0, 0);

    LxComponent[] comps = _tableLayout.getComponents();

    for (int i = 0; i < comps.length; i++) {
        bounds.add(comps[i].getStrokedBounds2D());
    }
    return bounds;
}

/**
 * Centres the whole graph in the scroll pane at the current zoom, in graph coordinates, then fits
 * the view. A group 300 wide in an 800-wide pane at zoom 1 moves to x = 250. At zoom 2 it moves to
 * (800 - 600) / 4 = 50. When the group is too wide, its x is set to its own x minus its stroked x.
 */
private void adjust(LxAbstractView view_) {
    // Get all elements in the group and group them

    LxAbstractGraph graph = view_.getGraph();
    LxGroup group = new LxGroup();

        LxComponent[] comps = graph.getComponents();

        for (int i = 0; i < comps.length; i++)
            group.add(comps[i]);
    double zoomFactor = view_.getZoomFactor();

    double groupWidth = group.getStrokedBounds2D().getWidth();
    double groupHeight =  group.getStrokedBounds2D().getHeight();
    double paneWidth = _scroller.getWidth();
    double paneHeight = _scroller.getHeight();

    // A scroll pane that has not been laid out reports 0, so the model's width and height are used
    // in that case.
    if (_scroller.getWidth() == 0)
        paneWidth = _graphData.getWidth();
    else
        paneWidth = _scroller.getWidth();

    if (_scroller.getHeight() == 0)
        paneHeight = _graphData.getHeight();
    else
        paneHeight = _scroller.getHeight();


    Rectangle2D groupBounds =group.getStrokedBounds2D();

    double newX, newY;
    if (groupWidth * zoomFactor < paneWidth)
        newX = (paneWidth - groupWidth * zoomFactor) / (2 * zoomFactor);
    else
        newX = group.getX() - groupBounds.getX();

    if (groupHeight * zoomFactor < paneHeight)
        newY = (paneHeight - groupHeight * zoomFactor) / (2 * zoomFactor);
    else
        newY = group.getY() - groupBounds.getY();

    // All components move together as one group. The group is added to the graph so ungroup can
    // release its members there at their new positions, and then the group itself is removed.
    group.setLocation(newX, newY);

    graph.add(group);
    group.ungroup();
    graph.remove(group);

    view_.fitToGraph(50, 50);
    view_.revalidate();
}
	/**
	 * Groups every component, centres the group at half of (width + x) and half of (height + y) of
	 * rect, and then ungroups. For rect (0, 0, 800, 600), the centre is (400, 300). Region
	 * recording is off while this happens, and the view is repainted once it is turned back on.
	 */
	private void centerGraph(LxAbstractGraph graph, Rectangle2D rect) {
		_view.setRecordRegionsEnabled(false);

		// Select all
		graph.selectAll();
		graph.groupSelection();

		LxAbstractGroup group = (LxAbstractGroup) graph.getComponent(0);
		double cx = (rect.getWidth() + rect.getX()) / 2;
		double cy = (rect.getHeight() + rect.getY()) / 2;
		group.setCenter(cx, cy);
		group.ungroup();

		graph.unselectAll();

		_view.setRecordRegionsEnabled(true);
		_view.repaint();

	}

  /**
   * Sets only the scroll pane's preferred size; the view's own size is not changed.
   */
  public void setSize(int width, int height) {

	_scroller.setPreferredSize(new Dimension(width, height));

  }


  /**
   * Delegates to the drag action, which createJLGraph creates. Before that, this call has no
   * target.
   */
  public void setInteractiveMode(boolean flag) {
	  if (flag)
		{
		  _dragAction.startInteractiveCreation();
		}
	  else
	    _dragAction.stopInteractiveCreation();
	}


    /**
     * Creates a view whose tooltip comes from the component under the mouse, and whose bounds
     * cover only the components, scaled by zoom. createDragNDropView uses it as well.
     */
    private LxAbstractView createView() {
        // Creates view
        LxAbstractView view = new LxAbstractView(){

            //override displaytooltip
            public String getToolTipText(java.awt.event.MouseEvent event) {
                //get the object the mouse is over
                LxComponent comp = getLxComponentAt(event.getX(), event.getY());

                if (comp != null) {
                    if (comp instanceof GraphLink){
                        //check to see if there is a node tooltip to display
                        GraphLink link = (GraphLink)comp;
                        // For link type 2, the tooltip depends on which end rectangle contains the
                        // mouse: the first or second node tooltip from the LinkBD. Anywhere else
                        // on such a link, no tooltip is shown.
                        if (link._linkType == 2){
                            Rectangle2D rect1 = link.getFirstRect();
                            LinkBD linkData = (LinkBD)comp.getUserData();

                            if (rect1.contains(event.getX(), event.getY()))
                                return linkData._fNodeTooltip;

                            Rectangle2D rect2 = link.getSecondRect();
                            if (rect2.contains(event.getX(), event.getY()))
                                return linkData._sNodeTooltip;

                            return null;
                        }
                        return comp.getName();
                    }

                    return comp.getName();

                } else
                    return null;
            }

        // Override computeBounds
        public Rectangle computeBounds() {
            // Unions the stroked bounds of all components and scales them by zoom. Two components
            // spanning (10, 10) to (110, 60) at zoom 2 give (20, 20, 200, 100). An empty graph
            // gives a zero rectangle.
            LxAbstractGraph graph = getGraph();
            int count = graph.getComponentCount();
            Rectangle2D box = new java.awt.geom.Rectangle2D.Double();
            Rectangle2D hbox = new java.awt.geom.Rectangle2D.Double();
            double zoom = getZoomFactor();
            if (count > 0) {
                LxComponent comp = graph.getComponent(0);
                comp.getStrokedBounds2D(box);
            }
            for (int i = 1; i < count; i++) {
                LxComponent comp = graph.getComponent(i);
                comp.getStrokedBounds2D(hbox);
                box.add(hbox);
            }

            return new java.awt.Rectangle(
                (int)(zoom * box.getX()),
                (int)(zoom * box.getY()),
                (int)(zoom * box.getWidth()),
                (int)(zoom * box.getHeight()));
            }

        };

        // ToolTipManager's shared instance serves the whole application, so the unlimited dismiss
        // delay and zero initial delay apply to every Swing component, not just this view.
        ToolTipManager.sharedInstance().registerComponent(view);
        ToolTipManager.sharedInstance().setDismissDelay(TOOLTIP_DISMISS_DELAY);
        ToolTipManager.sharedInstance().setInitialDelay(0);
        return view;
    }

    /**
     * Picks the edit mode from the model. Movable wins over silent, giving mode 2; silent alone
     * gives mode 3; anything else gives mode 1.
     */
    private void configureViewProperties(){
        // and configures it
        _view.setGraph(_graph);
        _view.setAntialiasingActivated(true);

        if (_graphData.isMovable())
            _view.setEditMode(2);
        else if (_graphData.isSilent())
            _view.setEditMode(3);
        else
            _view.setEditMode(1);

        _view.setSelectionDisplayed(false);
    }

    /**
     * Pre-increments, so successive calls return 1, 2, 3 and so on.
     */
    public int generateNodeID() {
        _nodeID++;
        return _nodeID;
    }

    /**
     * Creates nodes in model order, each with a fresh ID; there is no check for a null entry.
     */
    private void createNodes(){
        NodeBD nodes[] = _graphData.getNodes();

        for (int count = 0; count < nodes.length; count++)
            createNode(nodes[count]);

    }

    /**
     * A fresh ID is assigned even when the node was shown before, so adding the same NodeBD again
     * renumbers it. Links must be created after this, since their keys use the new ID.
     */
    private void createNode(NodeBD node){
        //give the node an id number
        node.setID (generateNodeID());

        GraphNode graphicalNode = createGraphNode(node, GRAPH_BACKGROUND);

        _graph.add(graphicalNode);
        // Keyed by the boxed ID. findGraphNode scans the graph rather than this table.
        _nodeTable.put(new java.lang.Integer(node.getID()), graphicalNode);
    }

    /**
     * Builds the node's menu through the menu's own engine and attaches it. Unlike
     * createGraphNode, this does not check whether the model is silent.
     */
    public void setPopupMenu(NodeBD node){
        MenuBD menuBD = node.getPopUpMenu();
        JPopupMenu menu = menuBD.getEngineIf().createPopupMenu(menuBD);
        GraphNode graphicalNode = findGraphNode(node);
        if (graphicalNode != null)
           graphicalNode.setPopupMenu(menu);
    }

    /**
     * Builds the graphic for a model node, from an image location when one is set, otherwise from
     * the node's image. It then copies ID, position, listeners, menu, tooltip and resizability
     * onto it.
     */
    private GraphNode createGraphNode(NodeBD node, Color nodeBorderColor){
        GraphNode graphicalNode = null;

        if (node._imageLoc != null){
            graphicalNode = new GraphNode(
              node._imageLoc, node.getLabel(), node.getRightLabel(),
              node.getLeftLabel(), nodeBorderColor);
        } else {
            graphicalNode =
                new GraphNode(
                    node.getImage(), node.getLabel(), node.getRightLabel(), node.getLeftLabel(), nodeBorderColor);
        }
        //give the node engine a reference to the engine that created it
        node.setEngine(this);
        // The graphic's ID is the node's label. handleNodeDoubleClick finds the model node again
        // through _graphData.getNode with this value.
        graphicalNode.setID(node.getLabel());
        graphicalNode.setCenter(node.getX(), node.getY());

        graphicalNode.setCenter(node.getX(), node.getY());

        // The mouse adapter is attached only to nodes with selection listeners. Other nodes get no
        // click highlighting and no double-click handling.
        if (node.getSelectionListeners() != null &&
                node.getSelectionListeners().length != 0)
            graphicalNode.addMouseListener(mMouseAdapter);

        if (node.getPopUpMenu() != null && !_graphData.isSilent()){
            MenuBD menuBD = node.getPopUpMenu();
            JPopupMenu menu = menuBD.getEngineIf().createPopupMenu(menuBD);
            graphicalNode.setPopupMenu(menu);
        }

        // The name serves as the tooltip, because the view's getToolTipText returns it.
        graphicalNode.setName(node.getToolTip());
        // User data links the graphic back to its NodeBD. Selection, reset and lookups all read
        // it.
        graphicalNode.setUserData(node);

        if(!_graphData.isResizable())
                graphicalNode.setUserResizable(false);

        return graphicalNode;
    }

    /**
     * Links are created in model order. Those whose end nodes are not on the graph are skipped
     * silently by createLink.
     */
    public void createLinks(){
        LinkBD links[] = _graphData.getLinks();

        for (int count = 0; count < links.length; count++)
            createLink(links[count]);
    }

    /**
     * Builds the graphic for a model link and registers it under its composite key. It returns
     * without adding anything if either end node is not on the graph.
     */
    private void createLink(LinkBD link) {
        link.setEngine(this);

        GraphNode firstNode = findGraphNode(link.getFirstNode());
        GraphNode secondNode = findGraphNode(link.getSecondNode());
        if (firstNode == null || secondNode == null)
            return;
        GraphLink graphicalLink = null;

        // Both ends attach to handle 0 of their node graphics.
        graphicalLink = new GraphLink(firstNode.getHandle(0), secondNode.getHandle(0));

        graphicalLink.setLinkType(link._linkType);

        //set whether or not the line should be straight or poly
        graphicalLink.setLinkStyle(link._linkStyle);

        //store a reference to the link so it can be looked up later
        String label1 = java.lang.Integer.toString(link.getFirstNode().getID());
        String label2 = java.lang.Integer.toString(link.getSecondNode().getID());
        // Same key format findGraphLink rebuilds. Two links between the same nodes need different
        // compare strings, or the later one replaces the earlier in the table.
        String compositeID = label1 + SEPARATOR + label2 + link.getCompareString();
        _linkTable.put(compositeID, graphicalLink);
        graphicalLink.setUserData(link);

        //link style property set here
        graphicalLink.setStartOnBorder(true);
        graphicalLink.setName(link.getToolTip());

        if (link.getColor() != null)
            graphicalLink.setLineColor(link.getColor());
        else
            graphicalLink.setLineColor(LINK_COLOR);

        graphicalLink.setLineArrow(link.getArrow());
        graphicalLink.setLineCap(2);
        graphicalLink.setLineJoin(2);

        // Every link gets the mouse adapter, whether or not it has selection listeners.
        graphicalLink.addMouseListener(mMouseAdapter);

        graphicalLink.setMiddleLabel(link.getMiddleLabel());
        graphicalLink.setStartLabel(link.getStartLabel());

        //checking for zero width and bumping width to 2.0
        if (link.getThickness() <= 0){
            // Zero or negative thickness becomes 2.0; for example 0 gives 2.0 and 3 gives 3.
            graphicalLink.setLineThickness(2.0F);
        } else {
            graphicalLink.setLineThickness(link.getThickness());
        }

        if (link.getPopUpMenu() != null && !_graphData.isSilent()){
            MenuBD menuBD = link.getPopUpMenu();
            JPopupMenu menu = menuBD.getEngineIf().createPopupMenu(menuBD);
            graphicalLink.setPopupMenu(menu);
        }

        // Links cannot be dragged on their own; they follow their end handles.
        graphicalLink.setUserMovable(false);

        if(!_graphData.isResizable())
                graphicalLink.setUserResizable(false);

        // In the tabular layout, links go on the link layer and are lowered in the graph's order,
        // beneath the nodes added earlier.
        if (_graphData.getLayoutType() == 3){
            graphicalLink.setLayers(_linkLayers);
        }
        _graph.add(graphicalLink);
        if (_graphData.getLayoutType() == 3){
            _graph.lower(graphicalLink);
        }
    }

    //kept so the appearance listener is only installed once
    LxAppearanceListener resizeListener = null;

    /**
     * Installs, once, a listener that keeps moved components inside the view and scrolls them into
     * sight. Later calls return at the first check.
     */
    public void autoScroll(){
        if (resizeListener != null)
                return;
        resizeListener = new LxAppearanceAdapter() {
            // Guards against re-entry. setX, setY and fitToGraph inside the handler can fire
            // location changes again while it runs.
            boolean working = false;
            public void componentLocationChanged(LxAppearanceEvent e) {
                //return if already working
                if (working)
                    return;
                else
                    working = true;

                // A component moved to negative coordinates is clamped back to 0 on each axis.
                LxComponent comp = e.getComponent();
                if (comp == null)
                    return;

                //fix the negative co-ords
                if (comp.getX() < 0)
                    comp.setX(0);
                if (comp.getY() < 0)
                    comp.setY(0);

                // When the component passes the view's right edge, the view is fitted to the graph
                // again and the scroll pane scrolls to the component.
                if (comp.getX()+comp.getWidth() > _view.getX()+_view.getWidth() ){
                       _view.fitToGraph(0,0);

                        // The view's parent is the viewport, and the viewport's parent is the
                        // scroll pane, so this finds _scroller when the view sits in it.
                        if (_view.getParent().getParent() instanceof JScrollPane){
                              JScrollPane scroller = (JScrollPane)_view.getParent().getParent();
                              scroller.setViewportView(_view);
                              _view.scrollRectToVisible(comp.getBounds());
                        }

                }

                if (comp.getY()+comp.getHeight() > _view.getY()+_view.getHeight()){
                        _view.fitToGraph(0,0);

                            if (_view.getParent().getParent() instanceof JScrollPane){
                              JScrollPane scroller = (JScrollPane)_view.getParent().getParent();

                              scroller.setViewportView(_view);
                              _view.scrollRectToVisible(comp.getBounds());
                          }
                }
                working = false;
            }

        };

        // The listener is always non-null here, so it is always registered on the view's graph.
        if (resizeListener != null)
                _view.getGraph().addAppearanceListener(resizeListener);
    }


    /*The mouse listener for nodes and links.
     */
    private LxMouseListener mMouseAdapter = new LxMouseAdapter() {
        // Only double clicks on node graphics are handled; on links they are ignored.
        public void mouseDoubleClicked(com.loox.jloox.LxMouseEvent evt) {
            if (evt.getLxComponent() instanceof GraphNode){
                handleNodeDoubleClick((GraphNode)evt.getLxComponent());
            }
        }

        // Calls onActivate on the model node, then each selection listener's nodeDoubleClicked,
        // with a wait cursor shown meanwhile.
        private void handleNodeDoubleClick(GraphNode group){

            if (group == null) {
                    return;
            }

            // Finds the model node by the graphic's ID, which createGraphNode set to the node's
            // label.
            NodeBD node = _graphData.getNode(group.getID());

            //invoke selection listeners
            if (node != null) {
                try {
                    // The listener array is read before onActivate runs.
                    SelectionListener listeners[] = node.getSelectionListeners();
                    //invoke onActivate method
                    node.onActivate();

                    //indicate a long operation will start by changing the cursor
                    _view.setCursor(new java.awt.Cursor(
                        java.awt.Cursor.WAIT_CURSOR));

                    //invoke normal selection listeners
                    for (int count = 0; count < listeners.length; count++) {
                        listeners[count].nodeDoubleClicked(node);
                    }

                }
                catch(NullException nullEx) {
                }
                catch(Exception ex) {
                    // NullException is swallowed without a trace, other exceptions are logged, and
                    // finally always restores the default cursor.
                    com.cisco.nm.util.Log.printStackTrace(ex);
                }
                finally {
                    //end long operation
                    _view.setCursor(new java.awt.Cursor(
                        java.awt.Cursor.DEFAULT_CURSOR));
                }
            }
        }

        // Popup clicks select only when the model is not silent; ordinary presses below always
        // select.
        public void mousePopup(com.loox.jloox.LxMouseEvent evt){
            if (!_graphData.isSilent())
                performNodeAndLinkSelection(evt);
        }

        // Mouse presses always run selection, even in silent mode.
        public void mousePressed(com.loox.jloox.LxMouseEvent evt){
            performNodeAndLinkSelection(evt);
        }
    };

    /**
     * Highlights the clicked link or node and tells its listeners. All other highlights are
     * cleared first, except for a link whose selection is not allowed, which returns before
     * clearing.
     */
    public void performNodeAndLinkSelection(com.loox.jloox.LxMouseEvent evt){
        evt.getSource();

        LxComponent component = evt.getLxComponent();

        // A link is checked against model permission and its own policy before resetColors, so a
        // refused link click leaves the current highlights alone.
        if (component instanceof LxAbstractLink){
            //do not make selection if link selection not allowed
            if (!_graphData.isLinkSelectionAllowed())
                return;

            LxAbstractLink graphLink = (LxAbstractLink)component;
            LinkBD link = (LinkBD)component.getUserData();

            //stop selection if selection policy dictates that action should not happen
            if (!link.getSelectionPolicy())
                return;

            //first reset colors
            resetColors();

            graphLink.setLineColor(LINK_SELECTION_COLOR);

            // Only the first label is colored, and the enumeration is assumed to have at least one
            // element when non-null.
            Enumeration labels = graphLink.getLabels();
            if (labels != null){
                LxLabel label = (LxLabel)labels.nextElement();
                if (label != null)
                label.setForeground(LINK_SELECTION_COLOR);
            }

            //invoke "selected" method
            link.onSelect();

            // Listeners run with a wait cursor, and null entries are skipped. No try/finally
            // protects the cursor here.
            SelectionListener listeners[] = link.getSelectionListeners();
            if (listeners != null){
                _view.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

                for (int count = 0; count < listeners.length; count ++)
                    if (listeners[count] != null)
                        listeners[count].linkSelected(link);

                _view.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            }
        }
        else if (component instanceof GraphNode){
            //first reset colors
            resetColors();

            // For nodes, resetColors runs before the policy check, so clicking a node whose policy
            // refuses selection still clears the current highlight.
            GraphNode group = (GraphNode)evt.getLxComponent();

            NodeBD selNode = (NodeBD) group.getUserData();

            //stop selection if selection policy dictates that action should not happen
            if (!selNode.getSelectionPolicy())
                return;

            //invoke "selected" method
            selNode.onSelect();

            LxImage image = group.getLxImage();
            LxRectangle rectangle = group.getRectangle();

            //this will change the color of the node's border
            rectangle.setLineColor(NODE_SELECTION_COLOR);

            LxLabel label = null;

            // The label to highlight is looked up on the image by the model node's label.
            label = image.getLabel(selNode.getLabel());
            label.setBackground(NODELABEL_SELECTION_COLOR);

            //invoke selected method
            if (selNode != null){
                // Node listeners are called without skipping null entries, unlike the link branch.
                _view.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

                SelectionListener listeners[] = selNode.getSelectionListeners();
                if (listeners != null)
                    for (int count = 0; count < listeners.length; count ++)
                        listeners[count].nodeSelected(selNode);

                _view.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            }
        }
        else
            return;
    }

    /**
     * Scales the graph-space bounds by zoom before converting them to viewport coordinates. At
     * zoom 2, bounds (50, 40, 20, 10) become (100, 80, 40, 20).
     */
    private void scrollTopoView(Rectangle compBounds, JScrollPane scroller){
        double zoom = _view.getZoomFactor();

        int x = (int)(compBounds.x * zoom);
        int y = (int)(compBounds.y * zoom);
        int w = (int)(compBounds.width * zoom);
        int h = (int)(compBounds.height * zoom);

        Rectangle newBounds = new Rectangle(x, y, w,h);
        newBounds = javax.swing.SwingUtilities.convertRectangle(_view,
                                                          newBounds,
                                                          scroller.getViewport());

        scroller.getViewport().scrollRectToVisible(newBounds);

    }

    /**
     * Sets every node and link back to its unselected colors, then repaints once.
     */
    private void resetColors() {
        LxComponent comp;
        GraphNode node;
        LxRectangle rect;
        LxImage image;
        Enumeration labels = null;
        LxLabel lxLabel = null;

        LxComponent components[] = _graph.getComponents();
        comp = null;

        for (int count = 0; count < components.length; count++){
            comp = components[count];

            if (comp instanceof GraphNode){
                node = (GraphNode) comp;
                // Relies on the GraphNode child order: child 0 is the image and child 1 is the
                // border rectangle.
                rect = (LxRectangle) node.getComponent(1);
                image = (LxImage) node.getComponent(0);

                labels = image.getLabels();
                lxLabel = null;

                // Colors are restored only when the image has a label under the node's label. Each
                // label's background and the border get the node's boundary color.
                lxLabel = image.getLabel(node.getLabel());

                if (lxLabel != null) {
                    while (labels.hasMoreElements()) {
                        LxLabel nodeLabel = (LxLabel) labels.nextElement();
                        nodeLabel.setBackground(node._nodeBoundaryColor);
                        rect.setLineColor(node._nodeBoundaryColor);
                    }
                }
            }

            // Links go back to their model color, or LINK_COLOR, and their first label goes back
            // to LINK_COLOR.
            if (comp instanceof GraphLink){
                GraphLink link = (GraphLink)comp;
                if (((LinkBD)link.getUserData()).getColor() != null){
                    link.setLineColor (((LinkBD)link.getUserData()).getColor());
                }else{
                    link.setLineColor(LINK_COLOR);
                }
                Enumeration labels2 = link.getLabels();
                LxLabel label2;

                if (labels2 != null){
                    label2 = (LxLabel)labels2.nextElement();
                    if (label2 != null){
                        label2.setForeground(LINK_COLOR);
                    }
                }
            }
        }
        _view.repaint();
    }
    /* Interactive creation listener.
    */
    private LxCreationListener _creationListener = new LxCreationListener() {
        // Handles a link drawn interactively between two node graphics. Each LinkCreationListener
        // is offered the two model nodes, and the drawn link is then removed from the graph. The
        // result of canCreateLink is not used. With no listeners registered, the drawn link stays.
        public void elementCreated(LxCreationEvent evt) {
            LxElement elem = evt.getElement();
            if (elem != null) {
                if (elem instanceof LxAbstractLink) {
                    LxAbstractLink link = (LxAbstractLink) elem;

                    GraphNode graphNode1 = (GraphNode) link.getHandle1().getComponent();
                    GraphNode graphNode2 = (GraphNode) link.getHandle2().getComponent();
                    NodeBD node1 = (NodeBD) graphNode1.getUserData();
                    NodeBD node2 = (NodeBD) graphNode2.getUserData();

                    //let the link creation listeners handle the new link
                    LinkCreationListener creationListeners[] =
                        _graphData.getLinkCreationListeners();

                    // A listener may release the engine, so _graph is checked after each call
                    // before the link is removed.
                    for (int count = 0; count < creationListeners.length; count++) {
                        creationListeners[count].canCreateLink(node1, node2);

                        //the graph has been released
                        if (_graph == null)
                            return;
                        //now remove the graphical link
                        _graph.remove(elem);
                        _view.repaint();
                    }
                }

                // In the routing layout, links are rerouted after any interactive creation.
                if (_graphData.getLayoutType() == 2)
                    performRouting();

            }
        }
    };

    /**
     * Built on first use by performRouting and shared by every node graphic. release removes it
     * from each node.
     */
    private LxComponentAdapter _compListener;

    /**
     * Linear scan of the graph for a node graphic whose model node has the same ID. It returns
     * null when none matches. Graphics without user data are logged and skipped.
     */
    public GraphNode findGraphNode(NodeBD node) {
        LxComponent[] components = _graph.getComponents();

        for (int count = 0; count < components.length; count++) {
            LxComponent component = components[count];
            if (component instanceof GraphNode) {
                GraphNode graphNode = (GraphNode) component;
                NodeBD abstractNode = (NodeBD) graphNode.getUserData();
                if (abstractNode == null) {
                    com.cisco.nm.util.Log.println("Could not find node " +
                        node.getLabel());
                }
                else if (abstractNode.getID() == node.getID())
                    return graphNode;
            }
        }
        return null;
    }

    /**
     * Sizes the viewport's view to the graph bounds times zoom; 400 by 300 at zoom 1.5, for
     * example, gives 600 by 450. For layout type 1, the view's preferred size is then padded by
     * computeAdjustment.
     */
    public void fitView() {
        Rectangle2D rect = _view.getGraph().getBounds2D();
         double w = rect.getWidth();
         double h = rect.getHeight();
         w = w * _view.getZoomFactor();
         h = h * _view.getZoomFactor();
         _scroller.getViewport().setViewSize(new Dimension((int)w,(int)h));
         if (_graphData.getLayoutType() == 1) {
             _view.setPreferredSize(new Dimension((int)(w + computeAdjustment().getSize().getWidth()),
                                                  (int)(h + computeAdjustment().getSize().getWidth())));
         }
     }

     /**
      * Largest width and largest height over all components, each taken separately. Components of
      * 40 by 20 and 30 by 50 give 40 by 50. An empty graph gives 0 by 0.
      */
     public Dimension computeAdjustment() {
         double w = 0;
         double h = 0;

         LxComponent comps[] = _graph.getComponents();
         for (int i = 0; i < comps.length; i++) {
             Rectangle2D rect = comps[i].getStrokedBounds2D();
             if (rect.getWidth() > w)
                 w = rect.getWidth();
             if (rect.getHeight() > h)
                 h = rect.getHeight();

         }
         return new Dimension((int)w, (int)h);
     }


    /**
     * Creates the shared listener that copies a moved node's position to its model node and
     * reroutes all links. Moves of links themselves are ignored.
     */
    private void createComponentListener() {
        _compListener = new LxComponentAdapter() {
            public void componentMoved(LxComponentEvent e) {
                if (e.getComponent() instanceof LxAbstractLink)
                    return;

                if (e.getComponent() instanceof GraphNode) {
                   GraphNode node = (GraphNode) e.getComponent();

               NodeBD abstractNode = (NodeBD)node.getUserData();
               // The graphic's x and y are stored on the model node through setCenter.
               abstractNode.setCenter(node.getX(),node.getY());
                }
                // Rerouting runs after every node move, including moves that other components
                // cause.
                doRouting();
            }
        };
    }

    /**
     * Routes once, then makes sure every node graphic carries exactly one copy of the component
     * listener.
     */
    public void performRouting(){
        doRouting();
        if (_compListener == null)
            createComponentListener();
        for (int counter = 0; counter < _view.getGraph().getComponentCount(); counter++){
          LxComponent component = _view.getGraph().getComponent(counter);
          if (component instanceof GraphNode){
            // Removing before adding keeps repeated calls, such as from the creation listener,
            // from stacking duplicate listeners on a node.
            component.removeComponentListener(_compListener);
            component.addComponentListener(_compListener);
          }
        }
    }

    /**
     * After routing, only links that already carry labels are labelled again, in place of the
     * labels they had.
     */
    public void doRouting() {
    // The routing runs over the whole view first; the links are then scanned by index.
    Routing layout = new Routing(_view);
    layout.run();

        for (int counter = 0; counter < _view.getGraph().getComponentCount(); counter++){
            LxComponent component = _view.getGraph().getComponent(counter);
            if (component instanceof GraphLink){
              GraphLink link = (GraphLink)component;
              Enumeration labels = link.getLabels();
              if (labels != null){
                      while (labels.hasMoreElements())
                          link.removeLabel((LxLabel)labels.nextElement());

                      // The labels are rebuilt from the link's stored start, middle and end
                      // strings, so their segment positions match the new path.
                      labelLink(link, link.getStartLabel(), link.getMiddleLabel(), link.getEndLabel());
              }

            }
        }
    }

    /**
     * Adds up to three labels. The start label goes on segment 1, the middle on numberSegments /
     * 2, and the end on the last segment. With 4 segments, these are segments 1, 2 and 3. A null
     * string adds no label for that place.
     */
    private void labelLink(LxAbstractLink _link, String startLabel, String middleLabel, String endLabel){
        int numberSegments = _link.getPathSegmentCount();
        LxLabel label = new LxLabel();

        if (startLabel != null){
                label.setFont(GraphLink.LABEL_FONT);
                label.setText(startLabel);

                label.setOrientation((short) 1);
                label.setSegment(1);
                label.setVerticalOffset(-5);
                label.setPosition((short) 0);
                label.setVerticalAlignment ((short) 1);
                label.setHorizontalAlignment((short) 0);

                _link.addLabel(label);
        }

        label = new LxLabel();

        if (middleLabel != null){
            label.setFont(GraphLink.LABEL_FONT);
            label.setText(middleLabel);

            label.setOrientation((short) 1);
            label.setSegment(numberSegments/2);
            label.setVerticalOffset(-8);
            label.setPosition((short) 1);
            label.setVerticalAlignment ((short) 1);
            label.setHorizontalAlignment((short) 1);
            _link.addLabel(label);
        }

        label = new LxLabel();

        if (endLabel != null){
            label.setFont(GraphLink.LABEL_FONT);
            label.setText(endLabel);

            label.setOrientation((short) 1);
            label.setSegment(numberSegments - 1);
            label.setVerticalOffset(-5);
            label.setPosition((short) 2);
            label.setVerticalAlignment ((short) 1);
            label.setHorizontalAlignment((short) 2);

            _link.addLabel(label);
        }
    }

    /**
     * The cast needs the view to sit directly in a JViewport. Since setLayoutType reads _scroller
     * first, that holds once createUI has run.
     */
    public void performCircular(int width, int height) {
    Circular layout = new Circular(_view, width, height);
    layout.run();
    ((JViewport)_view.getParent()).setView(_view);
  }

    /**
     * Same path as the initial build, so the node gets a fresh ID. Links to it must be added after
     * this.
     */
    public void addNode(NodeBD node) {
        createNode(node);
    }

    /**
     * Only the graphic is removed. Its _nodeTable entry and any link graphics attached to it are
     * not touched here.
     */
    public void removeNode(NodeBD node) {
      GraphNode graphNode = findGraphNode(node);
      if (graphNode != null) {
        _graph.remove(graphNode);
      }
    }


    /**
     * Same path as createLinks. It does nothing if either end node is not on the graph.
     */
    public void addLink(LinkBD link) {
        createLink(link);
    }

    /**
     * Clears all highlights, colors the matching link and scrolls to it. It returns false for null
     * or for an unknown link, and in that case the highlights are still cleared when the link is
     * non-null.
     */
    public boolean selectLink(LinkBD link){
        if (link == null)
            return false;

        //reset all the components back to normal
        resetColors();

        GraphLink selLink = findGraphLink(link);
        if (selLink != null){
            //now highlight the selected link
            selLink.setLineColor(LINK_SELECTION_COLOR);
            scrollTopoView(selLink.getBounds(), _scroller);
            return true;
        }

        return false;
    }

    /**
     * Selects every link in the table whose tooltip matches. It calls onSelect and the link's
     * listeners, colors the link and scrolls to it; with several matches, the scroll ends at the
     * last one visited in the table's order.
     */
    public void selectLinks(String tooltip){
        Enumeration links = _linkTable.elements();
        GraphLink graphLink = null;
        String linkToolTip = null;

        LinkBD link = null;

        while (links.hasMoreElements())
        {
          graphLink = (GraphLink)links.nextElement();

          //get the reference to the topology.
          link = (LinkBD)graphLink.getUserData();

          // Earlier highlights are not cleared.

          linkToolTip = graphLink.getName();
          if (linkToolTip != null){
            if (doesToolTipMatch(linkToolTip, tooltip)){
                link.onSelect();

                //invoke the link selection listeners
                SelectionListener listeners[] = link.getSelectionListeners();
                if (listeners != null){
                    _view.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
                    for (int count = 0; count < listeners.length; count++)
                        listeners[count].linkSelected(link);
                    _view.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                }

                graphLink.setLineColor(LINK_SELECTION_COLOR);
                scrollTopoView(graphLink.getBounds(), _scroller);
            }

          }
        }
    }

    /**
     * A tooltip without commas must equal the target exactly. Otherwise each comma-separated token
     * is compared once the HTML wrapper is stripped. "<html> a,b</html>" gives the tokens "a" and
     * "b", so "b" matches.
     */
    private boolean doesToolTipMatch(String linkToolTip, String tooltip){
        java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(linkToolTip, ",");
        String token = null;

        if (linkToolTip.indexOf(",") == -1){
            if (linkToolTip.equals(tooltip))
                return true;
        }
        else{
            //strip out the leading <html> tag
            String frontTag = "<html> ";
            String endTag = "</html>";
            while (tokenizer.hasMoreTokens()){
                token = tokenizer.nextToken();

                //ignore the leading <html
                if (token.startsWith("<")){
                    // A token starting with "<" loses its first seven characters, the length of
                    // "<html> ".
                    token = token.substring(frontTag.length(), token.length());
                }

                //strip out the trailing </html> tag
                if (token.indexOf("/") != -1 && token.indexOf("<") != -1){
                    // A token with both "/" and "<" is cut before its first "<", which drops the
                    // trailing closing tag.
                    token = token.substring(0, token.indexOf("<"));
                }

                if (token.equals(tooltip))
                    return true;
            }
        }

        return false;
    }

    /**
     * Fits the view to the graph with a margin of 10 and revalidates it, so the scroll pane
     * updates its bars.
     */
    public void revalidateScrollBars(){
        _view.fitToGraph(10,10);
        _view.revalidate();
    }

    /**
     * Clears the current highlight, then highlights each node found. It scrolls only when exactly
     * one node was passed. Selection listeners are not called.
     */
    public void highlightNodes(NodeBD nodes[]){
        //clear the previous selection
        resetColors();

        for (int count = 0; count < nodes.length; count++){
            //find the node on the graph
            GraphNode graphNode = findGraphNode(nodes[count]);
            if (graphNode != null){
                highlightNode(graphNode);
                //scroll to the node if it is the only one on the list
                if (nodes.length == 1)
                    scrollTopoView(graphNode.getBounds(), _scroller);
            }
        }
    }

    /**
     * Sets the border to NODE_SELECTION_COLOR and the label background to
     * NODELABEL_SELECTION_COLOR. The label is looked up by the graphic's label and is assumed to
     * exist.
     */
    private void highlightNode(GraphNode group) {
        LxImage image = group.getLxImage();
        LxRectangle rectangle = group.getRectangle();

        //this will change the color of the node's border
        rectangle.setLineColor(NODE_SELECTION_COLOR);

        LxLabel label = null;

        label = image.getLabel(group.getLabel());
        label.setBackground(NODELABEL_SELECTION_COLOR);
    }

    /**
     * Builds a separate small graph and view holding one fixed node graphic for each drag node,
     * stacked 22 apart. Three nodes sit at y 0, 22 and 44 in a 22 by 66 view.
     */
    private LxAbstractView createDragNDropView() {
        // Creates graph
        LxGraph graph = new LxGraph();

        Lx.setDefaultDoubleClickActionActive(false);

        // Creates view
        LxAbstractView view = createView();
        view.setGraph(graph);
        view.setAntialiasingActivated(true);
        view.setEditMode(1);
        view.setSelectionDisplayed(false);

        GraphNode graphNode = null;

        NodeBD nodes[] = _graphData.getDragNDropNodes();

        for (int count = 0; count < nodes.length; count++){
            graphNode = createGraphNode(nodes[count], this.BACKGROUND);
            graphNode.setUserMovable(false);
            graphNode.setLocation(0, TOOLBAR_IMAGE_SIZE*count);
            graph.add(graphNode);
        }

        view.setPreferredSize(new Dimension(TOOLBAR_IMAGE_SIZE, nodes.length*TOOLBAR_IMAGE_SIZE));

        //set background of the toolbar
        view.setBackground(this.BACKGROUND);
        return view;
    }


    /**
     * Silent mode uses edit mode 3 and stops interactive link drawing. Turning it off restores
     * mode 2, whatever mode configureViewProperties chose first.
     */
    public void setSilent(boolean flag){
        if (flag){
            _view.setEditMode(3);

            if (_dragAction != null)
                _dragAction.stopInteractiveCreation();
        }
        else
            _view.setEditMode(2);
    }

    /**
     * Null until createGraph has run.
     */
    public Component getComponent(){
        return _graphPanel;
    }

    /**
     * Fires 100 ms after the last scroll event in the tabular layout. It draws all layers again
     * and paints at once, bringing back the links that scrollListener hid.
     */
    ActionListener timerFired = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
      if (_graphData == null)
          return;

      if (_graphData.getLayoutType() == 3){
        _view.setLayers(_allLayers);
        _view.paintImmediately();
      }
          }
    };

    /**
     * While scrolling in the tabular layout, only the node layer is drawn. Each event restarts the
     * one-shot timer, so all layers come back only once scrolling pauses.
     */
    AdjustmentListener scrollListener = new AdjustmentListener(){
        public void adjustmentValueChanged(AdjustmentEvent e){
        if (_graphData == null)
            return;

        if (_graphData.getLayoutType() == 3){
                        _view.setLayers(_nodeLayers);

                            if(_timer.isRunning()){
                                      _timer.restart();
                            } else {
                                      _timer.start();
                      }

        }
      }
    };
}

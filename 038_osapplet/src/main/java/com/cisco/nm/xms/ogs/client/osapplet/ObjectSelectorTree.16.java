/*
 * Part of a Panel-based tree selector that keeps its display and behaviour settings, resolves tab
 * border styles from an XML tab description, and reports selected nodes to the applet. Settings
 * arrive through setters or through setParms, which maps known keys to fields and stores every
 * other key in a table that getParms reads back. Border colour and 3D style use the same fallback
 * chain: requested state, fallback state, the tab's template, then a handler tab. Selection
 * getters gather node Vectors and pass them through selectionConvertor, which splits each key at
 * '#' and adds the label. setAppletContainer must run before setToolTipWidth or popupMessage,
 * because both read containerApplet.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import netscape.security.PrivilegeManager;

/**
 * Fields hold defaults until a setter or setParms replaces them; the two tree background colours
 * are static, so setBkgColor changes them for every instance in the same class loader.
 */
public class ObjectSelectorTree extends Panel implements Runnable {
    // set once a hovered label colour is given
    boolean                   mouseOverEvent = false;

    /**
     * Sort option: 'a', 'n' or 'd'.
     */
	char                      sortOpt = 'a';
    String                    servlet;                  // the URL to the servlet
    String                    onSelectJS;               // the java Script function to notify selection
    String                    onUnselectJS;             // -                   -     notify unselection
    String                    onHiLightJS;              // -                   -     notify tree maybe changed
    String                    onCachingExpandJS;        // -                   -     notify branch expand
    String                    nodeLabelFilter;
    String                    servletFilter;
    String                    objSelName;
    String                    objSelSessionId;
    boolean                   alwaysGetSubItem = false;
    /**
     * Holds a single character as a String once setToolTipContinueChar runs; empty until then.
     */
    String                    ToolTipContinueChar = "";
    boolean                   GROUP_SELECTOR = false;

    // set when the tree is in trigger mode
    boolean                   TRIGGER_MODE = false;

    /**
     * Boxed so setTreePadding can hand in any Integer, including null.
     */
    private Integer           TREE_PADDING = new Integer(5);  // the padding length inside the Panel

    // both are replaced by setBkgColor
    private static Color                                            // the color for the tree background
    TREE_BACKGROUND_COLOR_SINGLE = new Color(0xcee6e6),             // for single selection
    TREE_BACKGROUND_COLOR_MULTIPLE = new Color(0xffffff);           // for multiple selection

    /**
     * Null until setTabOpenColor is called; likewise tabCloseColor.
     */
    Color                     tabOpenColor;
    Color                     tabCloseColor;
    /**
     * enableNSPrivilege overwrites this with "NS6" when the privilege call succeeds, or "NS4" when
     * it is refused; otherwise it stays "IE".
     */
    String                    browser = "IE";

    /**
     * While false, the first call to getBackgroundColorSelected with no colour set fills in green.
     */
    boolean                   CHECK_BOX = false;
    /**
     * These four flags start true and setParms can only clear them with "false"; a later "true"
     * does not set them back.
     */
    boolean                   pushdownSelectEvent = true;
    boolean                   pushdownUnselectEvent = true;
    boolean                   pushupSelectEvent = true;
    boolean                   pushupUnselectEvent = true;
    boolean                   checkWhenClickLabel = true;
    /**
     * Colours are kept as decimal strings of Color.getRGB, which packs alpha into the top byte;
     * lightGray gives 0xFFC0C0C0, stored as "-4144960".
     */
    String                    BACKGROUND_COLOR_SELECTED = "";
    String                    BACKGROUND_COLOR_HOVERED = "";
    String                    BACKGROUND_COLOR_DISABLED = String.valueOf(Color.lightGray.getRGB());
    Vector                    bkgLabelColorSelected;
    Vector                    bkgLabelColorHovered;
    Vector                    bkgLabelColorDisabled;
    /**
     * Stays 0 until setToolTipWidth accepts a value.
     */
    int                       toolTipWidth;

    private Font              NODE_LABEL_FONT = new Font("SansSerif", 0, 11);    // the font for the tree node label

    /**
     * Parsed once and shared by all instances; cHovered uses it to find the hovered reference
     * inside the current tab.
     */
    private static final Vector pHovered = XmlUtil.initPointer("#xpointer(hashovered/*)");
    // The XML document that defines the tree structure
    private Vector            doc = XmlUtil.xCreate();
    private int               logLevel;
    private boolean           initialized = false;
    private boolean           scriptSupport = false;

    // Auto Tool Tip related data members
    private Thread            tipThread;
    private boolean           m_debug = false;

    /**
     * disableScrollThread only drops this reference; nothing shown here stops a running thread.
     */
    private Thread            scrollThread;

    /**
     * Keys here match exactly, while the keys setParms recognises itself match in any case.
     */
    private Hashtable         parms = new Hashtable();	// the parms applet has

    // xpointers for the tabstrip fragment
    private static final Vector pTabs         = XmlUtil.initPointer("#xpointer(has/*)");
    private static final Vector pDefaulttab   = XmlUtil.initPointer("#xpointer(hasdefaulttemplate/*)");

    /**
     * Each pointer picks the border child whose when element names the state; the trailing "../.."
     * climbs from the state marker back up to that border element.
     */
    private static final Vector pBorderclosed = XmlUtil.initPointer("#xpointer(hasborder/*/when/closed/../..)");
    private static final Vector pBorderopened = XmlUtil.initPointer("#xpointer(hasborder/*/when/opened/../..)");
    private static final Vector pBorderhovered = XmlUtil.initPointer("#xpointer(hasborder/*/when/hovered/../..)");
    /**
     * Used with cName to read the 3D style name from a border element.
     */
    private static final Vector p3d = XmlUtil.initPointer("#xpointer(has3d/*)");

    private boolean hScrollVisibleTab;

    // state: 0 closed, 1 opened, 3 hovered
    private Vector cTabBorder(Vector tab, int state) throws Exception {
        // State 2 has no case, so it and any other unlisted value return null, the same as a
        // lookup that finds nothing.
        switch(state) {
            case 0:
                return XmlUtil.xLookup(tab, pBorderclosed);

            case 1:
                return XmlUtil.xLookup(tab, pBorderopened);

            case 3:
                return XmlUtil.xLookup(tab, pBorderhovered);
        }
        return null;
    }

    /**
     * Tries the requested state, then the fallback state, then recurses into the tab's template
     * with the same handler, and last recurses into the handler with a null handler so the chain
     * stops there. E.g. state 3 with fallback 0 on a tab that only has a closed border returns
     * that closed colour.
     */
    private Color cTabBordercolor(Vector tab, int state, int fallback, Vector handler) throws Exception {
        Color bgcolor = null;
        Vector bgcolorElement;
        Vector child;

        // A border element without a usable colour still yields null here, so the fallback state
        // gets its turn.
        bgcolorElement = cTabBorder(tab, state);
        if (bgcolorElement != null) {
            bgcolor = cColorValue(bgcolorElement, null);
        }

        if (bgcolor == null) {
            bgcolorElement = cTabBorder(tab, fallback);
            if (bgcolorElement != null) {
                bgcolor = cColorValue(bgcolorElement, null);
            }
        }

        // The template is searched with the full state/fallback/handler chain, so a template's own
        // template is reached too.
        if (bgcolor == null) {
            child = cTabTemplate(tab);
            if (child != null) {
                bgcolor = cTabBordercolor(child, state, fallback, handler);
            }
        }

        // Passing null as the handler makes this the last level of the handler chain.
        if (bgcolor == null && handler != null) {
            bgcolor = cTabBordercolor(handler, state, fallback, null);
        }

        return bgcolor;
    }

    /**
     * Same fallback order as cTabBordercolor, but returns the name of the has3d child instead of a
     * colour.
     */
    private String cTabBorder3d(Vector tab, int state, int fallback, Vector handler) throws Exception {
        String bgcolor = null;
        Vector bgcolorElement;
        Vector child;

        bgcolorElement = cTabBorder(tab, state);
        if (bgcolorElement != null) {
            bgcolor = cName(bgcolorElement, p3d);
        }

        if (bgcolor == null) {
            bgcolorElement = cTabBorder(tab, fallback);
            if (bgcolorElement != null) {
                bgcolor = cName(bgcolorElement, p3d);
            }
        }

        if (bgcolor == null) {
            child = cTabTemplate(tab);
            if (child != null) {
                bgcolor = cTabBorder3d(child, state, fallback, handler);
            }
        }

        if (bgcolor == null && handler != null) {
            bgcolor = cTabBorder3d(handler, state, fallback, null);
        }

        return bgcolor;
    }

    /**
     * Returns null when the pointer matches nothing, which the fallback chains above rely on to
     * move to the next source.
     */
    private String cName(Vector row, Vector pointer) throws Exception  {
        Vector ent = XmlUtil.xLookup(row, pointer);
        if (ent != null) {
            return XmlUtil.xGetName(ent);
        }
        return null;
    }


    /**
     * Returns null rather than an empty Enumeration when the tab has no children, so callers must
     * check before iterating.
     */
    private Enumeration cTabs(Vector  tab) throws Exception {
        Vector children = XmlUtil.xLookupAll(tab, pTabs, null);
        if (children != null) {
            return children.elements();
        }

        return null;
    }

    /**
     * The hovered entry in the tab is a reference, so it is resolved against doc before being
     * returned; null when the tab has none.
     */
    private Vector cHovered() throws Exception {
        Vector _hovered = XmlUtil.xLookup(cTab(), pHovered);
        if(_hovered != null) {
            return deref(doc, _hovered);
        } else {
            return null;
        }
    }

    private Vector cDefaulttab() throws Exception {
        Vector tab = cTab();
        return XmlUtil.xLookup(tab, pDefaulttab);
    }


    /**
     * Only the setter appears here; the flag records whether the tab's horizontal scroll is
     * showing.
     */
    private void hScrollVisibleSet(boolean on) {
        hScrollVisibleTab = on;
    }

    class csvEntry {
        String key;
        String name;
        int    enabled;
        char   state;
        String type;
        Hashtable fields;
        csvEntry next;
        Vector children;
        String parentKey;
        boolean isContainer;
        int more;

        public csvEntry() {}
    }

    // Keeps the info required to repaint a folder's children
    class nodePaintEntry
    {
        Vector  folder;
        Vector  lastChild;
        Vector   lastChildPainted;
        int     lastX;
        int     lastY;

        public nodePaintEntry() {}
    }

    public void setScriptSupport(boolean enable) {
    	scriptSupport = enable;
    }


    public void setLogLevel(int logLevel) {
    	this.logLevel = logLevel;
    }

    public void setTreePadding(Integer padding) {
    	TREE_PADDING = padding;
    }

    public void setNodeLabelFont(Font font) {
    	NODE_LABEL_FONT = font;
    }

    public void setTabOpenColor(Color c) {
        tabOpenColor = c;
    }

    public void setTabCloseColor(Color c) {
        tabCloseColor = c;
    }

    public void setBackgroundColorSelected(String color) {
        BACKGROUND_COLOR_SELECTED = color;
    }

    public void setBackgroundColorHovered(String color) {
        BACKGROUND_COLOR_HOVERED = color;
    }

    public void setBackgroundColorDisabled(String color) {
    	BACKGROUND_COLOR_DISABLED = color;
    }

    /**
     * Writes the green default into the field itself, so once it has been filled in, turning
     * CHECK_BOX on later does not clear it.
     */
    public String getBackgroundColorSelected() {
        if (BACKGROUND_COLOR_SELECTED.equals("") && CHECK_BOX == false)
  	        BACKGROUND_COLOR_SELECTED = String.valueOf(Color.green.getRGB());
        return BACKGROUND_COLOR_SELECTED;
    }

    public String getBackgroundColorHovered() {
        return BACKGROUND_COLOR_HOVERED;
    }

    public String getBackgroundColorDisabled() {
        return BACKGROUND_COLOR_DISABLED;
    }

    /**
     * Known keys match in any case; an unknown key is stored unchanged in parms. A value of "true"
     * for the four select/unselect keys changes nothing, since the flags already default to true.
     */
    public void setParms(String key, String value) {
        if (key.equalsIgnoreCase("selectallchild")) {
            if (value.equalsIgnoreCase("false"))
                pushdownSelectEvent = false;

        } else if (key.equalsIgnoreCase("unselectallchild")) {
            if (value.equalsIgnoreCase("false"))
                pushdownUnselectEvent = false;

        } else if (key.equalsIgnoreCase("selectancestors")) {
            if (value.equalsIgnoreCase("false"))
                pushupSelectEvent = false;

        } else if (key.equalsIgnoreCase("unselectancestors")) {
            if (value.equalsIgnoreCase("false"))
                pushupUnselectEvent = false;

        } else if (key.equalsIgnoreCase("servlet")) {
            servlet = value;

        } else if (key.equalsIgnoreCase("onselect")) {
            onSelectJS = value;

        } else if (key.equalsIgnoreCase("onunselect")) {
            onUnselectJS = value;

        } else if (key.equalsIgnoreCase("onhighlight")) {
            onHiLightJS = value;

        } else if (key.equalsIgnoreCase("oncachingexpand")) {
            onCachingExpandJS = value;

        } else if (key.equalsIgnoreCase("checkwhenlabelclick")) {
            // "0" also counts as false for this key only.
            if (value.equalsIgnoreCase("false") || value.equals("0"))
                checkWhenClickLabel = false;
        } else if (key.equalsIgnoreCase("sort")) {
    	    // The first character is kept in its given case, so "A" sets sortOpt to 'A'; any other
    	    // value leaves the current option in place.
    	    if (value.equalsIgnoreCase("a") || value.equalsIgnoreCase("n") ||
    		value.equalsIgnoreCase("d")) {
    		sortOpt = value.charAt(0);
    		System.out.println("sortOpt " + sortOpt);
    	    }
        } else {
            parms.put(key, value);
        }
    }

    /**
     * Returns null for a key never passed to setParms or captured by one of its named branches.
     */
    public Object getParms(String key) {
        return parms.get(key);
    }

    /**
     * Both static colours get the same value, so single and multiple selection look alike
     * afterwards.
     */
    public void setBkgColor(Color c) {
        TREE_BACKGROUND_COLOR_SINGLE = c;
        TREE_BACKGROUND_COLOR_MULTIPLE = c;
    }

    public void setBkgLabelColorSelected(Vector labelColor) {
        bkgLabelColorSelected = labelColor;
    }

    public void setBkgLabelColorHovered(Vector labelColor) {
        bkgLabelColorHovered = labelColor;
        // The hovered colour alone turns on mouse-over handling; clearing it is not done here.
        mouseOverEvent        = true;
    }

    public void setBkgLabelColorDisabled(Vector labelColor) {
        bkgLabelColorDisabled = labelColor;
    }

    public void setInitialedFlag(boolean init) {
        initialized = init;
    }

    public boolean getInitialedFlag() {
        return(initialized);
    }

    /**
     * Only drops the reference to the tip thread.
     */
    public void disableTipThread() {
        tipThread = null;
    }

    public void disableScrollThread() {
        scrollThread = null;
    }

    private Applet containerApplet;

    /**
     * Sets the applet in which this ObjectSelectorTree is used.
     *
     * @param applet The applet in which this ObjectSelectorTree is used.
     */
    public void setAppletContainer(Applet applet) {
        containerApplet = applet;
    }

    public void setGroupSelector(String isGroup) {
	// Null-safe and case-sensitive: "TRUE" or null both leave the tree a plain selector.
	if ("true".equals(isGroup)) {
	    GROUP_SELECTOR = true;
	} else {
	    GROUP_SELECTOR = false;
	}

    }


    public void setTriggerMode(boolean isTriggerMode) {
	TRIGGER_MODE = isTriggerMode;
    }


    /*
     * Clear all items in the tree.
     */
    public void clearAll() {
	// The exception is printed but not rethrown, so the tree is still refreshed after a failed
	// uncheck.
	try {
	    uncheckOnAllChildren(cTree());
	} catch(Exception exception) {
	    exception.printStackTrace();
	}		  
	refresh(25);
    }


    /*
     * Select all items in the tree.
     */
    public void selectAll() {
	try {
	    checkOnAllChildren(cTree());
	} catch(Exception exception) {
	    exception.printStackTrace();
	}		  
	refresh(25);
    }



    /*
     * Returns the first selected item of the tree, converted by
     * selectionConvertor.
     */
    public Vector getCurrentSingleSelectedItem() {
        // Gives back at most one entry, the first in the selection list, and an empty Vector when
        // nothing is selected.
        Vector
            selector;
        Vector
            selected = null,
            hit;

        // Created before the try so a failed lookup still hands selectionConvertor an empty
        // Vector.
        selected = new Vector();
        try {
            selector = cTreeSelected();

            if (selector != null && selector.size() > 0) {
                hit = (Vector)selector.elementAt(0);
                selected.addElement(hit);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectionConvertor(selected);
    }




    /*
     * Returns all selected nodes of the tree, converted by
     * selectionConvertor.
     */
    public Vector getAllSelectedNodes() {
        Vector
            hit = null,
            selected = null;

        try {
            hit = cTree();
            selected = lookupAllSelectedRecursive(hit);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectionConvertor(selected);
    }



    /*
     * Returns the selected branch nodes of the tree, converted by
     * selectionConvertor.
     */
    public Vector getAllSelectedBranches() {
        Vector selected = null;

        try {
            Vector root = cTree();
            // The boolean picks the kind of node collected; getAllSelectedLeaves passes true.
            selected = lookupAllSelectedRecursive(root, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectionConvertor(selected);
    }



    /*
     * Returns the selected leaf nodes of the tree, converted by
     * selectionConvertor.
     */
    public Vector getAllSelectedLeaves() {
        Vector selected = null;

        try {
            Vector root = cTree();
            selected = lookupAllSelectedRecursive(root, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectionConvertor(selected);
    }




    /*
     * This method converts the selected nodes to the String format
     * handed to the applet.
     * Each entry is a Vector consisting of the following three type of data:
     * 1. the first '#'-separated part of the node key
     * 2. the second part of the node key, or an empty string
     * 3. the label of the node
     */
    private Vector selectionConvertor(Vector selected) {
        // Each selected node becomes a three-element Vector. E.g. key "dev#42" with label "Router"
        // gives ["dev", "42", "Router"], and key "dev" gives ["dev", "", "Router"].
        Vector
            selectionList = new Vector(),	// the return selection Vector
            slevel;
        String
            key = "",
            pathstring,
            displayLabel = "";

        for (int i = 0; i < selected.size(); i++) {
            slevel = new Vector();

            Vector tab = (Vector)selected.elementAt(i);

            try {
                key = ObjectSelectorTree.getKey(tab);

                displayLabel = ObjectSelectorTree.getLabel(tab);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Both parts come from the same key, so a key with more than one '#' drops everything
            // after the second part.
            pathstring = parseKey(key, true);
            String content = parseKey(key, false);

            slevel.addElement(pathstring);
            slevel.addElement(content);

            slevel.addElement(displayLabel);
            selectionList.addElement(slevel);
        }

        return selectionList;
    }



    /*
     * Splits the key at '#' and returns the first part if key is true,
     * otherwise the second part, or "" when there is only one part.
     */
    private String parseKey(String pathstring, boolean key) {
	// StringTokenizer skips empty tokens, so "#x" gives "x" as the first part, and an empty key
	// makes nextToken throw NoSuchElementException.
	StringTokenizer tokenizer = new StringTokenizer(pathstring, "#");

	if (key)
	    return tokenizer.nextToken();
	else {
	    // countTokens counts what is left, which before any nextToken call is the whole key.
	    if (tokenizer.countTokens() == 1)
		return "";
	    else {
		tokenizer.nextToken();
		return tokenizer.nextToken();
	    }
	}
    }


    /**
     * Stores the filter and repaints at once, unlike setServletFilter, which only stores its
     * value.
     */
    void nodeLabelFilter(String filter) {
    	nodeLabelFilter = filter;
    	refresh(50);
    }

    void setServletFilter(String filter) {
    	servletFilter = filter;
    }

    void setObjSelName(String name) {
    	objSelName = name;
    }

    void setObjSelSessionId(String id) {
    	objSelSessionId = id;
    }

    void setAlwaysGetSubItem(boolean alwaysGetSubItem) {
    	this.alwaysGetSubItem = alwaysGetSubItem;
    }

    /**
     * A number is kept only if it is from 1 to the applet's width, e.g. "300" on a 250-pixel
     * applet is ignored. Any exception, including one from an unset containerApplet, prints the
     * message and keeps the old width.
     */
    void setToolTipWidth(String toolTipWidth) {
        try {
            int toolTipWidth_1 = Integer.parseInt(toolTipWidth);
            if (toolTipWidth_1 > 0 && toolTipWidth_1 <= containerApplet.getSize().width)
                this.toolTipWidth = toolTipWidth_1;
        }
        catch (Exception e) {
            System.out.println("Bad tooltipwidth " + toolTipWidth);
        }
    }

    void setToolTipContinueChar(char ToolTipContinueChar) {
    	this.ToolTipContinueChar = String.valueOf(ToolTipContinueChar);
    }


    private void popupMessage(String msg) {
	// Declared final so the Close button's listener can reach the dialog.
	final Dialog d = new Dialog(getTopLevelParent());

	d.add(new Label(msg, Label.CENTER), BorderLayout.CENTER );
	Button b = new Button("Close");
	d.add( b, BorderLayout.SOUTH );
	// Close both hides the dialog and releases its native resources.
	b.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		d.setVisible(false);
		d.dispose();
	    }
	});
	d.pack();
	d.show();
    }


    /**
     * Climbs getParent links from the applet to the outermost component and returns it only if it
     * is a Frame, otherwise null.
     */
    private Frame getTopLevelParent() {
	Component topLevel = containerApplet;

	while(null != topLevel.getParent()) {
	    topLevel = topLevel.getParent();
	}
	if (topLevel instanceof Frame) {
	    return (Frame)topLevel;
	} else {
	    return null;
	}
    }


    /**
     * Probing with Class.forName first turns a missing Netscape class into a catchable
     * ClassNotFoundException before PrivilegeManager is touched. A refused privilege is recognised
     * by its class name ending in ForbiddenTargetException; any other exception leaves browser
     * unchanged.
     */
    private void enableNSPrivilege(String priv) {
	try {
	    Class.forName("netscape.security.PrivilegeManager");
	    PrivilegeManager.enablePrivilege(priv);
	    browser = "NS6";
	    System.out.println("browser Netscape NS 6");
	}
	catch (ClassNotFoundException e) {
	    System.out.println("enableNSPrivilege ClassNotFoundException");
	}
	catch (Exception e) {
	    if (e.getClass().getName().endsWith("ForbiddenTargetException")) {
		browser = "NS4";
		System.out.println("browser Netscape NS 4");
	    }
	}
    }


    /**
     * Any exception other than ClassNotFoundException is dropped without output.
     */
    private void disableNSPrivilege(String priv) {
	try {
	    Class.forName("netscape.security.PrivilegeManager");
	    PrivilegeManager.revertPrivilege(priv);
	}
	catch (ClassNotFoundException e) {
	    System.out.println("disableNSPrivilege ClassNotFoundException");
	}
	catch (Exception e) {
	}
    }



    // Debug mode
    void setDebug(boolean enable) {
	// Turns on debug mode.
	m_debug = enable;
    }


} /** end of class */

package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import netscape.javascript.JSObject;
import netscape.security.PrivilegeManager;

/**
 * Applet panel that exposes a tree of XmlUtil vectors to page scripts; most public methods catch
 * every exception, record it through setException and return false, "" or null instead of
 * throwing.
 * Panel that draws a read-only tree and runs its own thread. The fields are filled from parameters
 * of the containing applet.
 * Tree panel that paints its own scroll bars into an offscreen image and runs a Runnable scroll
 * loop. Vertical scroll state is kept per tab in two-slot arrays indexed by curTab, so curTab must
 * stay 0 or 1.
 */
public class ObjectSelectorTree extends Panel implements Runnable { // Display a tree, but don't editable.


	/**
	 * pointer to the getentries subelement.
	 */
	private static final Vector pGetentries = XmlUtil
			.initPointer("#xpointer(getentries)");

	private static final Vector pIsdynamic = XmlUtil
			.initPointer("#xpointer(isdynamic)");

	private static final Vector pServselectOff = XmlUtil
			.initPointer("#xpointer(servselectoff)");

	// XPointers that need to be accessed in the applet
	private static final Vector pHasField = XmlUtil
			.initPointer("#xpointer(hasfield)");

	private static final Vector pType = XmlUtil.initPointer("#xpointer(type)");

	/* root document node */
	// wtree related fields
	private Vector doc = XmlUtil.xCreate();

	private Vector visibleNodes = new Vector();
	private Vector lastVisibleNodeSoFar = null;

	private Applet containerApplet = null;
	int paintCnt = 1;
	boolean folderCompleteConnect = true;
	boolean mouseOverEvent = false;
	Vector treeBg = null;
	Color treeBgColor = null;

	// custom images
	boolean noIconForLeaf;
	boolean noIconForFolder;
	Vector NoFolderHandle = XmlUtil.xCreate("handlenone");

	/**
	 * Holds one of a, n or d, as accepted by setParms.
	 */
	char sortOpt = 'a'; // sort option: a, n or d
	String servlet = null;
	String onSelectJS = null;
	String onUnselectJS = null;
	String onHiLightJS = null;
	String onCachingExpandJS = null;
	String nodeLabelFilter = null; // node label filter
	String servletFilter = null; // servlet filter
	String objSelName = null; // object selector name
	String objSelSessionId = null; // object selector session id
	boolean alwaysGetSubItem = false;
	String ToolTipContinueChar = "";
	String taboneXml = null;
	String tabtwoXml = null;
	String defTaboneXml = "<diputab>\n"
			+ "<hasdefaulttemplate>\n"
			+ "<tab>\n"
			+ "<hasborder>\n"
			+ "<border>\n"
			+ "<when>\n"
			+ "<closed/>\n"
			+ "</when>\n"
			+ "<when>\n"
			+ "<opened/>\n" + "</when>\n"
			+ "</border>\n" + "</hasborder>\n" + "<haslabel>\n" + "<label>\n"
			+ "<when>\n" + "<hovered/>\n" + "</when>\n"
			+ "<hascolor>\n" + "<rgb>\n<i>0xFF3300</i>\n</rgb>\n" + "</hascolor>\n"
			+ "</label>\n"
			+ "</haslabel>\n" + "<hasbackground>\n" + "<background>\n"
			+ "<hascolor>\n" + "<rgb>\n<i>#0000C0</i>\n</rgb>\n" + "</hascolor>\n"
			+ "</background>\n"
			+ "</hasbackground>\n" + "<hasforeground>\n" + "<foreground>\n"
			+ "<when>\n" + "<opened/>\n" + "</when>\n" + "<hascolor>\n"
			+ "<rgb>\n<i>#CEE6E6</i>\n</rgb>\n" + "</hascolor>\n" + "</foreground>\n"
			+ "<foreground>\n" + "<when>\n" + "<closed/>\n" + "</when>\n"
			+ "<hascolor>\n" + "<rgb>\n<i>#CCCC99</i>\n</rgb>\n" + "</hascolor>\n"
			+ "</foreground>\n" + "</hasforeground>\n"
			+ "<haspadding>\n" + "<offset>\n" + "<hasorigin>\n<top/>\n</hasorigin>\n"
			+ "<hasdistance>\n<pixelcount>\n<i>2</i>\n</pixelcount>\n</hasdistance>\n"
			+ "</offset>\n" + "</haspadding>\n" + "</tab>\n"
			+ "</hasdefaulttemplate>\n" + "<has>\n" + "<tab>\n" + "<lt>    All    </lt>\n"
			+ "<hasstate>\n<opened/>\n</hasstate>\n" + "<hasborder>\n" + "<border>\n"
			+ "<when>\n" + "<closed/>\n" + "</when>\n" + "<when>\n"
			+ "<opened/>\n" + "</when>\n" + "<hascolor>\n"
			+ "<rgb>\n<i>0x1f3300</i>\n</rgb>\n" + "</hascolor>\n" + "</border>\n"
			+ "</hasborder>\n" + "</tab>\n"
			+ "</has>\n"
			+ "</diputab>";

	/**
	 * The two-tab layout matches the one-tab layout but adds a second "Selection" tab.
	 */
	String defTabtwoXml = "<diputab>\n"
			+ "<hasdefaulttemplate>\n"
			+ "<tab>\n"
			+ "<hasborder>\n"
			+ "<border>\n"
			+ "<when>\n"
			+ "<closed/>\n"
			+ "</when>\n"
			+ "<when>\n"
			+ "<opened/>\n" + "</when>\n"
			+ "</border>\n" + "</hasborder>\n" + "<haslabel>\n" + "<label>\n"
			+ "<when>\n" + "<hovered/>\n" + "</when>\n"
			+ "<hascolor>\n" + "<rgb>\n<i>0xFF3300</i>\n</rgb>\n" + "</hascolor>\n"
			+ "</label>\n"
			+ "</haslabel>\n" + "<hasbackground>\n" + "<background>\n"
			+ "<hascolor>\n" + "<rgb>\n<i>#0000C0</i>\n</rgb>\n" + "</hascolor>\n"
			+ "</background>\n"
			+ "</hasbackground>\n" + "<hasforeground>\n" + "<foreground>\n"
			+ "<when>\n" + "<opened/>\n" + "</when>\n" + "<hascolor>\n"
			+ "<rgb>\n<i>#CEE6E6</i>\n</rgb>\n" + "</hascolor>\n" + "</foreground>\n"
			+ "<foreground>\n" + "<when>\n" + "<closed/>\n" + "</when>\n"
			+ "<hascolor>\n" + "<rgb>\n<i>#CCCC99</i>\n</rgb>\n" + "</hascolor>\n"
			+ "</foreground>\n" + "</hasforeground>\n"
			+ "<haspadding>\n" + "<offset>\n" + "<hasorigin>\n<top/>\n</hasorigin>\n"
			+ "<hasdistance>\n<pixelcount>\n<i>2</i>\n</pixelcount>\n</hasdistance>\n"
			+ "</offset>\n" + "</haspadding>\n" + "</tab>\n"
			+ "</hasdefaulttemplate>\n" + "<has>\n" + "<tab>\n" + "<lt>    All    </lt>\n"
			+ "<hasstate>\n<opened/>\n</hasstate>\n" + "<hasborder>\n" + "<border>\n"
			+ "<when>\n" + "<closed/>\n" + "</when>\n" + "<when>\n"
			+ "<opened/>\n" + "</when>\n" + "<hascolor>\n"
			+ "<rgb>\n<i>0x1f3300</i>\n</rgb>\n" + "</hascolor>\n" + "</border>\n"
			+ "</hasborder>\n" + "</tab>\n"
			+ "<tab>\n" + "<lt>Selection</lt>\n" + "<hasborder>\n" + "<border>\n"
			+ "<when>\n" + "<closed/>\n" + "</when>\n" + "<when>\n"
			+ "<opened/>\n" + "</when>\n" + "<hascolor>\n"
			+ "<rgb>\n<i>0x1f3300</i>\n</rgb>\n" + "</hascolor>\n" + "</border>\n"
			+ "</hasborder>\n" + "</tab>\n"
			+ "</has>\n"
			+ "</diputab>";

	boolean getNewEntriesEveryTime = true;

	boolean getEntriesOnCheck = true;

	boolean GROUP_SELECTOR = false;
	boolean TRIGGER_MODE = false;
	boolean AUTO_Key = true;

	boolean HAS_TAB = false;
	int curTab = 0;
	int tabCnt = 0;
	String selectionTab = null;

	Color curTabColor = null;
	Color tabOpenColor = null;
	Color tabCloseColor = null;

	String browser = "IE"; // Default
	URL currentBaseURL = null;

	/**
	 * Two flags, indexed by tab, since the tree can show up to two tabs.
	 */
	boolean hasVScrollBar[] = { false, false };

	boolean SHOW_ONLY_SELECTION = false;
	// Parameter checkbox
	// if true, a dynamic container also lists the sub-items already known for it.
	boolean CHECK_BOX = false; //Default
	boolean CHECK_BOX_LEAF = false;
	boolean IMAGE_PARM = false;

	/* Check select/unselect event pushdown/pushup control */
	boolean pushdownSelectEvent = true; // Default - select child when parent select
	boolean pushdownUnselectEvent = true; // Default - unselect child when parent unselect
	boolean pushupSelectEvent = true; // Default - select parent and ancestors when child selected
	boolean pushupUnselectEvent = true; // Default - unselect parent and ancestors when child unselected
	boolean checkWhenClickLabel = true;

	String BACKGROUND_COLOR_SELECTED = "";
	// Background color of hovered nodes
	String BACKGROUND_COLOR_HOVERED = "";
	/**
	 * The disabled background is stored as the decimal string of the light gray RGB int, which is
	 * negative because the alpha byte is set.
	 */
	/**
	 * Stored as the decimal RGB integer, like the other color strings.
	 */
	String BACKGROUND_COLOR_DISABLED = "" + Color.lightGray.getRGB();

	Vector bkgLabelColorSelected = null;
	Vector bkgLabelColorHovered = null;
	Vector bkgLabelColorDisabled = null;

	Image openedBranchImage = null;
	Image closedBranchImage = null;
	Image openedHandleImage = null;
	Image closedHandleImage = null;

	Image leafImage = null;

	Hashtable customImgTypesWhenClosed = new Hashtable();
	Hashtable customImgTypesWhenOpened = new Hashtable();

	/**
	 * Contains a Table of values for tooltip formating indexed by type.
	 */
	Hashtable tooltipTypeTable = null;
	/**
	 * Contains a Table of values for tooltip formating indexed by key.
	 */
	Hashtable tooltipKeyTable = null;

	// Tree update 
	boolean scrollUpdate = false;
	/**
	 * When true, toggling an unchecked or gray-checked branch checks it;
	 * otherwise a gray-checked branch is unchecked.
	 */
	boolean checkBias = true;
	private int BUF_ADJUST = 0;
	private int VSCROLL_ADJUST = 0;
	int toolTipWidth = 0;

	String currentSingleSelectNodeKey = "";
	String currentMultiSelectNodeKey = "";

	/**
	 * Upper limit for fakeLevelForRecursiveDynamicGroup, which starts at 1.
	 */
	final int const_maxFakeLevelForRecursiveDynamicGroup = 2;
	int fakeLevelForRecursiveDynamicGroup = 1;

	boolean deduplicate = false;
	boolean numberofselectedleaves = false;
	Hashtable deDuplicationTable = null; // node label maps to a list of node keys
	int numberOfSelectedLeaves = 0;

	private String exception;

	public ObjectSelectorTree(Applet parent) {
		this.setAppletContainer(parent);

		// Script support is turned on only when the JavaScript bridge class can be loaded; any
		// failure, including linkage errors, turns it off.
		try {
			Class.forName("netscape.javascript.JSObject");
			this.setScriptSupport(true);
		} catch (Throwable t) {
			this.setScriptSupport(false);
		}

		// The browser is guessed from the applet context's class name; any context that matches
		// none of the known prefixes or markers is treated as "NS6".
		String appletContext = containerApplet.getAppletContext().toString();
		if (appletContext.startsWith("com.ms.applet.")) {
			browser = "IE";
		} else if (appletContext.startsWith("netscape.applet.")) {
			browser = "NS4";
		} else if (appletContext.indexOf("IExplorer") != -1) {
			browser = "IE";
		} else if (appletContext.indexOf("Netscape6") != -1) {
			browser = "NS6";
		} else {
			browser = "NS6";
		}
	}

	public String getHighlightedNodeKey() {
		// Without check boxes the single-selection key is returned; with check boxes the
		// multi-selection highlight key is returned.
		if (!CHECK_BOX) {
			return currentSingleSelectNodeKey;
		}
		return currentMultiSelectNodeKey;
	}

	public void setHighlightedNodeKey(String key) {
		// only applies in check box mode
		if (CHECK_BOX) {
			currentMultiSelectNodeKey = key;
			refresh(25);
		}
	}

	public void setEntriesForTree(String csvData) {
		try {
			clearException();
			Vector parent = cTree();
			// The tree is cleared before the new entries are loaded, so this call replaces the
			// tree instead of adding to it.
			if (parent != null) {
				deleteAll();
			}
			buildTreeFromCsvEntries(csvData);
		} catch (Exception ex) {
			setException("ObjectSelector setEntriesForTree()", ex);
		}
	}

	public String getUserField(String key, String fName) {
		try {
			clearException();
			Vector node = searchNodeKey(cTree(), key);
			if (node == null)
				return null;

			return cUserField(node, fName);
		} catch (Exception ex) {
			setException("ObjectSelector:getUserField()", ex);
			return null;
		}
	}

	public void setEntriesForFolder(String branchKey, String csvData) {
		try {
			clearException();
			Vector node = searchNodeKey(cTree(), branchKey);
			if (node == null)
				return;

			// CSV entries are loaded only into branch nodes; an unknown key or a leaf key is
			// ignored without an error.
			if (!isBranchNode(node))
				return;

			buildSubTreeFromCsvEntries(node, csvData);
		} catch (Exception ex) {
			setException("ObjectSelector:setEntriesForFolder()", ex);
		}
	}

	/**
	 * Returns the matching node's pointer string, or "" when no label matches or on any error.
	 */
	public String searchNodeLabel(String label) {
		try {
			Vector node = searchNodeLabel(cTree(), label);
			if (node == null)
				return "";

			return XmlUtil.xToXPointer(node).toString();
		} catch (Exception ex) {
			return "";
		}

	}

	private boolean isDynamicGroup(Vector node) {
		try {
			if (!isBranchNode(node))
				return false;

			Vector isdynamic = XmlUtil.xLookup(node, ObjectSelectorTree.pIsdynamic);
			if (isdynamic == null)
				return false;

			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	private boolean isGetEntriesOn(Vector node) {
		try {
			if (!isBranchNode(node))
				return false;

			Vector getentries = XmlUtil
					.xLookup(node, ObjectSelectorTree.pGetentries);
			if (getentries == null)
				return false;

			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public void toggleGetentries(String key, boolean yn) {
		try {
			Vector node = searchNodeKey(cTree(), key);
			toggleGetentries(node, yn);
		} catch (Exception ex) {
		}
	}

	public void toggleGetentries(Vector node, boolean yn) {
		try {
			if (node == null)
				return;
			if (!isBranchNode(node))
				return;

			Vector isdynamic = XmlUtil
					.xLookup(node, ObjectSelectorTree.pIsdynamic);

			if (isdynamic == null)
				return;

			Vector getentries = XmlUtil.xLookup(node,
					ObjectSelectorTree.pGetentries);

			// With "getentries" present, true leaves it alone and false removes it; with it
			// absent, false does nothing and true adds it. Only dynamic branches, those carrying
			// "isdynamic", are changed.
			if (getentries != null) // exist
			{
				if (yn)
					return;
				XmlUtil.xUnbind(getentries);
			} else // does not exist
			{
				if (!yn)
					return;
				getentries = XmlUtil.xCreate("getentries");
				XmlUtil.xBind(node, getentries);
			}
		} catch (Exception ex) {
		}
	}

	public void toggleServSelect(String key, boolean yn) {
		try {
			Vector node = searchNodeKey(cTree(), key);
			if (node == null)
				return;

			Vector servSelectOff = XmlUtil.xLookup(node,
					ObjectSelectorTree.pServselectOff);

			// This flag is inverted: yn true means server selection is on, so it removes
			// "servselectoff", and yn false adds the marker if it is missing.
			if (servSelectOff != null) // exist
			{
				if (!yn)
					return;
				XmlUtil.xUnbind(servSelectOff);
			} else // does not exist
			{
				if (yn)
					return;
				servSelectOff = XmlUtil.xCreate("servselectoff");
				XmlUtil.xBind(node, servSelectOff);
			}
		} catch (Exception ex) {
		}
	}

	private boolean isAncestor(Vector n1, Vector n2) {
		// related() returning -1 is taken to mean n1 is an ancestor of n2.
		return XmlUtil.related(n1, n2) == -1;
	}

	private int isNodeVisible(Vector node) {
		synchronized (visibleNodes) {
			try {
				// Only a two-entry window (first and last visible node) is meaningful; any other
				// size, including empty before the first paint, reports -1.
				if (visibleNodes.size() != 2)
					return -1;

				Vector firstNode = (Vector) visibleNodes.elementAt(0);
				// The pointer strings are built and discarded, so a node that cannot be turned
				// into a pointer throws here and ends up as -2.
				XmlUtil.xToXPointer(firstNode).toString();
				Vector lastNode = (Vector) visibleNodes.elementAt(1);
				XmlUtil.xToXPointer(lastNode).toString();
				XmlUtil.xToXPointer(node).toString();

				// Returns 1 when the node lies inside the visible window, 0 when it comes before
				// the first visible node, 2 when it comes after the last; -2 covers errors and any
				// case the comparisons leave unmatched.
				if (XmlUtil.compare(node, firstNode) >= 0
						&& XmlUtil.compare(node, lastNode) <= 0)
					return 1;
				else if (XmlUtil.compare(node, firstNode) < 0)
					return 0;
				else if (XmlUtil.compare(node, lastNode) > 0) {
					return 2;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return -2;
		}
	}

	private static String setNodeType(Vector node, String type)
			throws Exception {
		if (node == null)
			return null;

		try {
			// Returns the previous type, or "" when the node had none and a "type" child was
			// created through the lookup-and-bind pointer. Returns null on a null node or any
			// error.
			Vector ctype = XmlUtil.xGetDst(node, "type", 1);
			String oldtype = "";

			if (ctype != null) {
				oldtype = XmlUtil.xGetValue(ctype);
				XmlUtil.xSetValue(ctype, type);
			} else {
				ctype = XmlUtil.xLookupBind(node, ObjectSelectorTree.pType,
						ObjectSelectorTree.pType);
				XmlUtil.xSetValue(ctype, type);
			}

			return oldtype;
		} catch (Exception ex) {
		}

		return null;
	}

	// user fields are stored under "hasfield" and looked up by field name

	private static Vector fieldPointer(String fName) {
		return XmlUtil.initPointer("#xpointer(" + fName + ")");
	}

	private static boolean setUserField(Vector node, String fName,
			String fValue) throws Exception {
		if (node == null)
			return false;

		try {
			// Creates the "hasfield" container when it is absent, so new fields always go under
			// it.
			Vector fields = XmlUtil.xLookupBind(node,
					ObjectSelectorTree.pHasField, ObjectSelectorTree.pHasField);

			// The lookup starts from the node, not from the "hasfield" container, while
			// removeUserField looks inside the container.
			Vector field = XmlUtil.xLookup(node, fieldPointer(fName));

			if (field != null) {
				XmlUtil.xSetValue(field, fValue);
			} else {
				field = XmlUtil.xCreate(fName);
				XmlUtil.xSetValue(field, fValue);
				XmlUtil.xBind(fields, field);
			}

			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	private static void removeUserField(Vector node, String fName)
			throws Exception {
		if (node == null)
			return;

		try {
			Vector fields = XmlUtil
					.xLookup(node, ObjectSelectorTree.pHasField);
			if (fields == null)
				return;

			// Does nothing when the node has no "hasfield" container or the named field is absent.
			Vector field = XmlUtil.xLookup(fields, fieldPointer(fName));
			if (field != null)
				XmlUtil.xUnbind(field);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the label background color of a node.
	 */
	private void setNodeLabelBackground(Vector node, String color) {
		try {
			// Builds haslabel/label/hascolor/rgb/i with the color as the value of the innermost
			// "i", then binds it at the haslabel position of the node. Errors are ignored.
			Vector i = XmlUtil.xCreate("i", color);
			Vector rgb = XmlUtil.xCreate("rgb");
			XmlUtil.xBind(rgb, i);
			Vector hascolor = XmlUtil.xCreate("hascolor");
			XmlUtil.xBind(hascolor, rgb);
			Vector label = XmlUtil.xCreate("label");
			Vector haslabel = XmlUtil.xCreate("haslabel");
			XmlUtil.xBind(haslabel, label);
			XmlUtil.xBind(label, hascolor);
			XmlUtil.xBind(node, haslabel, XmlUtil
					.xFromXPointer("#xpointer(haslabel)"));
		} catch (Exception ex) {
		}
	}

	public boolean makeXptrVisible(String xptr) {
		try {
			Vector ptr = XmlUtil.xFromXPointer(xptr);
			Vector node = XmlUtil.xLookup(doc, ptr);
			boolean folderExp = false;

			Vector parent = getParent(node);
			// Walks upward through ancestors named "b", opening each closed one; the walk stops at
			// the first ancestor with any other name.
			while (parent != null) {
				if (!"b".equals(XmlUtil.xGetName(parent))) {
					break;
				}

				if (!isBranchOpened(parent)) {
					cBranchStateswitch(parent);
					// The pause lets the tree rebuild its visible window after a folder opens, so
					// the visibility checks below see the new layout.
					Thread.sleep(50);
					folderExp = true;
				}
				parent = getParent(parent);
			}

			// Scrolling is decided from the node's position relative to the visible window: 0
			// means scroll up, 2 means scroll down, 1 needs nothing.
			int visible = isNodeVisible(node); // is displayed?
			int foldervisible = isNodeVisible(getParent(node));
			if (visible == 0) {
				int cnt = 0;
				// first scroll up so the folder is visible
				while (foldervisible != 1) {
					if (isTopOfTree()) {
						break;
					}

					cnt++;
					scrollUp();
					Thread.sleep(50);
					foldervisible = isNodeVisible(node);
				}
				visible = isNodeVisible(node);
				// then scroll down to the node.
				cnt = 0;
				// This loop has no top-of-tree or end-of-tree check and ends only when the node
				// becomes visible; if it never does, the loop keeps scrolling.
				while (visible != 1) { // not visible
					cnt++;
					scrollDown();
					Thread.sleep(50);
					visible = isNodeVisible(node);
				}
			} else {
				if (visible == 2) {
					int cnt = 0;
					while (visible != 1) { // not visible
						cnt++;
						scrollDown();
						Thread.sleep(50);
						visible = isNodeVisible(node);
					}
				}
			}

			refresh(50);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	// finds the node by label, opens its parent folders and scrolls it into view
	public String searchNodeLabelAndMakeVisible(String label) {
		try {
			Vector node = searchNodeLabel(cTree(), label);
			if (node == null)
				return "";

			String ptr = XmlUtil.xToXPointer(node).toString();
			boolean folderExp = false;

			Vector parent = getParent(node);
			while (parent != null) {
				if (!"b".equals(XmlUtil.xGetName(parent))) {
					break;
				}

				if (!isBranchOpened(parent)) {
					cBranchStateswitch(parent);
					Thread.sleep(50);
					folderExp = true;
				}
				parent = getParent(parent);
			}

			setNodeLabelBackground(node, BACKGROUND_COLOR_SELECTED);

			int visible = isNodeVisible(node); // is displayed?
			int foldervisible = isNodeVisible(getParent(node));
			if (visible == 0) {
				int cnt = 0;
				// first scroll up so the folder is visible
				while (foldervisible != 1) {
					if (isTopOfTree()) {
						break;
					}

					cnt++;
					scrollUp();
					Thread.sleep(50);
					foldervisible = isNodeVisible(node);
				}
				if (cnt > 0)
					System.out.println("scroll up to folder " + cnt);

				visible = isNodeVisible(node);
				// then scroll down to the node.
				cnt = 0;
				while (visible != 1) { // not visible
					cnt++;
					scrollDown();
					Thread.sleep(50);
					visible = isNodeVisible(node);
				}
				if (cnt > 0)
					System.out.println("scroll down to node " + cnt);
			} else {
				if (visible == 2) {
					int cnt = 0;
					while (visible != 1) { // not visible
						cnt++;
						scrollDown();
						Thread.sleep(50);
						visible = isNodeVisible(node);
					}
					if (cnt > 0)
						System.out.println("scroll down " + cnt);
				}
			}

			// A label search also toggles the check box, but only in check box mode, when clicking
			// a label checks it, the node is enabled, and its check state is 5.
			if (checkWhenClickLabel && CHECK_BOX && !shouldDisableNode(node)
					&& (cNodeChecked(node) == STATE_UNCHECKED))
			{
				cNodeCheckswitch(node);
			}

			refresh(50);
			return ptr;
		} catch (Exception ex) {
			return "";
		}

	}

	// finds the node by key, opens its parent folders and scrolls it into view
	public String searchNodeIdAndMakeVisible(String Id) {
		try {
			Vector node = searchNodeKey(cTree(), Id);
			if (node == null)
				return "";

			String ptr = XmlUtil.xToXPointer(node).toString();
			boolean folderExp = false;

			Vector parent = getParent(node);
			while (parent != null) {
				if (!"b".equals(XmlUtil.xGetName(parent)))
					break;

				if (!isBranchOpened(parent)) {
					cBranchStateswitch(parent);
					Thread.sleep(50);
					folderExp = true;
				}
				parent = getParent(parent);
			}

			setNodeLabelBackground(node, BACKGROUND_COLOR_SELECTED);

			int visible = isNodeVisible(node); // is displayed?
			int foldervisible = isNodeVisible(getParent(node));
			if (visible == 0) {
				int cnt = 0;
				// first scroll up so the folder is visible
				while (foldervisible != 1) {
					if (isTopOfTree()) {
						break;
					}

					cnt++;
					scrollUp();
					Thread.sleep(50);
					foldervisible = isNodeVisible(node);
				}
				if (cnt > 0)
					System.out.println("scroll up to folder " + cnt);

				visible = isNodeVisible(node);
				// then scroll down to the node.
				cnt = 0;
				while (visible != 1) { // not visible
					cnt++;
					scrollDown();
					Thread.sleep(50);
					visible = isNodeVisible(node);
				}
				if (cnt > 0)
					System.out.println("scroll down to node " + cnt);
			} else {
				if (visible == 2) {
					int cnt = 0;
					while (visible != 1) { // not visible
						cnt++;
						scrollDown();
						Thread.sleep(50);
						visible = isNodeVisible(node);
					}
					if (cnt > 0)
						System.out.println("scroll down " + cnt);
				}
			}

			if (checkWhenClickLabel && CHECK_BOX && !shouldDisableNode(node)
					&& (cNodeChecked(node) == STATE_UNCHECKED)) {
				cNodeCheckswitch(node);

			}

			refresh(50);
			return ptr;
		} catch (Exception ex) {
			return "";
		}

	}

	private Vector getFirstNode() {
		try {
			Vector firstNode;
			Enumeration nodes = cNodes(cTree());
			if (nodes != null) {
				// Only the first element is taken; an empty enumeration throws here and the method
				// returns null.
				firstNode = (Vector) nodes.nextElement();
				return firstNode;

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	private boolean isEndOfTree() {
		try {
			// Errors, including a null last node, count as the end of the tree.
			return isNodeVisible(lastVisibleNodeSoFar) == 1;
		} catch (Exception ex) {
			return true;
		}
	}

	private boolean isTopOfTree() {
		try {
			Vector firstNode = getFirstNode();
			if (firstNode == null)
				return true;

			XmlUtil.xToXPointer(firstNode).toString();
			// A missing first node, or any error, counts as being at the top, so the scroll-up
			// loops stop instead of running on.
			return isNodeVisible(firstNode) == 1;
		} catch (Exception ex) {
			return true;
		}
	}

	public boolean scrollToTop() {
		try {
			Vector firstNode = getFirstNode();
			if (firstNode == null)
				return false;

			// The repaint comes before the visibility check so the visible window reflects the
			// current tree.
			repaint(50);
			int visible = isNodeVisible(firstNode);
			if (visible != 1) {
				int cnt = 0;
				// Scrolls up one step at a time, pausing 50 ms after each, until the first node is
				// visible; nothing else ends the loop.
				while (visible != 1) {
					scrollUp();
					Thread.sleep(50);
					visible = isNodeVisible(firstNode);
					cnt++;
				}
			}

			refresh(50);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}


  private static final Vector pToolTip = //
    XmlUtil.initPointer("#xpointer(tt)");

  private Image buf;

   private int vScrollAction = 0;
   private int vScrollTo;

  
    /* Special Node Entry */
	//
	// end of the wtree related fields
	///////////////////////////////////////////////////////////////////////////
	//
	// Attribute fields
	//
	//
	static String TreeRootKey = "root";
 
  public void scrollDown() {
    // Starts a scroll of 10 units from the current position; vScrollAction and scrollUpdate tell
    // the next update a programmatic scroll is pending.
    vScrollAction = ABSOLUTE;
    vScrollTo = vScrollValueGet() + 10;
    scrollUpdate = true;
    vScrollUpdate();
    refresh(25);
  }

  public void scrollUp() {
    vScrollAction = ABSOLUTE;
    vScrollTo = vScrollValueGet() - 10;
    scrollUpdate = true;
    vScrollUpdate();
    refresh(25);
  }

  public void addRandomFolders(String ptr, int cnt) throws Exception {
    Vector parent = XmlUtil.xFromXPointer(ptr);
    for(int i = 0; i < cnt; i++) {
	double d = Math.random();
	// Labels use a random number below 1000000, so two branches may get the same label.
	String lbl = "Branch "+ (int)(d*1000000.0);
	addBranch(parent, null, lbl);
    }
    refresh(100);
   }

  public void addRandomFolders(int cnt) throws Exception {
    Vector parent = cTree();
    for(int i = 0; i < cnt; i++) {
	double d = Math.random();
	String lbl = "Branch "+ (int)(d*1000000.0);
	addBranch(parent, null, lbl);
    }
    refresh(100);
   }

   public long addNodes(String cntS, String type) {
     int cnt = 100;
     try {
       // A missing or non-numeric count keeps the default of 100.
       cnt = Integer.parseInt(cntS);
     } catch(Exception ex) { }
     // The wait cursor is reset only on the normal path; an exception from addRandomNodes leaves
     // it set.
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     Date start = new Date();
     // The returned value is the elapsed time in milliseconds for adding the nodes, not including
     // the repaint.
     addRandomNodes(cnt, true, false, BACKGROUND_COLOR_HOVERED, type);
     Date stop = new Date();
     long diff = stop.getTime()-start.getTime();
     setCursor(Cursor.getDefaultCursor());
     refresh(100);
     return diff;
   }


   public boolean setToolTip(String key, String tooltip) {
     try {
       Vector node = searchNodeKey(cTree(), key);
       if(node == null) return false;
       
       // Any existing tt child is removed first, so a node holds at most one tooltip; a null
       // tooltip only clears it.
       Vector curtt = XmlUtil.xLookup(node, pToolTip);
       if(curtt != null) XmlUtil.xUnbind(curtt);
       if(tooltip != null) {
	 Vector tt = XmlUtil.xCreate("tt");
	 XmlUtil.xSetValue(tt, tooltip);
	 XmlUtil.xBind(node, tt);
       }
       // Any tooltip being set turns on mouse-over handling, and nothing here turns it back off.
       mouseOverEvent = true;
       return true;
     } catch(Exception ex) {
       setException("ObjectSelector:setToolTip()", ex);
       return false;
     }
   }

   public void setToolTipForNodeType(String type, String tooltip) {
     if(tooltipTypeTable == null) {
	 tooltipTypeTable = new Hashtable();
     }

     // A null tooltip removes the per-type entry rather than storing null, which a Hashtable would
     // reject.
     if(tooltip != null) {
	mouseOverEvent = true;
     	tooltipTypeTable.put(type, tooltip);
     } else {
       tooltipTypeTable.remove(type);
     }
   }
  

   public boolean isGroup(String key) {
	try {
         Vector node = searchNodeKey(cTree(), key);
	 return isBranchNode(node);
    	} catch(Exception ex) {
          setException("ObjectSelector:isGroup()", ex);
          return false;
        }
   }

   public boolean containsKey(String key) {
	try {
         // clearException runs first so a false result with no recorded exception means the key
         // was simply not found.
         clearException();
         Vector node = searchNodeKey(cTree(), key);
	 if(node != null) return true;
    	} catch(Exception ex) {
          setException("ObjectSelector:containsKey()", ex);
        }
	return false;
   }

   public long addNodesToFolder(String xptr, String cntS, String type) {
      int cnt = 100;
     try {
       // Unlike addNodes, a count that does not parse aborts the call and returns 0, with no
       // exception recorded.
       cnt = Integer.parseInt(cntS);
       clearException();
       Vector ptr = XmlUtil.xFromXPointer(xptr);
       Vector branch = XmlUtil.xLookup(doc, ptr);
       setCursor(new Cursor(Cursor.WAIT_CURSOR));
       Date start = new Date();
       addRandomNodesToFolder(branch,cnt, true, false, BACKGROUND_COLOR_HOVERED, type);
       Date stop = new Date();
       long diff = stop.getTime()-start.getTime();
       setCursor(Cursor.getDefaultCursor());
       refresh(100);
       return diff;
     } catch(Exception ex) {
         return 0;
     }
   }

   public boolean addLeafNode(String branchKey, String key, String lbl, String type) {
    try {
      clearException();
      Vector branch;
      // The key "root" stands for the tree itself, not for a node searched by key.
      if(branchKey.equals(TreeRootKey)) {
        branch = cTree();
      } else {
        branch = searchNodeKey(cTree(), branchKey);
      }
      // Leaves are never added under another leaf; the method returns false in that case.
      if(branch != null && !isLeafNode(branch)) {
        addLeafNode(branch, key, lbl, type, null, BACKGROUND_COLOR_HOVERED);
        refresh(50);
        return true;
      }
    } catch(Exception ex) {
          setException("ObjectSelector: addLeafNode() ", ex);
    }
    return  false;
  }

 public boolean addLeafNode(String branchKey, String key, String lbl) {
    try {
      clearException();
      Vector branch;
      if(branchKey.equals(TreeRootKey)) {
	branch = cTree();
      } else {
	branch = searchNodeKey(cTree(), branchKey);
      }
      if(branch != null && !isLeafNode(branch)) {
        addLeafNode(branch, key, lbl, null, null, BACKGROUND_COLOR_HOVERED);
        refresh(50);
        return true;
      }
    } catch(Exception ex) {
        setException("ObjectSelector: addLeafNode() ", ex);
    }
    return  false;
  }

  public String addLeafNode(String xptr, String key, String lbl, String type, String toolTip, String hoveredcolor) {
    try {
      clearException();
      Vector ptr = XmlUtil.xFromXPointer(xptr);
      Vector branch = XmlUtil.xLookup(doc, ptr);

      // Leaves may only be added under a "b" (branch) element; any other target returns "" rather
      // than null, which signals an exception.
      if(!XmlUtil.xGetName(branch).equals("b")) return "";

      return XmlUtil.xToXPointer(addLeafNode(branch, key, lbl, type, toolTip, hoveredcolor)).toString();
    } catch(Exception e) {
        setException("ObjectSelector:addLeafNode()", e);
        return null;
    }

  }

  public boolean load(String xptr, String xml) {
    try {
      clearException();
      Vector ptr = XmlUtil.xFromXPointer(xptr);
      if(ptr == null) {
        System.out.println("load failed xptr "+xptr);
	return false;
      }
      Vector node = XmlUtil.xLookup(doc, ptr);
      if(node == null) {
	System.out.println("load failed node ");
	return false;
      }
      XmlUtil.xFromXML(node, xml, 0);
      refresh(50);
      return true;
    } catch(Exception e) {
        setException("ObjectSelector:load()", e);
        e.printStackTrace();
        return false;
    }
  }

 public void deleteAll() {
    Vector tree;
    try {
	// The old flextree is unbound and a new empty flextree is bound under doc, so cTree() is
	// expected to return the new element afterwards.
	XmlUtil.xUnbind(cTree());
	tree = XmlUtil.xCreate("flextree");
	XmlUtil.xBind(doc, tree);
	refresh(50);
    } catch(Exception e) {
        setException("ObjectSelector:deleteAll()", e);
    }
 }

  public void reloadFromCsv(String uri) 
  {
    BufferedInputStream ins = null;  
    String csvData = null;
    URL url = null;
    try {
      // Only URIs starting with "http:" are taken as absolute; everything else is resolved against
      // getCurrentURL().
      if(uri.startsWith("http:")) {
        url = new URL(uri);
      } else {
        url = new URL(getCurrentURL(), uri);
      }
      try {
        ins = new BufferedInputStream(url.openStream());
	    if(ins != null) {
	      csvData = new String(read(ins));
 	    }
      } finally {
	    try {
	      if(ins != null) ins.close();
	    } catch(Exception e) {
          e.printStackTrace();
        }
      }
    } catch(MalformedURLException me) {
	    setException("ObjectSelector:reloadFromCsv()", me);
	    System.out.println("ObjectSelector reloadFromCsv() invalid URL "+uri);
	    return;
    } catch(Exception e) {
        setException("ObjectSelector:reloadFromCsv()", e);
        // If the URL is built but opening fails, url is not null here; if getCurrentURL() itself
        // threw, url is still null and this line throws.
        System.out.println("ObjectSelector reloadFromCsv() can't open "+url.toString());
        return;
    }
    try {
	    // csvData stays null when the stream gave nothing, and the current tree is left untouched
	    // in that case.
	    if(csvData == null) {
	      System.out.println("ObjectSelector:reloadFromCsv() can't read "+uri);
	      return;
	    }
      reloadFromCsvString(csvData);
    } catch(Exception e) {
        e.printStackTrace();
    }
  }

  public void reloadFromCsvString(String csvData) 
  {
  
    try {
        // deleteAll replaces the flextree element with an empty one before the new entries are
        // built into it.
        if(cTree() != null) {
	  deleteAll();
        }
      buildTreeFromCsvEntries(csvData);
      checkboxParm();
      checkboxProperties();
      refresh(50);
    } catch(Exception e) {
        e.printStackTrace();
        return;
    }
  }

  public void reloadFromXmlString(String xmlData) 
  {
    try {
        if(cTree() != null) {
	  deleteAll();
        }
      XmlUtil.xFromXML(cTree(),xmlData, 0);
      checkboxParm();
      checkboxProperties();
      refresh(50);
    } catch(Exception e) {
	    setException("ObjectSelector:reloadFromXmlString", e);
    }
  }

private void loadTabXml(int tabCnt)
  {
    try {
	if(cTree() == null) return;
      // The tab is wrapped in a hastab element and bound under the tree before its XML is loaded
      // into it.
      Vector tab = XmlUtil.xCreate("diputab");
	Vector hastab = XmlUtil.xCreate("hastab");
	XmlUtil.xBind(hastab, tab);

      XmlUtil.xBind(cTree(), hastab);
      
      String tabXml  = "objectselector/xml/tabtwo.xml";
      if(tabCnt == 1) {
        tabXml = "objectselector/xml/tabone.xml";
	// The returned XML is cached so later calls for the same tab skip the URL fetch.
	taboneXml = loadTabFromURI(tab, tabXml, tabCnt);
      } else {
	tabtwoXml = loadTabFromURI(tab, tabXml, tabCnt);
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }


  public void reload(String xptr, String uri) 
  {
    Vector tree;

    try {
    	// A fresh doc replaces the old root entirely, so every earlier node vector is detached
    	// from the shown tree.
    	doc = XmlUtil.xCreate();
	tree = XmlUtil.xCreate("flextree");
	XmlUtil.xBind(doc, tree);
        loadFromURI(xptr, uri);
        checkboxParm();
        checkboxProperties();
    } catch(Exception e) {
        setException("ObjectSelector:reload()", e);
    }
  }

  public String loadFromURI(String xptr, String uri)
  {
    Vector ptr;
    Vector node = null;

    try {
      clearException();
      ptr = XmlUtil.xFromXPointer(xptr);
      if(ptr == null) return "";
      node = XmlUtil.xLookup(doc, ptr);
      if(node == null) return "";
    } catch(Exception ee) {
	return "";
    }

    try {
      URL url = new URL(getCurrentURL(), uri);
      BufferedInputStream is = null;
      is = new BufferedInputStream(url.openStream());
      String xml = "";
      if(is != null) {
	xml = new String(read(is));
      }
      // xml is never null at this point because it starts as "" and new String never returns null.
      if(xml == null) return "";
      XmlUtil.xFromXML(node, xml, 0);
      refresh(50);
      return xml;
    } catch(Exception e) {
        setException("ObjectSelector:loadFromURI()", e);
        return "";
    }
  }

  private String loadTabFromURI(Vector tab, String uri, int tabCnt)
  {
    Vector node = null;

    try {
      clearException();
      if(tab == null) return "";
    } catch(Exception ee) {
	return "";
    }

    try {
      String xml = null;
      // Tab XML fetched earlier is reused instead of reading the URL again.
      if(tabCnt == 1 && taboneXml != null) {
        xml = taboneXml;
      } else if(tabCnt == 2 && tabtwoXml != null) {
	xml = tabtwoXml;
      } else {
        URL url = new URL(getCurrentURL(), uri);
        BufferedInputStream is = null;
        is = new BufferedInputStream(url.openStream());
        if(is != null) {
	  xml = new String(read(is));
        }
        if(xml == null) return xml;
      }
      XmlUtil.xFromXML(tab, xml, 0);
      refresh(50);
      return xml;
    } catch(Exception e) {
       // On any failure tabs 1 and 2 fall back to the built-in defTaboneXml or defTabtwoXml, and
       // that default text is returned so the caller stores it in taboneXml or tabtwoXml.
       if(tabCnt == 1) {
      	try {
	  XmlUtil.xFromXML(tab, defTaboneXml, 0);
        } catch(Exception eee) {
	   return "";
        }
        refresh(50);
        return defTaboneXml;
      } else if(tabCnt == 2) {
	try {
	  XmlUtil.xFromXML(tab, defTabtwoXml, 0);
        } catch(Exception eee) {
	  return "";
        }
        refresh(50);
        return defTabtwoXml;
      }
      setException("ObjectSelector:loadTabFromURI()", e);
      return "";
    }
  }



  public String save(String xptr)
  {
    try {
      clearException();
      Vector ptr = XmlUtil.xFromXPointer(xptr);
      Vector node = XmlUtil.xLookup(doc, ptr);
      return XmlUtil.xToXML(node);
    } catch(Exception e) {
	setException("ObjectSelector:save()", e);
        return "";
    }
  }


  /**
   * Clears the last recorded exception on every repaint request, so callers that refresh after a
   * failure lose its record.
   */
  public void refresh(int ms) {
    clearException();
    repaint(ms);
  }
  
  private Vector lookupLeafNodeSelected(Vector parent, String type) {
    return lookupBranchOrNodeSelected(parent, true, type);
  }

  private Vector lookupBranchSelected(Vector parent, String type) {
    return lookupBranchOrNodeSelected(parent, false, type);
  }

  public String firstNodeSelected(String ctx, String type)
   {
    try {
	  clearException();
	  Vector ptr = XmlUtil.xFromXPointer(ctx);
	  Vector parent = XmlUtil.xLookup(doc, ptr);
	  Vector node = null;
	  if(CHECK_BOX) {
	    node =  firstNodeOrBranchSelected(parent, true, type);
	  } else  {
	    Vector sel =  cTreeSelected();
	    if(sel != null && sel.size() > 0) {
	       node = (Vector)sel.elementAt(0);
	    }
	  }
	  if(node == null) return "";
	  if(type.equalsIgnoreCase("label")) return getLabel(node);
	  if(type.equalsIgnoreCase("key")) return getKey(node);
	  else return XmlUtil.xToXPointer(node).toString();
    } catch(Exception ex) { }
    return null;
   }

  public String firstFolderSelected(String ctx, String type)
   {
    try {
	  clearException();
	  Vector ptr = XmlUtil.xFromXPointer(ctx);
	  Vector parent = XmlUtil.xLookup(doc, ptr);
	  Vector node = null;
	  if(CHECK_BOX) {
	    node =  firstNodeOrBranchSelected(parent, false, type);
	  } else  {
	    Vector sel =  cTreeSelected();
	    if(sel != null && sel.size() > 0) {
	       node = (Vector)sel.elementAt(0);
	    }
	  }
	  if(node == null) return "";
	  if(type.equalsIgnoreCase("label")) return getLabel(node);
	  if(type.equalsIgnoreCase("key")) return getKey(node);
	  else return XmlUtil.xToXPointer(node).toString();
    } catch(Exception ex) { }
    return null;
   }

  private Vector firstNodeOrBranchSelected(Vector parent, boolean leaf, String type)
   {
    try {
      Vector ptr;
      if(leaf) {
        ptr = XmlUtil.xFromXPointer("#xpointer(has/l/hascheck/checked)");
      } else {
        ptr = XmlUtil.xFromXPointer("#xpointer(has/b/hascheck/checked)");
      }
      Vector check = XmlUtil.xLookup(parent, ptr);
      // the checked element sits two levels below its node
      Vector node = XmlUtil.xGetSrc(XmlUtil.xGetSrc(check));
      return node;
    } catch(Exception ex) { }
    return null;
   }


  private Vector lookupOptimalSelectedRecursive(Vector parent)
  {
    try {
      Vector all = lookupAllRecursive(parent, "#xpointer(has/*)");
      Hashtable branches = new Hashtable();
      if(all == null) return null;
      Vector allSelect = new Vector();
      for(int i = 0; i < all.size(); i++) {
	Vector node = (Vector)all.elementAt(i);
  	// Fully checked branches (state 4) are collected first so the second pass can drop any checked
  	// leaf whose direct parent is already listed, keeping the key list short.
  	if(!isLeafNode(node) && cBranchChecked(node) == STATE_CHECKED) {
	  allSelect.addElement(node);
 	 branches.put(XmlUtil.xToXPointer(node).toString(),node);
        }
      }
      for(int i = 0; i < all.size(); i++) {
	Vector node = (Vector)all.elementAt(i);
        if(isLeafNode(node) && cNodeChecked(node) == STATE_CHECKED) {
	  // Only the immediate parent is compared by its xpointer string, so a checked leaf under a
	  // checked grandparent whose own parent is not checked is still listed.
	  String parentX = XmlUtil.xToXPointer(getParent(node)).toString();
	  if(branches.get(parentX) == null) {
             allSelect.addElement(node);
          }
        }
      }
      return allSelect;
    } catch(Exception ex) { }
    return null;
  }

  private Vector lookupAllSelectedRecursive(Vector parent)
  {
    try {
      Vector all = lookupAllRecursive(parent, "#xpointer(has/*)");
 
      if(all == null) return null;
      Vector allSelect = new Vector();
      for(int i = 0; i < all.size(); i++) {
	Vector node = (Vector)all.elementAt(i);
	// Disabled nodes are skipped, and a leaf for which shouldBeDuplicateNode is true keeps checked
	// at 0, so it is never listed.
	if(shouldDisableNode(node)) continue;
	int checked = 0;
	if(isLeafNode(node)) {
	  if(!shouldBeDuplicateNode(node))
	    checked = cNodeChecked(node);
	} else {
	  checked = cBranchChecked(node);
	}
        if(checked == STATE_CHECKED) {
	  allSelect.addElement(node);
        }
      }
      return allSelect;
    } catch(Exception ex) { }
    return null;
  }

  private Vector lookupLeafSelectedRecursive(Vector parent)
   {
    try {
      Vector all = lookupAllRecursive(parent, "#xpointer(has/*)");
      if(all == null) return null;
      Vector leafSelect = new Vector();
      for(int i = 0; i < all.size(); i++) {
	Vector node = (Vector)all.elementAt(i);
        if(isLeafNode(node) && cNodeChecked(node) == STATE_CHECKED) {
	  leafSelect.addElement(node);
        }
      }
      return leafSelect;
    } catch(Exception ex) { }
    return null;
   }

    public String lookupAllSelectedKey(String separator) {
    try {
      if(cTree() == null) return null;
      if(CHECK_BOX) {
	StringBuffer buf = new StringBuffer();
	Vector selected = lookupAllSelectedRecursive(cTree());
	if(selected == null) return "";
	for(int i = 0; i < selected.size(); i++) {
	  Vector node = (Vector)selected.elementAt(i);
	  buf.append(getKey(node)+separator);
	}
	String res = buf.toString();
	// The separator is appended after every key, so one trailing copy is cut off; with keys a and
	// b and separator "," the buffer holds "a,b," and "a,b" is returned.
	if(res.endsWith(separator)) {
	  return res.substring(0, res.length()-separator.length());
	} else {
	  return res;
	}
      } else {
	  // Without checkboxes only the first entry of cTreeSelected counts, so at most one key is
	  // returned.
	  Vector selected = cTreeSelected();
	  if(selected != null && selected.size() > 0) {
	    Vector node = (Vector)selected.elementAt(0);
            return getKey(node);
	  } else {
	    return "";
	  }
      }
    } catch(Exception ex) {
	System.out.println("lookupAllSelectedKey "+ex);
    }
    return null;
   }

  public String lookupLeafSelectedKey(String separator)
   {
    try {
      if(cTree() == null) return null;
      if(CHECK_BOX) {
	StringBuffer buf = new StringBuffer();
	Vector selected = lookupLeafSelectedRecursive(cTree());
	if(selected == null) return "";
	for(int i = 0; i < selected.size(); i++) {
	  Vector node = (Vector)selected.elementAt(i);
	  buf.append(getKey(node)+separator);
	}
	String res = buf.toString();
	if(res.endsWith(separator)) {
	  return res.substring(0, res.length()-separator.length());
	} else {
	  return res;
	}
      } else {
        Vector selected = cTreeSelected();
        if(selected != null && selected.size() > 0) {
          Vector node = (Vector)selected.elementAt(0);
          return getKey(node);
        } else {
          return "";
        }
      }
    } catch(Exception ex) {
	System.out.println("lookupAllSelectedKey "+ex);
    }
    return null;
   }

   public String getSelectedKeysOptimal(String separator) {
    try {
      if(cTree() == null) return "";
      if(CHECK_BOX) {
	StringBuffer buf = new StringBuffer();
	Vector selected = lookupOptimalSelectedRecursive(cTree());
	if(selected == null) return "";
	for(int i = 0; i < selected.size(); i++) {
	  Vector node = (Vector)selected.elementAt(i);
	  // A node is kept only if isAncestor is false against every other selected node; the nested
	  // loop costs n squared calls to isAncestor for n selected nodes.
	  boolean isTopLevel = true;
	  for(int j = 0; j < selected.size(); j++) {
	    if(j != i) {
	      Vector other = (Vector)selected.elementAt(j);
	      if(isAncestor(node, other)) {
		isTopLevel = false;
		break;
	      }
	    }
	  }
	  if(isTopLevel) {
	    buf.append(getKey(node)+separator);
	  }
	}
	String res = buf.toString();
	if(res.endsWith(separator)) {
	  return res.substring(0, res.length()-separator.length());
	} else {
	  return res;
	}
      }
    } catch(Exception ex) {
	System.out.println("getSelectedTopLevelBranches "+ex);
    }
    return "";
   }

  public String getSelectedTopLevelBranches(String separator) {
    try {
      if(cTree() == null) return "";
      if(CHECK_BOX) {
	StringBuffer buf = new StringBuffer();
	Vector selectedBranches = lookupAllSelectedRecursive(cTree(), false);
	if(selectedBranches == null) return "";
	for(int i = 0; i < selectedBranches.size(); i++) {
	  Vector node = (Vector)selectedBranches.elementAt(i);
	  boolean isTopLevel = true;
	  for(int j = 0; j < selectedBranches.size(); j++) {
	    if(j != i) {
	      Vector other = (Vector)selectedBranches.elementAt(j);
	      if(isAncestor(node, other)) {
		isTopLevel = false;
		break;
	      }
	    }
	  }
	  if(isTopLevel) {
	    buf.append(getKey(node)+separator);
	  }
	}
	String res = buf.toString();
	if(res.endsWith(separator)) {
	  return res.substring(0, res.length()-separator.length());
	} else {
	  return res;
	}
      }
    } catch(Exception ex) {
	System.out.println("getSelectedTopLevelBranches "+ex);
    }
    return "";
   }

    /**
     * These parsed pointers are built once per class and shared by every instance. Each names a
     * path into the tree description document, and XmlUtil resolves them when the document is read.
     */
    private static final Vector pTree = XmlUtil.initPointer("#/1");
    static final Color CHECK_BOX_COLOR = Color.gray;
    static final Color CHECK_LINE_COLOR = Color.black;
    /**
     * Gray used for the outline of a disabled checkbox.
     */
    static Color CHECK_LINE_GRAY_COLOR = new Color(0xa2a2a2);

    /**
     * Gets the list of all selected leaves or branches.
     * @param id  Context pointer
     * @param leaf  <code>true</code> if leaves are to be selected, <code>false</code> for branches
     * @return  a Vector containing a list of all selected items
     */
    private Vector lookupAllSelectedRecursive(Vector id, boolean leaf) {
        try {
            // Collects every descendant reachable through "has" links at any depth, then filters
            // by kind and check state.
            Vector nodes = lookupAllRecursive(id, "#xpointer(has/*)");

            if (nodes == null) {
                return null;
            }

            Vector selected = new Vector();

            if (leaf) {
            // pick up leaves
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    // Disabled nodes are never reported, even when checked.
                    if (shouldDisableNode(node) || !isLeafNode(node)) {
                        continue;
                    }
                // check duplicate label option
                    if (shouldBeDuplicateNode(node)) {
                        continue;
                    }
                    if (cNodeChecked(node) == STATE_CHECKED) {
                        selected.addElement(node);
                    }
                }
            } else {
                // pick up selected branches
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    if (shouldDisableNode(node) || isLeafNode(node)) {
                        continue;
                    }
                    if (cBranchChecked(node) == STATE_CHECKED) {
                        selected.addElement(node);
                    }
                }
            }
            return selected;
        } catch (Exception ex) {
            // Any failure returns null, not an empty list; callers must test for both.
            return null;
        }
    }

    /**
     * path param is like myIconfile.txt
     * file has contents nodeType,iconfilepath
     * for example:
     * document,docs/mydoc.gif
     * folder,images/char_plus.gif
     * An optional 3rd parameter closed/opened defines the image for that state.
     */
    public void readIconFile(String path) {
        try {
            URL iconURL;
            // Paths beginning with "http:" or "//" are used as full URLs; everything else is
            // resolved under "objectselector/config/" next to the current page.
            if (path.startsWith("http:") || path.startsWith("//")) {
                iconURL = new URL(path);
            } else {
                iconURL = new URL(getCurrentURL(), "objectselector/config/" + path);
            }

            String data = null;
            InputStream in = iconURL.openStream();
            if (in == null) {
                return;
            }

            BufferedReader dataStream = new BufferedReader(new InputStreamReader(in));

            if (dataStream == null) {
                System.out.println("ObjectSelector readIconFile() can't read " + path);
                in.close();
                return;
            }
            // Set once the stream is open, before any line is read, so it stays true even when
            // every line is rejected.
            IMAGE_PARM = true;
            data = dataStream.readLine();
            while (data != null) {
                // Lines starting with "//" are comments in the icon file. The tooltip file has no
                // such rule.
                if (data.startsWith("//")) {
                    data = dataStream.readLine();
                    continue;
                }
                // Both "|" and "," split fields, so "folder|img.gif" and "folder,img.gif" are read
                // the same way.
                StringTokenizer dataTokens = new StringTokenizer(data, "|,");
                if (dataTokens.countTokens() < 2) {
                    System.out.println("ObjectSelector readIconFile() illegal data line " + data);
                    data = dataStream.readLine();
                    continue;
                }

                boolean enableStatus = false;
                String status = "closed";
                // The count is taken before any token is consumed; a third field turns on the
                // opened/closed state. A fourth or later field is ignored.
                if (dataTokens.countTokens() > 2) {
                    enableStatus = true;
                }
                String typeName = dataTokens.nextToken();
                String iconPath = dataTokens.nextToken();
                if (enableStatus) {
                    status = dataTokens.nextToken();
                }

                Image image = null;
                // Absolute "http:" icons are loaded, but they are never stored in any image field
                // or table, so the type name on such a line has no effect.
                if (iconPath.startsWith("http:")) {
                    image = containerApplet.getImage(new URL(iconPath));
                } else {
                    // The literal word "empty" requests no icon for the type, instead of naming an
                    // image file.
                    if (!iconPath.equals("empty")) {
                        image = containerApplet.getImage(new URL(getCurrentURL(), iconPath));
                        if (image != null) {
                            // The five built-in type names replace the default tree images
                            // whatever the third field says; only other type names use the
                            // opened/closed tables.
                            if (typeName.equals("closeddocument")) {
                                leafImage = image;
                            } else if (typeName.equals("closedfolder")) {
                                closedBranchImage = image;
                            } else if (typeName.equals("openedfolder")) {
                                openedBranchImage = image;
                            } else if (typeName.equals("contractedexpander")) {
                                closedHandleImage = image;
                            } else if (typeName.equals("expandedexpander")) {
                                openedHandleImage = image;
                            } else {
                                if (status.equals("closed")) {
                                    customImgTypesWhenClosed.put(typeName, image);
                                } else if (status.equals("opened")) {
                                    customImgTypesWhenOpened.put(typeName, image);
                                } else {
                                    // A state other than "closed" or "opened" drops the line, and
                                    // the loop moves to the next line here because the shared read
                                    // at the bottom is skipped.
                                    System.out.println(" readIconFile() invalid 3rd parameter " + status);
                                    data = dataStream.readLine();
                                    continue;
                                }
                            }
                        } else {
                            System.out.println(" readIconFile() Can't get icon file " + iconPath);
                        }
                    } else { // empty
                        System.out.println(" readIconFile() empty icon for " + typeName);
                        if (typeName.equals("closeddocument")) {
                            noIconForLeaf = true;
                        } else if (typeName.equals("closedfolder") || typeName.equals("openedfolder")) {
                            noIconForFolder = true;
                        }
                    }
                }
                data = dataStream.readLine();
            }
            in.close();
            return;
        } catch (Exception e) {
            // Any I/O or URL failure is recorded for getException, and settings read before the
            // failure are kept.
            setException("ObjectSelector readIconFile(" + path + "):" + e, e);
        }
    }

    /**
     * file has contents nodeType,tooltip or key:nodeKey,tooltip
     */
    public void readToolTipFile(String path) {
        try {
            URL tooltipURL;
            if (path.startsWith("http:") || path.startsWith("//")) {
                tooltipURL = new URL(path);
            } else {
                tooltipURL = new URL(getCurrentURL(), "objectselector/config/" + path);
            }

            String data = null;
            InputStream in = tooltipURL.openStream();
            if (in == null) {
                return;
            }
            try {
            BufferedReader dataStream = new BufferedReader(new InputStreamReader(in));

            if (dataStream == null) {
                System.out.println("ObjectSelector readTooltipFile() can't read " + path);
                in.close();
                return;
            }
            // Turned on and both tables reset once the file opens, so each call replaces all
            // tooltips loaded before.
            mouseOverEvent = true;
            tooltipTypeTable = new Hashtable();
            tooltipKeyTable = new Hashtable();
            data = dataStream.readLine();
            while (data != null) {
                StringTokenizer dataTokens = new StringTokenizer(data, "|,");
                if (dataTokens.countTokens() < 2) {
                    System.out.println("ObjectSelector readTooltipFile() illegal data line " + data);
                    data = dataStream.readLine();
                    continue;
                }

                String key = dataTokens.nextToken();
                String tooltip = dataTokens.nextToken();
                // A "key:" prefix ties the tooltip to one node key, stored without the prefix; any
                // other first field names a node type.
                if (key.startsWith("key:")) {
                    tooltipKeyTable.put(key.substring("key:".length()), tooltip);
                } else {
                    tooltipTypeTable.put(key, tooltip);
                }
                data = dataStream.readLine();
            }
            } finally {
            in.close();
            }
        } catch (Exception e) {
            setException("ObjectSelector readTooltipFile(" + path + "):" + e, e);
        }
    }

    /**
     * find labels, keys or xpointers of selected leaves (leaf true) or branches (leaf false)
     */
    private Vector lookupBranchOrNodeSelected(Vector root, boolean leaf, String retType) {
        try {
            Vector selectpath = null;
            if (leaf) {
                // A leaf path depends on where the search starts: from a branch "b" the leaves are
                // one "has" level down, and from "flextree" they are under a further "has/b". Any
                // other root yields an empty list, not null.
                if (XmlUtil.xGetName(root).equals("b")) {
                    selectpath = XmlUtil.xFromXPointer("#xpointer(has/l/hascheck/checked)");
                } else if (XmlUtil.xGetName(root).equals("flextree")) {
                    selectpath = XmlUtil.xFromXPointer("#xpointer(has/b/has/l/hascheck/checked)");
                } else {
                    return (new Vector());
                }
            } else {
                // Branch selection always looks one level down for "b" children, whatever the root
                // name.
                selectpath = XmlUtil.xFromXPointer("#xpointer(has/b/hascheck/checked)");
            }

            Vector nodes = XmlUtil.xLookupAll(root, selectpath, null);
            Vector selected = new Vector();

            if ((nodes == null) || (nodes.size() <= 0)) {
                return selected;
            }

            if (retType == null) {
                retType = "";
            }

            // A null or unknown return type falls through to XPointer strings; matching on "label"
            // and "key" ignores case.
            if (retType.equalsIgnoreCase("label")) {
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    node = XmlUtil.xGetSrc(node);
                    // The match is the "checked" element, two levels below the node; two source
                    // steps climb back through "hascheck" to the leaf or branch itself, so the
                    // label, key or pointer is read from that node.
                    node = XmlUtil.xGetSrc(node);
                    selected.addElement(getLabel(node));
                }
            } else if (retType.equalsIgnoreCase("key")) {
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    node = XmlUtil.xGetSrc(node);
                    node = XmlUtil.xGetSrc(node);
                    selected.addElement(getKey(node));
                }
            } else {
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    // Same climb as in the label case: checked to hascheck to node, so the
                    // returned XPointer names the node and not its check marker.
                    node = XmlUtil.xGetSrc(node);
                    node = XmlUtil.xGetSrc(node);
                    selected.addElement(XmlUtil.xToXPointer(node).toString());
                }
            }
            return selected;
        } catch (Exception e) {
            setException("ObjectSelector:lookupLeafNodeSelected()", e);
            return null;
        }
    }

    /**
     * find selected nodes, joined by sep
     */
    public String lookupNodeSelected(String ctx, String sep, String type) {
        try {
            clearException();
            // Every public lookup first resolves ctx as an absolute pointer in this document, then
            // applies rel relative to that node.
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            // Any failure, including a null list, returns an empty string. Items are joined with
            // sep only between them: "a", "b", "c" with "," gives "a,b,c".
            Vector selected = lookupLeafNodeSelected(id, type);
            StringBuffer retvalue = new StringBuffer();
            for (int i = 0; i < selected.size(); i++) {
                retvalue.append((String) selected.elementAt(i));
                if (i < (selected.size() - 1)) {
                    retvalue.append(sep);
                }
            }
            return retvalue.toString();
        } catch (Exception ex) {
            setException("ObjectSelector:lookupNodeSelected()", ex);
            return ("");
        }
    }

    /**
     * Return the absolute XPointer to the node referenced by the relative XPointer.
     * @param ctx The absolute XPointer representing the "context" of the search
     * @param rel Search XPointer relative to "ctx".
     */
    public String lookup(String ctx, String rel) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector node = XmlUtil.xLookup(id, pointer);
            if (node != null) {
                return XmlUtil.xToXPointer(node).toString();
            }
        } catch (Exception e) {
            setException("ObjectSelector:lookup()", e);
        }
        // A missing node and a failure both give "", but only a failure sets the exception text.
        return ("");
    }

    /**
     * Return the absolute XPointer of element specified by relative xpointer rel in context ctx,
     * otherwise create a new intermediate element with label at.
      * @param ctx The absolute XPointer representing the "context" of the search
      * @param rel Search XPointer relative to "ctx".
      * @param at  label at.
      */
    public String lookupBind(String ctx, String rel, String at) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector atPointer = XmlUtil.xFromXPointer(at);

            // Unlike lookup, this never returns "" for a missing node: the missing element is
            // created under the label at.
            Vector node = XmlUtil.xLookupBind(id, pointer, atPointer);
            return XmlUtil.xToXPointer(node).toString();
        } catch (Exception e) {
            setException("ObjectSelector:lookupBind()", e);
            return ("");
        }
    }

    public String lookupAll(String ctx, String rel, String sep) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector nodes = XmlUtil.xLookupAll(id, pointer, null);
            StringBuffer retvalue = new StringBuffer();
            // No matches gives "", so an empty result cannot be told apart from a failure without
            // hasException.
            if ((nodes != null) && (nodes.size() > 0)) {
                for (int i = 0; i < nodes.size(); i++) {
                    retvalue.append(XmlUtil.xToXPointer((Vector) nodes.elementAt(i)).toString());
                    if (i < (nodes.size() - 1)) {
                        retvalue.append(sep);
                    }
                }
            }
            return (retvalue.toString());
        } catch (Exception e) {
            setException("ObjectSelector:lookupAll()", e);
            return ("");
        }
    }

    /**
     * Bind a new element at rel in the context ctx and return its absolute XPointer.
     */
    public String bind(String ctx, String rel, String at) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector atPointer = XmlUtil.xFromXPointer(at);

            Vector newElement = XmlUtil.xBindPointer(id, pointer, atPointer);
            return XmlUtil.xToXPointer(newElement).toString();
        } catch (Exception e) {
            setException("ObjectSelector:bind()", e);
            return ("");
        }
    }

    public void unbind(String ctx, String rel) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector node = XmlUtil.xLookup(id, pointer);
            XmlUtil.xUnbind(node);
        } catch (Exception e) {
            setException("ObjectSelector:unbind()", e);
        }
    }

    public void unbindAll(String ctx, String rel) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector nodes = XmlUtil.xLookupAll(id, pointer, null);
            if ((nodes != null) && (nodes.size() > 0)) {
                for (int i = 0; i < nodes.size(); i++) {
                    XmlUtil.xUnbind((Vector) nodes.elementAt(i));
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:unbindAll()", e);
        }
    }

    /**
     * unbinds all children of id
     * */
    private void deleteAllChildren(Vector id) {
        try {
            // Only direct "has" children are unbound; the node itself stays in the tree.
            Vector nodes = XmlUtil.xLookupAll(id, XmlUtil.xFromXPointer("#xpointer(has)"), null);
            if ((nodes != null) && (nodes.size() > 0)) {
                for (int i = 0; i < nodes.size(); i++) {
                    XmlUtil.xUnbind((Vector) nodes.elementAt(i));
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:deleteAllChildren()", e);
        }
    }

    public void deleteAllChildren(String id) {
        try {
            Vector node;
            // Keys are searched from the tree root; an unknown key does nothing and records no
            // exception.
            node = searchNodeKey(cTree(), id);
            if (node != null) {
                deleteAllChildren(node);
            }
        } catch (Exception e) {
            setException("ObjectSelector:deleteAllChildren()", e);
        }
    }

    /**
     * Return the name of the node referenced by rel.
     */
    public String getName(String rel) {
        try {
            clearException();
            Vector pointer = XmlUtil.xFromXPointer(rel);
            return (XmlUtil.xGetName(XmlUtil.xLookup(this.doc, pointer)));
        } catch (Exception e) {
            setException("ObjectSelector:getName()", e);
            return ("");
        }
    }

    /**
     * Return the value of the node referenced by rel.
     */
    public String getValue(String rel) {
        try {
            clearException();
            Vector pointer = XmlUtil.xFromXPointer(rel);
            return (XmlUtil.xGetValue(XmlUtil.xLookup(this.doc, pointer)));
        } catch (Exception e) {
            setException("ObjectSelector:getValue()", e);
            return ("");
        }
    }

    /**
     * Set the value of the node referenced by rel.
     */
    public void setValue(String rel, String value) {
        try {
            clearException();
            Vector pointer = XmlUtil.xFromXPointer(rel);
            XmlUtil.xSetValue(XmlUtil.xLookup(this.doc, pointer), value);
        } catch (Exception e) {
            setException("ObjectSelector:setValue()", e);
        }
    }

    // make decision if data tree has exception
    public boolean hasException() {
        return (exception != null);
    }

    // get the exception that needs handling and clear them after get
    public String getException() {
        // Reading the message clears it, so a second call returns null until a new error happens.
        try {
            return (exception);
        } finally {
            clearException();
        }
    }

    private void clearException() {
        exception = null;
    }

    private void setException(String errPreamble, Exception e) {
        // Only the message of the exception is kept; callers see the preamble and message text,
        // not the stack.
        exception = errPreamble + ": " + e.getMessage();
        error(exception, e);
    }

    /** get a tree root */
    public Vector cTree() throws Exception {
        return (XmlUtil.xLookup(this.doc, pTree));
    }

    private void drawCustomLeafImage(Graphics g, Image leafImage, int xCoord, int yCoord, int[] allocGeo,
            int nodeCheckState, boolean disable, boolean checkboxAdded) {
        if (leafImage == null) {
            System.out.println("drawCustomLeafImage() null");
        }
        // Slots 2 and 3 take the left and right x of the leaf icon, and slots 6 and 7 the checkbox
        // bounds, for later hit testing.
        allocGeo[2] = xCoord;
        allocGeo[3] = xCoord + leafImage.getWidth(this);
        if (CHECK_BOX_LEAF) {
            // When a checkbox is already drawn elsewhere only the image is drawn and the checkbox
            // bounds in slots 6 and 7 are left as they were.
            if (checkboxAdded) {
                g.drawImage(leafImage, xCoord, yCoord, this);
            } else {
                if (disable) {
                    paintCheckboxDisable(g, xCoord - 10 - 4, yCoord);
                    g.drawImage(leafImage, xCoord, yCoord, this);
                } else {
                    // The 10-pixel checkbox sits with a 4-pixel gap left of the image, shifted one
                    // pixel right; with xCoord 100 it spans 87 to 97.
                    int pointedX = xCoord - 10 - 4 + 1; // start point of the checkbox
                    if (nodeCheckState == STATE_CHECKED) {
                        // The box is centred on the image height: a 16-pixel image gives yCoord +
                        // 3.
                        paintCheckboxChecked(g, pointedX,
                                yCoord + (leafImage.getHeight(containerApplet) - 10) / 2, ObjectSelectorTree.CHECK_BOX_COLOR,
                                ObjectSelectorTree.CHECK_LINE_COLOR);
                    } else {
                        paintCheckboxUnchecked(g, pointedX,
                                yCoord + (leafImage.getHeight(containerApplet) - 10) / 2, ObjectSelectorTree.CHECK_BOX_COLOR);
                    }

                    g.drawImage(leafImage, xCoord, yCoord, this);

                    // record the bounds of the checkbox at the left side of the leaf
                    allocGeo[6] = pointedX;
                    allocGeo[7] = allocGeo[6] + 10;
                }
            }
        } else {
            g.drawImage(leafImage, xCoord, yCoord, this);
        }
    }

    private void paintLeafIcon(Graphics g, int xCoord, int yCoord, int[] allocGeo,
            int nodeCheckState, boolean disable, boolean checkboxAdded, Color col) {
        final int ICON_WIDTH = 15;
        if (CHECK_BOX_LEAF) {
            // With checkboxes the leaf is shifted right by the 10-pixel box and 4-pixel gap; with
            // xCoord 100 the icon spans 114 to 129.
            allocGeo[2] = xCoord + 10 + 4; // left edge of the leaf icon, after the checkbox
            if (checkboxAdded) {
                paintLeaf(g, xCoord + 10 + 4, yCoord, col);
            } else {
                if (disable) {
                    // yCoord + 3 places the 10-pixel box vertically against the painted leaf icon.
                    paintCheckboxDisable(g, xCoord, yCoord + 5 - 2);
                    paintLeaf(g, xCoord + 10 + 4, yCoord, col);
                }
                // draw check box before leaf to the right direction
                else {
                    if (nodeCheckState == STATE_CHECKED) {
                        paintCheckboxChecked(g, xCoord, yCoord + 5 - 2, ObjectSelectorTree.CHECK_BOX_COLOR,
                                ObjectSelectorTree.CHECK_LINE_COLOR);
                    } else {
                        paintCheckboxUnchecked(g, xCoord, yCoord + 5 - 2, ObjectSelectorTree.CHECK_BOX_COLOR);
                    }

                    // draw leaf
                    paintLeaf(g, xCoord + 10 + 4, yCoord, col);

                    // record the bounds of the checkbox at the left side of the leaf
                    allocGeo[6] = xCoord;
                    allocGeo[7] = xCoord + 10;
                }
            }
            // right edge of the leaf icon after the checkbox
            allocGeo[3] = xCoord + 10 + 4 + ICON_WIDTH;
        } else {
            allocGeo[2] = xCoord;
            allocGeo[3] = xCoord + ICON_WIDTH;
            paintLeaf(g, xCoord, yCoord, col);

        }
    }

    private void paintCheckboxInConnectLeafLine(Graphics g, int xCoord, int yCoord, int iconIndent, int gapWidth, int nodeCheckState, boolean disable) {
        if (disable) {
            // The box is centred in the row gap: with gapWidth 20 its top is yCoord + 5.
            paintCheckboxDisable(g, xCoord + iconIndent, yCoord + gapWidth / 2 - 5);
        } else if (nodeCheckState == STATE_CHECKED) {
            paintCheckboxChecked(g, xCoord + iconIndent, yCoord + gapWidth / 2 - 5, ObjectSelectorTree.CHECK_BOX_COLOR,
                    ObjectSelectorTree.CHECK_LINE_COLOR);
        } else {
            paintCheckboxUnchecked(g, xCoord + iconIndent, yCoord + gapWidth / 2 - 5, ObjectSelectorTree.CHECK_BOX_COLOR);
        }
    }

    /**
     * State 4 draws a black check, state 5 an empty box, and any other state a gray check.
     */
    private void paintCheckboxBranch(Graphics g, int pointedX, int pointedY, int size, int[] allocGeo, int nodeCheckState, boolean disable) {
        if (disable) {
            paintCheckboxDisable(g, pointedX, pointedY);
        } else if (nodeCheckState == STATE_CHECKED) {
            paintCheckboxChecked(g, pointedX, pointedY, ObjectSelectorTree.CHECK_BOX_COLOR,
                    ObjectSelectorTree.CHECK_LINE_COLOR);
        } else if (nodeCheckState == STATE_UNCHECKED) {
            paintCheckboxUnchecked(g, pointedX, pointedY, ObjectSelectorTree.CHECK_BOX_COLOR);
        } else {
            // partially checked branch
            paintCheckboxChecked(g, pointedX, pointedY, ObjectSelectorTree.CHECK_BOX_COLOR,
                    ObjectSelectorTree.CHECK_LINE_GRAY_COLOR);
        }
        // Checkbox bounds are recorded even for a disabled branch.
        allocGeo[6] = pointedX;
        allocGeo[7] = pointedX + 10;
    }

    // Refresh only one branch node by key
    public void refreshDynamicBranch(String key) {
        try {
            Vector node;
            clearException();
            node = searchNodeKey(cTree(), key);
            // Only branches that carry a "getentries" element are reloaded; others are left alone
            // with no error.
            if ((node != null) && (XmlUtil.xLookup(node, pGetentries) != null)) {
                cTreeLaunchServlet(node, "getentries");
                // Redraws only after the reload was started.
                refresh(50);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:refreshDynamicBranch()", ex);
        }
    }

    // Refresh the node and all its sub-nodes by key. Errors are recorded with setException.
    public void refreshDynamicBranchRecursive(String key) {
        try {
            Vector node;
            clearException();
            node = searchNodeKey(cTree(), key);
            if (node != null) {
                buildSelectedDynamicGroupRecursive(node);
                refresh(50);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:refreshDynamicBranchRecursive()", ex);
        }
    }

    private static String getLabel(Vector node) {
        try {
            // Reads the first "lt" child; a node without one yields the text "null", and a failure
            // yields "UNKNOWN".
            Vector label = XmlUtil.xGetDst(node, "lt", 1);
            if (label == null) {
                return "null";
            }
            return XmlUtil.xGetValue(label);
        } catch (Exception ex) {
            return ("UNKNOWN");
        }
    }

    // Return the label of the node whose key is "key", or an empty string if no such node exists
    public String getLabel(String key) {
        try {
            Vector node;
            clearException();
            node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getLabel(node);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getLabel()", ex);
        }
        return "";
    }

    static private String getKey(Vector node) {
        if (node == null) {
            return null;
        }
        try {
            Vector keyNode = XmlUtil.xGetDst(node, "key", 1);
            return XmlUtil.xGetValue(keyNode);
        } catch (Exception ex) {
            // A node with no readable key falls back to its XPointer, and to "" when that fails
            // too.
            try {
                return XmlUtil.xToXPointer(node).toString();
            } catch (Exception ex2) {
                return ("");
            }
        }
    }

    public String getKeyFromLabel(String label) {
        try {
            String xptrStr = searchNodeLabel(label);
            // An empty pointer string from the label search means no node has that label.
            if (xptrStr.equals("")) {
                return ("");
            }
            Vector xptr = XmlUtil.xFromXPointer(xptrStr);
            Vector n = XmlUtil.xLookup(this.doc, xptr);
            return getKey(n);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    // Return the type of the given node
    static private String getNodeType(Vector node) {
        // A null node gives null, while a failed read gives "".
        if (node == null) {
            return null;
        }
        try {
            Vector nodeType = XmlUtil.xGetDst(node, "type", 1);
            return XmlUtil.xGetValue(nodeType);
        } catch (Exception ex) {
            return ("");
        }
    }

    private static final Color TAB_BORDER_HIGH = new Color(0xF0F0F0);
    private static final Color TAB_BORDER_LOW = new Color(0x606060);
    private static final Integer TAB_LABEL_INDENT = new Integer(0);
    private static final Vector pKey = XmlUtil.initPointer("#xpointer(key)");
    private static final Vector pDisable = XmlUtil.initPointer("#xpointer(disable)");
    /*
    * xptr initialisation
    */
    private static final Vector pDiputab = XmlUtil.initPointer("#xpointer(hastab/*)");
    /* tabs */
    private Vector boundaryObjectsTab = new Vector(20);
    private Vector boundariesXTab = new Vector(20);

    private int tipPos = 0;
    private Vector tabtip;

    /**
     * Failures are recorded through setException rather than thrown. Callers get "" both when the
     * key is not found and on error.
     */
    public String getType(String key) {
        try {
            clearException();
            Vector node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getNodeType(node);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getType()", ex);
        }
        return "";
    }

    public String getParentType(String key) {
        try {
            clearException();
            Vector node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getNodeType(getParent(node));
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getParentType()", ex);
        }
        return "";
    }

    public String getParentKey(String key) {
        try {
            clearException();
            Vector node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getKey(getParent(node));
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getParentKey()", ex);
        }
        return "";
    }

    /**
     * The result is the previous key, or "" when a key node had to be created, or null when node
     * is null or on any failure, which is swallowed.
     */
    private static String setKey(Vector node, String key) throws Exception {
        if (node == null) {
            return null;
        }
        try {
            String oldid = "";
            Vector cid = XmlUtil.xGetDst(node, "key", 1);
            if (cid != null) {
                oldid = XmlUtil.xGetValue(cid);
                XmlUtil.xSetValue(cid, key);
            } else {
                cid = XmlUtil.xLookupBind(node, pKey, pKey);
                XmlUtil.xSetValue(cid, key);
            }
            return oldid;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A null node counts as disabled. Lookup failures count as enabled.
     */
    private static boolean isDisable(Vector node) {
        if (node == null) {
            return true;
        }
        try {
            Vector disable = XmlUtil.xLookup(node, pDisable);
            if (disable != null) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * The disable marker is only added or removed when the state actually changes, so repeated
     * calls do nothing.
     */
    private static void setDisable(Vector node, boolean shouldDisable) {
        if (node == null) {
            return;
        }
        try {
            Vector disable = XmlUtil.xLookup(node, pDisable);
            if (shouldDisable == true && disable == null) {
                XmlUtil.xLookupBind(node, pDisable, pDisable);
            } else {
                if (shouldDisable == false && disable != null) {
                    XmlUtil.xUnbind(disable);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean isLeafNode(Vector node) {
        return XmlUtil.isLeafNode(node);
    }

    private boolean isBranchNode(Vector node) {
        return XmlUtil.isBranchNode(node);
    }

    private static String nodeToString(Vector node) throws Exception {
        if (node == null) {
            return "null";
        }
        StringBuffer buf = XmlUtil.xToXPointer(node);
        if (buf == null) {
            return "bufnull";
        }
        return buf.toString();
    }

    /**
     * An existing key is never overwritten. A new node's default key is its own XPointer string.
     * The result is true only if a key was added.
     */
    private boolean putDefaultKey(Vector node) throws Exception {
        try {
            Vector key = XmlUtil.xLookup(node, pKey);
            if (key != null) {
                return false;
            }
            key = XmlUtil.xLookupBind(node, pKey, pKey);
            XmlUtil.xSetValue(key, nodeToString(node));
            return true;
        } catch (Exception ex) {
            System.out.println("putDefaultKey " + ex);
        }
        return false;
    }

    /**
     * The count returned is the number of nodes found, not the number of keys added. A failure
     * stops the loop part way.
     */
    private int putDefaultKeyAll() throws Exception {
        Vector all = lookupAllRecursive(cTree(), "#xpointer(has/*)");
        if (all == null) {
            System.out.println("empty tree");
            return 0;
        }
        int cnt = all.size();
        try {
            for (int i = 0; i < all.size(); i++) {
                Vector node = (Vector) all.elementAt(i);
                putDefaultKey(node);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("putDefaultKeyAll() for " + cnt + " nodes");
        return cnt;
    }

    private Vector searchNodeLabel(Vector root, String label) {
        try {
            Vector allnodes = lookupAllRecursive(root, "#xpointer(has/*)");
            if (allnodes == null) {
                return null;
            }
            for (int i = 0; i < allnodes.size(); i++) {
                if (label.equals(getLabel((Vector) allnodes.elementAt(i)))) {
                    return (Vector) allnodes.elementAt(i);
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:searchNodeLabel()", e);
        }
        return null;
    }

    /**
     * The first node in pre-order whose key equals key wins. key must be non-null. The result is
     * null when nothing is found or when the lookup fails.
     */
    public Vector searchNodeKey(Vector root, String key) {
        try {
            Vector allnodes = lookupAllRecursive(root, "#xpointer(has/*)");
            if (allnodes == null) {
                return null;
            }
            for (int i = 0; i < allnodes.size(); i++) {
                if (key.equals(getKey((Vector) allnodes.elementAt(i)))) {
                    return (Vector) allnodes.elementAt(i);
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:searchNodeKey()", e);
        }
        return null;
    }

    /**
     * The result is flattened in pre-order: each matched node is followed by its descendants.
     * Recursion happens only into nodes named "b". The result is an empty Vector when nothing
     * matches, or null after an exception, which is then recorded with setException. A null entry
     * cuts the list short.
     */
    private Vector lookupAllRecursive(Vector root, String xptrREL) {
        try {
            clearException();
            Vector ptr = XmlUtil.xFromXPointer(xptrREL);
            Vector nodes = XmlUtil.xLookupAll(root, ptr, null);
            Vector results = new Vector();
            if ((nodes == null) || (nodes.size() <= 0)) {
                return results;
            }
            for (int i = 0; i < nodes.size(); i++) {
                Vector node = (Vector) nodes.elementAt(i);
                if (node == null) {
                    return results;
                }
                results.addElement(node);
                if ("b".equals(XmlUtil.xGetName(node))) {
                    Vector v = lookupAllRecursive(node, xptrREL);
                    if (v != null) {
                        for (int j = 0; j < v.size(); j++) {
                            if (v.elementAt(j) != null) {
                                results.addElement(v.elementAt(j));
                            }
                        }
                    }
                }
            }
            return results;
        } catch (Exception e) {
            setException("ObjectSelector:lookupAll()", e);
        }
        return (null);
    }

    private Vector cTab() throws Exception {
        return XmlUtil.xLookup(cTree(), pDiputab);
    }

    private void cTabPaint(Graphics gAll, int padtop, int padbottom, int padleft, int padright) throws Exception {
        Vector defaulttab = cDefaulttab();
        Vector hovered = cHovered();
        int areawidth = buf.getWidth(this) - padleft - padright;
        // The tab strip height is fixed at 22 pixels. Everything below it is content area.
        int areaheight = 22;
        Color foreground = null;
        Color foregroundclosed = cTabForegroundclosedcolor();
        Color foregroundopened = cTabForegroundopenedcolor();

        if (tabOpenColor != null) {
            foregroundopened = tabOpenColor;
        }
        if (tabCloseColor != null) {
            foregroundclosed = tabCloseColor;
        }

        Color foregroundhovered = cTabForegroundhoveredcolor();
        Color hoverline = null;
        int hoverline1x = 0;
        int hoverline2x = 0;
        Color accessline = null;
        int accessline1x = 0;
        int accessline2x = 0;
        Graphics g = gAll;
        try {
            // A translated child Graphics is created only when there is padding, so it is the only
            // one disposed in the finally block and gAll is never disposed.
            if ((padtop != 0) || (padleft != 0) || (padbottom != 0) || (padright != 0)) {
                g = gAll.create(padleft, padtop, areawidth, areaheight);
            }

            boundaryObjectsTab.removeAllElements();
            boundariesXTab.removeAllElements();
            int xCoord = 0;
            Enumeration tabs = cTabs(cTab());
            int ind = -1;
            while ((tabs != null) && tabs.hasMoreElements()) {
                ind++;
                int adjust = 0;
                Vector tab = (Vector) tabs.nextElement();
                // selectionTab is fixed once: it is the first tab whose label contains "Select",
                // stored as an XPointer string. getLabel must not return null here.
                if (null == selectionTab) {
                    String lbl = getLabel(tab);
                    if (lbl.indexOf("Select") >= 0) {
                        selectionTab = XmlUtil.xToXPointer(tab).toString();
                    }
                }
                // Each tab raises the scroll maximum by one on every paint, so the value grows
                // with each repaint.
                hScrollMaxSet(hScrollMaxGet() + 1);
                // tab states: 0 = closed, 1 = opened, 3 = hovered
                int accessState = cTabState(tab, defaulttab).equals("opened")
                        ? STATE_OPENED : STATE_CLOSED;
                if (accessState == STATE_OPENED) {
                    curTab = ind;
                } else {
                    adjust = 2;
                }
                // Hover is compared by reference, so this is 3 only when tab is the exact node
                // returned by cHovered(). Hover overrides the drawn look, but accessState still
                // records open or closed.
                int tabState = tab == hovered ? STATE_HOVERED : accessState;
                int tabindent = cTabIndent(tab, defaulttab).intValue();
                xCoord += tabindent;
                int tabPadtop = cTabPaddingtop(tab, defaulttab).intValue();
                int tabPadbottom = cTabPaddingbottom(tab, defaulttab).intValue();
                int tabPadleft = cTabPaddingleft(tab, defaulttab).intValue();
                int tabPadright = cTabPaddingright(tab, defaulttab).intValue();
                int middle = (areaheight - tabPadtop - tabPadbottom) / 2;
                String labeltext = cTabLabeltext(tab, tabState, accessState, defaulttab);
                int labelWidth = 0;
                if (null != labeltext) {
                    Font labelFont = cTabLabelfont(tab, tabState, accessState, defaulttab);
                    g.setFont(labelFont);
                    FontMetrics fontMetrics = g.getFontMetrics();
                    labelWidth = fontMetrics.stringWidth(labeltext);
                }
                Image iconimage = cTabIconimage(tab, tabState, accessState, defaulttab);
                Integer iconindent = cTabIconindent(tab, tabState, accessState, defaulttab);
                Integer labelindent = cTabLabelindent(tab, tabState, accessState, defaulttab);
                // With no label indent configured, the label goes after the icon, with 3 pixels of
                // gap when there is also text. For example, an icon indent of 2 and an icon 16
                // wide give 21. iconindent is read without a null check whenever an icon is
                // present.
                if (labelindent == null) {
                    if (iconimage == null) {
                        labelindent = TAB_LABEL_INDENT;
                    } else if (labeltext == null) {
                        labelindent = new Integer(iconindent.intValue() + iconimage.getWidth(null));
                    } else {
                        labelindent = new Integer(iconindent.intValue() + iconimage.getWidth(null) + 3);
                    }
                }
                int contentsWidth = labelindent.intValue() + labelWidth;
                Color tabForegroundColor = cTabForegroundcolor(tab, tabState, accessState, defaulttab);
                if (tabForegroundColor == null) {
                    switch (tabState) {
                        case STATE_CLOSED:
                            tabForegroundColor = foregroundclosed;
                            break;
                        case STATE_OPENED:
                            tabForegroundColor = foregroundopened;
                            break;
                        case STATE_HOVERED:
                            // A hovered tab with no hover color falls back to the colour for its
                            // open or closed state. If that is also null, no background rectangle
                            // is drawn.
                            if ((tabForegroundColor = foregroundhovered) == null) {
                                switch (accessState) {
                                    case STATE_CLOSED:
                                        tabForegroundColor = foregroundclosed;
                                        break;
                                    case STATE_OPENED:
                                        tabForegroundColor = foregroundopened;
                                        break;
                                }
                            }
                            break;
                    }
                }
                // The opened tab's colour is kept in foreground and later fills the whole area
                // under the tab strip. If no tab is opened, that fill is skipped.
                if (tabForegroundColor != null) {
                    if (accessState == STATE_OPENED) {
                        foreground = tabForegroundColor;
                        curTabColor = tabForegroundColor;
                    }
                    g.setColor(tabForegroundColor);
                    g.fillRect(xCoord, 0 + adjust,
                            tabPadleft + contentsWidth + tabPadright, areaheight);
                }
                Color tabBorderColor =
                        cTabBordercolor(tab, tabState, accessState, defaulttab);
                String tabBorder3D =
                        cTabBorder3d(tab, tabState, accessState, defaulttab);
                if ("raised".equals(tabBorder3D)) {
                    g.setColor(TAB_BORDER_LOW);
                    g.drawLine(xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, areaheight);
                    g.setColor(TAB_BORDER_HIGH);
                    g.drawLine(xCoord, 0, xCoord, areaheight);
                    g.drawLine
                            (xCoord, 0, xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0);
                } else if ("lowered".equals(tabBorder3D)) {
                    g.setColor(TAB_BORDER_HIGH);
                    g.drawLine(xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, areaheight);
                    g.setColor(TAB_BORDER_LOW);
                    g.drawLine(xCoord, 0, xCoord, areaheight);
                    g.drawLine
                            (xCoord, 0, xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0);
                } else if (tabBorderColor != null) {
                    g.setColor(tabBorderColor);
                    g.drawLine(xCoord, 0 + adjust, xCoord, areaheight);
                    g.drawLine(xCoord, 0 + adjust,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0 + adjust);
                    g.drawLine
                            (xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0 + adjust,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, areaheight);
                }
                if (iconimage != null) {
                    int iconx = xCoord + tabPadleft + iconindent.intValue();
                    int icony = (areaheight - iconimage.getHeight(null)) / 2;
                    g.drawImage(iconimage, iconx, icony, this);
                }
                if (null != labeltext) {
                    Color labelColor = cTabLabelcolor(tab, tabState, accessState, defaulttab);
                    Font labelFont = cTabLabelfont(tab, tabState, accessState, defaulttab);
                    g.setFont(labelFont);
                    FontMetrics fontMetrics = g.getFontMetrics();
                    int fontBaseLine = fontMetrics.getLeading() + fontMetrics.getAscent();
                    int fontHeight = fontMetrics.getAscent() + fontMetrics.getDescent();
                    int labelx = xCoord + tabPadleft + labelindent.intValue();
                    // The baseline is centred within the padded height. fontBaseLine is leading
                    // plus ascent, so labely sits about half of that below the middle.
                    int labely = middle + (fontBaseLine / 2) - 1;
                    // The width is measured again here because the font is set again and may
                    // differ from the one used for layout.
                    labelWidth = fontMetrics.stringWidth(labeltext);
                    Vector bg = cTabLabelbackground(tab, tabState, accessState, defaulttab);
                    if (bg != null) {
                        // The label background is painted in a child Graphics 1 pixel larger than
                        // the text on every side, so its own origin is (0,0).
                        Graphics gbg = g.create(
                                labelx - 1, labely - fontBaseLine - 1, labelWidth + 2, fontHeight + 2);
                        Color bgcolor = cColorValue(bg, null);
                        if (bgcolor != null) {
                            gbg.setColor(bgcolor);
                            gbg.fillRect(0, 0, labelWidth + 2, fontHeight + 2);
                        }
                        cBackgroundPaintimage(bg, gbg, labelWidth + 2, fontHeight + 2);
                        gbg.dispose();
                    }
                    g.setColor(labelColor);
                    g.drawString(labeltext, labelx, labely);
                }
                boundariesXTab.addElement(new Integer(xCoord));
                boundaryObjectsTab.addElement(tab);
                if (accessState == STATE_OPENED) {
                    Color accessBorderColor =
                            cTabBordercolor(tab, accessState, accessState, defaulttab);
                    String accessBorder3D =
                            cTabBorder3d(tab, accessState, accessState, defaulttab);
                    if ("raised".equals(accessBorder3D)) {
                        accessline = TAB_BORDER_HIGH;
                    } else if ("lowered".equals(accessBorder3D)) {
                        accessline = TAB_BORDER_LOW;
                    } else if (accessBorderColor != null) {
                        accessline = accessBorderColor;
                    }
                    accessline1x = xCoord;
                    accessline2x = xCoord + tabPadleft + contentsWidth + tabPadright - 1;
                }
                if ((tabState == STATE_HOVERED) && (accessState != STATE_OPENED)) {
                    if ("raised".equals(tabBorder3D)) {
                        hoverline = TAB_BORDER_LOW;
                    } else if ("lowered".equals(tabBorder3D)) {
                        hoverline = TAB_BORDER_HIGH;
                    } else {
                        hoverline = tabBorderColor;
                    }
                    hoverline1x = xCoord;
                    hoverline2x = xCoord + tabPadleft + contentsWidth + tabPadright - 1;
                }
                xCoord += contentsWidth + tabPadleft + tabPadright;
                // tipPos is the right edge of the tab whose node is tabtip, measured after xCoord
                // has moved past it.
                if (tab == tabtip) {
                    tipPos = xCoord;
                }
            }
            // boundariesXTab always ends up with one more entry than boundaryObjectsTab. Entry i
            // is the left edge of tab i, and the last entry is the right edge of the last tab, so
            // tab i spans [X(i), X(i+1)).
            boundariesXTab.addElement(new Integer(xCoord));
            if (accessline != null) {
                g.setColor(accessline);
                // The bottom line is left open under the opened tab, so that tab joins the content
                // area. With tabs 0..40 and 40..90 and tab 1 open, lines are drawn for 0..40 and
                // for 89 to areawidth.
                if (0 < accessline1x) {
                    g.drawLine(0, areaheight - 1, accessline1x, areaheight - 1);
                }
                if (accessline2x < areawidth) {
                    g.drawLine(accessline2x, areaheight - 1, areawidth, areaheight - 1);
                }
            }
            if (hoverline != null) {
                g.setColor(hoverline);
                g.drawLine(hoverline1x, areaheight - 1, hoverline2x, areaheight - 1);
            }
            // Overflow only ever turns the scrollbar on. Nothing here turns it off when the tabs
            // fit again.
            if (xCoord > areawidth) {
                hScrollVisibleSet(true);
            }
        } finally {
            if (g != gAll && g != null) {
                g.dispose();
            }
        }
        if (foreground != null) {
            gAll.setColor(foreground);
            gAll.fillRect(padleft, padtop + areaheight,
                    areawidth, buf.getHeight(null) - (padtop + areaheight));
        }
    }

    static final private Integer NODE_SPACE = new Integer(5);
    /**
     * Not final, so the label font can be replaced per instance.
     */
    private Font NODE_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 11);
    private java.util.Vector boundaryObjects = new java.util.Vector(20);
    private java.util.Vector boundariesY = new java.util.Vector(20);
    private java.util.Vector boundariesX = new java.util.Vector(20);
    private java.util.Vector tip;

    // scroll
    private int[] vScrollArea = {0, 0}; // heigth or width of tree area that is visible
    private int[] vScrollMax = {0, 0}; // max value the scroll-value can reach (bottom of the view area)
    private int[] vScrollValue = {0, 0}; // the value that expresses the selected area in the tree
    private int maxhScrollMax = 0;

    private int hScrollArea = 0; // heigth or width of tree area that is visible
    private int hScrollMax = 0; // max value the scroll-value can reach (bottom of the view area)
    private int[] hScrollValue = {0, 0}; // the value that expresses the selected area in the tree

    // Tracks the last painted child of an expanded folder, used to complete its connect line
    /**
     * Paint state for a node; lastX and lastY start at 0.
     */
    class nodePaintEntry{
        java.util.Vector folder;
        java.util.Vector lastChild;
        java.util.Vector lastChildPainted;
        int lastX;
        int lastY;
        public nodePaintEntry(){
        }
    }

    /*
     * Renders the selector-tree: lays out each visible node, draws its connect lines,
     * handles, check boxes, icons and labels, and then updates the scroll areas.
     */
    private void cTreePaint(java.awt.Graphics gAll, int padtop, int padbottom, int padleft, int padright) throws Exception {        
        if (HAS_TAB) cTabPaint(gAll, padtop, padbottom, padleft, padright);

        java.util.Vector defaultLeaf = cTreeDefaultleaf();
        java.util.Vector defaultBranch = cTreeDefaultbranch();
        java.util.Vector selected = cTreeSelected();
        java.util.Vector hovered = cTreeHovered();
        java.util.Vector lastNodePainted = null; //find out the last node painted so far 
        java.util.Vector linenone = cTreeLinenone();
        int lineindent = cTreeLineindent();
        Color linecolor = cTreeLinecolor();
        String linestylestr = cTreeLinestyle();
        int linestyle = 0;
        if ("dotted".equals(linestylestr)) {
            linestyle = LINE_DOTTED;
        }
        else if ("solid".equals(linestylestr)) {
            linestyle = LINE_SOLID;
        }
        int areawidth = buf.getWidth(this) - padleft - padright;
        int areaheight;
        if ( HAS_TAB ) areaheight = buf.getHeight(this) - padtop - padbottom - 22;
        else areaheight = buf.getHeight(this) - padtop - padbottom;

        java.awt.Graphics g = gAll;
        // A clipped sub-context is created only when there is padding; otherwise the caller's
        // Graphics is drawn on directly.
        if (padtop != 0 || padleft != 0 || padbottom != 0 || padright != 0) {
            g = gAll.create(padleft, padtop, areawidth, areaheight);
        }
        int hscrollMax = 0;
        int vscrollMax = 0;
        int hscroll = hScrollValueGet();
        int vscroll = vScrollValueGet();
        int varea = 0;

        gAll.setColor( Color.black );
        if( HAS_TAB ){
            if( curTab == 0 ) gAll.drawLine( padleft, padtop, padleft, areaheight+padtop+5 );
            else gAll.drawLine( padleft, (padtop + 2), padleft, areaheight+padtop+5 );
        }else{
            gAll.drawLine( 0,0, areawidth+padleft, 0 ); //-------
            gAll.drawLine( 0,0, 0, areaheight+padtop ); //|
            // The tree area is reduced by 22 pixels when check boxes are shown without tabs.
            if (CHECK_BOX) areaheight -= 22;
        }
        int yStart = 0;
        // The lock is held on visibleNodes while it is cleared and rebuilt, so readers never see a
        // half-built list.
        synchronized(visibleNodes) {
            try {
                // Nodes are laid out from -hscroll, so scrolled content starts left of the clip.
                int xCoord = -hscroll;
                int orgxCoord = xCoord;
                int yCoord = 0;
                // leave room for the check boxes
                if (CHECK_BOX) {
                    xCoord += 2;
                    if( tabCnt>0 ){
                        yCoord = 28;
                    }
                }
                yStart = yCoord;
                java.util.Stack nodeStack = new java.util.Stack();
                java.util.Stack xStack = new java.util.Stack();
                java.util.Stack linexStack = new java.util.Stack();
                java.util.Stack lineyStack = new java.util.Stack();
    
                boundaryObjects.removeAllElements();
                boundariesX.removeAllElements();
                boundariesY.removeAllElements();
    
                java.util.Enumeration nodes = cNodes(cTree());
                visibleNodes.removeAllElements();
                // Folders hidden in selection mode are recorded by their pointer string. Leaves
                // under them get no connect line.
                java.util.Hashtable invisibleFolders = new java.util.Hashtable(20);
                java.util.Hashtable expandedFolders = null;
                if (folderCompleteConnect){
                    expandedFolders = new java.util.Hashtable(20);
                }
                // This walks the tree depth-first without recursion. When an opened branch is
                // entered, its sibling enumeration goes onto nodeStack, and xStack, linexStack and
                // lineyStack each get one entry. All four stacks must stay the same depth so that
                // one pop restores the parent level.
                while (nodes != null && (nodes.hasMoreElements() || !nodeStack.empty())) {
                    boolean checkboxAdded = false;

                    if (!nodes.hasMoreElements()) {
                        // When the children run out, pop all four stacks together to return to the
                        // parent's siblings. The parent's x position comes back and the child
                        // level's line coordinates are dropped.
                        nodes = (java.util.Enumeration)nodeStack.pop();
                        xCoord = ((Integer)xStack.pop()).intValue();
                        orgxCoord = xCoord;
                        linexStack.pop();
                        lineyStack.pop();
                        continue;
                    }
                    java.util.Vector node = (java.util.Vector)nodes.nextElement();
    
                    // 0 = branch, 1 = leaf
                    int nodeType = NODE_BRANCH;
                    java.util.Vector defaultNode = defaultBranch;
                    if (isLeafNode(node)) {
                        nodeType = NODE_LEAF;
                        defaultNode = defaultLeaf;
                    }
    
                    // 5 is the starting value when no check state is queried. In selection mode a
                    // leaf is painted only when its state is 4.
                    int nodeCheckState = STATE_UNCHECKED;
                    int branchCheckState = STATE_UNCHECKED;
                    int branchstate = STATE_CLOSED;
                    boolean branchVisible = true;

                    if (nodeType == NODE_BRANCH ) {
                        if( HAS_TAB && SHOW_ONLY_SELECTION ) branchstate = STATE_OPENED;
                        else if (cBranchState(node, defaultNode).equals("opened")) {
                            branchstate = STATE_OPENED;
                        }
                        branchCheckState = cBranchChecked(node);
                    }
                    else{
                        nodeCheckState = cNodeChecked(node);
                    }
                    
                    // handle filtering, checkbox duplicate and disable
                    boolean nodeIsFiltered = false;
                    if (( nodeLabelFilter != null) && (nodeType == NODE_LEAF) && (getLabel(node).indexOf(nodeLabelFilter) < 0)) {
                        nodeIsFiltered = true;
                    }
                    boolean isDisableNode = shouldDisableNode( node );
                    boolean isDuplicateNode = false;
                    if ( HAS_TAB && SHOW_ONLY_SELECTION ){ // show only selected tab
                        if( nodeType == NODE_LEAF ){
                            isDuplicateNode = shouldBeDuplicateNode( node );
                        }
                    }
                    boolean shouldNotPaintLeaf = nodeIsFiltered ||
                           ( HAS_TAB && SHOW_ONLY_SELECTION &&
                            nodeType==NODE_LEAF && ( nodeCheckState!=STATE_CHECKED || isDisableNode || isDuplicateNode) );

                    // store folder for connectivity
                    if( HAS_TAB && SHOW_ONLY_SELECTION ){
                        if( nodeType==NODE_BRANCH ){
                            branchVisible = false;
                            invisibleFolders.put(XmlUtil.xToXPointer(node).toString(), node);
                        }
                        if( nodeType == NODE_LEAF && shouldNotPaintLeaf ){
                            continue;
                        }
                    }
                    int liney = 0;
                    // Every node is walked so that vscrollMax counts all rows. Only rows at or
                    // after the scroll position, above the bottom of the area, and belonging to a
                    // visible branch are painted and hit-tested.
                    if ((vscroll <= vscrollMax) && (yCoord < areaheight) && branchVisible) {
                        //find out the lastnode painted
                        if (lastNodePainted == null){
                             lastNodePainted = node;
                        }
                        else{
                            if (XmlUtil.compare(node, lastNodePainted) > 0){
                                lastNodePainted = node;
                            }
                        }
                        varea++;
                        int nodeState = branchstate;
                        // Hover takes precedence over selection. Both are matched by reference,
                        // not by equality.
                        if (node == hovered) {
                            nodeState = STATE_HOVERED;
                        }
                        else if (selected != null) {
                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.elementAt(i) == node) {
                                    nodeState = STATE_SELECTED;
                                    break;
                                }
                            }
                        }
                        java.util.Vector handlenone = cNodeHandlenone(node, defaultNode);
                        java.util.Vector iconnone = cNodeIconnone(node, defaultNode);
                        int iconindent = cNodeIconindent(node, nodeState, branchstate, defaultNode);
                        int space = cNodeSpace(node, defaultNode);
                        Font labelFont = cNodeLabelfont(node, nodeState, branchstate, defaultNode);
                        g.setFont(labelFont);
                        int shift = space + g.getFontMetrics().getHeight();

                        // Pairs of x bounds used for hit testing: 0-1 handle, 2-3 icon, 4-5 label,
                        // 6-7 check box. A value of -1 means that part was not drawn.
                        int[] xbounds = {-1,-1,-1,-1,-1,-1,-1,-1};
                        if( linenone == null && nodeType==NODE_LEAF ){
                            if(!lineyStack.empty() ){
                                int prevLinex = ((Integer)linexStack.peek()).intValue();
                                // The pending line start is popped here and a value is always
                                // pushed back further down. This keeps lineyStack at the same
                                // depth for every leaf.
                                int origPrevLiney = ((Integer)lineyStack.pop()).intValue();
                                int prevLiney = origPrevLiney;
                                // On a tabbed tree the first rows sit under the 28-pixel tab
                                // strip. A line start above 22 is moved down by 28 so it does not
                                // cross the tabs.
                                if ( !nodeIsFiltered && tabCnt>0 && prevLiney < 22 ) prevLiney += 28;
                                java.util.Vector parentNode = getParent(node);
                                String parent = XmlUtil.xToXPointer(parentNode).toString();
                                if( !invisibleFolders.containsKey( parent ) && !nodeIsFiltered ){
                                    // paint connect line
                                    g.setColor( linecolor );
                                    drawLine( g, linestyle, prevLinex, prevLiney, prevLinex, yCoord+shift/2 );
                                    drawLine( g, linestyle, prevLinex, yCoord+shift/2, xCoord+iconindent, yCoord+shift/2 );
                                    if( folderCompleteConnect ){
                                        try{
                                            // If the parent has no expandedFolders entry, the
                                            // catch below skips the update. This happens for
                                            // folders opened in selection mode or when
                                            // folderCompleteConnect is off.
                                            nodePaintEntry pRec = (nodePaintEntry)expandedFolders.get(parent);
                                            pRec.lastChildPainted=node;
                                            pRec.lastX = prevLinex;
                                            pRec.lastY = yCoord+shift/2;
                                        }catch( Exception ex ){
                                            // eat the exception
                                        }                                        
                                    }
                                }
                                // check box connect line
                                if(CHECK_BOX){
                                    if( !shouldNotPaintLeaf ){
                                        if( SHOW_ONLY_SELECTION ){
                                            // In selection mode leaves are shown as a flat list.
                                            // The check box is pinned at x=2 and shifted left by
                                            // the horizontal scroll when the tree is scrolled.
                                            xCoord = 2; // check box pos in tab0 ( when show only selection is true )
                                            if (orgxCoord < 0) {
                                                xCoord -= hscroll;
                                            }
                                            iconindent = 2; // check box pos in tab0 ( when show only selection is true )
                                        }
                                        paintCheckboxInConnectLeafLine( g, xCoord, yCoord, iconindent, shift, nodeCheckState, isDisableNode );
                                    }
                                    if( !invisibleFolders.containsKey( parent ) && !nodeIsFiltered  ){
                                        // paint checkbox connect line
                                        drawLine( g, linestyle, xCoord+iconindent+10, yCoord+shift/2, xCoord+iconindent+10+4, yCoord+shift/2 );
                                    }                    
                                    checkboxAdded = true;
                                    xbounds[6] = xCoord+iconindent; //save x of check box
                                    xbounds[7] = xCoord+iconindent+10; // +10 width
                                }
                                if( !nodeIsFiltered ){ // yCoord moved, so keep yCoord to be used next
                                    // The next sibling's vertical line starts at the middle of
                                    // this row.
                                    lineyStack.push(new Integer(yCoord+shift/2));
                                }
                                else lineyStack.push(new Integer(origPrevLiney));
                            }
                        }
                        
                        // if nodetype == branch connect leaf, draw branch icon,
                        if( nodeType==NODE_BRANCH ){
                            // process line for an opened or closed node
                            Color handlecolor;
                            int prevLinex = xCoord + (iconindent - 2) / 2;
                            if( !linexStack.empty() ){
                                prevLinex = ((Integer)linexStack.peek()).intValue();
                            }
    
                            Image handleimage; 
                            // An empty branch that is not dynamic gets the closed handle image,
                            // since opening it would show nothing.
                            if (isEmptyBranch(node) && XmlUtil.xLookup(node, pIsdynamic) == null) {
                                // If no branch will be shown...
                                handleimage = cNodeHandleimage(node, nodeState, STATE_CLOSED, defaultNode);
                            }
                            else
                                handleimage = cNodeHandleimage(node, nodeState, branchstate, defaultNode);
                            
                            int handlewidth = 8;
                            int handleheight = 8;
                            if (handleimage != null) {
                                // The handle width and height are the image size. A 16x16
                                // image gives 16, so handlex is prevLinex-8 and the handle is
                                // centred on the parent's vertical line.
                                handlewidth = handleimage.getWidth(this);
                                handleheight = handleimage.getHeight(this);
                            }
                            int handlex = prevLinex - handlewidth / 2;
                            int handley = yCoord + shift / 2 - (handleheight / 2);
                            int handlerighty = handley;
                            int handlebottomy = handlerighty;
                            handlerighty = yCoord+shift / 2;
                            handlebottomy = (yCoord+shift / 2) + (handleheight / 2);
                            boolean connectHorizontal = false;
                            if( linenone == null && !lineyStack.empty() ){
                                // This pops the branch's own line start; a value is pushed back
                                // right below to keep the stack depth unchanged.
                                int prevLiney = ((Integer)lineyStack.pop()).intValue();
                                if ( tabCnt>0 && prevLiney < 22 ) prevLiney += 28;
                                // paint connect line
                                g.setColor( linecolor );
                                // paint |
                                drawLine( g, linestyle, prevLinex, prevLiney, prevLinex, handley );
                                // paint --
                                drawLine( g, linestyle, prevLinex, handlerighty, xCoord+iconindent, handlerighty );
                                connectHorizontal = true;
                                
                                // update the value of liney for the next node
                                lineyStack.push(new Integer( handlebottomy+2 ));
                                if( folderCompleteConnect ){
                                    try{
                                        java.util.Vector parentNode = getParent(node);
                                        String parent = XmlUtil.xToXPointer(parentNode).toString();
                                        nodePaintEntry pRec = (nodePaintEntry)expandedFolders.get(parent);
                                        pRec.lastChildPainted=node;
                                        pRec.lastX = prevLinex;
                                        pRec.lastY = handlebottomy+2;
                                    }catch( Exception ex ){
                                        // eat the exception
                                    }
                                }
                            }
                            
                            // xCoord,yCoord relate to the top-left corner of the tree.
                            if (handlenone == null) { // draw handle
                                xbounds[0] = handlex;
                                if (handleimage == null) {
                                    handlecolor = cNodeHandlecolor(node, nodeState, branchstate, defaultNode);
                                    if (branchstate == STATE_CLOSED) {
                                        paintHandleClosed(g, handlex, handley, handlecolor);
                                    }
                                    else {
                                        paintHandleOpened(g, handlex, handley, handlecolor);
                                    }
                                    xbounds[1] = handlex+8;
                                }
                                else {
                                    // "handley" at the intial point used to draw the handle.
                                    // For the image drawing, "handley" is
                                    // recalculated from the image height.
                                    handley = yCoord + (shift - handleimage.getHeight(this)) / 2;
                                    g.drawImage(handleimage, handlex, handley, this);
                                    xbounds[1] = handlex+handleimage.getWidth(this);
                                }
                            }
                            else {
                                xbounds[0] = handlex;
                                if (handleimage == null) {
                                    handlecolor = cNodeHandlecolor(node, nodeState, branchstate, defaultNode);
                                    paintHandleOpened(g, handlex, handley, handlecolor);
                                    xbounds[1] = handlex+8;
                                }
                                else {
                                    // "handley" at the intial point used to draw the handle.
                                    // For the image drawing, "handley" is
                                    // recalculated from the image height.
                                    handley = yCoord + (shift - handleimage.getHeight(this)) / 2;
                                    g.drawImage(handleimage, handlex, handley, this);
                                    xbounds[1] = handlex+handleimage.getWidth(this);
                                }
                            }

                            if( CHECK_BOX ){
                                // The check box goes 4 pixels right of the handle, and its bounds
                                // are written into xbounds.
                                paintCheckboxBranch( g, xbounds[1]+4, handley - 1, shift, xbounds, branchCheckState, isDisableNode );
                                if( connectHorizontal ){
                                    // The short stub from the check box's right edge (10 wide)
                                    // matches the horizontal connect line.
                                    drawLine( g, linestyle, xbounds[1]+4+10, handlerighty, xbounds[1]+9+10, handlerighty );                                        
                                }
                            }
                        }

                        // Draw the Icon
                        if (iconnone == null) {
                            Image iconimage = cNodeIconimage(node, nodeState, branchstate, defaultNode);
                            //*** x,y location of the icon do not take into account the location of the handle.
                            int iconx = xCoord+iconindent;
                            // In selection mode, a node without a check box has its icon pinned
                            // near the left edge, shifted by the scroll.
                            if( SHOW_ONLY_SELECTION && !checkboxAdded ){
                                xCoord = 1; // check box pos in tab0 ( when show only selection is true )
                                if (orgxCoord < 0) {
                                    xCoord -= hscroll;
                                }
                                iconindent=2; // check box pos in tab0 ( when show only selection is true )
                                iconx = xCoord+iconindent;
                            }
                            xbounds[2] = iconx;
                            if (iconimage == null) { // paint branch or leaf icon
                                Color iconcolor = cNodeIconcolor(node, nodeState, branchstate, nodeType, defaultNode);
                                if (nodeType == NODE_BRANCH ) {
                                    int icony = yCoord + (shift - 13) / 2;
                                    if( CHECK_BOX ){
                                        // 14 is the 10-pixel check box plus a 4-pixel gap.
                                        iconx += 14;
                                    }
                                    if (branchstate == STATE_CLOSED) {
                                        paintBranchClosed(g, iconx, icony, iconcolor);
                                    }
                                    else {
                                        paintBranchOpened(g, iconx, icony, iconcolor);
                                    }
                                    liney = yCoord + 15;
                                }
                                else {
                                    int icony = yCoord + (shift - 15) / 2;
                                    // paint Leaf
                                    if (!shouldNotPaintLeaf) {
                                        paintLeafIcon(g, iconx, icony, xbounds, cNodeChecked(node), isDisableNode, checkboxAdded, iconcolor);
                                    }
                                    liney = yCoord + 15;
                                }         
                                if (nodeType == NODE_BRANCH && branchVisible) {
                                    xbounds[3] = iconx+15;
                                }
                            }
                            else {
                                // This is the same 14-pixel check box offset for custom icon
                                // images.
                                if ( CHECK_BOX || ( CHECK_BOX_LEAF && nodeType==NODE_LEAF ) ) iconx += 14;                                
                                int icony = yCoord + (shift - iconimage.getHeight(this)) / 2;
                                if (nodeType == NODE_BRANCH ) {
                                    g.drawImage(iconimage, iconx, icony, this);
                                    xbounds[3] = iconx+iconimage.getWidth(this);
                                }
                                else {
                                    if (!shouldNotPaintLeaf) {
                                        drawCustomLeafImage(g, iconimage, iconx, icony, xbounds, cNodeChecked(node), isDisableNode, checkboxAdded);
                                    }
                                }
                                liney = yCoord + iconimage.getHeight(this);
                            }
                        }
                        else {
                            liney = yCoord + 15;
                        }

                        //--- paint Label
                        int labelindent = cNodeLabelindent(node, nodeState, branchstate, defaultNode);
                        if ( SHOW_ONLY_SELECTION ){
                            if( iconnone != null ){ // if it has no icon
                                xCoord = 2;
                                labelindent=0;
                            }
                            else{
                                xCoord = 4;
                                labelindent=16;
                            }
                            if (orgxCoord < 0){
                                xCoord -= hscroll;
                            }
                        }
                        else{
                            if( iconnone != null ){ // if it has no icon
                                labelindent=12;
                            }
                        }
                        
                        String labeltext = cNodeLabeltext(node, nodeState, branchstate, defaultNode);
                        
                        int labelWidth = 0;
                        if ( labeltext != null && !shouldNotPaintLeaf ) {
                            Color labelColor = cNodeLabelcolor(node, nodeState, branchstate, defaultNode);
                            g.setFont(labelFont);
                            FontMetrics fontMetrics = g.getFontMetrics();
                            int fontBaseLine = fontMetrics.getLeading() + fontMetrics.getAscent(); // top of rec to text
                            int fontHeight = fontMetrics.getAscent() + fontMetrics.getDescent(); //  text height
                            int labelx = xCoord + labelindent;
                            if( CHECK_BOX || ( CHECK_BOX_LEAF && nodeType==NODE_LEAF ) )
                                labelx = labelx + 10+4; // Label's x position is right after the check box
                            else if( CHECK_BOX && nodeType==NODE_BRANCH )
                                labelx = labelx + 10+4; // Label's x position is right after the check box
                            
                            // The label baseline is centred in the row. With shift 18 and baseline
                            // 12, labely is yCoord+12+3-1 = yCoord+14.
                            int labely = yCoord + fontBaseLine + (shift - fontBaseLine) / 2-1; // xCoord,yCoord relate to the top-left corner of the tree.
                            labelWidth = fontMetrics.stringWidth(labeltext);
                            //labely is on the baseline of the text
                            //paint label background.
                            Vector bg = cNodeLabelbackground(node, isDisableNode, nodeState, branchstate, defaultNode);
                            if (bg != null) {
                                // The background rectangle is 1 pixel larger on every side than
                                // the text box.
                                Graphics gbg = g.create(labelx-1, labely-fontBaseLine-1, labelWidth+2 , fontHeight+2);
                                Color bgcolor = cColorValue(bg, null);
                                if (bgcolor != null) {
                                    gbg.setColor(bgcolor);
                                    gbg.fillRect(0,0, labelWidth+2 , fontHeight+2);
                                }
                                cBackgroundPaintimage(bg, gbg, labelWidth+2, fontHeight+2);
                                gbg.dispose();
                            }
                            g.setColor(labelColor);
                            // paint label            
                            g.drawString(labeltext, labelx, labely);
                            xbounds[4] = labelx;
                            xbounds[5] = labelx+labelWidth;
                        }
    
                        int adjust = 0;
                        if(CHECK_BOX) adjust = 14;
                        // Adding hscroll turns the scrolled x back into an absolute width, so the
                        // maximum does not depend on the current scroll.
                        if (hscrollMax < xCoord + labelindent + labelWidth + hscroll + adjust ) hscrollMax = xCoord + labelindent + labelWidth + hscroll + adjust;
                        // boundaryObjects, boundariesY and boundariesX are appended in step, so an
                        // index in one matches the same row in the others.
                        boundaryObjects.addElement(node);
                        boundariesY.addElement(new Integer(yCoord));
                        boundariesX.addElement(xbounds);
    
                        // tip is compared by identity. tipPos is the bottom edge of its row.
                        if (node == tip) {
                            tipPos = yCoord + shift;
                        }
                        // A filtered leaf does not advance y, so it takes up no row.
                        if (!nodeIsFiltered) {
                            yCoord += shift;
                        }
                        // Only the first painted node is stored here. The last painted node is
                        // added after the loop.
                        if (visibleNodes.size() == 0) {
                            visibleNodes.addElement(node);
                        }
                    }
                    // This counts every walked node, painted or not, so it is the total row count
                    // for vertical scrolling.
                    vscrollMax++;
    
                    // Children are walked only for opened branches that have a child vector.
                    if ((nodeType == NODE_BRANCH) && (branchstate == STATE_OPENED)) {
                        java.util.Vector childrenVect = cNodesVect(node);
                        if (childrenVect != null){
                            int indent = cNodeIndent(node, nodeType, defaultNode);
                            cNodeIconindent(node, STATE_CLOSED, STATE_CLOSED, defaultNode).intValue();
                            //Record the current node in the nodeStack
                            nodeStack.push(nodes);
                            //Record its liney value in the LineyStack
                            lineyStack.push(new Integer(liney+2));
                            // Outside selection mode, children are indented from this branch's x.
                            // In selection mode they keep the original x, so the list stays flat.
                            if( !SHOW_ONLY_SELECTION ){
                                xStack.push(new Integer(xCoord));
                                linexStack.push(new Integer(xCoord+lineindent));
                                if( folderCompleteConnect ){
                                    nodePaintEntry cv = new nodePaintEntry();
                                    cv.folder = node;
                                    int childrenSize = childrenVect.size();
                                    java.util.Vector lastNode;
                                    // Scan the children from the end for the last one that will be
                                    // painted: any branch, a leaf matching the filter, or any leaf
                                    // when there is no filter.
                                    for( int i=1; i<=childrenSize; i++ ){
                                        lastNode = (java.util.Vector)childrenVect.elementAt( childrenSize-i );
                                        if( isBranchNode( lastNode ) ){
                                            cv.lastChild = lastNode;
                                            break;
                                        }
                                        else if( nodeLabelFilter != null && nodeLabelFilter.length()>0 ){
                                            // must check for filter rule
                                            if( getLabel(lastNode).indexOf(nodeLabelFilter) > -1){
                                                cv.lastChild = lastNode;
                                                break;                                                
                                            }                                                            
                                        }
                                        else{
                                            cv.lastChild = lastNode;
                                            break;
                                        }
                                    }
                                    // This starts out as the folder itself. If it is still the
                                    // folder at the end, no child line was painted and no
                                    // completion line is drawn.
                                    cv.lastChildPainted = node;
                                    cv.lastX = xCoord+lineindent;
                                    cv.lastY = liney+2;
                                    expandedFolders.put( XmlUtil.xToXPointer(node).toString(), cv);
                                }
                            }
                            else{
                                xStack.push(new Integer(orgxCoord));
                                linexStack.push(new Integer(orgxCoord+lineindent));
                            }
                            nodes = childrenVect.elements();
                            xCoord+=indent;
                        }
                    }
                } // while
                // If nothing was painted, lastNodePainted is null and null is added.
                visibleNodes.addElement(lastNodePainted);
                if (lastVisibleNodeSoFar == null){
                     lastVisibleNodeSoFar = lastNodePainted;
                } else if( XmlUtil.xToNumber( lastVisibleNodeSoFar ) < XmlUtil.xToNumber( lastNodePainted ) ){
                     lastVisibleNodeSoFar = lastNodePainted;
                }
                
                // One extra y closes the last row, so boundariesY holds one more entry than
                // boundaryObjects.
                boundariesY.addElement(new Integer(yCoord));
                // Folder expansion Connectivity @ end
                if ( !SHOW_ONLY_SELECTION && folderCompleteConnect ){
                    g.setColor( linecolor );
                    java.util.Enumeration childRecs = expandedFolders.elements();
                    while( childRecs.hasMoreElements() ){
                        nodePaintEntry cv = (nodePaintEntry)childRecs.nextElement();
                        // Some children were painted but the folder's last child was not, because
                        // it lies below the area. The folder's line is extended to the bottom
                        // edge.
                        if( cv.lastChild!=cv.lastChildPainted && cv.folder!=cv.lastChildPainted ){
                            if( cv.lastY >= yStart && (isNodeVisible(cv.folder) == 1) ) drawLine( g, linestyle, cv.lastX, cv.lastY, cv.lastX, areaheight );
                        }
                    }
                    // Entries are rebuilt on every paint, so they are cleared here.
                    expandedFolders.clear();
                }
                
                // Fill the rest of the tree bottom with nodes.
                // Otherwise the background color will not be overpainted
                if (yCoord < areaheight) {
                    Font defaultFont = NODE_LABEL_FONT;
                    int defaultSpace = NODE_SPACE.intValue();
                    if (defaultBranch != null) {
                        defaultFont = cNodeLabelfont(defaultBranch, STATE_CLOSED, STATE_CLOSED, null);
                        defaultSpace = cNodeSpace(defaultBranch, null);
                    }
                    gAll.setFont(defaultFont);
                    FontMetrics fm = gAll.getFontMetrics();
                    int defaultShift = defaultSpace + fm.getHeight();
                    // Empty space below the last row is counted in default-size rows, so the
                    // visible area size covers the whole height.
                    while (yCoord < areaheight) {
                        yCoord += defaultShift;
                        varea += 1;
                    }
                }
                // The visible row count is reduced by 2 when it is above 2.
                if (varea > 2) {
                    varea -= 2;
                }
    
                hScrollAreaSet(areawidth);
                // limit the horizontal scroll range on the other tabs
                if( curTab == 0 ){
                    hScrollMaxSet(hscrollMax+16);
                }
                else{
                    if( maxhScrollMax - 30 > (hscrollMax+16) ){
                        hScrollMaxSet(hscrollMax+16);
                    }
                    else{
                        hScrollMaxSet(maxhScrollMax-30);                 
                    }
                }
                // This clamps the scroll value so the view never goes past the end, and never
                // below 0 when the content is narrower than the area.
                if (hScrollValue[curTab] > hScrollMax - hScrollArea) {
                    hScrollValue[curTab] = hScrollMax - hScrollArea;
                    if (hScrollValue[curTab] < 0){
                        hScrollValue[curTab] = 0;
                    }
                }
                vScrollAreaSet(varea);
                vScrollMaxSet(vscrollMax);
                // This applies the same clamp to the vertical value of the current tab.
                if (vScrollValue[curTab] > vScrollMax[curTab] - vScrollArea[curTab]) {
                    vScrollValue[curTab] = vScrollMax[curTab] - vScrollArea[curTab];
                    if (vScrollValue[curTab] < 0){
                        vScrollValue[curTab] = 0;
                    }
                }
            }
            finally {
                // Only the clipped Graphics created above is disposed; gAll belongs to the caller.
                if (g != gAll) {
                    if (g!=null){
                        g.dispose();
                    }
                }
            }
        }
    }


  // the following ist default colors in absence of explicit values
  private static Color TREE_BACKGROUND_COLOR_SINGLE = new Color(0xcee6e6);
  private static Color TREE_BACKGROUND_COLOR_MULTIPLE = new Color(0xffffff);
  private static final Color NODE_TIP_BACKGROUNDCOLOR = new Color(0xffffcc);
  private static final Color NODE_TIP_BORDERCOLOR = new Color(0x336666);
  private static final Color BACKGROUND_COLOR = Color.white;

  private static final Vector pDefaultbranch=XmlUtil.initPointer(
  "#xpointer(hasdefaulttemplate/b)");
  private static final Vector pDefaultleaf=XmlUtil.initPointer(
   "#xpointer(hasdefaulttemplate/l)");
  /*
  * style initialisation: tab label
  */
  private static final Vector pBackground=
     XmlUtil.initPointer("#xpointer(hasbackground/*)");
  private static final Vector pHascheck=
     XmlUtil.initPointer("#xpointer(hascheck)");
  private static final Vector pIsChecked=
     XmlUtil.initPointer("#xpointer(checked)");
  private static final Vector pIsUnchecked=
     XmlUtil.initPointer("#xpointer(unchecked)");
  private boolean scriptSupport = false;
  private boolean tipShow = false;

  private Hashtable parms = new Hashtable();

  private static final Vector pForegroundclosed = XmlUtil.initPointer(
      "#xpointer(hasforeground/*/when/closed/../..)"
      );
  private static final Vector pForegroundopened = XmlUtil.initPointer(
      "#xpointer(hasforeground/*/when/opened/../..)"
      );
  private static final Vector pForegroundhovered = XmlUtil.initPointer(
      "#xpointer(hasforeground/*/when/hovered/../..)"
      );
  private static final Vector pTabopened = XmlUtil.initPointer(
      "#xpointer(has/tab/hasstate/opened/../..)"
      );



  private void cTreeShowtip(Graphics g) throws Exception
    {
    int width = buf.getWidth(null);
    if (tipShow && tip != null)
      {
      Vector defaultNode = cTreeDefaultnode(tip);
      String text = cNodeTiptext(tip, defaultNode);
      if (text == null)
        {
        return;
        }
      Color color = cNodeTipcolor(tip, defaultNode);
      Font font = cNodeTipfont(tip, defaultNode);

      g.setFont(font);
      FontMetrics fontMetrics = g.getFontMetrics();

      // Changes to limit tip text length
      Vector textVect = new Vector();
      int tipWidth = 0;

      // Three layouts are possible. A non-empty continuation character splits on that character
      // and on newlines, and this mode wins over toolTipWidth. A positive toolTipWidth wraps words
      // to that width. Otherwise the text is drawn on one line.
      if (ToolTipContinueChar.length() > 0) { // Read text from tooltip string
          // (with character used to represent continuation)

          StringTokenizer tok = new StringTokenizer(text, ToolTipContinueChar + "\n");
          int longest = 0;

          while (tok.hasMoreTokens()) {
              String t = tok.nextToken();
              t = t.trim();
              int fl = fontMetrics.stringWidth(t);
              if (fl > longest)
                  longest = fl;
              textVect.addElement(t);
          }
          // The 4 pixels leave room for the 4-pixel left text inset used when drawing.
          tipWidth = longest + 4;
      } else if (toolTipWidth > 0) // Parse out tip string into multiple lines less
          // than widget width.
      {
          StringTokenizer tok = new StringTokenizer(text, " \n");
          String curLine = "";
          int curWidth = 0;

          while (tok.hasMoreTokens()) {
              String word = tok.nextToken();
              int fl = fontMetrics.stringWidth(" " + word);

              // The 2-pixel allowance keeps text off the tip border. A single word wider than the
              // limit still becomes its own line and overflows, because it is never broken.
              if (curWidth + fl > toolTipWidth - 2) {
                  // curWidth is 0 only before the first word, so this check avoids emitting an
                  // empty first line.
                  if (curWidth > 0) {
                      textVect.addElement(new String(curLine));
                  }
                  curLine = word;
                  curWidth = fontMetrics.stringWidth(word);
              } else {
                  if (curWidth > 0)
                      curLine = curLine + " " + word;
                  else
                      curLine = word;
                  curWidth = fontMetrics.stringWidth(curLine);
              }
          }
          if (!(curLine.trim()).equals("")) {
              textVect.addElement(curLine.trim());
          }
          tipWidth = toolTipWidth;
      } else // Use text from tooltip string in a single line
      {
          tipWidth = fontMetrics.stringWidth(text) + 4;
          textVect.addElement(text);
      }  // End tip text parsing

      int fontHeight =
        font.getSize();
      int fontBaseLine = fontMetrics.getLeading() + fontMetrics.getAscent();
      // fontHeight is overwritten here, so the font's point size read above never affects the
      // layout; only ascent plus descent is used.
      fontHeight = fontMetrics.getAscent() + fontMetrics.getDescent();
      // Each line takes fontHeight + 2 pixels, adjacent lines share one border row (minus size -
      // 1), and 2 more are added for the frame. For 3 lines with fontHeight 12 that is 14 * 3 - 2
      // + 2 = 42.
      int tipHeight = (fontHeight + 2) * textVect.size() - (textVect.size() - 1) +
          2;

      // center the tip horizontally
      int tipx = (width - tipWidth) / 2;
      int tipy = tipPos + fontBaseLine;

      // show the tip above the node when it would run past the bottom
      if ( (tipy + 2 + (fontHeight + 2) * textVect.size()) > buf.getHeight(null))
        {
        // When the tip is moved above the node, the offset uses fontBaseLine per line, not the
        // full tipHeight, so a tall tip can still overlap the node or start above the top edge.
        tipy = tipPos - (fontBaseLine * textVect.size());
        }

      Vector bg = cNodeTipbackground(tip, defaultNode);
      if (bg != null)
        {
        // The clipped child Graphics starts at the tip origin, so the image and 3D rect here are
        // drawn at 0,0 in tip coordinates.
        Graphics gbg = g.create(tipx, tipy, tipWidth + 1, tipHeight);
        Color bgcolor = cColorValue(bg, null);
        cBackgroundPaintimage(bg, gbg, tipWidth + 1, tipHeight);
        if (bgcolor != null)
          {
          gbg.setColor(bgcolor);
          gbg.fill3DRect(0, 0, tipWidth + 1, tipHeight, true);
          }
        gbg.dispose();
        }
      else
        {
        g.setColor(NODE_TIP_BACKGROUNDCOLOR);
        g.fillRect(tipx, tipy, tipWidth + 1, tipHeight);
        g.setColor(NODE_TIP_BORDERCOLOR);
        g.draw3DRect(tipx, tipy, tipWidth, tipHeight - 1, true);
        }

      g.setColor(color);

      for (int i = 0; i < textVect.size(); ++i) {
          String tline = (String) textVect.elementAt(i);
          // Each line advances by fontBaseLine + 2, while tipHeight was sized with ascent +
          // descent + 2, so with nonzero leading the text can run past the painted box.
          g.drawString(tline, tipx + 4, tipy + fontBaseLine + 2);
          tipy = tipy + fontBaseLine + 2;
      }
    }
  }

  private void cTabPaintbackground(Graphics gAll) throws Exception
    {
    Vector bg = XmlUtil.xLookup(cTab(), pBackground);
    Color bgcolor = cColorValue(bg, BACKGROUND_COLOR);
    setBackground(bgcolor);
    int width = buf.getWidth(this);
    int height = buf.getHeight(this);
    gAll.setColor(bgcolor);
    gAll.fillRect(0, 0, width, height);
    cBackgroundPaintimage(bg, gAll, buf.getWidth(this), buf.getHeight(this));
    }

  private void cTreePaintbackground(Graphics gAll) throws Exception
    {
    // The tree background and its color are resolved once and cached. Later changes to the tree's
    // hasbackground are not picked up until these fields are reset to null.
    if (treeBg == null)
      {
      treeBg = XmlUtil.xLookup(cTree(), pBackground);
      }
    if (treeBgColor == null)
      {
      // give the tree a white background if there are tabs involved
      if (HAS_TAB)
        {
        treeBgColor = cColorValue(treeBg, TREE_BACKGROUND_COLOR_MULTIPLE);
        }
      else
        {
        treeBgColor = cColorValue(treeBg, TREE_BACKGROUND_COLOR_SINGLE);
        }
      }
    setBackground(treeBgColor);
    int width = buf.getWidth(this);
    int height = buf.getHeight(this);
    gAll.setColor(treeBgColor);
    gAll.fillRect(0, 0, width, height);
    cBackgroundPaintimage(treeBg, gAll, buf.getWidth(this), buf.getHeight(this));

    }

  private Vector cTabEvent() throws Exception
    {
    Vector hasevent = XmlUtil.xGetDst(cTab(), "hasevent", 1);
    if (hasevent != null)
      {
      return XmlUtil.xGetDst(hasevent, 1);
      }
    return null;
    }

  private void cClearevent() throws Exception
    {
    // The first hasevent binding is looked up again on every pass, so the loop ends only when
    // xUnbind really removes it. If it does not, this spins forever.
    while (XmlUtil.xGetDst(cTab(), "hasevent", 1) != null)
      {
      XmlUtil.xUnbind(XmlUtil.xGetDst(cTab(), "hasevent", 1));
      }
    }

  private void cTabDispatch() throws Exception
    {
    try
      {
      Vector event = cTabEvent();
      if (event != null)
        {
        String eventName = XmlUtil.xGetName(event);
        Vector ptr =
            XmlUtil.xFromXPointer("#xpointer(hasdispatcher/on" + eventName +
                                  "/hashandler/uri/s)");
        Vector dispatchers = XmlUtil.xLookupAll(cTab(), ptr, null);
        if (dispatchers != null)
          {
          for (int i = 0; i < dispatchers.size(); ++i)
            {
            String action =
                XmlUtil.xGetValue( (Vector) dispatchers.elementAt(i));
            // A dispatcher list replaces default handling completely. Default runs only if one
            // entry is literally "default" and may run once per such entry. A missing list falls
            // back to default.
            if (action.equals("default"))
              {
              cTabDispatchdefault(event);
              }
            else if (action.startsWith("script:") && scriptSupport)
              {
              try
                {
                JSObject win = JSObject.getWindow(containerApplet);
                win.eval(action.substring(7));
                }
              catch (Exception e)
                {
                e.printStackTrace();
                }
              }
            }
          }
        else
          {
          cTabDispatchdefault(event);
          }
        }
      }
    finally
      {
      // The finally clause clears tab events even after a handler throws, so a failing event is
      // not dispatched again.
      cClearevent();
      }
    }

  private void cTabDispatchdefault(Vector event) throws Exception
    {
    String eventName = XmlUtil.xGetName(event);
    if (eventName.equals("click"))
      {
      cTabOnclick(event);
      }
    }

  public void cTreeDispatch() throws Exception
    {
    try
      {
      Vector event = cTreeEvent();
      if (event != null)
        {
        String eventName = XmlUtil.xGetName(event);
        Vector ptr =
            XmlUtil.xFromXPointer("#xpointer(hasdispatcher/on" + eventName +
                                  "/hashandler/uri/s)");
        Vector dispatchers = XmlUtil.xLookupAll(cTree(), ptr, null);
        if (dispatchers != null)
          {
          for (int i = 0; i < dispatchers.size(); ++i)
            {
            String action =
                XmlUtil.xGetValue( (Vector) dispatchers.elementAt(i));
            if (action.equals("default"))
              {
              cTreeDispatchdefault(event);
              }
            else if (action.startsWith("script:") && scriptSupport)
              {
              try
                {
                JSObject win = JSObject.getWindow(containerApplet);
                win.eval(action.substring(7));
                }
              catch (Exception e)
                {
                e.printStackTrace();
                }
              }
            }
          }
        else
          {
          cTreeDispatchdefault(event);
          }
        }
      else // no event from tree, check if it is a tab event
        {
        // Tab events are examined only when the tree has no pending event, so if both exist the
        // tab event waits for a later dispatch.
        cTabDispatch();
        }
      }
    catch (Exception ex)
      {
      System.out.println("cTreeDispatch() " + ex);
      ex.printStackTrace();
      }
    finally
      {
      cTreeClearevent();
      }
    }

  private void cTreeDispatchdefault(Vector event) throws Exception
    {
    String eventName = XmlUtil.xGetName(event);
    if (eventName.equals("mouseover"))
      {
      cTreeOnmouseover(event);
      }
    else if (eventName.equals("mouseout"))
      {
      cTreeOnmouseout();
      }
    else if (eventName.equals("click"))
      {
      cTreeOnclick(event);
      }
    else if (eventName.equals("dblclick"))
      {
      cTreeOndblclick(event);
      }
    }

  private void cTreeOnmouseover(Vector event) throws Exception
    {
    // The old hover is removed first so that at most one node is marked hovered at a time.
    cTreeRemovehovered();
    String source = cEventSource(event);
    if (source != null)
      {
      Vector node = deref(doc, source);
      cTreeSethovered(node);
      cTreeShowmessage(node);
      cTreeTipstart(node);
      }
    }

  private void cTreeOnmouseout() throws Exception
    {
    cTreeClearmessage();
    cTreeTipstop();
    cTreeRemovehovered();
    }

  private Vector cOpenedTabs() throws Exception
    {
    return XmlUtil.xLookupAll(cTab(), pTabopened, null);
    }

  private Color cTabForegroundclosedcolor() throws Exception
    {
    Vector foreground = XmlUtil.xLookup(cTab(), pForegroundclosed);
    if (foreground != null)
      {
      return cColorValue(foreground, null);
      }
    return null;
    }

  private Color cTabForegroundopenedcolor() throws Exception
    {
    Vector foreground = XmlUtil.xLookup(cTab(), pForegroundopened);
    if (foreground != null)
      {
      return cColorValue(foreground, null);
      }
    return null;
    }

  private Color cTabForegroundhoveredcolor() throws Exception
    {
    Vector foreground = XmlUtil.xLookup(cTab(), pForegroundhovered);
    if (foreground != null)
      {
      return cColorValue(foreground, null);
      }
    return null;
    }

  private void cTabOnclick(Vector event) throws Exception
    {
    String source = cEventSource(event);
    if (source == null)
      {
      return;
      }
    Vector tab = deref(cTab(), source);
    Vector opened = cOpenedTabs();
    boolean changed = false;

    // Every opened tab other than the clicked one is toggled closed. The clicked tab is toggled
    // only if something else was open, so clicking the already sole open tab leaves it unchanged.
    if (opened != null)
      {
      for (int i = 0; i < opened.size(); ++i)
        {
        Vector openedTab = (Vector) opened.elementAt(i);
        if (openedTab != tab)
          {
          cTabStateswitch(openedTab);
          changed = true;
          }
        }
      }
    if (changed)
      {
      cTabStateswitch(tab);
      }
    }

  private boolean isCheckedDynamicGroupMember(Vector node)
    {
    try
      {
      Vector parent = getParent(node);

      if (isDynamicGroup(parent))
        {
        int checkState = cBranchChecked(parent);

        // Check states used throughout this class are 4 = checked, 5 = unchecked and 6 =
        // checkedgray (partial).
        if (checkState == STATE_CHECKED)
          {
          return true;
          }
        }

    }
    catch (Exception ex)
      {
      System.out.println("isCheckedDynamicGroupMember: " + ex);
      }
    return false;

    }

  private void buildSelectedDynamicGroupRecursive(Vector node)
    {
    try
      {
      Vector children = XmlUtil.xGetDst(node, "has", 1);
      // Branches without a getentries marker that already have children are only walked. Otherwise
      // entries are fetched first, then the new children are walked.
      if (children != null &&
          (XmlUtil.xLookup(node, pGetentries) == null))
        {
        int i = 1;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
          {
          return;
          }

        while (child != null)
          {
          if (isBranchNode(child))
            {
            buildSelectedDynamicGroupRecursive(child);
            }

          child = XmlUtil.xGetDst(children, ++i);
        }
        return;
      }
      cTreeLaunchServlet(node, "getentries");
      if ( (children = XmlUtil.xGetDst(node, "has", 1)) == null)
        return;
      int i = 1;
      Vector child = XmlUtil.xGetDst(children, i);
      if (child == null)
        return;
      while (child != null)
        {
        if (isBranchNode(child))
          {
          // Child branches are toggled only when this parent's state is "opened", with the default
          // branch as the fallback state. The recursion then continues into every child branch
          // whether or not it was toggled.
          if (cBranchState(node, cTreeDefaultbranch()).equals("opened"))
            {
            cBranchStateswitch(child);
            }

          buildSelectedDynamicGroupRecursive(child);

        }

        child = XmlUtil.xGetDst(children, ++i);
      }
    }
    catch (Exception ex)
      {
        ex.printStackTrace();
      }

    }
    /**
     * Multi-select treatment
     *
     * @param node the clicked node
     * @param location the part of the node that was clicked
     * @param isDisable whether the node is disabled
     */
  public void multiSelectOnclick(Vector node, String location,
                                 boolean isDisable)
    {
    try
      {
      // When checkWhenClickLabel is set, any click location toggles the check. Otherwise only the
      // "check" location toggles it, and label clicks merely highlight.
      if (checkWhenClickLabel)
        {
        currentMultiSelectNodeKey = getKey(node);

        if (!isDisable)
          {
          int checkState;
          // The wait cursor covers only the check toggle. If the toggle throws, the outer catch
          // prints the exception and the cursor is left as the wait cursor.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          if (isLeafNode(node))
            {
            checkState = cNodeCheckswitch(node); // check when click on label too
            }
          else
            {
            checkState = cBranchCheckswitch(node);
            }

          setCursor(Cursor.getDefaultCursor());

          if (checkState == STATE_CHECKED)
            { // it is checked

            if (onSelectJS != null)
              {
              execOnClick(node, onSelectJS);
              }
            else
              {
              String ps = "";
              // onSelectJS takes precedence. The servlet runs only when the parameter is exactly
              // "true", ignoring case. onHiLightJS is used only when the parameter is absent, so
              // "false" runs nothing.
              if ( (ps = (String) this.getParms("servletonselect")) != null)
                {
                System.out.println("servletonselect=" + ps);
                if (ps.equalsIgnoreCase("true"))
                  { // run a servlet for this selection
                  if (XmlUtil.xLookup(node, pServselectOff) == null)
                    {
                    // no servlet resource configured to disable the servlet
                    cTreeLaunchServlet(node, "select");
                    }
                  }
                }
              else if (onHiLightJS != null)
                {
                execOnClick(node, onHiLightJS);
                }
              }

            // Dynamic group members are fetched only on check, never on uncheck, and only when
            // getEntriesOnCheck is set.
            if (!isLeafNode(node) &&
                (XmlUtil.xLookup(node, pIsdynamic) != null))
              {
              if (getEntriesOnCheck)
                {
                buildSelectedDynamicGroupRecursive(node);
                // recursively go down the tree and get all members
                fakeLevelForRecursiveDynamicGroup = 1;
                }
              }
            }
          else if (onUnselectJS != null)
            {
            execOnClick(node, onUnselectJS);
            }
          else
            {
            String pus = "";
            if ( (pus = (String) this.getParms("servletonunselect")) != null)
              {
              if (pus.equalsIgnoreCase("true"))
                { // run a servlet for this selection,
                if (XmlUtil.xLookup(node, pServselectOff) == null)
                  {
                  cTreeLaunchServlet(node, "unselect");
                  }
                }
              }
            else if (onHiLightJS != null)
              {
              execOnClick(node, onHiLightJS);
              }
            }

          }
        else
          { // if disabled
          currentMultiSelectNodeKey = getKey(node);

          if (onHiLightJS != null)
            {
            execOnClick(node, onHiLightJS);
            }
          }

        }
      else
        { // check_when_click_label=false
        if (location.equalsIgnoreCase("check"))
          { // checking condition
          if (!isDisable)
            { // if enabled
            // do not run servlet when checking/unchecking

            int checkState;
            if (isLeafNode(node))
              {
              checkState = cNodeCheckswitch(node);
              }
            else
              {
              checkState = cBranchCheckswitch(node);
              if (checkState == STATE_CHECKED)
                { // it is checked
                // get the dynamic members
                if (XmlUtil.xLookup(node, pIsdynamic) != null)
                  {
                  if (getEntriesOnCheck)
                    {
                    buildSelectedDynamicGroupRecursive(node);
                    // recursively to go down the tree and get all members
                    fakeLevelForRecursiveDynamicGroup = 1;
                    }
                  }

                }

              }

            }

          }

        else
          { // click on label
          currentMultiSelectNodeKey = getKey(node);

          if (onHiLightJS != null)
            {
            execOnClick(node, onHiLightJS);
            }

          }

        }

    }
    catch (Exception ex)
      {
      System.out.println("multiSelectOnclick() " + ex);
      ex.printStackTrace();
    }

    }

 private void cTreeOnclick(Vector event) throws Exception
    {
    String source = cEventSource(event);
    Vector node = deref(doc, source);
    String location = cEventLocation(event);
    if (location.equals("handle"))
      {
      int state = 0;
      // Dynamic branches can be opened even while empty because their children arrive from the
      // servlet. Empty static branches ignore handle clicks.
      if (isEmptyBranch(node) == false || XmlUtil.xLookup(node, pIsdynamic) != null)
        {
        state = cBranchStateswitch(node);
        // State 1 from cBranchStateswitch is treated as the branch having just opened.
        if (servlet != null && state == 1)
          {
          if (XmlUtil.xLookup(node, pGetentries) != null)
            {
            int check = cBranchChecked(node);
            Vector children = XmlUtil.xGetDst(node, "has", 1);
            // The expression groups as (CHECK_BOX && check == 5) || children == null, so a
            // childless branch is fetched even in trees without check boxes.
            if (CHECK_BOX && (check == STATE_UNCHECKED) || children == null)
              { // fetch the entries when the branch has no children yet, or
              // when it is unchecked in a check box tree
              cTreeLaunchServlet(node, "getentries");
              // The getentries marker is turned off after the fetch so reopening the branch does
              // not query the servlet again.
              toggleGetentries(node, false);
              }
            }
          }
        }
      return;
      }

    //check if node needs to be disabled
    boolean isDisable = shouldDisableNode(node);

    // In check box trees, all non-handle clicks go to multiSelectOnclick, including clicks on
    // disabled nodes, which that method handles itself.
    if (CHECK_BOX)
    { // check box tree
      multiSelectOnclick(node, location, isDisable);
    }
    else if ( (location.equals("icon") || location.equals("label")) &&
              !isDisable)
      { // when enable, single click select/unselect event
      cTreeSetselected(node);

      boolean rc = false;

      if (onSelectJS != null)
        {
        execOnClick(node, onSelectJS);
        }
      else
        {
        String ps = "";
        // This reads parms directly, unlike the multi-select path, which goes through getParms.
        if ( (ps = (String) parms.get("servletonselect")) != null &&
            ps.equalsIgnoreCase("true") &&
            XmlUtil.xLookup(node, pServselectOff) == null)
          {
          rc = cTreeLaunchServlet(node, "select");
          }
        }
      // Show link if servlet not invoked
      if (rc == false)
        {
        cTreeShowlink(node);
        }

      if (TRIGGER_MODE)
        {
        ( (ObjectSelectorApplet) containerApplet).
            singleSelectionTriggerHandler();
        }
      }
    }

  private void cTreeOndblclick(Vector event) throws Exception
    {
    String source = cEventSource(event);
    Vector node = deref(doc, source);
    String location = cEventLocation(event);
    if (location.equals("icon") || location.equals("label"))
      {
      // A double-click toggles leaves as well as branches; entries are fetched only when the
      // result is 1 and the node still has the getentries marker.
      int state = cBranchStateswitch(node);
      if (state == 1 && XmlUtil.xLookup(node, pGetentries) != null)
        {
        if (servlet != null)
          {
          cTreeLaunchServlet(node, "getentries");
          }
        }
      }
    }

  private Vector cTreeDefaultnode(Vector node) throws Exception
    {
    if (XmlUtil.xGetName(node).equals("l"))
      {
      return cTreeDefaultleaf();
      }
    else
      {
      return cTreeDefaultbranch();
      }
    }

  private Vector cTreeDefaultbranch() throws Exception
    {
    return XmlUtil.xLookup(cTree(), pDefaultbranch);
    }

  private Vector cTreeDefaultleaf() throws Exception
    {
    return XmlUtil.xLookup(cTree(), pDefaultleaf);
    }

  /**
   * Returns 4 only for a "checked" child under hascheck. A null node, a missing or different
   * marker, or any exception yields 5.
   */
  private int cNodeChecked(Vector node) throws Exception
    {
    if (node == null)
      {
      return STATE_UNCHECKED;
      }
    try
      {

      // xLookupBind is given pHascheck twice, which may create the hascheck element on a node that
      // lacks it, so reading the state can change the document.
      Vector check = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
      Vector ischeck = null;

      if (check != null)
        {
        ischeck = XmlUtil.xLookup(check, pIsChecked);

        if (ischeck != null)
          {
          // A missing name is treated as unchecked, so the equalsIgnoreCase call below never sees
          // null.
          if (XmlUtil.xGetName(ischeck) == null)
            {
            return STATE_UNCHECKED;
            }
          if ("checked".equalsIgnoreCase(XmlUtil.xGetName(ischeck)))
            {
            return STATE_CHECKED;
            }
          else
            {
            return STATE_UNCHECKED;
            }
          }
        else
          {
          return STATE_UNCHECKED;

          }
        }
      else
        {
        return STATE_UNCHECKED;
        }

    }
    catch (Exception ex)
      {
      // the node passed may no longer be found
      System.out.println(XmlUtil.xGetName(node) + ":" + XmlUtil.xGetValue(node) +
              " ex " + ex);

    }
    return STATE_UNCHECKED;
  }

  private int cBranchChecked(Vector branch)
    {
    if (branch == null)
      {
      return STATE_UNCHECKED;
      }

    try
      {
      Vector check = XmlUtil.xLookup(branch, pHascheck);
      // A branch with no check information is initialised as unchecked, so later reads find an
      // explicit state.
      if (check == null)
        {
        check = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
        XmlUtil.xLookupBind(check, pIsUnchecked, pIsUnchecked);
        return STATE_UNCHECKED;
        }

      Vector checkStateEle = XmlUtil.xGetDst(check, 1);
      if (checkStateEle != null)
        {
        String checkState = XmlUtil.xGetName(checkStateEle);
        if ("checked".equalsIgnoreCase(checkState))
          {
          return STATE_CHECKED;
          }
        else if ("checkedgray".equalsIgnoreCase(checkState))
          {
          return STATE_CHECKED_GRAY;
          }
        else if ("unchecked".equalsIgnoreCase(checkState))
          {
          return STATE_UNCHECKED;
          }
        else
          {
          System.out.println("Unknown branch check state: " + checkState);
          }
        }

      XmlUtil.xLookupBind(check, pIsUnchecked, pIsUnchecked);
      return STATE_UNCHECKED;


    }
    catch (Exception ex)
      {
      return STATE_UNCHECKED;
    }
    }

    ////////////////////////
    // DEFAULTS
    ////////////////////////
    // Tree defaults
    private Integer TREE_PADDING = new Integer(5);
    private static final Integer TREE_LINE_INDENT = new Integer(16);
    private static final Color TREE_LINE_COLOR = Color.darkGray;
    private static final Vector pSelected = XmlUtil.initPointer("#xpointer(hasselected/*)");
    private static final Vector pHasselected = XmlUtil
            .initPointer("#xpointer(hasselected)");
    private static final Vector pSelecteduris = XmlUtil
            .initPointer("#xpointer(hasselected/uri/s)");
    private static final Vector pHovered = XmlUtil.initPointer("#xpointer(hashovered/*)");
    private static final Vector pHashovered = XmlUtil
            .initPointer("#xpointer(hashovered)");
    private static final Vector pHovereduris = XmlUtil
            .initPointer("#xpointer(hashovered/uri/s)");
    /**
     * Padding and position pointers select the offset whose origin is the named side, then step
     * back up twice to reach its pixel count.
     */
    /*
    * style: tab paddings
    */
    private static final Vector pPaddingtop = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/top/../../hasdistance/pixelcount)");
    private static final Vector pPaddingbottom = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
    private static final Vector pPaddingleft = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/left/../../hasdistance/pixelcount)");
    private static final Vector pPaddingright = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/right/../../hasdistance/pixelcount)");
    private static final Vector pStartevent = XmlUtil
            .initPointer("#xpointer(hasevent/start)");
    private static final Vector pStopevent = XmlUtil
            .initPointer("#xpointer(hasevent/stop)");
    private static final Vector pLoadevent = XmlUtil
            .initPointer("#xpointer(hasevent/load)");
    private static final Vector pUnloadevent = XmlUtil
            .initPointer("#xpointer(hasevent/unload)");
    private static final Vector pKeypressevent = XmlUtil
            .initPointer("#xpointer(hasevent/keypress)");
    private static final Vector pUnicodei = XmlUtil
            .initPointer("#xpointer(hasunicode/unicode/i)");
    private static final Vector pModifier = XmlUtil
            .initPointer("#xpointer(hasmodifier/*)");
    private static final Vector pAction = XmlUtil.initPointer("#xpointer(hasaction/*)");
    private static final Vector pLine = XmlUtil.initPointer("#xpointer(hasline/line)");
    private static final Vector pLinenone = XmlUtil.initPointer("#xpointer(hasline/none)");
    private static final Vector pLineindent = XmlUtil
            .initPointer("#xpointer(hasline/line/hasindent/*)");
    private static final Vector pLinestyle = XmlUtil
            .initPointer("#xpointer(hasline/line/haslinestyle/*)");
    private static final Vector pSource = XmlUtil.initPointer("#xpointer(hassource/*)");
    private static final Vector pDestination = XmlUtil
            .initPointer("#xpointer(hasdestination/*)");
    private static final Vector pLink = XmlUtil.initPointer("#xpointer(haslink/*)");

    private boolean initialized = false;

    private Integer cachedInsetsTop = new Integer(0);
    private Integer cachedInsetsBottom = new Integer(0);
    private Integer cachedInsetsLeft = new Integer(0);
    private Integer cachedInsetsRight = new Integer(0);

    // thread to handle tooltip
    private Thread tipThread;

    private boolean m_DisableLink = true;
    // set by setDebug
    private boolean m_debug = false;

    /**
     * Returns the selected nodes resolved against doc, in lookup order, or null when nothing is
     * selected. It never returns an empty vector for "no selection".
     */
    private Vector cTreeSelected() throws Exception {
        Vector selected = XmlUtil.xLookupAll(cTree(), pSelected, null);
        if (selected != null) {
            Vector results = new Vector(selected.size());
            for (int i = 0; i < selected.size(); i++) {
                Vector selection = (Vector) selected.elementAt(i);
                results.addElement(deref(doc, selection));
            }
            return results;
        } else {
            return null;
        }
    }

    /**
     * Single selection: all existing selections are removed before the new pointer is stored. The
     * node's key is then remembered in currentSingleSelectNodeKey.
     */
    private void cTreeSetselected(Vector node) throws Exception {
        cTreeRemoveselected();
        Vector uri = XmlUtil.xLookupBind(cTree(), pSelecteduris, pSelecteduris);
        XmlUtil.xSetValue(uri, XmlUtil.xToXPointer(node).toString());

        currentSingleSelectNodeKey = getKey(node);
    }

    private void cTreeSetUnselected(Vector node) throws Exception {
    }

    protected void cTreeRemoveselected() throws Exception {
        // The lookup is repeated after each unbind rather than iterating a list, because unbinding
        // changes the tree. The loop ends only when no hasselected entry remains, so any number of
        // stacked selections are removed.
        for (Vector selected = XmlUtil.xLookup(cTree(), pHasselected); selected != null; selected = XmlUtil
                .xLookup(cTree(), pHasselected)) {
            XmlUtil.xUnbind(selected);
        }
    }

    private void cTreeRemovecheck() throws Exception {
        // Same pattern as cTreeRemoveselected: every hascheck entry is unbound, one lookup at a
        // time, until none is found.
        for (Vector checked = XmlUtil.xLookup(cTree(), pHascheck); checked != null; checked = XmlUtil
                .xLookup(cTree(), pHascheck)) {
            XmlUtil.xUnbind(checked);
        }
    }

    private Vector cTreeHovered() throws Exception {
        Vector hovered = XmlUtil.xLookup(cTree(), pHovered);
        if (hovered != null) {
            return deref(doc, hovered);
        } else {
            return null;
        }
    }

    private void cTreeSethovered(Vector node) throws Exception {
        Vector uri = XmlUtil.xLookupBind(cTree(), pHovereduris, pHovereduris);
        XmlUtil.xSetValue(uri, XmlUtil.xToXPointer(node).toString());
    }

    private void cTreeRemovehovered() throws Exception {
        Vector hovered = XmlUtil.xLookup(cTree(), pHashovered);
        if (hovered != null) {
            XmlUtil.xUnbind(hovered);
        }
    }

    private void cTreeShowmessage(Vector node) throws Exception {
        Vector _default = cTreeDefaultnode(node);
        String message = cNodeMessage(node, _default);
        if (message != null) {
            containerApplet.getAppletContext().showStatus(message);
        }
    }

    private void cTreeClearmessage() throws Exception {
        containerApplet.getAppletContext().showStatus("");
    }

    private String cTreeDestination() throws Exception {
        return cSValue(cTree(), pDestination, "_self");
    }

    /**
     * Reads the whole response and joins its lines with no separator, so line breaks in the
     * servlet output are dropped. Records are split on '^', not on newlines. Returns null on
     * failure unless the "fakeentries" parameter is present and not "false".
     */
    private StringBuffer getCsvDataFromServlet(String path, Vector node,
                                               String encKey) {
        StringBuffer buf = new StringBuffer("");
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setRequestProperty("Content-Type", "java-internal/");

            conn.setDoInput(true);
            conn.setDoOutput(true);

            BufferedReader rdr = new BufferedReader(new InputStreamReader(conn
                    .getInputStream()));
            try {
            String s;
            while ((s = rdr.readLine()) != null) {
                buf.append(s);
            }
            } finally {
            rdr.close();
            }
            return buf;
        } catch (Exception ee) {
            // A failed request falls back to generated entries when the "fakeentries" parameter is
            // set to anything other than "false".
            String fake = (String) getParms("fakeentries");
            if ((fake != null) && (!fake.equalsIgnoreCase("false"))) {
                String result = "";
                // Only the first two fallback calls add a nested dynamic group whose children
                // point at "keyg123". After that, only flat children of encKey are added. The
                // counter is incremented on every fallback call.
                if (fakeLevelForRecursiveDynamicGroup <= 2) {
                    // Record layout is ^key|label|parentKey|type|state|dynamic|enabled, the same
                    // field order dumpCsvData writes.
                    buf.append("^keyg123" + "|" + "Nested dynamic group" + "|"
                            + encKey + "|" + "c" + "|" + "c" + "|" + "1" + "|" + "1");

                    // n lies in 1..19, and the loop below runs n-1 times, so between 0 and 18
                    // child records are made. For example, a random value of 0.437 gives 437 % 20
                    // = 17, which yields 16 records.
                    int n = ((int) (Math.random() * 1000)) % 20;
                    if (n < 1) {
                        n = 1;
                    }
                    for (int i = 1; i < n; ++i) {
                        double d = Math.random();
                        String lbl = "dynamic node " + ((int) (d * 1000000));
                        buf.append("^key" + i + "|" + lbl + "|" + "keyg123" + "|" + "n"
                                + "|" + "c" + "|" + "0" + "|" + "1");
                    }
                }
                ++fakeLevelForRecursiveDynamicGroup;

                int n = ((int) (Math.random() * 1000)) % 20;
                if (n < 1) {
                    n = 1;
                }

                for (int i = 1; i < n; ++i) {
                    double d = Math.random();
                    String lbl = "dynamic node " + ((int) (d * 1000000));
                    buf.append("^key" + i + "|" + lbl + "|" + encKey + "|" + "n" + "|"
                            + "c" + "|" + "0" + "|" + "1");
                }

                setCursor(Cursor.getDefaultCursor());
                System.out.println("fakeentries\n" + result);
                buildSubTreeFromCsvEntries(node, result);
                if ((cBranchChecked(node) == STATE_CHECKED) || (cBranchChecked(node) == STATE_CHECKED_GRAY)) {
                    checkOnAllChildren(node);
                }
                return buf;
            }
            setCursor(Cursor.getDefaultCursor());
            System.out.println("Error accessing servlet " + path + "\n" + ee);
            return null;
        }
    }

    /**
     * Works only when the node has a key and a servlet URL is configured; otherwise it returns
     * false without doing anything. The key and any extra values are URL-encoded before being
     * appended.
     */
    private boolean cTreeLaunchServlet(Vector node, String cmd) throws Exception {
        String Key = getKey(node);
        if ((Key != null) && (servlet != null)) {
            String encKey = URLEncoder.encode(Key);
            String param = "?command=" + cmd + "&key=" + encKey;
            // If the servlet URL already carries a query string, parameters are appended with '&'
            // instead of starting a new '?'.
            if (servlet.indexOf('?') >= 0) {
                param = "&command=" + cmd + "&key=" + encKey;
            }
            String path = servlet + param;
            // The filter, osname and jrunsessionid parameters are sent only with the getentries
            // command.
            if (cmd.equalsIgnoreCase("getentries")
                    && (servletFilter != null)) {
                String encFilter = URLEncoder.encode(servletFilter);
                path += "&filter=" + encFilter;
            }

            if (cmd.equalsIgnoreCase("getentries")
                    && (objSelName != null)) {
                String encName = URLEncoder.encode(objSelName);
                path += "&osname=" + encName;
            }

            if (cmd.equalsIgnoreCase("getentries")
                    && (objSelSessionId != null)) {
                String encSessionId = URLEncoder.encode(objSelSessionId);
                path += "&jrunsessionid=" + encSessionId;
            }

            try {
                // The select and unselect commands open the request in a new "_blank" window and
                // do not read its response.
                if (cmd.equalsIgnoreCase("select")
                        || cmd.equalsIgnoreCase("unselect")) {
                    URL url = new URL(path);
                    containerApplet.getAppletContext().showDocument(url, "_blank");
                    System.out.println("cTreeLaunchServlet " + url.toString());
                } else if (cmd.equalsIgnoreCase("getentries")) {
                    // When getNewEntriesEveryTime is false, the servlet is asked for entries only
                    // while the branch is still empty, so a loaded branch is served from the tree
                    // as it stands.
                    boolean refreshEntries = false;
                    if (getNewEntriesEveryTime) {
                        refreshEntries = true;
                    } else {
                        if (isEmptyBranch(node)) {
                            refreshEntries = true;
                        }
                    }

                    if (refreshEntries) {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        StringBuffer buf = getCsvDataFromServlet(path, node, encKey);
                        String result = (buf != null) ? buf.toString() : null;
                        if (result != null) {
                            buildSubTreeFromCsvEntries(node, result);
                            // After new children are built, a branch whose checked state is 4 or 6
                            // passes its check down to all of them, but only when
                            // pushdownSelectEvent is on.
                            if (pushdownSelectEvent) {
                                if ((cBranchChecked(node) == STATE_CHECKED_GRAY)
                                        || (cBranchChecked(node) == STATE_CHECKED)) {
                                    checkOnAllChildren(node);
                                }
                            }
                        }
                        setCursor(Cursor.getDefaultCursor());
                    }

                    // The caching-expand script runs on every getentries call, whether or not
                    // entries were refetched.
                    if (onCachingExpandJS != null) {
                        execOnClick(node, onCachingExpandJS);
                    }
                }
                return true;
            } catch (MalformedURLException e) {
                setCursor(Cursor.getDefaultCursor());
                System.out.println("URLException Error launching servlet " + path);
                return false;
            } catch (Exception ee) {
                System.out.println("Error launching servlet " + path + " " + ee);
                return false;
            }
        }
        return false;
    }

    private void cTreeShowlink(Vector node) throws Exception {
        String treelinkdestination = cTreeDestination();
        Vector links = XmlUtil.xLookupAll(node, pLink, null);
        if (links != null) {
            for (int i = 0; i < links.size(); i++) {
                Vector link = (Vector) links.elementAt(i);
                String source = cSValue(link, pSource, null);
                String destination = cSValue(link, pDestination, treelinkdestination);
                if (source != null) {
                    // Sources containing '?' go through executeLinkAndFocus. Other sources are
                    // shown directly in the link's own destination, or in the tree default when
                    // the link has none.
                    if (source.indexOf('?') >= 0) {
                        URL url = new URL(getCurrentURL(), source);
                        executeLinkAndFocus(url);
                    } else {
                        containerApplet.getAppletContext().showDocument(
                                new URL(getCurrentURL(), source), destination);
                    }
                }
            }
        } else {
            String source = null;

            // Without haslink entries, the "ls" child of the node is used as the source, and the
            // tree-level destination applies.
            Vector src = XmlUtil.xGetDst(node, "ls", 1);
            if (src != null) {
                source = XmlUtil.xGetValue(src);
            }
            if (source != null) {
                URL url = new URL(getCurrentURL(), source);

                if (source.indexOf('?') >= 0) {
                    executeLinkAndFocus(url);
                } else {
                    containerApplet.getAppletContext().showDocument(url,
                            treelinkdestination);
                }

            }
        }
    }

    /**
     * Returns immediately while m_DisableLink is true, which is its initial value. When it is
     * enabled, the method posts an empty body to the URL and then reloads the current page.
     */
    private void executeLinkAndFocus(URL theSetFocusURL) {
        String tree = new String("<flextree></flextree>");

        if (m_DisableLink) {
            return;
        }

        try {
            if (m_debug) {
                System.out.println("[executeServletSetFocus METHOD]: initialized="
                        + this.initialized);
                System.out.println(":::Area 1");
                System.out.println("ServletURL=" + theSetFocusURL.toString());
                System.out.println("ServletURL to external form="
                        + theSetFocusURL.toExternalForm());
            }
            URLConnection con = theSetFocusURL.openConnection();

            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);

            DataOutputStream out = new DataOutputStream(con.getOutputStream());

            out.flush();
            out.close();

            // The response body is opened and closed without being read, and only for the NS4 and
            // NS6 browser values.
            if (browser.equals("NS4") || browser.equals("NS6")) {

                BufferedInputStream bis = new BufferedInputStream(con
                        .getInputStream());

                bis.close();
            }

            URL currentURL = getCurrentURL();

            if (m_debug) {
                System.out.println("[Reloading URL]:" + currentURL.toExternalForm());
            }
            containerApplet.getAppletContext().showDocument(currentURL);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the document base when document.location is null. It returns null if the
     * JavaScript call throws.
     */
    private URL getURLforNS() {
        URL currentURL = null;
        Object param[] = new Object[1];
        param[0] = new Boolean("true");

        try {
            JSObject win = JSObject.getWindow(containerApplet);

            JSObject loc = (JSObject) win.eval("document.location");
            if (loc != null) {
                String currurl = loc.toString();
                currentURL = new URL(currurl);
            } else {
                currentURL = containerApplet.getDocumentBase();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentURL;
    }

    /**
     * The page URL is computed once and cached in currentBaseURL. IE and NS4 use the applet's
     * document base; every other browser value asks the page through JavaScript.
     */
    private URL getCurrentURL() {
        if (currentBaseURL != null) {
            return currentBaseURL;
        }

        if (browser.equals("IE") || browser.equals("NS4")) {
            currentBaseURL = containerApplet.getDocumentBase();
        } else {
            currentBaseURL = getURLforNS();
        }
        return currentBaseURL;
    }

    private void cTreeTipstart(Vector node) throws Exception {
        // Each call starts a fresh thread and makes it the current one. Earlier tip threads are
        // never interrupted; they notice they are stale through the identity check in
        // cTreeTipshow.
        tipThread = new Thread(this, "tip");
        tip = node;
        tipThread.start();
    }

    /**
     * Clearing tipThread is what cancels a pending or visible tip. A sleeping tip thread compares
     * itself against this field when it wakes and gives up.
     */
    private void cTreeTipstop() throws Exception {
        tipThread = null;
        tipShow = false;
        tip = null;
    }

    /**
     * Runs on the "tip" thread. A tip shows only if, after 800 ms, this thread is still the
     * current tipThread. Starting a new tip or calling cTreeTipstop replaces or clears tipThread,
     * so an older thread returns without showing anything.
     */
    private void cTreeTipshow() {
        Thread current = Thread.currentThread();
        try {
            Thread.sleep(800);
            if (current != tipThread) {
                return;
            }
            tipShow = true;
            repaint(50);
            Thread.sleep(5000);
            // Hides the tip after 5000 ms only if no newer tip has taken over; otherwise the newer
            // thread owns tipShow.
            if (current == tipThread) {
                tipShow = false;
                repaint(50);
            }
        } catch (InterruptedException e) {
        }
    }

    private Vector cTreeLinenone() throws Exception {
        return XmlUtil.xLookup(cTree(), pLinenone);
    }

    private Integer cTreeLineindent() throws Exception {
        return cIValue(cTree(), pLineindent, TREE_LINE_INDENT);
    }

    private String cTreeLinestyle() throws Exception {
        Vector ls = XmlUtil.xLookup(cTree(), pLinestyle);
        if (ls != null) {
            return XmlUtil.xGetName(ls);
        }
        // The default line style is used when the tree has no haslinestyle child.
        return "dotted";
    }

    private Color cTreeLinecolor() throws Exception {
        return cColorValue(cTree(), pLine, TREE_LINE_COLOR);
    }

    /**
     * Each padding getter also stores its result in the matching cachedInsets field, so those
     * fields hold the last computed value, starting from 0.
     */
    private Integer cTreePaddingtop() throws Exception {
        return (cachedInsetsTop = cIValue(cTree(), pPaddingtop, TREE_PADDING));
    }

    private Integer cTreePaddingbottom() throws Exception {
        return (cachedInsetsBottom = cIValue(cTree(), pPaddingbottom,
                TREE_PADDING));
    }

    private Integer cTreePaddingleft() throws Exception {
        return (cachedInsetsLeft = cIValue(cTree(), pPaddingleft, TREE_PADDING));
    }

    private Integer cTreePaddingright() throws Exception {
        return (cachedInsetsRight = cIValue(cTree(), pPaddingright, TREE_PADDING));
    }

    /**
     * Returns the first child of the first hasevent entry, or null when there is no tree, no
     * event, or the lookup throws.
     */
    private Vector cTreeEvent() throws Exception {
        if (cTree() != null) {
            try {
                Vector hasevent = XmlUtil.xGetDst(cTree(), "hasevent", 1);
                if (hasevent != null) {
                    return XmlUtil.xGetDst(hasevent, 1);
                }
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    public void cTreeClearevent() throws Exception {
        // Unbinds hasevent entries one at a time until the lookup returns null, so the tree is
        // left with no pending event.
        while (XmlUtil.xGetDst(cTree(), "hasevent", 1) != null) {
            XmlUtil.xUnbind(XmlUtil.xGetDst(cTree(), "hasevent", 1));
        }
    }

    public void cTreeCreatestartevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pStartevent, pStartevent);
    }

    public void cTreeCreatestopevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pStopevent, pStopevent);
    }

    public void cTreeCreateloadevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pLoadevent, pLoadevent);
    }

    public void cTreeCreateunloadevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pUnloadevent, pUnloadevent);
    }

    private void cTreeCreatekeypressevent(Integer unicodeValue,
                                          String modifierValue, String actionValue) throws Exception {
        Vector event = XmlUtil.xLookupBind(cTree(), pKeypressevent, pKeypressevent);
        if (unicodeValue != null) {
            Vector unicode = XmlUtil.xLookupBind(event, pUnicodei, pUnicodei);
            XmlUtil.xSetValue(unicode, unicodeValue.toString());
        }
        if (modifierValue != null) {
            Vector modifier = XmlUtil.xLookupBind(event, pModifier, pModifier);
            XmlUtil.xSetName(modifier, modifierValue);
        }
        if (actionValue != null) {
            Vector action = XmlUtil.xLookupBind(event, pAction, pAction);
            XmlUtil.xSetName(action, actionValue);
        }
        // With the alt+shift modifier, unicode values 88, 90 and 89 print the tree XML, the CSV
        // dump without newlines, and the CSV dump with newlines, respectively.
        if (unicodeValue != null) {
            if ((unicodeValue.intValue() == 88)
                    && (modifierValue.equalsIgnoreCase("alt+shift"))) {
                StringBuffer buf = new StringBuffer();
                XmlUtil.xToXML(cTree(), buf, 3);
                System.out.println(buf.toString());
            } else if ((unicodeValue.intValue() == 90)
                    && (modifierValue.equalsIgnoreCase("alt+shift"))) {

                System.out.println(dumpCsvData(false).toString());
            } else if ((unicodeValue.intValue() == 89)
                    && (modifierValue.equalsIgnoreCase("alt+shift"))) {
                System.out.println(dumpCsvData(true).toString());
            }
        }
    }

    /**
     * Returns the keys of opened non-leaf nodes, each followed by del, so the result ends with a
     * trailing delimiter. It returns an empty string when none are open, null when the tree has no
     * nodes, and whatever was collected so far if an error occurs.
     */
    public String getOpenGroups(String del) {
        StringBuffer buf = new StringBuffer("");
        try {
            Vector all = lookupAllRecursive(cTree(), "#xpointer(has/*)");
            if (all == null) {
                return null;
            }
            for (int i = 0; i < all.size(); ++i) {
                Vector node = (Vector) all.elementAt(i);
                String pKey = getKey(node);
                if (!isLeafNode(node)) {
                    if (cBranchState(node, null).equals("opened")) {
                        buf.append(pKey + del);
                    }
                }
            }
            return buf.toString();
        } catch (Exception ex) {
            return buf.toString();
        }
    }

    /**
     * Writes one record per node in the ^key|label|parent|... layout. Children of the root pointer
     * "#/1" get the parent key "root". Leaf nodes get the fields n|c|0. Branches get c, then o or
     * c for opened or closed, then 1 or 0 for dynamic. Every record ends with an enabled flag of 0
     * or 1 and a '|'.
     */
    public StringBuffer dumpCsvData(boolean nl) {
        StringBuffer buf = new StringBuffer("\n");
        try {
            Vector all = lookupAllRecursive(cTree(), "#xpointer(has/*)");
            if (all == null) {
                return null;
            }

            for (int i = 0; i < all.size(); ++i) {
                Vector node = (Vector) all.elementAt(i);
                buf.append("^" + getKey(node) + "|" + getLabel(node));

                Vector parent = getParent(node);
                String pKey = "";
                if ("#/1".equals(XmlUtil.xToXPointer(parent).toString())) {
                    pKey = "root";
                } else {
                    pKey = getKey(parent);
                }
                buf.append("|" + pKey);

                if (isLeafNode(node)) {
                    buf.append("|" + "n" + "|" + "c" + "|" + "0");
                } else {
                    buf.append("|c");
                    if (cBranchState(node, null).equals("opened")) {
                        buf.append("|o");
                    } else {
                        buf.append("|c");
                    }
                    if (isDynamicGroup(node)) {
                        buf.append("|1");
                    } else {
                        buf.append("|0");
                    }
                }
                if (shouldDisableNode(node)) {
                    buf.append("|0" + "|");
                } else {
                    buf.append("|1" + "|");
                }
                if (nl) {
                    buf.append("\n");
                }
            }
            return buf;
        } catch (Exception ex) {
        }
        return buf;
    }

    // Node defaults
    private static final Integer NODE_INDENT = new Integer(12);
    private static final Color NODE_HANDLE_COLOR = Color.darkGray;
    private static final Integer NODE_ICON_INDENT = new Integer(12);
    private static final Color NODE_ICON_COLOR_BRANCH = new Color(0xe0e040);
    private static final Color NODE_ICON_COLOR_LEAF = Color.white;
    private static final Integer NODE_LABEL_INDENT = new Integer(30);
    private static final Color NODE_LABEL_COLOR = Color.black;
    /**
     * Handle, icon and label pointers step back up from the when/state child so they select the
     * whole entry for that state, not the state marker.
     */
    private static final Vector pHandleclosed = XmlUtil.initPointer("#xpointer(hashandle/*/when/closed/../..)");
    private static final Vector pHandleopened = XmlUtil.initPointer("#xpointer(hashandle/*/when/opened/../..)");
    private static final Vector pHandleselected = XmlUtil.initPointer("#xpointer(hashandle/*/when/selected/../..)");
    private static final Vector pHandlehovered = XmlUtil.initPointer("#xpointer(hashandle/*/when/hovered/../..)");
    private static final Vector pIconnone = XmlUtil.initPointer("#xpointer(hasicon/none)");
    /*
    * style initialisation: tab icon
    */
    private static final Vector pIconclosed = XmlUtil.initPointer("#xpointer(hasicon/*/when/closed/../..)");
    private static final Vector pIconopened = XmlUtil.initPointer("#xpointer(hasicon/*/when/opened/../..)");
    private static final Vector pIconselected = XmlUtil.initPointer("#xpointer(hasicon/*/when/selected/../..)");
    private static final Vector pIconhovered = XmlUtil.initPointer("#xpointer(hasicon/*/when/hovered/../..)");
    private static final Vector pLabelclosed = XmlUtil.initPointer("#xpointer(haslabel/*/when/closed/../..)");
    private static final Vector pLabelopened = XmlUtil.initPointer("#xpointer(haslabel/*/when/opened/../..)");
    private static final Vector pLabelselected = XmlUtil.initPointer("#xpointer(haslabel/*/when/selected/../..)");
    private static final Vector pLabelhovered = XmlUtil.initPointer("#xpointer(haslabel/*/when/hovered/../..)");
    private static final Vector pMouseoverevent = XmlUtil.initPointer("#xpointer(hasevent/mouseover)");
    private static final Vector pMouseoutevent = XmlUtil.initPointer("#xpointer(hasevent/mouseout)");
    private static final Vector pClickevent = XmlUtil.initPointer("#xpointer(hasevent/click)");
    private static final Vector pDblclickevent = XmlUtil.initPointer("#xpointer(hasevent/dblclick)");
    private static final Vector pSources = XmlUtil.initPointer("#xpointer(hassource/uri/s)");
    private static final Vector pButtoni = XmlUtil.initPointer("#xpointer(hasbutton/button/i)");
    private static final Vector pLocation = XmlUtil.initPointer("#xpointer(haslocation/*)");


    /**
     * Writes a mouseover event into the cTree document. Source is stored as its XPointer string
     * and location as the element name of the haslocation child. Null arguments leave those parts
     * unset.
     */
    private void cTreeCreatemouseoverevent(Vector source, String location) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pMouseoverevent, pMouseoverevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
    }

    private void cTreeCreatemouseoutevent(Vector source, String location) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pMouseoutevent, pMouseoutevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
    }

    /**
     * Like the mouseover event, but also records the mouse button as text under hasbutton/button/i
     * when one is given.
     */
    private void cTreeCreateclickevent(Vector source, String location, Integer button) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pClickevent, pClickevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
        if (button != null) {
            Vector butt = XmlUtil.xLookupBind(event, pButtoni, pButtoni);
            XmlUtil.xSetValue(butt, button.toString());
        }
    }

    private void cTreeCreatedblclickevent(Vector source, String location, Integer button) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pDblclickevent, pDblclickevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
        if (button != null) {
            Vector butt = XmlUtil.xLookupBind(event, pButtoni, pButtoni);
            XmlUtil.xSetValue(butt, button.toString());
        }
    }

    /**
     * Draws a background image in one of three modes. "scale" stretches the image to width by
     * height. "repeat" is the default and tiles the image. Any other mode places one copy using
     * the top, bottom, left and right offsets. Nothing is drawn until the image reports a positive
     * size, so an image still loading (size -1 or 0) is skipped instead of looping forever.
     */
    private void cBackgroundPaintimage(Vector bg, Graphics g, int width, int height) throws Exception {
        Image image = cImageValue(bg);
        if (image != null) {
            int imagewidth = image.getWidth(this);
            int imageheight = image.getHeight(this);
            if (imagewidth > 0 && imageheight > 0) {
                String drawmode = cDrawmode(bg, "repeat");
                int areawidth = width;
                int areaheight = height;
                if ("scale".equals(drawmode)) {
                    g.drawImage(image, 0, 0, areawidth, areaheight, this);
                } else if ("repeat".equals(drawmode)) {
                    // The <= bounds draw one extra tile at the edge, so partial tiles cover the
                    // whole area. For example, a width of 100 with a 30-pixel image tiles at x =
                    // 0, 30, 60 and 90.
                    for (int i = 0; i <= areawidth; i += imagewidth) {
                        for (int j = 0; j <= areaheight; j += imageheight) {
                            g.drawImage(image, i, j, this);
                        }
                    }
                } else {
                    Integer top = cPositiontop(bg);
                    Integer bottom = cPositionbottom(bg);
                    Integer left = cPositionleft(bg);
                    Integer right = cPositionright(bg);
                    // Right and bottom offsets are measured from the far edge. With a width of
                    // 200, a 50-pixel image and right = 10, the image is drawn at x = 200 - 50 -
                    // 10 = 140.
                    int rightBorder = areawidth - imagewidth;
                    int bottomBorder = areaheight - imageheight;
                    // Only top or bottom paired with left or right is used, with top and left
                    // taking priority. A single offset on its own falls back to drawing at 0,0.
                    if (top != null && left != null) {
                        g.drawImage(image, left.intValue(), top.intValue(), this);
                    } else if (top != null && right != null) {
                        g.drawImage(image, rightBorder - right.intValue(), top.intValue(), this);
                    } else if (bottom != null && left != null) {
                        g.drawImage(image, left.intValue(), bottomBorder - bottom.intValue(), this);
                    } else if (bottom != null && right != null) {
                        g.drawImage(image, rightBorder - right.intValue(), bottomBorder - bottom.intValue(), this);
                    } else {
                        g.drawImage(image, 0, 0, this);
                    }
                    
                }
            }
        }
    }

    private String cEventSource(Vector obj) throws Exception {
        return cSValue(obj, pSource, null);
    }

    /**
     * Returns the element name under haslocation, or null when the event has none.
     */
    private String cEventLocation(Vector obj) throws Exception {
        Vector loc = XmlUtil.xLookup(obj, pLocation);
        if (loc != null) {
            return XmlUtil.xGetName(loc);
        }
        return null;
    }

    /**
     * Resolves the node's "t-" destination to a template node through deref. Returns null if there
     * is no template or it cannot be resolved. Lookup failures are reported through error()
     * instead of being thrown, so style lookups fall through to def and the defaults.
     */
    private Vector cNodeTemplate(Vector node) {
        String uri = null;
        try {
            
            Vector template = XmlUtil.xGetDst(node, "t-", 1);
            if (template != null) {
                uri = XmlUtil.xGetValue(template);
            }
            if (uri != null) {
                template = deref(node, uri);
                if (template != null) {
                    
                    return template;
                }
            }
        }
        catch (Exception e) {
            error("ObjectSelector: could not find template: " + uri, e);
        }
        return null;
    }

    /**
     * The indent comes from the node, then its template, then def, then NODE_INDENT (12). The type
     * argument is only passed along and is never used to choose a value. Recursion into def passes
     * a null def, so the chain ends after one fallback level.
     */
    private Integer cNodeIndent(Vector node, int type, Vector def) throws Exception {
        Integer value = null;
        
        value = cIndent(node);
        
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) 
                value = cNodeIndent(template, type, def);}
        // def is passed as null on this call so the default chain cannot recurse into itself.
        if (value == null && def != null) {value = cNodeIndent(def, type, null);}
        
        if (value == null) {
            value = NODE_INDENT; 
        }
        
        return value;
    }

    /**
     * Same fallback chain as cNodeIndent, ending at NODE_SPACE (5).
     */
    private Integer cNodeSpace(Vector node, Vector def) throws Exception {
        Integer value = null;
        value = cSpace(node);
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) 
                value = cNodeSpace(template, def);}
        if (value == null && def != null) {value = cNodeSpace(def, null);}
        
        if (value == null) {value = NODE_SPACE; }
        return value;
    }

    // node states: 0 closed, 1 opened, 2 selected, 3 hovered
    private Vector cNodeHandle(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case STATE_CLOSED: return XmlUtil.xLookup(node, pHandleclosed);
            case STATE_OPENED: return XmlUtil.xLookup(node, pHandleopened);
            case STATE_SELECTED: return XmlUtil.xLookup(node, pHandleselected);
            case STATE_HOVERED: return XmlUtil.xLookup(node, pHandlehovered);
            default: return null;
        }
    }

    /**
     * A branch counts as empty when cNodes returns null or yields no elements.
     */
    private boolean isEmptyBranch(Vector branch) throws Exception {
        Enumeration nodes = cNodes(branch);
        if (nodes == null || !nodes.hasMoreElements()) return true;
        return false;
    }

    /**
     * Returns NoFolderHandle for a branch with no child nodes, so no expand handle is drawn.
     * Dynamic nodes (those with an isdynamic entry) always return null and keep their handle,
     * because their children may not be loaded yet.
     */
    private Vector cNodeHandlenone(Vector node, Vector def) throws Exception {
        Vector refresh = XmlUtil.xLookup(node, pIsdynamic);
        if (refresh != null) return null;
        if (isEmptyBranch(node)) return NoFolderHandle;
        return null;
    }

    /**
     * Same order as the other lookups: the IMAGE_PARM global handle image, then the handle for
     * nodeState, then for branchState, then the template, then def. May return null when nothing
     * defines an image.
     */
    private Image cNodeHandleimage(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Image value = null;
        
        // The global handle images are chosen by branchState alone, so they override any per-node
        // handle image for every nodeState.
        if (IMAGE_PARM) {
            if (branchState == STATE_OPENED && openedHandleImage != null) {
                return openedHandleImage;
            } else if (branchState == STATE_CLOSED && closedHandleImage != null) {
                return closedHandleImage;
            }
        }
        
        Vector handle = cNodeHandle(node, nodeState);
        if (handle != null) {
            value = cImageValue(handle);
        }
        
        if (value == null) {
            handle = cNodeHandle(node, branchState);
            if (handle != null) { value = cImageValue(handle); }
        }
        
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { 
                value = cNodeHandleimage(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeHandleimage(def, nodeState, branchState, null);
        }
        return value;
    }

    /**
     * The colour falls back from the nodeState handle to the branchState handle, then the
     * template, then def, and finally NODE_HANDLE_COLOR, so it is never null.
     */
    private Color cNodeHandlecolor(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Color value = null;
        Vector handle = cNodeHandle(node, nodeState);
        if (handle != null) {
            value = cColorValue(handle, NODE_HANDLE_COLOR);
        }
        if (value == null) {
            handle = cNodeHandle(node, branchState);
            if (handle != null) { value = cColorValue(handle, NODE_HANDLE_COLOR); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeHandlecolor(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeHandlecolor(def, nodeState, branchState, null);
        }
        if (value == null) {
            value = NODE_HANDLE_COLOR; }
        return value;
    }

    // check states: 4 checked, 5 unchecked
    private Vector cNodeCheck(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case STATE_CHECKED: return XmlUtil.xLookup(node, pIsChecked);
            case STATE_UNCHECKED: return XmlUtil.xLookup(node, pIsUnchecked);
            default: return null;
        }
    }

    private Vector cNodeIcon(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case STATE_CLOSED: return XmlUtil.xLookup(node, pIconclosed);
            case STATE_OPENED: return XmlUtil.xLookup(node, pIconopened);
            case STATE_SELECTED: return XmlUtil.xLookup(node, pIconselected);
            case STATE_HOVERED: return XmlUtil.xLookup(node, pIconhovered);
            default: return null; }
    }

    /**
     * Returns a non-null Vector when the node should show no icon. The empty Vector returned for
     * the noIconForLeaf and noIconForFolder flags means the same as finding hasicon/none. Callers
     * should test for null, not emptiness.
     */
    private Vector cNodeIconnone(Vector node, Vector def) throws Exception {
        
        if (noIconForLeaf && isLeafNode(node)) {
            return (new Vector());
        }
        else if (noIconForFolder && isBranchNode(node)) {
            return (new Vector());
        }
        Vector value = XmlUtil.xLookup(node, pIconnone);
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconnone(template, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconnone(def, null);
        }
        return value;
    }

    /**
     * Lookup order: with IMAGE_PARM set, the custom per-type images come first, then the global
     * leaf or branch images. After that come the node's icon for nodeState, then its icon for
     * branchState, then its template, then def. May return null; no built-in default image exists.
     */
    private Image cNodeIconimage(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Image value = null;
        
        if (IMAGE_PARM) {
            if (isLeafNode(node)) {
                
                String type = getNodeType(node);
                if (type != null && !type.equals("")) {
                    
                    
                    // Leaf nodes take their custom image only from the "when closed" table,
                    // because a leaf has no opened state.
                    value = (Image)customImgTypesWhenClosed.get(type);
                    if (value != null) { return value; }
                }
                
                if (leafImage != null) { return leafImage; }
            }
            else if (isBranchNode(node)) {
                String type = getNodeType(node);
                
                if (type != null && !type.equals("")) {
                    // For a branch, the image table matching the current branchState is tried
                    // first, then the other table. A type registered for only one state still gets
                    // an icon either way.
                    if (branchState == STATE_CLOSED) {
                        
                        value = (Image)customImgTypesWhenClosed.get(type);
                        if (value != null) { return value; }
                        
                        value = (Image)customImgTypesWhenOpened.get(type);
                        if (value != null) { return value; }
                    } else {
                        
                        value = (Image)customImgTypesWhenOpened.get(type);
                        if (value != null) { return value; }
                        
                        value = (Image)customImgTypesWhenClosed.get(type);
                        if (value != null) { return value; }
                    }
                }
                
                // Any branchState other than 0 or 1 skips the global branch images and falls
                // through to the node's own icon lookup.
                if (branchState == STATE_OPENED && openedBranchImage != null) {
                    return openedBranchImage;
                } else if (branchState == STATE_CLOSED && closedBranchImage != null) {
                    return closedBranchImage;
                }
            }
        }
        
        Vector icon = cNodeIcon(node, nodeState);
        if (icon != null) { value = cImageValue(icon); }
        if (value == null) {
            icon = cNodeIcon(node, branchState);
            if (icon != null) { value = cImageValue(icon); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconimage(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconimage(def, nodeState, branchState, null);
        }
        return value;
    }

    /**
     * nodeType 1 uses the white leaf default; any other value uses the yellow branch default. The
     * default is also passed to cColorValue, so a present icon without a colour may resolve to it
     * before the template or def is ever consulted.
     */
    private Color cNodeIconcolor(Vector node, int nodeState, int branchState, int nodeType, Vector def) throws Exception {
        Color value = null;
        Color defColor = null;
        switch (nodeType) {
            case NODE_LEAF: {
                defColor = NODE_ICON_COLOR_LEAF;
                break; }
            default: {
                defColor = NODE_ICON_COLOR_BRANCH;
                break; } }
        Vector icon = cNodeIcon(node, nodeState);
        if (icon != null) { value = cColorValue(icon, defColor); }
        if (value == null) {
            icon = cNodeIcon(node, branchState);
            if (icon != null) { value = cColorValue(icon, defColor); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconcolor(template, nodeState, branchState, nodeType, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconcolor(def, nodeState, branchState, nodeType, null); }
        if (value == null) {
            value = defColor; }
        return value;
    }

    /**
     * The icon indent falls back from nodeState to branchState, then the template, then def, and
     * finally NODE_ICON_INDENT (12).
     */
    private Integer cNodeIconindent(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Integer value = null;
        Vector icon = cNodeIcon(node, nodeState);
        if (icon != null) { value = cIndent(icon); }
        if (value == null) {
            icon = cNodeIcon(node, branchState);
            if (icon != null) { value = cIndent(icon); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconindent(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconindent(def, nodeState, branchState, null);
        }
        if (value == null) {
            value = NODE_ICON_INDENT; }
        return value;
    }

    private Vector cNodeLabel(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case STATE_CLOSED: return XmlUtil.xLookup(node, pLabelclosed);
            case STATE_OPENED: return XmlUtil.xLookup(node, pLabelopened);
            case STATE_SELECTED: return XmlUtil.xLookup(node, pLabelselected);
            case STATE_HOVERED: return XmlUtil.xLookup(node, pLabelhovered);
            default: return null; }
    }

    /**
     * The label text looks at its own label for nodeState first. Next it uses the node's "lt"
     * destination value, then the label for branchState, then the template, then def. So a plain
     * "lt" text overrides any branchState label. Returns null if none is found; no default text
     * exists.
     */
    private String cNodeLabeltext(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        String value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) { value = cText(label); }
        if (value == null) { label = XmlUtil.xGetDst(node, "lt", 1);
            if (label != null) { value = XmlUtil.xGetValue(label); } }
        if (value == null) { label = cNodeLabel(node, branchState);
            if (label != null) { value = cText(label); } }
        if (value == null) { Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeLabeltext(template, nodeState, branchState, def); } }
        if (value == null && def != null) { value = cNodeLabeltext(def, nodeState, branchState, null); }
        return value;
    }

    private Color cNodeLabelcolor(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Color value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) { value = cColorValue(label, NODE_LABEL_COLOR); }
        if (value == null) { label = cNodeLabel(node, branchState);
            if (label != null) { value = cColorValue(label, NODE_LABEL_COLOR); } }
        if (value == null) { Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeLabelcolor(template, nodeState, branchState, def); } }
        if (value == null && def != null) { value = cNodeLabelcolor(def, nodeState, branchState, null); }
        if (value == null) { value = NODE_LABEL_COLOR; }
        return value;
    }

    /**
     * The font follows the same chain, ending at NODE_LABEL_FONT (SansSerif plain 11); the result
     * is never null.
     */
    private Font cNodeLabelfont(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Font value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) { value = cFontValue(label, NODE_LABEL_FONT); }
        if (value == null) { label = cNodeLabel(node, branchState);
            if (label != null) { value = cFontValue(label, NODE_LABEL_FONT); } }
        if (value == null) { Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeLabelfont(template, nodeState, branchState, def); } }
        if (value == null && def != null) { value = cNodeLabelfont(def, nodeState, branchState, null); }
        if (value == null) { value = NODE_LABEL_FONT; }
        return value;
    }


    /**
     * Disabled and enabled nodes get different backgrounds. A null return means no label
     * background. Selected (2) always wins for an enabled node. For hovered (3) and plain states,
     * the current selection key is checked so a selected node keeps its selected look when no
     * hover colour is set. In CHECK_BOX mode the multi-select key is used in place of the
     * single-select key.
     */
    private Vector cNodeLabelbackground(Vector node, boolean isDisable, int nodeState, int branchState, Vector def) throws Exception {
        
        if (!isDisable) {   
            if (nodeState == STATE_SELECTED) {
                return bkgLabelColorSelected;}
            else if (nodeState == STATE_HOVERED) {
                
                if (!CHECK_BOX) {
                    
                    // With no hover colour configured, a hovered node that is also the current
                    // single selection keeps the selected background. Otherwise hovering would
                    // clear it, since bkgLabelColorHovered is null.
                    if (bkgLabelColorHovered == null &&
                        currentSingleSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected;}}
                else {
                    
                    
                    if (bkgLabelColorHovered == null &&
                        currentMultiSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected; }}
                return bkgLabelColorHovered; }
            else {
                if (CHECK_BOX) {
                    
                    
                    
                    // In checkbox mode the selected look comes from the multi-select key, not from
                    // nodeState 2. So a closed or opened node that is the current multi-selection
                    // still shows bkgLabelColorSelected.
                    if (currentMultiSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected;}}
                return null; }
        } else {   
            // Outside checkbox mode a disabled node always shows the disabled background, whatever
            // its state or selection.
            if (!CHECK_BOX) {
                return bkgLabelColorDisabled;}  
            else {
                // A disabled hovered node in checkbox mode that is not the selection falls through
                // to the final null. It never gets the hover colour.
                if (nodeState == STATE_HOVERED) {
                    if (bkgLabelColorHovered == null &&
                        currentMultiSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected; }}
                else {
                    if (currentMultiSelectNodeKey.equals(getKey(node)))
                        return bkgLabelColorSelected;
                    return null; }
            }
        }
        return null;
    }

    /**
     * The label indent follows the same chain, ending at NODE_LABEL_INDENT (30).
     */
    private Integer cNodeLabelindent(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Integer value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) {value = cIndent(label); }
        if (value == null) {label = cNodeLabel(node, branchState);
            if (label != null) {value = cIndent(label); }}
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {value = cNodeLabelindent(template, nodeState, branchState, def); }}
        if (value == null && def != null) { value = cNodeLabelindent(def, nodeState, branchState, null); }
        if (value == null) { value = NODE_LABEL_INDENT;}
        return value;
    }

    /**
     * Tooltip defaults.
     */
    private static final Color NODE_TIP_COLOR = Color.black;
    private static final Font NODE_TIP_FONT = new Font("SansSerif", Font.PLAIN, 11);
    private static final Vector pIsCheckedGray = XmlUtil.initPointer("#xpointer(checkedgray)");
    /*
    * style initialisation: tab state
    */
    private static final Vector pState = XmlUtil.initPointer("#xpointer(hasstate/*)");
    private static final Vector pMessage = XmlUtil.initPointer("#xpointer(hasmessage/*)");
    private static final Vector pTiptext = XmlUtil.initPointer("#xpointer(hastip/tip/hastext/*)");
    private static final Vector pTipcolor = XmlUtil.initPointer("#xpointer(hastip/tip/hascolor/*)");
    private static final Vector pTipfont = XmlUtil.initPointer("#xpointer(hastip/tip/hasfont/*)");
    private static final Vector pTipbackground = XmlUtil.initPointer("#xpointer(hastip/tip/hasbackground/*)");

    /**
     * @param node
     *            the input node
     * @return the tool tip
     * @throws Exception
     */
    private String cNodeTiptext(Vector node, Vector def) throws Exception {
        String value = null;

        // The lookup order is: the node's own tip text, its "tt" element, its template, the
        // default node, then the tooltip tables. The first non-null value wins.
        value = cSValue(node, pTiptext, null);

        if (value == null) {
            Vector tt = XmlUtil.xGetDst(node, "tt", 1);
            if (tt != null) {
                value = XmlUtil.xGetValue(tt);
            }
        }

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeTiptext(template, def);
        }
        if (value == null && def != null)
            value = cNodeTiptext(def, null);
        if (value == null) {
            value = getToolTipFromTables(node);
        }
        return value;
    }


    private String getToolTipFromTables(Vector node) {
        String value = null;
        // The key table wins over the type table; the type table is consulted only when no key
        // entry exists.
        if (tooltipKeyTable!=null) {
            value = formatToolTipUsingKey(node);
        }
        if (value == null && tooltipTypeTable!=null) {
            value = formatToolTipUsingType(node);
        }
        // User fields are filled in only for table-built tooltips, after "#type#" and "#key#" have
        // been replaced.
        if (value!=null) value = userFieldInText(node, value);
        return value;
    }

    private String findSymbol(String text, int from, String symbol, int[] location) {
        if (text == null)
            return null;

        if (symbol != null) {
            location[0] = text.indexOf(symbol, from);
            if (location[0] != -1) {
                location[1] = location[0] + symbol.length();
                return symbol;
            } else
                return null;
        } else {
            int i = text.indexOf("#", from);
            if (i < 0)
                return null;
            // The closing '#' is searched from i + 2, so "##" is never taken as an empty symbol;
            // the shortest symbol is one character between two '#'. For "a #x# b", i is 2, j is 4
            // and the symbol is "#x#".
            int j = text.indexOf("#", i + 2);
            if (j < 0)
                return null;
            String fsymbol = text.substring(i, j + 1);
            location[0] = i;
            // Unlike the fixed-symbol branch, location[1] here is the index of the closing '#',
            // not the index after it; callers that resume after an unreplaced symbol must add one.
            location[1] = j;

            return fsymbol;
        }

    }

    /**
     * Replaces each "#field#" in the text with the node's value of that user
     * field.
     */
    private String userFieldInText(Vector node, String text) {
        if (text == null)
            return text;
        String buf = text;
        int cnt = 0;
        int[] loc = new int[] { -1, -1 };
        String sym = findSymbol(buf, 0, null, loc);

        int sind = 0;
        while (sym != null) {
            // The surrounding '#' characters are stripped to get the field name; for "#host#" the
            // name is "host".
            String fName = sym.substring(1, sym.length() - 1);
            String fValue = null;

            try {
                fValue = cUserField(node, fName);
                if (fValue != null) {
                    buf = buf.substring(0, loc[0]) + fValue + buf.substring(loc[0] + sym.length());
                    cnt++;
                    // continue after the inserted value
                    sind = loc[0] + fValue.length();
                } else {
                    // An unknown field is left in the text and the scan resumes past its closing
                    // '#', so a field without a value is never looked up twice.
                    sind = loc[1] + 1;
                }

            } catch (Exception ex) {
                // On an exception the scan also resumes past the symbol's closing '#'.
                ex.printStackTrace();
                sind = loc[1] + 1;
            }
            sym = findSymbol(buf, sind, null, loc);

        }
        return buf;
    }

    /**
     * Creates and returns a tooltip from the key table entry of the node.
     * "#type#" and "#key#" in the entry are replaced by the node's type and
     * key. Without a type, the type is "defaultnode" or "defaultcontainer".
     */
    private String formatToolTipUsingKey(Vector node) {
        String key = getKey(node);
        String type = getNodeType(node);
        // A node without a type is looked up under "defaultnode" for a leaf or "defaultcontainer"
        // for a branch.
        if (type==null || type.equals("")) {
            type = "default";
            if (isLeafNode(node)) {
                type += "node";
            } else {
                type += "container";
            }
        }

        String tt = (String) tooltipKeyTable.get(key);
        if (tt==null) return tt;

        int []loc=new int[] {-1, -1};
        // Only the first "#type#" and the first "#key#" are replaced; later copies stay in the
        // text.
        String sym = findSymbol(tt, 0, "#type#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + type
                      + tt.substring(loc[0] + "#type#".length());

        sym = findSymbol(tt, 0, "#key#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + key
                      + tt.substring(loc[0] + "#key#".length());

        return tt;
    }


    /**
     * Creates and returns a tooltip from the type table entry of the node's
     * type. "#type#" and "#key#" in the entry are replaced by the node's type
     * and key. Without a type, the type is "defaultnode" or "defaultcontainer".
     */
    private String formatToolTipUsingType(Vector node) {
        String type = getNodeType(node);
        if (type==null || type.equals("")) {
            type = "default";
            if (isLeafNode(node)) {
                type+= "node";
            } else {
                type+= "container";
            }
        }

        String tt = (String) tooltipTypeTable.get(type);
        if (tt==null) return tt;

        int []loc=new int[] {-1, -1};
        String sym = findSymbol(tt, 0, "#type#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + type
                      + tt.substring(loc[0] + "#type#".length());

        sym = findSymbol(tt, 0, "#key#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + getKey(node)
                      + tt.substring(loc[0] + "#key#".length());

        return tt;
    }


    /**
     * Figure the outgoing tooltip color.
     */
    private Color cNodeTipcolor(Vector node, Vector def) throws Exception {
        Color value = null;

        // A default color is passed in, so this lookup may already return NODE_TIP_COLOR and skip
        // the template and default nodes; the final fallback only applies when cColorValue returns
        // null.
        value = cColorValue(node, pTipcolor, NODE_TIP_COLOR);

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeTipcolor(template, def);
        }

        if (value == null && def != null)
            value = cNodeTipcolor(def, null);
        if (value == null)
            value = NODE_TIP_COLOR;

        return value;
    }

    /**
     * Figure the outgoing tooltip font.
     */
    private Font cNodeTipfont(Vector node, Vector def) throws Exception {
        Font value = null;

        // As with the color, the default font passed here may end the search before the template
        // and default nodes are consulted.
        value = cFontValue(node, pTipfont, NODE_TIP_FONT);

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeTipfont(template, def);
        }
        if (value == null && def != null)
            value = cNodeTipfont(def, null);
        if (value == null)
            value = NODE_TIP_FONT;

        return value;
    }

    /**
     * Figure the outgoing tool tip background. There is no default color.
     */
    private Vector cNodeTipbackground(Vector node, Vector def) throws Exception {
        // Like the tip color and font, the lookup reads node, then its template and the default.
        Vector bg = XmlUtil.xLookup(node, pTipbackground);
        if (bg == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                bg = cNodeTipbackground(template, def);
        }
        if (bg == null && def != null) {
            bg = cNodeTipbackground(def, null);
        }
        return bg;
    }

    /**
     * @param node
     *            the input node
     * @return the message string
     * @throws Exception
     */
    private String cNodeMessage(Vector node, Vector def) throws Exception {
        String value = null;

        value = cSValue(node, pMessage, null);

        if (value == null) {
            Vector mt = XmlUtil.xGetDst(node, "mt", 1);
            if (mt != null) {
                value = XmlUtil.xGetValue(mt);
            }
        }

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeMessage(template, def);
        }
        if (value == null && def != null)
            value = cNodeMessage(def, null);

        return value;
    }

    /**
     * Given the branch, return a string representing its state.
     *
     * @param branch
     *            the input branch
     * @return the branch state name, "closed" by default
     */
    private String cBranchState(Vector branch, Vector def) throws Exception {

        String value = null;

        Vector state = XmlUtil.xLookup(branch, pState);
        if (state != null)
            value = XmlUtil.xGetName(state);

        if (value == null) {
            Vector template = cNodeTemplate(branch);
            if (template != null)
                value = cBranchState(template, def);
        }
        if (value == null && def != null)
            value = cBranchState(def, null);
        if (value == null)
            value = "closed";

        return value;
    }

    /**
     * Given the node, return a string representing its state.
     *
     * @param node
     *            the input node
     * @return the node state name, "unchecked" by default
     */
    private String cNodeCheck(Vector node, Vector def) throws Exception {

        String value = null;
        Vector state = XmlUtil.xLookup(node, pIsChecked);

        if (state != null) {
            value = XmlUtil.xGetName(state);
            // These prints go to standard output on every call, including each template and
            // default step.
            System.out.println("cNodeCheck value " + value);
        } else {
            System.out.println("cNodeCheck null state");
        }

        if (value == null) {
            Vector template = cNodeTemplate(node);
            System.out.println("cNodeCheck null template");
            if (template != null) {
                value = cNodeCheck(template, def);
                System.out.println("cNodeCheck template value " + value);
            }
        }

        if (value == null && def != null) {
            value = cNodeCheck(def, null);
            System.out.println("cNodeCheck recursion value " + value);
        }

        if (value == null) {
            value = "unchecked";
            System.out.println("cNodeCheck builtin");
        }

        return value;
    }

    /**
     * For debugging only.
     */
    private static void print(Vector v, String msg) {
        System.out.print(msg + " Vector: (");
        if (v != null) {
            for (int i = 0; i < v.size(); i++) {
                if (v.elementAt(i) != null)
                    try {
                        System.out.print(v.elementAt(i).toString() + " ");
                    } catch (Exception e) {
                    }
            }
        } else
            System.out.println("null");
        System.out.println(")");
    }

    /**
     * Go down all the children of element. Return true if they are all
     * "checked" state (4). Otherwise return false.
     */
    protected boolean allChildrenChecked(Vector e, int[] counts) throws Exception {
        if (isLeafNode(e))
            return true;
        // Children under "has" are numbered from 1, and the walk stops at the first missing index.
        int i = 1;
        Vector children = XmlUtil.xGetDst(e, "has", 1);
        if (children == null)
            return true;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
            return true;
        int childChecked = 0;
        int childCnt = 0;
        while (child != null) {
            Vector nameEle = XmlUtil.xGetDst(child, "lt", 1);
            // The label value is read but not used.
            XmlUtil.xGetValue(nameEle);
            childCnt++;
            if (isLeafNode(child)) {
                // State codes used across this class are 4 checked, 5 unchecked and 6 gray
                // checked.
                if (cNodeChecked(child) == STATE_CHECKED) {
                    childChecked++;
                }
            } else {
                int branchChecked = cBranchChecked(child);
                if (branchChecked == STATE_CHECKED) {
                    childChecked++;
                }
            }
            child = XmlUtil.xGetDst(children, ++i);
        }
        counts[0] = childChecked;
        counts[1] = childCnt;

        // A branch with no children counts as all checked; counts is left untouched on the early
        // returns.
        return (counts[0] == counts[1]);
    }

    /**
     * Go down all the children of element. Return true of they are all
     * "unchecked" state (5). Otherwise return false.
     */
    protected boolean allChildrenUnchecked(Vector e, int[] counts) throws Exception {
        if (isLeafNode(e))
            return true;
        int i = 1;
        Vector children = XmlUtil.xGetDst(e, "has", 1);
        if (children == null)
            return true;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
            return true;
        int childUnchecked = 0;
        int childCnt = 0;
        while (child != null) {
            Vector nameEle = XmlUtil.xGetDst(child, "lt", 1);
            XmlUtil.xGetValue(nameEle);
            childCnt++;
            if (isLeafNode(child)) {
                if (cNodeChecked(child) == STATE_UNCHECKED)
                    ++childUnchecked;
            } else {
                int branchChecked = cBranchChecked(child);
                if (branchChecked == STATE_UNCHECKED)
                    childUnchecked++;
            }
            child = XmlUtil.xGetDst(children, ++i);
        }
        counts[0] = childUnchecked;
        counts[1] = childCnt;

        return (counts[0] == counts[1]);
    }

    /**
     * Given a parent element, getChildren returns all of its children as
     * found in the <has>.
     */

    private Vector getChildren(Vector element) {
        try {
            // The tree root is accepted even though it is not a branch node, so its top-level
            // children can be listed.
            if (!isBranchNode(element) && !(element == cTree()))
                return null;
            Vector children = null;
            Vector has = XmlUtil.xGetDst(element, "has", 1);
            if (has == null)
                return null;
            int i = 1;
            Vector child = null;
            if ((child = XmlUtil.xGetDst(has, 1)) != null) {
                children = new Vector();
                while (child != null) {
                    children.addElement(child);
                    child = XmlUtil.xGetDst(has, ++i);
                }
            }

            return children;
        } catch (Exception ex) {
            // Any failure is reported as having no children, the same as an empty branch.
            return null;
        }
    }

    /**
     * Go down all the children of element. Turn on all the "checked" state
     * that are not so checked
     *
     * @return count of children turned on.
     */
    protected int checkOnAllChildren(Vector element) {
        try {
            if (!isBranchNode(element) && !(element == cTree()))
                return 0;
            int i = 1;
            Vector children = XmlUtil.xGetDst(element, "has", 1);
            if (children == null)
                return 0;
            Vector child = XmlUtil.xGetDst(children, i);
            if (child == null)
                return 0;
            // depth first recursion from element down until *child depletes.
            int childChecked = 0;
            int childCnt = 0;
            while (child != null) {
                childCnt++;
                if (isLeafNode(child)) {
                    if (cNodeChecked(child) != STATE_CHECKED) {
                        cNodeCheckswitch(child, false);
                        childChecked++;
                    }
                } else {
                    int branchChecked = cBranchChecked(child);
                    if (branchChecked != STATE_CHECKED) {
                        cBranchCheckswitch(child, false);
                        // The branch is switched without recursion and then filled in here, so the
                        // descent happens exactly once per level.
                        checkOnAllChildren(child);
                        // If the checkbox is off, turn it on + count it.
                        childChecked++;
                    }
                }
                child = XmlUtil.xGetDst(children, ++i);
            }

            return childChecked;
        } catch (Exception ex) {
            // An exception stops the walk and returns 0, even if some children were already
            // switched.
            return 0;
        }
    }

    /**
     * Go down all the children of element. Turn off all the "checked" state.
     *
     * @return count of children turned off.
     */
    protected int uncheckOnAllChildren(Vector element) throws Exception {
        if (isLeafNode(element))
            return 0;
        int i = 1;
        Vector children = XmlUtil.xGetDst(element, "has", 1);
        if (children == null)
            return 0;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
            return 0;
        int childUnChecked = 0;
        int childCnt = 0;
        while (child != null) {
            childCnt++;
            if (isLeafNode(child)) {
                if (cNodeChecked(child) == STATE_CHECKED) {
                    cNodeCheckswitch(child, false);
                    childUnChecked++;
                }
            } else {
                int branchChecked = cBranchChecked(child);
                // Gray-checked branches are cleared as well as checked ones.
                if (branchChecked != STATE_UNCHECKED) { // checked or
                                          // checkedgray
                    uncheckOnAllChildren(child);
                    // Switch the child branch itself with check bias off so
                    // that it ends up unchecked.
                    checkBias = false;
                    cBranchCheckswitch(child, false);
                    checkBias = true;
                    childUnChecked++;
                }
            }
            child = XmlUtil.xGetDst(children, ++i);
        }
        return childUnChecked;
    }

    /**
     * Check the parent if all siblings are checked, otherwise gray check it,
     * then continue up the tree.
     *
     * @param node
     *            the checkable node
     */
    private boolean checkOrGrayCheckParent(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;

        int check = cBranchChecked(parent);
        int[] counts = new int[] { 0, 0 };
        boolean allchecked = allChildrenChecked(parent, counts);

        // The parent is rebound only when its state would change, but the walk always continues to
        // the root so higher ancestors are rechecked.
        if (allchecked && (check != STATE_CHECKED)) {
            // The old check value is unbound and a fresh "hascheck" is bound before the new state
            // is set, so the parent holds only one check state.
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            rc = true; // checked
        } else if (!allchecked && (check != STATE_CHECKED_GRAY)) {
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsCheckedGray, pIsCheckedGray);
            rc = true; // grayed
        }
        checkOrGrayCheckParent(parent);

        return rc;
    }

    /**
     * Uncheck the parent if all siblings are unchecked, or gray check a
     * checked parent otherwise, then continue up the tree.
     *
     * @param node
     *            the checkable node
     */
    private boolean uncheckOrGrayCheckParent(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        int[] counts = new int[] { 0, 0 };
        boolean allunchecked = allChildrenUnchecked(parent, counts);
        // A gray-checked or checked parent whose children are all unchecked becomes unchecked; an
        // unchecked parent is left alone.
        if (allunchecked && ((check == STATE_CHECKED_GRAY) || (check == STATE_CHECKED))) {
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            rc = true; // unchecked
        } else if (!allunchecked && (check == STATE_CHECKED)) {
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsCheckedGray, pIsCheckedGray);
            rc = true; // grayed
        }
        uncheckOrGrayCheckParent(parent);

        return rc;
    }

    /**
     * Check the parent if all siblings are checked.
     *
     * @param node
     *            the checkable node
     */
    private boolean checkParentIfAllSiblingsChecked(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;

        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        // An already checked parent ends the upward walk, as do its ancestors.
        if (check == STATE_CHECKED)
            return rc;
        int[] counts = new int[] { 0, 0 };
        boolean allchecked = allChildrenChecked(parent, counts);
        if (allchecked) {
            Vector hascheck = XmlUtil.xLookup(parent, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            rc = true;
            checkParentIfAllSiblingsChecked(parent);
        }
        return rc;
    }

    /**
     * Gray check an unchecked parent if not all siblings are checked.
     *
     * @param node
     *            the checkable node
     */
    private boolean graycheckParentIfAnySiblingChecked(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        // Only an unchecked parent is grayed; any other state ends the upward walk.
        if (check != STATE_UNCHECKED)
            return rc;
        int[] counts = new int[] { 0, 0 };
        boolean allchecked = allChildrenChecked(parent, counts);
        if (allchecked) {
            return rc;
        }
        Vector hascheck = XmlUtil.xLookup(parent, pHascheck);
        if (XmlUtil.xGetDst(hascheck, 1) != null) {
            XmlUtil.xUnbind(XmlUtil.xGetDst(hascheck, 1));
        }
        hascheck = XmlUtil.xLookupBind(hascheck, pIsCheckedGray, pIsCheckedGray);
        rc = true;
        graycheckParentIfAnySiblingChecked(parent);

        return rc;
    }

    /**
     * Uncheck the parent if no siblings are checked.
     */
    private boolean uncheckParentIfAllSiblingsUnchecked(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        // Only a checked or gray-checked parent can become unchecked here; any other state ends
        // the walk.
        if ((check == STATE_CHECKED_GRAY) || (check == STATE_CHECKED)) {
        } else
            return rc;
        int[] counts = new int[] { 0, 0 };
        boolean allunchecked = allChildrenUnchecked(parent, counts);
        if (allunchecked) {
            Vector hascheck = XmlUtil.xLookup(parent, pHascheck);
            if (XmlUtil.xGetDst(hascheck, 1) != null) {
                XmlUtil.xUnbind(XmlUtil.xGetDst(hascheck, 1));
            }
            hascheck = XmlUtil.xLookupBind(hascheck, pIsUnchecked, pIsUnchecked);
            rc = true;
            // The recursion passes the parent of node, which is the same parent just handled.
            uncheckParentIfAllSiblingsUnchecked(getParent(node));
        }
        return rc;
    }

    /**
     * Turn off gray check turn on checkbiased or reverse.
     *
     * @return 4 when checked, 5 when unchecked
     */
    private int removeGrayCheck(Vector branch, Vector hascheck, boolean recurseDown) throws Exception {
        // With check bias, a gray-checked branch becomes checked, its children are checked, and
        // its ancestors are updated. Without the bias it only becomes unchecked here; its children
        // and ancestors are left to the caller.
        if (checkBias) {
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            if (pushdownSelectEvent && recurseDown)
                checkOnAllChildren(branch);
            if (pushupSelectEvent && recurseDown)
                checkOrGrayCheckParent(branch);
            return STATE_CHECKED;
        } else {
            // This branch was checked due to something in it but is now to
            // uncheck.
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            return STATE_UNCHECKED;
        }
    }

    /**
     * Reverse the checked state of a branch element: checked becomes
     * unchecked, gray checked and (with check bias) unchecked become checked.
     *
     * @param branch
     *            the checkable branch
     * @param recurseDown
     *            if true, pass the change down to the children
     * @return the current state of the branch (4 checked, 5 unchecked, 6 gray
     *         checked)
     */
    private int cBranchCheckswitch(Vector branch, boolean recurseDown) throws Exception {
        int check = cBranchChecked(branch);
        // Looking up with bind creates the "hascheck" entry when it is missing, so a branch with
        // no state can still be switched.
        Vector hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);

        int branchstate = STATE_CLOSED;
        if (isBranchOpened(branch))
            branchstate = STATE_OPENED;

        if (check == STATE_CHECKED) {
            // Uncheck a checked branch.
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            if (pushdownUnselectEvent && recurseDown)
                uncheckOnAllChildren(branch);
            // Unlike the select path, the parent update on uncheck does not depend on recurseDown.
            if (pushupUnselectEvent) {
                uncheckOrGrayCheckParent(branch);
            }
            return STATE_UNCHECKED;
        } else if (check == STATE_CHECKED_GRAY) {
            return removeGrayCheck(branch, hascheck, recurseDown);
        } else if (checkBias && (check == STATE_UNCHECKED)) {
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            if (pushdownSelectEvent && recurseDown) {
                int[] counts = new int[] { 0, 0 };
                boolean allchildChecked = allChildrenChecked(branch, counts);
                // Children are pushed to checked only when some are not already checked; a branch
                // with no children is skipped.
                if ((!allchildChecked) && (counts[1] > 0)) {
                    checkOnAllChildren(branch);
                }
            }
            // A checked dynamic group member does not pass its check up to its ancestors.
            if (pushupSelectEvent && !isCheckedDynamicGroupMember(branch) && recurseDown) {
                checkOrGrayCheckParent(branch);
            }
            return STATE_CHECKED;
        }

        // An unchecked branch without check bias, or a branch with an unknown state code, is
        // returned unchanged.
        return check;
    }

    /**
     * Reverse the checked state of a branch and pass the change down to its
     * children.
     */
    private int cBranchCheckswitch(Vector branch) throws Exception {
        return cBranchCheckswitch(branch, true);
    }

    /**
     * Walk up through the branch ancestors of the node, inserting the key of
     * each at the front of path, and return the topmost node reached.
     */
    private Vector getTopAncestor(Vector node, Vector path) throws Exception {
        Vector p = getParent(node);
        if (p == null)
            return node;
        if (isBranchNode(p)) {
            // Each key goes to the front, so path ends up ordered from the topmost ancestor down
            // to the node's parent.
            path.insertElementAt(getKey(p), 0);
            return getTopAncestor(p, path);
        } else
            return node;

    }

    public static final int REPAINT_REFRESH = 50;
    private static final Vector pPositiontop = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/top/../../hasdistance/pixelcount)");
    private static final Vector pPositionbottom = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
    private static final Vector pPositionleft = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/left/../../hasdistance/pixelcount)");
    private static final Vector pPositionright = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/right/../../hasdistance/pixelcount)");
    private static final Vector pDrawmode = XmlUtil.initPointer("#xpointer(hasdrawmode/*)");
    private static final Vector pNodes = XmlUtil.initPointer("#xpointer(has/*)");
    private static final Vector pFontname = XmlUtil.initPointer("#xpointer(hasname/*)");
    private static final Vector pFontsize = XmlUtil.initPointer("#xpointer(hassize/*)");
    private static final Vector pFontstyle = XmlUtil.initPointer("#xpointer(hasstyle/*)");
    private static final Vector pFontweight = XmlUtil.initPointer("#xpointer(hasweight/*)");
    private static final Vector pText = XmlUtil.initPointer("#xpointer(hastext/*)");
    private static final Vector pIndent = XmlUtil.initPointer("#xpointer(hasindent/*)");
    private static final Vector pSpace = XmlUtil.initPointer("#xpointer(hasspace/*)");
    private static final Vector pImage = XmlUtil.initPointer("#xpointer(hasimage/*)");
    private static final Vector pFont = XmlUtil.initPointer("#xpointer(hasfont/*)");
    private static final Vector pColor = XmlUtil.initPointer("#xpointer(hascolor/*)");

    private static final Vector pHasstate = XmlUtil.initPointer("#xpointer(hasstate)");
    private static final Vector pOpened = XmlUtil.initPointer("#xpointer(opened)");
    private static final Vector pClosed = XmlUtil.initPointer("#xpointer(closed)");

    ////////////////////////
    // PUBLIC INTERFACE
    ////////////////////////

    public String getKeyPath(String key, String separator) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            if (node == null) {
                return "";
            }
            Vector path = new Vector();
            getTopAncestor(node, path);
            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < path.size(); i++) {
                buf.append((String) path.elementAt(i));
                buf.append(separator);
            }
            buf.append(key);
            return buf.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private Vector getParent(Vector node) throws Exception {
        return XmlUtil.getParent(node);
    }

    /**
     * Walks up from node and marks each branch ancestor checked-gray while that ancestor reports
     * state 4. It stops at the root, at a non-branch parent, or at the first parent in any other
     * state. Returns false when the immediate parent is not touched.
     */
    private boolean grayOutCheckParent(Vector node) throws Exception {
        if (node == null) {
            return false;
        }
        Vector parent = getParent(node);
        if (parent == null) {
            return false;
        }
        if (!(isBranchNode(parent))) {
            return false;
        }
        int check = cBranchChecked(parent);
        if (check == STATE_CHECKED) {
            // The existing hascheck child is removed first so the gray mark replaces the old state
            // instead of sitting beside it.
            XmlUtil.xUnbind(XmlUtil.xGetDst(parent, "hascheck", 1));
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xLookupBind(hascheck, pIsCheckedGray, pIsCheckedGray);
            grayOutCheckParent(getParent(node));
        } else {
            return false;
        }
        return true;
    }

    private void copyCheckStateToAllChildren(Vector node) {
        try {
            if (isLeafNode(node)) {
                return;
            }
            // A branch in any state other than 5 or 6 pushes "checked" to all children; states 5
            // and 6 push "unchecked".
            int check = cBranchChecked(node);
            if (check != STATE_UNCHECKED && check != STATE_CHECKED_GRAY) {
                checkOnAllChildren(node);
            } else {
                uncheckOnAllChildren(node);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies node1's branch state onto node2 using the same rule: 5 or 6 unchecks key2, anything
     * else checks it. Nothing happens if either node is a leaf.
     */
    public void copyCheckStateFromGroupToGroup(String key1, String key2) {
        try {
            Vector node1 = searchNodeKey(cTree(), key1);
            Vector node2 = searchNodeKey(cTree(), key2);
            if (isLeafNode(node1) || isLeafNode(node2)) {
                return;
            }
            int check = cBranchChecked(node1);
            if (check != STATE_UNCHECKED && check != STATE_CHECKED_GRAY) {
                checkNode(key2);
            } else {
                uncheckNode(key2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void copyCheckStateToMembers(String key) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            copyCheckStateToAllChildren(node);
            refresh(25);
        } catch (Exception ex) {
            setException("ObjectSelector copyCheckStateToMembers(" + key + ")", ex);
        }
    }

    /**
     * Only a state change toggles. A leaf toggles only from 5, and a branch only from 5 or 6, so
     * checking an already checked node does nothing. hascheck is bound first so nodes without one
     * get a check child.
     */
    public void checkNode(String key) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            if (isLeafNode(node)) {
                int check = cNodeChecked(node);
                if (check == STATE_UNCHECKED) {
                    cNodeCheckswitch(node);
                }
            } else {
                int check = cBranchChecked(node);
                if (check == STATE_UNCHECKED || check == STATE_CHECKED_GRAY) {
                    cBranchCheckswitch(node);
                }
            }
            refresh(25);
        } catch (Exception ex) {
            setException("ObjectSelector checkNode(" + key + ")", ex);
        }
    }

    /**
     * Mirror of checkNode: a leaf toggles only from 4, and a branch only from 4 or 6.
     */
    public void uncheckNode(String key) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            if (isLeafNode(node)) {
                int check = cNodeChecked(node);
                if (check == STATE_CHECKED) {
                    cNodeCheckswitch(node);
                }
            } else {
                int check = cBranchChecked(node);
                if (check == STATE_CHECKED || check == STATE_CHECKED_GRAY) {
                    cBranchCheckswitch(node);
                }
            }
            refresh(25);
        } catch (Exception ex) {
            setException("ObjectSelector uncheckNode(" + key + ")", ex);
        }
    }

    /**
     * Toggles a leaf between checked (returns 4) and unchecked (returns 5). The old hascheck child
     * is unbound before a fresh one is bound, so a leaf carries exactly one check state. recurseUp
     * controls whether parents are updated and whether duplicates under the same label are toggled
     * too.
     */
    private int cNodeCheckswitch(Vector node, boolean recurseUp) throws Exception {
        // assume attached to tree..
        int check = cNodeChecked(node);
        // The parent lookup result is discarded; the node is expected to be attached to the tree.
        getParent(node);
        Vector hascheck = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
        XmlUtil.xUnbind(hascheck);
        if (check == STATE_CHECKED) {
            // currently on, now off
            hascheck = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            // uncheck parent
            if (pushupUnselectEvent && recurseUp) {
                uncheckOrGrayCheckParent(node);
            }
            // With deduplication on, deDuplicationTable maps a label to the keys of its checked
            // leaves. The selected-leaf count then counts distinct labels, so two checked leaves
            // labelled "a" count as 1.
            if (deduplicate) {
                String nodeLabel = getLabel(node);
                String nodeKey = getKey(node);
                if (deDuplicationTable.containsKey(nodeLabel)) {
                    Vector duplicateKeys = (Vector) deDuplicationTable.get(nodeLabel);
                    duplicateKeys.removeElement(nodeKey);
                    int keySize = duplicateKeys.size();
                    // The count drops only when the last checked key for this label goes away.
                    if (keySize == 0) {
                        deDuplicationTable.remove(nodeLabel);
                        numberOfSelectedLeaves--;
                        ((ObjectSelectorApplet) containerApplet).
                            setNoOfSelectedLeaves(numberOfSelectedLeaves);
                    } else if (recurseUp) {
                        for (int i = 0; i < keySize; keySize--, i++) {
                            Vector nextNode = searchNodeKey(cTree(), (String) duplicateKeys.elementAt(i));
                            if (nextNode != null) {
                                // Duplicates are toggled with recurseUp true, so each one also
                                // updates its own parents and the table.
                                cNodeCheckswitch(nextNode, true);
                            }
                        }
                    }
                }

                // The cursor is reset to the default after deduplication work.
                setCursor(Cursor.getDefaultCursor());
            } else {
                numberOfSelectedLeaves--;
                ((ObjectSelectorApplet) containerApplet).
                    setNoOfSelectedLeaves(numberOfSelectedLeaves);
            }
            return STATE_UNCHECKED;
        } else {
            // currently off, now on
            hascheck = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            // Checking a member of a checked dynamic group does not push the check up to its
            // parent.
            if (pushupSelectEvent && recurseUp && (!isCheckedDynamicGroupMember(node))) {
                // check parent
                checkOrGrayCheckParent(node);
            }
            if (deduplicate) {
                String nodeLabel = getLabel(node);
                String nodeKey = getKey(node);
                if (deDuplicationTable.containsKey(nodeLabel)) {
                    Vector duplicateKeys = (Vector) deDuplicationTable.get(nodeLabel);
                    duplicateKeys.addElement(nodeKey);
                } else {
                    Vector duplicateKeys = new Vector();
                    duplicateKeys.addElement(nodeKey);
                    deDuplicationTable.put(nodeLabel, duplicateKeys);
                    numberOfSelectedLeaves++;
                    ((ObjectSelectorApplet) containerApplet).
                        setNoOfSelectedLeaves(numberOfSelectedLeaves);
                }
            } else {
                numberOfSelectedLeaves++;
                ((ObjectSelectorApplet) containerApplet).
                    setNoOfSelectedLeaves(numberOfSelectedLeaves);
            }
            return STATE_CHECKED;
        }
    }

    private int cNodeCheckswitch(Vector node) throws Exception {
        return cNodeCheckswitch(node, true);
    }

    /**
     * A missing hasstate, a missing state child or an unnamed state all count as closed.
     */
    private boolean isBranchOpened(Vector branch) throws Exception {
        Vector hasstate = XmlUtil.xGetDst(branch, "hasstate", 1);
        if (hasstate == null) {
            return false;
        }
        Vector state = XmlUtil.xGetDst(hasstate, 1);
        if (XmlUtil.xGetName(state) == null) {
            return false;
        }
        try {
            if ("opened".equals(XmlUtil.xGetName(state))) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Flips a branch between opened (returns 1) and closed (returns 0). Any existing state child
     * is removed first so that only one remains.
     */
    private int cBranchStateswitch(Vector branch) throws Exception {
        // assume attached to tree..
        String state = cBranchState(branch, null);
        Vector hasstate = XmlUtil.xLookupBind(branch, pHasstate, pHasstate);
        if (XmlUtil.xGetDst(hasstate, 1) != null) {
            XmlUtil.xUnbind(XmlUtil.xGetDst(hasstate, 1));
        }
        if ("opened".equals(state)) {
            // currently opened, now closed
            XmlUtil.xLookupBind(hasstate, pClosed, pClosed);
            // Closing a branch resets the dynamic-group level counter to 1.
            fakeLevelForRecursiveDynamicGroup = 1;
            return 0;
        } else {
            // currently closed, now opened
            XmlUtil.xLookupBind(hasstate, pOpened, pOpened);
            return 1;
        }
    }

    ////////////////////////
    // PRIVATE CALLBACK METHODS
    ////////////////////////

    private Integer cPositiontop(Vector obj) throws Exception {
        return cIValue(obj, pPositiontop, null);
    }

    private Integer cPositionbottom(Vector obj) throws Exception {
        return cIValue(obj, pPositionbottom, null);
    }

    private Integer cPositionleft(Vector obj) throws Exception {
        return cIValue(obj, pPositionleft, null);
    }

    private Integer cPositionright(Vector obj) throws Exception {
        return cIValue(obj, pPositionright, null);
    }

    /**
     * The image is loaded relative to the current URL only when the cached value is no longer
     * valid. Later calls reuse the cached Image.
     */
    private Image cImageValue(Vector obj) throws Exception {
        Vector image = XmlUtil.xLookup(obj, pImage);
        if (image != null) {
            Image value = (Image) XmlUtil.xGetCache(image);
            if (!XmlUtil.xValidate(image)) {
                value = containerApplet.getImage(new URL(getCurrentURL(), cSValue(image)));
                XmlUtil.xSetCache(image, value);
            }
            return value;
        }
        return null;
    }

    private Color cColorValue(Vector obj, Vector path, Color def) throws Exception {
        Vector color = XmlUtil.xLookup(obj, path);
        if (color != null) {
            return cColorValue(color, def);
        }
        return def;
    }

    /**
     * The colour is built from the node's integer value, so "#ff0000" gives red. It is cached on
     * the node like images and fonts.
     */
    private Color cColorValue(Vector obj, Color def) throws Exception {
        Vector color = XmlUtil.xLookup(obj, pColor);
        if (color != null) {
            Color value = (Color) XmlUtil.xGetCache(color);
            if (!XmlUtil.xValidate(color)) {
                value = new Color(cIValue(color).intValue());
                XmlUtil.xSetCache(color, value);
            }
            return value;
        }
        return def;
    }

    private Font cFontValue(Vector obj, Vector path, Font def) throws Exception {
        Vector font = XmlUtil.xLookup(obj, path);
        if (font != null) {
            return cFontValue(font, def);
        }
        return def;
    }

    /**
     * Name, size and style fall back to def. The style and weight values "italic" and "bold" set
     * bits on def's style, and "none" clears them, so a bold default stays bold unless weight is
     * "none".
     */
    private Font cFontValue(Vector obj, Font def) throws Exception {
        Vector font = XmlUtil.xLookup(obj, pFont);
        if (font != null) {
            Font value = (Font) XmlUtil.xGetCache(font);
            if (!XmlUtil.xValidate(font)) {
                String name = cSValue(font, pFontname, def.getName());
                int size = cIValue(font, pFontsize, new Integer(def.getSize())).intValue();
                int javaStyle = def.getStyle();

                Vector pStyle = XmlUtil.xLookup(font, pFontstyle);
                if (pStyle != null) {
                    String style = XmlUtil.xGetName(pStyle);
                    if ("italic".equals(style)) {
                        javaStyle = javaStyle | Font.ITALIC;
                    }
                    if ("none".equals(style)) {
                        javaStyle = javaStyle & ~Font.ITALIC;
                    }
                }

                Vector pWeight = XmlUtil.xLookup(font, pFontweight);
                if (pWeight != null) {
                    String weight = XmlUtil.xGetName(pWeight);
                    if ("bold".equals(weight)) {
                        javaStyle = javaStyle | Font.BOLD;
                    }
                    if ("none".equals(weight)) {
                        javaStyle = javaStyle & ~Font.BOLD;
                    }
                }

                value = new Font(name, javaStyle, size);
                XmlUtil.xSetCache(font, value);
            }
            return value;
        }
        return def;
    }

    private String cDrawmode(Vector obj, String def) throws Exception {
        Vector drawmode = XmlUtil.xLookup(obj, pDrawmode);
        if (drawmode != null) {
            return XmlUtil.xGetName(drawmode);
        }
        return def;
    }

    private String cText(Vector label) throws Exception {
        Vector text = XmlUtil.xLookup(label, pText);
        if (text != null) {
            return cSValue(text);
        }
        return null;
    }

    // reads the value of the named field under hasfield
    private String cUserField(Vector node, String fieldname) throws Exception {
        Vector fields = XmlUtil.xLookup(node, pHasField);
        if (fields == null) {
            return null;
        }
        Vector field = XmlUtil.xGetDst(fields, fieldname, 1);
        if (field == null) {
            return null;
        }
        return XmlUtil.xGetValue(field);
    }

    private Integer cIndent(Vector obj) throws Exception {
        return cIValue(obj, pIndent, null);
    }

    private Integer cSpace(Vector obj) throws Exception {
        return cIValue(obj, pSpace, null);
    }

    /**
     * Returns null rather than an empty enumeration when there are no child nodes.
     */
    private Enumeration cNodes(Vector obj) throws Exception {
        Vector nodes = XmlUtil.xLookupAll(obj, pNodes, null);
        if (nodes != null) {
            return nodes.elements();
        }
        return null;
    }

    private Vector cNodesVect(Vector obj) throws Exception {
        return XmlUtil.xLookupAll(obj, pNodes, null);
    }

    // reads the s value of an element

    private String cSValue(Vector element, Vector path, String def) throws Exception {
        if (element != null) {
            String value = cSValue(XmlUtil.xLookup(element, path));
            if (value != null) {
                return value;
            }
        }
        return def;
    }

    private String cSValue(Vector element) throws Exception {
        if (element != null) {
            Vector s = XmlUtil.xGetDst(element, "s", 1);
            if (s != null) {
                return XmlUtil.xGetValue(s);
            }
        }
        return null;
    }

    // reads the i value of an element, decoded and cached

    private Integer cIValue(Vector element, Vector path, Integer def) throws Exception {
        if (element != null) {
            Integer value = cIValue(XmlUtil.xLookup(element, path));
            if (value != null) {
                return value;
            }
        }
        return def;
    }

    /**
     * The decoded Integer is cached on the i node and decoded again only after the cache is
     * invalidated.
     */
    private Integer cIValue(Vector element) throws Exception {
        if (element != null) {
            Vector i = XmlUtil.xGetDst(element, "i", 1);
            if (i != null) {
                Integer value = (Integer) XmlUtil.xGetCache(i);
                if (!XmlUtil.xValidate(i)) {
                    value = new Integer(iDecode(XmlUtil.xGetValue(i)));
                    XmlUtil.xSetCache(i, value);
                }
                return value;
            }
        }
        return null;
    }

    // this is parseInt, but handles 0x..., 0X...,
    // #... and leading sign...

    private static int iDecode(String nm) throws NumberFormatException {
        int radix = 10;
        int index = 0;
        boolean negative = false;
        int result = 0;
        if (nm.startsWith("-")) {
            negative = true;
            index++;
        }
        if (nm.startsWith("0x", index) || nm.startsWith("0X", index)) {
            index += 2;
            radix = 16;
        } else if (nm.startsWith("#", index)) {
            index++;
            radix = 16;
        } else if (nm.startsWith("0", index) && nm.length() > 1 + index) {
            index++;
            radix = 8;
        }
        // A sign after the prefix, as in "0x-5", is refused rather than parsed by parseInt.
        if (nm.startsWith("-", index)) {
            throw new NumberFormatException("Negative sign in wrong position");
        }
        try {
            result = Integer.parseInt(nm.substring(index), radix);
            result = negative ? -result : result;
        } catch (NumberFormatException e) {
            System.
                out.
                println("iDecode error " +
                nm.
                substring(index));
            // The first parse drops the minus, so a magnitude one past Integer.MAX_VALUE fails
            // there. Retrying with the minus restored lets "-0x80000000" decode to
            // Integer.MIN_VALUE.
            String constant = negative ? new String("-" +
                                                    nm.
                                                    substring(index)
                                                    ) : nm.
                        substring(index);
            try {
                result = Integer.parseInt(constant, radix);
            } catch (NumberFormatException ee) {
                System.
                    out.
                    println("iDecode error 2 " +
                                       constant);
                // Text that still cannot be parsed decodes to 0 instead of propagating, so a bad
                // attribute yields a zero value.
                result = 0;
            }
        }
        return result;
    }

    private static final String TREE_LINE_STYLE = "dotted";

    private static final String TREE_DESTINATION = "_self";

    private static final String BACKGROUND_ALIGNMENT = "northwest";

    private static final String BACKGROUND_DRAWMODE = "repeat";

    private static final String BRANCH_STATE = "closed";

    // check state defaults
    private static final String NODE_UNCHECK = "unchecked";

    // Tab defaults

    private static final Integer PADDING = new Integer(0);

    private static final String DESTINATION = "_blank";

    private static final String TAB_STATE = "closed";

    private static final Integer TAB_PADDING_TOP = new Integer(0);

    private static final Integer TAB_PADDING_BOTTOM = new Integer(0);

    private static final Integer TAB_PADDING_LEFT = new Integer(5);

    private static final Integer TAB_PADDING_RIGHT = new Integer(5);

    /*
    * style: tab indent
    */
    private static final Integer TAB_INDENT = new Integer(0);

    private static final Integer TAB_ICON_INDENT = new Integer(0);

    private static final Color TAB_LABEL_COLOR = Color.black;

    private static final Font TAB_LABEL_FONT = new Font("SansSerif",
                                                                      Font.PLAIN, 13);

    private static final Color TAB_TIP_COLOR = Color.black;

    private static final Color TAB_TIP_BACKGROUNDCOLOR = new Color(0xffffcc);

    private static final Color TAB_TIP_BORDERCOLOR = new Color(0x336666);

    private static final Font TAB_TIP_FONT = new Font("SansSerif",
                                                                    Font.PLAIN, 11);

    ////////////////////////
    // MISC
    ////////////////////////
    private Vector deref(Vector obj, Vector xptr) throws Exception {
        return deref(obj, cSValue(xptr));
    }

    /**
     * A null pointer string is rejected with an exception rather than looked up.
     */
    private Vector deref(Vector obj, String xptr) throws Exception {
        if (xptr == null) {
            throw new Exception("ObjectSelector: could not dereference null pointer");
        }
        Vector ptr = XmlUtil.xFromXPointer(xptr);
        return XmlUtil.xLookup(obj, ptr);
    }
   /**
    * Reads the whole stream into a char array. A leading byte order mark of FE FF or FF FE selects
    * UTF-16 big or little endian. Anything else is copied byte for byte, each byte becoming the
    * char of the same value (0 to 255), so multi-byte encodings are not decoded here.
    */
   private char[] read(InputStream is) throws Exception {
      // read the XML document into a char array    
      StringBuffer xmlDoc = new StringBuffer();
      int firstByte = -1;
      int secondByte = -1;
      // The first two bytes are read before anything else so they can be tested as a byte order
      // mark. The second read is skipped on an empty stream, leaving both values at -1.
      firstByte = is.read();
      if (firstByte != -1) {
         secondByte = is.read();
      }

      boolean utf16BigEndian = false;
      boolean utf16LittleEndian = false;
      // read() gives 0 to 255, or -1 at the end of the stream, so the bytes are compared
      // unmasked and a stream with fewer than two bytes never counts as UTF-16.
      if ((firstByte == 0xFE) &&
         (secondByte == 0xFF)) {
         utf16BigEndian = true;
      }
      if ((firstByte == 0xFF) &&
         (secondByte == 0xFE)) {
         utf16LittleEndian = true;
      }
      // With a byte order mark, the mark itself is dropped and the remaining bytes are taken in
      // pairs to form one char each.
      if (utf16BigEndian || utf16LittleEndian) {
         while ((firstByte = is.read()) != -1) {
            secondByte = is.read();
            // An odd number of bytes after the mark leaves half a char, which is rejected rather
            // than padded.
            if (secondByte == -1) {
               throw new Exception("unicode read error");
            }
            if (utf16LittleEndian) {
               // In little endian the second byte is the high byte; for example, bytes 41 00 give
               // char 0x0041.
               xmlDoc.append((char) ((secondByte << 8) | (firstByte & 0xFF)));
            }
            if (utf16BigEndian) {
               // In big endian the first byte is the high byte; for example, bytes 00 41 give char
               // 0x0041.
               xmlDoc.append((char) ((firstByte << 8) | (secondByte & 0xFF)));
            }
         }
      } else {
         // Without a byte order mark, the two bytes already read belong to the document and must
         // be kept, in order, ahead of the rest. Each is skipped only if the stream ended before
         // it.
         if (firstByte != -1) {
            xmlDoc.append((char) firstByte);
         }
         if (secondByte != -1) {
            xmlDoc.append((char) secondByte);
         }

         int c = -1;
         while ((c = is.read()) != -1) {
            xmlDoc.append((char) c);
         }
      }

      // The result has exactly as many chars as were collected; an empty stream yields an empty
      // array.
      char[] string = new char[xmlDoc.length()];
      xmlDoc.getChars(0, xmlDoc.length(), string, 0);
      return string;
   }

   /**
    * Draws a closed folder icon with its top left corner at x, y, filled with c. It is about 15 by
    * 13 pixels and uses fixed white, gray and black for highlight and shadow. Later calls paint
    * over earlier ones, so the order of the colour passes matters.
    */
   private static void paintBranchClosed(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawLine(x + 2, y + 1, x + 7, y + 1);
      g.drawLine(x + 1, y + 2, x + 8, y + 2);
      g.fillRect(x + 2, y + 3, 12, 8);
      g.setColor(Color.white);
      g.drawLine(x + 1, y + 3, x + 12, y + 3);
      g.drawLine(x + 1, y + 3, x + 1, y + 10);
      g.setColor(Color.gray);
      g.drawLine(x + 0, y + 2, x + 0, y + 11);
      g.drawLine(x + 0, y + 11, x + 13, y + 11);
      g.drawLine(x + 13, y + 11, x + 13, y + 2);
      g.drawLine(x + 13, y + 2, x + 8, y + 2);
      g.drawLine(x + 8, y + 2, x + 6, y + 0);
      g.drawLine(x + 6, y + 0, x + 2, y + 0);
      g.drawLine(x + 2, y + 0, x + 0, y + 2);
      g.setColor(Color.black);
      g.drawLine(x + 1, y + 12, x + 14, y + 12);
      g.drawLine(x + 14, y + 3, x + 14, y + 12);
   }

   /**
    * Draws an open folder icon at x, y, about 16 by 13 pixels, filled with c. Gray outlines come
    * first, then black shadow, then white highlight on top.
    */
   private static void paintBranchOpened(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.fillRect(x + 2, y + 2, 12, 9);
      g.setColor(Color.gray);
      g.drawLine(x + 3, y + 0, x + 7, y + 0);
      g.drawLine(x + 7, y + 0, x + 9, y + 2);
      g.drawLine(x + 9, y + 2, x + 14, y + 2);
      g.drawLine(x + 14, y + 2, x + 14, y + 9);
      g.drawLine(x + 13, y + 7, x + 12, y + 8);
      g.drawLine(x + 13, y + 10, x + 13, y + 11);
      g.drawLine(x + 13, y + 11, x + 2, y + 11);
      g.drawLine(x + 2, y + 10, x + 1, y + 9);
      g.drawLine(x + 1, y + 8, x + 0, y + 7);
      g.drawLine(x + 0, y + 7, x + 0, y + 5);
      g.drawLine(x + 0, y + 5, x + 12, y + 5);
      g.drawLine(x + 11, y + 5, x + 11, y + 6);
      g.drawLine(x + 1, y + 5, x + 1, y + 2);
      g.drawLine(x + 1, y + 2, x + 3, y + 0);
      g.setColor(Color.black);
      g.drawLine(x + 15, y + 3, x + 15, y + 12);
      g.drawLine(x + 15, y + 12, x + 3, y + 12);
      g.drawLine(x + 14, y + 11, x + 14, y + 10);
      g.drawLine(x + 13, y + 9, x + 13, y + 8);
      g.drawLine(x + 12, y + 7, x + 12, y + 6);
      g.setColor(Color.white);
      g.drawLine(x + 2, y + 4, x + 2, y + 2);
      g.drawLine(x + 3, y + 1, x + 7, y + 1);
      g.drawLine(x + 7, y + 1, x + 9, y + 3);
      g.drawLine(x + 9, y + 3, x + 13, y + 3);
      g.drawLine(x + 1, y + 6, x + 10, y + 6);
      g.drawLine(x + 1, y + 7, x + 2, y + 8);
      g.drawLine(x + 2, y + 9, x + 3, y + 10);
   }

   /**
    * Draws a page icon at x, y, about 13 by 15 pixels, filled with c, with dark gray text lines
    * and a folded top right corner.
    */
   private static void paintLeaf(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.fillRect(x + 1, y + 1, 9, 3);
      g.fillRect(x + 1, y + 4, 10, 9);
      g.drawLine(x + 10, y + 2, x + 10, y + 2);
      g.setColor(Color.gray);
      g.drawLine(x + 0, y + 0, x + 9, y + 0);
      g.drawLine(x + 9, y + 0, x + 11, y + 2);
      g.drawLine(x + 9, y + 0, x + 9, y + 2);
      g.drawLine(x + 0, y + 0, x + 0, y + 13);
      g.setColor(Color.darkGray);
      g.drawLine(x + 3, y + 4, x + 8, y + 4);
      g.drawLine(x + 3, y + 6, x + 8, y + 6);
      g.drawLine(x + 3, y + 8, x + 8, y + 8);
      g.drawLine(x + 3, y + 10, x + 8, y + 10);
      g.setColor(Color.lightGray);
      g.drawLine(x + 11, y + 4, x + 11, y + 13);
      g.drawLine(x + 11, y + 13, x + 1, y + 13);
      g.setColor(Color.black);
      g.drawLine(x + 9, y + 3, x + 12, y + 3);
      g.drawLine(x + 12, y + 3, x + 12, y + 14);
      g.drawLine(x + 12, y + 14, x + 0, y + 14);
   }

   /**
    * Draws a 9 by 9 expand handle at x, y with a plus sign, all in colour c.
    */
   private static void paintHandleClosed(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawRect(x + 0, y + 0, 8, 8);
      g.setColor(c);
      g.drawLine(x + 4, y + 2, x + 4, y + 6);
      g.drawLine(x + 2, y + 4, x + 6, y + 4);
   }

   /**
    * Draws a 9 by 9 collapse handle with only the horizontal bar of the sign.
    */
   private static void paintHandleOpened(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawRect(x + 0, y + 0, 8, 8);
      g.setColor(c);
      g.drawLine(x + 2, y + 4, x + 6, y + 4);
   }

   /**
    * The box covers x-1 to x+10 on each axis, so callers must leave one pixel free above and left
    * of x, y. The two strokes of the tick are each drawn twice, offset by one pixel, to make them
    * two pixels thick.
    */
   private static void paintCheckboxChecked(Graphics g, int x, int y,
                                            Color boxcolor, Color checkcolor) {
      g.setColor(boxcolor);
      g.drawRect(x + 0, y + 0, 10, 10);
      g.drawLine(x - 1, y - 1, x + 10, y - 1);
      g.drawLine(x - 1, y, x - 1, y + 10);
      g.setColor(checkcolor);
      g.drawLine(x + 2, y + 5,       x + 5 - 2, y + 10 - 2);
      g.drawLine(x + 3, y + 6,       x + 5 - 2, y + 10 - 2);
      g.drawLine(x + 5 - 2, y + 10 - 0,   x + 10,  y + 2);
      g.drawLine(x + 5 - 1, y + 10 - 1,   x + 10 - 1,  y + 1);
   }

   /**
    * Same outline as the checked box, including the extra line at x-1 and y-1, without the tick.
    */
   private static void paintCheckboxUnchecked(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawRect(x + 0, y + 0, 10, 10);
      g.drawLine(x - 1, y - 1, x + 10, y - 1);
      g.drawLine(x - 1, y, x - 1, y + 10);
   }

   /**
    * The fill of 10 by 10 comes after the outline and covers its top and left inner edges, leaving
    * the gray outline visible only on the left, top, right and bottom borders outside that area.
    */
   private static void paintCheckboxDisable(Graphics g, int x, int y) {
      g.setColor(CHECK_LINE_GRAY_COLOR);
      g.drawRect(x + 0, y + 0, 10, 10);
      g.drawLine(x - 1, y - 1, x + 10, y - 1);
      g.drawLine(x - 1, y, x - 1, y + 10);
      g.setColor(Color.lightGray);
      g.fillRect(x + 0, y + 0, 10, 10);

   }

   /**
    * The type must be LINE_SOLID or LINE_DOTTED; any other value draws nothing.
    */
   private void drawLine(Graphics g, int type,
                         int x1, int y1, int x2, int y2) {
      switch (type) {
         case LINE_SOLID:    // solid
            g.drawLine(x1, y1, x2, y2);
            break;
         case LINE_DOTTED: // dotted
            // A dotted line sets every second pixel from the start point up to, but not including,
            // the end point. It draws only when the line is horizontal or vertical and the end
            // coordinate is greater than the start; otherwise no pixel is set.
            if (y1 == y2) {
               for (int i = x1; i < x2; i += 2) {
                  g.fillRect(i, y1, 1, 1);
               }
            }
            if (x1 == x2) {
               for (int i = y1; i < y2; i += 2) {
                  g.fillRect(x1, i, 1, 1);
               }
            }
            break;
         default:
            break;
      }
   }
   private static final Vector pHas = XmlUtil.initPointer("#xpointer(has)");
   private static final Vector pHasTab = XmlUtil.initPointer("#xpointer(hastab)");
   private static final Vector pHasCheckbox = XmlUtil.initPointer("#xpointer(hascheckbox)");
   private static final Vector pHasCheckboxNone = XmlUtil.initPointer("#xpointer(none)");
   private static final Vector pHasCheckboxAll = XmlUtil.initPointer("#xpointer(all)");
   private static final Vector pHasCheckboxLeafOnly = XmlUtil.initPointer("#xpointer(leafonly)");
   private static final Vector pForeground = XmlUtil.initPointer("#xpointer(hasforeground/*)");
   private static final Vector pHandlenone = XmlUtil.initPointer("#xpointer(hashandle/none)");
   private static final Vector pField = XmlUtil.initPointer("#xpointer(hasfield/*)");
   private static final Vector pCheck = XmlUtil.initPointer("#xpointer(hascheck/*)");

   /**
    * Log levels, node kinds, node states, line styles and scroll actions are plain int codes;
    * values only need to be distinct within each group.
    */
   private static final int LOG_CONSOLE = 0;
   private static final int LOG_CONSOLE_DEBUG = 1;
   private static final int LOG_MESSAGE = 2;
   private static final int LOG_ALERT = 3;
   private static final int NODE_BRANCH = 0;
   private static final int NODE_LEAF = 1;
   private static final int STATE_CLOSED = 0;
   private static final int STATE_OPENED = 1;
   private static final int STATE_SELECTED = 2;
   private static final int STATE_HOVERED = 3;
   private static final int STATE_CHECKED = 4;
   private static final int STATE_UNCHECKED = 5;
   private static final int STATE_CHECKED_GRAY = 6;
   /**
    * These values are the cases handled by drawLine.
    */
   private static final int LINE_SOLID = 1;
   private static final int LINE_DOTTED = 2;
   private static final int LOCK = 0;
   private static final int LINE_DOWN = 1;
   private static final int LINE_UP = 2;
   private static final int PAGE_DOWN = 3;
   private static final int PAGE_UP = 4;
   private static final int ABSOLUTE = 5;
   // parameters
   static final String parm_checkboxes = "checkboxes";
  // thread to handle scroll events
  private Thread scrollThread;
  private Vector disableNodes = new Vector();
  private Integer cachedInsetsTopTab = new Integer(0);
  private Integer cachedInsetsRightTab = new Integer(0);

  public void error(String message, Exception ex) {
    switch (logLevel) {
      case LOG_CONSOLE:
        System.err.println(message);
        break;
      case LOG_MESSAGE:
        // Level 2 falls through into level 1 on purpose, so the message goes both to the applet
        // status bar and to stderr with the exception text.
        containerApplet.getAppletContext().showStatus(message);
      case LOG_CONSOLE_DEBUG:
        System.err.println(
            "--------------------------------------------------");
        System.err.println(message);
        if (ex != null) {
          System.err.println(ex.toString());
        }
        break;
      case LOG_ALERT:
        // Without script support, or when the browser is "NS6", the message goes to a popup
        // instead of a JavaScript alert.
        if (!scriptSupport || browser.equals("NS6")) {
          popupMessage(message);
          break;
        }
        try {
          JSObject win = JSObject.getWindow(containerApplet);
          // Double quotes become single quotes and CR/LF become spaces so the text cannot end the
          // alert string literal or break the eval'd line.
          win.eval("alert(\"" +
              message.replace('"', '\'').
              replace('\n', ' ').
              replace('\r', ' ') + "\")");

        }
        catch (Exception e) {
          e.printStackTrace();
          // A failed alert is printed and the pending exception state is cleared so the caller
          // sees no leftover error; the message then goes to a popup.
          clearException();
          popupMessage(message);
        }
    }
  }

  private boolean checkboxParm(){

    String check = (String) parms.get("checkboxes");
    if(check != null){
      if (check.equalsIgnoreCase("true")) {
        CHECK_BOX = true;
        CHECK_BOX_LEAF = true;
        VSCROLL_ADJUST = TREE_PADDING;
        BUF_ADJUST = 16;
        // Tabs are enabled from the parameter path only when tabCnt is already positive. The XML
        // path instead forces two tabs.
        if(tabCnt > 0){
          HAS_TAB = true;
          loadTabXml(tabCnt);
        }
      }
      else {
        CHECK_BOX = false;
        CHECK_BOX_LEAF = false;
        HAS_TAB = false;
      }
      return true;
    }
    return false;
  }

  public void checkboxProperties() {

    // The "checkboxes" applet parameter overrides any checkbox setting in the tree XML; the XML is
    // read only when the parameter is absent.
    if(checkboxParm()){ return;}

    Vector treecheck = null;
    try {
      if (cTree() == null) {
        return;
      }
      treecheck = (XmlUtil.xLookup(cTree(), pHasCheckbox));
      // A missing hascheckbox element, or one with a null first element, turns checkboxes off.
      if (treecheck == null) {
        CHECK_BOX = false;
        CHECK_BOX_LEAF = false;
        return;
      }
      else if (treecheck.elementAt(0) == null) {
        CHECK_BOX = false;
        CHECK_BOX_LEAF = false;
        return;
      }
      Vector checkAll;
      checkAll = XmlUtil.xLookup(treecheck, pHasCheckboxAll);
      // "all" and "leafonly" configure the same flags here, with two tabs each; CHECK_BOX_LEAF is
      // true in both.
      if (checkAll != null && "all".equals(XmlUtil.xGetName(checkAll))) {
        CHECK_BOX = true;
        CHECK_BOX_LEAF = true;
        HAS_TAB = true;
        tabCnt = 2;
        VSCROLL_ADJUST = TREE_PADDING;
        BUF_ADJUST = 16;
        loadTabXml(tabCnt);
        return;

      }
      Vector checkLeaf = null;
      checkLeaf = (XmlUtil.xLookup(treecheck, pHasCheckboxLeafOnly));
      if (checkLeaf != null && "leafonly".equals(XmlUtil.xGetName(checkLeaf))) {
        CHECK_BOX = true;
        CHECK_BOX_LEAF = true;
        HAS_TAB = true;
        tabCnt = 2;
        BUF_ADJUST = 16;
        VSCROLL_ADJUST = TREE_PADDING;
        loadTabXml(tabCnt);
        return;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  ///////////////////////
  /* Node Manipulation */
  ///////////////////////

  private String addBranch(Vector parent,
                              String key,
                              String lbl) {
    try {
      // The parent's "has" child is looked up, or created if absent, so the new branch always has
      // a container to bind into.
      Vector has = XmlUtil.xLookupBind(parent, pHas, pHas);
      Vector branch = XmlUtil.xCreate("b");
      Vector label = XmlUtil.xCreate("lt", lbl);
      XmlUtil.xBind(branch, label);
      if (key != null) {
        setKey(branch, key);
      }

      XmlUtil.xBind(has, branch, XmlUtil.xFromXPointer("#xpointer(b)"));
      // The new branch's XPointer is returned; null means creation failed.
      return XmlUtil.xToXPointer(branch).toString();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

  public boolean addBranch(String parentKey, String key, String lbl) {
    //add the branch to parentKey
    try {
      clearException();
      Vector parent;
      // The key "root" addresses the tree itself instead of a searched node.
      if(parentKey.equals(TreeRootKey)){
        parent = cTree();
      } else {
        parent = searchNodeKey(cTree(), parentKey);
      }

      if (parent != null) {
        addBranch(parent, key, lbl);
        refresh(50);
        return true;
      }
    } catch (Exception ex) {
      setException("ObjectSelector: addBranch() ", ex);
    }

    return false;
  }

  public boolean removeBranch(String  key) {
    //remove the branch with the key value
    try {
      clearException();
      Vector node = searchNodeKey(cTree(), key);
      if ((node == null) || !isBranchNode(node)) {
        System.out.println("Can't find branch key " + key);
        return false;
      }
      XmlUtil.xUnbind(node);
      refresh(50);
      return true;
    }
    catch (Exception ex) {
      setException("ObjectSelector: removeBranch() ", ex);
    }
    return false;
  }

  public boolean removeLeafNode(String key) {
    //remove the leaf node with the key value
    try {
      clearException();
      Vector node = searchNodeKey(cTree(), key);
      if ((node == null) || !isLeafNode(node)) {
        System.out.println("Can't find node key " + key);
        return false;
      }
      XmlUtil.xUnbind(node);
      refresh(50);
      return true;
    }
    catch (Exception ex) {
      setException("ObjectSelector: removeLeafNode() ", ex);
    }
    return false;
  }

  private Vector addLeafNode(Vector branch,
                            String key,
                            String lbl, String type, String toolTip,String hoveredcolor) {
    try {
      // Leaves cannot hold children, so adding under a leaf returns null.
      if (isLeafNode(branch)) { // TODO: Create component  for leaf node, pass it
        // to explicit addLeafNode() method.
        return null;
      }

      Vector has = XmlUtil.xLookupBind(branch, pHas, pHas);
      Vector node = XmlUtil.xCreate("l");
      Vector label = XmlUtil.xCreate("lt", lbl);
      XmlUtil.xBind(node, label);

      if(hoveredcolor!=null && !hoveredcolor.equals(""))
        addNodeBkgColorWhenHovered(node,hoveredcolor);


      XmlUtil.xBind(has, node);
      // Check state 4 on the parent makes the new leaf take the greyed check state.
      if(cBranchChecked(branch) == STATE_CHECKED){
        grayOutCheckParent(node);
      }

      if (key != null) {
        setKey(node, key);
      }
      else {
        // Default value, differentiated from explicitly set.
        setKey(node, XmlUtil.xToXPointer(node).toString());
      }
      if (type != null) {
        setNodeType(node, type);
      }

      if (toolTip!= null) {
        addNodeToolTip(node, toolTip);
      }
      else if (tooltipKeyTable != null || tooltipTypeTable != null) {
        addNodeToolTip(node, getToolTipFromTables(node));
      }
      return node;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

  private void addRandomNodesToFolder(Vector branch, int cnt, boolean useRandom, boolean toolTip, String color, String type) throws Exception{
    for (int j = 0; j < cnt; j++) {
      String lbl = getLabel(branch) + "_node_" +j;
      if(useRandom){
        double d = Math.random();
        lbl = "node "+(int)(d* 1000000) ;
      }
      XmlUtil.xCreate("lt", lbl);
      String tt = null;
      if (toolTip) {
        tt = "You are pointing at " + getLabel(branch) + "_node_" +j;
      }
      addLeafNode(branch, null, lbl, type, tt,color);
    }
  }


  private void addRandomNodes(int cnt, boolean useRandom, boolean toolTip, String color, String type){
    try {
      Vector nodes = lookupAllRecursive(cTree(), "#xpointer(has/*)");
      if (nodes == null) {
        return;
      }
      for (int i = 0; i < nodes.size(); i++) {
        Vector branch = (Vector) nodes.elementAt(i);
        if (!XmlUtil.xGetName(branch).equals("b")) {
          continue;
        }
        addRandomNodesToFolder(branch,cnt, useRandom, toolTip, color, type);
      }
    }   catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * A test function to add node background color attributes when mouse is hovered ontop of it
   * @param node Vector containing containing the XML structure of the node
   * @param color String indicating the id of the RGB color
   */
  void addNodeBkgColorWhenHovered(Vector node,String color) {
     try {
          Vector i =  XmlUtil.xCreate("i",color);
          Vector rgb = XmlUtil.xCreate("rgb");
          XmlUtil.xBind(rgb,i);
          Vector hascolor = XmlUtil.xCreate("hascolor");
          Vector bkg = XmlUtil.xCreate("background");
          XmlUtil.xBind(bkg,hascolor);
          XmlUtil.xBind(hascolor,rgb);
          Vector hasbackground = XmlUtil.xCreate("hasbackground");
          XmlUtil.xBind(hasbackground,bkg);
          Vector when = XmlUtil.xCreate("when");
          Vector hovered = XmlUtil.xCreate("hovered");
          XmlUtil.xBind(when,hovered);
          Vector label= XmlUtil.xCreate("label");
          Vector haslabel = XmlUtil.xCreate("haslabel");
          XmlUtil.xBind(haslabel,label);
          XmlUtil.xBind(label,when);
          XmlUtil.xBind(label,hasbackground);
          XmlUtil.xBind(node,haslabel,XmlUtil.xFromXPointer("#xpointer(haslabel)"));
        }
   catch (Exception ex){

   }
  }

  void addNodeToolTip(Vector node,String tt) {
    try {

      Vector s = XmlUtil.xCreate("s",tt);
      Vector text = XmlUtil.xCreate("text");
      XmlUtil.xBind(text,s);
      Vector hastext = XmlUtil.xCreate("hastext");
      XmlUtil.xBind(hastext,text);
      Vector tip = XmlUtil.xCreate("tip");
      XmlUtil.xBind(tip,hastext);
      Vector hastip = XmlUtil.xCreate("hastip");
      XmlUtil.xBind(hastip,tip);
      XmlUtil.xBind(node,hastip,XmlUtil.xFromXPointer("#xpointer(hastip)"));
    }
    catch (Exception ex) {

    }


  }

  public void setNodeEnable(String key, int status) {

    Vector node;
    try {
      node = searchNodeKey(cTree(), key);

      if (node == null) {
        return;
      }
      else if (status == 0) {
        setDisable(node, true);
      }
      else {
        setDisable(node, false);
        // Re-enabling a node also drops its key from disableNodes, so setDisableNodes() will not
        // disable it again.
        disableNodes.removeElement(key);
      }

      refresh(50);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void setDisableNodes() {
    if (disableNodes.size() > 0) {
      try {
        Vector node;

        for (int i = 0; i < disableNodes.size(); i++) {
          node = searchNodeKey(cTree(),
                                     (String) disableNodes.elementAt(i));
          if (node != null) {
            setDisable(node, true);
          }
        }
      }
      catch (Exception ex) {
      }
    }
  }

  public void setPreSelect(String preSelKeys) {
    try {
      Vector node = null;

      StringTokenizer toks = null;

      // Keys may be separated by '|' or ','; empty tokens are skipped.
      toks = new StringTokenizer(preSelKeys, "|,");
      while(toks.hasMoreTokens()){
        String key = toks.nextToken();
        node = searchNodeKey(cTree(), key);
        if (node != null) {
          if (CHECK_BOX) {

            int nodeCheckState;

            nodeCheckState = cNodeChecked(node);

            // In checkbox mode, only nodes in check state 5 whose own key matches exactly are
            // toggled.
            if ((nodeCheckState == STATE_UNCHECKED)) {
              if (key.equals(getKey(node))) {
                if (isLeafNode(node)) {
                  cNodeCheckswitch(node);
                }
                else {
                  cBranchCheckswitch(node);
                }
                expandTreeForNode(node);
              }
            }
          }
          else {
            cTreeSetselected(node);
            expandTreeForNode(node);
            // Without checkboxes, only the first key found is selected, since only one selection
            // applies.
            return;
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void expandTreeForNode(Vector node) {
    try {
      if (node == null) {
        return;
      }
      Vector parent = getParent(node);
      // Closed ancestor branches are opened up to the first non-branch ancestor so the node
      // becomes visible.
      while ((parent != null) && ("b".equals(XmlUtil.xGetName(parent)))) {
        if (!isBranchOpened(parent)) {
          cBranchStateswitch(parent);
        }
        parent = getParent(parent);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  ////////////////////////
  /* Repaint Mechanisim */
  ////////////////////////

  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics g) {
    if (g == null) {
      // When no graphics or buffer is available, a repaint is retried after one second instead of
      // failing.
      repaint(1000);
      return;
    }

    // Get the current image buffer - creating if nessacary
    if (buf == null) {
      // The offscreen buffer is taller than the panel by BUF_ADJUST + VSCROLL_ADJUST, which is 16
      // + 5 = 21 pixels when checkboxes are on.
      if ((size().width < 0) || (size().height < 0)) {
        repaint(1000);
        return;
      }

      buf = createImage(size().width, size().height + BUF_ADJUST +VSCROLL_ADJUST);
      if (buf == null) {
        repaint(1000);
        return;
      }
    }

    //make sure our buffer fits in with the current size
    if ( (buf.getHeight(null) != (size().height + BUF_ADJUST + VSCROLL_ADJUST) ||
          buf.getWidth(null) != size().width)) {
      buf = null;
      buf = createImage(size().width, size().height + BUF_ADJUST +VSCROLL_ADJUST);
      if (buf == null) {
        repaint(1000);
        return;
      }
    }

    // Get the graphics handle for the buffer
    Graphics bufG = buf.getGraphics();
    if (bufG == null) {
      repaint(1000);
      return;
    }

    try {
      // Paint the window
      cTreePaintbackground(bufG);

      int padtop = cTreePaddingtop(),
          padbottom = cTreePaddingbottom(),
          padleft = cTreePaddingleft(),
          padright = cTreePaddingright();

      cTreePaint(bufG, padtop, padbottom, padleft, padright);

      hScrollPaint(bufG, padtop, padbottom, padleft, padright);


      // leave room for the tab bar
      if(!HAS_TAB){
        // With tabs on, the vertical scrollbar starts 22 pixels lower, below the tab bar.
        vScrollPaint(bufG, padtop, padbottom, padleft, padright);
      }
      else{
        vScrollPaint(bufG, padtop + 22, padbottom, padleft, padright);
      }
      cTreeShowtip(bufG);

      g.drawImage(buf, 0, 0, null);
    }
    catch (Exception e) {
      return;
    }
    finally{
      // The buffer graphics are disposed on every path, including when painting throws.
      bufG.dispose();
    }
  }


  ///////////////////////
  /* Event Maintenance */
  ///////////////////////

  public boolean handleEvent(Event evt) {
    // Events are swallowed until initialization finishes, so nothing is dispatched against an
    // unloaded tree.
    if (!initialized) {
      return true;
    }

    // Scrollbar events are handled first. One "scroll" thread is started lazily and reused while
    // the field is non-null.
    if (scrollHandleEvent(evt)==true) {
      if (scrollThread == null) {
        scrollThread = new Thread(this, "scroll");
        scrollThread.start();
      }
      return true;
    }

    try {
      cTreeClearevent();
    }
    catch (Exception e) {
      error("ObjectSelector: could not remove previous event", e);
    }

    boolean dispatch = false;
    Vector sourceTab=null;
    try {

      if ((evt.id == Event.KEY_PRESS) ||
          (evt.id == Event.KEY_ACTION)) {
        Integer unicode = null;
        String modifier = null;
        String action = null;
        // KEY_PRESS carries a character code; KEY_ACTION carries a navigation key, and keys not
        // listed leave action null.
        if (evt.id == Event.KEY_PRESS) {
          unicode = new Integer(evt.key);
        }
        else {
          switch (evt.key) {
            case Event.HOME:
              action = "home";
              break;
            case Event.END:
              action = "end";
              break;
            case Event.PGUP:
              action = "pgup";
              break;
            case Event.PGDN:
              action = "pgdn";
              break;
            case Event.UP:
              action = "up";
              break;
            case Event.DOWN:
              action = "down";
              break;
            case Event.LEFT:
              action = "left";
              break;
            case Event.RIGHT:
              action = "right";
              break;
          }
        }
        // Modifiers are joined in the fixed order meta, ctrl, alt, shift. For example, Ctrl+Shift
        // yields "ctrl+shift".
        if ( (evt.modifiers & Event.META_MASK) != 0) {
          modifier = "meta";
        }
        if ( (evt.modifiers & Event.CTRL_MASK) != 0) {
          if (modifier == null) {
            modifier = "ctrl";
          }
          else {
            modifier += "+ctrl";
          }
        }
        if ((evt.modifiers & Event.ALT_MASK) != 0) {
          if (modifier == null) {
            modifier = "alt";
          }
          else {
            modifier += "+alt";
          }
        }
        if ( (evt.modifiers & Event.SHIFT_MASK) != 0) {
          if (modifier == null) {
            modifier = "shift";
          }
          else {
            modifier += "+shift";
          }
        }
        try {
          cTreeCreatekeypressevent(unicode, modifier, action);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        dispatch = true;
      }

      if (evt.id == Event.MOUSE_ENTER) {
        cTreeCreatemouseoverevent(null, null);
        dispatch = true;
      }

      if (evt.id == Event.MOUSE_EXIT) {
        cTreeCreatemouseoutevent(null, null);
        dispatch = true;
      }

      if ( (evt.id == Event.MOUSE_MOVE) ||
          (evt.id == Event.MOUSE_DOWN)) {

             // Mouse coordinates are moved into tree space by the cached insets before the hit
             // test. The x value is shifted by the right inset, not the left.
             evt.x -= cachedInsetsRight.intValue();
             evt.y -= cachedInsetsTop.intValue();

        Vector source = null;
        String location = null;
        try {

          int boundarySize = boundaryObjects.size();

          for (int i = 0; i < boundarySize; i++) {

            int y1 = ( (Integer) boundariesY.elementAt(i)).intValue();
            int y2 = ( (Integer) boundariesY.elementAt(i + 1)).intValue();
            // boundariesY holds row edges, one more entry than boundaryObjects: row i spans
            // boundariesY[i] to boundariesY[i+1], and the match is strict, so a point exactly on
            // an edge hits no row.
            if ( (y1 < evt.y) && (evt.y < y2)) {
               // Each boundariesX entry is an int[8] of four x ranges: handle, icon, label and
               // check. When ranges overlap, the later test wins.
               int[] xbounds = (int[]) boundariesX.elementAt(i);
              if ((xbounds[0] < evt.x) && (evt.x < xbounds[1])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "handle";
              }
              if ((xbounds[2] < evt.x) && (evt.x < xbounds[3])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "icon";
              }
              if ((xbounds[4] < evt.x) && (evt.x < xbounds[5])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "label";
              }
              if ((xbounds[6] < evt.x) && (evt.x < xbounds[7])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "check";
              }

                // Only the first row whose y range contains the point is examined, even if no x
                // range matched inside it.
                break;
            }
          }

        }
        catch (Exception e) {
          e.printStackTrace();
        }
        if (evt.id == Event.MOUSE_MOVE) {
          if (mouseOverEvent) {
            Vector prevSource = mouseSource;
            String prevLocation = mouseLocation;
            mouseSource = source;
            mouseLocation = location;

            //mouse move
            if (( (source != prevSource) ||
                 (((prevLocation != null) && (!prevLocation.equals(location))) ||
                  ((prevLocation == null) && (location != null)))) &&
                (source != null)) {
              cTreeCreatemouseoverevent(source, location);
              dispatch = true;
            }

            //mouselost
            if (prevSource != null  && source == null) {
              cTreeCreatemouseoutevent(prevSource, prevLocation);
              dispatch = true;
            }
          }
        }
        else if ( (evt.id == Event.MOUSE_DOWN) || (evt.id == Event.MOUSE_UP)) {
          Integer button = null;
          // Meta maps to button 2, Alt to button 3, and anything else to button 1. Meta takes
          // precedence when both are held.
          if ( (evt.modifiers & Event.META_MASK) != 0) {
            button = new Integer(2);
          }
          else if ( (evt.modifiers & Event.ALT_MASK) != 0) {
            button = new Integer(3);
          }
          else {
            button = new Integer(1);
          }
          if (source != null) {
            // A clickCount of 1 is a click; any higher count, including a triple click, is sent as
            // a double click.
            if (evt.clickCount == 1) {
              cTreeCreateclickevent(source, location, button);
              dispatch = true;
            }
            else {
              cTreeCreatedblclickevent(source, location, button);
              dispatch = true;
            }

          }
          else if(HAS_TAB){
             // On a miss in the tree, coordinates are shifted again by the tab insets, on top of
             // the tree shift above, before testing the tab bar.
             evt.x -= cachedInsetsRightTab.intValue();
             evt.y -= cachedInsetsTopTab.intValue();
              try {

              int boundarySize = boundaryObjectsTab.size();

              for (int i = 0; i < boundarySize; i++) {

                int x1 = ( (Integer) boundariesXTab.elementAt(i)).intValue();
                // boundariesXTab holds tab edges, one more entry than boundaryObjectsTab; tab i
                // spans the x range from edge i to edge i+1.
                int x2 = ( (Integer) boundariesXTab.elementAt(i + 1)).intValue();
                if ( (x1 < evt.x) && (evt.x < x2)) {
                  int y1 = 0;
                  // The tab bar is 22 pixels high, the same offset paint() adds above the vertical
                  // scrollbar when HAS_TAB is set.
                  int y2 = 0 + 22;


                  if ( (y1 < evt.y) && (evt.y < y2)) {
                    sourceTab = (Vector) boundaryObjectsTab.elementAt(i);

                  }
                  break;
                }
              }
              if(sourceTab!=null){
                cTabCreateclickevent(sourceTab, button);
                dispatch = true;
              }
            }
            catch (Exception e) {
              e.printStackTrace();
            }

        }
      }

    }
    // Events are built first and dispatched once per AWT event, followed by a single repaint.
    if (dispatch) {
      cTreeDispatch();
      repaint(50);
    }
}
catch (Exception e) {

  error("ObjectSelector: could not process event", e);
  e.printStackTrace();
}
return true;
  }

  private void cTabCreateclickevent(Vector source, Integer button) throws Exception {

     Vector event = XmlUtil.xLookupBind( cTab() , pClickevent, pClickevent);

     if(source != null){
       Vector src = (XmlUtil.xLookupBind(event, pSources, pSources));
       XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
      }
     if (button != null) {
         Vector butt = (XmlUtil.xLookupBind(event, pButtoni, pButtoni));
         XmlUtil.xSetValue(butt, button.toString());
      }

  }


  /**
   * The same Runnable serves two threads and picks its work by thread name, "tip" or "scroll".
   */
  public void run() {
    if(Thread.currentThread().getName().equals("tip")){
            cTreeTipshow();
    }
    if(Thread.currentThread().getName().equals("scroll")){
        scrollHandleThread();
    }
  }
  private int logLevel = LOG_CONSOLE;

  private Vector mouseSource   = null;
  private String mouseLocation = null;

  private int vScrollAreaGet() {
   // Each of the two tabs keeps its own vertical scroll area, indexed by curTab, which must be 0
   // or 1.
   return vScrollArea[curTab];
  }
  private void vScrollAreaSet(int area) {
   vScrollArea[curTab] = area;
  }

	private static final Color SCROLL_COLOR = new Color(13947080);
	private static final Color SCROLL_COLOR2 = new Color(13947080).darker();

	/**
	 * Per-entry record. children, fields and next start out null.
	 */
	class csvEntry {

		String key = null;
		String name = null;
		String parentKey = null;
		String type = null;
		char state;
		int more;
		// 0 means the entry is shown but disabled.
		int enabled;
		boolean isContainer;

		public csvEntry() {}

		// children: Vector of csvEntrys
		Vector children = null;
		// If custom field exists, it is stored in hashtable
		Hashtable fields = null;
		csvEntry next = null;
	}

    private boolean hScrollVisibleTab;

	private int vScrollMaxGet() {
		return vScrollMax[curTab];
	}

	private void vScrollMaxSet(int maximum) {
		vScrollMax[curTab] = maximum;
	}

	private int vScrollValueGet() {
		return vScrollValue[curTab];
	}

	private void vScrollValueSet(int value) {
		vScrollValue[curTab] = value;
	}

	private  void vScrollPaint(Graphics g, int padtop, int padbottom, int padleft, int padright) {

		int width = buf.getWidth(null);
		int height = buf.getHeight(null);
		int i;
		int j;

		if (vScrollArea[curTab] < vScrollMax[curTab]) {

			hasVScrollBar[curTab] = true;

			g.setColor(SCROLL_COLOR);
			g.fillRect(width-padright-16, padtop, 16, height-padtop-padbottom);
			g.setColor(Color.white);
			for (i=0; i<height-padtop-padbottom-16; i++) {
				for (j=0; j<16; j++) {
					if (j%2 == i%2) {
						g.fillRect(width-padright-16+j, padtop+i, 1, 1);
					}
				}
			}

			int topx = width-padright-16;
			int topy = padtop;
			int vscrtop_shift = 0;
			
			if (vScrollAction == LINE_UP) {
				g.setColor(SCROLL_COLOR2);
				g.fillRect(topx, topy, 16, 16);
				g.setColor(SCROLL_COLOR);
				g.fillRect(topx + 1, topy + 1, 14, 14);
				vscrtop_shift = 1;
			} else {
				g.setColor(SCROLL_COLOR2);
				g.fill3DRect(topx, topy, 16, 16, true);
				g.setColor(SCROLL_COLOR);
				g.fill3DRect(topx + 1, topy + 1, 14, 14, true);		   
			}
			g.setColor(Color.black);
			g.fillRect(topx + 7 + vscrtop_shift, topy + 6 + vscrtop_shift, 1, 1);
			g.fillRect(topx + 6 + vscrtop_shift, topy + 7 + vscrtop_shift, 3, 1);
			g.fillRect(topx + 5 + vscrtop_shift, topy + 8 + vscrtop_shift, 5, 1);
			g.fillRect(topx + 4 + vscrtop_shift, topy + 9 + vscrtop_shift, 7, 1);

			int botx = width-padright-16;
			int boty = height-padbottom-16-16;
			int vscrbot_shift = 0;
			if (vScrollAction == LINE_DOWN) {
				g.setColor(SCROLL_COLOR2);
				g.fillRect(botx, boty, 16, 16);
				g.setColor(SCROLL_COLOR);
				g.fillRect(botx + 1, boty + 1, 14, 14);
				vscrbot_shift = 1;
			} else {
				g.setColor(SCROLL_COLOR2);
				g.fill3DRect(botx, boty, 16, 16, true);
				g.setColor(SCROLL_COLOR);
				g.fill3DRect(botx + 1, boty + 1, 14, 14, true);
			}
			g.setColor(Color.black);
			g.fillRect(botx + 4 + vscrbot_shift, boty + 6 + vscrbot_shift, 7, 1);
			g.fillRect(botx + 5 + vscrbot_shift, boty + 7 + vscrbot_shift, 5, 1);
			g.fillRect(botx + 6 + vscrbot_shift, boty + 8 + vscrbot_shift, 3, 1);
			g.fillRect(botx + 7 + vscrbot_shift, boty + 9 + vscrbot_shift, 1, 1);

			g.setColor(SCROLL_COLOR);
			int scrvar = boty - topy - 16;
			if (scrvar > 0) {
				int scrtop = topy + 16;
				if (vScrollValue[curTab] != 0) {
					// Thumb offset is proportional to value/max over the track length. For
					// example, with a track of 200, value 50 and max 400, the thumb starts 25
					// pixels below the up arrow.
					scrtop += (int)(scrvar * (((float)vScrollValue[curTab])/vScrollMax[curTab]));
				}
				int scrhgt = 1;
				if (vScrollArea[curTab] != 0) {
					// Thumb length is area/max of the track plus one, and never less than 3. For
					// example, with a track of 200, area 100 and max 400, scrhgt is 51.
					scrhgt += (int)(scrvar * (((float)vScrollArea[curTab])/vScrollMax[curTab]));
				}
				if (scrhgt < 3) {
					scrhgt = 3;
				}
				g.setColor(SCROLL_COLOR2);
				g.fill3DRect(topx, scrtop, 16, scrhgt, true);
				g.setColor(SCROLL_COLOR);
				g.fill3DRect(topx + 1, scrtop + 1, 14, scrhgt - 2, true);
			}
		}
		else
			hasVScrollBar[curTab] = false;
	}

	/**
	 * Steps the vertical value once per call for the held action: 2 is one up, 1 is one down, 4
	 * and 3 page up and down by area-1 without passing vScrollTo, and 5 jumps to vScrollTo.
	 * Returns false when no action is held, so the loop skips the repaint.
	 */
	private boolean vScrollUpdate() {
		if(vScrollAction == LINE_UP) {
			vScrollValue[curTab] -= 1;
		} else if(vScrollAction == LINE_DOWN) {
			vScrollValue[curTab] += 1;
		} else if(vScrollAction == PAGE_UP) {
			vScrollValue[curTab] -= vScrollArea[curTab] - 1;
			if(vScrollValue[curTab] < vScrollTo) {
				vScrollValue[curTab] = vScrollTo;
			}
		} else if(vScrollAction == PAGE_DOWN) {
			vScrollValue[curTab] += vScrollArea[curTab] - 1;
			if(vScrollValue[curTab] > vScrollTo) {
				vScrollValue[curTab] = vScrollTo;
			}
		} else if(vScrollAction == ABSOLUTE) {
			vScrollValue[curTab] = vScrollTo;
		} else {
			return false;
		}

		// The lower clamp runs first, so when max < area the upper clamp wins and the value ends
		// negative.
		if(vScrollValue[curTab] < 0) vScrollValue[curTab] = 0;
		if(vScrollValue[curTab] > vScrollMax[curTab] - vScrollArea[curTab]) vScrollValue[curTab] = vScrollMax[curTab] - vScrollArea[curTab];
		 	
		return true;
	}

	// hScrollBar region 

	private int hScrollAreaGet() {
		return hScrollArea;
	}

	private void hScrollAreaSet(int area) {
		hScrollArea = area;
	}

	private int hScrollMaxGet() {
		return hScrollMax;
	}

	/**
	 * Only tab 0 feeds maxhScrollMax, which therefore keeps the widest maximum ever set on that
	 * tab.
	 */
	private void hScrollMaxSet(int maximum) {
		hScrollMax = maximum;
		if (curTab == 0) {
			if (maximum> maxhScrollMax) {
				maxhScrollMax = maximum;
			}
		}
	}
	
	private int hScrollValueGet() {
		return hScrollValue[curTab];
	}

	private void hScrollValueSet(int value) {
		hScrollValue[curTab] = value;
	}

	private  void hScrollPaint(Graphics g, int padtop, int padbottom, int padleft, int padright) {

		int width = buf.getWidth(null);
		int height = buf.getHeight(null);
		int i;
		int j;

		// The horizontal area and max are shared by both tabs; only the value is kept per tab.
		if (hScrollArea < hScrollMax) {

			g.setColor(SCROLL_COLOR);							
			g.fillRect(padright, height-padbottom-16-BUF_ADJUST, width-padright-padleft, 16);
			g.setColor(Color.white);

			for (i=0; i<16; i++) {
				for (j=0; j<width-padright-padleft-16; j++) {
					if (j%2 == i%2) {
						g.fillRect(padright+j, height-padbottom-16+i-BUF_ADJUST, 1, 1);
					}
				}
			}

			int topx = padright;
			// The arrows sit on the track's row, above padbottom.
			int topy = height-padbottom-16-BUF_ADJUST;

			int hscleftshift = 0;
			if (hScrollAction == LINE_UP) {
				g.setColor(SCROLL_COLOR2);
				g.fillRect(topx, topy, 16, 16);
				g.setColor(SCROLL_COLOR);
				g.fillRect(topx + 1, topy + 1, 14, 14);
				hscleftshift = 1;
			} else {
				g.setColor(SCROLL_COLOR2);
				g.fill3DRect(topx, topy, 16, 16, true);
				g.setColor(SCROLL_COLOR);
				g.fill3DRect(topx + 1, topy + 1, 14, 14, true);		   
			}

			g.setColor(Color.black);
			g.fillRect(topx + 6+hscleftshift, topy + 7+hscleftshift, 1, 1);
			g.fillRect(topx + 7+hscleftshift, topy + 6+hscleftshift, 1, 3);
			g.fillRect(topx + 8+hscleftshift, topy + 5+hscleftshift, 1, 5);
			g.fillRect(topx + 9+hscleftshift, topy + 4+hscleftshift, 1, 7);

			int botx = width-padright-16-16;
			int boty = height-padbottom-16-BUF_ADJUST;
			 int hscrightshift = 0;

			if (hScrollAction == LINE_DOWN) {
				g.setColor(SCROLL_COLOR2);
				g.fillRect(botx, boty, 16, 16);
				g.setColor(SCROLL_COLOR);
				g.fillRect(botx + 1, boty + 1, 14, 14);
				hscrightshift = 1;
			} else {
				g.setColor(SCROLL_COLOR2);
				g.fill3DRect(botx, boty, 16, 16, true);
				g.setColor(SCROLL_COLOR);
				g.fill3DRect(botx + 1, boty + 1, 14, 14, true);
			}

			g.setColor(Color.black);
			g.fillRect(botx + 9+hscrightshift, boty + 7+hscrightshift, 1, 1);
			g.fillRect(botx + 8+hscrightshift, boty + 6+hscrightshift, 1, 3);
			g.fillRect(botx + 7+hscrightshift, boty + 5+hscrightshift, 1, 5);
			g.fillRect(botx + 6+hscrightshift, boty + 4+hscrightshift, 1, 7);


			g.setColor(SCROLL_COLOR);
			int scrvar = botx - topx - 16;
			if (scrvar > 0) {
				int scrtop = topx + 16;
				if (hScrollValue[curTab] != 0) {
					scrtop += (int)(scrvar * (((float)hScrollValue[curTab])/hScrollMax));
				}
				int scrhgt = 1;
				if (hScrollArea != 0) {
					scrhgt += (int)(scrvar * (((float)hScrollArea)/hScrollMax));
				}
				if (scrhgt < 3) {
					scrhgt = 3;
				}
				g.setColor(SCROLL_COLOR2);
				g.fill3DRect(scrtop, topy, scrhgt, 16, true);
				g.setColor(SCROLL_COLOR);
				g.fill3DRect(scrtop+1, topy + 1, scrhgt - 2, 14, true);
			}
		}
	}
	    private boolean hScrollVisibleGet() {
		return hScrollVisibleTab;
		}

	private  void hScrollPaintTab(Graphics g, int padtop, int padbottom, int padleft, int padright) {
		   int width = buf.getWidth(null);
	       int height = buf.getHeight(null);
			 if (hScrollVisibleGet()) {
				 // left arrow
				 int botx = width-padright-16-16;
				   int boty = height-padbottom-16;
				   int hscrightshift = 0;

				   if (hScrollAction == LINE_UP) {
				   	g.setColor(SCROLL_COLOR2);
				   	g.fillRect(botx, boty, 16, 16);
				   	g.setColor(SCROLL_COLOR);
				   	g.fillRect(botx + 1, boty + 1, 14, 14);
				   	hscrightshift = 1;
				   } else {
				   	g.setColor(SCROLL_COLOR2);
				   	g.fill3DRect(botx, boty, 16, 16, true);
				   	g.setColor(SCROLL_COLOR);
				   	g.fill3DRect(botx + 1, boty + 1, 14, 14, true);
				   }
				   g.setColor(Color.black);
				   g.fillRect(botx + 6 + hscrightshift, boty + 7 + hscrightshift, 1, 1);
				   g.fillRect(botx + 7 + hscrightshift, boty + 6 + hscrightshift, 1, 3);
				   g.fillRect(botx + 8 + hscrightshift, boty + 5 + hscrightshift, 1, 5);
				   g.fillRect(botx + 9 + hscrightshift, boty + 4 + hscrightshift, 1, 7);

				   // right arrow
				   int topx = width-padright-16;
				   int topy = height-padbottom-16;
				   int hscleftshift = 0;
				   if (hScrollAction == LINE_DOWN) {
				   	g.setColor(SCROLL_COLOR2);
				   	g.fillRect(topx, topy, 16, 16);
				   	g.setColor(SCROLL_COLOR);
				   	g.fillRect(topx+1, topy+1, 14, 14);
				   	hscleftshift = 1;
				   } else {
				   	g.setColor(SCROLL_COLOR2);
				   	g.fill3DRect(topx, topy, 16, 16, true);
				   	g.setColor(SCROLL_COLOR);
				   	g.fill3DRect(topx+1, topy+1, 14, 14, true);		   
				   }
				   g.setColor(Color.black);
				   g.fillRect(topx + 9+hscleftshift, topy + 7+hscleftshift, 1, 1);
				   g.fillRect(topx + 8+hscleftshift, topy + 6+hscleftshift, 1, 3);
				   g.fillRect(topx + 7+hscleftshift, topy + 5+hscleftshift, 1, 5);
				   g.fillRect(topx + 6+hscleftshift, topy + 4+hscleftshift, 1, 7);
			 }
			     
			}

	private boolean hScrollUpdate() {
		if(hScrollAction == LINE_UP) {
			hScrollValue[curTab] -= 1;
		} else if(hScrollAction == LINE_DOWN) {
			hScrollValue[curTab] += 1;
		} else if(hScrollAction == PAGE_UP) {
			// A page step moves by area-1, so one unit of the previous view stays visible.
			hScrollValue[curTab] -= hScrollArea - 1;
			if(hScrollValue[curTab] < hScrollTo) {
				hScrollValue[curTab] = hScrollTo;
			}
		} else if(hScrollAction == PAGE_DOWN) {
			hScrollValue[curTab] += hScrollArea - 1;
			if(hScrollValue[curTab] > hScrollTo) {
				hScrollValue[curTab] = hScrollTo;
			}
		} else if(hScrollAction == ABSOLUTE) {
			hScrollValue[curTab] = hScrollTo;
		} else {
			return false;
		}
		
		if(hScrollValue[curTab] < 0) hScrollValue[curTab] = 0;
		// The upper clamp is applied after the lower one, so a max below area leaves a negative
		// value.
		if(hScrollValue[curTab] > hScrollMax - hScrollArea) hScrollValue[curTab] = hScrollMax - hScrollArea;
		
		return true;
	}

	private int hScrollAction = 0;
	private int hScrollTo;
	
	private String m_ServletURL;
	/**
	 * Runs until scrollThread is pointed at another thread, and ticks every 100 ms. A held arrow
	 * therefore auto-repeats at about 10 steps per second. Interruption ends the loop silently.
	 */
	private void scrollHandleThread() {
		try {
			while(Thread.currentThread() == scrollThread) {
				
				if(vScrollUpdate()) {
					repaint();
				}

				if(hScrollUpdate()) {
					repaint();
				}

				if(scrollUpdate) {
					scrollUpdate = false;
					repaint();
				}

				Thread.sleep(100);
			}
		} catch (InterruptedException e) {
		} 
	}
	
	private boolean scrollHandleEvent(Event evt) {
		if(buf == null) return false;
		
		int width = buf.getWidth(null);
		int height = buf.getHeight(null);

		// Releasing, leaving or losing focus stops any held scroll action. Returning false lets
		// other handlers still see the event.
		if (evt.id == Event.MOUSE_UP || evt.id == Event.MOUSE_EXIT || evt.id == Event.LOST_FOCUS) {
			vScrollAction = 0;
			hScrollAction = 0;
			repaint(50);
			return false;
		}
		
		int topx = width-cachedInsetsRight.intValue()-16; /* account for insets */ 
		int topy = cachedInsetsTop;
		// With a tab strip, the top 22 pixels belong to the tabs and cancel scrolling, and the
		// vertical bar starts 22 pixels lower.
		if (HAS_TAB) {
			if (evt.y < 22) {
				vScrollAction = 0;
				hScrollAction = 0;
				repaint(50);
				return false;
			}
			topy += 22;
		}
		int boty = height-cachedInsetsBottom.intValue()-16-16;
		int topxh = cachedInsetsLeft;
		int topyh = height-cachedInsetsBottom.intValue()-16;
		topyh -= BUF_ADJUST;
		int both = width-cachedInsetsRight.intValue()-16-16;
		
		if(topx<=evt.x && evt.x<=topx+16 && topy<=evt.y &&  evt.y<=boty+16 && 
				vScrollArea[curTab] < vScrollMax[curTab]+VSCROLL_ADJUST) {
			if(evt.id == Event.MOUSE_DOWN ||  evt.id == Event.MOUSE_DRAG) {
				// Arrow actions start only on MOUSE_DOWN, so dragging onto an arrow does not start
				// stepping.
				if(evt.y <= topy+16 && evt.id == Event.MOUSE_DOWN) {
					vScrollAction = LINE_UP;}
				if(evt.y >= boty && evt.id == Event.MOUSE_DOWN) {
					vScrollAction = LINE_DOWN; }
				if(evt.y > topy+16 && evt.y < boty ) {
					int scrvar = boty - topy - 16;
					if (scrvar > 0 && vScrollArea[curTab]!= 0) {
						int scrtop = topy + 16;
						if (vScrollValue[curTab] != 0) {
							scrtop += (int)(scrvar * (((float)vScrollValue[curTab])/vScrollMax[curTab]));
						}
						int scrhgt = (int)(scrvar * (((float)vScrollArea[curTab])/vScrollMax[curTab]));
						// Centers the thumb on the pointer. yvalue is clamped at 0 so a click near
						// the top arrow cannot give a negative target.
						int yvalue = evt.y - topy - 16 - scrhgt  / 2;
						if(yvalue < 0) yvalue = 0;
						// Maps the pixel back to a scroll value. For example, with a track of 200,
						// yvalue 50 and max 400, vScrollTo is 100.
						vScrollTo = (int) (vScrollMax[curTab] * (((float)yvalue)/scrvar));
						
						// A drag only updates the target while an action is already held. Once in
						// mode 5, it stays a direct jump instead of falling back to paging.
						if(evt.id != Event.MOUSE_DRAG || vScrollAction != 0) {
							if(evt.y < scrtop && vScrollAction != ABSOLUTE) {
								vScrollAction = PAGE_UP; }
							else if(evt.y > scrtop + scrhgt && vScrollAction != ABSOLUTE) {
								vScrollAction = PAGE_DOWN; }
							else vScrollAction = ABSOLUTE;
						}
					}
				}
				return true;
			}		  
		} else if(!(topyh<=evt.y && evt.y<=topyh+16 && topxh<=evt.x && evt.x<=both+16) || hScrollArea >= hScrollMax) {
			vScrollAction = 0;
			hScrollAction = 0;
			return false;
		} else {
			if(evt.id == Event.MOUSE_DOWN ||  evt.id == Event.MOUSE_DRAG) {
				if(evt.x <= topxh+16 && evt.id == Event.MOUSE_DOWN) {
					hScrollAction = LINE_UP;
				}
				if(evt.x >= both && evt.id == Event.MOUSE_DOWN) {
					hScrollAction = LINE_DOWN;
				}
				if(evt.x > topxh+16 && evt.x < both ) {
					int scrvar = both - topxh - 16;
					if (scrvar > 0 && hScrollArea != 0) {
						int scrtop = topxh + 16;
						if (hScrollValue[curTab] != 0) {
							scrtop += (int)(scrvar * (((float)hScrollValue[curTab])/hScrollMax));
						}
						int scrhgt = (int)(scrvar * (((float)hScrollArea)/hScrollMax));
						int xvalue = evt.x - topxh - 16 - scrhgt  / 2;
						if(xvalue < 0) xvalue = 0;
						hScrollTo = (int) (hScrollMax * (((float)xvalue)/scrvar));

						if(evt.id != Event.MOUSE_DRAG || hScrollAction != 0) {
							if(evt.x < scrtop && hScrollAction != ABSOLUTE) {
								hScrollAction = PAGE_UP; }
							else if(evt.x > scrtop + scrhgt && hScrollAction != ABSOLUTE) {
								hScrollAction = PAGE_DOWN; }
							else hScrollAction = ABSOLUTE;
						}
					}
				}
				return true;
			}		   
		}
		return false;		 
	}

	/**
	 * An explicit key list from buildDisableNodes takes priority. A node without a key falls back
	 * to false rather than isDisable.
	 */
	private boolean shouldDisableNode(Vector node) {
		if (disableNodes.size() > 0) {
			String key = getKey(node);
			if (key == null) return false;
			if (disableNodes.contains(key)) return true;
		}
		return isDisable(node);
	}
	

// true when the node's key follows another key with the same label

	private boolean shouldBeDuplicateNode(Vector node) {
		if (deduplicate) {
			String nodeLabel = getLabel(node);
			String nodeKey = getKey(node);
			if (deDuplicationTable.containsKey(nodeLabel)) {
				Vector duplicateKeys = (Vector)deDuplicationTable.get(nodeLabel);
				if (duplicateKeys.indexOf(nodeKey) >0 ) // found a duplicate
					return true;
			}
		} 
		return false;
	}

	/**
	 * Splits on '|' and ',' and trims each key. Keys accumulate across calls and are never cleared
	 * here. Empty tokens are skipped by StringTokenizer.
	 */
	public void buildDisableNodes(String list) {
		StringTokenizer toks = new 
		StringTokenizer(list, "|,");
		while (toks.hasMoreTokens()) {
			String key = toks.nextToken();
			disableNodes.addElement(key.trim());
		}
	}

	/**
	 * Replaces the parent's children with nodes parsed from the CSV text. Any failure is printed
	 * and the tree keeps whatever state it reached.
	 */
	private void buildSubTreeFromCsvEntries(Vector parent, String entries) {
		try {
			deleteAllChildren(parent);

			Hashtable csvEntries = new Hashtable();
			// Top-level nodes are collected into three separate buckets, which csvEntriesToXml
			// consumes.
			Vector[] topLevelNodes = new Vector[3];
			topLevelNodes[0] = new Vector();
			topLevelNodes[1] = new Vector();
			topLevelNodes[2] = new Vector();

			csvEntry first = parseCsvEntry(entries, csvEntries, topLevelNodes, getKey(parent));
			linkCsvEntries(csvEntries, getKey(parent), first);

			if (csvEntries.size() > 0) {
				String entryXml = csvEntriesToXml(csvEntries, topLevelNodes, getKey(parent));
				if (entryXml != null && entryXml.length() > 0) {
					try {						
						// The old "has" element is unbound before a fresh one is bound, so the
						// parent never holds two child lists.
						Vector has = XmlUtil.xLookup(parent, pHas);
						if (has != null) {
							XmlUtil.xUnbind(has);
						}

						int index = 0;
						has = XmlUtil.xCreate("has");
						XmlUtil.xBind(parent, has);
						XmlUtil.xFromXML(has, entryXml, index);

						int parentState = this.cBranchChecked(parent);
						// When the parent branch state is 4, the new children are grayed via
						// grayOutCheckParent, except under dynamic groups.
						if (parentState == STATE_CHECKED) {
							Vector nodes = XmlUtil.xLookup(parent, pNodes);
							if (nodes != null&& !this.isDynamicGroup(parent) )
								grayOutCheckParent(nodes);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}

			// The temporary tables are cleared after building. They are not cleared if an
			// exception is thrown earlier.
			csvEntries.clear();
			topLevelNodes[0].removeAllElements();
			topLevelNodes[1].removeAllElements();
			topLevelNodes[2].removeAllElements();
		} catch (Exception ex) {
			System.out.println("buildSubTreeFromCsvEntries " + ex);
		}
	}

  /**
   * Fetches entries from the servlet with command=getentries. Lines are joined with no separator,
   * so an entry split across lines is rejoined, but line breaks between entries are lost. Any
   * failure is only logged and leaves the current tree as it is.
   */
  public void buildTreeFromServEntries(String servlet) {

    System.out.println("buildTreeFromServEntries " + servlet);

    String path = servlet + "?command=getentries";

    try {
      URL url = new URL(path);

      URLConnection conn = url.openConnection();
      conn.setUseCaches(false);
      conn.setDefaultUseCaches(false);
      conn.setRequestProperty("Content-Type", "java-internal/");
      BufferedReader rdr = new BufferedReader(new
                          InputStreamReader(conn.getInputStream()));
      try {
      StringBuffer buf = new StringBuffer();
      String s;

      while ((s = rdr.readLine()) != null) {
        buf.append(s);
      }

      String result = buf.toString();

      if (result != null)
         buildTreeFromCsvEntries(result);

      } finally {
      rdr.close();
      }

    }
    catch (Exception ex) {
      System.out.println("buildTreeFromServEntries Can't access " + path);
    }

  }
  /**
   * Rebuilds the tree from caret-separated entries. The document is replaced only when at least
   * one entry parsed and produced XML. If loading fails, doc is left as an empty flextree. The
   * scratch tables are cleared at the end whatever the outcome.
   */
  public void buildTreeFromCsvEntries(String entries) {

    Hashtable csvEntries = new Hashtable();
    Vector[] topLevelNodes = {new Vector(), new Vector(), new Vector()};

    csvEntry  first = parseCsvEntry(entries, csvEntries, topLevelNodes,
                        TreeRootKey);

    linkCsvEntries(csvEntries, TreeRootKey, first);

    if (csvEntries.size() > 0) {
      String entryXml = csvEntriesToXml(csvEntries, topLevelNodes, TreeRootKey);

      if ((entryXml != null) && (entryXml.length() > 0)) {
        try {
          // doc is recreated and given a fresh flextree before load, so the XML at "#/1" goes into
          // an empty tree and not the previous one.
          this.doc = XmlUtil.xCreate();

          Vector tree = XmlUtil.xCreate("flextree");
          XmlUtil.xBind(doc, tree);
          load("#/1", entryXml);
        }
        catch (Exception ex) {

        }

      }

    }

    csvEntries.clear();
    topLevelNodes[0].removeAllElements();
    topLevelNodes[1].removeAllElements();
    topLevelNodes[2].removeAllElements();

  }

  /**
   * Input is "name|value" pairs separated by '^'. A value starting with "http:" is loaded by
   * absolute URL, but that image is never assigned to any slot, so it has no effect. Other values
   * resolve against the current URL. The value "empty" turns off the leaf or folder icon.
   */
  public void setupImages(String data) {

    StringTokenizer toks = new StringTokenizer(data, "^");
    IMAGE_PARM = true;

    while (toks.hasMoreTokens()) {
        String imgvalue = "";
        try {
          String str = toks.nextToken().trim();
          if(str.equals(""))continue;
          StringTokenizer toks2 = new StringTokenizer(str, "|");
            if(toks2.countTokens() >= 2){
              String name = (toks2.nextToken()).trim();
              imgvalue = (toks2.nextToken()).trim();
                Image img = null;
                if(imgvalue.startsWith("http:")){
                  img = containerApplet.getImage(new URL(imgvalue));
                }else if(!imgvalue.equals("empty")){
                  img = containerApplet.getImage(new URL(getCurrentURL(),imgvalue));
                  if(img != null){
                    if(name.equals("closeddocument")) leafImage = img;
                      else if(name.equals("closedfolder")) closedBranchImage = img;
                      else if(name.equals("openedfolder")) openedBranchImage = img;
                      else if(name.equals("contractedexpander")) closedHandleImage = img;
                      else if(name.equals("expandedexpander")) openedHandleImage = img;
                      else customImgTypesWhenClosed.put(name, img);
                  }
                  else System.out.println("Can't get image " + imgvalue);
                }else{
                  System.out.println("No icon for " + name);
                    // no icon, for a leaf or a folder based on its type.
                  if(name.equals("closeddocument")) noIconForLeaf = true;
                      else if (name.equals("closedfolder") || name.equals("openedfolder")) noIconForFolder = true;
                }
          }
        }catch( MalformedURLException ex1 ) {
            System.out.println("Can't get image URL " + imgvalue);
        }
        catch( Exception ex2 ) {
            ex2.printStackTrace();
        }

    }

  }

  /**
   * Replaces only the first "#key#" and the first "#label#" in cmd with quoted, escaped values. A
   * placeholder at position 0 is not replaced, because the check is i > 0.
   */
  private void execOnClick(Vector node, String cmd){
    if (scriptSupport) {
        String js = cmd;
        String js2 = "";
        try {
            String key = escapeJsString(getKey(node));
            String label = escapeJsString(getLabel(node));
            JSObject win = JSObject.getWindow(containerApplet);

            int i = js.indexOf("#key#");
            if (i> 0) {
                js = cmd.substring(0, i) + "'" + key + "'" + cmd.substring(i + "#key#".length());
            }
            i = js.indexOf("#label#");
            if (i> 0) {
                js = js.substring(0, i) + "'" + label + "'" + js.substring(i + "#label#".length());
            }
            js2 = userFieldInText(node, js);
            if(js2!= null){
               win.eval(js2);
            }
        }catch (Exception e) {
          e.printStackTrace();
          error("execOnClick(): " + js2, e);
        }
      }
  }

  // Escapes a value placed inside a single-quoted JavaScript string.
  private static String escapeJsString(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < s.length(); i++) {
          char c = s.charAt(i);
          if (c == '\\' || c == '\'' || c == '"') sb.append('\\').append(c);
          else if (c == '\n') sb.append("\\n");
          else if (c == '\r') sb.append("\\r");
          else sb.append(c);
      }
      return sb.toString();
  }

  /**
   * Source priority is xmlfile, then xmlsource, then inline xml. If a file fetch fails, the inline
   * xml is still parsed. When no source gives XML, an empty flextree is bound. Any other failure
   * resets doc to an empty flextree.
   */
  void readDataFromXml(String xmlfile, String xmlsource, String xml){
     // Initialize this widget with information from any XML fragment
     // we have been passed.  This can be either a URL of the file, a servlet
     // or an actual XML fragment as input.

      try {

        if (xmlfile != null) {
             // If there is a reference to a file of XML, fetch that
             BufferedInputStream is = null;
            try {
               URL url = new URL(getCurrentURL(), xmlfile);
               is = new BufferedInputStream( url.openStream());
               xml = new String( read( is ) );
            }
            catch( Exception e ) {
               e.printStackTrace();
               error("ObjectSelectorTree: could not read xml file.", e);
            }
            finally {
               if( is!=null ) { is.close(); }
            }
        } else if (xmlsource != null) {
          String servletInput = containerApplet.getParameter("servletinput");
          // getting the servlet parameters if they exist.
          if(servletInput == null){
             xml = executeServletConnection(xmlsource);
          }else{
            xml = executeServletConnection(xmlsource, servletInput);
          }
        }
        if ( xml != null){
        XmlUtil.xFromXML(this.doc, xml, 0);
        }

        if (xml == null && xmlsource == null) {

          Vector tree = XmlUtil.xCreate("flextree");
          XmlUtil.xBind(this.doc, tree);
        }

      } catch (Exception e) {
          //if there are any exceptions, reset the doc vector to a clean
            // initialization, then report the error.
          try {
            this.doc  = XmlUtil.xCreate();

            Vector tree = XmlUtil.xCreate("flextree");
            XmlUtil.xBind(this.doc, tree);

        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        error("ObjectSelectorTree: initialization error, could not process xml parameter.", e);
        }
  }
private String objectSelectorCommandName = "os";
private String objectSelectorCommandValue = "retrieve";
private boolean executed = false;
  private static final int SCROLL_WIDTH = 16;
  /**
   * Sends an empty POST to theServletURL + servletInput and returns the reply. If the request
   * fails, it returns "<flextree></flextree>". A disablelink parameter that is missing or "false"
   * clears m_DisableLink; any other value leaves it as it was.
   */
  private String executeServletConnection(String theServletURL, String servletInput){
    if(m_debug){
    System.out.println("<<<<<<<<<<<<<<<<<<<WIDGET TREE>>>>>>>>>>>>>>>>>>>>>>>");
    System.out.println("servleturlPARAM=" + theServletURL);
    System.out.println("servletInputPARAM=" + servletInput);
    }
    m_ServletURL = theServletURL;
    String disablelink = containerApplet.getParameter("disablelink");
    if( disablelink == null){
	    m_DisableLink = false;
    }else if(disablelink.equalsIgnoreCase("false")){
    	    m_DisableLink = false;
    }
  String theServletXMLString = new String("<flextree></flextree>");
  try{
          String combinedURL = theServletURL + servletInput;
          URL servletURL = new URL(combinedURL);
        if(m_debug){
          System.out.println("[executeServletConnection METHOD]: initialized=" + initialized);
          System.out.println("ServletURL=" + servletURL.toString());
          System.out.println("ServletURL to external form=" + servletURL.toExternalForm());
        }
        URLConnection con = servletURL.openConnection();
          con.setDoInput(true);
          con.setDoOutput(true);
          con.setUseCaches(false);
          DataOutputStream out = new DataOutputStream(con.getOutputStream());
          out.flush();
          out.close();
          //this will call the servlet.
          BufferedInputStream bis = new BufferedInputStream(con.getInputStream());
          if(m_debug) {System.out.println("BufferedInputStream available=" + bis.available());}
          InputStreamReader isr = new InputStreamReader(bis);
          BufferedReader in=new BufferedReader(isr);
          // The whole reply is read, to the end of the stream.
          StringBuffer charInfo = new StringBuffer();
          for (int c = in.read(); c != -1; c = in.read()) charInfo.append((char) c);
          in.close();
          int charSize = charInfo.length();
        if(m_debug){
          System.out.println("CHARINFO int=" + charSize);
        }
          theServletXMLString = new String(charInfo);
          executed = true;
          con = null;

        if(m_debug){
          System.out.println("string length=" + theServletXMLString.length());
          System.out.println("The returned string:");
          System.out.println("_______________________");
          System.out.println(theServletXMLString);
          System.out.println("_______________________");
        }
          return theServletXMLString;
  } catch (Exception e){
    System.out.println("Exception");
          e.printStackTrace();
  }
  return theServletXMLString;
}
  /**
   * This is the same request as the two-argument form, with the query fixed to
   * command=os&value=retrieve.
   */
  private String executeServletConnection(String theServletURL){
    m_ServletURL = theServletURL;
    String disablelink = containerApplet.getParameter("disablelink");
    if( disablelink == null){
	    m_DisableLink = false;
    }else if(disablelink.equalsIgnoreCase("false")){
    	    m_DisableLink = false;
    }
  String theServletXMLString = new String("<flextree></flextree>");
  try{
          String servletInput = new String("?command=" + objectSelectorCommandName + "&"
					  +"value=" + objectSelectorCommandValue );
          URL servletURL = new URL(theServletURL + servletInput);
        if(m_debug){
          System.out.println("[executeServletConnection METHOD]: initialized=" + initialized);
          System.out.println("ServletURL=" + servletURL.toString());
          System.out.println("ServletURL to external form=" + servletURL.toExternalForm());
        }
        URLConnection con = servletURL.openConnection();
          con.setDoInput(true);
          con.setDoOutput(true);
          con.setUseCaches(false);
          DataOutputStream out = new DataOutputStream(con.getOutputStream());
          out.flush();
          out.close();
          //this will call the servlet.
          if(m_debug) {System.out.println("_________buffer stuff");}
          BufferedInputStream bis = new BufferedInputStream(con.getInputStream());
          if(m_debug) {System.out.println("BufferedInputStream available=" + bis.available());}
          InputStreamReader isr = new InputStreamReader(bis);
          BufferedReader in=new BufferedReader(isr);
          // The whole reply is read, to the end of the stream.
          StringBuffer charInfo = new StringBuffer();
          for (int c = in.read(); c != -1; c = in.read()) charInfo.append((char) c);
          in.close();
          int charSize = charInfo.length();
        if(m_debug){
          System.out.println("CHARINFO int=" + charSize);
        }
          theServletXMLString = new String(charInfo);
          executed = true;
          con = null;

        if(m_debug){
          System.out.println("string length=" + theServletXMLString.length());
          System.out.println("The returned string:");
          System.out.println("_______________________");
          System.out.println(theServletXMLString);
          System.out.println("_______________________");
        }
          return theServletXMLString;
  } catch (Exception e){
    System.out.println("Exception");
          e.printStackTrace();
		}
	return theServletXMLString;
}
  /**
   * Parses entries of the form "^key|name|parentKey|type|state|more|enabled[|field=value...]"
   * repeated, and returns the first entry parsed. Each entry is linked to the one before it
   * through next, which forms the chain that linkCsvEntries walks. Entries are also put into
   * csvEntries by key, and root children go into topLevelNodes: index 0 holds containers and 1
   * holds leaves for sorts "a" and "d", while 2 holds every root child in input order for sort
   * "n". On the first malformed entry it stops and returns what it has so far, so callers get a
   * partial tree and not an error.
   */
  private csvEntry parseCsvEntry(String data, Hashtable csvEntries, Vector[] topLevelNodes, String rootKey) {

    boolean moreEntry = true;
    csvEntry firstEntry = null;

    if (data == null) {
        return firstEntry;
    }
    if (data.length() < 1) {
        return firstEntry;
    }

    int  si = 0;
    int  ei = 0;

    csvEntry prevEntry = null;

    while (moreEntry) {
       // Every entry must begin with '^'. Data with leading text, or an empty string between two
       // carets, ends the parse at that point.
       if (data.charAt(si) != '^') {
          System.out.println("Bad entry in parseCsvEntry\n" + data);
          return firstEntry;
       }
       try {
          String  str;
          // Searching from si+1 skips the caret of the current entry. A result of -1 means this is
          // the last entry, and the rest of the data is taken as its body.
          int next = data.indexOf("^", si+1);

          if (next >=1 ) {
            str = data.substring(si+1, next);
            ei = next;
          } else {
            str = data.substring(si+1);
            moreEntry = false;
          }
          StringTokenizer toks = new StringTokenizer(str.trim(), "|");

          // at least there are seven common fields
          if (toks.countTokens() < 7) {
            System.out.println("Bad entry data " + str);
            return firstEntry;
          }

          csvEntry  entry = new csvEntry();

          // firstEntry is set before parsing the fields are known to succeed. If a later field
          // fails, the returned chain still begins with this partly filled entry.
          if (firstEntry == null) firstEntry = entry;


          entry.key = toks.nextToken();
          entry.name = toks.nextToken();
          entry.parentKey = toks.nextToken();
          entry.type = toks.nextToken();

           if (entry.type.equals("c") || entry.type.startsWith("c!")) {
               entry.isContainer = true;
             } else {
               entry.isContainer = false;
             }

          // Only the first character of the state token is kept; 'o' later marks a container as
          // opened.
          entry.state = (toks.nextToken()).charAt(0);
          entry.more = Integer.parseInt(toks.nextToken());
          entry.enabled = Integer.parseInt(toks.nextToken());
          // The key is recorded here no matter whether the rest of the entry parses.
          if(entry.enabled == 0)
             disableNodes.addElement(entry.key);

          if (toks.hasMoreTokens()) {

          Hashtable  customfields = new Hashtable();

            while(toks.hasMoreTokens()) {
              String  cfield = toks.nextToken();
              try {
                 // A field with no '=' gives ind = -1, so substring throws. Only that one field is
                 // skipped, not the entry. With "a=b=c" the name is "a" and the value is "b=c".
                 int ind = cfield.indexOf( "=" );
                 String cname = cfield.substring(0, ind );
                 String cvalue = cfield.substring(ind+1);
                 customfields.put(cname, cvalue);
              }
              catch (Exception ex) {
                 System.out.println("Bad custom field " + cfield);
              }
            }

            if (customfields.size() > 0)
                entry.fields = customfields;

          }

          if (prevEntry != null) {
            prevEntry.next = entry;
          }
          // If a key appears twice, the later entry replaces the earlier one in the table. Both
          // stay in the next chain, so both can still be attached to a parent.
          csvEntries.put(entry.key, entry);
          if (entry.parentKey.equals(rootKey)) {
            boolean added = false;
            int topIndex = 0;
            if (!entry.isContainer)
               topIndex = 1;
            // Sort "a" inserts the entry before the first name greater than its own, and "d"
            // before the first smaller name. Equal names keep their arrival order, so both sorts
            // are stable insertion sorts. With any other sortOpt, root entries are left out of
            // every list.
            if(sortOpt == "n".charAt(0)){
              topLevelNodes[2].addElement(entry);
            }
            else if (sortOpt == "a".charAt(0)) {
              for (int i = 0; i < topLevelNodes[topIndex].size(); i++) {
                csvEntry v = (csvEntry)topLevelNodes[topIndex].elementAt(i);
                if (( v.name).compareTo(entry.name) > 0) {
                    topLevelNodes[topIndex].insertElementAt(entry, i);
                    added = true;
                    break;
                }
              }
              if (!added)  topLevelNodes[topIndex].addElement(entry);

            } else if (sortOpt == "d".charAt(0)){
              for (int i = 0; i < topLevelNodes[topIndex].size(); i++) {
                csvEntry v = (csvEntry)topLevelNodes[topIndex].elementAt(i);
                if (( v.name).compareTo(entry.name) < 0) {
                    topLevelNodes[topIndex].insertElementAt(entry, i);
                    added = true;
                    break;
                }
              }
              if (!added)  topLevelNodes[topIndex].addElement(entry);
            }
          }
          // si moves only when more entries follow. After the last entry the loop ends because
          // moreEntry is false.
          if (moreEntry) {
            si = ei;
            prevEntry = entry;
          }
       }
       catch (Exception ex) {
           moreEntry = false;
           ex.printStackTrace();
           return firstEntry;
       }

    }

    return firstEntry;

  }
  /**
   * Walks the next chain and hangs each non-root entry under its parent, sorted the same way as
   * the root lists. An entry whose parent key is missing is dropped from the tree without notice.
   * Every sortOpt other than "n" and "a" is treated as descending.
   */
  private void linkCsvEntries(Hashtable csvEntries, String rootKey, csvEntry firstEntry) {

    csvEntry  entry = firstEntry;

    while (entry != null) {
       if (entry.parentKey.equals(rootKey)) {
          entry = entry.next;
          continue;
       }
       csvEntry parent = (csvEntry)csvEntries.get(entry.parentKey);
       if (parent != null) {
         if (parent.children == null) parent.children = new Vector();
         // iff "n"
         if(sortOpt == "n".charAt(0)){
           parent.children.addElement(entry);
         } else  { // iff "a" or "d"
           if (sortOpt == "a".charAt(0)) {
             boolean added = false;
             for (int i = 0; i <  parent.children.size(); i++) {
               csvEntry e = (csvEntry)parent.children.elementAt(i);
               if (( e.name).compareTo(entry.name) > 0) {
                 parent.children.insertElementAt(entry, i);
                 added = true;
                 break;
               }
             }
             if (!added)  parent.children.addElement(entry);
           } else { //  d
             boolean added = false;
             for (int i = 0; i <  parent.children.size(); i++) {
               csvEntry e = (csvEntry)parent.children.elementAt(i);
               if (( e.name).compareTo(entry.name) < 0) {
                 parent.children.insertElementAt(entry, i);
                 added = true;
                 break;
               }
             }
             if (!added)  parent.children.addElement(entry);
           }
         }
       }

       entry = entry.next;
    }
  }
  private void fieldToXml(csvEntry entry, StringBuffer buf) {

      buf.append("\n<hasfield>\n");

      Enumeration e =  entry.fields.keys();

      while (e.hasMoreElements()) {
        String fName = (String)e.nextElement();
        String fValue = (String)entry.fields.get(fName);
        buf.append("<" + fName + ">" + fValue + "</" + fName + ">\n");
      }

      buf.append("</hasfield>\n");

  }
  /**
   * Containers become <b> and leaves become <l>. Key, name and field values are written without
   * XML escaping, so the entry data must not contain markup characters. A type prefixed "c!" or
   * "n!" gives the text after the prefix as <type>.
   */
  private void entryToXml(csvEntry entry, StringBuffer buf) {
      if (entry.isContainer) {
        buf.append("<b>" + "<key>" + entry.key + "</key>\n");
        buf.append("<lt>" + entry.name + "</lt>\n");
        if( entry.enabled == 0 )
            buf.append("<disable/>\n");
        if (entry.type.startsWith("c!"))
            buf.append("<type>" + entry.type.substring(2) + "</type>\n");
        if (entry.state == 'o')
            buf.append("<hasstate>"+"<opened/>"+"</hasstate>\n");
        if (entry.fields != null)
            fieldToXml(entry, buf);
        // With alwaysGetSubItem set, a dynamic container (more > 0) is marked for fetching and
        // also lists the children already known. Without it, a dynamic container lists none, and
        // its children are only shown once fetched.
        if (alwaysGetSubItem){
          // if dynamic node, use getEntries to get all sub-items.
          if( entry.more > 0)
             buf.append("<isdynamic/><getentries/>");
          // if there are known sub-items, list them as well.
          if (entry.children != null && entry.children.size() > 0) {
             buf.append("<has>");
             for (int i = 0; i < entry.children.size(); i++) {
               entryToXml((csvEntry)entry.children.elementAt(i), buf);
             }
             buf.append("</has>");
           }
        } else {
          // a dynamic node lists no known sub-items.
          if( entry.more > 0)
             buf.append("<isdynamic/><getentries/>");
          else if (entry.children != null && entry.children.size() > 0) {
             buf.append("<has>");
             for (int i = 0; i < entry.children.size(); i++) {
               entryToXml((csvEntry)entry.children.elementAt(i), buf);
             }
            buf.append("</has>");
          }
        }
        buf.append("</b>\n");

      } else {
         buf.append("<l>" + "<key>" + entry.key + "</key>\n");
         buf.append("<lt>" + entry.name + "</lt>\n");
         if (entry.type.startsWith("n!"))
            buf.append("<type>" + entry.type.substring(2) + "</type>\n");
         if(entry.enabled == 0)
            buf.append("<disable/>\n");
         if (entry.fields != null)
            fieldToXml(entry, buf);
         buf.append("</l>\n");
      }

  }

  /**
   * Writes the top-level lists as XML. For sort "n" only list 2 is used. For other sorts
   * containers are written before leaves, so folders come first at the root.
   */
  private String csvEntriesToXml(Hashtable csvEntries, Vector[] topLevelNodes, String parentKey) {

      StringBuffer  buf = new StringBuffer();

      // if root, the entries are wrapped in <flextree>
      if (TreeRootKey.equals(parentKey)) {
        buf.append("<flextree>\n");
        // The checkbox element is written only when the checkbox parameter is present and
        // CHECK_BOX is set.
        if( checkboxParm()){
           if(CHECK_BOX)
              buf.append("<hascheckbox><all/></hascheckbox>\n");
        }
      }
      buf.append("<has>\n");

       if(sortOpt == "n".charAt(0)){
           Enumeration entries = topLevelNodes[2].elements();
           while (entries.hasMoreElements()) {
               entryToXml( (csvEntry)entries.nextElement(), buf);
           }
       } else {
         Enumeration entries = topLevelNodes[0].elements();
         while (entries.hasMoreElements()) {
             entryToXml( (csvEntry)entries.nextElement(), buf);
         }

         entries = topLevelNodes[1].elements();
         while (entries.hasMoreElements()) {
             entryToXml( (csvEntry)entries.nextElement(), buf);
         }
       }
         buf.append("</has>");
        if (TreeRootKey.equals(parentKey)) {
            buf.append("</flextree>");
        }
 	    return buf.toString();
  }

  private static final Vector pTabs =
    XmlUtil.initPointer("#xpointer(has/*)");
  private static final Vector pDefaulttab =
    XmlUtil.initPointer("#xpointer(hasdefaulttemplate/*)");


  /**
   * Resolves the current tab's hashovered entry against doc; null when the tab defines none.
   */
  private Vector cHovered() throws Exception {

    Vector hovered = XmlUtil.xLookup(cTab(), pHovered);

    if (hovered != null) {

      return deref(doc, hovered);

    } else {
      return null;
    }

  }

  private Vector cDefaulttab() throws Exception {

    return XmlUtil.xLookup(cTab(), pDefaulttab);

  }

  private void hScrollVisibleSet(boolean value) {

    hScrollVisibleTab = value;
  }
  private Vector boundariesYTab     = new Vector(20);
  private Integer cachedInsetsBottomTab = new Integer(0);
  private Integer cachedInsetsLeftTab   = new Integer(0);

  // tabState: 0 = closed, 1 = opened, 3 = hovered
  private Vector cTabIcon(Vector tab,int tabState) throws Exception {

    switch (tabState) {
    case STATE_CLOSED :
      return XmlUtil.xLookup(tab,pIconclosed);
    case STATE_OPENED :
      return XmlUtil.xLookup(tab,pIconopened);
    case STATE_HOVERED :
      return XmlUtil.xLookup(tab,pIconhovered);

    }

    return null;
  }

  /**
   * Resolution order: the icon for tabState, then the icon for accessState, then the tab's "t-"
   * template with the same arguments, then def. The recursive call on def passes null, so the
   * default is tried at most once and the recursion ends.
   */
  private Image cTabIconimage(Vector tab,int tabState,
                              int accessState,Vector def)
  throws Exception {

    Image   value = null;
    Vector  icon;

    icon = cTabIcon(tab,tabState);

    if (icon != null)
      value = cImageValue(icon);

    if (value == null) {
      icon = cTabIcon(tab,accessState);
      if (icon != null)
        value = cImageValue(icon);
    }

    if (value == null) {
      Vector  template = cTabTemplate(tab);
      if (template != null)
        value = cTabIconimage(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabIconimage(def,tabState,accessState,null);

    return value;

  }

  /**
   * Same fallback chain as cTabIconimage; when every level comes up empty the result is
   * TAB_ICON_INDENT (0), so this never returns null.
   */
  private Integer cTabIconindent(Vector tab,int tabState,
                                 int accessState,Vector def)
  throws Exception {

    Integer value = null;
    Vector  icon;

    icon = cTabIcon(tab,tabState);

    if (icon != null)
      value = cIndent(icon);

    if (value == null) {
      icon = cTabIcon(tab,accessState);
      if (icon != null)
        value = cIndent(icon);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabIconindent(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabIconindent(def,tabState,accessState,null);

    if (value == null)
      value = TAB_ICON_INDENT;

    return value;

  }

  private Vector cTabLabel(Vector tab,int tabState) throws Exception {

    switch (tabState) {
    case STATE_CLOSED :
      return XmlUtil.xLookup(tab,pLabelclosed);
    case STATE_OPENED :
      return XmlUtil.xLookup(tab,pLabelopened);
    case STATE_HOVERED :
      return XmlUtil.xLookup(tab,pLabelhovered);
    default :
      return null;
    }

  }

  /**
   * The tab's own "lt" attribute is tried after the label for tabState but before the label for
   * accessState, so "lt" wins over an accessState label.
   */
  private String cTabLabeltext(Vector tab,int tabState,
                               int accessState,Vector def)
  throws Exception {

    String  value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cText(label);

    // fall back to the tab's "lt" attribute
    if (value == null) {
      label = XmlUtil.xGetDst(tab,"lt",1);
      if (label != null)
        value = XmlUtil.xGetValue(label);
    }

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cText(label);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabeltext(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabeltext(def,tabState,accessState,null);

    return value;

  }

  /**
   * Label color chain; ends at TAB_LABEL_COLOR (black) and never returns null.
   */
  private Color cTabLabelcolor(Vector tab,int tabState,
                               int accessState,Vector def)
  throws Exception {

    Color   value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cColorValue(label,TAB_LABEL_COLOR);

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cColorValue(label,TAB_LABEL_COLOR);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabelcolor(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabelcolor(def,tabState,accessState,null);

    if (value == null)
      value = TAB_LABEL_COLOR;

    return value;

  }

  /**
   * Label font chain; ends at TAB_LABEL_FONT (SansSerif plain 13) and never returns null.
   */
  private Font cTabLabelfont(Vector tab,int tabState,
                             int accessState,Vector def)
  throws Exception {

    Font    value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cFontValue(label,TAB_LABEL_FONT);

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cFontValue(label,TAB_LABEL_FONT);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabelfont(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabelfont(def,tabState,accessState,null);

    if (value == null)
      value = TAB_LABEL_FONT;

    return value;

  }

  /**
   * Returns the background node itself rather than a value, and null when no level defines one.
   */
  private Vector cTabLabelbackground(Vector tab,int tabState,
                                     int accessState,Vector def)
  throws Exception {

    Vector  bg = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      bg = XmlUtil.xLookup(label,pBackground);

    if (bg == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        bg = XmlUtil.xLookup(label,pBackground);
    }

    if (bg == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        bg = cTabLabelbackground(template,tabState,accessState,def);
    }

    if ((bg == null) && (def != null))
      bg = cTabLabelbackground(def,tabState,accessState,null);

    return bg;

  }

  /**
   * Unlike the icon indent, there is no constant fallback, so this can return null.
   */
  private Integer cTabLabelindent(Vector tab,int tabState,
                                  int accessState,Vector def)
  throws Exception {

    Integer value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cIndent(label);

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cIndent(label);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabelindent(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabelindent(def,tabState,accessState,null);

    return value;

  }
  // Getting state opened or closed from a tab
  private String cTabState(Vector tab,Vector def)
  throws Exception {
    String value = null;
    Vector state = XmlUtil.xLookup(tab,pState);

    if(state != null )
      value = XmlUtil.xGetName(state);
    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabState(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabState(def,null);

    if (value == null)
      value = const_closed;

    return value;
  }
  // Change value in Tab State attribute and change the showSelection attribute value
  private void cTabStateswitch(Vector tab)
  throws Exception {
    String state = cTabState(tab,null);
    // The hasstate node is fetched, or bound if it is missing, and its existing state child is
    // unbound first, so the tab is never left holding both opened and closed.
    Vector hasstate = XmlUtil.xLookupBind(tab,pHasstate,pHasstate);
    if(XmlUtil.xGetDst(hasstate,1) != null)
      XmlUtil.xUnbind(XmlUtil.xGetDst(hasstate,1));
    // Toggles the state: "opened" becomes closed, anything else, including the "closed" default
    // from cTabState, becomes opened.
    if (const_opened.equals(state))
      XmlUtil.xLookupBind(hasstate,pClosed,pClosed);
    else {
      XmlUtil.xLookupBind(hasstate,pOpened,pOpened);

      // Only reached when the tab switches to opened: SHOW_ONLY_SELECTION becomes true when this
      // tab's XPointer string equals selectionTab. A null selectionTab throws here, and closing a
      // tab leaves the flag as it was.
      if (selectionTab.equals(XmlUtil.xToXPointer(tab).toString()))
        SHOW_ONLY_SELECTION = true;
      else
        SHOW_ONLY_SELECTION = false;

    }
  }


  /*
  * tab transformation
  */

  // Resolves the template referenced by the tab's "t-" attribute
  private Vector cTabTemplate(Vector tab) {

    String uri = null;

    try {

      Vector template = XmlUtil.xGetDst(tab,"t-",1);

      if (template != null) {
        uri = XmlUtil.xGetValue(template);
      }

      if (uri != null) {

        template = deref(tab,uri);

        if (template != null)
          return template;

      }
    } catch(Exception e) {
      error("diputab: could not find template: " + uri,e);
    }

    return null;

  }

  /**
   * Indent chain for the tab itself; ends at TAB_INDENT (0).
   */
  private Integer cTabIndent(Vector tab,Vector  def) throws Exception {

    Integer value = null;

    value = cIndent(tab);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabIndent(template,def);
    }

    if ((value == null) && (def != null)) {
      value = cTabIndent(def,null);
    }

    if (value == null) {
      value = TAB_INDENT;
    }

    return value;
  }

  /**
   * Each padding getter reads the pixelcount under the matching haspadding origin, then the
   * template, then def, and finally the constant: 0 for top and bottom, 5 for left and right. For
   * a tab with no padding in its style, left plus right adds 10 pixels of width.
   */
  private Integer cTabPaddingtop(Vector tab,Vector def) throws Exception {

    Integer value = cIValue(tab,pPaddingtop,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingtop(template,def);
    }

    if ((value == null) && (def != null)) {
      value = cTabPaddingtop(def,null);
    }

    if (value == null) {
      return TAB_PADDING_TOP;
    }

    return value;

  }

  private Integer cTabPaddingbottom(Vector tab,Vector def)
  throws Exception {

    Integer value = cIValue(tab,pPaddingbottom,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingbottom(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabPaddingbottom(def,null);

    if (value == null)
      return TAB_PADDING_BOTTOM;

    return value;

  }

  private Integer cTabPaddingleft(Vector tab,Vector def) throws Exception{

    Integer value = cIValue(tab,pPaddingleft,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingleft(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabPaddingleft(def,null);

    if (value == null)
      return TAB_PADDING_LEFT;

    return value;

  }

  private Integer cTabPaddingright(Vector tab,Vector def)
  throws Exception {

    Integer value = cIValue(tab,pPaddingright,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingright(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabPaddingright(def,null);

    if (value == null)
      return TAB_PADDING_RIGHT;

    return value;

  }

  private Vector  cTabForeground(Vector tab,int tabState)
  throws Exception {

    switch (tabState) {
    case STATE_OPENED :
      return XmlUtil.xLookup(tab,pForegroundopened);
    case STATE_CLOSED :
      return XmlUtil.xLookup(tab,pForegroundclosed);
    case STATE_HOVERED :
      return XmlUtil.xLookup(tab,pForegroundhovered);
    default :
      return null;
    }

  }

  /**
   * Without an override, the chain has no constant fallback, so the result can be null.
   */
  private Color cTabForegroundcolor(Vector tab,int tabState,
                                    int accessState,Vector def)
  throws Exception {

    // Colors set on the fields override every style lookup, but only for state 1 with tabOpenColor
    // and state 0 with tabCloseColor; hovered (3) always goes through the lookup chain.
    if (tabOpenColor != null && tabState == STATE_OPENED)
      return tabOpenColor;

    if (tabCloseColor != null && tabState == STATE_CLOSED)
      return tabCloseColor;

    Color   value = null;
    Vector  foreground;

    foreground = cTabForeground(tab,tabState);

    if (foreground != null)
      value = cColorValue(foreground,null);

    if (value == null) {
      foreground = cTabForeground(tab,accessState);
      if (foreground != null)
        value = cColorValue(foreground,null);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabForegroundcolor(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabForegroundcolor(def,tabState,accessState,null);

    return value;

  }

  /*
  * TAB_BORDER initialisation
  */

  private static final Vector pBorderclosed =
    XmlUtil.initPointer("#xpointer(hasborder/*/when/closed/../..)");
  private static final Vector pBorderopened =
    XmlUtil.initPointer("#xpointer(hasborder/*/when/opened/../..)");
  private static final Vector pBorderhovered =
    XmlUtil.initPointer("#xpointer(hasborder/*/when/hovered/../..)");
  private static final Vector p3d =
    XmlUtil.initPointer("#xpointer(has3d/*)");

  private Vector cTabBorder(Vector tab,int tabState)
  throws Exception {

    switch (tabState) {
    case STATE_OPENED :
      return XmlUtil.xLookup(tab,pBorderopened);
    case STATE_CLOSED :
      return XmlUtil.xLookup(tab,pBorderclosed);
    case STATE_HOVERED :
      return XmlUtil.xLookup(tab, pBorderhovered);
    default :
      return null;
    }

  }

  /*
  * tab border
  */

  private Color cTabBordercolor(Vector tab,int tabState,int accessState,Vector def)
  throws Exception {

    Color  value = null;
    Vector border;

    border = cTabBorder(tab,tabState);

    if (border != null)
      value = cColorValue(border,null);

    if (value == null) {
      border = cTabBorder(tab,accessState);
      if (border != null)
        value = cColorValue(border,null);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabBordercolor(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabBordercolor(def,tabState,accessState,null);

    return(value);

  }

  /**
   * Returns the element name of the border's has3d child, not a text value; null when it is absent
   * at every level.
   */
  private String  cTabBorder3d(Vector tab,int tabState,int accessState,Vector def)
  throws Exception {

    String  value = null;
    Vector  border;

    border = cTabBorder(tab,tabState);
    if (border != null)
      value = cName(border,p3d);

    if (value == null) {
      border = cTabBorder(tab,accessState);
      if (border != null)
        value = cName(border,p3d);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabBorder3d(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabBorder3d(def,tabState,accessState,null);

    return(value);

  }

  /**
   * Null when the path finds nothing.
   */
  private String cName(Vector obj,Vector path) throws Exception {

    Vector element = XmlUtil.xLookup(obj,path);

    if (element != null)
      return XmlUtil.xGetName(element);

    return null;

  }

  /**
   * Returns null, not an empty enumeration, when the lookup finds nothing, so callers must check
   * for null before iterating.
   */
  private Enumeration cTabs(Vector obj) throws Exception {

    Vector tabs = XmlUtil.xLookupAll(obj,pTabs,null);

    if (tabs != null)
      return tabs.elements();

    return null;

  }

  /**
   * The tip text falls back to the tab's "tt" attribute before the template and default are tried.
   */
  private String cTabTiptext(Vector tab,Vector def) throws Exception {

    String value = null;

    value = cSValue(tab,pTiptext,null);

    // fall back to the tab's "tt" attribute
    if (value == null) {
      Vector tt = XmlUtil.xGetDst(tab,"tt",1);
      if (tt != null)
        value = XmlUtil.xGetValue(tt);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabTiptext(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabTiptext(def,null);

    return value;

  }

  /**
   * TAB_TIP_COLOR is passed as the default to cColorValue and is also used as the final fallback.
   */
  private Color cTabTipcolor(Vector tab,Vector def) throws Exception {

    Color value = null;

    value = cColorValue(tab,pTipcolor,TAB_TIP_COLOR);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabTipcolor(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabTipcolor(def,null);

    if (value == null)
      value = TAB_TIP_COLOR;

    return value;

  }

  private Font cTabTipfont(Vector tab,Vector def) throws Exception {

    Font value = null;

    value = cFontValue(tab,pTipfont,TAB_TIP_FONT);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabTipfont(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabTipfont(def,null);

    if (value == null)
      value = TAB_TIP_FONT;

    return value;

  }

  /**
   * Like its siblings, this looks in the tab argument, then in its template and the default.
   */
  private Vector cTabTipbackground(Vector tab,Vector def) throws Exception {

    Vector bg = XmlUtil.xLookup(tab,pTipbackground);

    if (bg == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        bg = cTabTipbackground(template,def);
    }

    if ((bg == null) && (def != null))
      bg = cTabTipbackground(def,null);

    return bg;

  }

  /*
  * parameter names
  */

  static final String parm_servlet              = "servlet";
  static final String parm_servletonselect      = "servletonselect";
  static final String parm_servletonunselect    = "servletonunselect";
  static final String parm_selectallchild       = "selectallchild";
  static final String parm_unselectallchild     = "unselectallchild";
  static final String parm_selectancestors      = "selectancestors";
  static final String parm_unselectancestors    = "unselectancestors";
  static final String parm_onselect             = "onselect";
  static final String parm_onunselect           = "onunselect";
  static final String parm_onhighlight          = "onhighlight";
  static final String parm_oncachingexpand      = "oncachingexpand";
  static final String parm_checkwhenlabelclick  = "checkwhenlabelclick";
  static final String parm_sort                 = "sort";
  static final String parm_dynamicgetoncheck    = "dynamicgetoncheck";

  static final String const_n                   = "n";
  static final String const_a                   = "a";
  static final String const_d                   = "d";
  static final String const_closeddocument      = "closeddocument";
  static final String const_closedfolder        = "closedfolder";
  static final String const_openedfolder        = "openedfolder";
  static final String const_contractedexpander  = "contractedexpander";
  static final String const_expandedexpander    = "expandedexpander";
  static final String const_closed              = "closed";
  static final String const_opened              = "opened";
  static final String const_key                 = "key";

  public void setScriptSupport(boolean value) {
     scriptSupport = value;
  }

  public void setLogLevel(int value) {
    logLevel = value;
  }

  public void setTreePadding(Integer value) {
    TREE_PADDING = value;
  }

  public void setNodeLabelFont(Font value) {
    NODE_LABEL_FONT = value;
  }

  public void setTabOpenColor(Color value) {
    tabOpenColor = value;
  }

  public void setTabCloseColor(Color value) {
    tabCloseColor = value;
  }

  public void setBackgroundColorSelected(String value) {
    BACKGROUND_COLOR_SELECTED = value;
  }

  public void setBackgroundColorHovered(String value) {
    BACKGROUND_COLOR_HOVERED = value;
  }

  public void setBackgroundColorDisabled(String value) {
    BACKGROUND_COLOR_DISABLED = value;
  }

  /**
   * This getter writes the field: once the green default is stored, later getters return it even
   * if check boxes are turned on afterwards.
   */
  public String getBackgroundColorSelected() {
    // default to green when no color is set and check boxes are off
    if (BACKGROUND_COLOR_SELECTED.equals("") && CHECK_BOX == false) {
      BACKGROUND_COLOR_SELECTED = "" + Color.green.getRGB();
    }
    return BACKGROUND_COLOR_SELECTED;
  }

  public String getBackgroundColorHovered() {
    return BACKGROUND_COLOR_HOVERED;
  }

  public String getBackgroundColorDisabled() {
    return BACKGROUND_COLOR_DISABLED;
  }

  /**
   * Known keys set fields and are not stored in parms; only unknown keys can be read back with
   * getParms.
   */
  public void setParms(String key, String value) {
    if (key.equalsIgnoreCase("selectallchild")) {  /* Check select/unselect event pushdown/pushup control */
      // Push-down/push-up flags can only be switched off here; any value other than "false" leaves
      // them unchanged.
      if (value.equalsIgnoreCase("false")) pushdownSelectEvent = false;
    } else if (key.equalsIgnoreCase("unselectallchild")) {
      if (value.equalsIgnoreCase("false")) pushdownUnselectEvent = false;
    } else if (key.equalsIgnoreCase("selectancestors")) {
      if (value.equalsIgnoreCase("false")) pushupSelectEvent = false;
    } else if (key.equalsIgnoreCase("unselectancestors")) {
      if (value.equalsIgnoreCase("false")) pushupUnselectEvent = false;
      /*---------------------------------------------------------------*/
    } else if (key.equalsIgnoreCase("servlet")) {
      servlet = value;
    } else if (key.equalsIgnoreCase("onselect")) {
      onSelectJS = value;
    } else if (key.equalsIgnoreCase("onunselect")) {
      onUnselectJS = value;
    } else if (key.equalsIgnoreCase("onhighlight")) {
      onHiLightJS = value;
      /*---------------------------------------------------------------*/
    } else if (key.equalsIgnoreCase("oncachingexpand")) { /*---------------------------------------------------------------*/
      // Caching strategy
      onCachingExpandJS = value;
    } else if (key.equalsIgnoreCase("checkwhenlabelclick")) {  /*---------------------------------------------------------------*/
      // Accepts "false" or "0" to turn the option off; any other value leaves it as it is.
      if (value.equalsIgnoreCase("false") || value.equals("0")) checkWhenClickLabel = false;
    } else if (key.equalsIgnoreCase("dynamicgetoncheck")) {  /*---------------------------------------------------------------*/
      // Open/Close
      if (value.equalsIgnoreCase("false") || value.equals("0")) getEntriesOnCheck = false;
    } else if (key.equalsIgnoreCase("sort")) {
      // Values outside a, n and d are ignored and the previous sort option stays. The first
      // character keeps the caller's case, so "A" is stored as 'A'.
      if (value.equalsIgnoreCase("a") || value.equalsIgnoreCase("n") || value.equalsIgnoreCase("d")) {
        sortOpt = value.charAt(0);
      }
    } else {
      parms.put(key, value);
    }
  }

  public Object getParms(String key) {
    return parms.get(key);
  }

  /**
   * Single and multiple selection trees share one background after this call, replacing both
   * static defaults for every instance.
   */
  public void setBkgColor(Color c) {
    TREE_BACKGROUND_COLOR_SINGLE = c;
    TREE_BACKGROUND_COLOR_MULTIPLE = c;
  }
  
  public void setBkgLabelColorSelected(Vector value) {
    bkgLabelColorSelected = value;
  }

  public void setBkgLabelColorHovered(Vector value) {
    bkgLabelColorHovered = value;
    // Setting a hover color also turns on mouse-over handling.
    mouseOverEvent = true;
  }

  public void setBkgLabelColorDisabled(Vector value) {
    bkgLabelColorDisabled = value;
  }

  public void setInitialedFlag(boolean value) {
    initialized = value;
  }

  public boolean getInitialedFlag() {
    return initialized;
  }

  // stops the tooltip thread
  public void disableTipThread() {
    tipThread = null;
  }

  public void disableScrollThread() {
    scrollThread = null;
  }

  // registers the containing applet
  public void setAppletContainer(Applet value) {
    containerApplet = value;
  }

  /**
   * Only the exact lowercase "true" enables group selection; null or any other text turns it off.
   */
  public void setGroupSelector(String value) {
    if ("true".equals(value)) {
      GROUP_SELECTOR = true;
    } else {
      GROUP_SELECTOR = false;
    }
  }

  public void setTriggerMode(boolean value) {
    TRIGGER_MODE = value;
  }

  public void clearAll() {
    // scan tree and uncheck all checkbox nodes
    // use and modify cTree
    try {
      uncheckOnAllChildren(cTree());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // Repaints even if unchecking failed part way, so any nodes already changed are shown.
    refresh(25);
  }

  public void selectAll() {
    // scan tree and check all checkbox nodes
    // use and modify cTree
    try {
      checkOnAllChildren(cTree());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    refresh(25);
  }

  public Vector getCurrentSingleSelectedItem() {
    Vector selectedItem = null;
    Vector selectedItemArray = new Vector();
    try {
      // Only the first selected node is returned, wrapped so it shares the format of the
      // multi-select getters.
      Vector selected = cTreeSelected();
      if (selected != null && selected.size() > 0) {
        selectedItem = (Vector) selected.elementAt(0);
        selectedItemArray.addElement(selectedItem);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return selectionConvertor(selectedItemArray);
  }

  public Vector getAllSelectedNodes() {
    Vector selectedItemArray = null;
    try {
      selectedItemArray = lookupAllSelectedRecursive(cTree());
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return selectionConvertor(selectedItemArray);
  }

  public Vector getAllSelectedBranches() {
    Vector selectedItemArray = null;
    try {
      selectedItemArray = lookupAllSelectedRecursive(cTree(), false);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return selectionConvertor(selectedItemArray);
  }

  public Vector getAllSelectedLeaves() {
    Vector selectedItemArray = null;
    try {
      selectedItemArray = lookupAllSelectedRecursive(cTree(), true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return selectionConvertor(selectedItemArray);
  }

  /**
   * Converts each tree node into a three-element Vector of group name, object id and label. A null
   * input throws, which happens when the selection lookup failed.
   */
  private Vector selectionConvertor(Vector elementArray) {

    Vector selectionArray = new Vector();

    // we will convert format of node key from "groupName#objectId" to
    // selectionArrayElement(groupName,objectId, handlerString)

    for (int i = 0; i < elementArray.size(); i++) {
      // groupName, objectId, handler string

      Vector selectionArrayElement = new Vector();
      Vector currentTreeElement = (Vector) elementArray.elementAt(i);
      String key = "";
      String handlerString = "";
      // A node whose key or label cannot be read keeps "" for that field; the entry is still
      // added.
      try {
        key = getKey(currentTreeElement);
        handlerString = getLabel(currentTreeElement);
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      // hierarchical is delimited by "#"
      String groupName = parseKey(key, true);
      String objecteID = parseKey(key, false);

      selectionArrayElement.addElement(groupName);
      selectionArrayElement.addElement(objecteID);
      selectionArrayElement.addElement(handlerString);
      selectionArray.addElement(selectionArrayElement);
    }
    return selectionArray;
  }

  private String parseKey(String Key, boolean groupName) {
    // if groupName is true, then return the first token
    // else return the second token
    StringTokenizer toks = new StringTokenizer(Key, GROUPNAME_OBJECTID_SEPARATOR);
    if (groupName) {
      // An empty key from a failed lookup has no tokens, so nextToken throws here.
      return toks.nextToken();
    } else {
      // A key without "#" yields an empty object id instead of throwing; the group name is always
      // the first token.
      if (toks.countTokens() == 1) {
        return "";
      } else {
        toks.nextToken();
        return toks.nextToken();
      }
    }
  }
  void nodeLabelFilter(String filter) {
    nodeLabelFilter = filter;
    refresh(50);
  }
  void setServletFilter(String filter) {
    servletFilter = filter;
  }

  void setObjSelName(String osName) {
    objSelName = osName;
  }

  void setObjSelSessionId(String sessionId) {
    objSelSessionId = sessionId;
  }

  void setAlwaysGetSubItem(boolean flag) {
    alwaysGetSubItem = flag;
  }

  void setToolTipWidth(String widthS) {
    try {
      int w = Integer.parseInt(widthS);
      // Width must be positive and no wider than the container applet; a non-number or a missing
      // container is only logged.
      if (w > 0 && w <= containerApplet.getSize().width) {
        toolTipWidth = w;
      }
    } catch (Exception ex) {
      System.out.println("Bad tooltipwidth " + widthS);
    }
  }

  void setToolTipContinueChar(char cont) {
    ToolTipContinueChar = "" + cont;
  }

  private void popupMessage(String s) {
    final Dialog d = new Dialog(getTopLevelParent());
    d.add(new Label(s, Label.CENTER), "Center");
    Button b = new Button("Close");
    d.add(b, "South");
  
    b.addActionListener(
            new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              d.setVisible(false);
              d.dispose();
            }
          });
  
    d.pack();
    d.show();
  }

  private Frame getTopLevelParent() {
    Component c = containerApplet;
    // Walks up to the outermost container; it is used as the dialog owner only when it is a Frame,
    // otherwise null is returned.
    while (c.getParent() != null) {
      c = c.getParent();
    }
    if (c instanceof Frame) {
      return (Frame) c;
    }
    return null;
  }

  // enable NS privilege and change browser type
  private void enableNSPrivilege(String priv) {
    try {
      // Loading the class first turns a browser without this class into ClassNotFoundException,
      // leaving the browser value unchanged.
      Class.forName("netscape.security.PrivilegeManager");
      PrivilegeManager.enablePrivilege(priv);
      browser = "NS6";
    } catch (java.lang.ClassNotFoundException pe) {
      System.out.println("enableNSPrivilege ClassNotFoundException");
    } catch (Exception ex) {
      // Matched by class name so the exception class need not be present to compile or load; a
      // denied privilege marks the browser as NS4.
      if (ex.getClass().getName().endsWith("ForbiddenTargetException")) {
        browser = "NS4";
      }
    }
  }

  // disable NS privilege
  private void disableNSPrivilege(String priv) {
    try {
      Class.forName("netscape.security.PrivilegeManager");
      PrivilegeManager.revertPrivilege(priv);
    } catch (java.lang.ClassNotFoundException pe) {
      System.out.println("disableNSPrivilege ClassNotFoundException");
    } catch (Exception ex) {
    }
  }

  void setDebug(boolean debug) {
    m_debug = debug;
  }

  public void selectNodes(String parentKeyPathAndNodeKeyList) {  //controlling logic
    if (m_debug) {
      System.out.println("IN selectNodes -- parentKeyPathAndNodeKeyList: " + parentKeyPathAndNodeKeyList);
    }

    if (parentKeyPathAndNodeKeyList == null) {
      return;
    }
    if (parentKeyPathAndNodeKeyList.length() < 1) {
      return;
    }
    Vector parentKeys = new Vector();
    Vector nodeKeys = new Vector();

    boolean moreEntry = true;
    int si = 0;
    int ei = 0;
    while (moreEntry) {
      // Every entry must begin with '^'; the first character not being a caret aborts the whole
      // call before any node is expanded or selected.
      if (parentKeyPathAndNodeKeyList.charAt(si) != const_caret) {
        System.out.println("Bad entry in selectNodes\n" + parentKeyPathAndNodeKeyList);
        return;
      };
      try {
        String str;
        // Entries look like "^parentPath|nodeKey^parentPath|nodeKey"; the search starts after the
        // current caret so the next caret marks the end of this entry.
        int next = parentKeyPathAndNodeKeyList.indexOf(const_caret, si + 1);
        // Position 0 is always the current caret, so any later caret is at index 1 or more; a
        // result below 1 means this is the last entry.
        if (next >= 1) {
          str = parentKeyPathAndNodeKeyList.substring(si + 1, next);
          ei = next;
        } else {
          str = parentKeyPathAndNodeKeyList.substring(si + 1);
          moreEntry = false;
        }
        StringTokenizer toks = new StringTokenizer(str.trim(), const_vertbar);
        // An entry needs both a parent path and a node key; one malformed entry stops the whole
        // call, leaving earlier entries unapplied.
        if (toks.countTokens() < 2) {
          System.out.println("Bad entry in selectNodes\n" + str);
          return;
        }
        String parentKeyPath = toks.nextToken();
        // Parent paths are joined by "!@!", so one entry can list every ancestor that must be
        // loaded before the node key can be found.
        StringTokenizer parentToks = new StringTokenizer(parentKeyPath.trim(), const_pathseparator);
        while (parentToks.hasMoreTokens()) {
          final String parentKey = parentToks.nextToken();
          if (parentKey == null || parentKey.length() < 1) continue;
          // Ancestors shared by several entries are kept once, so each branch is refreshed at most
          // once.
          if (!parentKeys.contains(parentKey)) {
            parentKeys.addElement(parentKey);
          }
        }
        final String nodeKey = toks.nextToken();
        if (nodeKey != null && nodeKey.length() > 0) {
          nodeKeys.addElement(nodeKey);
        }
        if (moreEntry) {
          si = ei;
        }
      } catch (Exception ex) {
        moreEntry = false;
        ex.printStackTrace();
      }
    }

    int nodeKeysInd = 0;
    int parentKeysSize = parentKeys.size();
    int nodeKeysSize = nodeKeys.size();
    //expand parentKeys
    for (int parentKeysInd = 0; parentKeysInd < parentKeysSize; parentKeysInd++) {
      String parentKey = (String) parentKeys.elementAt(parentKeysInd);
      try {
        Vector node = searchNodeKey(cTree(), parentKey);
        Vector children = XmlUtil.xGetDst(node, const_has, 1);
        // Only a branch with no loaded children is fetched; a branch already loaded keeps its
        // current entries.
        if (children == null) {
          refreshDynamicBranch(parentKey);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      if (m_debug) {
        System.out.println("IN selectNodes -- Refresh parentKey: " + parentKey);
      }
    }
    //select nodes
    for (; nodeKeysInd < nodeKeysSize; nodeKeysInd++) {
      String nodeKey = (String) nodeKeys.elementAt(nodeKeysInd);
      setPreSelect(nodeKey);
      if (m_debug) {
        System.out.println("IN selectNodes -- Select nodeKey: " + nodeKey);
      }
    }
    // A single repaint after all selections instead of one per node.
    refresh(50);
  }

  public void selectNodesForOGS(String OGSNodeKeyList) {  //controlling logic
    if (OGSNodeKeyList == null) {
      return;
    }
    if (OGSNodeKeyList.length() < 1) {
      return;
    }

    StringBuffer parentKeyPathAndNodeKeyList = new StringBuffer();
    // Input is a "|"-separated list of keys in the form "groupPath#objectId".
    StringTokenizer toks = new StringTokenizer(OGSNodeKeyList.trim(), const_vertbar);
    while (toks.hasMoreTokens()) {
      String OGSNodeKey = toks.nextToken();
      if (OGSNodeKey == null || OGSNodeKey.length() < 1) continue;
      StringTokenizer innerToks = new StringTokenizer(OGSNodeKey.trim(), const_pound);
      if (innerToks.countTokens() > 0) {
        String parentKey = innerToks.nextToken();
        String parentKeyPath = const_empty;
        String currentKey = const_empty;
        int beginInd = 0;
        // A leading "/" is kept in the path so the first ancestor key matches the rooted group
        // name.
        if (parentKey.startsWith("/"))
          parentKeyPath = "/";
        StringTokenizer parentKeyPathToks = new StringTokenizer(parentKey.trim(), "/");
        while (parentKeyPathToks.hasMoreTokens()) {
          final String parentKeyNode = parentKeyPathToks.nextToken();
          if (parentKeyNode == null || parentKeyNode.length() < 1) continue;
          // Each ancestor key is the cumulative path: "/a/b/c#7" gives parent path
          // "/a!@!a/b!@!a/b/c" and node key "/a/b/c#7". Only the first key carries the leading
          // "/".
          if (beginInd == 0) {
            currentKey = parentKeyNode;
            parentKeyPath += currentKey;
          } else {
            currentKey += const_slash + parentKeyNode;
            parentKeyPath += const_pathseparator + currentKey;
          }
          beginInd++;
        }

        // Builds the "^parentPath|nodeKey" format that selectNodes parses.
        parentKeyPathAndNodeKeyList.append(const_caret + parentKeyPath + const_vertbar + OGSNodeKey);
      }
    }

    selectNodes(parentKeyPathAndNodeKeyList.toString());
  }

  // Static support methods
  static final String const_label = "label";
  static final String const_b = "b";
  static final String const_l = "l";
  static final String const_i = "i";
  static final String const_lt = "lt";    // label text
  /*---------------------------------------------------------------*/
  static final String const_tt = "tt";
  static final String const_mouseover = "mouseover";
  static final String const_mouseout = "mouseout";
  
  /*----------------------------------------*/
  static final String const_click = "click";
  static final String const_dblclick = "dblclick";
  
  /*---------------------------------------------------------------*/
  static final String const_handle = "handle";
  static final String const_true = "true";
  static final String const_false = "false";
  static final String const_icon = "icon";
  static final String const_check = "check";
  static final String const_checked = "checked";
  static final String const_checkedgray = "checkedgray";
  static final String const_unchecked = "unchecked";
  static final String const_has = "has";
  static final String const_default = "default";
  static final String const_http = "http:";
  static final String const_doubleslash = "//";
  static final String const_empty = "";
  static final String const_typecontainerprefix = "c!";
  static final String const_typenodeprefix = "n!";
  static final String const_c = "c";
  static final String const_scriptprefix = "script:";
  static final String const_keyprefix = "key:";
  static final String const_dash = "-";
  static final String const_pound = "#";
  /**
   * Multi-character separator used between ancestor keys, which may themselves contain "/".
   */
  static final String const_pathseparator = "!@!";
  static final String const_vertbar = "|";
  static final String const_vertbarcomma = "|,";
  static final String const_servselectoff = "servselectoff";
  static final String const_rgb = "rgb";
  static final String const_hascolor = "hascolor";
  static final String const_haslabel = "haslabel";
  static final String const_xpointerhasaster = "#xpointer(has/*)";
  static final String const_background = "background";
  static final String const_hasbackground = "hasbackground";
  static final String const_when = "when";
  static final String const_hovered = "hovered";
  /*---------------------------------------------------------------*/
  static final String const_hastab = "hastab";
  static final String const_diputab = "diputab";
  static final String const_s = "s";
  /*---------------------------------------------------------------*/
  static final String const_tip = "tip";
  static final String const_hastip = "hastip";
  /*---------------------------------------------------------------*/
  static final String const_text = "text";
  static final String const_type = "type";
  static final String const_hastext = "hastext";
  static final String const_scroll = "scroll";
  static final String const_none = "none";
  static final String const_italic = "italic";
  static final String const_bold = "bold";
  static final String const_keysym = "#key#";
  static final String const_labelsym = "#label#";
  static final String const_typesym = "#type#";
  static final char const_caret = '^';
  static final char const_question = '?';
  static final char const_slash = '/';

  final static String GROUPNAME_OBJECTID_SEPARATOR = "#";
  final static String Version = "Object Selector V2.6";
  final static String DefaultFontName = "SansSerif";
  final static int DefaultFontSize = 11;
  final static String selectCmd = "select";
  final static String unselectCmd = "unselect";
  final static String getentriesCmd = "getentries";

  final static int CHECK_BOX_WIDTH = 10;
  final static int CHECK_BOX_ICON_DIST = 4;

  final static int TAB_HEIGHT = 22;
  final static int TAB_VERTICAL_SPACING = 6;

  final static String treeTopElement = "flextree";

  final static String ConfigPath = "objectselector/config/";

}

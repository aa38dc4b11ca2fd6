package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {

	private static final Vector pGetentries = XmlUtil
			.initPointer("#xpointer(getentries)");

	private static final Vector pIsdynamic = XmlUtil
			.initPointer("#xpointer(isdynamic)");

	private static final Vector pServselectOff = XmlUtil
			.initPointer("#xpointer(servselectoff)");

	private static final Vector pHasField = XmlUtil
			.initPointer("#xpointer(hasfield)");

	private static final Vector pType = XmlUtil.initPointer("#xpointer(type)");

	private Vector doc = XmlUtil.xCreate();

	private Vector visibleNodes = new Vector();
	private Vector lastVisibleNodeSoFar = null;

	private Applet containerApplet = null;
	int paintCnt = 1;
	boolean folderCompleteConnect = true;
	boolean mouseOverEvent = false;
	Vector treeBg = null;
	Color treeBgColor = null;

	boolean noIconForLeaf;
	boolean noIconForFolder;
	Vector NoFolderHandle = XmlUtil.xCreate("handlenone");

	char sortOpt = 'a';
	String servlet = null;
	String onSelectJS = null;
	String onUnselectJS = null;
	String onHiLightJS = null;
	String onCachingExpandJS = null;
	String nodeLabelFilter = null;
	String servletFilter = null;
	String objSelName = null;
	String objSelSessionId = null;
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

	String browser = "IE";
	URL currentBaseURL = null;

	/**
	 * Two flags, indexed by tab, since the tree can show up to two tabs.
	 */
	boolean hasVScrollBar[] = { false, false };

	boolean SHOW_ONLY_SELECTION = false;
	boolean CHECK_BOX = false;
	boolean CHECK_BOX_LEAF = false;
	boolean IMAGE_PARM = false;

	boolean pushdownSelectEvent = true;
	boolean pushdownUnselectEvent = true;
	boolean pushupSelectEvent = true;
	boolean pushupUnselectEvent = true;
	boolean checkWhenClickLabel = true;

	String BACKGROUND_COLOR_SELECTED = "";
	String BACKGROUND_COLOR_HOVERED = "";
	/**
	 * The disabled background is stored as the decimal string of the light gray RGB int, which is
	 * negative because the alpha byte is set.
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

	Hashtable tooltipTypeTable = null;
	Hashtable tooltipKeyTable = null;

	boolean scrollUpdate = false;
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
	Hashtable deDuplicationTable = null;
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
					&& (cNodeChecked(node) == 5))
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
					&& (cNodeChecked(node) == 5)) {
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

}

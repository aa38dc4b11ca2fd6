package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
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
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import netscape.security.PrivilegeManager;

/**
 * Panel that draws a read-only tree and runs its own thread. The fields are filled from parameters
 * of the containing applet.
 */
public class ObjectSelectorTree extends Panel implements Runnable  // Display a tree, but don't editable.
{
  boolean mouseOverEvent = false;
  /**
   * Holds one of a, n or d, as accepted by setParms.
   */
  char sortOpt = 'a';  // sort option: a, n or d
  String servlet = null;
  String onSelectJS = null;
  String onUnselectJS = null;
  String onHiLightJS = null;
  String onCachingExpandJS = null;
  String nodeLabelFilter = null;  // node label filter
  String servletFilter = null;    // servlet filter
  String objSelName = null; // object selector name
  String objSelSessionId = null; // object selector session id
  boolean alwaysGetSubItem = false;
  String ToolTipContinueChar = "";
  boolean getEntriesOnCheck = true;
  boolean GROUP_SELECTOR = false;
  boolean TRIGGER_MODE = false;
  Color tabOpenColor = null;
  Color tabCloseColor = null;
  String browser = "IE";   // Default
  boolean CHECK_BOX = false; //Default
  /* Check select/unselect event pushdown/pushup control */
  boolean pushdownSelectEvent = true;  // Default - select child when parent select
  boolean pushdownUnselectEvent = true;  // Default - unselect child when parent unselect
  boolean pushupSelectEvent = true;  // Default - select parent and ancestors when child selected
  boolean pushupUnselectEvent = true;  // Default - unselect parent and ancestors when child unselected
  /*---------------------------------------------------------------*/
  boolean checkWhenClickLabel = true;
  /*---------------------------------------------------------------*/
  String BACKGROUND_COLOR_SELECTED = "";
  String BACKGROUND_COLOR_HOVERED = "";
  /**
   * Stored as the decimal RGB integer, like the other color strings.
   */
  String BACKGROUND_COLOR_DISABLED = "" + Color.lightGray.getRGB();
  Vector bkgLabelColorSelected = null;
  Vector bkgLabelColorHovered = null;
  Vector bkgLabelColorDisabled = null;

  int toolTipWidth = 0;

  private Integer TREE_PADDING = 5;
  private static Color TREE_BACKGROUND_COLOR_SINGLE = new Color(0xcee6e6);
  private static Color TREE_BACKGROUND_COLOR_MULTIPLE = new Color(0xffffff);
  private Font NODE_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 11);

  private int logLevel = 0;
  private boolean initialized = false;
  private boolean scriptSupport = false;

  // thread to handle tooltip
  private Thread tipThread;

  // set by setDebug
  private boolean m_debug = false;

  // thread to handle scroll events
  private Thread scrollThread;

  private Hashtable parms = new Hashtable();
  private Applet containerApplet = null;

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

  ///////////////////////////////////////////////////////////////////////////
  //
  // Attribute fields
  //
  //

  static String TreeRootKey = "root";
  final static String selectCmd = "select";
  final static String unselectCmd = "unselect";
  final static String getentriesCmd = "getentries";

  final static int CHECK_BOX_WIDTH = 10;
  final static int CHECK_BOX_ICON_DIST = 4;
  final static Color CHECK_BOX_COLOR = Color.gray;
  final static Color CHECK_LINE_COLOR = Color.black;
  static Color CHECK_LINE_GRAY_COLOR = new Color(0xa2a2a2);

  final static int TAB_HEIGHT = 22;
  final static int TAB_VERTICAL_SPACING = 6;

  final static String treeTopElement = "flextree";

  final static String ConfigPath = "objectselector/config/";
}

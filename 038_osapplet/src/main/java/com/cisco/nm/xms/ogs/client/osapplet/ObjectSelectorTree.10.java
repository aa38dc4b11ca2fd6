/*
 * Keeps tri-state check markers on the nodes of an XmlUtil pointer tree and resolves per-node
 * tooltip and display properties. Each property lookup tries the node, then its template, then a
 * rib node, then a built-in default where one exists. Tooltip text is built by substituting #...#
 * tokens. Toggling a branch rebinds the marker under "hascheck", then, as the four push flags
 * allow, pushes the change down into children and up through ancestors. The shared checkBias flag
 * decides whether a toggled gray or unchecked branch ends checked or unchecked.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {
  /**
   * The pushdown flags let a toggle recurse into children, and only when the caller also passes
   * recurse=true. The pushup flags let it rewrite ancestors.
   */
  boolean pushdownSelectEvent = true;
  boolean pushdownUnselectEvent = true;
  boolean pushupSelectEvent = true;
  boolean pushupUnselectEvent = true;
  /** Tooltip table to hold strings with - type tags */
  Hashtable tooltipTypeTable;
  /** Tooltip table to hold strings with - key tags */
  Hashtable tooltipKeyTable;
  /** dynamic group selection table */
  Hashtable dynamicGroupSelectionTable = new Hashtable();
  /**
   * While true, toggling a gray branch or a code-5 branch makes it checked. uncheckOnAllChildren
   * sets it false around one nested toggle so that those branches end unchecked. Being instance
   * state, it is seen by every call made during that toggle.
   */
  boolean checkBias = true;
  private static final Color NODE_TIP_COLOR = Color.black;
  private static final Font NODE_TIP_FONT = new Font("SansSerif", Font.PLAIN, 11);
  /**
   * Built once and shared. The checked, checkedgray and unchecked pointers name the marker that is
   * bound beneath the hascheck pointer.
   */
  private static final Vector pHascheck = XmlUtil.initPointer("#xpointer(hascheck)");
  private static final Vector pIsChecked = XmlUtil.initPointer("#xpointer(checked)");
  private static final Vector pIsCheckedGray = XmlUtil.initPointer("#xpointer(checkedgray)");
  private static final Vector pIsUnchecked = XmlUtil.initPointer("#xpointer(unchecked)");
  private static final Vector pState = XmlUtil.initPointer("#xpointer(hasstate/*)");
  private static final Vector pMessage = XmlUtil.initPointer("#xpointer(hasmessage/*)");
  private static final Vector pTipcolor = XmlUtil.initPointer("#xpointer(hastip/tip/hascolor/*)");
  private static final Vector pTipfont = XmlUtil.initPointer("#xpointer(hastip/tip/hasfont/*)");
  private static final Vector pTipbackground = XmlUtil.initPointer("#xpointer(hastip/tip/hasbackground/*)");
  private Vector tip;

  /**
   * Finds a token at or after startPosn and writes its bounds into posn. With a symbol, posn[1] is
   * one past its end. Without one, the token runs from a '#' to the next '#' at least two
   * characters later, and posn[1] is the closing '#' itself. Example: "a #name# b" from 0 gives
   * val1=2, then a search from 4 finds 7, so it returns "#name#" with posn {2,7}.
   */
  private String findSymbol(String s, int startPosn, String symbol, int[] posn) {
    if (s == null)
      return null;
    if (symbol != null) {
      posn[0] = s.indexOf(symbol, startPosn);
      if (posn[0] == -1)
        return null;
      posn[1] = posn[0] + symbol.length();
      return symbol;
    }
    else {
      int val1 = s.indexOf("#", startPosn);
      if (val1 < 0)
        return null;
      int val2 = s.indexOf("#", val1+2);
      if (val2 < 0)
        return null;
      String symb = s.substring(val1, val2+1);
      posn[0] = val1;
      posn[1] = val2;
      return symb;
    }
  }

  /**
   * Replaces each #field# token with cUserField(node, field). A token whose lookup yields null or
   * throws is left in the text and skipped. Example: "id #k# x" where k gives "42" becomes "id 42
   * x", and scanning resumes at 3+2=5.
   */
  private String userFieldInText(Vector node, String s) {
    String processedStr;
    int num;
    int[] posn = new int[2];
    String symbol;
    int start;

    if (s == null)
      return s;

    processedStr = s;
    num = 0;
    posn[0] = -1;
    posn[1] = -1;
    symbol = findSymbol(processedStr, 0, null, posn);
    start = 0;
    while (symbol != null) {
      String str;
      String fieldName;
      // Strips the two enclosing '#' characters to get the field name.
      fieldName = symbol.substring(1,symbol.length()-1);
      try {
        str = cUserField(node, fieldName);
        if (str != null) {
          // posn still holds the positions found before this replacement, so start below is
          // set just past the inserted value in the new string.
          processedStr = processedStr.substring(0, posn[0]) + str + processedStr.substring(posn[0]+symbol.length());
          num++;
          start = posn[0]+str.length();
        }
        else
          start = posn[1]+1;
      }
      catch (Exception ex) {
        ex.printStackTrace();
        // The token stays in the text and the search moves past its closing '#', so the same token
        // is not found again.
        start = posn[1]+1;
      }

      symbol = findSymbol(processedStr, start, null, posn);
    }
    return processedStr;
  }

  /**
   * Looks up a template by node key and replaces the first #type# and the first #key# in it.
   * Returns null when the key has no entry.
   */
  private String formatToolTipUsingKey(Vector node) {
    String key, type;
    String   s;
    int[] posn = new int[2];
    String symbol;

    key = getKey(node);
    type = getNodeType(node);
    // A null or empty type becomes "defaultnode" for leaves or "defaultcontainer" otherwise. Here
    // it only feeds the #type# substitution.
    if ( (type == null) || (type.equals(""))) {
      type = "default";
      if (isLeafNode(node))
        type = type+"node";
      else
        type = type+"container";
    }
    // tooltipKeyTable is not created at its declaration, so it must be assigned before this runs.
    s = (String)tooltipKeyTable.get(key);
    if (s != null) {
      posn[0] = -1;
      posn[1] = -1;
      // Each search starts at 0 and runs once, so later repeats of a tag stay as written.
      symbol = findSymbol(s, 0, "#type#", posn);
      if (symbol != null)
        s = s.substring(0, posn[0])+type+s.substring(posn[0]+"#type#".length());
      symbol = findSymbol(s, 0, "#key#", posn);
      if (symbol != null)
        s = s.substring(0, posn[0])+key+s.substring(posn[0]+"#key#".length());
    }
    return s;
  }

  /**
   * Like the key-based formatter, but the table is keyed by type. A leaf with no type therefore
   * looks up the entry "defaultnode".
   */
  private String formatToolTipUsingType(Vector node) {
    String type;
    String   s;
    int[] posn = new int[2];
    String symbol;

    type = getNodeType(node);
    if ( (type == null) || (type.equals(""))) {
      type = "default";
      if (isLeafNode(node))
        type = type+"node";
      else
        type = type+"container";
    }
    // tooltipTypeTable must be assigned before this runs.
    s = (String)tooltipTypeTable.get(type);
    if (s != null) {
      posn[0] = -1;
      posn[1] = -1;
      symbol = findSymbol(s, 0, "#type#", posn);
      if (symbol != null)
        s = s.substring(0, posn[0])+type+s.substring(posn[0]+"#type#".length());
      symbol = findSymbol(s, 0, "#key#", posn);
      if (symbol != null)
        s = s.substring(0, posn[0])+getKey(node)+s.substring(posn[0]+"#key#".length());
    }
    return s;
  }

  /**
   * The template step passes rib along so the template can fall back to it as well. The rib step
   * passes null, which stops further rib recursion. NODE_TIP_COLOR is the last resort.
   */
  private Color cNodeTipcolor(Vector node, Vector rib) throws Exception {
    Color c = null;
    c = cColorValue(node, pTipcolor, NODE_TIP_COLOR);
    if (c == null) {
      Vector t = cNodeTemplate(node);
      if (t != null)
        c = cNodeTipcolor(t, rib);
    }
    if (c == null) {
      if (rib != null) {
        c = cNodeTipcolor(rib, null);
      }
    }
    if (c == null)
      c = NODE_TIP_COLOR;
    return c;
  }

  /**
   * Uses the same node, template, rib, default chain for the font, ending at 11-point plain
   * SansSerif.
   */
  private Font cNodeTipfont(Vector node, Vector rib) throws Exception {
    Font f = null;
    f = cFontValue(node, pTipfont, NODE_TIP_FONT);
    if (f == null) {
      Vector t = cNodeTemplate(node);
      if (t != null)
        f = cNodeTipfont(t, rib);
    }
    if (f == null) {
      if (rib != null) {
        f = cNodeTipfont(rib, null);
      }
    }
    if (f == null)
      f = NODE_TIP_FONT;
    return f;
  }

  /**
   * Returns the looked-up vector itself, not a Color.
   */
  private Vector cNodeTipbackground(Vector node, Vector rib) throws Exception {
    Vector bg = null;
    // This lookup reads node first, then the template and rib fallbacks depend on the
    // argument. The result may be null, since there is no built-in default.
    bg = XmlUtil.xLookup(node, pTipbackground);
    if (bg == null) {
      Vector t = cNodeTemplate(node);
      if (t != null)
        bg = cNodeTipbackground(t, rib);
    }
    if (bg == null) {
      if (rib != null) {
        bg = cNodeTipbackground(rib, null);
      }
    }
    return bg;
  }

  /**
   * Between the node's own value and its template, this also tries the value of the node's first
   * "mt" destination. With no default, it returns null when nothing is found.
   */
  private String cNodeMessage(Vector node, Vector rib) throws Exception {
    String message = null;
    message = cSValue(node, pMessage, null);

    if (message == null) {
      Vector ro = XmlUtil.xGetDst(node, "mt", 1);
      if (ro != null)
        message = XmlUtil.xGetValue(ro);
    }
    if (message == null) {
      Vector t = cNodeTemplate(node);
      if (t != null)
        message = cNodeMessage(t, rib);
    }
    if (message == null) {
      if (rib != null) {
        message = cNodeMessage(rib, null);
      }
    }
    return message;
  }

  private String cBranchState(Vector node, Vector rib) throws Exception {
    //Returns the branch state name, closed by default
    String state = null;
    // The state is the name of whatever node is bound under hasstate. Template and rib are tried
    // in the same order as the other lookups.
    Vector ro = XmlUtil.xLookup(node, pState);

    if (ro != null) {
      state = XmlUtil.xGetName(ro);
    }
    if (state == null) {
      Vector t = cNodeTemplate(node);
      if (t != null)
        state = cBranchState(t, rib);
    }
    if (state == null) {
      if (rib != null) {
        state = cBranchState(rib, null);
      }
    }
    if (state == null) {
      state = "closed";
    }
    return state;
  }

  private String cNodeCheck(Vector node, Vector rib) throws Exception {
    //Returns the check state name, unchecked by default
    String value = null;
    // The result is the name of the node found under the checked pointer. Each fallback step also
    // prints a trace line to standard output.
    Vector ro = XmlUtil.xLookup(node, pIsChecked);
    if (ro != null) {
      value = XmlUtil.xGetName(ro);
      System.out.println("cNodeCheck value "+value);
    }
    else
      System.out.println("cNodeCheck null state");
    if (value == null) {
      Vector t = cNodeTemplate(node);
      System.out.println("cNodeCheck null template");
      if (t != null) {
        value = cNodeCheck(t, rib);
        System.out.println("cNodeCheck template value "+value);
      }
    }
    if (value == null) {
      if (rib != null) {
        value = cNodeCheck(rib, null);
        System.out.println("cNodeCheck recursion value " + value);
      }
    }
    if (value == null) {
      value = "unchecked";
      System.out.println("cNodeCheck builtin");
    }
    return value;
  }

  /**
   * Debug dump: prints the toString of each non-null element, separated by spaces, and ignores any
   * exception toString throws.
   */
  private static void print(Vector v, String s) {
    System.out.print(s+" Vector: (");
    if (v != null) {
      for (int  i = 0;  i < v.size(); i++) {
        if (v.elementAt(i) != null) {
          try {
            System.out.print(v.elementAt(i).toString()+" ");
          }
          catch (Exception e) {}
        }
      }
    }
    else
      System.out.println("null");
    System.out.println(")");
  }

  /**
   * Children are the numbered destinations 1, 2, 3… of the node's first "has" destination, read
   * until one is missing. Leaves are tested with cNodeChecked and branches with cBranchChecked.
   * The method counts those at code 4 into count[0] and all children into count[1], and returns
   * true when the two match. Example: 3 children with 2 at code 4 gives {2,3} and false.
   */
  protected boolean allChildrenChecked(Vector node, int[] count) throws Exception {
    int checked = 0;
    int popcount = 0;
    int cc = 1;

    // These early returns leave count untouched, so a fresh array stays {0,0}.
    if (isLeafNode(node))
      return true;
    Vector parentElem = XmlUtil.xGetDst(node, "has", 1);
    if (parentElem == null) {
      return true;
    }
    Vector child = XmlUtil.xGetDst(parentElem, cc);
    if (child == null) {
      return true;
    }

    while (child != null) {
      Vector key;
      String value;
      key = XmlUtil.xGetDst(child, "lt", 1);
      value = XmlUtil.xGetValue(key);
      popcount++;
      if (isLeafNode(child)) {
        if (cNodeChecked(child) == 4) {
          checked++;
        }
      }
      else {
        if (cBranchChecked(child) == 4) {
          checked++;
        }
      }
      cc++;
      child = XmlUtil.xGetDst(parentElem, cc);
    }
    count[0] = checked;
    count[1] = popcount;
    if (count[0] != count[1])
      return false;
    return true;
  }

  /**
   * Mirrors allChildrenChecked but counts children at code 5, the code a toggle returns after
   * binding the unchecked marker.
   */
  protected boolean allChildrenUnchecked(Vector node, int[] count) throws Exception {
    int checked = 0;
    int popcount = 0;
    int cc = 1;

    if (isLeafNode(node))
      return true;
    Vector parentElem = XmlUtil.xGetDst(node, "has", 1);
    if (parentElem == null) {
      return true;
    }
    Vector child = XmlUtil.xGetDst(parentElem, cc);
    if (child == null) {
      return true;
    }

    while (child != null) {
      Vector key;
      String value;
      key = XmlUtil.xGetDst(child, "lt", 1);
      value = XmlUtil.xGetValue(key);
      popcount++;
      if (isLeafNode(child)) {
        if (cNodeChecked(child) == 5) {
          checked++;
        }
      }
      else {
        if (cBranchChecked(child) == 5) {
          checked++;
        }
      }
      cc++;
      child = XmlUtil.xGetDst(parentElem, cc);
    }
    count[0] = checked;
    count[1] = popcount;
    if (count[0] != count[1])
      return false;
    return true;
  }

  /**
   * Returns null rather than an empty vector when there is no "has" destination or no first child.
   * It also returns null for nodes that are neither branches nor the tree root, and whenever an
   * exception is thrown.
   */
  private Vector getChildren(Vector node) {
    Vector child = null;
    Vector elementsHandle = null;

    try {
    if (isBranchNode(node) || (node == cTree())) {
      elementsHandle = XmlUtil.xGetDst(node,"has",1);
      if (elementsHandle == null)
        return null;
      int cc = 1;
      child = XmlUtil.xGetDst(elementsHandle, 1);
      if (child == null)
        return null;
      Vector children = new Vector();
      while (child != null) {
        children.addElement(child);
        cc++;
        child = XmlUtil.xGetDst(elementsHandle, cc);
      }
      return children;
    }
    }
    catch (Exception e) {}
    return null;
  }

  /**
   * Toggles every direct child not at code 4, the code returned after binding the checked marker,
   * and descends only into branches it toggled. The return value counts direct children only, not
   * deeper ones.
   */
  protected int checkOnAllChildren(Vector node) throws Exception {
    int popcount = 0;
    int changed = 0;
    Vector child = null;
    Vector elementsHandle = null;

    if (isBranchNode(node) || (node == cTree())) {
      elementsHandle = XmlUtil.xGetDst(node,"has",1);
      if (elementsHandle == null)
        return 0;
      int cc = 1;
      child = XmlUtil.xGetDst(elementsHandle, 1);
      if (child == null)
        return 0;

      while (child != null) {
        popcount++;
        if (isLeafNode(child)) {
          if (cNodeChecked(child) != 4) {
            changed++;
            cNodeCheckswitch(child);
          }
        }
        else {
          if (cBranchChecked(child) != 4) {
            changed++;
            // recurse=false stops the toggle from pushing down itself, since the next line
            // recurses explicitly. Pushup still runs for each toggled child.
            cBranchCheckswitch(child, false);
            checkOnAllChildren(child);
          }
        }
        cc++;
        child = XmlUtil.xGetDst(elementsHandle, cc);
      }
    }
    return changed;
  }

  /**
   * Runs on any non-leaf node. Leaves at code 4 are toggled. Branches not at code 5 are cleared
   * recursively first, then toggled with checkBias false, so both checked and gray branches end
   * unchecked. The return value counts direct children changed.
   */
  protected int uncheckOnAllChildren(Vector node) throws Exception {
    int popcount = 0;
    int changed = 0;
    Vector child = null;
    Vector elementsHandle = null;

    if (isLeafNode(node))
      return 0;
    elementsHandle = XmlUtil.xGetDst(node,"has",1);
    if (elementsHandle == null)
      return 0;
    int cc = 1;
    child = XmlUtil.xGetDst(elementsHandle, 1);
    if (child == null)
      return 0;

    while (child != null) {
      popcount++;
      if (isLeafNode(child)) {
        if (cNodeChecked(child) == 4) {
          changed++;
          cNodeCheckswitch(child);
        }
      }
      else {
        if (cBranchChecked(child) != 5) {
          changed++;
          uncheckOnAllChildren(child);
          checkBias = false;
          cBranchCheckswitch(child, false);
          checkBias = true;
        }
      }
      cc++;
      child = XmlUtil.xGetDst(elementsHandle, cc);
    }
    return changed;
  }

  /**
   * When the branch parent is not at code 4 and all its children are, the parent becomes checked
   * and the same test repeats one level up. Returns true only when the immediate parent changed.
   */
  private boolean checkParentIfAllSiblingsChecked(Vector node) throws Exception {
    boolean changedParent = false;
    Vector handle = getParent(node);

    if (handle == null)
      return changedParent;
    if (isBranchNode(handle)) {
      if (cBranchChecked(handle) != 4) {
        int[] count = new int[2];
        if (allChildrenChecked(handle, count)) {
          // Unbinds what the hascheck pointer currently finds, then binds hascheck again with the
          // checked marker beneath it.
          XmlUtil.xUnbind(XmlUtil.xLookup(handle, pHascheck));
          XmlUtil.xBind(XmlUtil.xLookupBind(handle, pHascheck, pHascheck), pIsChecked, pIsChecked);
          changedParent = true;
          checkParentIfAllSiblingsChecked(handle);
        }
      }
    }
    return changedParent;
  }

  /**
   * Acts only on a parent at code 5 whose children are not all at code 4. It binds checkedgray
   * there and continues upward.
   */
  private boolean graycheckParentIfAnySiblingChecked(Vector node) throws Exception {
    boolean changedParent = false;
    Vector handle = getParent(node);

    if (handle == null)
      return changedParent;
    if (isBranchNode(handle)) {
      if (cBranchChecked(handle) == 5) {
        int[] count = new int[2];
        if (!allChildrenChecked(handle, count)) {
          Vector pnode = XmlUtil.xLookup(handle, pHascheck);
          // Unbinds the current marker, the first destination under hascheck, before the gray one
          // is bound.
          if (XmlUtil.xGetDst(pnode, 1) != null)
            XmlUtil.xUnbind(XmlUtil.xGetDst(pnode, 1));
          pnode = XmlUtil.xLookupBind(pnode, pIsCheckedGray, pIsCheckedGray);
          changedParent = true;
          graycheckParentIfAnySiblingChecked(handle);
        }
      }
    }
    return changedParent;
  }

  /**
   * A gray (6) or checked (4) branch parent whose children are all at code 5 becomes unchecked,
   * and the walk continues upward.
   */
  private boolean uncheckParentIfAllSiblingsUnchecked(Vector node) throws Exception {
    boolean changedParent = false;
    Vector handle = getParent(node);

    if (handle == null)
      return changedParent;
    if (isBranchNode(handle)) {
      int v = cBranchChecked(handle);
      if ((v == 6) || (v == 4)) {
        int[] count = new int[2];
        if (allChildrenUnchecked(handle, count)) {
          Vector pnode = XmlUtil.xLookup(handle, pHascheck);
          if (XmlUtil.xGetDst(pnode, 1) != null)
            XmlUtil.xUnbind(XmlUtil.xGetDst(pnode, 1));
          pnode = XmlUtil.xLookupBind(pnode, pIsUnchecked, pIsUnchecked);
          changedParent = true;
          // getParent(node) is the same handle, so the next call examines the grandparent.
          uncheckParentIfAllSiblingsUnchecked(getParent(node));
        }
      }
    }
    return changedParent;
  }

  /**
   * With checkBias, a gray branch becomes checked, may push down and up, and returns 4. Without
   * it, the branch only becomes unchecked and returns 5, with no propagation. The first
   * destination of pnode is unbound unconditionally, so a marker must be present.
   */
  private int removeGrayCheck(Vector node, Vector pnode, boolean recurse) throws Exception {
    if (checkBias) {
      XmlUtil.xUnbind(XmlUtil.xGetDst(pnode, 1));
      XmlUtil.xLookupBind(pnode, pIsChecked, pIsChecked);
      if (pushdownSelectEvent && recurse)
        checkOnAllChildren(node);
      if (pushupSelectEvent && !checkParentIfAllSiblingsChecked(node))
        graycheckParentIfAnySiblingChecked(node);
      return 4;
    }
    else {
      XmlUtil.xUnbind(XmlUtil.xGetDst(pnode, 1));
        pnode = XmlUtil.xLookupBind(pnode, pIsUnchecked, pIsUnchecked);
      return 5;
    }
  }

  /**
   * Returns the branch's new code. 4 goes to 5, 6 is resolved by removeGrayCheck, and 5 goes to 4
   * only while checkBias holds. Any other case returns the code unchanged, including 5 when
   * checkBias is false.
   */
  private int cBranchCheckswitch(Vector node, boolean recurse) throws Exception {
    int checked = cBranchChecked(node);
    Vector pnode = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
    boolean root = false;

    if (isBranchOpened(node))
      root = true;
    if (checked == 4) {
      if (XmlUtil.xGetDst(pnode,1) != null)
        XmlUtil.xUnbind(XmlUtil.xGetDst(pnode,1));
      XmlUtil.xLookupBind(pnode, pIsUnchecked, pIsUnchecked);
      if (pushdownUnselectEvent && recurse)
        uncheckOnAllChildren(node);
      // When the parent did not become unchecked, a checked parent is turned gray instead.
      if (pushupUnselectEvent && !uncheckParentIfAllSiblingsUnchecked(node)) {
        grayOutCheckParent(node);
      }
      return 5;
    }
    else if (checked == 6) {
      return removeGrayCheck(node, pnode, recurse);
    }
    else if (checkBias && (checked == 5)) {
      if (XmlUtil.xGetDst(pnode, 1) != null)
        XmlUtil.xUnbind(XmlUtil.xGetDst(pnode, 1));
      XmlUtil.xLookupBind(pnode, pIsChecked, pIsChecked);
      if (pushdownSelectEvent && recurse) {
        int[] count = new int[2];
        // Pushdown is skipped when every child is already checked.
        if (!allChildrenChecked(node, count))
          if (count[1] > 0)
            checkOnAllChildren(node);
      }
      if (pushupSelectEvent && !checkParentIfAllSiblingsChecked(node))
        graycheckParentIfAnySiblingChecked(node);
      return 4;
    }
    return checked;
  }

  /**
   * The one-argument form always pushes down.
   */
  private int cBranchCheckswitch(Vector node) throws Exception {
    return cBranchCheckswitch(node, true);
  }

  /**
   * Adds the key of each branch parent at the front, so the vector ends with the top-most key
   * first. Example: C under B under A, all branches, with A parentless, gives [A, B] and returns
   * A.
   */
  private Vector getTopAncestor(Vector node, Vector ancestorVector) throws Exception {
    Vector parent;

    parent = getParent(node);
    if (parent == null)
      return node;
    if (isBranchNode(parent))
    {
      ancestorVector.insertElementAt(getKey(parent), 0);
      return getTopAncestor(parent,ancestorVector);
    }
    else
      return node;
  }

  /**
   * Example: ancestors [A, B], key "C" and delimiter "/" give "A/B/C". Returns "" when the key is
   * not found and null on any exception.
   */
  public String getKeyPath(String key, String delimiter) {
    Vector handle;
    StringBuffer path;

    try {
      handle = searchNodeKey(cTree(), key);
      if (handle == null)
        return "";
      Vector ancestorPosition = new Vector();
      getTopAncestor(handle, ancestorPosition);
      path = new StringBuffer("");
      for (int i = 0; i < ancestorPosition.size(); i++) {
        path.append((String) ancestorPosition.elementAt(i));
        path.append(delimiter);
      }
      path.append(key);
      return path.toString();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }

  }

  private Vector getParent(Vector vec) throws Exception {
    return XmlUtil.getParent(vec);
  }

  /**
   * A checked (4) branch parent gets its hascheck replaced by checkedgray, then the walk continues
   * upward. Returns true only when the immediate parent changed.
   */
  private boolean grayOutCheckParent(Vector node) throws Exception {
    if (node == null)
      return false;
    Vector pnode = getParent(node);

    if (pnode == null)
      return false;
    if (isBranchNode(pnode)) {
      int parentChecked = cBranchChecked(pnode);
      if (parentChecked == 4) {
        XmlUtil.xUnbind(XmlUtil.xGetDst(pnode, "hascheck", 1));
        Vector pn = XmlUtil.xLookupBind(pnode, pHascheck, pHascheck);
        XmlUtil.xLookupBind(pn, pIsCheckedGray, pIsCheckedGray);
        // getParent(node) equals pnode, so the recursive call looks at pnode's parent.
        grayOutCheckParent(getParent(node));
        return true;
      }
    }
    return false;
  }

  /**
   * Maps each ancestor key to a vector of child keys. Adding appends even when the key is already
   * present and always returns true. Deleting removes the first match and returns false when the
   * group or the key is absent. An emptied group stays in the table.
   */
  private boolean updateDynamicSelection(Vector node, Vector ancestor, boolean delete) {
    boolean newGroup;
    String ancestorKey;
    String childKey;

    ancestorKey = getKey(ancestor);
    childKey = getKey(node);
    Vector elementGroup = (Vector)dynamicGroupSelectionTable.get(ancestorKey);
    if (delete == false) {
      newGroup = false;
      if (elementGroup == null) {
        elementGroup = new Vector();
        newGroup = true;
      }
      elementGroup.addElement(childKey);
      if (newGroup)
        dynamicGroupSelectionTable.put(ancestorKey, elementGroup);
      return true;
    }
    else {
      if (elementGroup == null)
        return false;
      for (int i = 0; i<elementGroup.size(); i++)
        if (((String)elementGroup.elementAt(i)).equals(childKey)) {
          elementGroup.removeElementAt(i);
          return true;
        }
      return false;
    }
  }

}

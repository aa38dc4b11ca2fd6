/*
 * Keeps a tree, stored as a Vector-based XML document in doc, inside an AWT Panel, and offers
 * operations to add leaves, load or replace subtrees from XML strings, URLs or CSV text, save
 * subtrees back to XML, and report which nodes are selected. Most public methods first clear the
 * exception state and resolve an XPointer string to a node of doc through XmlUtil. They then
 * change that node and schedule a repaint with refresh(50); failures go to setException and come
 * back as false, "" or null. Selection queries depend on CHECK_BOX: with check boxes they scan
 * every node from lookupAllRecursive and test check states, and otherwise they read the first
 * entry of cTreeSelected(). Relative URLs and images are resolved through containerApplet, so it
 * must be set before those calls.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ObjectSelectorTree
    extends Panel
    implements Runnable {
  /**
   * cached tabone xml
   */
  String taboneXml;
  /**
   * cached tabtwo xml
   */
  String tabtwoXml;

  /**
   * Chooses how selection is read: true scans check states across the tree, false uses only the
   * first entry of cTreeSelected().
   */
  boolean CHECK_BOX = false;
  /**
   * Set to true by readIconFile once any icon line is accepted; it is never reset here.
   */
  boolean IMAGE_PARM = false;
  /**
   * Passed as the bkColor argument by the two short addLeafNode overloads; it is empty unless
   * changed elsewhere.
   */
  String BACKGROUND_COLOR_HOVERED = "";

  /**
   * These five images are filled by readIconFile from the built-in type names closedfolder,
   * openedfolder, expandedexpander, contractedexpander and closeddocument.
   */
  Image openedBranchImage;
  Image closedBranchImage;
  Image openedHandleImage;
  Image closedHandleImage;
  Image leafImage;
  /**
   * Maps custom type tokens from the icon file to images; entries go into the closed or opened
   * table according to the line's third token, which defaults to closed.
   */
  Hashtable customImgTypesWhenClosed = new Hashtable();
  Hashtable customImgTypesWhenOpened = new Hashtable();

  /**
   * Root document that every XPointer lookup starts from; reload swaps in a new one, while
   * deleteAll keeps this object and only replaces its top element.
   */
  private Vector doc = XmlUtil.xCreate();
  /**
   * Gives the document base for relative URLs and loads images in readIconFile; the URL-based
   * methods fail with an exception while it is null.
   */
  private Applet containerApplet;

  /**
   * Finds the parent by passing pointer and cTree() to searchNodeKey, not by parsing an XPointer,
   * then adds a leaf with one image type; returns false when nothing is found or when an exception
   * is recorded.
   */
  public boolean addLeafNode(String pointer, String label, String key,
                             String imgType) {
    try {
      clearException();
      Vector node = searchNodeKey(cTree(), pointer);
      if (node != null) {
        addLeafNode(node, label, key, imgType, null,
                    BACKGROUND_COLOR_HOVERED);
        refresh(50);
        return true;
      }
    }
    catch (Exception e) {
      setException("ObjectSelector: addLeafNode() ", e);
    }
    return false;
  }

  /**
   * Same lookup as the overload above, but the leaf gets no image types.
   */
  public boolean addLeafNode(String pointer, String label, String key) {
    try {
      clearException();
      Vector node = searchNodeKey(cTree(), pointer);
      if (node != null) {
        addLeafNode(node, label, key, null, null,
                    BACKGROUND_COLOR_HOVERED);
        refresh(50);
        return true;
      }
    }
    catch (Exception e) {
      setException("ObjectSelector: addLeafNode() ", e);
    }
    return false;
  }

  /**
   * XPointer variant: returns the XPointer string of the new leaf, "" when the target is not named
   * "b", and null after any exception.
   */
  public String addLeafNode(String pointer, String label,
                            String key, String imgType,
                            String imgTypew, String bkColor) {
    try {
      clearException();
      Vector xPtr = XmlUtil.xFromXPointer(pointer);
      Vector node = XmlUtil.xLookup(doc, xPtr);
      // Only nodes named "b" may take a leaf here; any other name returns "" and records no
      // exception.
      if (!XmlUtil.xGetName(node).equals("b")) {
        return "";
      }

      return XmlUtil.xToXPointer(addLeafNode(node, label,
                                             key,
                                             imgType, imgTypew,
                                             bkColor)).toString();
    }
    catch (Exception e) {
      setException("ObjectSelector:addLeafNode()", e);
      return null;
    }
  }

  /**
   * Parses xml into the node that pointer resolves to; an unparsable pointer or a missing node
   * prints a message and returns false without recording an exception.
   */
  public boolean load(String pointer, String xml) {
    try {
      clearException();
      Vector xPtr = XmlUtil.xFromXPointer(pointer);
      if (xPtr == null) {
        System.out.println("load failed xptr " + pointer);
        return false;
      }
      Vector node = XmlUtil.xLookup(doc, xPtr);
      if (node == null) {
        System.out.println("load failed node ");
        return false;
      }
      // Every xFromXML call in this class passes 0 as the third argument.
      XmlUtil.xFromXML(node, xml, 0);
      refresh(50);
      return true;
    }
    catch (Exception e) {
      setException("ObjectSelector:load()", e);
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Detaches the current cTree() and binds a new, empty "flextree" element to the same doc, so
   * later XPointers resolve against an empty tree.
   */
  public void deleteAll() {
    try {
      XmlUtil.xUnbind(cTree());
      Vector topnode = XmlUtil.xCreate("flextree");
      XmlUtil.xBind(doc, topnode);
      refresh(50);
    }
    catch (Exception e) {
      setException("ObjectSelector:deleteAll()", e);
    }
  }

  /**
   * @param xmlStringURI is String the csv file location
   */
  public void reloadFromCsv(String xmlStringURI) {
    // Works in two stages: fetch the whole text into xml, then rebuild the tree from it through
    // reloadFromCsvString.
    FilterInputStream in = null;
    String xml = null;
    URL url = null;
    try {
      // Only strings starting with "http:" are parsed as they stand; any other string is resolved
      // against the applet's document base, so "data/tree.csv" is read from beside the hosting
      // page.
      if (xmlStringURI.startsWith("http:")) {
        url = new URL(xmlStringURI);
      }
      else {
        url = new URL(containerApplet.getDocumentBase(), xmlStringURI);
      }
      // The inner finally closes the stream whether or not read succeeds; a failure while closing
      // is only printed.
      try {
        in = new BufferedInputStream(url.openStream());
        if (in != null) {
          xml = new String(read(in));
        }
      }
      finally {
        try {
          if (in != null) {
            in.close();
          }
        }
        catch (Exception e2) {
          e2.printStackTrace();
        }
      }
    }
    catch (MalformedURLException fe) {
      setException("ObjectSelector:reloadFromCsv()", fe);
      System.out.println("ObjectSelector reloadFromCsv() invalid URL " +
                         xmlStringURI);
      return;
    }
    catch (Exception fe) {
      setException("ObjectSelector:reloadFromCsv()",
                   fe);
      System.out.println("ObjectSelector reloadFromCsv() can't open " +
                         url.toString());
      return;
    }
    try {
      if (xml == null) {
        System.out.println("ObjectSelector:reloadFromCsv() can't read " +
                           xmlStringURI);
        return;
      }
      // The tree is cleared only from this point on, after the text has been fetched in full.
      reloadFromCsvString(xml);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

    /**
     * @param xmlString String simple structure
     */
  public void reloadFromCsvString(String xmlString) {
    // The order matters: clear the old tree, build from the text, then run checkboxParm and
    // checkboxProperties on the new nodes, then repaint; exceptions here are printed, not
    // recorded.
    try {
      // deleteAll runs only when a tree exists, so a first load builds straight into doc.
      if (cTree() != null) {
        deleteAll();
      }
      buildTreeFromCsvEntries(xmlString);
      checkboxParm();
      checkboxProperties();
      refresh(50);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

    /**
     * @param xmlString String simple structure
     */
  public void reloadFromXmlString(String xmlString) {
    try {
      if (cTree() != null) {
        deleteAll();
      }
      // cTree() is read again after deleteAll, so the XML is parsed under the new, empty flextree.
      XmlUtil.xFromXML(cTree(), xmlString, 0);
      checkboxParm();
      checkboxProperties();
      refresh(50);
    }
    catch (Exception e) {
      setException("ObjectSelector:reloadFromXmlString", e);
    }
  }

  /**
   * Binds a new "hastab" element holding a "diputab" element under cTree(), then fills diputab
   * with one tab's XML; id 1 selects tab one, and any other id selects tab two.
   */
  private void loadTabXml(int id) {
    try {
      if (cTree() == null) {
        return;
      }

      Vector diputab = XmlUtil.xCreate("diputab");
      Vector hastab = XmlUtil.xCreate("hastab");
      XmlUtil.xBind(hastab, diputab);
      XmlUtil.xBind(cTree(), hastab);

      String tabID = "objectselector/xml/tabone.xml";
      String tabtwo = "objectselector/xml/tabtwo.xml";

      // The text returned is stored as that tab's cache, so later calls reparse it without
      // fetching again; failures leave "" or the default XML there.
      if (id == 1) {
        taboneXml = loadTabFromURI(diputab, tabID, id);
      }
      else {
        tabtwoXml = loadTabFromURI(diputab, tabtwo, id);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike deleteAll, this replaces doc itself with a document holding only a new flextree, so
   * xptr must resolve inside that new tree.
   */
  public void reload(String xptr, String source) {
    try {
      doc = XmlUtil.xCreate();

      Vector nFlextree = XmlUtil.xCreate("flextree");
      XmlUtil.xBind(doc, nFlextree);
      loadFromURI(xptr, source);

      checkboxParm();
      checkboxProperties();
    }
    catch (Exception e) {
      setException("ObjectSelector:reload()", e);
    }
  }

  /**
   * Returns the text that was loaded, or "" on failure; failures while resolving the pointer are
   * not recorded, while failures while fetching or parsing are.
   */
  public String loadFromURI(String pointer, String uri) {
    Vector xNode = null;

    try {
      clearException();
      Vector xPtr = XmlUtil.xFromXPointer(pointer);
      if (xPtr == null) {
        return "";
      }
      xNode = XmlUtil.xLookup(doc, xPtr);
      if (xNode == null) {
        return "";
      }
    }
    catch (Exception e) {
      return "";
    }

    try {
      // uri is always resolved against the document base; there is no special case for "http:" as
      // reloadFromCsv has.
      URL url = new URL(containerApplet.getDocumentBase(), uri);
      // open an input stream we can use to read our xml
      BufferedInputStream in = new BufferedInputStream(url.openStream());
      String tmp = "";
      if (in != null) {
        tmp = new String(read(in));
      }
      if (tmp == null) {
        return "";
      }
      XmlUtil.xFromXML(xNode, tmp, 0);
      refresh(50);
      return tmp;
    }
    catch (Exception e) {
      setException("ObjectSelector:loadFromURI()", e);
      return "";
    }
  }

  /**
   * Picks the text in order: the cached field for tab 1 or 2, then the URL, and if any exception
   * occurs, the built-in default for that tab.
   */
  private String loadTabFromURI(Vector xNode, String xmlURI, int tabid) {
    try {
      clearException();
      if (xNode == null) {
        return "";
      }
    }
    catch (Exception e) {
      return "";
    }

    try {
      String tmp = null;
      // Only ids 1 and 2 have caches; any other id always fetches and, on error, has no default.
      if (tabid == 1 && taboneXml != null) {
        tmp = taboneXml;
      }
      else if (tabid == 2 && tabtwoXml != null) {
        tmp = tabtwoXml;
      }
      else {
        URL url = new URL(containerApplet.getDocumentBase(), xmlURI);
        // open an input stream we can use to read our xml
        BufferedInputStream in = new BufferedInputStream(url.openStream());
        if (in != null) {
          tmp = new String(read(in));
        }
        if (tmp == null) {
          return tmp;
        }
      }

      // Cached text is parsed again into the new diputab each time, since loadTabXml creates a new
      // element on every call.
      XmlUtil.xFromXML(xNode, tmp, 0);
      refresh(50);
      return tmp;
    }
    catch (Exception e) {
      // fall back to the built-in default xml of the tab
      if (tabid == 1) {
        // If even the default XML fails to parse, "" is returned and neither exception is
        // recorded.
        try {
          XmlUtil.xFromXML(xNode, defTaboneXml, 0);
        }
        catch (Exception e2) {
          return "";
        }
        refresh(50);
        return defTaboneXml;
      }
      if (tabid == 2) {
        try {
          XmlUtil.xFromXML(xNode, defTabtwoXml, 0);
        }
        catch (Exception e2) {
          return "";
        }
        refresh(50);
        return defTabtwoXml;
      }

      // Reached only for tab ids other than 1 and 2, which have no default text.
      setException("ObjectSelector:loadTabFromURI()", e);
      return "";
    }
  }

  /**
   * Serializes the subtree that pointer resolves to; any exception, including one from a pointer
   * that does not resolve, gives "".
   */
  public String save(String pointer) {
    try {
      clearException();
      Vector xPtr = XmlUtil.xFromXPointer(pointer);
      return XmlUtil.xToXML(XmlUtil.xLookup(doc, xPtr));
    }
    catch (Exception e) {
      setException("ObjectSelector:save()", e);
      return "";
    }
  }

  /**
   * Clears the exception state and asks AWT to repaint within iMilS milliseconds, so calls made
   * close together can share one repaint.
   */
  public void refresh(int iMilS) {
    clearException();
    repaint(iMilS);
  }

  /**
   * Thin wrappers: true asks lookupBranchOrNodeSelected for leaf matches and false for branch
   * matches.
   */
  private Vector lookupLeafNodeSelected(Vector root, String key) {
    return lookupBranchOrNodeSelected(root, true, key);
  }

  private Vector lookupBranchSelected(Vector root, String key) {
    return lookupBranchOrNodeSelected(root, false, key);
  }

  /**
   * parm chooses the result form, compared without case: "label", "key", or any other value for
   * the node's XPointer string; "" means nothing is selected and null means an exception occurred.
   */
  public String firstNodeSelected(String pointer, String parm) {
    try {
      clearException();
      Vector xPtr = XmlUtil.xFromXPointer(pointer);
      Vector xNode = XmlUtil.xLookup(doc, xPtr);

      Vector nChecked = null;
      if (CHECK_BOX) {
        // Only check-box mode searches under the node at pointer; otherwise pointer is still
        // resolved, but the answer comes from cTreeSelected().
        nChecked = firstNodeOrBranchSelected(xNode, true, parm);
      }
      else {
        Vector vNode = cTreeSelected();
        if (vNode != null && vNode.size() > 0) {
          nChecked = (Vector) vNode.elementAt(0);
        }
      }
      if (nChecked == null) {
        return "";
      }

      if (parm.equalsIgnoreCase("label")) {
        return getLabel(nChecked);
      }
      else if (parm.equalsIgnoreCase("key")) {
        return getKey(nChecked);
      }
      else {
        return XmlUtil.xToXPointer(nChecked).toString();
      }
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * Same flow as firstNodeSelected, but check-box mode looks for branch matches instead of leaves.
   */
  public String firstFolderSelected(String pointer, String parm) {
    try {
      clearException();
      Vector xPtr = XmlUtil.xFromXPointer(pointer);
      Vector xNode = XmlUtil.xLookup(doc, xPtr);

      Vector nChecked = null;
      if (CHECK_BOX) {
        nChecked = firstNodeOrBranchSelected(xNode, false, parm);
      }
      else {
        Vector vNode = cTreeSelected();
        if (vNode != null && vNode.size() > 0) {
          nChecked = (Vector) vNode.elementAt(0);
        }
      }
      if (nChecked == null) {
        return "";
      }

      if (parm.equalsIgnoreCase("label")) {
        return getLabel(nChecked);
      }
      else if (parm.equalsIgnoreCase("key")) {
        return getKey(nChecked);
      }
      else {
        return XmlUtil.xToXPointer(nChecked).toString();
      }
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * Builds a relative XPointer to a "checked" element under "hascheck" inside an "l" child (leaf
   * true) or a "b" child (leaf false). xGetSrc is then applied twice to the match to step back
   * from it toward the owning node; any exception gives null.
   */
  private Vector firstNodeOrBranchSelected(Vector root, boolean leaf,
                                           String parm) {
    try {
      Vector xPtr;
      if (leaf) {
        xPtr = XmlUtil.xFromXPointer("#xpointer(has/l/hascheck/checked)");
      }
      else {
        xPtr = XmlUtil.xFromXPointer("#xpointer(has/b/hascheck/checked)");
      }
      return XmlUtil.xGetSrc(XmlUtil.xGetSrc(XmlUtil.xLookup(root, xPtr)));
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * Makes two passes over every node: first it collects branches whose cBranchChecked is 4, then
   * it adds leaves whose cNodeChecked is 4 unless their parent is among those branches. For
   * example, checked branch A with checked leaves a1 and a2, plus checked leaf b1 under an
   * unchecked branch, gives [A, b1].
   */
  private Vector lookupOptimalSelectedRecursive(Vector root) {
    try {
      Vector vNode = lookupAllRecursive(root, "#xpointer(has/*)");
      // Keyed by XPointer string, so the parent test in the second pass is a path comparison.
      Hashtable branches = new Hashtable();
      if (vNode == null) {
        return null;
      }

      Vector rNodes = new Vector();
      for (int i = 0; i < vNode.size(); i++) {
        Vector nNode = (Vector) vNode.elementAt(i);
        if (!isLeafNode(nNode)) {
          if (cBranchChecked(nNode) == 4) {
            rNodes.addElement(nNode);
            branches.put(XmlUtil.xToXPointer(nNode).toString(), nNode);
          }
        }
      }
      // leaves whose parent branch is already selected are left out
      for (int i = 0; i < vNode.size(); i++) {
        Vector nNode = (Vector) vNode.elementAt(i);
        if (isLeafNode(nNode)) {
          if (cNodeChecked(nNode) == 4) {
            if (branches.get(XmlUtil.xToXPointer(getParent(nNode)).toString()) ==
                null) {
              rNodes.addElement(nNode);
            }
          }
        }
      }

      return rNodes;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * Keeps every node, leaf or branch, whose state is 4, in the order lookupAllRecursive returns
   * them.
   */
  private Vector lookupAllSelectedRecursive(Vector root) {
    try {
      int state;
      Vector vNode = lookupAllRecursive(root, "#xpointer(has/*)");
      if (vNode == null) {
        return null;
      }

      Vector rNodes = new Vector();
      for (int i = 0; i < vNode.size(); i++) {
        Vector nNode = (Vector) vNode.elementAt(i);
        if (isLeafNode(nNode)) {
          state = cNodeChecked(nNode);
        }
        else {
          state = cBranchChecked(nNode);
        }
        if (state == 4) {
          rNodes.addElement(nNode);
        }
      }

      return rNodes;
    }
    catch (Exception e) {
      return null;
    }

  }

  /**
   * Same scan, but leaves only; checked branches are skipped.
   */
  private Vector lookupLeafSelectedRecursive(Vector root) {
    try {
      Vector vNode = lookupAllRecursive(root, "#xpointer(has/*)");
      if (vNode == null) {
        return null;
      }

      Vector rNodes = new Vector();
      for (int i = 0; i < vNode.size(); i++) {
        Vector nNode = (Vector) vNode.elementAt(i);
        if (isLeafNode(nNode)) {
          if (cNodeChecked(nNode) == 4) {
            rNodes.addElement(nNode);
          }
        }
      }
      return rNodes;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * In check-box mode, joins the keys of all checked nodes with parm as the separator. For
   * example, keys k1 and k2 with parm ";" build "k1;k2;", and the trailing ";" is cut to give
   * "k1;k2". Without check boxes it returns the key of the first selected node; null means no tree
   * or an exception.
   */
  public String lookupAllSelectedKey(String parm) {
    try {
      if (cTree() == null) {
        return null;
      }
      if (CHECK_BOX) {
        StringBuffer buff = new StringBuffer();
        Vector rNodes = lookupAllSelectedRecursive(cTree());

        if (rNodes == null) {
          return "";
        }
        for (int i = 0; i < rNodes.size(); i++) {
          Vector nNode = (Vector) rNodes.elementAt(i);
          buff.append(getKey(nNode) + parm);
        }
        String ss = buff.toString();
        // Removes the separator added after the last key; with an empty parm the substring keeps
        // the whole string.
        if (ss.endsWith(parm)) {
          ss = ss.substring(0, ss.length() - parm.length());
        }
        return ss;
      }
      else {
        Vector vNode = cTreeSelected();
        if (vNode != null && vNode.size() > 0) {
          return getKey( (Vector) vNode.elementAt(0));
        }
        else {
          return "";
        }
      }
    }
    catch (Exception e) {
      System.out.println("lookupAllSelectedKey " + e);
      return null;
    }
  }

  /**
   * Same joining as lookupAllSelectedKey, but over checked leaves only.
   */
  public String lookupLeafSelectedKey(String parm) {
    try {
      if (cTree() == null) {
        return null;
      }
      if (CHECK_BOX) {
        StringBuffer buff = new StringBuffer();
        Vector rNodes = lookupLeafSelectedRecursive(cTree());

        if (rNodes == null) {
          return "";
        }
        for (int i = 0; i < rNodes.size(); i++) {
          Vector nNode = (Vector) rNodes.elementAt(i);
          buff.append(getKey(nNode) + parm);
        }
        String ss = buff.toString();
        if (ss.endsWith(parm))
          ss = ss.substring(0, ss.length() - parm.length());
        return ss;
      }

      else {
        Vector vNode = cTreeSelected();
        if (vNode != null && vNode.size() > 0) {
          return getKey( (Vector) vNode.elementAt(0));
        }
        else {
          return "";
        }
      }
    }
    catch (Exception e) {
      System.out.println("lookupAllSelectedKey " + e);
      return null;
    }
  }

    /**
     * return top nodes for hierarchy
     */
  public String getSelectedKeysOptimal(String parm) {
    // Returns "" without check boxes, unlike the lookup methods, which fall back to
    // cTreeSelected().
    try {
      if (cTree() == null) {
        return "";
      }
      if (CHECK_BOX) {
        StringBuffer buff = new StringBuffer();
        Vector rNodes = lookupOptimalSelectedRecursive(cTree());

        if (rNodes == null) {
          return "";
        }
        for (int i = 0; i < rNodes.size(); i++) {
          // Drops a node when isAncestor(nNode, other) is true for any other entry; every pair is
          // compared, so the cost grows with the square of the count.
          int flag = 1;
          Vector nNode = (Vector) rNodes.elementAt(i);
          for (int j = 0; j < rNodes.size(); j++) {
            if (j != i) {
              Vector cNode = (Vector) rNodes.elementAt(j);
              if (isAncestor(nNode, cNode) == true) {
                flag = 0;
                break;
              }
            }
          }
          if (flag == 1) {
            buff.append(getKey(nNode) + parm);
          }
        }
        String ss = buff.toString();
        if (ss.endsWith(parm)) {
          ss = ss.substring(0, ss.length() - parm.length());
        }
        return ss;
      }
    }
    catch (Exception e) {
      System.out.println("getSelectedTopLevelBranches " + e);
    }
    return "";
  }

    /**
     * return top branches for hierarchy
     */
  public String getSelectedTopLevelBranches(String parm) {
    // Applies the same pairwise isAncestor filter, but to checked branches from
    // lookupAllSelectedRecursive(root, false); checked leaves never appear here.
    try {
      if (cTree() == null) {
        return "";
      }
      if (CHECK_BOX) {
        StringBuffer buff = new StringBuffer();
        Vector rNodes = lookupAllSelectedRecursive(cTree(), false);

        if (rNodes == null) {
          return "";
        }
        for (int i = 0; i < rNodes.size(); i++) {
          int flag = 1;
          Vector nNode = (Vector) rNodes.elementAt(i);
          for (int j = 0; j < rNodes.size(); j++) {
            if (j != i) {
              Vector cNode = (Vector) rNodes.elementAt(j);
              if (isAncestor(nNode, cNode) == true) {
                flag = 0;
                break;
              }
            }
          }
          if (flag == 1) {
            buff.append(getKey(nNode) + parm);
          }
        }
        String ss = buff.toString();
        if (ss.endsWith(parm)) {
          ss = ss.substring(0, ss.length() - parm.length());
        }
        return ss;
      }
    }
    catch (Exception e) {
      System.out.println("getSelectedTopLevelBranches " + e);
    }
    return "";
  }

  /**
   * recurse true keeps checked leaves and false keeps checked branches; both read the same flat
   * list from lookupAllRecursive.
   */
  private Vector lookupAllSelectedRecursive(Vector root, boolean recurse) {
    try {
      Vector vNode = lookupAllRecursive(root, "#xpointer(has/*)");
      if (vNode == null) {
        return null;
      }

      Vector rNodes = new Vector();
      if (recurse) {
        for (int i = 0; i < vNode.size(); i++) {
          Vector nNode = (Vector) vNode.elementAt(i);
          if (isLeafNode(nNode)) {
            if (cNodeChecked(nNode) == 4) {
              rNodes.addElement(nNode);
            }
          }
        }
      }
      else {
        for (int i = 0; i < vNode.size(); i++) {
          Vector nNode = (Vector) vNode.elementAt(i);
          if (!isLeafNode(nNode)) {
            if (cBranchChecked(nNode) == 4) {
              rNodes.addElement(nNode);
            }
          }
        }
      }
      return rNodes;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * Reads lines of the form type|name or type|name|which, with '|' or ',' as separators, and skips
   * lines starting with "//". For example, "myfolder,img/f.gif,opened" stores the image in
   * customImgTypesWhenOpened under "myfolder".
   */
  public void readIconFile(String filename) {
    String line = null;
    URL url;
    InputStream in;

    try {
      url = new URL(containerApplet.getDocumentBase(),
                    filename);
      in = url.openStream();
      if (in == null) {
        return;
      }
      BufferedReader reader = new BufferedReader(new InputStreamReader(in));
      if (reader == null) {
        System.out.println("ObjectSelector readIconFile() can't read " + filename);
        in.close();
        return;
      }
      line = reader.readLine();
      while (line != null) {
        if (line.startsWith("//")) { // skip comment lines
          line = reader.readLine();
          continue;
        }
        // StringTokenizer skips empty tokens, so "a,,b" still counts as two tokens; lines with
        // fewer than two tokens are reported and skipped.
        StringTokenizer tok = new StringTokenizer(line, "|,");
        if (tok.countTokens() < 2) {
          System.out.println("ObjectSelector readIconFile() illegal data line " + line);
          line = reader.readLine();
          continue;
        }

        boolean hasThreeTokens = false;
        String which = "closed";
        // Tokens past the third are ignored; a line with two tokens keeps which as "closed".
        if (tok.countTokens() > 2) {
          hasThreeTokens = true;
        }

        String type = tok.nextToken();
        String name = tok.nextToken();
        Image newImage = null;
        // Same rule as reloadFromCsv: only an "http:" prefix is treated as absolute, and any other
        // name is resolved against the document base.
        if (name.startsWith("http:")) {
          newImage = containerApplet.getImage(new URL(name));
        }
        else {
          newImage = containerApplet.getImage(new URL(containerApplet.
              getDocumentBase(), name));
        }
        if (hasThreeTokens) {
          which = tok.nextToken();
        }

        if (newImage == null) {
          System.out.println(" readIconFile() Can't get " + name);
        }
        else {
          // The five built-in type names set image fields directly and ignore the third token.
          if (type.equals("closeddocument")) {
            leafImage = newImage;
          }
          else if (type.equals("closedfolder")) {
            closedBranchImage = newImage;
          }
          else if (type.equals("openedfolder")) {
            openedBranchImage = newImage;
          }
          else if (type.equals("contractedexpander")) {
            closedHandleImage = newImage;
          }
          else if (type.equals("expandedexpander")) {
            openedHandleImage = newImage;
          }
          else if (which.equals("closed")) {
            customImgTypesWhenClosed.put(type, newImage);
          }
          else if (which.equals("opened")) {
            customImgTypesWhenOpened.put(type, newImage);
          }
          else {
            // An unknown third token skips the line without setting IMAGE_PARM.
            System.out.println(" readIconFile() invalid 3rd parameter " +
                                  which);
            line = reader.readLine();
            continue;
          }
          IMAGE_PARM = true;
          System.out.println(" readIconFile() " + type + "," + name + "," +
                                which);
        }
        line = reader.readLine();
      }
      in.close();
    }
    catch (Exception e) {
      // The message records the file name and the exception text; lines handled before the failure
      // keep the images they set.
      setException("ObjectSelector readIconFile(" + filename + "):" + e, e);
    }
  }
}

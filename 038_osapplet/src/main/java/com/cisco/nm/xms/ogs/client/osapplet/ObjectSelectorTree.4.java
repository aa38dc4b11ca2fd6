/*
 * A Panel that holds a tree document in doc and lets callers address its nodes by XPointer
 * strings, with helpers that paint checkbox and leaf icons. Public accessors turn pointer strings
 * into pointer vectors with XmlUtil.xFromXPointer, resolve them against doc, and return pointer
 * strings, names or values, or bind, unbind and set values. Failures are caught and stored as a
 * message in the exception field instead of being thrown, and callers poll hasException and
 * getException afterwards. readToolTipFile loads tooltip text into two tables keyed by node type
 * or node key. Paint helpers write the x-extents of what they draw into a caller's coor array.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable{


    /**
     * Stays false, and both tooltip tables stay null, until readToolTipFile has opened the file
     * and built a reader.
     */
    boolean mouseOverEvent = false; 
    boolean CHECK_BOX_LEAF = false;
    /**
     * Filled by readToolTipFile: keys without the "key:" prefix go here, and prefixed keys go to
     * tooltipKeyTable with the prefix stripped.
     */
    Hashtable tooltipTypeTable;
    Hashtable tooltipKeyTable;
    
    /**
     * Last recorded error message, or null for none; set by setException, cleared by getException
     * and at the start of most accessors.
     */
    private String exception;

    /**
     * Pointer that cTree resolves against doc to reach the tree that the key and tab helpers work
     * on.
     */
    private final static Vector pTree = XmlUtil.initPointer("#/1");
    private final static Vector pKey = XmlUtil.initPointer("#xpointer(key)");
    private final static Vector pDisable =
	XmlUtil.initPointer("#xpointer(disable)");
    // data model
    private Vector doc = XmlUtil.xCreate();
    /**
     * Resolved relative to the tree from cTree, not against doc, by cTab.
     */
    private final static Vector pDiputab =
      XmlUtil.initPointer("#xpointer(hastab/*)");
    private	Applet containerApplet; 
    static final Color CHECK_BOX_COLOR = Color.gray;
    static final Color CHECK_LINE_COLOR = Color.black;
    /**
     * Colour of the check mark that paintCheckboxBranch draws for a partly checked branch.
     */
    static Color CHECK_LINE_GRAY_COLOR = new Color(10658466);

    public void readToolTipFile(String fileName)  {
	InputStream ret = null;
	try {
	    // The file name is resolved relative to the applet's document base, so containerApplet
	    // must be set first; if it is null, the resulting exception is caught and recorded.
	    URL url = new URL(containerApplet.getDocumentBase(), fileName);
	    BufferedReader in = null; 
	    ret = url.openStream();
	    if(ret == null) {
		return;
	    }
	    in = new BufferedReader(new InputStreamReader(ret));
	    if(in == null) {
		System.out.println("ObjectSelector readTooltipFile() can't read " + fileName);  
		ret.close();
		return;
	    }    
	    mouseOverEvent = true;
	    tooltipTypeTable = new Hashtable();
	    tooltipKeyTable = new Hashtable();       
	    String line = in.readLine(); 
	    while(line != null) {
		// Both '|' and ',' split fields, and only the first two tokens are used. For example,
		// "key:abc|Some tip" stores "abc" -> "Some tip" in the key table, and "router,Router"
		// stores "router" -> "Router" in the type table.
		StringTokenizer st = new StringTokenizer(line, "|,");
		// Blank lines and lines with a single field are logged and skipped rather than aborting
		// the read.
		if(st.countTokens() < 2) {
		    System.out.println("ObjectSelector readTooltipFile() illegal data line " + line);
		    line = in.readLine();
		    continue;
		}
		String key = st.nextToken();
		String value = st.nextToken();
		if(key.startsWith("key:")) {
		    // substring(4) removes the four-character "key:" prefix.
		    tooltipKeyTable.put(key.substring(4), value);
		}  else   {
		    tooltipTypeTable.put(key, value);
		}
		line = in.readLine();    
	    }    
	    // On an exception the stream is closed in the finally block instead.
	    ret.close();
	} catch(Exception e) {   
	    setException("ObjectSelector readTooltipFile("
			 +fileName+"):"+e, e);  
	} finally {
	    if (ret != null) {
		try {
		    ret.close();
		} catch(Exception e) {
		}
	    }
	} 
    }

 
    /**
     * With bNode set, a "b" node yields its checked l children, a "flextree" yields checked l
     * nodes under its direct b children, and any other node yields an empty vector; without bNode
     * the checked b children are taken. Each match is passed through xGetSrc twice to reach the
     * node that is reported. The action "label" or "key" (case ignored) reports labels or keys,
     * and anything else, including null, reports pointer strings. Returns null on error.
     */
    private Vector lookupBranchOrNodeSelected(Vector tree,
	 boolean bNode, String action) {
	try {
	    Vector p;
	    Vector vn;
	    if (bNode) {
		if (XmlUtil.xGetName(tree).equals("b")){
		     p = XmlUtil.xFromXPointer(
			 "#xpointer(has/l/hascheck/checked)");
		} else if (XmlUtil.xGetName(tree).equals("flextree")){
		     p = XmlUtil.xFromXPointer(
			 "#xpointer(has/b/has/l/hascheck/checked)");
	        } else {
		    return new Vector();
		}
	    } else {
		 p = XmlUtil.xFromXPointer(
		     "#xpointer(has/b/hascheck/checked)");
	    }
	    vn = XmlUtil.xLookupAll(
		 tree, p, null);
	    Vector vs = new Vector();
	    Vector v;
	    if (vn != null) {
		if (vn.size() > 0) {
		    // Normalising null to "" lets the equalsIgnoreCase tests below run without a null
		    // check.
		    if(action == null)  
			action = "";
		    if(action.equalsIgnoreCase("label")){
			for (int i = 0; i < vn.size(); i++) {
			    v = XmlUtil.xGetSrc(
				 XmlUtil.xGetSrc((Vector) vn.elementAt(i)));
			    vs.addElement(getLabel(v));  
			}
			return vs;
		    } else if(action.equalsIgnoreCase("key")) {
			for (int i = 0; i < vn.size(); i++) {
			    v = XmlUtil.xGetSrc(
			XmlUtil.xGetSrc((Vector) vn.elementAt(i)));
			    vs.addElement(getKey(v));   
			}
			return vs;
		    } 
		    for (int i = 0; i < vn.size(); i++) {
			v = XmlUtil.xGetSrc(
			      XmlUtil.xGetSrc((Vector) vn.elementAt(i)));
			vs.addElement(XmlUtil.xToXPointer(v).toString());
		    }
		    return vs;
		}
	    }
	    return vs;
	} catch (Exception e) {
	    setException("ObjectSelector:lookupLeafNodeSelected()", e);
	    return null;
	}
    }
 

  /**
   * Joins the selected entries with sep and adds no trailing separator, so ["a","b","c"] with ","
   * gives "a,b,c". A null result from the selection lookup fails on size() and is reported through
   * the catch.
   */
  public String lookupNodeSelected(String ptree,
  		String sep, String flag ) {
	try {
	    String sl = "";
	    clearException();
	    Vector tree = XmlUtil.xFromXPointer(ptree);
	    Vector ls = lookupLeafNodeSelected(
   	XmlUtil.xLookup(doc, tree), flag);
	    StringBuffer s = new StringBuffer();
	    for (int i = 0; i < ls.size(); i++) {
		s.append((String) ls.elementAt(i));
		if (i < (ls.size() - 1))
		    s.append(sep);
	    }
	    sl = s.toString();
	    return sl;
	} catch (Exception e) {  
	    // Like the other accessors, this path records the error and returns "".
	    setException("ObjectSelector:lookupNodeSelected()", e);
	    return "";
	}
    }


    /**
     * psubtree is resolved relative to the node found for tree, not relative to doc. An unmatched
     * subtree and an error both give "".
     */
    public String lookup(String tree, String psubtree) {
	try {
	    clearException();
	    Vector p = XmlUtil.xFromXPointer(tree);
	    Vector t = XmlUtil.xLookup(doc, p);
	    Vector n = XmlUtil.xFromXPointer( psubtree);
	    Vector sn = XmlUtil.xLookup(t, n);
	    if (sn != null) {
		return XmlUtil.xToXPointer(sn).toString();
	    }
	} catch (Exception e) {
	    setException("ObjectSelector:lookup()", e);
	}
	return "";
    }

    /**
     * The third pointer, built from pnetwork, is passed to XmlUtil.xLookupBind, and the pointer
     * string of the node it returns is handed back.
     */
    public String lookupBind(String tree, String psubtree,
		 String pnetwork) {
	try {
	    clearException();
	    Vector p = XmlUtil.xFromXPointer(tree);
	    Vector t = XmlUtil.xLookup(doc, p);
	    Vector n = XmlUtil.xFromXPointer( psubtree);
	    Vector n1 = XmlUtil.xFromXPointer(pnetwork);
	    Vector sn = XmlUtil.xLookupBind(t, n, n1);
	    return XmlUtil.xToXPointer(sn).toString();
	} catch (Exception e) {
	    setException("ObjectSelector:lookupBind()", e);
	    return "";
	}
    }

    /**
     * Every node matched under tree is rendered as a pointer string and joined with sep; no match
     * gives "".
     */
    public String lookupAll(String tree, String papp,
			String sep) {
	try {
	    clearException();
	    Vector t = XmlUtil.xLookup(doc, XmlUtil.xFromXPointer(tree));
	    Vector n = XmlUtil.xFromXPointer(papp);
	    Vector sn = XmlUtil.xLookupAll(t, n, null);
	    StringBuffer s = new StringBuffer();
	    if (sn != null) {
		if (sn.size() > 0) {
		    for (int i = 0; i < sn.size(); i++) {
            	s.append(XmlUtil.xToXPointer((Vector)
	       sn.elementAt(i)).toString());
			if (i < (sn.size() - 1))
			    s.append(sep);
		    }
		}
	    }
	    return s.toString();
	} catch (Exception e) {
	    setException("ObjectSelector:lookupAll()", e);
	    return "";
	}
    }

    public String bind(String tree, String papp,
		String pnetwork) {
	try {
	    clearException();
	    Vector t = XmlUtil.xLookup(doc, XmlUtil.xFromXPointer(tree));
	    Vector n = XmlUtil.xFromXPointer(papp);
	    Vector n1 = XmlUtil.xFromXPointer(pnetwork);
	    return XmlUtil.xToXPointer(
	       XmlUtil.xBindPointer(t, n, n1)).toString();
	} catch (Exception e) {
	    setException("ObjectSelector:bind()", e);
	    return "";
	}
    }

    /**
     * pconnector is resolved relative to the node for tree, and the node found is passed to
     * XmlUtil.xUnbind.
     */
    public void unbind(String tree, String pconnector) {
	try {
	    clearException();
	    Vector t = XmlUtil.xLookup(doc, XmlUtil.xFromXPointer(tree));
	    XmlUtil.xUnbind(XmlUtil.xLookup(t,
	 XmlUtil.xFromXPointer(pconnector)));
	} catch (Exception e) {
	    setException("ObjectSelector:unbind()", e);
	}
    }

    /**
     * Every node matched by papp under tree is passed to xUnbind in match order.
     */
    public void unbindAll(String tree, String papp) {
	try {
	    clearException();
	    Vector t = XmlUtil.xLookup(doc,
	        XmlUtil.xFromXPointer(tree));
	    Vector n = XmlUtil.xFromXPointer(papp);
	    Vector sn = XmlUtil.xLookupAll(t, n, null);
	    if (sn != null) {
		if (sn.size() > 0) {
		    for (int i = 0; i < sn.size(); i++) {
              XmlUtil.xUnbind((Vector) sn.elementAt(i));
		    }
		}
	    }
	} catch (Exception e) {
	    setException("ObjectSelector:unbindAll()", e);
	}
    }

    /**
     * Unlike lookup, getName, getValue and setValue resolve their pointer directly against doc.
     */
    public String getName(String psubtree) {
	try {
	    clearException();
	    Vector n = XmlUtil.xFromXPointer(psubtree);
	    n = XmlUtil.xLookup(doc, n);
	    return XmlUtil.xGetName(n);
	} catch (Exception e) {
	    setException("ObjectSelector:getName()", e);
	    return "";
	}
    }

    public String getValue(String psubtree) {
	try {
	    clearException();
	    Vector n = XmlUtil.xFromXPointer(psubtree);
 	    n = XmlUtil.xLookup(doc, n);
	    return XmlUtil.xGetValue(n);
	} catch (Exception e) {
	    setException("ObjectSelector:getValue()", e);
	    return "";
	}
    }

    public void setValue(String psubtree, String v) {
	try {
	    clearException();
	    Vector n = XmlUtil.xFromXPointer(psubtree);
	    n = XmlUtil.xLookup(doc, n);
	    XmlUtil.xSetValue(n, v);
	} catch (Exception e) {
	    setException("ObjectSelector:setValue()", e);
	}
    }


    public boolean hasException() {
	if (exception == null) {
	    return false;
	}
	return true;
    }

    /**
     * Reading consumes the message: the finally block clears it after the return value is taken,
     * so a second call returns null and hasException turns false.
     */
    public String getException() {
	try {
	    return exception;
	} finally {
	    clearException();
	}
    }

    private void clearException() {
	exception = null;
    }
    /**
     * The message has the form "prefix: " plus the exception message, which shows as "null" when
     * the exception has none; it is then passed to error together with the exception.
     */
    private void setException(String msg, Exception e) {
	exception = msg + ": " + e.getMessage();
	error(exception, e);
    }
    

    private Vector cTree() throws Exception {
	return XmlUtil.xLookup(doc, pTree); 
    } 
    

    // state 4: checked
    private void drawLeafImage(Graphics g, Image im, int x, int y, 
			       int[]coor, int state, 
			       boolean disable, boolean useset) {
	if (im == null)
	    System.out.println("drawLeafImage() null");
	// coor must hold at least 8 entries: coor[2] and coor[3] receive the horizontal span of the
	// item, and coor[6] and coor[7] the 10-pixel checkbox span when one is drawn.
	if (CHECK_BOX_LEAF) {
	    coor[2] = x;
	    if (useset)
		g.drawImage(im, x, y, this);
	    else {
		if (disable) {
		    paintCheckboxDisable(g, x, y);
		    // A disabled item's image is shifted 14 pixels right, past the 10-pixel box and a
		    // 4-pixel gap.
		    g.drawImage(im, x+10+4, y, this);
		} else {
		    if (state == 4) 
			paintCheckboxChecked(g, x, y, CHECK_BOX_COLOR,
					     CHECK_LINE_COLOR);
		    else
			paintCheckboxUnchecked(g, x, y, CHECK_BOX_COLOR);
		    g.drawImage(im, x, y, this);
		    coor[6] = x;
		    coor[7] = x+10;
		}
	    }
	    // The right edge comes from the image width; for example, x=20 and a 16-pixel image give
	    // coor[3]=36.
	    coor[3] = x + im.getWidth(this);
	} else {
	    coor[2] = x;
	    coor[3] = x + im.getWidth(this);
	    g.drawImage(im, x, y, this);
	}
    }
	

    private void paintLeafIcon(Graphics g, 
			       int x, int y, 
			       int[]coor, int state, 
			       boolean disable, boolean useset, 
			       Color cto) {
	int leaf_w = 15;
	int check_w = 10;
	// With checkboxes and x=20 the leaf is drawn at 34 and coor[2..3] become 34..49; without
	// checkboxes they become 20..35. The checkbox sits 3 pixels lower than y.
	if (CHECK_BOX_LEAF) {
	    coor[2] = x+check_w+4;
	    if (useset)
		paintLeaf(g, x+check_w+4, y, cto);
	    else {
		if (disable)
		    paintCheckboxDisable(g, x, y + 5-2);
		else {
		    if (state == 4) 
			paintCheckboxChecked(g, x, y + 5-2, CHECK_BOX_COLOR,
					     CHECK_LINE_COLOR);
		    else
			paintCheckboxUnchecked(g, x, y + 5-2, CHECK_BOX_COLOR);
		    paintLeaf(g, x+check_w+4, y, cto);
		    coor[6] = x;
		    coor[7] = x+10;
		}
	    }
	    coor[3] = x+check_w+4+leaf_w;
	} else {
	    coor[2] = x;
	    coor[3] = x+leaf_w;
	    paintLeaf(g, x, y, cto);
	}
    }

    private void paintCheckboxInConnectLeafLine(Graphics g,
						int xmin,
						int y, int x, int h,
						int state, boolean disable) {
	// The 10-pixel box is centred on the row: y=100 and h=20 put its top at 105.
	if (disable)
	    paintCheckboxDisable(g, xmin+x, y+h/2-5);
	else {
	    if (state == 4)
		paintCheckboxChecked(g, xmin+x, y+h/2-5, 
				     CHECK_BOX_COLOR, CHECK_LINE_COLOR);
	    else
		paintCheckboxUnchecked(g, xmin+x, y+h/2-5, CHECK_BOX_COLOR);
	}
    }
	
    // state 4: checked, 5: unchecked, otherwise partly checked
    private void paintCheckboxBranch(Graphics g,
				     int x, int y, int hbox,
				     int[] coor, int state, boolean disable) {
	if (disable)
	    paintCheckboxDisable(g, x, y);
	else {
	    if (state == 4) 
		paintCheckboxChecked(g, x, y, CHECK_BOX_COLOR,
				     CHECK_LINE_COLOR);
	    else if (state == 5)
		paintCheckboxUnchecked(g, x, y, CHECK_BOX_COLOR);
	    else
		paintCheckboxChecked(g, x, y, CHECK_BOX_COLOR,
				     CHECK_LINE_GRAY_COLOR);
	}
	// The checkbox span is recorded whatever the state, including when the box is disabled.
	coor[6] = x;
	coor[7] = x+10;
    }

 

    /**
     * Returns the text "null" when the node has no lt child and "UNKNOWN" when the lookup throws.
     */
    private static String getLabel(Vector node) {
	try {
	    Vector n = XmlUtil.xGetDst(node, "lt", 1);
	    if (n == null)
		return "null";
	    return XmlUtil.xGetValue(n);
	} catch (Exception e) {
	    return "UNKNOWN";
	}
    }

    /**
     * When reading the key child throws, the node's own pointer string serves as its key, and ""
     * is used if that also fails.
     */
    private static String getKey(Vector node) {
	if(node == null)
	    return null;
	try {
	    return XmlUtil.xGetValue(
			      XmlUtil.xGetDst(node, "key", 1));
	} catch (Exception e) {
	    try {
		return XmlUtil.xToXPointer(node).toString();
	    } catch (Exception ee) {
		return "";
	    }
	}
    }
 
    private static String getNodeType(Vector node) {  
	if(node == null)
	    return null;
	try {
	    return XmlUtil.xGetValue( 
			    XmlUtil.xGetDst(node, "type", 1));
	} catch (Exception e) {
	    return "";
	}
    } 

    /**
     * Returns the previous key, or "" when none existed and a key child was created through pKey.
     * Returns null for a null node or on error.
     */
    private static String setKey(Vector node, String key) throws Exception {
	if(node == null)
	    return null;
	try {
	    Vector k = XmlUtil.xGetDst(node, "key", 1);
	    String v = "";
	    if(k != null) {
		v = XmlUtil.xGetValue(k);
		XmlUtil.xSetValue(k, key);
	    } else
		XmlUtil.xSetValue(XmlUtil.xLookupBind(node, pKey, pKey),
				  key);
	    return v;
	} catch (Exception e) {
	    return null;
	}
    }
 
    /**
     * A null node counts as disabled, but a lookup error counts as enabled.
     */
    private static boolean isDisable(Vector node) {
	if (node == null)
	    return true;
	try {
	    if (XmlUtil.xLookup(node, pDisable) != null)
		return true;
	    return false;
	} catch (Exception e) {
	    return false;
	}
    }
    
    /**
     * Adds the disable marker only when it is absent and removes it only when present, so repeated
     * calls leave one marker or none.
     */
    private static void setDisable(Vector node, boolean disable) {
	if (node == null)
	    return;
	try {
	    Vector s = XmlUtil.xLookup(node, pDisable); 
	    if (disable) {
		if (s == null) 
		    XmlUtil.xLookupBind(node, pDisable, pDisable);
	    } else	{
		if (s != null)
		    XmlUtil.xUnbind(s);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
 

    private boolean isLeafNode(Vector h) {
	return XmlUtil.isLeafNode(h);
    }

    private boolean isBranchNode(Vector h) {
	return XmlUtil.isBranchNode(h);
    }


    private static String nodeToString(Vector v) throws Exception {
	if (v == null)
	    return "null";
	  StringBuffer b = XmlUtil.xToXPointer(v);
	if (b == null)
	    return "bufnull";
	return b.toString();
    }

    /**
     * The default key is the node's own pointer string. Returns false when a key already exists or
     * when setting fails.
     */
    private boolean putDefaultKey(Vector node) throws Exception {
 	try {
	    Vector k = XmlUtil.xLookup(node, pKey); 
	    if (k != null) {
		return false;
	    }
	    XmlUtil.xSetValue(XmlUtil.xLookupBind(node, 
			pKey, pKey),
			      nodeToString(node));
	    return true;
	} catch (Exception e) {
	    System.out.println("putDefaultKey " + e);
	    return false;
	}
    }

 
    /**
     * The returned count covers every node visited, including nodes that already had a key. A null
     * list from lookupAllRecursive, which happens on error, is reported as an empty tree.
     */
    private int putDefaultKeyAll() throws Exception{
 	Vector vn = lookupAllRecursive(cTree(), 
               "#xpointer(has/*)");
	if (vn == null) {
	    System.out.println("empty tree");
	    return 0;
	}
	int n = vn.size();
  	try {
	    for (int i = 0; i < vn.size(); i++) {
		putDefaultKey((Vector) vn.elementAt(i));
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
	System.out.println("putDefaultKeyAll() for " +
			   n + " nodes");
	return n;
    }

    /**
     * Returns the first match in the order of lookupAllRecursive, where a branch comes before its
     * descendants; a null label throws inside the loop and is recorded.
     */
    private Vector searchNodeLabel(Vector tree, String label) {
	try {
	    Vector vn = lookupAllRecursive(tree, 
     	  "#xpointer(has/*)");
	    if (vn == null)
		return null;
	    for (int i = 0; i < vn.size(); i++) {
		if (label.equals(getLabel((Vector) vn.elementAt(i))))
   		    return (Vector) vn.elementAt(i);
	    }
	    return null; 
	} catch (Exception e) {
	    setException("ObjectSelector:searchNodeLabel()", e);
	    return null;
	}
    }

    /**
     * getKey may return null, which key.equals simply treats as no match.
     */
    private Vector searchNodeKey(Vector tree, String key) {
	try {
	    Vector vn = lookupAllRecursive(tree,
		   "#xpointer(has/*)");
	    if (vn == null)
		return null;
	    for (int i = 0; i < vn.size(); i++) {
		if (key.equals(getKey((Vector) vn.elementAt(i))))
		    return (Vector) vn.elementAt(i);
	    }
	    return null; 
	} catch (Exception e) {
	    setException("ObjectSelector:searchNodeKey()", e);
	    return null;
	}
    }

   /**
    * Collects matches in pre-order and recurses with the same pointer into children named "b". For
    * example, children b1(l1,l2) and l3 give [b1,l1,l2,l3]. A null match ends the scan and returns
    * what has been gathered so far. Each nested call clears the exception state again.
    */
   private Vector lookupAllRecursive(Vector tree, String p) {
	try {
	    clearException();
	    Vector vn = XmlUtil.xLookupAll(tree,
		      XmlUtil.xFromXPointer(p), null);
	    Vector vs = new Vector();
	    Vector v1;
	    if (vn != null) {
		if (vn.size() > 0) {
		    for (int i = 0; i < vn.size(); i++) {
			v1 = (Vector) vn.elementAt(i);
			if (v1 == null)
			    return vs;
			vs.addElement(v1);
			if ("b".equals(XmlUtil.xGetName(v1))) {
			    Vector vs1 = lookupAllRecursive(v1, p);
			    if (vs1 != null) {
				for (int j = 0; j < vs1.size(); j++) {
				    if (vs1.elementAt(j) != null) { 
					vs.addElement(vs1.elementAt(j));
				    } 
				} 
			    }
			}
		    }
		}
	    }
	    return vs;
	} catch (Exception e) {
	    setException("ObjectSelector:lookupAll()", e);
	    return null;
	}
    }
   
    /**
     * pDiputab is resolved against the tree from cTree, so cTree's failure propagates as an
     * exception.
     */
    private Vector cTab() throws Exception {
	return XmlUtil.xLookup(cTree(), pDiputab);	
    }


}

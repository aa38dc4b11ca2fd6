package com.cisco.nm.xms.ogs.client.osapplet;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Applet panel that exposes a tree of XmlUtil vectors to page scripts; most public methods catch
 * every exception, record it through setException and return false, "" or null instead of
 * throwing.
 */
public class ObjectSelectorTree extends Panel implements Runnable {
	
	boolean mouseOverEvent = false;

    String taboneXml = null;
    String tabtwoXml = null;


  // Parameter checkbox
  boolean CHECK_BOX = false;

  // Background color of hovered nodes
  String BACKGROUND_COLOR_HOVERED = "";
  Hashtable tooltipTypeTable = null;

  // Tree update 
  boolean scrollUpdate = false;


  private static final Vector pToolTip = //
    XmlUtil.initPointer("#xpointer(tt)");

  /* root document node */
  private Vector doc = XmlUtil.xCreate();

  private Image buf;

   private int vScrollAction = 0;
   private int vScrollTo;

  
    /* Special Node Entry */
	static String TreeRootKey = "root";
 
  public void scrollDown() {
    // Starts a scroll of 10 units from the current position; vScrollAction and scrollUpdate tell
    // the next update a programmatic scroll is pending.
    vScrollAction = 5;
    vScrollTo = vScrollValueGet() + 10;
    scrollUpdate = true;
    vScrollUpdate();
    refresh(25);
  }

  public void scrollUp() {
    vScrollAction = 5;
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
  	if(!isLeafNode(node) && cBranchChecked(node) == 4) {
	  allSelect.addElement(node);
 	 branches.put(XmlUtil.xToXPointer(node).toString(),node);
        }
      }
      for(int i = 0; i < all.size(); i++) {
	Vector node = (Vector)all.elementAt(i);
        if(isLeafNode(node) && cNodeChecked(node) == 4) {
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
        if(checked == 4) {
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
        if(isLeafNode(node) && cNodeChecked(node) == 4) {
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


}

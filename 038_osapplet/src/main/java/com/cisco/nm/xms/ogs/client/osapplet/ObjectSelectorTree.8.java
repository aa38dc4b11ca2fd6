/*
 * Tree panel whose state, including hovered node, recorded input events and drawing settings,
 * lives in the XML tree held in doc and is reached through cTree() using the static pointer paths.
 * Node actions go out through the containing applet: status-bar messages, links opened with
 * showDocument, and servlet requests that either fetch a dynamic group's children as CSV text or
 * announce a select or unselect in a new window. After children are fetched they are built into
 * the subtree, and the group's stored selection is reapplied by switching the matching children. A
 * separate thread times tooltips, coordinated through tipThread, tipShow and tip. Alt+shift key
 * codes print the tree as XML or CSV for debugging.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Panel;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This is an object selector tree applet.
 *
 * <pre>
 * The servlet is called with the following parms:
 *      command=[getentries|select|unselect]
 *      key={obj key}
 * </pre>
 */

public class ObjectSelectorTree extends Panel 
implements Runnable {

    // attributes of from all nodes
    String servlet;
    /**
     * Script handed to execOnClick after a getentries fetch completes; null skips that call.
     */
    String onCachingExpandJS;

    /**
     * Each of these three is appended to the servlet URL only for getentries requests, and only
     * when non-null.
     */
    String servletFilter;   // can be used to filter dynamic group
    String objSelName;      // can be used to identify loader
    String objSelSessionId; // can be used to find calling servlet

    // dynamic selection stuff 
    Hashtable dynamicGroupSelectionTable = new Hashtable();
    /**
     * Reset to true on each normal exit of applySelectListOnDynamicEntries.
     */
    boolean shouldUpdateDynamicSelection = true;  //will be used to make sure to not update selection list when doing the switches to unselect

    //
    // ctree local structure values
    //
    private Integer TREE_PADDING = new Integer(5);
    /**
     * Default line indent used when the tree sets no hasline/line/hasindent value.
     */
    private final static Integer TREE_LINE_INDENT = new Integer(16);
    private final static Color TREE_LINE_COLOR = Color.darkGray;

    //
    // xml-tree element pointers that we will be using frequently
    //
    private final static Vector pHovered    = XmlUtil.initPointer("#xpointer(hashovered/*)");
    private final static Vector pHashovered = XmlUtil.initPointer("#xpointer(hashovered)");
    private final static Vector pHovereduris = XmlUtil.initPointer("#xpointer(hashovered/uri/s)");
    private final static Vector pPaddingtop = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/top/../../hasdistance/pixelcount)");
    private final static Vector pPaddingbottom = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
    private final static Vector pPaddingleft = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/left/../../hasdistance/pixelcount)");
    private final static Vector pPaddingright = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/right/../../hasdistance/pixelcount)");
    private final static Vector pStartevent = XmlUtil.initPointer("#xpointer(hasevent/start)");
    private final static Vector pStopevent = XmlUtil.initPointer("#xpointer(hasevent/stop)");
    private final static Vector pLoadevent = XmlUtil.initPointer("#xpointer(hasevent/load)");
    private final static Vector pUnloadevent = XmlUtil.initPointer("#xpointer(hasevent/unload)");
    private final static Vector pKeypressevent = XmlUtil.initPointer("#xpointer(hasevent/keypress)");
    private final static Vector pMouseoverevent = XmlUtil.initPointer("#xpointer(hasevent/mouseover)");
    private final static Vector pMouseoutevent = XmlUtil.initPointer("#xpointer(hasevent/mouseout)");
    private final static Vector pClickevent = XmlUtil.initPointer("#xpointer(hasevent/click)");
    private final static Vector pDblclickevent = XmlUtil.initPointer("#xpointer(hasevent/dblclick)");
    private final static Vector pSources = XmlUtil.initPointer("#xpointer(hassource/uri/s)");
    private final static Vector pButtoni = XmlUtil.initPointer("#xpointer(hasbutton/button/i)");
    private final static Vector pUnicodei = XmlUtil.initPointer("#xpointer(hasunicode/unicode/i)");
    private final static Vector pLocation = XmlUtil.initPointer("#xpointer(haslocation/*)");
    private final static Vector pModifier = XmlUtil.initPointer("#xpointer(hasmodifier/*)");
    private final static Vector pAction = XmlUtil.initPointer("#xpointer(hasaction/*)");
    private final static Vector pLine = XmlUtil.initPointer("#xpointer(hasline/line)");
    private final static Vector pLinenone = XmlUtil.initPointer("#xpointer(hasline/none)");
    private final static Vector pLineindent = XmlUtil.initPointer("#xpointer(hasline/line/hasindent/*)");
    private final static Vector pLinestyle = XmlUtil.initPointer("#xpointer(hasline/line/haslinestyle/*)");
    private final static Vector pSource = XmlUtil.initPointer("#xpointer(hassource/*)");
    private final static Vector pDestination = XmlUtil.initPointer("#xpointer(hasdestination/*)");
    private final static Vector pLink = XmlUtil.initPointer("#xpointer(haslink/*)");


    //
    // ctree xmltree DOM
    //
    private Vector doc = XmlUtil.xCreate();


    //
    // private infrastructure
    //
    private boolean initialized = false;
    /**
     * Updated as a side effect each time one of the cTreePadding* getters runs, so they hold the
     * last value read.
     */
    private Integer cachedInsetsTop = new Integer(0);
    private Integer cachedInsetsBottom = new Integer(0);
    private Integer cachedInsetsLeft = new Integer(0);
    private Integer cachedInsetsRight = new Integer(0);

    /**
     * Serves as a cancel token: cTreeTipshow keeps going only while its own thread is still the
     * one stored here.
     */
    private Thread  tipThread;
    private boolean tipShow = false;
    private Vector tip;

    // global flag if we will be creating jobs with associated links
    private boolean m_DisableLink = true;
    
    // flag to disable/enable local debugging
    private boolean m_debug = false;
    
    /**
     * Parameter lookup used by getParms, for example for the fakeentries test switch.
     */
    private Hashtable parms = new Hashtable();

    /**
     * Source of the AppletContext for status text and showDocument, and of the document base used
     * to resolve relative links.
     */
    private Applet containerApplet;
    
    /**
     * Return the value of the attribute(s) of the node that is hovered.
     */
    private Vector cTreeHovered()
	throws Exception {
	// The hovered node is stored as an xpointer string, so it is resolved against doc with deref
	// rather than returned directly.
	Vector hovered = XmlUtil.xLookup(cTree(), pHovered);
	if (hovered != null) return deref(doc, hovered);
	return null;
    }
    /**
     * Set the attribute(s) for the node that is hovered.
     */
    private void cTreeSethovered(Vector lhovered)
	throws Exception {
	// Writes the node's xpointer text under hashovered/uri/s, using the same pointer as both
	// arguments to xLookupBind; cTreeHovered reads it back.
	XmlUtil.xSetValue(
			  XmlUtil.xLookupBind(cTree(),
					      pHovereduris,
					      pHovereduris),
			  XmlUtil.xToXPointer(lhovered).toString()
			  );
    }
    /**
     * Reset node.
     */
    private void cTreeRemovehovered()
	throws Exception {
	// Unbinding the whole hashovered element drops the stored pointer, so cTreeHovered returns
	// null afterwards.
	Vector hashovered = XmlUtil.xLookup(cTree(), pHashovered);
	if (hashovered != null) {
	    XmlUtil.xUnbind(hashovered);
	}
    }

    /**
     * Show the message of the node in the status bar, if it has one.
     */
      private void cTreeShowmessage(Vector leStartnode)
	throws Exception {
    // The tree's default node is passed along with the node, so cNodeMessage can fall back to it
    // when looking up the message.
    String message = cNodeMessage(leStartnode, cTreeDefaultnode(leStartnode));
	if (message != null) {
	    containerApplet.getAppletContext().showStatus(message);
	}
    }

    /**
     * Clear message.
     */
    private void cTreeClearmessage()
	throws Exception {
	containerApplet.getAppletContext().showStatus("");
    	
    }
    
    /**
     * Return the destination value for hrefs.
     */
    private String cTreeDestination()
	throws Exception {
	// Falls back to "_self" when the tree sets no destination, so links replace the current page.
	return cSValue(cTree(), pDestination ,"_self");
    }

    /**
     * Based on the stored selected keys, switch the check state of the matching children
     */
    private void applySelectListOnDynamicEntries(Vector unknownNode) {
	// dynamicGroupSelectionTable maps a group key to a Vector of its selected child keys; a
	// missing or empty list means nothing to reapply.
	String key = getKey(unknownNode);
	Vector selectedKeyList = (Vector) dynamicGroupSelectionTable.get(key);
	if (selectedKeyList == null)  {
	    return;  // no work to do
	}
	if (selectedKeyList.size() == 0)  {
	    return;  // no work to do
	}
	// there are elements... handle one at a time
	String problematicKey = "***";
	try {
	    Vector entries = XmlUtil.xGetDst(unknownNode,"has",1);
	    if (entries == null)  {
		selectedKeyList.removeAllElements();
		return;
	    }
	    // Cleared while cNodeCheckswitch runs so these replayed switches do not edit the list
	    // being walked.
	    shouldUpdateDynamicSelection = false;
	    for (int i = 0; i < selectedKeyList.size(); i++) {
		String selectedKey = (String) selectedKeyList.elementAt(i);
		int idx = 1;
		// Children are reached by 1-based index under the group's first "has" element; the scan
		// stops at the first null.
		Vector entry = XmlUtil.xGetDst(entries,idx);
		// This lookup is the same for every key, so on the first key a group with no children
		// empties the whole list.
		if (entry == null)  {
		    // no children at all, remove all elements
		    selectedKeyList.removeAllElements();
		    System.out.println("no child 2");
		    shouldUpdateDynamicSelection = true;
		    return;
		}
		boolean keyFoundFlag = false;
		while (entry != null)  {
		    // Every child whose key matches is switched, so duplicate child keys are all switched.
		    if (selectedKey.equals(getKey(entry)))  {
			cNodeCheckswitch(entry); // switch the selection for this entry
			keyFoundFlag = true;  // so that we do not remove it from list
		    }
		    idx++;
		    entry = XmlUtil.xGetDst(entries,idx);
		}
		// now if not found then flag key to be removed
		if (!keyFoundFlag) { 
		    selectedKeyList.setElementAt(problematicKey, i);
		}
	    }
	    // -- now remove all problematic keys
	    shouldUpdateDynamicSelection = true;
	    // removeElement takes out only the first match, so the loop repeats until no marker is
	    // left; for example, keys [a, b, c] where only b is found become [b].
	    boolean problemFoundFlag = selectedKeyList.removeElement(problematicKey);
	    int keysRemovedCount = 0;
	    while (problemFoundFlag) {
		keysRemovedCount++;
		problemFoundFlag = selectedKeyList.removeElement(problematicKey);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    // command can be: getentries - to dynamically populate ctree
    //                 select - notification that node was selected
    //                 unselect - notification that a node was unselected
    private boolean cTreeLaunchServlet(Vector unknownNode, String command) 
        throws Exception {

        // Returns false without contacting anything when the node has no key or no servlet URL is
        // configured.
        String key = getKey(unknownNode);

        // clicked and servlet is defined
        if ( (key != null) && (servlet != null) ) {
            String ekey = URLEncoder.encode(key);
            String query = 
                new StringBuffer("?command=").append(command).append("&key=").append(ekey).toString();

            // A servlet URL that already has a query string gets the parameters joined with '&'
            // instead of '?'.
            if (servlet.indexOf('?') >= 0) {
                query = new StringBuffer("&command=")
                    .append(command).append("&key=").append(ekey)
                    .toString();
            }
            String squery = servlet + query;
            if (command.equalsIgnoreCase("getentries") && (servletFilter != null)) {
                String sFilter = URLEncoder.encode(servletFilter); 
                squery = squery + "&filter=" + sFilter;
            }
            if (command.equalsIgnoreCase("getentries") && (objSelName != null)) {
                String sName = URLEncoder.encode(objSelName); 
                squery = squery + "&osname="+sName;
            }
            if (command.equalsIgnoreCase("getentries") && (objSelSessionId != null)) {
                String sId = URLEncoder.encode(objSelSessionId); 
                squery = squery + "&jrunsessionid="+sId;
            }
            try {
                // select and unselect command different, because we open a link now 
                if (command.equalsIgnoreCase("select") || command.equalsIgnoreCase("unselect")) {
                    URL toOpenURL = new URL (squery);

                    containerApplet.getAppletContext().showDocument(toOpenURL,"_blank");
                
                    System.out.println("cTreeLaunchServlet ".concat(String.valueOf(String.valueOf(toOpenURL.toString()))));
                } else if (command.equalsIgnoreCase("getentries")) {
                    // first set cursor to wait
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
	    
                    // getentries reads the reply synchronously on the calling thread, with caching
                    // turned off so each expand fetches fresh entries.
                    URL url = new URL(squery);
                    URLConnection urlc = url.openConnection();
                    urlc.setUseCaches(false);
                    urlc.setDefaultUseCaches(false);
                    urlc.setRequestProperty("Content-Type","java-internal/");
                    
                    urlc.setDoInput(true);
                    urlc.setDoOutput(true);
                
                    BufferedReader in = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
                    try {
                    StringBuffer res = new StringBuffer();
                    String line;
                    // readLine drops line terminators, so lines are concatenated without
                    // separators; entries are delimited by '^' and fields by '|' instead.
                    while ((line = in.readLine()) != null) {
                        res.append(line);
                    }
                    String csv = res.toString();
                    if (csv != null) {
                        buildSubTreeFromCsvEntries(unknownNode, csv);
                        // Must follow the subtree build, since it switches children that the build
                        // has just created.
                        applySelectListOnDynamicEntries(unknownNode);
                    } 
                    // now set wait cursor to default.
                    setCursor(Cursor.getDefaultCursor());
                    } finally {
                        in.close();
                    }
                
                    // if caching then selection was not fired, lets do it manually now
                    if (onCachingExpandJS != null) {
                        // Runs after the reader is closed and the cursor is restored; the existing
                        // comment notes that caching suppresses the normal selection callback.
                        execOnClick(unknownNode, onCachingExpandJS);
                    }
                } 
            } catch (MalformedURLException mue) {
                // A malformed URL only resets the cursor and logs; execution then reaches the
                // final return, so the method still reports true.
                setCursor(Cursor.getDefaultCursor());
                System.out.println("Error launching servlet ".concat(String.valueOf(String.valueOf(squery))));
            } catch (Exception e) {
                // generate fake entries for testing
                String fakeEntries = (String)getParms("fakeentries");
                // With fakeentries set to anything but "false", a failed request builds random
                // test children instead of reporting failure.
                if ( (fakeEntries != null) &&
                     !fakeEntries.equalsIgnoreCase("false") ) {
                    int idx = 1;
                    String csvData = "";
                    // maxNode falls in 0..19 and is raised to at least 1; the loop makes maxNode-1
                    // entries, so maxNode 4 gives key1..key3 and maxNode 1 gives an empty CSV
                    // string.
                    int maxNode = ((int)(Math.random() * 1000) % 20);
                    if (maxNode < 1) {
                        maxNode = 1;
                    }

                    for (idx = 1; idx < maxNode; idx++) {
                        double rand = Math.random();
                        String sLabel = "dynamic node "+((int)(rand * 1000000));
                        String sKey = "key"+idx;
                        // Each fake entry has the shape ^key|label|parentKey|n|c|0|1, with the
                        // clicked node's encoded key as the parent.
                        csvData = csvData +"^"+sKey+"|"+sLabel+"|"+ekey+"|n|c|0|1";
                    }
                    setCursor(Cursor.getDefaultCursor());
                    System.out.println("fakeentries\n"+csvData);
                    buildSubTreeFromCsvEntries(unknownNode, csvData);
                    return true;

                }
                // Any other failure, including one from building the subtree, resets the cursor
                // that the getentries branch set and reports false.
                setCursor(Cursor.getDefaultCursor());
                System.out.println(
                                   "Error accessing servlet ".concat(String.valueOf(String.valueOf(squery)))
                                   + "\n" + e
                                   );
                return false;
            }
            // true means a request was attempted, including for a command other than the three
            // known ones, which builds a URL and does nothing else.
            return (true);
        }
        return (false);
    }

    /**
     * Open the links of the node: haslink entries if present, otherwise the ls value.
     */
    private void cTreeShowlink(Vector unknownNode)
		throws Exception {
	// The tree-wide destination is the default target for every link of this node that names none
	// itself.
	String destination = cTreeDestination();
	
	// get href links if exists
	Vector e_links = XmlUtil.xLookupAll(unknownNode, pLink, null);
	// When haslink entries exist they are the only links used; the ls value is not consulted, even
	// if no entry has a source.
	if (e_links != null) {
	    // href hyperlinks
	    for (int i = 0 ; i < e_links.size() ; i++) {
		Vector e_link = (Vector) e_links.elementAt(i);
		String leSource =      cSValue(e_link, pSource, null);
		String leDestination = cSValue(e_link, pDestination, destination);
		if (leSource != null) {
			// Links with a query string go through executeLinkAndFocus; others open in their
			// target frame.
			if(leSource.indexOf('?') >= 0) {
				executeLinkAndFocus(new URL(containerApplet.getDocumentBase(),leSource));
			} else {
				containerApplet.getAppletContext().showDocument(new URL(containerApplet.getDocumentBase(), leSource),leDestination);
			}
		}
	    }
		return;
	}
	// <ls> value is the link
	String lsource = null;
        Vector ls = XmlUtil.xGetDst(unknownNode, "ls", 1);
        if(ls != null)
	    lsource = XmlUtil.xGetValue(ls);
	if (lsource != null) {
	    // Relative ls values resolve against the applet's document base.
	    URL targetURL = new URL(containerApplet.getDocumentBase(), lsource);
		if(lsource.indexOf('?') >= 0) {
			executeLinkAndFocus(targetURL);
		} else {
			containerApplet.getAppletContext().showDocument(targetURL, destination);
		}
	}
    }
    
    /**
     * Execute servlet and reload the document.
     */
    private void executeLinkAndFocus(URL servletURL) {
		
        new String("<flextree></flextree>");
		
        // m_DisableLink starts true and is not changed in this class, so unless it is cleared
        // elsewhere this method returns immediately.
        if(m_DisableLink) 
         	return;
        try { 
	    	if(m_debug) {
	    		System.out.println("[executeServletSetFocus METHOD]: initialized=" + initialized);
	    		System.out.println(":::Area 1");
                	System.out.println("ServletURL=" + servletURL.toString());
			System.out.println("ServletURL to external form=" + servletURL.toExternalForm());
		 }
		URLConnection urlc = servletURL.openConnection();
	   	
		urlc.setDoInput(true);
	    	urlc.setDoOutput(true);
        	urlc.setUseCaches(false);
		
		// The output stream is flushed and closed without writing any body.
		DataOutputStream output = new DataOutputStream(urlc.getOutputStream());
		output.flush();
                output.close();
	    	URL url = containerApplet.getDocumentBase();
		if(m_debug) {
			System.out.println("[Reloading URL]:" + url.toExternalForm());
		}
	    	// showDocument with no target reloads the applet's own page, so the tree is rebuilt
	    	// after the servlet call.
	    	containerApplet.getAppletContext().showDocument(url);
        } catch(Exception e) {
            // Errors are printed and swallowed, so callers such as cTreeShowlink never see them.
            e.printStackTrace();
        }
    }
	

    /**
     * Start tip.
     */
    private void cTreeTipstart(Vector unknownNode)
	throws Exception {
	// Each start makes a new thread and stores it in tipThread, which cancels any earlier tip
	// thread at its next check.
	tipThread = new Thread(this, "tip");  //the tip will be executed in the thread within this class
	tip = unknownNode;
	tipThread.start();
    }

    /**
     * Stop tip.
     */
    private void cTreeTipstop()
	throws Exception {
	// Nulling tipThread does not interrupt a sleeping tip thread; that thread exits when it wakes
	// and sees it is no longer current.
	tipThread = null;
	tipShow = false;
	tip = null;
    }

    private void cTreeTipshow() {
	// When run on the thread started by cTreeTipstart, it compares that thread with tipThread
	// after each sleep, so a stop or newer start ends it quietly.
	Thread thisThread = Thread.currentThread();
	
	try { //we need this to set tip delay
	    // 800 ms hover delay before the tip appears; it then stays for 7000 ms unless cancelled.
	    Thread.sleep(800);
	    if (thisThread != tipThread) {
		return;
	    }
	    tipShow = true;
	    // repaint(50) requests a repaint within 50 ms so the paint code sees the new tipShow
	    // value.
	    repaint(50);
		
	    //now sleep the time for the tip to show
	    Thread.sleep(7000);
	    if (thisThread != tipThread) {
		return;
	    }
		
	    tipShow = false;
	    repaint(50);
	}	
	catch(InterruptedException e) {
	    return;
	}
    }

    private Vector cTreeLinenone() throws Exception {
	// Returns the hasline/none element if present, otherwise whatever xLookup yields when nothing
	// matches.
	return XmlUtil.xLookup(cTree(), pLinenone);
    }


   // the default tree line indent is 16 pixels
    private Integer cTreeLineindent()
	throws Exception {
	return cIValue(cTree(), pLineindent, TREE_LINE_INDENT);
    } 
    private String  cTreeLinestyle()
	throws Exception {
	// The line style is the element name under haslinestyle, not a text value.
	Vector linestyle = XmlUtil.xLookup(cTree(), pLinestyle);
	if (linestyle != null) {
	    return XmlUtil.xGetName(linestyle);
	} else {
	    return "dotted";  //hardcoded default line style
	}
    }
    private Color   cTreeLinecolor()
	throws Exception {
	return cColorValue(cTree(), pLine, TREE_LINE_COLOR);
    }
    private Integer cTreePaddingtop()
	throws Exception {
	// Each padding getter defaults to 5 pixels and also stores its result in the matching
	// cachedInsets field.
	return cachedInsetsTop = cIValue(cTree(), pPaddingtop, TREE_PADDING);
    }
    private Integer cTreePaddingbottom()
	throws Exception {
	return cachedInsetsBottom = cIValue(cTree(), pPaddingbottom, TREE_PADDING);
    }
  
    private Integer cTreePaddingleft()
	throws Exception {
	return cachedInsetsLeft = cIValue(cTree(), pPaddingleft, TREE_PADDING);
    }
    private Integer cTreePaddingright()
	throws Exception {
	return cachedInsetsRight = cIValue(cTree(), pPaddingright, TREE_PADDING);
    }
    private Vector cTreeEvent() throws Exception {
	// Returns the first child of the first hasevent element, so only one pending event is seen;
	// lookup errors give null.
	if(cTree() != null) {
		try {
			Vector vRet = XmlUtil.xGetDst(cTree(),"hasevent",1);
			if(vRet != null) 
				return XmlUtil.xGetDst(vRet,1);
		} catch(Exception e) {
			//eat exception
		}
	}
	return null;
	
    }
    public void cTreeClearevent() throws Exception {
    // Removes hasevent elements one at a time, re-reading the first each pass, until none remain.
    while(XmlUtil.xGetDst(cTree(),"hasevent",1) != null) {
		XmlUtil.xUnbind(XmlUtil.xGetDst(cTree(),"hasevent", 1));
	}
    }
    public void cTreeCreatestartevent() throws Exception {
	// Calling this with the same pointer as both arguments to xLookupBind is repeated by each
	// create*event method for its own event type.
	XmlUtil.xLookupBind(cTree(),pStartevent, pStartevent);
    }
    public void cTreeCreatestopevent() throws Exception {
	XmlUtil.xLookupBind(cTree(),pStopevent, pStopevent);
    }
    public void cTreeCreateloadevent() throws Exception {
	XmlUtil.xLookupBind(cTree(),pLoadevent, pLoadevent);
    }
    public void cTreeCreateunloadevent() throws Exception {
	XmlUtil.xLookupBind(cTree(),pUnloadevent, pUnloadevent);
    }
    //Creates a keypress event; alt+shift+X/Z/Y dump the tree as xml / csv / csv with new lines
    private void cTreeCreatekeypressevent(Integer button,String mod,String act) throws Exception {
	// The key code goes under hasunicode/unicode/i, while the modifier and action are stored as
	// element names rather than values.
	Vector ev = XmlUtil.xLookupBind(cTree(),pKeypressevent,pKeypressevent);
    
    if (button != null)
        XmlUtil.xSetValue(XmlUtil.xLookupBind(ev,pUnicodei,pUnicodei),button.toString());
    
    if (mod != null)
	    XmlUtil.xSetName(XmlUtil.xLookupBind(ev,pModifier,pModifier),mod);
	
    if (act != null)
        XmlUtil.xSetName(XmlUtil.xLookupBind(ev,pAction,pAction),act);
	
    // The dump checks run only when a key code is given: code 88 prints the tree as XML, 90 as CSV
    // on one line, and 89 as CSV with one entry per line.
    if (button != null)
        if (button.intValue() == 88 && mod.equalsIgnoreCase("alt+shift")) {
            StringBuffer sb = new StringBuffer();
            XmlUtil.xToXML(cTree(),sb,3);
            System.out.println(sb.toString());
        } else if (button.intValue() == 90 && mod.equalsIgnoreCase("alt+shift")) {
            System.out.println(dumpCsvData(false).toString());
        } else if (button.intValue() == 89 && mod.equalsIgnoreCase("alt+shift")) {
            System.out.println(dumpCsvData(true).toString());
        }
    }

    private StringBuffer dumpCsvData(boolean newLinePad) {        
        // Output starts with a newline and lists every node found under "has" elements at any
        // depth.
        StringBuffer retData = new StringBuffer("\n");
        try {
            Vector vNodes = lookupAllRecursive(cTree(), "#xpointer(has/*)");
            if (vNodes == null) {
                return null;
            }
            for (int i =0; i < vNodes.size(); i++) {
                Vector vNode = (Vector)vNodes.elementAt(i);
                retData.append("^"+getKey(vNode)+"|"+getLabel(vNode));
                Vector parPCtreeEid = getParent(vNode);
                String parentId;
                // A parent whose xpointer is "#/1" is written as "root"; any other parent is
                // written by its key.
                if ("#/1".equals(XmlUtil.xToXPointer(parPCtreeEid).toString())) {
                    parentId = "root";
                } else {
                    parentId = getKey(parPCtreeEid);
                }
                retData.append("|"+parentId);
                // Leaves are written as n|c, and branches as c, then o or c for opened or closed,
                // then 1 or 0 for a dynamic group.
                if (isLeafNode(vNode)) {
                    retData.append("|n|c");
                } else {
                    retData.append("|c");
                    if (cBranchState(vNode, null).equals("opened")) {
                        retData.append("|o");
                    } else {
                        retData.append("|c");
                    }
                    if (isDynamicGroup(vNode)) {
                        retData.append("|1");
                    } else {
                        retData.append("|0");
                    }
                }
                // The field is 0 for a disabled node and 1 otherwise, and each entry ends with
                // '|'; an open static branch gives ^k|label|root|c|o|0|1|.
                if (shouldDisableNode(vNode)) {
                    retData.append("|0|");
                } else {
                    retData.append("|1|");
                }
                if (newLinePad) {
                    retData.append("\n");
                }
            }
        } catch (Exception e) {
            // A failure part way returns the entries built so far; a tree with no nodes returns
            // null instead.
            return retData;
        }
        return retData;
    }

    // creates a mouseover event with source node and location
    private void cTreeCreatemouseoverevent(Vector unknownNode,String loc) throws Exception {
	// The source node is stored as its xpointer string, and the location as the element name under
	// haslocation.
	Vector ev = XmlUtil.xLookupBind(cTree(),pMouseoverevent,pMouseoverevent);
	if (unknownNode != null)
	    XmlUtil.xSetValue(XmlUtil.xLookupBind(ev,pSources,pSources),XmlUtil.xToXPointer(unknownNode).toString());
	if (loc != null)
	    XmlUtil.xSetName(XmlUtil.xLookupBind(ev,pLocation,pLocation),loc);
    }

    // creates a mouseout event with source node and location
    private void cTreeCreatemouseoutevent(Vector unknownNode,String loc) throws Exception {
	Vector ev = XmlUtil.xLookupBind(cTree(),pMouseoutevent,pMouseoutevent);
	if (unknownNode != null)
	    XmlUtil.xSetValue(XmlUtil.xLookupBind(ev,pSources,pSources),XmlUtil.xToXPointer(unknownNode).toString());
	if (loc != null)
	    XmlUtil.xSetName(XmlUtil.xLookupBind(ev,pLocation,pLocation),loc);
    }
    // creates a click event with source node, location and button
    private void cTreeCreateclickevent(Vector unknownNode,String loc,Integer button) throws Exception {
	// The click and dblclick events also record the mouse button under hasbutton/button/i when one
	// is given.
	Vector ev = XmlUtil.xLookupBind(cTree(),pClickevent,pClickevent);
	if (unknownNode != null)
	    XmlUtil.xSetValue(XmlUtil.xLookupBind(ev,pSources,pSources),XmlUtil.xToXPointer(unknownNode).toString());
	if (loc != null)
	    XmlUtil.xSetName(XmlUtil.xLookupBind(ev,pLocation,pLocation),loc);
	if (button != null)
	    XmlUtil.xSetValue(XmlUtil.xLookupBind(ev,pButtoni,pButtoni),button.toString());
    }
    // creates a dblclick event with source node, location and button
    private void cTreeCreatedblclickevent(Vector unknownNode,String loc,Integer button) throws Exception {
	Vector ev = XmlUtil.xLookupBind(cTree(),pDblclickevent,pDblclickevent);
	if (unknownNode != null)
	    XmlUtil.xSetValue(XmlUtil.xLookupBind(ev,pSources,pSources),XmlUtil.xToXPointer(unknownNode).toString());
	if (loc != null)
	    XmlUtil.xSetName(XmlUtil.xLookupBind(ev,pLocation,pLocation),loc);
	if (button != null)
	    XmlUtil.xSetValue(XmlUtil.xLookupBind(ev,pButtoni,pButtoni),button.toString());
    }
}

/*
 * A panel that shows and edits a selectable tree held as nested Vectors handled through XmlUtil,
 * with optional check boxes and a tab row. Callers add or remove branches and leaves by key,
 * enable or disable nodes, or preselect them, and each change ends with refresh(50). paint() draws
 * into an off-screen image whose height grows by BUF_ADJUST and VSCROLL_ADJUST once check boxes
 * are on. handleEvent() ignores input until initialized is set, then turns AWT key and mouse input
 * into tree events by hit-testing the parallel boundary vectors, and finally dispatches and
 * repaints.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

public class ObjectSelectorTree extends Panel implements Runnable {

	    /**
	     * When false, mouse moves are hit-tested but raise no over or out events.
	     */
	    boolean			    mouseOverEvent = false;
	    boolean             HAS_TAB = false;
		int 				tabCnt;
	    String              browser = "IE";
	    boolean             CHECK_BOX = false;
	    boolean             CHECK_BOX_LEAF = false;

	    Hashtable			tooltipTypeTable;
	    Hashtable			tooltipKeyTable;
        /**
         * Extra rows added to the off-screen buffer height, set to 16 when check boxes are turned
         * on.
         */
        private int			BUF_ADJUST;

        // this is to adjust the size of the buffer for adding a vertical scrollbar when its needed.
        private int			VSCROLL_ADJUST;

        /**
         * Unboxed into VSCROLL_ADJUST, adding 5 rows to the buffer when check boxes are on.
         */
        private Integer     TREE_PADDING = new Integer(5);

        /**
         * Pointers parsed once and shared by every instance for lookups into the tree and its
         * check box settings.
         */
        private static final Vector	pHas = XmlUtil.initPointer("#xpointer(has)");
        private static final Vector pHasCheckbox = XmlUtil.initPointer("#xpointer(hascheckbox)");
        private static final Vector pHasCheckboxAll = XmlUtil.initPointer("#xpointer(all)");
        private static final Vector pHasCheckboxLeafOnly = XmlUtil.initPointer("#xpointer(leafonly)");

        private int					logLevel;
        private boolean				initialized = false;
        private boolean				scriptSupport = false;
        private Image				buf;
        /**
         * Row hit-test tables: entry i of boundaryObjects is the node drawn between boundariesY i
         * and i+1, and boundariesX i holds its four x ranges.
         */
        private Vector				boundaryObjects = new Vector(20);
        private Vector				boundariesY = new Vector(20);
		private Vector				boundariesX = new Vector(20);

        /**
         * Node and region under the mouse at the previous move, used to raise over and out events
         * only when they change.
         */
        private Vector				mouseSource;
        private String				mouseLocation;
        /**
         * Offsets subtracted from mouse coordinates before hit-testing rows.
         */
        private Integer				cachedInsetsTop = new Integer(0);
        private Integer				cachedInsetsRight = new Integer(0);

        private Thread				scrollThread;
        private Hashtable			parms = new Hashtable();

        /**
         * Keys whose nodes setDisableNodes() disables again.
         */
        private Vector				disableNodes = new Vector();
		/**
		 * Tab hit-test tables: tab i spans boundariesXTab i to i+1, mirroring the row tables but
		 * along x.
		 */
		private Vector				boundaryObjectsTab = new Vector(20);

		private Vector				boundariesXTab = new Vector(20);
        private Integer				cachedInsetsTopTab = new Integer(0);
        private Integer				cachedInsetsRightTab = new Integer(0);
		private Applet				containerApplet;

        /**
         * A parent key equal to this value makes addBranch() insert under the tree root instead of
         * searching by key.
         */
        static String				TreeRootKey="root";

		/**
		 * Draws only horizontal or vertical segments, and only when x2 >= x or y2 >= y; other type
		 * values draw nothing.
		 */
		private void drawLine(Graphics g, int type, int x, int y, int x2, int y2)
		{
			switch (type)
			{
				case 1:
					g.drawLine(x, y, x2, y2);
					break;
				case 2:
					// Dotted style fills every second pixel and stops before the end point, so x 0
					// to 6 fills 0, 2 and 4; a zero-length segment draws nothing.
					if (y == y2) {
						for (int px = x; px < x2; px += 2)
							g.fillRect(px, y, 1, 1);
					}
					if (x == x2) {
						for (int py = y; py < y2; py += 2)
							g.fillRect(x, py, 1, 1);
					}
					break;
				default:
			}
		}

        /**
         * Log level 0 prints only the message, 1 adds a separator and the exception, 2 also shows
         * the text in the status bar, and 3 shows an alert; any other level reports nothing.
         */
        public void error(String s, Exception e) {
       		switch (logLevel) {
       		case 0:
       			System.err.println(s);
       			break;

       		// No break here, so level 2 falls into level 1 and also prints to standard error.
       		case 2:
      			containerApplet.getAppletContext().showStatus(s);

       		case 1:
       			System.err.println("--------------------------------------------------");
       			System.err.println(s);
       			if (e != null)
       				System.err.println(e.toString());
       			break;

       		case 3:
       			if (scriptSupport && !browser.equals("NS6")) {
     				try {
     					JSObject w = JSObject.getWindow(containerApplet);
     					// Double quotes become apostrophes and line breaks spaces so the text
     					// stays a single valid JavaScript string literal inside eval.
     					s = s.replace('\"', '\'');
     					s = s.replace('\n', ' ');
     					s = s.replace('\r', ' ');
     					w.eval("alert(\"" + s + "\")");

     					break;
     				} catch (Exception ex) {
     					ex.printStackTrace();
     					clearException();
     					// If the script call fails, the message still reaches the user through
     					// popupMessage, and the method returns.
     					popupMessage(s);
     					return;
     				}
				}
     			// Reached when scripting is off or the browser is NS6.
     			popupMessage(s);
       		}
        }

        /**
         * Returns true whenever a checkboxes parameter exists, whatever its value, so
         * checkboxProperties() then skips the tree settings; only "true" (any case) enables check
         * boxes.
         */
        private boolean checkboxParm() {
			String param = (String) parms.get("checkboxes");
			if (param != null) {
				if (param.equalsIgnoreCase("true")) {
					CHECK_BOX = true;
					CHECK_BOX_LEAF = true;

					// increase the area for the buffer
					VSCROLL_ADJUST = TREE_PADDING;
					BUF_ADJUST = 16;

					// Tabs are loaded only when a tab count was already set; without one, check
					// boxes show with no tab row.
					if ( tabCnt > 0 ) {
						HAS_TAB = true;
						loadTabXml( tabCnt );
					}

				} else {
					CHECK_BOX = false;
					CHECK_BOX_LEAF = false;
					// Any other value clears check boxes and tabs and leaves the buffer
					// adjustments unchanged.
					HAS_TAB = false;
				}
				return true;
			}
			return false;
		}

	    /**
	     * The parameter takes precedence; otherwise the tree's hascheckbox entry decides, and a
	     * missing entry or a missing first element turns check boxes off.
	     */
	    public void checkboxProperties() {
		    Vector checkProps;

		    if (checkboxParm())
		    	return;
		    try {
				if (cTree() == null)
				    return;
				checkProps = XmlUtil.xLookup(cTree(), pHasCheckbox);
			    if (checkProps == null) {
					CHECK_BOX = false;
					CHECK_BOX_LEAF = false;
					return;
			    } else if (checkProps.elementAt(0) == null) {
				   	CHECK_BOX = false;
					CHECK_BOX_LEAF = false;
                    System.out.println("treecheck element 0 null");
					return;
			    } else {
			    	// An "all" or a "leafonly" setting both give the same flags, two tabs, and the
			    	// larger buffer.
			    	Vector checkboxes_all = XmlUtil.xLookup(checkProps, pHasCheckboxAll);
			    	if ((checkboxes_all != null) && ("all".equals(XmlUtil.xGetName(checkboxes_all)))) {
				    	HAS_TAB = true;
				    	CHECK_BOX = true;
						CHECK_BOX_LEAF = true;
						tabCnt = 2;

						// increase the buffer area slightly
						VSCROLL_ADJUST = TREE_PADDING;
						BUF_ADJUST = 16;
						loadTabXml(tabCnt);
						return;
			    	}

			    	Vector checkbox_leafonly = XmlUtil.xLookup(checkProps, pHasCheckboxLeafOnly);
			    	if ((checkbox_leafonly != null) && ("leafonly".equals(XmlUtil.xGetName(checkbox_leafonly)))) {
						HAS_TAB = true;
						CHECK_BOX = true;
						CHECK_BOX_LEAF = true;
						tabCnt = 2;

						// increase the buffer area slightly
						BUF_ADJUST = 16;
						VSCROLL_ADJUST = TREE_PADDING;
						loadTabXml(tabCnt);
						// If hascheckbox exists but holds neither setting, the flags are left as
						// they were.
						return;
			    	}
			    }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        /**
         * Gets the parent's has container through xLookupBind, appends a "b" element labelled
         * through "lt", and returns the new branch's pointer string, or null if any step throws.
         */
        private String addBranch(Vector parent, String key, String label) {
	    	try {
	    	    Vector has = XmlUtil.xLookupBind(parent, pHas, pHas);
	    	    Vector br = XmlUtil.xCreate("b");
		    	XmlUtil.xBind(br, XmlUtil.xCreate("lt", label));
			    if (key != null)
			    	setKey(br, key);
				XmlUtil.xBind(has, br, XmlUtil.xFromXPointer("#xpointer(b)"));
				return (XmlUtil.xToXPointer(br)).toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
	    }

        /**
         * Returns false when the parent key matches no node or an exception is stored through
         * setException; otherwise the branch is added and a refresh is scheduled.
         */
        public boolean addBranch(String parentKey, String newBranchKey, String newBranchLabel) {
            boolean result=false;
            try {
				Vector parent;
	            clearException();
         		if (parentKey.equals(TreeRootKey))
         		{
	                parent = cTree();
         		}
         		else
         		{
                	parent = searchNodeKey(cTree(), parentKey);
         		}
                if (parent != null) {
               		addBranch(parent, newBranchKey, newBranchLabel);
					refresh(50);
					result = true;
                }
            } catch (Exception e) {
               	setException("ObjectSelector: addBranch() ", e);
            }
			return result;
        }

		/**
		 * Removes the node only if the key finds a branch; a key naming a leaf returns false and
		 * leaves the tree unchanged.
		 */
		public boolean removeBranch(String branchKey) {
			try {
				clearException();
				Vector branch = searchNodeKey(cTree(), branchKey);
				if (branch != null && isBranchNode(branch)) {
					XmlUtil.xUnbind(branch);
					refresh(50);
					return true;
				} else {
					System.out.println("Can't find branch key "+branchKey);
				}
			} catch (Exception e) {
				setException("ObjectSelector: removeBranch() ", e);
			}
			return false;
		}

		/**
		 * Counterpart of removeBranch() that accepts only leaf nodes.
		 */
		public boolean removeLeafNode(String nodeKey) {
			try {
				clearException();
				Vector leaf = searchNodeKey(cTree(), nodeKey);
				if (leaf != null && isLeafNode(leaf)) {
					XmlUtil.xUnbind(leaf);
					refresh(50);
					return true;
				} else {
					System.out.println("Can't find node key "+nodeKey);
				}
			} catch (Exception e) {
				setException("ObjectSelector: removeLeafNode() ", e);
			}
			return false;
		}

	    /**
	     * Returns null when the parent is not a "b" branch or a step throws; otherwise returns the
	     * new "l" leaf already bound into the parent's has list.
	     */
	    private Vector addLeafNode(Vector parent, String key, String label, String type, String tip, String bcolor) {
			try {
			    if (!XmlUtil.xGetName(parent).equals("b"))
			    	return null;

			    Vector has = XmlUtil.xLookupBind(parent, pHas, pHas);
			    Vector leaf = XmlUtil.xCreate("l");
			    XmlUtil.xBind(leaf, XmlUtil.xCreate("lt", label));
				if (bcolor != null && !bcolor.equals(""))
			     	addNodeBkgColorWhenHovered(leaf, bcolor);
			    XmlUtil.xBind(has, leaf);

			    // A parent in check state 4 makes the new leaf grayed out as well.
			    int bstate = cBranchChecked(parent);

			    if (bstate == 4) {
                    grayOutCheckParent(leaf);
				}

			    // With no key, the leaf's own pointer string serves as its key; the leaf is bound
			    // first so that pointer reflects its place in the tree.
			    if (key != null)
			    	setKey(leaf, key);
			    else
			    	setKey(leaf, (XmlUtil.xToXPointer(leaf).toString()));
			    if (type != null)
			    	this.setNodeType(leaf, type);
			    // An explicit tip wins; otherwise a tip is looked up only if a key or type tooltip
			    // table exists.
			    if (tip != null)
				addNodeToolTip(leaf, tip);
			    else
			    	if (tooltipKeyTable !=null || tooltipTypeTable !=null) addNodeToolTip(leaf, getToolTipFromTables(leaf));

				return leaf;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
	    }

		/**
		 * Adds count leaves with no key; names are the parent label plus "_node_" and the index,
		 * or with addType a random "node N" where N is 0 to 999999.
		 */
		private void addRandomNodesToFolder(Vector parent,int count, boolean addType, boolean addTip,String color, String type)throws Exception
		{
			double dVal;
			for(int i = 0; i < count; i++)
			{
				String _node_name = getLabel(parent)+"_node_"+i;
				if (addType)
				{
					dVal = Math.random();
					_node_name = "node "+(int) ((dVal*1000000));
				}
				XmlUtil.xCreate("lt", _node_name);

				String _tip = null;
				// The tip always uses the indexed name, even when the leaf got a random name.
				if (addTip)_tip = "You are pointing at "+getLabel(parent)+"_node_"+i;
				//build and add node to each folder
				addLeafNode(parent, null, _node_name, type, _tip, color);
			}
		}

		/**
		 * The parent list is collected before any insertion, so only branches already present get
		 * count new leaves each; exceptions are printed and stop the run.
		 */
		private void addRandomNodes(int count,boolean addType, boolean addTip, String color, String type)
		{

	        try {
				Vector parents = this.lookupAllRecursive(cTree(), "#xpointer(has/*)");
				if (parents != null)
				{
					Vector parent;
					for(int i = 0; i < parents.size(); ++i)
					{
						parent = (Vector) parents.elementAt(i);
						if ((XmlUtil.xGetName(parent).equals("b")) )
						{
							//process each folder
							addRandomNodesToFolder(parent, count, addType, addTip, color, type);
					 	}
					}
				}
			} catch (Exception e) {
	            e.printStackTrace();
		    }
		}

		/**
		* allow add bkg color for a node when being mouse hovered
		*/
    void addNodeBkgColorWhenHovered(Vector parent, String color)
    {
    	try {
    		Vector s_i   = XmlUtil.xCreate("i", color);
    		Vector s_rgb  = XmlUtil.xCreate("rgb");
     		XmlUtil.xBind(s_rgb, s_i);
    		Vector s_hascolor  = XmlUtil.xCreate("hascolor");
       	    Vector s_bkground  = XmlUtil.xCreate("background");
    	    XmlUtil.xBind(s_bkground, s_hascolor);
        	XmlUtil.xBind(s_hascolor, s_rgb);
        	Vector s_hasbackground  = XmlUtil.xCreate("hasbackground");
    	    XmlUtil.xBind(s_hasbackground, s_bkground);

    	    Vector s_when  = XmlUtil.xCreate("when");
    	    XmlUtil.xBind(s_when, XmlUtil.xCreate("hovered")); //hard coded
    		Vector s_label  = XmlUtil.xCreate("label");
    		Vector s_haslabel  = XmlUtil.xCreate("haslabel");
       	    XmlUtil.xBind(s_haslabel, s_label);
	      	XmlUtil.xBind(s_label, s_when);
	      	XmlUtil.xBind(s_label, s_hasbackground);
	      	XmlUtil.xBind(parent, s_haslabel, XmlUtil.xFromXPointer("#xpointer(haslabel)"));
    	}
     	catch (Exception e) {
 			return;
		}
	}

		/**
		* allow add tooltip for a node
		*/
   void addNodeToolTip(Vector parent, String msg)
   {
   	try {
   		Vector s_s   = XmlUtil.xCreate("s", msg);
   		Vector s_text  = XmlUtil.xCreate("text");
    	XmlUtil.xBind(s_text, s_s);
   		Vector s_hastext  = XmlUtil.xCreate("hastext");
      	XmlUtil.xBind(s_hastext, s_text);
      	Vector s_tip  = XmlUtil.xCreate("tip");
      	XmlUtil.xBind(s_tip, s_hastext);
     	Vector s_hastip  = XmlUtil.xCreate("hastip");
   	    XmlUtil.xBind(s_hastip, s_tip);
  	    XmlUtil.xBind(parent, s_hastip, XmlUtil.xFromXPointer("#xpointer(hastip)"));
   	}
    	catch (Exception e) {
		return;
	}
   }

    /**
     * A value of 0 disables the node and any other value enables it and removes its key from
     * disableNodes; an unknown key returns without a refresh.
     */
    public void setNodeEnable(String nodeKey, int enable) {
        try {
            Vector node = searchNodeKey(cTree(), nodeKey);
            if (node == null)
            	return;
			if (enable == 0)
			    setDisable(node, true);
			else {
				setDisable(node, false);
				disableNodes.removeElement(nodeKey);
			}
			refresh(50);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Applies disabled state again to each stored key that still finds a node; an exception
     * silently stops the loop.
     */
    void setDisableNodes() {
        if (disableNodes.size() > 0) {
		    try {
				for (int i = 0; i < disableNodes.size(); i++) {
			    	Vector node = searchNodeKey(cTree(), (String)disableNodes.elementAt(i));
				    if (node != null)
						setDisable(node, true);
				}
		    } catch (Exception e) {
		    }
		}
    }

     /**
      * Keys are split on '|' or ','; without check boxes only the first key that finds a node is
      * selected and expanded, and the loop stops.
      */
     public void setPreSelect(String nodeKeys) {
			Vector node;
            try {
				StringTokenizer st = new StringTokenizer(nodeKeys, "|,");

				while (st.hasMoreTokens()) {
		        	String nodeKey = st.nextToken();
					node = searchNodeKey(cTree(), nodeKey);
		        	if (node != null) {
			        	if (CHECK_BOX) {		// checkbox enabled
							// With check boxes, each found node in check state 5 whose own key
							// equals the token is toggled and expanded, and every token is
							// processed.
							if (cNodeChecked(node) == 5) {
								String thisKey = getKey(node);
								if ((thisKey != null) && (nodeKey.equals(thisKey))) {	// found by key, check it
									cNodeCheckswitch(node);
									int state = 4;
									expandTreeForNode(node);
								}
							}
					    } else {		// no check box, normal set preselect
							cTreeSetselected(node);	// select it
							expandTreeForNode(node);			// expand to it
							break;
			        	}
					} else {
						System.out.println("Set pre-select unknown node " + nodeKey);
					}
				}
            } catch (Exception e) {
            	e.printStackTrace();
            }
	    }

         /**
          * Opens each closed ancestor branch upward until it reaches a null parent or an element
          * that is not a branch.
          */
         public void expandTreeForNode(Vector node) {
	    	try {
	    	    if (node == null)
	    	    	return;

				Vector parent = getParent(node);
				while (parent != null) {
				    String type = XmlUtil.xGetName(parent);
				    if (!"b".equals(type))
				    	return;
				    if (!isBranchOpened(parent)) {
				        cBranchStateswitch(parent);
				    }

		    		parent = getParent(parent);
				}
	    	 } catch (Exception e) {
	    	 	e.printStackTrace();
	    	 }
			}

/**
 * Paints through paint() without clearing first.
 */
  public void update(Graphics g) {
    paint(g);
  }

 /**
 * Paints the tree into an off-screen buffer and copies it to the screen.
 */
  public void paint(Graphics g) {
    if ( g == null ) {
		repaint( 1000 );	// blind repaint failure
		return;
    }
    if ( buf == null ) {
	    if (size().width < 0 || size().height < 0) {
			repaint(1000);	// repaint failed
			return;
	    }

		// The buffer is taller than the panel by the check box adjustments, so a 200 by 300 panel
		// with check boxes gets a 200 by 321 image.
		buf = createImage(size().width, size().height+BUF_ADJUST+VSCROLL_ADJUST);
		if (buf == null) {
			repaint(1000);	// repaint failed
			return;
	    }
    }

    // Any size change discards the buffer and builds a new one at the current size.
    if (buf.getHeight(null) != (size().height+BUF_ADJUST+VSCROLL_ADJUST) ||
	buf.getWidth(null) != size().width) {
        buf = null;
	    buf = createImage(size().width, size().height+BUF_ADJUST+VSCROLL_ADJUST);
	    if (buf == null) {
			repaint(1000);	// repaint failed
			return;
	    }
	}

    Graphics bg = buf.getGraphics();

    if (bg == null) {
		repaint( 1000 );	// blind repaint failure
		return;
    }
	
    try {
    	cTreePaintbackground(bg);

    	// scroll bar spacing
		int paddingtop    = cTreePaddingtop().intValue();
		int paddingbottom = cTreePaddingbottom().intValue();
		int paddingleft   = cTreePaddingleft().intValue();
		int paddingright  = cTreePaddingright().intValue();

		// Order matters: background, tree, scroll bars, then tooltip on top, and the image is
		// copied to the screen only if every step succeeds.
		cTreePaint(bg, paddingtop, paddingbottom, paddingleft, paddingright);

        hScrollPaint(bg, paddingtop, paddingbottom, paddingleft, paddingright);

        // leave room for the tab row
        if (!HAS_TAB)
        	vScrollPaint(bg, paddingtop, paddingbottom, paddingleft, paddingright);
        else
        	vScrollPaint(bg, paddingtop+22, paddingbottom, paddingleft, paddingright);

        cTreeShowtip(bg);

        g.drawImage(buf, 0, 0, null);
    } catch (Exception e) {
    } finally {
    	// Releases the buffer's graphics on every path, including when painting throws.
    	bg.dispose();
	}
  }

  /**
   * handleEvent: turns AWT 1.0 style key, mouse and tab events into tree
   * events and dispatches them.
   */
  public boolean handleEvent(Event e) {

    if (!initialized)
    	return true;

    // Scroll events are handled alone; the scroll thread starts on the first of them and is not
    // started again while the field holds it.
    if (scrollHandleEvent(e)) {
	    if (scrollThread == null) {
	        scrollThread = new Thread(this, "scroll");
	        scrollThread.start();
	    }

		return true;
    }

    try {
	    cTreeClearevent();
	} catch (Exception e0) {
		error("ObjectSelector: could not remove previous event", e0);
	}

    boolean update = false;
    Vector node = null;
	Vector tabNode = null;

    try {
		if (e.id == e.KEY_PRESS ||
		    e.id == e.KEY_ACTION) {
			Integer keyCode = null;
			String modifier = null;
			String nonAsciiKey = null;

			if (e.id == e.KEY_PRESS)
			    keyCode = new Integer(e.key);
			else {
			    // Only these navigation keys get names; for any other action key both the key code
			    // and the name stay null.
			    switch (e.key) {
				case Event.HOME:
				    nonAsciiKey = "home"; break;
				case Event.END:
				    nonAsciiKey = "end"; break;
				case Event.PGUP:
				    nonAsciiKey = "pgup"; break;
				case Event.PGDN:
				    nonAsciiKey = "pgdn"; break;
				case Event.UP:
				    nonAsciiKey = "up"; break;
				case Event.DOWN:
				    nonAsciiKey = "down"; break;
				case Event.LEFT:
				    nonAsciiKey = "left"; break;
				case Event.RIGHT:
				    nonAsciiKey = "right"; break;
				default:
			    }
			}
			   
			// Modifier names are joined with '+' in the fixed order meta, ctrl, alt, shift, so
			// Ctrl and Shift give "ctrl+shift".
			if ((e.modifiers & e.META_MASK) != 0)
			    modifier = "meta";
			if ((e.modifiers & e.CTRL_MASK) != 0)
			    modifier = modifier==null?"ctrl":modifier+"+ctrl";
			if ((e.modifiers & e.ALT_MASK) != 0)
			    modifier = modifier==null?"alt":modifier+"+alt";
			if ((e.modifiers & e.SHIFT_MASK) != 0)
			    modifier = modifier==null?"shift":modifier+"+shift";
	
			try {
			    cTreeCreatekeypressevent(keyCode, modifier, nonAsciiKey);
			} catch (Exception e3) {
				e3.printStackTrace();
			}

			update = true;
	    }
	    if (e.id == e.MOUSE_ENTER) {
			cTreeCreatemouseoverevent(null, null);
			update = true;
	    }
	    if (e.id == e.MOUSE_EXIT) {
			cTreeCreatemouseoutevent(null, null);
			update = true;
	    }
	    if ((e.id == e.MOUSE_MOVE) || (e.id == e.MOUSE_DOWN)) {
			e.x -= cachedInsetsRight.intValue();
			e.y -= cachedInsetsTop.intValue();		// account for drawing surface adjustment by layout mgr
			String location = null;

	    	try {
			    int size = boundaryObjects.size();
			    // Row i covers y strictly between boundariesY i and i+1, so edges 10 and 30 match
			    // y 20 but not 10; the first matching row ends the search.
			    for (int i = 0; i < size; i++){
					int minY = ((Integer)boundariesY.elementAt(i)).intValue();
					int maxY = ((Integer)boundariesY.elementAt(i+1)).intValue();

					if ((minY < e.y) && (e.y < maxY)){
						int boundX[] = (int[])boundariesX.elementAt(i);

						// The four x ranges are handle, icon, label and check; a later match
						// overrides an earlier one, and a point in none leaves node null.
						if ((boundX[0] < e.x) && (e.x < boundX[1])) {
							node = (Vector)boundaryObjects.elementAt(i);
						    location = "handle";
						}
						if ((boundX[2] < e.x) && (e.x < boundX[3])) {
							node = (Vector)boundaryObjects.elementAt(i);
						    location = "icon";
						}
						if ((boundX[4] < e.x) && (e.x < boundX[5])) {
							node = (Vector)boundaryObjects.elementAt(i);
						    location = "label";
						}
						if ((boundX[6] < e.x) && (e.x < boundX[7])) {
							node = (Vector)boundaryObjects.elementAt(i);
						    location = "check";
						}
						break;
					}
			    }
			} catch (Exception e4) {
				e4.printStackTrace();
			}

		  	if (e.id == e.MOUSE_MOVE) {
				if (mouseOverEvent) {
					Vector source = mouseSource;
				    String locationprev = mouseLocation;
				    mouseSource = node;
				    mouseLocation = location;
				    // An over event is raised when the node or its region differs from the
				    // previous move and the pointer is over a node.
				    if (((node != source) ||
						((locationprev != null &&
						 !locationprev.equals(location )) ||
						 (locationprev == null && location != null)))&&
						 node != null) {
				   	 	cTreeCreatemouseoverevent(node, location);
					    update = true;
				    }
				    // Leaving every node raises an out event for the node and region last hovered.
				    if ((source != null) &&
						(node == null)) {  	// mouse out
						cTreeCreatemouseoutevent(source, locationprev);
						update =  true;
				    }
	    		}
		    }

	        // Hit-testing ran only for move and down, so on MOUSE_UP node is null and only the tab
	        // check can act.
	        if ((e.id == e.MOUSE_DOWN) || (e.id == e.MOUSE_UP)){
				Integer clickCount;
				// Meta stands for a second button and alt for a third; this value goes into the
				// event, while e.clickCount chooses click or double click.
				if ((e.modifiers & e.META_MASK) != 0)
				    clickCount = new Integer(2);
				else if ((e.modifiers & e.ALT_MASK) != 0)
				    clickCount = new Integer(3);
				else
				    clickCount = new Integer(1);

			if (node != null) {
				if (e.clickCount == 1) {
					cTreeCreateclickevent(node, location, clickCount);
					update = true;
				} else {
			 	     cTreeCreatedblclickevent(node, location, clickCount);
			    	 update = true;
				 }
			 } else {
			 	if (HAS_TAB) {	// process tab selection here
			 		// Tab offsets are subtracted on top of the row offsets already applied for a
			 		// mouse down.
			 		e.x -= cachedInsetsRightTab.intValue();
			 		e.y -= cachedInsetsTopTab.intValue();

					try {
						// find the tab under the mouse
				    	int size = boundaryObjectsTab.size();
				    	for ( int i = 0; i < size; i++ ) {
							int minX = ((Integer)boundariesXTab.elementAt(i)).intValue();

							int maxX = ((Integer)boundariesXTab.elementAt(i+1)).intValue();

							// 22 is the tab height
							if (( minX < e.x) && ( e.x < maxX )) {
								// A tab matches only when y is strictly between 0 and 22, the tab
								// height.
								if ( e.y > 0 && e.y < 22 ) {
									tabNode = (Vector)boundaryObjectsTab.elementAt(i);
								}
								break;
							}
				    	}
				    	if ( tabNode != null ) {
						 	cTabCreateclickevent(tabNode, clickCount);
						 	update = true;
						}
				    } catch ( Exception etab ) {
				    	etab.printStackTrace();
				    }
			   	}
			 }
	        }
	    }

	    // Events are dispatched and a repaint is scheduled only when this call created one.
	    if (update) {
			cTreeDispatch();
			repaint(50);
        }
    } catch (Exception e4) {
		error("ObjectSelector: could not process event", e4);
		e4.printStackTrace();
    }

    return true;
  }

    
}

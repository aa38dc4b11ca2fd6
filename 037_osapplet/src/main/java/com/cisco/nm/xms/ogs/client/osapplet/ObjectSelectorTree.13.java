package com.cisco.nm.xms.ogs.client.osapplet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Tree panel that paints its own scroll bars into an offscreen image and runs a Runnable scroll
 * loop. Vertical scroll state is kept per tab in two-slot arrays indexed by curTab, so curTab must
 * stay 0 or 1.
 */
public class ObjectSelectorTree extends Panel implements Runnable  {

	boolean HAS_TAB = false;

	int curTab =0;
	boolean[] hasVScrollBar = {false, false};
	boolean	scrollUpdate = false;
	
	private int BUF_ADJUST = 0;
	private int VSCROLL_ADJUST = 0;
	boolean deduplicate = false;
	Hashtable deDuplicationTable = null; // node label maps to a list of node keys

	private static final Vector pHas = XmlUtil.initPointer("#xpointer(has)");
	private static final Vector pNodes = XmlUtil.initPointer("#xpointer(has/*)");
	private Image buf;
	private Integer cachedInsetsTop = new Integer(0);
	private Integer cachedInsetsBottom = new Integer(0);
	private Integer cachedInsetsLeft = new Integer(0);
	private Integer cachedInsetsRight = new Integer(0);

	private static final Color SCROLL_COLOR = new Color(13947080);
	private static final Color SCROLL_COLOR2 = new Color(13947080).darker();
	private Thread scrollThread;
	private Vector disableNodes = new Vector();

	class csvEntry {

		String key = null;
		String name = null;
		String parentKey = null;
		String type = null;
		char state;
		int more;
		int enabled;
		boolean isContainer;

		public csvEntry() {}

		Vector children = null;
		Hashtable fields = null;
		csvEntry next = null;
	};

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
			
			if (vScrollAction == 2) {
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
			if (vScrollAction == 1) {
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
		if(vScrollAction == 2) {
			vScrollValue[curTab] -= 1;
		} else if(vScrollAction == 1) {
			vScrollValue[curTab] += 1;
		} else if(vScrollAction == 4) {
			vScrollValue[curTab] -= vScrollArea[curTab] - 1;
			if(vScrollValue[curTab] < vScrollTo) {
				vScrollValue[curTab] = vScrollTo;
			}
		} else if(vScrollAction == 3) {
			vScrollValue[curTab] += vScrollArea[curTab] - 1;
			if(vScrollValue[curTab] > vScrollTo) {
				vScrollValue[curTab] = vScrollTo;
			}
		} else if(vScrollAction == 5) {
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



	private int[] vScrollArea = {0,0};
	private int[] vScrollMax = {0,0};		
	private int[] vScrollValue = {0,0};

	private int vScrollAction = 0;
	private int vScrollTo;
	private int maxhScrollMax = 0;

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
			// This row is computed from padtop while the track row uses padbottom, so the arrows
			// line up with the track only when the two pads are equal.
			int topy = height-padtop-16-BUF_ADJUST;

			int hscleftshift = 0;
			if (hScrollAction == 2) {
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
			int boty = height-padtop-16-BUF_ADJUST;
			 int hscrightshift = 0;

			if (hScrollAction == 1) {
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

				   if (hScrollAction == 2) {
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
				   if (hScrollAction == 1) {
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
		if(hScrollAction == 2) {
			hScrollValue[curTab] -= 1;
		} else if(hScrollAction == 1) {
			hScrollValue[curTab] += 1;
		} else if(hScrollAction == 4) {
			// A page step moves by area-1, so one unit of the previous view stays visible.
			hScrollValue[curTab] -= hScrollArea - 1;
			if(hScrollValue[curTab] < hScrollTo) {
				hScrollValue[curTab] = hScrollTo;
			}
		} else if(hScrollAction == 3) {
			hScrollValue[curTab] += hScrollArea - 1;
			if(hScrollValue[curTab] > hScrollTo) {
				hScrollValue[curTab] = hScrollTo;
			}
		} else if(hScrollAction == 5) {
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

	private int hScrollArea = 0;
	private int hScrollMax = 0;
	private int[] hScrollValue = {0,0};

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
					vScrollAction = 2;}
				if(evt.y >= boty && evt.id == Event.MOUSE_DOWN) {
					vScrollAction = 1; }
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
							if(evt.y < scrtop && vScrollAction != 5) {
								vScrollAction = 4; }
							else if(evt.y > scrtop + scrhgt && vScrollAction != 5) {
								vScrollAction = 3; }
							else vScrollAction = 5;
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
					hScrollAction = 2;
				}
				if(evt.x >= both && evt.id == Event.MOUSE_DOWN) {
					hScrollAction = 1;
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
							if(evt.x < scrtop && hScrollAction != 5) {
								hScrollAction = 4; }
							else if(evt.x > scrtop + scrhgt && hScrollAction != 5) {
								hScrollAction = 3; }
							else hScrollAction = 5;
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
						if (parentState == 4) {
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

}

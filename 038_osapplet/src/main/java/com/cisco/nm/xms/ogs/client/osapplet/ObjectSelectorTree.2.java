/*
 * Holds a tree of nested Vector nodes inside an AWT Panel, navigated with XmlUtil pointers, and
 * offers public calls that find a node by key pointer or by label and then edit its child
 * elements: the getentries and servselectoff markers, the tt tooltip, hasfield user fields, the
 * type value and the label colour. Most lookups start from cTree(), and failures are recorded
 * through setException, returned as an empty string, false or zero, or dropped. The make-visible
 * and scroll-to-top calls scroll in steps: scrollUp and scrollDown move vScrollTo by 10 and
 * refresh, then isNodeVisible compares the target against the two nodes held in visibleNodes until
 * it reports 1. CHECK_BOX picks which of two stored keys counts as the highlighted node.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Panel;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Combines an AWT Panel with Runnable; the fields below hold the node document, scroll state,
 * rendering geometry and the element-name constants from which the static XmlUtil pointers are
 * built.
 */
public class ObjectSelectorTree extends Panel implements Runnable{

	private Applet containerApplet;

	/**
	 * Probes the runtime at construction and prints the Version string to standard output. The two
	 * probes sit in separate try blocks, so a failure in the first cannot skip the second.
	 */
	public ObjectSelectorTree() {
		try {
			// Check to see if Java Script is enabled
			Class.forName("netscape.javascript.JSObject");
			setScriptSupport(true);
		} catch (Throwable e) {
			setScriptSupport(false);
		}

		try {
		    // The privilege pair is tried only if this class loads. A failure in the lookup or in
		    // either privilege call lands in the catch and sets browser to IE. If enable throws,
		    // disable is not reached.
		    Class.forName("netscape.security.ForbiddenTargetException"); // only NS has this
			enableNSPrivilege("UniversalConnect");
			disableNSPrivilege("UniversalConnect");
		} catch (Exception ee) {
			browser = "IE";
		}

		System.out.println(ObjectSelectorTree.Version);
	}


   	  /**
   	   * With CHECK_BOX false the single-select key is returned, otherwise the multi-select key.
   	   * Both fields start as "", so the result is "" until one of them is assigned.
   	   */
   	  public String getHighlightedNodeKey(){
	      if(!CHECK_BOX)
              return currentSingleSelectNodeKey;
	      else
	          return currentMultiSelectNodeKey;
   	  }
	  
	  String browser          = "IE";
	  /**
	   * Chooses single-select or multi-select mode for getHighlightedNodeKey.
	   */
	  boolean CHECK_BOX = false;
	  /**
	   * BACKGROUND_COLOR_SELECTED is painted behind a found node's label by
	   * searchNodeLabelAndMakeVisible. BACKGROUND_COLOR_HOVERED is passed to the random-node
	   * helpers. Both default to "".
	   */
	  String BACKGROUND_COLOR_SELECTED = "";
	  String BACKGROUND_COLOR_HOVERED  = "";
	  /**
	   * Created lazily by setToolTipForNodeType, so it stays null until that method is first
	   * called.
	   */
	  Hashtable tooltipTypeTable;
	  
	  /**
	   * Set to true by setToolTip and by setToolTipForNodeType when it is given a non-null
	   * tooltip.
	   */
	  boolean mouseOverEvent = false;
	  /**
	   * Replaces the whole tree. Existing nodes are deleted before the CSV entries are built, so a
	   * second call does not append to the first. Any exception is recorded under the label
	   * "ObjectSelector setEntriesForTree()".
	   */
	  public void setEntriesForTree(String csvEntries){
        try { 
	        clearException();
	        Vector vtree = cTree();

    	  	if(vtree != null)
	    	    deleteAll ();

	    	buildTreeFromCsvEntries(csvEntries);

        } catch (Exception e) {
            setException("ObjectSelector setEntriesForTree()",e);
        }

    }

	/**
	 * Fills one folder from CSV. The key pointer is resolved against cTree(). The call returns
	 * quietly, with no exception recorded, when the key matches nothing or the match is not a
	 * branch, so only a branch node ever receives the sub-tree.
	 */
	public void setEntriesForFolder(String xPointerToFolder, String csvEntries)
	{
		try
		{
			clearException();
			Vector vtree = cTree();
			Vector vBranch = searchNodeKey(vtree, xPointerToFolder);
			if(vBranch == null)
				return;
			else
				if(!isBranchNode(vBranch))
					return;
			buildSubTreeFromCsvEntries(vBranch, csvEntries);
		} 
		catch(Exception e)
		{
			setException("ObjectSelector:setEntriesForFolder()", e);
		}
	}//end of setEntriesForFolder

   
   /**
    * Returns the XPointer string of the node that the Vector overload finds for the label. It
    * returns "" both when nothing matches and on any exception, so the two cases cannot be told
    * apart.
    */
   public String searchNodeLabel(String labelToFind){
       String rval = "";
       try {
    	  	    Vector node     = searchNodeLabel(cTree(),labelToFind);
	    	    if(node == null)
	        	   return "";
                Vector xPtr = XmlUtil.xToXPointer(node);
                rval =  xPtr.toString();
            } catch (Exception e) {
               return ""; 
            }
        return rval;
   }   
   
   
    /**
     * True only for a branch node that also has a getentries child. A non-branch, a missing child
     * or any exception all give false.
     */
    private boolean isDynamicGroup(Vector vTree){
        try {
	    	if(!isBranchNode(vTree))
		    	return false;
		    	
		    Vector vGetEntries = XmlUtil.xLookup(vTree,pGetentries);
		    if(vGetEntries == null)
		        return false;
		        
            return true;
        
        } catch (Exception e) {
           return false;   
        } 
	
    }
    
      /**
       * Compiled once and shared. It matches the element that toggleGetentries creates from
       * getentriesCmd, whose value is the same name.
       */
      private static final Vector pGetentries     = XmlUtil.initPointer("#xpointer(getentries)");
      static final String const_keysym    = "#key#";
      static final String const_labelsym  = "#label#";
      static final String const_typesym   = "#type#";
      static final String parm_checkwhenlabelclick = "checkwhenlabelclick";
      /**
       * Sets whether a branch carries the getentries marker and leaves it unchanged when it is
       * already in the requested state. Marker present with onOff true: no change. Present with
       * false: unbound. Absent with false: no change. Absent with true: created. A missing key or
       * a non-branch node does nothing, and exceptions are swallowed without being recorded.
       */
      public void toggleGetentries(String poundKey, boolean onOff){
          try{
		    Vector vTree = searchNodeKey(cTree(), poundKey);
            
            if(vTree == null)
                return;
            
		    if(!isBranchNode(vTree))
		        return;
		        
		    Vector vGetEntries = XmlUtil.xLookup(vTree, pGetentries);
            if( vGetEntries != null ){
                if(onOff == true)
                    return;
                
                XmlUtil.xUnbind(vGetEntries);
                return;
            }
            if(onOff == false )
                 return;
                 
             // A fresh element named by getentriesCmd is bound directly under the branch, where
             // pGetentries will find it on the next lookup.
             XmlUtil.xBind(vTree, XmlUtil.xCreate(getentriesCmd));
		     return; 
                 
          }
          catch(Exception e){
              
          } 
          
      }
      static final String const_servselectoff = "servselectoff";
      /**
       * Built by concatenating const_servselectoff, so changing that constant also changes what
       * this pointer matches.
       */
      private static final Vector pServselectOff     = XmlUtil.initPointer("#xpointer("+const_servselectoff+")");     
      /**
       * Uses the opposite polarity to toggleGetentries, because the marker's presence means server
       * selection is off. onOff true removes servselectoff and false adds it, and a request that
       * is already met changes nothing. Unlike toggleGetentries, it does not require a branch
       * node. Exceptions are swallowed.
       */
      public void toggleServSelect(String poundKey, boolean onOff){
        try{
		    Vector vTree = searchNodeKey(cTree(), poundKey);
		    
		    if(vTree == null)
		        return; 
		        
		    Vector vSS = XmlUtil.xLookup(vTree, pServselectOff);
		    if(vSS != null) {
		        if(onOff == false)
		            return;
		            
		        XmlUtil.xUnbind(vSS);
		        return;    
		    }
		    
		    if(onOff == true)
		        return; 
		        
		    XmlUtil.xBind(vTree, XmlUtil.xCreate(const_servselectoff)); 
		    
		} catch (Exception e) {
		    
		}
      }
        
      /**
       * Maps XmlUtil.related to a boolean: only the result -1 gives true, and every other value
       * gives false.
       */
      private boolean isAncestor(Vector vpDest, Vector vpSrc){
                int relate = XmlUtil.related(vpDest, vpSrc);
                if(relate != -1)
                    return false;
                else
                    return true;    
      }
      
      /**
       * Returns a position code for pNode against visibleNodes, read as [first visible, last
       * visible]: -1 when visibleNodes does not hold exactly two entries, 1 when the node lies
       * between them inclusive, 0 when above the first, 2 when below the last, and -2 on any
       * exception. Both entries are read while holding the lock on visibleNodes.
       */
      private int isNodeVisible(Vector pNode){
		    
                synchronized(visibleNodes){
                    Vector vpFirst = null;
                    Vector vpLast  = null;
                    Object object  = null;

                    try{
                        
                        // Any size other than 2, including an empty vector, means the visible
                        // range is not known.
                        if(visibleNodes.size() != 2)
                            return -1;

		                object  = visibleNodes.elementAt(0);
		                
		                vpFirst = (Vector)object;
		                String pFirst = XmlUtil.xToXPointer(vpFirst).toString(); // for debug
                        
		                object  = visibleNodes.elementAt(1);
                        vpLast  = (Vector)object; 
                        String pLast = XmlUtil.xToXPointer(vpLast).toString(); // for debug
                        
                        String pnode = XmlUtil.xToXPointer(pNode).toString(); // for debug

                        // The first test is inclusive at both ends, so the first and last visible
                        // nodes themselves count as visible. For example, compare against vpFirst
                        // giving 0 and against vpLast giving -1 yields 1, while compare against
                        // vpFirst giving -1 yields 0.
                        if(XmlUtil.compare(pNode,vpFirst) >= 0 && XmlUtil.compare(pNode,vpLast) <= 0)
                            return  1; //visible 
		                else 
                            if(XmlUtil.compare(pNode,vpFirst) < 0)
                                return  0; //above 
                            else 
                                if(XmlUtil.compare(pNode, vpLast) <= 0)
                                    return  -2;//internal error 
                                else
                                     return  2; //below   
                                    
                        
                    } catch (Exception e){
                        // The stack trace is printed and the error code returned. Callers loop
                        // until they get 1, so a -2 keeps them scrolling.
                        e.printStackTrace();
                        return  -2; 
                   } //end try/catch
                   
                }//end synchronized block
      }        
      /**
       * Element names used when nodes are built and queried. Several static pointers are built by
       * concatenation from these values, so renaming one changes what the lookups match.
       */
      static final String treeTopElement = "flextree";
      static final String const_key      = "key";
      static final String const_label    = "label";
      static final String const_type     = "type";
      static final String const_a        = "a";
      static final String const_d        = "d";
      static final String const_n        = "n";
      static final String const_closeddocument   = "closeddocument";
      static final String const_closedfolder     = "closedfolder";
      static final String const_openedfolder     = "openedfolder";
      static final String const_contractedexpander = "contractedexpander";
      static final String const_expandedexpander   = "expandedexpander";
      static final String const_closed             = "closed";
      static final String const_opened             = "opened";
      static final String const_empty              = "";
      static final String const_typecontainerprefix = "c!";
      static final String const_typenodeprefix      = "n!";
      static final String const_c                   = "c";
     
      static final int DefaultFontSize = 11;
      static final String DefaultFontName = "SansSerif"; 


    /**
     * Writes newType into the node's type child and returns the previous value. It returns null
     * for a null node or any exception, and "" when no type child existed before. Although it
     * declares Exception, every failure inside is caught and turned into null.
     */
    private static String setNodeType(Vector vpNode, String newType) throws Exception {
        // Sets the node's type to newType and returns the old type
        if (vpNode == null) {
            return null;
        }
        
        try {
            Vector vpTypeChild = XmlUtil.xGetDst(vpNode, "type", 1);
            String oldType = "";
            
            if (vpTypeChild != null) {
                oldType = XmlUtil.xGetValue(vpTypeChild);
                XmlUtil.xSetValue(vpTypeChild, newType);
            } else {
                // With no type child present, pType is passed as both pointer arguments of
                // xLookupBind, and newType is set on the element that call returns.
                XmlUtil.xSetValue(XmlUtil.xLookupBind(vpNode, pType, pType), newType);
            }
            
            // Return the old type, empty if there was none
            return oldType;
            
        } catch (Exception e) {
            return null;
        }
    }
    
    
    /**
     * Builds a new pointer on every call. The name is inserted as is, so any pointer syntax inside
     * it is passed through to initPointer.
     */
    private static Vector fieldPointer(String name)
    {
    	return XmlUtil.initPointer("#xpointer(" + name + ")");
    }
    

      /**
       * Stores a named value under the node's hasfield container, obtained through xLookupBind
       * with pHasField. An existing field has its value overwritten, and otherwise a new field
       * element is created, given the value and bound under hasfield. It returns false for a null
       * node or when an exception occurs, after printing the stack trace.
       */
      private static boolean setUserField(Vector pvNode, String field, String value)
      throws Exception
      {
          if (pvNode == null) {
    	     return false;
    	  }
    
          try {
    	        Vector pvHasField = XmlUtil.xLookupBind(pvNode, pHasField, pHasField);
    
    	        Vector pvField = XmlUtil.xLookup(pvNode, fieldPointer(field));
    	        
    	        if (pvField != null) {
    	            XmlUtil.xSetValue(pvField, value);
    	        } else {
    	            pvField = XmlUtil.xCreate(field);
    	            XmlUtil.xSetValue(pvField, value);
    	            XmlUtil.xBind(pvHasField, pvField);
    	            
    	        }	
                    
    
    	        return true;
            } catch (Exception e) {
				e.printStackTrace();
                return false;
            }
      }
    

      /**
       * Unbinds the named field from the node's hasfield container. A null node, a missing
       * container or a missing field are silent no-ops. Exceptions are printed, not rethrown,
       * despite the throws clause.
       */
      private static void removeUserField(Vector pvNode, String field)
      throws Exception
      {
          if (pvNode == null) {
    	     return;
    	  }
    
         try {
    	        Vector pvHasField = XmlUtil.xLookup(pvNode, pHasField);
                if(pvHasField == null)
                    return;
    
    	        Vector pvField = XmlUtil.xLookup(pvHasField, fieldPointer(field));
    	        
    	        if (pvField == null) {
    	            return; 
    	        } 
                XmlUtil.xUnbind(pvField);
    
            } catch (Exception e) {
				e.printStackTrace();
            }
      }

      /**
       * Builds the chain haslabel > label > hascolor > rgb > i, with the colour string as the
       * value of i, bottom up, and then binds the whole chain to the node at the haslabel pointer.
       * Exceptions are ignored, so a failed colour leaves the label unchanged.
       */
      private void setNodeLabelBackground(Vector vNode, String color)
      {
        try {
            Vector vLabelItem = XmlUtil.xCreate("i",color);
            Vector vRgb = XmlUtil.xCreate("rgb");
            XmlUtil.xBind(vRgb, vLabelItem);
            Vector vHasColor = XmlUtil.xCreate("hascolor");
            XmlUtil.xBind(vHasColor,vRgb);
            Vector vLabel = XmlUtil.xCreate("label");
            Vector vHasLabel = XmlUtil.xCreate("haslabel");
            XmlUtil.xBind(vHasLabel, vLabel);
            XmlUtil.xBind(vLabel, vHasColor);
            XmlUtil.xBind(vNode,vHasLabel,XmlUtil.xFromXPointer("#xpointer(haslabel)"));
        } catch (Exception e) {
        }
      }

      /**
       * Finds a node by label, then opens its enclosing folders, colours its label, scrolls it
       * into view and checks it if allowed. The return value is the node's XPointer string,
       * captured before any UI change, or "" when there is no match or any step throws.
       */
      public String searchNodeLabelAndMakeVisible(String label2find){
       String rval = "";
       try {
    	  	    Vector node                = searchNodeLabel(cTree(),label2find);
	    	    if(node == null)
                {
                   return "";
                }
                Vector vpRval = XmlUtil.xToXPointer(node);
                rval =  vpRval.toString();
                Vector parent = getParent(node);
                // Walks upward only while the ancestor element is named const_b, stopping at the
                // first other element or null. Each closed ancestor is switched open, with a 50 ms
                // pause between switches.
                while ( parent!=null && const_b.equals(XmlUtil.xGetName(parent)) )
                {
                    if( isBranchOpened(parent) == false )
                    {
                        cBranchStateswitch(parent);
                        Thread.sleep(50);
                    }
                    parent = getParent(parent);
                }

                // set background color on node's label
                setNodeLabelBackground(node, this.BACKGROUND_COLOR_SELECTED);
                // Codes come from isNodeVisible. The parent's code steers the first scroll-up loop
                // so that the enclosing folder comes into view first.
                int visible = isNodeVisible(node);
                int parentVisible = isNodeVisible(getParent(node));
                int i = 0, j = 0;
                // Node above the viewport: scroll up until the loop's visibility value is 1 or the
                // first tree node is visible. Inside the loop that value is refreshed from the
                // node itself. After that, scroll down until the node is visible. The counters i
                // and j serve only for the printed messages.
                if( visible == 0 )// above of the first node
                {
                    while( parentVisible != 1 && isTopOfTree() == false )
                    {
                        i ++;
                        scrollUp();
                        Thread.sleep(50);
                        parentVisible = isNodeVisible(node);
                    }
                     
                    if( i > 0 )
                        System.out.println("scroll up to folder " + i);
                    visible = isNodeVisible(node);
                    j = 0;
                    while( visible != 1 )
                    {
                        
                        j ++; 
                        scrollDown();
                        Thread.sleep(50);
                        visible = isNodeVisible(node);
                    }
                    
                    if( j > 0 )
                        System.out.println("scroll down to node " + j);
                }
                else
                if( visible == 2)// beyond the last node
                {
                    j = 0;
                    while( visible != 1 )
                    {
                        j ++;
                        scrollDown();
                        Thread.sleep(50);
                        visible = isNodeVisible(node);
                    } 
                   
                    if( j > 0 )
                        System.out.println("scroll down " + j);
                }

                // Skipped for nodes that shouldDisableNode reports as disabled. cNodeChecked
                // returning 5 is taken as unchecked, and only in that case is the check switched,
                // so an already checked node is never toggled off here.
                if(shouldDisableNode(node) == false)
                {
                    if(cNodeChecked(node) == 5)//unchecked
                        cNodeCheckswitch(node);
                }          
                refresh(50);
            } catch (Exception e) {
               return ""; 
            }
            
        return rval;
   }   

    //returns the first node of the tree, or null if there is none
    private Vector getFirstNode()
    {
        // Takes the first element of cNodes over cTree(), or null when the enumeration is null. An
        // empty enumeration makes nextElement throw NoSuchElementException, which is caught, so
        // the result is also null.
        Vector vpNode = null;
        try{  
                    
                Vector vTree = cTree();
                Enumeration e = cNodes(vTree);
                if ( e != null )
                {
                    vpNode = (Vector)e.nextElement();
                }
         }catch(Exception e){
                 e.printStackTrace();
         }
         return vpNode;        
    }


    /**
     * False only when isNodeVisible(lastVisibleNodeSoFar) returns without throwing and gives
     * something other than 1. A visible node gives true, and so does an exception.
     */
    private boolean isEndOfTree()
    {
        try{
      
                int  visible = isNodeVisible(lastVisibleNodeSoFar);
                if(visible != 1)
                    return false;
                    
            }catch(Exception e){
                
                return true;
            }
            return true;
    }
    /**
     * Gives true when the tree has no first node, when the first node is visible, or on any
     * exception. It gives false only when the first node exists and is reported as not visible.
     */
    private boolean isTopOfTree()
    {
        try{

                Vector vpNode = getFirstNode();
                if( vpNode == null) return true;

                Vector vpRval       = XmlUtil.xToXPointer(vpNode);
                String xPtrToTree   = vpRval.toString();
                int  visible = isNodeVisible(vpNode);
                if(visible != 1)
                    return false;
                    
            }catch(Exception e){
                
                return true;
            }
        return true;            
    }
    /**
     * Returns false when the tree has no first node or on any exception. Otherwise it repaints and
     * then scrolls up in 10-unit steps, 50 ms apart, until the first node reports visible, and
     * finally refreshes and returns true.
     */
    public boolean scrollToTop()
    {
        try{
                Vector vpNode = getFirstNode();
                if( vpNode == null) return false;
                repaint(50);
                int  visible = isNodeVisible(vpNode);
                int i = 0;
                while( visible != 1  )
                {
                    scrollUp();
                    Thread.sleep(50);
                    visible = isNodeVisible(vpNode);
                    i ++;
                }
                refresh(50);
            }catch(Exception e){
                return false;
            }
        return true;
    }

    /**
     * Moves the vertical scroll target 10 units down from the current value, for example from 40
     * to 50. vScrollAction and scrollUpdate must be set before vScrollUpdate runs. The refresh
     * lets the next isNodeVisible call see the new position.
     */
    private void scrollDown()
    {
        this.vScrollAction = 5;
    	vScrollTo = vScrollValueGet() + 10;
    	scrollUpdate = true;
    	vScrollUpdate();
        refresh(25);
    }

    /**
     * Mirror of scrollDown: the target becomes the current value minus 10, for example 40 to 30,
     * with the same flag and refresh sequence.
     */
    private void scrollUp()
    {
        this.vScrollAction = 5;
    	vScrollTo = vScrollValueGet() - 10;
    	scrollUpdate = true;
    	vScrollUpdate();
        refresh(25);
    }
  /**
   * Set to true by scrollUp and scrollDown before each vScrollUpdate call.
   */
  boolean scrollUpdate = false;
  String currentSingleSelectNodeKey = "";
  String currentMultiSelectNodeKey = "";
      
    /**
     * Adds howMany branches under the node resolved from the pointer string. Labels are "Branch "
     * plus Math.random scaled to 0..999999, for example 0.1234567 gives "Branch 123456", so labels
     * can repeat. A count of zero or less adds nothing but still refreshes, and exceptions
     * propagate to the caller.
     */
    public void addRandomFolders(String xPointerToParent, int howMany) throws Exception
    {
        Vector vnodeParent = XmlUtil.xFromXPointer(xPointerToParent);
        for(int i=0; i < howMany; i++)
        {
        	double dval = Math.random();
            String folderLabel = "Branch " +  (int)(dval * 1000000);
            addBranch(vnodeParent, null, folderLabel);
            
        }
        refresh(100);

   }

   /**
    * Same labelling as the overload above, but the branches are added directly under cTree().
    */
   public void addRandomFolders(int howMany) throws Exception
   {
   	   Vector vtree = cTree();
       for(int i=0; i < howMany; i++)
       {
       	  double dval = Math.random();
          String folderLabel = "Branch " +  (int)(dval * 1000000);
          addBranch(vtree, null, folderLabel);
       }
       refresh(100);
   }

    /**
     * Returns the time in milliseconds spent in addRandomNodes. A count that fails to parse, such
     * as "abc" or null, falls back to 100. A wait cursor is shown during the work, and the refresh
     * runs after the timing, so it is not included in the result.
     */
    public long addNodes(String howMany, String nodeLabel)
    {
        int inHowMany = 100;
        try{ inHowMany = Integer.parseInt(howMany);}catch(Exception e){}
        setCursor( new Cursor(Cursor.WAIT_CURSOR));
        Date d1 = new Date();
        addRandomNodes(inHowMany, true, false, this.BACKGROUND_COLOR_HOVERED, nodeLabel);
        Date d2 = new Date();
        long delta = d2.getTime() - d1.getTime();
        setCursor( Cursor.getDefaultCursor());
       	refresh(100);
        return delta;
   }
   static final String const_text    = "text";
   static final String const_tip     = "tip";
   static final String const_tt      = "tt";
   static final String const_hastext = "hastext";
     
     
     private static final Vector pTabopened  = XmlUtil.initPointer("#xpointer(has/tab/hasstate/opened/../..)");//modelInfo->tab->hasstate where hasstate value = opened.
	
     private static final Vector pType          = XmlUtil.initPointer("#xpointer(type)"); // c for container, n for node
     private static final Vector pToolTip       = XmlUtil.initPointer("#xpointer("+const_tt+")");
     /**
      * Container element under which setUserField and removeUserField keep named fields.
      */
     private static final Vector pHasField      = XmlUtil.initPointer("#xpointer(hasfield)");
     
     /**
      * Attaches tooltip text to the node with the given key and returns false when the key is not
      * found. Any existing tt child is unbound first, so a null tText simply clears the tooltip.
      * mouseOverEvent is set to true even when clearing. Exceptions are recorded and give false.
      */
     public boolean setToolTip(String pointerToNode, String tText)
     {
        try{   

             Vector vtree = searchNodeKey(cTree(), pointerToNode);
             if(vtree == null)
                 return false;

            Vector vExistingToolTip = XmlUtil.xLookup(vtree, pToolTip);
         	if (vExistingToolTip != null) {
         		XmlUtil.xUnbind(vExistingToolTip);
             }

            if (tText != null) {
                Vector vTextValue = XmlUtil.xCreate(const_tt);
                XmlUtil.xSetValue(vTextValue, tText);
                XmlUtil.xBind(vtree, vTextValue);
         	}
            mouseOverEvent = true;
            
            
        } catch (Exception e){
            setException("ObjectSelector:setToolTip()",e);
            return false;
        }
            
            return true;
     }

    /*
     * use to set tooltip to nodes with certain type
     */
	public void setToolTipForNodeType(String nodeType, String tooltip)
	{
		// The table is created on first use. Hashtable rejects null keys, so a null nodeType
		// throws NullPointerException in both branches. mouseOverEvent is set only when a tooltip
		// is added, not when one is removed.
		if (tooltipTypeTable == null)
			tooltipTypeTable = new Hashtable();
		if (tooltip != null)
		{
			mouseOverEvent = true;
			tooltipTypeTable.put(nodeType,tooltip);
		}
		else
		{
			//in case user wants to un-set the tooltip by setting a null tooltip.
			tooltipTypeTable.remove(nodeType);
		}
	}//end of setToolTipForNodeType
    
     /**
      * Resolves the key against cTree() and reports whether the node is a branch. Unlike
      * containsKey it does not clear the previous exception first. Exceptions are recorded and
      * give false.
      */
     public boolean isGroup(String pointer)
     {
     	try
     	{
     		Vector node = searchNodeKey(cTree(), pointer);
			return isBranchNode(node);
     	}
     	catch(Exception e)
     	{
     		setException("ObjectSelector:isGroup()",e);
     		return false;
     	}
     }

      /**
       * True only when searchNodeKey finds a node. A miss gives false with no exception recorded,
       * while a thrown error is recorded and also gives false.
       */
      public boolean containsKey(String pointer)
      {
         try
        {
          clearException();
          Vector vnode = searchNodeKey(cTree(), pointer);
          if(vnode != null )
               return true;
         }catch(Exception e){
           setException("ObjectSelector:containsKey()",e);
         }
         return false;
     }
      
   /**
    * Like addNodes, but targets a folder resolved from the pointer and looked up in doc. Any
    * failure, including an unparsable count, returns 0, so 0 also covers errors and not only an
    * instant run.
    */
   public long addNodesToFolder(String folderXPointer, String howMany, String nodeLabel)
   {
        int inHowMany;
        try
	        {
	        	inHowMany = Integer.parseInt(howMany);
				clearException();
				Vector xResolvedPointer = XmlUtil.xFromXPointer(folderXPointer);
				Vector vnode = XmlUtil.xLookup(doc, xResolvedPointer);
		        setCursor( new Cursor(Cursor.WAIT_CURSOR));
		        Date d1 = new Date();
		        addRandomNodesToFolder(vnode, inHowMany, true, false, this.BACKGROUND_COLOR_HOVERED, nodeLabel);
		        Date d2 = new Date();
		        long delta = d2.getTime() - d1.getTime();
		        setCursor( Cursor.getDefaultCursor());
		       	refresh(100);
		        return delta;
	   
       		}catch(Exception e){
       			return 0;
       	}
   }


	  /**
	   * isEndOfTree tests the visibility of this node.
	   */
	  private Vector lastVisibleNodeSoFar;
	
	static final String const_l   = "l";
	private Hashtable parms      = new java.util.Hashtable();

	private Vector disableNodes = new Vector();
	
	private static final Vector pDiputab     = XmlUtil.initPointer("#xpointer(hastab/*)");
	private static final Vector pBorderhovered    = XmlUtil.initPointer("#xpointer(hasborder/*/when/hovered/../..)");
	private static final Vector pForegroundopened = XmlUtil.initPointer("#xpointer(hasforeground/*/when/opened/../..)");

	/**
	 * Root node document, created empty. addNodesToFolder resolves folder pointers against it.
	 */
	private Vector doc           = XmlUtil.xCreate();

	private static final Vector pTabs        = XmlUtil.initPointer("#xpointer(has/*)");
	private static final Vector pDefaulttab  = XmlUtil.initPointer("#xpointer(hasdefaulttemplate/*)");
	private static final Vector pBorderclosed= XmlUtil.initPointer("#xpointer(hasborder/*/when/closed/../..)");
	private static final Vector pBorderopened= XmlUtil.initPointer("#xpointer(hasborder/*/when/opened/../..)");
    private static final Vector p3d          = XmlUtil.initPointer("#xpointer(has3d/*)");
	private static final Vector pForegroundclosed= XmlUtil.initPointer("#xpointer(hasforeground/*/when/closed/../..)");
	private static final Vector pForegroundhovered= XmlUtil.initPointer("#xpointer(hasforeground/*/when/hovered/../..)");
	private boolean hScrollVisibleTab;

	private Vector boundaryObjectsTab   = new Vector(20);
	private Vector boundariesYTab = new Vector(20);
	private Vector boundariesXTab = new Vector(20);

    private Integer cachedInsetsTopTab = new Integer(0);
    private Integer cachedInsetsBottomTab = new Integer(0);
    private Integer cachedInsetsLeftTab   = new Integer(0);
    private Integer cachedInsetsRightTab  = new Integer(0);
    
	final static int TAB_HEIGHT             = 22;
	final static int TAB_VERTICAL_SPACING   = 6;	

      static final String const_rgb        = "rgb";
      static final String const_i        = "i";
      static final String const_hascolor = "hascolor";

	/**
	 * vScrollAction and vScrollTo are written by scrollUp and scrollDown just before vScrollUpdate
	 * is called.
	 */
	private int vScrollAction = 0;
	private int vScrollTo;
	private boolean m_DisableLink = true;
	private String objectSelectorCommandName  = "os";
	private String objectSelectorCommandValue = "retrieve";
	private boolean executed = false;
	private boolean m_debug  = false;

	private static final int SCROLL_WIDTH = 16;
	private static final Color SCROLL_COLOR  = new Color(13947080);
	/**
	 * Derived through darker() from the same base value as SCROLL_COLOR, so changing one base
	 * value means changing both constructor arguments.
	 */
	private static final Color SCROLL_COLOR2 = new Color(13947080).darker();
	private Thread scrollThread;
	/**
	 * Lock object and visible range for isNodeVisible, which expects exactly two Vector entries:
	 * the first visible node, then the last.
	 */
	private Vector visibleNodes = new Vector();

      static final String parm_servlet           = "servlet";
      static final String parm_servletonselect   = "servletonselect";
      static final String parm_servletonunselect = "servletonunselect";
      static final String parm_selectallchild    = "selectallchild";
      static final String parm_unselectallchild  = "unselectallchild";
      static final String parm_selectancestors   = "selectancestors";
      static final String parm_unselectancestors = "unselectancestors";
      static final String parm_onselect          = "onselect";
      static final String parm_onunselect        = "onunselect";
      static final String parm_onhighlight       = "onhighlight";
      static final String parm_oncachingexpand   = "oncachingexpand";
      static final String parm_sort              = "sort";

      /**
       * searchNodeLabelAndMakeVisible treats ancestors with this element name as folders to open.
       */
      static final String const_b          = "b";
      static final String const_lt         = "lt";
      static final String const_mouseover  = "mouseover";
      static final String const_mouseout   = "mouseout";
      static final String const_click      = "click";
      static final String const_dblclick   = "dblclick";
      static final String const_handle     = "handle";
      static final String const_true       = "true";
      static final String const_false      = "false";
      static final String const_icon       = "icon";
      static final String const_check      = "check";
      static final String const_checked    = "checked";
      static final String const_checkedgray = "checkedgray";
      static final String const_unchecked  = "unchecked";
      static final String const_has        = "has";
      static final String const_default    = "default";
      static final String const_http       = "http:";
      static final String const_doubleslash = "//";
      static final String const_scriptprefix = "script:";
      static final String const_keyprefix  = "key:";
      static final String const_dash       = "-";
      static final String const_pound      = "#";
      static final String const_vertbar    = "|";
      static final String const_vertbarcomma = "|,";
      static final String const_haslabel   = "haslabel";
      static final String const_xpointerhasaster = "#xpointer(has/*)";
      static final String const_background = "background";
      static final String const_hasbackground = "hasbackground";
      static final String const_when       = "when";
      static final String const_hovered    = "hovered";
      static final String const_hastab     = "hastab";
      static final String const_diputab    = "diputab";
      static final String const_s          = "s";
      static final String const_hastip     = "hastip";
      static final String const_scroll     = "scroll";
      static final String const_none       = "none";
      static final String const_italic     = "italic";
      static final String const_bold       = "bold";
      static final char const_caret    = '^';
      static final char const_question = '?';
      static final char const_slash    = '/';

      static final String GROUPNAME_OBJECTID_SEPARATOR = "#";
      static final String Version = "UE Object Selector Version 2.3b";
      /**
       * Static but not final, so an assignment changes it for every instance in the same JVM.
       */
      static String TreeRootKey = "root";
      static final String selectCmd     = "select";
      static final String unselectCmd   = "unselect";
      /**
       * toggleGetentries creates an element with this name, and pGetentries looks it up under the
       * same name.
       */
      static final String getentriesCmd = "getentries";

      static final int CHECK_BOX_WIDTH     = 10;
      static final int CHECK_BOX_ICON_DIST = 4;
      static final Color CHECK_BOX_COLOR   = Color.gray;
      static final Color CHECK_LINE_COLOR  = Color.black;
      /**
       * Static and mutable like TreeRootKey, so a change affects every instance.
       */
      static Color CHECK_LINE_GRAY_COLOR   = new Color(10658466);
      
}

/*
 * Keeps a tree of display nodes in memory and turns it into HTML for a tree widget with checkbox
 * or radio selection. Each node holds its children in a list. addItem walks down to the node whose
 * id equals the given parent id and appends the child there. It also gives the child a depth and a
 * slash- or hash-joined absolute id, and records a HOSNode wrapper for it in the id-keyed table
 * owned by HOSTreeProperties; the removal methods and getNodeLevel read that table back.
 * toContentRepresentation visits a node's children in stored or sorted order, decides per child
 * whether it is open, checked, disabled, filtered or hidden and what tooltip it carries, and hands
 * the markup to addLeafData or addFolderData, recursing into open folders that have children.
 * Because levels and absolute ids are looked up in that table, a parent other than "root" must be
 * registered there before its children are added.
 */
package com.cisco.nm.uii.hos;

import com.cisco.nm.uii.hos.util.HOSAscendingComparator;
import com.cisco.nm.uii.hos.util.HOSDescendingComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

/**
 * Nodes with type "n" are leaves and nodes with type "c" are folders. That letter decides which
 * removal method can drop a node, how its absolute id is joined and which markup helper draws it.
 * The class is Serializable and keeps its children as direct references, so serializing one node
 * also writes its whole subtree.
 */
public class HOSTreeGroupNode implements Serializable {
	//node id
    public String _nodeId;
    // node Label
    public String _nodeLabel;
    //node type can be 'n' for leaf and c for folder
    public String _nodeType;
    // node Icon will be used for tooltip text
    public String _nodeIcon;
    //this is parent id of node. it will be used to create the tree.
    public String _parentId;
    // 0 for root level.
    public int _nodeLevel;

    // array to store siblings
    public ArrayList _siblings = new ArrayList();

    /**
     * Leaves every string field null and the level at 0. A node built this way never matches in
     * addItem, because parentId.equals(null) is false, so it only passes items on to its children.
     */
    public HOSTreeGroupNode() {
    }

    /**
     * The level is not set here and stays 0 until addItem calls setLevel; the child list starts
     * empty.
     */
    public HOSTreeGroupNode(String id, 
                            String parentId, 
                            String label, 
                            String type, 
                            String icon) {
        _nodeId = id;
        _parentId = parentId;
        _nodeLabel = label;
        _nodeType = type;
        _nodeIcon = icon;
    }

    // returns siblings of this node any child will be present in this array
    public ArrayList getSiblings() {
        // Returns the live list rather than a copy. A child added through it is drawn by
        // toContentRepresentation, but it keeps level 0 and gets no absolute id and no entry in
        // the tree state table, unlike a child added through addItem.
        return _siblings;
    }

    public String getNodeId() {
        return _nodeId;
    }

    public String getNodeLabel() {
        return _nodeLabel;
    }

    public String getNodeType() {
        return _nodeType;
    }

    public int getNodeLevel() {
        return _nodeLevel;
    }

    public String getNodeIcon() {
        return _nodeIcon;
    }

    /**
     * The level is the indentation depth used by toContentRepresentation, where each level adds
     * two non-breaking spaces.
     */
    public void setLevel(int level) {
        _nodeLevel = level;
    }

    public String getParentId() {
        return _parentId;
    }

    /**
     * Only the field changes; the node stays in whatever child list holds it. The value still
     * matters when rendering, where it is compared with the hiding id and may become the first
     * part of a leaf's value string.
     */
    public void setParentId(String parentId) {
        _parentId = parentId;
    }

    /**
     * This method will add node to this node 
     * item: item to be added
     * parentId: parent id of item
     * treeState
     */
    public void addItem(HOSTreeGroupNode item, 
                        String parentId,HOSTreeProperties treeState) {

        // The item goes under every node reached by the walk whose id equals parentId. A
        // non-matching node forwards to all its children with no early exit, while a matching node
        // attaches the item and does not search below itself. parentId must not be null. If no
        // node matches, nothing is attached and nothing is registered.
        if (!parentId.equals(getNodeId())) {
            // nodeid not matched continue to matching recusively for the siblings
            ListIterator siblingsIterator = _siblings.listIterator();
            while (siblingsIterator.hasNext()) {
                HOSTreeGroupNode sibling = (HOSTreeGroupNode)siblingsIterator.next();
                // Recursion down a branch ends at a node that matches or has no children.
                sibling.addItem(item, parentId,treeState);
            }

        } else {
            //nodeid matched, set the level
            // getting level also finds the parentcontainer and sets the level accordingly.
            item.setLevel(getNodeLevel(parentId,treeState));
            // Appending at the end makes insertion order the display order when the tree state's
            // sort setting is "n".
            _siblings.add(item);
            // The table is changed in place; passing it back through setAllNodes below stores the
            // same object again.
            Hashtable allNodes = treeState.getAllNodes(); 
            HOSNode node = new HOSNode(item);
            
            // code for setting absolute node id
            String absoluteId  = node.getAbsoluteId();
            // an id without "/" is not yet absolute, so the parent's absolute id is prefixed
            
            if(absoluteId.indexOf("/") == -1){
                // correct the absolute id
                HOSNode anotherItem = (HOSNode) allNodes.get(parentId);
                // Looks up the parent's wrapper by id. If the parent is "root" or was never
                // registered, the lookup gives null and the prefix stays empty.
                String parentAbsId = "";
                //if the parent is not known then node is added to root.
                if(anotherItem == null){ //which means not available
                    parentAbsId = "";
                } else {
                    parentAbsId = anotherItem.getAbsoluteId();
                }
                // A registered parent whose absolute id is null is treated as having no prefix, so
                // the joins below never produce the text null.
                if (parentAbsId == null) {
                    parentAbsId = "";
                }
                // Leaves are joined to their parent with "#", even when the prefix is empty. Leaf
                // x under a parent with absolute id a/b becomes a/b#x, and under an unknown parent
                // it becomes #x.
                if(item.getNodeType().equals("n")){
                    absoluteId = parentAbsId + "#" + absoluteId;
                }
                else if(item.getNodeType().equals("c")){
                    // Folders are joined with "/" only when a prefix exists. Folder y under a/b
                    // becomes a/b/y, while a folder under "root" or an unknown parent keeps its
                    // plain id y. Types other than "n" and "c" keep the id unchanged.
                    if(parentAbsId != null && (!parentAbsId.equals("")))
                        absoluteId = parentAbsId + "/" + absoluteId;
                }
            }
            // The wrapper keeps the computed path, which later children read back as their parent
            // prefix, so a parent must be added before its descendants for the paths to chain.
            node.setAbsoluteId(absoluteId);
            // The table is keyed by plain node id, not by absolute id, so adding a second node
            // with an id already present replaces the earlier entry.
            allNodes.put(item.getNodeId(), node);
            treeState.setAllNodes(allNodes);
        }
    }

    /**
     * Removes branch from this node.
     * key: id of node to be removed.
     * 
     * returns true if key was a folder false in case of leaf node
     */
    public boolean removeBranch(String key, HOSTreeProperties treeState) {
    	// The result comes only from the table: it is true when key is registered as a folder,
    	// whether or not a node with that id is found under this node.
    	boolean flag = false;
        Hashtable allNodes = treeState.getAllNodes();
        HOSNode nodes = null;
        if(allNodes.containsKey(key)){
            nodes = (HOSNode)allNodes.get(key);
            if(nodes != null && nodes.getNodeType().equals("c"))
                flag = true;
        }
        
        // The child list is set at construction, so this check passes unless a caller has set the
        // public field to null.
        if (_siblings != null) {
            ListIterator siblingsIterator = _siblings.listIterator();
            // Children whose id does not match are searched recursively. The flags returned by
            // those calls are ignored, and a match at one level stops only that level's loop, not
            // the walk in the ancestors.
            while (siblingsIterator.hasNext()) {
                HOSTreeGroupNode siblingNode = (HOSTreeGroupNode)siblingsIterator.next();
                // When a child's id matches but it is a leaf, it is neither removed nor searched
                // further, and the loop moves on; removeLeafNode handles leaves.
                if (key.equals(siblingNode.getNodeId())) {
                    // found the id to be removed
                    if (siblingNode.getNodeType().equals("c")) {
                        // folder
                        _siblings.remove(siblingNode);
                        // Only the folder's own entry leaves the table; entries for the nodes
                        // beneath it remain. The subtree drops out of the tree because its top is
                        // unlinked.
                        allNodes.remove(key);
                        treeState.setAllNodes(allNodes);
                    // The loop must stop here because the list was changed outside the iterator,
                    // and advancing the ArrayList iterator after that would throw
                    // ConcurrentModificationException.
                    break;
                    }
                } else {
                    // do recursive removal
                    siblingNode.removeBranch(key,treeState);
                }
            }
        }
        // Example: removing a registered folder two levels down returns true from the top call,
        // while the unlinking happens in the recursive call made on the folder's parent.
        return flag;
    }
    
    /**
     * Removes leaf node from this node if exists, iterates
     * all the children and locates the key
     * @param key - node id to remove
     * @param treeState - tree state
     * @return boolean indication of removal of leaf node
     */
    public boolean removeLeafNode(String key, HOSTreeProperties treeState) {
        // Works like removeBranch with the roles swapped. The flag is true when key is registered
        // as a leaf, and only a matching child of type "n" is unlinked.
        boolean flag = false;
        ListIterator siblingsIterator = _siblings.listIterator();
        Hashtable allNodes = treeState.getAllNodes();
        HOSNode nodes = null;
        if(allNodes.containsKey(key)){
            nodes = (HOSNode)allNodes.get(key);
            if(nodes != null && nodes.getNodeType().equals("n"))
                flag = true;
        }
        // A matching child that is a folder is skipped without recursion, so removeBranch is the
        // way to drop folders.
        while (siblingsIterator.hasNext()) {
            HOSTreeGroupNode siblingNode = (HOSTreeGroupNode)siblingsIterator.next();
            if (key.equals(siblingNode.getNodeId())) {
                //found the id to be removed
                if (siblingNode.getNodeType().equals("n")) {
                    //remove if and only if its a leaf node.
                    _siblings.remove(siblingNode);
                    // A leaf has no descendants, so dropping its own entry leaves no entries for
                    // nodes under it behind in the table.
                    allNodes.remove(key);
                    treeState.setAllNodes(allNodes);
                // Stopping right after the list change keeps the iterator from being advanced over
                // a modified list.
                break;
                }
            } else {
                //do the recursive removal.                
                siblingNode.removeLeafNode(key,treeState);
            }
        }
        // The flag does not say whether a node was found and unlinked; a registered leaf id that
        // is absent from this subtree still yields true.
        return flag;
    }

    // returns 1 if there is a child or 0 in other case
    public int hasChild() {
        // Returns an int flag rather than a boolean. toContentRepresentation compares it with 0
        // and 1 to decide whether a folder is empty and whether to recurse into it.
        if (_siblings.isEmpty()) {
            return 0;
        }        
        return 1;
    }

    /**
     * Builds the markup for this node's children, not for this node itself, so a caller draws a
     * tree by calling it on the node above the first visible level. The string grows depth first:
     * each child's own line comes before the lines of its open subtree.
     */
    public String toContentRepresentation(Hashtable opened, Hashtable selectedNodes, 
                                          Hashtable disabledNodes,
                                          Hashtable onDemandNodes,
                                          Hashtable closedImg,
                                          Hashtable openedImg,
                                          String quickFilter,
                                          String highLightedNodeId,
                                          String selectionMode,
                                          HOSTreeProperties treeState) {
        StringBuffer ret = new StringBuffer();
        ListIterator siblingsIterator;
        // With sort "n" the stored order is used. Otherwise the children are copied to an array
        // and sorted there, so _siblings itself keeps insertion order. A sort value other than
        // "n", "a" or "d" gives the unsorted copy.
        if(treeState.getSort().equals("n")){
            siblingsIterator = _siblings.listIterator();
        } else {
            Object [] nodeObjects = _siblings.toArray();
            if(treeState.getSort().equals("a")){
                Arrays.sort(nodeObjects, new HOSAscendingComparator());
            } else if(treeState.getSort().equals("d")){
                Arrays.sort(nodeObjects, new HOSDescendingComparator());
            }
            // The list view serves only for iteration; it is fixed-size, which does no harm
            // because nothing is added or removed during the walk.
            List sortedNode = Arrays.asList(nodeObjects);
            siblingsIterator = sortedNode.listIterator();
        }
        // The count is reread from the tree state on each call, so every recursive level starts
        // with the full value. It limits how many children of the node named by
        // getNodeIdForHidingChildren are drawn; see the branches below.
        int diff = treeState.getNodeDifference();
        while (siblingsIterator.hasNext()) {
            HOSTreeGroupNode sibling = (HOSTreeGroupNode)siblingsIterator.next();
            int level = sibling.getNodeLevel();
            String nodeId = sibling.getNodeId();
            String nodeLabel = sibling.getNodeLabel();
            String nodeType = sibling.getNodeType();
            String nodeIcon = sibling.getNodeIcon();
            String parentId = sibling.getParentId();

            boolean open = false;
            // A child is open when its id is a key in opened.
            if (opened.containsKey(nodeId)) {
                open = true;
            }
            Hashtable onDemandNodesHash = treeState.getOnDemandNodes();
            // A missing on-demand table is treated as empty so the containsKey check below still
            // works.
            if (onDemandNodesHash == null) {
                onDemandNodesHash = new Hashtable();
            }
            // An empty folder is also drawn as open unless its id is in the tree state's on-demand
            // table; folders listed there are left open or closed as opened says. Since an empty
            // folder has no children, this changes only the images chosen, not the recursion at
            // the end of the loop.
            if (nodeType.equals("c") &&(sibling.hasChild() == 0)){
                //dont open on the demand folder
                if (!onDemandNodesHash.containsKey(nodeId))
                    open = true;
            }

            //a selected node gets the checked attribute unless its value is FALSE
            String checkProperties = "";
            // Any stored value other than "FALSE" marks the input checked. The value is cast to
            // String, so the table must hold strings.
            if (selectedNodes.containsKey(nodeId)) {
            	String s = (String) selectedNodes.get(nodeId);
				if (!s.equals("FALSE")) {
            		checkProperties = " checked=true";
            	}
            }
            // if a node is disabled then it cannot be selected.
            boolean disableFlag = false;
            // A node is disabled when it is in disabledNodes or, in "multiple" mode only, when it
            // has children and is listed in the tree state's open-nodes table. Disabled nodes get
            // the attribute on their input, and their label is drawn as plain text instead of a
            // link.
            if (disabledNodes.containsKey(nodeId) || (selectionMode.equals("multiple") && 
            		treeState.getOpenNodes().containsKey(nodeId) && sibling.hasChild() == 1)) {
            	checkProperties += " disabled=true";
            	disableFlag = true;
            }
            Hashtable tooltipInfo = treeState.getTooltipInfo();
            boolean tooltipFound = false;
            String tooltipText = "";

            // The tooltip is looked up first by node id, then by icon name, then by the default
            // key for the node's kind. Leaves use "defaultnode"; folders and any other type use
            // "defaultcontainer". With no table or no match, no tooltip is added.
            if(tooltipInfo != null){
                if(tooltipInfo.containsKey(nodeId)){
                    tooltipFound = true;
                    tooltipText = (String)tooltipInfo.get(nodeId);
                } else if(tooltipInfo.containsKey(nodeIcon)){
                    tooltipFound = true;
                    tooltipText = (String)tooltipInfo.get(nodeIcon);
                } else {
                    if(nodeType.equals("n")){
                        if(tooltipInfo.containsKey("defaultnode")){
                            tooltipFound = true;
                            tooltipText = (String)tooltipInfo.get("defaultnode");
                        }
                    } else {
                        if(tooltipInfo.containsKey("defaultcontainer")){
                            tooltipFound = true;
                            tooltipText = (String)tooltipInfo.get("defaultcontainer");
                        }
                    }
                }
            }
            // Only the first "#key#" is replaced, by the node id; the 5 is the placeholder's
            // length. Example: "Device #key#" for id r1 becomes "Device r1".
            if(tooltipText.indexOf("#key#") != -1){
                int startPos = tooltipText.indexOf("#key#");
                tooltipText = tooltipText.substring(0,startPos) + nodeId + tooltipText.substring(startPos+5,tooltipText.length());
            }
            // Only the first "#type#" is replaced, using the icon name, or the default key for the
            // node's kind when the icon is "default"; the 6 is the placeholder's length.
            if(tooltipText.indexOf("#type#") != -1){
                String nodeTypeToBePut = "";
                int startPos = tooltipText.indexOf("#type#");
                nodeTypeToBePut = nodeIcon;
                if(nodeTypeToBePut.equals("default")){
                    if(nodeType.equals("n")){
                        nodeTypeToBePut = "defaultnode";
                    } else {
                        nodeTypeToBePut = "defaultcontainer";
                    }
                }
                tooltipText = tooltipText.substring(0,startPos) + nodeTypeToBePut + tooltipText.substring(startPos+6,tooltipText.length());
            }

            String toolTipToBeAdded = "";
            if(tooltipFound){
                // The text opens with a quote that closes the src attribute the helpers leave
                // open, and ends inside an open alt value that the helpers' trailing quote closes.
                // With image f.gif and text T the tag reads src="f.gif " TITLE="T" alt="T">.
                toolTipToBeAdded = " \" TITLE=\"" + tooltipText+ "\" alt=\"" + tooltipText;
            } 

            // Indentation is two non-breaking spaces per level, so a level-2 node gets four.
            StringBuffer LEVEL = new StringBuffer();
            for (int i = 0; i < level; i++) {
                LEVEL.append("&nbsp;&nbsp;");
            }

            // Leaves are drawn only when the quick filter is null, empty, the row of dashes, or a
            // case-sensitive prefix of the label. With filter sw, a leaf labelled switch1 is drawn
            // and one labelled Sw2 is not. Folders are not filtered.
            if (nodeType.equals("n")) {
                // for leaf nodes
                if((quickFilter == null)  || (quickFilter.equals("---------------")) || (quickFilter.equals(""))
                		|| (quickFilter != null && nodeLabel.startsWith(quickFilter))){
            	StringBuffer nodeValue = new StringBuffer();
            	// The value holds three fields joined by "|" and ends with "^". A leaf outside the
            	// root whose id contains "/" or "#" carries its parent id first: parent g1, id
            	// g1#x and label Port give g1|g1#x|Port^. Otherwise the id appears twice: id x
            	// gives x|x|Port^.
            	if(!parentId.equals("root") && (nodeId.indexOf("/") != -1
            			|| nodeId.indexOf("#") != -1)){
					nodeValue.append(parentId).append("|").append(nodeId).append("|").append(nodeLabel).append("^");
            	} else {
					nodeValue.append(nodeId).append("|").append(nodeId).append("|").append(nodeLabel).append("^");
				}
                // Children of the node named by the hiding id share the count. While the count is
                // above zero the child is drawn, and every such child lowers it, drawn or not.
                // Example: with a count of 2 and three such children, the first two in display
                // order are drawn and the third is not. Leaves removed by the quick filter do not
                // lower the count.
                if(treeState.getNodeIdForHidingChildren().equals(parentId)){
	                if(diff > 0){
					ret = addLeafData(ret, selectionMode, 
									disableFlag,
									closedImg, 
									openedImg, nodeIcon, LEVEL.toString(), nodeLabel, 
									nodeId, nodeValue.toString(), checkProperties,highLightedNodeId,toolTipToBeAdded,treeState);
				}
				diff--;
				} else {
					// Children of any other parent are drawn without a limit.
					ret = addLeafData(ret, selectionMode, 
									disableFlag,
									closedImg, 
									openedImg, nodeIcon, LEVEL.toString(), nodeLabel, 
									nodeId, nodeValue.toString(), checkProperties,highLightedNodeId,toolTipToBeAdded,treeState);
				}
				}
            } else {
                //folder nodes
                String nodeValue = nodeId + "|" + null + "|" + nodeLabel + "^";
                // Folders are not filtered, and their value string, built just above, has the
                // literal text null in the middle: folder f1 labelled Sites gives f1|null|Sites^.
                // The same shared count limits folders under the hiding id, and they lower it just
                // as leaves do.
                if(treeState.getNodeIdForHidingChildren().equals(parentId)){
	                if(diff > 0){
	                	ret = addFolderData(ret, selectionMode,
	    									disableFlag,
	    									closedImg, 
	    									openedImg, 
	    									nodeIcon, 
	    									LEVEL.toString(), 
	    									nodeLabel, 
	    									nodeId, 
	    									nodeValue, 
	    									checkProperties,
	    									highLightedNodeId,
	    									toolTipToBeAdded,treeState, open);
					}
					diff--;
				} else {
					ret = addFolderData(ret, selectionMode,
									disableFlag,	                                
	                                closedImg, 
	                                openedImg, 
	                                nodeIcon, 
	                                LEVEL.toString(), 
	                                nodeLabel, 
	                                nodeId, 
	                                nodeValue, 
	                                checkProperties,
	                                highLightedNodeId,
	                                toolTipToBeAdded,treeState, open);
					}
            }
            // Recursion depends only on the child being open and non-empty, not on whether its own
            // line was drawn, so an open folder cut off by the hiding count still has its children
            // emitted.
            if (open && sibling.hasChild() == 1) {
                ret.append(sibling.toContentRepresentation(opened, 
                                                           selectedNodes, 
                                                           disabledNodes, 
                                                           onDemandNodes, 
                                                           closedImg, 
                                                           openedImg, 
                                                           quickFilter,
                                                           highLightedNodeId,
                                                           selectionMode,
                                                           treeState));
            }
        }

        return ret.toString();
    }

    /**
     * Gives 0 for a child of "root", and otherwise the level stored on the parent's wrapper in the
     * tree state table plus one, so a child of a level-1 folder gets level 2. parentId must be
     * "root" or a key already in that table.
     */
    public int getNodeLevel(String parentId,HOSTreeProperties treeState){
        Hashtable allNodes = treeState.getAllNodes();	
        if(parentId.equals("root"))
            return 0;
        HOSNode item = (HOSNode) allNodes.get(parentId);
        return item.getNodeLevel() + 1;
    }

    /**
     * Appends one leaf line to ret and returns the same buffer. The image comes from the icon's
     * entry in closedImg, else in openedImg, else the tree state's leaf image; the three image
     * cases write the same markup apart from the image. In "multiple" mode the input is a checkbox
     * named and keyed by the node id; in any other mode it is a radio button named and keyed by
     * the whole value string.
     */
    private StringBuffer addLeafData(StringBuffer ret, String selectionMode, boolean disableFlag, Hashtable closedImg, Hashtable openedImg, String nodeIcon, String LEVEL, String nodeLabel, String nodeId, String nodeValue, String checkProperties, String highLightedNodeId,String toolTipToBeAdded,HOSTreeProperties treeState) {
        // The text before the first "|" is the parent id or the node id, as chosen when the value
        // was built: for g1|g1#x|Port^ it is g1, and for x|x|Port^ it is x.
        int i = nodeValue.indexOf("|");
        String parentNodeIdForGetSelection = nodeValue.substring(0, i);
        String closedImageName = (String)closedImg.get(nodeIcon);
        String openedImageName = (String)openedImg.get(nodeIcon);
        String treeLeafImage = treeState.getLeafImage();
        // The checkbox click handler and the label link both receive that prefix and the label,
        // and the link also receives the node id.
        if (selectionMode.equals("multiple")) {
            if (closedImageName != null) {
                ret.append(LEVEL).append("<img src=\"images/hblank.gif\"><input type=checkbox name=\"").append(nodeId).
                append("\" ").append(
                                     checkProperties).append(" id=\"").append(
                                                                              nodeId).append("\" onClick=\"TL(this,\'").append(
                                                                                                                               parentNodeIdForGetSelection).append("\',\'").append(
                                                                                                                                                                                   nodeLabel).append(
                                                                                                                                                                                                     "\')\"><img src=\"").append(
                                                                                                                                                                                                                                 closedImageName).append(toolTipToBeAdded).append("\">");
                // A disabled leaf shows its label as plain text in the noLinkText style instead of
                // a link; the checkbox still appears, carrying the disabled attribute from
                // checkProperties.
                if (disableFlag) {
                    ret.append("<font class=\"noLinkText\">").append(nodeLabel).append(
                                                                                       "</font>\n");
                } else {
                    ret.append("<a href=\"javascript:TLL(\'").append(
                                                                  nodeId).append("\',\'").append(
                                                                                                 parentNodeIdForGetSelection).append(
                                                                                                                                     "\',\'").append(
                                                                                                                                                     nodeLabel).append(
                                                                                                                                                                       "\')\" >").append(
                                                                                                                                                                                         nodeLabel).append(
                                                                                                                                                                                                           "</a>\n");
                }
            } else if(openedImageName != null) {
                // Used when the icon has no closed image but has an opened one. This method takes
                // no open flag, so either table can supply a leaf's picture.
                ret.append(LEVEL).append("<img src=\"images/hblank.gif\"><input type=checkbox name=\"").append(nodeId).
                append("\" ").append(
                                     checkProperties).append(" id=\"").append(
                                                                              nodeId).append("\" onClick=\"TL(this,\'").append(
                                                                                                                               parentNodeIdForGetSelection).append("\',\'").append(
                                                                                                                                                                                   nodeLabel).append(
                                                                                                                                                                                                     "\')\"><img src=\"").append(
                                                                                                                                                                                                                                 openedImageName).append(toolTipToBeAdded).append("\">");
                if (disableFlag) {
                    ret.append(" <font class=\"noLinkText\">").append(nodeLabel).append(
                                                                                        "</font>\n");
                } else {
                    ret.append("<a href=\"javascript:TLL(\'").append(
                                                                  nodeId).append("\',\'").append(
                                                                                                 parentNodeIdForGetSelection).append(
                                                                                                                                     "\',\'").append(
                                                                                                                                                     nodeLabel).append(
                                                                                                                                                                       "\')\" >").append(
                                                                                                                                                                                         nodeLabel).append(
                                                                                                                                                                                                           "</a>\n");
                }
            } else {
                // Fallback for when neither table knows the icon; it uses the tree state's leaf
                // image.
                ret.append(LEVEL).append("<img src=\"images/hblank.gif\"><input type=checkbox name=\"").append(nodeId).
                append("\" ").append(
                                     checkProperties).append(" id=\"").append(
                                                                              nodeId).append("\" onClick=\"TL(this,\'").append(
                                                                                                                               parentNodeIdForGetSelection).append("\',\'").append(
                                                                                                                                                                                   nodeLabel).append(
                                                                                                                                                                                                     "\')\"><img src=\"").append(
                                                                                                                                                                                                                                 treeLeafImage).append(toolTipToBeAdded).append("\">");
                if (disableFlag) {
                    ret.append("<font class=\"noLinkText\">").append(nodeLabel).append(
                                                                                       "</font>\n");
                } else {
                    ret.append("<a href=\"javascript:TLL(\'").append(
                                                                  nodeId).append("\',\'").append(
                                                                                                 parentNodeIdForGetSelection).append(
                                                                                                                                     "\',\'").append(
                                                                                                                                                     nodeLabel).append(
                                                                                                                                                                       "\')\" >").append(
                                                                                                                                                                                         nodeLabel).append(
                                                                                                                                                                                                           "</a>\n");
                }
            }
        } else {
            // In radio mode the whole value string is the input's name and id, and it is also
            // passed to the click handler and the label link, so the receiving script gets the
            // prefix, the id and the label together.
            if (closedImageName != null) {
                ret.append(LEVEL).append("<img src=\"images/hblank.gif\"><input type=radio name=\"").append(
                                                                                                                                                                                        nodeValue).append(
                                                                                                                                                                                                          "\" id=\"").append(
                                                                                                                                                                                                                             nodeValue).append(
                                                                                                                                                                                                                                               "\" ").append(
                                                                                                                                                                                                                                                             checkProperties).
                append(" onclick=\"TRR(\'").append(
                                                  nodeValue).append(
                                                                    "\')\"><img src=\"").append(
                                                                                                closedImageName).append(toolTipToBeAdded).append("\">");
                // Disabled radio leaves also lose the link; the radio keeps the disabled
                // attribute.
                if (disableFlag) {
                    ret.append("<font class=\"noLinkText\">").append(nodeLabel).append(
                                                                                       "</font>\n");
                } else {
                    ret.append("<a href=\"javascript:TRL(\'").append(
                                                                  nodeValue).append(
                                                                                    "\')\" >").append(
                                                                                                      nodeLabel).append("</a>\n");
                }
            } else if(openedImageName != null) {
                ret.append(LEVEL).append("<img src=\"images/hblank.gif\"><input type=radio name=\"").append(
                                                                                                                                                                                        nodeValue).append(
                                                                                                                                                                                                          "\" id=\"").append(
                                                                                                                                                                                                                             nodeValue).append(
                                                                                                                                                                                                                                               "\" ").append(
                                                                                                                                                                                                                                                             checkProperties).
                append(" onclick=\"TRR(\'").append(
                                                  nodeValue).append(
                                                                    "\')\"><img src=\"").append(
                                                                                                openedImageName).append(toolTipToBeAdded).append("\">");
                if (disableFlag) {
                    ret.append("<font class=\"noLinkText\">").append(nodeLabel).append(
                                                                                       "</font>\n");
                } else {
                    ret.append("<a href=\"javascript:TRL(\'").append(
                                                                  nodeValue).append(
                                                                                    "\')\" >").append(
                                                                                                      nodeLabel).append("</a>\n");
                }
            } else {
                ret.append(LEVEL).append("<img src=\"images/hblank.gif\"><input type=radio name=\"").append(
                                                                                                                                                                                        nodeValue).append(
                                                                                                                                                                                                          "\" id=\"").append(
                                                                                                                                                                                                                             nodeValue).append(
                                                                                                                                                                                                                                               "\" ").append(
                                                                                                                                                                                                                                                             checkProperties).
                append(" onclick=\"TRR(\'").append(
                                                  nodeValue).append(
                                                                    "\')\"><img src=\"").append(
                                                                                                treeLeafImage).append(toolTipToBeAdded).append("\">");
                if (disableFlag) {
                    ret.append("<font class=\"noLinkText\">").append(nodeLabel).append(
                                                                                       "</font>\n");
                } else {
                    ret.append("<a href=\"javascript:TRL(\'").append(
                                                                  nodeValue).append(
                                                                                    "\')\" >").append(
                                                                                                      nodeLabel).append("</a>\n");
                }
            }
        }
        return ret;
    }

    /**
     * Appends one folder line and returns the same buffer. Every folder line starts with the
     * indentation and a link around the tree state's opened or closed handle image, carrying the
     * node id to the page script. What follows depends on selection mode, the open flag, whether
     * the icon has an image and, in "multiple" mode, whether the folder is grayed.
     */
    private StringBuffer addFolderData(StringBuffer ret, String selectionMode, boolean disableFlag, 
									   Hashtable closedImg, Hashtable openedImg, 
                                       String nodeIcon, String LEVEL, String nodeLabel, 
									   String nodeId, String nodeValue, 
                                       String checkProperties, String highLightedNodeId,
                                       String toolTipToBeAdded,HOSTreeProperties treeState,
                                       boolean open) {
        // The grayed table is read in every mode but used only in "multiple" mode, where it must
        // not be null.
        Hashtable grayedNodes = treeState.getGrayedNodes();
        
        String closedImageName = (String)closedImg.get(nodeIcon);
        String openedImageName = (String)openedImg.get(nodeIcon);
        // Fallback picture for an open folder whose icon has no opened image.
        String openBranchImage = treeState.getOpenedBranchImage();
        if (selectionMode.equals("multiple")) {

            // An open folder uses only the opened image table and a closed one uses only the
            // closed image table; each falls back to the tree state's opened or closed branch
            // image.
            if (open) {
                if (openedImageName != null) {
                    // A grayed folder gets a blank, gray, blank run of images in place of the
                    // checkbox, so it has no box to tick and checkProperties is not written. For
                    // open folders this is the same whether or not the folder is disabled.
                    if (grayedNodes.containsKey(nodeId)) {
                        ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                        append(nodeId).append("\')\"><img src=\"").append(treeState.getOpenedHandleImage()).
                        append("\"></a><img src=\"images/blank.gif\"><img src=\"images/gray.gif\"><img src=\"images/blank.gif\"><img src=\"").
                        append(openedImageName).append(toolTipToBeAdded).
                        append("\">");
                        
                    } else {
                        // A normal folder gets a checkbox named and keyed by its id, with the
                        // checked or disabled attributes placed after the click handler.
                        ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                        append(nodeId).append("\')\"><img src=\"").append(treeState.getOpenedHandleImage()).
                        append("\"></a><input type=checkbox name=\"").append(nodeId).
                        append("\" id=\"").append(nodeId).append(
                                                                  "\" onClick=\"TG(this)\"").append(
                                                                                                    checkProperties).
                        append(
                               " ><img src=\"").append(openedImageName).append(toolTipToBeAdded).append("\">");
                    }
					// The label is plain text when disabled, and otherwise a link passing the node
					// id and the label.
					if(disableFlag){
						ret.append("<font class=\"noLinkText\">").append(nodeLabel).append("</font>\n");
                    	} else {
                    	ret.append(
                               "<a href=\"javascript:TGL(\'").append(nodeId).append(
                                                                                    "\',\'").append(nodeLabel).append(
                                                                                                                      "\')\" >").
                        append(nodeLabel).append("</a>\n");
                    }
                } else {
					// Same layout as above, with the tree state's opened branch image in place of
					// the icon's image.
					if (grayedNodes.containsKey(nodeId)) {
						ret.append(LEVEL).append("<a href=\"javascript:x(\'").
						append(nodeId).append("\')\"><img src=\"").append(treeState.getOpenedHandleImage()).
						append("\"></a><img src=\"images/blank.gif\"><img src=\"images/gray.gif\"><img src=\"images/blank.gif\"><img src=\"").
						append(openBranchImage).append(toolTipToBeAdded).
						append("\">");
					} else {
						ret.append(LEVEL).append("<a href=\"javascript:x(\'").
						append(nodeId).append("\')\"><img src=\"").append(treeState.getOpenedHandleImage()).
						append("\"></a><input type=checkbox name=\"").append(nodeId).
						append("\" id=\"").append(nodeId).append(
																  "\" onClick=\"TG(this)\"").append(
																									checkProperties).
						append(
							   " ><img src=\"").append(openBranchImage).append(toolTipToBeAdded).append("\">");
					}
					if(disableFlag){
						ret.append("<font class=\"noLinkText\">").append(nodeLabel).append("</font>\n");
					} else {
						ret.append(
							   "<a href=\"javascript:TGL(\'").append(nodeId).append(
																					"\',\'").append(nodeLabel).append(
																													  "\')\" >").
						append(nodeLabel).append("</a>\n");
					}
                }
            } else {
                // Closed folders whose icon has a closed image.
                if (closedImageName != null) {
                    // For a closed grayed folder, the gray run is wrapped in a link carrying the
                    // node id only when the folder is not disabled; a disabled one gets the bare
                    // images.
                    if (grayedNodes.containsKey(nodeId)) {
                    	if(disableFlag){
                    		ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                    		append(nodeId).append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).
                    		append("\"></a><img src=\"images/blank.gif\"><img src=\"images/gray.gif\"><img src=\"images/blank.gif\"><img src=\"").
							append(closedImageName).append(toolTipToBeAdded).
							append("\">");
                    	} else {
                    		ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                    		append(nodeId).append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).
                    		append("\"></a><a href=\"javascript:GrayTG(\'").append(nodeId).
                    		append("\')\"><img src=\"images/blank.gif\"><img src=\"images/gray.gif\"><img src=\"images/blank.gif\"></a><img src=\"").
							append(closedImageName).append(toolTipToBeAdded).append("\">");	
                    		}
                    } else {
						// A non-grayed closed folder gets the checkbox as in the open case, next
						// to the icon's closed image.
						ret.append(LEVEL).append("<a href=\"javascript:x(\'").
						append(nodeId).append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).
						append("\"></a><input type=checkbox name=\"").append(nodeId).
						append("\" id=\"").append(nodeId).append(
																  "\" onClick=\"TG(this)\"").append(
																									checkProperties).
						append(
							   "><img src=\"").append(closedImageName).append(toolTipToBeAdded).append("\">");
					}
					if(disableFlag){
						ret.append("<font class=\"noLinkText\">").append(nodeLabel).append("</font>\n");
					} else {
						ret.append(
							   "<a href=\"javascript:TGL(\'").append(nodeId).append(
																					"\',\'").append(nodeLabel).append(
																													  "\')\" >").
						append(nodeLabel).append("</a>\n");
					}
                } else {
                	// Closed folders whose icon has no closed image use the tree state's closed
                	// branch image, with the same grayed and disabled handling as above.
                	if (grayedNodes.containsKey(nodeId)) {
                		if(disableFlag){
                			ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                			append(nodeId).append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).
                			append("\"></a><img src=\"images/blank.gif\"><img src=\"images/gray.gif\"><img src=\"images/blank.gif\"><img src=\"").
                			append(treeState.getClosedBranchImage()).append(toolTipToBeAdded).
                			append("\">");
                		} else {
							ret.append(LEVEL).append("<a href=\"javascript:x(\'").
							append(nodeId).append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).
							append("\"></a><a href=\"javascript:GrayTG(\'").append(nodeId).
							append("\')\"><img src=\"images/blank.gif\"><img src=\"images/gray.gif\"><img src=\"images/blank.gif\"></a><img src=\"").
							append(treeState.getClosedBranchImage()).append(toolTipToBeAdded).append("\">");
                					}
            			} else {
							ret.append(LEVEL).append("<a href=\"javascript:x(\'").
							append(nodeId).append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).
							append("\"></a><input type=checkbox name=\"").append(nodeId).
							append("\" id=\"").append(nodeId).append(
																	  "\" onClick=\"TG(this)\"").append(
																										checkProperties).
							append("><img src=\"").append(treeState.getClosedBranchImage()).
							append(toolTipToBeAdded).append("\">");
						}
						if(disableFlag){
							ret.append("<font class=\"noLinkText\">").append(nodeLabel).append("</font>\n");
						} else {
							ret.append(
								   "<a href=\"javascript:TGL(\'").append(nodeId).append(
																						"\',\'").append(
																										nodeLabel).append(
																														  "\')\" >").
							append(nodeLabel).append("</a>\n");
						}
					}
        		}
			} else {
            // Radio mode has no grayed handling. Every folder gets a radio button named and keyed
            // by its value string, and the click handler and label link receive that string.
            if (open) {
                if (openedImageName != null) {
                    ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                    append(nodeId).append("\')\"><img src=\"").append(treeState.getOpenedHandleImage()).
                    append("\"></a><input type=radio name=\"").append(nodeValue).
                    append("\" id=\"").append(nodeValue).append(
                                                                "\" ").append(
                                                                              checkProperties).append(
                                                                                                      " onclick=\"TRR(\'").append(
                                                                                                                                  nodeValue).
                    append(
                           "\')\"><img src=\"").append(openedImageName).append(toolTipToBeAdded).append(
                                                                                                        "\">");
                    if (disableFlag) {
                        ret.append("<font class=\"noLinkText\">").append(nodeLabel).
                        append("</font>\n");
                    } else {
                        ret.append("<a href=\"javascript:TRL(\'").append(
                                                                      nodeValue).append(
                                                                                        "\')\" >").append(
                                                                                                          nodeLabel).append(
                                                                                                                            "</a>\n");
                    }
                } else {
                    // An open folder without an opened image for its icon uses the tree state's
                    // opened branch image.
                    ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                    append(nodeId).append("\')\"><img src=\"").append(treeState.getOpenedHandleImage()).
                    append("\"></a><input type=radio name=\"").append(nodeValue).
                    append("\" id=\"").append(nodeValue).append(
                                                                "\" ").append(
                                                                              checkProperties).append(
                                                                                                      " onclick=\"TRR(\'").append(
                                                                                                                                  nodeValue).
                    append(
                           "\')\"><img src=\"").append(openBranchImage).append(toolTipToBeAdded).append(
                                                                                                        "\">");
                    if (disableFlag) {
                        ret.append("<font class=\"noLinkText\">").append(nodeLabel).
                        append("</font>\n");
                    } else {
                        ret.append("<a href=\"javascript:TRL(\'").append(
                                                                      nodeValue).append(
                                                                                        "\')\" >").append(
                                                                                                          nodeLabel).append(
                                                                                                                            "</a>\n");
                    }
                }
            } else {
                // A closed folder drawn with the icon's closed image.
                if (closedImageName != null) {
                    ret.append(LEVEL).append("<a href=\"javascript:x(\'").append(
                                                                               nodeId).
                    append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).append(
                                                                             "\"></a><input type=radio name=\"").append(nodeValue).append(
                                                                                                                                          "\" id=\"").append(
                                                                                                                                                             nodeValue).
                    append("\" ").
                    append(checkProperties).append(" onclick=\"TRR(\'").
                    append(nodeValue).append("\')\"><img src=\"").append(closedImageName).
                    append(toolTipToBeAdded).append("\">");
                    if (disableFlag) {
                        ret.append("<font class=\"noLinkText\">").append(nodeLabel).
                        append("</font>\n");
                    } else {
                        ret.append("<a href=\"javascript:TRL(\'").append(
                                                                      nodeValue).append(
                                                                                        "\')\" >").append(
                                                                                                          nodeLabel).append(
                                                                                                                            "</a>\n");
                    }
                } else {
                    // A closed folder without a closed image for its icon uses the tree state's
                    // closed branch image.
                    ret.append(LEVEL).append("<a href=\"javascript:x(\'").
                    append(nodeId).append("\')\"><img src=\"").append(treeState.getClosedHandleImage()).
                    append("\"></a><input type=radio name=\"").append(nodeValue).
                    append("\" id=\"").append(nodeValue).append(
                                                                "\" ").append(
                                                                              checkProperties).append(
                                                                                                      " onclick=\"TRR(\'").append(
                                                                                                                                  nodeValue).
                    append("\')\"><img src=\"").append(treeState.getClosedBranchImage()).
                    append(toolTipToBeAdded).append(
                                                    "\">");
                    if (disableFlag) {
                        ret.append("<font class=\"noLinkText\">").append(nodeLabel).
                        append("</font>\n");
                    } else {
                        ret.append("<a href=\"javascript:TRL(\'").append(nodeValue).
                        append("\')\" >").append(nodeLabel).append("</a>\n");
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Searches this node's descendants depth first, checking a child before any of its children
     * and a child's whole subtree before the next child. Returns the first node whose id equals
     * nodeId, or null. This node's own id is not compared, so looking up its own id returns null
     * unless a descendant shares it.
     */
    public HOSTreeGroupNode findItem(String nodeId) {
        ListIterator siblingsIterator = _siblings.listIterator();
        HOSTreeGroupNode child = null;
        HOSTreeGroupNode returnNode = null;

        while (siblingsIterator.hasNext()) {
            child = (HOSTreeGroupNode)siblingsIterator.next();
            // Null entries in the child list are skipped rather than dereferenced.
            if (child == null)
                continue;
            if (child.getNodeId().equals(nodeId)) {
                returnNode = child;
                break;
            }
            // A miss in a child's subtree leaves returnNode null, so the loop moves on; a null
            // result after the last child means the id is absent below this node.
            returnNode = child.findItem(nodeId);
            if (returnNode != null) {
                //found the item break out;
                break;
            }
        }

        return returnNode;
    }



}

/*
 * Keeps one tree-selector state object (HOSTreeProperties) in the HTTP session, stored under the
 * key objectSelectorName + ".TREE.STATE", and lets server code read and change it. Most methods
 * fetch that object from the session of the request given to the constructor, creating an empty
 * state and HOSTree when needed. They change its tables (selected, grayed, open, on-demand,
 * disabled, all nodes, tooltips) and then write it back with setAttribute. Selection, tree
 * building and on-demand expansion are delegated to static HOSRequestHelper calls. Values cached
 * by setupFirstTimeEnvForUpdateGroup reach the session only when a refreshDynamicBranch method or
 * setSelection copies them, so that call must come first. setNodeEnable and parts of
 * toggleGetentries and the refresh methods build the key from the "uii.HOS.Id" request parameter
 * rather than from objectSelectorName.
 */
package com.cisco.nm.uii.hos.util;

import com.cisco.nm.uii.hos.HOSNode;
import com.cisco.nm.uii.hos.HOSRequestHelper;
import com.cisco.nm.uii.hos.HOSTree;
import com.cisco.nm.uii.hos.HOSTreeGroupNode;
import com.cisco.nm.uii.hos.HOSTreeProperties;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Adapter for reading and changing the tree selector state kept in the session.
 */
public class HOSAdapter {
    /**
     * Prefix of the session key for this selector's state: a selector named "sel1" is stored under
     * "sel1.TREE.STATE". Two adapters built with the same name read and write the same state
     * object.
     */
    protected String objectSelectorName = null;

    /**
     * Request whose session holds the state; several methods also read request parameters such as
     * "uii.HOS.Id", "idsTobeOpened" and "highlightedNodeId" from it.
     */
    protected HttpServletRequest currentRequest = null;
    // To set selector properties , so that they are stored in the session.
    protected boolean isGroupSelection = false;

    /**
     * Tree generator class name; copied into the state by the two refreshDynamicBranch methods and
     * then passed from there to HOSRequestHelper.generateParameterEntries.
     */
    protected String treeGenerator = null;

    /**
     * Fallback selection mode. setSelection copies it only when the stored state has no mode yet,
     * while the refreshDynamicBranch methods overwrite the stored mode with it whenever they
     * rebuild the tree.
     */
    protected String selectionMode = null;

    /**
     * Set by setupFirstTimeEnvForUpdateGroup and reset to false by the refresh methods when they
     * must create a fresh state.
     */
    protected boolean preserveSelection = false;

    /**
     * Adapter Constructor to obtain current request and selector Name
     * 
     */
    public HOSAdapter(HttpServletRequest req, String osName) {
        // Only the request is kept, not its session; each method calls getSession on it when it
        // runs, so the state is looked up anew on every call.
        currentRequest = req;
        objectSelectorName = osName;
    }

    /**
     * Method to store tree selector properties in the session if initial
     * forward to the selector is triggered by adapter
     * 
     */
    public void setupFirstTimeEnvForUpdateGroup(boolean isGroupSelector,
                                                String treeClass,
                                                String selectMode,
                                                boolean preserve) {
        // These values stay on the adapter and are not written to the session here; they take
        // effect only when a later refreshDynamicBranch call (or setSelection, for the mode)
        // copies them into the tree state.
        isGroupSelection = isGroupSelector;
        treeGenerator = treeClass;
        selectionMode = selectMode;
        preserveSelection = preserve;
    }

    /** This retrieves the selected items. */
    public HOSSelectionContainer getSelection() {

        // getSession() without arguments returns the current session or creates a new one, so a
        // request without a session yields a new, empty session and thus an empty result.
        HttpSession session = currentRequest.getSession();

        // A missing state means the selector has not stored anything yet; the method then returns
        // an empty container.
        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        Vector selection = new Vector();

        HOSSelectionContainer selectionContainer = new HOSSelectionContainer();

        if (treeState != null) {
            // Values in this table are either the markers "TRUE"/"FALSE" or strings of the form
            // group|id|label; only the latter become SelectedItem objects, and the keys are never
            // read here.
            Hashtable listTable = treeState.getSelectedNodes();
            if (listTable != null) {
                Enumeration availableKeys = listTable.keys();
                while (availableKeys.hasMoreElements()) {
                    // The cast assumes every value is a String; the key enumeration order of a
                    // Hashtable is unspecified, so items reach the container in no fixed order.
                    String sel = (String) listTable.get(availableKeys.nextElement());
                    // Because there could still be objects inserted by
                    // updateGroupSelection...
                    // which are of other format
                    if (!sel.equals("TRUE")
                        && !sel.equals("FALSE")) {
                        boolean putValue = false;
                        // Exactly three "|" tokens are read: "G1|null|Core" gives group "G1", id
                        // "null", label "Core". StringTokenizer skips empty tokens, so "G1||Core"
                        // yields two tokens and the third nextToken throws NoSuchElementException.
                        StringTokenizer zer = new StringTokenizer(sel, "|");
                        String ObjectGroup = zer.nextToken();
                        String ObjectId = zer.nextToken();
                        String ObjectLabel = zer.nextToken();
                        // Mixed selection accepts both groups and leaf nodes, regardless of the
                        // group-selector flag.
                        if (treeState.getMixSelection()) {
                            putValue = true;
                        } else {
                            // Group entries are recognised by the literal id string "null", so in
                            // group-selector mode only those are accepted and entries with a real
                            // object id are dropped.
                            if (treeState.getIsGroupSelector()) { // If
                                // only
                                // groups
                                // are
                                // selectable
                                if (ObjectId.equals("null")) {
                                    putValue = true;
                                }
                            } else {
                                // Only leaf nodes are selectable
                                if (!ObjectId.equals("null")) {
                                    // Leaf-only mode: an entry is kept when it carries a real
                                    // object id, i.e. anything other than the text "null".
                                    putValue = true;
                                }
                            }
                        }
                        // De-duplication compares the label against every item already accepted, a
                        // linear scan per entry. With two entries labelled "Core" only the one
                        // enumerated first survives, and since enumeration order is unspecified
                        // either may win.
                        if (treeState.getDeDuplicate()) {
                            int size = selectionContainer.size();
                            // compare the label here
                            for (int count = 0; count < size; count++) {
                                SelectedItem item = selectionContainer.selectedItemAt(count);

                                if (ObjectLabel.equals(item.getLabel())) {
                                    putValue = false;
                                }
                            }
                        }
                        // putValue ends false when the mode filter rejected the entry or a label
                        // duplicate was found.
                        if (putValue) {
                            SelectedItem currentItem = null;
                            currentItem = new SelectedItem(ObjectGroup, ObjectId, ObjectLabel);
                            selectionContainer.addSelectedItem(currentItem);
                        }
                    }
                }
                // Returned after every stored entry has been examined; the container may still be
                // empty if all entries were markers or filtered out.
                return selectionContainer;
            }
        } else {
            return selectionContainer;
        }
        // Reached when a state exists but holds no selected-node table; the caller gets an empty
        // container.
        return selectionContainer;
    }

    public void setSelection(HOSSelectionContainer selection) {

        // Two paths follow: with a stored state, ids already in the tree are selected through
        // HOSRequestHelper and the rest kept pending; without one, a new state is created and
        // every id is kept pending.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");
        // If the forward/reload occurs first

        if (treeState != null) {
            // Number of items the caller wants selected; in single mode only the first is
            // processed.
            int size = selection.size();

            // Collects ids that already exist as tree nodes, joined by "|", e.g. "A|B", for the
            // helper calls at the end.
            String selectedIds = "";

            // Used without a null check below, so a stored state is expected to carry its
            // all-nodes table.
            Hashtable allNodes = treeState.getAllNodes();

            Hashtable idTable = treeState.getSelectedNodes();

            Hashtable grayedTable = treeState.getGrayedNodes();

            // Without preserve-selection the previous selection is discarded: the grayed table and
            // top-level group string are reset at once, while the new selected table is attached
            // after the loop.
            if (treeState.getIsPreserveSelection() == false) {
                // Reinitialize the idTable and prepare it for the new
                // elements.
                // This overwrites the existing selection.
                idTable = new Hashtable();
                grayedTable = new Hashtable();
                treeState.setGrayedNodes(grayedTable);
                treeState.setTopLevelGroupsData("");
            }

            // The stored mode wins; the adapter's mode only fills a gap, so an earlier "single" is
            // not overridden by a later "multiple" here.
            if (treeState.getSelectionMode() == null && selectionMode != null) {
                treeState.setSelectionMode(selectionMode);
            }

            for (int count = 0; count < size; count++) {
                SelectedItem item = selection.selectedItemAt(count);
                String objId = item.getObjectId();
                // An item without a usable object id (null, empty or the text "null") is keyed by
                // its group name instead, e.g. group "G7" with id "null" becomes "G7"; with an
                // empty group name the original value is kept.
                if ((objId == null || objId.equals(""))
                    || ((objId != null) && objId.equals("null"))) {
                    if (!item.getGroupName().equals("")) {
                        objId = item.getGroupName();
                    }
                }
                // If the objects to be added already present in the tree
                if (allNodes.containsKey(objId)) {
                    // Builds the "|" list without a leading separator: ids A then B give "A" and
                    // then "A|B".
                    if (selectedIds.equals("")) {
                        selectedIds = objId;
                    } else {
                        selectedIds = selectedIds + "|" + objId;
                    }
                } else {
                    // Else keep it as selected until it shows up in the tree
                    idTable.put(objId, "TRUE");
                }

                // A node being selected explicitly is no longer shown grayed.
                if (grayedTable != null && grayedTable.containsKey(objId)) {
                    grayedTable.remove(objId);
                }

                // Single mode (compared case-insensitively) stops after the first item, so from
                // three items only the first is used.
                if (treeState.getSelectionMode() != null
                    && treeState.getSelectionMode().equalsIgnoreCase("single")) {
                    break;
                }
            }
            // Attaches the table even when it was freshly created above; without this the new
            // pending markers would be lost.
            treeState.setSelectedNodes(idTable);
            // Now, if some objects are already present in the tree, select them
            if (!selectedIds.equals("") || !idTable.contains("TRUE")) {
                if (treeState.getSelectionMode() != null) {
                    // "multiple" is matched case-sensitively here; any other non-null mode,
                    // including "single" in any case, goes to the single-selection helper.
                    if (treeState.getSelectionMode().equals("multiple")) {
                        HOSRequestHelper.updateSelectedNodes(currentRequest, treeState,
                                                             selectedIds, "");
                    } else {
                        HOSRequestHelper.updateSingleSelectedNodes(treeState, selectedIds);
                    }
                }
            }
        } else {
            // Store the selected nodes in a temporary hash table..
            // So that when all show up in the tree, the nodes will be
            // selected...

            if (treeState == null) {
                // The enclosing branch is only entered with no stored state, so a new state is
                // built and every requested id is recorded as pending.
                treeState = new HOSTreeProperties();
            }

            HOSTree tree = treeState.getHOSTree();

            if (tree == null) {
                tree = new HOSTree();
            }

            treeState.setHOSTree(tree);

            Hashtable idTable = new Hashtable();

            // Whatever grayed table the new state starts with; entries for requested ids are
            // removed from it below.
            Hashtable grayedTable = treeState.getGrayedNodes();

            if (treeState.getSelectionMode() == null && selectionMode != null) {
                treeState.setSelectionMode(selectionMode);
            }

            // If the setselection comes in first...

            int size = selection.size();

            String selectedIds = "";

            for (int count = 0; count < size; count++) {
                SelectedItem item = selection.selectedItemAt(count);

                String objId = item.getObjectId();
                if ((objId == null || objId.equals(""))
                    || ((objId != null) && objId.equals("null"))) {
                    if (!item.getGroupName().equals("")) {
                        objId = item.getGroupName();
                    }
                }

                // Every id is pending here because the new state has no tree nodes yet.
                idTable.put(objId, "TRUE");

                if (grayedTable != null && grayedTable.containsKey(objId)) {
                    grayedTable.remove(objId);
                }
                // Same single-mode cut-off as in the branch above: only the first item is
                // recorded.
                if (treeState.getSelectionMode() != null
                    && treeState.getSelectionMode().equalsIgnoreCase("single")) {
                    break;
                }
            }
            treeState.setSelectedNodes(idTable);
        }
        // Written back on both paths; required for the newly created state, which otherwise would
        // never reach the session.
        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

    }

    /**
     * Resets only the selection-related parts of the state; the tree, all-nodes table, open nodes
     * and highlighted node stay as they are.
     */
    public void clearSelection() {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        // Without a stored state nothing happens, and no new state is created.
        if (treeState != null) {
            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setSelectedNodes(new Hashtable());
            treeState.setGrayedNodes(new Hashtable());
            treeState.setTopLevelGroupsData("");
            treeState.setSelectionTabEntryList(new StringBuffer());
            treeState.setSelectedList(new StringBuffer());
            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
        }
    }

    /**
     * Stores an arbitrary caller object on the state; with no request nothing is stored.
     */
    public void setTreeProperties(Object o) {
        if (currentRequest != null) {
            HttpSession session = currentRequest.getSession();

            HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                                   + ".TREE.STATE");

            if (treeState == null) {
                // A missing state is created with an empty tree so the property can be kept before
                // the selector has been shown.
                treeState = new HOSTreeProperties();
            }

            HOSTree tree = treeState.getHOSTree();

            if (tree == null) {
                tree = new HOSTree();
            }

            treeState.setHOSTree(tree);
            treeState.setTreeProperty(o);
            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
        }
    }

    /**
     * Returns null when there is no request, no stored state, or no property set.
     */
    public Object getTreeProperties() {
        Object obj = null;
        if (currentRequest != null) {
            HttpSession session = currentRequest.getSession();

            HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                                   + ".TREE.STATE");
            if (treeState != null) {
                obj = treeState.getTreeProperty();
                // Stores the same object again under the same key; the returned property is not
                // changed.
                session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
            }

        }
        return obj;
    }

    /**
     * The filter ID is kept per session under HOSRequestHelper.NODE_LIST_FILTER, not per selector,
     * so all selectors in a session share it.
     */
    public String getCurrentUserFilterID() {

        HttpSession session = currentRequest.getSession();

        if (session != null) {

            // An unset attribute falls back to HOSRequestHelper.DEFAULT_FILTER_ID, the same value
            // the clear and refresh methods write.
            String value = (String) session.getAttribute(HOSRequestHelper.NODE_LIST_FILTER);

            if (value == null) {

                return HOSRequestHelper.DEFAULT_FILTER_ID;

            } else {

                return value;
            }
        } else {

            // Fallback for a null session, returning the same default as for an unset attribute.
            return HOSRequestHelper.DEFAULT_FILTER_ID;

        }
    }

    // This can set the user filter ID
    public void setCurrentUserFilterID(String filterID) {

        // The filter is only changed when this selector already has a stored state; otherwise the
        // call does nothing.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState != null) {

            // Changing the filter invalidates what the tree showed, so open, selected, grayed and
            // tab data are reset below; the node table and tree themselves are kept.
            currentRequest.getSession().setAttribute(HOSRequestHelper.NODE_LIST_FILTER, filterID);

            treeState.setOpenNodes(new Hashtable());
            treeState.setSelectedNodes(new Hashtable());
            treeState.setGrayedNodes(new Hashtable());
            treeState.setTopLevelGroupsData("");
            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setSelectionTabEntryList(new StringBuffer());
            treeState.setSelectedList(new StringBuffer());
            treeState.setHighLightedNodeKey("");
            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
        }
    }

    // Resets the user filter ID to the default.
    public void clearCurrentUserFilterID() {

        // Same reset as setCurrentUserFilterID but with the default filter ID.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState != null) {

            String filterID = HOSRequestHelper.DEFAULT_FILTER_ID;

            currentRequest.getSession().setAttribute(HOSRequestHelper.NODE_LIST_FILTER, filterID);

            treeState.setOpenNodes(new Hashtable());
            treeState.setSelectedNodes(new Hashtable());
            treeState.setGrayedNodes(new Hashtable());
            treeState.setTopLevelGroupsData("");
            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setSelectionTabEntryList(new StringBuffer());
            treeState.setSelectedList(new StringBuffer());
            treeState.setHighLightedNodeKey("");
        }

        // Runs even without a stored state; setAttribute with a null value is treated by the
        // servlet API like removeAttribute.
        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

    }

    // Refreshes the tree: removes the nodes and carried over properties and
    // resets the user filter to the default
    public void refreshTree() {

        // Compared with clearAll, this also empties the node table, the HOSTree and the open
        // nodes, and resets the session filter to the default; on-demand, disabled and tooltip
        // tables are left unchanged.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState != null) {

            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setSelectedNodes(new Hashtable());

            treeState.setGrayedNodes(new Hashtable());

            treeState.setSelectionTabEntryList(new StringBuffer());

            treeState.setSelectedList(new StringBuffer());
            treeState.setHighLightedNodeKey("");

            String filterID = HOSRequestHelper.DEFAULT_FILTER_ID;

            // The filter attribute is shared by all selectors of the session, so refreshing one
            // selector also resets the filter seen by the others.
            currentRequest.getSession().setAttribute(HOSRequestHelper.NODE_LIST_FILTER, filterID);

            treeState.setTopLevelGroupsData("");
            treeState.setAllNodes(new Hashtable());
            treeState.setHOSTree(new HOSTree());
            treeState.setOpenNodes(new Hashtable());

            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
        }
    }

    /**
     * Method implemented to add group nodes dynamically in the tree.
     * The new group is added as a child of the given group, or of the root.
     * Returns false if the new group is already present or the parent group
     * is not in the tree.
     */
    public boolean addBranch(String previousVisitedGroupID, String newGroupID, String newGroupLabel) {

        // A missing state is created so the branch can be added before the selector is first
        // rendered; it is saved at the end in every case.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        // Becomes true only on the path that puts the new group into both the HOSTree and the node
        // table.
        boolean added = false;

        String nodeIcon = "default";

        // Type "c" marks a group node; addLeafNode uses "n", and removal and child checks
        // elsewhere branch on these two values.
        String nodeType = "c";

        // Maps node id to HOSNode; it is the table used to detect duplicates and to find the
        // parent.
        Hashtable referenceList = treeState.getAllNodes();

        if (referenceList == null) {
            referenceList = new Hashtable();
        }

        // Duplicate ids are rejected: adding "G1" twice returns false the second time and changes
        // nothing.
        if (!referenceList.containsKey(newGroupID)) {
            // The parent must already be known, or be the literal "root" (any case). Example:
            // addBranch("root","G1","Core") then addBranch("G1","G2","Edge") both succeed, while a
            // parent "G9" that was never added returns false.
            if (referenceList.containsKey(previousVisitedGroupID)
                || previousVisitedGroupID.equalsIgnoreCase("root")) {
                // Add into the HOS tree
                HOSTreeGroupNode item = new HOSTreeGroupNode(newGroupID, previousVisitedGroupID,
                                                             newGroupLabel, nodeType, nodeIcon);

                // The item goes into the HOSTree under its parent, and then a HOSNode wrapper into
                // the node table, so both views hold the new group before the ancestor update
                // runs.
                tree.addItem(item, previousVisitedGroupID, treeState);

                HOSNode node = new HOSNode(item);
                referenceList.put(newGroupID, node);
                added = true;

                // Now Select the ancestors for the group if corresponding
                // ancestor selected...
                HOSRequestHelper.selectAncestors(newGroupID, treeState.getSelectedNodes(),
                                                 treeState.getSelectionTabEntry(), treeState);
            } else {
                added = false;
            }
        } else {
            added = false;
        }
        // The table is set again even when nothing was added, because a fresh table created above
        // would not otherwise reach the state.
        treeState.setAllNodes(referenceList);

        treeState.setHOSTree(tree);

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

        return added;

    }

    /**
     * Method used to add leafnodes in the tree.
     */
    public boolean addLeafNode(String previousVisitedGroupID, String newGroupID,
                               String newGroupLabel) {

        // Same flow as addBranch, but a leaf may only be attached to "root" or to a parent of type
        // "c".
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        Hashtable referenceList = treeState.getAllNodes();

        if (referenceList == null) {
            referenceList = new Hashtable();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        boolean added = false;

        String nodeIcon = "default";

        // Type "n" marks a leaf; leaves are never accepted as parents below.
        String nodeType = "n";

        // The leaf is added under a group node or directly under the root

        if (!referenceList.containsKey(newGroupID)) {

            if (referenceList.containsKey(previousVisitedGroupID)
                || previousVisitedGroupID.equalsIgnoreCase("root")) {

                // Add into the HOS tree
                HOSTreeGroupNode item = new HOSTreeGroupNode(newGroupID, previousVisitedGroupID,
                                                             newGroupLabel, nodeType, nodeIcon);

                HOSNode node = null;

                // For a non-root parent its stored type is checked: under a leaf ("n") nothing is
                // added and added stays false, e.g. a leaf "L1" cannot receive a child.
                if (!previousVisitedGroupID.equals("root")) {

                    HOSNode prevNode = (HOSNode) referenceList.get(previousVisitedGroupID);
                    if (prevNode.getNodeType().equalsIgnoreCase("c")) {
                        tree.addItem(item, previousVisitedGroupID, treeState);
                        node = new HOSNode(item);
                        referenceList.put(newGroupID, node);
                        added = true;
                    }
                }
                else {
                    // With the parent equal to "root" exactly, the leaf is added at top level.
                    if (previousVisitedGroupID.equals("root")) {
                        tree.addItem(item, previousVisitedGroupID, treeState);
                        node = new HOSNode(item);
                        referenceList.put(newGroupID, node);
                        added = true;
                    }
                }
                // Now Select the ancestor for the group, if selected
                HOSRequestHelper.selectAncestors(newGroupID, treeState.getSelectedNodes(),
                                                 treeState.getSelectionTabEntry(), treeState);
            }
            else {
                added = false;
            }
        } else {
            added = false;
        }
        // Written back in every case, including for a state created above.
        treeState.setAllNodes(referenceList);

        treeState.setHOSTree(tree);

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

        return added;

    }

    /**
     * Returns the stored top-level group string with "^" replaced by the given separator, or null
     * when no state exists.
     */
    public String getSelectedTopLevelBranches(String separator) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        // Each top-level id is separated by "^"
        String returnValue = null;

        if (treeState != null) {

            returnValue = treeState.getTopLevelGroupsData();

            // Each "^" is replaced one at a time: "G1^G2^G3" with separator "," becomes
            // "G1,G2,G3"; with "^" itself the stored value is returned unchanged.
            if (!separator.equals("^")) {

                int firstPos = 0;

                // Replace each "^" with the given separator
                while (returnValue.indexOf("^") != -1) {

                    firstPos = returnValue.indexOf("^");
                    returnValue = returnValue.substring(0, firstPos)
                                  + separator
                                  + returnValue.substring(firstPos + 1, returnValue.length());
                }
            }
        }
        return returnValue;
    }

    // This returns whether the given node is present in the tree
    public boolean containsKey(String Key) {
        // Answers from the node table only; the HOSTree is not consulted.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        String key = Key;

        boolean containedKey = false;

        Hashtable opened = treeState.getAllNodes();

        // Matching is exact and case-sensitive on the node id.
        if (opened.containsKey(key)) {
            containedKey = true;
        }

        else {
            containedKey = false;
        }

        return containedKey;
    }

    public void deleteAll() {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState != null) {
            treeState.setSelectionTabEntryList(new StringBuffer());
            treeState.setSelectedList(new StringBuffer());
            treeState.setSelectedNodes(new Hashtable());
            treeState.setTopLevelGroupsData("");
            treeState.setGrayedNodes(new Hashtable());
            treeState.setOpenNodes(new Hashtable());
            treeState.setOnDemandNodes(new Hashtable());
            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setAllNodes(new Hashtable());
            treeState.setDisabledNodes(new Hashtable());
            treeState.setHighLightedNodeKey("");

            Hashtable nodes = treeState.getTooltipInfo();

            if (nodes != null) {
                treeState.setTooltipInfo(new Hashtable());
            }

            treeState.setHOSTree(new HOSTree());
            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
        }
    }

    public void clearAll() {
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState != null) {
            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setSelectedNodes(new Hashtable());
            treeState.setGrayedNodes(new Hashtable());
            treeState.setTopLevelGroupsData("");
            treeState.setSelectionTabEntryList(new StringBuffer());
            treeState.setSelectedList(new StringBuffer());
            treeState.setHighLightedNodeKey("");
            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
        }
    }

    /**
     * Returns the stored label of the node with this id, or null when the id is not in the node
     * table.
     */
    public String getLabel(String key) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        String label = null;

        Hashtable opened = treeState.getAllNodes();

        HOSNode node = null;

        if (opened.containsKey(key)) {

            node = (HOSNode) opened.get(key);

            label = node.getNodeLabel();
        }

        return label;
    }

    /**
     * Reverse lookup by a full scan of the node table with a case-insensitive label match. The
     * loop does not stop at a hit, so with several nodes labelled "Core" the one enumerated last
     * is returned, and Hashtable order is unspecified; null when nothing matches.
     */
    public String getKeyFromLabel(String label) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        String key = null;

        Hashtable opened = treeState.getAllNodes();

        Enumeration keys = opened.keys();

        HOSNode node = null;

        while (keys.hasMoreElements()) {

            String tempKey = (String) keys.nextElement();
            node = (HOSNode) opened.get(tempKey);

            if (node.getNodeLabel().equalsIgnoreCase(label)) {
                key = tempKey;
            }
        }

        return key;
    }

    /**
     * Joins all keys of the selected table with the separator, whatever their values, so pending
     * "TRUE" and "FALSE" entries are included; returns null when the table is missing or empty.
     */
    public String lookupAllSelectedKey(String separator) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        String selectedKeys = null;

        Hashtable selectedNodes = treeState.getSelectedNodes();

        if (selectedNodes == null) {
            return selectedKeys;
        } else {

            Iterator temp = selectedNodes.keySet().iterator();
            while (temp.hasNext()) {
                String key = (String) temp.next();

                // here if only there are elements beyond one
                if (selectedNodes.keySet().size() != 1) {
                    if (selectedKeys != null) {
                        if (selectedKeys.lastIndexOf(separator) == -1) {
                            selectedKeys += separator;
                        }
                        selectedKeys += key;
                        selectedKeys += separator;
                    } else {
                        selectedKeys = key;
                    }
                } else {
                    selectedKeys = key;
                }
            }
            if (selectedKeys != null) {
                if (selectedKeys.endsWith(separator)) {
                    // Removes only the final separator, so "A,B,C," becomes "A,B,C".
                    int lastSeparatorIndex = selectedKeys.lastIndexOf(separator);
                    if (lastSeparatorIndex != -1) {
                        selectedKeys = selectedKeys.substring(0, lastSeparatorIndex);
                        return selectedKeys;
                    }
                }
                return selectedKeys;
            }
        }
        return selectedKeys;
    }

    // This method removes a branch and its descendants from the tree and
    // from the selected lists.
    public boolean removeBranch(String nodeKey) {
        // The node data are read before the tree removal; afterwards every node whose absolute id
        // contains the branch's absolute id is removed from the node and selected tables, and the
        // selection lists are rebuilt.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        Hashtable allNodes = treeState.getAllNodes();

        if (tree == null) {
            tree = new HOSTree();
        }

        boolean isRemoved = false;

        // The removal below runs only when this table exists; otherwise the tree is not touched
        // and false is returned.
        Hashtable selectedNodes = treeState.getSelectedNodes();

        Hashtable selectedTabEntries = treeState.getSelectionTabEntry();

        StringBuffer selectedList = treeState.getSelectedList();

        StringBuffer selectedTabList = treeState.getSelectionTabEntryList();

        if (selectedNodes != null) {

            // check if id is selected then remove id from hashtables
            if (selectedNodes.containsKey(nodeKey)) {
                // A selected branch is dropped from the selected table, the selected list and the
                // tab entries before the tree removal.
                selectedNodes.remove(nodeKey);
                selectedList = HOSRequestHelper.removeFromSelectedList(selectedList, nodeKey,
                                                                       treeState);
                selectedTabEntries.remove(nodeKey);
            }

            // Absolute id and parent id are captured here, before tree.removeBranch runs, because
            // both are needed for the descendant scan and the parent update after the removal.
            HOSNode nodes = (HOSNode) allNodes.get(nodeKey);

            String branchAbsoluteId = "";

            if (nodes != null) {
                branchAbsoluteId = nodes.getAbsoluteId();
            }

            isRemoved = tree.removeBranch(nodeKey, treeState);

            // Hashtable's key Enumeration is not fail-fast, so removing entries inside the loop
            // below does not throw ConcurrentModificationException.
            Enumeration keyList = allNodes.keys();

            Hashtable grayedNodes = treeState.getGrayedNodes();

            String parentId = "";

            if (nodes != null) {
                parentId = nodes.getParentId();
            }

            // Remove the parent from the grayed nodes list
            if ((grayedNodes != null) && grayedNodes.containsKey(parentId)) {
                // After a child is removed the parent is no longer kept in the grayed list.
                grayedNodes.remove(parentId);
            }

            String firstChildId;

            if (parentId != null) {
                // The first remaining child of the former parent is used to recompute ancestor
                // selection through the helper; a parent with no children left skips this.
                firstChildId = getFirstChildId(parentId, tree);
                if (firstChildId != null) {
                    // Now select the ancestor for this selected node
                    HOSRequestHelper.selectAncestors(firstChildId, selectedNodes,
                                                     selectedTabEntries, treeState);
                }
            }

            while (keyList.hasMoreElements()) {
                String nodeKey1 = (String) keyList.nextElement();

                nodes = (HOSNode) allNodes.get(nodeKey1);

                String nodeLabel = "";
                String leafAbsoluteId = "";
                if (nodes != null) {
                    leafAbsoluteId = nodes.getAbsoluteId();
                    nodeLabel = nodes.getNodeLabel();
                }

                // Descendants are matched by substring: with branch absolute id "/R/G1", a node
                // with absolute id "/R/G1/L3" is removed from the selected table and the node
                // table; nothing is removed when the tree removal failed.
                if (leafAbsoluteId.indexOf(branchAbsoluteId) != -1 && isRemoved) {
                    if (selectedNodes.containsKey(nodeKey1)) {
                        selectedNodes.remove(nodeKey1);
                        // Check for duplicate required when removing nodes
                        if (!treeState.getDeDuplicate()) {
                            selectedTabEntries.remove(nodeKey1);
                        } else {
                            selectedTabEntries.remove(nodeLabel);
                        }
                    }
                    allNodes.remove(nodeKey1);
                }
            }
            // Rebuild the lists from the tree state, the old ones may hold stale values
            selectedTabList = HOSRequestHelper.getSelectionTabEntryFresh(treeState);

            // Both string lists are rebuilt by the helper from the updated state instead of being
            // patched entry by entry.
            selectedList = HOSRequestHelper.getSelectionListEntryFresh(treeState);

        }

        // Set the respective Hashtables again

        if (selectedNodes == null) {
            treeState.setSelectedNodes(new Hashtable());
            treeState.setTopLevelGroupsData("");
            treeState.setGrayedNodes(new Hashtable());
            treeState.setSelectedList(new StringBuffer());
            selectedList = new StringBuffer();
        }

        if (selectedTabEntries == null) {
            treeState.setSelectionTabEntry(new Hashtable());
            treeState.setSelectionTabEntryList(new StringBuffer());
            selectedTabList = new StringBuffer();
        }

        if (allNodes == null) {
            treeState.setAllNodes(new Hashtable());
        }

        if (treeState != null) {
            // All locals are set back so the rebuilt string buffers and the changed tables replace
            // those on the state.
            treeState.setHOSTree(tree);
            treeState.setSelectionTabEntry(selectedTabEntries);
            treeState.setSelectedNodes(selectedNodes);
            treeState.setAllNodes(allNodes);
            treeState.setSelectedList(selectedList);
            treeState.setSelectionTabEntryList(selectedTabList);
        }
        // Stored even when nothing was removed, which also saves a state created at the start.
        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

        return isRemoved;
    }

    /**
     * Removes one leaf from the HOSTree and, only when that succeeds, from the selection tables
     * and lists; the parent is then ungrayed and the ancestor selection recomputed.
     */
    public boolean removeLeafNode(String nodeKey) {

        HttpSession session = currentRequest.getSession();
        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        Hashtable allNodes = treeState.getAllNodes();

        boolean isRemoved = false;

        // Parent and label are read before the tree removal so they remain available for the
        // cleanup that follows.
        HOSNode currentNode = (HOSNode) allNodes.get(nodeKey);

        String nodeLabel = "";

        String parentId = null;

        if (currentNode != null) {
            parentId = currentNode.getParentId();
            nodeLabel = currentNode.getNodeLabel();
        }

        // The cleanup below depends on this result; a key the tree does not hold leaves every
        // table unchanged.
        isRemoved = tree.removeLeafNode(nodeKey, treeState);

        Hashtable selectedNodes = treeState.getSelectedNodes();

        Hashtable selectedTabEntries = treeState.getSelectionTabEntry();

        StringBuffer selectedList = treeState.getSelectedList();

        StringBuffer selectedTabList = treeState.getSelectionTabEntryList();

        Hashtable grayedNodes = treeState.getGrayedNodes();

        if (isRemoved) {

            if (selectedNodes != null) {
                // Removing a key that is not selected has no effect on the Hashtable, so no
                // presence check is needed.
                selectedNodes.remove(nodeKey);
                selectedList = HOSRequestHelper.removeFromSelectedList(selectedList, nodeKey,
                                                                       treeState);
            }
            if (selectedTabEntries != null) {
                // The tab list string is cleaned by node key in both modes, whereas the tab table
                // is keyed by label in de-duplicate mode.
                selectedTabList = HOSRequestHelper.removeFromSelectionTabEntry(selectedTabList,
                                                                               nodeKey);

                if (!treeState.getDeDuplicate()) {
                    selectedTabEntries.remove(nodeKey);
                } else {
                    selectedTabEntries.remove(nodeLabel);
                }
            }

            // Remove the parent from the grayed nodes list
            if ((grayedNodes != null) && (grayedNodes.containsKey(parentId))) {
                // As in removeBranch, the parent is dropped from the grayed list once one of its
                // children is gone.
                grayedNodes.remove(parentId);
            }
            String firstChildId;

            if (parentId != null) {
                // The first remaining sibling drives the ancestor recomputation; if the parent has
                // no children left, it is skipped.
                firstChildId = getFirstChildId(parentId, tree);

                if (firstChildId != null) {
                    // Now select the ancestor for this selected node
                    HOSRequestHelper.selectAncestors(firstChildId, selectedNodes,
                                                     selectedTabEntries, treeState);
                }
            }
        }
        // Set the respective Hashtables again

        if (selectedNodes == null) {
            treeState.setSelectedNodes(new Hashtable());
            treeState.setGrayedNodes(new Hashtable());
            treeState.setTopLevelGroupsData("");
            treeState.setSelectedList(new StringBuffer());
            selectedList = new StringBuffer();
        }

        if (selectedTabEntries == null) {
            treeState.setSelectionTabEntry(new Hashtable());
            selectedTabList = new StringBuffer();
            treeState.setSelectionTabEntryList(new StringBuffer());
        }

        if (allNodes == null) {
            treeState.setAllNodes(new Hashtable());
        }

        if (treeState != null) {
            // Written back whether or not the leaf was removed.
            treeState.setHOSTree(tree);
            treeState.setSelectedList(selectedList);
            treeState.setSelectionTabEntryList(selectedTabList);
            treeState.setSelectionTabEntry(selectedTabEntries);
            treeState.setSelectedNodes(selectedNodes);
            treeState.setAllNodes(allNodes);
        }

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

        return isRemoved;

    }

    /**
     * Looks up the node with the given id in the tree and returns the id of the first entry in its
     * getSiblings list, which here holds that node's children; null when the node is not found or
     * has none.
     */
    private String getFirstChildId(String Id, HOSTree theTree) {

        // Placeholder used only when no tree is passed; with a tree it is replaced by the findItem
        // result, which may be null.
        HOSTreeGroupNode tempNode = new HOSTreeGroupNode(); // this node

        if (theTree != null) {
            tempNode = theTree.findItem(Id);
        }
        if (tempNode != null) {
            ArrayList children = tempNode.getSiblings();
            if (children != null && children.size() > 0) {
                ListIterator siblingsIterator = children.listIterator();
                HOSTreeGroupNode currentGroupNode = new HOSTreeGroupNode();
                // The list was checked to be non-empty, so the first entry is always read here.
                if (siblingsIterator.hasNext()) {
                    currentGroupNode = (HOSTreeGroupNode) siblingsIterator.next();
                }
                return currentGroupNode.getNodeId();
            }
            return null;
        }
        return null;
    }

    /**
     * Status 1 removes the node from the disabled table, status 0 adds it with "TRUE"; any other
     * value leaves the table unchanged but still updates the highlight and stores the state.
     */
    public void setNodeEnable(String nodeKey, int status) {

        HttpSession session = currentRequest.getSession();

        // The key prefix comes from the "uii.HOS.Id" parameter, not from objectSelectorName; when
        // the parameter is absent, string concatenation produces the key "null.TREE.STATE".
        String treeId = currentRequest.getParameter("uii.HOS.Id");

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(treeId
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        Hashtable disabledNodes = treeState.getDisabledNodes();

        if (disabledNodes == null) {
            disabledNodes = new Hashtable();
        }

        // if status=1 then enable the node
        // if status=0 then disable the node

        if (status == 1) {
            // enabling the node
            if (disabledNodes.containsKey(nodeKey)) {
                disabledNodes.remove(nodeKey);
            }
        } else if (status == 0) {
            // disabling the node
            if (!disabledNodes.containsKey(nodeKey)) {
                // Only presence matters in the disabled table; "TRUE" is the stored value.
                disabledNodes.put(nodeKey, "TRUE");
            }
        }

        // If the request carries "highlightedNodeId", the highlighted node is updated in the same
        // call.
        if (currentRequest.getParameter("highlightedNodeId") != null) {
            treeState.setHighLightedNodeKey(currentRequest.getParameter("highlightedNodeId"));
        }

        treeState.setDisabledNodes(disabledNodes);

        treeState.setHOSTree(tree);

        session.setAttribute(treeId + ".TREE.STATE", treeState);

    }

    /**
     * Reads the state under objectSelectorName but stores it under the "uii.HOS.Id" request
     * parameter. With getStatus true the node is made on-demand and, if not open, its current
     * children are removed; with false its on-demand entry is updated by the helper.
     */
    public void toggleGetentries(String nodeKey, boolean getStatus) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        String treeId = currentRequest.getParameter("uii.HOS.Id");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        Hashtable onDemandNodes = treeState.getOnDemandNodes();

        if (onDemandNodes == null) {
            onDemandNodes = new Hashtable();
        }

        Hashtable openNodes = treeState.getOpenNodes();

        if (openNodes == null) {
            openNodes = new Hashtable();
        }

        Hashtable allNodes = treeState.getAllNodes();

        if (allNodes == null) {
            allNodes = new Hashtable();
        }

        String entries = "";

        boolean isRemoved = false;

        Hashtable selectedNodes = treeState.getSelectedNodes();

        if (selectedNodes == null) {
            selectedNodes = new Hashtable();
        }

        boolean doToggle = true;

        // The toggle is blocked when the node or any descendant is selected: for absolute id
        // "/R/G1", selected keys "/R/G1", "/R/G1/L2" or "/R/G1#x" all block it.
        HOSNode toggleNode = (HOSNode) allNodes.get(nodeKey);

        // Do not toggle if the node or one of its descendants is selected
        if (toggleNode != null) {
            String absId = toggleNode.getAbsoluteId();
            Enumeration e = selectedNodes.keys();
            while (e.hasMoreElements()) {
                String elementKey = (String) e.nextElement();
                // Entries valued "FALSE" do not block the toggle; pending "TRUE" markers and
                // selection strings do.
                if (!selectedNodes.get(elementKey).equals("FALSE")
                    && (absId.equals(elementKey)
                        || elementKey.startsWith(absId + "/") || elementKey.startsWith(absId
                                                                                       + "#"))) {
                    doToggle = false;
                    break;
                }
            }
        }
        if (doToggle) {
            if (getStatus == true) {
                // Marks the node on-demand unless the helper reports it already is.
                if (!HOSRequestHelper.isOnDemandEnabled(treeState, nodeKey)) {
                    onDemandNodes.put(nodeKey, "TRUE");
                }

                HOSNode node = null;

                HOSTreeGroupNode tempNode;
                String parentId = "";

                // Only a known node that is not open has its loaded children removed, so they can
                // be fetched again on expansion.
                if (!openNodes.containsKey(nodeKey) && allNodes.containsKey(nodeKey)) {
                    // get all the descendants of the nodeKey to be processed
                    // that means node can be a parent to many nodes
                    // now remove all the previous descendants first
                    tempNode = new HOSTreeGroupNode();
                    tempNode = tree.findItem(nodeKey);
                    if (tempNode != null) {
                        ArrayList children = tempNode.getSiblings();

                        // make a copy of the siblings and iterate over the
                        // copy, because removing a node changes the
                        // siblings list
                        ArrayList childrenCopy = new ArrayList(children);
                        // Iterating over the copy keeps the loop valid while removeBranch and
                        // removeLeafNode change the node's real child list.
                        ListIterator siblingsIterator = childrenCopy.listIterator();
                        while (siblingsIterator.hasNext()) {
                            HOSTreeGroupNode temp = (HOSTreeGroupNode) siblingsIterator.next();
                            String nodeType = temp.getNodeType();
                            if (temp != null) {
                                // Groups ("c") are removed as branches and leaves ("n") as leaf
                                // nodes; a child of any other type leaves isRemoved at its
                                // previous value.
                                if (nodeType.equals("c")) {
                                    isRemoved = tree.removeBranch(temp.getNodeId(), treeState);
                                }
                                if (nodeType.equals("n")) {
                                    isRemoved = tree.removeLeafNode(temp.getNodeId(), treeState);
                                }
                            }

                            // The loop stops at the first child the tree refused to remove;
                            // children after it stay in the tree.
                            if (isRemoved == false) {
                                break;
                            }
                        }
                    }
                }

                // Marks the node on-demand again after children were removed or when it is open,
                // covering the case where the helper check above skipped the first marking.
                if (isRemoved || openNodes.containsKey(nodeKey)) {
                    onDemandNodes.put(nodeKey, "TRUE");
                }

            } else {

                if (HOSRequestHelper.isOnDemandEnabled(treeState, nodeKey)) {
                    // The helper returns the table to use; the local is replaced with its result.
                    onDemandNodes = HOSRequestHelper.updateOnDemandNodes(onDemandNodes, nodeKey);
                }

            }
        }

        // Stored even when the toggle was blocked, so the on-demand table is written in every
        // case.
        treeState.setOnDemandNodes(onDemandNodes);
        treeState.setHOSTree(tree);

        session.setAttribute(treeId + ".TREE.STATE", treeState);

    }

    // This unchecks a set of nodes
    public void uncheckNodes(String keylist) {
        // Takes a comma list of node ids and deselects those found in the node table through
        // HOSRequestHelper; this method itself does not write the state back to the session.
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();
        if (tree == null) {
            tree = new HOSTree();
        }

        Hashtable allNodes = treeState.getAllNodes();
        if (allNodes == null) {
            allNodes = new Hashtable();
        }

        StringTokenizer ids = new StringTokenizer(keylist, ",");

        String checkedNodesIds = "";

        String highlightedId = treeState.getHighLightedNodeKey();

        while (ids.hasMoreTokens()) {

            String checkID = ids.nextToken();

            // An unchecked node that is highlighted loses its highlight.
            if (highlightedId.equals(checkID)) {
                treeState.setHighLightedNodeKey("");
            }

            // Unknown ids are skipped: "A,B,Z" with Z not in the tree gives "A|B".
            if (allNodes.containsKey(checkID)) {
                if (checkedNodesIds.equals("")) {
                    checkedNodesIds = checkID;
                } else {
                    checkedNodesIds = checkedNodesIds + "|" + checkID;
                }
            }
        }

        if (treeState.getSelectionMode() != null) {
            // Both modes call the same helper with the ids in the fourth argument, the position
            // setSelection leaves empty; with any other mode or no matching ids nothing is
            // deselected.
            if (treeState.getSelectionMode().equals("single")
                && checkedNodesIds.length() > 0) {
                HOSRequestHelper.updateSelectedNodes(currentRequest, treeState,
                                                     "", checkedNodesIds);
            } else if (treeState.getSelectionMode().equals("multiple")
                       && checkedNodesIds.length() > 0) {
                HOSRequestHelper.updateSelectedNodes(currentRequest, treeState,
                                                     "", checkedNodesIds);
            }
        }

    }

    public void enableSingleSelectionTrigger() {
        // Sets the single-selection trigger flag on the state, creating a state first if none is
        // stored.
        HttpSession session = currentRequest.getSession();
        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        treeState.setSingleSelectionTriggerHandler(true);

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
    }

    /**
     * Clears the single-selection trigger flag; a missing state is created and stored with the
     * flag off.
     */
    public void disableSingleSelectionTrigger() {
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        treeState.setSingleSelectionTriggerHandler(false);

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
    }

    /**
     * Sets the multiple-selection trigger flag, creating a state if needed.
     */
    public void enableMultipleSelectionTrigger() {
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        treeState.setMultiSelectionTriggerHandler(true);

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
    }

    /**
     * Clears the multiple-selection trigger flag, creating a state if needed.
     */
    public void disableMultipleSelectionTrigger() {
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        treeState.setMultiSelectionTriggerHandler(false);

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);
    }

    public void refreshDynamicBranchWithSelectionByLabel(String labelToOpen, String MultipleLabels) {
        // Rebuilds the tree when the request lacks "idsTobeOpened", then opens every node whose
        // label is listed in labelToOpen (expanding on-demand ones first) and selects nodes whose
        // labels match MultipleLabels.
        HttpServletRequest request = currentRequest;
        HttpSession session = request.getSession();

        // Used as the session key prefix only when the tree is not rebuilt; the rebuild path
        // replaces it with objectSelectorName.
        String treeId = request.getParameter("uii.HOS.Id");

        HOSTree tree = null;
        HOSTreeProperties treeState = null;

        String IDSFromJavascript = request.getParameter("idsTobeOpened");

        String entries = "";

        treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName + ".TREE.STATE");

        // A fresh state starts without preserve-selection, and the adapter's own flag is reset to
        // match.
        if (treeState == null) {
            treeState = new HOSTreeProperties();
            treeState.setIsPreserveSelection(false);
            preserveSelection = false;
        }
        // I dont have the treeId so i use the objectSelectorName;
        if (IDSFromJavascript == null) {
            // The adapter's cached settings from setupFirstTimeEnvForUpdateGroup overwrite the
            // stored ones, and the node table and tree are emptied before new entries are
            // generated.
            treeState.setIsGroupSelector(isGroupSelection);
            treeState.setSelectionMode(selectionMode);
            treeState.setTreeGenerator(treeGenerator);
            treeState.setAllNodes(new Hashtable());
            treeState.setHOSTree(new HOSTree());

            treeId = objectSelectorName;

            // The selector name is published as request attribute "uii.HOS.Adapter.Id" and the
            // state is in the session under it before the generator helper is called.
            request.setAttribute("uii.HOS.Adapter.Id", treeId);

            treeState.setIsTreeEntriesFromAdapter(true);

            session.setAttribute(treeId + ".TREE.STATE", treeState);

            entries = HOSRequestHelper.generateParameterEntries(request,
                                                                treeState.getTreeGenerator(),
                                                                treeState, treeId);

            // A null result is replaced by a single space before being passed on for tree
            // construction.
            if (entries == null) {
                entries = " ";
            }

            HOSRequestHelper.constructTreeFromEntries(request, treeState, entries);
        }

        // labelToOpen must not be null. Each comma token is compared exactly with every node
        // label, and every match is opened, so two nodes labelled "Core" are both opened.
        if (!labelToOpen.equals("")) {
            StringTokenizer labs = new StringTokenizer(labelToOpen, ",");
            Hashtable onDemandNodes = treeState.getOnDemandNodes();

            Hashtable openNodes = treeState.getOpenNodes();

            String currentClickId = "";
            String currentClickLabel = "";

            Hashtable allNodes = treeState.getAllNodes();

            HOSNode nodes = null;

            while (labs.hasMoreTokens()) {
                currentClickLabel = labs.nextToken();
                Enumeration e = allNodes.keys();

                while (e.hasMoreElements()) {
                    String temp = (String) e.nextElement();

                    nodes = (HOSNode) allNodes.get(temp);

                    if (currentClickLabel.equals(nodes.getNodeLabel())) {
                        currentClickId = nodes.getNodeId();

                        // An on-demand node has its children generated and added to the tree
                        // before it is marked open, and its on-demand entry is updated by the
                        // helper.
                        if (HOSRequestHelper.isOnDemandEnabled(treeState, currentClickId)) {
                            entries = HOSRequestHelper.generateOnDemandEntries(request,
                                                                               treeState.getTreeGenerator(),
                                                                               treeId,
                                                                               currentClickId);

                            HOSRequestHelper.constructTreeFromEntries(request, treeState, entries);

                            onDemandNodes = HOSRequestHelper.updateOnDemandNodes(onDemandNodes,
                                                                                 currentClickId);

                        }
                        // Nodes opened here are marked "TRUE", while setOpenNodes marks its
                        // entries "FROM_ADAPTER".
                        openNodes.put(currentClickId, "TRUE");
                    }

                }

            }

            treeState.setOpenNodes(openNodes);
            treeState.setOnDemandNodes(onDemandNodes);
            // Stored under treeId, i.e. the selector name after a rebuild or the request parameter
            // otherwise.
            session.setAttribute(treeId + ".TREE.STATE", treeState);

        }

        // Each comma token is a label, optionally with one "*" wildcard split at the first "*":
        // "Rtr*-01" matches "Rtr-core-01", "*" alone matches every label, and in "a*b*c" the part
        // "b*c" is a literal suffix.
        if (MultipleLabels != null && !MultipleLabels.equals("")) {
            StringTokenizer label = new StringTokenizer(MultipleLabels, ",");
            Hashtable allNodes = treeState.getAllNodes();

            HOSNode nodes = null;

            String checkedNodesIds = "";

            while (label.hasMoreTokens()) {
                String checkLabel = label.nextToken();

                Enumeration e = allNodes.keys();

                while (e.hasMoreElements()) {
                    String temp = (String) e.nextElement();

                    nodes = (HOSNode) allNodes.get(temp);

                    if (checkLabel.indexOf("*") == -1) {
                        // there is no * in the check label
                        if (checkLabel.equals(nodes.getNodeLabel())) {
                            if (checkedNodesIds.equals("")) {
                                checkedNodesIds = temp;
                            } else {
                                checkedNodesIds = checkedNodesIds + "|" + temp;
                            }
                        }

                    } else {
                        // there is * in the check label
                        int pos = checkLabel.indexOf("*");

                        String start = checkLabel.substring(0, pos);
                        String end = checkLabel.substring(pos + 1, checkLabel.length());

                        if (nodes.getNodeLabel().startsWith(start)
                            && nodes.getNodeLabel().endsWith(end)) {
                            if (checkedNodesIds.equals("")) {
                                checkedNodesIds = temp;
                            } else {
                                checkedNodesIds = checkedNodesIds + "|" + temp;
                            }
                        }

                    }

                }

            }
            // Single mode with at least one match goes to the single-selection helper; otherwise
            // updateSelectedNodes is called, even with an empty id string.
            if (treeState.getSelectionMode().equals("single")
                && checkedNodesIds.length() > 0) {
                HOSRequestHelper.updateSingleSelectedNodes(treeState, checkedNodesIds);
            } else {
                HOSRequestHelper.updateSelectedNodes(currentRequest, treeState, checkedNodesIds, "");
            }
        }

    }

    // This adapter function takes 2 strings of the nodeIds to be opened and the
    // nodeIds of the nodes
    // to be selected.It then implicitly refreshes the tree and selects and
    // opens the nodes specified
    // while expanding the nodes in the case of On Demand trees.
    public void refreshDynamicBranchWithSelectionById(String openIds, String selectIds) {

        // Does nothing unless both arguments are non-null. Otherwise it rebuilds the tree when
        // "idsTobeOpened" is absent, opens and expands the listed ids, and selects the listed ids.
        HttpServletRequest request = currentRequest;

        String IDSFromJavascript = request.getParameter("idsTobeOpened");

        String entries = "";

        if (openIds != null && selectIds != null) {
            HttpSession session = request.getSession();

            String treeId = request.getParameter("uii.HOS.Id");

            HOSTree tree = null;
            HOSTreeProperties treeState = null;

            treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                 + ".TREE.STATE");

            // preserveSelection is used when properties are not stored on the
            // selector
            if (treeState == null) {
                // A fresh state starts without preserve-selection, and the adapter flag is reset
                // too.
                treeState = new HOSTreeProperties();
                treeState.setIsPreserveSelection(false);
                preserveSelection = false;
            }
            // I dont have the treeId so i use the objectSelectorName;

            if (IDSFromJavascript == null) {
                // Same rebuild as in the label variant: cached adapter settings are copied and
                // node table and tree start empty.
                treeState.setIsGroupSelector(isGroupSelection);
                treeState.setSelectionMode(selectionMode);
                treeState.setTreeGenerator(treeGenerator);
                treeState.setAllNodes(new Hashtable());
                treeState.setHOSTree(new HOSTree());

                treeId = objectSelectorName;

                request.setAttribute("uii.HOS.Adapter.Id", treeId);

                treeState.setIsTreeEntriesFromAdapter(true);

                // The state is placed in the session under the selector name before the helper
                // generates entries.
                session.setAttribute(treeId + ".TREE.STATE", treeState);

                entries = HOSRequestHelper.generateParameterEntries(request,
                                                                    treeState.getTreeGenerator(),
                                                                    treeState, treeId);

                if (entries == null) {
                    entries = " ";
                }

                HOSRequestHelper.constructTreeFromEntries(request, treeState, entries);
            }

            // Ids are used as given, without checking the node table; each is marked open, and
            // on-demand ones are expanded first.
            if (!openIds.equals("")) {
                StringTokenizer ids = new StringTokenizer(openIds, ",");
                Hashtable onDemandNodes = treeState.getOnDemandNodes();

                Hashtable openNodes = treeState.getOpenNodes();

                // Missing tables are replaced with empty ones so that the puts below have a table
                // to write into.
                if (onDemandNodes == null) {
                    onDemandNodes = new Hashtable();
                }

                if (openNodes == null) {

                    openNodes = new Hashtable();
                }
                String currentClickId = "";

                while (ids.hasMoreTokens()) {
                    currentClickId = ids.nextToken();
                    if (HOSRequestHelper.isOnDemandEnabled(treeState, currentClickId)) {
                        entries = HOSRequestHelper.generateOnDemandEntries(request,
                                                                           treeState.getTreeGenerator(),
                                                                           treeId,
                                                                           currentClickId);

                        HOSRequestHelper.constructTreeFromEntries(request, treeState, entries);

                        onDemandNodes = HOSRequestHelper.updateOnDemandNodes(onDemandNodes,
                                                                             currentClickId);

                    }
                    openNodes.put(currentClickId, "TRUE");

                }

                treeState.setOpenNodes(openNodes);
                treeState.setOnDemandNodes(onDemandNodes);
                session.setAttribute(treeId + ".TREE.STATE", treeState);

            }

            if (selectIds != null && !selectIds.equals("")) {

                // Unlike uncheckNodes, ids are not checked against the node table: "A,B" becomes
                // "A|B" and is passed on as is.
                StringTokenizer ids = new StringTokenizer(selectIds, ",");
                Hashtable allNodes = treeState.getAllNodes();

                HOSNode nodes = null;

                String checkedNodesIds = "";

                while (ids.hasMoreTokens()) {

                    String checkID = ids.nextToken();

                    if (checkedNodesIds.equals("")) {
                        checkedNodesIds = checkID;
                    } else {
                        checkedNodesIds = checkedNodesIds + "|" + checkID;
                    }
                }

                // With no stored mode nothing is selected; single mode with ids uses the
                // single-selection helper, every other mode updateSelectedNodes.
                if (treeState.getSelectionMode() != null) {

                    if (treeState.getSelectionMode().equals("single")
                        && checkedNodesIds.length() > 0) {
                        HOSRequestHelper.updateSingleSelectedNodes(treeState, checkedNodesIds);
                    } else {
                        HOSRequestHelper.updateSelectedNodes(currentRequest, treeState,
                                                             checkedNodesIds,
                                                             "");
                    }

                }

            }
        }

    }

    /**
     * Stores the message on the state; before the first request a new state with an empty tree is
     * created for it.
     */
    public void setNodeCountExceedMessage(String Message) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) { // Initial request
            treeState = new HOSTreeProperties();
            HOSTree tree = new HOSTree();
            treeState.setHOSTree(tree);
        }
        // Else for subsequent requests
        treeState.setNodeCountExceedMessage(Message);
        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

    }

    /**
     * Adds each vector element as an open-node key with the marker "FROM_ADAPTER". With a stored
     * state the entries are merged into the existing table; without one a new state and table are
     * created.
     */
    public void setOpenNodes(Vector openedNodes) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        Hashtable openNodes;

        if (treeState != null) {
            openNodes = treeState.getOpenNodes();
            if (openNodes == null) {
                openNodes = new Hashtable();
            }

            Enumeration enumeration = openedNodes.elements();

            while (enumeration.hasMoreElements()) {
                // Elements are used as keys directly; a null element makes Hashtable.put throw
                // NullPointerException.
                openNodes.put(enumeration.nextElement(), "FROM_ADAPTER");
            }

            treeState.setOpenNodes(openNodes);
            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

        } else {
            if (treeState == null) {
                treeState = new HOSTreeProperties();
            }
            HOSTree tree = treeState.getHOSTree();

            if (tree == null) {
                tree = new HOSTree();
            }
            treeState.setHOSTree(tree);

            openNodes = new Hashtable();

            Enumeration enumeration = openedNodes.elements();

            while (enumeration.hasMoreElements()) {
                // In this path elements are cast to String, so a non-String element throws
                // ClassCastException.
                String val = (String) enumeration.nextElement();

                openNodes.put(val, "FROM_ADAPTER");

            }

            treeState.setOpenNodes(openNodes);

        }

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

    }

    /**
     * Returns the keys of the open-node table without their markers, in Hashtable enumeration
     * order; an empty vector when no state exists.
     */
    public Vector getOpenNodes() {

        HttpSession session = currentRequest.getSession();
        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        Hashtable openNodes;
        Vector vect = new Vector();

        if (treeState != null) {

            openNodes = treeState.getOpenNodes();

            if (openNodes == null) {
                openNodes = new Hashtable();
            }

            Enumeration enumeration = openNodes.keys();

            while (enumeration.hasMoreElements()) {

                vect.add(enumeration.nextElement());
            }

            // Re-stores the unchanged state under the same key before returning.
            session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

            return vect;

        }
        return vect;

    }

    /**
     * A tooltip is kept only for ids present in the node table; unknown ids leave the table
     * unchanged, though the state is still stored.
     */
    public void setToolTip(String nodeId, String toolTip) {
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        Hashtable allNodes = treeState.getAllNodes();

        if (allNodes == null) {
            allNodes = new Hashtable();
        }

        Hashtable tooltipInfo = treeState.getTooltipInfo();

        if (allNodes.containsKey(nodeId)) {
            // Node ids share this table with the node-type keys from setToolTipForNodeType, so an
            // id equal to a type string overwrites that entry.
            tooltipInfo.put(nodeId, toolTip);
        }
        treeState.setTooltipInfo(tooltipInfo);
        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

    }

    /**
     * Keys the tooltip by node type in the same table used for per-node tooltips.
     */
    public void setToolTipForNodeType(String nodeType, String tooltip) {
        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        Hashtable tooltipInfo = treeState.getTooltipInfo();

        tooltipInfo.put(nodeType, tooltip);

        treeState.setTooltipInfo(tooltipInfo);

        session.setAttribute(objectSelectorName + ".TREE.STATE", treeState);

    }

    /**
     * Builds an array that alternates node keys and the separator: keys A, B, C with "," give
     * ["A", ",", "B", ",", "C"] in Hashtable order; with no nodes the array is empty.
     */
    public String[] split(String separator) {

        HttpSession session = currentRequest.getSession();

        HOSTreeProperties treeState = (HOSTreeProperties) session.getAttribute(objectSelectorName
                                                                               + ".TREE.STATE");

        if (treeState == null) {
            treeState = new HOSTreeProperties();
        }

        HOSTree tree = treeState.getHOSTree();

        if (tree == null) {
            tree = new HOSTree();
        }

        Hashtable allNodes = treeState.getAllNodes();

        ArrayList temp = new ArrayList();

        if (allNodes != null) {
            Enumeration keys = allNodes.keys();

            // Keys are first copied into a list, then each is followed by one separator element.
            ArrayList allKeys = new ArrayList();

            while (keys.hasMoreElements()) {
                String tempKey = (String) keys.nextElement();

                allKeys.add(tempKey);
            }

            ListIterator iter = allKeys.listIterator();

            while (iter.hasNext()) {
                String value = (String) iter.next();
                temp.add(value);
                temp.add(separator);

            }

            int len = temp.size();

            // drop the trailing separator
            if (len > 0) {
                // Only the last element, the trailing separator, is removed, so the array always
                // ends with a key.
                temp.remove(len - 1);
            }

        }

        String[] result = new String[temp.size()];
        temp.toArray(result);

        return result;
    }

}

package com.cisco.nm.xms.ogs.client.uii;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>Title: ObjectSelectorSession</p>
 * <p>Description: The Object Selector Session object will only be in exist
 * with the matching of a Object Selector Adapter object, and vice versa. This
 * is a central data repository for the Object Selector Adapter object and
 * Object Selector Tag Libray.
 * </p>
 *
 */
public class ObjectSelectorSession extends Hashtable
{
    /**
     * Each selector is stored in the HTTP session under this prefix plus its name, so "tree1" uses
     * "OSSession_tree1".
     */
    protected final static String OBJECT_SELECTOR_SESSION_NAME_PREFIX = "OSSession_";
    protected final static String MULTIPLE_MODE = "multiple";
    protected final static String SINGLE_MODE = "single";
    /**
     * This must match the adapter's DEFAULT_FILTER_ID, because clearCurrentFilterID resets to this
     * copy.
     */
    protected final static String DEFAULT_FILTER_ID = "-------------------------";

    protected HttpSession currentHttpSession = null;    // cache a local copy of the actual HTTP session object
    protected String osSessionName = "";                // cache a local copy of the OSSession name
    protected SelectionContainer selectionContainer = null; // the real object-holder for user's selections
    protected String selectionKeys = "";                // the formated string for Javascript environment, this is a convenient thing for sharing it between different environments
    protected String currentFilterID = DEFAULT_FILTER_ID;  // a filter ID that the system, as well as the user, can use
    /**
     * Maps a group key to its generated entry string. getTree concatenates the values in Hashtable
     * order, which is not insertion order.
     */
    protected Hashtable tree = null;                    // it stores expended tree nodes
    /**
     * This starts as a plain Object, never null, so a caller expecting a Hashtable must check its
     * type.
     */
    protected java.lang.Object treeProperties = null;     // the tree properties
    protected String selectionMode = MULTIPLE_MODE;     // be default, Object Selector Tag is a multiple selector
    protected boolean preserveSelection = false;        // false is the internal default setting, use setter method (setPreserveSelectionFlag) to reset it at the onset of the lifecycle of OS Tag Library
    protected boolean isGroupSelector = false;          // false is the internal default setting, use setter method (setIsGroupSelector) to reset
    protected boolean mixSelection = false;             // false is the internal default setting, use setter method (setMixSelection) to reset
    protected boolean isSlidingSelector = false;        // false is the internal default setting, use setter method (setIsSlidingSelector) to reset
    protected boolean selectionReseted = false;         // false is the internal default setting, use setter method (setSelectionReseted) to reset
    /**
     * An empty name means "not set up". Both the adapter setup guard and the generator lookups
     * test its length.
     */
    protected String treeGeneratorName = "";            // user can use his/her own tree generator to substitute the default one

    /**
     * Returns the Object Selector Session stored in the HTTP session under the
     * given Object Selector Tag name, creating and storing it when it does not
     * exist yet. By using this method, the Object Selector Adapter and the
     * Object Selector Tag have only one reference to the Object Selector
     * Session object.
     * @param request HttpServletRequest, same as before ...
     * @param osName java.lang.String, the associated Object Selector Tag name, see
     * ObjectSelectorTag class definition also.
     * @return ObjectSelectorSession also a special Hashtable, or null if there
     * is no HTTP session
     */
    public static ObjectSelectorSession getOsSession(HttpServletRequest request, String osName)
    {
        ObjectSelectorSession osSession = null;
        String osSessionName = (OBJECT_SELECTOR_SESSION_NAME_PREFIX + osName);
        // Passing false means no HTTP session is created here, so a timed-out user gets null
        // instead of a fresh selector.
        HttpSession currentHttpSession = request.getSession(false);
        if (currentHttpSession == null)
            return null;
        osSession = ((ObjectSelectorSession)currentHttpSession.getAttribute(osSessionName));
        if (osSession == null)
        {
            // Creates the session object once per selector name and stores it, so later calls
            // return the same object.
            osSession = new ObjectSelectorSession(currentHttpSession, osSessionName);
            // Every setter below stores this object again under the same name. This puts the
            // change back into the HTTP session even though the reference is unchanged.
            currentHttpSession.setAttribute(osSessionName, osSession);
        }
        return osSession;
    }

    /**
     * This constructor is used internally by getOsSession method, please do not
     * use it for whatsoever reason.
     * @param currentHttpSession HttpSession, the current servlet session
     * @param osSessionName java.lang.String, the name under which this object
     * is stored in the HTTP session
     */
    protected ObjectSelectorSession(HttpSession currentHttpSession, String osSessionName)
    {
        this.currentHttpSession = currentHttpSession;
        this.osSessionName = osSessionName;
        tree = new Hashtable();
        treeProperties = new java.lang.Object();
    }

    /**
     * Stores the selection and builds the selection keys string from it
     * ("group#object|" per selected item, or "group|" when the item has no
     * object id). A null selection clears the keys.
     * @param selection SelectionContainer object, the selection that is to be
     * set up as the current object
     */
    public void setSelection(SelectionContainer selection)
    {
        String groupName, objectId;
        StringBuffer keys;
        SelectedItem row;

        // The container is kept by reference. Later changes to it are not reflected in
        // selectionKeys until setSelection is called again.
        selectionContainer = selection;
        if (selection == null)
        {
            selectionKeys = "";
            currentHttpSession.setAttribute(osSessionName, this);
            return;
        }

        // Builds the key string for the client. For example, items (g1, "5") and (g2, "") give
        // "g1#5|g2|".
        int size = selection.size();
        keys = new StringBuffer();
        for (int i = 0; i < size; i++)
        {
            row = selection.selectedItemAt(i);
            groupName = row.getGroupName();
            objectId = row.getObjectId();
            // Assumes getObjectId never returns null. An empty id omits the "#" part.
            if (objectId.length() == 0)
                objectId = "";
            else
                objectId = ("#" + objectId);
            keys.append(groupName + objectId + "|");
        }
        selectionKeys = keys.toString();
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for the selection keys. Note that if there is no
     * selection, an empty string is returned.
     * @return java.lang.String, the selection string that JavaScript can use
     */
    public String getSelectionKeys()
    {
        // Keeps the rule that callers never receive null.
        if (selectionKeys == null)
            selectionKeys = "";
        return selectionKeys;
    }

    /**
     * The session object keeps a copy of SelectionContainer object, to make it
     * always available for use by Object Selector Tag and Object Selector
     * Adapter
     * @return SelectionContainer object
     */
    public SelectionContainer getSelectionContainer()
    {
        return selectionContainer;
    }

    /**
     * clear previous selection, an internal call
     */
    public void clearSelection()
    {
        setSelection(null);
    }

    /**
     * set one tree entry, this is essentially a simple cache method
     * @param groupName java.lang.String, the group name used as key
     * @param groupTree java.lang.String, the String representation of one
     * tree entry
     */
    public void setTreeEntry(String groupName, String groupTree)
    {
        tree.put(groupName, groupTree);
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * get one group tree based on the keywork - group name
     * @param groupName java.lang.String, group name (obey the rules)
     * @return java.lang.String, the String representation of one tree entry
     */
    public String getTreeEntry(String groupName)
    {
        // Returns null for a group that has not been cached.
        return (String)(tree.get(groupName));
    }

    /**
     * get the whole tree
     * @return java.lang.String, all cached tree entries concatenated
     */
    public String getTree()
    {
        // Returns an empty string, not null, when nothing is cached.
        if (tree.isEmpty())
            return "";
        StringBuffer wholeTreeString = new StringBuffer();
        Enumeration wholeTree = tree.elements();
        while (wholeTree.hasMoreElements())
            wholeTreeString.append((String)wholeTree.nextElement());
        return wholeTreeString.toString();
    }

    /**
     * clear the whole tree
     */
    public void clearTree()
    {
        tree.clear();
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * This method stores the tree properties object to the Object Selector
     * session, which means, the Object Selector Tag Library as well as the
     * callback/event handlers can find it.
     * @param treeProperties the object that holds information that is useful
     * to both the developer and the OS-Tag-Lib.
     */
    public void setTreeProperties(java.lang.Object treeProperties)
    {
        this.treeProperties = treeProperties;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * return the object stored as the treeProperties
     * @return treeProperties
     */
    public java.lang.Object getTreeProperties()
    {
        return treeProperties;
    }

    /**
     * setter method for the selection mode
     * @param selectionMode java.lang.String, one of the two modes we allow for (MULTIPLE_MODE,
     * SINGLE_MODE
     */
    public void setSelectionMode(String selectionMode)
    {
        // The value is not checked against MULTIPLE_MODE or SINGLE_MODE.
        this.selectionMode = selectionMode;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for the selection mode
     * @return java.lang.String, one of the two modes we allow for (MULTIPLE_MODE,
     * SINGLE_MODE
     */
    public String getSelectionMode()
    {
        return selectionMode;
    }

    /**
     * setter method for the preserveSelection flag
     * @param preserveSelection boolean, whether to remember previous selections
     */
    public void setPreserveSelectionFlag(boolean preserveSelection)
    {
        this.preserveSelection = preserveSelection;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for the preserveSelection flag
     * @return preserverSelectionFlag vlaue
     */
    public boolean getPreserveSelectionFlag()
    {
        return this.preserveSelection;
    }

    /***
     * setter method for the isGroupSelector property.
     * @param isGroupSelector boolean, used to control whether to bind the group and
     * its children together, if true, the child selection depends on the group
     * object, else, they behave pretty much the same.
     */
    public void setIsGroupSelector(boolean isGroupSelector)
    {
        this.isGroupSelector = isGroupSelector;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for the isGroupSelector property
     * @return boolean, the isGroupSelector value
     */
    public boolean getIsGroupSelector()
    {
        return this.isGroupSelector;
    }

    /**
     * setter method for the mixSelection property.
     * @param mixSelection boolean control whether the group and children behave <i> really</i>
     * differently where the group and its children form a many to 1
     * relationship
     */
    public void setMixSelection(boolean mixSelection)
    {
        this.mixSelection = mixSelection;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for the mixSelection property
     * @return boolean, the mixSelection value
     */
    public boolean getMixSelection()
    {
        return this.mixSelection;
    }

    /**
     * a setter method for allow Object Selector Adapter to set its
     * TreeGenerator's name, this allows the Tag Lib to attach to the user's own
     * TreeGenerator, if set, the user's TreeGenerator will take control over the
     * group task caching.
     * @param treeGeneratorName java.lang.String, the user-defined TreeGenerator's
     * class name
     */
    public void setTreeGeneratorName(String treeGeneratorName)
    {
        this.treeGeneratorName = treeGeneratorName;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for tree generator's name
     * @return java.lang.String, the treeGeneratorName value
     */
    public String getTreeGeneratorName()
    {
        return this.treeGeneratorName;
    }

    /**
     * setter method for the isSlidingSelector property
     * @param isSlidingSelector boolean, to specify whether the current Object
     * Selector Tag is in "sliding" mode.
     */
    public void setIsSlidingSelector(boolean isSlidingSelector)
    {
        this.isSlidingSelector = isSlidingSelector;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for the isSlidingSelector property
     * @return boolean, the isSlidingSelector value
     */
    public boolean getIsSlidingSelector()
    {
        return this.isSlidingSelector;
    }

    /**
     * setter method for the selectionReseted flag, which marks whether the
     * selection has been reset.
     * @param selReset boolean, the new flag value
     */
    public void setSelectionReseted(boolean selReset)
    {
        selectionReseted = selReset;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * this is for Object Selector Adapter to detect whether the current
      * Object Selector Tag has been reset.
      * @return boolean, the selectionReset value
     */
    public boolean getSelectionReseted()
    {
        return selectionReseted;
    }

    /**
     * setter method, this is used to store a filter ID (a puesdo-unique
     * reference) to the underlying filtering service or other services such as
     * database.
     * @param currentFilterID java.lang.String, the current active filter
     */
    public void setCurrentFilterID(String currentFilterID)
    {
        this.currentFilterID = currentFilterID;
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * getter method for the currentFilterID
     * @return java.lang.String, the filterID
     */
    public String getCurrentFilterID()
    {
        return this.currentFilterID;
    }

    /**
     * set the currentFilterID to default one
     */
    public void clearCurrentFilterID()
    {
        setCurrentFilterID(DEFAULT_FILTER_ID);
    }

    /**
     * puts the attribute into this Hashtable and stores this object in the
     * HTTP session again.
     * @param attrName java.lang.String, the attribute's key
     * @param attrValue the attribute's object
     */
    public void setAttribute(String attrName, java.lang.Object attrValue)
    {
        // Uses the Hashtable this class extends, separate from the typed fields above. As with any
        // Hashtable, a null name or value throws NullPointerException.
        super.put(attrName, attrValue);
        currentHttpSession.setAttribute(osSessionName, this);
    }

    /**
     * gets the attribute from this Hashtable.
     * @param attrName java.lang.String, the attribute's key
     * @return the value of the attribute object
     */
    public java.lang.Object getAttribute(String attrName)
    {
        // Returns null for a name that was never set.
        return super.get(attrName);
    }
}

package com.cisco.nm.xms.ogs.client.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;
import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title: ObjectSelectorAdapter</p>
 * <p>Description: The Object Selector Adapter is a thick adapter (in most of
 * the cases) for maintaining the communication between the Object Selector
 * Tag (client side) and the OS-Tag-Lib (server side).
 * </p>
 *
 */
public class ObjectSelectorAdapter
{
    final protected static String PRESERVE_SELECTION_TAG = "OgsPreservedSelections"; // reserved tag for Object Selector Tag, DO NOT USE
    final protected static String DEFAULT_FILTER_ID = "-------------------------"; // the default filter ID
    final protected static String DEFAULT_TREE_GENERATOR = "com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGenerator"; // the default tree generator created by OS-Tag-Lib
    protected String objectSelectorName = null;
    protected SelectionContainer currentSelections = null; // the current selections to be returned
    protected ObjectSelectorSession currentOsSession = null; // this is a convenient pointer to ObjectSelectorSession
    protected HttpServletRequest currentRequest = null; // this is the HTML servlet "request" object

    /**
      * This constructor is the default one. For each ObjectSelectorTag, there
      * <i>MUST</i> be an ObjectSelectorAdapter object associated with the it.
      * The rule of thumb is that, the developer should instatiate one Object
      * Selector Tag first, then instatiate or say initiate the Object Selector
      * Adapter objects. After that, the developer should define the current
      * Object Selector Tag environment by calling
      * setupFirstTimeEnvForUpdateGroup() method. In order to make the instance
      * method calling of the Object Selector Adapter, the developer needs to
      * associate a name for that Object Selector Tag and then the Object
      * Selector Adapter class.
      * @param request The HTTP servlet "request" object. For the sake of
      * simplicity.
      * @param objectSelectorName The name of the Object Selector Tag
      */
    public ObjectSelectorAdapter(javax.servlet.http.HttpServletRequest request, String objectSelectorName)
    {
        String str = null;
        currentRequest = request;
        this.objectSelectorName = objectSelectorName;
        // Posted selections count only when the request names this selector; a request for another
        // selector leaves str null.
        str = (request.getParameter("osName"));
        if (objectSelectorName.equals(str))
            str = (request.getParameter(PRESERVE_SELECTION_TAG));
        else
            str = null;
        // May return null when the request has no HTTP session, and every branch below
        // dereferences it.
        currentOsSession = ObjectSelectorSession.getOsSession(request, objectSelectorName);
        // Four cases: whether a selection string was posted, and whether the session preserves
        // selections.
        if ((str == null) && (currentOsSession.getPreserveSelectionFlag()))
        //  initial state, preserve selection
            currentSelections = currentOsSession.getSelectionContainer();
        else if ((str == null) && (!currentOsSession.getPreserveSelectionFlag()))
        //  initial state, won't preserve selection
        {
            currentSelections = null;
            // Nothing posted and not preserving, so any earlier selection is dropped.
            currentOsSession.setSelection(currentSelections);
        }
        else if ((str != null) && (currentOsSession.getPreserveSelectionFlag()))
        {
            // An empty string means the page posted no change, so the stored selection stays.
            if (str.length() > 0) //  OK, user provided string - user is changing selections
            {
                // "NONE" is the marker for an explicit clear. currentSelections keeps its null
                // initial value here.
                if (str.equals("NONE"))
                    currentOsSession.clearSelection();
                else
                {
                    // Any other non-empty string is parsed as the new selection and stored in the
                    // session.
                    currentSelections = SelectionContainer.parseSelection(str);
                    currentOsSession.setSelection(currentSelections);
                }
            }
            else
            {
                currentSelections = currentOsSession.getSelectionContainer();
            }
        }
        else  // selections were posted, but the session does not preserve them
        {
            // This branch mirrors the one above, except that an empty post clears the selection
            // because nothing is preserved.
            if (str.length() > 0)
            {
                if (str.equals("NONE"))
                    currentOsSession.clearSelection();
                else
                {
                    currentSelections = SelectionContainer.parseSelection(str);
                    currentOsSession.setSelection(currentSelections);
                }
            }
            else
            {
                currentSelections = null;
                currentOsSession.setSelection(currentSelections);
            }
        }
    }

    /**
     * call setupFirstTimeEnvForUpdateGroup to store the tree generator name,
     * the selection preserving flag, the group selector flag, the sliding
     * selector flag and the filter ID in the Object Selector session. The
     * values are only stored while no tree generator name has been set yet.
     * @param treeGeneratorName class name of the tree generator
     * @param preserveSelection whether the Object Selector should remember the
     * user's selections.
     * @param isGroupSelector whether the use is selecting in group basis
     * @param isSlidingSelector whether the Object Selector is a sliding selector
     * @param currentFilterID the filter ID to use
     */
    public void setupFirstTimeEnvForUpdateGroup(String treeGeneratorName, boolean preserveSelection,
                                                boolean isGroupSelector, boolean isSlidingSelector,
                                                String currentFilterID)
    {
        // Runs only while no tree generator name is stored. Once a name is set, later calls change
        // nothing, so flags from the first call stick for the session's life. An empty name passed
        // here leaves the guard open for the next call.
        if ((currentOsSession != null) &&
            (currentOsSession.getTreeGeneratorName().length() == 0))
        {
            currentOsSession.setPreserveSelectionFlag(preserveSelection);
            currentOsSession.setIsGroupSelector(isGroupSelector);
            currentOsSession.setIsSlidingSelector(isSlidingSelector);
            currentOsSession.setCurrentFilterID(currentFilterID);
            // The name is set last because its being non-empty is what marks the setup as done.
            currentOsSession.setTreeGeneratorName(treeGeneratorName);
        }
    }

    /**
     * same as above, using the default tree generator and the default filter ID.
     * @param preserveSelection whether the Object Selector should remember the
     * user's selections.
     * @param isGroupSelector whether the use is selecting in group basis
     * @param isSlidingSelector whether the Object Selector is a sliding selector
     */
    public void setupFirstTimeEnvForUpdateGroup(boolean preserveSelection,
                                                boolean isGroupSelector, boolean isSlidingSelector)
    {
        // Delegates with both defaults filled in.
        setupFirstTimeEnvForUpdateGroup(DEFAULT_TREE_GENERATOR, preserveSelection,
                                        isGroupSelector, isSlidingSelector, DEFAULT_FILTER_ID);
    }

    /**
     * same as above, using the default tree generator.
     * @param preserveSelection whether the Object Selector should remember the
     * user's selections.
     * @param isGroupSelector whether the use is selecting in group basis
     * @param isSlidingSelector whether the Object Selector is a sliding selector
     * @param currentFilterID the filter ID to use
     */
    public void setupFirstTimeEnvForUpdateGroup(boolean preserveSelection,
                                                boolean isGroupSelector,
                                                boolean isSlidingSelector,
                                                String currentFilterID)
    {
        setupFirstTimeEnvForUpdateGroup(DEFAULT_TREE_GENERATOR, preserveSelection,
                                        isGroupSelector, isSlidingSelector, currentFilterID);
    }

    /**
     * same as above, using the default filter ID.
     * @param treeGeneratorName class name of the tree generator
     * @param preserveSelection whether the Object Selector should remember the
     * user's selections.
     * @param isGroupSelector whether the use is selecting in group basis
     * @param isSlidingSelector whether the Object Selector is a sliding selector
     */
    public void setupFirstTimeEnvForUpdateGroup(String treeGeneratorName, boolean preserveSelection,
                                                boolean isGroupSelector, boolean isSlidingSelector)
    {
        setupFirstTimeEnvForUpdateGroup(treeGeneratorName, preserveSelection,
                                        isGroupSelector, isSlidingSelector, DEFAULT_FILTER_ID);
    }

    /**
     * Sets the current selection, stores it in the Object Selector session and
     * marks the selection as reset.
     * @param selectionContainer the new selection, may be null
     */
    public void setSelection(SelectionContainer selectionContainer)
    {
        // Updates the local copy and the session together so getSelection and the session agree.
        currentSelections = selectionContainer;
        currentOsSession.setSelection(selectionContainer);
        // Flags that the selection was reset here rather than by the posted string.
        currentOsSession.setSelectionReseted(true);
    }

    /**
     * getSelection is a safe method, it can be called at anytime, as long as
     * the developer provided correct httpRequest object to this Object Selector
     * Adapter object. if there is no selection, a null is returned.
     * @return SelectionContainer
     */
    public SelectionContainer getSelection()
    {
        // Returns the value fixed at construction or by setSelection, and does not re-read the
        // session.
        return currentSelections;
    }

    /**
     * this method resets the selection.
     */
    public void clearSelection()
    {
        setSelection(null);
    }

    /**
     * clears the cached tree and the selection, in order to refresh dynamic
     * information displayed in the currently active Object Selector Tag.
     */
    public void refreshTree()
    {
        // Drops the cached group entries so the next request regenerates them.
        currentOsSession.clearTree();
        setSelection(null);
    }

    /**
     * update the group cache. It can allow for the dynamic change of group
     * content when this function is called in a "group_selected" event.</br></br>
     * this function must be called in a Servlet (or StrutAction)'s context,
     * otherwise, the lookup will fail and thus no update for the group entries
     * waiting to be displayed by the Object Selector Tag library.
     * @param groupKey
     * @return the generated tree entries, or null if no tree generator is set
     */
    public String updateGroupCache(String groupKey)
    {
        String treeEntry = null;
        // Does nothing and returns null until setupFirstTimeEnvForUpdateGroup has stored a
        // generator name.
        if ((currentOsSession != null) &&
            (currentOsSession.getTreeGeneratorName().length() > 0))
        {
            ObjectSelectorTreeGeneratorIf objSelGenerator = null;
            // Copies the session's current flags, filter ID and tree properties into the request
            // for the generator.
            TreeAttributes treeRequirement = new TreeAttributes();
            treeRequirement.setRequest(currentRequest);
            treeRequirement.setGroupKey(groupKey);
            treeRequirement.setSelectorName(objectSelectorName);
            treeRequirement.setSlidingSelector(currentOsSession.getIsSlidingSelector());
            treeRequirement.setGroupSelector(currentOsSession.getIsGroupSelector());
            treeRequirement.setCurrentFilterID(currentOsSession.getCurrentFilterID());
            treeRequirement.setTreeProperties(currentOsSession.getTreeProperties());
            try
            {
                // The generator is loaded by class name on every call, so it needs a public
                // no-argument constructor and must implement ObjectSelectorTreeGeneratorIf.
                Class c = Class.forName(currentOsSession.getTreeGeneratorName());
                objSelGenerator = (ObjectSelectorTreeGeneratorIf)c.newInstance();
                objSelGenerator.setTreeAttribute(treeRequirement);
            }
            catch (Exception exc) {exc.printStackTrace(); return null;}
            treeEntry = objSelGenerator.getTreeEntries(treeRequirement);
            // Caches the entries under groupKey whether or not the session preserves selections.
            currentOsSession.setTreeEntry(groupKey, treeEntry);
        }
        return treeEntry;
    }

    /**
     * use this method to store a tree properties object in the
     * ObjectSelectorSession. It allows the developer to pass information
     * between the Object Selector Tag library and any Object Selector Adapter
     * library.
     * @param treeProperties
     */
    public void setTreeProperties(java.lang.Object treeProperties)
    {
        currentOsSession.setTreeProperties(treeProperties);
    }

    /**
     * getter method for getting treeProperties set in the Object Selector
     * Session.
     * @return the tree properties object
     */
    public java.lang.Object getTreeProperties()
    {
        // Returns whatever was last stored. Until something is set this is a plain Object, not a
        // Hashtable.
        return (currentOsSession.getTreeProperties());
    }

    /**
     * this is the setter method for Object Selector Adapter to set up the
     * current user filter ID.
     * @param currentFilterID
     */
    public void setCurrentUserFilterID(String currentFilterID)
    {
        currentOsSession.setCurrentFilterID(currentFilterID);
    }

    /**
     * this is the getter method for Object Selector Adapter to get the current
     * user filter ID.
     * @return the current filter ID
     */
    public String getCurrentUserFilterID()
    {
        return currentOsSession.getCurrentFilterID();
    }

    /**
     * this is the method for Object Selector Adapter to reset the current
     * user filter ID to the default one.
     */
    public void clearCurrentUserFilterID()
    {
        // Resets to the session default filter ID.
        currentOsSession.clearCurrentFilterID();
    }

}

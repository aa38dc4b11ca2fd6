/*
 * Holds a list of managed object beans for a paged, filtered, sorted and grouped table, along with
 * the user's view settings for it. Rows come from setList or setArray, or otherwise from autoList,
 * which asks the login session for the rows matching the current sort, group, row range, server
 * page and filters. process() turns origList into filteredList by applying regex filters, merging
 * row groups and sorting. getFilteredList, getFullList and getList run process() when needProcess
 * is set and cache read-only views, which the mutating methods drop. doListCommand and doCommand
 * read servlet request parameters to configure the view or to run a command over chosen rows, and
 * settings move between the session and user preferences as maps built by exportSettings and read
 * by importSettings.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Serializable, but the login session, object instance, comparator and size caches are transient,
 * so setSession has to be called again before any method that uses loginSession.
 */
public class ManagedPersistentList implements Serializable
{
    /**
     * Object stream id of the most recent class definition
     */
    private static final long serialVersionUID = 5189628015450635816L;
    /**
     * Key in the user preference map under which every saved list setting is stored; entries
     * inside it are keyed by preference key, a slash and the list name.
     */
    public final static String LIST_PREFERENCE_KEY = ManagedPersistentList.class.getName();
    /**
     * Used as the initial endRow and as the row count when the row-count cookie entry is missing
     * or does not parse.
     */
    public final static int DEFAULT_LIST_SIZE= 200;
    /**
     * A list_id value that doCommand turns into a fresh object fetched with an empty id;
     * getSelectedIds hides it from callers.
     */
    public final static String NEW_ITEM_LIST_ID = "##new##";

    /**
     * The sign carries the direction: setColumnIndex, getColumnIndex and process pass a negative
     * field id through to the comparator unchanged. getSortField falls back to this value while
     * sortField is 0.
     */
    private int defaultSortField = -2;
    private int sortField = 0;
    private int defaultGroupField = 0;
    /**
     * Integer.MIN_VALUE marks "not chosen yet"; getGroupField replaces it with defaultGroupField
     * on first read, and importSettings restores it when a saved map has no GROUP_FIELD.
     */
    private int groupField = Integer.MIN_VALUE;
    private transient ManagedObjectBean[] allGroupObjects;
    private String groupValue = " **NULL** ";
    private int lastSortField = 0;
    /**
     * startRow and endRow bound the window that getList cuts from the filtered list, and autoList
     * sends endRow - startRow as the query size.
     */
    private int startRow = 0;
    private int endRow = DEFAULT_LIST_SIZE;
    /**
     * Stays true once set, until loadPreferences, savePreferences or doListCommand clear it after
     * syncing with stored settings.
     */
    private boolean modified = false;
    private String name = "";
    private boolean filterMatchAny = false; // AND is default
    private Map filter = new HashMap(); // filter applied to managed objects (maps from Integer field_id to String criteria)
    private Map defaultFilter = new HashMap(); // initial default filter applied to managed objects (maps from Integer field_id to String criteria)
    /**
     * Lazily built by getFilterMap; null means the merge must be redone, which setFilter(int,
     * String) and clear() force.
     */
    private Map filterMap = null; // merge of default filter and filter
    /**
     * Entries are added by setOverrideFilter and handleOverride, and nothing in this class removes
     * them, so an overridden field stays unfiltered for the life of the object.
     */
    private Set overrideFilter = new HashSet(); // list of field_ids which should not be filtered
    private List origList = null; // list of managed objects
    private List readOnlyOrigList = null; // unmodifiable list of orig managed objects
    private List filteredList = null; // list sorted by sortField and filtered by filter and overrideFilter
    private List readOnlyFilteredList = null; // read-only list sorted by sortField and filtered by filter and overrideFilter
    private int[] availableFieldMap = null; // field_ids available for display
    private int[] fieldMap = null; // map of field_ids to display in list in preferred order
    private int[] defaultFieldMap = null; // default map of field_ids to display in list in preferred order
    private transient ManagedObjectBean objectInstance = null; // sample managed object
    private transient ManagedObjectBean newOperationObject = null; // add object
    private transient ManagedObjectComparator comparator = null; // temp comparator used by sort
    private transient LoginSessionBean loginSession = null;
    private Date lastRefreshed = null; // date the list contents were last set or cleared
    private String title = ""; // title of list
    private String propertyRoot = null; // resource key prefix of list labels
    private String preferenceKey = null; // key to preference context
    /**
     * Checked by getFilteredList, getFullList and getList; process() clears it after rebuilding.
     */
    private boolean needProcess = true; // flag to rebuild listing from managed object list (origList)
    /**
     * Filled in by process() and compared by getViewOnlyChange. Index 3 is 1 when no filter value
     * changed since the last rebuild or since setFilter(String[]) began, and 0 after a change.
     */
    private int oldState[] = new int[5]; // sort, start, end, filter, page
    private int objectType = 0;
    private int parentObjectType = 0;
    private String parentObjectId = "";
    /**
     * True after setList or setArray, which makes process() use origList as given instead of
     * calling autoList; clear() sets it back to false.
     */
    private boolean overrideList = false; // flag to override autolist
    /**
     * outsideLeftSize and outsideRightSize count rows that exist before and after the loaded
     * subset. They come from the autoList response and shift every row index used by get, getSize
     * and getList.
     */
    private int outsideLeftSize = 0; // number of rows before subset list
    private int outsideRightSize = 0; // number of rows after subset list
    private int serverPageStart = 0; // zero-indexed, server-side pagination start
    private int serverPageSize = 0; // server-side pagination page size; zero = not set
    /**
     * Computed in autoList as totalsize minus querysize, so getTotalSize can report rows the query
     * did not cover.
     */
    private int extraSize = 0; // size estimate of managed objects not in list
    private boolean showFilter = false; // filter bar visibility
    private Map columnLabelMap = new HashMap();
    private List<String> selectedIds = null;
    /**
     * -1 means "not computed"; process(), add() and remove() reset these caches to -1 and
     * cachedList to null.
     */
    transient private int cachedSize = -1;
    transient private int cachedFullSize = -1;
    transient private List cachedList = null;

    /**
     * Must come before setObjectType, add, setList and most getters, because they use loginSession
     * without a null check.
     */
    public void setSession(LoginSessionBean session)
    {
        this.loginSession = session;
    }

    public int getObjectType()
    {
        return objectType;
    }

    /**
     * Builds a sample instance only when the type actually changes to a nonzero value. If
     * instantiation throws, including a NullPointerException when no session is set, the error is
     * swallowed and the previous instance and field lists stay in place, but objectType is still
     * updated.
     */
    public void setObjectType(int objectType)
    {
        // initialize object instance 
        if(objectType != this.objectType && objectType != 0)
        {
            try
            {
                objectInstance = loginSession.instantiate(objectType);
                availableFieldMap = objectInstance.getAvailableFields();
                this.defaultGroupField = objectInstance.getDefaultGroupField();
            }
            catch(Exception ignore)
            {
            }
        }
        this.objectType = objectType;
    }
    public ManagedObjectBean getObjectInstance()
    {
        return objectInstance;
    }
    public int getParentObjectType()
    {
        return parentObjectType;
    }
    public void setParentObjectType(int parentObjectType)
    {
        this.parentObjectType = parentObjectType;
    }
    public String getParentObjectId()
    {
        return parentObjectId;
    }
    public void setParentObjectId(String parentObjectId)
    {
        this.parentObjectId = parentObjectId;
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        // Sticky: setting "b" after "a" marks the list modified, while setting the same name again
        // leaves the flag as it was.
        this.modified = this.modified || !this.name.equals(name);
        this.name = name;
    }
    public boolean getModified()
    {   // specifies if any parameters have been modified that are different than current stored saved settings
        return modified;
    }
    public boolean getCanAdd()
    {
        // The list allows adding when the session's permission level for this object type is at
        // least 4.
        int p = loginSession.getPermissionLevel(objectType);
        return p >= 4;
    }
    /**
     * True as soon as one row in the current window, not the whole list, allows deletion; an empty
     * window gives false. Exceptions are handed to the session and the result found so far is
     * returned.
     */
    public boolean getCanDelete()
    {
        boolean retval = false;
        try
        {
            Iterator i = getList().iterator();
            while(i.hasNext() && !retval)
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                retval = mo.getCanDelete();
            }
        }
        catch(Exception e)
        {
            loginSession.getExceptionMessage(e);
        }

        return retval;
    }
    public boolean getCanClone()
    {
        // Requires both type-level add permission and at least one row in the window that can be
        // cloned; without add permission the rows are never checked.
        boolean retval = getCanAdd();
        if(retval)
        {
            try
            {
                retval = false;
                Iterator i = getList().iterator();
                while(i.hasNext() && !retval)
                {
                    ManagedObjectBean mo = (ManagedObjectBean)i.next();
                    retval = mo.getCanClone();
                }
            }
            catch(Exception e)
            {
                loginSession.getExceptionMessage(e);
            }
        }
        return retval;
    }
    /**
     * True when any row in the current window reports it can be managed; the loop stops at the
     * first such row.
     */
    public boolean getCanManage()
    {
        boolean retval = false;
        try
        {
            Iterator i = getList().iterator();
            while(i.hasNext() && !retval)
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                retval = mo.getCanManage();
            }
        }
        catch(Exception e)
        {
            loginSession.getExceptionMessage(e);
        }

        return retval;
    }
    /**
     * True when any row in the current window reports it can be configured; the loop stops at the
     * first such row.
     */
    public boolean getCanConfigure()
    {
        boolean retval = false;
        try
        {
            Iterator i = getList().iterator();
            while(i.hasNext() && !retval)
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                retval = mo.getCanConfigure();
            }
        }
        catch(Exception e)
        {
            loginSession.getExceptionMessage(e);
        }

        return retval;
    }
    /**
     * Running maximum over the window's rows, stopped once it reaches 4. Levels 1, 3, 5 give 5
     * because 3 is still below 4, while 4, 5 give 4 because the loop ends after the first row.
     */
    public int getPermissionLevel()
    {
        int retval = 0;
        try
        {
            Iterator i = getList().iterator();
            while(i.hasNext() && retval < 4)
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                retval = Math.max(retval, mo.getPermissionLevel());
            }
        }
        catch(Exception e)
        {
            loginSession.getExceptionMessage(e);
        }

        return retval;
    }
    // utility functions

    public int getMaxServerPage()
    {
        // calculate # server pages
        int retval = 0;
        int total = getTotalSize();
        if (this.serverPageSize > 0 && total > 0) {
            retval = total / this.serverPageSize;
            if ((total % this.serverPageSize) > 0) {
                retval += 1;
            }
        }
        return retval;
    }

    // abstraction to java.util.List object methods

    public synchronized boolean add(ManagedObjectBean mo)
    {   // add managed object to list
        boolean retval = false;
        if(mo != null)
        {
            mo.setSession(loginSession);
            mo.setListParent(this);

            if(origList == null)
                origList = new ArrayList();
            retval = origList.add(mo);
            // When filteredList and origList are the same list object, adding once already put the
            // row in both.
            if(filteredList != null && filteredList != origList)
                filteredList.add(mo);
            readOnlyFilteredList = null;
            readOnlyOrigList = null;
            cachedList = null;
            cachedSize = -1;
            cachedFullSize = -1;
        }
        return retval;
    }
    /**
     * Each element needs to be non-null because session and parent are set before add() is called.
     * Returns true if at least one add succeeded.
     */
    public boolean addAll(ManagedObjectBean moarr[])
    {   // add  managed objects to list
        boolean retval = false;
        for(int i = 0; i < moarr.length; i++)
        {
            moarr[i].setSession(loginSession);
            moarr[i].setListParent(this);
            retval = add(moarr[i]) || retval;
        }

        return retval;
    }
    /**
     * Removes by each bean's id and returns true when at least one id was found in origList.
     */
    public boolean removeAll(ManagedObjectBean moarr[])
    {
        boolean retval = false;

        for(int i = 0; i < moarr.length; i++)
        {
            retval = remove(moarr[i].getId()) || retval;
        }
        return retval;
    }
    /**
     * A null array is treated as empty. The elements are copied into a new ArrayList, so later
     * sorting reorders that list and not the caller's array.
     */
    public void setArray(ManagedObjectBean[] moarr)
    {   // internally stores the result as a list that is mutable, sortable
        if(moarr == null)
        {
            moarr = new ManagedObjectBean[0];
        }
        ArrayList l = new ArrayList(moarr.length);

        for(int i = 0; i < moarr.length; i++)
        {
            ManagedObjectBean mo = moarr[i];
            l.add(mo);
        }
        setList(l);
    }
    /**
     * Keeps the caller's list object itself as origList, so later add, remove and sort calls
     * change it. Session and parent are set only when a session exists. overrideList makes the
     * next process() use these rows instead of querying, and needProcess ensures that process()
     * runs and resets cachedList and the size caches.
     */
    public void setList(List moarr)
    {   // set managed objects into list
        readOnlyOrigList = null;
        filteredList = null;
        readOnlyFilteredList = null;
        lastRefreshed = new Date();
        lastSortField = 0;

        List l = moarr;
        if(loginSession != null)
        {
            Iterator i = l.iterator();
            while(i.hasNext())
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                if(mo != null)
                {
                    mo.setSession(loginSession);
                    mo.setListParent(this);
                }
            }
        }

        origList = l;
        needProcess = true;
        overrideList = true;
    }
    /**
     * Empties the list and its paging counts, and lets the next process() query again through
     * autoList. The user filter is emptied but defaultFilter stays. needProcess is left unchanged,
     * so the rebuild waits until a setter or invalidate() sets it.
     */
    public void clear()
    {   // clear list
        outsideLeftSize = 0;
        outsideRightSize = 0;
        extraSize = 0;
        overrideList = false;
        origList = null;
        readOnlyOrigList = null;
        filteredList = null;
        readOnlyFilteredList = null;
        lastRefreshed = new Date();
        lastSortField = 0;
        filterMap = null;
        allGroupObjects = null;
        if(filter != null)
        {
            filter.clear();
        }
    }

    public LoginSessionBean getLoginSession()
    {
        return this.loginSession;
    }

    /**
     * Counts each group row as one entry, unlike getRealSize. Rows outside the loaded subset are
     * added only when server pagination is off.
     */
    public synchronized int getSize()
    {
        int retval = getFilteredList().size();
        if (this.serverPageSize == 0) {
            retval += outsideLeftSize + outsideRightSize;
        }
        return retval;
    }

    /**
     * count rows of the list, counting collapsed groups by their rows
     */
    public synchronized int getRealSize()
    {
        if(cachedSize < 0)
        {
            cachedSize = outsideLeftSize + outsideRightSize + getRealSize(getFilteredList());
        }
        return cachedSize;
    }
    /**
     * idx counts rows from the start of the whole result, including those before the loaded
     * subset. With outsideLeftSize 100, get(105) returns element 5 of the filtered list, and any
     * index outside the loaded rows gives null.
     */
    public ManagedObjectBean get(int idx)
    {   // get managed object idx in list
        ManagedObjectBean retval = null;
        List l = getFilteredList();
        idx = idx - outsideLeftSize;
        if(l != null && l.size() > idx && idx >= 0)
            retval = (ManagedObjectBean)l.get(idx);

        return retval;
    }
    /**
     * indexOf returns a position inside the filtered list, so outsideLeftSize is added back to
     * cancel the subtraction inside get(int).
     */
    public ManagedObjectBean get(String id)
    {   // get managed object with id
        ManagedObjectBean retval = null;
        int idx = indexOf(id);
        if(idx >= 0)
            retval = get(idx + outsideLeftSize);

        return retval;
    }
    /**
     * Looks only at rows in the current window and returns the first whose field value matches;
     * the == test also matches when both values are null.
     */
    public ManagedObjectBean get(int field_id, Object field_val)
    {   // get managed object with field value
        ManagedObjectBean retval = null;
        for(Object obj : getList())
        {
            ManagedObjectBean mo = (ManagedObjectBean)obj;
            Object val = mo.getFieldValue(field_id);
            if (val == field_val || (val != null && val.equals(field_val)))
            {
                retval = mo;
                break;
            }
        }
        return retval;
    }
    /**
     * Reads the cached readOnlyFilteredList without triggering process(), so it returns -1 while
     * that view is unbuilt, for example right after add, remove or process. Each row is compared
     * to the id string through the bean's equals, and nextIndex() - 1 is the position of the
     * element just returned.
     */
    public int indexOf(String mo_id)
    {   // get index of managed object
        int retval = -1;
        if(readOnlyFilteredList != null)
        {
            ListIterator i = readOnlyFilteredList.listIterator();
            while(i.hasNext() && retval == -1)
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                if(mo != null && mo.equals(mo_id))
                    retval = i.nextIndex() - 1;
            }
        }
        return retval;
    }
    /**
     * Schedules a rebuild, and with it an autoList query unless a list was set explicitly, on the
     * next read.
     */
    public void invalidate()
    {   // flag needProcess
        needProcess = true;
    }
    /**
     * Counts origList with collapsed groups expanded to their member rows, plus the rows outside
     * the loaded subset. The result is cached until the next reset.
     */
    public synchronized int getFullSize()
    {   // return size of the unabridged list
        if (this.cachedFullSize < 0)
        {
            List l = getFullList();
            this.cachedFullSize = this.outsideLeftSize + this.outsideRightSize
                + (l == null ? 0 : getRealSize(l));
        }
        int retval = this.cachedFullSize;
        return retval;
    }
    /**
     * Adds the query's estimate of rows beyond the requested range.
     */
    public int getTotalSize()
    {   // return size estimate of the entire list
        int retval = getFullSize() + extraSize;
        return retval;
    }
    /**
     * With server paging active and smaller than the total, the message gets first row, last row
     * and total. Page 1 of size 200 with 450 rows gives 201, 400 and 450. Otherwise the message
     * gets the shown count and the total, with 0 as the total when the two are equal.
     */
    public String getSizeDisplayable()
    {
        int sz = getRealSize();
        int tz = getTotalSize();
        String result;
        int psz = this.getServerPageSize();
        int pst = this.getServerPageStart();
        if (psz > 0 && psz < tz) {
            // server side pagination
            result = loginSession.formatMessage("pagelist_title",
                new Object[] { new Integer(pst*psz+1), new Integer((pst+1)*psz), new Integer(tz) });
        } else {
            result = loginSession.formatMessage("list_title",
                new Object[] { new Integer(sz), new Integer(tz == sz ? 0 : tz) });
        }


        return result;
    }
    /**
     * Navigation parameters carry page size and page start only when server paging is on;
     * otherwise the messages get null. With 3 pages, the next link appears on pages 0 and 1 and
     * the previous link on pages 1 and 2.
     */
    public String getTableTitle()
    {   // title of table displayed on list tags
        String sz_str = "";

        Object [] params = this.getServerPageSize() > 0 ?
            new Object[] { new Integer(this.getServerPageSize()), new Integer(this.getServerPageStart()) } :
            null;
        if (this.getServerPageStart() > 0) {
            // prev link
            sz_str += this.loginSession.formatMessage("serverlist.previouspage_html", params);
        }

        // normal title
        sz_str += getSizeDisplayable();
        
        if (serverPageStart < this.getMaxServerPage()-1) {
            // next link
            sz_str += this.loginSession.formatMessage("serverlist.nextpage_html", params);
        }

        // The parent object's name is HTML-encoded before it goes into the message with the title
        // and the size text.
        String result = loginSession.formatMessage("table_title",
            new Object[] { LoginSessionBean.encodeHtml(loginSession.getName(parentObjectType, parentObjectId)), this.title, sz_str });

        return result;
    }
    /**
     * Rebuilt only when the cache is empty or needProcess is set. Example without server paging:
     * outsideLeftSize 100, startRow 150, endRow 350 and 300 loaded rows give start = min(50, 299)
     * = 50 and end = min(150 + 200, 300) = 300, so subList(50, 300).
     */
    public synchronized List getList()
    {   // return unmodifiable filteredList filtered by startRow and endRow
        if(cachedList == null || needProcess)
        {
            cachedList = getFilteredList();
            int ols = this.serverPageSize > 0 ? 0 : outsideLeftSize;
            int ors = this.serverPageSize > 0 ? 0 : outsideRightSize;
            int start = Math.min(startRow - ols, cachedList.size() - 1);
            // Keeps the window at least one row wide even when endRow is not above startRow.
            int er = startRow + Math.max(endRow - startRow, 1);
            int end = Math.min(er, cachedList.size());
            // With grouping, end moves forward to the next group row, or to the list's end if
            // there is none, so a group's members are not split across windows.
            if(groupField != 0)
            {
                Object r = null;
                for(; end < cachedList.size(); end++)
                {
                    r = cachedList.get(end);
                    if(r instanceof RowGroupBean)
                        break;
                }
            }
            // A sublist is cut only when the window is narrower than the list; otherwise the whole
            // list is wrapped.
            if((start > 0 && start < end) || end < cachedList.size())
            {
                cachedList = cachedList.subList(start, end);
            }
            cachedList = Collections.unmodifiableList(cachedList);
        }
        return cachedList;
    }
    /**
     * Errors from process() are handed to the session rather than thrown. When no filtered list
     * exists, the full list view is returned instead.
     */
    public synchronized List getFilteredList()
    {   // return unmodifiable filteredList with processing
        if (this.needProcess)
        {
            try
            {
                process();
            }
            catch(Exception logit)
            {
                this.loginSession.getExceptionMessage(logit);
            }
        }
        if(this.readOnlyFilteredList == null)
        {
            if(this.filteredList == null)
            {
                this.readOnlyFilteredList = getFullList();
            }
            else
            {  // generate unmodifiable list
                this.readOnlyFilteredList = Collections.unmodifiableList(this.filteredList);
            }
        }
        return this.readOnlyFilteredList;
    }
    /**
     * Gives an empty unmodifiable list when origList is null, so callers can iterate without null
     * checks.
     */
    public synchronized List getFullList()
    {   // return unmodifiable origList with processing
        if (this.needProcess)
        {
            try
            {
                process();
            }
            catch(Exception logit)
            {
                this.loginSession.getExceptionMessage(logit);
            }
        }
        // cache this to improve speed
        if(this.readOnlyOrigList == null)
        {
            if(this.origList == null)
            {
                this.readOnlyOrigList = Collections.unmodifiableList(new ArrayList(0));
            }
            else
            {
                this.readOnlyOrigList = Collections.unmodifiableList(this.origList);
            }
        }
        return this.readOnlyOrigList;
    }
    /**
     * Values are matched to field ids by column position: with field map [3, 7] and filter ["a"],
     * only field 3 is considered. Null entries become "". oldState[3] is set to 1 first, and any
     * changed value resets it to 0 through setFilter(int, String).
     */
    public synchronized void setFilter(String filter[])
    {   // insert search filter and recalculate list
        oldState[3] = 1;
        int fm[] = getFieldMap();
        int num = (fm == null || filter == null ? 0 : Math.min(fm.length, filter.length));
        for(int i = 0; i < num; i++)
        {
            Integer field = new Integer(fm[i]);
            String fstr = filter[i];
            if(fstr == null)
                fstr = "";
            String oldfstr = (String)this.filter.get(field);
            if(oldfstr == null || !oldfstr.equals(fstr))
                this.setFilter(fm[i], fstr);
        }
    }
    /**
     * The list must hold only Strings; any other element makes toArray throw ArrayStoreException.
     */
    public void setFilter(List filter)
    {   // insert search filter and recalculate list
        String filter2[] = (String [])filter.toArray(new String[filter.size()]);
        setFilter(filter2);
    }
    /**
     * Acts only when the value differs from the stored one. It then marks the list modified,
     * schedules a rebuild and drops the merged filter map.
     */
    public void setFilter(int field, String filter)
    {   // insert search filter and recalculate list
        Integer key = new Integer(field);
        String oldfstr = (String)this.filter.get(key);
        if(oldfstr == null || !oldfstr.equals(filter))
        {
            this.modified = true;
            this.needProcess = true;
            this.filterMap = null;
            this.filter.put(key, filter);
            oldState[3] = 0;
        }
    }
    /**
     * Keys that are not Integers are skipped. Values pass through String.valueOf, so a null value
     * is stored as the text "null".
     */
    public void setFilter(Map query)
    {   // insert search filter and recalculate list
        if(query != null)
        {
            Iterator i = query.keySet().iterator();
            while(i.hasNext())
            {
                Object k = i.next();
                if(k instanceof Integer)
                {
                    Integer field = (Integer)k;
                    String val = String.valueOf(query.get(k));
                    this.setFilter(field.intValue(), val);
                }
            }
        }
    }
    public void setFilterMatchAny(boolean match_any)
    {   // modifier for filter behavior
        this.filterMatchAny = match_any;
    }
    /**
     * idx is a column position in the field map, not a field id; positions outside the map are
     * ignored.
     */
    public void setOverrideFilter(int idx)
    {   // tag filter functionality
        int fm[] = getFieldMap();

        if(idx >= 0 && idx < fm.length)
            overrideFilter.add(new Integer(fm[idx]));
    }
    /**
     * One entry per displayed column, in column order, taken from the merged map so default
     * filters show too; "" where none is set.
     */
    public String[] getFilter()
    {   // return search filters
        int fm[] = getFieldMap();
        String [] retval = new String[fm.length];
        Map f = getFilterMap();

        for(int i = 0; i < fm.length; i++)
        {
            Integer field = new Integer(fm[i]);
            retval[i] = (String)f.get(field);
            if(retval[i] == null)
            {
                retval[i] = "";
            }
        }
        return retval;
    }
    /**
     * User filters are put in after default filters, so for the same field the user's value wins.
     * The merge is cached until a filter changes or clear() runs.
     */
    public Map getFilterMap()
    {
        Map retval = this.filterMap;
        if(retval == null)
        {
            retval = new HashMap();
            if(this.defaultFilter != null) retval.putAll(this.defaultFilter);
            if(this.filter != null) retval.putAll(this.filter);
            this.filterMap = retval;
        }
        return retval;
    }
    /**
     * True when any merged filter value is non-null and isBlank does not reject its string form.
     */
    public boolean isAnyFilterApplied() {
        boolean retval = false;
        Map m = getFilterMap();
        for (Object o : m.values()) {
            if (o != null && !LoginSessionBean.isBlank(String.valueOf(o))) {
                retval = true;
                break;
            }
        }
        return retval;
    }
    /**
     * Returns null when the field has neither a user nor a default filter.
     */
    public String getFilter(int field)
    {   // return specific search filter
        Integer key = new Integer(field);
        Map m = getFilterMap();
        String retval = (String)m.get(key);
        return retval;
    }
    /**
     * Takes a signed, one-based column number. With field map [5, 2, 9], -2 becomes column 1,
     * field 2, sorted as -2; 0 or a number past the map is ignored.
     */
    public synchronized void setColumnIndex(int idx)
    {   // convenience
        boolean negative = idx < 0;
        idx = Math.abs(idx) - 1;
        int fm[] = getFieldMap();
        if(idx >= 0 && idx < fm.length)
            setSortField(negative ? 0 - fm[idx] : fm[idx]);
    }
    /**
     * Returns the stored map itself, so changes the caller makes also change the defaults this
     * list merges.
     */
    public Map getDefaultFilter()
    {
        return defaultFilter == null ? new HashMap() : defaultFilter;
    }
    public int getDefaultSortField()
    {
        return defaultSortField;
    }
    public void setDefaultSortField(int defaultSortField)
    {   // set default sort field
        this.defaultSortField = defaultSortField;
    }
    /**
     * Records the previous field in oldState[0] and schedules a rebuild only when the field
     * actually changes.
     */
    public void setSortField(int field)
    {   // set sort field and recalculate list
        if(field != this.sortField)
        {
            modified = true;
            needProcess = true;
            oldState[0] = this.sortField;
            this.sortField = field;
        }
    }
    /**
     * A sortField of 0 means "use the default".
     */
    public int getSortField()
    {   // return column currently sorted upon
        int retval = sortField == 0 ? defaultSortField : sortField;
        return retval;
    }
    public synchronized int getDefaultGroupField()
    {   // return default group field
        return defaultGroupField;
    }
    public void setDefaultGroupField(int defaultGroupField)
    {
        this.defaultGroupField = defaultGroupField;
    }
    /**
     * Resolves the unset marker on first read, so later reads return the default group field
     * stored at that moment.
     */
    public int getGroupField()
    {   // return column grouped by
        if(groupField == Integer.MIN_VALUE)
            groupField = getDefaultGroupField();
        return groupField;
    }
    /**
     * Compares against the raw field, which may still hold the unset marker, so setting any real
     * value then counts as a change.
     */
    public void setGroupField(int groupField)
    {   // set group field
        modified = modified || this.groupField != groupField;
        needProcess = needProcess || this.groupField != groupField;
        this.groupField = groupField;
    }
    public String getGroupValue()
    {
        return groupValue;
    }
    public void setGroupValue(String groupValue)
    {
        this.groupValue = groupValue;
    }
    public ManagedObjectBean[] getAllGroupObjects()
    {
        return allGroupObjects;
    }
    /**
     * process() passes these to the group merge only while no filter is applied.
     */
    public void setAllGroupObjects(ManagedObjectBean[] allGroupObjects)
    {
        this.allGroupObjects = allGroupObjects;
    }

    /**
     * The list must hold only ManagedObjectBean instances, or toArray throws ArrayStoreException.
     */
    public void setAllGroupObjects(List allGroupObjects)
    {
        ManagedObjectBean[] moarr = (ManagedObjectBean[]) allGroupObjects.toArray(new ManagedObjectBean[allGroupObjects.size()]);
        setAllGroupObjects(moarr);
    }

    /**
     * Inverse of setColumnIndex. Sort field -2 with field map [5, 2, 9] gives position 1 + 1 = 2,
     * negated to -2. A sort field that is not displayed gives 0.
     */
    public int getColumnIndex()
    {   //  return column currently sorted upon
        int sf = getSortField();
        boolean negative = sf < 0;

        int retval = getFieldIndex(Math.abs(sf)) + 1;
        return negative ? 0-retval : retval;
    }
    public int getStartRow()
    {
        return startRow;
    }
    /**
     * Records the old value in oldState[1] for getViewOnlyChange; needProcess is not set here.
     */
    public synchronized void setStartRow(int startRow)
    {   // set start row in filteredList
        if(startRow != this.startRow)
        {
            oldState[1] = this.startRow;
            this.startRow = startRow;
        }
    }
    public int getEndRow()
    {
        return endRow;
    }
    /**
     * Records the old value in oldState[2] for getViewOnlyChange; needProcess is not set here.
     */
    public synchronized void setEndRow(int endRow)
    {   // set end row in filteredList
        if(endRow != this.endRow)
        {
            oldState[2] = this.endRow;
            this.endRow = endRow;
        }
    }
    public int getServerPageStart()
    {   // for server-side pagination
        return this.serverPageStart;
    }
    /**
     * Records the old page in oldState[4] so getViewOnlyChange can see page moves.
     */
    public void setServerPageStart(int serverPageStart)
    {   // for server-side scrolling
        if (serverPageStart != this.serverPageStart)
        {
            oldState[4] = this.serverPageStart;
            this.serverPageStart = serverPageStart;
        }
    }
    public int getServerPageSize()
    {   // for server-side pagination (zero = no pagination)
        return this.serverPageSize;
    }
    public boolean isShowFilter()
    {
        return showFilter;
    }
    public void setShowFilter(boolean showFilter)
    {
        this.showFilter = showFilter;
    }

    /**
     * getList() builds the filtered view that indexOf reads. If the row lies outside the window,
     * the window keeps its width and ends just past the row: startRow 0, endRow 200 and row 250
     * give range 200, a new start of 50 and an end of 251.
     */
    public void setVisibleRow(String row_id) throws Exception
    {   // set the start and end rows of list to show the row until now not displayed.
        getList(); // force process
        int row_idx = this.indexOf(row_id);
        if(row_idx >= 0 && (row_idx < startRow || row_idx >= endRow))
        {
            int range = endRow - startRow;
            this.setStartRow(Math.max(0, row_idx - range));
            this.setEndRow(this.startRow + range + 1);
        }
    }
    /**
     * True only when no filter changed since the last rebuild, but sort, server page, start row or
     * end row differ from the values recorded then.
     */
    public boolean getViewOnlyChange()
    {   // indicates if only view parameters have changed
        boolean retval = oldState[3] == 1 &&
            (oldState[0] != sortField ||
             oldState[4] != serverPageStart ||
             oldState[1] != startRow ||
             oldState[2] != endRow);
        return retval;
    }

    /**
     * Elements may be Numbers or strings that parse as ints; other text makes new Integer throw
     * NumberFormatException. An empty list stores null so getFieldMap falls through to the next
     * source.
     */
    public void setDefaultFieldMap(List fieldMap)
    {   // set default field map (initialization and configuration)
        int vals[] = new int[fieldMap.size()];
        ListIterator i = fieldMap.listIterator();
        while(i.hasNext())
        {
            Object val = i.next();
            Number ival = (val instanceof Number ? (Number)val : new Integer(val.toString()));
            vals[i.nextIndex() - 1] = ival.intValue();
        }
        this.defaultFieldMap = vals.length == 0 ? null : vals;
    }
    public int[] getDefaultFieldMap()
    {
        return defaultFieldMap;
    }
    public void setAvailableFieldMap(int vals[])
    {
        availableFieldMap = vals;
    }
    /**
     * The fallback is written back into availableFieldMap, so once resolved it stays fixed until
     * setAvailableFieldMap or setObjectType replaces it.
     */
    public synchronized int[] getAvailableFieldMap()
    {   // falls back to field map, then default field map
        if(availableFieldMap == null)
            availableFieldMap = fieldMap;
        if (this.availableFieldMap == null)
            this.availableFieldMap = this.defaultFieldMap;

        if(availableFieldMap == null)
            availableFieldMap = new int[0];
        return availableFieldMap;
    }
    /**
     * Arrays.equals treats two nulls as equal, but a null current map always takes the assignment,
     * which also marks the list modified.
     */
    public synchronized void setFieldMap(int[] fieldMap)
    {   // set field map (configuration)
        if (this.fieldMap == null || !Arrays.equals(fieldMap, this.fieldMap))
        {
            this.modified = true;
            this.fieldMap = fieldMap;
            this.needProcess = true;
        }
    }
    /**
     * Converts Numbers or numeric strings in list order, then hands the array to
     * setFieldMap(int[]) for the change check.
     */
    public void setFieldMap(List fieldMap)
    {   // set field map (configuration)
        int vals[] = new int[fieldMap.size()];
        ListIterator i = fieldMap.listIterator();
        while(i.hasNext())
        {
            Object val = i.next();
            Number ival = (val instanceof Number ? (Number)val : new Integer(val.toString()));
            vals[i.nextIndex() - 1] = ival.intValue();
        }
        setFieldMap(vals);
    }
    /**
     * Fallback order is the user's field map, then the default map, then the available fields,
     * then an empty array. A null or empty array moves to the next source.
     */
    public int[] getFieldMap()
    {   // get field map
        int fm[] = fieldMap;
        if(fm == null || fm.length == 0)
            fm = getDefaultFieldMap();
        if(fm == null || fm.length == 0)
            fm = getAvailableFieldMap();
        if(fm == null)
            fm = new int[0];
        return fm;
    }
    /**
     * Returns the first position of the field id in the displayed field map, or -1.
     */
    public int getFieldIndex(int field)
    {
        int retval = -1;
        int fm[] = getFieldMap();
        for(int j = 0; fm != null && j < fm.length && retval == -1; j++)
        {
            if(fm[j] == field)
                retval = j;
        }
        return retval;
    }
    /**
     * The cache and resource keys use the absolute field id, so -7 and 7 share the label from
     * ".column7_label", while objectInstance.getFieldLabel receives the signed id. Lookup order is
     * the property-root resource, the object's own label, then the generic resource.
     */
    public String getColumnLabel(int field)
    {
        int f = Math.abs(field);
        Integer f_int = new Integer(f);
        String retval = (String) columnLabelMap.get(f_int);
        if (retval == null) {
            String genericprefx = "generic";
            String suffix = ".column"+f+"_label";
            String pr = getPropertyRoot();
            if (pr != null) {
                retval = loginSession.formatMessage(pr+suffix, null, null);
            }
            if (retval == null && objectInstance != null)
            {
                retval = objectInstance.getFieldLabel(field);
            }
            if(retval == null)
            {
                retval = loginSession.formatMessage(genericprefx+suffix);
            }
            columnLabelMap.put(f_int, retval);
        }
        return retval;
    }
    public void setColumnLabelMap(Map columnLabelMap)
    {
        this.columnLabelMap = columnLabelMap == null ? new HashMap() : columnLabelMap;
    }

    /**
     * When the new-item marker is present, a copy is returned with its first occurrence removed;
     * otherwise the stored list itself, which may be null, is returned.
     */
    public List<String> getSelectedIds() {
        List<String> retval = selectedIds;
        if (selectedIds != null && selectedIds.contains(NEW_ITEM_LIST_ID)) {
            retval = new ArrayList(selectedIds);
            retval.remove(NEW_ITEM_LIST_ID);
        }
        return retval;
    }
    public void setSelectedIds(List<String> selectedIds)
    {
        this.selectedIds = selectedIds;
    }

    /**
     * Becomes true once a field map is set, whether by setFieldMap or importSettings.
     */
    public boolean getIsInitialized() {
        return fieldMap != null;
    }
    public String getTitle()
    {
        return title;
    }
    public synchronized void setTitle(String title)
    {
        this.title = title;
    }
    /**
     * Falls back to the object instance's field prefix when none was set.
     */
    public String getPropertyRoot()
    {
        String retval = propertyRoot;
        if (retval == null && objectInstance != null) {
            retval = objectInstance.getFieldPrefix();
        }
        return retval;
    }
    public void setPropertyRoot(String propertyRoot)
    {
        this.propertyRoot = propertyRoot;
    }
    /**
     * Without an explicit key, builds one from object type, parent type and encoded parent id:
     * types 12 and 3 give "listprefs_12_3_" followed by the encoded id.
     */
    public String getPreferenceKey()
    {   // retrieve preference key for reading/writing preferences to session
        String retval = preferenceKey;
        if (LoginSessionBean.isBlank(retval)) {
            retval = "listprefs_" + getObjectType() + "_" + getParentObjectType() + "_" + LoginSessionBean.encodeMgmtId(getParentObjectId());
        }
        return retval;
    }
    public void setPreferenceKey(String preferenceKey)
    {   // set preference key for reading/writing preferences to session
        this.preferenceKey = preferenceKey;
    }
    public Date getLastRefreshed()
    {
        return lastRefreshed;
    }
    /**
     * Removes every row with this id from both lists, not only the first, and returns true when
     * origList held one. Caches are reset, but needProcess is not touched.
     */
    public synchronized boolean remove(String mo_id)
    {
        boolean retval = false;
        if (origList != null)
        {
            Iterator i = origList.iterator();
            while(i.hasNext())
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                if(mo.getId().equals(mo_id))
                {
                    i.remove();
                    retval = true;
                }
            }
        }
        if (filteredList != null)
        {
            Iterator i = filteredList.iterator();
            while(i.hasNext())
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                if(mo.getId().equals(mo_id))
                {
                    i.remove();
                }
            }
        }
        readOnlyFilteredList = null;
        readOnlyOrigList = null;
        cachedList = null;
        cachedSize = -1;
        cachedFullSize = -1;

        return retval;
    }

    /**
     * Calls the bean's own delete before removing it from the list, so if delete throws, the row
     * stays while needProcess is already set. The id is read before delete runs.
     */
    public synchronized void delete(String mo_id) throws Exception
    {
        ManagedObjectBean delete_mo = null;
        if (origList != null)
        {
            Iterator i = origList.iterator();
            while(i.hasNext() && delete_mo == null)
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                if(mo.getId().equals(mo_id))
                {
                    delete_mo = mo;
                }
            }
        }
        if (delete_mo != null) {
            needProcess = true;
            String id = delete_mo.getId();
            delete_mo.delete();
            remove(id);
        }
    }
    /**
     * idx uses the same overall row numbering as get(int).
     */
    public synchronized void delete(int idx) throws Exception
    {
        ManagedObjectBean mo = this.get(idx);
        if (mo != null) {
            this.delete(mo.getId());
        }
    }
    /**
     * Collects the ids first because delete(String) removes from origList, which would break a
     * live iterator. An exception stops the loop, and the remaining rows stay.
     */
    public synchronized void deleteAll() throws Exception
    {
        if (origList != null) {
            List<String> ids = new ArrayList(origList.size());
            Iterator i = origList.iterator();
            while(i.hasNext())
            {
                ManagedObjectBean mo = (ManagedObjectBean)i.next();
                ids.add(mo.getId());
            }
            for (String id : ids) {
                delete(id);
            }
        }
    }

    /**
     * Keyed by id; if two rows share an id, the later one in the list wins.
     */
    public Map getAsMap()
    {
        List rows = getFullList();
        Map retval = new HashMap(rows.size());
        Iterator i = rows.iterator();
        while(i.hasNext())
        {
            ManagedObjectBean row = (ManagedObjectBean)i.next();
            retval.put(row.getId(), row);
        }
        return retval;
    }
    /**
     * Commands about the list itself go to doListCommand. Any other command runs on each row named
     * by the list_id parameter: rows already in origList are used as they are, others are fetched
     * through the session. The new selection becomes the ids of the returned objects.
     */
    public ManagedPersistentList doCommand(String command, ServletRequest request) throws Exception
    {   // allows for bulk command execution on one or more managed object rows
        ManagedPersistentList retval = this;

        if(!doListCommand(command, request))
        {
            // Ensures origList reflects the current query before ids are matched against it.
            getList(); // force process
            // render group flag
            HashMap groupIt = null;
            HashSet LastInGroup = null;
            boolean groupFlag = false;

            if("save".equals(command))
            {
                groupIt = new HashMap();
                groupFlag=true;
            }
            // Putting the ids in a set drops duplicates; each id is removed once matched, so what
            // is left afterwards is what could not be found.
            Set list_ids = new HashSet(LoginSessionBean.parseList(request.getParameter("list_id")));
            List objs = new ArrayList(list_ids.size());
            if(origList != null)
            {

                // The outer loop ends early once every requested id is matched, and each row
                // consumes at most one id.
                Iterator i = origList.iterator();
                // extract object by matching request list_ids
                while(i.hasNext() && list_ids.size() > 0)
                {
                    ManagedObjectBean mo = (ManagedObjectBean)i.next();
                    Iterator j = list_ids.iterator();
                    boolean removed = false;
                    // extract all matching objects
                    while(j.hasNext() && !removed)
                    {
                        String list_id = (String)j.next();
                        if(mo.equals(list_id))
                        {
                            objs.add(mo);
                            j.remove();
                            removed = true;

                            if(groupFlag)
                            {
                                // For "save", the text before "@@" (when "@@" is past position 0)
                                // keys the group, and the last matching id in origList order
                                // overwrites earlier ones. With "d1@@a" then "d1@@b", "d1@@b" is
                                // the group's last row.
                                int pos = list_id.indexOf("@@");
                                String deviceid =pos > 0 ? list_id.substring(0, pos): list_id ;
                                groupIt.put(deviceid,list_id);
                            }
                        }
                    }
                }
            }
            if(groupFlag)
                LastInGroup = new HashSet(groupIt.values());

            Iterator i = list_ids.iterator();
            while(i.hasNext())
            {
                String id = (String)i.next();
                try
                {
                    ManagedObjectBean mo = null;
                    // The new-item marker reuses one cached object fetched with an empty id, and
                    // schedules a rebuild because the list will change.
                    if(NEW_ITEM_LIST_ID.equals(id))
                    {
                        if(newOperationObject == null)
                            newOperationObject = loginSession.getManagedObject(objectType, "");
                        mo = newOperationObject;
                        needProcess = true;
                    }
                    if(mo == null)
                    {
                        mo = loginSession.getManagedObject(objectType, id);
                    }
                    if(mo != null)
                    {
                        objs.add(mo);
                        i.remove();
                    }
                }
                // catch otherwise no more rows
                catch(Exception log)
                {
                    loginSession.getExceptionMessage(log);
                }
            }

            // Ids that neither matched nor loaded are only logged; no error is raised for them.
            if(list_ids.size() > 0)
            { // log discarded rows
                loginSession.log(2,
                        "These ids not retrieved for list processing: " + list_ids);
            }

            // process objects
            List<String> new_ids = new ArrayList();
            // Progress is reported only for batches of more than one object; -1 means none. With 4
            // objects, the loop reports 25, 50, 75 and 100 before each step.
            loginSession.getControl().setLastUpdatePercent(objs.size() > 1 ? 1.0 : -1.0);

            ListIterator jtr = objs.listIterator();
            while(jtr.hasNext())
            {
                ManagedObjectBean mo = (ManagedObjectBean)jtr.next();
                String id = mo.getId();

                loginSession.getControl().setLastUpdatePercent(objs.size() > 1 ? 100.00 * jtr.nextIndex() / objs.size() : -1.0);

                if("delete".equals(command))
                {
                    this.delete(id);
                }
                else
                {
                    ManagedObjectBean mo2;
                    // In a grouped save, rows other than the last of their group get "fastupdate"
                    // instead of the full command.
                    if(groupFlag)
                    {
                        // only the last row of a group gets the full command
                        if(LastInGroup.contains(id))
                            mo2 = mo.doCommand(command, request);
                        else
                            mo2 = mo.doCommand("fastupdate", request);
                        mo2 = mo;
                    }
                    else
                    {
                        mo2 = mo.doCommand(command, request);
                        // if id or object changed, process underlying list again before another operation
                    }
                    // A null result or a changed id means the list no longer matches its rows, so
                    // it is rebuilt before further use.
                    if(mo2 == null || !mo2.getId().equals(mo.getId()))
                        needProcess = true;
                    if(mo2 != null)
                        new_ids.add(mo2.getId());
                }
            }
            loginSession.getControl().setLastUpdatePercent(-1.0);
            this.setSelectedIds(new_ids);
        }
        return retval;
    }
    /**
     * Returns true for init_list, config_list, config_delete and refresh_list, and false for
     * anything else, which lets doCommand treat the command as a row command.
     */
    public boolean doListCommand(String command, ServletRequest request) throws Exception
    {   // handles management of the list itself such as initialization and views
        boolean retval = true;

        if("init_list".equals(command))
        {
            String pref_key = ManagedObjectBean.getString(request, "preferenceKey", this.getPreferenceKey());
            this.setPreferenceKey(pref_key);
            // A non-blank defaultFieldMap parameter replaces the default field map directly,
            // without the modified flag that setFieldMap would set.
            if(!LoginSessionBean.isBlank(request.getParameter("defaultFieldMap")))
                defaultFieldMap = ManagedObjectBean.getInts(request, "defaultFieldMap");
            setName(ManagedObjectBean.getString(request, "list_name", getName()));
            // With no title yet, tries the property-root resource for this parent type and falls
            // back to the generic plural name for the object type.
            if(title == null || title.length() == 0)
            {
                String pr = this.getPropertyRoot();
                String t = this.loginSession.formatMessage(pr+".title_"+this.getParentObjectType(), null, null);
                if(t == null)
                    t = (String)loginSession.getResource("object.pluralgenericnamelist", this.getObjectType());
                if(t != null)
                    setTitle(t);
            }
            defaultSortField = ManagedObjectBean.getInt(request, "defaultSortField", defaultSortField);
            // acquire default filter
            Enumeration e = request.getParameterNames();
            while(e.hasMoreElements())
            {
                String pname = (String)e.nextElement();
                if(pname.startsWith("defaultfilter_"))
                {
                    int field = LoginSessionBean.parseInt(pname.substring("defaultfilter_".length()), 0);
                    this.defaultFilter.put(new Integer(field), request.getParameter(pname));
                }
            }

            List<String> list_ids = LoginSessionBean.parseList(request.getParameter("list_id"));
            this.setSelectedIds(list_ids);

            // load_list resets field map, group, filters and paging, then applies the named saved
            // settings; the session's last settings are not used.
            if("true".equals(request.getParameter("load_list")))
            {
                fieldMap = null;
                groupField = getDefaultGroupField();
                groupValue = "";
                filter.clear();
                this.setStartRow(0);
                this.setEndRow(DEFAULT_LIST_SIZE);
                this.setServerPageStart(0);
                loadPreferences();
            }
            else
            {
                // Precedence, lowest to highest: named saved settings, then the session's last
                // settings, then request parameters. Session settings are skipped when loading
                // already marked the list modified.
                loadPreferences();
                // get previous user settings from session
                Map<String, Object> last_prefs = (Map<String, Object>)
                        loginSession.getSessionObject(pref_key);
                if(last_prefs != null && !modified)
                {
                    this.importSettings(last_prefs);
                    this.modified = false;
                }

                // Taken before the fieldMap parameter is applied, so filter_ parameters are read
                // for the available fields.
                int fm[] = getAvailableFieldMap();
                if (!LoginSessionBean.isBlank(request.getParameter("fieldMap")))
                    this.setFieldMap(ManagedObjectBean.getInts(request, "fieldMap"));
                this.setStartRow(ManagedObjectBean.getInt(request, "startRow", getStartRow()));
                // If there is an explicit request parameter for first page,
                // we'll respect it; otherwise, decide automatically.
                if (request.getParameter("endRow") != null)
                {
                    this.setEndRow(ManagedObjectBean.getInt(request, "endRow", getEndRow()));
                } else if (request instanceof HttpServletRequest)
                {
                    HttpServletRequest hsr = (HttpServletRequest)request;
                    String qStr = hsr.getQueryString();
                    if (qStr != null && qStr.startsWith("mode=vlanlist"))
                    {
                        this.setEndRow(this.getRealSize());
                    } else
                    {
                        Cookie[] cookies = hsr.getCookies();
                        int list_size = getListSizeFromCookies(cookies);
                        this.setEndRow(list_size);
                    }
                }
                this.setServerPageStart(ManagedObjectBean.getInt(request, "serverPageStart", getServerPageStart()));
                // sortField takes priority; otherwise columnIndex is read, with the current column
                // as its default.
                if(request.getParameter("sortField") != null)
                    this.setSortField(ManagedObjectBean.getInt(request, "sortField", getSortField()));
                else
                    this.setColumnIndex(ManagedObjectBean.getInt(request, "columnIndex", getColumnIndex()));
                this.setGroupField(ManagedObjectBean.getInt(request, "groupField", getGroupField()));
                this.setGroupValue(ManagedObjectBean.getString(request, "groupValue", getGroupValue()));
                // filter formatted by field_id
                boolean set_filter = false;
                // Only "filter_N" parameters for available fields are read; a missing parameter
                // leaves that field's filter unchanged.
                for(int i = 0; i < fm.length; i++)
                {
                    String fval = ManagedObjectBean.getString(request, "filter_" + fm[i], null);
                    if(fval != null)
                    {
                        set_filter = true;
                        this.setFilter(fm[i], fval);
                    }
                }
                // alternative- filter indexed by request
                if(request.getParameter("filter") != null)
                    this.setFilter(ManagedObjectBean.getStrings(request, "filter", false, null));

                this.setShowFilter(ManagedObjectBean.getBoolean(request, "showfilter", this.isShowFilter()));
                // force process
                this.needProcess = true;

            }
            // set current user settings in session
            Map<String, Object> curr_prefs = exportSettings();
            loginSession.setSessionObject(pref_key, curr_prefs);
        }
        else if("config_list".equals(command))
        {
            setName(ManagedObjectBean.getString(request, "list_name", getName()));
            // The field map travels as formatted text; the default is the current map formatted
            // and parsed back, so a missing parameter keeps it.
            setFieldMap(
                LoginSessionBean.parseList(
                    ManagedObjectBean.getString(request,
                    "fieldMap", LoginSessionBean.formatList(this.getFieldMap())
                )));
            setGroupField(ManagedObjectBean.getInt(request, "groupField", getGroupField()));
            setSortField(ManagedObjectBean.getInt(request, "sortField", getSortField()));
            this.setShowFilter(ManagedObjectBean.getBoolean(request, "showfilter", this.isShowFilter()));

            int fm[] = getAvailableFieldMap();
            for(int i = 0; i < fm.length; i++)
            {
                String f = ManagedObjectBean.getString(request, "filter_" + fm[i], null);
                if(f != null)
                    this.setFilter(fm[i], f);
            }
            // Saved under the current name; the session entry is then dropped so stale session
            // settings do not override the new configuration.
            savePreferences(false);

            needProcess = true;
            // clear old settings
            this.loginSession.setSessionObject(this.getPreferenceKey(), null);
        }
        else if("config_delete".equals(command))
        {
            String list_name = ManagedObjectBean.getString(request, "list_name", "");
            // The name must be set before saving, because savePreferences builds its key from it.
            setName(list_name); // required if name was previously set
            savePreferences(true);
            // reset everything
            this.loginSession.setSessionObject(this.getPreferenceKey(), null);
            this.setName("");
            this.fieldMap = null;
            this.sortField = getDefaultSortField();
            this.filter.clear();
            this.needProcess = true;
        }
        else if("refresh_list".equals(command))
        {   // clear cache when refreshing list
            // Empties the control's cache for this object type; the list itself is not rebuilt
            // here.
            this.loginSession.getControl().emptyCache(this.getObjectType(), "", "");
        }
        else
            retval = false;

        return retval;
    }
    /**
     * Does nothing for an unnamed list. Otherwise applies the settings stored under preference
     * key, slash and name, then clears modified and schedules a rebuild even when nothing was
     * stored. Errors are logged.
     */
    public void loadPreferences()
    {   // load saved preferences of the named list
        if(!"".equals(getName()))
        {
            Map prefs = null;

            try
            {
                prefs = loginSession.getUserControl().getUserPreferences(loginSession.getUserName());
                Map list_prefs = (Map)prefs.get(LIST_PREFERENCE_KEY);
                if(list_prefs != null)
                {
                    Map this_prefs = (Map)list_prefs.get(this.getPreferenceKey() + "/" + getName());
                    if(this_prefs != null)
                        this.importSettings(this_prefs);
                }
                this.modified = false;
                this.needProcess = true;
            }
            catch(Exception log)
            {
                loginSession.log(2, log);
            }
        }
    }
    /**
     * Reads the whole list-preference map, adds or removes this list's entry, and writes the map
     * back under LIST_PREFERENCE_KEY. modified is cleared even when saving fails.
     */
    public void savePreferences(boolean delete)
    {   // save or delete preferences of the named list
        Map prefs = null;
        try
        {
            prefs = loginSession.getUserControl().getUserPreferences(loginSession.getUserName());
            Map list_prefs = (Map)prefs.get(LIST_PREFERENCE_KEY);
            if(list_prefs == null)
            {
                list_prefs = new HashMap();
            }
            if(delete)
            {
                list_prefs.remove(this.getPreferenceKey() + "/" + name);
            }
            else
            {
                list_prefs.put(this.getPreferenceKey() + "/" + name, exportSettings());
            }
            Map new_prefs = new HashMap(1);
            new_prefs.put(LIST_PREFERENCE_KEY, list_prefs);
            loginSession.getUserControl().setUserPreference(loginSession.getUserName(), new_prefs, true);
        }
        catch(Exception log)
        {
            loginSession.log(2, log);
        }
        this.modified = false;
    }
    /**
     * With prefix "listprefs_12_3_x/", the key "listprefs_12_3_x/mine" yields "mine"; a key equal
     * to the prefix, meaning an empty name, is left out.
     */
    public List getSavedSetNames()
    {   // retrieve list of ListName related to preference
        List retval = new ArrayList();
        try
        {
            Map prefs = loginSession.getUserControl().getUserPreferences(loginSession.getUserName());
            Map list_prefs = (Map)prefs.get(LIST_PREFERENCE_KEY);
            if(list_prefs != null)
            {
                String prefix = this.getPreferenceKey() + "/";
                Iterator i = list_prefs.keySet().iterator();
                while(i.hasNext())
                {
                    String key = i.next().toString();
                    if(key.startsWith(prefix) && !key.equals(prefix))
                        retval.add(key.substring(prefix.length()));
                }
            }
        }
        catch(Exception log)
        {
            loginSession.log(2, log);
        }
        return retval;
    }
    /**
     * Queries new rows unless a list was set explicitly, then filters, merges groups and sorts,
     * and records the view state. An autoList error is held until the end so the flags and caches
     * are still reset, then rethrown.
     */
    public synchronized void process() throws Exception
    {   // performs filtering and sorting, then executes processed result
        cachedSize = -1; //reset cachedSize
        cachedFullSize = -1;
        cachedList = null;

        Exception holdit = null;
        if(!overrideList)
        {
            try
            {
                autoList();
            }
            catch(Exception e)
            {
                holdit = e;
            }
            overrideList = false;
            lastSortField = 0;
        }
        if (origList == null)
            origList = new ArrayList();

        // run through filter
        Map f = getFilterMap();
        // Filtering runs only when at least one value is non-empty for a field that is not
        // overridden.
        if(f.size() > 0)
        {
            ArrayList l = null;
            // verify filter
            boolean all_empty = true;
            Iterator i = f.entrySet().iterator();
            while(i.hasNext())
            {
                Map.Entry me = (Map.Entry)i.next();
                Integer field = (Integer)me.getKey();
                String fval = (String)me.getValue();
                if(fval != null && fval.length() > 0 && !overrideFilter.contains(field))
                    all_empty = false;
            }
            if(!all_empty)
            {
                // convert simple patterns to regex patterns
                Map filterpatterns = new HashMap();
                Iterator patternIt = f.entrySet().iterator();
                while(patternIt.hasNext())
                {
                    Map.Entry me = (Map.Entry)patternIt.next();
                    Integer field = (Integer)me.getKey();
                    String fval = (String)me.getValue();
                    if(!overrideFilter.contains(field) && fval != null && fval.length() > 0)
                    {
                        String regex = fval;
                        try
                        {
                            // A pattern that fails to compile is reported and left out, so that
                            // field filters nothing.
                            Object val = loginSession.getControl().createPattern(regex);
                            filterpatterns.put(field, val);
                        }
                        catch(Exception e)
                        {
                            loginSession.getExceptionMessage(e);
                        }
                    }
                }
                // l stays null while every row matches, so a null filteredList means nothing was
                // excluded. At the first mismatch, l gets the rows before it. With rows A, B, C
                // where only B fails, l becomes [A] at B and [A, C] after C.
                for(int pos = 0; pos < origList.size(); pos++)
                {
                    ManagedObjectBean mo = (ManagedObjectBean)origList.get(pos);
                    boolean matches = true;
                    Iterator j = filterpatterns.entrySet().iterator();
                    while(j.hasNext())
                    {
                        Map.Entry me = (Map.Entry)j.next();
                        Integer field = (Integer)me.getKey();
                        Object val = me.getValue();

                        // In match-all mode the loop stops at the first failing field, and in
                        // match-any mode at the first passing one; matches keeps the last result,
                        // and stays true when no patterns were built.
                        matches = mo.getMatchesFilter(field, val);
                        if((matches && filterMatchAny) ||
                                (!matches && !filterMatchAny))
                            break;
                    }
                    if(matches && l != null)
                        l.add(mo);
                    else if(!matches && l == null)
                    {
                        l = new ArrayList();
                        l.addAll(origList.subList(0, pos));
                    }
                }
            }
            filteredList = l;
        }

        // Check for row groups, use filtered list if exists; otherwise, use orig list
        List l = filteredList == null ? origList : filteredList;
        // Merges group rows into the filtered list, or into origList when nothing was filtered.
        // The full set of group objects is passed only when no filter is applied.
        filteredList = RowGroupBean.mergeGroupBy(this, l, getGroupField(), getGroupValue(),
                isAnyFilterApplied() ? null : getAllGroupObjects());

        // run through sort on filtered list or orig list
        int sf = getSortField();
        if(sf != 0 || (sf != 0 && lastSortField != sf))
        {
            if(comparator == null)
                comparator = new ManagedObjectComparator();

            List sortlist = filteredList == null ? origList : filteredList;
            int gf = getGroupField();
            // guarantee id sort->group sort sequence order
            if(Math.abs(sf) != 2 && gf == 0)
            {
                comparator.setFieldId(sf > 0 ? 2 : -2);
                comparator.setGroupField(gf);
                Collections.sort(sortlist, comparator);
            }
            comparator.setFieldId(sf);
            comparator.setGroupField(gf);
            Collections.sort(sortlist, comparator);
        }
        lastSortField = sf;

        // Views are dropped so getters wrap the new lists; the full view is kept when a filtered
        // list exists.
        readOnlyFilteredList = null;
        if(filteredList == null)
            readOnlyOrigList = null;

        // Records the state of this rebuild; getViewOnlyChange later compares against these
        // values.
        oldState[4] = serverPageStart;
        oldState[3] = 1;
        oldState[0] = sf;
        oldState[1] = startRow;
        oldState[2] = endRow;
        needProcess = false;
        if(holdit != null)
            throw holdit;
    }
    /**
     * Returns the field's current filter and excludes that field from all later filtering.
     */
    public String handleOverride(int field)
    {   // extract filter and set override
        Integer key = new Integer(field);
        String retval = this.getFilter(field);
        this.overrideFilter.add(key);
        return retval;
    }
    // internal use
    protected void autoList() throws Exception
    {   // auto initialize list from object and query definition
        if(objectInstance != null)
        {
            objectInstance.setSession(loginSession);
            Map query = objectInstance.defineQuery(this);
            if(query == null)
                query = new HashMap();

            if(sortField != 0)
                query.put("querysort", new Integer(sortField));
            if(groupField != 0)
            {
                query.put("querygroup", new Integer(groupField));
                query.put("querygroupvalue", getGroupValue());
            }
            query.put("querystart", new Integer(startRow));
            query.put("querysize", new Integer(endRow - startRow));
            query.put("pagestart", new Integer(this.serverPageStart));
            query.put("fieldmap", getFieldMap());

            // migrate filter into inline query
            Map fm = getFilterMap();
            for(Object obj : fm.entrySet())
            {
                Map.Entry me = (Map.Entry)obj;
                int fld = Util.parseInt(me.getKey(), -1);
                if(fld > 0 && !query.containsKey(fld))
                    query.put(fld, me.getValue());
            }

            Map m = loginSession.query(objectType, parentObjectType, parentObjectId, query);
            // The response carries the rows under an empty-string key, with optional totals and
            // paging values under named keys.
            ManagedObjectBean [] arr = (ManagedObjectBean[])m.get("");
            Integer total_rows = (Integer)m.get("totalsize");
            Integer max_rows = (Integer)m.get("querysize");
            Integer start_row = (Integer)m.get("querystart");
            Integer server_page_size = (Integer)m.get("pagesize");
            Integer server_page_start = (Integer)m.get("pagestart");

            // Example: querystart 100, querysize 300, 150 rows returned and totalsize 1000 give
            // outsideLeftSize 100, outsideRightSize 50, extraSize 700 and startRow 100.
            if (max_rows != null) {
                this.outsideLeftSize = start_row;
                this.outsideRightSize = max_rows.intValue() - arr.length - outsideLeftSize;
                this.extraSize = (total_rows != null ? total_rows.intValue() - max_rows.intValue(): 0);
                this.startRow = start_row;
            } else {
                this.outsideLeftSize = 0;
                this.outsideRightSize = 0;
                this.extraSize = 0;
            }
            // A missing page size becomes 0, which turns server pagination off for sizing and
            // paging.
            this.serverPageSize = (server_page_size == null ? 0 : server_page_size.intValue());
            this.serverPageStart = (server_page_start == null ? 0 : server_page_start.intValue());
            // setArray sets overrideList, which process() then resets, so the next rebuild queries
            // again.
            setArray(arr);
        }
    }

    /**
     * Reads the "numrows=N" entry from the decoded table settings cookie; if several appear, the
     * last wins, and a missing cookie or entry keeps DEFAULT_LIST_SIZE.
     */
    private int getListSizeFromCookies(Cookie[] cookies)
    {
        int retval = ManagedPersistentList.DEFAULT_LIST_SIZE;
        for (int i=0; cookies != null && i<cookies.length; i++)
        {
            Cookie c = cookies[i];
            if ("CiscotableSettings".equals(c.getName()))
            {
                List l =LoginSessionBean.parseList(LoginSessionBean.decodeUrlParameter(c.getValue()));
                for(Iterator j = l.iterator(); j.hasNext();)
                {
                    String listparam = (String)j.next();
                    if (listparam.startsWith("numrows="))
                    {
                        retval = LoginSessionBean.parseInt(listparam.substring("numrows=".length()), ManagedPersistentList.DEFAULT_LIST_SIZE);
                    }
                }
            }
        }
        return retval;
    }

    // count rows of the list, counting collapsed groups by their rows
    private static int getRealSize(List l)
    {
        int retval = 0;
        
        for(int i = 0; l != null && i < l.size(); i++)
        {
            ManagedObjectBean mo = (ManagedObjectBean)l.get(i);
            if (mo instanceof RowGroupBean) {
                RowGroupBean rg = (RowGroupBean)mo;
                if (!rg.isExpanded()) {
                    retval += rg.getRowIds().size();
                }
            } else {
                retval++;
            }
        }
        return retval;
    }
    // settings kept in session and user preferences
    private Map<String, Object> exportSettings()
    {
        Map<String, Object> m = new HashMap<String, Object>();
        if(fieldMap != null && fieldMap.length > 0)
            m.put("FIELD_MAP", fieldMap);
        m.put("SORT_FIELD", new Integer(sortField));
        m.put("GROUP_FIELD", new Integer(groupField));
        m.put("SHOW_FILTER", showFilter);

        int fm[] = getAvailableFieldMap();
        for(int i = 0; i < fm.length; i++)
        {
            String f = getFilter(fm[i]);
            if(f != null)
                m.put("filter_" + fm[i], f);
        }
        m.put("LIST_NAME", getName());
        return m;
    }
    /**
     * If any saved field is no longer available, nothing is restored; when the available list is
     * empty, the check is skipped. Sort and group are assigned directly, falling back to 0 and the
     * unset marker, while filters and name go through setters that may set modified, which callers
     * then reset.
     */
    private void importSettings(Map<String, Object> m)
    {
        boolean compatible=true;
        int[] avfm = getAvailableFieldMap();
        int[] fm = (int[])m.get("FIELD_MAP");
        // check compatibility with existing setting
        if(fm != null && avfm != null && avfm.length > 0)
        {
            for(int fmval : fm)
            {
                if(LoginSessionBean.arrayIndexOf(avfm, fmval) < 0)
                {
                    compatible = false;
                    break;
                }
            }
        }
        // restore only if all saved fields are still available
        if(compatible)
        {
            if(fm != null)
                fieldMap = fm;
            Integer sortf = (Integer)m.get("SORT_FIELD");
            sortField = sortf != null ? sortf.intValue() : 0;
            Integer groupf = (Integer)m.get("GROUP_FIELD");
            groupField = groupf != null ? groupf.intValue() : Integer.MIN_VALUE;
            Boolean showf = (Boolean) m.get("SHOW_FILTER");
            if (showf != null) this.showFilter = showf;
            fm = getAvailableFieldMap();
            for(int i = 0; i < fm.length; i++)
            {
                String f = (String)m.get("filter_" + fm[i]);
                if(f != null)
                    this.setFilter(fm[i], f);
            }
            String nm = (String)m.get("LIST_NAME");
            if(nm != null)
                setName(nm);
        }
    }
}

/*
 * A Hashtable of named selector settings that is handed to tree generators. It offers typed get
 * and set pairs over fixed keys: the request, the group key, the current filter ID, the tree
 * properties, the selector name and two boolean flags. Each setter stores its value under its key
 * constant, and the matching getter reads it back with a cast. Values put in through setAttribute
 * under the same key must therefore have the type that getter expects.
 */
package com.cisco.nm.xms.ogs.client.ostaglib.util;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

/**
 * A raw Hashtable, so setAttribute also accepts keys beyond the constants below and values of any
 * type.
 */
public class TreeAttributes extends Hashtable {
    public static final String HTTP_SERVLET_REQUEST = "httpRequest";

    public static final String GROUP_KEY = "key";

    public static final String IS_GROUP_SELECTOR = "isGroupSelector";

    public static final String CURRENT_FILTER_ID = "currentFilterID";

    public static final String TREE_PROPERTIES = "treeProperties";

    public static final String IS_SLIDING_SELECTOR = "isSlidingSelector";

    public static final String OS_NAME = "selectorName";

    // -- Hashtable functions
    public void setAttribute(String name, Object o) {
        // Hashtable rejects null keys and null values. Passing null to setAttribute, or to any
        // typed setter, throws NullPointerException instead of removing the entry.
        this.put(name, o);
    }

    public Object getAttribute(String name) {
        return this.get(name);
    }

    public void setRequest(HttpServletRequest request) {
        this.setAttribute(HTTP_SERVLET_REQUEST, request);
    }

    public HttpServletRequest getRequest() {
        // This throws ClassCastException if setAttribute stored something other than a request
        // under this key.
        return (HttpServletRequest) this.getAttribute(HTTP_SERVLET_REQUEST);
    }

    public void setGroupSelector(boolean isGroupSelector) {
        this.setAttribute(IS_GROUP_SELECTOR, new Boolean(isGroupSelector));
    }

    /**
     * The flag is stored boxed and unboxed here, so this getter and getSlidingSelector throw
     * NullPointerException if the matching setter was never called.
     */
    public boolean getGroupSelector() {
        return ((Boolean) this.getAttribute(IS_GROUP_SELECTOR)).booleanValue();
    }

    public void setTreeProperties(Object treeProperties) {
        this.setAttribute(TREE_PROPERTIES, treeProperties);
    }

    public Object getTreeProperties() {
        return this.getAttribute(TREE_PROPERTIES);
    }

    public void setGroupKey(String key) {
        this.setAttribute(GROUP_KEY, key);
    }

    public String getGroupKey() {
        return (String) this.getAttribute(GROUP_KEY);
    }

    public void setCurrentFilterID(String filterID) {
        this.setAttribute(CURRENT_FILTER_ID, filterID);
    }

    public String getCurrentFilterID() {
        return (String) this.getAttribute(CURRENT_FILTER_ID);
    }

    public void setSlidingSelector(boolean isSlidingSelector) {
        this.setAttribute(IS_SLIDING_SELECTOR, new Boolean(isSlidingSelector));
    }

    public boolean getSlidingSelector() {
        return ((Boolean) this.getAttribute(IS_SLIDING_SELECTOR)).booleanValue();
    }

    public void setSelectorName(String osname) {
        this.setAttribute(OS_NAME, osname);
    }

    public String getSelectorName() {
        return (String) this.getAttribute(OS_NAME);
    }
}

package com.cisco.nm.expression.function.xep;

/**
 * Interface that listeners of xep file changes will implement.
 * @see com.cisco.nm.expression.function.xep.XepFile
 */
public interface XepFileListener {
    /**
     * An enumeration of the supported change types for xep file changes.
     */
    public static enum ChangeType {
        ADDED,
        REMOVED,
        /**
         * The XepFile shown here only ever sends ADDED and REMOVED.
         */
        UPDATED
    }

    /**
     * Notified when child objects of this file are added, removed.
     * @param xepFile the xep file that changed.
     * @param changeType the kind of change.
     * @param objectType the type of changed object.
     * @param obj the object that was impacted by the change.
     * @param index the index of where the change occurred.
     */
    public void childObjectsChanged(XepFile xepFile, ChangeType changeType, String objectType, Object obj, int index);

    /**
     * Notified when an attribute of this xep file changes.
     * @param xepFile the xep file that changed.
     * @param attribute the attribute that changed.
     */
    public void attributeChanged(XepFile xepFile, String attribute);
}

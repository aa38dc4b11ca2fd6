package com.cisco.nm.expression.function.xep;

/**
 * Interface to follow changes to the specified entry in an XEP file.
 */
public interface XepFileEntryListener {
    /**
     * Notified when an attribute of this xep file entry changes.
     * @param xepFunctionSetEntry the xep file entry that changed.
     * @param attribute the attribute that changed.
     */
    public void attributeChanged(XepFileEntry xepFunctionSetEntry, String attribute);
}

package com.cisco.nm.packages.descriptor;

/**
 * Receives change events from PackageDescriptor; calls arrive while the descriptor holds its
 * listener lock.
 */
public interface PackageDescriptorListener {
    /**
     * PackageDescriptor only sends ADDED and REMOVED.
     */
    public static enum ChangeType {
        ADDED,
        REMOVED,
        UPDATED,
        REORDERED;
    };

    /**
     * Notification that a property of the package descriptor was modified.
     * 
     * @param packageDescriptor
     *            the package descriptor changed
     * @param attribute
     *            the attribute that was changed
     */

    public void attributeChanged(PackageDescriptor packageDescriptor,
            String attribute);

    /**
     * 
     * @param packageDescriptor
     *            the package descriptor changed
     * @param type
     *            the type of change that occurred
     * @param objectType
     *            the type of the object that changed
     * @param object
     *            the objects that changed (can't make assumptions about whether this is a list of
     *            object or a single object).
     * @param newPosition
     *            the index of the changed object, or -1 if none
     */
    public void childObjectsChanged(PackageDescriptor packageDescriptor, ChangeType type,
            String objectType, Object object, int newPosition);
}

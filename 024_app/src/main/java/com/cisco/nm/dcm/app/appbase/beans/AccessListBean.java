/*
 * Models an access list as a managed object of the access-list type; it calls clear once built and
 * reports the single field id 2 as available.
 */
package com.cisco.nm.dcm.app.appbase.beans;

/**
 * Managed access list.
 */
public class AccessListBean extends ManagedObjectBean {

    private static final int[] AVAILABLE_FIELDS = {
                                                      2,
                                                  };

    /**
     * Creates a new instance of AccessListBean.
     */
    public AccessListBean() {
        super(ACCESS_LIST_OBJECT);
        clear();
    }

    @Override
    public int[] getAvailableFields() {
        // This hands back the one shared static array, not a copy, so callers must not write into
        // it, or every instance would see the change.
        return AVAILABLE_FIELDS;
    }
}

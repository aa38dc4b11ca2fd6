package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Comparator;

/**
 * ManagedObjectComparator. Used for comparing two objects which can be reached
 * via getFieldValue()
 * 
 * @see java.util.Comparator
 * 
 */
public class ManagedObjectComparator implements Comparator {

    /**
     * groupField of 0 disables grouping. A negative groupField reverses the order of groups.
     */
    private int fieldId = 0;

    private int groupField = 0;

    /**
     * Specify which field to compare with
     * 
     * @param field_id
     */
    public void setFieldId(int field_id) {
        fieldId = field_id;
    }

    /**
     * Specify the grouping fields
     * 
     * @param groupField
     *            the fieldid
     */
    public void setGroupField(int groupField) {
        this.groupField = groupField;
    }

    /*
     * Compare two ManagedObjectBeans by the field specified
     */
    public int compare(Object o1, Object o2) {
        int retval = 0;
        boolean handled = true;
        ManagedObjectBean m1 = (ManagedObjectBean) o1;
        ManagedObjectBean m2 = (ManagedObjectBean) o2;
        // null sorts first. If both are null the result is 0.
        if (m1 == null) {
            retval = (m2 == null) ? 0 : -1;
        }
        else if (m2 == null) {
            retval = 1;
        }
        else {
            if (groupField != 0) {
                // figure out the two groups
                boolean m1IsRg = m1 instanceof RowGroupBean, m2IsRg = m2 instanceof RowGroupBean;
                RowGroupBean r1 = m1IsRg ? (RowGroupBean) m1 : null, r2 = m2IsRg ? (RowGroupBean) m2 : null;
                // A group header is keyed by its own label, and any other row by the HTML
                // displayable of the grouping field.
                Object g1 = r1 != null ? r1.getGroupByLabel() : m1.getFieldDisplayableHtml(Math.abs(groupField));
                Object g2 = r2 != null ? r2.getGroupByLabel() : m2.getFieldDisplayableHtml(Math.abs(groupField));
                // Keys are compared natively only when both are Comparable and of the same class.
                // Otherwise their text is compared ignoring case, and a null key becomes "null".
                if (g1 instanceof Comparable && g2 != null && g1.getClass().equals(g2.getClass())) {
                    Comparable c1 = (Comparable) g1;
                    retval = c1.compareTo(g2);
                }
                else {
                    retval = String.valueOf(g1).compareToIgnoreCase(String.valueOf(g2));
                }
                if (retval == 0) {
                    // same group - then group header comes first
                    if (m1IsRg && !m2IsRg) {
                        retval = -1;
                    }
                    else if (!m1IsRg && m2IsRg) {
                        retval = 1;
                    }
                    else if (!m1IsRg && !m2IsRg) {
                        handled = false; // compare normally
                    }
                }
                else if (groupField < 0) {
                    // Only the order between groups is reversed. Rows within a group keep their
                    // field order.
                    retval = 0 - retval; // flip
                }
            }
            else {
                handled = false;
            }
            if (!handled) {
                try {
                    // fieldId is passed with its sign. retval is 0 whenever this runs, so if the
                    // comparison throws, the pair counts as equal and the error is logged when a
                    // session exists.
                    retval = m1.compareTo(m2, fieldId);
                }
                catch (Exception e) {
                    if (m1.getSession() != null) {
                        m1.getSession().log(2, e);
                    }
                }
            }
        }
        return retval;
    }

}

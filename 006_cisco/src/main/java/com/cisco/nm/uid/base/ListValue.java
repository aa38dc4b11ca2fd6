package com.cisco.nm.uid.base;

/** Model level list structure
 */
public class ListValue {
    /** Create a model level field that servers as display information for
     * list.
     */
    public String[] _elems;
    /** Index of the selected list
     */
    public int _index;
}

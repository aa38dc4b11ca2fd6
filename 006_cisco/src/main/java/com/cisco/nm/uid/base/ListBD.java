package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

import java.awt.Color;
import java.util.Vector;

/** Control for Lists
*/
public class ListBD extends FieldBD {
    /** Add a item to the list
    */
    public void add(String label) {
	// Items added through this overload are selectable.
	add(label, true);
    }

    
    /** Add a item to the list
     */
    public void add(String label, boolean selectable) {
	// The list is created lazily, and clear() sets it back to null, so add() must recreate it.
	if(_value == null) {
	    _value = new Vector();
	}
	_value.add(new ListElem(label, selectable));
    }

    /** Add a item of a certain color to the list
    */
    public void add(String label, Color color) {
	// add(label) appends at the end, so lastElement() is the item just added.
	add(label);
	ListElem elem = (ListElem) _value.lastElement();
	elem.setColor(color);
    }

    /** Add a list of string items
    */
    public void add(String[] labels) {
	for(int i = 0; i < labels.length; i++) {
	    add(labels[i]);
	}
    }

    /** Insert a label in an existing list at index.
    */
    public void insert(int index, String label) throws Exception{
	insert(index, new String[] {label});
    }

    /** Insert an array of labels in an existing list at index.
    */
    public void insert(int index, String[] labels) throws Exception{
	if(_value == null) {
	    _value = new Vector();
	}
	for(int i = 0; i < labels.length; i++) {
	    _value.add(index+i, new ListElem(labels[i]));
	}
    }

    /** Replace the element at index with label
    */
    public void replace(int index, String label) throws Exception{
	replace(index, new String[] {label});
    }

    /** Replace from index index with labels
    */
    public void replace(int index,  String[] labels) throws Exception{
	if(_value == null || index >= _value.size() || index + labels.length > _value.size()) {
	    throw new Exception("index should be less than list of elements");
	}
	for(int i = 0; i < labels.length; i++) {
	    _value.setElementAt(new ListElem(labels[i]), i+index);
	}
    }

    /** Remove ListElem objects
    */
    public void remove(ListElem[] li) throws Exception{
	// Does nothing when the list is empty after clear().
	if(_value != null) {
	    for(int i = 0; i < li.length; i++) {
		ListElem elem = li[i];
		remove(elem);
	    }
	}
    }

    /** To clear a list
    */
    public void clear() {
	// Drops the whole Vector rather than emptying it, so getElem() returns null afterwards.
	if(_value != null) {
	    _value = null;
	}
    }

    /** Remove ListElem object 
    */
    public void remove(ListElem li) throws Exception{
	// ListElem does not override equals, so removal and indexOf match the same object only.
	_value.removeElement(li);
    }

    /** Returns the index of ListElem object
    */
    public int getIndex(ListElem li) {
	return _value.indexOf(li);
    }

    /** Get the element at index. Null if index is not valid
    * @param index has a index value
    * @returns ListElem at index or <code>null</code> if index is invalid
    */
    public ListElem getElem(int index) {
	// An index past the end or an empty list gives null instead of an exception.
	return (_value != null && _value.size() > index) ? 
	    (ListElem) _value.get(index) : null;
    }

    /** Return list of ListElem objects
    */
    public ListElem[] getAll() {
	if(_value == null) {
	    return new ListElem[0];
	}
	ListElem[] retval = new ListElem[_value.size()];
	_value.copyInto(retval);
	return retval;
    }

    /** @returns an array of integers of the selected
     *  rows in the list
    */
    public int[] getSelectedIndices() {
	return getEngineIf().getSelectedIndices(this);
    }

    /**
     * Joins the selected entries, each passed through Str.quoted, with commas inside braces, e.g.
     * "{q1,q2}". No selection gives "{}".
     */
    public String getStringVal() {
	if(_value == null) {
	    return "{}";
	}
	StringBuffer sb = new StringBuffer();
	for(int i = 0; i < _value.size(); i ++) {
	    ListElem e = (ListElem) _value.get(i);
	    if(e._isSelected) {
		sb.append(",");
		sb.append(Str.quoted(e._repr));
	    }
	}
	if(sb.length() > 0)
	    return 	"{" + sb.toString().substring(1) + "}";
	return "{}";
    }

    /** @returns the selected elements in the row
     */
    public ListElem[] getSelectedElems() {
	ListElem[] selElem = null;
	if(_value == null) {
	    return selElem;
	}
	for(int i = 0; i < _value.size(); i++) {
	    ListElem e = (ListElem) _value.get(i);
	    if(e._isSelected) {
		ListElem[] nvalue = null;
		if(null == selElem) {
		    selElem = new ListElem[] {e};
		} else {
		    ListElem[] nValue = new ListElem[selElem.length+1];
		    System.arraycopy(selElem, 0, nValue,0, selElem.length);
		    nValue[selElem.length] = e;
		    selElem = nValue;
		}
	    }
	}
	return selElem;
    }

    /** Set the title of the list
    */
    public void setTitle(String title) {
	_title = title;
    }
    
    /** Apply any changes you may have made
     *to the in memory version of this object
    */
    public void refresh() {
	getEngineIf().refresh(this);
    }

    /** scroll through list
    */
    public void scrollTo(int index) {
	getEngineIf().scrollTo(this, index);
    }

    /** Set selected row
    */
    public void setSelectedRow(int index) {
	getEngineIf().setSelectedRow(this, index);
    }

    /** Set selected rows
    */
    public void setSelectedRows(int[] index) {
	getEngineIf().setSelectedRows(this, index);
    }

    /** Clear selections
    */
    public void clearSelection() {
	getEngineIf().clearSelection(this);
    }
    
    /** on select callback
    */
    public void g$onSelect() throws Exception {
    }	
    public Vector _value;
    public SelectionMode _selectionMode;
    public String _title;

    /** Set background color for the row at index
    */
    public void setBgColor(int index, Color selColor) {
	// A row index with no element is ignored and fires no event.
	ListElem elem = getElem(index);
	if(elem == null) return;
	elem._bgColor = selColor;
	// Only that row is asked to repaint, identified by its index on the event.
	ListEvent evt = new ListEvent(this, ListEvent.REPAINT_ROW_EVENT);
	evt.setRowIndex(index);
	notifyChange(evt);
    }	
}

/*
 * Keeps MethodIf entries in insertion order in a Vector. An entry is added only if no held entry
 * is equal to it by equals(MethodIf), and entries are found or removed by name.
 */
package com.cisco.nm.xms.xdi.ags.neighbor;

import java.util.Vector;

public class MethodList
{
    private Vector _vec = new Vector();

    public MethodList()
    {}
    
    //Make sure an element is not already in the list before adding it.
    public void addMethod(MethodIf e)
    {
	// This call resolves to equals(MethodIf) because e is typed MethodIf, so for MethodImpl
	// entries the duplicate test is by id.
	for (int i = 0; i < _vec.size(); i++) {
	    MethodIf method = (MethodIf)_vec.get(i);
	    if (method != null && method.equals(e))
		return;
	}
	_vec.addElement(e);
    }

    /**
     * Matches by name, not by id as addMethod does, and removes only the first match;
     * Objects.equals lets two null names match.
     */
    public void removeMethod(MethodIf e) {
	for (int i = 0; i < _vec.size(); i++) {
	    MethodIf method = (MethodIf)_vec.get(i);
	    if (method != null && java.util.Objects.equals(method.getName(), e.getName())) {
		_vec.remove(i);
		break;
	    }
	}
    }

    public MethodIf get(int i) {
	return (i >= 0 && i < _vec.size())?
	    (MethodIf)_vec.get(i) :
	    null;
    }

    public MethodIf get(String name) {
	for (int i = 0; i < _vec.size(); i++) {
	    if (((MethodIf)_vec.get(i)).getName().equals(name))
		return (MethodIf)_vec.get(i);
	}
	return null;
    }

    public int size()
    {
	return _vec.size();
    }

    public MethodIf[] toArray() {
	MethodIf[] a = new MethodIf[_vec.size()];
	_vec.copyInto(a);
	return a;
    }

    public int[] getIDs() {
	int[] ids = new int[_vec.size()];
	for (int i = 0; i < _vec.size(); i++) 
	    ids[i] = ((MethodIf)_vec.get(i)).getId();
	return ids;
    }
}

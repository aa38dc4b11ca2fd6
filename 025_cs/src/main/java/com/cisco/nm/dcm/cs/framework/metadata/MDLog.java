/*
 * Keeps a named metadata node with ordered child elements and resolves tag lookups along a path of
 * names, matching each level's first entry against child names and passing the rest down.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class MDLog implements MDInterface, Serializable {
	private String name="";
	/**
	 * Entries are cast to MDInterface when printed or queried, so each one added must implement
	 * it.
	 */
	private Vector mdElements;

	public MDLog() {
		mdElements = new Vector();
	}

	public void print() {
		System.out.println(getName());
		for(int i=0;i<mdElements.size();i++) {
			((MDInterface) mdElements.get(i)).print();
		}
	}

	public void setName(String s) {
		name = s;
	}
	public String getName() {
		return name;
	}

	public Hashtable getHelp(String [] name) {
		return null;
	}

	public String getDescShort(String [] name) {
		return null;
	}

	public String getDescLong(String [] name) {
		return null;
	}

	public String [] getTagVal(String [] name, String tag) {
		Vector v = new Vector();

		// A null or empty path means this node answers: "Name" yields its own name, "Log" yields
		// its child MDLog names, and any other tag yields an empty array.
		if(name == null || name.length == 0) {
			if(tag.equals("Name")) {
				v.add(this.name);
			}else if(tag.equals("Log")) {
				for(int i=0;i<mdElements.size();i++) {
					MDInterface mdi = (MDInterface) mdElements.get(i);
					if(mdi instanceof MDLog) {
						v.add(mdi.getName());
					}
				}
			}
		} else {
			boolean found = false;
			int m;
			for(m=0;m<mdElements.size();m++) {
				MDInterface mdi = (MDInterface) mdElements.get(m);
				// The first child with a matching name wins, and m keeps its index after the
				// break.
				if(mdi.getName().equals(name[0])) {
					found = true;
					break;
				}
			}
			// If no child matches, the result is null rather than an empty array.
			if(found) {
				String [] args = null;
				// For example, path {"a","b"} sends {"b"} to child "a", while path {"a"} sends
				// null, so that child answers for itself.
				if(name.length > 1) {
					args = new String[name.length-1];
					int l = 0;
					for(int i=1;i<name.length; i++) {
						args[l++] = new String(name[i]);
					}
				}
				String [] s = ((MDInterface) mdElements.get(m)).getTagVal(args,tag);
				return s;
			} else return null;
		}
		String [] s = new String[v.size()];
		for(int i=0; i<v.size(); i++) {
			s[i] = (String) v.get(i);
		}
		return s;
	}

	public String getDefault(String [] name) {
		return null;
	}

	public void setMDElements(Object v) {
		// Each insert goes to index 0, so the newest child comes first and wins name matches over
		// older duplicates.
		mdElements.add(0,v);
	}

	public Vector getMDElements() {
		return mdElements;
	}

	public String toString() {
		String s;
		s = "( name="+ name + " "+"\" TableElements=( ";
		for(int i=0; i<mdElements.size(); i++)
			s += mdElements.get(i).toString();
		s +=" )";
		return s;
	}
}

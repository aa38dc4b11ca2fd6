/*
 * Holds one metadata table: a name and Type, descriptions from MDBase, an ordered list of child
 * MDInterface elements and a list of rows. The path queries getDefault, getHelp and getTagVal
 * match the first path entry against the child names. They take the first child with that name and
 * pass the remaining entries to it, so a path goes down one level per entry.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MDTable extends MDBase {   
    
    private String type = "";
    private Vector mdElements = new Vector();
    private Vector rows = new Vector();
    
    public MDTable() {
    }    

    public void print() {
	System.out.println(getName());
	for (int i = 0; i < mdElements.size(); i++) {
	    ((MDInterface) mdElements.get(i)).print();
	}
    }

    /**
     * Only Name and Type are taken; any other attribute is ignored.
     */
    public void setAttribute(Property p) {
	String name = p.getName();
	String val = (String) p.getValue();
	if (name.equals("Name")) {
	    this.name = val;
	} else if (name.equals("Type")) {
	    type = val;	 
	}
    }

    public void setType(String type) {
	this.type = type;
    }

    public String getType() {
	return type;
    }

    /**
     * A null path gives null, and so does a first entry that matches no child. For example,
     * {"port", "speed"} asks the child named port for the default of {"speed"}.
     */
    public String getDefault(String[] name) {
	if (name == null) {
	    return null;
	}  
	boolean found = false;
	int m;
	for (m = 0; m < mdElements.size(); m++) {
	    MDInterface mdi = (MDInterface) mdElements.get(m);	   
	    if (mdi.getName().equals(name[0])) {
		found = true; 
		break;
	    }
	}
	if (!found) {
	    return null;
	}
	String[] s2 = new String[name.length-1];
	int l = 0;
	for (int i = 1; i < name.length; i++) {
	    s2[l++] = new String(name[i]);
	} 
	String s = ((MDInterface) mdElements.get(m)).getDefault(s2);
	return s;
    }

    /**
     * With no path, maps this table's name to its long description and each child's name to its
     * short description. Otherwise the named child answers for the rest of the path (null when
     * nothing remains), and its entries are copied into a new table. An unknown child or a null
     * answer gives null.
     */
    public Hashtable getHelp(String[] args) {
	Hashtable helpInfo = new Hashtable();
	if ((args == null) || (args.length == 0)) {
	    helpInfo.put(name, descLong);
	    for (int i = 0; i < mdElements.size(); i++) {
		MDInterface mdi = (MDInterface) mdElements.get(i);		
		String s = mdi.getDescShort(null);
		helpInfo.put(mdi.getName(), s);
	    }
	    return helpInfo;
	}
	
	boolean found = false;
	int m;
	for (m = 0; m < mdElements.size(); m++) {
	    MDInterface mdi = (MDInterface) mdElements.get(m);	   
	    if (mdi.getName().equals(args[0])) {
		found = true; 
		break;
	    }
	}
	if (!found) {
	    return null;
	}
	String[] s = null;
	if (args.length > 1) {
	    s = new String[args.length-1];
	    int l = 0;
	    for (int i = 1; i < args.length; i++) {
		s[l++] = new String(args[i]);
	    } 
	} 
	Hashtable ht = ((MDInterface) mdElements.get(m)).getHelp(s);
	if (ht == null) {
	    return null;
	}
	Enumeration e = ht.keys();
	while (e.hasMoreElements()) {
	    Object key = e.nextElement();
	    helpInfo.put(key, ht.get(key));
	}
	return helpInfo;
    }

    /**
     * Appends rather than replaces; setRows does the same.
     */
    public void setMDElements(Object v) {
	mdElements.add(v);
    }    

    /**
     * Returns the live list, so a caller's changes alter this table.
     */
    public Vector getMDElements() {
	return mdElements;
    }

    public void setRows(Object v) {
	rows.add(v);
    }    

    public Vector getRows() {
	return rows;
    }

    /**
     * Lists only the child elements; Type and rows are left out.
     */
    public String toString() {
	String s = "( name=" + name + " "
	   + "DescShort=\"" + descShort + "\" "
	   + "DescLong=\"" + descLong + "\""
	   + " TableElements=( ";
	for (int i = 0; i < mdElements.size(); i++) {
	    s += mdElements.get(i).toString();
	}
	s += " )";
	return s;
    }

    /**
     * With an empty path, this table answers the tag itself. Name, DescShort and DescLong give one
     * value, while Table, Attribute and Command give the names of children of that kind in list
     * order. Any other tag gives an empty array. With a path, the matching child answers for the
     * rest, or null comes back if none matches.
     */
    public String[] getTagVal(String[] name, String tag) {

	Vector v = new Vector();
	if ((name == null) || (name.length == 0)) {
	    if (tag.equals("Name")) {
		v.add(this.name);
	    } else if (tag.equals("DescShort")) {
		v.add(descShort);
	    } else if (tag.equals("DescLong")) {
		v.add(descLong);
	    } else if (tag.equals("Table")) {
		for (int i = 0; i < mdElements.size(); i++) {
		    MDInterface mdi = (MDInterface) mdElements.get(i);
		    if (mdi instanceof MDTable) {
			v.add(mdi.getName());
		    }
		}
	    } else if (tag.equals("Attribute")) {
		for (int i = 0; i < mdElements.size(); i++) {
		    MDInterface mdi = (MDInterface) mdElements.get(i);
		    if (mdi instanceof MDAttribute) {
			v.add(mdi.getName());
		    }
		}
	    } else if (tag.equals("Command")) {
		for (int i = 0; i < mdElements.size(); i++) {
		    MDInterface mdi = (MDInterface) mdElements.get(i);
		    if (mdi instanceof MDCommand) {
			v.add(mdi.getName());
		    }
		}
	    }
	} else {
	    boolean found = false;
	    int m;	
	    for (m = 0; m < mdElements.size(); m++) {
		MDInterface mdi = (MDInterface) mdElements.get(m);	   
		if (mdi.getName().equals(name[0])) {
		    found = true; 
		    break;
		}
	    }	
	    if (!found) {
		return null;
	    }
	    String[] args = null;
	    if (name.length > 1) {
		args = new String[name.length-1];		
		int l = 0;
		for (int i = 1; i < name.length; i++) {
		    args[l++] = new String(name[i]);
		} 
	    }
	    String[] s = ((MDInterface) mdElements.get(m)).getTagVal(args, tag);
	    return s;
	}

	String s[] = new String[v.size()];
	for (int i = 0; i < v.size(); i++) {
	    s[i] = (String) v.get(i);
	}
	return s;
    }
}

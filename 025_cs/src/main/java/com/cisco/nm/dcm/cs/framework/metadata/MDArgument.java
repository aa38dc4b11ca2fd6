/*
 * Holds one argument node of the metadata tree: name and descriptions from MDBase, a type, an
 * optional marker and an ordered list of child elements. getDescShort, getHelp and getTagVal each
 * take a path of names: an empty or null path is answered by this node itself, otherwise the first
 * name selects the first direct child with that name and the rest of the path goes to the same
 * method on that child. A first name matching no child gives null.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * class MDArgument
 */
public class MDArgument extends MDBase implements MD
{
	// ====================
	// === Attributes =====
	// ====================

	private static final long serialVersionUID = 1L;
	/**
	 * Start as empty strings rather than null, so toString and getTagVal report blanks for unset
	 * values.
	 */
	private String type = "";
	private String optional = "";

	/**
	 * Children in insertion order; each entry is cast to MDInterface, so anything added must
	 * implement it.
	 */
	private Vector mdElements = new Vector();

	// ====================
	// === Public Methods =
	// ====================
	
	/* (non-Javadoc)
	 * @see MDInterface#print()
	 */
	public void print () 
	{
		System.out.println (getName ());
		for (int i = 0; i < mdElements.size (); i++)
		{
			((MDInterface)mdElements.get (i)).print ();
		}
	}

	// ---

	public void setType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}

	// ---

	public void setOptional(String optional) {
		this.optional = optional;
	}
	
	public String getOptional() {
		return optional;
	}

	// ---

	public void setDescShort(String help) {
		descShort = help;
	}

        public String getDescShort (String args[]) 
	{
		// Only s[0] is ever read; with no children a non-empty path returns null before s is
		// touched.
		String[] s = new String[mdElements.size ()];

		if (args == null || args.length == 0) {
			return descShort;
		}       
	
	
		int m;	
	    boolean found = false;
	    for (m = 0; m < mdElements.size (); m++) 
		{
		MDInterface mdi = (MDInterface) mdElements.get (m);
		if (mdi.getName ().equals (args [0])) 
		{
		    	found = true;
	            System.out.println("match found in MDCommand");
		    	break;
		}
	    }

	    if (!found) 
	    {
		   return null;
	    }
		
	    // For path {"a","b"} the child named a is asked with {"b"}; for path {"a"} it is asked
	    // with null and so answers with its own short description.
	    if (args.length == 1)
	    {		
		    String s1 = ((MDInterface)mdElements.get (m)).getDescShort(null);
		    s [0] = new String (s1);
	    }
	    else
	    {
	        String s2[] = new String [args.length - 1];
	        int l = 0;
		    for (int i = 1; i < args.length; i++)
		    {
		        s2 [l++] = new String (args [i]);
	        }
	        System.out.println("s2="+s2[0]);
	        String s3 = ((MDInterface)mdElements.get (m)).getDescShort(s2);
	        System.out.println("s3="+s3);
	        s[0] = s3;
	    }		
	    return s [0];
	}

	// ---

	public Hashtable getHelp (String args[]) 
	{
		Hashtable helpInfo = new Hashtable ();
				
		if (args == null || args.length == 0) 
		{
			// Hashtable accepts no null keys or values, so this node's name and long description,
			// and each child's name and short description, must be non-null here.
			helpInfo.put (name, descLong);
			for (int i = 0; i < mdElements.size (); i++)
			{
				MDInterface mdi = (MDInterface)mdElements.get (i);
				String s = mdi.getDescShort (null); 
				helpInfo.put (mdi.getName (), s);
			}
			return helpInfo;
		}
		int m;
		boolean found = false;
		for (m = 0; m < mdElements.size (); m++)
		{
			MDInterface mdi = (MDInterface)mdElements.get (m);
			if (mdi.getName ().equals (args [0]))
			{
				found = true;
				break;
			}
		}
		if (!found) 
		{
			return null;
		}
		
		String s[] = null;
		if (args.length > 1) 
		{
			s = new String [args.length - 1];
			int l = 0;
			for (int i = 1; i < args.length; i++)
			{
				s [l++] = new String (args [i]);
			}
		}
		// With a one-name path s stays null, so the child returns its own help; its entries are
		// then copied into the fresh table.
		Hashtable ht = ((MDInterface)mdElements.get (m)).getHelp (s);
		if (ht == null) return null;
		Enumeration e = ht.keys ();
		while (e.hasMoreElements ())
		{
			Object key = e.nextElement ();
			helpInfo.put (key, ht.get (key));
		}
		return helpInfo;
	} 

	// ---
	
	public void setMDElements(Object v) {
		// Appends rather than replaces; repeated calls build up the child list.
		mdElements.add(v);
	}
	
	/**
	 * Returns the live list, so changes made by the caller alter this node's children.
	 */
	public Vector getMDElements() {
		return mdElements;
	}

	// ---

	public String toString() {
		// The type is not part of this text.
		String s = "( " + 
					"name=" + name + " " + 
					"Optional=" + optional + " " +
					"DescShort=\"" + descShort + "\" " +
					"DescLong=\"" + descLong + "\" " +
					"TableElements=( ";
		for (int i = 0; i < mdElements.size(); i++) {
			s += mdElements.get(i).toString();
		}
		s += " )";

		return s;		
	}

	// ---

	public String[] getTagVal (String name[], String tag)
	{
	    Vector v = new Vector ();

	    // The tag must be non-null. An unrecognised tag gives an empty array, not null; Table,
	    // Argument and Command list the names of direct children of that class, in list order.
	    if (name == null || name.length == 0) 
	    {
			if (tag.equals (AT_NAME))
			{
				v.add (this.name);
			}

			else if (tag.equals (AT_OPTIONAL))
			{
				v.add (optional);
			}

			else if (tag.equals (DESCSHORT))
			{
				v.add (descShort);
			}

			else if (tag.equals ("DescLong"))
			{
				v.add (descLong);
			}

			else if (tag.equals (TABLE))
			{
				for (int i = 0; i < mdElements.size (); i++)
				{
					MDInterface mdi = (MDInterface)mdElements.get (i);
					if (mdi instanceof MDTable) 
					{
						v.add (mdi.getName ());
					}
				}
			}    

			else if (tag.equals (ARGUMENT))
			{
				for (int i = 0; i < mdElements.size (); i++)
				{
					MDInterface mdi = (MDInterface)mdElements.get (i);
					if (mdi instanceof MDArgument) 
					{
						v.add (mdi.getName ());
					}
				}
			}    
			 
			else if (tag.equals (COMMAND))
			{
				for (int i = 0; i < mdElements.size (); i++)
				{
					MDInterface mdi = (MDInterface)mdElements.get (i);
					if (mdi instanceof MDCommand) 
					{
						v.add (mdi.getName ());
					}
				}
			}    
	     
	     String s[] = new String [v.size ()];
	     for (int i = 0; i < v.size (); i++)
		   {
		      s  [i] = (String)v.get (i);
	       }
	
           return s;
	    }
	
		int m;
		boolean found = false;
		for (m = 0; m < mdElements.size (); m++)
		{
			MDInterface mdi = (MDInterface)mdElements.get (m);
			if (mdi.getName ().equals (name [0]))
			{
				found = true;
				break;
			}
		}
		if (!found) 
		{
			return null;
		}
		
		// Remainder of the path, null when only one name was given so the child answers about
		// itself.
		String args[] = null;
		if (name.length > 1) 
		{
			args = new String [name.length - 1];
			int l = 0;
			for (int i = 1; i < name.length; i++)
			{
				args [l++] = new String (name [i]);
			}
		}
		
		String s[] = ((MDInterface)mdElements.get (m)).getTagVal (args, tag);
		return s;
	}
}

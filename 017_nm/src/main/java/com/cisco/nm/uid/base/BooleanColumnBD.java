/*
 * Keeps a column of boolean cells as Boolean objects in the inherited _valueVec, plus a separate
 * single boolean used by the no-argument getVal and setVal. Rows are appended, set at an index
 * with padding, reset by clearVal, and read back as a boolean or as text. getCollectionVal offers
 * the two choices "true" and "false" as strings.
 */
package com.cisco.nm.uid.base;

import java.util.Iterator;
import java.util.Vector;

// BooleanColumn
public class BooleanColumnBD extends ColumnBD  {
  public String getKindName() { return "BooleanColumn"; }

  boolean value = false;

  Iterator colValue = null;

  /**
   * This wraps v in a Boolean because the vector holds objects, and returns v.
   */
  public boolean appVal( boolean v) { _valueVec.addElement( new Boolean(v)); return v; };
  /**
   * This resets only rows that already exist, so the size is kept. Padded null rows become false
   * too.
   */
  public void clearVal() { for(int i=0; i<_valueVec.size(); i++) _valueVec.set(i, new Boolean(false)); }
  /**
   * This pads with null rows up to row + 1 when needed and returns the previous value. A padded
   * null row reports false as its old value.
   */
  public boolean setVal( int row, boolean v) { if( row >= _valueVec.size()) _valueVec.setSize( row + 1); Object o = _valueVec.set( row, new Boolean(v)); if( o!=null) return ((Boolean)o).booleanValue(); else return false; };
  /**
   * This unboxes the stored Boolean. The row must exist and must have been set, because a padded
   * row holds null.
   */
  public boolean getVal( int row) { return ((Boolean)_valueVec.elementAt( row)).booleanValue(); };
  /**
   * This gives "true" or "false" from Boolean.toString for a row that has been set.
   */
  public String getStringVal( int row) { return _valueVec.elementAt( row).toString(); };
  public boolean getVal() { return value; };
  public void setVal( boolean val) { value = val; };

    /**
     * This builds a new two-item list on each call, independent of the stored rows, and returns an
     * iterator over "true" and then "false".
     */
    public Iterator getCollectionVal() {
    	Vector<String> collection = new Vector<String>();
    	collection.add("true");
    	collection.add("false");
		return collection.iterator();
	}
    
	/**
	 * This stores the iterator as given.
	 */
	public void setCollectionVal(Iterator val) { colValue = val; };

                                                                      public static final Class _Class = BooleanColumnBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.BooleanColumnBD") : BooleanColumnBD.cachedClass;
                                                                      static Class cachedClass;

                                                                      static Class loadClass(String className) {
                                                                          try {
                                                                              return Class.forName(className);
                                                                          }
                                                                          catch (ClassNotFoundException e) {
                                                                              throw new NoClassDefFoundError(e.getMessage());
                                                                          }
                                                                      }
}

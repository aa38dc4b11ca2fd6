/*
 * Base class for table columns. It keeps cell values in _valueVec for subclasses to fill, tracks
 * edited rows as a sorted int array, and stores a column-wide error plus per-row errors keyed by
 * row number. Its length comes from _length when that is set, and otherwise from the number of
 * stored values. Subclasses supply getStringVal and may override g$read and g$write, whose
 * defaults throw EndOfColumnException.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.EndOfColumnException;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

// Column
public abstract class ColumnBD extends LabeledTypedBD  {
  public String getKindName() { return "Column"; }

  // OPTION--------------------------------------
  public long _option;

  public int _width;
  public String _alias;
  public String _unit;
  /**
   * Each option is one bit of _option, and options combine with |. For example, OPTION_selectable
   * | OPTION_editable is 1 + 32 = 33.
   */
  public static final long OPTION_selectable      = 1 << 0;
  public static final long OPTION_draggable       = 1 << 1;
  public static final long OPTION_nocompound      = 1 << 2;
  public static final long OPTION_compoundonly    = 1 << 3;
  public static final long OPTION_deltamonitoring = 1 << 4;
  public static final long OPTION_editable        = 1 << 5;
  public static final long OPTION_validate        = 1 << 6;
  public static final long OPTION_readonly        = 1 << 7;
  // --------------------------------------------

  private boolean _isReadOnly = false;	// read only column
  private String  _error = null;	// the error message (if there's any related to this column)
  public  int     _length = -1;		// the number of rows, -1 to use the number of values
  public  int[]   _editedRows;		// the edited rows, kept sorted

  /**
   * The typed subclasses store one object per row here, and padded rows hold null.
   */
  Vector   _valueVec = new Vector();
  /**
   * This maps an Integer row number to that row's error message.
   */
  Hashtable _errorVec = new Hashtable();
  
  public abstract String getStringVal( int row);

  /**
   * With _length = -1 and 3 stored values, this returns 3. Any other _length is returned as it is,
   * even when it differs from the stored count.
   */
  public int length() {
    if(_length != -1)  return _length ;
    return _valueVec.size();
  }

  /**
   * This is the default for columns that do not read rows; subclasses override it.
   */
  public void g$read( int row) throws EndOfColumnException {
    throw new EndOfColumnException( "read not implemented");
  }

  public void g$write( int row) throws EndOfColumnException {
    throw new EndOfColumnException( "write not implemented");
  }
  
  public boolean getReadOnly() { return _isReadOnly; };
  public void setReadOnly(boolean val) { _isReadOnly = val; };
  
  public int[] getEditedRows() { return _editedRows; }
  /**
   * The given array must be non-null. It is sorted in place and kept as the field, so the caller's
   * array is reordered and shared, not copied.
   */
  public void setEditedRows(int[] editedRows) {
	  _editedRows = editedRows;
	  Arrays.sort(_editedRows);
  }
  /**
   * This keeps _editedRows sorted and adds no duplicate. With [2, 5], adding 3 misses the search,
   * is appended as [2, 5, 3] and is sorted to [2, 3, 5]. Adding 5 again finds index 1 and changes
   * nothing.
   */
  public void addEditedRow(int editedRow) {
	  if(_editedRows == null) {
		  _editedRows = new int[] { editedRow };
	  } else {
		  // binarySearch needs the sorted order that setEditedRows and this method keep. A
		  // negative result means the row is absent.
		  int rowIndex = Arrays.binarySearch(_editedRows, editedRow);
		  // The row is new, so re-allocate
		  if(rowIndex < 0) {
			  int[] neditedRows = new int[_editedRows.length + 1];
			  System.arraycopy(_editedRows, 0, neditedRows, 0, _editedRows.length);
			  neditedRows[_editedRows.length] = editedRow;
			  _editedRows = neditedRows;
			  Arrays.sort(_editedRows);
		  }
	  }
  }
  
  public String getError() { return _error; };
  public void setError(String val) { _error = val; };
  
  /**
   * This returns null for a row with no message.
   */
  public String getError(int i) { return (String)_errorVec.get(new Integer(i)); };
  /**
   * val must not be null, since Hashtable rejects null values. A later call for the same row
   * replaces its message.
   */
  public void setError(String val, int i) { _errorVec.put(new Integer(i), val); };
  
                                                                  public static final Class _Class = ColumnBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.ColumnBD") : ColumnBD.cachedClass;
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

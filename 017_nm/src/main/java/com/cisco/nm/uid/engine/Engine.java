/*
 * Serves form-based dialogs over HTTP: dialog trees are built by reflection, kept in a static
 * id-keyed registry, rendered as HTML and JavaScript, and updated from posted request parameters.
 * Posted values go through updateDialog, which groups them by component id and builds DateTime
 * values from date parts. They then go down a recursive walk of groups, variants (current or first
 * group only) and leaves that converts each value to its field or column type. Button and
 * server-side change submissions arrive through executeAction. It finds components by label,
 * applies the posted values and runs the action while the thread name is recorded. All shared
 * state lives in static Hashtables seen by every instance and request thread.
 */
package com.cisco.nm.uid.engine;

import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.uid.base.ActionGroupBD;
import com.cisco.nm.uid.base.BigIntColumnBD;
import com.cisco.nm.uid.base.BigIntFieldBD;
import com.cisco.nm.uid.base.BitMapColumnBD;
import com.cisco.nm.uid.base.BitMapFieldBD;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DateTimeColumnBD;
import com.cisco.nm.uid.base.DateTimeFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EnumColumnBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FloatColumnBD;
import com.cisco.nm.uid.base.FloatFieldBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LongColumnBD;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.OctetsColumnBD;
import com.cisco.nm.uid.base.OctetsFieldBD;
import com.cisco.nm.uid.base.ReflectUtil;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.AppThread;
import com.cisco.nm.uid.dapi.DateTime;
import com.cisco.nm.uid.dapi.UidException;
import com.cisco.nm.uid.dapi.UidStringTokenizer;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.engine.base.components.CVTableDataBuilder;
import com.cisco.nm.uid.engine.base.components.DialogBuilder;
import com.cisco.nm.uid.engine.base.components.TableData;
import com.cisco.nm.uid.library.UidCancelButton;
import com.cisco.nm.uid.onchange.Convert;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public class Engine {

	/**
	 * Keyed by an Integer of each dialog's own _id. Because it is static, every Engine instance
	 * and request thread shares the same entries; Hashtable synchronizes each single get, put and
	 * remove.
	 */
	public static Hashtable _dialogBDs = new Hashtable();

	/**
	 * Looked up under the keys "DialogBD" and "CVTableDataBD". When a key is absent, the caller
	 * makes a fresh builder for that one call and does not store it here.
	 */
	public static Hashtable _builders = new Hashtable(10);

	public static int _dialogIndex = 0;
	/**
	 * Holds AppThread values. A button without form validation destroys every entry. A validating
	 * button does nothing while any entry exists. generateHtmlDialog reports the request thread of
	 * one entry when no reload request is pending.
	 */
	public static Hashtable _outstandingAppThreads = new Hashtable();
	/**
	 * Maps a dialog id to the name of the thread running that dialog's button or change action;
	 * callBtnAction puts the entry just before the action and removes it after the action returns.
	 */
	public static Hashtable _outstandingBtnRequest = new Hashtable();
	/**
	 * Maps a dialog id to a thread name; generateHtmlDialog reads the entry for the dialog being
	 * rendered and, when one is present, makes the page post that name back with Action=DONE.
	 */
	public static Hashtable _outstandingReloadRequest = new Hashtable();

	public static final String LF = "\n";
	public static final String StartJSTag = "<script language=\"JavaScript\">";
	public static final String EndJSTag = "</script>";


	/**
	 * Returns null when no dialog is registered under the id. updateDialog treats that as nothing
	 * to update; executeAction reports it as a possible session timeout.
	 */
	public static DialogBD getDialogBD(int dialogIndex) {

		DialogBD dbd = (DialogBD) _dialogBDs.get(new Integer(dialogIndex));
		return dbd;

	}

	/**
	 * The key comes from the dialog itself, so registering a second dialog with the same _id
	 * replaces the first; the handle returned is that same _id.
	 */
	public static int setDialogBD(DialogBD dialogBD) {

		_dialogBDs.put(new Integer(dialogBD._id), dialogBD);
		LogMsg.trace("Engine.class", "Dialog Index set = " + dialogBD._id);
		return dialogBD._id;

	}

	public static void removeDialogBD(int dialogIndex) {

		// Hashtable.remove returns null for an unknown id, so the trace then shows null instead of
		// failing.
		DialogBD dbd = (DialogBD) _dialogBDs.remove(new Integer(dialogIndex));
		LogMsg.trace("Engine.class", "Dialog Index removed = " + dbd);

	}

	/**
	 * Only parameters whose names start with "ID" are used. The rest of the name is the component
	 * id, possibly followed by a date suffix. Suffixes day, mon, year, time and timeAMPM are
	 * merged into one DateTime per id; any other ID parameter maps its id to its first value. The
	 * map then feeds updateGroup when updateField is true. When it is false, it feeds
	 * updateTableSelection, which touches only tables.
	 */
	public void updateDialog(HttpServletRequest request, int dialogId, boolean updateField) throws Exception {
		
	    String parName;
	    String[] parValues;
	    // Holds String values for plain fields and DateTime values for date ids, all keyed by the
	    // id text with the "ID" prefix and any date suffix removed.
	    Hashtable _inputElem = new Hashtable();
	    DialogBD dialogBD = getDialogBD(dialogId);

	    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
	      parName = (String) e.nextElement();
	      parValues = request.getParameterValues(parName);
	      if (parName.startsWith("ID")) {
	          
	          // Example: "ID42day" with value 7 loses two leading and three trailing characters,
	          // giving key "42" and day 7. Looking the key up first lets the day, month, year and
	          // time parameters of one id fill the same DateTime in whatever order they arrive.
	          if (parName.endsWith("day")) {
	                DateTime uidDate = (DateTime)_inputElem.get(parName.substring(2, parName.length() - 3));
	                LogMsg.trace(this,"updatedialog : uidDate - parName = "+parName.substring(2, parName.length() - 3));
	                LogMsg.trace(this,"updatedialog : uidDate - day = "+uidDate);
	                if (uidDate == null) {
	                    uidDate = new DateTime();
	                }
	                
	                // Byte.parseByte throws NumberFormatException for non-numeric text or values
	                // above 127; the exception leaves updateDialog before any field is written.
	                uidDate.day = (byte)Byte.parseByte(parValues[0]);
	                _inputElem.put(parName.substring(2, parName.length() - 3), uidDate);
	            
	          }
	          else if (parName.endsWith("mon")) {
	                DateTime uidDate = (DateTime)_inputElem.get(parName.substring(2, parName.length() - 3));
	                LogMsg.trace(this,"updatedialog : uidDate - parName = "+parName.substring(2, parName.length() - 3));
	                LogMsg.trace(this,"updatedialog : uidDate - mon = "+uidDate);
	                if (uidDate == null) {
	                    uidDate = new DateTime();
	                }
	                
	                uidDate.month = (byte)Byte.parseByte(parValues[0]);
	                _inputElem.put(parName.substring(2, parName.length() - 3), uidDate);
	            
	          }
	          else if (parName.endsWith("year")) {
	                // The suffix "year" has four letters, so four characters are cut from the end;
	                // the year is kept as an int rather than narrowed to a byte.
	                DateTime uidDate = (DateTime)_inputElem.get(parName.substring(2, parName.length() - 4));
	                LogMsg.trace(this,"updatedialog : uidDate - parName = "+parName.substring(2, parName.length() - 4));
	                LogMsg.trace(this,"updatedialog : uidDate - year = "+uidDate);
	                if (uidDate == null) {
	                    uidDate = new DateTime();
	                }
	                
	                uidDate.year = Integer.parseInt(parValues[0]);
	                _inputElem.put(parName.substring(2, parName.length() - 4), uidDate);
	            
	          } 
	          else if (parName.endsWith("time")) {
	                // The suffix tests run in the order day, mon, year, time, timeAMPM. A name
	                // ending in "timeAMPM" ends in "AMPM", not "time", so it falls through to its
	                // own branch below.
	                DateTime uidDate = (DateTime)_inputElem.get(parName.substring(2, parName.length() - 4));
	                LogMsg.trace(this,"updatedialog : uidDate - parName = "+parName.substring(2, parName.length() - 4));
	                LogMsg.trace(this,"updatedialog : uidDate - mon = "+uidDate);
	                if (uidDate == null) {
	                    uidDate = new DateTime();
	                }
	                
	                // The value is split on colons into hour, minutes and seconds. Parts that are
	                // not sent leave those fields unchanged, so "9:30" sets only hour 9 and
	                // minutes 30.
	                StringTokenizer st = new StringTokenizer(parValues[0],":" );
	                if (st.hasMoreTokens()) {
	                    uidDate.hour = (byte)Byte.parseByte(st.nextToken());
	                }
	                if (st.hasMoreTokens()) {
	                    uidDate.minutes = (byte)Byte.parseByte(st.nextToken());
	                }
	                if (st.hasMoreTokens()) {
	                    uidDate.seconds = (byte)Byte.parseByte(st.nextToken());
	                }
	                // The matching AM/PM parameter is read directly, so the 24-hour conversion
	                // does not depend on enumeration order. Example: "ID42time"="9:30" with
	                // "ID42timeAMPM"="2" gives hour 21. When the AMPM parameter is enumerated
	                // later it converts again, and toHour24(21, 2) is still 21.
	                String ampm = request.getParameter(parName + "AMPM");
	                if (ampm != null) {
	                    uidDate.hour = toHour24(uidDate.hour, Integer.parseInt(ampm));
	                }
	                _inputElem.put(parName.substring(2, parName.length() - 4), uidDate);
	            
	          }  
	          else if (parName.endsWith("timeAMPM")) {
	                // If this parameter arrives before its time parameter, the hour set here is
	                // later overwritten when the time is parsed, and that branch converts again
	                // from this same AMPM value.
	                DateTime uidDate = (DateTime)_inputElem.get(parName.substring(2, parName.length() - 8));
	                LogMsg.trace(this,"updatedialog : uidDate - parName = "+parName.substring(2, parName.length() - 8));
	                LogMsg.trace(this,"updatedialog : uidDate - mon = "+uidDate);
	                if (uidDate == null) {
	                    uidDate = new DateTime();
	                }
	                parName.substring(2, parName.length() - 8);
	                int val1 = Integer.parseInt(parValues[0]);
	                // 2 means PM
	                uidDate.hour = toHour24(uidDate.hour, val1);
	                _inputElem.put(parName.substring(2, parName.length() - 8), uidDate);
	            
	          }
	          else { 
	              // Any other ID parameter is stored as text; for a parameter sent several times
	              // only the first value is kept.
	              _inputElem.put(parName.substring(2), parValues[0]);
	              LogMsg.trace(this, "updateDialog : Parameter = " + parName + " Value = " + parValues[0]);
	          }  
	        
	      }
	    }
	    // no update to be done
	    if (_inputElem.size() == 0 || dialogBD == null || dialogBD._components == null)
	      return;
	    // Parsing has already run by this point, so a malformed date part throws even when the
	    // dialog is missing or nothing matched.
	    LogMsg.trace(this, "updatedialog : Dialog._name= " + dialogBD._name);
	    // True writes every field and table on the current variant path. False, which
	    // callBtnAction uses for buttons without form validation, leaves fields alone and
	    // refreshes only table selections and cell edits.
	    if (updateField) {
	      updateGroup(_inputElem, dialogBD);
	    } else {

	      updateTableSelection(_inputElem, dialogBD);
	    }
	    return;
	}


   /**
    * Walks the same tree as updateGroup but passes only TableBD components to updateTable. A
    * variant given directly is replaced by its current group; if its index is negative, its own
    * _components are walked. A child variant with index -1 is walked through its first group.
    */
   public void updateTableSelection(Hashtable inputElem, ComponentBD comp) throws Exception {

	    ComponentBD aComp;
	    int i;
	    // The cast runs before the null check; casting null is allowed, but a component that is
	    // not a GroupBD throws ClassCastException here.
	    GroupBD group = (GroupBD) comp;
	    if (group == null || group._components == null) // no update to be done
	      return;
	    if (group instanceof VariantBD) {
	      VariantBD variant = (VariantBD) group;
	      int variantIndex = variant.i$getCurrIdx();
	      if (variantIndex >= 0) {
	        updateTableSelection(inputElem, variant._groups[variantIndex]);
	        return;
	      }
	    }
	    for (i = 0; i < group._components.length; i++) {
	      aComp = group._components[i];

	      if (aComp == null)
	        continue;
	      if (aComp instanceof VariantBD) {
	        VariantBD variant = (VariantBD) aComp;
	        int variantIndex = variant.i$getCurrIdx();
	        if (variantIndex == -1) {
	          updateTableSelection(inputElem, variant._groups[0]);
	        } else {
	          updateTableSelection(inputElem, variant._groups[variantIndex]);
	        }
	      } else
	        if (aComp instanceof GroupBD) {

	          updateTableSelection(inputElem, aComp);
	        } else
	          if (aComp instanceof TableBD) {
	            updateTable(inputElem, aComp);
	          }

	    }
	    return;

	  }

	  /**
	   * Recursively copies posted values into each field. Values are looked up by the decimal text
	   * of the component's _id, which matches the keys updateDialog built. The instanceof tests
	   * run in order and the first true one wins, so a subtype of a class tested earlier takes
	   * that earlier branch.
	   */
	  public void updateGroup(Hashtable inputVal, ComponentBD comp) throws Exception {

	    ComponentBD aComp;
	    GroupBD group = (GroupBD) comp;
	    if (group == null || group._components == null) // no update to be done
	      return;
	    LogMsg.trace(this, "updateGroup : Group._name= " + group._name);
	    // A variant given directly with a current index updates only that group; with a negative
	    // index its own _components are walked instead.
	    if (group instanceof VariantBD) {
	      VariantBD variant = (VariantBD) group;
	      int variantIndex = variant.i$getCurrIdx();
	      if (variantIndex >= 0) {
	        updateGroup(inputVal, variant._groups[variantIndex]);
	        return;
	      }
	    }

	    for (int i = 0; i < group._components.length; i++) {

	      aComp = group._components[i];
	      if (aComp == null)
	        continue;
	      LogMsg.trace(this, "updateGroup : Acomp._name= " + aComp._id);
	      if (aComp instanceof VariantBD) {
	        VariantBD variant = (VariantBD) aComp;
	        int variantIndex = variant.i$getCurrIdx();
	        if (variantIndex == -1) {
	          updateGroup(inputVal, variant._groups[0]);
	        } else {
	          updateGroup(inputVal, variant._groups[variantIndex]);
	        }
	      } else
	        if (aComp instanceof GroupBD) {

	          updateGroup(inputVal, aComp);
	        } else
	          if (aComp instanceof BigIntFieldBD) {
	            // new BigInteger here, and Float.parseFloat and Long.parseLong below, throw
	            // NumberFormatException on bad text, which ends the whole update; only the enum
	            // and integer branches catch their parse errors.
	            String val = (String) inputVal.get(new Integer(aComp._id).toString());
	            LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);
	            if (val != null)
	              ((BigIntFieldBD) aComp).setVal(new BigInteger(val));
	            LogMsg.trace(this, "called setVal of " + aComp._name);
	          } else
	            if (aComp instanceof BitMapFieldBD) {
	              String val = (String) inputVal.get(new Integer(aComp._id).toString());
	              LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);
	            }
	            else
	              if (aComp instanceof EnumFieldBD) {
	                // The posted value is the chosen item's index; a non-number or rejected index
	                // is printed and skipped, so the remaining fields still update.
	                String val = (String) inputVal.get(new Integer(aComp._id).toString());
	                if (val != null) {
	                  EnumFieldBD enumComp = (EnumFieldBD) aComp;
	                  try {
	                    enumComp.g$setNewIndex(Integer.parseInt(val));
	                  } catch (Exception ex) {
	                    ex.printStackTrace();
	                  }
	                }
	              } else
	                if (aComp instanceof BooleanFieldBD) {
	                  String val = (String) inputVal.get(new Integer(aComp._id).toString());
	                  LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);

	                  // A browser does not post an unticked checkbox. A missing value, like any
	                  // text other than true, yes or on (in any case), therefore sets false. As a
	                  // result every BooleanFieldBD reached by the walk is written.
	                  if (val != null && (val.equalsIgnoreCase("true") || val.equalsIgnoreCase("yes") || val
	                      .equalsIgnoreCase("on")))
	                    ((BooleanFieldBD) aComp).setVal(true);
	                  else
	                    ((BooleanFieldBD) aComp).setVal(false);
	                } else
	                  if (aComp instanceof DateTimeFieldBD) {

	                    // updateDialog stored a DateTime under this key only when a date part was
	                    // posted; setVal is called either way, so it receives null when none was.
	                    DateTime uidDate = (DateTime) inputVal.get(new Integer(aComp._id).toString());
	                    ((DateTimeFieldBD) aComp).setVal(uidDate);
	                    LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + uidDate);
	                  } else
	                    if (aComp instanceof FloatFieldBD) {
	                      String val = (String) inputVal.get(new Integer(aComp._id).toString());
	                      LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);
	                      if (val != null)
	                        ((FloatFieldBD) aComp).setVal(Float.parseFloat(val));
	                      LogMsg.trace(this, "called setVal of " + aComp._name);
	                    } else
	                      if (aComp instanceof IntegerFieldBD) {
	                        String val = (String) inputVal.get(new Integer(aComp._id).toString());

	                        LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);

	                        // A non-numeric value is ignored and the field keeps its previous
	                        // value.
	                        if (val != null) {
	                          try {
	                            ((IntegerFieldBD) aComp).setVal(Integer.parseInt(val));
	                          } catch (NumberFormatException ex) {

	                          }
	                        }
	                        LogMsg.trace(this, "called setVal of " + aComp._name);
	                      } else
	                        if (aComp instanceof LongFieldBD) {
	                          String val = (String) inputVal.get(new Integer(aComp._id).toString());
	                          LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);
	                          if (val != null)
	                            ((LongFieldBD) aComp).setVal(Long.parseLong(val));
	                          LogMsg.trace(this, "called setVal of " + aComp._name);
	                        } else
	                          if (aComp instanceof IPAddressFieldBD) {
	                            String val = (String) inputVal.get(new Integer(aComp._id).toString());
	                            LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);

	                            // An empty address is skipped. Option bit 0x400 selects the string
	                            // setter; when that bit is clear the text is parsed into an
	                            // SnmpIpAddress first.
	                            if (val != null && val.length() > 0) {
	                              IPAddressFieldBD ip = (IPAddressFieldBD) aComp;
	                              if ((ip._option & 0x400L) == 0L) {

	                                ip.setVal(new SnmpIpAddress(val));
	                              } else {
	                                ip.setVal(val);
	                              }
	                            }
	                            LogMsg.trace(this, "called setVal of " + aComp._name);
	                          } else
	                            if (aComp instanceof StringFieldBD) {
	                              String val = (String) inputVal.get(new Integer(aComp._id).toString());
	                              LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);
	                              if (val != null)
	                                ((StringFieldBD) aComp).setVal(val);
	                              LogMsg.trace(this, "called setVal of " + aComp._name);
	                            } else
	                              if (aComp instanceof TextAreaFieldBD) {
	                                String val = (String) inputVal.get(new Integer(aComp._id).toString());
	                                LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);
	                                if (val != null)
	                                  ((TextAreaFieldBD) aComp).setVal(val);
	                                LogMsg.trace(this, "called setVal of " + aComp._name);
	                              } else
	                                if (aComp instanceof OctetsFieldBD) {
	                                  String val = (String) inputVal.get(new Integer(aComp._id).toString()); // Bytestring

	                                  LogMsg.trace(this, "updateGroup : Parameter = " + aComp._id + " Value = " + val);
	                                  // Blank or whitespace-only text leaves the field unchanged;
	                                  // any other text is turned into bytes by
	                                  // OctetsFieldBD.String2Bytes.
	                                  if (val != null && val.trim().length() > 0) {

	                                    ((OctetsFieldBD) aComp).setVal(OctetsFieldBD.String2Bytes(val));
	                                  }
	                                  LogMsg.trace(this, "called setVal of " + aComp._name);
	                                } else
	                                  if (aComp instanceof TableBD) {
	                                    // Tables met during a full field update have both their
	                                    // selection and their edited cells applied.
	                                    updateTable(inputVal, aComp);
	                                  }

	    }

	  }

	  /**
	   * A null component returns without change; any other table goes to updateHtmlScrollingTable.
	   */
	  public void updateTable(Hashtable inputVal, ComponentBD comp) throws Exception {

	    TableBD table = (TableBD) comp;
	    if (table == null) {
	        return;
	    }
	         updateHtmlScrollingTable(inputVal,table);
	    
	  }

	  /**
	   * Replaces the table's selection from the request and then, unless the table is read-only,
	   * writes edited cell values. The selection comes from the value under the table id, a list
	   * of row numbers separated by "~", or from per-row parameters when that value is absent.
	   * Cell values come from parameters named "<columnId>_<row>".
	   */
	  private void updateHtmlScrollingTable(Hashtable inputVal, TableBD table) throws Exception{
	        ColumnBD[] columns = table._columns;
	        String data;

	        String selRow;
	        data = (String) inputVal.get(new Integer(table._id).toString());
	        // Cleared first, so a table with no selection parameters ends with no rows selected.
	        table.clearSelectedRows();
	        selRow = data;

	        // collect the selected rows from the per-row parameters "<tableId>_<row>"
	        if (selRow == null && (table._option & 2L) > 0L) {
	            // Runs only when option bit 2 is set and no combined value was posted; the scan
	            // covers the length of the longest column. Example: table 5 with columns of 3 and
	            // 4 rows scans "5_0" to "5_3". Values "0" and "2" under "5_0" and "5_2" build
	            // "~0~2", and cutting the leading "~" gives "0~2".
	            int rowCount = 0;
	            for (int c = 0; c < columns.length; c++) {
	                if (columns[c] != null && columns[c].length() > rowCount) rowCount = columns[c].length();
	            }
	            int i = 0;
	            for(i=0; i<rowCount; i++){
	                String rowIndex = new String(new Integer(table._id).toString()+"_"+new Integer(i).toString());
	                String row = (String) inputVal.get(rowIndex);
	                if (row != null) {
	                    if (selRow != null) selRow = selRow + "" + "~" + row;
	                    else selRow = "" + "~" + row;               
	                }
	            }
	            if (selRow != null) selRow = selRow.substring(1);
	            
	          
	        }
	        if (selRow != null) {
	            // Each non-blank token becomes a selected row; a token that is not an integer
	            // throws NumberFormatException out of the update.
	            StringTokenizer st = new StringTokenizer(selRow, "~");
	            String token;
	            while (st.hasMoreTokens()) {
	                token = st.nextToken().trim();
	                if (token == null || token.length() == 0) {
	                    continue;
	                }
	                table.setSelectedRow(new Integer(token));

	            }
	        }
	        LogMsg.trace(this, "SELECTED ROW==== " + selRow);


	        // Read-only tables take only the selection; their cells are never written from the
	        // request.
	        if (table._isReadOnly) {
	            return;
	        }
	        if (inputVal == null) {
	            return;
	        }
	  
	        // Boolean columns are cleared first because unticked boxes are not posted. Below, each
	        // posted "<columnId>_<row>" key sets its row true, whatever its value.
	        for (int i = 0; i < columns.length; i++) {
	            if (columns[i] instanceof BooleanColumnBD) {
	                BooleanColumnBD bColBD = (BooleanColumnBD) columns[i];
	                bColBD.clearVal();
	            }
	        }
	        String parName;

	        // Every parameter key is tested against every column id by prefix. Example: key "12_3"
	        // with column 12 gives row 3, since one separator character after the id is skipped.
	        // The same key tested against column 1 leaves "_3", which fails to parse and is
	        // skipped. A key equal to the bare id is also skipped.
	        for (Enumeration e = inputVal.keys(); e.hasMoreElements();) {
	            parName = (String) e.nextElement();
	            for (int i = 0; i < columns.length; i++) {
	                String  col_id = Integer.toString(columns[i]._id);

	                if (parName.startsWith(col_id) && !parName.equals(col_id)) {
                        String rowVal = (String) inputVal.get(parName);
                        int rowIndex = -1;

                        try {
                            String strRowIndex = parName.substring(col_id.length()+1);
                            rowIndex = Integer.parseInt(strRowIndex);
                        }
                        catch (NumberFormatException ex) {
                            continue;
                        }

                        // Rows outside 0 to length-1 of that column are ignored rather than
                        // extending it.
                        if (!isRowInRange(columns[i], rowIndex)) {
                            continue;
                        }
                                                    
                        // The row is marked as edited before its value is converted, so a
                        // conversion that throws leaves the mark set and stops the remaining
                        // updates.
                        columns[i].addEditedRow(rowIndex);
	
	                    if (columns[i] instanceof BigIntColumnBD) {
	                        ((BigIntColumnBD) columns[i]).setVal(rowIndex, new BigInteger(rowVal));
	                    } else
	                        if (columns[i] instanceof BitMapColumnBD) {
	                            // bitmap columns are not updated
	                        } else
	                            if (columns[i] instanceof EnumColumnBD) {
	                                // In this format enum cells carry the chosen item's index as
	                                // an integer.
	                                EnumColumnBD enumComp = (EnumColumnBD) columns[i];
	                                enumComp.g$setNewIndex(rowIndex, Integer.parseInt(rowVal));
	                            } else
	                                if (columns[i] instanceof BooleanColumnBD) {
	                                    ((BooleanColumnBD) columns[i]).setVal(rowIndex, true);
	                                } else
	                                    if (columns[i] instanceof DateTimeColumnBD) {
	                                        // date/time columns are not updated
	                                    } else
	                                        if (columns[i] instanceof FloatColumnBD) {
	                                            ((FloatColumnBD) columns[i]).setVal(rowIndex, Float.parseFloat(rowVal));
	                                        } else
	                                            if (columns[i] instanceof IntegerColumnBD) {
	                                                ((IntegerColumnBD) columns[i]).setVal(rowIndex, Integer.parseInt(rowVal));
	                                            } else
	                                                if (columns[i] instanceof LongColumnBD) {
	                                                    ((LongColumnBD) columns[i]).setVal(rowIndex, Long.parseLong(rowVal));
	                                                } else
	                                                    if (columns[i] instanceof IPAddressColumnBD) {
	                                                        ((IPAddressColumnBD) columns[i]).setVal(rowIndex, new SnmpIpAddress(rowVal));
	                                                    } else
	                                                        if (columns[i] instanceof StringColumnBD) {
	                                                            ((StringColumnBD) columns[i]).setVal(rowIndex, rowVal);
	                                                        }
	                }
	            }
	        }

}


 /**
  * Handles a combined per-row format under the table id. Example: "3|10|abc" selects row 3 and
  * writes "10" into column 0 and "abc" into column 1. Read-only tables instead take a
  * "~"-separated list of row numbers, as in updateHtmlScrollingTable.
  */
 private void updateScrollingTable(Hashtable inputVal, TableBD table)
         throws Exception {
     ColumnBD[] columns = table._columns;
     String data;

     StringTokenizer st;
     UidStringTokenizer stRow;
     UidStringTokenizer stColumn;
     if (!table._isReadOnly) {
         table.clearSelectedRows();
         data = (String) inputVal.get(new Integer(table._id).toString());
         LogMsg.trace(this, "DATA==== " + data);

         /*
          * Selected rows are separated by "~"; each row holds the row number
          * followed by the column values, separated by "|".
          */

         stRow = new UidStringTokenizer(data, "~"); // for rows

         while (stRow.hasMoreTokens()) {
             String token = stRow.nextToken().trim();
             if (token == null || token.length() == 0) {
                 continue;
             }

             LogMsg.trace(this, "TOKEN==== " + token);
             stColumn = new UidStringTokenizer(token, "|"); // for columns
             // The first field is the row number; the row is selected before its values are
             // parsed, and a non-numeric row number throws.
             String colToken = stColumn.nextToken().trim();
             int rowIndex = 0;
             LogMsg.trace(this, "STCOLUMN NO==== " + stColumn.countTokens());
             rowIndex = new Integer(colToken).intValue();
             table.setSelectedRow(rowIndex);

             LogMsg.trace(this, "Row Index =" + rowIndex);
             int col = 0;
             // Values map to columns by position. Values beyond the last column are dropped. A
             // column whose row is out of range is skipped but still uses up its value.
             while (stColumn.hasMoreTokens() && col < columns.length) {
                 colToken = stColumn.nextToken().trim();
                 LogMsg.trace(this, "Col Token =" + colToken);
                 if (!isRowInRange(columns[col], rowIndex)) {
                     col++;
                     continue;
                 }
                 if (columns[col] instanceof BigIntColumnBD) {
                     // An empty value leaves typed cells unchanged; only string columns below take
                     // the empty text.
                     if (!colToken.equals("")) {
                         ((BigIntColumnBD) columns[col]).setVal(rowIndex, new BigInteger(colToken));
                     }
                 } else if (columns[col] instanceof BitMapColumnBD) {
                     // bitmap columns are not updated
                 } else if (columns[col] instanceof EnumColumnBD) {
                     if (!colToken.equals("") && colToken != null) {
                         EnumColumnBD enumComp = (EnumColumnBD) columns[col];
                         // Here the enum value is passed as text to g$setNewIndex, not parsed to
                         // an index first.
                         enumComp.g$setNewIndex(rowIndex, colToken);
                     }
                 } else if (columns[col] instanceof BooleanColumnBD) {
                     // Boolean.valueOf gives true only for "true" in any case; any other non-empty
                     // text writes false.
                     if (!colToken.equals("")) {
                         ((BooleanColumnBD) columns[col]).setVal(rowIndex, Boolean.valueOf(colToken).booleanValue());
                     }
                 } else if (columns[col] instanceof OctetsColumnBD) {
                     if (!colToken.equals("") && colToken != null && colToken.length() > 0) {
                         byte[] tempBytes = OctetsColumnBD.String2Bytes(colToken);
                         ((OctetsColumnBD) columns[col]).setVal(rowIndex, tempBytes);
                     }
                 } else if (columns[col] instanceof DateTimeColumnBD) {
                     // date/time columns are not updated
                 } else if (columns[col] instanceof FloatColumnBD) {
                     if (!colToken.equals("")) {
                         ((FloatColumnBD) columns[col]).setVal(rowIndex, Float.parseFloat(colToken));
                     }
                 } else if (columns[col] instanceof IntegerColumnBD) {
                     if (!colToken.equals("")) {
                         ((IntegerColumnBD) columns[col]).setVal(rowIndex, Integer.parseInt(colToken));
                     }
                 } else if (columns[col] instanceof LongColumnBD) {
                     if (!colToken.equals("")) {
                         ((LongColumnBD) columns[col]).setVal(rowIndex, Long.parseLong(colToken));
                     }
                 } else if (columns[col] instanceof IPAddressColumnBD) {
                     if (!colToken.equals("")) {
                         ((IPAddressColumnBD) columns[col]).setVal(rowIndex, new SnmpIpAddress(colToken));
                     }
                 } else if (columns[col] instanceof StringColumnBD) {
                     ((StringColumnBD) columns[col]).setVal(rowIndex, colToken);
                 }
                 LogMsg.trace(this, "Column " + col + " = " + colToken + " BD = " + columns[col]);
                 col++;
             }

         }
     } else { // read - only
         // Read-only branch: the posted row numbers replace the selection and no cell is written.
         String selRow = (String) inputVal.get(new Integer(table._id).toString());
         table.clearSelectedRows();
         if (selRow != null) {
             st = new StringTokenizer(selRow, "~");
             String token;

             while (st.hasMoreTokens()) {
                 token = st.nextToken().trim();
                 if (token == null || token.length() == 0) {
                     continue;
                 }
                 table.setSelectedRow(new Integer(token));

             }
         }

         LogMsg.trace(this, "SELECTED ROW==== " + selRow);
     }
     LogMsg.trace(this, "updateTable : columns= " + columns);


 }

 /**
  * Example: a column of length 4 accepts rows 0 to 3; a null column accepts none.
  */
 private static boolean isRowInRange(ColumnBD column, int rowIndex) {
     return column != null && rowIndex >= 0 && rowIndex < column.length();
 }

 /**
  * Example: 9 with 2 gives 21, 12 with 2 gives 12, and 12 with any other value gives 0. The result
  * modulo 12 equals the input modulo 12, so applying it twice with the same ampm gives the same
  * hour.
  */
 private static byte toHour24(int hour, int ampm) {
     // 2 means PM
     int h = hour % 12;
     if (ampm == 2) h += 12;
     return (byte) h;
 }

 
 
 /**
  * Loads the named class and calls its public no-argument create method by reflection with a null
  * target, so create must be static and must return a DialogBD. The new dialog is registered under
  * its own _id, which is the handle returned for openDialog and the request methods. A missing
  * class or method reaches the caller; so does an exception thrown by create, wrapped in
  * InvocationTargetException.
  */
 public int createDialog(String className) throws Exception {

     DialogBD _currDlgBD = null;
     LogMsg.trace("Engine.class", "ClassName = " + className);
     Class c = Class.forName(className);
 
     Method m = c.getMethod("create", null);
     _currDlgBD = (DialogBD) m.invoke(null, null);
     int _currDlgIndex = setDialogBD(_currDlgBD);
     return _currDlgIndex;

}

  /**
   * Rejects -1 as an invalid handle with a UidException and throws a plain Exception for an
   * unregistered id. Otherwise it loads the dialog, writes its tree to the trace log and returns
   * it.
   */
  public DialogBD openDialog(int dlgIndex) throws Exception {
    if (dlgIndex == -1) {
      LogMsg.error(this, "Invalid dialog handle returning null");
      throw new UidException("Unable to Open the dialog. Internal Error");
    }
    DialogBD _dialog = getDialogBD(dlgIndex);
    if (_dialog == null) {
      throw new Exception("Dialog not present...");
    }
    _dialog.load();


    printFields("", _dialog);
    return _dialog;
  }


  /**
   * Loads more rows for one table. The tableName value has its first two characters dropped before
   * it is used as a table id, and numRows must be an integer. Nothing is loaded unless bgData is
   * "true" (any case) and tableName was sent.
   */
  public void getTableData(HttpServletRequest request, int dialogId) {
      
	String parName, parValues[];
	String tableName = null;
	boolean bgData = false;
	int numRows = 0;
	DialogBD dialogBD = getDialogBD(dialogId);
	LogMsg.trace(this, "DialogId = " + dialogId + " DialogBD = " + dialogBD);
	for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
	      parName = (String) e.nextElement();
	      parValues = request.getParameterValues(parName);
	      LogMsg.trace(this, "Parameter = " + parName + " Value = " + parValues[0]);
	      if (parName.equals("tableName")) {
	          // Example: a value of "ID17" gives "17", which getTableBD later parses and compares
	          // with each table's _id.
	          tableName = parValues[0].substring(2);
	      }
	      if (parName.equals("numRows")) {
	          numRows = new Integer(parValues[0]).intValue();
	      } 
	      if (parName.equals("bgData") && parValues[0].equalsIgnoreCase("true")) {
	          bgData = true;
	      } 
	}
    if (bgData && tableName != null) {
        populateTable(dialogBD, tableName, numRows);
    }
	
	
  }


  /**
   * Finds the table in the dialog tree by id, or else in the static tables map under the same
   * name. It sets the number of rows to populate and stores what getTableData returns as the
   * more-data flag. If neither lookup finds the table, nothing changes.
   */
  private void populateTable( GroupBD grp, String tblName, int numRows) {
      
	  TableBD tbl = getTableBD(grp, tblName);
	  if (tbl != null) {
	      tbl.populatedRows = numRows;
	      tbl._isBgMoreData = tbl.getTableData();
	  } else {
	        TableBD tbl1 = (TableBD)tables.get(tblName);
	        if (tbl1!=null) {
	            tbl1.populatedRows = numRows;
	            tbl1._isBgMoreData = tbl1.getTableData();
	        }
	      
	  }
  }

  /**
   * Depth-first search for the table whose _id equals tblName parsed as an integer; non-numeric
   * tblName throws NumberFormatException when the first table is reached. A variant given directly
   * with a current index is searched only through that group. A nested variant is searched through
   * its current group, or its first when the index is negative. Returns the first match, or null
   * when none is found.
   */
  private TableBD getTableBD(GroupBD grp, String tblName) {
      
	ComponentBD c;
	GroupBD g;
	TableBD tbl = null;
	if(grp instanceof VariantBD ) {
	  VariantBD vbd=(VariantBD)grp;
	  int currIdx=vbd.i$getCurrIdx();
	  if( currIdx >=0 ) {
	    g=vbd._groups[currIdx];
	    tbl=getTableBD(g,tblName);
	    return tbl;
	  }

	}
	int n = grp._components.length;
	for( int i=0; i<n; i++ )
	{
	  c = grp._components[i];
	  if( c == null ) continue;

	  if(c instanceof VariantBD) {
	    VariantBD vbd=(VariantBD)c;
	    int currIdx=vbd.i$getCurrIdx();
	    g=vbd._groups[currIdx >= 0 ? currIdx : 0];
	    tbl=getTableBD(g, tblName);

	  }
	  else if( c instanceof GroupBD )
	  {
	    g = (GroupBD)c;
	    tbl = getTableBD(g, tblName);
	  }


	  else if(c instanceof TableBD )
	  {

	      tbl =(TableBD)c;
	      LogMsg.trace(this,"TblName = "+tblName +" table Id ="+tbl._id);
	      if(new Integer(tblName).intValue() == tbl._id) {
	          LogMsg.trace(this,"Returning tbl="+tbl);
	          return tbl;
	      }	
	      // Reset so that a non-matching table does not stop the loop at the check below.
	      tbl=null;
	       
	  } 

	  // A match found inside a nested group also ends the search here.
	  if(tbl != null)
	    break;
	}
	return tbl;
  }

  /**
   * Handles a button or change submission. The first loop only traces the request. The second
   * stops at the first parameter named submit or submitMe, whose value is the label of the
   * component to trigger. The servlet container decides enumeration order, so if both names are
   * sent either one may be used.
   */
  public void executeAction(HttpServletRequest request, int dialogId) throws Exception {
    String parName, parValues[];

    DialogBD dialogBD = getDialogBD(dialogId);
    if (dialogBD == null) {
      throw new UidException(
          "Unable to complete the operation. Dialog is not present in the server. Might be due to Session timeout");
    }

    LogMsg.trace(this, "DialogId = " + dialogId + " DialogBD = " + dialogBD);
    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
      parName = (String) e.nextElement();
      parValues = request.getParameterValues(parName);
      LogMsg.trace(this, "Parameter = " + parName + " Value = " + parValues[0]);

    }

    for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
      parName = (String) e.nextElement();
      parValues = request.getParameterValues(parName);
      LogMsg.trace(this, "Parameter = " + parName + " Value = " + parValues[0]);

      if (parName.equals("submit")|| parName.equals("submitMe")) {
        LogMsg.trace(this, "Button action called for  = " + parName);
        callBtnAction(dialogBD, parValues[0], dialogId, request);
        break;
      }
    }

  }

  /**
   * Walks the tree as updateGroup does and triggers components whose label equals btnName. The
   * walk does not stop at a match, so every matching component in the reachable groups is
   * triggered. Nested variants with index -1 are not searched.
   */
  private void callBtnAction(GroupBD grp, String btnName, int dialogID, HttpServletRequest request) throws Exception {
    ComponentBD c;
    GroupBD g;
    int intIndex = -1;
    if (grp instanceof VariantBD) {
      VariantBD vComp = (VariantBD) grp;
      intIndex = vComp.i$getCurrIdx();
      if (intIndex >= 0) {
        callBtnAction(vComp._groups[intIndex], btnName, dialogID, request);
        return;
      }

    }
    int n = grp._components.length;
    for (int i = 0; i < n; i++) {
      c = grp._components[i];
      if (c == null)
        continue;

      if (c instanceof VariantBD) {
        VariantBD vbd = (VariantBD) c;
        int currIdx = vbd.i$getCurrIdx();
        if (currIdx != -1) {
          callBtnAction(vbd, btnName, dialogID, request);
        }
      } else
        if (c instanceof GroupBD) {
          g = (GroupBD) c;
          callBtnAction(g, btnName, dialogID, request);
        } else
          if (c instanceof ButtonBD) {
            ButtonBD b = (ButtonBD) c;
            if( b.getLabel().equals(btnName)) {
              LogMsg.trace(this, "Calling btn Action for " + btnName);
              // A button without form validation first destroys every outstanding application
              // thread. A cancel button then applies nothing from the request; other such buttons
              // apply only table selections and cell edits.
              if(!b._validateForm) {
                for (Enumeration e = _outstandingAppThreads.elements(); e.hasMoreElements();) {
                  AppThread appThread = (AppThread) e.nextElement();
                  appThread.destroy();
                }

                if(!(b instanceof UidCancelButton)) {
                    updateDialog(request, dialogID, false);
                }
              }
              else {
                // only one outstanding action at a time
                if (_outstandingAppThreads.size() > 0)
                return; 
              
                // A validating button writes every field and table before its action runs.
                updateDialog(request, dialogID, true);
              }
              // Records which thread is running this dialog's action for the duration of g$action;
              // the entry is removed after the call returns.
              _outstandingBtnRequest.put(new Integer(dialogID), Thread.currentThread().getName());
              b.g$action();
              _outstandingBtnRequest.remove(new Integer(dialogID));
              
            }
          }
          else {
              ComponentBD aComp = c;
              
              // A non-button leaf is triggered only when its label matches and its own class
              // declares g$onChange. This is the server end of the submission that
              // generateOnChangeJS writes. All posted values are applied before the method runs.
              if(aComp.getLabel() != null && aComp.getLabel().equals(btnName) && isg$OnChangeExist(aComp)) {
                  
                  LogMsg.trace(this, "Calling onChange Action for " + btnName);
                    _outstandingBtnRequest.put(new Integer(dialogID), Thread.currentThread().getName());
                    
                    updateDialog(request, dialogID, true);
                    aComp.g$onChange();
                    _outstandingBtnRequest.remove(new Integer(dialogID));
                  }
              }


          }
  }

  /**
   * Change submissions use the same submitMe parameter as buttons, so they go the same way as
   * executeAction.
   */
  public void executeg$onChange(HttpServletRequest request, int dialogId) throws Exception {
     
      executeAction(request, dialogId);
    } 
    
  
  
   /**
    * Example: abc becomes "abc" with quotes, while null becomes the four letters null without
    * quotes, so a missing label stays visible in the trace.
    */
   private static String quotedStr(String s) {
     if( s != null )
         return "\"" + s + "\"";
     return "null";
}

  /**
   * Writes an indented trace dump of the tree. It covers every group of each variant except action
   * groups, each field's label, read-only mark and value, and every row of every table column. Any
   * other component is logged by its own string form.
   */
  static public void printFields(String prefix, GroupBD thisGrp) {
	    ComponentBD comp;
	    int j;

	    if (thisGrp == null || thisGrp._components == null)
	      return;

	    for (int i = 0; i < thisGrp._components.length; i++) {
	      comp = thisGrp._components[i];
	      
	      if( comp != null ) {
	        
	      	if(comp instanceof VariantBD){
	      	    VariantBD vbd = (VariantBD)comp;
	      	    LogMsg.trace("Engine.class", prefix+vbd);
	      	    prefix += " ";
	      	    LogMsg.trace("Engine.class", "VariantBD Groups length = "+vbd._groups.length);
	      	    for (j=0; j<vbd._groups.length; j++){
	      	        LogMsg.trace("Engine.class", "VariantBD Groups = "+vbd._groups[j]+" Name = "+vbd._groups[j]._name+" HasOnDisplay = "+vbd._groups[j]._hasOnDisplay);
		      	    if(vbd._groups[j]instanceof ActionGroupBD) continue;  
		      
		      	    printFields(prefix, vbd._groups[j]);
	            }
	      	} else if (comp instanceof GroupBD) {
	              LogMsg.trace("Engine.class", prefix+((GroupBD)comp)._name);
	              printFields(prefix, (GroupBD)comp);
	      	}
	        else if(comp instanceof FieldBD){
	            FieldBD fld = (FieldBD)comp;
	            LogMsg.trace("Engine.class", prefix+fld+" "+quotedStr(fld.getLabel())+" "+(fld.isReadOnly()?"RO ":"")+"value = "+fld.getStringVal());

	        }
	      	else if (comp instanceof TableBD) {
	              TableBD tab = (TableBD)comp;
	              LogMsg.trace("Engine.class", prefix+tab);
	              for (j=0; j<tab._columns.length; j++) {
	              ColumnBD col = tab._columns[j];
	              if (col == null) continue;
	                int nofRows = col.length();
	                LogMsg.trace("Engine.class", prefix+"   col "+col+" "+quotedStr(col.getLabel())
	                            +" n="+nofRows);

	                for(int k=0; k<nofRows; k++) {
	                  LogMsg.trace("Engine.class", prefix+"    row #"+k+" "+"value = "+col.getStringVal(k));
	                }
	                      
	                }
	              }

	      else {
	          LogMsg.trace("Engine.class", "ButttonBD----");
	          LogMsg.trace("Engine.class", prefix+comp);
	      }

	      }
	    }
	  }
  
  /**
   * Lays the dialog out with the registered or a new DialogBuilder and gives the builder an empty
   * DOM table. When a layout results, it attaches that table, assigns tags, traces the layout and
   * then runs the dialog's onDisplay hooks. A null layout skips the hooks and is returned as is.
   */
  public TableData checkLayout(DialogBD dialog) {
      LogMsg.trace(this, "Checking Layout for HTML dialog, dialog = " + dialog);
      DialogBuilder gb = (DialogBuilder)_builders.get("DialogBD");
      if (gb == null) {
          gb = new DialogBuilder();
      }
      Hashtable DOMtable = new Hashtable();
      TableData tblData = gb.checkLayout(dialog, null, DOMtable, "");
      if (tblData != null) {
          tblData.setDOMTable(DOMtable);
          tblData.assignTags();
          tblData.printTable();
          executeOnDisplay(dialog);
      }
      return tblData;
  }


  /**
   * Calls g$onDisplay along the current variant path. A group or variant given directly calls it
   * only when _hasOnDisplay is set. A nested variant with no current index calls it without that
   * check and is not entered. A nested variant with a current index is entered through its current
   * group, and its own hook is not called.
   */
  public void executeOnDisplay(GroupBD group) {

      ComponentBD aComp;
      ComponentBD[] aComps = null;
      if (group instanceof VariantBD) {
          VariantBD variant = (VariantBD) group;
          int variantIndex = variant.i$getCurrIdx();
          if (variant._hasOnDisplay) {
              variant.g$onDisplay();
          }
          if (variantIndex >= 0) {
              executeOnDisplay(variant._groups[variantIndex]);
              return;
          } else {
              aComps = variant._components;
          }
      } else {

          if (group._hasOnDisplay)
              group.g$onDisplay();
          aComps = group._components;
      }

      if (aComps == null) // no update to be done
          return;

      for (int i = 0; i < aComps.length; i++) {
          aComp = aComps[i];
          if (aComp == null)
              continue;
          if (aComp instanceof VariantBD) {
              VariantBD variant = (VariantBD) aComp;
              int variantIndex = variant.i$getCurrIdx();
              if (variantIndex < 0) {
                  variant.g$onDisplay();
              }
              // The index is non-negative here, so only the group count guards the array access.
              if (variantIndex >= 0 && variant._groups.length >= 1) {
                  executeOnDisplay(variant._groups[variantIndex]);
              }
          } else if (aComp instanceof GroupBD) {
              executeOnDisplay((GroupBD) aComp);
          } else if (aComp._hasOnDisplay) {
              aComp.g$onDisplay();
          }
      }
  }


  
  /**
   * Renders the rows of one table through the registered or a new CVTableDataBuilder; the table is
   * found as in populateTable. Rendering errors are printed and not rethrown. A table found by
   * neither lookup is still passed on, as null.
   */
  public void generateBgTableData(GroupBD grp, String tblName, CuiResource res) {
      
      TableBD tbl = getTableBD(grp, tblName);
      if (tbl == null)  {
          TableBD tbl1 = (TableBD)tables.get(tblName);
          if (tbl1!=null) {
              tbl = tbl1;
          }
        
      }
      LogMsg.trace(this,"generateBgTableData:TABLE........"+tbl);
      CVTableDataBuilder gb = (CVTableDataBuilder)_builders.get("CVTableDataBD");
      if (gb == null) {
          gb = new CVTableDataBuilder();
      }
      gb.setResource(res);
      LogMsg.trace("Engine.class", "CUI RESOURCE........"+res);
      try {
          gb.genHtml(res, tbl, null);
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  
  }
  
  /**
   * Writes the whole page in order: the head and change handlers from generateStartHtml, the body
   * from the builder using the resource's layout table, the dialogOnUnLoad and dialogOnLoad
   * script, and the closing markup from generateEndHtml. Any exception is printed, and the output
   * already written stays as it is.
   */
  public void generateHtmlDialog(DialogBD dialog, CuiResource res) {
        LogMsg.trace("Engine.class", "n Generating HTML dialog, dialog = " + dialog);
        try {
            DialogBuilder gb = (DialogBuilder)_builders.get("DialogBD");
            if (gb == null) {
                gb = new DialogBuilder();
            }
            generateStartHtml(res, dialog);
            
            gb.setResource(res);
            LogMsg.trace("Engine.class", "CUI RESOURCE........"+res);
            String mainBody = null;
            gb.genHtml(res, dialog, (TableData)res.getTableData());
            // generateStartHtml has already run, so groups marked for it already carry their
            // initial onChange call in _onLoadJSStr when the onLoad script is collected here.
            String onLoadStr = generateJSOnLoad(res, dialog);
            res.out.write(" <script language=\"Javascript1.2\"> \n");
            // If the page unloads while the script variable closing is true, the form is posted
            // with submitMe=Cancel. executeAction then treats that as a press of the component
            // labelled Cancel.
            res.out.write("function dialogOnUnLoad() {\n");
            res.out.write("    if (closing) {\n");
            res.out.write("       document.uidForm.uii_form_hidden.name='submitMe';\n");
	        res.out.write("       document.uidForm.uii_form_hidden.value='Cancel';\n");
	        res.out.write("       document.uidForm.submit();");
            res.out.write("    }\n");
            res.out.write("}\n");
            res.out.write("function dialogOnLoad() {\n");
            res.out.write("    closing=true;");
            res.out.write(onLoadStr);
            // A pending reload for this dialog comes first: the page writes a one-off form into
            // the CF1 frame and posts Action=DONE with that thread name. If reload entries exist
            // only for other dialogs, nothing is written and the application-thread branch is
            // skipped too.
            if (_outstandingReloadRequest.size() > 0) {
                Enumeration e = _outstandingReloadRequest.elements();
                Enumeration keysEnum = _outstandingReloadRequest.keys();
                String threadName = (String)_outstandingReloadRequest.get(new Integer(dialog._id));
                if (threadName != null) {
                res.out.write("   parent.CF1.document.open(\"text/html\");\n");
                res.out.write("   parent.CF1.document.write(\'<body>\');\n");
                res.out.write("   parent.CF1.document.write(\'<form name=\"respForm\"  action=\"uidActionScr.do\">\');\n");
                res.out.write("   parent.CF1.document.write('<INPUT type=hidden name=Action value=DONE>');\n");
                res.out.write("   parent.CF1.document.write('<INPUT type=hidden name=ThreadId value="+threadName+">');"+"\n");
                res.out.write("   parent.CF1.document.write('</form>');\n");
                res.out.write("   parent.CF1.document.write('</body>');\n");
                res.out.write("   parent.CF1.document.close();\n");
                res.out.write("   parent.CF1.document.respForm.submit();\n");
                }
            } else if (_outstandingAppThreads.size() > 0) {
                // With no reload entries, the request thread of the first outstanding application
                // thread is reported the same way; Hashtable enumeration order decides which entry
                // comes first.
                Enumeration e = _outstandingAppThreads.elements();
                AppThread appThread = (AppThread)e.nextElement();
                res.out.write("   parent.CF1.document.open(\"text/html\");\n");
                res.out.write("   parent.CF1.document.write(\'<body>\');\n");
                res.out.write("   parent.CF1.document.write(\'<form name=\"respForm\"  action=\"uidActionScr.do\">\');\n");
                res.out.write("   parent.CF1.document.write('<INPUT type=hidden name=Action value=DONE>');\n");
                res.out.write("   parent.CF1.document.write('<INPUT type=hidden name=ThreadId value="+appThread.getRequestThread().getName()+">');"+"\n");
                res.out.write("   parent.CF1.document.write('</form>');\n");
                res.out.write("   parent.CF1.document.write('</body>');\n");
                res.out.write("   parent.CF1.document.close();\n");
                res.out.write("   parent.CF1.document.respForm.submit();\n");
            }
            res.out.write("}\n");
            res.out.write("</script>\n");
            generateEndHtml(res);
        
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    

  /**
   * Collects onLoad JavaScript along the current variant path, one non-blank piece per line. Each
   * group and variant adds its g$onLoad text, and each child adds its _onLoadJSStr after its own
   * text. A variant given directly with a current index adds its own text and its current group's,
   * then stops. A nested variant adds only its current group's text, or its own g$onLoad without a
   * current index.
   */
  public String generateJSOnLoad(CuiResource res, ComponentBD comp) {
      
  StringBuffer sb = new StringBuffer();
  String onLoadStr = "";
  ComponentBD aComp;
  GroupBD group = (GroupBD) comp;
  if (group == null || group._components == null) // no update to be done
      return "";
	    ComponentBD[] aComps = null;
  try {
	      if (group instanceof VariantBD) {
	        VariantBD variant = (VariantBD) group;
	        int variantIndex = variant.i$getCurrIdx();
	        sb.append(variant.g$onLoad());
	        if (variantIndex >= 0) {
	          onLoadStr = generateJSOnLoad(res, variant._groups[variantIndex]);
	          
	        }
	        else {
	            aComps = variant._components;
	        }
	        if (onLoadStr.trim().length() > 0 ) {
	            sb.append(onLoadStr);
	            sb.append("\n");
	        }
	      } else {
	        sb.append(group.g$onLoad());
	        aComps = group._components;
	      }
	    if (aComps == null) // no update to be done
	      return sb.toString();
	    
	    for (int i = 0; i < group._components.length; i++) {
	      aComp = group._components[i];
	      if (aComp == null)
	        continue;
	      LogMsg.trace(this, "Checking for onLoad: Acomp._name= " + aComp._id + " name "+aComp._label);
	      if (aComp instanceof VariantBD) {
	        VariantBD variant = (VariantBD) aComp;
	        int variantIndex = variant.i$getCurrIdx();
	        // A variant with no groups is skipped entirely, including its own _onLoadJSStr.
	        if (variant._groups.length < 1) {
	          continue;
	        }
	        if (variantIndex < 0) {
	        	onLoadStr = variant.g$onLoad();
	        }
	        else
	        onLoadStr = generateJSOnLoad(res, variant._groups[variantIndex]);
	      }
	      else if (aComp instanceof GroupBD) {
	              
	         onLoadStr = generateJSOnLoad(res, (GroupBD)aComp);
	      } else {
	          onLoadStr = "";
	      }
	      // generateOnChangeJS puts the initial handler call for groups with option bit 0x80 here,
	      // so those handlers run when the page loads.
	      if (aComp._onLoadJSStr != null) {
	          onLoadStr = onLoadStr+aComp._onLoadJSStr;
	      }
	      if (onLoadStr.trim().length() > 0 ) {
	          sb.append(onLoadStr);
	          sb.append("\n");
	      }
	     
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	    }
	  // On an exception the trace is printed and the text gathered so far is returned.
	  return sb.toString();
	}
    
    /**
     * Writes change handlers, UID_group<id>onChange for groups and UID_comp<id>onChange for
     * leaves. A handler runs the converted _onChange script and then calls an enclosing group
     * handler that has an _onChange script. If the component's class declares g$onChange, the
     * handler also posts the form so the server runs it. parent is the nearest enclosing group
     * that received a handler.
     */
    public void generateOnChangeJS(CuiResource res, ComponentBD comp, GroupBD parent) {
        
        ComponentBD aComp;
        String strJS = null;
        GroupBD group = (GroupBD) comp;
        if (group == null || group._components == null) // no update to be done
              return;
        try {
            // A variant first writes handlers for its current group, or its first group when the
            // index is -1. Processing then continues below with the variant treated as a group, so
            // its own children are visited as well.
            if(comp instanceof VariantBD) {
                VariantBD variant = (VariantBD) comp;
                int variantIndex = variant.i$getCurrIdx();
                if (variantIndex == -1) {
                    generateOnChangeJS(res,variant._groups[0], parent);
                }
                else {
                    generateOnChangeJS(res,variant._groups[variantIndex], parent);
                }
            }
      
        if ((group._onChange != null) || isg$OnChangeExist(group) ) {
            group._isOnChangeSet = true;
            LogMsg.trace(this, "onChange = "+group._onChange);
            // With option bit 0x80 the group's handler is also queued in _onLoadJSStr, so
            // generateJSOnLoad makes it run once when the page loads.
            if ((group._option & 0x80L) > 0L) {
        		if (group._onLoadJSStr == null)
                	group._onLoadJSStr = "UID_group"+group._id+"onChange();"+"\n";
        		else
                	group._onLoadJSStr = group._onLoadJSStr+"UID_group"+group._id+"onChange();"+"\n";
            }
                
            res.out.write(" function UID_group"+group._id+"onChange() {"+"\n");
            try {
                // Convert gets a copy of the dialog's DOM table, so the conversion cannot change
                // the resource's mappings. A failed conversion is printed and the handler is
                // written without that script.
                strJS = Convert.toJavaScript(group._onChange, new HashMap(res.getDialogDOMTable()));
            } catch(Exception ex) {
                ex.printStackTrace();
                strJS = null;
            }
            if (strJS != null) {
                res.out.write(strJS);
            }
            // Calling the parent's handler chains the scripts outward, since that handler in turn
            // calls its own parent.
            if (parent != null && parent._onChange != null) {
                res.out.write("   UID_group"+parent._id+"onChange();"+"\n");
            }
            if (isg$OnChangeExist(group)) { // invoke server side action
                String onChangeJS = "debug();\n";
                onChangeJS = onChangeJS+"document.uidForm.Action.value='callOnChange';\n";
	            onChangeJS = onChangeJS+"document.uidForm.uii_form_hidden.name='submitMe';\n";
	            // The posted value is the group's label, which callBtnAction compares against
	            // component labels on the server.
	            onChangeJS = onChangeJS+"document.uidForm.uii_form_hidden.value='"+group.getLabel()+"';"+"\n";
	            onChangeJS = onChangeJS+"document.uidForm.submit();\n";
	            res.out.write(onChangeJS);
	            
            }
            res.out.write(" }\n");
            // Children of this group see it as their parent, so their handlers chain to this one.
            parent = group;
        }
        
        for (int i = 0; i < group._components.length; i++) {
            aComp = group._components[i];
            if (aComp == null)
                continue;
            LogMsg.trace(this, "Checking for OnChange: Acomp._name= " + aComp._id);
            if (aComp instanceof VariantBD) {
                VariantBD variant = (VariantBD) aComp;
                int variantIndex = variant.i$getCurrIdx();
                if (variantIndex == -1) {
                    generateOnChangeJS(res, variant._groups[0], parent);
                }
                else {
                    generateOnChangeJS(res, variant._groups[variantIndex], parent);
                }
            }
            else if (aComp instanceof GroupBD) {
              // A child group inherits the marked state of the enclosing group, so leaves below it
              // get handlers even without a script of their own.
              if (aComp._onChange != null || group._isOnChangeSet) {
                  aComp._isOnChangeSet = true;
              }  
              generateOnChangeJS(res, (GroupBD)aComp, parent);
            }
            else if (aComp._onChange != null || group._isOnChangeSet || isg$OnChangeExist(aComp) ) {

                // A leaf gets a handler when it has its own script, a server method, or sits in a
                // marked group; the mark also records that a handler exists for it.
                aComp._isOnChangeSet = true;
                res.out.write(" function UID_comp"+aComp._id+"onChange() {"+"\n");
                if (aComp._onChange != null) {
                try {
                    strJS = Convert.toJavaScript(aComp._onChange, new HashMap(res.getDialogDOMTable()));
                } catch(Exception ex) {
                    strJS = null;
                }
                    if (strJS != null) {
                        res.out.write(strJS);
                    }
                }
                // The leaf calls its own group's handler when that group has a script, otherwise
                // parent's when parent has one; only one handler is called from here.
                if (group._onChange != null) {
                    res.out.write("   UID_group"+group._id+"onChange();"+"\n");
                } else if (parent != null && parent._onChange != null) {
                    res.out.write("   UID_group"+parent._id+"onChange();"+"\n");
                }
                if (isg$OnChangeExist(aComp)) { //invoke server side action
                    String onChangeJS = "document.uidForm.Action.value='callOnChange';\n";
                    onChangeJS = onChangeJS+"document.uidForm.uii_form_hidden.name='submitMe';\n";
                    onChangeJS = onChangeJS+"document.uidForm.uii_form_hidden.value='"+aComp.getLabel()+"';"+"\n";
                    onChangeJS = onChangeJS+"document.uidForm.submit();\n";
                    res.out.write(onChangeJS);
                    
                    
                }
                
                res.out.write(" }\n");
            }
        }
        
     } catch (Exception ex) {
     ex.printStackTrace();
     }        
    }
    
    /**
     * getDeclaredMethod looks only at methods declared by the component's runtime class itself, so
     * a g$onChange inherited from a superclass does not count. A missing method throws
     * NoSuchMethodException, which is caught and read as false.
     */
    private boolean isg$OnChangeExist(ComponentBD comp) {
        boolean retVal = false;
        Method m = null;
        try {
            m = comp.getClass().getDeclaredMethod("g$onChange", null);
        }
        catch(Exception e) {
            
        }
        if (m != null) {
            retVal = true;
        }
        return retVal;
    }
    
    /**
     * Opens the page: the head with shared scripts and stylesheet, the context path as a script
     * variable, the dialog's change handlers, styles, then body, the outer table, the width div
     * and the inner table with the title rows. The inner table and its tbody are left open for the
     * body; generateEndHtml closes them.
     */
    public void generateStartHtml(CuiResource res, DialogBD dialog) {
        try {
            res.out.write("<html lang=\"en\">\n");
            res.out.write("<head>\n");
            res.out.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n");
            res.out.write("<link rel=\"stylesheet\" href=\"global.css\">\n");
            res.out.write("<script language=\"JavaScript\" src=\"uii/uii.js\"></script>\n");
            res.out.write("<script language=\"JavaScript\" src=\"js/Controller.js\"></script>\n");
            res.out.write("<script language=\"JavaScript\" src=\"js/uid.js\"></script>\n");
            res.out.write("<script language=\"JavaScript\" src=\"js/Element.js\"></script>\n");
            res.out.write("<script language=\"JavaScript\" src=\"js/debug.js\"></script>\n");
            res.out.write("<script language=\"Javascript\">\n");
            res.out.write("var uiiContextPath = \""+res._request.getContextPath()+"\";"+"\n");
            
            try {
                // The DOM table is filled from the dialog before the handlers are generated,
                // because each handler's conversion receives a copy of it. A failure here is
                // ignored, and handlers are written from whatever the table holds.
                ReflectUtil.populateValues(res.getDialogDOMTable(), dialog);
            } catch(Exception ex) {
                
            }
            generateOnChangeJS(res, dialog, null);
            res.out.write("</script>\n");
            res.out.write("<style>\n");
            res.out.write(".fullfield {\n");
            res.out.write("   width: 100%;\n");
            res.out.write("}\n");
            res.out.write("p.error {\n");//format for error display
            res.out.write("   color: red;\n");
            res.out.write("}\n");
            res.out.write("</style>\n");
            res.out.write("</head>\n");
            res.out.write("<body>\n");
            res.out.write("\n");
            res.out.write("<TABLE border=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\"><TR>\n");
            res.out.write("<td valign=\"top\" bgcolor=\"#E1E1E1\">\n");
            // A refreshing dialog keeps a fixed width. The flag is then reset, so only the first
            // render after a refresh uses fixedWidth.
            if (dialog._isRefreshing) {
                res.out.write("<div ID=\"fixedWidth\">");
            } else {
                res.out.write("<div ID=\"calcWidth\">");
            }
                dialog._isRefreshing = false;
                
                res.out.write("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\" >\n");
                res.out.write(" <tbody>\n");
                // The title rows are written only when the dialog has a title.
                if (dialog._title != null) {
                res.out.write(" <tr> \n");
                res.out.write(" <td nowrap background=\"images/vertlines_dk.gif\" bgcolor=\"#669999\" colspan=2 height=5><img src=\"images/shim.gif\"></td>\n");
                res.out.write(" </tr>\n");
                res.out.write(" <tr>\n");
                res.out.write(" <td noWrap height=22 background=\"images/dia_title_bg2.gif\" align=\"center\" colspan=2>\n");
                res.out.write(" <b>"+dialog._title+" </b> </td>"+"\n");
                res.out.write(" </tr>\n");
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Writes the closing rule row and then closes, in order, the inner tbody and table, the width
     * div, the outer cell, row and table, body and html opened by generateStartHtml. It must run
     * after the body content is written.
     */
    public void generateEndHtml(CuiResource res) {
        try {

            res.out.write(" <tr> \n");
            res.out.write(" <td nowrap background=\"images/vertlines_dk.gif\" bgcolor=\"#669999\" colspan=2 height=5><img src=\"images/shim.gif\"></td>\n");
            res.out.write(" </tr>\n");
            res.out.write(" </TBODY>\n");

            res.out.write("</TABLE>\n");
            res.out.write("</div>\n");
            res.out.write("</TD>\n");
            res.out.write("</TR></TABLE>\n");
            res.out.write("</body>\n");
            res.out.write("</html>\n");

        } catch (Exception ex) {
            ex.printStackTrace();
        } 
    }

    // forces a NullPointerException to print the current stack trace
    public static  void debug() {
        
        String str =null;

        try {
          System.err.println(str.toString()); 
          
          
        } catch( Exception ex ) {
            ex.printStackTrace();
        }
    }
    
    
    /**
     * Fallback lookup for populateTable and generateBgTableData, keyed by the same name text they
     * search the dialog tree with; nothing in this class adds entries to it.
     */
    public final static Hashtable tables = new Hashtable();

}

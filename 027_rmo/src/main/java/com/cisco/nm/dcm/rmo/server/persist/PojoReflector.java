/*
 * Moves configuration data between DataSet rows and persistent POJOs by reflection on their public
 * get/set methods and declared fields. createPojo builds an instance through its no-argument
 * constructor and hands it to updatePojo, which routes each column, and then each foreign
 * reference, through setPojoField. setPojoField picks a setter by the runtime type of the value,
 * falling back to getPojoField to learn a field's declared type from the class or its
 * superclasses. getDbKey walks nested DataTables along a row index path to read a stored primary
 * key, and getTableRowDbObject loads the matching object through an RmoDao session. All state is
 * static and shared by every caller: a logging node with its circular buffer, a flag read once at
 * class load, and a field cache.
 */
package com.cisco.nm.dcm.rmo.server.persist;

import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.domain.PojoIf;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class PojoReflector {
  /**
   * Logging node shared by every static method here; log writes to its activity log and also to
   * the pojo-reflector buffer created in the static block below.
   */
  static SysNodeBase sys = new SysNodeBase(PojoReflector.class.getName());
  
  public static void logActivity(String msg) {
    sys.logActivity(msg);
  }
  
  /**
   * Warnings sent here reach both the activity log and the named buffer, while logActivity reaches
   * only the activity log.
   */
  public static void log(Level level, String msg) {
    sys.logActivity(msg);
    sys.log(level, "pojo-reflector", msg);
  }
  
  static {
    // The buffer name must match the one log() writes to; it keeps 100 entries.
    sys.initCircularBuffer("pojo-reflector", 100);
  }
  
  /**
   * Empty argument array for invoking no-argument getters and the no-argument constructor.
   */
  static Object[] nullArg = new Object[0];
  static Class[] stringArg = new Class[] {String.class};
  /**
   * Holds only fields found in a superclass, keyed by field name, a slash and the requesting
   * class's hashCode.
   */
  static HashMap<String, Field> pojoFieldCache = new HashMap<String, Field>();
  
  static boolean debufFlag;
  
  static {
    // True whenever the property is present at all, whatever its value; it is read once when the
    // class loads.
    debufFlag = PropertyManager.getInstance().getProperty(
        "dcm.debug.persist.pojo-reflector") != null;
  }
  
  /**
   * Lists every public no-argument method whose name starts with get, inherited ones included, so
   * a getClass=... line appears too. A getter that throws is printed to stderr and skipped, and
   * the remaining getters are still listed.
   */
  public static String objectToString(Object obj) {
    if (obj == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer();
    buf.append("Object class ").append(obj.getClass().getName()).append('\n');
    Method[] methods = obj.getClass().getMethods();
    if (methods.length > 0) {
      for (int i = 0; i < methods.length; i++) {
        // get methods begin with "get".
        try {
          String name = methods[i].getName();
          if (name.startsWith("get") && Modifier.isPublic(methods[i].getModifiers())
              && methods[i].getGenericParameterTypes().length == 0) {
            buf.append(methods[i].getName()).append("=");
            buf.append(methods[i].invoke(obj)).append("\n");
          }
        } catch (IllegalAccessException ex) {
          ex.printStackTrace();
        } catch (InvocationTargetException ex) {
          ex.printStackTrace();
        }
      }
    }
    return buf.toString();
  }

  /**
   * Returns a message instead of throwing when obj is not a Set. An empty set gives an empty
   * string, and elements are joined with no separator beyond each one's own trailing newline.
   */
  public static String setToString(Object obj) {
    if (obj == null) {
      return null;
    }
    if (!(obj instanceof Set)) {
      return "setToString: the object is not a Set: " + obj.getClass().getName();
    }
    Set set = (Set)obj;
    StringBuffer buf = new StringBuffer();
    Iterator itr = set.iterator();
    while (itr.hasNext()) {
      buf.append(PojoReflector.objectToString(itr.next()));
    }
    return buf.toString();
  }

  /**
   * Turns a set of PojoIf elements into their natural keys, in iteration order. The first element
   * that is not a PojoIf aborts the whole call with a RuntimeException, and an empty set gives an
   * empty Vector.
   */
  public static Vector setToVector(Object obj) {
    if (obj == null) {
      return null;
    }
    if (!(obj instanceof Set)) {
      throw new RuntimeException("setToVector: the object is not a Set: "
          + obj.getClass().getName());
    }
    Vector vec = new Vector();
    for (Object elem : (Set)obj) {
      if (elem instanceof PojoIf) {
        vec.add(((PojoIf)elem).getNaturalKey());
      } else {
        throw new RuntimeException(
            "setToVector: elem is not instanceof PojoIf for "
                + obj.getClass().getName());
      }
    }
    return vec;
  }

  /**
   * Exact class tests decide the format: String, Integer, Boolean and Long use toString, any Date
   * does too, and a PojoIf prints as its natural key. Any other type, a Short for example, is
   * logged and then concatenated into a string.
   */
  public static String valueToString(Object value) {
    if (value == null) {
      return null;
    }
    Class c = value.getClass();
    if (c == String.class || c == Integer.class || c == Boolean.class
        || c == Long.class || value instanceof Date) {
      return value.toString();
    } else if (value instanceof PojoIf) {
      return ((PojoIf)value).getNaturalKey();
    } else {
      logActivity("valueToString: use default for " + c.getName());
      return "" + value;
    }
  }


  // get specified fields and return the values in an array.
  public static String[] getFields(Object obj, String[] fields) {
    // Result slots follow the order of fields, and a requested name that matches no accessor
    // leaves its slot null. Both getXxx and isXxx methods with no parameters count, with the
    // prefix stripped before the lookup. If two accessors map to the same slot, for example
    // getActive and isActive, the one visited last wins.
    String[] values = new String[fields.length];
    Method[] methods = obj.getClass().getMethods();
    if (methods.length > 0) {
      for (int i = 0; i < methods.length; i++) {
        try {
          String name = methods[i].getName();
          String fieldName = null;
          if (name.startsWith("get")) {
            fieldName = name.substring(3);
          } else if (name.startsWith("is")) {
            fieldName = name.substring(2);
          }
          if (fieldName != null
              && methods[i].getGenericParameterTypes().length == 0) {
            // Position of the stripped accessor name in fields, as found by
            // Utils.indexOfStringIgnoreCase; -1 means the value was not requested.
            int index = Utils.indexOfStringIgnoreCase(fields, fieldName);
            if (index != -1) {
              values[index] = valueToString(methods[i].invoke(obj, nullArg));
            }
          }
        } catch (IllegalAccessException ex) {
          ex.printStackTrace();
        } catch (InvocationTargetException ex) {
          ex.printStackTrace();
        }
      }
    }
    return values;
  }

  /**
   * Null when the object has no matching accessor or the accessor returned null.
   */
  public static String getField(Object obj, String field) {
    String[] vals = getFields(obj, new String[] {field});
    return vals[0];
  }
  
  /**
   * Matches get+field by exact name only, without the is prefix. Null therefore means either that
   * no getter exists or that the getter returned null.
   */
  public static Object getNamedObject(Object obj, String field) {
    Method[] methods = obj.getClass().getMethods();
    String getMethodName = "get" + field;
    Object val = null;
    for (int i = 0; i < methods.length; i++) {
      if (getMethodName.equals(methods[i].getName())) {
        try {
          val = methods[i].invoke(obj, nullArg);
        } catch (IllegalAccessException ex) {
          ex.printStackTrace();
        } catch (InvocationTargetException ex) {
          ex.printStackTrace();
        }
      }
    }
    return val;
  }
  
  // get the specified fields of the objects of the set into a set of string array.
  public static Set<String[]> getSetFields(Set set, String[] fields) {
    // String arrays use identity equality, so every element gets its own entry even when two rows
    // hold identical values.
    Set<String[]> retSet = new HashSet<String[]>();
    Iterator itr = set.iterator();
    while (itr.hasNext()) {
      retSet.add(getFields(itr.next(), fields));
    }
    return retSet;
  }

  public static Object newPojo(Class c) throws Exception {
    // Requires a public no-argument constructor; otherwise getConstructor throws
    // NoSuchMethodException, and a constructor that fails surfaces as InvocationTargetException.
    Constructor<Object> ctor = c.getConstructor();
    return ctor.newInstance(nullArg);
  }
  
  // get the persistent Id for a pojo. 
  // if the return type is not Long, throw exception.
  public static Long getPojoId(Object pojo) throws Exception {
    // getId must be public; a null id also fails the instanceof test and raises the same
    // wrong-type exception.
    Method m = pojo.getClass().getMethod("getId");
    Object val = m.invoke(pojo, nullArg);
    if (val instanceof Long) {
      return (Long)val;
    } else {
      throw new RuntimeException("getPojoId: return wrong type for Id.");
    }
  }

  /**
   * Follows the row index path from the outermost table: element 0 names the top table and its row
   * key, and each later element names a child-table column in the previous row plus a row key
   * inside that child. For pairs (A,k1),(B,k2) it reads table A row k1, takes its column B as a
   * table, then row k2, and stores pojoId there. Every table and row on the path is assumed
   * present in ds.
   */
  public static void setTableRowPojoId(DataSet ds, ConfigTableEntry row, Long pojoId) {
    DataTable.Row r = null;
    ConfigNameValue[] rowIndex = row.getTableRowIndex();
    DataTable tab = ds.getTableObject(rowIndex[0].getName());
    r = tab.getRow((String)rowIndex[0].getValue());
    for (int i = 1; i < rowIndex.length; i++) {
      tab = (DataTable)tab.getRowColumn((String)rowIndex[i - 1].getValue(),
          rowIndex[i].getName());
      r = tab.getRow((String)rowIndex[i].getValue());
    }
    r.setDbPrimaryKey(pojoId);
  }

  /**
   * Uses the full index path, so it loads the object for the row itself.
   */
  public static Object getFrefDbObject(RmoDao dao, ConfigEvent.Request req, 
      ConfigNameValue[] rowIndex, Class c) throws DataAccessException {
    return getTableRowDbObject(dao, req, rowIndex, rowIndex.length, c);
  }

  public static Object getParentRowDbObject(RmoDao dao, ConfigEvent.Request req, 
      ConfigNameValue[] rowIndex, Class c) throws DataAccessException {
    // Stops one level short to reach the enclosing row. With a one-element index the level is 0,
    // getDbKey walks nothing, and the result is null after a warning.
    return getTableRowDbObject(dao, req, rowIndex, rowIndex.length - 1, c);
  }
  
  public static Object getTableRowDbObject(RmoDao dao, ConfigEvent.Request req, 
      ConfigNameValue[] rowIndex, int level, Class c) throws DataAccessException {
    // A missing key yields null rather than an exception; the warning names getFrefDbObject
    // whichever wrapper called it.
    Long dbKey = PojoReflector.getDbKey(req, rowIndex, level);
    if (dbKey != null) {
      return dao.openSession().get(c, dbKey);
    } else {
      PojoReflector.log(Level.Warning, "getFrefDbObject: can't find db key for " 
          + ConfigEntryUtil.getTableRow(rowIndex));
    }
    return null;
  }

  public static Long getDbKey(ConfigEvent.Request req, ConfigNameValue[] rowIndex, int level) {
    // The current data set is tried first and the new one only when the current has no key, so a
    // row that already existed keeps its stored key.
    Long dbKey = getDbKey(req.getCurDs(), rowIndex, level);
    if (dbKey == null) {
      dbKey = getDbKey(req.getNewDs(), rowIndex, level);
    }
    return dbKey;
  }
  
  /**
   * level is how many index pairs to follow: steps before the last descend into child tables, and
   * the last step reads the row's stored key. With level 2 and pairs (A,k1),(B,k2) it takes table
   * A, then column B of row k1 as a table, then the key of row k2. A missing table ends the walk,
   * and it returns null, as does a missing final row.
   */
  public static Long getDbKey(DataSet ds, ConfigNameValue[] rowIndex, int level) {
    Long dbKey = null;
    DataTable tab = ds.getTableObject(rowIndex[0].getName());
    for (int i = 0; i < level && tab != null; i++) {
      if (i + 1 < level) {
        tab = (DataTable)tab.getRowColumn((String)rowIndex[i].getValue(),
            rowIndex[i+1].getName());
      } else {
        DataTable.Row row = tab.getRow((String)rowIndex[i].getValue());
        if (row != null) {
          dbKey = row.getDbPrimaryKey();
        }
      }
    }
    return dbKey;
  }
  
  public static Object createPojo(Class c, ConfigTableEntry rowData) throws Exception {
    // Without foreign references, every column goes through the plain setter path.
    return createPojo(c, rowData, null);
  }
  
  // create a pojo with the params set either from rowData or frefs.
  public static Object createPojo(Class c, ConfigTableEntry rowData, HashMap<String, Object> frefs) 
  throws Exception {
    Object obj = PojoReflector.newPojo(c);
    updatePojo(obj, rowData, frefs);
    return obj;
  }
  
  // update a pojo with the params set either from rowData or frefs.
  public static void updatePojo(Object obj, ConfigTableEntry rowData, 
      HashMap<String, Object> frefs) throws Exception {
    // A column whose name is also a key in frefs is skipped, so the reference object replaces the
    // raw column value. References are applied after all columns with fkeyFlag true, so a null
    // reference clears its field, while a null column value leaves the field unchanged.
    ConfigNameValue[] nv = rowData.getColumns();
    for (int i = 0; i < nv.length; i++) {
      if (frefs == null || !frefs.containsKey(nv[i].getName())) {
        setPojoField(obj, nv[i].getName(), nv[i].getValue());
      }
    }
    if (frefs != null) {
      for (Map.Entry<String, Object> e : frefs.entrySet()) {
        setPojoField(obj, e.getKey(), e.getValue(), true);
      }
    }
  }
  
  public static void updatePojo(Object obj, ConfigTableEntry rowData) 
  throws Exception {
    updatePojo(obj, rowData, null);
  }
  
  public static void setPojoField(Object obj, String fieldName, Object value) 
  throws Exception {
    setPojoField(obj, fieldName, value, false);
  }  

  /**
   * Update pojo field value. If the field value is null and it is a foreign key, then the null 
   * value will take effect, else the null value will be ignored.
   * 
   * @param obj
   * @param fieldName
   * @param fkeyFlag - if true, it is a foreign key, its value can be set to null.
   * @throws Exception
   */
  public static void setPojoField(Object obj, String fieldName, Object value, boolean fkeyFlag) 
  throws Exception {
    if (value == null) {
      if (fkeyFlag) {
        setPojoFieldNull(obj, fieldName);
      }
      return;
    }
    Class vc = value.getClass();
    // Only exact String, Long and Integer values are used, and the setter is looked up with that
    // same class as its parameter. A setter taking a primitive long or int is therefore not found,
    // and the miss is only logged.
    if (vc == String.class || vc == Long.class || vc == Integer.class) {
      try {
        Method m = obj.getClass().getMethod("set" + fieldName, vc);
        m.invoke(obj, value);
      } catch (NumberFormatException ex) {
        logActivity("##### setPojoField: Can't set field " + fieldName 
            + " with value <" + value + "> for pojo " 
            + obj.getClass().getName());
      } catch (NoSuchMethodException ex) {
        logActivity("##### setPojoField: Can't find method to set " 
            + fieldName + " for pojo " + obj.getClass().getName());
      }
    } else if (value instanceof Set) {
      // Each element is first pointed back at obj through setContainerObject(PojoIf). The elements
      // are then merged into the set the getter returns, so repeated updates add to the
      // collection; the setter receives value itself only when no set exists yet.
      try {
        // set the ContainerObject of each element, then insert them into the set.
        for (Object elem : (Set)value) {
          setFieldWithParamPojoIf(elem, "ContainerObject", obj);
        }
        Set oldSet = (Set)PojoReflector.getNamedObject(obj, fieldName); 
        if (oldSet == null) {
          Method m = obj.getClass().getMethod("set" + fieldName, Set.class);
          m.invoke(obj, value);
        } else {
          oldSet.addAll((Set)value);
        }
      } catch (NoSuchMethodException ex) {
        logActivity("##### setPojoField: Can't find method to set " 
            + fieldName + " for pojo " + obj.getClass().getName());
      }
    } else {
      try {
        // Other values, such as a Date or a PojoIf, are checked against the declared type of the
        // field found by getPojoField; a value of another type is logged and skipped.
        Field field = PojoReflector.getPojoField(obj.getClass(), fieldName);
        if (field.getType().isInstance(value)) {
          Method m = obj.getClass().getMethod("set" + fieldName, field.getType());
          m.invoke(obj, value);
        } else {
          logActivity("setPojoField: can't set field " + vc.getName());
        }
      } catch (NoSuchFieldException xx) {
        // When no field has that name, a PojoIf value is still tried through a setter declared
        // with a PojoIf parameter.
        if (value instanceof PojoIf) {
          setFieldWithParamPojoIf(obj, fieldName, value);
        } else {
          logActivity("setPojoField: can't set field " + vc.getName());
        }
      }
    }
  }
  
  /**
   * Catches and logs every failure, including exceptions thrown by the setter itself, so a missing
   * ContainerObject setter does not stop the set from being stored.
   */
  private static void setFieldWithParamPojoIf(Object obj, String fieldName, Object value) {
    try {
      Method m = obj.getClass().getMethod("set" + fieldName, PojoIf.class);
      m.invoke(obj, value);
    } catch (NoSuchMethodException ex) {
      logActivity("##### setPojoField: Can't find method to set " 
          + fieldName + " with param type <PojoIf> for pojo " 
          + obj.getClass().getName());
    } catch (Throwable ex) {
      logActivity("##### Error in setPojoField: " 
          + fieldName + " with param <PojoIf> for pojo " 
          + obj.getClass().getName() + ": " + ex.getMessage());
    }
  }
  
  /**
   * Chooses the setter by the field's declared type, or by PojoIf when no such field exists, and
   * passes a one-element array holding null so that invoke sees one null argument. Any failure,
   * such as a setter with a primitive parameter, is logged and ignored.
   */
  private static void setPojoFieldNull(Object obj, String fieldName) {
    Method m = null;
    try {
      try {
        Field field = PojoReflector.getPojoField(obj.getClass(), fieldName);
        m = obj.getClass().getMethod("set" + fieldName, field.getType());
        m.invoke(obj, new Object[] {null});
      } catch (NoSuchFieldException xx) {
        m = obj.getClass().getMethod("set" + fieldName, PojoIf.class);
        m.invoke(obj, new Object[] {null});
      }
    } catch (Throwable ex) {
      logActivity("##### Error in setPojoFieldNull: " 
          + fieldName + " for pojo " 
          + obj.getClass().getName() + ": " + ex.getMessage());
    }
  }
  
  /**
   * A field declared on c itself is returned directly and never cached; only fields inherited from
   * a superclass are stored in pojoFieldCache. The search climbs until Object, and a miss throws
   * NoSuchFieldException, which setPojoField turns into its PojoIf fallback. setAccessible is
   * applied to any field found, though callers here use only its type.
   */
  public static Field getPojoField(Class c, String fieldName) 
    throws NoSuchFieldException {
    Field field = null;
    try {
      field = c.getDeclaredField(fieldName);
      field.setAccessible(true);
    } catch (NoSuchFieldException ex) {
      // look for cache
      field = pojoFieldCache.get(fieldName + '/' + c.hashCode());
      if (field == null) {
        // look in super classes
        Class sc = c.getSuperclass();
        while (sc != Object.class) {
          try {
            field = sc.getDeclaredField(fieldName);
            field.setAccessible(true);
            pojoFieldCache.put(fieldName + '/' + c.hashCode(), field);
            break;
          } catch (NoSuchFieldException xx) {
            sc = sc.getSuperclass();
          }
        }
        if (field == null) {
          throw new NoSuchFieldException("Can't find pojo field " + fieldName);
        }
      }
    }
    return field;
  }
  
  /**
   * Builds one domain object by class name, sets a String field and a Long field through
   * setPojoField, and prints the result with objectToString, exercising the setter lookup by value
   * type.
   */
  public static void main(String[] args) {
    try {
      String cn = "com.cisco.nm.dcm.domain.Globalrealserver";
      Class c = Class.forName(cn);
      Object pojo = PojoReflector.newPojo(c);
      PojoReflector.setPojoField(pojo, "Ipaddress", "203.0.113.4");
      PojoReflector.setPojoField(pojo, "Id", new Long(4321));
      System.out.println("Pojo =" + objectToString(pojo));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
}

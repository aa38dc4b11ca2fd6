/*
 * Reflection helpers for object-group data-model classes: reading and writing a named field,
 * appending CmdValues to a ConfigValues delivery, comparing strings and rendering objects as text.
 * toString(Object) walks an object's class chain up to, but not including, DMBase and joins one
 * field dump per class.
 */
package com.cisco.nm.dice.pkgs.features.objectgroup.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class DMBase 
{
	public static String KEYSEPERATOR = ",";
	/**
	 * Used as a set of operator names: each maps to an empty string, so containsKey is the test.
	 */
	public static HashMap __operators = new HashMap();
	private static final String[] ops  = {
		"eq", "gt", "lt", "neq"
	};
	
	static
	{
		for (int i =0; i < ops.length; i++)
			__operators.put(ops[i], "");
	}

	/**
	 * Looks the field up on obj's runtime class with getDeclaredField, so inherited fields are not
	 * found and cls is not consulted; any reflection failure is printed and null returned.
	 */
	public static Object getAttr(Class cls, Object obj, String attr)
	{
		Object val = null;
		
		if (attr == null || attr.length() == 0)
			return null;

		try
		{
			Field f = obj.getClass().getDeclaredField(attr);
			val = f.get(obj);
		}
		catch(SecurityException e)
		{
			e.printStackTrace();
		}
		catch(NoSuchFieldException e)
		{
			e.printStackTrace();
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}

		return val;
	}
	
	public Object getAttr(String attr)
	{
		return getAttr(this.getClass(), this, attr);
	}
	
	public String getString(String attr)
	{
		// Throws NullPointerException when getAttr yields null, as for a missing field or a null
		// value.
		return getAttr(getClass(), this, attr).toString();
	}
	
	/**
	 * Example: "12" gives 12, null or "" gives -1, and non-numeric text throws
	 * NumberFormatException.
	 */
	public static int getint(String s) 
	{
		if (s != null && s.length() >0 ) 
			return Integer.parseInt(s);
		else return -1;
	}
	
	/**
	 * Two nulls or equal text count as the same; ("a", null) counts as different.
	 */
	public static boolean isDifferent(String curr, String old)
	{
		boolean b = (curr == old) || (curr != null && old != null && curr.compareTo(old) == 0);
		return !b;
	}
	
	/**
	 * Returns the field's previous value; when get or set throws, the error is printed and the
	 * field is left as it was.
	 */
	public static Object setAttr(Class cls, Object obj, String attr, Object val)
	{
		Object oldVal = null;
		
		if (obj == null || attr == null || attr.length() == 0)
		{
			return null;
		}
		
		try
		{
			Field f = obj.getClass().getDeclaredField(attr);
			oldVal = f.get(obj);
			f.set(obj, val);
		}
		catch(SecurityException e)
		{
			e.printStackTrace();
		}
		catch(NoSuchFieldException e)
		{
			e.printStackTrace();
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}

		return oldVal;
	}
	
	public Object setAttr(String attr, Object val)
	{
		return setAttr(this.getClass(), this, attr, val);
	}
	
	public CmdValues generateSimpleCLI(ConfigValues cfv, String attr, String token, int action)
	{	
		
		if ( token == null)
			return null;
		
		CmdValues cv = new CmdValues(token);
		cv.setAction(action);
		cfv.addCmdValues(cv);
		
		
		return cv;
	}
	
	public CmdValues generateSimpleCLI(ConfigValues cfv, String cmd, int action)
	{	
		if ( cmd == null)
			return null;
		
		CmdValues cv = new CmdValues(cmd);
		cv.setAction(action);
		cfv.addCmdValues(cv);
		
		
		return cv;
	}
	/**
	 * The attribute's current value is added under token, so the field must exist and be non-null
	 * or getString throws.
	 */
	public CmdValues generate1VarCLI(ConfigValues cfv, String cmd, String attr, String token, int action)
	{
		String val = getString(attr);
		if (cmd == null || val == null)
			return null;
			
		CmdValues cv = new CmdValues(cmd);
		cv.addValue(token, val);
		cv.setAction(action);
		cfv.addCmdValues(cv);
		
		return cv;
	}
	
	public static boolean compareMap(HashMap m1, HashMap m2)
	{
		
		return true;
	}

	public boolean isDifferent(DMBase obj)
	{
		return true;
	}
	
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		
		if (obj == null || this.getClass() != obj.getClass())
			return false;
		return true;
	}

	// Cached DMBase class; the superclass walk in toString(Object) stops here
	static Class dmBaseClass;

	/**
	 * Example: class a.b.Port with fields id=5 and name=null gives "Port:{id=5, name=null}\n";
	 * static fields are skipped and an unreadable value shows as =?.
	 */
	public static String toString(Class cls, Object obj)
	{
		String name = cls.getName();
		name = name.substring(name.lastIndexOf(".") + 1);
		StringBuffer s = new StringBuffer(name  + ":{");
		Field[] fs = cls.getDeclaredFields(); 
		Field f = null;
		boolean first = true;

		try {
			for (int i=0; i<fs.length; i++) {
				f = fs[i];
				int type = f.getModifiers();
				if (!Modifier.isStatic(type)) {
					if (!first)
						s.append(", ");
					name = f.getName();
					s.append(name);
					first = false;
					try {
						Object val = f.get(obj);
						s.append("=" + val);
					}
					catch(Exception e) {
						s.append("=?");
					}
				}
			}
		} catch (Exception e) {
			s.append("get failed:" + e);
			e.printStackTrace();
		}
		s.append("}\n");
		return s.toString();
	}


	/**
	 * obj's class must extend DMBase, or the walk passes Object and fails. Example: Sub extends
	 * Mid extends DMBase gives the Mid dump, then two spaces, "+ " and the Sub dump; a plain
	 * DMBase gives an empty string.
	 */
	public static String toString(Object obj) {
		String str = "", sc = "", pad = "";
		Class cls = obj.getClass();
		Vector v = new Vector();
		while (cls != (DMBase.dmBaseClass!=null ? DMBase.dmBaseClass : (DMBase.dmBaseClass = DMBase.classForName("com.cisco.nm.dice.pkgs.features.objectgroup.dm.DMBase")))) {
			v.addElement(toString(cls, obj));
			cls = cls.getSuperclass();
		}

		for (int i=v.size()-1; i>-1; i--) {
			str += pad + sc + v.elementAt(i);
			sc = "+ "; 
			pad += "  ";
		}
		return str;
	}
	
	public String toString()
	{
	    return toString(this.getClass(), this);
	}

	/**
	 * Keys must be Strings; {a=1, b=2} gives "a -> 1,b -> 2" in the map's iteration order, with
	 * the trailing comma cut.
	 */
	public static String toString(HashMap map) 
	{
		String s = "";
		
		if (map == null)
			return "";
		
		Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			s += key + " -> " + map.get(key)+",";
		}
		if (s.length() > 0)
			s= s.substring(0,s.length()-1);
		return s;
		
	}
	public static void print(String s) {
		System.out.println(s);
	}
	public static void print(Object s) {
		System.out.println(s);
	}

			static Class classForName(String className) {
				try {
			return Class.forName(className);
				} catch (ClassNotFoundException e) {
			// The missing class becomes a NoClassDefFoundError carrying the original exception as
			// its cause.
			throw rethrow(new NoClassDefFoundError().initCause(e));
				}
			}
			/**
			 * The unchecked cast to T lets any Throwable be thrown without a throws clause; the
			 * return type only lets callers write throw.
			 */
			private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
				throw (T) thrown;
			}
}

/*
 * Compares two object graphs by reflection and stops at the first difference. Identical references
 * are equal at once, and classes named under "java." are compared with equals. Other objects are
 * walked field by field through every superclass, and arrays element by element. Each call gets a
 * Context holding identity sets of objects already entered on each side, so cycles end. The
 * Context also keeps a path of field names and indices that locates a difference, plus the
 * optional DiscrepancyHandler that receives the message.
 */
package com.cisco.mspring.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Compares two Java objects for equality. This does it in a deep and safe manner,
 * and works for objects that are cyclic data structures (by keeping track of
 * already compared sub-objects).
 *
 * Class names with a prefix "java." are treated as atoms.
 */
public class Comparer {

	private static final boolean DEBUG = false;

	public static boolean areDeeplyEqual(Object a, Object b) {
		return areDeeplyEqual(a, b, null);
	}

	/**
	 * Any exception from the walk, such as a reflection failure, comes back wrapped in
	 * RuntimeException.
	 */
	public static boolean areDeeplyEqual(Object a, Object b, DiscrepancyHandler dh) {
		try {
			return areDeeplyEqualRecursion(new Context(dh), a, b);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static class Context {
		DiscrepancyHandler dh;
		/** The set of objects visited from a */
		Set<Object> a = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		/** the set of objects visited from b */
		Set<Object> b = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		/**
		 * Only the first pathLength entries are live; later slots are stale and ignored.
		 */
		private int pathLength;
		String[] path = new String[16];

		Context(DiscrepancyHandler dh) {
			this.dh = dh;
		}

		/**
		 * Opens a slot for one level; replacePathItem then overwrites it for each field or index,
		 * and dropPathItem closes it.
		 */
		void newPathItem() {
			pathLength++;
		}

		void replacePathItem(String s) {
			// Doubles the array as needed, 16 to 32 and so on.
			while(pathLength >= path.length) {
				String[] newPath = new String[2*path.length];
				System.arraycopy(path, 0, newPath, 0, path.length);
				path = newPath;
			}
			path[pathLength-1] = s;
		}

		void dropPathItem() {
			if(pathLength>0)
				pathLength--;
		}

		String getPath() {
			StringBuffer sb = new StringBuffer();
			for(int i=0; i<pathLength; i++)
				sb.append(".").append(path[i]);
			// Joins the levels with dots, e.g. "items.3.name", or gives "" at the top.
			return sb.length()>0 ? sb.substring(1).toString() : "";
		}
		void reportDiscrepancy(String msg) {
			if(dh!=null)
				dh.acceptDiscrepancy(msg + " at " + getPath());
		}
	}

	public interface DiscrepancyHandler {
		void acceptDiscrepancy(String msg);
	}

	private static boolean areDeeplyEqualRecursion(Context ctx, Object a, Object b) throws Exception {
		if(a==b)
			return true;
		if(a==null || b==null) {
			ctx.reportDiscrepancy(a==null ? "a==null && b!=null" : "a!=null && b==null");
			return false;
		}
		Class<?> cl = a.getClass();
		// Classes must match exactly, so a subclass instance counts as different.
		if(b.getClass()!=cl) {
			ctx.reportDiscrepancy("type(a)==" + a.getClass() + " && type(b)" + b.getClass());
			return false;
		}
		// Strings, boxed values and JDK collections are decided by equals and not walked.
		if(cl.getName().startsWith("java.")) {
			if(areEqual(a, b))
				return true;
			ctx.reportDiscrepancy("a==" + a + " && b==" + b);
			return false;
		}
		// A pair is equal here when both sides were entered before, without checking that they
		// were entered together.
		boolean visited_a = ctx.a.contains(a);
        boolean visited_b = ctx.b.contains(b);
        if (visited_a) {
        	if (!visited_b)
        		ctx.reportDiscrepancy("a already visited, but b not visited");
        	return visited_b;
        }
        if (visited_b) {
        	ctx.reportDiscrepancy("a not visited, but b already visited");
        	return visited_a;
        }
        // remember both objects so cycles terminate
        ctx.a.add(a);
        ctx.b.add(b);

        // Primitive elements come back boxed from Array.get and are then compared by equals.
        if(cl.isArray()) {
				int len = Array.getLength(a);
				if(len != Array.getLength(b)) {
					ctx.reportDiscrepancy("a.length==" + Array.getLength(a) + " && b.length==" + Array.getLength(b));
					return false;
				}
				ctx.newPathItem();
				for(int i=0; i<len; i++) {
					ctx.replacePathItem(Integer.toString(i));
					if(!areDeeplyEqualRecursion(ctx, Array.get(a, i), Array.get(b, i))) {
						ctx.dropPathItem();
						return false;
					}
				}
				ctx.dropPathItem();
        } else {
			ctx.newPathItem();
            while(cl!=null) {
                // Static fields are visited too; both sides read the same value, so they match.
                Field[] fs = cl.getDeclaredFields();
                for(int i = 0; i < fs.length; i++) {
                	Field f = fs[i];
                    ctx.replacePathItem(f.getName());
					if(!Modifier.isPublic(f.getModifiers()))
						f.setAccessible(true);
					if(!areDeeplyEqualRecursion(ctx, f.get(a), f.get(b))) {
						ctx.dropPathItem();
						return false;
					}
				}
				cl=cl.getSuperclass();
			}
			ctx.dropPathItem();
		}

    	return true;
    }

	private static boolean areEqual(Object a, Object b) {
		return a==b || a!=null && a.equals(b);
	}
}

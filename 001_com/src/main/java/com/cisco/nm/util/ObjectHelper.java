/*
 * Walks by reflection everything reachable from a root object and prints the class-and-field path
 * each time it reaches an object whose class name equals dstClassname. visitNext recurses through
 * the non-transient, non-primitive fields of each class and its superclasses, and through the
 * elements of object arrays. As it goes it grows a PathElem chain, which path2Str renders from
 * root to tail. The identity set of visited objects persists across calls on one instance.
 */
package com.cisco.nm.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

public class ObjectHelper {
	/**
	 * Identity-based, so two equal but distinct objects are both walked.
	 */
	private Set _visitedObjects = Collections.newSetFromMap(new IdentityHashMap());
	private String _dstClassname;

	public void printNontransPaths(Object root, String dstClassname) {
		_dstClassname = dstClassname;
		visitNext(root, new PathElem());
	}

	/**
	 * One link of the path. visitNext overwrites _fieldname for each field or element before
	 * recursing, so the chain always describes only the current path.
	 */
	class PathElem {
		PathElem _prev;
		String _classname;
		String _fieldname;
	}

	private void path2StrRecursion(StringBuffer sb, PathElem tail) {
		if (tail == null)
			return;

		path2StrRecursion(sb, tail._prev);

		// Example: a chain Root(items) -> array([2]) -> Dst renders as
		// Root.items|[Ljava.lang.Object;[2]|Dst, with no dot before an index.
		if (tail._prev != null)
			sb.append("|");

		sb.append(tail._classname);

		if (tail._fieldname != null) {
			if (!tail._fieldname.startsWith("["))
				sb.append(".");

			sb.append(tail._fieldname);
		}
	}

	private String path2Str(PathElem tail) {
		StringBuffer sb = new StringBuffer();
		path2StrRecursion(sb, tail);
		return sb.toString();
	}

	private void visitNext(Object o, PathElem tail) {
		if (o == null)
			return;

		Class c = o.getClass();
		String cn = c.getName();

		tail._classname = cn;
		tail._fieldname = null;

		// Matched before the visited check, so a target reached again through another field is
		// printed again, though its own fields are walked only once.
		if (_dstClassname.equals(cn))
			System.out.println(path2Str(tail));

		// Stops cycles; the set compares by identity, so each distinct object is walked
		// only once.
		if (_visitedObjects.contains(o))
			return;

		_visitedObjects.add(o);

		if (c.isPrimitive())
			return;

		PathElem ntail = new PathElem();
		ntail._prev = tail;

		if (c.isArray()) {
			Class t = c.getComponentType();
			while (t.isArray())
				t = t.getComponentType();

			if (t.isPrimitive())
				return;

			int len = 0;

			try {
				len = Array.getLength(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			for (int i = 0; i < len; i++) {
				Object value = null;

				try {
					value = Array.get(o, i);
				} catch (Exception ex) {
					System.out.println("array c=" + c.getName() + " i=" + i);
					ex.printStackTrace();
				}

				tail._fieldname = "[" + i + "]";

				visitNext(value, ntail);
			}
		} else {
			Class ac = c;
			while (ac != null) {
				Field[] fields = ac.getDeclaredFields();

				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];

					int modifiers = field.getModifiers();

					if (Modifier.isTransient(modifiers))
						continue;

					if (field.getType().isPrimitive())
						continue;

					if (!Modifier.isPublic(modifiers))
						field.setAccessible(true);

					Object value = null;

					try {
						value = field.get(o);
					} catch (NullPointerException exnpe) {
					} catch (Exception ex) {
						System.out.println("field c=" + c.getName() + " f="
								+ field.getName());
						ex.printStackTrace();
					}

					tail._fieldname = field.getName();

					visitNext(value, ntail);
				}

				ac = ac.getSuperclass();
			}
		}
	}
}

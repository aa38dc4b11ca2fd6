/*
 * Velocity view tool that lets templates treat arrays (primitive ones too), collections and single
 * objects the same way. length and get set the shared model that indexOf and join are built on:
 * null is empty, a Collection counts by its size, and any other non-array object is a one-element
 * sequence. Arrays are read and written through java.lang.reflect.Array, so primitive elements
 * come back boxed. set, reverse of a List and sort of a List or array change their argument in
 * place, while the other methods return new containers.
 */
package com.cisco.nm.dcm.app.web.veltools;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.velocity.tools.view.tools.ViewTool;

public class ArrayTool implements ViewTool
    {

    @Override
    public void init(Object object)
        {
        }

    /**
     * Always returns a new ArrayList. Array elements are copied one by one and primitives are
     * boxed. A Collection is copied, and an Enumeration is drained, so it is used up afterwards.
     * Any other object becomes a one-element list, and null becomes an empty list.
     */
    public List list(Object array)
        {
        List retval = null;

        if (isArray(array))
            {
            int length = Array.getLength(array);
            retval = new ArrayList(length);
            for (int index = 0; index < length; index++)
                {
                retval.add(Array.get(array, index));
                }
            }
        else if (array instanceof java.util.Collection)
            {
            Collection c = (Collection) array;
            retval = new ArrayList(c);
            }
        else if (array instanceof java.util.Enumeration)
            {
            Enumeration e = (Enumeration) array;

            retval = new ArrayList();
            while (e.hasMoreElements())
                {
                retval.add(e.nextElement());
                }
            }
        else if (array != null)
            {
            retval = new ArrayList(1);
            retval.add(array);
            }
        else if (array == null)
            {
            retval = new ArrayList(0);
            }
        else
            {
            throw new IllegalArgumentException("Unsupported array object=" + (array == null ? "null" : array.getClass().getName()));
            }

        return retval;

        }

    public Object get(Object array, int index)
        {
        return get(array, index, null);
        }

    /**
     * Returns dflt instead of failing when an array or List index is out of range, or when the
     * input is null. Other Collections are walked with their iterator up to position index, so a
     * negative index or one past the end also gives dflt. A non-collection object acts as a
     * one-element sequence: index 0 returns the object itself, and any other index throws
     * IllegalArgumentException.
     */
    public Object get(Object array, int index, Object dflt)
        {
        Object retval = dflt;

        if (isArray(array))
            {
            try
                {
                retval = Array.get(array, index);
                }
            catch (ArrayIndexOutOfBoundsException e)
                {
                // ignored
                }
            }
        else if (array instanceof List)
            {
            List l = (List) array;
            if ((index >= 0) && (index < l.size()))
                {
                retval = l.get(index);
                }
            }
        else if (array instanceof java.util.Collection)
            {
            Collection c = (Collection) array;
            int idx = 0;
            // The idx <= index test ends the walk once the wanted element has been read; for
            // example, index 2 reads elements 0, 1 and 2 and then stops.
            for (Iterator i = c.iterator(); i.hasNext() && idx <= index;)
                {
                Object o = i.next();
                if (index == idx++)
                    {
                    retval = o;
                    }
                }
            }
        else if (array != null && index == 0)
            {
            retval = array;
            }
        else if (array == null)
            {
            retval = dflt;
            }
        else
            {
            throw new IllegalArgumentException("Unsupported array object=" + (array == null ? "null" : array.getClass().getName()));
            }

        return retval;
        }

    /**
     * Searches through length and get, so it accepts every shape they accept. Equality is
     * null-safe and the first match wins; for example, [a, null, a] searched for null gives 1, and
     * -1 means not found.
     */
    public int indexOf(Object array, Object value)
        {
        int retval = -1;

        int len = length(array);

        for (int i = 0; i < len && retval == -1; i++)
            {
            Object o = get(array, i);
            if ((o == null && value == null) || (o != null && o.equals(value)))
                {
                retval = i;
                }
            }

        return retval;
        }

    public void set(Object array, int index, Object value)
        {
        if (isArray(array))
            {
            Array.set(array, index, value);
            }
        else if (array instanceof List)
            {
            List l = (List) array;
            // Only an ArrayList is grown, by padding it with nulls until index exists. For
            // example, a list of size 2 set at index 4 gets nulls at 2, 3 and 4, and then 4 is
            // overwritten. Other Lists must already hold the index.
            if (l instanceof ArrayList)
                {
                ArrayList al = (ArrayList) l;
                while (al.size() <= index)
                    {
                    al.add(null);
                    }
                }
            l.set(index, value);
            }
        else
            {
            throw new IllegalArgumentException("Unsupported array object=" + (array == null ? "null" : array.getClass().getName()));
            }
        }

    /**
     * Follows the same model as get: null is 0, an array or Collection reports its size, and any
     * other object, a Map included, is 1.
     */
    public int length(Object array)
        {
        int retval;

        if (isArray(array))
            {
            retval = Array.getLength(array);
            }
        else if (array instanceof java.util.Collection)
            {
            Collection c = (Collection) array;
            retval = c.size();
            }
        else if (array != null)
            {
            retval = 1;
            }
        else if (array == null)
            {
            retval = 0;
            }
        else
            {
            throw new IllegalArgumentException("Unsupported array object=" + (array == null ? "null" : array.getClass().getName()));
            }

        return retval;
        }

    /**
     * Places joiner only between items, and null items are appended as the text null; for example,
     * [a, null, b] joined with ", " gives "a, null, b".
     */
    public String join(Object array, String joiner)
        {
        StringBuffer retval = new StringBuffer();

        int len = length(array);

        for (int i = 0; i < len; i++)
            {
            Object item = get(array, i);
            if (i > 0)
                {
                retval.append(joiner);
                }
            retval.append(item);
            }

        return retval.toString();
        }

    public List split(String str, String joiner)
        {
        // String.split treats joiner as a regular expression, so characters such as . or | must be
        // escaped.
        String[] items = str.split(joiner);
        List retval = new ArrayList(items.length);
        for (int i = 0; ((items != null) && (i < items.length)); i++)
            {
            String item = items[i];
            // Each piece is trimmed and empty pieces are dropped; for example, " a, ,b " split on
            // "," gives [a, b].
            String s = item.trim();
            if (s.length() > 0)
                {
                retval.add(s);
                }
            }

        return retval;
        }

    /**
     * Return a Collection with the order reversed.
     * Collection will be a List if possible.
     * Object must be either a List or Object[]
     */
    public Object reverse(Object arr)
        {
        // A List is reversed in place and returned itself. An Object[] is left as it is, and a
        // reversed ArrayList copy is returned in its place. Any other value, a primitive array
        // included, comes back untouched.
        if (arr instanceof List)
            {
            List l = (List) arr;
            Collections.reverse(l);
            }
        else if (arr instanceof Object[])
            {
            Object[] items = (Object[]) arr;
            List l = new ArrayList(Arrays.asList(items));
            Collections.reverse(l);
            arr = l;
            }
        return arr;
        }

    /**
     * Makes a shallow copy in which the elements are shared. Arrays keep their component type, so
     * an int[] gives an int[]. A Set becomes a HashSet and a Map becomes a HashMap, which do not
     * keep the source's order. Null or any other type throws IllegalArgumentException.
     */
    public Object clone(Object array)
        {
        Object retval;

        if (isArray(array))
            {
            Class type = array.getClass().getComponentType();
            int length = Array.getLength(array);
            retval = Array.newInstance(type, length);
            System.arraycopy(array, 0, retval, 0, length);
            }
        else if (array instanceof List)
            {
            List l = (List) array;
            retval = new ArrayList(l);
            }
        else if (array instanceof Set)
            {
            Set s = (Set) array;
            retval = new HashSet(s);
            }
        else if (array instanceof Map)
            {
            Map m = (Map) array;
            retval = new HashMap(m);
            }
        else
            {
            throw new IllegalArgumentException("Unsupported array object=" + (array == null ? "null" : array.getClass().getName()));
            }


        return retval;
        }

    public boolean isArray(Object object)
        {
        if (object == null)
            {
            return false;
            }
        return object.getClass().isArray();
        }

    /**
     * When the object is a List, or an Object[], the object will be sorted in its original object.
     * When the object is a Set, the Set will be converted to a List, and then sorted
     */
    public Object sort(Object arr)
        {
        return sort(arr, null);
        }

    /**
     * When the object is a List, or an Object[], the object will be sorted in its original object.
     * When the object is a Set, the Set will be converted to a List, and then sorted
     */
    public Object sort(Object arr, Comparator comp)
        {
        // A Set cannot be ordered in place, so a sorted ArrayList copy is returned instead of it.
        // Lists and arrays are sorted in place and returned themselves. A null comparator means
        // natural ordering. An int[] ignores the comparator, and any other value is returned
        // unsorted.
        if (arr instanceof Set)
            {
            List l = new ArrayList((Collection) arr);
            Collections.sort(l, comp);
            arr = l;
            }
        else if (arr instanceof List)
            {
            List l = (List) arr;
            Collections.sort(l, comp);
            }
        else if (arr instanceof Object[])
            {
            Object[] items = (Object[]) arr;
            Arrays.sort(items, comp);
            }
        else if (arr instanceof int[])
            {
            int[] items = (int[])arr;
            Arrays.sort(items);
            }
        return arr;
        }

    /**
     * Sort the rows of the given object by the column specified.
     * A negative column sorts in descending order by the absolute column.
     */
    public Object sort(Object arr, int column)
        {
        // Each row is read with get(row, col), so a row may be an array, a List, a Collection or a
        // single object. The column values must be Comparable, and null sorts first. For example,
        // column -2 compares the third element of each row and negates the result, giving
        // descending order. Column 0 can only sort ascending, because negating 0 still gives 0.
        final int origcol = column;
        final int col = Math.abs(column);
        return sort(arr, new Comparator()
            {

            public int compare(Object o1, Object o2)
                {
                Comparable c1 = (Comparable) get(o1, col);
                Comparable c2 = (Comparable) get(o2, col);
                int retval = (c1 == c2) ? 0 : (c1 == null) ? -1 : (c2 == null) ? 1 : c1.compareTo(c2);
                return (origcol < 0) ? 0 - retval : retval;
                }
            });
        }

    public Map getNewMap()
        {
        return new HashMap();
        }
    }

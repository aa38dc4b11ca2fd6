package com.cisco.nm.util.adaptable;

/** Interface support the ability to find different forms of an object,
 *  some times refered to as "pseudo-multiple-inheritance".  This
 *  object is convenient because it allows you to:
 *    - obtain an object already of the requested class
 *    - obtain a proxy which can be used to access the object
 *      requested
 *    - obtain an adapater which will modify the object to the
 *      requested form
 *
 *  NOTE:
 *  It should not be assumed that the resultant object will
 *  "deep clone" of the previous object and operations performed on
 *  it will be "write-through" -- in fact, just the opposite:
 *  The resultant object should be the exact same object or a proxy
 *  to the exact same object and operations performed on it should
 *  be "read-only"!
 **/
public interface Adaptable {

    /** Find the object of the class sought.
     *
     *  @param clazz   The type of the class that this object should be
     **/
    public Object getAdapter(Class<?> clazz);

}

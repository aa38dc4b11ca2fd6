package com.cisco.nm.util.adaptable;

/** A means of having something (which is adaptable) return an
 *  interface/class that it is known to/can be adapted to.
 **/
public class Adapt<T> {

    /** Constructor.
     *
     *  @param adaptable  the object to adapt, if needed
     *
     *  @param clazz   the interface/class that this object should be
     *                 adapted to
     **/
    public Adapt(Object adaptable, Class<T> clazz) {
	// The object is kept as given; no adaptation is tried until getAdapter is called, so each call
	// asks it again.
	this.adaptable = adaptable;
	this.classOfT = clazz;
    }



    /** If the object is either of the interface/class sought, or
     *  knows that it is equivilant to, return it.  Otherwise,
     *  returns null.
     *
     *  @return The object of the type sought or an appropreiate
     *          equivilent object, or null
     **/
    public T getAdapter() {
	// If the adaptable itself is already an instance of that sought,
	//   return that object
	if (classOfT.isInstance(adaptable)) {
	    return (T)adaptable;
	}


	// If the adaptable knows if it can be adapt to such a form,
	//   return that
	if (adaptable instanceof Adaptable) {
	    Adaptable trueAdaptable = (Adaptable)adaptable;

	    // The adaptable may return anything, including null or an unrelated type; only a result
	    // that is an instance of the sought class is returned.
	    Object result = trueAdaptable.getAdapter(classOfT);

	    if (classOfT.isInstance(result)) {
		return (T)result;
	    }
	}


	// If none of the other cases have been fufilled, return null
	return null;
    }



    // Type of interface/class that the object should be adapted to
    private Class<T> classOfT;

    // The object being adapted
    private Object adaptable;

}

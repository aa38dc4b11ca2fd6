package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import java.util.LinkedHashMap;

/**
 * This helper class collects a specific annotation from each class in the
 * class heirarchy.  All annotations found are returned as a map from the
 * class declaring the annotation to the annotation itself.
 */
public class AnnotationHelper {

    /**
     * Created on first call to getInstance(); access is guarded by the class lock of that
     * synchronized method.
     */
    private static AnnotationHelper instance =  null;


    public static synchronized AnnotationHelper getInstance() {
        if (instance == null)
            instance = new AnnotationHelper();
        return instance;
    }


    private AnnotationHelper() {}


    /**
     * Return the annotation asked for from the class asked for.
     * <p>
     * @param c - Class or any superclass of c
     * @param annotation - Class (an interface annotation class)
     * @return The annotation (or null)
     */
    public Object getAnnotation(Class c, Class annotation) {
        // Class.getAnnotation also returns annotations inherited through @Inherited, so a hit here
        // may come from a superclass.
        Object a = c.getAnnotation(annotation);
        return a;
    }


    /**
     * Return the annotation asked for from the class,
     * optionally climbing the super class chain.
     * <p>
     * @param c - Class or any superclass of c
     * @param annotation - Class (an interface annotation class)
     * @param climb
     *            - boolean - true if should look at super classes if not in the
     *            leaf class
     * @return The annotation (or null)
     */
    public Object getAnnotation(Class c, Class annotation, boolean climb)
    {
        Object a = null;
        // Walks from c up to Object; a null c returns null without any lookup.
        for ( ;  c != null;  c = c.getSuperclass()) {
            a = getAnnotation(c, annotation);
            // With climb false only the leaf class is examined; otherwise the first class in the
            // chain carrying the annotation wins.
            if (climb == false  ||  a != null)
                break;
        }
        return a;
    }


    /**
     * Collect all instances of the annotation found in the class chain from the
     * class up through its superclasses.
     *
     * @param clazz
     *            - Class or any superclass of clazz
     * @param annclass
     *            - a Class (an interface annotation class)
     * @return A map from Class to Annotation.  All found annotations.
     */
    public LinkedHashMap<Class, Object> getAllAnnotations(Class clazz, Class annclass)
    {
        // LinkedHashMap keeps insertion order, so entries run from the leaf class up toward
        // Object.
        LinkedHashMap<Class, Object> map = new LinkedHashMap<Class, Object>();
        Class c = clazz;
        while (c != null) {
            // Because getAnnotation honours @Inherited, an inherited annotation may be recorded
            // under both the subclass and the declaring class.
            Object a = getAnnotation(c, annclass);
            if (a != null)
                map.put(c, a);
            c = c.getSuperclass();
        }
        return map;
    }

}

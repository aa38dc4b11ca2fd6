package com.cisco.nm.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies of objects: a deep copy goes through serialisation, so the object and all it refers to
 * must be serialisable; a shallow copy is a new instance of the same class whose fields refer to
 * the same values.
 */
public class Cloner {
    public static Object deepClone(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    /** The class needs a constructor without arguments, of any access. */
    public static Object shallowClone(Object o) throws Exception {
        Constructor c = o.getClass().getDeclaredConstructor();
        c.setAccessible(true);
        Object copy = c.newInstance();
        for (Class k = o.getClass(); k != null; k = k.getSuperclass()) {
            Field[] fields = k.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (Modifier.isStatic(fields[i].getModifiers())) continue;
                fields[i].setAccessible(true);
                fields[i].set(copy, fields[i].get(o));
            }
        }
        return copy;
    }
}

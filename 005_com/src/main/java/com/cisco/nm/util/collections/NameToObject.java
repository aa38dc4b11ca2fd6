/*
 * Holds objects looked up by the name getName gives each, stored in the cheapest shape that fits:
 * nothing, the object itself, a typed array from createArray, or, from the twelfth object on, a
 * MultiMapSparce keyed by name. addObject moves the field up through these shapes, and
 * removeObject steps an array down to a bare object or null, but a MultiMapSparce is kept once
 * built. The lookups branch on the same shapes, scanning arrays linearly and using the map's name
 * index otherwise.
 */
package com.cisco.nm.util.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of Map where key is the name of the object; assuming that there is not many objects with the same name 
 * the implementation is array of object which is much lighter then HashMap.
 *
 */
public abstract class NameToObject<T> {
   /**
    * Null, a single T, a T[] of two to eleven elements, or a MultiMapSparce<String, T>; every
    * method tells these apart by null, isArray and instanceof checks.
    */
   protected Object objects = null;

   /**
    * Must return a new T[] of exactly the given length, since addObject and removeObject fill
    * every slot by index.
    */
   public abstract T[] createArray(int length);
   
   /**
    * Also serves as the MultiMapSparce key, and removal in that shape looks the object up by its
    * current name, so a name that changes while held makes removal and lookup there miss it.
    */
   public abstract String getName(T object);
   
   @SuppressWarnings("unchecked")
   public void addObject(T object) {
      if (object == null) {
         throw new NullPointerException();
      }
      if (objects == null) {
         objects = object;
      } else if (objects.getClass().isArray()) {
         T[] localobjects = (T[]) objects;
         // Arrays grow one slot per add up to eleven elements; e.g. adding to a ten-element array
         // yields eleven, while adding to an eleven-element array moves all twelve objects into a
         // MultiMapSparce.
         if (localobjects.length <= 10) {
            //copy objects
            T[] newobjects = createArray(localobjects.length + 1);
            System.arraycopy(localobjects, 0, newobjects, 0, localobjects.length);
            newobjects[localobjects.length] = object;
            objects = newobjects;
         } else {
            //convert to MultiMap
            MultiMapSparce<String, T> newobjects = new MultiMapSparce<String, T>();
            for (T oldobject : localobjects) {
               newobjects.put(getName(oldobject), oldobject);
            }
            newobjects.put(getName(object), object);
            objects = newobjects;
         }
      } else if (objects instanceof MultiMapSparce) {
         MultiMapSparce<String, T> localobjects = (MultiMapSparce<String, T>) objects;
         localobjects.put(getName(object), object);
      } else { // one object
         T[]newobjects = createArray(2);
         newobjects[0] = (T) objects;
         newobjects[1] = object;
         objects = newobjects;
      }
   }
   
   @SuppressWarnings("unchecked")
   public void removeObject(T object) {
      if (objects == null) {
         return;// no such object
      }
      if (objects instanceof MultiMapSparce) {
         MultiMapSparce<String, T> localObjects = (MultiMapSparce<String, T>) objects;
         localObjects.remove(getName(object), object);
      } else if (objects.getClass().isArray()) {
         T[] localObjects = (T[]) objects;
         boolean found = false;
         // The array search is by identity (==), whereas the MultiMapSparce branch removes by
         // equals.
         for (T oldobject : localObjects) {
            if (object == oldobject) {
               found = true;
               break;
            }
         }
         if (!found) {
            return;// no such object
         }
         if (localObjects.length == 2) { // will be left with one object
            if (object == localObjects[0]) {
               objects = localObjects[1];
            } else { // == localObjects[1]
               objects = localObjects[0];
            }
         } else { // will be more then one object
            int count = 0;
            T[] newobjects = createArray(localObjects.length - 1);
            for (T oldobject : localObjects) {
               // found is reused as a flag: once the first identical element is skipped it becomes
               // false, so later copies are kept; e.g. [a, b, a] minus a gives [b, a].
               if (object != oldobject || !found) {
                  newobjects[count] = oldobject;
                  count++;
               } else {
                  found = false; // drop only the first match
               }
            }
            objects = newobjects;
         }
      } else { // single object
         // objects is not null (it is checked at the beginning), objects.getClass().isArray() is false
         if (objects == object) //remove
            objects = null;
      }
   }
   
   public void clear() {
      objects = null;
   }

   public boolean isEmpty() {
      return objects == null;
   }
   
   @SuppressWarnings("unchecked")
   public List<T> getAllObjects() {
      if (objects == null) {
         return Collections.emptyList();
      } else if (objects instanceof MultiMapSparce) {
         MultiMapSparce<String, T> localobjects = (MultiMapSparce<String, T>) objects;
         return localobjects.values();
      } else if (objects.getClass().isArray()) {
         T[] localobjects = (T[]) objects;
         // Arrays.asList gives a fixed-size view backed by the stored array, so setting elements
         // through it changes this object's contents; the map branch returns a fresh list.
         return Arrays.asList(localobjects);
      } else {
         return Arrays.asList((T) objects);
      }
   }

   @SuppressWarnings("unchecked")
   public List<T> getObjectsByName(String objectName) {
      if (objects == null) {
         return Collections.emptyList();
      } else if (objects instanceof MultiMapSparce) {
         MultiMapSparce<String, T> localobjects = (MultiMapSparce<String, T>) objects;
         // MultiMapSparce.get already returns a copy, or null for an unknown name, which becomes
         // an empty list.
         List<T> matchingobejcts = localobjects.get(objectName);
         return matchingobejcts == null ? Collections.<T> emptyList() : matchingobejcts;
      } else if (objects.getClass().isArray()) {
         T[] localobjects = (T[]) objects;
         List<T> result = new ArrayList<T>();
         for (T object : localobjects) {
            if (objectName.equals(getName(object))) {
               result.add(object);
            }
         }
         return result;
      } else {
          T object = (T) objects;
          if (objectName.equals(getName(object))) {
              return Arrays.asList(object);
          } else {
              return Collections.emptyList();
          }
      }
   }

   /**
    * Returns the first object added under that name in the map shape, or the first in array order
    * otherwise.
    */
   @SuppressWarnings("unchecked")
   public T getObjectByName(String objectName) {
      if (objects == null) {
         return null;
      } else if (objects instanceof MultiMapSparce) {
         MultiMapSparce<String, T> localobjects = (MultiMapSparce<String, T>) objects;
         List<T> matchingobejcts = localobjects.get(objectName);
         if (matchingobejcts == null || matchingobejcts.isEmpty()) {
            return null;
         } else {
            return matchingobejcts.get(0);
         }
      } else if (objects.getClass().isArray()) {
         T[] localobjects = (T[]) objects;
         for (T object : localobjects) {
            if (objectName.equals(getName(object))) {
               return object;
            }
         }
         return null;
      } else {
         T object = (T) objects;
         if (objectName.equals(getName(object))) {
            return object;
         } else {
            return null;
         }
      }
   }
}

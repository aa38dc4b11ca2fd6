/*
 * Keeps a many-valued map in which each key holds its one value bare or, once a second value
 * arrives, an ArrayList of its values in insertion order, so single-valued keys cost no list.
 * Every method synchronizes on the instance, and readers get new lists rather than the stored
 * ones.
 */
package com.cisco.nm.util.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiMapSparce<K,V> {
   
   private Map<K, Object> map = new HashMap<K, Object>();

   public synchronized void put(K key, V value) {
      add(key, value);
   }
   
   /**
    * An absent key stores the value bare, a second value turns the entry into a two-element list,
    * and later values are appended; duplicates are kept.
    */
   public synchronized void add(K key, V value) {
      Object object = map.get(key);
      if (object == null) {
         map.put(key, value);
      } else if (object instanceof List) {
         @SuppressWarnings("unchecked")
         List<Object> list = (List<Object>) object;
         list.add(value);
      } else { //single object
         List<Object> list = new ArrayList<Object>(2);
         list.add(object);
         list.add(value);
         map.put(key, list);
      }
   }
   
   public synchronized void remove(K key, V value) {
      // The entry is taken out first and put back only if something remains, so removing a key's
      // last value makes contains report false, while a list cut down to one value stays a list.
      Object object = map.remove(key);
      if (object != null) {
         if (object instanceof List) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) object;
            list.remove(value);
            if (!list.isEmpty()) { //leftover elements;put back
               map.put(key, list);
            }
         } else if (!object.equals(value)) { //different single value;put back
            map.put(key, object);
         }
      }
   }

   @SuppressWarnings("unchecked")
   public synchronized List<V> get(K key) {
      Object object = map.get(key);
      if (object == null) {
         return null;
      }
      if (object instanceof List) {
         List<V> list = (List<V>) object;
         return new ArrayList<V>(list);
      }
      ArrayList<V> result = new ArrayList<V>(1);
      result.add((V) object);
      return result;
   }
   
   public synchronized boolean contains(K key) {
      return map.containsKey(key);
   }

   @SuppressWarnings("unchecked")
   public synchronized List<K> keys() {
      return new ArrayList<K>((Collection<? extends K>) map.keySet());
   }

   public synchronized List<V> values() {
      List<V> newList = new ArrayList<V>();
      for (Map.Entry<K,Object> entry : map.entrySet()) {
         if (entry.getValue() instanceof List) {
            @SuppressWarnings("unchecked")
            List<V> list = (List<V>) entry.getValue();
            newList.addAll(list);
         } else {
            @SuppressWarnings("unchecked")
            V value = (V) entry.getValue();
            newList.add(value);
         }
      }
      return newList;
   }

   public synchronized void clear() {
      map.clear();
   }
}

/*
 * Wraps an ArrayList as a list of Checkpoint objects, so callers can add, get and iterate without
 * casting. size, isEmpty, clear and hashCode come from ListBase and work on the same _collection.
 * Checkpoint.consolidate walks a Checkpoints twice through iterator() and copies it with
 * toArray().
 */
package com.cisco.nm.util.collections;

import java.util.ArrayList;

public
final class Checkpoints
                  extends ListBase
{

  /**
   * A public constructor for Checkpoints
   */
  public Checkpoints()
  {
    // ListBase gives _collection no initial value, so this assignment is what makes every
    // inherited and wrapped method usable.
    _collection = new ArrayList();
  }

  /**
   * Matching uses Checkpoint.equals, which Checkpoint does not override, so only the same instance
   * is found. The same holds for remove and indexOf.
   */
  public boolean contains(Checkpoint o)
  { return _collection.contains (o); }

  public CheckpointsIterator iterator()
  { return new CheckpointsIterator (_collection.listIterator());}

  public CheckpointsIterator iterator(int index)
  { return new CheckpointsIterator (_collection.listIterator(index));}

  /**
   * The array is sized to the current element count, so it holds exactly size() entries.
   */
  public Checkpoint[] toArray()
  { return (Checkpoint[])_collection.toArray(new Checkpoint[_collection.size()]);}

  public boolean add(Checkpoint o)
  { return _collection.add (o); }

  public boolean remove(Checkpoint o)
  { return _collection.remove (o); }

  public boolean containsAll(Checkpoints c)
  { return _collection.containsAll (c._collection); }

  public boolean addAll(Checkpoints c)
  { return _collection.addAll (c._collection); }

  public boolean addAll(int index, Checkpoints c)
  { return _collection.addAll (index, c._collection); }

  public boolean removeAll(Checkpoints c)
  { return _collection.removeAll (c._collection); }

  public boolean retainAll(Checkpoints c)
  { return _collection.retainAll (c._collection); }

  /**
   * This overloads rather than overrides equals(Object), so it is chosen only when the argument's
   * static type is Checkpoints. A null argument gives false.
   */
  public boolean equals(Checkpoints c)
  { return c != null && _collection.equals (c._collection); }

  public Checkpoint get(int index)
  { return (Checkpoint)_collection.get (index); }

  public Checkpoint set(int index, Checkpoint o)
  { return (Checkpoint)_collection.set (index, o); }

  public void add(int index, Checkpoint o)
  { _collection.add (index, o); }

  public Checkpoint remove(int index)
  { return (Checkpoint)_collection.remove (index); }

  public int indexOf(Checkpoint o)
  { return _collection.indexOf (o); }

  public int lastIndexOf(Checkpoint o)
  { return _collection.lastIndexOf (o); }


}

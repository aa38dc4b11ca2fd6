package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.SetBase;

/** Set of ParameterMapType values.
 * 
 */
public final class ParameterMapTypeSet extends SetBase {
  
  /** Create an empty ParameterMapTypeSet. */
  public ParameterMapTypeSet() {
    // Keeps the array that is current at construction. extendWith later replaces _All with a new
    // array, so entries added after this set was made are missing from its _all.
    _all = ParameterMapType.getAll();
  }
  
  /** Includes the ParameterMapType value {@code v} to the set.
   * @param v the value to be included.
   * @return the ParameterMapTypeSet with the new ParameterMapType value included.
   */
  public ParameterMapTypeSet incl(ParameterMapType v) {
    // Keyed by instance with TRUE as a marker, so including a value twice leaves one entry.
    // Returns this for chaining.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }
  
  /** Excludes the ParameterMapType value {@code v} from the set.
   * @param v the value to be excluded.
   * @return the ParameterMapTypeSet with the new ParameterMapType value excluded.
   */
  public ParameterMapTypeSet excl(ParameterMapType v) {
    // Removing a value that is absent changes nothing.
    _elemTab.remove(v);
    return this;
  }
  
  /** If the set contains ParameterMapType value {@code v} or not. 
   * @param v the value to be check if included in this set or not.
   * @return If the set contains the value {@code v} or not.
   */
  public boolean contains(ParameterMapType v) {
    return _elemTab.containsKey(v);
  }
}

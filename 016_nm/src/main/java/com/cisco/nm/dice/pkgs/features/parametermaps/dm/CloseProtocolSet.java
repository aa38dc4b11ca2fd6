package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.SetBase;

/** Set of CloseProtocol values.
 * 
 */
public final class CloseProtocolSet extends SetBase {
  
  /** Create an empty CloseProtocolSet. */
  public CloseProtocolSet() {
    // Keeps the array that is current at construction. extendWith later replaces _All with a new
    // array, so entries added after this set was made are missing from its _all.
    _all = CloseProtocol.getAll();
  }
  
  /** Includes the CloseProtocol value {@code v} to the set.
   * @param v the value to be included.
   * @return the CloseProtocolSet with the new CloseProtocol value included.
   */
  public CloseProtocolSet incl(CloseProtocol v) {
    // Keyed by instance with TRUE as a marker, so including a value twice leaves one entry.
    // Returns this for chaining.
    _elemTab.put(v, Boolean.TRUE);
    return this;
  }
  
  /** Excludes the CloseProtocol value {@code v} from the set.
   * @param v the value to be excluded.
   * @return the CloseProtocolSet with the new CloseProtocol value excluded.
   */
  public CloseProtocolSet excl(CloseProtocol v) {
    // Removing a value that is absent changes nothing.
    _elemTab.remove(v);
    return this;
  }
  
  /** If the set contains CloseProtocol value {@code v} or not. 
   * @param v the value to be check if included in this set or not.
   * @return If the set contains the value {@code v} or not.
   */
  public boolean contains(CloseProtocol v) {
    return _elemTab.containsKey(v);
  }
}

/*
 * Enumerates every dotted address in a box of per-octet ranges and returns each one as a string.
 * The constructor puts each octet's bounds in order and places the cursor one step before the
 * first address. nextElement then advances the cursor odometer-style, with index 0 changing
 * fastest, while holding the range's lock. hasMoreElements stops once the cursor equals the
 * all-maximum address.
 */
package com.cisco.nm.discovery.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class IPAddressRangeEnumerator implements Enumeration {

  IPAddressRange _range;
  int            _numOctets;
  int[]          _current;
  int[]          _min;
  int[]          _max;

  /**
   * minmax[0] holds the lower bound and minmax[1] the upper bound for each octet, and its length
   * sets the octet count. A reversed pair is swapped, so bounds 9 and 3 give 3..9.
   */
  IPAddressRangeEnumerator(IPAddressRange range, int[][] minmax) {
    _range = range;
    _numOctets = minmax[0].length;
    _current = new int[_numOctets];
    _min = new int[_numOctets];
    _max = new int[_numOctets];
    for (int i=0; i<_numOctets; i++) {
      int min = minmax[0][i];
      int max = minmax[1][i];
      if (max < min) {
        int c = max;
        max = min;
        min = c;
      }
      _current[i] = _min[i] = min;
      _max[i] = max;
    }
    // Starting one below the minimum lets the first increment produce the minimum address itself.
    _current[0] = _current[0] - 1;
  }

  /**
   * Finds the lowest index still below its maximum, adds one to it and resets every lower index to
   * its minimum. It returns false once all indices are at their maximum. With min {1,5} and max
   * {2,6} the addresses come out as 1.5, 2.5, 1.6, 2.6.
   */
  protected boolean increment(int[] current) {
    int i = 0;
    while ((i<_numOctets) && (current[i] >= _max[i])) {
      i++;
    }
    if (i == _numOctets) {
      return false;
    }
    current[i] = current[i] + 1;
    for (int j=i-1; j>=0; j--) {
      current[j] = _min[j];
    }
    return true;
  }

  protected boolean isBetween(int[] current, int[] min, int[] max) {
    return (isLesserThan(min, current) && isLesserThan(current, max));
  }

  protected boolean isLesserThan(int[] current, int[] max) {
    for (int i=0; i<_numOctets; i++) {
      if (current[i] > max[i]) return false;
    }
    return true;
  }

  protected boolean isEquals(int[] current, int[] max) {
    boolean rc = true;
    for (int i=0; rc && (i<_numOctets); i++) {
      rc = (current[i] == max[i]);
    }
    return rc;
  }

  public boolean hasMoreElements() {
    if (isEquals(_current, _max)) return false;
    return isLesserThan(_current, _max);
  }

  protected String printAddress(int[] addr) {
    StringBuffer buf = new StringBuffer(4 * _numOctets);
    for (int i=0; i<_numOctets; i++) {
      buf.append(addr[i]);
      if ((i+1) < _numOctets) {
        buf.append('.');
      }
    }
    return buf.toString();
  }

  public Object nextElement() {
    String rc = null;
    synchronized (_range) {
      if (!hasMoreElements()) {
        throw new NoSuchElementException("IPAddressRangeEnumerator");
      }
      if (increment( _current)) {
        rc = printAddress(_current);
      } else {
        throw new NoSuchElementException("IPAddressRangeEnumerator");
      }
    }
    return rc;
  }
}

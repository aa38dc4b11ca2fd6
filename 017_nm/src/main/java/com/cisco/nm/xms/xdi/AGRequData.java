package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.AGID;

/**
   Use AGRequData to save AGID and strategy information from DevRequest.
*/

class AGRequData {
  /**
   * Links entries in insertion order; null at the tail.
   */
  AGRequData _next; // overloads AGMetaData
  AGID _agId; // overloads AGMetaData
  Strategy _strategy; // overload AGMetaData
  boolean _toBePersisted; // overloads AGMetaData

  AGRequData(AGID agId) {
    _agId = agId;
  }

  /**
   * Formats as "<agId>(strategy=<strategy>,toBePersisted=<flag>)".
   */
  public String toString() {
    return new StringBuffer().
        append(_agId).
        append("(").
        append("strategy=").
        append(_strategy).
        append(",").
        append("toBePersisted=").
        append(_toBePersisted).
        append(")").
        toString();
  }
}

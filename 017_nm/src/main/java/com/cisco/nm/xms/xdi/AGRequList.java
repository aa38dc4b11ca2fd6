package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.AGID;

/**
   AGRequData list is used for DevRequest to save AGID and strategy information.
*/

class AGRequList {
  int _length;
  AGRequData _head, _tail;

  /**
   * Appends at the tail so entries stay in add order; duplicate AGIDs are kept as separate
   * entries.
   */
  AGRequData add(AGID agId) {
    AGRequData e = new AGRequData(agId);
    if(_head == null)
      _head = e;
    else
      _tail._next = e;
    _tail = e;
    _length++;
    return e;
  }
}

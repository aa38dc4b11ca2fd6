/*
 * Priority queue kept as a circular doubly-linked ring of Request objects around a sentinel
 * anchor, with _length counting the real entries.
 */
package com.cisco.nm.dice.transport;

class RequestQueue
{
  RequestQueue() {
    _anchor._prev = _anchor;
    _anchor._next = _anchor;
  }

  void enqueue(Request rq) {
    Request ri = _anchor._next;
    // the anchor ends the ring, whatever priority it carries
    while (ri != _anchor && ri._priority >= rq._priority) ri = ri._next;
    rq._prev = ri._prev;
    rq._next = ri;
    rq._prev._next = rq;
    rq._next._prev = rq;
    _length++;
  }

  Request dequeueFirst() {
    if (_length <= 0) return null;
    Request rq = _anchor._next;
    rq._prev._next = rq._next;
    rq._next._prev = rq._prev;
    _length--;
    return rq;
  }

  Request[] getAll() {
    Request[] rqs = new Request[_length];
    Request ri = _anchor._next;
    for (int i = 0; i < _length; i++) {
      rqs[i] = ri;
      ri = ri._next;
    }
    return rqs;
  }

  int _length;

  /**
   * Request's constructor raises this negative priority to 0.
   */
  private Request _anchor =
    new Request(null,"<ANCHOR>", Integer.MIN_VALUE) {};
}

package com.cisco.nm.dcm.cs.platform.dispatcher;

import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Fixed-capacity FIFO of events that keeps the newest entries: when full, the oldest event is
 * discarded to make room. All access goes through this object's lock.
 */
class Buffer {

  // Default buffer is 150 events
  public static final int DEFAULT_CAPACITY = 150;

  private ArrayBlockingQueue<MsgBase> buffer;
  private long dropCnt;

  Buffer() {
    this(DEFAULT_CAPACITY);
  }

  Buffer(int capacity) {
    buffer = new ArrayBlockingQueue<MsgBase>(capacity);
  }

  /**
   * Enqueue event into buffer. If buffer is full,
   * pops one event to make space for event in buffer
   */
  public synchronized void enqueue(MsgBase event) {
    // The check and the poll run under the same lock, so the following offer always finds room and
    // never fails silently.
    if (buffer.remainingCapacity() < 1) {
      buffer.poll();
      // Counts only events evicted by overflow; events removed by clear() are not counted.
      dropCnt++;
    }
    buffer.offer(event);
  }

  /**
   * Dequeue, and return, top event in buffer
   */
  public synchronized MsgBase dequeue() {
    return buffer.poll();
  }

  /**
   * Show me the top event in the buffer,
   * return it without removing it from buffer.
   */
  public synchronized MsgBase peek() {
    return buffer.peek();
  }

  /**
   * Show all events in buffer, as a visually accessible list.
   */
  public synchronized List<String> showBuffer() {
    ArrayList<String> al = new ArrayList<>(buffer.size());
    // The queue's iterator is weakly consistent, but the lock keeps other Buffer calls out while
    // the list is built, oldest event first.
    for (Object event : buffer) {
      al.add(event.toString());
    }
    return al;
  }

  /**
   * Get number of events currently in buffer
   */
  public synchronized int getSize() {
    return buffer.size();
  }

  /**
   * Get the drop count of events.
   *
   * Note: this only counts events pushed out of
   *       this buffer when it was full.
   */
  public synchronized long getDropCnt() {
    return dropCnt;
  }

  /**
   * Reset the drop count to zero
   */
  public synchronized void resetDropCnt() {
    dropCnt = 0;
  }

  /**
   * Clear all events in buffer
   *
   * Does NOT affect the drop count
   */
  public synchronized void clear() {
    buffer.clear();
  }

}

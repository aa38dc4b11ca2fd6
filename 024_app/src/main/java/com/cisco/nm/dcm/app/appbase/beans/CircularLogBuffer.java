/*
 * Keeps a fixed-size in-memory ring of recent log and performance entries, plus a smaller ring for
 * entries worth keeping longer once the main ring overwrites them. addPerf and addLog wrap their
 * input and pass it to add. Before add reuses a slot, it hands the old entry to checkItem, which
 * copies slow perf entries and exceptions into the long ring. addInternal does the slot write and
 * index wrap for both rings. dump gathers both rings plus a summary line of memory and thread
 * counts, and the public add methods and dump share one monitor.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CircularLogBuffer
{
  static class PerfMessage
  {
    String key;
    Object message;
    Object output;
    // Time, in milliseconds, that it took to execute action.
    long diff;
    // Time, in milliseconds, that was actually active (time executing).
    long actual;
    // Idle time.
    long idle;

    PerfMessage(String key, Object message, Object output, long diff, long actual, long idle)
    {
      this.key = key;
      this.message = message;
      this.output = output;
      this.diff = diff;
      this.actual = actual;
      this.idle = idle;
    }

    /**
     * Formats as "PERF: <diff>=<key>", then the message, then the result cut to 1024 chars with
     * "..." added when longer, and IDLE and ACTUAL only when positive; diff 1500, key "load", no
     * message or output, actual 1200 gives "PERF: 1500=load ACTUAL=1200".
     */
    @Override
    public String toString()
    {
      StringBuffer msg = new StringBuffer("PERF: ").append(diff).append("=").append(key);
      if (message != null)
      {
        msg.append(" ").append(message);
      }
      if (output != null)
      {
        String outputstr = String.valueOf(output);
        if (outputstr.length() > 1024)
        {
          outputstr = outputstr.substring(0, 1024) + "...";
        }
        msg.append(" result=").append(outputstr);
      }
      if (idle > 0L)
      {
        msg.append(" IDLE=").append(idle);
      }
      if (actual > 0L)
      {
        msg.append(" ACTUAL=").append(actual);
      }
      return msg.toString();
    }
  }

  static class LogMessage
  {
    Object level;
    Object message;

    LogMessage(Object level, Object message)
    {
      this.level = level;
      this.message = message;
    }

    /**
     * Level and message joined by one space; a null level or message prints as "null".
     */
    @Override
    public String toString()
    {
      StringBuffer msg = new StringBuffer(String.valueOf(this.level)).append(" ").append(this.message);
      return msg.toString();
    }
  }

  /**
   * Inner, not static, so each item belongs to a buffer instance.
   */
  public class LogItem implements Comparable
  {
    public Object message;
    public Date date;
    public String session;

    public Object getMessage()
    {
      return message;
    }

    public Date getDate()
    {
      return date;
    }

    public String getSession()
    {
      return session;
    }

    /**
     * Orders newest first: the later date gives -1. A missing date counts as time 0, so it sorts
     * last, and a non-LogItem argument compares as equal.
     */
    public int compareTo(Object o)
    {
      int retval = 0;
      if (o instanceof LogItem)
      {
        LogItem l2 = (LogItem) o;
        long t1 = date == null ? 0L : date.getTime();
        long t2 = l2.date == null ? 0L : l2.date.getTime();
        retval = t1 > t2 ? -1 : t1 < t2 ? 1 : 0;
      }
      return retval;
    }

  }

  /**
   * Next slot to write in each ring, kept in [0, length) by the modulo in addInternal.
   */
  int lastIndex = 0;
  int lastLongIndex = 0;
  LogItem[] messages;
  LogItem[] longMessages;
  long startTime;
  /**
   * Counts every add since construction, unlike the number of filled slots reported by dump.
   */
  int numTotal = 0;

  public CircularLogBuffer(int size)
  {
    messages = new LogItem[size];
    // The long ring is a tenth of the main size; a size under 10 gives a zero-length array, and
    // nothing is salvaged into it then.
    longMessages = new LogItem[size / 10];
    startTime = System.currentTimeMillis();
  }

  public synchronized Object addPerf(String key, Object message, Object result, long diff, long actual, long idle, String session)
  {
    PerfMessage pm = new PerfMessage(key, message, result, diff, actual, idle);
    return add(pm, session);
  }

  public synchronized Object addLog(Object level, Object message, String session)
  {
    LogMessage lm = new LogMessage(level, message);
    return add(lm, session);
  }

  /**
   * With size 20, slots 0 to 19 fill first; the 21st add lands on slot 0 again, and its previous
   * entry is first offered to checkItem. The check is skipped when the long ring has no slots.
   */
  public synchronized Object add(Object msg, String session)
  {
    int idx = lastIndex;
    if (messages[idx] != null && longMessages.length > 0)
    {
      checkItem(messages[idx].message, messages[idx].date, messages[idx].session);
    }
    lastIndex = addInternal(lastIndex, messages, msg, session, System.currentTimeMillis());
    numTotal++;
    return msg;
  }

  /**
   * Only PerfMessage entries over 1000 ms and raw Exception objects are kept. Because addLog wraps
   * its message in a LogMessage, an Exception qualifies only when passed straight to add. The
   * original timestamp is carried over, so the long-ring entry keeps its logged time.
   */
  public void checkItem(Object msg, Date dt, String session)
  {
    if (msg instanceof PerfMessage)
    {
      PerfMessage pm = (PerfMessage) msg;
      if (pm.diff > 1000)
      {
        lastLongIndex = addInternal(lastLongIndex, longMessages, msg, session, dt.getTime());
      }
    }
    else if (msg instanceof Exception)
    {
      lastLongIndex = addInternal(lastLongIndex, longMessages, msg, session, dt.getTime());
    }
  }

  /**
   * Writes into slot index and returns the next index wrapped by the array length, so index 19 of
   * 20 returns 0. Each slot's LogItem and Date are allocated once and then overwritten in place,
   * so an item obtained earlier from dump changes when its slot is reused.
   */
  public int addInternal(int index, LogItem[] array, Object msg, String session, long tm)
  {
    int idx = index;
    int retval = (index + 1) % array.length;
    if (array[idx] == null)
    {
      array[idx] = new LogItem();
      array[idx].date = new Date();
    }
    array[idx].date.setTime(tm);
    array[idx].message = msg;
    array[idx].session = session;
    return retval;
  }

  /**
   * Returns the live LogItem objects in array order, main ring first, not in time order; LogItem's
   * compareTo sorts them newest first. The last element is a summary dated at buffer creation with
   * an empty session, and its size counts filled main slots only. The thread count is taken from
   * the root thread group, reached by climbing parents until getParent returns null. Free percent
   * keeps two decimals: 250 free of 1000 gives 2500 after rounding, then 25.0.
   */
  public synchronized List dump(int sessionCount)
  {
    List l = new ArrayList(this.messages.length + this.longMessages.length + 1);
    int num_adds = 0;
    for (int i = 0; i < this.messages.length; i++)
    {
      LogItem li = this.messages[i];
      if (li != null)
      {
        num_adds++;
        l.add(li);
      }
    }
    for (int i = 0; i < this.longMessages.length; i++)
    {
      LogItem li = this.longMessages[i];
      if (li != null)
      {
        l.add(li);
      }
    }
    ThreadGroup parent = Thread.currentThread().getThreadGroup();
    ThreadGroup tg = null;
    do
    {
      tg = parent.getParent();
      if (tg != null)
      {
        parent = tg;
      }
    }
    while (tg != null);
    LogItem summary = new LogItem();
    long tm = Runtime.getRuntime().totalMemory();
    long fm = Runtime.getRuntime().freeMemory();
    summary.date = new Date(this.startTime);
    String m = new StringBuilder().append("DB dumped:  size=").append(num_adds).append(" totalAdds=").append(this.numTotal).append(" mem total=").append(tm).append(" free=").append(fm).append(" (").append(Math.round(fm * 1.0D / tm * 10000.0D) / 100.0D).append("%)")
        .append(" #threads=").append(parent.activeCount()).toString();
    if (sessionCount > 0)
    {
      m = m + " sessions=" + sessionCount;
    }
    summary.message = m;
    summary.session = "";
    l.add(summary);
    return l;
  }

}

/*
 * Writes communication events as one-line text into a circular buffer, filtered by a level.
 * userLog entries need USER or above, sysLog entries need SYSTEM, and OFF suppresses both. The
 * event-based methods skip events flagged as log or trace events. Event lines are built by
 * cbufFormat through the small %s substituter _fmt, and dump prints the buffer. The level starts
 * null, so setLevel has to be called before any log call.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;

import java.io.PrintStream;
import java.util.Properties;

public class CBufLogger {
  private Level               level;
  private CircularBuffer      cbuf;

  // We type the "verbs" of communication events with custom enums (vs.
  // plain Strings), so that we gain the benefit of argument-type compile-time
  // checking.
  public static class Action {
    private final String name;

    private Action(String name) {
      this.name = name;
    }

    public String toString() {
      return name;
    }

    public static final Action PUBLISH = new Action("publish");
    public static final Action REQUEST = new Action("request");
    public static final Action REPLY = new Action("reply");
    public static final Action LISTENER = new Action("listener");
  };

  // We type the status(es) of communication events with custom enums
  // (vs. plain Strings), so that we gain the benefit of argument-type
  // compile-time checking.
  public static class Status {
    private final String name;

    private Status(String name) {
      this.name = name;
    }

    public String toString() {
      return name;
    }

    public static final Status STARTING = new Status("starting");
    public static final Status COMPLETED = new Status("completed");
    public static final Status TIMEOUT = new Status("timeout");
    public static final Status EXCEPTION = new Status("exception");
  };

  /**
   * Ordered level whose ordinals come from a static counter in declaration order, giving OFF 0,
   * USER 1 and SYSTEM 2. compareTo subtracts these ordinals.
   */
  public static class Level implements Comparable {
    private final String name;

    private Level(String name) {
      this.name = name;
    }

    private static int nextOrdinal = 0;
    private final int ordinal = nextOrdinal++;

    public int compareTo(Object o) {
      return ordinal - ((Level) o).ordinal;
    }

    public String toString() {
      return name;
    }

    public static final Level OFF = new Level("off");
    public static final Level USER = new Level("user");
    public static final Level SYSTEM = new Level("system");

    /**
     * Case-insensitive lookup by name, so "System" gives SYSTEM. Any other string throws, and a
     * null argument throws NullPointerException.
     */
    public static final Level getLevel(String s) throws Exception {
      if (s.equalsIgnoreCase(OFF.name))
        return OFF;
      if (s.equalsIgnoreCase(USER.name))
        return USER;
      if (s.equalsIgnoreCase(SYSTEM.name))
        return SYSTEM;
      throw new Exception("CBufLogger.Level.getLevel: bad argument: " + s);
    }
  };

  public CBufLogger(CircularBuffer cbuf) {
    this.cbuf = cbuf;
  }

  /**
   * Replaces each %s in turn with the next parameter, searching from just past the previous match.
   * For example, "%s %s " with {"reply","timeout"} gives "reply timeout ". The format must hold at
   * least as many %s as there are params, or indexOf returns -1 and substring throws. Any extra %s
   * is left as is.
   */
  private static StringBuffer
  _fmt(String format, String[] params) {
    StringBuffer result = new StringBuffer();
    int off = 0;
    for (int i = 0; i < params.length; i++) {
      int idx = format.indexOf("%s", off);
      result.append(format.substring(off, idx));
      result.append(params[i]);
      off = idx + 2;
    }
    result.append(format.substring(off));
    return result;
  }

  public StringBuffer
  cbufFormat(Action action, Status status, DOE.Event evt) {
    String fmt = "%s %s ";
    StringBuffer sb =
        _fmt(fmt, new String[] { action.toString(), status.toString() });
    return sb.append(cbufFormat(evt));
  }

  /**
   * Numbers are turned into text by concatenating with "", and the current thread's name is added
   * last.
   */
  public StringBuffer cbufFormat(DOE.Event evt) {
    String fmt = "id=%s, type=%s, flow=%s, cid=%s, hops=%s, reply=%s, " +
        "xid=%s, " + "tid=%s";
    StringBuffer sb = _fmt(fmt, new String[] {
        evt.id(), evt.type(), evt.flowId(), evt.origId(), "" + evt.hopCount(),
        evt.replyTo(), "" + evt.xid(),
        Thread.currentThread().getName() });
    return sb;
  }

  public void setLevel(Level level) {
    this.level = level;
  }

  public Level getLevel() {
    return level;
  }

  /**
   * Maps 0, 1 or 2 to OFF, USER or SYSTEM; any other number leaves the level unchanged.
   */
  void setLevel(int ilevel) {
    if (Level.OFF.ordinal == ilevel)
      setLevel(Level.OFF);
    else if (Level.USER.ordinal == ilevel)
      setLevel(Level.USER);
    else if (Level.SYSTEM.ordinal == ilevel)
      setLevel(Level.SYSTEM);
  }

  void userLog(Action action, Status status, DOE.Event evt,
               Properties props, Throwable ex) {
    if (evt.isLogEvent() || evt.isTraceEvent())
      return; // no need to log them

    // OFF is dropped here because it compares as 0-1 = -1.
    if (level.compareTo(Level.USER) < 0)
      return;
    StringBuffer sb = cbufFormat(action, status, evt);
    // Properties are appended as ", key=value" in the map's iteration order; an exception adds its
    // message in quotes.
    if (null != props && !props.isEmpty()) {
      String[] keys = props.keySet().toArray(new String[0]);
      for (int i = 0; i < keys.length; i++)
        sb.append(", ").append(keys[i]).append("=").append(props.getProperty(keys[i]));
    }
    if (null != ex)
      sb.append(_fmt(", except=\"%s\"", new String[] { ex.getMessage() }));
    cbuf.addToBuffer(sb);
  }

  void userLog(Action action, Status status, DOE.Event evt, Properties props) {
    userLog(action, status, evt, props, null);
  }

  void userLog(Action action, Status status, DOE.Event evt, Throwable ex) {
    userLog(action, status, evt, null, ex);
  }

  void userLog(Action action, Status status, DOE.Event evt) {
    userLog(action, status, evt, null, null);
  }

  /**
   * Appends the text as is; only the level check applies, not the log/trace filter.
   */
  void userLog(String freeFormat) {
    if (level.compareTo(Level.USER) < 0)
      return;
    cbuf.addToBuffer(freeFormat);
  }

  void sysLog(Action action, Status status, DOE.Event evt) {
    if (evt.isLogEvent() || evt.isTraceEvent())
      return; // no need to log them

    // Only SYSTEM passes, since USER compares as 1-2 = -1. No properties or exception text are
    // added.
    if (level.compareTo(Level.SYSTEM) < 0)
      return;
    cbuf.addToBuffer(cbufFormat(action, status, evt));
  }

  public void dump(PrintStream ps) {
    ps.print(cbuf.toString());
  }

  public void dump(PrintStream ps, int n) {
    ps.print(cbuf.toString(n));
  }
}

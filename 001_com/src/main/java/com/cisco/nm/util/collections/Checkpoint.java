package com.cisco.nm.util.collections;

import com.cisco.nm.util.Str;

/**
 * A checkpoint is a construct to signal three things:  OK, OK-with-warning, and Not-OK.  The deny
 * case should be used to prevent unsafe requests, such as the deletion of used inventory.  The
 * OK-with-warning case should be used to disallow requests unless the user acknowledges the outcome. 
 * A checkpoint message must therefore exist in the second and third case.
 */
public class Checkpoint
{

  /**
   * Set at construction; consolidate may raise it while scanning the inputs.
   */
  private CheckpointState       _state;
  private String                _msg;
  private Checkpoints           _subCheckpoints;
  /**
   * Captured at construction; the first STACKTRACE_BASE frames are skipped when printing.
   */
  private StackTraceElement[]   _stacktraceElmts;
  private static final int      STACKTRACE_BASE = 2;


  /**
   * Returns the check result.
   * 
   * @return Checkpoint result state
   * @exception Exception no exceptions thrown
   */
  public CheckpointState
  getState()
          throws Exception
  {
    return _state;
  }

  /**
   * Returns the check result.
   * 
   * @return Checkpoint result message, or null
   */
  public String
  getMsg()
  {
    return _msg;
  }

  /**
   * Returns the subordinate checkpoints.
   * 
   * @return Checkpoint's subordinate checkpoints, or null
   */
  public Checkpoints
  getSubCheckpoints()
  {
    return _subCheckpoints;
  }

  /**
   * Tells whether this Checkpoint has stack trace info.
   *
   * @return true if this Checkpoint has stack trace info and false if not
   */
  private boolean
  hasStackTrace()
  {
    // A trace of STACKTRACE_BASE frames or fewer counts as none.
    return _stacktraceElmts != null && _stacktraceElmts.length > STACKTRACE_BASE;
  }

  /**
   * Collects this Checkpoint's stack trace into a given StringBuffer.
   *
   * @param sb String buffer to append to
   * @param ind indentation prefix string
   */
  private void
  getStackTrace(StringBuffer sb, String ind)
  {
    for (int i = STACKTRACE_BASE; i < _stacktraceElmts.length; i++) {
      sb.append(ind);
      sb.append(_stacktraceElmts[i].toString());
      sb.append("\n");
    }
  }

  /**
   * Returns this Checkpoint's stack trace.
   *
   * @return a String describing the stack trace or null if none is available
   */
  public String
  getStackTrace()
  {
    if (!hasStackTrace()) return null;

    StringBuffer sb = new StringBuffer();
    getStackTrace(sb, "");
    return sb.toString();
  }


  /**
   * Shared by every quiet pass, so its stack trace is the one taken at class load, not the
   * caller's.
   */
  private static final Checkpoint ALLOW = new Checkpoint(CheckpointState.PASS);

  /**
   * Constructor.
   * 
   * @param state result state
   */
  private Checkpoint(CheckpointState state)
  {
    _state = state;
    // Records where the checkpoint was created, for the StackTrace section of toAscii.
    _stacktraceElmts = new Exception().getStackTrace();
  }

  /**
   * Constructs a Checkpoint that passes quietly. The Checkpoint object is a flyweight object.
   * 
   * @return constructed object
   */
  static public Checkpoint allowQuietly()
  {
    return ALLOW;
  }

  /**
   * Constructs a Checkpoint that passes after showing a warning message.
   * 
   * @param msg warning message
   * @return constructed object
   */
  static public Checkpoint allowButWarn(String msg)
  {
    Checkpoint checkpoint = new Checkpoint(CheckpointState.PASS_BUT);
    checkpoint._msg = msg;
    return checkpoint;
  }

  /**
   * Constructs a Checkpoint that denies with a reason message.
   * 
   * @param msg deny reason message
   * @return constructed object
   */
  static public Checkpoint denyBecause(String msg)
  {
    Checkpoint checkpoint = new Checkpoint(CheckpointState.DENY);
    checkpoint._msg = msg;
    return checkpoint;
  }

  /**
   * Constructs a Checkpoint that consolidates the results from a list of Checkpoint objects.
   * 
   * @param checkpoints list of operation results
   * @return consolidated object describing the overall result
   */
  static public Checkpoint consolidate(Checkpoints checkpoints)
  {
    return consolidate(checkpoints, null);
  }

  /**
   * Constructs a Checkpoint that consolidates the results from a list of Checkpoint objects.
   * 
   * @param checkpoints list of operation results
   * @param msgConsolidator message consolidator
   * @return consolidated object describing the overall result
   */
  static public Checkpoint consolidate(Checkpoints checkpoints, CheckpointMessageConsolidatorIf msgConsolidator)
  {
    Checkpoint checkpoint = new Checkpoint(CheckpointState.PASS);

    // determine max state level (DENY > PASS_BUT > PASS)
    CheckpointsIterator it = checkpoints.iterator();
    while (it.hasNext()) {
      Checkpoint cp = it.next();
      // Null states are skipped; the maximum is taken over the state values, with PASS 0, PASS_BUT
      // 1 and DENY 2.
      if (cp._state != null && cp._state.getValue() > checkpoint._state.getValue()) {
        checkpoint._state = cp._state;
        // can't improve on DENY, so go right away
        if (checkpoint._state == CheckpointState.DENY) break;
      }
    }

    // fill sub checkpoints
    checkpoint._subCheckpoints = new Checkpoints();
    // Second pass keeps only the inputs whose state equals the result, e.g. with PASS, PASS_BUT
    // and DENY only the DENY one stays.
    it = checkpoints.iterator();
    while (it.hasNext()) {
      Checkpoint cp = it.next();
      if (cp._state == checkpoint._state) {
        checkpoint._subCheckpoints.add(cp);
      }
    }

    // summarize the result message
    Checkpoint[] effCheckpointArr = checkpoint._subCheckpoints.toArray();
    StringBuffer msgSB = new StringBuffer();
    if (msgConsolidator != null) {
      // Consolidator text, if any, comes first, ahead of the individual messages.
      msgSB.append(msgConsolidator.consolidateMessage(effCheckpointArr));
    }
    for (int i = 0; i < effCheckpointArr.length; i++) {
      Checkpoint cp = effCheckpointArr[i];
      if (cp != null && cp._state == checkpoint._state) {
        // Messages are joined by ";\n"; the separator is skipped only while the buffer is still
        // empty. A null message adds nothing.
        if (cp._msg != null) {
          if (msgSB.length() > 0) msgSB.append(";\n");
          msgSB.append(cp._msg);
        }
      }
    }
    // Never null after consolidation; it is an empty string when there is no consolidator text and
    // no messages.
    checkpoint._msg = msgSB.toString();

    return checkpoint;
  }

  /**
   * Returns a description of this checkpoint.
   * 
   * @return checkpoint description
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(_state);
    // PASS checkpoints print the state alone; every other state also shows its quoted message.
    if (_state != CheckpointState.PASS) {
      sb.append("(");
      sb.append(Str.quoted(_msg));
      sb.append(")");
    }
    return sb.toString();
  }

  /**
   * Returns an XML description of this checkpoint.
   * 
   * @param sb String buffer to describe in
   * @param ind indentation prefix string
   */
  private void toAscii(StringBuffer sb, String ind)
  {
    sb.append(ind);
    sb.append("<Checkpoint");
    sb.append(" state=" + _state);
    sb.append(" msg=" + Str.quoted(_msg));
    // Self-closing only when there is neither a sub list nor a usable stack trace; consolidated
    // checkpoints always have a sub list.
    if (_subCheckpoints == null && !hasStackTrace()) {
      sb.append("/>");
    } else {
      sb.append(">\n");
      // Each nesting level indents three more spaces, recursing into the sub checkpoints.
      String nind = ind + "   ";
      if (hasStackTrace()) {
        sb.append(nind);
        sb.append("<StackTrace>\n");
        getStackTrace(sb, nind);
        sb.append(nind);
        sb.append("</StackTrace>\n");
      }
      if (_subCheckpoints != null) {
        CheckpointsIterator it = _subCheckpoints.iterator();
        while (it.hasNext()) {
          Checkpoint cp = it.next();
          cp.toAscii(sb, nind);
          sb.append("\n");
        }
      }
      sb.append(ind);
      sb.append("</Checkpoint>");
    }
  }

  /**
   * Returns an XML description of this checkpoint.
   * 
   * @return checkpoint ASCII description
   */
  public String toAscii()
  {
    StringBuffer sb = new StringBuffer();
    toAscii(sb, "");
    return sb.toString();
  }

  /**
   * Simple test code.
   * 
   * @param args not used
   */
  public static void main(String[] args)
  {
    // test constructing individual checkpoints
    Checkpoint cp1 = allowQuietly();
    Checkpoint cp2 = allowButWarn("might be dangerous");
    Checkpoint cp3 = denyBecause("user doesn't want the consequences");
    System.out.println("--------------------------------------------------------------------------------");
    System.out.println("cp1 = " + cp1);
    System.out.println(cp1.toAscii());
    System.out.println("cp2 = " + cp2);
    System.out.println(cp2.toAscii());
    System.out.println("cp3 = " + cp3);
    System.out.println(cp3.toAscii());
    System.out.println("--------------------------------------------------------------------------------");

    // test consolidating multiple checkpoints
    Checkpoints cps = new Checkpoints();
    cps.add(cp1);
    cps.add(cp2);
    cps.add(cp3);
    Checkpoint cp4 = consolidate(cps);
    System.out.println("cp4 = " + cp4);
    System.out.println(cp4.toAscii());
  }

} // class

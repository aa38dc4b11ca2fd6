/*
 * Records the outcome of a check (pass, pass with a warning, or deny) together with a message and
 * the call stack captured when it was built. allowQuietly hands out one shared passing instance,
 * while allowButWarn and denyBecause build a new one per call. consolidate reduces a Checkpoints
 * collection to one checkpoint carrying the highest state found, keeps those inputs with that
 * state as sub-checkpoints and joins their messages. toString gives a one-line form; toAscii gives
 * nested tag-like text with the stack trace and the sub-checkpoints.
 */
package com.cisco.nm.util.collections;

import com.cisco.nm.util.Str;

public class Checkpoint {
    //==========================================================================
    // instance variables
    //==========================================================================

    private CheckpointState _state;
    private String _msg;

    /**
     * Set only by consolidate; null on checkpoints made by the other factories, which toAscii
     * relies on to decide whether to nest.
     */
    private Checkpoints _subCheckpoints;
	
	private StackTraceElement[] _stacktraceElmts;


    //==========================================================================
    // accessor methods
    //==========================================================================

    public CheckpointState getState() throws Exception {
        return _state;
    }

    public String getMsg() {
        return _msg;
    }

    public Checkpoints getSubCheckpoints() {
        return _subCheckpoints;
    }

	private boolean hasStackTrace(){
		// More than two frames are needed because the first two are skipped when printing.
		return _stacktraceElmts != null && _stacktraceElmts.length > 2;
	}
	
	/**
	 * Frame 0 is the constructor and frame 1 its direct caller, so printing begins with the
	 * caller's caller.
	 */
	private static final int STACKTRACE_BASE = 2;
	private void getStackTrace(StringBuffer sb, String ind){
		/* skip 0 which is this Checkpoint constructor */
		/* skip 1 which is allowQuietly || allowButWarn || denyBecause */
		for(int i = STACKTRACE_BASE; i < _stacktraceElmts.length; i++)
		{
			sb.append(ind);
			sb.append(_stacktraceElmts[i].toString());
			sb.append("\n");
		}
	}
	
	/**
	 * return the stacktrace up to the point where the constructor for this checkpoint is called.
	 */
	public String getStackTrace(){
		if (!hasStackTrace()) return null;
		StringBuffer sb = new StringBuffer();
		getStackTrace(sb, "");
		return sb.toString();
	}
    //==========================================================================
    // constructors
    //==========================================================================
    
    private Checkpoint(CheckpointState state) {
        _state = state;
		// Throwing nothing, a fresh Exception just captures the call chain at construction time.
		_stacktraceElmts = new Exception().getStackTrace();
    }


    //==========================================================================
    // public operations
    //==========================================================================

    private static final Checkpoint ALLOW = new Checkpoint(CheckpointState.PASS);
    /**
     * The same instance is returned every time, so its stack trace is the one from class
     * initialization, not from the caller.
     */
    public static Checkpoint allowQuietly() {
        return ALLOW;
    }

    public static Checkpoint allowButWarn(String msg) {
        Checkpoint checkpoint = new Checkpoint(CheckpointState.PASS_BUT);
        checkpoint._msg = msg;
        return checkpoint;
    }

    public static Checkpoint denyBecause(String msg) {
        Checkpoint checkpoint = new Checkpoint(CheckpointState.DENY);
        checkpoint._msg = msg;
        return checkpoint;
    }

    public static Checkpoint consolidate(Checkpoints checkpoints) {
        return consolidate(checkpoints, null);
    }

    public static Checkpoint consolidate(
        Checkpoints checkpoints,
        CheckpointMessageConsolidatorIf msgConsolidator) {

        // Starting from PASS, the lowest value, an empty collection consolidates to PASS with an
        // empty message.
        Checkpoint checkpoint = new Checkpoint(CheckpointState.PASS);

        /* obtain largest CheckpointState */
        CheckpointsIterator it;
		
		it = checkpoints.iterator();
        while (it.hasNext()) {
            Checkpoint cp = it.next();
            // Checkpoints with a null state are ignored when picking the highest state.
            if (cp._state != null &&
                cp._state.getValue() > checkpoint._state.getValue()) {
                checkpoint._state = cp._state;
                // DENY has the highest value among the three defined states, so no later
                // checkpoint can raise it.
                if (checkpoint._state == CheckpointState.DENY) {
                    /* early termination, because there is no higher state than this */
                    break;
                }
            }
        }
		
		checkpoint._subCheckpoints = new Checkpoints();
		
		it = checkpoints.iterator();
        while (it.hasNext()) {
            Checkpoint cp = it.next();
            // States are singletons, so identity comparison is enough; for example PASS, PASS_BUT
            // "a", PASS_BUT "b" gives state PASS_BUT with the two warnings as sub-checkpoints.
            if(cp._state == checkpoint._state) {
              checkpoint._subCheckpoints.add(cp);
            }
        }

        /* compose checkpoint msg from all checkpoint with that state */
        Checkpoint[] effCheckpointArr = checkpoint._subCheckpoints.toArray();
        StringBuffer msgSB = new StringBuffer();
		if(msgConsolidator != null) {
				// Text from the optional consolidator comes first, then each sub-checkpoint's
				// message.
				msgSB.append(msgConsolidator.consolidateMessage(effCheckpointArr));
		}
        for (int i = 0; i < effCheckpointArr.length; i++) {
            Checkpoint cp = effCheckpointArr[i];
            if (cp != null && cp._state == checkpoint._state) {
				/* accumulate msg */

                if (cp._msg != null) {
                    // Separators go only between pieces, so the example above yields "a;\nb" and
                    // checkpoints without a message add nothing.
                    if (msgSB.length() > 0) {
                        msgSB.append(";\n");
                    }
                    msgSB.append(cp._msg);
                }
            }
        }
        checkpoint._msg = msgSB.toString();
		
        return checkpoint;
    }


    //==========================================================================
    // inherited methods from java.lang.Object
    //==========================================================================

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(_state);
        // A PASS checkpoint prints only its state; other states add the quoted message in
        // parentheses.
        if (_state != CheckpointState.PASS) {
            sb.append("(");
            sb.append(Str.quoted(_msg));
            sb.append(")");
        }
        return sb.toString();
    }

    private void toAscii(StringBuffer sb, String ind) {
        sb.append(ind);
        sb.append("<Checkpoint");
        sb.append(" state=" + _state);
        sb.append(" msg=" + Str.quoted(_msg));

        // Nothing to nest gives a self-closing tag; otherwise the stack trace and then each
        // sub-checkpoint follow, each level indented three more spaces.
        if (_subCheckpoints == null && !hasStackTrace()) {
           sb.append("/>");
        } else {
           sb.append(">\n");
           String nind = ind + "   ";
		   if (hasStackTrace()){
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

    public String toAscii() {
        StringBuffer sb = new StringBuffer();
        toAscii(sb, "");
        return sb.toString();
    }


    //==========================================================================
    // test
    //==========================================================================

    public static void main(String[] args) {
        // Demonstrates the three factories and a consolidation of all three, whose result is DENY
        // with the single deny message.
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
        Checkpoints cps = new Checkpoints();
        cps.add(cp1);
        cps.add(cp2);
        cps.add(cp3);
        Checkpoint cp4 = consolidate(cps);
        System.out.println("cp4 = " + cp4);
        System.out.println(cp4.toAscii());
    }
}

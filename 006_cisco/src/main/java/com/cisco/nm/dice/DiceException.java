package com.cisco.nm.dice;

import com.cisco.nm.util.ParameterizedException;

/**
 * Exceptions raised in DICE are all sub-classes of this class. It can
 * take parameters, and has all the features of ParameterizedException.
 *
 * @see ParameterizedException
 */
public class DiceException
    extends ParameterizedException {
    /**
     * Constructs an exception without a message.
     *
     */
    public DiceException() {
    }

    /**
     * Constructs an exception with a msg.
     *
     * @param msg The message for this exception.
     */
    public DiceException(String msg) {
        super(msg);
    }

    /**
     * Constructs an exception.
     *
     * @param ex Exception that was thrown.
     */
    public DiceException(Exception ex) {
        super(ex);
    }

    /**
     * Constructs an exception with the object parms as arguments.
     *
     * @param msg Message string.
     * @param parm1 Object passed to the exception.
     */
    public DiceException(String msg,
                         Object parm1) {
        super(msg);
        setArgs(parm1);
    }

    /**
     * Constructs an exception with the object parms as arguments.
     *
     * @param msg Message string.
     * @param parm1...parm2 Objects passed to the exception.
     */
    public DiceException(String msg,
                         Object parm1,
                         Object parm2) {
        super(msg);
        setArgs(parm1, parm2);
    }

    /**
     * Constructs an exception with the object parms as arguments.
     *
     * @param msg Message string.
     * @param parm1...parm3 Objects passed to the exception.
     */
    public DiceException(String msg,
                         Object parm1,
                         Object parm2,
                         Object parm3) {
        super(msg);
        setArgs(parm1, parm2, parm3);
    }
}

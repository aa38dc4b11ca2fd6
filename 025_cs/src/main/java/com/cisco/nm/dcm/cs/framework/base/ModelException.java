package com.cisco.nm.dcm.cs.framework.base;

/**
 * An operation on a model object failed.
 */
public class ModelException extends Exception {
    private static final long serialVersionUID = 1L;

    public ModelException(String msg) {
        super(msg);
    }

    public ModelException(String msg, Throwable ex) {
        super(msg, ex);
    }

    /** The model object could not be made or run. */
    public static class InternalError extends ModelException {
        public InternalError(String msg, Throwable ex) {
            super(msg, ex);
        }
    }

    /** An event of a type the model object does not handle. */
    public static class UnknownEventTypeException extends ModelException {
        public UnknownEventTypeException(String msg) {
            super(msg);
        }
    }
}

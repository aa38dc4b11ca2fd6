/*
 * Exception whose message is a MessageFormat pattern, filled from arguments attached later through
 * the chainable setArgs overloads.
 */
package com.cisco.nm.util;

import java.text.MessageFormat;

public class ParameterizedException extends CompoundException {
	private String _baseMsg;
	private Object[] _args;

	public ParameterizedException() {
	}

	public ParameterizedException(String msg) {
		super(msg);
		_baseMsg = msg;
	}

	public ParameterizedException(Exception ex) {
		super(ex);
	}

	public ParameterizedException setArgs(Object[] args) {
		_args = args;
		return this;
	}

	public ParameterizedException setArgs(Object arg1) {
		return setArgs(new Object[] { arg1 });
	}

	public ParameterizedException setArgs(Object arg1, Object arg2) {
		return setArgs(new Object[] { arg1, arg2 });
	}

	public ParameterizedException setArgs(Object arg1, Object arg2, Object arg3) {
		return setArgs(new Object[] { arg1, arg2, arg3 });
	}

	/**
	 * With both a pattern and args, e.g. "file {0} missing" and {"a.txt"}, this returns "file
	 * a.txt missing". With no args it returns the raw pattern. When built from an Exception,
	 * _baseMsg stays null and the superclass message is used.
	 */
	public String getMessage() {
		if (_args == null || _baseMsg == null)
			if (_baseMsg == null)
				return super.getMessage();
			else
				return _baseMsg;
		else
			return MessageFormat.format(_baseMsg, _args);
	}

	public String getBaseMessage() {
		return _baseMsg;
	}

	public Object[] getArgs() {
		return _args;
	}
}

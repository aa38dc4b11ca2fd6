/*
 * Integer codes shared by implementers: PROMPT is -1 and the rest run from 2 through 6.
 */
package com.cisco.nm.pal.cli.runner.command;

public interface CliRunnerExpectType {
	public static final int PROMPT          = -1;
	public static final int AUTH_FAILURE    = 2;
	public static final int PASSWORD        = 3;
	public static final int USERNAME        = 4;
	public static final int ERROR           = 5;
	public static final int CONFIG_PROMPT   = 6;
}

package com.cisco.nfc.pw;

/**
 * Process watcher exits: a watched process ends through one of these, and the exit code
 * tells its watcher whether to start it again.
 */
public class PW {

	/**
	 * Exit code asking the watcher to start the process again.
	 */
	public static final int EXIT_RESTART = 1;

	/**
	 * Exit code asking the watcher not to start the process again.
	 */
	public static final int EXIT_NO_RESTART = 2;

	/**
	 * Exits the process; its watcher restarts it.
	 */
	public static void exitAndRestart() {
		System.exit(EXIT_RESTART);
	}

	/**
	 * Exits the process; its watcher does not restart it.
	 */
	public static void exitNoRestart() {
		System.exit(EXIT_NO_RESTART);
	}
}

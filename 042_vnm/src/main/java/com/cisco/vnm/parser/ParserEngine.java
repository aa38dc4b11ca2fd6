package com.cisco.vnm.parser;

import com.cisco.vnm.engine.BaseTask;
import com.cisco.vnm.engine.Engine;

import java.lang.reflect.Array;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Multi-threaded parser engine. 
 * <p>
 * Runs {@link ParserThread} workers, each with its own ParserDriver object.
 */
public class ParserEngine  extends Engine {
	private boolean cliAction = false;

	/**
	 * Run when in termination-upon-completion mode.
	 * Checks on task container and terminates when there are
	 * no tasks left.
	 **/
	protected void pass() {
		// Stops the engine only in command-line mode and only once the task queue has drained.
		if (cliAction && taskContainer.size() < 1) {
			terminate();
		}
	}
	
	// Simple file task
	class ParserTask extends BaseTask {
		public ParserTask(String name) {
			setName(name);
		}
	}

	/**
	 * Instantiates ParserEngine manager with specified engine capacity.
	 **/
	public ParserEngine(int capacity) throws Exception {
		super(capacity, "com.cisco.vnm.parser.ParserThread");
	}
	
	/**
	 * Parse set of files specified in file array.
	 *
	 * @param	inFile	array of file name strings
	 */
	public void parse(String[] inFile) {
		try {
			int i = 0;
			while(i < Array.getLength(inFile)) {
				// Each file becomes one task; the file name is the task name, which the worker
				// uses as the input path.
				execute(new ParserTask(inFile[i++]));
			}
			// Wait for threads to complete
			if (i > 0) {
				run();
			}
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Drives worker threads on files provided as args.
	 */
	public static void main(String[] args) {
		Logger.getLogger("Parser").setLevel(Level.WARNING);

		try {
			ParserEngine pe = new ParserEngine(5);
			pe.cliAction = true;
			pe.parse(args);
		}
		catch (Exception e) { e.printStackTrace(); System.exit(1); }
		
		System.exit(0);
	}
}

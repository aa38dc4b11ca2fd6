package com.cisco.vnm.parser;

import com.cisco.vnm.engine.WorkTask;
import com.cisco.vnm.engine.WorkTaskContainer;
import com.cisco.vnm.engine.WorkThread;
import com.cisco.vnm.engine.WorkThreadContainer;

import java.util.HashMap;

/**
 * Worker thread for {@link ParserEngine}.
 * Instantiates its own {@link ParserDriver} object.
 */
public class ParserThread extends WorkThread implements IParserDriver {
	private ParserDriver driver = null;
	
	/**
	 * Public constructor.
	 * Feeds parser driver constructor with setup file name.
	 */
	public ParserThread(String setupFile, WorkThreadContainer tc, WorkTaskContainer tr) throws Exception {
		super(tc, tr);
		// Each worker owns its own driver, so parse state such as counters and streams is not
		// shared between threads.
		driver = new ParserDriver(setupFile);
	}
	/**
	 * The constructor the engine's thread container calls: the default setup file.
	 */
	public ParserThread(WorkThreadContainer tc, WorkTaskContainer tr) throws Exception {
		this(null, tc, tr);
	}
	/**
	 * Overrides parent's implementation in order to parse text file.
	 */
	protected void execute(WorkTask wTask) throws Exception {
		String fname = wTask.getName();
		parseFile(fname, fname+".xml", fname+".log");
		wTask.terminate();
		taskContainer.setUpdated(fname, true);
	}
	/**
	 * Reports the failure and prints the stack trace.
	 */
	protected void failure(Exception e) {
		System.err.println("Thread "+toString()+" Failure called:");
		e.printStackTrace();
	}

	/* ParserDriver wrapping methods */
	public synchronized IOScommand parseFile(String inFname, String outFname, String logFname) throws Exception {
		return driver.parseFile(inFname, outFname, logFname);
	}
	public synchronized IOScommand parseData(String data, String dataName) throws Exception {
		return driver.parseData(data, dataName);
	}
	public void setSetupFile(String setupFile, boolean reload) throws Exception {
		driver.setSetupFile(setupFile, reload);
	}
	public long getTimeDelta() {
		return driver.getTimeDelta();
	}
	public int getCommandCount() {
		return driver.getCommandCount();
	}
	public CommandParser getParser() {
		return driver.getParser();
	}
	public HashMap getUnsupported() {
		return driver.getUnsupported();
	}
}

package com.cisco.nm.dcm.cs.framework.util.model.completor;

import com.cisco.nm.dcm.cs.framework.util.model.Context;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;

import java.util.ArrayList;
import java.util.Hashtable;

public class ArgumentCompletor {
	
	protected LoggingService logger;
	
	protected static ArgumentCompletor theCompletor = null;
	protected Hashtable completorMap = null;

	/**
	 * Return the instance of ArgumentCompletor
	 * 
	 * @param loggerToUse - Logging service object
	 * @return the shared completor instance
	 */
	public static ArgumentCompletor getCompletor(LoggingService loggerToUse) {

		// Lazily creates one shared instance without synchronization. Each later call replaces the
		// logger for every user of that instance.
		if (theCompletor == null) {
			theCompletor = new ArgumentCompletor(loggerToUse);
		} else {
			theCompletor.logger = loggerToUse;
		}
		return theCompletor;
	}

	/**
	 * Constructor
	 * 
	 * @param inLogger - Logging service object (not stored)
	 */
	protected ArgumentCompletor(LoggingService inLogger) {
	}

	/**
	 * Attempt to provide list-based completions based on user provided ObjectTag and
	 * partial completion string
	 * 
	 * No completions are provided here; an empty list is always returned.
	 * 
	 * @param tag - User provided tag or keyword indicating what is being completed
	 * @param partial - User provided partial string for what completions are checked
	 * @param info - Minimal information of any other (non tag/partial) piece of info that may
	 * be useful for determining potential completions - typically is some user-provided
	 * context (eg - SubNetwork node)
	 */
	public ArrayList complete(String tag, String partial, Context info) {
		// A new list is returned on every call, so callers may modify it.
		ArrayList results = new ArrayList();
		
		return results;
	}
}

/*
 * Parses command lines against a stack of nesting levels: the bottom holds the setup, and a
 * matched command whose size is above zero is pushed so that later lines are tried in its scope
 * first. parse strips a leading no and records a negation code, then searches from the innermost
 * level outward, first by lookup keys built from one up to maxMatchToken leading tokens, then by
 * getElement. A match counts only if the element parses the whole trimmed line; handleSuccess then
 * pops deeper levels.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandParser extends Parser {
	private volatile Stack levelStack;
	private volatile int cStackLevel = 0;
	private volatile int condCode = 0;
	private volatile int status = IParser.NOT_INITIALIZED;
	private Pattern noPattern = Pattern.compile("^ *no +.*");

	private synchronized Command findElement(XmlOpaque level,
			java.lang.Object tokens[], int tNum) {
		StringBuffer cmd = new StringBuffer();
		for (int ti = 0; ti < tNum; ti++)
			cmd.append((String) tokens[ti]).append(" ");
		// Drops the trailing space; tNum is at least one here, so the buffer is never empty.
		cmd.deleteCharAt(cmd.length() - 1);
		return (Command) level.get(cmd.toString().toLowerCase());
	}

	private synchronized String handleSuccess(Command element, int levelIndex) {
		// Example: a match at index 1 on a stack of size 3 pops one level, leaving the setup and
		// the matching level.
		while (levelStack.size() > levelIndex + 1)
			levelStack.pop();
		cStackLevel = levelStack.size();

		if (element.size() > 0)
			levelStack.push(element);
		if (levelStack.size() > 1)
			logger.info("Leaving stack at level "
					+ ((Command) levelStack.peek()).getName());
		else
			logger.info("Leaving stack at top level");
		status = IParser.SUCCESS;

		return element.name;
	}

	protected synchronized void init() throws Exception {
		super.init();
		levelStack = new Stack();
		levelStack.push(setup);
		status = IParser.INITIALIZED;
	}

	public CommandParser(String path) throws Exception {
		super(path);
	}

	public String parse(String c, HashMap nmap) throws Exception {
		Matcher noMatcher;
		if (levelStack == null || !isReady())
			throw new Exception(" Parser is not armed");

		condCode = 0;
		logger.info("Pattern: " + noPattern.pattern() + " input: " + c);
		try {
			noMatcher = noPattern.matcher(c);
			if (noMatcher.matches()) {
				logger.info("Negation detected.");
				condCode = 1;
				// Example: " no shutdown" becomes "  shutdown"; the leftover spaces are absorbed
				// by tokenizing and trim.
				c = c.replaceFirst("no", "");
			}
			int tNum;
			if ((tNum = tokenize(c)) <= 0) {
				status = IParser.EMPTY_INPUT;
				logger.info("Empty input.");
				return null;
			}
			String effC = c.trim();
			int cmdLen = effC.length();
			// Example: with maxMatchToken 3 and a five-token line, keys of one, two and three
			// tokens are tried.
			int mExp = tNum >= maxMatchToken ? maxMatchToken : tNum;
			for (int idx = levelStack.size() - 1; idx >= 0; idx--) {
				XmlOpaque level = (XmlOpaque) levelStack.elementAt(idx);
				Command element;
				for (int mz = 1; mz <= mExp; mz++)
					if ((element = findElement(level, token, mz)) != null)
						if (element.parse(effC, 0, nmap, null, source, condCode,
								true) == cmdLen)
							return handleSuccess(element, idx);
				
				if ((element = (Command) getElement(level.getName(), effC)) != null && element.parse(effC, 0, nmap, null, source, condCode, true) == cmdLen)
					return handleSuccess(element, idx);
			}
			
		}
		catch (Exception e) {
			e.printStackTrace();
			logger.severe(e.getMessage()+" -- failed on: "+c);
			if(source != null)
				logger.severe(" -- input line: "+source.lineno());
		}
		// Reached both when no level matches and after an exception.
		status = IParser.FAILED;
		return null;
	}

	public String getCommandType() {
		return condCode != 0 ? "negation" : "regular";
	}

	public String getCommandMode() {
		return levelStack.size() > 1 ? ((Command) levelStack.peek()).getName()
				: "global";
	}

	public int getCStackLevel() {
		return cStackLevel;
	}

	public int getStatus() {
		return status;
	}

	public void finalize() throws Throwable {
		levelStack.removeAllElements();
		levelStack = null;
		noPattern = null;
		super.finalize();
	}
}

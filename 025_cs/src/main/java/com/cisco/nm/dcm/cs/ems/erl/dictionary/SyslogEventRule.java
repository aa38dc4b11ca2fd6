package com.cisco.nm.dcm.cs.ems.erl.dictionary;

import java.util.regex.Pattern;

/**
 * maintain Syslog specific info
 * 
 * 
 * 
 */
public class SyslogEventRule extends EventRule {
	int args; // number of arguments in syslog

	Pattern message_pattern; // compiled regex syslog pattern

	String text; // format of syslog as string

	public String toString() {
		return (super.toString() + ", args=" + args + ", text=" + text);
	}

	/**
	 * @return Returns the args.
	 */
	public int getargs() {
		return args;
	}

	/**
	 * @param args
	 *            The args to set.
	 */
	public void setargs(int args) {
		this.args = args;
	}

	/**
	 * @return Returns the message_pattern.
	 */
	public Pattern getMessage_pattern() {
		return message_pattern;
	}

	/**
	 * @param message_pattern
	 *            The message_pattern to set.
	 */
	public void setMessage_pattern(Pattern message_pattern) {
		// Setting the pattern directly does not update text, so the two may disagree.
		this.message_pattern = message_pattern;
	}

	/**
	 * @return Returns the text.
	 */
	public String gettext() {
		return text;
	}

	/**
	 * @param text
	 *            The text to set; also compiled into the message pattern.
	 */
	public void settext(String text) {
		this.text = text;

		// Compiles eagerly, so an invalid regex throws PatternSyntaxException after text is
		// already assigned; null clears the pattern.
		message_pattern = text != null ? Pattern.compile(text) : null;

	}
}

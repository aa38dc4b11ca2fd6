/*
 * Holds one step of an interactive CLI exchange: a pattern to wait for, the reply to send, and
 * flags for how the reply is sent and how the match is treated. createFromNode builds it from an
 * exchange element with expect and reply children. Both constructors set every field, so the
 * two-argument form gives the same defaults that createFromNode uses when attributes are absent.
 * The class has no setters, and callers read values through the getters.
 */
package com.cisco.nm.pal.cli.runner.command;

import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Node;

public class CliRunnerExpectPair implements CliRunnerExpectType {
	String reply;
	String expect;
	boolean remove = true;
	boolean escapeRegexp = true; // flag defaults to TRUE
	boolean replyNewline = true;
	boolean replyCtrlC = false;
	boolean replySingleCharacterSend = false;
	boolean takesPrecedence = false;
	Long replyExpectEchoTimeout = null;

	/**
	 * Returns the expect text in escaped form unless escaping was turned off; getRawExpect below
	 * returns it unchanged either way.
	 */
	public String getEscapedOrNonEscapeExpect() {
		if (escapeRegexp) {
			return RegexUtil.escapeRE(expect);
		}
		return expect;
	}
	public String getRawExpect(){
		return expect;
	}
	public String getReply() {
		return reply;
	}
	public boolean getReplyNewline() {
		return replyNewline;
	}
	public boolean getReplyCtrlC() {
		return replyCtrlC;
	}
	public boolean getReplySingleCharacterSend() {
		return replySingleCharacterSend;
	}
	public boolean getRemove() {
		return remove;
	}
	public boolean getEscapeRegexp() {
		return escapeRegexp;
	}
	public boolean getTakesPrecedence() {
		return takesPrecedence;
	}
	public Long getReplyExpectEchoTimeout() {
		return replyExpectEchoTimeout;
	}
	/**
	 * Two-argument form: escaping, remove and reply newline are on; Ctrl-C, single-character send
	 * and precedence are off; there is no echo timeout.
	 */
	public CliRunnerExpectPair(String expect, String reply) {
		this(expect, reply, true, true, true, false, false, false, null);
	}
	public CliRunnerExpectPair(String expect, String reply, boolean escapeRegexp , boolean remove, boolean replyNewline, boolean replyCtrlC, boolean replySingleCharacterSend, boolean takesPrecedence, Long replyExpectEchoTimeout) {
		this.expect = expect;
		this.reply = reply;
		this.escapeRegexp = escapeRegexp;
		this.remove = remove;
		this.replyNewline = replyNewline;
		this.replyCtrlC = replyCtrlC;
		this.replySingleCharacterSend = replySingleCharacterSend;
		this.replyExpectEchoTimeout = replyExpectEchoTimeout;
		this.takesPrecedence = takesPrecedence;
	}

	
	/**
	 * Attributes are read with Boolean.parseBoolean, so only a case-insensitive true counts as
	 * true: remove="yes" turns remove off. A missing expect or reply child leaves that text as an
	 * empty string with its defaults.
	 */
	public static CliRunnerExpectPair createFromNode(Node exchangeNode) {
		Node expectNode = XmlUtilities.findNodeByName(exchangeNode, "expect");
		String escapeRegexpStringExchange = XmlUtilities.getAttributeValue(exchangeNode, "escapeRegexp", "true");
		boolean escapeRegexpExchange = Boolean.parseBoolean(escapeRegexpStringExchange); 
		String removeString = XmlUtilities.getAttributeValue(exchangeNode, "remove", "true");
		String takesPrecedenceString = XmlUtilities.getAttributeValue(exchangeNode, "takesPrecedence", "false");
		
		String expect = "";
		boolean remove = Boolean.parseBoolean(removeString); // default is true as remove is on by default
		// Stays true when there is no expect child, so the exchange attribute alone then decides
		// escaping.
		boolean escapeRegexpExpect = true; 
		boolean takesPrecedence = Boolean.parseBoolean(takesPrecedenceString);  // default is false as takesPrecedence defaults to off

		if (expectNode != null) {
			expect = XmlUtilities.getTextNodes(expectNode);
			// Example: escapeRegexp="true" on the exchange and "false" here gives escapeRegexp
			// false in the result.
			String escapeRegexpStringExpect = XmlUtilities.getAttributeValue(expectNode, "escapeRegexp", "true");
			escapeRegexpExpect = Boolean.parseBoolean(escapeRegexpStringExpect); 
		}
		boolean escapeRegexp = escapeRegexpExchange && escapeRegexpExpect; // true unless either node turns escaping off

		Node replyNode = XmlUtilities.findNodeByName(exchangeNode, "reply");
		String reply    = "";
		boolean replyNewline = true; // default is true, as newline add defaults to on, setting to FALSE explicitly sets to "false"
		boolean replyCtrlC = false;		    // default is false
		boolean replySingleCharacterSend = false; // default is false
		// Null means no echo timeout; it stays null without a reply child.
		Long expectEchoTimeout = null;
		if (replyNode != null) {
			reply = XmlUtilities.getTextNodes(replyNode);
			String replyNewlineString = XmlUtilities.getAttributeValue(replyNode, "newline", "true");
			replyNewline = Boolean.parseBoolean(replyNewlineString); // all we care about is if it is NOT true

			String replyCtrlCString = XmlUtilities.getAttributeValue(replyNode, "ctrlc", "false");
			replyCtrlC = Boolean.parseBoolean(replyCtrlCString);
			
			String replySingleCharacterSendString = XmlUtilities.getAttributeValue(replyNode, "singleCharacterSend", "false");
			replySingleCharacterSend = Boolean.parseBoolean(replySingleCharacterSendString);

			// A missing or blank value leaves the timeout null, while a non-numeric one makes
			// Long.parseLong throw NumberFormatException out of createFromNode.
			String expectEchoTimeoutString = XmlUtilities.getAttributeValue(replyNode, "expectEchoTimeout");
			if (expectEchoTimeoutString != null && expectEchoTimeoutString.trim().length() > 0) {
				expectEchoTimeout = Long.parseLong(expectEchoTimeoutString);
			}
		}
		// Argument order matches the nine-argument constructor: escapeRegexp comes before remove,
		// and takesPrecedence before the timeout.
		return new CliRunnerExpectPair(expect, reply, escapeRegexp, remove, replyNewline, replyCtrlC, replySingleCharacterSend, takesPrecedence, expectEchoTimeout );
	}
	
}

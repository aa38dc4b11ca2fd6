package com.cisco.nm.resource;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes one validation finding with location, message, severity and optional cause.
 */
public class ValidateProblem {
	private ItemLocation itemLocation;

	private String message;

	private Severity severity;

	private Throwable cause;

	public static enum Severity {
		ERROR, WARNING, INFORMATIONAL
	}

	/**
	 * @param itemLocation
	 *            where the problem occurred
	 * @param severity
	 *            the severity of the problem
	 * @param message
	 *            problem description
	 * @param cause
	 *            possible Throwable that caused the problem
	 */
	public ValidateProblem(ItemLocation itemLocation, String message, Severity severity, Throwable cause) {
		this.itemLocation = itemLocation;
		this.message = message;
		this.severity = severity;
		this.cause = cause;
	}

	/**
	 * @param itemLocation
	 *            where the problem occurred
	 * @param severity
	 *            the severity of the problem
	 * @param message
	 *            problem description
	 */
	public ValidateProblem(ItemLocation itemLocation, String message, Severity severity) {
		this(itemLocation, message, severity, null);
	}

	/**
	 * @param itemLocation
	 *            where the problem occurred
	 * @param message
	 *            problem description
	 */
	public ValidateProblem(ItemLocation itemLocation, String message) {
		// Severity defaults to ERROR.
		this(itemLocation, message, Severity.ERROR);
	}

	/**
	 * @return where the problem occurred
	 */
	public ItemLocation getItemLocation() {
		return itemLocation;
	}

	/**
	 * Sets problem item location
	 */
	public void setItemLocation(ItemLocation itemLocation) {
		this.itemLocation = itemLocation;
	}

	/**
	 * @return problem description
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return fully detailed message (with issue level included)
	 */
	public String getFullMessage() {
		switch (severity) {
		case ERROR:
			return ("Error: " + getMessage());
		case WARNING:
			return ("Warning: " + getMessage());
		// INFORMATIONAL falls through to the default and is labelled Info.
		default:
			return ("Info: " + getMessage());
		}
	}

	/**
	 * @return possible Throwable that caused the problem
	 */
	public Throwable getCause() {
		return cause;
	}

	/**
	 * the severity of the problem
	 */
	public Severity getSeverity() {
		return severity;
	}

	/**
	 * Compares ValidateProblems based on the item location path, and then
	 * the message.
	 */
	public static class Comparator implements java.util.Comparator<ValidateProblem> {
		/**
		 * Orders problems by path and then by message; both paths and both messages must be
		 * non-null.
		 */
		public int compare(ValidateProblem v1, ValidateProblem v2) {
			String v1Path = v1.getItemLocation().getItemLocationPath();
			String v2Path = v2.getItemLocation().getItemLocationPath();

			int pathCompare = v1Path.compareTo(v2Path);

			if (pathCompare < 0)
				return -1;
			else if (pathCompare > 0)
				return 1;
			else {
				String v1Message = v1.getMessage();
				String v2Message = v2.getMessage();

				int messageCompare = v1Message.compareTo(v2Message);

				if (messageCompare < 0)
					return -1;
				else if (messageCompare > 0)
					return 1;
				else
					return messageCompare;
			}
		}
	}

	/**
	 * Adds the DOM elements using the DOM Document when given the DOM Document
	 * and the DOM Element representing &lt;problem&gt;
	 * 
	 * @param doc
	 *            - The Document
	 * @param problemElement
	 *            - The problem element in the document
	 */
	public void toXml(Document doc, Element problemElement) {
		// Assumes a non-null item location, unlike toLogMessage, which prints <null>.
		XmlUtilities.appendTextElement(doc, problemElement, "resource", getItemLocation().getItemLocationPath());
		XmlUtilities.appendTextElement(doc, problemElement, "severity", getSeverity().toString());
		XmlUtilities.appendCDataElement(doc, problemElement, "message", getFullMessage());

		if (getCause() != null) {
			// Only the cause's class name is written, without its message or stack trace.
			XmlUtilities.appendCDataElement(doc, problemElement, "cause", getCause().getClass().getCanonicalName());
		}
	}

	/**
	 * Prepare the message for the logs (one line)
	 * 
	 * @return - the problem in a single line string
	 */
	public String toLogMessage() {
		StringBuilder builder = new StringBuilder();

		builder.append(getItemLocation() == null ? "<null>" : getItemLocation().getItemLocationPath());
		builder.append("-");
		builder.append(getFullMessage() == null ? "<null>" : getFullMessage().toString());

		if (getCause() != null) {
			builder.append("   Cause - " + getCause().getClass().getCanonicalName());
		}

		return builder.toString();
	}

	/**
	 * @see #toLogMessage()
	 */
	public String toString() {
		return toLogMessage();
	}

	/**
	 * True only when newSev outranks existingSev in the order ERROR, WARNING, INFORMATIONAL; for
	 * example, WARNING to ERROR gives true and ERROR to anything gives false.
	 */
	public static boolean higherSeverity(Severity existingSev, Severity newSev) {
		if (existingSev.equals(newSev))
			return false;

		if (existingSev.equals(Severity.ERROR)) {
			return false;
		} else {
			// Any severity differing from INFORMATIONAL outranks it.
			if (existingSev.equals(Severity.INFORMATIONAL)) {
				return true;
			} else if (newSev.equals(Severity.ERROR)) {
				return true;
			} else {
				return false;
			}
		}
	}
}

/*
 * Holds the rules for running a function and recording it as an xft: a regular expression that
 * selects item location paths, a category, an optional save directory, and three nested
 * configuration objects. Callers normally fill it through fromFile, which parses the file and
 * hands the root element through fromXml to fromXmlElement, where every field is set. Once the
 * pattern is set, matches decides whether a given path is recorded. toXml and toXmlElement write
 * the same fields back out in the order fromXmlElement reads them.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.unit.xft.XftOptions;

import java.io.File;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * POJO resource class holding information of what is needed to Run a function and record it as an xft.
 */
public class XftRecordingSpecification {

	private static final Logger logger = Logger.getLogger("XDE.function");

	/**
	 * Default category assigned to a function. All functions are added to this
	 * category if one is not assigned explicitly.
	 */
	public static final String DEFAULT_CATEGORY = "XFT_RECORDER_DEFAULT_CATEGORY";

	/**
	 * Compiled once in setFunctionMatchRegexp and null until then; while it is null, matches
	 * returns false for every path.
	 */
	private Pattern functionMatchRegexp;
	/**
	 * Starts as DEFAULT_CATEGORY, so a spec with no category element keeps it; toXmlElement skips
	 * the element when this is null.
	 */
	private String category = DEFAULT_CATEGORY;
	/**
	 * Stays null when the spec has no xftSaveDirectory element, and toXmlElement then writes none.
	 */
	private String xftSaveDirectory;
	private XftRecorderConfiguration xftRecorderConfiguration;
	private XftOptions xftOptions;
	private CannedDataSpecification cannedDataSpecification;

	public XftRecordingSpecification() {
	}

	/**
	 * The whole path must match, not just a part of it: with pattern "run/.*", "run/a" matches but
	 * "x/run/a" does not.
	 */
	public boolean matches(String itemLocationPath) {
		boolean matches = false;

		if (functionMatchRegexp != null) {
			matches = functionMatchRegexp.matcher(itemLocationPath).matches();
		}
		return matches;
	}

	public void fromFile(File file) throws Exception {
		Document xftRecordingSpecificationDocument = XmlUtilities.fileToDocument(file);
		// A null document is reported as a RuntimeException that carries the file path.
		if (xftRecordingSpecificationDocument == null) {
			throw new RuntimeException("Unable to Parse spec file"
					+ file.getPath());
		}
		fromXml(xftRecordingSpecificationDocument);
	}

	public void fromXml(Document xftRecordingSpecificationDocument) {
		Element xftRecordingSpecElement = xftRecordingSpecificationDocument
				.getDocumentElement();
		fromXmlElement(xftRecordingSpecElement);
	}

	/**
	 * The functionMatchRegexp element is required and every other element is optional. If it is
	 * missing, the method throws before any field is changed.
	 */
	public void fromXmlElement(Element xftRecordingSpecificationElement) {
		Element functionMatchRegexpElement = XmlUtilities.findNodeByName(
				xftRecordingSpecificationElement, "functionMatchRegexp");
		if (functionMatchRegexpElement != null) {

			// Compiled first, so a bad pattern throws PatternSyntaxException before the category
			// or any nested object is read.
			setFunctionMatchRegexp(XmlUtilities
					.getTextContent(functionMatchRegexpElement));

			Element categoryElement = XmlUtilities.findNodeByName(
					xftRecordingSpecificationElement, "category");
			if (categoryElement != null) {
				setCategory(XmlUtilities.getTextContent(categoryElement));
			}

			Element xftSaveDirectoryElement = XmlUtilities.findNodeByName(
					xftRecordingSpecificationElement, "xftSaveDirectory");
			if (xftSaveDirectoryElement != null) {
				setXftSaveDirectory(XmlUtilities
						.getTextContent(xftSaveDirectoryElement));
			} else {
				logger.debug("xftSaveDirectory not present in spec. Using default save directory for generated xfts");
			}

			// A new object is created on each parse, replacing any earlier one. When its element
			// is absent, the object keeps its constructor defaults, so the getter never returns
			// null after a successful parse.
			xftRecorderConfiguration = new XftRecorderConfiguration();
			Element xftRecorderConfigurationElement = XmlUtilities
					.findNodeByName(xftRecordingSpecificationElement,
							"xftRecorderConfiguration");
			if (xftRecorderConfigurationElement != null) {
				xftRecorderConfiguration
						.fromXmlElement(xftRecorderConfigurationElement);
			} else {
				logger.debug("No xftRecorderConfiguration configuration in spec. XFT will be recorded with main function and no observation document recorded");
			}

			// Built the same way as the recorder configuration: it is always replaced, and it is
			// filled only when the element exists.
			xftOptions = new XftOptions();
			Element xftOptionsElement = XmlUtilities.findNodeByName(
					xftRecordingSpecificationElement, "xftOptions");
			if (xftOptionsElement != null) {
				xftOptions.fromXmlElement(xftOptionsElement);
			} else {
				logger.debug("No xftOptions configuration in spec. XFT will be recorded using XftOptions defaults");
			}

			// Same pattern again: it is replaced on each parse and left at its defaults when no
			// element is present.
			cannedDataSpecification = new CannedDataSpecification();
			Element cannedDataSpecificationElement = XmlUtilities
					.findNodeByName(xftRecordingSpecificationElement,
							"cannedDataSpecification");
			if (cannedDataSpecificationElement != null) {
				cannedDataSpecification
						.fromXmlElement(cannedDataSpecificationElement);
			} else {
				logger.debug("No cannedDataSpecification in spec. XFT will be recorded with no canned responses recorded");
			}

		} else {
			logger.error("Specification invalid. No regular expression in specification");
			throw new RuntimeException(
					"XftRecordingSpecification is invalid. No regular expression element present in specification");
		}
	}

	public Document toXml() {
		Document xftRecordingSpecificationDocument = XmlUtilities
				.createDocument();
		// The root is named xftRecordingSpecification, and toXmlElement writes the child elements
		// under it.
		Element xftRecordingSpecificationElement = XmlUtilities.appendElement(
				xftRecordingSpecificationDocument,
				xftRecordingSpecificationDocument, "xftRecordingSpecification");
		toXmlElement(xftRecordingSpecificationDocument,
				xftRecordingSpecificationElement);
		return xftRecordingSpecificationDocument;
	}

	public void toXmlElement(Document document,
			Element xftRecordingSpecificationElement) {

		// Requires the pattern and all three nested objects to be set, as a successful
		// fromXmlElement leaves them. Each nested object appends its own elements to the same
		// parent.
		XmlUtilities.appendTextElement(document,
				xftRecordingSpecificationElement, "functionMatchRegexp",
				functionMatchRegexp.pattern());
		if (category != null) {
			XmlUtilities.appendTextElement(document,
					xftRecordingSpecificationElement, "category", category);
		}
		if (xftSaveDirectory != null) {
			XmlUtilities.appendTextElement(document,
					xftRecordingSpecificationElement, "xftSaveDirectory",
					xftSaveDirectory);
		}
		xftRecorderConfiguration.toXmlElement(document,
				xftRecordingSpecificationElement);
		xftOptions.toXmlElement(document, xftRecordingSpecificationElement);
		cannedDataSpecification.toXmlElement(document,
				xftRecordingSpecificationElement);
	}

	public String getFunctionMatchRegexp() {
		// Returns the source text of the compiled pattern, the same string that was given to
		// setFunctionMatchRegexp.
		return functionMatchRegexp.pattern();
	}

	public void setFunctionMatchRegexp(String functionMatchRegexp) {
		// Compiles at once, so invalid syntax fails here and not on the first call to matches.
		this.functionMatchRegexp = Pattern.compile(functionMatchRegexp);
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getXftSaveDirectory() {
		return xftSaveDirectory;
	}

	public void setXftSaveDirectory(String outputDirectory) {
		this.xftSaveDirectory = outputDirectory;
	}

	public XftRecorderConfiguration getXftRecorderConfiguration() {
		return xftRecorderConfiguration;
	}

	public void setXftRecorderConfiguration(
			XftRecorderConfiguration xftRecorderConfiguration) {
		this.xftRecorderConfiguration = xftRecorderConfiguration;
	}

	public XftOptions getXftOptions() {
		return xftOptions;
	}

	public void setXftOptions(XftOptions xftOptions) {
		this.xftOptions = xftOptions;
	}

	public CannedDataSpecification getCannedDataSpecification() {
		return cannedDataSpecification;
	}

	public void setCannedDataSpecification(
			CannedDataSpecification cannedDataSpecification) {
		this.cannedDataSpecification = cannedDataSpecification;
	}
}

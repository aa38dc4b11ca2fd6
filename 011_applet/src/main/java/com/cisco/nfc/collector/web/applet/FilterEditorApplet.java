/*
 * Runs a browser applet that lets a user create, change or delete a filter by posting small XML
 * requests to a proxy next to the hosting page. init reads the page parameters, fetches the
 * available key builders (and the existing filter when editing), then builds the embedded editor
 * and registers itself as its listener. The editor calls back filterUpdated, filterRemoved or
 * filterUpdateError, and each request goes through postRequest, which reports every failure in a
 * dialog. action_ ties the two phases together: it is set in init and later picks the add or
 * modify request, and a success sends the browser to returnPage.
 */
package com.cisco.nfc.collector.web.applet;

import java.awt.BorderLayout;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TreeSet;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FilterEditorApplet extends JApplet
	implements FilterEditor.Listener {

	/**
	 * Values for action_, checked only in filterUpdated to pick between the addFilter and
	 * modifyFilter requests.
	 */
	private static final int NEW = 1;
	private static final int UPDATE = 2;

	private int action_ = NEW;
	private FilterEditor editor_ = null;
	/**
	 * Sorted sets, so the editor receives the key ids in alphabetical order with duplicates
	 * dropped.
	 */
	private final TreeSet<String> integerKeys_ = new TreeSet<String>();
	private final TreeSet<String> ipaddressKeys_ = new TreeSet<String>();
	private final TreeSet<String> stringKeys_ = new TreeSet<String>();


	public FilterEditorApplet() {
		setLookAndFeel();
	}


	/**
	 * Builds the editor at most once, passing arrays copied from the three key sets;
	 * getKeyBuilders must have filled the sets before this runs.
	 */
	private void createEditor() {
		if (editor_ == null) {
			editor_ = new FilterEditor();
			editor_.addListener(this);
			editor_.setKeys(
				integerKeys_.toArray(new String [integerKeys_.size()]),
				ipaddressKeys_.toArray(new String [ipaddressKeys_.size()]),
				stringKeys_.toArray(new String [stringKeys_.size()])
			);
			getContentPane().add(editor_, BorderLayout.CENTER);
		}
	}


	/**
	 * Clears the sets first so repeated calls do not accumulate ids, then sorts each returned key
	 * builder into a set by its type attribute.
	 */
	private boolean getKeyBuilders() {

		integerKeys_.clear();
		ipaddressKeys_.clear();
		stringKeys_.clear();

		final StringBuffer request = new StringBuffer();
		request.append("<?xml version=\"1.0\" ?>\n");
		request.append("<!-- Copyright (c) 2004 by Acme Corp. -->\n");
		request.append("<nfc xmlns=\"http://www.cisco.com/nfc\" version=\"2.0\">\n");
		request.append("<listKeyBuilders/>\n");
		request.append("</nfc>\n");

		final PostResult result = postRequest(
			request.toString(),
			"listKeyBuildersResponse",
			"GET_RESPONSE"
		);

 		// When the request fails the sets stay empty and postRequest has already shown the error.
 		if (result.ok) {
			final NodeList keyBuilders = result.element.getElementsByTagName("key-builder");
			for (int i = 0; i < keyBuilders.getLength(); ++i) {
				final Element keyBuilder = (Element) keyBuilders.item(i);
				final String id = keyBuilder.getAttribute("id");
				final String type = keyBuilder.getAttribute("type");
				if (type.equals("integer")) {
					integerKeys_.add(id);
				}
				else if (type.equals("ipaddress")) {
					ipaddressKeys_.add(id);
				}
				else if (type.equals("string")) {
					stringKeys_.add(id);
				}
				else {
					// Unknown types are logged and skipped, so they never reach the editor.
					System.err.println("getKeyBuilders: unexpected key builder id=" + id + ", type=" + type);
				}
			}
		}

		return result.ok;
	}


	/**
	 * Editor callback for deletion; on failure the applet stays on the page because postRequest
	 * has already reported the error.
	 */
	public void filterRemoved(String id) {

		final StringBuffer request = new StringBuffer();
		request.append("<?xml version=\"1.0\" ?>\n");
		request.append("<!-- Copyright (c) 2004 by Acme Corp. -->\n");
		request.append("<nfc xmlns=\"http://www.cisco.com/nfc\" version=\"2.0\">\n");
		request.append("<removeFilter>\n");
		request.append("<filter id=\"" + escapeAttribute(id) + "\"/>\n");
		request.append("</removeFilter>\n");
		request.append("</nfc>\n");

		final PostResult result = postRequest(
			request.toString(),
			"removeFilterResponse",
			"SET_RESPONSE"
		);

		if (result.ok) {
			returnFromApplet();
		}
	}


	/**
	 * Rewraps the editor's own document in place: the filter root is detached, because a document
	 * holds only one root element, then nfc becomes the root with the filter under addFilter or
	 * modifyFilter. For example, with action_ == UPDATE the body is nfc/modifyFilter/filter and
	 * success requires a modifyFilterResponse element.
	 */
	public void filterUpdated(Document filter) {
		final Element filterElement = filter.getDocumentElement();
		filter.removeChild(filterElement);
		final Element nfc = filter.createElement("nfc");
		// createElement builds a non-namespaced element, so the namespace is written as an
		// ordinary attribute.
		nfc.setAttribute("xmlns", "http://www.cisco.com/nfc");
		nfc.setAttribute("version", "2.0");
		filter.appendChild(nfc);
		final String tagName = action_ == UPDATE ? "modifyFilter" : "addFilter";
		final Element addOrModifyFilter = filter.createElement(tagName);
		nfc.appendChild(addOrModifyFilter);
		addOrModifyFilter.appendChild(filterElement);

		final StringWriter request = new StringWriter();
		final OutputFormat format = new OutputFormat(filter);
		format.setIndenting(false);
		final XMLSerializer serializer = new XMLSerializer(request, format);
		try {
			serializer.serialize(filter);
			final String postedDocumentString = request.toString();
			final String successTag = tagName + "Response";
			final PostResult result = postRequest(
				postedDocumentString,
				successTag,
				"SET_RESPONSE"
			);

			if (result.ok) {
				returnFromApplet();
			}
 		} catch (MalformedURLException e) {
			System.err.println("filterUpdated: unexpected error: " + e);
			showUnexpectedErrorCheckConsoleDialog();
      	} catch (IOException e) {
      		System.err.println("filterUpdated: unexpected error: " + e);
			showUnexpectedErrorCheckConsoleDialog();
      	}
	}


	/**
	 * Only runtime exceptions get a stack trace; checked ones log just their message.
	 */
	public void filterUpdateError(Exception e) {
		System.err.println("filterUpdateError: " + e);
		if (e instanceof RuntimeException) {
			e.printStackTrace();
		}
		showUnexpectedErrorCheckConsoleDialog();
	}


	public void init() {

		showStatus("");

		// see if editing existing or new filter
		String filterId = getParameter("filter");
		// A new filter is started when action is "new" or when no filter id is given, even if the
		// other parameter is present.
		if ("new".equals(getParameter("action")) ||
			filterId == null) {
			// create new filter
			if (!getKeyBuilders()) {
				// Without key builders the editor cannot be built, so the browser goes straight
				// back to the return page.
				returnFromApplet();
				return;
			}
			createEditor();
			action_ = NEW;
			editor_.newFilter();
		}
		else {
			// edit existing filter
			final StringBuffer request = new StringBuffer();
			request.append("<?xml version=\"1.0\" ?>\n");
			request.append("<!-- Copyright (c) 2004 by Acme Corp. -->\n");
			request.append("<nfc xmlns=\"http://www.cisco.com/nfc\" version=\"2.0\">\n");
			request.append("<getFilter>\n");
			request.append("<filter id=\"" + escapeAttribute(filterId) + "\"/>\n");
			request.append("</getFilter>\n");
			request.append("</nfc>\n");

			final PostResult result = postRequest(
				request.toString(),
				"getFilterResponse",
				"GET_RESPONSE"
			);

			// Short-circuit order means key builders are fetched only after the filter itself was
			// loaded.
			if (result.ok &&
				getKeyBuilders()) {

				createEditor();
				action_ = UPDATE;

				Element filter = Utils.getFirstElementByTagName(result.element, "filter");
				// The editor has already been added here, so it stays visible but empty when the
				// response has no filter.
				if (filter == null) {
					showUnexpectedErrorCheckConsoleDialog();
					System.err.println("FilterEditorApplet init: valid response contains no filter definition");
				}
				else {
					editor_.editFilter(filter);
				}
			}
		}
	}


	// escapes characters that are special inside an XML attribute value
	private static String escapeAttribute(String value) {
		// Escapes the four characters that matter inside a double-quoted attribute, e.g. a"b&c
		// becomes a&quot;b&amp;c; apostrophes are left as they are.
		if (value == null) {
			return null;
		}
		final StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < value.length(); ++i) {
			final char c = value.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}


	/**
	 * ok is true only when the expected element was found and its status attribute matched;
	 * element may be set while ok is false.
	 */
	private static class PostResult {
		public Element element = null;
		public String status = null;
		public boolean ok = false;
	}


	/**
	 * Never throws: every failure becomes a dialog, plus a console line for exceptions, and
	 * callers act only on the returned ok flag.
	 */
	private PostResult postRequest(String postedDocumentString,
								   String expectedTagName,
								   String expectedStatus) {

		final PostResult r = new PostResult();
		final URL url;
		HttpURLConnection connection = null;
		try {
			// The proxy name is resolved relative to the hosting page, so it sits in the same
			// directory as that page.
			url = new URL(getDocumentBase(), "CNSXMLAppletProxy");
			connection = (HttpURLConnection)url.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			final BufferedWriter postWriter = new BufferedWriter(
				new OutputStreamWriter(connection.getOutputStream(), "UTF-8")
			);
			postWriter.write(postedDocumentString);
			// Flushing before getResponseCode makes sure the whole UTF-8 body is sent before the
			// response is read.
			postWriter.flush();

			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				showErrorDialog(
					"HTTP error: " + connection.getResponseMessage() +
					" (" + connection.getResponseCode() + "). " +
					"Check NFC logs for possible additional information."
				);
			}
			else {
				final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
				// keep the parser from resolving external entities
				try {
					// If the parser does not support these features, the exception is ignored and
					// parsing goes ahead with its default settings.
					documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException e) {}
				final DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
				final Document responseDocument = documentBuilder.parse(
					connection.getInputStream()
				);
				r.element = Utils.getFirstElementByTagName(
					responseDocument.getDocumentElement(),
					expectedTagName
				);
				if (r.element == null) {
					// A response without the expected element is shown as its error messages.
					showErrorDialog(responseDocument.getDocumentElement());
				}
				else {
					r.status = r.element.getAttribute("status");
					// Exact string match, e.g. "GET_RESPONSE" for the get and list requests and
					// "SET_RESPONSE" for add, modify and remove.
					r.ok = r.status.equals(expectedStatus);
					if (!r.ok) {
						showErrorDialog(responseDocument.getDocumentElement());
					}
				}
			}
		} catch (RuntimeException e) {
			System.err.println("postRequest: " + e);
			e.printStackTrace();
			showUnexpectedErrorCheckConsoleDialog();
		} catch (Exception e) {
			System.err.println("postRequest: " + e);
			showUnexpectedErrorCheckConsoleDialog();
		} finally {
			if (connection != null) {
				try {
					// Close errors are ignored, for example when getInputStream throws because the
					// server answered with an error code.
					connection.getInputStream().close();
				} catch (Exception e) {}
				try {
					connection.getOutputStream().close();
				} catch (Exception e) {}
			}
		}

		return r;
	}


	private void showUnexpectedErrorCheckConsoleDialog() {
		showErrorDialog("An unexpected error occurred. The browser's Java console may contain debugging information.");
	}


	private void showErrorDialog(Element errorElement) {
		// Joins the text of every error element with newlines; with no error elements the dialog
		// shows an empty message.
		final NodeList errorMessages = errorElement.getElementsByTagName("error");
		final StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < errorMessages.getLength(); ++i) {
			if (i > 0) {
				buffer.append("\n");
			}
			buffer.append(Utils.getNodeText((Element) errorMessages.item(i)));
		}
		showErrorDialog(buffer.toString());
	}


	public void showErrorDialog(final String message) {
		// A null parent component lets Swing pick a default frame for the modal dialog.
		JOptionPane.showMessageDialog(
			null,
			message,
			"Error",
			JOptionPane.ERROR_MESSAGE
		);
	}


	/**
	 * A missing or malformed returnPage is only logged, so the user stays on the current page.
	 */
	private void returnFromApplet() {
		String page = null;
		try {
			page = getParameter("returnPage");
			if (page == null) {
				System.err.println("returnFromApplet: no returnPage specified in parameters");
			}
			else {
				final URL url = new URL(getDocumentBase(), page);
				getAppletContext().showDocument(url);
			}
		} catch (MalformedURLException e) {
			System.err.println("returnFromApplet: can't create return URL from " + page + ": " + e);
		}
	}


	private static void setLookAndFeel() {
		try {
			// Any failure leaves Swing's default look and feel in place.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}

}

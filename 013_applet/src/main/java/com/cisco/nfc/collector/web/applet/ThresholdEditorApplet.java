/*
 * Embeds a ThresholdEditor in the applet and feeds it data from URL-encoded page parameters:
 * builder elements parsed from keyValueXML, plus an optional existing threshold document. When the
 * editor finishes, it calls back through the Listener methods. On success the edited document is
 * serialized, submitted by GET to the returnPage parameter, and the browser is then sent to that
 * page. On failure a generic error dialog is shown. init must fill keys_ and values_ before
 * createEditor runs, because the editor receives them only once.
 */
package com.cisco.nfc.collector.web.applet;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ThresholdEditorApplet
    extends JApplet
    implements ThresholdEditor.Listener
{
  /**
   * init sets action_ to UPDATE when a threshold parameter was supplied, and to NEW otherwise.
   */
  private static final int NEW = 1;
  private static final int UPDATE = 2;

  private int action_ = NEW;
  private ThresholdEditor editor_ = null;
  private boolean debug_ = false;
  /**
   * Stay null until init parses keyValueXML, so createEditor must run after parsing.
   */
  private Element[] keys_;
  private Element[] values_;

  /**
   * The look and feel is set here, before any Swing component such as the editor is created, so
   * every component picks it up.
   */
  public ThresholdEditorApplet()
  {
    setLookAndFeel();
  }

  private void createEditor()
  {
    // The editor is built only once; a later call keeps the existing editor along with the keys
    // and values it was given.
    if (editor_ == null)
    {
      editor_ = new ThresholdEditor();
      editor_.addListener(this);
      editor_.setKeysAndValues(keys_, values_);
      getContentPane().add(editor_, BorderLayout.CENTER);
    }
  }

  /**
   * Serializes with indentation and without an XML declaration. The MalformedURLException handler
   * must come before the IOException one because it is a subclass.
   */
  public void thresholdUpdated(Document thresholdDoc)
  {
    // serialize the document as a string
    StringWriter sw = new StringWriter();
    OutputFormat of = new OutputFormat(thresholdDoc);
    of.setIndenting(true);
    of.setOmitXMLDeclaration(true);
    XMLSerializer hs = new XMLSerializer(sw, of);
    try {
      hs.serialize(thresholdDoc);
      returnFromApplet(sw.toString());
    } catch (MalformedURLException e) {
      System.err.println("thresholdUpdated: unexpected error: " + e);
      showUnexpectedErrorCheckConsoleDialog();
    } catch (IOException e) {
      System.err.println("thresholdUpdated: unexpected error: " + e);
      showUnexpectedErrorCheckConsoleDialog();
    }
  }

  public void thresholdUpdateError(Exception e)
  {
    System.err.println("thresholdUpdateError: " + e);
    // Only runtime exceptions get a stack trace; checked ones print just their message.
    if (e instanceof RuntimeException)
      e.printStackTrace();
    showUnexpectedErrorCheckConsoleDialog();
  }

  public void init() {
    String thresholdXML = null;
    String aggregatorStr = null;

    showStatus("");

    // Debug output is on only when the parameter is exactly "true"; a missing parameter leaves it
    // off.
    debug_ = "true".equals(getParameter("debug"));

    // threshold parameter is the XML of the threshold being edited
    thresholdXML = getParameter("threshold");

    // keyValueXML parameter holds the key and value builders
    String keyValueXML = getParameter("keyValueXML");

    // aggregator parameter names the aggregator of the threshold
    aggregatorStr = getParameter("aggregator");

    try {
      // decode the URL-encoded applet parameters

      if (keyValueXML != null)
        keyValueXML = URLDecoder.decode(keyValueXML, "UTF-8");

      // If the threshold parameter is absent it stays null, and later that selects a new threshold
      // rather than an edit.
      if (thresholdXML != null)
        thresholdXML = URLDecoder.decode(thresholdXML, "UTF-8");

      // A missing aggregator becomes an empty string, so the editor never receives null for it.
      if (aggregatorStr != null)
        aggregatorStr = URLDecoder.decode(aggregatorStr, "UTF-8");
      else
        aggregatorStr = "";

      if (debug_)
	System.out.println("init: aggregator=" + aggregatorStr + 
			   ", thresholdXML=" + thresholdXML +
			   "\nkeyValueXML=" + keyValueXML);
    } catch (Exception e) {
      System.out.println("Can't decode applet parameters: " + e);
      if (e instanceof RuntimeException)
        e.printStackTrace();
      showUnexpectedErrorCheckConsoleDialog();
      // A decoding failure stops init before the editor exists, leaving the content pane empty.
      return;
    }

    // parse the key and value xml
    try {

      // create a document builder (for parsing)      
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // do not resolve external entities or DTDs
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      DocumentBuilder documentBuilder = dbf.newDocumentBuilder();

      // If keyValueXML was absent, new StringReader(null) throws NullPointerException, which the
      // handler below reports as an unexpected error.
      Document aggDoc = documentBuilder.parse
        (new InputSource(new StringReader(keyValueXML)));

      // getElementsByTagName matches descendants at any depth in document order. Each array is
      // sized to its match count, so no matches gives an empty array.
      NodeList keyBuilderList = 
        aggDoc.getDocumentElement().getElementsByTagName("key-builder");
      keys_ = new Element[keyBuilderList.getLength()];
      for (int i = 0; i < keyBuilderList.getLength(); i++) {
        Element keyBuilder = (Element) keyBuilderList.item(i);
        keys_[i] = keyBuilder;
      }

      NodeList valueBuilderList = 
        aggDoc.getDocumentElement().getElementsByTagName("value-builder");
      values_ = new Element[valueBuilderList.getLength()];
      for (int i = 0; i < valueBuilderList.getLength(); i++) {
        Element valueBuilder = (Element) valueBuilderList.item(i);
        values_[i] = valueBuilder;
      }

      // The editor is created only after both arrays are filled.
      createEditor();
      if (thresholdXML == null) {
        action_ = NEW;
        editor_.newThreshold(aggregatorStr);
      } else {
        action_ = UPDATE;
        // The same builder, with external entities disabled, parses the threshold, and only its
        // root element goes to the editor.
        Document thresholdDoc = documentBuilder.parse
          (new InputSource(new StringReader(thresholdXML)));
        editor_.editThreshold(aggregatorStr, thresholdDoc.getDocumentElement());
      }
      
    } catch (Exception e) {
      System.out.println("Can't decode applet parameters: " + e);
      if (e instanceof RuntimeException)
        e.printStackTrace();
      showUnexpectedErrorCheckConsoleDialog();
      return;
    }

  }

  private void showUnexpectedErrorCheckConsoleDialog() {
    showErrorDialog("An unexpected error occurred. " +
                    "The browser's Java console may " +
                    "contain debugging information.");
  }

  public void showErrorDialog(String message) {
    JOptionPane.showMessageDialog(null, message, "Error",
                                  JOptionPane.ERROR_MESSAGE);
  }

  private void returnFromApplet(String thresholdXML) {
    String spec = null;

    if (debug_)
      System.out.println("returnFromApplet: request=" + thresholdXML);

    try {
      // submit the threshold modifications

      String parameter = getParameter("returnPage");
      if (parameter == null) {
	System.err.println("returnFromApplet: no returnPage specified in " +
			   "applet parameters");
	showErrorDialog("An unexpected error occurred. " +
			"The browser's Java console may " +
			"contain debugging information.");
	return;
      }
      String returnPage = parameter;

      // Picks the query separator. For example, "edit.jsp" becomes
      // "edit.jsp?thresholdAction=submit&threshold=…", while "edit.jsp?id=3" becomes
      // "edit.jsp?id=3&thresholdAction=submit&threshold=…".
      String sep = parameter.indexOf("?") < 0? "?" : "&";
      spec = returnPage + sep + "thresholdAction=submit&threshold=" +
	URLEncoder.encode(thresholdXML, "UTF-8");
      // A relative spec is resolved against the URL of the page holding the applet.
      URL submitURL = new URL(getDocumentBase(), spec);
      if (debug_)
	System.out.println("returnFromApplet: submitURL=" + submitURL);

      HttpURLConnection conn = (HttpURLConnection) submitURL.openConnection();
      try {
        conn.setRequestMethod("GET");
        conn.connect();

        if (debug_)
	  System.out.println("submit response: " + conn.getResponseMessage());
        // Reading the content makes the GET request complete before the browser navigates away.
        // The finally block disconnects even if reading fails.
        conn.getContent();
      } finally {
        conn.disconnect();
      }
      
      // now send the browser to the return page

      spec = returnPage + sep + "thresholdAction=return&threshold=";
      URL returnURL = new URL(getDocumentBase(), spec);
      if (debug_)
	System.out.println("returnFromApplet: returnURL=" + returnURL);
      getAppletContext().showDocument(returnURL);
    } catch (UnsupportedEncodingException e) {
      System.err.println("returnFromApplet: unexpected error: " + e);
      showErrorDialog("An unexpected error occurred. " +
		      "The browser's Java console may " +
		      "contain debugging information.");
    } catch (MalformedURLException e) {
      System.err.println("returnFromApplet: can't create return URL, spec=" +
			 spec + ": " + e);
      showErrorDialog("An unexpected error occurred. The browser's Java " +
		      "console may contain debugging information.");
    } catch (Exception e) {
      System.err.println("returnFromApplet: can't create return URL, spec=" +
			 spec + ": " + e);
      if (e instanceof RuntimeException)
        e.printStackTrace();
      showErrorDialog
        ("An unexpected error occurred. The browser's Java console may " +
         "contain debugging information.");
    }
  }

  /**
   * If the system look and feel cannot be set, the error is ignored and the default remains.
   */
  private static void setLookAndFeel() {
    try {
      UIManager.setLookAndFeel
        (UIManager.getSystemLookAndFeelClassName());
    } catch (Exception ignored)
    { }
  }
}

package com.cisco.nfc.collector.web.applet;

import java.awt.BorderLayout;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TreeSet;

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

/** This applet displays an editor in which a multi-field map key builder
  * can be defined from the available integer, ipaddress and string key
  * builders. The applet parameters indicate either that a new builder is
  * defined, or the id of an existing builder to edit. The result of editing
  * is posted in XML format to the CNSXMLAppletProxy on the server.
  */
public class MultiFieldMapEditorApplet extends JApplet
    implements MultiFieldMapEditor.Listener
{
    /**
     * Action codes kept in action_; UPDATE makes builderUpdated send modifyKeyBuilder, any other
     * value sends addKeyBuilder.
     */
    private static final int NEW = 1;
    private static final int UPDATE = 2;

    private int action_ = NEW;
    private MultiFieldMapEditor editor_ = null;
    /**
     * TreeSet keeps the ids sorted and drops duplicates, so each id shows once, in order, in the
     * editor's key lists.
     */
    private final TreeSet integerKeys_ = new TreeSet();
    private final TreeSet ipaddressKeys_ = new TreeSet();
    private final TreeSet stringKeys_ = new TreeSet();

    public MultiFieldMapEditorApplet()
    {
        setLookAndFeel();
    }

    /**
     * Builds the editor once; later calls do nothing, so the key lists it gets are the ones loaded
     * before the first call.
     */
    private void createEditor()
    {
        if (editor_ == null) {
            editor_ = new MultiFieldMapEditor();
            editor_.addListener(this);
            // The sets are copied into arrays here, so later changes to the sets do not reach an
            // editor that already exists.
            editor_.setKeys(
                (String [])integerKeys_.toArray(new String[integerKeys_.size()]),
                (String [])ipaddressKeys_.toArray(new String[ipaddressKeys_.size()]),
                (String [])stringKeys_.toArray(new String[stringKeys_.size()])
                );

            // write out the applet component
            getContentPane().add(editor_, BorderLayout.CENTER);
        }
    }

    /**
     * Reloads the three key sets from the server, leaving out the builder with excludedId (null
     * keeps all). Returns false on any failed request, which leaves the sets empty.
     */
    private boolean getKeyBuilders(String excludedId)
    {
        // Cleared first so a repeat call does not keep ids from an earlier listing.
        integerKeys_.clear();
        ipaddressKeys_.clear();
        stringKeys_.clear();

        // construct request
        StringBuffer request = new StringBuffer();
        request.append("<?xml version=\"1.0\" ?>\n");
        request.append("<!-- Copyright (c) 2004 by Example Corp. -->\n");
        request.append("<nfc xmlns=\"http://www.cisco.com/nfc\" version=\"2.0\">\n");
        request.append("<listKeyBuilders/>\n");
        request.append("</nfc>\n");

        // send the request and get KeyBuilder elements from the response
        PostResult pr = postRequest(request.toString(),
                                    "listKeyBuildersResponse",
                                    "GET_RESPONSE");
        if (pr.ok) {
            NodeList builderList =
                pr.element.getElementsByTagName("key-builder");
            for (int i=0; i<builderList.getLength(); ++i) {
                Element builderElement = (Element)builderList.item(i);
                String id = builderElement.getAttribute("id");
                String type = builderElement.getAttribute("type");
                // Leaves out the builder being edited so it cannot be picked as one of its own key
                // fields.
                if (excludedId == null || !excludedId.equals(id)) {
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
                        // Unknown types are logged and skipped, not treated as failure; the
                        // listing still counts as ok.
                        System.err.println("getKeyBuilders: unexpected key builder id="+id+", type="+type);
                    }
                }
            }
        }
        return pr.ok;
    }

    /** Called by the MultiFieldMapEditor when a builder is removed. Asks the
      * server to remove the builder and returns to the return page on
      * success.
      */
    public void builderRemoved(String id)
    {
        // construct request
        StringBuffer request = new StringBuffer();
        request.append("<?xml version=\"1.0\" ?>\n");
        request.append("<!-- Copyright (c) 2004 by Example Corp. -->\n");
        request.append("<nfc xmlns=\"http://www.cisco.com/nfc\" version=\"2.0\">\n");
        request.append("<removeKeyBuilder>\n");
        request.append("<key-builder id=\""+escapeXml(id)+"\"/>\n");
        request.append("</removeKeyBuilder>\n");
        request.append("</nfc>\n");

        // send the request and get status element from the response
        PostResult pr = postRequest(request.toString(),
                                    "removeKeyBuilderResponse",
                                    "SET_RESPONSE");
        if (pr.ok) {
            returnFromApplet();
        }
    }

    /** Called by the MultiFieldMapEditor when the definition of the
      * keyBuilder has been edited. Posts the KeyBuilder document
      * encapsulated in the root element back to the server.
      */
    public void builderUpdated(Document doc)
    {
        // extract list key builder definition
        Element builder = doc.getDocumentElement();
        // The editor's document root is the builder itself; it is detached so it can be moved
        // under the new nfc/action wrapper, since a DOM document may hold only one root element.
        doc.removeChild(builder);

        // construct request
        Element root = doc.createElement("nfc");
        // Set as a plain attribute, so elements created afterwards get no namespace in the DOM;
        // the namespace only appears once the document is serialized as text.
        root.setAttribute("xmlns", "http://www.cisco.com/nfc");
        root.setAttribute("version", "2.0");
        doc.appendChild(root);
        // NEW and any other value send an add; only UPDATE sends a modify. The response tag is the
        // action name plus "Response".
        String action = (action_ == UPDATE) ? "modifyKeyBuilder" : "addKeyBuilder";
        Element actionElement = doc.createElement(action);
        root.appendChild(actionElement);
        actionElement.appendChild(builder);

        // serialize request DOM to string
        StringWriter sw = new StringWriter();
        OutputFormat format = new OutputFormat(doc);
        format.setIndenting(false);
        XMLSerializer serializer = new XMLSerializer(sw, format);
        try {
            serializer.serialize(doc);

            // send the request and get status element from the response
            String request = sw.toString();
            String responseTag = action + "Response";
            PostResult pr = postRequest(request, responseTag, "SET_RESPONSE");
            if (pr.ok) {
                returnFromApplet();
            }
            // postRequest handles all exceptions itself and reports a
            // failure through the ok flag
        }
        catch (MalformedURLException e) {
            System.err.println("builderUpdated: unexpected error: "+e);
            showUnexpectedErrorCheckConsoleDialog();
        }
        catch (IOException e) {
            System.err.println("builderUpdated: unexpected error: "+e);
            showUnexpectedErrorCheckConsoleDialog();
        }
    }

    /** Called by the MultiFieldMapEditor when an error occurs while
      * trying to edit the keyBuilder
      */
    public void builderUpdateError(Exception e)
    {
        System.err.println("builderUpdateError: "+e);
        // Stack traces are printed only for runtime exceptions, which are the ones likely to be
        // programming errors.
        if (e instanceof RuntimeException) {
            e.printStackTrace();
        }
        showUnexpectedErrorCheckConsoleDialog();
    }

    // -----------------------------------------------------------------
    // APPLET methods
    // -----------------------------------------------------------------
    public void init()
    {
        showStatus("");
        String id = getParameter("builder");
        // A missing builder parameter also means "new", whatever the action parameter says.
        if ("new".equals(getParameter("action")) || id == null) {
            if (getKeyBuilders(null)) {
                // Start the UI for creating a new builder
                createEditor();
                action_ = NEW;
                editor_.newBuilder();
            }
            else {
                returnFromApplet();
            }
        }
        else {
            // construct request
            StringBuffer request = new StringBuffer();
            request.append("<?xml version=\"1.0\" ?>\n");
            request.append("<!-- Copyright (c) 2004 by Example Corp. -->\n");
            request.append("<nfc xmlns=\"http://www.cisco.com/nfc\" version=\"2.0\">\n");
            request.append("<getKeyBuilder>\n");
            request.append("<key-builder id=\""+escapeXml(id)+"\"/>\n");
            request.append("</getKeyBuilder>\n");
            request.append("</nfc>\n");

            // send the request and get KeyBuilder document from the response
            PostResult pr = postRequest(request.toString(),
                                        "getKeyBuilderResponse",
                                        "GET_RESPONSE");
            // The builder is fetched first; the key listing then leaves out its id. If either
            // request fails, the applet stays blank, and each failure has already shown its own
            // dialog.
            if (pr.ok && getKeyBuilders(id)) {
                createEditor();
                // Set before editBuilder so a later save sends modifyKeyBuilder.
                action_ = UPDATE;
                Element rootAttr = Utils.getFirstElementByTagName(pr.element,
                    "multi-field-map-key");
                if (rootAttr == null) {
                    // If the response is not valid, log it and show an error
                    // dialog. Note that the dialog message does not contain
                    // all the details, only indicates that developer
                    // should look in the log.
                    System.err.println("MultiFieldMapEditorApplet init: valid response contains no builder definition");
                    // Dumps the whole response to the console so the missing element can be
                    // checked.
                    printDocument(pr.element.getOwnerDocument());
                    showUnexpectedErrorCheckConsoleDialog();
                }
                else {
                    editor_.editBuilder(rootAttr);
                }
            }
        }
    }

    private void printDocument(Document doc)
    {
        try {
            OutputFormat format = new OutputFormat(doc);
            format.setIndenting(true);
            // Width 0 turns off line wrapping, so long attribute values stay on one line.
            format.setLineWidth(0);
            format.setOmitXMLDeclaration(true);
            Writer out = new BufferedWriter(
                new OutputStreamWriter(System.out));
            XMLSerializer ser = new XMLSerializer(out, format);
            ser.serialize(doc);
            // Flushed but not closed, which would close System.out.
            out.flush();
        }
        catch (Exception e) {
            System.out.println("error: "+e);
        }
    }

    // -----------------------------------------------------------------
    // Helper methods
    // -----------------------------------------------------------------

    /** Result of a request posted to the server. Fields parsed from the
      * server's XML response are stored in it.
      */
    private static class PostResult
    {
        public Element element = null;
        public String status = null;
        public boolean ok = false;
    }

    /**
     * Posts request to CNSXMLAppletProxy and returns the first descendant named
     * responseElementName. ok is true only if its status attribute equals successStatus. Every
     * failure shows a dialog and returns ok false; no exception leaves this method.
     */
    private PostResult postRequest(String request,
                                   String responseElementName,
                                   String successStatus)
    {
        PostResult pr = new PostResult();
        HttpURLConnection conn = null;
        try {
            // proxy URL is fixed and interpreted relative to the document base
            URL url = new URL(getDocumentBase(), "CNSXMLAppletProxy");
            conn = (HttpURLConnection)url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");

            // write the request
            BufferedWriter bw = new BufferedWriter(
                new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            bw.write(request);
            bw.flush();

            // get the response data
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                showErrorDialog("HTTP error: "+conn.getResponseMessage()
                                +" ("+conn.getResponseCode()+"). "
                                +"Check NFC logs for possible additional information.");
            }
            else {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // do not resolve external entities in the response
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(conn.getInputStream());

                // get the specified response element
                pr.element = Utils.getFirstElementByTagName(
                                doc.getDocumentElement(),
                                responseElementName);
                if (pr.element == null) {
                    // No response element: every error element in the reply is shown instead.
                    showErrorDialog(doc.getDocumentElement());
                }
                else {
                    // get attributes from the specified response element
                    pr.status = pr.element.getAttribute("status");
                    // A missing status attribute gives "", which never matches, so ok stays false.
                    pr.ok = pr.status.equals(successStatus);
                    if (!pr.ok) {
                        // display error message element contents
                        showErrorDialog(doc.getDocumentElement());
                    }
                }
            } // communication with servlet succeeded
        } // try
        catch (RuntimeException e) {
            System.err.println("postRequest: "+e);
            e.printStackTrace();
            showUnexpectedErrorCheckConsoleDialog();
        }
        catch (Exception e) {
            System.err.println("postRequest: "+e);
            showUnexpectedErrorCheckConsoleDialog();
        }
        finally {
            if (conn != null) {
                try {
                    // Each stream is closed in its own try, so a failure on one does not stop the
                    // other from closing; get*Stream may throw after an HTTP error.
                    conn.getInputStream().close();
                }
                catch (Exception e) {
                    // ok to ignore
                }
                try {
                    conn.getOutputStream().close();
                }
                catch (Exception e) {
                    // ok to ignore
                }
            }
        } // finally
        return pr;
    }

    /** Escapes text for use in an XML attribute value.
      */
    private static String escapeXml(String s)
    {
        // valueOf turns null into the text "null" instead of throwing.
        String text = String.valueOf(s);
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<text.length(); ++i) {
            char c = text.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            // Apostrophes are not escaped; that is fine only because every caller puts the value
            // inside double quotes.
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private void showUnexpectedErrorCheckConsoleDialog()
    {
        showErrorDialog("An unexpected error occurred. The browser's "
                       +"Java console may contain debugging information.");
    }

    /** Extracts error message and calls showErrorDialog(String s), which
      * shows the message in a dialog.
      */
    private void showErrorDialog(Element doc)
    {
        // The error texts are joined one per line, in document order; with no error elements the
        // dialog is empty.
        NodeList errorElements = doc.getElementsByTagName("error");
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<errorElements.getLength(); ++i) {
            if (i>0) {
                sb.append("\n");
            }
            Element e = (Element)errorElements.item(i);
            sb.append(Utils.getNodeText(e));
        }
        showErrorDialog(sb.toString());
    }

    /** Shows the message in a dialog.
      */
    public void showErrorDialog(String message)
    {
        // A null parent centres the dialog on the screen, not on the applet.
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    private void returnFromApplet()
    {
        // Declared outside the try so the catch can show the bad value.
        String returnPage = null;
        try {
            returnPage = getParameter("returnPage");
            if (returnPage == null) {
                System.err.println("returnFromApplet: no returnPage specified in parameters");
            }
            else {
                // Relative return pages are resolved against the applet's page URL.
                URL url = new URL(getDocumentBase(), returnPage);
                getAppletContext().showDocument(url);
            }
        }
        catch (MalformedURLException e) {
            System.err.println("returnFromApplet: can't create return URL from "
                               +returnPage+": "+e);
        }
    }

    private static void setLookAndFeel()
    {
        try {
            // Failure keeps the default look and feel; it only changes appearance.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            // ok to ignore
        }
    }
}

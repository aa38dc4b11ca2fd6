package com.cisco.nfc.collector.web;

import com.cisco.nfc.collector.config.RemoteCollectorConfiguration;
import com.cisco.nfc.util.CNSXMLUtil;
import com.cisco.nfc.util.XMLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.rmi.Naming;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Relays the CNS/XML requests that the editor applets post to the collector's CNS/XML interface
 * over RMI, signed with the interface's MD5 password, and returns the collector's response. The
 * password and the RMI name come from the cns-xml-interface element of the collector's
 * configuration ($NFC_DIR/config).
 */
public class CNSXMLAppletProxy extends HttpServlet {

    private String md5Password_ = null;
    private String rmiName_ = null;

    public void init() throws ServletException {
        String dir = System.getProperty("NFC_DIR") + "/config/";
        readConfig(new File(dir + "nfc-config-predefined.xml"));
        readConfig(new File(dir + "nfc-config.xml"));
        if (rmiName_ == null) {
            throw new ServletException("no cns-xml-interface in the collector configuration " + dir);
        }
    }

    private void readConfig(File file) throws ServletException {
        try {
            NodeList nl = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getElementsByTagName("cns-xml-interface");
            if (nl.getLength() > 0) {
                Element cnsxml = (Element) nl.item(0);
                md5Password_ = XMLUtil.getChildText(cnsxml, "md5-password");
                rmiName_ = XMLUtil.getAttributeText(cnsxml, "collector-rmi-name");
            }
        } catch (Exception e) {
            throw new ServletException("can't read " + file + ": " + e, e);
        }
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        StringBuffer xml = new StringBuffer();
        Reader in = new InputStreamReader(request.getInputStream(), "UTF-8");
        char[] buf = new char[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            xml.append(buf, 0, n);
        }
        String result;
        try {
            RemoteCollectorConfiguration collector = (RemoteCollectorConfiguration) Naming.lookup(rmiName_);
            String requestXML = xml.toString();
            result = collector.request(requestXML, CNSXMLUtil.getDigest(md5Password_, requestXML));
        } catch (Exception e) {
            log("request to the collector failed", e);
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "collector request failed: " + e);
            return;
        }
        response.setContentType("text/xml; charset=UTF-8");
        Writer out = response.getWriter();
        out.write(result);
        out.flush();
    }
}

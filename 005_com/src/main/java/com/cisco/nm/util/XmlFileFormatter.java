/*
 * Reads the XML file named by the first command-line argument, parses it into a DOM document and
 * prints it pretty-printed to standard output.
 */
package com.cisco.nm.util;

import java.io.File;

import org.w3c.dom.Document;

public class XmlFileFormatter {

    public XmlFileFormatter() {
    }


    public static void main (String[] args)
        throws Exception
    {
        // With no arguments, args[0] throws ArrayIndexOutOfBoundsException before any file is
        // read.
        String xml = StringUtilities.stringFromFile(new File(args[0]));
        Document document = XmlUtilities.stringToDocumentWithException(xml);

        System.out.println(XmlUtilities.prettyPrint(document));
    }
}

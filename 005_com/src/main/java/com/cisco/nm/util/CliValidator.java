/*
 * Command-line tool that validates an XML document against an XSD. It prints "Valid XML" and exits
 * with 0, or prints an "Invalid XML" message and exits with 1. With -s the document text is passed
 * inline as the third argument; otherwise the second argument is a file path. Includes and imports
 * inside the schema go through MyResourceResolver, which maps baseTypes.xsd to a fixed classpath
 * location and resolves other system ids against a base URI before reading them from the class
 * loader.
 */
package com.cisco.nm.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

/**
 * Command-line tool to validate an XML file against an XSD.
 *
 */

public class CliValidator {

    public static void main(String argv[]) throws Exception {
        String xsdFileName = null;
        try {
            String xmlDocString;
            // Accepts either "-s schema.xsd '<doc/>'" or "schema.xsd doc.xml". Missing arguments
            // throw ArrayIndexOutOfBoundsException, which the outer catch reports with exit code
            // 1.
            if (argv[0].equals("-s")) {
                xsdFileName = argv[1];
                xmlDocString = argv[2];
            } else {
                xsdFileName = argv[0];
                xmlDocString = loadFile(argv[1]);
            }

            // validate an empty string
            if (xmlDocString.trim().length() == 0) {
                System.out.println("Invalid XML : empty document");
                System.exit(1);
            }

            Document xmlDocument = XmlUtilities.stringToDocument(xmlDocString);
            // The schema file name also serves as the default base URI for relative includes; a
            // name that is not valid URI syntax makes URI.create throw into the outer catch.
            Schema xsdSchema = XmlUtilities.createSchema(loadFile(xsdFileName), new MyResourceResolver(CliValidator.class.getClassLoader(), URI.create(xsdFileName)));

            // Only validation failures are reported here; parse, load and schema-building errors
            // reach the outer handler.
            try {
                XmlUtilities.validate(xmlDocument, xsdSchema);
            } catch (Exception e) {
                System.out.println("Invalid XML : " + e.getMessage());
                System.exit(1);
            }

            System.out.println("Valid XML");
            System.exit(0);
        } catch (Exception e) {
            System.out.println("Invalid XML: " + e.getMessage());
            System.exit(1);
        }
    }

    private static String loadFile(String filename) throws IOException {
        File file = new File(filename);
        // The path is opened through its file URL, so a relative name resolves against the working
        // directory.
        return StringUtilities.stringFromInputStream(file.toURI().toURL().openStream());
    }

    private static class MyResourceResolver implements LSResourceResolver {
        // baseTypes.xsd is loaded from this fixed classpath location
        private static final String BASE_TYPES_XSD = "baseTypes.xsd";
        private static final String BASE_TYPES_PATH =
                "com/cisco/nm/pal/simplerulesengine/baseTypes.xsd";

        private URI defaultBaseURI;
        private ClassLoader loader;

        MyResourceResolver(ClassLoader loader, URI defaultBaseURI) {
            this.defaultBaseURI = defaultBaseURI;
            this.loader = loader;
        }

        public LSInput resolveResource(String type, String namespaceURI,
                String publicId, String systemId, String baseURI) {
            // Requires an exact match on the system id; any other spelling goes through normal
            // resolution below.
            if (BASE_TYPES_XSD.equals(systemId)) {
                return new MyLSInput(loader, BASE_TYPES_PATH);
            }
            // With no base URI, the system id resolves against the schema argument. For example,
            // "xsd/main.xsd" with "common.xsd" gives "xsd/common.xsd", which is then loaded as a
            // classpath resource.
            if (baseURI == null) {
                return new MyLSInput(loader,
                        defaultBaseURI.resolve(systemId).toString());
            }
            // The resolved string is used as a class loader resource name, not opened as a URL.
            return new MyLSInput(loader,
                    URI.create(baseURI).resolve(systemId).toString());
        }
    }

    /**
     * Simplistic LSInput implementation.
     */
    private static class MyLSInput implements LSInput {
        private String resourcePath;
        private ClassLoader loader;

        public MyLSInput(ClassLoader loader, String resourcePath) {
            this.resourcePath = resourcePath;
            this.loader = loader;
        }

        /**
         * Reads the whole resource into memory on every call and returns a new stream over the
         * bytes. A missing resource or a read error becomes a RuntimeException.
         */
        public InputStream getByteStream() {
            InputStream is = loader.getResourceAsStream(resourcePath);
            if (is == null) {
                throw new RuntimeException("Failed to resolve " + resourcePath);
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte buffer[] = new byte[256];
            int len = 0;
            try {
                // The loop ends when read returns -1 at end of stream.
                while ((len = is.read(buffer, 0, 256)) > 0) {
                    result.write(buffer, 0, len);
                }
            } catch (IOException ioe) {
                throw new RuntimeException("Unable to load resource " + ioe.getMessage());
            } finally {
                try {
                    // Close failures are ignored because the bytes have already been copied.
                    is.close();
                } catch (Exception e) {}
            }
            return new ByteArrayInputStream(result.toByteArray());
        }

        /**
         * This getter and the ones below return null or false, so the parser is left with the byte
         * stream as its only input.
         */
        public String getBaseURI() {
            return null;
        }

        public boolean getCertifiedText() {
            return false;
        }

        public Reader getCharacterStream() {
            return null;
        }

        public String getEncoding() {
            return null;
        }

        public String getPublicId() {
            return null;
        }

        public String getStringData() {
            return null;
        }

        public String getSystemId() {
            return null;
        }

        /**
         * These setters discard their values, so the getters above are unaffected by anything the
         * parser sets.
         */
        public void setBaseURI(String baseURI) {
        }

        public void setByteStream(InputStream byteStream) {
        }

        public void setCertifiedText(boolean certifiedText) {
        }

        public void setCharacterStream(Reader characterStream) {
        }

        public void setEncoding(String encoding) {
        }

        public void setPublicId(String publicId) {
        }

        public void setStringData(String stringData) {
        }

        public void setSystemId(String systemId) {
        }
    }
}

/*
 * Maps a character offset in an XML stream to a dot-separated path of element ids. The stream is
 * read fully into a buffer while counting the newlines that come before the offset, which gives a
 * 1-based line number. The buffer is then parsed again with SAX, and the elements still open at
 * that line form the path, each step being the element's id attribute or, lacking one, its local
 * name.
 */
package com.cisco.nm.workflow.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class XmlLineLocator {
	
	public static String getLocationFromCharaterPosition(InputStream is,
			int characterPosition) {

		int noLines = 1;
		int noChars = 0;

		StringBuffer buffer = new StringBuffer();
		
		try {
			
			char[] chars = new char[256];
			int len;
			InputStreamReader charReader = new InputStreamReader(is);
			
			while ((len = charReader.read(chars)) != -1) {
				// Decodes with the platform default charset; the reader keeps multibyte
				// characters whole across reads.
				String part = new String(chars, 0, len);
				for (int i = 0; i < part.length(); i++) {
					noChars++;
					// Indexes the decoded character array by character index.
					if (noChars < characterPosition && chars[i] == '\n') {
						noLines++;
					}
				}
				buffer.append(part);
			}

		} catch (IOException ex) {
			// lets see if we can still return the line
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
				// ignore
			}
		}
		return getLocationFromLinePosition(buffer, noLines);
	}

	// find the dot-separated id path to the element at linePosition in fileContents
	public static String getLocationFromLinePosition(StringBuffer fileContents,
			int linePosition) {

		try {
			
			XMLReader reader;
			reader = XMLReaderFactory.createXMLReader();
			// do not resolve external entities
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			class MyHandler extends DefaultHandler {

				ArrayList<String> idPath = new ArrayList<String>();
				Locator documentLocator = null;
				int noLines;

				public MyHandler(int noLines) {
					this.noLines = noLines;
				}

				@Override
				public void setDocumentLocator (final Locator locator) {
					documentLocator = locator;
				}

				@Override
				public void startElement (final String uri, final String localName,
						final String qName, final Attributes atts) throws SAXException {
					// The locator gives the line of the current event, so elements started after
					// the target line are not pushed and their ends are not popped, leaving the
					// elements open at that line.
					if (documentLocator.getLineNumber() <= noLines) {
						final String id = atts.getValue("id");
						if (id != null) {
							idPath.add(id);
						} else {
							idPath.add(localName);
						}
					}
				}

				@Override
				public void endElement (final String uri, final String localName,
						final String qName) throws SAXException {
					if (documentLocator.getLineNumber() <= noLines) {
						idPath.remove(idPath.size() - 1);
					}
				}

			}

			MyHandler handler = new MyHandler(linePosition);
			reader.setContentHandler(handler);
			reader.parse(new InputSource(new StringReader(fileContents
					.toString())));
			
			// The root element's entry is dropped: with a root, a task with id t1 and a param
			// without an id open at the line, the result is t1.param.
			if (handler.idPath.size() > 0) {
				handler.idPath.remove(0);
			} else {
				return null;
			}
			
			StringBuffer path = new StringBuffer();
			for (int i = 0; i < handler.idPath.size(); i++) {
				if (i != 0) {
					path.append(".");
				}
				path.append(handler.idPath.get(i));
			}
			
			return path.toString();
		} catch (Exception ex) {
			// return null if we can't locate the line
		}
		return null;
	}
}

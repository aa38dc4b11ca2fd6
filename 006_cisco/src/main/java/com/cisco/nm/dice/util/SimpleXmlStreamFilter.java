/*
 * Streams to the sink the character content inside every element whose qualified name equals the
 * tag, dropping all markup. The writer uses the default charset, and the sink is flushed but not
 * closed.
 */
package com.cisco.nm.dice.util;

import com.cisco.nm.lib.httpsvc.StreamFilter;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SimpleXmlStreamFilter implements StreamFilter {

    private String _tag;

    public SimpleXmlStreamFilter(String tag) {
	_tag = tag;
    }

    public void filter(InputStream source, OutputStream sink) throws Exception {
	final OutputStreamWriter wrt = new OutputStreamWriter(sink);

	XmlHelper.getSAXParser().parse(source, new DefaultHandler() {

		// Set at a matching start tag and cleared at any matching end tag, so text of nested
		// children is copied too.
		boolean _isElmt;

		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		    if (qName.equals(_tag)) {
			_isElmt = true;
		    }
		}

		public void characters(char[] ch, int ofs, int len) throws SAXException {
		    if (_isElmt) {
			try {
			    wrt.write(ch, ofs, len);
			} catch (Exception ex) {
			    // SAX callbacks can only throw SAXException, so the write failure travels wrapped.
			    throw new SAXException(ex);
			}
		    }
		}

		public void endElement(String uri, String localName, String qName) throws SAXException {
		    if (qName.equals(_tag)) {
			_isElmt = false;
		    }
		}
	    });

	// The writer may still hold buffered characters when parsing ends.
	wrt.flush();
    }
}

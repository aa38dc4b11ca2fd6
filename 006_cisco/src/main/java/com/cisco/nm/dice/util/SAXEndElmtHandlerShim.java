/*
 * Adapts SAX parse events to a SAXEndElmtHandler. Text is buffered from the start tag of an
 * element with the configured qualified name until that element's end tag, and the text of nested
 * child elements is included. The whole text is then passed to the handler in one call.
 */
package com.cisco.nm.dice.util;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class SAXEndElmtHandlerShim extends DefaultHandler {
    String _elmtName;
    SAXEndElmtHandler _handler;
    /**
     * Non-null only while inside a matching element, so it doubles as the in-element flag.
     */
    StringBuffer _sb;

    SAXEndElmtHandlerShim(String elmtName, SAXEndElmtHandler handler) {
	_elmtName = elmtName;
	_handler = handler;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
	if ((_sb == null) && _elmtName.equals(qName)) {
	    _sb = new StringBuffer();
	}
    }

    public void characters(char[] ch, int ofs, int len) throws SAXException {
	if (_sb != null) {
	    _sb.append(ch, ofs, len);
	}
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
	if ((_sb != null) && _elmtName.equals(qName)) {
	    _handler.accept(_sb.toString());
	    _sb = null;
	}
    }
}

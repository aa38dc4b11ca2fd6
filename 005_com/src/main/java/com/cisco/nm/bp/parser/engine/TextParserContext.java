/*
 * Holds the changing state of one text parse: the result DOM document, the node that results are
 * written under, the CLI section being matched, the latest section match and a reusable regex
 * matcher. The text constructor starts at the document root, with a section that covers the whole
 * input. The copy constructor and clone share the same document, node, section and debug run, but
 * the copy starts with a fresh matcher and no current match.
 */
package com.cisco.nm.bp.parser.engine;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.impl.BpParseContext;
import com.cisco.nm.bp.parser.engine.information.SectionMatch;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TextParserContext {
    private Document doc;
    private Node currentNode;
    private CliSection currentSection;
    private SectionMatch currentMatch;
    /**
     * Each instance, copies included, creates its own matcher, so resets made through a copy leave
     * the original's matcher alone.
     */
    private TextMatcher textMatcher = new TextMatcher();
    /**
     * The run that the parse belongs to, for the debugger; null when the parse is not debugged.
     */
    private BpParseContext bpParseContext;
    
    public TextParserContext(TextParserContext context) {
        this.doc = context.doc;
        this.currentNode = context.currentNode;
        this.currentSection = context.currentSection;
        this.bpParseContext = context.bpParseContext;
    }

    public TextParserContext(String cliText) {
        doc = XmlUtilities.createDocument();
        currentNode = doc;
        // The range runs from 0 to the text length, so for "ab\n" it is 0 to 3.
        currentSection = new CliSection(null, cliText, cliText, new Range(0, cliText.length()));
    }

    public CliSection getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(CliSection currentSection) {
        this.currentSection = currentSection;
    }

    public Document getResultDocument() {
        return doc;
    }

    public Node getCurrentNode() {
        return currentNode;
    }

    /**
     * Throws ClassCastException while the current node is the document itself, which it is right
     * after the text constructor.
     */
    public Element getCurrentElement() {
        return (Element) currentNode;
    }

    public void setCurrentNode(Node currentElement) {
        this.currentNode = currentElement;
    }
    
    public SectionMatch getCurrentMatch() {
        return currentMatch;
    }

    public void setCurrentMatch(SectionMatch currentMatch) {
        this.currentMatch = currentMatch;
    }
    
    public TextMatcher getTextMatcher() {
        return textMatcher;
    }

    public BpParseContext getBpParseContext() {
        return bpParseContext;
    }

    @Override
    public TextParserContext clone() {
        return new TextParserContext(this);
    }
}

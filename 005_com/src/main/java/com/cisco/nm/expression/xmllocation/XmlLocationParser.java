/*
 * Parses slash-separated, XPath-like locations such as "a/b[id='1']/c" into an XmlLocation, which
 * is a list of parts made of a name and an attribute map. parse reads characters through
 * CharacterReader and splits on each '/' not preceded by a backslash. It hands each non-blank
 * segment to processPart, which passes the text after the first '[' to processAttributes and
 * checks the name with Xerces XMLChar.isValidName. Errors are ExpressionParserExceptions carrying
 * an offset and a length into the original input.
 */
package com.cisco.nm.expression.xmllocation;

import com.cisco.nm.expression.ExpressionParserException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.util.XMLChar;

/**
 * A simple parser to parse simple Xpath-style locations
 * and store the location as a simplier structure.
 */
public class XmlLocationParser {
    
    /**
     * The list given to the second constructor is kept as is, not copied.
     */
    public static class XmlLocation {
        private List<XmlLocationPart> parts;
        
        public XmlLocation() {
            this.parts = new ArrayList<XmlLocationPart>();
        }
        
        public XmlLocation(List<XmlLocationPart> parts) {
            this.parts = parts;
        }
        
        public List<XmlLocationPart> getParts() {
            return parts;
        }
    }
    
    /**
     * The one-argument constructor gives an empty, mutable HashMap.
     */
    public static class XmlLocationPart {
        private Map<String, String> attributes;
        private String name;
        
        public XmlLocationPart(String name) {
            this(name, new HashMap<String, String>());
        }
        
        public XmlLocationPart(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = attributes;
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }    
    }
    
    // Simple helper class
    protected static class CharacterReader {
        // Members
        private String input;
        /**
         * Index of the next character to return; it equals the input length once everything has
         * been read.
         */
        private int position = 0;
        private char lastChar = 0;
        
        // Methods
        public CharacterReader(String input) {
            this.input = input;
            this.position = 0;
        }
        
        /**
         * Records the character before the current position, then returns the next one. After
         * reading the '/' in "a\/b", getPreviousCharacter returns '\'. At the end it returns 0
         * without advancing, so a real '\0' in the input looks like the end.
         */
        public char getNextCharacter() {
            if (position > 0) {
                lastChar = input.charAt(position-1);
            }
            if (position == input.length()) {
                return 0;
            } else {
                char c = input.charAt(position++);
                return c;
            }
        }
        
        public char getPreviousCharacter() {
            return lastChar;
        }
        
        public int getPosition() {
            return position;
        }
    }
    
    /**
     * Reads name characters up to '=', skips spaces and tabs, requires a ' or " quote, then reads
     * the value up to the same quote unless a backslash precedes it. It stops at a ']' met while
     * reading a name, and ignores any text after it. position is this text's offset in the full
     * input. For example, "id='1' k=\"v\"]" gives {id=1, k=v}, and a repeated name keeps its last
     * value.
     */
    private static Map<String, String> processAttributes(int position, String attrPart) throws ExpressionParserException {
        Map<String, String> result = new HashMap<String, String>();
        boolean parsingName = true;
        StringBuilder name = new StringBuilder();
        StringBuilder value = new StringBuilder();
        CharacterReader reader = new CharacterReader(attrPart);
        char quote = 0;
        char current;
        char previous;
        
        while (true) {
            current = reader.getNextCharacter();
            previous = reader.getPreviousCharacter();
            // Running out of input before the closing ']' is an error that points at the last
            // character read.
            if (current == 0) {
                throw new ExpressionParserException("Unexpected EOF", position + reader.getPosition() - 1, 1);
            }
            
            
           if (parsingName) {
               if (current == ']') {
                   // A ']' after a name with no '=', as in "[id]", is rejected.
                   if (name.toString().trim().length() > 0) {
                       throw new ExpressionParserException("Unexpected character ] during attribute name", position, reader.getPosition() - name.length());
                   }
                   return result;
               } else if (current=='=') {
                   if (!XMLChar.isValidName(name.toString().trim())) {
                       throw new ExpressionParserException("Invalid name", position, reader.getPosition() - name.length());
                   }
                   
                   // If the input ends here, current is 0 and the quote check below reports it.
                   do {
                       current = reader.getNextCharacter();
                   } while (current == ' ' || current == '\t'); 
                   
                   if (current != '"' && current != '\'') {
                       throw new ExpressionParserException("Found " + current + " expecting \"", position + reader.getPosition() - 1, 1);
                   }
                   
                   quote = current;
                   parsingName = false;
               } else {
                   name.append(current);
               }
                 
            } else {
                // Parsing values
                if (current == quote && previous != '\\') {
                    result.put(name.toString().trim(), value.toString());
                    name.setLength(0);
                    value.setLength(0);
                    parsingName = true;
                } else {
                    value.append(current);
                }
            }
        }
    }
    
    /**
     * position is the segment's offset in the full input. Only the first '[' starts the attribute
     * text, and the name before it is trimmed and validated.
     */
    private static XmlLocationPart processPart(int position, String part) throws ExpressionParserException {
        Map<String, String> attributes = new HashMap<String, String>();
        
        int attrStart = part.indexOf('[');
        if (attrStart != -1) {
            String attrPart = part.substring(attrStart+1);
            part = part.substring(0, attrStart);
            attributes = processAttributes(position+attrStart+1, attrPart);
            if (attributes == null) {
                // Bad parsing earlier
                return null;
            }
        }
        
        // Test the identifier
        if (!XMLChar.isValidName(part.trim())) {
            // The error starts at the segment and covers the name part, which may include
            // surrounding whitespace.
            throw new ExpressionParserException("Invalid identifier name", position, part.length());
        }
        
        return new XmlLocationPart(part.trim(), attributes);
    }
    
    public static XmlLocation parse(String input) throws ExpressionParserException {
        List<XmlLocationPart> parts = new ArrayList<XmlLocationPart>();
        StringBuilder currentPart = new StringBuilder();
        CharacterReader reader = new CharacterReader(input);
        char current;
        char previous;
        XmlLocationPart part;
        
        while (true) {
            current = reader.getNextCharacter();
            previous = reader.getPreviousCharacter();
            // A '/' inside an attribute value also splits unless a backslash precedes it, and that
            // backslash then stays in the text.
            if ((current == '/' && previous != '\\') || current == 0) {
                // Process currentPart
                if (currentPart.toString().trim().length() > 0) {
                   // Computes the segment's start offset. In "ab/cd", after the '/' the position
                   // is 3, so 3-2-1 gives 0. At the end the position is 5 and nothing extra was
                   // read, so 5-2-0 gives 3.
                   part = processPart(reader.getPosition() - currentPart.length() - (current == 0 ? 0 : 1), currentPart.toString());
                   if (part == null) {
                       // Found parse error
                       return null;
                   }
                   parts.add(part);
                }
                currentPart.setLength(0);
                
                // See if we're at the end of the input
                if (current == 0) {
                    return new XmlLocation(parts);
                }
            } else {
                currentPart.append(current);
            }
        }
    }
}

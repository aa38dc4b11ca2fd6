package com.cisco.nm.nom.parser.mcd;

import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringMapProperty;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Type;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Lines of parsed configuration.
 */
public class ConfigLines extends Type {

    /**
     * Configuration lines container.
     */
    private List<ConfigLine> configLines = new LinkedList<ConfigLine>();

    /**
     * Adds lines to configuration lines container.
     * All lines between <code>#ConfigurationBlockStart</code> and <code>#ConfigurationBlockEnd</code> are
     * grouped, and command tags before that block are added to it.
     * @param lines Lines to be added.
     * @param name Name of the class that added the lines.
     * @param append If set to true, appends to configuration lines,
     * if set to false, prepends to configuration lines.
     */
    public void addLines(String lines, String name, boolean append) {
        // Throws NullPointerException on null input; whitespace-only input adds nothing.
        if (lines.trim().isEmpty()) {
            return;   // there is really nothing to add
        }
        StringBuilder currentLines = new StringBuilder();
        // store command tags for future reference
        Map<String, String> currentTags = null;
        Map<String, String> commandTags = null;
        boolean blockStart = false;
        int i = 0;

        // Splits on any run of line breaks and trims the whitespace around them, so blank lines
        // vanish and each piece is trimmed.
        for (String line : lines.split("\\s*[\r\n]+\\s*")) {
            if (line.startsWith("#CommandTag(")) { // a new command tag replaces the previous one
                // Keeps the text inside #CommandTag("...") up to the first closing parenthesis; an
                // empty map is stored as null so no tags are attached.
                String tagString = line.replaceAll("\\#CommandTag\\(\"([^\\)]*)\"\\).*", "$1");
                commandTags = StringMapProperty.getMapFromString(tagString);
                if (commandTags != null && commandTags.isEmpty()) {
                    commandTags = null;
                }
            } else if (line.startsWith("#ConfigurationBlockStart")) {
                blockStart = true;
                // Text gathered before a block start is flushed as its own entry with the tags
                // that were current then.
                line = currentLines.toString();
                if (line.trim().length() > 0) {
                    addBlock(line, name, currentTags, append, i++);
                }
                currentLines.setLength(0);
                // Tags seen before the start marker go with the block that begins here.
                currentTags = commandTags;
            } else if (line.startsWith("#ConfigurationBlockEnd")) {
                blockStart = false;
                line = currentLines.toString();
                if (line.trim().length() > 0) {
                    // The block's lines become one entry with embedded newlines, not one entry per
                    // line.
                    addBlock(line, name, currentTags, append, i++);
                }
                currentLines.setLength(0);
                currentTags = commandTags;
            } else if (blockStart) {
                // Lines inside a block are only gathered; they are flushed at the end marker or
                // after the loop.
                currentLines.append(line).append("\n");
            } else {
                if (line.trim().length() > 0) {
                    // Outside a block each line becomes its own entry with the latest tags.
                    addBlock(line, name, commandTags, append, i++);
                }
            }
        }
        // A block with no end marker is still added once the input runs out.
        String line = currentLines.toString();
        if (line.trim().length() > 0) {
            addBlock(line, name, currentTags, append, i++);
        }
    }

    /**
     * Method to add single block to ConfigLines.
     *
     * @param lines Lines to be added.
     * @param name Name of the class that added the lines.
     * @param commandTags Command tags spread to each line.
     * @param append If set to true, appends to configuration lines,
     * if set to false, prepends to configuration lines.
     * @param i Position to add the lines in.
     */
    public void addBlock(String lines, String name, Map<String, String> commandTags, boolean append, int i) {
        if (append) {
            configLines.add(new ConfigLine(name, lines, null, commandTags));
        } else {
            // When prepending, i counts entries added in this call, so the new lines go to the
            // front in their own order, ahead of older entries.
            configLines.add(i, new ConfigLine(name, lines, null, commandTags));
        }
    }

    /**
     * Returns configuration lines container.
     * @return configuration lines container.
     */
    public List<ConfigLine> getLines() {
        // Returns the live list, so callers' changes alter this object.
        return configLines;
    }

    @Override
    public List<Value> toListCopy(Object obj) throws TypeException {
        List<Value> list = new LinkedList<Value>();
        for (ConfigLine elem : this.configLines) {
            list.add(new Value(elem, elem));
        }
        return list;
    }

    @Override
    public List<Value> toListRead(Object obj) throws TypeException {
        return this.toListCopy(obj);
    }

    @Override
    public Document toXmlCopy(Object obj) throws TypeException {
        Document document = XmlUtilities.createDocument();
        Element configLinesElement = (Element) document.appendChild(document.createElement("Configuration"));
        // The XML starts with a comment holding the full indented text, before the per-line
        // elements.
        configLinesElement.appendChild(document.createComment(this.toString()));
        for (ConfigLine elem : this.configLines) {
            configLinesElement.appendChild(elem.toXml(document));
        }
        return document;
    }

    @Override
    public Document toXmlCopy(Object obj, String characterEncoding) throws TypeException {
        return this.toXmlCopy(obj);
    }

    @Override
    public Node toXmlRead(Object obj) throws TypeException {
        return this.toXmlCopy(obj);
    }

    @Override
    public String toString(Object obj) {
        return this.toString();
    }

    @Override
    public Value.ValueType getValueType() {
        return Value.ValueType.OBJECT;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (ConfigLine lines : configLines) {
            // Each entry is indented and ends with a newline; a multi-line block only has its
            // first line indented.
            builder.append(lines.getIndentString()).append(lines).append("\n");
        }
        return builder.toString();
    }
}

package com.cisco.nm.nom.parser.mcd;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Type;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Single configuration line class which is created by NOM engines.
 */
public class ConfigLine extends Type {

    /**
     * Indentation level. It shows how much the command is indented according to it's parent command.
     */
    private Integer indentation;

    /**
     * Gives the name of the command which command tree belongs to.
     */
    private String commandName;

    /**
     * String data of configuration line.
     */
    private String line;

    /**
     * Command tags.
     */
    private Map<String, String> commandTags;

    /**
     * Main constructor.
     *
     * @param commandName Class name of rule that created this element.
     * @param line String data of the configuration line.
     * @param indentation Indentation level of the configuration line.
     * @param commandTags Hash map containing command tags.
     */
    public ConfigLine(String commandName, String line, Integer indentation, Map<String, String> commandTags) {
        this.commandName = commandName;
        this.line = line;
        this.indentation = indentation;
        this.commandTags = commandTags;
    }

    /**
     * Returns command name.
     *
     * @return Command name.
     */
    public String getCommandName() {
        return commandName;
    }

    /**
     * Returns command tags.
     *
     * @return Command tags
     */
    public Map<String, String> getCommandTags() {
        return commandTags;
    }

    /**
     * Returns indentation level.
     *
     * @return Indentation level.
     */
    public int getIndentation() {
        // A null indentation counts as zero levels.
        return this.indentation == null ? 0 : this.indentation;
    }

    /**
     * Converts indentation to the String.
     * @return indentation spaces
     */
    public String getIndentString() {
        StringBuilder result = new StringBuilder();
        int length = getIndentation();
        // Each level adds two spaces, so an indentation of 3 gives six spaces.
        for (int i = 0; i < length; i++) {
            result.append("  ");
        }
        return result.toString();
    }

    /**
     * Converts object data to node element XML representation.
     *
     * @param document XML document used for creation of new element.
     * @return Node element created from current object.
     */
    public Element toXml(Document document) {
        Element element = document.createElement("ConfigurationBlock");
        element.setAttribute("commandName", getCommandName());
        // The attribute is omitted, not written as zero, when indentation was never set.
        if (this.indentation != null) {
            element.setAttribute("indentation", "" + this.indentation);
        }
        if (this.commandTags != null) {
            // Tag keys become XML attribute names, so a tag named commandName or indentation
            // overwrites those attributes.
            for (Map.Entry<String, String> elem : this.commandTags.entrySet()) {
                element.setAttribute(elem.getKey(), elem.getValue());
            }
        }
        // Line text is stored as CDATA so markup characters in a command stay literal.
        element.appendChild(document.createCDATASection(this.line));
        return element;
    }

    @Override
    public Document toXmlCopy(Object obj) throws TypeException {
        Document document = XmlUtilities.createDocument();
        document.appendChild(this.toXml(document));
        return document;
    }

    @Override
    public Document toXmlCopy(Object obj, String characterEncoding) throws TypeException {
        // The character encoding is ignored; the result is the same as without it.
        return this.toXmlCopy(obj);
    }

    @Override
    public Node toXmlRead(Object obj) throws TypeException {
        // Builds a new document on each read, the same as a copy.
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
        return line;
    }
}

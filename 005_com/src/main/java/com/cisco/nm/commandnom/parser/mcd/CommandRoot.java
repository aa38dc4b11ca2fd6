/*
 * Root node of a parsed command tree, serving as the ConfigTree for this command model. It keeps
 * prepend and append template text, plus lists of unrecognized and parsed lines, beside its
 * children. getConfigLines renders the prepend templates, then each child at depth 0, then the
 * append templates, and toString, prettyPrint and getCommandsToGenerateTree all return this
 * rendering. Comparing two roots is delegated to a new CommandFullDiffer.
 */
package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.commandnom.parser.engine.CommandNomEngine;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomGlobalRootRule;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;

public class CommandRoot extends Command implements ConfigTree {

    private List<String> appendTemplates    = new LinkedList<String>();
    private List<String> prependTemplates   = new LinkedList<String>();
    private List<String> unrecognizedLines  = new ArrayList<String>();
    private List<String> parsedLines        = new ArrayList<String>();

    public CommandRoot(CommandNomGlobalRootRule rootSectionRule) {
        // The root carries an empty line string and no arguments, so only its children and
        // templates produce output.
        super(rootSectionRule, 0, 0, "", null, null, false, false, false, new ArrayList<CommandArgument>());
    }

    @Override
    public String getCommandName() {
        return "parserOutput";
    }

    public CommandNomEngine getNewNomEngine() {
        // Builds a new engine on each call from the rule factory of this tree's rules, with fresh
        // ParseInformation.
        return (CommandNomEngine) getMainRules().getRuleFactory().createEngine(getMainRules(), new ParseInformation());
    }

    public CommandNomRules getMainRules() {
        return (CommandNomRules) getLineRule().getMainRules();
    }

    public Document toXml() {
        Document document = XmlUtilities.createDocument();
        // The tree is attached as user data to both the document and its root element, so either
        // node leads back to it. The root element exists only if createXml produced one.
        document.setUserData("NOM_CONFIG_TREE", this, null);
        createXml(document, document);
        if (document.getDocumentElement() != null) {
            document.getDocumentElement().setUserData("NOM_CONFIG_TREE", this, null);
        }
        return document;
    }

    public ConfigLines getConfigLines() {
        ConfigLines configLines = new ConfigLines();
        for (String prependTemplate : prependTemplates) {
            configLines.addLines(prependTemplate, "PREPEND", false);
        }
        for (Command command : getChildren()) {
            command.createString(configLines, 0);
        }
        for (String appendTemplate : appendTemplates) {
            configLines.addLines(appendTemplate, "APPEND", true);
        }
        return configLines;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        ConfigLines configLines = getConfigLines();
        return configLines.toString();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#getUnrecognizedLines()
     */
    @Override
    public List<String> getUnrecognizedLines() {
        // Returns the live list, so callers' additions and clearAllLines affect the same storage.
        return unrecognizedLines;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#getParsedLines()
     */
    @Override
    public List<String> getParsedLines() {
        return parsedLines;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#getDiffer()
     */
    @Override
    public ConfigTreeDiffer getDiffer() {
        return new CommandFullDiffer();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#getCommandsToGenerateTree()
     */
    @Override
    public ConfigLines getCommandsToGenerateTree() throws NomEngineException {
        return getConfigLines();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#prettyPrint()
     */
    @Override
    public String prettyPrint() {
        return toString();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#getConfigTreeType()
     */
    @Override
    public ConfigTreeType getConfigTreeType() {
        return ConfigTreeType.CommandTreeType;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#addAppendTemplate(java.lang.String)
     */
    @Override
    public void addAppendTemplate(String template) {
        // Blank or whitespace-only templates are ignored, so an empty template from another tree
        // adds nothing here.
        if (!(template.trim().isEmpty())) {
            appendTemplates.add(template);
        }
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#getAppendTemplate()
     */
    @Override
    public String getAppendTemplate() {
        // Joins stored templates with a newline and no trailing newline. ["a", "b"] yields "a\nb",
        // and no templates yield an empty string.
        StringBuilder appendTemplate = new StringBuilder();
        for (String template : appendTemplates) {
            if (appendTemplate.length() > 0) {
                appendTemplate.append("\n");
            }
            appendTemplate.append(template);
        }

        return appendTemplate.toString();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#addPrependTemplate(java.lang.String)
     */
    @Override
    public void addPrependTemplate(String template) {
        if (!(template.trim().isEmpty())) {
            prependTemplates.add(template);
        }
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#getPrependTemplate()
     */
    @Override
    public String getPrependTemplate() {
        StringBuilder prependTemplate = new StringBuilder();
        for (String template : prependTemplates) {
            if (prependTemplate.length() > 0) {
                prependTemplate.append("\n");
            }
            prependTemplate.append(template);
        }

        return prependTemplate.toString();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.nom.parser.mcd.ConfigTree#clearAllLines()
     */
    @Override
    public void clearAllLines() {
        // Clears the template and line lists but leaves the child commands in place.
        prependTemplates.clear();
        appendTemplates.clear();
        parsedLines.clear();
        unrecognizedLines.clear();
    }
}

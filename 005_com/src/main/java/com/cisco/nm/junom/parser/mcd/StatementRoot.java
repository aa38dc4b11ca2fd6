/*
 * Acts as the top node of a parsed statement tree and as the ConfigTree handed to callers; it has
 * no identifying tokens and always reports the name "parserOutput". Beside the child statements it
 * keeps three line lists (unrecognized, parsed, unprocessed) and the prepend and append templates,
 * and clearAllLines empties all five together. toXml and toString render only the child
 * statements. getCommandsToGenerateTree diffs a fresh, empty root built on the same root rule
 * against this tree, so the lines it returns rebuild this configuration from nothing.
 */
package com.cisco.nm.junom.parser.mcd;

import com.cisco.nm.junom.parser.engine.WordToken;
import com.cisco.nm.junom.parser.rule.parse.JunomGlobalRootRule;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;

public class StatementRoot extends Statement implements ConfigTree {

    /**
     * Templates are kept in insertion order and only joined with newlines when read, so adding one
     * never rewrites the earlier ones.
     */
    private List<String> appendTemplates = new LinkedList<>();
    private List<String> prependTemplates = new LinkedList<>();
    /**
     * The getters return these list objects directly, so whatever callers add is what
     * clearAllLines later empties.
     */
    private List<String> unrecognizedLines = new ArrayList<>();
    private List<String> parsedLines = new ArrayList<>();
    private List<String> unprocessedLines = new ArrayList<>();

    /**
     * Creates the root of the hierarchy of configuration statements.
     */
    public StatementRoot(JunomGlobalRootRule rootSectionRule) {
        // Only the root rule and a new, empty list come from outside; every other value is fixed,
        // so all roots built on the same rule start out alike.
        super(null,
              rootSectionRule,
              0,
              null,
              new ArrayList<>(),
              true,
              null);
    }

    @Override
    public String getStatementName()
    {
        return "parserOutput";
    }

    public Document toXml()
    {
        Document document = XmlUtilities.createDocument();
        // The tree is attached to the DOM under a key, so code that only holds the Document can
        // get back to this root.
        document.setUserData("NOM_CONFIG_TREE", this, null);

        createXml(document, document);
        // If createXml added no element, the document has no document element, and only the
        // document itself carries the tree.
        if (document.getDocumentElement() != null) {
            document.getDocumentElement().setUserData("NOM_CONFIG_TREE", this, null);
        }
        return document;
    }

    /**
     * Returns all statements in this statement hierarchy as a string.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // The root writes nothing for itself; each top-level child starts at depth 0.
        for (Statement statement : getChildren()) {
            statement.createString(result, 0);
        }
        return result.toString();
    }

    /**
     * The root statement has no identifying tokens.
     */
    @Override
    public List<WordToken> getIdentifyingTokens() {
        // A new list is returned on every call, so a caller that changes it does not affect the
        // root.
        return new LinkedList<WordToken>();
    }

    @Override
    public List<String> getUnrecognizedLines()
    {
        return unrecognizedLines;
    }

    @Override
    public List<String> getParsedLines()
    {
        return parsedLines;
    }

    public List<String> getUnprocessedLines()
    {
        return unprocessedLines;
    }

    @Override
    public ConfigTreeDiffer getDiffer() {
        return new StatementDiffer();
    }

    @Override
    public ConfigLines getCommandsToGenerateTree() throws NomEngineException {
        ConfigTreeDiffer statementDiffer = getDiffer();
        // Diffing an empty root with the same rule against this tree turns every statement into an
        // add, which gives the commands that build the whole tree.
        return statementDiffer.createCommandsDiff(new StatementRoot((JunomGlobalRootRule)getLineRule()), this);
    }

    @Override
    public String prettyPrint()
    {
        return this.toString();
    }

    /**
     *
     * @return The configuration style of the structure.
     */
    @Override
    public ConfigTree.ConfigTreeType getConfigTreeType()
    {
        return ConfigTree.ConfigTreeType.JunosTreeType;
    }

    /**
     * Add an append template to the config. Blank templates are ignored.
     */
    @Override
    public void addAppendTemplate(String template)
    {
        // Calling trim on a null template throws a NullPointerException. A template of only spaces
        // or newlines is dropped.
        if (!template.trim().isEmpty()) {
            this.appendTemplates.add(template);
        }
    }

    /**
     * @return the append template. Returns an empty string if no append template was set.
     */
    @Override
    public String getAppendTemplate()
    {
        // Templates "a" and "b" join to "a\nb", with no trailing newline; with no templates the
        // loop never runs and the result is "".
        StringBuilder appendTemplate = new StringBuilder();
        for (String template: this.appendTemplates) {
            if (appendTemplate.length() > 0) {
                appendTemplate.append("\n");
            }
            appendTemplate.append(template);
        }
        return appendTemplate.toString();
    }

    /**
     * Add a prepend template to the config. Blank templates are ignored.
     */
    @Override
    public void addPrependTemplate(String template)
    {
        if (!template.trim().isEmpty()) {
            this.prependTemplates.add(template);
        }
    }

    /**
     * @return The prepend template as a multi-line string. Returns an empty string if
     * no prepend template was set.
     */
    @Override
    public String getPrependTemplate()
    {
        StringBuilder prependTemplate = new StringBuilder();
        for (String template: this.prependTemplates) {
            if (prependTemplate.length() > 0) {
                prependTemplate.append("\n");
            }
            prependTemplate.append(template);
        }
        return prependTemplate.toString();
    }

    @Override
    public void clearAllLines()
    {
        // Only the templates and the line lists are cleared; the child statements stay in place.
        this.prependTemplates.clear();
        this.appendTemplates.clear();
        this.unprocessedLines.clear();
        this.parsedLines.clear();
        this.unrecognizedLines.clear();
    }

}

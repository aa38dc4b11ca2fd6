package com.cisco.nm.bp.parser.engine.rules;

import com.cisco.nm.bp.parser.engine.impl.BpException;
import com.cisco.nm.bp.parser.engine.information.ValidateInformation;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.macro.ExternalMacroSet;
import com.cisco.nm.bp.parser.engine.rules.macro.InternalMacroSet;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaConformanceChecker;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.parsetypes.EnumParseType;
import com.cisco.nm.util.parsetypes.ParseTypeSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Cleaner;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One parser's rule set: the global root section, the internal (file local) and external (included
 * file) macros, the parse types the rules may name, and the output schema settings. A rule set is
 * stored as one XML file whose root element and version attribute come from its factory:
 *
 * <pre>
 * &lt;rpl rplFileFormatVersion="1"&gt;
 *   &lt;parsetypes&gt;&lt;file&gt;types/state.ept&lt;/file&gt;&lt;/parsetypes&gt;
 *   &lt;schema check="false" checkAgainst="" generate="false" generateTo=""/&gt;
 *   &lt;macros&gt;&lt;macro name="..."&gt;&lt;rules&gt;...&lt;/rules&gt;&lt;/macro&gt;&lt;/macros&gt;
 *   &lt;globalsection name="" subtype="globalroot"&gt;&lt;rules&gt;&lt;rule subtype="..."&gt;...&lt;/rule&gt;&lt;/rules&gt;&lt;/globalsection&gt;
 * &lt;/rpl&gt;
 * </pre>
 */
public abstract class Rules {

    /**
     * Instance ids of the rule sets that are still reachable; an id leaves the set once its rule
     * set has been garbage collected. Callers synchronize on the set.
     */
    public static final Set<Integer> currentlyInUseInstanceIds = new HashSet<Integer>();

    private static final Cleaner cleaner = Cleaner.create();
    private static int nextInstanceId = 0;

    private final RulesFactory ruleFactory;
    private final int instanceId;
    private final RootSectionRule globalSection;
    private final InternalMacroSet internalMacroSet;
    private ExternalMacroSet externalMacroSet;
    private final ParseTypeSet parseTypeSet = new ParseTypeSet();
    private List<String> parseTypeFiles = new ArrayList<String>();
    private ClassLoader classLoader;
    private boolean checkAgainstSchema = false;
    private String schemaToCheckAgainst = "";
    private boolean generateSchema = false;
    private String schemaToGenerate = "";

    public Rules(RulesFactory ruleFactory) {
        this.ruleFactory = ruleFactory;
        synchronized (currentlyInUseInstanceIds) {
            instanceId = ++nextInstanceId;
            currentlyInUseInstanceIds.add(instanceId);
        }
        final Integer id = instanceId;
        cleaner.register(this, () -> {
            synchronized (currentlyInUseInstanceIds) {
                currentlyInUseInstanceIds.remove(id);
            }
        });
        internalMacroSet = new InternalMacroSet(this);
        externalMacroSet = new ExternalMacroSet(this);
        globalSection = ruleFactory.createGlobalRootSection(this);
        clear();
    }

    /**
     * The section that a new, empty rule set starts with, or null for none.
     */
    protected abstract SectionRule parserOutputSectionRule();

    public RulesFactory getRuleFactory() {
        return ruleFactory;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public RootSectionRule getGlobalSection() {
        return globalSection;
    }

    public InternalMacroSet getInternalMacroSet() {
        return internalMacroSet;
    }

    /**
     * A rule set without a set of its own (one given null) starts a new one.
     */
    public synchronized ExternalMacroSet getExternalMacroSet() {
        if (externalMacroSet == null)
            externalMacroSet = new ExternalMacroSet(this);
        return externalMacroSet;
    }

    public synchronized void setExternalMacroSet(ExternalMacroSet externalMacroSet) {
        this.externalMacroSet = externalMacroSet;
    }

    public ParseTypeSet getParseTypeSet() {
        return parseTypeSet;
    }

    public String[] getAvailableTypeNames() {
        return parseTypeSet.getTypeNames();
    }

    public List<String> getParseTypeFiles() {
        return parseTypeFiles;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * The loader through which included rule files and parse type files are read.
     */
    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public boolean getCheckAgainstSchema() {
        return checkAgainstSchema;
    }

    public String getSchemaToCheckAgainst() {
        return schemaToCheckAgainst;
    }

    public boolean getGenerateSchema() {
        return generateSchema;
    }

    public String getSchemaToGenerate() {
        return schemaToGenerate;
    }

    /**
     * Empties the rule set: the global section holds only the parser output section again, and
     * macros, parse types and schema settings are back to their defaults.
     */
    public void clear() {
        globalSection.clear();
        globalSection.resetProperties();
        SectionRule parserOutput = parserOutputSectionRule();
        if (parserOutput != null)
            globalSection.addRule(parserOutput);
        internalMacroSet.clear();
        parseTypeSet.reset();
        parseTypeFiles = new ArrayList<String>();
        checkAgainstSchema = false;
        schemaToCheckAgainst = "";
        generateSchema = false;
        schemaToGenerate = "";
    }

    public void load(InputStream inputStream) throws RulesException {
        load(inputStream, true);
    }

    /**
     * Replaces this rule set with the one read from the stream.
     *
     * @param clearExternalMacros false when these rules are themselves an included file, so the
     *            included files already loaded are kept
     */
    public void load(InputStream inputStream, boolean clearExternalMacros) throws RulesException {
        Document doc;
        try {
            doc = XmlUtilities.inputStreamToDocumentWithException(inputStream);
        } catch (XmlUtilitiesException e) {
            throw new RulesException("Unable to read rules: " + e.getMessage(), e);
        }
        Element root = doc.getDocumentElement();
        if (!root.getNodeName().equals(ruleFactory.getRootNodeString()))
            throw new RulesException("Expected a <" + ruleFactory.getRootNodeString() + "> rules file, found <"
                    + root.getNodeName() + ">");
        String versionString = XmlUtilities.getAttributeValue(root, ruleFactory.getVersionStringId(), "1");
        int version;
        try {
            version = Integer.parseInt(versionString.trim());
        } catch (NumberFormatException e) {
            throw new RulesException("Invalid " + ruleFactory.getVersionStringId() + " \"" + versionString + "\"");
        }
        if (version > ruleFactory.getCurrentFileVersion())
            throw new RulesException("Rules file format version " + version + " is newer than the supported version "
                    + ruleFactory.getCurrentFileVersion());

        clear();
        if (clearExternalMacros)
            getExternalMacroSet().clear();

        Element parseTypesElement = XmlUtilities.findNodeByName(root, "parsetypes");
        if (parseTypesElement != null) {
            for (Element fileElement : XmlUtilities.findNodesByName(parseTypesElement, "file"))
                addParseTypeFile(XmlUtilities.getTextNodes(fileElement).trim());
        }

        Element schemaElement = XmlUtilities.findNodeByName(root, "schema");
        if (schemaElement != null) {
            checkAgainstSchema = "true".equals(XmlUtilities.getAttributeValue(schemaElement, "check", "false"));
            schemaToCheckAgainst = XmlUtilities.getAttributeValue(schemaElement, "checkAgainst", "");
            generateSchema = "true".equals(XmlUtilities.getAttributeValue(schemaElement, "generate", "false"));
            schemaToGenerate = XmlUtilities.getAttributeValue(schemaElement, "generateTo", "");
        }

        Element macrosElement = XmlUtilities.findNodeByName(root, "macros");
        if (macrosElement != null)
            internalMacroSet.load(macrosElement);

        Element globalElement = XmlUtilities.findNodeByName(root, "globalsection");
        if (globalElement != null) {
            globalSection.clear();
            if (!globalElement.hasAttribute("name"))
                globalElement.setAttribute("name", "");
            globalSection.load(ruleFactory, globalElement);
            globalSection.resetProperties();
        }
    }

    /**
     * Reads an enum parse type file through the class loader; the type is known by the file's
     * path as written.
     */
    private void addParseTypeFile(String path) throws RulesException {
        if (path.length() == 0)
            return;
        parseTypeFiles.add(path);
        EnumParseType parseType = new EnumParseType();
        InputStream is = classLoader == null ? null : classLoader.getResourceAsStream(path.replaceFirst("^/", ""));
        try {
            parseType.load(is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // nothing was written
                }
            }
        }
        if (parseType.getLoadException() != null)
            throw new RulesException("Unable to load parse type \"" + path + "\": "
                    + parseType.getLoadException().getMessage(), parseType.getLoadException());
        parseType.setName(path);
        parseTypeSet.addType(parseType);
    }

    public void save(OutputStream outputStream) {
        Document doc = XmlUtilities.createDocument();
        Element root = doc.createElementNS(null, ruleFactory.getRootNodeString());
        doc.appendChild(root);
        root.setAttributeNS(null, ruleFactory.getVersionStringId(), Integer.toString(ruleFactory.getCurrentFileVersion()));

        if (!parseTypeFiles.isEmpty()) {
            Element parseTypesElement = XmlUtilities.appendElement(doc, root, "parsetypes");
            for (String file : parseTypeFiles)
                XmlUtilities.appendTextElement(doc, parseTypesElement, "file", file);
        }

        Element schemaElement = XmlUtilities.appendElement(doc, root, "schema");
        schemaElement.setAttributeNS(null, "check", Boolean.toString(checkAgainstSchema));
        schemaElement.setAttributeNS(null, "checkAgainst", schemaToCheckAgainst);
        schemaElement.setAttributeNS(null, "generate", Boolean.toString(generateSchema));
        schemaElement.setAttributeNS(null, "generateTo", schemaToGenerate);

        if (!internalMacroSet.isEmpty())
            internalMacroSet.save(doc, XmlUtilities.appendElement(doc, root, "macros"), true);

        globalSection.save(doc, XmlUtilities.appendElement(doc, root, "globalsection"), true);

        try {
            outputStream.write(XmlUtilities.prettyPrint(doc).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Unable to write rules: " + e.getMessage(), e);
        }
    }

    /**
     * Validates every rule of the global section and of the internal macros, and checks what they
     * produce against the schema named in the settings, if any. Problems are added to
     * validateInformation; a schema that cannot be loaded is thrown.
     */
    public void validate(ValidateInformation validateInformation) throws BpException {
        Document schemaToCheck = new SchemaConformanceChecker().getSchemaDocumentToCheck(this);

        globalSection.resetValidation();
        SchemaContext schemaContext = new SchemaContext();
        globalSection.specifySchema(schemaContext);
        schemaContext.setSchemaDocumentToCheck(schemaToCheck);
        ValidationContext validationContext = new ValidationContext(validateInformation);
        validationContext.setSchemaContext(schemaContext);
        globalSection.validate(validationContext);

        for (String macroName : internalMacroSet.getMacroNames()) {
            SectionRule macroRoot = internalMacroSet.getMacro(macroName).getRootRule();
            macroRoot.resetValidation();
            SchemaContext macroSchemaContext = new SchemaContext();
            macroRoot.specifySchema(macroSchemaContext);
            ValidationContext macroContext = new ValidationContext(validateInformation);
            macroContext.setSchemaContext(macroSchemaContext);
            macroContext.getIdToRule().putAll(validationContext.getIdToRule());
            macroRoot.validate(macroContext);
        }
    }
}

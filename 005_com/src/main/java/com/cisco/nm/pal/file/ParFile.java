package com.cisco.nm.pal.file;

import com.cisco.nm.expression.IdentifierValidator;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationUtilities;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.pal.function.par.XpaUtilities;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProviderBase;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class represents the definition of a PAR PAL action.
 * A PAR file contains the inputs and the rules of the PAL action
 */
public class ParFile extends PropertyProviderBase {

    private static final String PAL_ACTION_XSD = "xdePalAction.xsd";
    private static final String PAL_ACTION_LEGACY_XSD = "xdePalActionLegacy.xsd";

    public static final String ACTION_NAME = "ACTION_NAME";
    public static final String ACTION_DOCUMENTATION = "ACTION_DOCUMENTATION";
    public static final String OUTPUT_SCHEMAFILE = "OUTPUT_SCHEMAFILE";
    public static final String BUILTIN_SCHEMA = "BUILTIN_SCHEMA";
    public static final String ALLOW_EXTENSION = "ALLOW_EXTENSION";
    public static final String MANDATORY_INPUTS = "MANDATORY_INPUTS";
    public static final String OPTIONAL_INPUTS = "OPTIONAL_INPUTS";
    public static final String ACTION_ID = "ACTION_ID";

    /**
     * The version of this file format supported
     */
    public static final int FORMAT_VERSION = 2;

    /**
     * Defaults hold until load or setProperties replaces them; save writes these values even when
     * no file was ever loaded.
     */
    private String                  actionName = "";
    private String                  actionDocumentation = "";
    private String                  outputSchemaFile = "";
    private boolean                 builtinSchema = false;
    private boolean                 allowExtension = false;
    /**
     * Returned directly by the getter, so callers can change the list without any listener being
     * notified.
     */
    private List<String>            mandatoryInputs = new ArrayList<String>();
    private List<String>            optionalInputs = new ArrayList<String>();
    // original input names mapped to their converted names ('-' replaced by '_')
    private Map<String, String>      convertedInputNames = null;
    private List<ParFileRule>       rules = new ArrayList<ParFileRule>();

    /**
     * Only set by the DOM load, so the first load does not notify listeners and only later reloads
     * do.
     */
    private boolean                 loaded = false;
    private String                  fileName = "";
    private String                  packageName = "";
    // the format version of the parfile on disk
    private int                    thisFileFormatVersion = 0;

    public ParFile() {
    }


    /**
     * The lists are cleared only on a reload, so a second load replaces the inputs and rules
     * instead of appending to them. Name, documentation and schema fields are not reset here; the
     * DOM load overwrites them.
     */
    private void init() {
        if (loaded) {
            mandatoryInputs.clear();
            optionalInputs.clear();
            rules.clear();
        }
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionDocumentation() {
        return actionDocumentation;
    }

    public String getOutputSchemaFile() {
        return outputSchemaFile;
    }

    /**
     * Returns true if the output schema for this action is a builtin schema
     *
     * @return boolean
     */
    public boolean isBuiltinSchema() {
        return builtinSchema;
    }

    public boolean getAllowExtension() {
        return allowExtension;
    }

    public void setAllowExtension(boolean allowExtension) {
        this.allowExtension = allowExtension;
    }

    public List<String> getMandatoryInputs() {
        return mandatoryInputs;
    }

    public List<String> getOptionalInputs() {
        return optionalInputs;
    }

    public List<ParFileRule> getRules() {
        // The read-only view makes callers go through addRule, removeRule and moveRule, which keep
        // parent links and listeners in step.
        return Collections.unmodifiableList(rules);
    }

    public void addRule(ParFileRule rule) {
        addRule(rule, -1);
    }

    /**
     * An index of -1 appends; any other index must lie in the range 0 to size, or List.add throws.
     */
    public void addRule(ParFileRule rule, int index) {
        if (index == -1) {
            rules.add(rule);
        } else {
            rules.add(index, rule);
        }
        // The parent is set before listeners run because a rule's location path depends on its
        // parent and on its position in this list.
        rule.setParent(this);
        notifyListeners();
    }

    public void removeRule(ParFileRule rule) {
        rules.remove(rule);
        notifyListeners();
        // The parent is cleared after listeners run, so while they run the removed rule still has
        // its parent but is no longer in the list.
        rule.setParent(null);
    }

    /**
     * The index refers to the list after the rule has been removed, so moving the last of 3 rules
     * to the front uses 0, and the highest valid index is 2. If the rule was not in the list, it
     * gets inserted.
     */
    public void moveRule(ParFileRule rule, int newIndex) {
        rules.remove(rule);
        rules.add(newIndex, rule);
        notifyListeners();
    }

    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = new ObjectProperties();
        properties.setProperty(ACTION_NAME, actionName);
        properties.setProperty(ACTION_DOCUMENTATION, actionDocumentation);
        properties.setProperty(OUTPUT_SCHEMAFILE, outputSchemaFile);
        properties.setProperty(BUILTIN_SCHEMA, builtinSchema);
        properties.setProperty(ALLOW_EXTENSION, allowExtension);
        properties.setProperty(MANDATORY_INPUTS, mandatoryInputs);
        properties.setProperty(OPTIONAL_INPUTS, optionalInputs);
        // The action id is derived from the package and file names and is ignored by
        // setProperties.
        properties.setProperty(ACTION_ID, getItemLocationPath());
        return properties;
    }

    @Override
    public void setProperties(ObjectProperties properties) {
        actionName    = properties.getProperty(ACTION_NAME, actionName).toString();
        actionDocumentation   = properties.getProperty(ACTION_DOCUMENTATION, actionDocumentation).toString();
        outputSchemaFile   = properties.getProperty(OUTPUT_SCHEMAFILE, outputSchemaFile).toString();
        // Values are passed through toString and parseBoolean, so both Boolean and String values
        // are accepted.
        builtinSchema = Boolean.parseBoolean(properties.getProperty(BUILTIN_SCHEMA, builtinSchema).toString());
        allowExtension = Boolean.parseBoolean(properties.getProperty(ALLOW_EXTENSION, allowExtension).toString());
        // The given lists are used as they are, replacing the current ones rather than being
        // copied into them.
        mandatoryInputs  = (List<String>)properties.getProperty(MANDATORY_INPUTS, mandatoryInputs);
        optionalInputs  = (List<String>)properties.getProperty(OPTIONAL_INPUTS, optionalInputs);
        notifyListeners();
    }

    /**
     * Loads the ParFile file with the given pack and name, reading its format version and
     * validating it against the PAL action schema.
     *
     * @param pack the <code>Package</code>
     * @param fileName the name of the ParFile file
     * @param is the input stream
     * @return false if the stream holds no document or root element, true otherwise
     * @throws ParFileRuntimeException if the schema cannot be obtained or the document fails to validate
     */
    public boolean load(com.cisco.nm.packages.Package pack, String fileName, InputStream is) {
        // Name and package are stored before parsing because getItemLocationPath, which the DOM
        // load uses for format version 1, is built from them.
        this.fileName = fileName;
        this.packageName = pack.getPackageId();
        init();
        Document doc = XmlUtilities.inputStreamToDocument(is);
        if (doc == null) {
            return false;
        }
        Element rootElement = doc.getDocumentElement();
        if (rootElement == null) {
            return false;
        }

        // Read before the DOM load, which changes its action-name handling for format version 1.
        thisFileFormatVersion = XmlVersioningUtils.getFormatVersion(doc);

        // Validate the document, unless JMX is initialized and
        // validation is turned off through schemaMgmt/validateResources
        if (!JmxMgmt.isInitialized() ||
            SchemaMgmt.getInstance().getValidateResources()) {

            // documents without a namespace are validated against the legacy schema
            Document docToValidate = doc;
            String namespaceURI = rootElement.getNamespaceURI();
            String schemaName = PAL_ACTION_XSD;
            // A blank namespace is treated the same as a missing one.
            if (namespaceURI == null || namespaceURI.trim().length() == 0) {
                schemaName = PAL_ACTION_LEGACY_XSD;
            }


            Schema parSchema;
            try {
                parSchema = SchemaProvider.getInstance().getSchema(schemaName);
            } catch (Exception e) {
                throw new ParFileRuntimeException("Unable to interpret PAR file, could not obtain schema: " + e.getMessage(), e);
            }
            try {
                XmlUtilities.validate(docToValidate, parSchema);
            } catch (Exception e) {
                throw new ParFileRuntimeException("Unable to interpret PAR file, document failed to validate: " + e.getMessage(), e);
            }
        }

        // Load action details.
        load(pack, rootElement);
        return true;
    }

    /**
     * Saves this par file to the given output stream
     * @param os the <code>OutputStream</code>
     */
    public void save(OutputStream os) {
        
        // Since ParFile file will always only be saved in the latest version, don't check latest version
        Document doc = toXml();
        try {
            // getBytes uses UTF-8, so the bytes written do not depend on the
            // platform.
            os.write(XmlUtilities.prettyPrint(doc).getBytes("UTF-8"));
        } catch (IOException ex) {
            // write failures are reported to the caller
            throw new ParFileRuntimeException("Unable to save PAR file: " + ex.getMessage(), ex);
        }
    }

    /**
     * Converts the object graph into an XML DOM, representing a ActionParFile file.
     *
     * @return an XML document
     */
    private Document toXml() {
        Document doc = XmlUtilities.createDocument();
        // The namespace used here must agree with the schema reference on the next lines: a loaded
        // document with this namespace is validated against the current schema, not the legacy
        // one.
        Element rootElement = doc.createElementNS("http://www.cisco.com/cfr2", "rules");
        doc.appendChild(rootElement);
        SchemaUtils.setSchemaReference(doc, "http://www.cisco.com/cfr2", PAL_ACTION_XSD);
        save(doc, rootElement);
        return doc;
    }


    /**
     * Loads the ParFile file written as an XML DOM.
     *
     * @param pack the <code>Package</code>
     * @param rootElement the root element of the ParFile document
     */
    @Override
    public void load(com.cisco.nm.packages.Package pack, Element rootElement) {
        Element actionElement = XmlUtilities.findNodeByName(rootElement, "action");
        if (actionElement == null) {
            return;
        }
        // Dashes are replaced so the name can be used as an identifier; validate then removes
        // everything up to the last dot.
        actionName = actionElement.getAttribute("name").replace('-', '_');
        // Format version 1 files may store the full action name; resolve it
        // through the package resource.
        if (thisFileFormatVersion == 1) {
            // The file path must already be set, because the resource is looked up by this
            // object's item location path.
            Resource resource = ItemLocationUtilities.getPackageResource(pack, getItemLocationPath());
            if (resource != null) {
                actionName = XpaUtilities.getActionName(actionName, pack , resource);
            }
        }
        
        Element inputsElement = XmlUtilities.findNodeByName(actionElement, "inputs");
        if (inputsElement != null) {
            List<Element> mandatoryElements = XmlUtilities.findNodesByName(inputsElement, "mandatory");
            for (Element mandatory : mandatoryElements) {
                String inputName = mandatory.getAttribute("name");
                // Dashed input names are converted here, and the original names are kept in
                // convertedInputNames.
                inputName = checkInputName(inputName);
                mandatoryInputs.add(inputName);
            }
            List<Element> optionalElements = XmlUtilities.findNodesByName(inputsElement, "optional");
            for (Element optional : optionalElements) {
                String inputName = optional.getAttribute("name");
                inputName = checkInputName(inputName);
                optionalInputs.add(inputName);
            }

        }
        builtinSchema = false;
        Element outputXSDelement = XmlUtilities.findNodeByName(actionElement, "outputXSD");
        if (outputXSDelement != null) {
            outputSchemaFile = XmlUtilities.getTextNodes(outputXSDelement);
            String builtinSchemaVal = XmlUtilities.getAttributeValue(outputXSDelement, "builtinSchema");
            if (builtinSchemaVal != null) {
                builtinSchema = Boolean.parseBoolean(builtinSchemaVal);
            }
        } else {
            // builtinSchema was reset above, so on a reload it does not keep its earlier
            // value.
            outputSchemaFile="";
        }
        
        allowExtension = Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(actionElement, "allowExtension", Boolean.FALSE.toString()));
        // When the documentation is missing, the default text uses the name already resolved
        // above.
        actionDocumentation = XmlUtilities.getNodeContentsByName(actionElement, "documentation", "Run the PAL rule "+actionName);
        List<Element> ruleElements = XmlUtilities.findNodesByName(actionElement, "rule");
        for(Element ruleElement : ruleElements) {
            ParFileRule rule = new ParFileRule(pack);
            // The rule is added before it loads so that it has a parent and an index, from which
            // its item location path is built, while its children load.
            addRule(rule);
            rule.load(pack, ruleElement);
        }
        if (loaded) {
            notifyListeners();
        }
        loaded = true;
    }

     @Override
    public void save(Document doc, Element rootElement) {
        // The file is always written with the current format version, so loading version 1 files
        // and saving them upgrades them.
        XmlVersioningUtils.setSdkVersion(doc, PALVersion.getInstance().getIntegrationVersion());
        XmlVersioningUtils.setFormatVersion(doc, ParFile.FORMAT_VERSION);

        Element actionElement = XmlUtilities.appendElement(doc, rootElement, "action");
        actionElement.setAttributeNS(null, "name", actionName);
        Element inputsElement = (Element)actionElement.appendChild(doc.createElementNS(null, "inputs"));
        for (String mandatory : mandatoryInputs) {
            Element mandatoryElement = (Element)inputsElement.appendChild(doc.createElementNS(null, "mandatory"));
            mandatoryElement.setAttributeNS(null, "name", mandatory);
        }
        for (String optional : optionalInputs) {
            Element optionalElement = (Element)inputsElement.appendChild(doc.createElementNS(null, "optional"));
            optionalElement.setAttributeNS(null, "name", optional);
        }
        Element outputXSDelement = XmlUtilities.appendTextElement(doc, actionElement, "outputXSD", outputSchemaFile);
        if (builtinSchema) {
            XmlUtilities.setAttributeValue(doc, outputXSDelement, "builtinSchema", Boolean.TRUE.toString());
        }
        // allowExtension is always written, while builtinSchema is written only when it is true.
        XmlUtilities.appendTextElement(doc, actionElement, "allowExtension", (new Boolean(allowExtension)).toString());
        XmlUtilities.appendCDataElement(doc, actionElement, "documentation", actionDocumentation);
        for (ParFileRule rule : rules) {
            Element ruleElement = (Element)actionElement.appendChild(doc.createElementNS(null, "rule"));
            rule.save(doc, ruleElement);
        }
    }

    @Override
    public void validate(WorkflowValidationContext validationContext) {
        // Everything up to the last dot is removed, so "pkg.sub.act" becomes "act".
        validationContext.actionName = getActionName().replaceFirst("^.*\\.", "");

        // Check the inputs for valid identifiers
        for (String input : mandatoryInputs) {
            IdentifierValidator iValidator = new IdentifierValidator(this, "par file mandatory input", input);
            iValidator.validate(validationContext.problems);
        }
        for (String input : optionalInputs) {
            IdentifierValidator iValidator = new IdentifierValidator(this, "par file optional input", input);
            iValidator.validate(validationContext.problems);
        }

        // Validate the rules
        for (ParFileRule rule : rules) {
            rule.validate(validationContext);
        }
    }

    @Override
    public ItemLocation getItemByItemLocationPath(String path) {
        String thisPath = getItemLocationPath();
        // Paths are compared exactly, without any normalisation; a null path throws.
        if (path.equals(thisPath)) {
            return this;
        }
        for (ParFileRule rule : rules) {
            ItemLocation location = rule.getItemByItemLocationPath(path);
            if (location != null) {
                return location;
            }
        }

        return null;
    }

    /**
    * @return Returns the Package Id
    */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Character that should be used to separate objects in an item
     * location path.
     */
    @Override
    public String getItemLocationSeperator() {
        return "@";
    }

    /**
     * Get the full path to this object. This is the full logical path to this
     * instance starting with the package name.
     *
     *  @return String containing path within package
     */
    @Override
    public String getItemLocationPath() {
        // For example, package "P" and file "a.par" give "[P]a.par".
        return "[" + packageName + "]" + fileName;
    }

    /*
     * returns the format version of the parFile on file system
     */
    public int getThisFileFormatVersion() {
        return thisFileFormatVersion;
    }

    // the following two methods handle the conversion of input names containing '-'
    
    public Map<String, String> getConvertedInputNames() {
        return convertedInputNames;
    }
    
    /**
     * For example, "in-put" becomes "in_put" and is recorded; names without a dash are returned
     * unchanged and not recorded.
     */
    private String checkInputName(String oldName) {
        String newName = oldName;
        if (oldName.indexOf('-') != -1) {
            newName = oldName.replace('-', '_');
            if (convertedInputNames == null) {
                convertedInputNames = new TreeMap<String, String>();
            }
            convertedInputNames.put(oldName,newName);
        }
        return newName;
    }
}

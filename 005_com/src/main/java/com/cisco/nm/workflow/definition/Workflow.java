/*
 * Loads, validates and saves a procedure made of steps, along with its description, imported
 * files, declared parameters and per-item metadata. A procedure is either constructed directly or
 * filled in from an XML document by load(); save() writes the same elements back in the same
 * order. validate() runs a fixed sequence of checks. All problems go into the context's shared
 * problem collection, and are then attached to the steps, step members or WorkflowDetails entries
 * that their item location paths resolve to. Item location paths are resolved against the steps
 * first and against WorkflowDetails second.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.expression.IdentifierValidator;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.workflow.config.XDEVersion;
import com.cisco.nm.workflow.steps.BreakStep;
import com.cisco.nm.workflow.steps.ContinueStep;
import com.cisco.nm.workflow.steps.MetaDataCollection;
import com.cisco.nm.workflow.steps.MetaDataElement;
import com.cisco.nm.workflow.steps.MetaDataSource;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.StepMember;
import com.cisco.nm.workflow.steps.WorkflowVariableDeclaration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Top-level step container for a procedure. Besides the steps inherited from FlowStepContainer, it
 * holds the package the procedure lives in, its imports and its parameter names.
 */
public class Workflow extends FlowStepContainer {

    public static final String IMPORTS = "IMPORTS";

    public static final String ANALYSIS_FLOW = "analysis.flow";

    public static final String WORKFLOW = "workflow";

    public static final String META_DATA_VALUE = "value";

    public static final String META_DATA_KEY = "key";

    public static final String META_DATA_ABSOLUTE_ID = "absoluteId";

    public static final String META_DATA_ELEMENT_TYPE = "metaDataElementType";

    public static final String META_DATA = "metaData";

    public static final String META_DATA_ELEMENT_TAG = "metaDataElement";

    public static final String WORKFLOW_DESCRIPTION = "description";

    public static final String WORKFLOW_FILE_FORMAT_VERSION = "fileFormatVersion";

    public static final String WORKFLOW_IMPORT = "import";

    public static final String WORKFLOW_PARAMETER = "parameter";

    /**
     * Highest fileFormatVersion that load() accepts; save() always writes this value.
     */
    public static final int FORMAT_VERSION = 1;

    /**
     * Returns a new mutable list on each call, so callers can append to it or keep it without
     * sharing state. It holds the two imports a procedure gets when none are specified.
     */
    private static List<String> defaultImportedFiles() {
        List<String> importedFiles = new ArrayList<String>();
        importedFiles.add("system");
        importedFiles.add("XDE");
        return importedFiles;
    }

    /**
     * Parameter names in declaration order. load() has already turned any '-' into '_'; the list
     * can contain duplicates, which checkParameters reports.
     */
    private List<String> declaredParameters = new ArrayList<String>();

    private List<String> importedFiles = defaultImportedFiles();

    private String description = new String();

    private com.cisco.nm.packages.Package pack;

    private String workflowItemLocation;

    /**
     * Separator that child items append after this procedure's location path. setItemLocationPath
     * switches it to "/".
     */
    private String workflowItemLocationSeperator = "@";

    private WorkflowDetails workflowDetails = new WorkflowDetails(this);

    private AnalysisMappingSet analysisMappingSet = new AnalysisMappingSet(this);

    private WorkflowImportCache importCache = new WorkflowImportCache(this);

    /**
     * Stays null until setConvertedParameterNames is called; nothing in this class reads or fills
     * it.
     */
    private Map<String, String> convertedParameterNames = null;

    public Workflow(com.cisco.nm.packages.Package pack, String name, String workflowItemLocation) {
        this.pack = pack;
        // Hyphens in the name become underscores, so "my-proc" is stored as "my_proc"; setName
        // itself does not do this conversion.
        this.setName(name.replace('-', '_'));

        this.setItemLocationPath(workflowItemLocation);
    }

    public Workflow getWorkflow() {
        return this;
    }

    /**
     * Do any validation specific to a procedure. This checks the imports,
     * the structure, the parameters and the steps, including that it does
     * not contain any disallowed step types, and records the resulting errors.
     */
    public void validate(WorkflowValidationContext validationContext) {
        // The import cache is cleared first so that the imported function sets are resolved again
        // against the current imports.
        importCache.clear();

        workflowDetails.clearErrors();
        // Errors and errored flags from the previous run are cleared before any new problems are
        // added, so each validate call reports only its own findings.
        recursivelyClearErroredFlag();

        checkImports(getPackage().getPackageRepository(), validationContext);

        clearIdomDataRecursively();
        // Idoms are only built when the structure check succeeds, because they depend on a
        // well-formed step structure.
        if (checkStructureRecursively(validationContext.problems)) {
            ensureValidIdomsRecursively();
        }

        checkParameters(validationContext.problems);

        // Validate the steps
        validateSteps(validationContext);

        checkDisallowedStepTypesRecursively(validationContext.problems);

        // Transfer all problems from list onto the errored steps and step members
        addErrorsFromProblems(validationContext.problems);

        signalVariableScopeChangeRecursively();

        // Errored flags are recomputed only after errors have been attached to steps and members.
        recursivelyUpdateErroredFlag();

        // Listeners get the full error set from WorkflowDetails, including the import and
        // parameter errors that were registered there directly.
        workflowDetails.getListeners().firePropertyChange("ERRORS", null, workflowDetails.getAllErrors());
    }

    /**
     * Runs identifier validation on each declared parameter and reports each duplicated name
     * exactly once. Every problem goes both into the shared collection and into WorkflowDetails
     * under that parameter name.
     */
    private void checkParameters(Collection<ValidateProblem> stepContainerProblems) {
        List<String> declaredParamsList = getDeclaredParameters();

        // Working copy that is used to detect repeats; matched names are removed from it as the
        // loop advances.
        List<String> unmatchedParams = new ArrayList<String>();
        unmatchedParams.addAll(declaredParamsList);

        for (String parameter : declaredParamsList) {
            IdentifierValidator iValidator = new IdentifierValidator(
                workflowDetails,
                "workflow declared variable",
                parameter
            );

            List<ValidateProblem> variableProblems = new LinkedList<ValidateProblem>();
            iValidator.validate(variableProblems);

            // add any problems to problems list
            stepContainerProblems.addAll(variableProblems);

            // register the problems with the workflow details
            for (ValidateProblem problem : variableProblems) {
                workflowDetails.addParameterError(parameter, problem);
            }

            // remove(Object) drops only the first occurrence. If the name is still present
            // afterwards, it was declared more than once. For ["a","b","a"], the first "a" leaves
            // [b,a], so a duplicate is reported and the remaining "a" is removed. On the later
            // pass over the second "a" the name is gone, so nothing is reported again, although
            // identifier validation still runs for it.
            unmatchedParams.remove(parameter);

            if (unmatchedParams.contains(parameter)) {
                ValidateProblem problem = new ValidateProblem(workflowDetails, "Duplicate xDE procedure parameter \"" + parameter + "\"");
                workflowDetails.addParameterError(parameter, problem);
                stepContainerProblems.add(problem);

                // remove all remaining instances of this parameter so the
                // duplicate is reported only once
                while (unmatchedParams.contains(parameter)) {
                    unmatchedParams.remove(parameter);
                }
            }
        }
    }

    /**
     * Resolves each import through the procedure's package. The repository argument is not used
     * here.
     */
    private void checkImports(
        PackageRepository packRepository,
        WorkflowValidationContext validationContext) {
        for (String importedFile : importedFiles) {
            // A null result means the import could not be resolved, and an error is recorded
            // against that import name.
            com.cisco.nm.packages.Package importPackage = pack.resolveFileImport(importedFile);

            if (importPackage == null) {
                ValidateProblem problem = new ValidateProblem(workflowDetails, "Failed to resolve imported file \"" + importedFile + "\"");
                workflowDetails.addImportError(importedFile, problem);
                validationContext.problems.add(problem);
            } else if (validationContext.guiValidation && importedFile.endsWith(".xpa")) {
                ValidateProblem problem = new ValidateProblem(
                    workflowDetails,
                    "XPA imports have been deprecated and should be changed to par imports",
                    ValidateProblem.Severity.INFORMATIONAL);
                workflowDetails.addImportError(importedFile, problem);
                validationContext.problems.add(problem);
            }
        }
    }

    public String getPackageId() {
        // A procedure with no package reports the placeholder id "<noPackage>" instead of failing.
        return pack == null ? "<noPackage>" : pack.getPackageId();
    }

    public com.cisco.nm.packages.Package getPackage() {
        return this.pack;
    }

    /**
     * Add errors to all relevant elements in procedure
     * 
     * @param stepContainerProblems
     */
    private void addErrorsFromProblems(Collection<ValidateProblem> stepContainerProblems) {
        for (ValidateProblem problem : stepContainerProblems) {
            Object erroredResource = getItemByItemLocationPath(problem.getItemLocation()
                .getItemLocationPath());
            if (erroredResource instanceof Step) {
                ((Step) erroredResource).addError(problem);
            } else if (erroredResource instanceof StepMember) {
                ((StepMember) erroredResource).addError(problem);
            }
        }
    }

    public String getItemLocationSeperator() {
        return workflowItemLocationSeperator;
    }

    /**
     * Records the procedure's own location path and chooses the separator for child paths. The
     * separator is only changed to "/" here; a later call with a path that has no '@' does not
     * switch it back.
     */
    public void setItemLocationPath(String workflowItemLocation) {
        this.workflowItemLocation = workflowItemLocation;
        if (workflowItemLocation.indexOf('@') != -1) {
            // The location already contains '@', so child elements
            // build their item location paths with '/' instead.
            workflowItemLocationSeperator = "/";
        }
    }

    public String getItemLocationPath() {
        return workflowItemLocation;
    }

    /**
     * Break and continue steps are refused at the top level of a procedure. Every other step class
     * is allowed or refused by the inherited rule.
     */
    public boolean stepClassAllowed(Class<? extends Step> stepClass) {
        if (stepClass.equals(BreakStep.class)) {
            return false;
        } else if (stepClass.equals(ContinueStep.class)) {
            return false;
        }
        return super.stepClassAllowed(stepClass);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Replaces the import list with the caller's list and fires IMPORTS with a null old value, so
     * listeners always see a change. It does not clear the import cache; that happens at the start
     * of validate.
     */
    public void setImports(List<String> imports) {
        this.importedFiles = imports;
        listeners.firePropertyChange(IMPORTS, null, importedFiles);
    }

    public List<String> getImports() {
        return importedFiles;
    }

    public List<FunctionRegistrySet> getImportedSets() {
        return importCache.getImportedSets();
    }
    
    public WorkflowImportCache getImportCache() {
        return importCache;
    }

    public void setConvertedParameterNames(Map<String, String> names) {
        convertedParameterNames = names;
    }

    public Map<String, String> getConvertedParameterNames() {
        return convertedParameterNames;
    }

    /**
     * Removes everything from the first '.' onwards and turns '/' into '.'. For example,
     * "lib/util.par" gives "lib/util" and then "lib.util". A path with a dot in a directory name,
     * such as "a.b/c.par", is cut down to "a".
     */
    public static String filePathToFunctionName(String filePath) {
        return filePath.replaceFirst("\\..*$", "").replace('/', '.');
    }

    public List<String> getDeclaredParameters() {
        return declaredParameters;
    }

    public void setDeclaredParameters(List<String> declaredParameters) {
        this.declaredParameters = declaredParameters;
    }

    /**
     * Creates one declaration per parameter, numbered by position from 1. For ["x","y"], x gets
     * index 1 and y gets index 2; a duplicated name gets a separate declaration each time it
     * appears.
     */
    public List<VariableDeclaration> declaredVariables() {
        List<VariableDeclaration> variableDeclarations = new ArrayList<VariableDeclaration>();

        int index = 1;
        for (String paramName : getDeclaredParameters()) {
            variableDeclarations.add(new WorkflowVariableDeclaration(paramName, this, index));
            ++index;
        }

        return variableDeclarations;
    }

    public WorkflowDetails getWorkflowDetails() {
        return workflowDetails;
    }

    public AnalysisMappingSet getAnalysisMappingSet() {
        return analysisMappingSet;
    }

    /**
     * Looks in the step tree first and falls back to WorkflowDetails, so a path that matches a
     * step is never resolved to a details entry.
     */
    public ItemLocation getItemByItemLocationPath(String location) {
        ItemLocation itemLocation = super.getItemByItemLocationPath(location);
        if (itemLocation == null) {
            itemLocation = workflowDetails.getItemByItemLocationPath(location);
        }
        return itemLocation;
    }

    @Override
    public void saveMetaData(MetaDataCollection collection) {
        // Besides the metadata gathered by the superclass, the current analysis flow name is
        // stored under the procedure's own location path with the key ANALYSIS_FLOW.
        super.saveMetaData(collection);
        MetaDataCollection.MetaDataProperties metaData = new MetaDataCollection.MetaDataProperties(
            getItemLocationPath());

        metaData.setStringValue(ANALYSIS_FLOW,
            analysisMappingSet.getCurrentFlowName(),
            null);

        collection.addMetaDataProperties(metaData);
    }

    @Override
    public void loadMetaData(MetaDataCollection collection) {
        super.loadMetaData(collection);
        MetaDataCollection.MetaDataProperties metaData = collection
            .getMetaDataProperties(getItemLocationPath());

        // Reads the flow name that saveMetaData stored, with null as the default value.
        analysisMappingSet.setCurrentFlowName(metaData.getStringValue(
            ANALYSIS_FLOW,
            null));
    }

    /**
     * Parses the stream into a DOM document and passes it to load(Document). Parse failures are
     * wrapped in BuildException.
     */
    public void load(
        InputStream is) throws BuildException {
        Document document = null;
        try {
            document = XmlUtilities.inputStreamToDocumentWithException(is);
        } catch (XmlUtilitiesException e) {
            throw new BuildException(e);
        }
        load(document);
    }

    /**
     * The order matters. The version is checked first, then the header elements (description,
     * imports, parameters) are read, then fromXml builds the steps. Metadata is applied last,
     * because its location paths can only be resolved once the steps exist.
     */
    public void load(
        Document document)
        throws BuildException {

        Element workflowElement = XmlUtilities.findNodeByName(
            document,
            WORKFLOW);
        String workflowVersionString = XmlUtilities.getAttributeValue(
                workflowElement,
                WORKFLOW_FILE_FORMAT_VERSION);

        // try to determine the version from the string attribute value
        int workflowVersion = 1;
        // A missing attribute and the legacy string "1.0" both count as version 1. Any other value
        // must be an integer: "2" gives 2, which is greater than FORMAT_VERSION and is rejected
        // below. A non-numeric value such as "2.0" makes parseInt throw NumberFormatException, not
        // BuildException.
        if (workflowVersionString == null) {
            workflowVersion = 1; // original version, numeric field did not exist
        }
        else if (workflowVersionString.equals("1.0")) {
            workflowVersion = 1; // original format wrote out that value
        }
        else {
            workflowVersion = Integer.parseInt(workflowVersionString);
        }
        if (workflowVersion > FORMAT_VERSION) {
            throw new BuildException(new XmlVersioningRuntimeException(
                "XDE Procedure",
                FORMAT_VERSION,
                workflowVersion,
                XDEVersion.getInstance().getIntegrationVersion(),
                XmlVersioningUtils.getSdkVersion(document)
            ));
        }

        // Load the description, if any

        Node descriptionNode = XmlUtilities.findNodeByName(
                workflowElement,
                WORKFLOW_DESCRIPTION);
        // Without a description element, the current description (empty for a new procedure) is
        // left unchanged.
        if (descriptionNode != null) {
            setDescription(XmlUtilities.getTextNodes(descriptionNode));
        }

        // Load the import statements
        List<Element> importNodes = XmlUtilities.findNodesByName(
                workflowElement,
                WORKFLOW_IMPORT);
        List<String> imports = new ArrayList<String>();
        // Imports are read in document order from their text content, and any earlier list is
        // replaced, including the defaults from construction.
        for (int i = 0; i < importNodes.size(); i++) {
            Node importNode = (Node)importNodes.get(i);
            imports.add(XmlUtilities.getTextNodes(importNode));
        }
        // If this is a version zero document (missing fileFormatVersion
        // attribute) then add default imported files (for backwards
        // compatibility).
        if (workflowVersionString == null) {
            // The defaults are added after the imports listed in the document, so an import that
            // appears in both is kept twice.
            imports.addAll(defaultImportedFiles());
        }
        setImports(imports);

        // Load the parameters
        List<Element> paramNodes = XmlUtilities.findNodesByName(
                workflowElement,
                WORKFLOW_PARAMETER);
        List<String> paramNames = new ArrayList<String>();
        for (int i = 0; i < paramNodes.size(); i++) {
            Node paramNode = (Node)paramNodes.get(i);
            // Parameter names get the same '-' to '_' conversion as the procedure name in the
            // constructor.
            paramNames.add(XmlUtilities.getTextNodes(paramNode).replace('-', '_'));
        }
        setDeclaredParameters(paramNames);

        fromXml(workflowElement);

        Element metaDataNode = XmlUtilities.findNodeByName(workflowElement,
            META_DATA);
        // Every key/value pair from the file is gathered into a collection first. Each location
        // path is then resolved, and only items that are MetaDataSource instances load their
        // metadata; paths that no longer resolve are ignored.
        if (null != metaDataNode) {
            MetaDataCollection collection = new MetaDataCollection();
            List<Element> metaDataElementNodes = XmlUtilities.getChildElements(
                metaDataNode, META_DATA_ELEMENT_TAG);
            for (Element metaDataElementNode : metaDataElementNodes) {
                String locationPath = XmlUtilities.getAttributeValue(
                    metaDataElementNode, META_DATA_ABSOLUTE_ID);
                List<Element> valueNodes = XmlUtilities.getChildElements(
                    metaDataElementNode, META_DATA_VALUE);
                for (Element valueNode : valueNodes) {
                    String key = XmlUtilities.getAttributeValue(valueNode,
                        META_DATA_KEY);
                    String value = XmlUtilities.getTextContent(valueNode);
                    collection.addMetaDataElement(new MetaDataElement(
                        locationPath, key, value));
                }
            }
            for (String locationPath : collection.getLocationPaths()) {
                ItemLocation location = getItemByItemLocationPath(locationPath);
                if (location instanceof MetaDataSource) {
                    MetaDataSource metaDataSource = (MetaDataSource) location;
                    metaDataSource.loadMetaData(collection);
                }
            }
        }
    }

    /**
     * Writes the elements in the order that load() reads them: version attribute, description,
     * imports, parameters, step content, then metadata and the schema reference.
     */
    public void save(OutputStream os) {
        Document document = XmlUtilities.createDocument();

        // Append the workflow element
        Element workflowElement = document.createElementNS(
            "http://www.cisco.com/cfr2",
            WORKFLOW);
        document.appendChild(workflowElement);
        XmlVersioningUtils.setSdkVersion(
            document,
            XDEVersion.getInstance().getIntegrationVersion());

        XmlUtilities.setAttributeValue(
            document,
            workflowElement,
            WORKFLOW_FILE_FORMAT_VERSION,
            Integer.toString(FORMAT_VERSION));

        // Write out the description
        if ((description != null) && (description.length() > 0)) {
            XmlUtilities.appendCDataElement(
                    document,
                    workflowElement,
                    WORKFLOW_DESCRIPTION,
                    description);
        }

        // Write out the imports
        for (String importString : getImports()) {
            XmlUtilities.appendTextElement(
                document,
                workflowElement,
                WORKFLOW_IMPORT,
                importString);
        }

        // Write out the parameters
        for (String paramString : getDeclaredParameters()) {
            XmlUtilities.appendTextElement(
                document,
                workflowElement,
                WORKFLOW_PARAMETER,
                paramString);
        }

        toXml(document, workflowElement);

        MetaDataCollection metaDataCollection = new MetaDataCollection();
        collectMetaData(metaDataCollection);
        Set<String> locationPaths = metaDataCollection.getLocationPaths();
        // The metaData element is written only when at least one item contributed metadata. Each
        // location path gets one element, and each of that path's key/value pairs becomes a child
        // value element with the key stored as an attribute.
        if (!locationPaths.isEmpty()) {
            Element metaDataNode = XmlUtilities.appendElement(document,
                workflowElement, META_DATA);
            for (String locationPath : locationPaths) {
                Element metaDataElementNode = XmlUtilities.appendElement(
                    document, metaDataNode, META_DATA_ELEMENT_TAG);
                XmlUtilities.setAttributeValue(document, metaDataElementNode,
                    META_DATA_ABSOLUTE_ID, locationPath);
                for (MetaDataElement metaDataElement : metaDataCollection
                    .getMetaData(locationPath)) {
                    Element valueNode = XmlUtilities.appendTextElement(
                        document, metaDataElementNode, META_DATA_VALUE,
                        metaDataElement.getValue());
                    XmlUtilities.setAttributeValue(document, valueNode,
                        META_DATA_KEY, metaDataElement.getKey());
                }
            }
        }

        SchemaUtils.setSchemaReference(
            document,
            "http://www.cisco.com/cfr2",
            "xdeProcedure.xsd");

        try {
            // The byte encoding is the platform default; a failed write is passed on to the caller
            // as an unchecked exception.
            os.write(XmlUtilities.prettyPrint(document).getBytes());
        } catch (IOException ex) {
            throw new RuntimeException("Failed to write XDE procedure", ex);
        }
    }
}

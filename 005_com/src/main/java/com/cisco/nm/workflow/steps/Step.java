/*
 * Base type for workflow steps: subclasses supply named members (blocks, expressions, attributes)
 * and in/out connections, and the shared code here finds members by name, validates them and
 * writes them to and from XML. Loading is two-phase: fromXml on a step stores target step ids on
 * its out connections, and resolveLinks later turns those ids into links through the parent
 * container, so every sibling must be loaded first. Variable and function scope is gathered by
 * walking the chain of immediate dominators set through setIdomData. Each step has a dotted
 * location path, built from its parent's path and its id, that keys its metadata and drives lookup
 * and toString. Breakpoint, size and analysis segment changes fire property change events to
 * registered listeners.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.expression.variable.VariableReference;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.PropertyChangeListeners;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.definition.IdomComputer;
import com.cisco.nm.workflow.definition.StepContainer;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class Step implements MetaDataSource, ItemLocation {
    
    /**
     * Used both as the location path separator and as the one substring a step id may not contain,
     * so a path splits into ids without ambiguity.
     */
    public static final String STEP_ID_SEPERATOR = ".";
    /**
     * Metadata and property change key for the preferred width; the key text differs from the
     * constant's name, and saved metadata depends on the text.
     */
    public static final String ITEM_TITLEPREFERED_WIDTH = "item.tilewidth";
    public static final String ITEM_TITLEPREFERED_HEIGHT = "item.titleheight";
    /**
     * Each analysis segment is stored under this prefix plus the segment name, so "trace" becomes
     * "analysis.segment.trace".
     */
    public static final String ANALYSIS_SEGMENT_PREFIX = "analysis.segment.";

    //property name constants
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    
    //property change event constants
    public static final String FROM_LINKS = "FROM_LINKS";
    public static final String TO_LINKS = "TO_LINKS";
    public static final String ERRORS = "ERRORS";
    public static final String BREAKPOINT = "BREAKPOINT";
    
    /**
     * Property name constant; nothing in this class fires an event under it, because
     * setChildrenErrored changes the flag without firing.
     */
    public static final String CHILDREN_ERRORED = "CHILDREN_ERRORED";

    /**
     * Holds the listeners added through addPropertyChangeListener, and every setter here that
     * fires an event goes through it.
     */
    protected PropertyChangeListeners listeners = new PropertyChangeListeners(this);
    
    //notified through variableScopeChanged() whenever something may have affected the variable scope
    private VariableScopeListener variableScopeListener = null;

    /**
     * Starts empty until setId or fromXml assigns an id, so an unloaded step's path ends in the
     * separator.
     */
    private String id = new String();
    /**
     * Stays null until the first addError; getErrors hides the null behind an empty list.
     */
    private Collection<ValidateProblem> errors = null;
    /**
     * Set when any contained step reports an error; clearErrors does not reset it.
     */
    private boolean childrenErrored = false;
    private boolean breakPoint = false;
    private StepContainer parent;
    private IdomComputer.Data idomData;
    /**
     * Width and height use -1 as "unset", which is also the default that saveMetaData and
     * loadMetaData pass for both values.
     */
    private int preferedWidth = -1;
    private int preferedHeight = -1;
    /**
     * Null whenever no segment is set; setSegmentForAnalysisFlow turns an emptied map back into
     * null.
     */
    private Map<String, String> analysisSegments = null;
    
    protected StepAttribute description;

    /**
     * Every step gets a description attribute with this step as its parent before any subclass
     * code runs.
     */
    public Step() throws BuildException {
        description = new StepAttribute(this, DESCRIPTION);
    }
    
    /**
     * Return the step's connections in an order which is used to
     *  determine visible labels when there isn't enough space.
     *  This is normally the same as {@link #getOutStepConnections()}.
     */
    public List<OutStepConnection> getPreferredOutStepConnections() {
        // Arrays.asList returns a fixed-size view of the array, so callers cannot add to or remove
        // from the returned list.
        return Arrays.asList(getOutStepConnections());
    }
    
    /**
     * Only rejects a link to itself or to null; subclasses that need further limits must override
     * this.
     */
    public boolean canConnectTo(Step otherStep) {
        if (otherStep == this) {
            return false;
        }
        if (otherStep == null) {
            return false;
        }
        return true;
    }

    /**
     * Runs the step, reporting the outcome to the given callback
     *
     * @param stepCallback
     * @param functionContext
     */
    public abstract void run(StepCallback stepCallback, FunctionContext functionContext);
    
    public abstract void validateStep(WorkflowValidationContext context);
    
    /**
     * Reports an out connection that has no link yet; the repository argument is not used here.
     */
    protected void validateConnection(PackageRepository packRepository, 
            Collection<ValidateProblem> problems, OutStepConnection connection) {
        if (connection.getLink() == null) {
            problems.add(new ValidateProblem(this, 
                    "Outgoing connection " + connection.getName() + " has not been specified"));
        }
    }
    
    /**
     * An empty value is a problem only when the attribute is required, and a non-empty value is
     * passed to validAttributeValue; an empty optional attribute therefore produces no problem.
     */
    protected void validateAttribute(PackageRepository packRepository, 
            Collection<ValidateProblem> problems, StepAttribute stepAttribute, boolean required) {
        String attributeValue = stepAttribute.getValueString();
        if (attributeValue.equals("") && required) {
            problems.add(new ValidateProblem(stepAttribute,
                "Attribute \"" + stepAttribute.getName() + "\" is required but absent"));
        }
        if (!attributeValue.equals("") && !validAttributeValue(stepAttribute.getName(), attributeValue)) {
            problems.add(new ValidateProblem(stepAttribute,
                "Value of attribute \"" + stepAttribute.getName() + "\" is invalid"));
        }
    }
    
    /**
     * A non-empty expression is checked by the expression itself, with guiValidation passed
     * through; an empty one is reported only when required.
     */
    protected void validateExpression(PackageRepository packRepository, 
            Collection<ValidateProblem> problems, StepExpression stepExpression,
            boolean required, boolean guiValidation) {
        String expressionString = stepExpression.getValueString();
        if (expressionString.equals("") && required) {
            problems.add(new ValidateProblem(stepExpression,
                "Expression \"" + stepExpression.getName() + "\" is required but absent"));
        }
        if (!expressionString.equals("")) {
            stepExpression.validateExpression(problems, guiValidation);
        }
    }

    public PropertyChangeListeners getListeners() {
        return listeners;
    }

    public abstract OutStepConnection[] getOutStepConnections();
    public abstract InStepConnection getInStepConnection();
    public abstract StepMember[] getStepMembers();
    
    /**
     * Builds a new list on every call by filtering getStepMembers, so the has and get helpers
     * below rescan the members each time they run.
     */
    public List<StepContainer> getStepBlocks() {
        List<StepContainer> stepContainers = new ArrayList<StepContainer>();
        for (StepMember stepMember : getStepMembers()) {
            if (stepMember instanceof StepContainer) {
                stepContainers.add((StepContainer)stepMember);
            }
        }
        return stepContainers;
    }
    
    public List<StepExpression> getExpressions() {
        List<StepExpression> stepExpressions = new ArrayList<StepExpression>();
        for (StepMember stepMember : getStepMembers()) {
            if (stepMember instanceof StepExpression) {
                stepExpressions.add((StepExpression)stepMember);
            }
        }
        return stepExpressions;
    }
    
    public List<StepAttribute> getAttributes() {
        List<StepAttribute> stepAttributes = new ArrayList<StepAttribute>();
        for (StepMember stepMember : getStepMembers()) {
            if (stepMember instanceof StepAttribute) {
                stepAttributes.add((StepAttribute)stepMember);
            }
        }
        return stepAttributes;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        listeners.removePropertyChangeListener(l);
    }

    public String getId() {
        return id;
    }
    
    /**
     * Rejects any id containing the separator and throws before the field changes, so a failed
     * call keeps the old id.
     */
    public void setId(String id) throws BuildException {
        if (!validStepId(id)) {
            throw new BuildException("Step id \"" + id + "\" contained illegal substring.");
        }
        this.id = id;
    }
    
    private boolean validStepId(String id) {
        return !(id.contains(STEP_ID_SEPERATOR) || id.contains(STEP_ID_SEPERATOR));
    }

    public void clearErrors() {
        errors = null;
    }

    /**
     * Creates the list on first use and marks the parent container as having errored children,
     * which then propagates further up through setChildrenErrored.
     */
    public void addError(ValidateProblem error) {
        if (errors == null) {
            errors = new ArrayList<ValidateProblem>();
        }
        errors.add(error);
        if (getParent() != null) {
            getParent().setChildrenErrored(true);
        }
    }

    /**
     * Gets the list of validation errors, or an empty list if there are none
     *
     * @return
     */
    public Collection<ValidateProblem> getErrors() {
        // Returns the live list once errors exist, so changes made through it change this step's
        // errors.
        return errors==null ? Collections.<ValidateProblem>emptyList() : errors;
    }

    public boolean getBreakPoint() {
        return breakPoint;
    }

    /**
     * Fires a BREAKPOINT event carrying the old and new flag values.
     */
    public void setBreakPoint(boolean breakPoint) {
        boolean oldBreakPoint = this.breakPoint;
        this.breakPoint = breakPoint;
        listeners.firePropertyChange(BREAKPOINT, oldBreakPoint, breakPoint);
    }

    public boolean getChildrenErrored() {
        return childrenErrored;
    }
    
    /**
     * Only true is pushed up to the parent container; setting false clears this step alone and
     * leaves ancestors marked.
     */
    public void setChildrenErrored(boolean childrenErrored) {
        this.childrenErrored = childrenErrored;
        if (getParent() != null && childrenErrored) {
            getParent().setChildrenErrored(true);
        }
    }
    
    /**
     * Strips a trailing "Step" from the class's simple name, so a class LoopStep gives "Loop"; a
     * class named just Step would give an empty name.
     */
    public String getName() {
        String name = getClass().getSimpleName();
        if (name.endsWith("Step")) {
            name = name.substring(0, name.length() - 4);
        }
        return name;
    }
    
    /**
     * Expects the name to match one of getOutStepConnections; returns the id of the step owning
     * the linked in connection, or null when the connection has no link.
     */
    public String getOutStepId(String outStepConnectionName) {
        StepLink toLink = getOutStepConnection(outStepConnectionName).getLink();
        if (toLink != null) {
            return toLink.getTo().getParentStep().getId();
        }
        else {
            return null;
        }
    }
    
    public OutStepConnection getOutStepConnection(String name) {
        return (OutStepConnection)getHasName(name, getOutStepConnections());
    }
    
    /**
     * Returns null when the step has no in connection or when its name differs from the one asked
     * for.
     */
    public InStepConnection getInStepConnection(String name) {
        InStepConnection connection = getInStepConnection();
        if (connection != null && connection.getName().equals(name)) {
            return connection;
        }
        return null;
    }
    
    public StepContainer getStepBlock(String name) {
        return (StepContainer)getHasName(name, getStepBlocks());
    }
    
    /**
     * Returns null both when no block has the name and when the block found is not a
     * FlowStepContainer.
     */
    public FlowStepContainer getFlowStepBlock(String name) {
        StepContainer stepContainer = getStepBlock(name);
        if (stepContainer instanceof FlowStepContainer) {
            return (FlowStepContainer)stepContainer;
        }
        return null;
    }
    
    public StepExpression getExpression(String name) {
        return (StepExpression)getHasName(name, getExpressions());
    }
    
    public StepAttribute getAttribute(String name) {
        return (StepAttribute)getHasName(name, getAttributes());
    }
    
    /**
     * An unknown name is ignored without error; setAttribute behaves the same way.
     */
    public void setExpression(String name, String expression) {
        StepExpression stepExpression = getExpression(name);
        if (stepExpression != null) {
            stepExpression.setValueString(expression);
        }
    }
    
    public void setAttribute(String name, String attributeValue) {
        StepAttribute stepAttribute = getAttribute(name);
        if (stepAttribute != null) {
            stepAttribute.setValueString(attributeValue);
        }
    }
    
    public boolean hasAnyExpressions() {
        return getExpressions().size() > 0;
    }
    
    public boolean hasAnyStepBlocks() {
        return getStepBlocks().size() > 0;
    }
    
    public boolean hasAnyAttributes() {
        return getAttributes().size() > 0;
    }
    
    /**
     * True only when there are at least two attributes.
     */
    public boolean hasCustomAttributes() {
        return getAttributes().size() > 1;
    }

    @Override
    public String getItemLocationSeperator() {
        return STEP_ID_SEPERATOR;
    }
    
    /**
     * Joins the parent's path, the parent's separator and this id, so parent path "main" and id
     * "s1" give "main.s1"; a step with no parent gets "orphan.s1".
     */
    @Override
    public String getItemLocationPath() {
        String parentPath = (getParent() != null ? 
            getParent().getItemLocationPath() + getParent().getItemLocationSeperator() : "orphan" + STEP_ID_SEPERATOR);
        return parentPath + getId();
    }
    
    @Override
    public ItemLocation getItemByItemLocationPath(String location) {
        if (location.equals(getItemLocationPath())) {
            return this;
        }
        String pathToHere = getItemLocationPath() + getItemLocationSeperator();
        if (!location.startsWith(pathToHere)) {
            return null;
        }
        String locationLeft = location.substring(pathToHere.length());
        String stepId = locationLeft;
        int sepIndex = stepId.indexOf(STEP_ID_SEPERATOR);
        if (sepIndex != -1) {
            stepId = stepId.substring(0, sepIndex);
        }
        StepMember member = getStepMember(stepId);
        if (member == null) {
            return null;
        }
        return member.getItemByItemLocationPath(location);
    }
    
    public StepContainer getParent() {
        return parent;
    }
    
    public void setParent(StepContainer parent) {
        this.parent = parent;
    }
    
    /**
     * Blocks are searched before expressions and expressions before attributes, so when names
     * collide the first kind found wins.
     */
    public StepMember getStepMember(String name) {
        StepMember result = getStepBlock(name);
        if (result == null) {
            result = getExpression(name);
        }
        if (result == null) {
            result = getAttribute(name);
        }
        return result;
    }
    
    /**
     * The array overload returns null for a null array and the list overload expects a non-null
     * list; both return the first entry whose name equals the one given.
     */
    public static HasName getHasName(String name, HasName[] hasNameList) {
        if (hasNameList == null) {
            return null;
        }
        for (HasName hasName : hasNameList) {
            if (hasName.getName().equals(name)) {
                return hasName;
            }
        }
        return null;
    }
    
    public static HasName getHasName(String name, List<? extends HasName> hasNameList) {
        for (HasName hasName : hasNameList) {
            if (hasName.getName().equals(name)) {
                return hasName;
            }
        }
        return null;
    }
    
    /**
     * Wraps a single item's name, giving a list of zero or one names.
     */
    public static List<String> getNames(HasName hasNameList) {
        List<String> result = new ArrayList<String>();
        if (hasNameList != null) {
            result.add(hasNameList.getName());
        }
        return result;
    }
    
    public static List<String> getNames(HasName []hasNameList) {
        List<String> result = new ArrayList<String>();
        for (HasName hasName : hasNameList) {
            result.add(hasName.getName());
        }
        return result;
    }
   
    public static List<String> getNames(List<? extends HasName> hasNameList) {
        List<String> result = new ArrayList<String>();
        for (HasName hasName : hasNameList) {
            result.add(hasName.getName());
        }
        return result;
    }

    /**
     * The base accepts every value; validateAttribute calls this only for non-empty values, so an
     * override can check the format without handling the empty case.
     */
    public boolean validAttributeValue(String name, String value) {
        return true;
    }
    
    public SimpleStepMember getSimpleStepMember(String name) {
        return (SimpleStepMember) getHasName(name, getSimpleStepMembers());
    }
    
    /**
     * Attributes come before expressions, so getSimpleStepMember returns the attribute when an
     * attribute and an expression share a name.
     */
    public List<SimpleStepMember> getSimpleStepMembers() {
        List<SimpleStepMember> result = new LinkedList<SimpleStepMember>();
        result.addAll(getAttributes());
        result.addAll(getExpressions());
        return result;
    }
    
    /**
     * Only the description attribute is reported as suppressed.
     */
    public boolean suppressedStepMember(String attributeName) {
        if (attributeName.equals(DESCRIPTION)) {
            return true;
        }
        return false;
    }
    
    @Override
    public void saveMetaData(MetaDataCollection collection) {
        MetaDataCollection.MetaDataProperties metaData = new MetaDataCollection.MetaDataProperties(getItemLocationPath());
        metaData.setIntValue(ITEM_TITLEPREFERED_WIDTH, preferedWidth, -1);
        metaData.setIntValue(ITEM_TITLEPREFERED_HEIGHT, preferedHeight, -1);
        metaData.setStringValues(analysisSegments);
        for (StepMember stepMember : getStepMembers()) {
            stepMember.saveMetaData(collection);
        }
        collection.addMetaDataProperties(metaData);
    }
    
    @Override
    public void loadMetaData(MetaDataCollection collection) {
        MetaDataCollection.MetaDataProperties metaData = collection.getMetaDataProperties(getItemLocationPath());
        preferedWidth = metaData.getIntValue(ITEM_TITLEPREFERED_WIDTH, -1);
        preferedHeight = metaData.getIntValue(ITEM_TITLEPREFERED_HEIGHT, -1);
        analysisSegments = metaData.getStringValues(ANALYSIS_SEGMENT_PREFIX);
        for (StepMember stepMember : getStepMembers()) {
            stepMember.loadMetaData(collection);
        }
    }

    public IdomComputer.Data getIdomData() {
        return idomData;
    }

    public void setIdomData(IdomComputer.Data idomData) {
        this.idomData = idomData;
    }
    
    /**
     * Each collector appends to the caller's list rather than returning one, so results from
     * several steps can be gathered into a single list.
     */
    public void referencedVariables(List<VariableReference> result) {
        for (StepExpression stepExpression : getExpressions()) {
            result.addAll(stepExpression.getReferencedVariables());
        }
    }
    
    public void declaredVariables(List<VariableDeclaration> result) {
        for (StepExpression stepExpression : getExpressions()) {
            result.addAll(stepExpression.getDeclaredVariables());
        }
    }
    
    public void visibleVariables(List<VariableDeclaration> result) {
        for (StepExpression stepExpression : getExpressions()) {
            result.addAll(stepExpression.getVisibleVariables());
        }
    }
    
    public void declaredFunctions(List<Function> result) {
        for (StepExpression stepExpression : getExpressions()) {
            result.addAll(stepExpression.getDeclaredFunctions());
        }
    }
     
    /**
     * Adds all the variables available in this step, both the ones visible here
     *  and the inherited ones, to the given map
     */
    public void variablesDeclaredAndInScope(Map<String, VariableDeclaration> input) {
        List<VariableDeclaration> localVariables = new ArrayList<VariableDeclaration>();
        visibleVariables(localVariables);
        for (VariableDeclaration variableDeclaration : localVariables) {
            input.put(variableDeclaration.getName(), variableDeclaration);
        }
        variablesInScope(input);
    }
    
    /**
     * Add all of the variables that are inherited into this step, but don't add the ones declared
     * directly in this step
     */
    public void variablesInScope(Map<String, VariableDeclaration> input) {
        if (getIdomData() != null && getIdomData().getIdom() != null) {
            Step idom = getIdomData().getIdom();
            idom.variablesInScope(input);
            List<VariableDeclaration> localVariables = new ArrayList<VariableDeclaration>();
            idom.visibleVariables(localVariables);
            for (VariableDeclaration variableDeclaration : localVariables) {
                input.put(variableDeclaration.getName(), variableDeclaration);
            }
        }
    }
    
    /**
     * Gets the functions that are in scope for this step
     *
     * @param input
     */
    public void functionsInScope(List<Function> input) {
        if (getIdomData() != null && getIdomData().getIdom() != null) {
            Step idom = getIdomData().getIdom();
            idom.functionsInScope(input);
            idom.declaredFunctions(input);
        }
    }

    /**
     * Adds the owning step of each linked out connection and skips unlinked ones; two connections
     * leading to the same step add it twice.
     */
    public List<Step> getSuccessors() {
        List<Step> successors = new LinkedList<Step>();
        for (OutStepConnection out : getOutStepConnections()) {
            if (out.getLink() != null) {
                successors.add(out.getLink().getTo().getParentStep());
            }
        }
        return successors;
    }
    
    /**
     * One entry per incoming link, taken from the step that owns the link's out connection.
     */
    public List<Step> getPredecessors() {
        List<Step> predecessors = new LinkedList<Step>();
        InStepConnection in = getInStepConnection();
        if (in != null) {
            for (StepLink link : in.getLinks()) {
                predecessors.add(link.getFrom().getParentStep());
            }
        }
        return predecessors;
    }

    /**
     * Climbs from container to owning step to that step's container until a Workflow is reached; a
     * chain that ends without one returns null.
     */
    public Workflow getWorkflow() {
        StepContainer stepContainer = getParent();
        Step step = this;
        while ((stepContainer != null) && !(stepContainer instanceof Workflow)) {
            step = stepContainer.getParent();
            stepContainer = step.getParent();
        }
        return (Workflow)stepContainer;
    }
    
    public void setVariableScopeListener(VariableScopeListener variableScopeListener) {
        this.variableScopeListener = variableScopeListener;
    }
    
    public void variableScopeChanged() {
        if (variableScopeListener != null) {
            variableScopeListener.variableScopeChanged();
        }
    }
    
    /**
     * Collects scope from the step that owns this step's container, which is how nested steps see
     * the variables of their enclosing step.
     */
    protected void getEnclosingStepVariablesInScope(Map<String, VariableDeclaration> input) {
        StepContainer enclosingStepContainer = getParent();
        if (this.parent == null) {
            return;
        }
        Step enclosingStep = enclosingStepContainer.getParent();
        if (enclosingStep != null) {
            enclosingStep.variablesInScope(input);
        }
    }

    @Override
    public String toString() {
        return getItemLocationPath();
    }
    
    /**
     * Loads an HTML resource named after the concrete class, such as LoopStep.html from that
     * class's package, and returns its text or an HTML paragraph describing why it could not be
     * read.
     */
    public String getUsage() {
        @SuppressWarnings("unchecked")
        Class<? extends Step> clazz = (Class<? extends Step>)getClass();
        String docFileName = clazz.getSimpleName() + ".html";
        InputStream docStream = clazz.getResourceAsStream(docFileName);
        if (docStream == null) {
            return "<p>Documentation resource \"" + docFileName + "\" is missing</p>";
        }
        Reader reader = new InputStreamReader(docStream);
        StringBuffer out = new StringBuffer();
        try {
            try {
                char []b = new char[4096];
                // Reads in 4096-character chunks until read returns -1, appending only the n
                // characters filled by each read.
                for (int n; (n = reader.read(b)) != -1;) {
                    out.append(new String(b, 0, n));
                }
                return out.toString();
            } catch (IOException e) {
                return "<p>Unable to read documentation resource \"" + docFileName + "\": " + 
                    e.getMessage() + "</p>";
            }
        }
        finally {
            try {
                docStream.close();
            } catch (IOException e) {}
        }

    }
    
    /**
     * Writes one element per step, tagged from the class name, with the id and each linked out
     * connection as attributes and one child element per member.
     */
    public void toXml(Document document, Node containerElement) {
        String tagName = getTagName();
        Element stepElement = XmlUtilities.appendElement(document, containerElement, tagName);
        XmlUtilities.setAttributeValue(document, stepElement, ID, getId());
        outConnectionsToXml(document, stepElement);
        stepMembersToXml(document, stepElement);
    }
    
    protected void outConnectionsToXml(Document document, Element stepElement) {
        List<String> outConnectionNames = getNames(getOutStepConnections());
        for (String outConnectionName: outConnectionNames) {
            outConnectionToXml(document, stepElement, outConnectionName);
        }
    }
    
    /**
     * Expects the name to come from getOutStepConnections; an unlinked connection writes no
     * attribute, and when read back it leaves the next step id unset.
     */
    protected void outConnectionToXml(Document document, Element stepElement, String outConnectionName) {
        StepLink stepLink = getOutStepConnection(outConnectionName).getLink();
        if (stepLink != null) {
            String toStepId = stepLink.getTo().getParentStep().getId();
            XmlUtilities.setAttributeValue(document, stepElement, outConnectionName, toStepId);
        }
    }
    
    /**
     * Lower-cases only the first character of the simple class name, so LoopStep becomes
     * "loopStep".
     */
    private String getTagName() {
        String simpleName = getClass().getSimpleName();
        char firstChar = simpleName.charAt(0);
        String rest = simpleName.substring(1);
        char firstCharLower = Character.toLowerCase(firstChar);
        return firstCharLower + rest;
    }
        
    /**
     * Reads the step from its xml element
     *
     * @param stepElement
     * @throws BuildException 
     */
    public void fromXml(Element stepElement) throws BuildException {
        // The id is set first so that a bad id throws before any member is read; connections are
        // read last and only store target ids, which resolveLinks turns into links later.
        setId(XmlUtilities.getAttributeValue(stepElement, ID));
        stepMembersFromXml(stepElement);
        outConnectionsFromXml(stepElement);
    }
    
    private void outConnectionsFromXml(Element stepElement) {

        // Null entries in the connection array are skipped, and a missing attribute leaves that
        // connection's next step id unchanged.
        for (OutStepConnection outStepConnection : getOutStepConnections()) {
            if (outStepConnection != null) {
                String nextId = XmlUtilities.getAttributeValue(stepElement, outStepConnection.getName());
                if (nextId != null) {
                    outStepConnection.setNextStepId(nextId);
                }
            }
        }
    }
    
    protected void stepMembersFromXml(Element stepElement) throws BuildException {
        // Each child element's tag is expected to match a member name that getStepMember can find,
        // mirroring stepMembersToXml, which names the elements after the members.
        List<Element> childElements = XmlUtilities.getChildElements(stepElement);
        for (Element childElement: childElements) {
            StepMember stepMember = getStepMember(childElement.getTagName());
            stepMember.fromXml(childElement);
        }
    }

    protected void stepMembersToXml(Document document, Element stepElement) {
        StepMember []stepMembers = getStepMembers();
        for (StepMember stepMember : stepMembers) {
            // The element is created here, named after the member, and the member only fills in
            // its contents.
            Element stepMemberElement = XmlUtilities.appendElement(document, stepElement, stepMember.getName());
            stepMember.toXml(document, stepMemberElement);
        }
    }

    /**
     * Must run after every step in the parent container has been read, because targets are looked
     * up by id in that container.
     */
    public void resolveLinks() {
        for (OutStepConnection outStepConnection : getOutStepConnections()) {
            resolveLink(outStepConnection);
        }
    }
    
    /**
     * Needs a parent container; an id that matches no step there is skipped without error, leaving
     * the connection unlinked.
     */
    protected void resolveLink(OutStepConnection outStepConnection) {
        String toStepId = outStepConnection.getNextStepId();
        if (toStepId != null) {
            Step toStep = getParent().getStepById(toStepId);
            if (toStep != null) {
                // Builds a link from this out connection to the target step's in connection and
                // calls addConnections on it.
                StepLink stepLink = new StepLink(outStepConnection, toStep.getInStepConnection());
                stepLink.addConnections();
            }
        }
    }
    
    /**
     * Keeps the usage text up to and including the first "</p>" and strips every tag from it; if
     * there is no "</p>", indexOf gives -1, so only the first three characters are kept.
     */
    public String getSummary() {
        String usage = getUsage();
        int endOfFirstParagraph = usage.indexOf("</p>") + 4;
        String summary = usage.substring(0, endOfFirstParagraph).replaceAll("\\<.*?\\>","");
        return summary;
    }
    
    public int getPreferedWidth() {
        return preferedWidth;
    }
    
    /**
     * Fires an event under the width key with the old and new values; setPreferedHeight does the
     * same under its own key.
     */
    public void setPreferedWidth(int preferedWidth) {
        int oldPreferedWidth = this.preferedWidth;
        this.preferedWidth = preferedWidth;
        listeners.firePropertyChange(ITEM_TITLEPREFERED_WIDTH, oldPreferedWidth, preferedWidth);
    }
    
    public int getPreferedHeight() {
        return preferedHeight;
    }
    
    public void setPreferedHeight(int preferedHeight) {
        int oldPreferedHeight = this.preferedHeight;
        this.preferedHeight = preferedHeight;
        listeners.firePropertyChange(ITEM_TITLEPREFERED_HEIGHT, oldPreferedHeight, preferedHeight);
    }
    
    public Map<String, String> getAnalysisSegments() {
        return analysisSegments;
    }
    
    /**
     * Creates the map on first use, removes the entry when value is null, and resets the map to
     * null once it is empty; the event carries the prefixed key, so name "trace" fires
     * "analysis.segment.trace" with the old and new values.
     */
    public void setSegmentForAnalysisFlow(String name, String value) {
        String oldValue = null;
        if (analysisSegments != null) {
            oldValue = analysisSegments.get(ANALYSIS_SEGMENT_PREFIX + name);
        }
        else {
            analysisSegments = new TreeMap<String, String>();
        }
        if (value == null) {
            analysisSegments.remove(ANALYSIS_SEGMENT_PREFIX + name);
        }
        else {
            analysisSegments.put(ANALYSIS_SEGMENT_PREFIX + name, value);
        }
        if (analysisSegments.isEmpty()) {
            analysisSegments = null;
        }
        listeners.firePropertyChange(ANALYSIS_SEGMENT_PREFIX + name, oldValue, value);
    }
    
    /**
     * Takes the name without the prefix; the prefix is added here before the lookup.
     */
    public String getSegmentForAnalysisFlow(String name) {
        if (analysisSegments == null) {
            return null;
        }
        String value = analysisSegments.get(ANALYSIS_SEGMENT_PREFIX + name);
        return value;
    }
}

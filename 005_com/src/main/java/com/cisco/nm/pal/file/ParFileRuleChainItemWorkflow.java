/*
 * Holds the workflow that a rule's handler chain runs. It builds that workflow either from a
 * nested workflow element or, when that element is absent, from legacy handler elements turned
 * into one linear chain of steps. For legacy input, load walks the handler elements depth-first
 * and feeds each to one shared inner loader. On its first handler the loader lays down a start
 * step and a step declaring the outputs variable, then links each new handler step after the
 * previous one through its lastConnection, and finishLegacy ends the chain with a return step.
 * setParent pushes the location path and the file's converted input names into the workflow; save
 * writes the workflow back as a child element, and validate declares its inputs before checking
 * it.
 */
package com.cisco.nm.pal.file;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerFactory;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProviderBase;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.steps.HandlerStep;
import com.cisco.nm.workflow.steps.JavaScriptStep;
import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.ReturnStep;
import com.cisco.nm.workflow.steps.StartStep;
import com.cisco.nm.workflow.steps.StepLink;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParFileRuleChainItemWorkflow extends PropertyProviderBase {
    /**
     * The one workflow this item owns; it is created empty in the constructor and receives its
     * steps from load.
     */
    private Workflow workflow;
    
    /**
     * One instance is shared across every handler element of a single load, so steps append in
     * document order and handler ids keep increasing.
     */
    private class LegacyHandlerLoader {
        /**
         * Outgoing connection of the most recently added step, the tail of the chain; it stays
         * null until the first handler arrives.
         */
        private OutStepConnection lastConnection = null;
        /**
         * Pre-incremented before use, so steps are named Handler1, Handler2 and so on.
         */
        private int handlerId = 0;
 
        /**
         * Turns one legacy handler element into a handler step: each child element becomes a named
         * parameter, and some text values may have input names rewritten first.
         */
        void loadLegacyHandlerProperties(Element handlerElement) {
            // This block runs once per loader, because it sets lastConnection; later calls go
            // straight to parameter handling.
            if ( lastConnection == null ) {
                StartStep startStep = null;
                try {
                    startStep = new StartStep();
                    startStep.setId("StartStep");
                }
                catch ( BuildException e ) {
                    // Empty
                }
                workflow.addStep(startStep);
                lastConnection = startStep.getNextConnection();
                
                JavaScriptStep declareStep = null;
                try {
                    declareStep = new JavaScriptStep();
                    declareStep.setId("OutputDeclare");
                    // The script is only a declaration: var, then the HandlerProperties.OUTPUTS
                    // name, then a semicolon.
                    declareStep.setExpression("script", "var " + HandlerProperties.OUTPUTS + ";");
                }
                catch ( BuildException e ) {
                    // Empty
                }
                workflow.addStep(declareStep);
                
                // Connects the start step's next connection to the declare step, then moves the
                // tail to the declare step's next output.
                StepLink stepLink = new StepLink(lastConnection, declareStep.getInStepConnection());
                stepLink.addConnections();
                lastConnection = declareStep.getOutStepConnection("next");
            }
                
            Properties handlerParameters = new Properties();
            
            // Convert parameter names if needed
            Set<String> parameterConversion = null;
            String handlerType = handlerElement.getAttribute("type");
            // Name conversion runs only when the owning rule and its file are both set and the
            // file has a non-empty map of converted input names.
            if ( getParent() != null && getParent().getParent() != null 
                    && getParent().getParent().getConvertedInputNames() != null 
                    && !getParent().getParent().getConvertedInputNames().isEmpty() ) {
                parameterConversion = new HashSet<String>();
                try {
                    // The handler class is instantiated from the workflow's package only to read
                    // its property descriptors. A HandlerException leaves the set empty, so no
                    // value is converted.
                    Handler handler = HandlerFactory.newHandlerInstance(workflow.getPackage(), workflow.getPackage().getPackageClassLoader(), handlerType);
                    HandlerPropertyDescriptor[] handlerPropertyDescriptors = handler.getPropertyDescriptors();
                    if ( handlerPropertyDescriptors != null ) {
                        for ( HandlerPropertyDescriptor descriptor : handlerPropertyDescriptors ) {
                            if ( descriptor instanceof HandlerPropertyDescriptorString) {
                                HandlerPropertyDescriptorString stringDescriptor = (HandlerPropertyDescriptorString)descriptor;
                                // Only string properties of type VariableAssist are marked for
                                // renaming.
                                if ( stringDescriptor.getType() == HandlerPropertyDescriptorString.StringType.VariableAssist ) {
                                    parameterConversion.add(descriptor.getName());
                                }
                            }
                        }
                    }
                } catch (HandlerException e) {
                    // Don't have the properties
                }
            }
            
            // The name attribute of each child is the key; the value is either a list or the
            // element's own text.
            for ( Element element : XmlUtilities.getChildElements(handlerElement) ) {
                String name = element.getAttribute("name");
                String type = element.getAttribute("type");
                Object value = null;
                // A type of list collects the text of each grandchild in order, so children a and
                // b give the list [a, b]; list values are never renamed.
                if ( type != null && type.equals("list") ) {
                    List<String> valueList = new ArrayList<String>();
                    value = valueList;
                    for ( Element childElement : XmlUtilities.getChildElements(element)) {
                        String childNodeValue = XmlUtilities.getTextNodes(childElement);
                        valueList.add(childNodeValue);
                    }
                }
                else {
                    String stringValue = XmlUtilities.getTextNodes(element);
                    // Every key of the converted-names map is replaced by its value throughout the
                    // text, one entry after another on the already-changed string. With the map
                    // {OLD -> NEW}, the text ${OLD}.x becomes ${NEW}.x, and an earlier replacement
                    // can feed a later one.
                    if ( parameterConversion != null && parameterConversion.contains(name) ) {
                        for ( Map.Entry<String, String> entry : getParent().getParent().getConvertedInputNames().entrySet() ) {
                            stringValue = stringValue.replace(entry.getKey(), entry.getValue());
                        }
                    }
                    value = stringValue;
                }
                
                // A repeated parameter name overwrites the earlier value, since Properties keeps
                // one value per key.
                handlerParameters.put(name, value);
            }
            addHandler(handlerType, handlerParameters);
            
        }

        /**
         * Gives the step the next sequential id, sets its handler class and parameters, then links
         * it after the current tail.
         */
        private void addHandler(String handlerClass, Properties handlerProperties) {
            HandlerStep handlerStep = null;
            try {
                handlerStep = new HandlerStep();
                handlerStep.setId("Handler" + (++handlerId));
                workflow.addStep(handlerStep);
                handlerStep.getHandlerClassAttribute().setValueString(handlerClass);
                handlerStep.getHandlerPropertiesAttribute().setProperties(handlerProperties);
            }
            catch ( BuildException e ) {
                // A build failure is logged and linking is skipped, leaving lastConnection on the
                // previous step so the next handler attaches there.
                PALLogger.logger.error(e);
                return;
            }
            
            StepLink stepLink = new StepLink(lastConnection, handlerStep.getInConnection());
            stepLink.addConnections();
            // Moves the tail so the next handler or the return step connects after this one.
            lastConnection = handlerStep.getNextConnection();
        }

        /**
         * Closes the chain with a return step whose result expression is OUTPUTS, linked after the
         * last step added; load calls it once, after all handler elements.
         */
        void finishLegacy() {
            ReturnStep returnStep = null;
            try {
                returnStep = new ReturnStep();
                returnStep.setId("ReturnStep");
            }
            catch ( BuildException e ) {
                // Empty
            }
            workflow.addStep(returnStep);
            returnStep.getResultExprAttribute().setValueString("OUTPUTS");
            StepLink stepLink = new StepLink(lastConnection, returnStep.getInConnection());
            stepLink.addConnections();
        }
    }

    /**
     * Starts with an empty workflow named HandlerChain in the given package.
     */
    public ParFileRuleChainItemWorkflow(com.cisco.nm.packages.Package pack) {
        super();
        workflow = new Workflow(pack, "HandlerChain", "");
    }
    
    /*
     * (non-Javadoc)
     * @see com.cisco.nm.util.properties.PropertyProviderBase#setParent(com.cisco.nm.util.properties.PropertyProviderBase)
     */
    @Override
    public void setParent(PropertyProviderBase parent) {
        // The location path is derived from the parent, so it is pushed to the workflow only after
        // the parent is stored.
        super.setParent(parent);
        workflow.setItemLocationPath(getItemLocationPath());
        // Converted names come from the rule's parent file; with no file set, the workflow's
        // converted names are left untouched.
        if ( parent != null && parent.getParent() != null ) {
            workflow.setConvertedParameterNames(getParent().getParent().getConvertedInputNames());
        }
    }
    
    @Override
    public ParFileRule getParent() {
        // Narrows the stored parent to ParFileRule; a parent of any other type throws
        // ClassCastException here.
        return (ParFileRule)parent;
    }
    

    public Workflow getWorkflow() {
        return workflow;
    }
    
    /*
     * PropertyProviderBase
     */
    @Override
    public ObjectProperties getProperties() {
        // This item exposes no editable properties, so the returned set is always empty.
        ObjectProperties properties = new ObjectProperties();
        return properties;
    }

    @Override
    public void setProperties(ObjectProperties properties) {
        notifyListeners();
    }
    
    @Override
    public void load (com.cisco.nm.packages.Package pack, Element handlerElement) {
        // A nested workflow element takes precedence. It is pretty-printed and reparsed into a
        // standalone Document, because workflow.load takes a whole document.
        Element workflowElement = XmlUtilities.findNodeByName(handlerElement, "workflow");
        if ( workflowElement != null ) {
            Document document = XmlUtilities.stringToDocument(XmlUtilities.prettyPrint(workflowElement));
            try {
                workflow.load(document);
            } catch (BuildException e) {
                // A workflow that fails to build is logged, not rethrown, so loading of the
                // surrounding file goes on.
                PALLogger.logger.error(e);
            }
        }
        else {
            // Build the workflow from any legacy handlers
            LegacyHandlerLoader legacyLoader = recursiveLoadLegacyHandlers(handlerElement, null);
            // The loader is null only when no handler element was found; then no steps are added,
            // not even a return step.
            if ( legacyLoader != null ) {
                legacyLoader.finishLegacy();
            }
        }
    }
    
    /**
     * Descends into every handler whose itemType is CHAIN, so nested chains flatten into one
     * linear sequence. The loader is created lazily on the first handler and passed down the
     * recursion, so all levels share one tail.
     */
    private LegacyHandlerLoader recursiveLoadLegacyHandlers(Element ruleElement, LegacyHandlerLoader loader) {
        List<Element> ruleHandlerElements = XmlUtilities.findNodesByName(ruleElement, "handler");
        for ( Element ruleHandlerElement : ruleHandlerElements ) {
            // Under DOM, a missing attribute yields an empty value rather than null, which does
            // not equal CHAIN, so such a handler is loaded as an ordinary one.
            String itemType = ruleHandlerElement.getAttributeNS(null, "itemType");
            if ( loader == null ) {
                loader = new LegacyHandlerLoader();
            }
            if ( itemType.equals("CHAIN")) {
                // The return value is not needed: at this point it is the same loader that was
                // passed in.
                recursiveLoadLegacyHandlers(ruleHandlerElement, loader);
            } 
            else {
                loader.loadLegacyHandlerProperties(ruleHandlerElement);
            }
        }
        return loader;
    }

    @Override
    public void save(Document doc, Element handlerElement) {
        // Serialises the workflow to memory and reparses it. The root is then imported into the
        // target document, since DOM does not allow a node from another Document to be appended
        // directly.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            workflow.save(os);
            
            Document wfDoc = XmlUtilities.inputStreamToDocumentWithException(new ByteArrayInputStream(os.toByteArray()));
            handlerElement.appendChild(doc.importNode(wfDoc.getDocumentElement(), true));
            
        } catch (Exception e) {
            // Any failure while saving, parsing or importing is logged, and nothing is appended.
            PALLogger.logger.error(e);
        } finally {
            try {
                os.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void validate(WorkflowValidationContext validationContext) {
        // The declared list is rebuilt on each call, in this order: DEVICE_ID, the file's
        // mandatory inputs, then its optional inputs.
        List<String> declaredParameters = new ArrayList<String>();
        // Requires both the rule and its file to be set before validation.
        ParFile parFile = getParent().getParent();
        declaredParameters.add("DEVICE_ID");
        declaredParameters.addAll(parFile.getMandatoryInputs());
        declaredParameters.addAll(parFile.getOptionalInputs());
        workflow.setDeclaredParameters(declaredParameters);

        workflow.validate(validationContext);
        // After validating, the package repository's validator notifies its listeners about this
        // workflow and passes on the context's dependencyChanged flag.
        workflow.getPackage().getPackageRepository().getPackageRepositoryValidator().notifyNotificationListeners(workflow, validationContext.dependencyChanged);
    }
    
    @Override
    public String toString() {
        StringBuffer result = new StringBuffer("handler chain []");
        
        return result.toString();
    }

    /*
     * ItemLocation
     */
    @Override
    public ItemLocation getItemByItemLocationPath(String itemLocationPath) {
        // Any path that begins with this chain's own path resolves to this object. With a path of
        // P/HandlerChain, for example, P/HandlerChain/Handler1 also returns this.
        if (itemLocationPath.startsWith(getItemLocationPath())) {
            return this;
        }
        return null;
    }

    @Override
    public String getItemLocationPath() {
        // Without a parent the path is empty; otherwise it joins the parent's path, the parent's
        // separator and HandlerChain, so R with / gives R/HandlerChain.
        if ( parent == null) {
            return "";
        }
        else {
            return parent.getItemLocationPath() + parent.getItemLocationSeperator() + "HandlerChain";
        }
    }

    @Override
    public String getItemLocationSeperator() {
        return "/";
    }
}

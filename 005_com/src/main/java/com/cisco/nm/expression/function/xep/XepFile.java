package com.cisco.nm.expression.function.xep;

import com.cisco.nm.expression.ExpressionParserException;
import com.cisco.nm.expression.variable.VariableParser;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.config.JmxMgmt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

/**
 * Representation of an xde extensions xep file and utilities to work with it. The file format is XML based on the
 * xdeExtensionPoints.xsd. XEP objects can be created via a schema compliant input stream and turned into files via their toXml()
 * method.
 */
public class XepFile
{
    public final static String EXTENSION_POINT_FUNCTIONS = "extensionPointFunctions";
    public final static String EXTENSION_POINT_FUNCTION = "extensionPointFunction";

    public final static String NAME = "name";
    public final static String PARAM = "param";
    public final static String DESCRIPTION = "description";
    public final static String BOUND_FUNCTION_SCHEMA_LOCATION = "boundFunctionSchemaLocation";
    public final static String ALLOWS_MULTIPLE_BINDING = "allowsMultipleBinding";
    public final static String EXECUTES_FIRST_ONLY = "executesFirstOnly";
    public final static String EXECUTION_STRATEGY = "executionStrategy";
    public final static String REQUIRES_BINDING = "requiresBinding";
    public final static String RESULT_COMBINE_STRATEGY = "resultCombineStrategy";

    public final static int FORMAT_VERSION = 1;

    private List<XepFileListener> xepFileListeners = new ArrayList<XepFileListener>();
    private List<XepFileEntry> xepFileEntries = new ArrayList<XepFileEntry>();

    private String name;

    public XepFile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Import the contents of this file from the given input stream.
     */
    public void load(InputStream contents) throws Exception {
        if (contents != null) {
            try {
                Document document = XmlUtilities.inputStreamToDocumentWithException(contents);
                // validate only if JmxMgmt is not initialized or resource validation is enabled
                if (!JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getValidateResources()) {
                    Schema xepSchema = SchemaProvider.getInstance().getSchema("xdeExtensionPoints.xsd");
                    try {
                        XmlUtilities.validate(document, xepSchema);
                    } catch (SAXParseException spe) {
                        /* no version migration if namespace is defined */
                        if (document.getDocumentElement().getNamespaceURI() != null) {
                            throw spe;
                        } else {
                        	 Schema xepLegacySchema = SchemaProvider.getInstance().getSchema("xdeExtensionPointsLegacy.xsd");
                        	 // If the legacy schema also rejects the document, this second
                        	 // exception propagates in place of the first.
                        	 XmlUtilities.validate(document, xepLegacySchema);
                        }
                    }
                }
                fromXml(document);
            } catch (Exception ex) {
                // Every failure, including validation and version errors, is wrapped so callers
                // see a single exception type with the cause attached.
                throw new Exception("XEP file parsing failed: " + ex.getLocalizedMessage(), ex);
            } finally {
                // The stream is closed here even on failure, so callers must not reuse it after
                // load returns.
                try {
                    if (contents != null) {
                        contents.close();
                    }
                } catch (IOException ex) {
                    // Don't care
                }
            }
        }
    }

    /**
     * Initialize the XepFile from the given XML document.
     * @param document the XML document to get information from.
     */
    public void fromXml(Document document) {
        /*
         * Before processing, ensure that the format of the file is something that we can reliably read.
         */
        int fileFormatVersion = XmlVersioningUtils.getFormatVersion(document);
        // A file written by a newer format version is rejected outright rather than read
        // partially; files with the same or an older version continue to be parsed.
        if (fileFormatVersion > FORMAT_VERSION) {
            throw new XmlVersioningRuntimeException("Extension point file", FORMAT_VERSION, fileFormatVersion, PALVersion
                .getInstance().getIntegrationVersion(), XmlVersioningUtils.getSdkVersion(document));
        }

        Node rootNode = XmlUtilities.findNodeByName(document, EXTENSION_POINT_FUNCTIONS);
        List<Element> xepFunctionNodes = XmlUtilities.findNodesByName(rootNode, EXTENSION_POINT_FUNCTION);

        Iterator<Element> functionIterator = xepFunctionNodes.iterator();
        while (functionIterator.hasNext()) {
            Node xepFunctionNode = functionIterator.next();

            // Each entry starts from XepFileEntry defaults, and only elements that are present
            // override them.
            XepFileEntry xepFunctionSetEntry = new XepFileEntry();
            // name
            Node nameNode = XmlUtilities.findNodeByName(xepFunctionNode, NAME);
            // Hyphens in names become underscores, so "get-value" is stored as "get_value"; names
            // that differ only by these characters collide.
            String name = XmlUtilities.getTextContent(nameNode).replace('-', '_');
            xepFunctionSetEntry.setName(name);

            // description
            Node descNode = XmlUtilities.findNodeByName(xepFunctionNode, DESCRIPTION);
            String description = "";
            if (descNode != null) {
                description = XmlUtilities.getTextContent(descNode);
            }
            xepFunctionSetEntry.setDescription(description);

            // param
            List<Element> paramNodes = XmlUtilities.findNodesByName(xepFunctionNode, PARAM);
            List<String> paramNames = new ArrayList<String>();
            Iterator<Element> paramIterator = paramNodes.iterator();
            while (paramIterator.hasNext()) {
                Node node = paramIterator.next();
                String identifier = XmlUtilities.getTextContent(node);
                try {
                    // Identifiers that VariableParser rejects are dropped silently, so an entry
                    // can end up with fewer params than the XML lists.
                    paramNames.add(VariableParser.parse(identifier));
                } catch (ExpressionParserException ex) {
                    // something wrong with the param name, ignore
                }
            }
            xepFunctionSetEntry.setParamNamesList(paramNames);

            // schema location
            String schemaFileLocation = null;
            Node schemaLocationNode = XmlUtilities.findNodeByName(xepFunctionNode, BOUND_FUNCTION_SCHEMA_LOCATION);
            if (schemaLocationNode != null) {
                schemaFileLocation = XmlUtilities.getTextContent(schemaLocationNode);
            }
            xepFunctionSetEntry.setSchemaLocation(schemaFileLocation);

            /* API evolution, now requires binding.  We continue to read older executesFirstOnly.  However, we will ignore false
             *   and only take the value of true
             */
            // requires binding
            Node requiresBindingNode = XmlUtilities.findNodeByName(xepFunctionNode, REQUIRES_BINDING);
            // When the element is absent, the entry keeps its default of false.
            if (requiresBindingNode != null) {
                xepFunctionSetEntry.setRequiresBinding(Boolean.parseBoolean(XmlUtilities.getTextContent(requiresBindingNode)));
            }

            // executes first only
            Node executesFirstOnlyNode = XmlUtilities.findNodeByName(xepFunctionNode, EXECUTES_FIRST_ONLY);
            if (executesFirstOnlyNode != null) {
                // Only a true executesFirstOnly has an effect; false leaves the default RUN_ALL in
                // place.
                boolean executesFirstOnly = Boolean.parseBoolean(XmlUtilities.getTextContent(executesFirstOnlyNode));
                if (executesFirstOnly) {
                    xepFunctionSetEntry.setExecutionStrategy(XepFileEntry.ExecutionStrategy.RUN_FIRST);
                }
            }

            // execution strategy
            Node executionStrategyNode = XmlUtilities.findNodeByName(xepFunctionNode, EXECUTION_STRATEGY);
            // Read after executesFirstOnly, so an explicit executionStrategy overrides it. valueOf
            // throws IllegalArgumentException for any text that is not an exact enum constant
            // name.
            if (executionStrategyNode != null) {
                xepFunctionSetEntry.setExecutionStrategy(XepFileEntry.ExecutionStrategy.valueOf(XmlUtilities.getTextContent(executionStrategyNode)));
            }

            // allows multiple binding
            Node allowsMultipleBindingNode = XmlUtilities.findNodeByName(xepFunctionNode, ALLOWS_MULTIPLE_BINDING);
            if (allowsMultipleBindingNode != null) {
                xepFunctionSetEntry.setAllowsMultipleBinding(Boolean.parseBoolean(XmlUtilities.getTextContent(allowsMultipleBindingNode)));
            }

            // result combine strategy, provide none as default
            Node resultCombineStrategyNode = XmlUtilities.findNodeByName(xepFunctionNode, RESULT_COMBINE_STRATEGY);
            if (resultCombineStrategyNode != null) {
                // The text is stored without being checked against RESULT_COMBINE_STRATEGIES.
                xepFunctionSetEntry.setResultCombineStrategy(XmlUtilities.getTextContent(resultCombineStrategyNode));
            }

            // finally add the read entry
            addXepFileEntry(xepFunctionSetEntry);
        }
    }

    /**
     * Write the XML document contained in this XepFile object to the provided OutputStream.
     * @param outputStream The output stream where to write the XML. Is flushed but not closed.
     */
    public void save(OutputStream outputStream) throws Exception {
        Document document = toXml();
        // The writer is flushed but never closed, so the caller keeps ownership of outputStream.
        PrintWriter pw = new PrintWriter(outputStream);
        pw.write(XmlUtilities.prettyPrint(document));
        pw.flush();
    }

    /**
     * Get this XepFile represented in an XML document instance.
     * @return the instance of an XML document representing this XepFile.
     */
    public Document toXml() {
        Document document = XmlUtilities.createDocument();

        // remember a function for comparison to avoid storing values equal to the default value
        XepFileEntry defaultXepFunction = new XepFileEntry();

        // set up XEP root
        Node rootNode = document.createElementNS("http://schemas.example/cfr2", EXTENSION_POINT_FUNCTIONS);
        document.appendChild(rootNode);

        // version
        XmlVersioningUtils.setSdkVersion(document, PALVersion.getInstance().getIntegrationVersion());
        XmlVersioningUtils.setFormatVersion(document, FORMAT_VERSION);

        // Iterates a copy taken under the entry lock, so concurrent add or remove calls during
        // toXml do not affect the entries being written.
        for (XepFileEntry xepFunctionSetEntry : getXepFileEntries()) {
            // one XEP node per function set entry

            Node functionNode = document.createElementNS(null, EXTENSION_POINT_FUNCTION);
            rootNode.appendChild(functionNode);

            // name
            Node nameNode = document.createElementNS(null, NAME);
            nameNode.appendChild(document.createTextNode(xepFunctionSetEntry.getName()));
            functionNode.appendChild(nameNode);

            // param names
            for (String param : xepFunctionSetEntry.getParamNamesList()) {
                Node paramNode = document.createElementNS(null, PARAM);
                paramNode.appendChild(document.createTextNode(param));
                functionNode.appendChild(paramNode);
            }

            // description
            String description = xepFunctionSetEntry.getDescription();
            if (description != null && description.length() > 0) {
                Node descriptionNode = document.createElementNS(null, DESCRIPTION);
                descriptionNode.appendChild(document.createTextNode(description));
                functionNode.appendChild(descriptionNode);
            }

            // function schema location
            String schemaLoc = xepFunctionSetEntry.getSchemaLocation();
            // A location that is only whitespace counts as empty and is not written.
            if (schemaLoc != null && schemaLoc.trim().length() > 0) {
                Node schemaLocNode = document.createElementNS(null, BOUND_FUNCTION_SCHEMA_LOCATION);
                schemaLocNode.appendChild(document.createTextNode(schemaLoc));
                functionNode.appendChild(schemaLocNode);
            }

            // requires binding
            if (xepFunctionSetEntry.requiresBinding() != defaultXepFunction.requiresBinding()) {
                Node requiresBindingNode = document.createElementNS(null, REQUIRES_BINDING);
                requiresBindingNode.appendChild(document.createTextNode(Boolean.toString(xepFunctionSetEntry.requiresBinding())));
                functionNode.appendChild(requiresBindingNode);
            }

            // execution strategy
            if (xepFunctionSetEntry.getExecutionStrategy() != defaultXepFunction.getExecutionStrategy()) {
                Node executionStrategyNode = document.createElementNS(null, EXECUTION_STRATEGY);
                executionStrategyNode.appendChild(document.createTextNode(xepFunctionSetEntry.getExecutionStrategy().name()));
                functionNode.appendChild(executionStrategyNode);
            }

            // allow multiple binding, show when set to non-default
            if (xepFunctionSetEntry.allowsMultipleBinding() != defaultXepFunction.allowsMultipleBinding()) {
                Node multipleBindingNode = document.createElementNS(null, ALLOWS_MULTIPLE_BINDING);
                multipleBindingNode.appendChild(document.createTextNode(Boolean.toString(xepFunctionSetEntry.allowsMultipleBinding())));
                functionNode.appendChild(multipleBindingNode);
            }

            // result combine strategy, show only non-none
            if (!xepFunctionSetEntry.getResultCombineStrategy().equals(defaultXepFunction.getResultCombineStrategy())) {
                Node resultCombineStrategyNode = document.createElementNS(null, RESULT_COMBINE_STRATEGY);
                resultCombineStrategyNode.appendChild(document.createTextNode(xepFunctionSetEntry.getResultCombineStrategy()));
                functionNode.appendChild(resultCombineStrategyNode);
            }
        }

        SchemaUtils.setSchemaReference(document, "http://schemas.example/cfr2", "xdeExtensionPoints.xsd");

        return document;
    }

    /**
     * Add the specified XepFileEntry to the end of this file's list.
     * @param xepFileEntry the xepfile entry to add.
     */
    public void addXepFileEntry(XepFileEntry xepFileEntry) {
        synchronized (xepFileEntries) {
            // Size is read under the same lock as the insert, so concurrent appends cannot pick a
            // stale index.
            addXepFileEntry(xepFileEntry, xepFileEntries.size());
        }
    }

    /**
     * Add the specified XepFileEntry into this file at the specified location in this file's list.
     * @param xepFileEntry the xepfile entry to add.
     * @param index the index at which to put the xepfile entry.
     */
    public void addXepFileEntry(XepFileEntry xepFileEntry, int index) {
        synchronized (xepFileEntries) {
            // Throws IndexOutOfBoundsException when index is outside 0..size; listeners are then
            // not notified.
            xepFileEntries.add(index, xepFileEntry);
            // Listeners run while the entry lock is held, so a listener that blocks on another
            // thread touching this file can deadlock.
            notifyChildObjectAdded(EXTENSION_POINT_FUNCTION, xepFileEntry, index);
        }
    }

    /**
     * Remove the specified XepFileEntry from this file's list.
     * @param index the index of the XepFileEntry to remove.
     */
    public XepFileEntry removeXepFileEntry(int index) {
        synchronized (xepFileEntries) {
            XepFileEntry xepFileEntry = xepFileEntries.remove(index);
            notifyChildObjectRemoved(EXTENSION_POINT_FUNCTION, xepFileEntry, index);
            return xepFileEntry;
        }
    }

    /**
     * Get this file's xep file entries.
     * @return the xep file entries.
     */
    public List<XepFileEntry> getXepFileEntries() {
        synchronized (xepFileEntries) {
            // Returns a copy, so callers may iterate it freely but changes to it do not affect
            // this file.
            return new ArrayList<XepFileEntry>(xepFileEntries);
        }
    }

    /**
     * Add a listener to be notified of changes to xep file entries.
     * @param xepFileListener The listener to add.
     */
    public void addXepFileListener(XepFileListener xepFileListener) {
        synchronized (xepFileListeners) {
            xepFileListeners.add(xepFileListener);
        }
    }

    /**
     * Remove a listener from being notified of changes to xep file entries.
     * @param xepFileListener The listener to remove.
     */
    public void removeXepFileListener(XepFileListener xepFileListener) {
        synchronized (xepFileListeners) {
            xepFileListeners.remove(xepFileListener);
        }
    }

    /**
     * Notifies listeners of additions.
     */
    private void notifyChildObjectAdded(String objectType, Object newObject, int index) {
        synchronized (xepFileListeners) {
            // Iterating a snapshot lets a listener add or remove listeners without a
            // ConcurrentModificationException.
            for (XepFileListener listener : new ArrayList<XepFileListener>(xepFileListeners)) {
                listener.childObjectsChanged(this, XepFileListener.ChangeType.ADDED, objectType, newObject, index);
            }
        }
    }

    /**
     * Notifies listeners of removals.
     */
    private void notifyChildObjectRemoved(String objectType, Object removedObject, int index) {
        synchronized (xepFileListeners) {
            for (XepFileListener listener : new ArrayList<XepFileListener>(xepFileListeners)) {
                listener.childObjectsChanged(this, XepFileListener.ChangeType.REMOVED, objectType, removedObject, index);
            }
        }
    }
}

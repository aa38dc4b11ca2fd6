/*
 * Turns a package file into a loaded Workflow. The public method opens the resource's stream and
 * always closes it. The private overload parses the stream into a DOM, optionally checks it
 * against the procedure schema, and then builds and loads the Workflow. Any failure along the way
 * comes back as a BuildException.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.resource.FileResource;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.workflow.schemas.XDESchemaProvider;

import java.io.InputStream;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;

public class WorkflowFactory {
    public static Workflow loadWorkflowResource(com.cisco.nm.packages.Package pack, FileResource resource) throws BuildException {
        InputStream is = resource.getContents();
        try {
            return loadWorkflowResource(pack, is, resource);
        }
        finally {
            // getContents may return null; the private overload then skips parsing and returns
            // null instead of a Workflow.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ex) { /* ignore */}
            }
        }
    }

    private static Workflow loadWorkflowResource(com.cisco.nm.packages.Package pack, InputStream is, FileResource fileResource) throws BuildException {
        Workflow workflow = null;
        if (is != null) {
            try {
                Document workflowDocument = XmlUtilities.inputStreamToDocumentWithException(is);
                // Schema checking runs when JMX is not yet initialized or when SchemaMgmt has
                // resource validation switched on.
                if (!JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getValidateResources()) {
                    Schema procedureSchema = XDESchemaProvider.getInstance().getSchema("xdeProcedure.xsd");
                    // A document that fails the current schema gets a second try against the
                    // legacy schema; if that also fails, the first error is rethrown.
                    try {
                        XmlUtilities.validate(workflowDocument, procedureSchema);
                    } catch (SAXParseException se) {
                        // Fall back to the legacy "xdeProcedureLegacy.xsd" schema
                        try {
                            Schema procedureLegacySchema = XDESchemaProvider.getInstance().getSchema("xdeProcedureLegacy.xsd");
                            XmlUtilities.validate(workflowDocument, procedureLegacySchema);
                        } catch (SAXParseException se2) {
                            // Throw the original exception
                            throw se;
                        }
                    }
                }
                // For package id "core" and relative path "a/b.xde", the location becomes
                // "[core]a/b.xde".
                String locationPath = "[" + pack.getPackageId() + "]" + fileResource.getPackageRelativePath();
                workflow = new Workflow(pack, fileResource.getName(), locationPath);
                workflow.load(workflowDocument);
            } catch(Throwable th) {
                // Catching Throwable means schema errors, parse errors and load failures all
                // surface as BuildException, with the cause's class name and message in the text.
                throw new BuildException("XDE Procedure parsing failed: "+th.getClass().getCanonicalName()+":"+th.getLocalizedMessage(), th);
            }
        }

        return workflow;
    }
}

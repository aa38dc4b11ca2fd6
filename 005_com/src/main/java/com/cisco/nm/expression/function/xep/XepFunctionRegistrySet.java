/*
 * Builds a set of callable functions from one XEP.xml package entry and reports load failures
 * later, at validation time. create checks that the entry is a file, builds a class loader over
 * the file's parent directory and hands the file stream to loadFile. loadFile parses the entries
 * and turns each into a XepFunction, compiling the entry's optional bound W3C schema first. Load
 * errors are not thrown but kept in functionProblems, which validate copies into the validation
 * context in place of validating the individual functions.
 */
package com.cisco.nm.expression.function.xep;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunctionRegistrySet;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceClassLoader;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.ResourceFileLoader;
import com.cisco.nm.util.XmlUtilities;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Function registry set that loads functions from XEP.xml files
 */
public class XepFunctionRegistrySet extends ExtensionPointCapableFunctionRegistrySet
{
    /**
     * Problems from loading; create clears them before each load, but loadFile does not, so direct
     * loadFile calls add to earlier entries.
     */
    private List<ValidateProblem> functionProblems = new ArrayList<ValidateProblem>();
    /**
     * Parsed file from the most recent load, replaced on each call to loadFile.
     */
    private XepFile xepFile;

    /**
     * Constructor
     * 
     * @param pack Package function set is in
     * @param packageEntryResource XEP file entry
     */
    public XepFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource)
    {
        super(pack, packageEntryResource);
    }

    /**
     * Must run before validate, since validate reports the problems this collects. A directory
     * entry, or a file whose contents cannot be opened, is thrown as FunctionRegistrySetException;
     * anything that goes wrong after the stream is open is recorded rather than thrown.
     */
    @Override
    public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException
    {
        functionProblems.clear();

        if (!(getResource() instanceof FileResource))
        {
            throw new FunctionRegistrySetException("Got Directory, Expecting a File");
        }
        FileResource fileResource = (FileResource)getResource();

        DirectoryResource directoryResource = fileResource.getParent();
        // Schema locations named in the entries are looked up through this loader, which is built
        // over the directory holding the XEP file with the caller's loader as parent.
        ClassLoader classLoader = new ResourceClassLoader(parentClassLoader, directoryResource);

        InputStream contents = fileResource.getContents();
        if (contents == null)
        {
            throw new FunctionRegistrySetException("Failed to get contents from resource "
                    + fileResource.getFullPath());
        }
        loadFile(contents, classLoader);
    }

    /**
     * Takes over the given stream and closes it on every path, ignoring close errors. Any
     * exception, including the XepFunctionException raised for a missing or non-schema file, stops
     * the loop and becomes one ValidateProblem; functions added for entries before the failing one
     * stay registered.
     */
    public void loadFile(InputStream contents, ClassLoader classLoader)
    {

        try
        {
            // Load the file entries from the xml
            xepFile = new XepFile(getName());
            xepFile.load(contents);

            // Walk defined functions and create function object for each one
            for (XepFileEntry xepFileEntry : xepFile.getXepFileEntries())
            {
                // An entry without a schema location gets a null schema.
                Schema schema = null;
                String schemaFileLocation = xepFileEntry.getSchemaLocation();
                if (schemaFileLocation != null)
                {
                    String schemaString = ResourceFileLoader.getResourceFile(classLoader,
                            schemaFileLocation);
                    // An empty schema file is treated the same as a missing one.
                    if (schemaString == null || schemaString.length() == 0)
                    {
                        throw new XepFunctionException("Failed to find bound function schema "
                                + schemaFileLocation + " for XEP function " + xepFileEntry.getName());
                    }
                    schema = schemaFromString(schemaString);
                    if (schema == null)
                    {
                        throw new XepFunctionException("Referenced file " + schemaFileLocation
                                + " is not a W3C schema.");
                    }
                }
                XepFunction xepFunction = new XepFunction(xepFileEntry, schema);
                addFunction(xepFunction);
            }
        }
        catch (Exception ex)
        {
            functionProblems.add(new ValidateProblem(this, "Failed to load XEP function set: "
                    + ex.getMessage()));
        }
        finally
        {
            try
            {
                contents.close();
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Returns null when no document is parsed, it has no root, or the root is named neither
     * "xs:schema" nor "schema"; a root named "xsd:schema", for example, yields null, and loadFile
     * then reports the file as not a W3C schema. Otherwise the document is pretty-printed back to
     * text and compiled into a Schema, and parse or compile errors propagate to loadFile.
     */
    private Schema schemaFromString(String schemaString) throws SAXException
    {
        Document document = null;
        document = XmlUtilities.stringToDocument(schemaString);

        if (document == null || document.getDocumentElement() == null
                || (!document.getDocumentElement().getNodeName().equals("xs:schema"))
                && (!document.getDocumentElement().getNodeName().equals("schema")))
            return null;

        Schema schema = XmlUtilities.createSchema(XmlUtilities.prettyPrint(document));
        return schema;
    }

    /**
     * Carries schema lookup failures; it is only thrown inside loadFile's try block, where the
     * Exception handler turns it into a ValidateProblem.
     */
    private static class XepFunctionException extends Exception
    {
        private static final long serialVersionUID = 1L;

        public XepFunctionException(String message)
        {
            super(message);
        }
    }

    @Override
    public boolean getExtensionPointEnabled()
    {
        return true;
    }

    /**
     * Runs the base validation first. If loading recorded problems, only those are added and no
     * function is validated; otherwise each function has its active bindings recalculated before
     * it validates, which relies on every registered function being a XepFunction as added by
     * loadFile.
     */
    @Override
    public void validate(PackageValidationContext validationContext)
    {
        super.validate(validationContext);

        if (!functionProblems.isEmpty())
        {
            // Something went wrong while loading the functions
            validationContext.getProblems().addAll(functionProblems);
            return;
        }

        // Iterate through functions and validate each of them
        for (Function function : getAllFunctions())
        {
            XepFunction xepFunction = (XepFunction)function;
            xepFunction.recalculateActiveBindings();
            xepFunction.validate(validationContext);
        }
    }

}

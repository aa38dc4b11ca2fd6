package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.bp.parser.engine.impl.BpException;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.pal.simplerulesengine.SchemaLoader;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.util.ResourceFileLoader;
import com.cisco.nm.util.SchemaDoc;
import com.cisco.nm.util.XmlUtilities;

import java.net.URI;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class SchemaConformanceChecker
{
    public Document getSchemaDocumentToCheck(Rules rules) throws BpException
    {
        // Returns null, meaning no check, whenever validation is turned off globally or for these
        // rules.
        if(!SchemaMgmt.getInstance().getValidateRules()){
            return null;
        }
        if (!rules.getCheckAgainstSchema()) {
            return null;
        }

        // if checking against the same schema we're generating, there is no point
        if (rules.getGenerateSchema()
            && rules.getSchemaToCheckAgainst() != null
            && rules.getSchemaToGenerate() != null
            && rules.getSchemaToCheckAgainst().equals(rules.getSchemaToGenerate())) {
            return null;
        }
        

        String xsdToCheckAgainst = rules.getSchemaToCheckAgainst();
        // A blank path also means no check.
        if ((xsdToCheckAgainst == null) || (xsdToCheckAgainst.trim().length() == 0)) {
            return null;
        }
        
        Schema schema = loadSchema(rules.getClassLoader(), xsdToCheckAgainst);
        SchemaDoc schemaDoc = new SchemaDoc(schema);
        return schemaDoc.getDocument();
    }

    private Schema loadSchema(ClassLoader loader, 
                                     String xsdPath) throws BpException
    {
        // relativeXsdPath is computed here, but the lookup and resolver below still use the
        // original xsdPath.
        String relativeXsdPath = xsdPath;
        if (relativeXsdPath.startsWith("/")) {
            relativeXsdPath = relativeXsdPath.substring(1);
        }
        String outputSchemaString = ResourceFileLoader.getResourceFile(loader, xsdPath);
        if (outputSchemaString == null) {
            throw new BpException("Failed to find schema "+xsdPath);
        }
        return schemaFromString(loader, xsdPath, outputSchemaString);
    }

    /**
     * Creates a Schema from an XML schema that's stored as a string.
     * 
     * @param loader
     *            A class loader that can find additional resources used by the
     *            schema (i.e. included or imported files).
     * @param xsdPath
     *            The path to the schema file.
     * @param schemaString
     *            The schema document as a string.
     * @return The created Schema.
     */
    private Schema schemaFromString(ClassLoader loader, String xsdPath,
            String schemaString) throws BpException
    {
        SchemaLoader.MyResourceResolver resourceResolver 
                    = new SchemaLoader.MyResourceResolver(loader, URI.create(xsdPath));
        try {
            Schema schema = XmlUtilities.createSchema(schemaString, resourceResolver);
            return schema;
        } catch (SAXException ex) {
            throw new BpException("Failed to create schema "+xsdPath+" : "+ex.getMessage());
        } catch (SchemaLoader.ResolverException ex) {
            throw new BpException("Failed to create schema "+xsdPath+" : "+ex.getMessage());
        }
    }    
}

/*
 * Reads a fixed set of XSD resources from the classpath once, at construction, compiling each into
 * a Schema and also keeping its UTF-8 text, both keyed by resource name. getInstance builds one
 * shared provider on first use; if any schema fails, the constructor throws, instance stays null,
 * and the next call tries the whole load again. getSchema and getSchemaString only read the maps
 * and never load, throwing SchemaProviderException for any name not loaded during construction.
 * Imports inside a schema go through the inner resolver, which passes the systemId back to
 * getSchemaInputStream, so included files are found by the same classpath search as top-level
 * ones.
 */
package com.cisco.nm.schemas;

import com.cisco.nm.packages.facade.RepositoryFacade;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.schemas.XDESchemaProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.validation.Schema;

import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

public class SchemaProvider {

	private static SchemaProvider instance;

	/**
	 * Both maps are written together in loadSchema after a successful compile, so a name present
	 * in one is present in the other.
	 */
	private Map<String, Schema> nameToSchema = new HashMap<String, Schema>();
	private Map<String, String> nameToSchemaString = new HashMap<String, String>();

	protected SchemaProvider() throws SchemaProviderException {
        loadSchema("xdeExtensionPoints.xsd");
        loadSchema("xdeExtensionPointsLegacy.xsd");
        loadSchema("xdePackage.xsd");
        loadSchema("xdePackageLegacy.xsd");
        loadSchema("xdeEnumParseType.xsd");
        loadSchema("xdeValidationProblem.xsd");

        // Request schemas
        loadSchema("xdeCliSessionScript.xsd");
        loadSchema("xdeInventoryDefaults.xsd");
        // One schema per query type, named by the enum; a QueryType whose schema resource is
        // absent makes construction, and so getInstance, fail.
        for (RepositoryFacade.QueryType queryType : RepositoryFacade.QueryType.values()) {
            loadSchema(queryType.getSchemaName());
        }
        loadSchema("wsma_exec.xsd");
        loadSchema("wsma_config.xsd");

        // Response schemas
        loadSchema("xdeWsmaExecResponse.xsd");
        loadSchema("xdeWsmaConfigResponse.xsd");
		loadSchema("xdeDeviceTest.xsd");

		loadSchema("xdeFunctionSet.xsd");
		loadSchema("xdePalAction.xsd");
		loadSchema("xdePalActionLegacy.xsd");

		loadSchema("xdeInventoryDefaultsV2.xsd");
	}

	/**
	 * Lazy initialisation, synchronised so that concurrent first calls build only one
	 * provider.
	 */
	public static synchronized SchemaProvider getInstance() throws SchemaProviderException {
		if (instance == null) {
			instance = new SchemaProvider();
		}
		return instance;
	}

	public InputStream getSchemaInputStream(String schemaName) {
		// A relative name is resolved against the class's package, so a name such as
		// xdePackage.xsd is looked for next to SchemaProvider first, then next to
		// XDESchemaProvider; null means neither has it.
		InputStream is = SchemaProvider.class.getResourceAsStream(schemaName);
		if (is == null) {
			is = XDESchemaProvider.class.getResourceAsStream(schemaName);
		}
		return is;
	}

	public Collection<String> getSchemaNames() {
		// This is the map's live key view, not a copy.
		return nameToSchema.keySet();
	}

	public Schema getSchema(String schemaName) throws SchemaProviderException {
		Schema schema = nameToSchema.get(schemaName);
		if (schema == null) {
			// throwNoSuchSchema always throws, so a null schema is never returned.
			throwNoSuchSchema();
		}
		return schema;
	}
	
	public String getSchemaString(String schemaName) throws SchemaProviderException {
		
		String schemaString = nameToSchemaString.get(schemaName);
		if (schemaString == null) {
			throwNoSuchSchema();
		}
		return schemaString;
	}

	private void throwNoSuchSchema() throws SchemaProviderException {
		throw new SchemaProviderException("No such schema loaded: schemas must be loaded explicitly in the provider constructor using loadSchema()");
	}
	
	/**
	 * Reads the whole resource into memory in 256-byte chunks, then compiles it; calling this
	 * again with the same name replaces both map entries.
	 */
	protected void loadSchema(String schemaName) throws SchemaProviderException {
		
        InputStream inputStream = getSchemaInputStream(schemaName);
        if (inputStream == null) {
            throw new SchemaProviderException("Schema \""+schemaName+"\" not found.");
        }
        byte bytes[] = new byte[256];
        ByteArrayOutputStream schemaBuffer = new ByteArrayOutputStream();
        try {
            int n;
            while( (n= inputStream.read(bytes)) != -1) {
                // Bytes are collected whole and decoded as UTF-8 once reading is complete.
                schemaBuffer.write(bytes, 0, n);
            }
        } catch (IOException ioe) {
            throw new SchemaProviderException("Unable to read schema file \""+schemaName, ioe);
        } finally {
        	
            // The stream is closed whether or not reading succeeded, and a failure on close is
            // ignored so it cannot hide the read result.
            if (inputStream != null) {
                try {
					inputStream.close();
				} catch (IOException e) {
				}
            }
        }
        try {
        	// The text is assumed to be UTF-8; any exception from decoding or from schema
        	// compilation is rethrown as a SchemaProviderException naming the schema, and the maps
        	// are left unchanged.
        	String schemaString = schemaBuffer.toString("UTF-8");
            Schema schema = XmlUtilities.createSchema(schemaString, new LocalLSResourceResolver());
            nameToSchema.put(schemaName, schema);
            nameToSchemaString.put(schemaName,schemaString);
        } catch (Exception ex) {
            throw new SchemaProviderException("Unable to create schema \""+schemaName+"\" from file", ex);
        }
	}

    /**
     * Ignores type, namespace, publicId and baseURI and uses only systemId as the resource name,
     * so a schemaLocation in an import is looked up by getSchemaInputStream.
     */
    private class LocalLSResourceResolver implements LSResourceResolver {

        @Override
        public LSInput resolveResource(String type, String namespaceURI, String publicId,
                String systemId, String baseURI) {
            return new LocalLSInput(systemId);
        }

    }

    /**
     * Supplies only a byte stream; the other getters return null or false and the setters do
     * nothing, so the parser gets content with no base URI, encoding or system id.
     */
    private class LocalLSInput implements LSInput {
        private String schemaName;

        public LocalLSInput(String fileName) {
            this.schemaName = fileName;
        }

        @Override
        public InputStream getByteStream() {
            // Opens a new stream on each call, and returns null when neither class can find the
            // resource.
            return getSchemaInputStream(schemaName);
        }

        @Override
        public String getBaseURI() {
            return null;
        }

        @Override
        public boolean getCertifiedText() {
            return false;
        }

        @Override
        public Reader getCharacterStream() {
            return null;
        }

        @Override
        public String getEncoding() {
            return null;
        }

        @Override
        public String getPublicId() {
            return null;
        }

        @Override
        public String getStringData() {
            return null;
        }

        @Override
        public String getSystemId() {
            return null;
        }

        @Override
        public void setBaseURI(String baseURI) {
        }

        @Override
        public void setByteStream(InputStream byteStream) {
        }

        @Override
        public void setCertifiedText(boolean certifiedText) {
        }

        @Override
        public void setCharacterStream(Reader characterStream) {
        }

        @Override
        public void setEncoding(String encoding) {
        }

        @Override
        public void setPublicId(String publicId) {
        }

        @Override
        public void setStringData(String stringData) {
        }

        @Override
        public void setSystemId(String systemId) {
        }

    }
}

package com.cisco.nm.util;

import java.util.List;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;

/**
 * SchemaDoc.java<br>
 * 
 * The SchemaDoc class provides a Schema and its constructed XML representation. 
 */
public class SchemaDoc {
    /**
     * The associated schema.
     */
    private Schema schema;
    
    /**
     * The XML document.
     */
    private Document document;

    /**
     * Construct a new SchemaDoc, using the given schema.
     */
    public SchemaDoc(Schema schema) {
        
        // Goes through setSchema so the sample document is built at construction too.
        setSchema(schema);
    
    }
    
    /**
     * Set the schema of this SchemaDoc.
     * 
     * @post getSchema() == schema
     */
    public synchronized void setSchema(Schema schema) {
        
        this.schema = schema;
        // The document is cleared first so a failed or empty generation never leaves the sample
        // from a previous schema.
        this.document = null;
        
        if (schema != null) {
            try {
                List<Document> documents = SchemaToXml.sampleXMLFromSchema(schema); 
                // Only the first generated document is kept; sampleXMLFromSchema puts a root named
                // "result" first when there is one.
                if (!documents.isEmpty()) {
                    document = documents.get(0);
                }

            } catch (Throwable th) {
                // no problem, we can still use the rest of the parts
            }
        }
    
    }
    
    /**
     * Return the Schema of this SchemaDoc. Note that if the Schema is not already
     * set using setSchema, this will return null. This function will not lazy load
     * the schema from the Document.
     * 
     * @return the Schema, or null if none has been set
     */
    public synchronized Schema getSchema() {
        
        return schema;
    
    }
    
    /**
     * Return the Document of this SchemaDoc. Note that if the Schema is not already
     * set using setSchema, or the XML document can not be re-created from the Schema,
     * this will return null. 
     * 
     * This function will not lazy load.
     *  
     * @return the Document, or null if no Document exists or could be constructed
     */
    public synchronized Document getDocument() {
        
        return document;
    
    }
    
}

/*
 * Loads and saves Workflow objects for the "xde" transformer, and also claims files whose names
 * end in ".cfr". Loading builds a bare Workflow and lets it parse the stream. Saving casts the
 * object back to Workflow and has it write to the output stream.
 */
package com.cisco.nm.workflow.format.transformers;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.workflow.definition.Workflow;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads and saves XDE workflows
 * 
 */
public class XdeTransformer extends Transformer
{

    /**
     * Creates a new XdeTransformer object
     */
    public XdeTransformer()
    {
        super("xde");
    }

    /**
     * A name passes if the base test accepts it or if it ends with ".cfr", so one Workflow loader
     * serves both suffixes. The endsWith check is case-sensitive, so a name ending in ".CFR"
     * passes only if the base test accepts it.
     */
    public boolean matchesFilename(String filename)
    {
        // accept .cfr files in addition to the default extension
        return super.matchesFilename(filename) || filename.endsWith(".cfr");
    }

    
    /**
     * 
     * @see com.cisco.nm.resource.format.transformers.Transformer#loadFromStream(com.cisco.nm.packages.Package,
     *      com.cisco.nm.resource.Resource, java.io.InputStream)
     */
    public Object loadFromStream (com.cisco.nm.packages.Package pack,
                                  Resource resource,
                                  InputStream inStream)
        throws Exception
    {
        Workflow workflow = new Workflow(null, "", "");
        workflow.load(inStream);
        
        return workflow;
    }

    public void saveToStream (com.cisco.nm.packages.Package pack,
                              Resource resource,
                              Object objectToSave,
                              OutputStream out)
        throws Exception
    {
        ((Workflow)objectToSave).save(out);
    }
}

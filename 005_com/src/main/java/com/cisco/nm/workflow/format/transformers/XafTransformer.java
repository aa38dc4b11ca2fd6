/*
 * Connects AnalysisFlow objects to the generic resource Transformer contract under the "xaf" name.
 * Loading creates an empty AnalysisFlow and has it read the input stream. Saving casts the given
 * object back to AnalysisFlow and has it write itself, so any other type fails with
 * ClassCastException. Neither direction uses the package or resource arguments.
 */
package com.cisco.nm.workflow.format.transformers;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.workflow.analysis.model.AnalysisFlow;

import java.io.InputStream;
import java.io.OutputStream;

public class XafTransformer
    extends Transformer
{
    
    public XafTransformer()
    {
        super("xaf");
    }
    
    /**
     * @see com.cisco.nm.resource.format.transformers.Transformer#loadFromStream(com.cisco.nm.packages.Package, com.cisco.nm.resource.Resource, java.io.InputStream)
     */
    @Override
    public Object loadFromStream(com.cisco.nm.packages.Package pack,
                                 Resource resource,
                                 InputStream inStream)
        throws Exception
    {
        // Each call builds a new flow, so separate loads never share state.
        AnalysisFlow analysisFlow = new AnalysisFlow();
        analysisFlow.load(inStream);
        return analysisFlow;
    }

    /**
     * @see com.cisco.nm.resource.format.transformers.Transformer#saveToStream(com.cisco.nm.packages.Package, com.cisco.nm.resource.Resource, java.lang.Object,
     *      java.io.OutputStream)
     */
    @Override
    public void saveToStream(com.cisco.nm.packages.Package pack,
                             Resource resource,
                             Object loadedObject,
                             OutputStream outputStream)
        throws Exception
    {
        ((AnalysisFlow)loadedObject).save(outputStream);
    }
}

package com.cisco.nm.workflow.schemas;

import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.schemas.SchemaProviderException;

import java.io.InputStream;

/**
 * Supplies the XDE workflow schemas, looking for each schema file beside this class before
 * deferring to the base provider.
 */
public class XDESchemaProvider extends SchemaProvider
{
    private static XDESchemaProvider instance = null;

    public XDESchemaProvider() throws SchemaProviderException
    {
        super();

        loadSchema("xdeConstants.xsd");
        loadSchema("xdeConstantsLegacy.xsd");
        loadSchema("xdeFunction.xsd");
        loadSchema("xdeParams.xsd");
        loadSchema("xdeProcedure.xsd");
        loadSchema("xdeProcedureLegacy.xsd");
        loadSchema("xdeProgress.xsd");
        loadSchema("xdeResult.xsd");
        loadSchema("xdeAsyncResult.xsd");
        loadSchema("xdeAsyncCancelled.xsd");
        loadSchema("xdeAsyncResultOutstanding.xsd");
    }

    /**
     * A resource found next to this class wins over the base provider's copy of the same name, and
     * null falls through to super.
     */
    public InputStream getSchemaInputStream(String name)
    {
        InputStream in = XDESchemaProvider.class.getResourceAsStream(name);
        if (in != null) return in;
        return super.getSchemaInputStream(name);
    }

    /**
     * Lazily builds one shared provider, so all the schemas are loaded only on the first call. The
     * check is synchronized, so two threads racing here build only one.
     */
    public static synchronized XDESchemaProvider getInstance() throws SchemaProviderException
    {
        if (instance == null) {
            instance = new XDESchemaProvider();
        }

        return instance;
    }
}

/*
 * Velocity resource loader that resolves template names through the calling thread's
 * FunctionThreadUtils, so the class loader used depends on which thread asks.
 */
package com.cisco.nm.expression.function;

import java.io.InputStream;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;

public class VelocityResourceLoader extends ResourceLoader {

    @Override
    public void init(ExtendedProperties properties) {
    }

    @Override
    public InputStream getResourceStream(String name) throws ResourceNotFoundException {
        // Looks up the per-thread utilities on each load; the stream is null when that thread has
        // no class loader set.
        FunctionThreadUtils functionThreadUtils = FunctionContext.getFunctionThreadUtils();
        return functionThreadUtils.getVelocityResourceLoaderThreadImpl().getResourceStream(name);
    }

    @Override
    public boolean isSourceModified(Resource resource) {
        // Never reports a change, in line with caching being off.
        return false;
    }

    @Override
    public long getLastModified(Resource resource) {
        return 0L;
    }

    @Override
    public boolean isCachingOn() {
        return false;
    }
}

package com.cisco.nm.expression.function;

import java.util.List;

/**
 * A stack item that can be execute
 */
public interface FunctionStackContextExecutable {
    /**
     * Get the list of function import sets that are to be registered during the function execution
     * @return the list of function import sets that are to be registered during the function execution
     */
    public List<FunctionRegistrySet> getImports();
}

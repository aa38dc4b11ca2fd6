/*
 * Script function file.loadStream: it opens a local file through the BaseFileLoadFunction helper
 * and returns the open input stream wrapped in a Value without reading from it.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class FileLoadStreamFunction extends BaseFileLoadFunction {

    public FileLoadStreamFunction() {
        super("file.loadStream", "return an input stream handle for a file."
                + "<br>Create an input stream for a file from the local filesystem and return a handle for that stream."
                + "<br>This function connects directly with the local file system. To access resources in a package, see function resource.loadStream(...), where available."
                + "<br>", new String[]{"filename"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Unlike file.load and file.loadBytes, nothing here closes the stream, so whoever consumes
        // the returned handle becomes responsible for closing it.
        return new Value(inputStreamHandleFromParams(parameters));
    }
}

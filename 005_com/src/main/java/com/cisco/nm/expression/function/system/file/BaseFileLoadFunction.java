package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * All the file load functions share the following logic:
 * 
 *    * they take a single parameter, which is the name of a file to
 *      read
 *    * the handling of a wrong number of parameters is the same
 *    * the handling of a file that cannot be opened is the same
 *    
 * The subclasses only differ in what they do with the opened
 * input stream.
 */
public abstract class BaseFileLoadFunction extends Function {

    public BaseFileLoadFunction(String name, 
			String description, 
                        String[] parameterNames) {
	super (name, description, parameterNames);
    }

    /**
     * Opens the single filename parameter as a stream, and the caller takes over ownership and
     * closing of the stream it returns.
     */
    protected InputStream inputStreamHandleFromParams(List<Value> parameters) 
        throws FunctionException {

	if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", 
                                        "Incorrect parameter size");
	}
	String filename = parameters.get(0).asString();
	// A relative name is resolved against the JVM's working directory.
	File file = new File(filename);
	InputStream fileInputStream = null;

	try {
            // The path is opened through a file URL, so any failure to open it, including a
            // missing file, reaches the catch below.
            fileInputStream = file.toURI().toURL().openStream();
	}
	catch (Exception ex) {
            throw new FunctionException("xde.io.FileLoadException", "Failed to load file \"" + filename + "\" : " + ex.getMessage());
	}

	// This is a defensive check, so callers never receive a null stream.
	if (fileInputStream == null) {
            throw new FunctionException("xde.io.FileLoadException", "Unable to create file input stream for file \"" + filename + "\"");
	}

        return fileInputStream;
    }
}

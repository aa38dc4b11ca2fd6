/*
 * Script function file.exists: it reports whether a path names an existing regular file on the
 * local filesystem and returns the answer as a boolean Value.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.util.List;

public class FileExistsFunction extends Function {

	public FileExistsFunction() {
		super("file.exists", "test whether a file exists." +
				              "<br>Checks for the existance of a file in the local filesystem." +
				              "<br>Returns boolean TRUE if the file exists, boolean FALSE otherwise.", new String[]{"filename"});
	}

	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
		}

		String filename = parameters.get(0).asString();
		File file = new File(filename);
		// A directory fails the isFile test, so an existing directory gives false. A relative name
		// is resolved against the process working directory, as java.io.File does.
		if (file.exists() && file.isFile()) {
			return new Value(true);
		} else {
			return new Value (false);
		}
	}
}

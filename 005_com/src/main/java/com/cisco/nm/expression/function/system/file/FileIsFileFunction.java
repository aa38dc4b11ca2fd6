/*
 * Script function file.isFile: it tells whether a path is a regular file as opposed to a directory
 * and returns the answer as a boolean Value.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.util.List;

public class FileIsFileFunction extends Function {

	public FileIsFileFunction() {
		super("file.isFile", "test whether a given path is a file as opposed to a directory." +
				              "<br>Returns boolean TRUE if the supplied path is a file, boolean FALSE otherwise.", new String[]{"filename"});
	}

	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
		}

		String filename = parameters.get(0).asString();
		File file = new File(filename);
		// File.isFile is false both for directories and for paths that do not exist, so this
		// single check covers both cases.
		if (file.isFile()) {
			return new Value(true);
		} else {
			return new Value (false);
		}
	}
}

/*
 * Script function file.info: it returns a map holding the length and last-modified time of a path,
 * both read through java.io.File.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileInfoFunction extends Function {

	public FileInfoFunction() {
		super("file.info", "returns information about the given file including the length and last modification time.", new String[] { "filename" });
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		String filename = parameters.get(0).asString();
		File file = new File(filename);
		Map<String, Value> result = new HashMap<String, Value>();
		// java.io.File reports 0 for both length and lastModified when the path does not exist, so
		// a missing file gives a map of zeros rather than an error. The modified value is in
		// milliseconds since the epoch.
		result.put("length", new Value(file.length()));
		result.put("modified", new Value(file.lastModified()));
		return new Value(result);
	}

}

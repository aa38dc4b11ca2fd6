/*
 * Script function file.mkdirs: it creates a directory together with any missing parent directories
 * using java.io.File.mkdirs and returns that call's boolean outcome as a Value.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.util.List;

public class FileMkdirsFunction extends Function {

	public FileMkdirsFunction() {
		super("file.mkdirs", "Create a sequence of nested directories.<br>" +
				"Creates the directory named by this abstract pathname, including any necessary but nonexistent parent directories. " +
				"Note that if this operation fails it may have succeeded in creating some of the necessary parent directories." +
				"Returns TRUE if and only if the directory was created, along with all necessary parent directories; FALSE otherwise",
			new String[] { "dirpath" });
	}

	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
		}
		String dirPath = parameters.get(0).asString();
		File dirFile = new File(dirPath);
		// mkdirs also returns false when the directory already exists, so FALSE does not by itself
		// mean the path is absent. For example, calling it twice on a/b gives TRUE and then FALSE.
		return new Value(dirFile.mkdirs());
	}
}

/*
 * Script function file.list: it lists the entries of a directory as absolute path strings, or
 * returns an empty string when the path cannot be listed.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListFunction extends Function {

	public FileListFunction() {
		super("file.list", "If the supplied file is a directory, returns a list of the members of that directory." +
			"<br>Each member, whether it is a file or a directory is added to the list as an absolute path." +
			"<br>If the supplied file is not a directory, teh function returns the empty string.", new String[]{"filename"});
	}

	@Override
	public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
		String filename = parameters.get(0).asString();
		File folder = new File (filename);
		// listFiles returns null when the path is not a directory or cannot be read, and that
		// selects the empty-string result below. An empty directory gives an empty list instead,
		// and the entry order is whatever the filesystem returns.
		File[] listOfFiles = folder.listFiles();
		if (listOfFiles == null) {
			return new Value("");
		}
		List <Value> list = new ArrayList<Value> ();
		for (File file : listOfFiles) {
			list.add(new Value(file.getAbsolutePath()));
		}
		return new Value(list);
	}
}

/*
 * Script function file.save: it writes the string form of its second argument to the named local
 * file, replacing any earlier contents, and returns TRUE when no open or write error was reported.
 */
package com.cisco.nm.expression.function.system.file;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public class FileSaveFunction extends Function {

	public FileSaveFunction() {
		super("file.save", "save the value of an expression to a file." +
				            "<br>Evaluates expression and saves the resulting string to the local filesystem in filename." +
				            "Line breaks in the expression string are preserved.", new String[]{"filename", "expression"});
	}

	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
		}

		String fileName = parameters.get(0).asString();
		// The expression arrives already evaluated, and asString means a non-string value is saved
		// in its string form.
		String expressionValue = parameters.get(1).asString();

		PrintWriter out = null;
		try {
			// FileWriter without an append flag truncates an existing file and uses the platform
			// default charset. It throws IOException when the path cannot be opened, for example
			// when a parent directory is missing.
			FileWriter outFile = new FileWriter(fileName);
			out = new PrintWriter(outFile);
			// PrintWriter swallows write errors, so checkError is consulted after writing; only a
			// failure to open the file reaches the catch.
			out.print(expressionValue);
			if (out.checkError()) {
				throw new FunctionException("xde.io.FileSaveException", "Failed to save file \"" + fileName + "\" : write error");
			}
		} catch (IOException ioe) {
			throw new FunctionException("xde.io.FileSaveException", "Failed to save file \"" + fileName + "\" : " + ioe.getMessage());
		} finally {
			if (out != null) {
				// Closing in finally flushes the writer and releases the file on success and on
				// both error paths.
				out.close();
			}
		}
		return new Value (true);
	}
}

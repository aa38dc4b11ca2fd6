/*
 * Returns a new random version 4 UUID from java.util.UUID as a string, taking no parameters.
 */
package com.cisco.nm.expression.function.system.uuid;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;

import java.util.List;
import java.util.UUID;

public class CreateUUIDFunction extends Function {

    public CreateUUIDFunction() {
        super("system.createUUID", "Create a type 4 random UUID (Universally Unique Identifier) compliant with RFC 4122", new String[] {});
    }

    @Override
    public String call(List<String> parameters) throws FunctionException {
        if (parameters.size() != 0) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }
        UUID uuid = UUID.randomUUID();
        // toString gives the standard 36-character form: 32 hex digits in groups of 8-4-4-4-12
        // separated by hyphens.
        return uuid.toString();
    }
}

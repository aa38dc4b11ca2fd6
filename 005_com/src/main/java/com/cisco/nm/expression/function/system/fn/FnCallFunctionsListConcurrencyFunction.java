/*
 * Runs the same batch as the unlimited list variant, with a second argument that caps how many
 * entries are in flight at once. It converts both arguments and hands them to the static run
 * method of FnCallFunctionsListFunction, which does the resolving and scheduling.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class FnCallFunctionsListConcurrencyFunction extends FnCallFunction
{
	public FnCallFunctionsListConcurrencyFunction()
	{
		super("fn.callFunctionsList", "Run a set of XDE functions.<br>" +
                                                                    "Each function is specified as a list containing the function name and the arguments.<br>" +
																	"Each function list is then put onto another list containing all the functions to execute.<br>" +
                                                                    "All functions are ran concurrently in seperate threads.  Once all functions complete a list of results is returned.<br>" +
                                                                    "The concurrency parameter defines how many concurrent requests to run, once on request has finished another is schduled.<br>" +
                                                                    "Throws xde.fn.FunctionNotFound if the function cannot be found.<br>" +
																	"<pre>" +
																	"    e.g. fn.callFunctionsList(list.new(list.new(\"string.concat\", \"a\", \"b\"))) would call the XDE string.concat(\"a\", \"b\") function." +
																	"</pre>",
				new String[] { "argList", "concurrency" });
	}

	@Override
	public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters)
	{
        List<Value> paramList;
        try
        {
            // The first argument must convert to a list of lists. If it, or the concurrency value,
            // fails to convert, the TypeException goes to the callback and no entry is resolved or
            // started.
            paramList = parameters.get(0).asInternalList();
            // This caps how many entries run at once. A value of zero or less is treated as one,
            // so entries still run one at a time.
            int concurency = Math.max(1, parameters.get(1).asInteger());
            // This function is passed as the calling function. The combined result list and any
            // resolution error are therefore reported as coming from it.
            FnCallFunctionsListFunction.run(this, callback, context, paramList, concurency);
        } catch (TypeException fe)
        {
            callback.functionException(context, this, fe);
        }
    }

}

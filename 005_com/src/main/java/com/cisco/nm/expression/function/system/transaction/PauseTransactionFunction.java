/*
 * Stops using a transaction by removing it from the context's transaction control, without
 * committing or rolling it back; the continue function adds it back.
 */
package com.cisco.nm.expression.function.system.transaction;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class PauseTransactionFunction extends BaseTransactionFunction {	
	
	public PauseTransactionFunction() {
		super("transaction.pause", 
				"Stop using the transaction specified in the transaction identifier. <br>" +
				"Any session after this call will no longer use this transaction.<br>" +
				"Note: The transaction can be used again by calling transaction.continue, and must also be <br>" +
				"terminated by calling transaction.rollback or transaction.commit",
				new String[] { "transactionId"} );
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {		
		Transaction transaction = null;
		try {
			// Every lookup failure, including a wrong parameter count or a non-integer identifier,
			// is rethrown under xml.transaction.error, for example "Unable to pause transaction.
			// No transaction with identifier 7 was found".
			transaction = findTransaction(context, parameters);
		} catch (FunctionException e) {
			// Convert any exception encountered to a more meaningful function exception
			throw new FunctionException("xml.transaction.error", "Unable to pause transaction. " + e.getMessage(), e);
		}
		
		context.getTransactionControl().removeTransaction(transaction);
		
		return new Value(Function.TRUE);
	}
}

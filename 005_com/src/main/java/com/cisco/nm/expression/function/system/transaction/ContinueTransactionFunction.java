/*
 * Resumes use of an existing transaction by adding it back to the context's transaction control;
 * it neither begins nor ends the transaction and is the counterpart of the pause function, which
 * removes it.
 */
package com.cisco.nm.expression.function.system.transaction;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ContinueTransactionFunction extends BaseTransactionFunction {	
	
	public ContinueTransactionFunction() {
		super("transaction.continue", 
				"Resume using the transaction specified in the transaction identifier. <br>" +
				"Any session after this call will resume using this transaction.<br>" +
				"Note: The transaction can be paused again by calling transaction.pause, and must also be <br>" +
				"terminated by calling transaction.rollback or transaction.commit",
				new String[] { "transactionId"});
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {			
		Transaction transaction = null;
		try {
			// Every lookup failure, including a wrong parameter count or a non-integer identifier,
			// is rethrown under xml.transaction.error, for example "Unable to continue
			// transaction. No transaction with identifier 7 was found".
			transaction = findTransaction(context, parameters);
		} catch (FunctionException e) {
			// Convert any exception encountered to a more meaningful function exception
			throw new FunctionException("xml.transaction.error", "Unable to continue transaction. " + e.getMessage(), e);
		}
		
		context.getTransactionControl().addTransaction(transaction);		        		             	
		
		return new Value(Function.TRUE);
	}
}

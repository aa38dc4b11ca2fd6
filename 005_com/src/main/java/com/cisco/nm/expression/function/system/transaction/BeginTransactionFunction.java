package com.cisco.nm.expression.function.system.transaction;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.transaction.TransactionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class BeginTransactionFunction extends BaseTransactionFunction {	
	
	public BeginTransactionFunction() {
		super("transaction.begin", 
				"Begin using the transaction specified in the transaction identifier. <br>" +
				"Any session after this call will use this transaction until either transaction.end<br>" +
				"is called or the transaction is committed/rolled back",
				new String[] { "transactionId"});
	}
	
	/**
	 * Returns false without beginning if a transaction with the same name and resource is already
	 * registered in the context.
	 */
	public void callAsync(FunctionCallback callback, final FunctionContext context, List<Value> parameters) {		
		Transaction added = null;
		try {
			final Transaction transaction = findTransaction(context, parameters);
			
			// check to see if the current transaction has been added, then do not begin
			Transaction foundTransaction = context.getTransactionControl().getTransaction(transaction.getTransactionName(), transaction.getTransactionResource());
					
			if (foundTransaction != null) {
				// this transaction is already in use, so return false
				callback.functionResult(context, this, new Value(Function.FALSE));
				return;
			} else {
				// Registered before beginAsync, so a second begin for the same name and resource
				// returns false even while this begin is still pending. A begin that fails removes
				// it again, so that it can be retried.
				context.getTransactionControl().addTransaction(transaction);
				added = transaction;
				
				transaction.beginAsync(new TransactionFunctionCallback(this, callback, context) {
					public void beginCallback(TransactionException ex) {
						if (ex != null) {
							context.getTransactionControl().removeTransaction(transaction);
						}
						super.beginCallback(ex);
					}
				});
			}
		} catch (Exception e) {
			if (added != null) {
				context.getTransactionControl().removeTransaction(added);
			}
			callback.functionException(context, this, new FunctionException("xml.transaction.error", "Unable to begin transaction. " + e.getMessage(), e));
		}
	}
}

/*
 * Rolls back the transaction named by its identifier parameter asynchronously and reports the
 * outcome through the function callback rather than through a return value.
 */
package com.cisco.nm.expression.function.system.transaction;

import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class RollbackTransactionFunction extends BaseTransactionFunction {	
	
	public RollbackTransactionFunction() {
		super("transaction.rollback", 
				"Roll back the specified transaction.<br> " +
				"This rolls back the transaction for the specified transaction identifier,<br> " +
				"also removing the transaction from the system." +
				"Note: the transaction for the given identifier can no longer be used after this call",
				new String[] { "transactionId" });
	}
	
	public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters) {		
		try {
			Transaction transaction = findTransaction(context, parameters);
			// The identifier is deleted from the transaction control before the rollback starts,
			// so the deletion happens even if the rollback later reports an error.
			context.getTransactionControl().deleteTransaction(transaction.getId());
			transaction.rollbackAsync(new TransactionFunctionCallback(this, callback, context));
		} catch (Exception e) {
			callback.functionException(context, this, new FunctionException("xml.transaction.error", "Unable to rollback transaction. " + e.getMessage(), e));
		}
	}
}

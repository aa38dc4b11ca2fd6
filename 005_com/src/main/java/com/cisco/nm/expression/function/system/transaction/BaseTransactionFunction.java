/*
 * Shared base for transaction functions that act on a transaction that already exists.
 * findTransaction turns the first parameter into an integer identifier and resolves it through the
 * context's TransactionControl. TransactionFunctionCallback lets the asynchronous begin, commit
 * and rollback of a Transaction report back to the expression's FunctionCallback. Subclasses call
 * findTransaction first, then either act on the transaction directly or start an asynchronous
 * operation with this callback.
 */
package com.cisco.nm.expression.function.system.transaction;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.transaction.TransactionCallback;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.transaction.TransactionException;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class BaseTransactionFunction extends Function {
	/**
	 * Maps each transaction outcome onto the function callback: a null exception gives a true
	 * result, and a non-null one gives an xml.transaction.error FunctionException that names the
	 * phase and keeps the original exception as its cause. The function, callback and context are
	 * held only to be passed back on each report.
	 */
	public static class TransactionFunctionCallback implements TransactionCallback {
		private Function function;
		private FunctionCallback callback;
		private FunctionContext context;
		
		public TransactionFunctionCallback(Function function, FunctionCallback callback, FunctionContext context) {
			this.function = function;
			this.callback = callback;
			this.context = context;
		}
		
		public void beginCallback(TransactionException ex) {
			if (ex != null) {
				
				callback.functionException(context, function, 
						new FunctionException("xml.transaction.error", "Exception during transaction begin : " + ex.getMessage(), ex));
			} else {
				callback.functionResult(context, function, new Value(Function.TRUE));
			}
		}
		
		public void commitCallback(TransactionException ex) {
			if (ex != null) {
				callback.functionException(context, function, 
						new FunctionException("xml.transaction.error", "Exception during transaction commit : " + ex.getMessage(), ex));
			} else {
				callback.functionResult(context, function, new Value(Function.TRUE));
			}
		}
		
		public void rollbackCallback(TransactionException ex) {
			if (ex != null) {
				callback.functionException(context, function, 
						new FunctionException("xml.transaction.error", "Exception during transaction rollback : " + ex.getMessage(), ex));
			} else {
				callback.functionResult(context, function, new Value(Function.TRUE));
			}
		}
	}
	
	public BaseTransactionFunction(String name, String description, String[] paramNames) {
		super(name, description,  paramNames);

	}	
	
	/**
	 * Needs at least one parameter; the first must convert to an integer and any others are
	 * ignored. For example, parameters [5] when no transaction 5 is known fail with "No
	 * transaction with identifier 5 was found".
	 */
	public Transaction findTransaction(FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() < 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
		}
		
		Integer transactionId;
		try {
			transactionId = parameters.get(0).asInteger();
		} catch (TypeException e) {
			throw new FunctionException("xde.types.InvalidInteger", "transactionId parameter must be an integer");			
		}
		
		// Now try to find the transaction
		TransactionControl transactionControl = context.getTransactionControl();
		Transaction transaction = transactionControl.getTransaction(transactionId);
		if (transaction == null) {
			throw new FunctionException("xml.transaction.error", "No transaction with identifier " + transactionId + " was found");
		}
		
		return transaction;
	}
}

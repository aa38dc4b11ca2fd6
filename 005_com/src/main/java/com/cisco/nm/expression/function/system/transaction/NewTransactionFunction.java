/*
 * Creates a transaction from a name and a resource through the context's transaction control and
 * returns its integer identifier, which the other transaction functions take as their first
 * parameter. Creating it does not start it; that is left to a separate call.
 */
package com.cisco.nm.expression.function.system.transaction;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.transaction.TransactionControl;
import com.cisco.nm.transaction.TransactionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NewTransactionFunction extends Function {	
	
	public NewTransactionFunction() {
		super("transaction.new", 
				"Create a transaction, specifying the name of the transaction and the transaction resource. <br>" +
				"Returns an identifier for the transaction for use with the other transaction. functions. <br>" +
				"Note: The this does not enter the transaction. The transaction must be entered using <br>" +
				"the transaction.begin function before use and must be either committed or rolled back <br>" +
				"when complete using the transaction.rollback or transaction.commit functions",
				new String[] { "transactionName", "transactionResource"} );
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		// Both name and resource are required; parameters beyond two are ignored.
		if (parameters.size() < 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
		}
		
		String transactionName = parameters.get(0).asString();
		// The resource is passed on as the Value itself, leaving its meaning to createTransaction.
		Value transactionResource = parameters.get(1);
		TransactionControl transactionControl = context.getTransactionControl();
		
		Transaction transaction = null;
		try {
			// A TransactionException from creation is rethrown as xml.transaction.error, with the
			// original exception kept as the cause.
			transaction = transactionControl.createTransaction(context, transactionName, transactionResource);
		} catch (TransactionException e) {
			throw new FunctionException("xml.transaction.error", "Unable to create transaction. " + e.getMessage(), e);
		}
		
		// The identifier is returned as an Integer, which matches findTransaction reading the
		// first parameter with asInteger.
		return new Value(Integer.valueOf(transaction.getId()));
	}
}

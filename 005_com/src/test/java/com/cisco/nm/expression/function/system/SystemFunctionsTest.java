package com.cisco.nm.expression.function.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.system.transaction.BeginTransactionFunction;
import com.cisco.nm.expression.function.system.transaction.NewTransactionFunction;
import com.cisco.nm.expression.function.xep.XepBindingCallingContextRunAsRules;
import com.cisco.nm.expression.function.xep.XepBindingContainerXepBinding;
import com.cisco.nm.expression.function.xep.XepFileEntry;
import com.cisco.nm.inventorytest.InventoryTestItemExpressionMatch;
import com.cisco.nm.transaction.Transaction;
import com.cisco.nm.transaction.TransactionException;
import com.cisco.nm.transaction.TransactionManager;
import com.cisco.nm.transaction.TransactionStore;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.client.XDEFactory;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.main.XdePrograms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * System functions of a running engine, called as an expression calls them.
 */
public class SystemFunctionsTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startEngine() throws Exception {
        XDEFactory.initialize(XdePrograms.copyHome(folder.newFolder("home")).getPath());
    }

    @AfterClass
    public static void stopEngine() {
        XDEFactory.dispose();
    }

    private static Value run(String name, Value... parameters) throws FunctionException {
        return FunctionRunner.runFunction(
                SystemFunctionRegistrySet.instance.getMatchingFunction(new FunctionSignature(name, parameters.length)),
                new FunctionContext(), Arrays.asList(parameters));
    }

    @Test
    public void integerMathRefusesTextThatIsNoNumber() throws Exception {
        assertEquals(Long.valueOf(5), run("math.integer.add", new Value("2"), new Value("3")).asLong());
        try {
            run("math.integer.add", new Value("two"), new Value("3"));
            fail("\"two\" was added as 0");
        } catch (FunctionException e) {
            // the bad operand is reported
        }
    }

    @Test
    public void numberParseTypesKeepLargeAndSmallValuesInTheirForm() throws Exception {
        assertEquals("12345678901234567890",
                run("string.applyParseType", new Value("Integer"), new Value("+12345678901234567890")).asString());
        assertEquals("7.0", run("string.applyParseType", new Value("Decimal"), new Value("+007")).asString());
        assertEquals("10000000.0", run("string.applyParseType", new Value("Decimal"), new Value("10000000")).asString());
        assertEquals("0.0001", run("string.applyParseType", new Value("Decimal"), new Value("0.0001")).asString());
        assertEquals("12345678901234567890.5",
                run("string.applyParseType", new Value("Decimal"), new Value("12345678901234567890.5")).asString());
    }

    @Test
    public void transactionWhoseBeginFailsCanBeBegunAgain() throws Exception {
        FunctionContext context = new FunctionContext();
        context.setTransactionControl(new TransactionStore() {
            @Override
            protected TransactionManager getTransactionManager() {
                return (c, control, name, resource, parent) -> new Transaction(control, name, resource, parent) {
                    @Override
                    public void begin() throws TransactionException {
                        throw new TransactionException("the resource is busy");
                    }
                };
            }
        });
        Value id = FunctionRunner.runFunction(new NewTransactionFunction(), context,
                Arrays.asList(new Value("JDBC"), new Value("db")));
        for (int attempt = 1; attempt <= 2; attempt++) {
            try {
                FunctionRunner.runFunction(new BeginTransactionFunction(), context, Arrays.asList(id));
                fail("begin " + attempt + " did not report the failure");
            } catch (FunctionException e) {
                // the failed begin leaves the transaction free for another try
            }
        }
    }

    @Test
    public void rulesBindingWithListCombineGivesTheResultInAList() throws Exception {
        Function add = SystemFunctionRegistrySet.instance.getMatchingFunction(new FunctionSignature("math.integer.add", 2));
        CompletableFuture<Value> result = new CompletableFuture<Value>();
        new XepBindingCallingContextRunAsRules(add, new FunctionCallback() {
            public void functionResult(FunctionContext context, Function function, Value value) {
                result.complete(value);
            }

            public void functionException(FunctionContext context, Function function, FunctionException ex) {
                result.completeExceptionally(ex);
            }
        }, new FunctionContext(), Arrays.asList(new Value("2"), new Value("3")), XepFileEntry.ExecutionStrategy.RUN_AS_RULES,
                XepFileEntry.RESULT_COMBINE_LIST, null).run(new XepBindingContainerXepBinding(null, add, Collections.<Value>emptyList()));
        Value list = result.get(30, TimeUnit.SECONDS);
        assertEquals(Value.ValueType.LIST, list.getValueType());
        assertEquals(Long.valueOf(5), list.asList().get(0).asLong());
    }

    @Test(timeout = 60000)
    public void ruleExpressionThatWaitsOnAnotherThreadMatches() throws Exception {
        InventoryTestItemExpressionMatch rule = new InventoryTestItemExpressionMatch();
        rule.setExpression("system.sleep(50); true");
        rule.validate(new WorkflowValidationContext(new ArrayList<>(), null, null, false, false));
        assertTrue(rule.matches(new RWCredentialValues(), new RWCredentialValues(), new FunctionContext()));
    }
}

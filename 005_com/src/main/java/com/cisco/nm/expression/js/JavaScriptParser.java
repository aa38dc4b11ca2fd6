package com.cisco.nm.expression.js;

import com.cisco.nm.expression.ExpressionParser;
import com.cisco.nm.expression.ExpressionValidationContext;
import com.cisco.nm.expression.ast.AstInformation;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.js.ast.JavaScriptAstNodeParser;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.resource.FileLocationValidateProblem;
import com.cisco.nm.resource.ValidateProblem.Severity;

import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Parser;
import org.mozilla.javascript.ast.AstRoot;
import org.mozilla.javascript.ast.IdeErrorReporter;

/**
 * Parses a JavaScript source into an AST and walks it, filling the AST information with the
 * functions, variables and problems found. Syntax errors and warnings become validation problems
 * at their place in the source.
 */
public class JavaScriptParser implements ExpressionParser
{
    private ExpressionValidationContext validationContext;
    private FunctionRegistrySet inclosingFunctionRegistrySet;
    private boolean allowPackageImports;

    /**
     * @param validationContext where the variables and functions in scope come from
     * @param inclosingFunctionRegistrySet the function set the script belongs to, or null
     * @param allowPackageImports whether the script may import function packages
     */
    public JavaScriptParser(ExpressionValidationContext validationContext, FunctionRegistrySet inclosingFunctionRegistrySet,
            boolean allowPackageImports)
    {
        this.validationContext = validationContext;
        this.inclosingFunctionRegistrySet = inclosingFunctionRegistrySet;
        this.allowPackageImports = allowPackageImports;
    }

    public void compileScript(String scriptString, final AstInformation astInformation)
    {
        final String itemLocationPath = validationContext.getProblemResourceElement().getItemLocationPath();
        final boolean[] syntaxError = { false };
        IdeErrorReporter reporter = new IdeErrorReporter()
        {
            private void add(String message, int offset, int length, Severity severity)
            {
                String separator = itemLocationPath.indexOf('@') == -1 ? "@" : ".";
                astInformation.getValidationProblems().add(new FileLocationValidateProblem(
                        new StaticItemLocation(itemLocationPath + separator + offset + ":" + length), message,
                        severity, offset, length));
            }

            public void error(String message, String sourceName, int offset, int length)
            {
                syntaxError[0] = true;
                add(message, offset, length, Severity.ERROR);
            }

            public void warning(String message, String sourceName, int offset, int length)
            {
                add(message, offset, length, Severity.WARNING);
            }

            public void error(String message, String sourceName, int line, String lineSource, int lineOffset)
            {
                syntaxError[0] = true;
                add(message, 0, 0, Severity.ERROR);
            }

            public void warning(String message, String sourceName, int line, String lineSource, int lineOffset)
            {
                add(message, 0, 0, Severity.WARNING);
            }

            public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource,
                    int lineOffset)
            {
                return new EvaluatorException(message, sourceName, line, lineSource, lineOffset);
            }
        };

        CompilerEnvirons environment = new CompilerEnvirons();
        environment.setLanguageVersion(Context.VERSION_1_7);
        environment.setRecordingComments(true);
        environment.setRecordingLocalJsDocComments(true);
        environment.setIdeMode(true);
        environment.setErrorReporter(reporter);

        AstRoot root;
        try
        {
            root = new Parser(environment, reporter).parse(scriptString, "Script", 1);
        }
        catch (EvaluatorException e)
        {
            // Already reported as a problem
            return;
        }
        astInformation.setAstRoot(root);
        // A source with syntax errors gives a partial tree; its references are not walked.
        if (syntaxError[0])
            return;
        JavaScriptAstNodeParser nodeParser = new JavaScriptAstNodeParser(validationContext, astInformation,
                inclosingFunctionRegistrySet, allowPackageImports);
        nodeParser.processAstRoot(scriptString, root);
    }
}

/*
 * Walks a Rhino JavaScript syntax tree to gather editor and validation information. It records
 * position-keyed nodes for keywords, literals, comments, declarations and references, registers
 * declared variables and functions, and adds validation problems for unresolved names,
 * redeclarations and unsupported constructs. processAstRoot starts a JavaScriptNodeVisitor on the
 * root scope. The visitor hands statements to the process methods, which use
 * processExpressionResult for expressions and processBlockNode to walk nested bodies with a fresh
 * visitor. Variable visibility comes from a chain of VariableScope objects in which only function
 * declarations and catch clauses create child scopes, and computed Values are mostly produced only
 * when GUI validation is on.
 */
package com.cisco.nm.expression.js.ast;

import com.cisco.nm.expression.ExpressionValidationContext;
import com.cisco.nm.expression.ast.AstInformation;
import com.cisco.nm.expression.ast.AstInformationNode;
import com.cisco.nm.expression.ast.AstInformationNode.AstType;
import com.cisco.nm.expression.ast.AstInformationNodeFunctionDeclaration;
import com.cisco.nm.expression.ast.AstInformationNodeFunctionReference;
import com.cisco.nm.expression.ast.AstInformationNodeVariableDeclaration;
import com.cisco.nm.expression.ast.AstInformationNodeVariableReference;
import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.expression.function.system.SystemJSFunctionRegistrySet;
import com.cisco.nm.expression.function.system.js.NullJsConstant;
import com.cisco.nm.expression.function.system.js.NullJsFunction;
import com.cisco.nm.expression.js.packageimport.XdeImporterTopLevel;
import com.cisco.nm.expression.variable.PositionalVariableDeclaration;
import com.cisco.nm.expression.variable.PositionalVariableReference;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.resource.FileLocationValidateProblem;
import com.cisco.nm.resource.ValidateProblem.Severity;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.mozilla.javascript.Token;
import org.mozilla.javascript.ast.ArrayLiteral;
import org.mozilla.javascript.ast.AstNode;
import org.mozilla.javascript.ast.AstRoot;
import org.mozilla.javascript.ast.CatchClause;
import org.mozilla.javascript.ast.Comment;
import org.mozilla.javascript.ast.ConditionalExpression;
import org.mozilla.javascript.ast.DoLoop;
import org.mozilla.javascript.ast.ElementGet;
import org.mozilla.javascript.ast.ErrorNode;
import org.mozilla.javascript.ast.ExpressionStatement;
import org.mozilla.javascript.ast.ForInLoop;
import org.mozilla.javascript.ast.ForLoop;
import org.mozilla.javascript.ast.FunctionCall;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.ast.IfStatement;
import org.mozilla.javascript.ast.InfixExpression;
import org.mozilla.javascript.ast.KeywordLiteral;
import org.mozilla.javascript.ast.Name;
import org.mozilla.javascript.ast.NewExpression;
import org.mozilla.javascript.ast.NodeVisitor;
import org.mozilla.javascript.ast.NumberLiteral;
import org.mozilla.javascript.ast.ObjectLiteral;
import org.mozilla.javascript.ast.ObjectProperty;
import org.mozilla.javascript.ast.ParenthesizedExpression;
import org.mozilla.javascript.ast.PropertyGet;
import org.mozilla.javascript.ast.RegExpLiteral;
import org.mozilla.javascript.ast.ReturnStatement;
import org.mozilla.javascript.ast.StringLiteral;
import org.mozilla.javascript.ast.SwitchCase;
import org.mozilla.javascript.ast.SwitchStatement;
import org.mozilla.javascript.ast.ThrowStatement;
import org.mozilla.javascript.ast.TryStatement;
import org.mozilla.javascript.ast.UnaryExpression;
import org.mozilla.javascript.ast.VariableDeclaration;
import org.mozilla.javascript.ast.VariableInitializer;
import org.mozilla.javascript.ast.WhileLoop;
import org.mozilla.javascript.ast.XmlExpression;
import org.mozilla.javascript.ast.XmlFragment;
import org.mozilla.javascript.ast.XmlLiteral;
import org.mozilla.javascript.ast.XmlRef;
import org.mozilla.javascript.ast.XmlString;
import org.w3c.dom.Document;

/**
 * Declarations accumulate in the root scope across calls to processAstRoot. A second walk on the
 * same instance therefore sees the first walk's top-level variables and reports any repeated var
 * of them as a redeclaration.
 */
public class JavaScriptAstNodeParser {

	/**
	 * Nodes taken from the AstInformation, keyed by absolute character offset; add(int,
	 * AstInformationNode) keeps only the first node stored at an offset.
	 */
	private TreeMap<Integer, AstInformationNode> astInformationNodes;
	private ExpressionValidationContext validationContext;

	private AstInformation astInformation;

	/**
	 * Visits statements at one nesting level. It descends only into script and block nodes; every
	 * other statement goes to a process method and its subtree is not visited again by this
	 * visitor. Nested bodies get their own visitor through processBlockNode, so their results
	 * never reach the outer topLevelResult.
	 */
	class JavaScriptNodeVisitor implements NodeVisitor {
		/**
		 * Value of the last expression, var or function statement seen at this level. Var and
		 * function statements reset it to null, while if, loops, throw, return, switch and try
		 * leave it unchanged.
		 */
		Value topLevelResult = null;
		/**
		 * Scope that declarations and references at this level are resolved against; it does not
		 * change during the visitor's lifetime.
		 */
		VariableScope currentScope = null;

		public JavaScriptNodeVisitor(VariableScope theScope) {
			currentScope = theScope;
		}

		/*
		 * @see org.mozilla.javascript.ast.NodeVisitor#visit(org.mozilla.javascript.ast.AstNode)
		 */
		public boolean visit(AstNode node) {
			// Returning true lets Rhino walk the node's children. Each handled case returns false
			// because its process method already walks the parts it needs.
			switch (node.getType()) {
			case Token.SCRIPT:
			case Token.BLOCK:
				// do nothing, handled by NodeVisitor
				return true;
			case Token.COMMENT: {
				if (node instanceof Comment) {
					Comment comment = (Comment) node;
					int length = comment.getLength();
					// The comment's own length is used, so the node covers the whole comment text.
					add(node, AstType.AstComment, length);
				}
				return false;
			}
			// An expression statement's result becomes the candidate script result; for example, a
			// script ending in the statement 42 leaves a Double Value of 42 when GUI validation is
			// on.
			case Token.EXPR_VOID:
			case Token.EXPR_RESULT: {
				topLevelResult = processExpressionResult(node, currentScope);
				return false;
			}
			case Token.VAR: {
				topLevelResult = processExpressionResult(node, currentScope);
				return false;
			}
			case Token.IF: {
				if (node instanceof IfStatement) {
					processIf((IfStatement) node, currentScope);
					return false;
				}
				break;
			}
			case Token.BREAK: {
				// The fixed lengths passed for keywords are the lengths of the keyword text, here
				// five for break and eight for continue below.
				add(node, AstType.AstKeyWord, 5);
				return false;
			}
			case Token.CONTINUE: {
				add(node, AstType.AstKeyWord, 8);
				return false;
			}
			case Token.FOR: {
				if (node instanceof ForLoop) {
					processForLoop((ForLoop) node, currentScope);
					return false;
				} else if (node instanceof ForInLoop) {
					processForInLoop((ForInLoop) node, currentScope);
					return false;
				}
				break;
			}
			case Token.WHILE: {
				if (node instanceof WhileLoop) {
					processWhileLoop((WhileLoop) node, currentScope);
					return false;
				}
				break;
			}
			case Token.DO: {
				if (node instanceof DoLoop) {
					processDoLoop((DoLoop) node, currentScope);
					return false;
				}
				break;
			}
			case Token.FUNCTION: {
				topLevelResult = processExpressionResult(node, currentScope);
				return false;
			}
			case Token.THROW: {
				// The thrown expression is still checked for references, but its value is
				// discarded, so the script result stays as it was.
				processExpressionResult(node, currentScope);
				return false;
			}
			case Token.RETURN: {
				if (node instanceof ReturnStatement) {
					processReturnStatement((ReturnStatement) node, currentScope);
					return false;
				}
				break;
			}
			case Token.SWITCH: {
				if (node instanceof SwitchStatement) {
					processSwitch((SwitchStatement) node, currentScope);
					return false;
				}
				break;
			}
			case Token.TRY: {
				processTry((TryStatement) node, currentScope);
				return false;
			}
			default:
				break;
			}
			// Reached when a case breaks out because the node was not of the expected class, or
			// for any token without a case. The construct is only reported as informational, and
			// its children are not walked.
			astInformation.getValidationProblems().add(
					new FileLocationValidateProblem(getItemLocation(node),
							"Unknown JavaScript construct SDK may not provide correct validation :Top:"
									+ Token.typeToName(node.getType()),
							Severity.INFORMATIONAL, node.getAbsolutePosition(), node.getLength()));
			return false;
		}
	}

	/**
	 * One level of variable visibility, linked to its parent. Lookups walk outward to the root, so
	 * a name declared in any enclosing scope counts as visible here.
	 */
	private class VariableScope {
		/**
		 * Declarations made directly in this scope, keyed by name and kept in name order by the
		 * TreeMap.
		 */
		private Map<String, com.cisco.nm.expression.variable.VariableDeclaration> variablesInScope = new TreeMap<String, com.cisco.nm.expression.variable.VariableDeclaration>();
		/**
		 * Null only for the root scope; addVariableDeclaration relies on that to mark a
		 * declaration as top level.
		 */
		private VariableScope parentScope = null;

		public VariableScope(VariableScope parent) {
			parentScope = parent;
		}

		public Map<String, com.cisco.nm.expression.variable.VariableDeclaration> getVariablesInScope() {
			return variablesInScope;
		}

		/**
		 * Replaces any declaration already stored under the same name; each caller checks
		 * isVariableInScope before adding.
		 */
		public void addVariableToScope(String name, com.cisco.nm.expression.variable.VariableDeclaration declaration) {
			variablesInScope.put(name, declaration);
		}

		public boolean isVariableInScope(String name) {
			return getVariableDeclaration(name) != null;
		}

		/**
		 * Returns the nearest declaration by searching this scope and then each parent in turn, or
		 * null when no scope on the chain holds the name.
		 */
		public com.cisco.nm.expression.variable.VariableDeclaration getVariableDeclaration(String name) {
			VariableScope scope = this;
			com.cisco.nm.expression.variable.VariableDeclaration declaration = null;
			while (scope != null) {
				declaration = scope.variablesInScope.get(name);
				if (declaration != null) {
					break;
				}
				scope = scope.parentScope;
			}
			return declaration;
		}
	}

	/**
	 * Outermost scope; the constructor also hands its map to the validation context.
	 */
	private VariableScope rootVariableScope = new VariableScope(null);
	/**
	 * Registry set of the code being validated. It resolves import paths, and functions declared
	 * in the script are attached to it. When it is null, no import function is created.
	 */
	private FunctionRegistrySet inclosingFunctionRegistrySet = null;
	/**
	 * Location path of the resource being validated. It is read once in the constructor and
	 * extended with a position and length for each reported location.
	 */
	private String itemLocationPath = null;
	/**
	 * Function that scripts call to pull in other function packages. It is null unless package
	 * imports are allowed and a registry set was given, and processFunctionResult recognises calls
	 * to it by identity.
	 */
	private Function xdeImportFunction;
	private boolean allowPackageImports;

	/**
	 * Collects the shared objects. When imports are allowed, it registers the import function as a
	 * declared function so that calls to it resolve through getMatchingFunction like any script
	 * function.
	 */
	public JavaScriptAstNodeParser(ExpressionValidationContext vcontext, AstInformation theAstInformation,
			FunctionRegistrySet frs, boolean allowPackageImports) {
		super();
		this.inclosingFunctionRegistrySet = frs;
		this.astInformationNodes = theAstInformation.getAstInformationNodes();
		this.validationContext = vcontext;
		this.astInformation = theAstInformation;
		itemLocationPath = vcontext.getProblemResourceElement().getItemLocationPath();
		this.allowPackageImports = allowPackageImports;
		if (this.allowPackageImports && this.inclosingFunctionRegistrySet != null) {
			xdeImportFunction = new NullJsFunction(XdeImporterTopLevel.XDE_IMPORT, new String[] { "import" },
					"Import a XDE/PAL function package");
			xdeImportFunction.setFunctionRegistrySet(SystemJSFunctionRegistrySet.instance);
			theAstInformation.getDeclaredFunctions().add(xdeImportFunction);
			theAstInformation.createImports();
		}
		// Passes the root scope's own map object, so top-level declarations added during the walk
		// appear in the map object the context was given.
		vcontext.variablesInScope(rootVariableScope.getVariablesInScope());
	}

	/**
	 * Walks the whole script with a visitor on the root scope and returns its topLevelResult. That
	 * result is null when the last result-setting statement yields no value or GUI validation is
	 * off. The string argument is not read here.
	 */
	public Value processAstRoot(String string, AstRoot theRoot) {

		JavaScriptNodeVisitor visitor = new JavaScriptNodeVisitor(rootVariableScope);
		theRoot.visitAll(visitor);
		return visitor.topLevelResult;
	}

	/**
	 * Walks a nested body in the given scope with a fresh visitor, and ignores a null body such as
	 * a missing else part. No new scope is made, so a var inside an if or loop body is still
	 * visible after it.
	 */
	private void processBlockNode(AstNode node, VariableScope currentScope) {

		if (node == null) {
			return;
		}
		JavaScriptNodeVisitor visitor = new JavaScriptNodeVisitor(currentScope);
		node.visit(visitor);
	}

	/**
	 * Checks one expression for references and records its tokens, returning its value when one
	 * can be worked out. Composite expressions recurse into their parts. Branches that only check
	 * their parts return null, and literals return values only in GUI validation mode, apart from
	 * true and false, which always give a Boolean Value.
	 */
	private Value processExpressionResult(AstNode node, VariableScope currentScope) {

		if (node == null) {
			return null;
		} else if (node instanceof FunctionNode) {
			processFunction((FunctionNode) node, currentScope);
			return null;
		} else if (node instanceof VariableDeclaration) {
			processVariableDeclaration((VariableDeclaration) node, currentScope);
			return null;
		} else if (node instanceof PropertyGet) {
			PropertyGet propertyGet = (PropertyGet) node;
			return processVariableReference(propertyGet, currentScope);
		} else if (node instanceof InfixExpression) {
			InfixExpression infixExpression = (InfixExpression) node;
			// Both operands are checked but the combined value is not computed, so 1 + 2 yields
			// null.
			processExpressionResult(infixExpression.getLeft(), currentScope);
			processExpressionResult(infixExpression.getRight(), currentScope);
			return null;
		} else if (node instanceof UnaryExpression) {
			UnaryExpression unaryExpression = (UnaryExpression) node;
			processExpressionResult(unaryExpression.getOperand(), currentScope);
			return null;
		} else if (node instanceof ExpressionStatement) {
			ExpressionStatement statement = (ExpressionStatement) node;
			return processExpressionResult(statement.getExpression(), currentScope);
		} else if (node instanceof XmlLiteral) {
			return processXMLLiteral((XmlLiteral) node, currentScope);
		} else if (node instanceof NewExpression) {
			// A NewExpression is a kind of FunctionCall in Rhino, so after the three-character new
			// keyword is recorded, the constructor call resolves like an ordinary call.
			add(node, AstType.AstKeyWord, 3);
			return processFunctionResult((FunctionCall) node, currentScope);
		} else if (node instanceof NewExpression) {
			add(node, AstType.AstKeyWord);
			return processFunctionResult((FunctionCall) node, currentScope);
		} else if (node instanceof FunctionCall) {
			return processFunctionResult((FunctionCall) node, currentScope);
		} else if (node instanceof Name) {
			return processVariableReference(node, currentScope);
		} else if (node instanceof NumberLiteral) {
			NumberLiteral numberLiteral = (NumberLiteral) node;
			add(node, AstType.AstConstant);
			// Number and string Values are built only when GUI validation is on; otherwise the
			// literal is just recorded.
			if (astInformation.getGuiValidation()) {
				return new Value(Double.valueOf(numberLiteral.getNumber()));
			} else {
				return null;
			}
		} else if (node instanceof StringLiteral) {
			StringLiteral stringLiteral = (StringLiteral) node;
			add(node, AstType.AstString);
			if (astInformation.getGuiValidation()) {
				if (stringLiteral.getValue() == null) {
					return null;
				} else {
					return new Value(stringLiteral.getValue());
				}
			} else {
				return null;
			}
		} else if (node instanceof ArrayLiteral) {
			List<Value> values = new ArrayList<Value>();
			ArrayLiteral arrayLiteral = (ArrayLiteral) node;
			for (Iterator<AstNode> iterator = arrayLiteral.getElements().iterator(); iterator.hasNext();) {
				AstNode element = iterator.next();
				// Elements without a value are dropped instead of kept as placeholders, so [1, x,
				// 2] with x yielding null produces a list of two Values.
				Value value = processExpressionResult(element, currentScope);
				if (value != null) {
					values.add(value);
				}
			}
			if (astInformation.getGuiValidation()) {
				return new Value(values, false);
			} else {
				return null;
			}
		} else if (node instanceof ObjectLiteral) {
			Map<String, Value> values = new HashMap<String, Value>();
			ObjectLiteral objectLiteral = (ObjectLiteral) node;
			for (Iterator<ObjectProperty> iterator = objectLiteral.getElements().iterator(); iterator.hasNext();) {
				ObjectProperty element = iterator.next();
				Value left = processExpressionResult(element.getLeft(), currentScope);
				Value right = processExpressionResult(element.getRight(), currentScope);
				// A property is kept only when both key and value yield a Value, and it is stored
				// under the key's string form, so a later duplicate key overwrites an earlier one.
				if (left != null && right != null) {
					values.put(left.asString(), right);
				}
			}
			if (astInformation.getGuiValidation()) {
				return new Value(values, false);
			} else {
				return null;
			}
		} else if (node instanceof ElementGet) {
			ElementGet elementGet = (ElementGet) node;
			// For a[i], the target a is resolved as a variable reference and i is checked as an
			// expression; the element's own value is never computed.
			if (elementGet.getTarget() instanceof Name || elementGet.getTarget() instanceof PropertyGet) {
				processVariableReference(elementGet.getTarget(), currentScope);
			} else if (elementGet.getTarget() instanceof FunctionCall) {
				processFunctionResult((FunctionCall) elementGet.getTarget(), currentScope);
			}
			processExpressionResult(elementGet.getElement(), currentScope);
			return null;
		} else if (node instanceof KeywordLiteral) {
			KeywordLiteral keywordLiteral = (KeywordLiteral) node;
			// Keyword literals other than true and false, such as null or this, reach the final
			// return null without adding a node or a problem.
			if (keywordLiteral.getType() == Token.TRUE) {
				add(node, AstType.AstConstant);
				return new Value(Boolean.valueOf(true));
			} else if (keywordLiteral.getType() == Token.FALSE) {
				add(node, AstType.AstConstant);
				return new Value(Boolean.valueOf(false));
			}
		} else if (node instanceof ParenthesizedExpression) {
			ParenthesizedExpression pexr = (ParenthesizedExpression) node;
			return processExpressionResult(pexr.getExpression(), currentScope);
		} else if (node instanceof ConditionalExpression) {
			ConditionalExpression conditionalExpression = (ConditionalExpression) node;
			processExpressionResult(conditionalExpression.getTestExpression(), currentScope);
			processExpressionResult(conditionalExpression.getTrueExpression(), currentScope);
			processExpressionResult(conditionalExpression.getFalseExpression(), currentScope);
			return null;
		} else if (node instanceof RegExpLiteral) {
			return null;
		} else if (node instanceof ErrorNode) {
			return null;
		} else if (node instanceof XmlRef) {
			return null;
		} else if (node instanceof ThrowStatement) {
			ThrowStatement texp = (ThrowStatement) node;
			return processExpressionResult(texp.getExpression(), currentScope);
		} else {
			// Unhandled expression kinds are reported as informational, and their subexpressions
			// go unchecked.
			astInformation.getValidationProblems().add(
					new FileLocationValidateProblem(getItemLocation(node),
							"Unknown JavaScript construct SDK may not provide correct validation :Expr:"
									+ Token.typeToName(node.getType()),
							Severity.INFORMATIONAL, node.getAbsolutePosition(), node.getLength()));
		}
		return null;
	}

	/**
	 * Records the var keyword and then, for each initializer, evaluates the initial value before
	 * declaring the name. In var x = x, the right-hand x is therefore checked while x is not yet
	 * declared in this scope.
	 */
	private void processVariableDeclaration(VariableDeclaration variableDeclaration, VariableScope currentScope) {

		add(variableDeclaration, AstType.AstKeyWord, 3);
		for (VariableInitializer initializer : variableDeclaration.getVariables()) {
			AstNode initialValue = initializer.getInitializer();
			Value declaredValue = processExpressionResult(initialValue, currentScope);
			// The declared name is the target's source text, and a missing initializer gives a
			// null declared value.
			addVariableDeclaration(initializer, initializer.getTarget().toSource(), declaredValue, currentScope);
		}
	}

	/**
	 * Stores the declaration node at its position even when the declaration is rejected, so the
	 * editor still sees it. A name visible in this scope or any enclosing one is an error, which
	 * rules out both repeating var x and reusing an outer name as a function parameter or local
	 * variable.
	 */
	private void addVariableDeclaration(AstNode vnode, String name, Value declaredValue, VariableScope currentScope) {

		AstInformationNodeVariableDeclaration informationNode = new AstInformationNodeVariableDeclaration(vnode.getAbsolutePosition(), name);
		add(informationNode.position, informationNode);
		if (currentScope.isVariableInScope(informationNode.name)) {
			astInformation.getValidationProblems().add(
					new FileLocationValidateProblem(getItemLocation(informationNode), "Cannot declare new variable "
							+ informationNode.name + " -- a variable with this name is in scope.", informationNode.position,
							informationNode.length));

		} else {
			com.cisco.nm.expression.variable.VariableDeclaration declaration = new PositionalVariableDeclaration(informationNode.name,
					getItemLocation(informationNode), declaredValue, informationNode.position, informationNode.length);
			astInformation.getDeclaredVariables().add(declaration);
			currentScope.addVariableToScope(informationNode.name, declaration);
			// Left unset when the declaration was rejected, so the node then carries no
			// declaration.
			informationNode.declaration = declaration;
		}
		// Only declarations in the root scope count as top level, so function parameters and catch
		// variables never do.
		if (currentScope.parentScope == null) {
			informationNode.topLevel = true;
		}
	}

	/**
	 * Resolves a call by name and argument count, and in GUI validation mode returns the type the
	 * function computes. Arguments are checked first, then the target's inner parts, then the name
	 * is looked up among known functions. Unknown names fall back to a method call on a declared
	 * variable, then a non-identifier target, then a Java class, before a problem is reported.
	 */
	private Value processFunctionResult(FunctionCall functionCall, VariableScope currentScope) {

		Value result = null;

		List<Value> parameters = new ArrayList<Value>();
		for (AstNode arguments : functionCall.getArguments()) {
			Value param = processExpressionResult(arguments, currentScope);
			if (param != null) {
				parameters.add(param);
			} else {
				// Arguments without a value get a placeholder Value, so each parameter stays at
				// its argument's index when the function computes its type.
				parameters.add(new Value("__undefined__"));
			}
		}
		String name = null;
		// A target that cannot be rendered as source ends the check with no result and no problem.
		try {
			name = functionCall.getTarget().toSource();
		} catch (IllegalArgumentException ex) {
			return null;
		}
		// Only nested index expressions are actually checked here; see processReference.
		processReference(functionCall.getTarget(), currentScope);

		// The arity of a function is not static we must count the arguments
		int arity = functionCall.getArguments().size();
		int position = functionCall.getTarget().getAbsolutePosition();
		int length = name.length();
		// The name and argument count are looked up together, first in the validation context and
		// then among declared functions.
		Function xdeFunction = getMatchingFunction(name, arity);
		if (xdeFunction == null) {
			boolean found = false;
			int dot = name.indexOf('.');
			int bracket = name.indexOf('[');
			// The receiver ends at the first dot or bracket, whichever comes first. For
			// list[0].get(), the bracket at index 4 comes before the dot at index 7, so the
			// receiver is list.
			if (bracket != -1 && (dot == -1 || bracket < dot)) {
				dot = bracket;
			}
			if (dot != -1) {
				// Method invocations
				String varName = name.substring(0, dot);
				com.cisco.nm.expression.variable.VariableDeclaration variableDeclaration = currentScope.getVariableDeclaration(varName);
				// A call on a declared variable counts as found. The reference node starts at the
				// receiver, and the result is the variable's type, not the method's.
				if (variableDeclaration != null) {
					if (astInformation.getGuiValidation()) {
						result = variableDeclaration.getType();
					}
					AstInformationNodeVariableReference informationNode = new AstInformationNodeVariableReference(position,
							varName);
					informationNode.variableReference = new PositionalVariableReference(variableDeclaration,
							getItemLocation(informationNode), informationNode.position, informationNode.length);
					add(informationNode.position, informationNode);
					found = true;
				}
			}

			// Targets that do not begin like an identifier, such as a parenthesised or literal
			// receiver, are accepted without a problem.
			if (!found && name.length() > 0 && Character.isJavaIdentifierStart(name.charAt(0)) == false) {
				found = true;
			}

			if (!found) {
				// Attempt to load java class
				dot = name.lastIndexOf('.');
				if (dot != -1) {
					String className = name.substring(0, dot);
					try {
						Class<?> claz = Class.forName(className);
						if (claz != null) {
							found = true;
							astInformation
									.getValidationProblems()
									.add(new FileLocationValidateProblem(
											getItemLocation(position, length),
											"Java Classes are not supported by the SDK editor, SDK may not provide correct validation",
											Severity.INFORMATIONAL, position, length));
						}
					} catch (Exception ex) {
						// ignore
					}
				}
			}

			// The message gives the call as name/arity, for example foo/2 for a call of foo with
			// two arguments.
			if (!found) {
				astInformation.getValidationProblems().add(
						new FileLocationValidateProblem(getItemLocation(position, length), "Failed to find function " + name
								+ "/" + arity + ".", position, length));
			}
		} else {

			// Identity comparison, so only the import function created in the constructor triggers
			// import handling.
			if (xdeImportFunction == xdeFunction) {
				// Anything other than exactly one string-literal argument is reported in the else
				// branch below.
				if (functionCall.getArguments().size() == 1 && functionCall.getArguments().get(0) != null
						&& functionCall.getArguments().get(0) instanceof StringLiteral) {
					String firstParameter = ((StringLiteral) functionCall.getArguments().get(0)).getValue();
					if (astInformation.getGuiValidation() && firstParameter.endsWith(".xpa")) {
						astInformation
								.getValidationProblems()
								.add(new FileLocationValidateProblem(
										getItemLocation(functionCall),
										"XPA imports have been deprecated and should be changed to par imports",
										Severity.INFORMATIONAL,
										functionCall.getAbsolutePosition(),
										functionCall.getLength()));
					}

					List<FunctionRegistrySet> importedSets = new LinkedList<FunctionRegistrySet>();
					// On success, each resolved registry set joins the imports and its functions
					// join the declared functions. Later calls in the script can then match them
					// through getMatchingFunction's fallback search.
					if (!inclosingFunctionRegistrySet.getPackage().resolveFileImports(firstParameter, importedSets)) {
						astInformation.getValidationProblems().add(
								new FileLocationValidateProblem(getItemLocation(position, length),
										"Failed to find xde import \"" + firstParameter + "\"", position, length));
					} else {
						for (FunctionRegistrySet erset : importedSets) {
							astInformation.getImports().add(erset);
							astInformation.getDeclaredFunctions().addAll(erset.getAllFunctions());
						}
					}
				} else {
					astInformation.getValidationProblems().add(
							new FileLocationValidateProblem(getItemLocation(position, length),
									xdeImportFunction.getFunctionAndSignature() + " only takes a string argument.", position,
									length));
				}
			}
			// The reference spans the target name. Its last argument is an end offset taken from
			// the target's start plus the call's length minus one.
			AstInformationNodeFunctionReference informationNode = new AstInformationNodeFunctionReference(getItemLocation(
					position, length).getItemLocationPath(), functionCall.getTarget().getAbsolutePosition(), name.length(),
					name, functionCall.getArguments().size(), functionCall.getTarget().getAbsolutePosition()
							+ functionCall.getLength() - 1);
			informationNode.functionObject = xdeFunction;
			// returnType stays null unless GUI validation computed a result from the parameter
			// list.
			if (parameters.size() == functionCall.getArguments().size()) {
				if (astInformation.getGuiValidation()) {
					result = xdeFunction.getType(parameters);
				}
				informationNode.returnType = result;
			}
			add(informationNode.position, informationNode);
		}
		return result;
	}

	/**
	 * Rebuilds the XML text so it can be parsed into a Document Value in GUI validation mode,
	 * while embedded expressions are always checked for references. An expression used as an
	 * attribute value is replaced by a quoted placeholder, so the attribute still has a quoted
	 * value in the rebuilt text.
	 */
	private Value processXMLLiteral(XmlLiteral xmlLiteral, VariableScope currentScope) {
		StringBuilder builder = new StringBuilder();
		for (XmlFragment fragment : xmlLiteral.getFragments()) {
			if (fragment instanceof XmlExpression) {
				XmlExpression expression = (XmlExpression) fragment;
				processExpressionResult(expression.getExpression(), currentScope);
				if (astInformation.getGuiValidation()) {
					if (expression.isXmlAttribute()) {
						builder.append("\"expression\"");
					} else {
						builder.append(expression);
					}
				}
			} else if (fragment instanceof XmlString) {
				if (astInformation.getGuiValidation()) {
					XmlString string = (XmlString) fragment;
					builder.append(string.getXml());
				}
			}
		}
		Document document = null;
		if (astInformation.getGuiValidation()) {
			try {
				// Any Throwable from parsing, including one from a malformed fragment, is
				// swallowed and leaves the document null, so the method returns null.
				document = XmlUtilities.stringToDocumentWithException(builder.toString());
			} catch (Throwable e) {
			}
		}

		return document == null ? null : new Value(document, false);
	}

	/**
	 * Resolves a Name or PropertyGet to its declaration and returns the variable's type, or a
	 * constant's value, when one is known; other node kinds give null with no effect. A dotted
	 * name that is not itself declared falls back to its receiver, and only then to a zero-arity
	 * constant lookup. Anything still unresolved is reported.
	 */
	private Value processVariableReference(AstNode node, VariableScope currentScope) {

		Value result = null;
		String name = null;
		if (node instanceof Name) {
			name = ((Name) node).getIdentifier();
		} else if (node instanceof PropertyGet) {
			name = ((PropertyGet) node).toSource();
			// Index expressions inside the property chain are checked before the name is resolved.
			processReference(node, currentScope);
		}

		if (name != null) {

			// The full source text is tried first, so a dotted name matches directly only if a
			// variable was declared under exactly that text.
			com.cisco.nm.expression.variable.VariableDeclaration declaration = currentScope.getVariableDeclaration(name);

			if (declaration == null) {
				boolean found = false;
				int dot = name.indexOf('.');
				int bracket = name.indexOf('[');
				if (bracket != -1 && bracket < dot) {
					dot = bracket;
				}
				// For config.timeout with config declared, the reference node starts at config and
				// the result is config's type.
				if (dot != -1) {
					// Method invocations
					String varName = name.substring(0, dot);
					declaration = currentScope.getVariableDeclaration(varName);
					if (declaration != null) {
						AstInformationNodeVariableReference informationNode = new AstInformationNodeVariableReference(
								node.getAbsolutePosition(), varName);
						informationNode.variableReference = new PositionalVariableReference(declaration,
								getItemLocation(informationNode), informationNode.position, informationNode.length);
						add(informationNode.position, informationNode);
						found = true;
						if (astInformation.getGuiValidation()) {
							result = declaration.getType();
						}
					}
				}
				if (!found) {
					// No receiver matched, so the whole name is looked up as a function of arity
					// zero, which is how named constants resolve.
					Function xdeFunction = getMatchingFunction(name, 0);
					AstInformationNodeFunctionReference informationNode = new AstInformationNodeFunctionReference(
							getItemLocation(node.getAbsolutePosition(), name.length()).getItemLocationPath(),
							node.getAbsolutePosition(), name.length(), name, 0, node.getAbsolutePosition() + name.length());

					// A Constant yields its stored value regardless of GUI validation mode, while
					// a NullJsConstant is recorded with no value.
					if (xdeFunction instanceof Constant) {
						informationNode.functionObject = xdeFunction;
						Constant constant = (Constant) xdeFunction;
						result = constant.getValue();
						add(informationNode.position, informationNode);
					} else if (xdeFunction instanceof NullJsConstant) {
						informationNode.functionObject = xdeFunction;
						add(informationNode.position, informationNode);

					} else if (name.contains(".prototype")) {
						astInformation
								.getValidationProblems()
								.add(new FileLocationValidateProblem(
										getItemLocation(informationNode),
										"Prototypes are not supported by the SDK editor, SDK may not provide correct validation",
										Severity.INFORMATIONAL, informationNode.position, informationNode.length));
					} else {
						astInformation
								.getValidationProblems()
								.add(new FileLocationValidateProblem(getItemLocation(informationNode), "Variable "
										+ informationNode.name + " is not in scope", informationNode.position,
										informationNode.length));
					}
				}
			} else {
				AstInformationNodeVariableReference informationNode = new AstInformationNodeVariableReference(
						node.getAbsolutePosition(), name);
				informationNode.variableReference = new PositionalVariableReference(declaration,
						getItemLocation(informationNode), informationNode.position, informationNode.length);
				add(informationNode.position, informationNode);
				if (astInformation.getGuiValidation()) {
					result = declaration.getType();
				}
			}
		}
		return result;
	}

	/**
	 * Loops share the caller's scope. The initializer, condition and increment are checked before
	 * the body is walked, so a var in the initializer stays visible after the loop.
	 */
	private void processForLoop(ForLoop forLoop, VariableScope currentScope) {

		add(forLoop, AstType.AstKeyWord, 3);
		processExpressionResult(forLoop.getInitializer(), currentScope);
		processExpressionResult(forLoop.getCondition(), currentScope);
		processExpressionResult(forLoop.getIncrement(), currentScope);
		processBlockNode(forLoop.getBody(), currentScope);
	}

	private void processForInLoop(ForInLoop forInLoop, VariableScope currentScope) {

		add(forInLoop, AstType.AstKeyWord, 3);
		// For a for each loop, the each keyword is recorded at its offset relative to the loop
		// start, and the in keyword below is placed the same way.
		if (forInLoop.isForEach()) {
			add(forInLoop.getAbsolutePosition() + forInLoop.getEachPosition(),
					new AstInformationNode(AstType.AstKeyWord, forInLoop.getAbsolutePosition() + forInLoop.getEachPosition(), 4));
		}

		add(forInLoop.getAbsolutePosition() + forInLoop.getInPosition(), new AstInformationNode(AstType.AstKeyWord,
				forInLoop.getAbsolutePosition() + forInLoop.getInPosition(), 2));
		processExpressionResult(forInLoop.getIterator(), currentScope);
		processExpressionResult(forInLoop.getIteratedObject(), currentScope);
		processBlockNode(forInLoop.getBody(), currentScope);
	}

	private void processDoLoop(DoLoop doLoop, VariableScope currentScope) {

		// The condition is checked before the body even though it follows the body in the source,
		// so a variable declared only in the body is not yet declared when the condition is
		// checked.
		add(doLoop, AstType.AstKeyWord, 2);
		processExpressionResult(doLoop.getCondition(), currentScope);
		processBlockNode(doLoop.getBody(), currentScope);
	}

	private void processWhileLoop(WhileLoop whileLoop, VariableScope currentScope) {

		add(whileLoop, AstType.AstKeyWord, 5);
		processExpressionResult(whileLoop.getCondition(), currentScope);
		processBlockNode(whileLoop.getBody(), currentScope);
	}

	/**
	 * Records if and, when present, else at its offset relative to the statement, then checks the
	 * condition and walks both parts in the caller's scope.
	 */
	private void processIf(IfStatement ifStatement, VariableScope currentScope) {

		add(ifStatement, AstType.AstKeyWord, 2);
		// An else position of -1 means the statement has no else part.
		if (ifStatement.getElsePosition() != -1) {
			AstInformationNode informationNode = new AstInformationNode(AstType.AstKeyWord,
					ifStatement.getAbsolutePosition() + ifStatement.getElsePosition(), 4);
			add(informationNode.position, informationNode);
		}
		processExpressionResult(ifStatement.getCondition(), currentScope);
		processBlockNode(ifStatement.getThenPart(), currentScope);
		processBlockNode(ifStatement.getElsePart(), currentScope);
	}

	/**
	 * Each case label is recorded at the case node's start, seven characters for default and four
	 * for case. A default case has no expression, which processExpressionResult treats as null.
	 */
	private void processSwitch(SwitchStatement switchStatement, VariableScope currentScope) {

		add(switchStatement, AstType.AstKeyWord, 6);
		processExpressionResult(switchStatement.getExpression(), currentScope);
		for (SwitchCase cs : switchStatement.getCases()) {
			if (cs.isDefault()) {
				add(cs, AstType.AstKeyWord, 7);
			} else {
				add(cs, AstType.AstKeyWord, 4);
			}
			processExpressionResult(cs.getExpression(), currentScope);
			if (cs.getStatements() != null) {
				for (AstNode node : cs.getStatements()) {
					// Case statements are walked one at a time, each with a fresh visitor in the
					// caller's scope.
					processBlockNode(node, currentScope);
				}
			}
		}
	}

	/**
	 * The try keyword and try block come first, then finally, then the catch clauses, so a
	 * declaration in the finally block is already in scope when catch bodies are checked.
	 */
	private void processTry(TryStatement tryStatement, VariableScope currentScope) {

		add(tryStatement, AstType.AstKeyWord, 3);
		processBlockNode(tryStatement.getTryBlock(), currentScope);
		if (tryStatement.getFinallyBlock() != null) {
			AstInformationNode informationNode = new AstInformationNode(AstType.AstKeyWord, tryStatement.getFinallyPosition()
					+ tryStatement.getAbsolutePosition(), 7);
			add(informationNode.position, informationNode);
			processBlockNode(tryStatement.getFinallyBlock(), currentScope);
		}
		if (tryStatement.getCatchClauses() != null) {
			for (CatchClause catchClause : tryStatement.getCatchClauses()) {
				add(catchClause, AstType.AstKeyWord, 5);
				// The catch variable is declared in a scope of its own, so it is never top level, and
				// is seen only while the body runs; the body keeps the caller's scope like other blocks.
				String catchName = catchClause.getVarName() == null ? null : catchClause.getVarName().getIdentifier();
				if (catchName != null && !currentScope.isVariableInScope(catchName)) {
					VariableScope catchScope = new VariableScope(currentScope);
					addVariableDeclaration(catchClause.getVarName(), catchName, null, catchScope);
					currentScope.addVariableToScope(catchName, catchScope.getVariableDeclaration(catchName));
					processBlockNode(catchClause.getBody(), currentScope);
					currentScope.getVariablesInScope().remove(catchName);
				} else {
					processBlockNode(catchClause.getBody(), currentScope);
				}
			}
		}
	}

	/**
	 * Declares a named function. A child scope holds the parameters and the body is walked in it,
	 * so the body's declarations stay out of the caller's scope. The function's own name goes into
	 * the declared functions, not into any variable scope, and it is registered before the body is
	 * walked, so recursive calls resolve.
	 */
	private void processFunction(FunctionNode functionNode, VariableScope currentScope) {

		VariableScope functionScope = new VariableScope(currentScope);
		add(functionNode, AstType.AstKeyWord, 8);
		// Anonymous functions get only the keyword node and an informational problem; their
		// parameters and body are not checked.
		if (functionNode.getFunctionName() == null) {
			astInformation.getValidationProblems().add(
					new FileLocationValidateProblem(getItemLocation(functionNode), "Anonymous functions "
							+ "are not supported by the SDK editor, SDK may not provide correct validation",
							Severity.INFORMATIONAL, functionNode.getAbsolutePosition(), functionNode.getLength()));
			return;
		}
		AstInformationNodeFunctionDeclaration informationNode = new AstInformationNodeFunctionDeclaration(functionNode
				.getFunctionName().getAbsolutePosition(), functionNode.getName(), functionNode.getParamCount());
		add(informationNode.position, informationNode);
		List<String> paramNames = new LinkedList<String>();
		for (AstNode param : functionNode.getParams()) {
			if (param instanceof Name) {
				String name = ((Name) param).getIdentifier();
				paramNames.add(name);
				// Only simple name parameters are declared, and a parameter name already visible
				// outside the function is rejected by addVariableDeclaration.
				addVariableDeclaration(param, name, null, functionScope);
			}
		}
		// The script function is bound to the enclosing registry set and to the location path
		// built from its name's position.
		JavaScriptAstFunction jsFunction = new JavaScriptAstFunction(functionNode.getName(), paramNames.toArray(new String[0]),
				"");
		informationNode.functionObject = jsFunction;
		jsFunction.setFunctionRegistrySet(inclosingFunctionRegistrySet);
		jsFunction.setExecutionElementId(getItemLocation(informationNode).getItemLocationPath());
		astInformation.getDeclaredFunctions().add(jsFunction);
		processBlockNode(functionNode.getBody(), functionScope);
	}

	/**
	 * Records return and checks the returned expression. The value is not kept, and a bare return
	 * passes null, which is ignored.
	 */
	private void processReturnStatement(ReturnStatement returnNode, VariableScope currentScope) {

		add(returnNode, AstType.AstKeyWord, 6);
		processExpressionResult(returnNode.getReturnValue(), currentScope);
	}

	/**
	 * Walks the parts of a property or index chain and leaves plain names and other nodes alone.
	 * In effect it checks every index expression, such as i in a[i].b, while the caller resolves
	 * the names in the chain.
	 */
	private void processReference(AstNode node, VariableScope currentScope) {

		if (node instanceof PropertyGet) {
			PropertyGet get = (PropertyGet) node;
			processReference(get.getLeft(), currentScope);
			processReference(get.getRight(), currentScope);
		} else if (node instanceof ElementGet) {
			ElementGet get = (ElementGet) node;
			processReference(get.getTarget(), currentScope);
			processExpressionResult(get.getElement(), currentScope);
		}
	}

	/**
	 * Records a node that covers the whole AST node.
	 */
	private void add(AstNode astNode, AstType astType) {

		add(astNode, astType, astNode.getLength());
	}

	/**
	 * Records a node that starts at the AST node with the given length. Keywords use this so only
	 * the leading keyword text is covered; for var x = 1 at offset 10, it gives a keyword node at
	 * 10 with length 3.
	 */
	private void add(AstNode astNode, AstType astType, int length) {
		AstInformationNode informationNode = new AstInformationNode(astType, astNode.getAbsolutePosition(), length);
		add(informationNode.position, informationNode);
	}

	/**
	 * Looks a name and arity up in the validation context first, then among the functions declared
	 * so far in insertion order, and returns the first match or null. A function declared later in
	 * the script is not yet in that list when an earlier call is checked through this fallback.
	 */
	private Function getMatchingFunction(String name, int arity) {

		Function xdeFunction = validationContext.getMatchingFunction(name, arity);
		if (xdeFunction != null) {
			return xdeFunction;
		}
		FunctionSignature signature = new FunctionSignature(name, arity);
		for (Function function : astInformation.getDeclaredFunctions()) {
			if (signature.matchedBy(function)) {
				return function;
			}
		}
		return null;
	}

	private ItemLocation getItemLocation(AstInformationNode node) {
		return getItemLocation(node.position, node.length);
	}

	private ItemLocation getItemLocation(AstNode node) {
		return getItemLocation(node.getAbsolutePosition(), node.getLength());
	}

	private ItemLocation getItemLocation(int position, int length) {

		String newItemLocationPath;

		if (itemLocationPath.indexOf('@') == -1) {
			newItemLocationPath = itemLocationPath + "@" + position + ":" + length;
		} else {
			newItemLocationPath = itemLocationPath + "." + position + ":" + length;
		}
		ItemLocation itemLocation = new StaticItemLocation(newItemLocationPath);
		return itemLocation;
	}

	/**
	 * The first node stored at an offset wins and later ones are dropped. Where two steps record
	 * at the same offset, the step that runs first decides which node the editor sees.
	 */
	private void add(int position, AstInformationNode node) {

		if (!astInformationNodes.containsKey(position)) {
			astInformationNodes.put(position, node);
		}
	}
}

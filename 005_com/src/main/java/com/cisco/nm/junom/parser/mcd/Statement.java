package com.cisco.nm.junom.parser.mcd;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.common.Section;
import com.cisco.nm.bp.parser.engine.information.ParseMatch;
import com.cisco.nm.junom.parser.engine.JunomValueMatch;
import com.cisco.nm.junom.parser.engine.WordToken;
import com.cisco.nm.junom.parser.rule.parse.JunomLineRule;
import com.cisco.nm.nom.parser.mcd.ConfigElem;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * A statement is a node in document tree.
 * TODO: create a ContainerStatement class?
 */
public class Statement implements ConfigElem {

	private JunomLineRule lineRule;
	private Statement parent;
	/**
	 * Position of this statement's rule among its parent's child line rules; used as the key into
	 * the parent's per-rule child maps.
	 */
	private int lineRuleIndex;

	// All of the child statements of this statement.
	private ArrayList<Statement> childList = new ArrayList<Statement>(0);
	
	// Mapping of all the child statements of this staement, indexed by line rule. (Initialized on demand)
	// Ordering used for Unique children according to the should create algorithm.
	// LinkedHashMap - Keyed by the structural identifier tokens found in the IOS config, ordered by [create] (not IOS config)
	// ArrayList -  Indexed by the index of the line rule of this statement as defined in the DocRules xml.
	private ArrayList<LinkedHashMap<String, Statement>> ruleIndexToChildrenMap = null;
	
	// If this object represents a historical element, then rules that allow tracking of deleted items
	// will maintain a list of all children that have been deleted.  Order is not maintained within a deleted
	// element -- only as a placeholder for should create to eventually make the element.
	// Ordering used for Unique children according to the should create algorithm.
	// LinkedHashMap - Keyed by the structural identifier tokens found in the IOS config, ordered by [create] (not IOS config)
	// ArrayList -  Indexed by the index of the line rule of this statement as defined in the DocRules xml.
	private ArrayList<LinkedHashMap<String, Statement>> ruleIndexToDeletedChildrenMap = null;

	private boolean isContainer;

	private List<StatementArgument> arguments;

	private ParseMatch parseMatch;

	// Set to true for an element that has a child that the plugin doesn't know about
	private boolean containsUnrecognizedChildren = false;

	private Range finalWordRange;
	
	public Statement(Statement parent, JunomLineRule lineRule, int lineRuleIndex, ParseMatch parseMatch,
			List<StatementArgument> arguments, boolean isContainer, Range finalWordRange) {
		this.parent = parent;
		this.lineRule = lineRule;
		this.lineRuleIndex = lineRuleIndex;
		this.parseMatch = parseMatch;
		this.arguments = arguments;
		this.isContainer = isContainer;
		this.finalWordRange = finalWordRange;
	}

	public void setLineRule(JunomLineRule lineRule) {
		this.lineRule = lineRule;
	}

	public void setLineRuleIndex(int index) {
		this.lineRuleIndex = index;
	}
	
	public String getStatementName() {
		return lineRule.getSectionTag();
	}

	public JunomLineRule getLineRule(){
		return lineRule;
	}

	public int getLineRuleIndex() {
		return lineRuleIndex;
	}

	/**
	 * Unindexed children come back in insertion order; once indexed, children are grouped by rule
	 * index and, within a rule, ordered by map insertion, not by input order.
	 */
	public List<Statement> getChildren() {
		if (childList != null) {
			return Collections.unmodifiableList(childList);
		}
		List<Statement> children = new ArrayList<Statement>();
		List<JunomLineRule> childLineRules = getLineRule().getChildLineRules();
		for (int i = 0; i < childLineRules.size(); i++) {
			// ensureChildRuleMap does not convert here because childList is already null on this
			// path, but it does create empty maps for every rule index as a side effect.
			children.addAll(ensureChildRuleMap(new Integer(i)).values());
		}
		return Collections.unmodifiableList(children);
	}

	public Collection<Statement> getChildrenForRuleIndex(int ruleIndex) {
		return Collections.unmodifiableCollection(ensureChildRuleMap(new Integer(ruleIndex)).values());
	}

	public ParseMatch getParseMatch() {
		return parseMatch;
	}

	public Section getLineSection() {
		// Statements built without input still yield a non-null section with an empty zero-length
		// range, so callers need no null check.
		if (parseMatch == null)
			// this statement doesn't have a corresponding input piece
			return new CliSection(null, "", "", new Range(0,0));
		return parseMatch.getSection();
	}

	public Statement getParent() {
		return parent;
	}

	public JunomLineRule.InlinesChildrenType getInlinesChildren() {
		return getLineRule().getInlinesChildren();
	}

	public List<StatementArgument> getArguments() {
		return arguments;
	}

	public String getAltGroup() {
		return getLineRule().getAltGroup();
	}
	
	/**
	 * For each DOM node we create, associate it with the config-element-derived object that created it.
	 */
	void createXml(Document document, Node currentElement) {
		
		Element newElement = null;
		try {
			// An empty section tag marks the root statement.
			if (getStatementName().isEmpty()) {
				// In the case of the top level statement, that statement really corresponds to the root of the 
				// document, and the node being passed in is actually that element (and not its parent).
				newElement = (Element) currentElement;
			}
			else {
				newElement = document.createElementNS(null, getStatementName());
				// NOTE: it is important to add as a child *before* associating data with the node, because
				// of issues that come up with should-create sync operations
				currentElement.appendChild(newElement);
			}
		}
		catch (Exception ex) {
			// A DOM failure silently stops this whole subtree; no user data or children are
			// attached.
			return;
		}
		newElement.setUserData("CONFIG_ELEM", this, null);
		if (parseMatch != null) 
			newElement.setUserData("PARSE_RULE",  parseMatch, null);
				
		for(StatementArgument argument : arguments) {

			// Arguments with no attribute name carry CLI words only and are skipped in XML.
			if (argument.xmlName().length() > 0) {
				if (argument instanceof MultiStatementArgument) {
					MultiStatementArgument multiStatementArgument = (MultiStatementArgument) argument;
					// Each value of a multi argument becomes its own repeated child element, in
					// set order.
					for (JunomValueMatch argValue : multiStatementArgument.getValues()) {
						try {
							Element argumentElement = XmlUtilities.appendElement(document,newElement, argument.xmlName());
							Text textNode = document.createTextNode(argValue.getXmlValue());
							argumentElement.appendChild(textNode);
							if (argValue.getParseMatch() != null) {
								argumentElement.setUserData("PARSE_RULE", argValue.getParseMatch(), null);
								textNode.setUserData("PARSE_RULE", argValue.getParseMatch(), null);
							}
						}
						catch (Exception ex) {
							// A failure here abandons the remaining values, arguments and all
							// children of this element.
							return;
						}
					}
				} else {
					// Any argument that is not multi is assumed to be simple; another subclass
					// would throw ClassCastException.
					JunomValueMatch argValue = ((SimpleStatementArgument) argument).getValue();
					try {
						newElement.setAttributeNS(null, argument.xmlName(), argValue.getXmlValue());
					} catch (Exception ex) {
						return;
					}
					if (argValue.getParseMatch() != null) {
						// The attribute must exist to attach data, which holds because
						// setAttributeNS above succeeded.
						Attr attr = newElement.getAttributeNode(argument.xmlName());
						attr.setUserData("PARSE_RULE", argValue.getParseMatch(), null);
					}
				}
			}
		}

		for(Statement child: getChildren()) 
			child.createXml(document, newElement);

		 
	}

	// TODO refac replace with order-agnostic variants used by reverse create
	public List<WordToken> getIdentifyingTokens() {
		List<WordToken> identifyingTokens = new LinkedList<WordToken>();
		// Requires at least one argument; an empty list throws IndexOutOfBoundsException. The
		// first argument always counts as identifying, whatever its rule says.
		identifyingTokens.add(normalizeArgument(arguments.get(0)));
		
		//make subsequent args as identifyingArgs,
		//until multivalue argument or non-identifier argument encountered
		for(int i = 1; i < arguments.size() ; i++) {
			StatementArgument argument = arguments.get(i);
			// Identification stops at the first multi-value or non-identifier argument, so
			// identifiers after such an argument are never part of the key.
			if (argument instanceof MultiStatementArgument || ! argument.isIdentifier())
			break;
			identifyingTokens.add(normalizeArgument(arguments.get(i)));
		}
		return identifyingTokens;
	}
	/**
	 * Converts argument lists of different lengths to a normalized form.
	 * Other possible improvements -- normalize all optional to explitly off, if not present
	 * @param argument
	 * @return
	 */
	private WordToken normalizeArgument(StatementArgument argument) {
		// Uses the XML value, not the raw token, so differently written forms of one value give
		// the same key.
		if (argument instanceof SimpleStatementArgument)
			return new WordToken(((SimpleStatementArgument) argument)
					.getValue().getXmlValue());
		else // only the first entry of a multi argument can be an identifier.
			return new WordToken((((MultiStatementArgument) argument)
					.getValues().iterator().next()).getXmlValue());
	}
	/**
	 * Returns one token list per printable argument; identifiers and the first argument are
	 * normalized, others keep raw tokens, and a multi argument contributes all its tokens.
	 */
	public List<List<WordToken>> getNormalizedTokenLists() {
		List<List<WordToken>> tokenLists = new LinkedList<List<WordToken>>();
		for(int i = 0; i < arguments.size() ; i++) {
			StatementArgument argument = arguments.get(i);
			

			// ignore non tokens, but include non-identifying swallow-input tokens for now (consider only syncing them)
			if (! argument.getSwallowInput())
				continue;

			// The first token is the type of command -- always use the xml form
			// if the token is an identifier, use the xml form
			// set identifying appropriately
			if (i == 0 || argument.isIdentifier()) {
				List<WordToken> list = new ArrayList<WordToken>();
				list.add(normalizeArgument(argument));
				tokenLists.add(list);
				continue;
			}

			// non-identifying token - any tokens BEFORE this point might have been optional or variable-length;
			// just take the first one
			else {
				// this might be a simple statement argument, but it's easy to convert
				if (argument instanceof SimpleStatementArgument) {
					List<WordToken> list = new ArrayList<WordToken>();
					list.add(((SimpleStatementArgument)argument).getFirstToken());
					tokenLists.add(list);
				}
				else 
					tokenLists.add(((MultiStatementArgument)argument).getTokens());
			}
		}
		return tokenLists;
	}
	/**
	 * Add a new child statement (must not already be a child of this statement), identified by its 
	 * structural identifiers, which are used to find the existing matching element if the new element
	 * already exists.
	 * @param newChildStatement
	 * @param requireIndexed
	 */
	public void addChild(Statement newChildStatement, boolean requireIndexed) {
		// requireIndexed forces keyed storage, converting an existing plain list first; otherwise
		// a plain list simply grows and duplicates are kept.
		if (requireIndexed) {
			if (childList == null) {
				addChildInternal(newChildStatement);
			} 
			else {
				convertToIndexed();
				addChildInternal(newChildStatement);
			}
		}
		else {
			if (childList == null) {
				addChildInternal(newChildStatement);
			}
			else {
				childList.add(newChildStatement);
				// Keeps the backing array exactly sized, since most statements have few children.
				childList.trimToSize();
			}
		}
	}

	/**
	 * Clears childList before re-adding, so ensureChildRuleMap inside addChildInternal does not
	 * recurse into this conversion.
	 */
	private  void convertToIndexed() {
		List<Statement> childListCopy = childList;
		childList = null;
		for (Statement childStatement: childListCopy) {
			addChildInternal(childStatement);
		}
	}

	/**
	 * Add a new child; the child doesn't have to be new.
	 */

	private void addChildInternal(Statement newChildStatement) {

		JunomLineRule newChildRule = newChildStatement.getLineRule();
		// Only Unique rules take part in alt-group exclusion; other orderings get an empty group
		// and never clear siblings.
		String newChildAltGroup = 
			newChildRule.getOrdering().equals(JunomLineRule.OrderingType.Unique) ?
					newChildRule.getAltGroup() : "";
			List<WordToken> newChildIdTokens =
				newChildStatement.getIdentifyingTokens();
			String newChildIdString = identifyingTokensToString(newChildIdTokens);
			List<JunomLineRule> childLineRules = getLineRule().getChildLineRules();
			// i must advance in step with the loop so each child rule uses its own map index.
			int i = 0;
			for(JunomLineRule childRule : childLineRules ) {
				LinkedHashMap<String, Statement> childRuleMap = 
					ensureChildRuleMap(new Integer(i));
				LinkedHashMap<String, Statement> deletedChildRuleMap = ensureDeletedChildRuleMap(new Integer(i));

				i++;
				// Do we need to clear out existing children of other rules?
				if (childRuleMap.size() > 0 &&
						newChildAltGroup.length() > 0 && 
						childRule.getAltGroup().equals(newChildAltGroup) &&
						childRule.getOrdering().equals(JunomLineRule.OrderingType.Unique) &&
						childRule != newChildRule)
				{
					// TODO: should be order management here.
					childRuleMap.clear();
					continue;
				}
				// Merge?
				if (childRule == newChildRule) {
					if (childRuleMap.size() > 0) {
						// hack, should be done with new (pluggable) rules
						if (childRule.getOrdering().equals(JunomLineRule.OrderingType.Unique)) {
							// Unique.  The will be only one and it will be the first entry in the map
							Statement childStatement = childRuleMap.values().iterator().next();
							mergeChild(childStatement, newChildStatement);
						}
						else {
							// Non-unique children merge only when the identifier string matches
							// exactly; otherwise the new child is added alongside.
							Statement childStatement = childRuleMap.get(newChildIdString);
							if (childStatement != null) {
								mergeChild(childStatement, newChildStatement);
							}
							else
								addToChildRuleMap(newChildIdString, childRuleMap, deletedChildRuleMap, newChildStatement);
						}
					}
					else  {
						addToChildRuleMap(newChildIdString, childRuleMap, deletedChildRuleMap, newChildStatement);

					}

				}

			}
	}

	private void addToChildRuleMap(String idString, LinkedHashMap<String, Statement> childRuleMap,
			LinkedHashMap<String, Statement> deletedChildRuleMap, Statement newStatement) {

		// Re-adding a key moves nothing: LinkedHashMap keeps the original position when a key is
		// replaced.
		childRuleMap.put(idString, newStatement);
		Statement deletedStatement = deletedChildRuleMap.remove(idString);

		// after this statement has been added, its key has been removed from the list of deleted children -- therefore,
		// it will never have been matched against the new child.  However, we could now potentially be replacing
		// that child with *itself*, so if so, don't do the remainder
		if (deletedStatement == newStatement)
			return; 

		// if there was a deleted statement, presume that the existing child does occur in this new config 
		// (see the general rules on merging deleted elements in should-create notes).  In this case, merge
		// deleted elements into the existing element in preparation for new elements; ok to just move things
		// since the config->xml association has already been done.
		if (deletedStatement != null) {
			for(Statement deletedChild : deletedStatement.getChildren()) {
				// Children of the deleted twin are reparented onto the new statement and inserted
				// through the indexed path so they merge by identifier.
				deletedChild.parent = newStatement;
				newStatement.addChild(deletedChild, true);
			}

			//TODO: need to worry about subtree when needed
			newStatement.ruleIndexToDeletedChildrenMap = deletedStatement.ruleIndexToDeletedChildrenMap;



		}
	}	

	private void mergeChild(Statement oldChildStatement,
			Statement newChildStatement) {

		// See if the new guy can be merged with the existing one.
		List<StatementArgument> oldArguments = oldChildStatement.arguments;
		List<StatementArgument> newArguments = newChildStatement.arguments;

		// Needs at least two arguments of equal count; a trailing multi argument then gets the
		// union of old and new values, old values first.
		if (oldArguments.size() > 1 && newArguments.size() == oldArguments.size()) {
			StatementArgument lastOldArgument = oldArguments.get(oldArguments.size()-1);
			StatementArgument lastNewArgument = newArguments.get(oldArguments.size()-1);

			if (lastOldArgument instanceof MultiStatementArgument &&
					lastNewArgument instanceof MultiStatementArgument) {
				LinkedHashSet<JunomValueMatch> combinedValues = 
					new LinkedHashSet<JunomValueMatch>();
				combinedValues.addAll(((MultiStatementArgument) lastOldArgument).getValues());
				combinedValues.addAll(((MultiStatementArgument) lastNewArgument).getValues());
				((MultiStatementArgument)lastNewArgument).setValues(combinedValues);
			}
		}

		// For now, just replace the old target with the new guy (the object stays around)
		oldArguments.clear();
		oldArguments.addAll(newArguments);
	}

	/**
	 * Remove a child.  If we can and should keep track of historical information, then the operation
	 * works /as if/ a new statement, indistingauishable from the first time it is ever seen, when 
	 * updating from the input CLI.
	 * @param childStatement
	 * @param rememberDeletes
	 */
	public boolean removeChild(Statement childStatement, boolean rememberDeletes) {

		List<WordToken> identifyingTokens = childStatement.getIdentifyingTokens();
		String idString = identifyingTokensToString(identifyingTokens);
		// The child's own rule index picks the map; a child whose index doesn't match its parent
		// slot will not be found.
		Integer ruleIndex = childStatement.getLineRuleIndex();
		Statement removedStatement = 
			ensureChildRuleMap(ruleIndex).remove(idString);

		// TODO: need to check if both elements have the same rule and if the rule
		// is also historical
		if (removedStatement != null && rememberDeletes &&
				childStatement.getLineRule().getHistoricalChildren()) {
			String removedIdString = identifyingTokensToString(identifyingTokens);
			LinkedHashMap<String, Statement> deletedChildRuleMap =
				ensureDeletedChildRuleMap(ruleIndex);
			deletedChildRuleMap.put(removedIdString, removedStatement);
		}
		return removedStatement != null;
	}

	public Range getFinalWordRange() {
		return finalWordRange;
	}


	private String getIndentString(int indent) {
		StringBuilder result = new StringBuilder();
		for(int i = 0; i < indent; i++)
			result.append("    ");
		return result.toString();		
	}

	public void createString(StringBuilder result, int indent) {
		createString(result, indent, true);
	}

	public void createString(StringBuilder result, int indent, boolean terminateLeaf) {

		createCmdString(result, indent);

		List<Statement> childStatements = getChildren();
		// A leaf prints as "cmd;", or just "cmd" when the caller adds the terminator after
		// inlining.
		if (childStatements.isEmpty()) {
			if (terminateLeaf)
				result.append(";\n");
		}
		else if (allUnique(childStatements) && (
				(childStatements.size() == 1 && getInlinesChildren().equals(JunomLineRule.InlinesChildrenType.IfSingle))
						|| getInlinesChildren().equals(JunomLineRule.InlinesChildrenType.All))) {
			for (Statement childStatement: childStatements) {
				result.append(" ");			
				childStatement.createString(result, 0, false);  // we add the ; here.
			}
			result.append(";\n"); 

		}
		else {
			result.append(" {\n");
			for (Statement statement: childStatements)
				statement.createString(result, indent+1);
			// The closing brace uses this statement's indent, matching its opening line.
			result.append(getIndentString(indent)).append("}\n");
		}
	}

	private boolean allUnique(List<Statement> statements) {
		for (Statement statement: statements)
			if (!statement.getOrdering().equals(JunomLineRule.OrderingType.Unique))
				return false;
		return true;
	}

	public void createCmdString(StringBuilder result, int indent) {
		result.append(getIndentString(indent));
		boolean addedOne = false;
		for(int i = 0; i < arguments.size() ; i++) {
			StatementArgument statementArgument = arguments.get(i);

			// Arguments that don't swallow input have no CLI text and are skipped, including
			// spacing.
			if (!statementArgument.getSwallowInput())
				continue;

			if (addedOne)
				result.append(" ");
			if (statementArgument instanceof SimpleStatementArgument)
				result.append(((SimpleStatementArgument) statementArgument).getFirstToken().getQuotifiedContent());
			else {
				Collection<JunomValueMatch> values = ((MultiStatementArgument) statementArgument).getValues();
				// One value prints bare; several print bracketed, e.g. "[ x y ]".
				if (values.size() == 1)
					result.append(values.iterator().next().getToken().getQuotifiedContent());
				else {
					result.append("[ ");
					for (JunomValueMatch value: values)
						result.append(value.getToken().getQuotifiedContent()).append(" ");
					result.append("]");
				}
			}
			addedOne = true;
		}
	}

	public boolean isContainer() { return isContainer; }

	public JunomLineRule.OrderingType getOrdering() { return getLineRule().getOrdering(); }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		createString(sb, 0);
		return sb.toString();
	}

	// Interface ConfigElem
	@Override
	public boolean removeChildConfigElem(ConfigElem child) {
		return removeChild((Statement)child, true);
	}

	public static enum InsertType { AFTER, BEFORE };

	/**
	 * Moves a child statement before or after another child of the same line rule.
	 * @param statementToMove
	 * @param insertType
	 * @param insertionPoint
	 */
	public void moveChild(Statement statementToMove, InsertType insertType, Statement insertionPoint) {


		Integer ruleIndex = statementToMove.getLineRuleIndex();
		LinkedHashMap<String, Statement> childRuleMap = ensureChildRuleMap(ruleIndex);
		List<WordToken> identifyingTokens = statementToMove.getIdentifyingTokens();
		String idString = identifyingTokensToString(identifyingTokens);
		// If insertionPoint is absent, indexOf gives -1: AFTER then inserts at the front and
		// BEFORE throws IndexOutOfBoundsException.
		childRuleMap.remove(idString);
		List<Statement> orderedStatements = new ArrayList<Statement>(childRuleMap.values());
		int insertionPointIndex = orderedStatements.indexOf(insertionPoint);

		switch (insertType) {
		case AFTER:
			orderedStatements.add(insertionPointIndex+1, statementToMove);
			break;
		case BEFORE:
			orderedStatements.add(insertionPointIndex, statementToMove);
			break;
		}
		// Now redo the map ordering
		childRuleMap.clear();
		for(Statement childStatement : orderedStatements) {
			childRuleMap.put(identifyingTokensToString(childStatement.getIdentifyingTokens()), childStatement);
		}
	}
	public boolean containsUnrecognizedChildren() {
		return this.containsUnrecognizedChildren;
	}
	public void setContainsUnrecognizedChildren(boolean containsUnrecognizedChildren) {
		this.containsUnrecognizedChildren = containsUnrecognizedChildren;
	}
	public Statement findMatchingChildStatement(List<WordToken> identifyingTokens) {
		Statement matchingChild = null;
		String idString = identifyingTokensToString(identifyingTokens);
		List<JunomLineRule> childLineRules = getLineRule().getChildLineRules();
		// The first rule index holding the key wins when several rules share an identifier string.
		for(int i=0; i < childLineRules.size(); i++) {
			matchingChild = ensureChildRuleMap(new Integer(i)).get(idString);
			if (matchingChild != null)
				break;
		}
		return matchingChild;
	}
	public Statement findMatchingDeletedChildStatement(List<WordToken> identifyingTokens) {
		// Returns early so a lookup never allocates deleted-child maps.
		if (ruleIndexToDeletedChildrenMap == null)
			return null;
		Statement matchingChild = null;
		String idString = identifyingTokensToString(identifyingTokens);
		List<JunomLineRule> childLineRules = getLineRule().getChildLineRules();
		for(int i=0; i < childLineRules.size(); i++) {
			matchingChild = ensureDeletedChildRuleMap(new Integer(i)).get(idString);
			if (matchingChild != null)
				break;
		}
		return matchingChild;
	}
	public Statement findMatchingChildStatementForRuleIndex(Integer ruleIndex, List<WordToken> identifyingTokens) {
		String idString = identifyingTokensToString(identifyingTokens);
		return ensureChildRuleMap(ruleIndex).get(idString);

	}

	/**
	 * Any access through this path converts an unindexed statement to indexed storage for good,
	 * and creates the slot lazily; ruleIndex must lie within the child rule count.
	 */
	private LinkedHashMap<String, Statement> ensureChildRuleMap(
			Integer ruleIndex) {
		if (childList != null)
			convertToIndexed();
		if (ruleIndexToChildrenMap == null) {
			int size = getLineRule().getChildLineRules().size();
			ruleIndexToChildrenMap  = new ArrayList<LinkedHashMap<String, Statement>>();
			for (int i = 0; i < size; i++)
				ruleIndexToChildrenMap.add(null);
		}
		LinkedHashMap<String, Statement> currentChildRuleStatements =
			ruleIndexToChildrenMap.get(ruleIndex);
		if (currentChildRuleStatements == null) {
			currentChildRuleStatements  = new LinkedHashMap<String, Statement>();
			ruleIndexToChildrenMap.set(ruleIndex, currentChildRuleStatements);
		}
		return currentChildRuleStatements;
	}

	private LinkedHashMap<String, Statement> ensureDeletedChildRuleMap(Integer ruleIndex) {
		if (ruleIndexToDeletedChildrenMap == null) {
			int size = getLineRule().getChildLineRules().size();
			ruleIndexToDeletedChildrenMap  = new ArrayList<LinkedHashMap<String, Statement>>();
			for (int i = 0; i < size; i++)		
				ruleIndexToDeletedChildrenMap.add(null);
		}
		LinkedHashMap<String, Statement> currentDeletedChildRuleStatements =
			ruleIndexToDeletedChildrenMap.get(ruleIndex);
		if (currentDeletedChildRuleStatements == null) {
			currentDeletedChildRuleStatements  = new LinkedHashMap<String, Statement>();
			ruleIndexToDeletedChildrenMap.set(ruleIndex, currentDeletedChildRuleStatements);
		}
		return currentDeletedChildRuleStatements;
	}

	/**
	 * Each token is followed by a space, e.g. ["interface", "ge-0/0/0"] gives "interface ge-0/0/0
	 * ", so keys differ from plain joins.
	 */
	private String identifyingTokensToString(List<WordToken> identifyingTokens) {
		StringBuffer strBuf = new StringBuffer();
		for (WordToken token : identifyingTokens) {
			strBuf.append(token.getUnquotifiedContent()).append(" ");
		}
		return strBuf.toString();
	}
	
	/**
	 * True once children live in per-rule maps rather than the plain list; a statement never goes
	 * back to the list.
	 */
	public boolean isIndexed() {
		return childList == null;
	}
}

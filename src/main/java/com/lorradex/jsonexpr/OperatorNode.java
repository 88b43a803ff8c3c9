/*
 * Wraps a bare operator token for printing and type lookup only. toExpression and toString give
 * the operator's symbol, and getType returns the Operator itself.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.Operator;
import com.lorradex.token.TokenType;

/**
 * <p>
 * Node implementation representing an operator literal like:
 * <ul>
 * <li><tt>+</tt>
 * <li><tt>-</tt>
 * <li><tt>/</tt>
 * <li><tt>%</tt>
 * </ul>
 */
@ClassMetadata({ 0, 1, 39, 228 })
public class OperatorNode implements ExpressionNode
{
	// ~ Instance fields ------------------------------------------------------

	public final Operator operator;

	// ~ Constructors ---------------------------------------------------------

	public OperatorNode(final Operator operator)
	{
		this.operator = operator;
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		// This node carries no operands, so a tree that still holds one at evaluation time fails
		// here.
		throw new UnsupportedOperationException();
	}

	@Override
	public String toExpression()
	{
		return operator.getSymbol();
	}

	@Override
	public String toString()
	{
		return toExpression();
	}

	@Override
	public TokenType getType()
	{
		// The Operator doubles as the TokenType, so a caller can tell which operator this is from
		// getType alone.
		return operator;
	}
}

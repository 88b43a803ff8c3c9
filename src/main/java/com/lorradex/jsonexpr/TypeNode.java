/*
 * Wraps a SymbolType for printing and type lookup only. toExpression and toString give its symbol,
 * getType returns the SymbolType itself, and evaluate always throws UnsupportedOperationException.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.SymbolType;
import com.lorradex.token.TokenType;

@ClassMetadata({ 0, 1, 39, 191 })
public class TypeNode implements ExpressionNode
{
	public SymbolType type;

	public TypeNode(SymbolType type)
	{
		this.type = type;
	}

	@Override
	public Object evaluate(Map<String, JSONObject> stringJSONObjectMap)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public String toExpression()
	{
		return this.type.getSymbol();
	}

	@Override
	public String toString()
	{
		return toExpression();
	}

	@Override
	public TokenType getType()
	{
		return this.type;
	}
}

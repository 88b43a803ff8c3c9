/*
 * Represents a named function call whose arguments are child nodes. evaluate computes each
 * argument against the same object map and records the name and the values in a fresh Context. It
 * then looks the name up in FunctionRegistry and invokes the result with the map's "default_key"
 * object and the argument values. toExpression rebuilds the call text as name(a,b) with no spaces.
 */
package com.lorradex.jsonexpr;

import com.lorradex.function.FunctionRegistry;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.context.Context;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.CallType;
import com.lorradex.token.TokenType;

@ClassMetadata({ 0, 1, 39, 123 })
public class FunctionNode implements ExpressionNode
{
	// ~ Instance fields ------------------------------------------------------

	public String functionName;

	// Only read and written through isResolved and setResolved; evaluate does not consult it.
	public boolean resolved;

	public ExpressionNode[] arguments;

	public Context context;

	// ~ Constructors ---------------------------------------------------------

	/**
	 * Construct FunctionNode
	 * 
	 * @param funcName
	 */
	public FunctionNode(final String funcName)
	{
		this.functionName = funcName;
	}

	public void setArguments(final ExpressionNode[] args)
	{
		this.arguments = args;
	}

	@Override
	public String toExpression()
	{
		StringBuilder builder = new StringBuilder();
		builder.append(this.functionName).append("(");
		// A null or empty arguments array prints as name().
		if (null != this.arguments && this.arguments.length > 0)
		{
			for (int i = 0; i < this.arguments.length; i++)
			{
				if (i > 0)
				{
					builder.append(",");
				}
				builder.append(this.arguments[i].toExpression());
			}
		}
		builder.append(")");
		return builder.toString();
	}

	public boolean isResolved()
	{
		return resolved;
	}

	public void setResolved(boolean resolved)
	{
		this.resolved = resolved;
	}

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		// A new Context is made on every evaluation, so the field holds only the most recent
		// call's name and arguments.
		context = new Context();
		context.setFunctionName(functionName);
		Object[] param = new Object[arguments.length];
		for (int i = 0; i < arguments.length; i++)
		{
			// A null entry in arguments leaves null in the matching param slot instead of failing.
			if (arguments[i] != null)
			{
				final ExpressionNode arg = arguments[i];
				param[i] = arg.evaluate(objects);
			}
		}
		context.setArguments(param);
		return FunctionRegistry.get(functionName)
				.invoke(objects.get("default_key"), param);
	}

	@Override
	public TokenType getType()
	{
		return CallType.METHOD;
	}
}

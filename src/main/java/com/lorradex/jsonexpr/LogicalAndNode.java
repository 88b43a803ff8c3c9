/*
 * Evaluates a logical and using Java's short-circuit &&, so the result is always a Boolean and
 * never null. TruthUtil reduces each operand's value to true or false, so operands need not
 * evaluate to Booleans. toString gives the expression text.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.token.Operator;
import com.lorradex.util.TruthUtil;

@ClassMetadata({ 0, 1, 39, 28 })
public class LogicalAndNode extends BinaryNode
{
	// ~ Constructors ---------------------------------------------------------

	public LogicalAndNode()
	{
		super(Operator.DOUBLE_AMP);
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		// the right operand is only evaluated when the left one is truthy
		return TruthUtil.isTruthy(super.left.evaluate(objects))
				&& TruthUtil.isTruthy(super.right.evaluate(objects));
	}

	@Override
	public String toString()
	{
		return toExpression();
	}
}

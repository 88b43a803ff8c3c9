/*
 * Evaluates an inequality test that always returns a Boolean, the exact opposite of the equality
 * rules. Both operands are evaluated before any check.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.math.NumberEquals;
import com.lorradex.token.Operator;

@ClassMetadata({ 0, 1, 39, 118 })
public class NotEqualsNode extends BinaryNode
{
	// ~ Constructors ---------------------------------------------------------

	public NotEqualsNode()
	{
		super(Operator.NOT_EQ);
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		final Object leftResult = super.left.evaluate(objects);
		final Object rightResult = super.right.evaluate(objects);

		// Two nulls count as equal, so the result is false. Exactly one null gives true, which
		// also keeps the later equals call off a null receiver.
		if (leftResult == null && rightResult == null)
		{
			return false;
		}

		if (leftResult == null && rightResult != null)
		{
			return true;
		}

		if (leftResult != null && rightResult == null)
		{
			return true;
		}

		// Two Numbers are compared through NumberEquals and the result negated, because equals
		// would call an Integer 1 and a Float 1.0 unequal.
		if (leftResult instanceof Number && rightResult instanceof Number)
		{
			final boolean result = NumberEquals.apply((Number) leftResult,
					(Number) rightResult);
			return !result;
		}
		return !leftResult.equals(rightResult);
	}
}

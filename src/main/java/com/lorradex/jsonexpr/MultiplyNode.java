/*
 * Evaluates a multiplication. The left operand is evaluated first, and a null from it returns null
 * without evaluating the right operand. A null right result also returns null. Otherwise both
 * results are cast to Number and passed to Multiply.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.math.Multiply;
import com.lorradex.token.Operator;

@ClassMetadata({ 0, 1, 39, 493 })
public class MultiplyNode extends BinaryNode
{
	// ~ Constructors ---------------------------------------------------------

	public MultiplyNode()
	{
		super(Operator.MULTI);
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		final Object leftResult = super.left.evaluate(objects);
		if (leftResult == null)
		{
			return null;
		}

		final Object rightResult = super.right.evaluate(objects);
		if (rightResult == null)
		{
			return null;
		}
		return Multiply.apply((Number) leftResult,
				(Number) rightResult);
	}
}

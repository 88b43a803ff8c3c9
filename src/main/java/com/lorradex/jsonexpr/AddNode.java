/*
 * Evaluates a plus expression. The left operand is evaluated first, and a null from it returns
 * null before the right operand is touched. A null right result also returns null. If either side
 * is a String the two values are concatenated; otherwise both are cast to Number and passed to
 * Add.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.math.Add;
import com.lorradex.token.Operator;

@ClassMetadata({ 0, 1, 39, 494 })
public class AddNode extends BinaryNode
{
	// Gives each thread one builder that is reused for concatenation, so no new builder is made
	// per call.
	public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>()
	{
		@Override
		public StringBuilder initialValue()
		{
			return newBuilder();
		}

		public StringBuilder newBuilder()
		{
			return new StringBuilder();
		}
	};

	// ~ Constructors ---------------------------------------------------------

	public AddNode()
	{
		super(Operator.PLUS);
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		final Object leftResult = super.left.evaluate(objects);
		if (leftResult == null)
			return null;

		final Object rightResult = super.right.evaluate(objects);
		if (rightResult == null)
		{
			return null;
		}

		if (leftResult instanceof String || rightResult instanceof String)
		{
			final StringBuilder builder = builders.get();
			builder.append(leftResult);
			builder.append(rightResult);
			String result = builder.toString();
			// Emptying the builder after toString leaves it ready for the next call on this
			// thread. For example, "a" and 1 yield "a1".
			builder.setLength(0);
			return result;
		}
		return Add.apply((Number) leftResult,
				(Number) rightResult);
	}
}

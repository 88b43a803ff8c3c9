package com.lorradex.jsonexpr;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.Operator;
import com.lorradex.token.TokenType;
import com.lorradex.token.ValueType;

/**
 * Root class of all classes exposed by the API to represent binary operands of different types, for example:
 * <ul>
 * <li> {@link AddNode}
 * <li> {@link SubtractNode}
 * <li> {@link ModuloNode} ...etc.
 * </ul>
 */
@ClassMetadata({ 0, 1, 39, 495 })
public abstract class BinaryNode implements ExpressionNode
{
    // ~ Instance fields ------------------------------------------------------

    public ExpressionNode left;

    public ExpressionNode right;

    public Operator operator;

    // ~ Constructors ---------------------------------------------------------

    public BinaryNode(Operator operator)
    {
        this.operator = operator;
    }

    // ~ Methods --------------------------------------------------------------

    public void setLeft(final ExpressionNode left)
    {
        this.left = left;
    }

    public void setRight(final ExpressionNode right)
    {
        this.right = right;
    }

    @Override
    public String toString()
    {
        return toExpression();
    }

    @Override
    public TokenType getType()
    {
        return ValueType.OPERATOR_RESULT;
    }

    @Override
    public String toExpression()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(left.toExpression())
                .append(operator.getSymbol())
                .append(right.toExpression());
        return builder.toString();
    }
}

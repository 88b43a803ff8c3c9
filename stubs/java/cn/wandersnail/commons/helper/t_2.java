// Stand-in for cn.wandersnail.commons (commons-android): the shape drawable builder callers know only by its
// R8 name: fill colours for the normal and pressed states, corner radii for the top and bottom corners.
package cn.wandersnail.commons.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class t_2 {
    private int normalColor;
    private Integer pressedColor;
    private float topRadius;
    private float bottomRadius;

    /** Fill colour. */
    public t_2 s(int color) {
        normalColor = color;
        return this;
    }

    /** Fill colour while pressed. */
    public t_2 u(int color) {
        pressedColor = color;
        return this;
    }

    /** Radius of the two top corners, px. */
    public t_2 g(float radius) {
        topRadius = radius;
        return this;
    }

    /** Radius of the two bottom corners, px. */
    public t_2 k(float radius) {
        bottomRadius = radius;
        return this;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{topRadius, topRadius, topRadius, topRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius});
        return d;
    }

    public Drawable build() {
        if (pressedColor == null) {
            return shape(normalColor);
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        states.addState(new int[0], shape(normalColor));
        return states;
    }
}

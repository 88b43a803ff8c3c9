// Stand-in for com.github.imageeditor (image editor views): Matrix3, a 3x3 matrix in row-major order.
package com.github.imageeditor.utils;

public class Matrix3 {
    private final float[] m;

    /**
     * @param values 9 values, row by row (the order of android.graphics.Matrix.getValues)
     */
    public Matrix3(float[] values) {
        m = values.clone();
    }

    /**
     * The inverse matrix (all zeros if this one is singular).
     */
    public Matrix3 inverseMatrix() {
        float a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        float ca = e * i - f * h, cb = -(d * i - f * g), cc = d * h - e * g;
        float det = a * ca + b * cb + c * cc;
        if (det == 0f) {
            return new Matrix3(new float[9]);
        }
        float s = 1f / det;
        return new Matrix3(new float[]{
            ca * s, -(b * i - c * h) * s, (b * f - c * e) * s,
            cb * s, (a * i - c * g) * s, -(a * f - c * d) * s,
            cc * s, -(a * h - b * g) * s, (a * e - b * d) * s
        });
    }

    public float[] toFloatArray() {
        return m.clone();
    }
}

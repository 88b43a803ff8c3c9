/*
 * Draws a circular progress indicator: an optional background ring, an optional centred
 * percentage, an arc whose sweep is progress / max × 360 degrees, and an optional dot at the arc's
 * leading end. Appearance lives in the nested Settings object, which readAttributes fills from XML
 * during construction and which is changed later through chained setters that take effect only
 * after Settings.refresh() requests a redraw. setMax and setProgress clamp their values and post a
 * redraw themselves. onDraw reads every setting on each pass and reuses one Paint, setting its
 * shader, style and colour again for each step.
 */
package com.github.zalrefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;

public class CircleProgressBar extends View {
    /**
     * 纯色进度,
     */
    public static final int MODE_SOLID = 0;
    /**
     * 渐变色 启用{@link Settings#startColor}
     * {@link Settings#endColor}
     */
    public static final int MODE_GRADIENT = 1;
    /**
     * Upper bound for progress; zero is allowed, and onDraw then divides by 1 instead.
     */
    private int max = 100;
    /**
     * The setters keep this within 0..max; the XML value read in readAttributes is stored without
     * that check.
     */
    private int progress;
    /**
     * One Paint serves every drawing step, so each step must set its own style, colour and shader.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcBounds = new RectF();
    /**
     * Created before any constructor calls readAttributes, which then overwrites these defaults.
     */
    private Settings settings = new Settings(this);
    /**
     * Cached gradient and the centre it was built for; shaderValid starts false, which forces the
     * first build.
     */
    private SweepGradient shader;
    private float gradientCenterX;
    private float gradientCenterY;
    private boolean shaderValid;

    /**
     * Passing null skips attribute reading, so this view keeps the Settings defaults, where text
     * is hidden; the XML path defaults text to visible.
     */
    public CircleProgressBar(Context context) {
        super(context);
        readAttributes(null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar));
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0));
    }

    /**
     * Returns the cached shader unless the centre moved or none was built yet; e.g. a width change
     * from 200 to 300 moves the centre from 100 to 150 and rebuilds it. With a colour array, null
     * positions spread the colours evenly round the circle.
     */
    private SweepGradient buildGradient(float centerX, float centerY) {
        if (gradientCenterX != centerX || gradientCenterY != centerY || !shaderValid) {
            gradientCenterX = centerX;
            gradientCenterY = centerY;
            shaderValid = true;
            shader = settings.useColorArray ?
                    new SweepGradient(centerX, centerY, settings.gradientColors, null) :
                    new SweepGradient(centerX, centerY, settings.startColor, settings.endColor);
        }
        return shader;
    }

    /**
     * Copies attributes into settings, max and progress, then recycles the TypedArray, which must
     * not be used after that.
     */
    private void readAttributes(TypedArray a) {
        if (a != null) {
            settings.textVisible = a.getBoolean(R.styleable.CircleProgressBar_wswTextVisible, true);
            settings.textSize = a.getDimension(R.styleable.CircleProgressBar_wswTextSize, 24f);
            settings.backgroundWidth = a.getDimension(R.styleable.CircleProgressBar_wswBackgroundCircleWidth, 5f);
            max = a.getInt(R.styleable.CircleProgressBar_wswMax, 100);
            progress = a.getInt(R.styleable.CircleProgressBar_wswProgress, 0);
            // The stored integer goes through toStyle; the default is STROKE's ordinal, 1, which
            // toStyle maps back to STROKE.
            settings.circleStyle = toStyle(a.getInt(R.styleable.CircleProgressBar_wswCircleStyle, Paint.Style.STROKE.ordinal()));
            settings.dotVisible = a.getBoolean(R.styleable.CircleProgressBar_wswDotVisible, false);
            settings.backgroundVisible = a.getBoolean(R.styleable.CircleProgressBar_wswBackgroundCircleVisible, true);
            settings.startColor = a.getColor(R.styleable.CircleProgressBar_wswStartColor, 0xffc5d534);
            settings.endColor = a.getColor(R.styleable.CircleProgressBar_wswEndColor, 0xff52b7a2);
            // Read after backgroundWidth so the progress width defaults to the ring width just
            // read.
            settings.progressWidth = a.getDimension(R.styleable.CircleProgressBar_wswProgressCircleWidth, settings.backgroundWidth);
            settings.backgroundColor = a.getColor(R.styleable.CircleProgressBar_wswBackgroundCircleColor, 0xffefefef);
            settings.progressColor = a.getColor(R.styleable.CircleProgressBar_wswProgressCircleColor, 0xff90ea13);
            settings.textColor = a.getColor(R.styleable.CircleProgressBar_wswTextColor, 0xff90ea13);
            settings.dotRadius = a.getDimension(R.styleable.CircleProgressBar_wswDotRadius, 0);
            settings.startAngle = a.getFloat(R.styleable.CircleProgressBar_wswStartAngle, 0);
            settings.strokeCap = toStrokeCap(a.getInt(R.styleable.CircleProgressBar_wswStrokeCap, Paint.Cap.BUTT.ordinal()));
            settings.colorStyle = a.getInt(R.styleable.CircleProgressBar_wswColorStyle, 0);
            a.recycle();
        }
    }

    /**
     * Maps 1 to ROUND and 2 to SQUARE; every other value, including the default 0, gives BUTT,
     * matching Paint.Cap's declaration order.
     */
    private Paint.Cap toStrokeCap(int strokeCap) {
        switch (strokeCap) {
            case 1:
                return Paint.Cap.ROUND;
            case 2:
                return Paint.Cap.SQUARE;
            default:
                return Paint.Cap.BUTT;
        }
    }

    /**
     * Maps 0 to FILL and 2 to FILL_AND_STROKE; every other value gives STROKE, matching
     * Paint.Style's declaration order.
     */
    private Paint.Style toStyle(int style) {
        switch (style) {
            case 0:
                return Paint.Style.FILL;
            case 2:
                return Paint.Style.FILL_AND_STROKE;
            default:
                return Paint.Style.STROKE;
        }
    }

    /**
     * the progress max value, default is 100;
     *
     * @return max
     */
    public int getMax() {
        return max;
    }

    /**
     * the real time progress value;
     *
     * @return progress
     */
    public int getProgress() {
        return progress;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The local copy guards the divisions below against zero; e.g. max 0 with progress 0 gives
        // 0 * 100 / 1 = 0%.
        int max = this.max == 0 ? 1 : this.max;
        // Clears the gradient left on the shared paint by the previous pass, so the background
        // ring gets its plain colour.
        paint.setShader(null);
        paint.setStyle(settings.circleStyle);
        paint.setStrokeCap(settings.strokeCap);
        // Both axes use half the width, so the rings are laid out as if the view were square; the
        // text below centres on the height instead.
        int center = getWidth() / 2;
        // 圆点半径
        float dotRadius = settings.dotRadius == 0 ? settings.progressWidth / 2 : settings.dotRadius;
        // The inset keeps the dot and the ring's outer half inside the view; e.g. width 200,
        // backgroundWidth 5, progressWidth 5 and dotRadius 0 give 100 - 2.5 - 2.5 = 95.
        float radius = center - dotRadius - settings.backgroundWidth / 2; // 半径
        // 绘制背景圆
        if (settings.backgroundVisible) {
            paint.setColor(settings.backgroundColor);
            paint.setStrokeWidth(settings.backgroundWidth);
            canvas.drawCircle(center, center, radius, paint);
        }
        if (settings.textVisible) {
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(settings.textColor);
            paint.setTextSize(settings.textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // The default "#" pattern prints a whole number; e.g. progress 1 and max 3 give 33.33,
            // shown as 33%.
            String text = settings.format.format(progress * 100f / max) + "%";
            // get text top and bottom
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int top = fontMetrics.top;
            int bottom = fontMetrics.bottom;
            // top is negative, so this centres the glyph box vertically; e.g. height 200, top -22
            // and bottom 6 give (200 - 6 + 22) / 2 = 108.
            int baseLine = (getHeight() - bottom - top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, getWidth() / 2, baseLine, paint);
        }
        // 绘制进度圆
        canvas.rotate(-180 + settings.startAngle, center, center);
        // Restores the configured style, since the text step switched the paint to FILL.
        paint.setStyle(settings.circleStyle);
        paint.setStrokeWidth(settings.progressWidth);// 线条的宽度
        arcBounds.set(center - radius, center - radius, center + radius, center + radius); // 圆所在的正方形
        SweepGradient sweepGradient = null;
        switch (settings.colorStyle) {
            case MODE_GRADIENT:
                // The shader is used in the rotated canvas space, so its first colour sits where
                // the arc begins.
                sweepGradient = buildGradient(center, center);
                paint.setShader(sweepGradient);
                break;
            case MODE_SOLID:
                paint.setShader(null);
                paint.setColor(settings.progressColor);
                break;
            default:
                break;
        }
        if (settings.circleStyle == Paint.Style.STROKE) {
            // The sweep grows with progress; e.g. 25 of 100 gives 90 degrees.
            canvas.drawArc(arcBounds, 0, 360f * progress / max, false, paint);// 根据进度画圆弧
        } else {
            // Filled styles pass useCenter true, which draws a wedge through the centre instead of
            // an open arc.
            canvas.drawArc(arcBounds, 0, 360f * progress / max, true, paint);// radius散开
        }
        if (settings.dotVisible) {
            paint.setStyle(Paint.Style.FILL);
            switch (settings.colorStyle) {
                case MODE_GRADIENT:
                    // At zero or full sweep the dot sits where the gradient's start and end meet,
                    // so a plain first or last colour is used; in between, the shader gives the
                    // colour under the dot.
                    if (progress <= 0) {
                        paint.setShader(null);
                        paint.setColor(settings.useColorArray ? settings.gradientColors[0] : settings.startColor);
                    } else if (progress < max) {
                        paint.setShader(sweepGradient);
                    } else {
                        paint.setShader(null);
                        paint.setColor(settings.useColorArray ? settings.gradientColors[settings.gradientColors.length - 1] : settings.endColor);
                    }
                    break;
                case MODE_SOLID:
                    paint.setColor(settings.progressColor);
                    break;
                default:
                    break;
            }
            // Uses the same angle as the sweep end in the rotated canvas, so the dot lands on the
            // arc's tip; e.g. 90 degrees with radius 95 puts it at (center, center + 95).
            canvas.drawCircle((float) (center + radius * Math.cos(Math.toRadians(360f * progress / max))),
                    (float) (center + radius * Math.sin(Math.toRadians(360f * progress / max))),
                    dotRadius,
                    paint);
        }
    }

    /**
     * call this method to set the max progress
     *
     * @param max an integer which not less than 0.
     */
    synchronized public void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
        if (progress > max) {
            progress = max;
        }
        postInvalidate();
    }

    /**
     * call this method to set the real time progress
     *
     * @param progress should less than max, otherwise it will be set to max;
     */
    synchronized public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * Appearance options that onDraw reads directly on each pass; the setters only store values
     * and return this for chaining, so call refresh() afterwards to redraw.
     */
    public static class Settings {
        // 设置圆动画的起始圆心颜色和终止圆心颜色
        int startColor = 0xffc5d534;
        int endColor = 0xff52b7a2;
        // 设置圆的颜色
        int backgroundColor = 0xffefefef;
        // 设置进度圆的颜色
        int progressColor = 0xff90ea13;
        // 设置进度条文字颜色
        int textColor = 0xff90ea13;
        // 设置圆进度条文字大小
        float textSize = 24;
        // 设置圆的厚度
        float backgroundWidth = 5;
        // 设置进度圆的厚度
        float progressWidth = 5;
        // 进度文字
        boolean textVisible;
        // 背景
        boolean backgroundVisible = true;
        // 始末角度 ,添加小圆点
        float startAngle;
        float dotRadius;
        boolean dotVisible;
        // 多渐变色
        boolean useColorArray;
        /**
         * Used only while useColorArray is true; onDraw also reads its first and last entries for
         * the dot.
         */
        int[] gradientColors;
        /**
         * Also chooses an open arc or a wedge in onDraw.
         */
        Paint.Style circleStyle = Paint.Style.STROKE;
        int colorStyle = MODE_SOLID;
        Paint.Cap strokeCap = Paint.Cap.BUTT;
        CircleProgressBar owner;
        /**
         * Used for every frame's percentage text; replace it through setFormat to show decimals,
         * e.g. "#.#" shows 33.3.
         */
        DecimalFormat format = new DecimalFormat("#");

        Settings(CircleProgressBar ownerView) {
            this.owner = ownerView;
        }

        /**
         * The only Settings member that triggers a redraw; postInvalidate makes it callable from
         * any thread.
         */
        public void refresh() {
            owner.postInvalidate();
        }

        /**
         * 圆的颜色
         *
         * @param backgroundColor backgroundColor
         * @return self
         */
        public Settings setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * 是否显示背景
         *
         * @param backgroundVisible backgroundVisible
         * @return self
         */
        public Settings setBackgroundVisible(boolean backgroundVisible) {
            this.backgroundVisible = backgroundVisible;
            return this;
        }

        /**
         * 背景圆的宽度
         *
         * @param backgroundWidth backgroundWidth
         * @return self
         */
        public Settings setBackgroundWidth(float backgroundWidth) {
            this.backgroundWidth = backgroundWidth;
            return this;
        }

        /**
         * 空心，实心或空心带实心
         *
         * @param circleStyle see {@link Paint.Style}
         * @return self
         */
        public Settings setCircleStyle(Paint.Style circleStyle) {
            this.circleStyle = circleStyle;
            return this;
        }

        /**
         * 纯色 或渐变
         *
         * @param colorStyle {@link #MODE_SOLID}
         *                   {@link #MODE_GRADIENT}
         * @return self
         */
        public Settings setColorStyle(int colorStyle) {
            this.colorStyle = colorStyle;
            return this;
        }

        /**
         * 圆点半径
         *
         * @param dotRadius dotRadius
         * @return self
         */
        public Settings setDotRadius(float dotRadius) {
            this.dotRadius = dotRadius;
            return this;
        }

        /**
         * 进度显示圆弧端点，开启时，纯色模式显示最前端颜色，
         * 渐变模式，显示当前进度渐变色
         *
         * @param dotVisible dotVisible
         * @return self
         */
        public Settings setDotVisible(boolean dotVisible) {
            this.dotVisible = dotVisible;
            return this;
        }

        /**
         * 进度纯色
         *
         * @param progressColor progressColor
         * @return self
         */
        public Settings setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        /**
         * 渐变色
         *
         * @param startColor start
         * @param endColor   end
         * @return self
         */
        public Settings setStartEndColors(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            // Whichever of this and setGradientColors was called last decides which colours
            // buildGradient uses.
            this.useColorArray = false;
            return this;
        }

        /**
         * 多渐变色
         *
         * @param gradientColors gradientColors
         * @return self
         */
        public Settings setGradientColors(@NonNull int[] gradientColors) {
            this.gradientColors = gradientColors;
            this.useColorArray = true;
            return this;
        }

        /**
         * 进度宽度
         *
         * @param progressWidth progressWidth
         * @return self
         */
        public Settings setProgressWidth(float progressWidth) {
            this.progressWidth = progressWidth;
            return this;
        }

        /**
         * 旋转起始角度，限制在0到360之间
         *
         * @param startAngle startAngle
         * @return self
         */
        public Settings setStartAngle(float startAngle) {
            // Clamps into 0..360; e.g. 400 becomes 360 and -10 becomes 0.
            if (startAngle > 360f) {
                startAngle = 360f;
            } else if (startAngle < 0f) {
                startAngle = 0f;
            }
            this.startAngle = startAngle;
            return this;
        }

        /**
         * 绘制两边的样式
         *
         * @param strokeCap strokeCap
         * @return self
         */
        public Settings setStrokeCap(@NonNull Paint.Cap strokeCap) {
            this.strokeCap = strokeCap;
            return this;
        }

        /**
         * 文字颜色
         *
         * @param textColor textColor
         * @return self
         */
        public Settings setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * 文字格式
         *
         * @param format format
         * @return self
         */
        public Settings setFormat(DecimalFormat format) {
            this.format = format;
            return this;
        }

        /**
         * 文字大小
         *
         * @param textSize textSize
         * @return self
         */
        public Settings setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * 显示文字
         *
         * @param textVisible textVisible
         * @return self
         */
        public Settings setTextVisible(boolean textVisible) {
            this.textVisible = textVisible;
            return this;
        }
    }
}

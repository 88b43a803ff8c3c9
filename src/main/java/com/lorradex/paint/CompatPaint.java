/*
 * Paint subclass that can set a Porter-Duff transfer mode at construction, clamps alpha and writes
 * it into the color's top byte below API 29, and ignores text locale lists.
 */
package com.lorradex.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.util.RangeUtils;

@ClassMetadata(value = {0, 1, 1591, 21})
public class CompatPaint extends Paint {

    public CompatPaint() {
        super();
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 29) {
            // API 29 以下通过颜色的高 8 位设置透明度
            int color = getColor();
            // Bits 24–31 take the clamped value and the low 24 bits keep the color, so 0xFF112233
            // with 0x40 becomes 0x40112233.
            setColor(RangeUtils.clamp(alpha, 0, 255) << 24 | (color & 0x00FFFFFF));
        } else {
            super.setAlpha(RangeUtils.clamp(alpha, 0, 255));
        }
    }

    // Empty override, so locale lists passed here never reach Paint.
    @Override
    public void setTextLocales(LocaleList locales) {
    }
}

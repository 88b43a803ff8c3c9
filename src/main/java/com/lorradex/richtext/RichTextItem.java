/*
 * Holds text styling attributes for a rich-text item, filled one name/value pair at a time through
 * setAttribute, and pushes them onto a RichTextView. createView builds the view and links it back
 * to this item. applyAttributes then copies text, size in dip, colour, line counts and gravity
 * onto that view, so stored attributes reach the screen only when it runs.
 */
package com.lorradex.richtext;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.util.ColorParser;
import com.lorradex.widget.ResultData;

@ClassMetadata(data = {0, 1, 866, 21})
public class RichTextItem extends ResultData
{
    //样式
    public float textSize;
    public int textColor;

    public int lines;
    public String textStyle;
    public String text;
    public String ellipsize;

    // Starts with no limit, so the view's line count stays unrestricted unless a maxLines
    // attribute was given.
    public int maxLines = Integer.MAX_VALUE;
    // Fallback gravity used when no textAlign attribute matches
    public int gravity = 2;

    public RichTextItem(Context context)
    {
        super(context);
    }

    @Override
    public View onCreateView()
    {
        return createView();
    }

    @Override
    public void applyAttributes()
    {
        // The casts below assume view was built by onCreateView.
        super.applyAttributes();
        ((RichTextView) view).setRichText(text);
        ((RichTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((RichTextView) view).setTextColor(textColor);

        ((RichTextView) view).setLines(lines);
        ((RichTextView) view).setMaxLines(maxLines);
        ((RichTextView) view).setGravity(gravity);
    }

    // Unlike setAttribute, this updates the view at once as well as the field, so the view must
    // already exist.
    public void setTextColor2(int textColor)
    {
        this.textColor = textColor;
        ((RichTextView) view).setTextColor(textColor);
    }

    @Override
    public void setAttribute(String attribute, String value)
    {
        if (TextUtils.isEmpty(attribute))
        {
            return;
        }

        // The base class sees every non-empty attribute, including those handled below.
        super.setAttribute(attribute, value);
        switch (attribute)
        {
            case "textSize":
                // A malformed number throws NumberFormatException here and leaves the field
                // unchanged; the same holds for maxLines and lines.
                this.textSize = Float.parseFloat(value);
                break;
            case "textColor":
                this.textColor = ColorParser.parseColor(value);
                break;
            case "textStyle":
                this.textStyle = value;
                break;
            case "text":
                this.text = value;
                break;
            case "maxLines":
                this.maxLines = Integer.parseInt(value);
                break;
            case "lines":
                this.lines = Integer.parseInt(value);
                break;
            case "ellipsize":
                this.ellipsize = value;
                break;
            case "textAlign":
                this.gravity = parseAlign(value);
                break;
        }
    }


    public RichTextView createView()
    {
        RichTextView view = new RichTextView(context);
        view.setItem(this);
        return view;
    }


    // Matching is case-sensitive, so "Center" or any other word yields the default 2.
    private int parseAlign(String align)
    {
        int gravity = 2;
        switch (align)
        {
            case "center":
                gravity = Gravity.CENTER;
                break;
            case "right":
                gravity = Gravity.RIGHT;
                break;
            case "left":
                gravity = Gravity.LEFT;
                break;
        }
        return gravity;
    }


}

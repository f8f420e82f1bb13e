/*
 * Shows text cut to a set number of lines, ending in an ellipsis and a tappable open label, and on
 * tap swaps in the full text with a tappable close label. setOriginalText measures with
 * StaticLayout and builds both versions once; the labels' clickable spans call switchState, which
 * swaps the text and can animate the height. Width, line limit and colours are read only by
 * setOriginalText, so they must be set before it.
 */
package com.alneto.motwonhomeyh.utils.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 可展开/收起的文本：超过 maxLines 行时以“...全文”结尾，点击展开，展开后末尾显示“收起”。
 */
public class ExpandableTextView extends TextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = "全文";
    private static final String CLOSE_SUFFIX = "收起";

    private CharSequence mOriginalText;
    private int mMaxWidth;
    private int mMaxLines;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private int mOpenSuffixColor = Color.parseColor("#3388ff");
    private int mCloseSuffixColor = Color.parseColor("#3388ff");
    private boolean mExpanded;
    /**
     * Collapsed and expanded texts; both are null when the text fits, and then switchState does
     * nothing.
     */
    private SpannableStringBuilder mOpenText;
    private SpannableStringBuilder mCloseText;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A width set here is used instead of getWidth(), so text can be cut before the view is laid
     * out, while getWidth() is still 0.
     */
    public void initWidth(int width) {
        mMaxWidth = width;
    }

    /**
     * 只记录收起时的行数，行数由生成的文本控制
     */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        mCloseSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        mOriginalText = text == null ? "" : text;
        mExpanded = false;
        // Usable width excludes padding; with neither a preset nor a laid-out width it is not
        // positive and the whole text is shown uncut.
        int width = (mMaxWidth > 0 ? mMaxWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (mMaxLines <= 0 || width <= 0 || createLayout(mOriginalText, width).getLineCount() <= mMaxLines) {
            mOpenText = null;
            mCloseText = null;
            setText(mOriginalText);
            return;
        }
        Layout layout = createLayout(mOriginalText, width);
        // Index just past the last character on the final allowed line; the loop below moves it
        // back one character at a time.
        int end = layout.getLineEnd(mMaxLines - 1);
        CharSequence shown;
        // Drops characters from the end until the cut text plus ellipsis and open label fits in
        // mMaxLines, e.g. with 3 lines allowed it keeps shrinking while the layout measures 4.
        // Since end is decremented before the first test, at least one character is removed.
        do {
            end--;
            shown = new StringBuilder().append(trimEnd(mOriginalText.subSequence(0, Math.max(0, end))))
                    .append(ELLIPSIS).append(OPEN_SUFFIX);
        } while (end > 0 && createLayout(shown, width).getLineCount() > mMaxLines);

        mOpenText = new SpannableStringBuilder(trimEnd(mOriginalText.subSequence(0, Math.max(0, end)))).append(ELLIPSIS);
        appendSuffix(mOpenText, OPEN_SUFFIX, mOpenSuffixColor, true);
        // The expanded text keeps the whole original and places the close label on its own line or
        // after a space.
        mCloseText = new SpannableStringBuilder(mOriginalText).append(mCloseInNewLine ? "\n" : " ");
        appendSuffix(mCloseText, CLOSE_SUFFIX, mCloseSuffixColor, false);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(mOpenText);
    }

    /**
     * Appends a label and covers exactly it with a span that draws it in the given colour without
     * underline and, on tap, switches to expanded (true) or collapsed (false).
     */
    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color, final boolean expand) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                switchState(expand);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void switchState(boolean expand) {
        if (mOpenText == null || mExpanded == expand) {
            return;
        }
        mExpanded = expand;
        // Height is read before setText so the animation starts from the old size.
        final int startHeight = getHeight();
        setText(expand ? mCloseText : mOpenText);
        // Without animation, or before the first layout, the new text resizes the view through
        // normal layout.
        if (!mHasAnimation || startHeight <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int endHeight = createLayout(getText(), width).getHeight() + getPaddingTop() + getPaddingBottom();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp == null) {
                    return;
                }
                // Middle frames pin a fixed height; the last restores WRAP_CONTENT so later text
                // or width changes still resize the view.
                lp.height = animation.getAnimatedFraction() >= 1f
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });
        animator.start();
    }

    private Layout createLayout(CharSequence text, int width) {
        // Uses the view's own paint, line spacing and font padding so line counts match what
        // TextView draws.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /**
     * Drops trailing newlines and spaces so the ellipsis follows visible text, e.g. "abc \n"
     * becomes "abc".
     */
    private static CharSequence trimEnd(CharSequence s) {
        int len = s.length();
        while (len > 0 && (s.charAt(len - 1) == '\n' || s.charAt(len - 1) == ' ')) {
            len--;
        }
        return s.subSequence(0, len);
    }
}

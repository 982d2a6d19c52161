// Stand-in for com.rd.PageIndicatorView of the PageIndicatorView library
// (com.romandanylyk:pageindicatorview), which no registry serves: a small working view that draws one
// dot per page and fills the selected one with the selected colour. Only the members the app calls:
// the layout constructor, setSelectedColor and setSelection. It reads no XML attributes and shows the
// library's default count of three pages.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.utils.DensityUtils;

public class PageIndicatorView extends View {

    private static final int DEFAULT_COUNT = 3;
    private static final int DEFAULT_RADIUS_DP = 6;
    private static final int DEFAULT_PADDING_DP = 8;

    private final int count = DEFAULT_COUNT;
    private final int radius = DensityUtils.dpToPx(DEFAULT_RADIUS_DP);
    private final int padding = DensityUtils.dpToPx(DEFAULT_PADDING_DP);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int selection = 0;
    private int selectedColor = Color.WHITE;
    /**
     * The real library's default unselected colour is a translucent white, not light grey.
     */
    private int unselectedColor = Color.LTGRAY;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /**
     * Positions outside 0..count-1 select the nearest end dot.
     */
    public void setSelection(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + count * 2 * radius + (count - 1) * padding + getPaddingRight();
        int height = getPaddingTop() + 2 * radius + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dots are centred in the space left inside the padding.
        int dotsWidth = count * 2 * radius + (count - 1) * padding;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float startX = getPaddingLeft() + (innerWidth - dotsWidth) / 2f + radius;
        float y = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(startX + i * (2 * radius + padding), y, radius, paint);
        }
    }
}

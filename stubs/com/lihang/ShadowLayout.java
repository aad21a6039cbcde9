// Stand-in for ShadowLayout (com.lihang, JitPack only): a FrameLayout drawing its background, corners, stroke and shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private int shadowColor, background, strokeColor;
    private Integer pressedBackground;
    private float strokeWidth;
    private final float[] radii = new float[8];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ShadowLayout(Context context) { this(context, null); }

    /**
     * This stub reads no corner, colour, stroke or shadow attributes from the layout XML;
     * ShadowLayout itself takes them from there.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public int getShadowColor() { return shadowColor; }

    public void setShadowColor(int color) { shadowColor = color; invalidate(); }

    public void setLayoutBackground(int color) { background = color; invalidate(); }

    // The colour drawn while the layout is selected.
    public void setLayoutBackgroundTrue(int color) { pressedBackground = color; invalidate(); }

    public void setStrokeColor(int color) { strokeColor = color; invalidate(); }

    public void setStrokeWidth(float width) { strokeWidth = width; invalidate(); }

    public void setCornerRadius(int radius) { setSpecialCorner(radius, radius, radius, radius); }

    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        int[] r = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 8; i++) radii[i] = r[i / 2];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = strokeWidth / 2;
        path.reset();
        path.addRoundRect(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), radii, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isSelected() && pressedBackground != null ? pressedBackground : background);
        if (Color.alpha(shadowColor) != 0) paint.setShadowLayer(Math.min(getWidth(), getHeight()) / 10f, 0, 0, shadowColor);
        canvas.drawPath(path, paint);
        paint.clearShadowLayer();
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }
    }
}

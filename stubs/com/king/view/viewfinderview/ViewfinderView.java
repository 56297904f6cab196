// Stand-in for ViewfinderView (com.github.jenly1314:viewfinderview, not served by any reachable
// registry): the scan frame that zxing-lite lays over the camera preview.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the preview outside a centred square, marks its corners and runs a scan line down it.
 */
public class ViewfinderView extends View {
    private static final float FRAME_RATIO = 0.625f;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.WHITE;
    private static final int LINE_COLOR = 0xFF1FB3E2;
    private static final long FRAME_DELAY = 20L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private final float mDensity;
    private int mLineOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = (int) (Math.min(w, h) * FRAME_RATIO);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        mLineOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        // Corner marks
        float corner = 16 * mDensity;
        float stroke = 3 * mDensity;
        mPaint.setColor(FRAME_COLOR);
        drawCorner(canvas, mFrame.left, mFrame.top, corner, corner, stroke);
        drawCorner(canvas, mFrame.right, mFrame.top, -corner, corner, stroke);
        drawCorner(canvas, mFrame.left, mFrame.bottom, corner, -corner, stroke);
        drawCorner(canvas, mFrame.right, mFrame.bottom, -corner, -corner, stroke);

        // Scan line, moving down the frame and starting again at the top
        mPaint.setColor(LINE_COLOR);
        float lineY = mFrame.top + mLineOffset;
        canvas.drawRect(mFrame.left + stroke, lineY, mFrame.right - stroke, lineY + 2 * mDensity, mPaint);
        mLineOffset = (mLineOffset + (int) Math.max(1, 3 * mDensity)) % mFrame.height();
        postInvalidateDelayed(FRAME_DELAY, mFrame.left, mFrame.top, mFrame.right, mFrame.bottom);
    }

    // Two bars of a corner mark, pointing from (x, y) by dx along and dy down
    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy, float stroke) {
        float sx = dx > 0 ? stroke : -stroke;
        float sy = dy > 0 ? stroke : -stroke;
        canvas.drawRect(Math.min(x, x + dx), Math.min(y, y + sy), Math.max(x, x + dx), Math.max(y, y + sy), mPaint);
        canvas.drawRect(Math.min(x, x + sx), Math.min(y, y + dy), Math.max(x, x + sx), Math.max(y, y + dy), mPaint);
    }
}

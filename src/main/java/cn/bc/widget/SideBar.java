/*
 * Draws the 27 index letters in equal horizontal slices of the view's height. A touch's y position
 * is mapped to the slice under it, and that letter is passed to the listener.
 */
package cn.bc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.bc.utils.DensityUtil;

/**
 * A column of index letters; touching one reports it.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        // dip2px keeps the letters the same physical size on every screen density.
        paint.setTextSize(DensityUtil.dip2px(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each of the 27 letters gets an equal slice of the height.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a quarter cell above each slice's bottom; in a 540 px view each
            // cell is 20 px, so "A" is drawn at y=15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At y=250 in a 540 px view, 250/540*27 = 12.5 truncates to 12, "M". Dragging above or
        // below the view gives out-of-range indexes, which are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (listener != null && index >= 0 && index < LETTERS.length) {
            listener.onTouchingLetterChanged(LETTERS[index]);
        }
        // Returning true keeps the move events of the same gesture coming, so dragging keeps
        // reporting letters.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}

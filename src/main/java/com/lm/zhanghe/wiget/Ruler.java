/*
 * Draws a horizontal ruler of SIZE equal intervals with a draggable round marker, and reports the
 * value of the tick under the marker. setting defines the start value, the value step per tick and
 * the interval count. onDraw derives the pixel spacing from the measured width and places tick i
 * at spacing*i+10. Touches move the marker freely, and on release handleProgress snaps it to the
 * nearest tick; every redraw passes startIndex+tick*step to the listener.
 */
package com.lm.zhanghe.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lm.component_base.util.utilcode.util.LogUtils;

public class Ruler extends View {

    String TAG = "TunerView";
    /**
     * Number of intervals; there are SIZE+1 ticks.
     */
    int SIZE = 8;
    int spacing;
    int reduce = 55;
    int WIDTH;
    int HEIGHT;
    /**
     * Marker x in touch coordinates; since tick i sits at spacing*i+10, the value 10 is the first
     * tick.
     */
    float progress = 10;
    float move = 18;
    boolean isCanMove = false;
    /**
     * Value gained per tick; startIndex is the value of tick 0.
     */
    private int step;
    private int startIndex;

    private Paint paint, mPaint, textPaint, selectText;
    public tunerViewListener myListener;

    public interface tunerViewListener {
        void listener(int number);
    }

    public Ruler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Ruler(Context context) {
        super(context);
        Log.d(TAG, "TunerView: ");
        init(context);
    }

    public Ruler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * An unspecified width falls back to 500 px; otherwise the given width is used, and the height
     * is always taken from the spec as is.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        HEIGHT = MeasureSpec.getSize(heightMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                WIDTH = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                WIDTH = 500;
                break;
            case MeasureSpec.EXACTLY:
                WIDTH = widthSize;
                break;
            default:
                break;
        }
        setMeasuredDimension(WIDTH, HEIGHT);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: with WIDTH 1080 and SIZE 8, (1080-55)/8 = 128, so ticks sit at 10,
        // 138, ... 1034. SIZE and spacing must both be non-zero, since they are divisors here and
        // below.
        spacing = (WIDTH - reduce) / SIZE;
        canvas.translate(move, 0);
        int index = 0;
        while (index < SIZE + 1) {
            // The last tick has no baseline segment to its right.
            if (index != SIZE) {
                canvas.drawLine(spacing * index + 10, HEIGHT / 2,
                        spacing * index + 10 + spacing, HEIGHT / 2, paint);
            }
            // Odd ticks are short and unlabelled; even ticks are long and carry the label
            // index*step+startIndex.
            if (index % 2 == 1) {
                canvas.drawLine(spacing * index + 10, HEIGHT / 2 - 18f, spacing
                        * index + 10, HEIGHT / 2 + 18, paint);
            } else {
                canvas.drawLine(spacing * index + 10, HEIGHT / 2 - 30, spacing
                        * index + 10, HEIGHT / 2 + 30, paint);
                // The tick index is (progress-10)/spacing rounded down; with spacing 128 and
                // progress 400 that is 390/128 = 3, an odd tick, so no label is enlarged in that
                // case.
                if (((int) (progress - 10)) / spacing == index) {
                    canvas.drawText("" + (index * step + startIndex), spacing
                            * index - 25, HEIGHT / 2 - 50, selectText);
                } else {
                    canvas.drawText("" + (index * step + startIndex), spacing
                            * index - 5, HEIGHT / 2 - 50, textPaint);
                }
            }
            index++;
        }
        canvas.drawCircle(progress, HEIGHT / 2, spacing/4, mPaint);

        // The value is reported on every redraw, so the listener fires repeatedly while the marker
        // is dragged, not only after it snaps.
        if (myListener != null) {
            int tick = (((int) (progress - 10) / spacing));
            LogUtils.e("index----",tick+"startIndex------------"+startIndex);
            myListener.listener(startIndex+(tick*step));
        }
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#38a3eb"));
        mPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(30);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setAntiAlias(true);

        selectText = new Paint();
        selectText.setStyle(Paint.Style.FILL);
        selectText.setStrokeWidth(1);
        selectText.setTextSize(60);
        selectText.setColor(Color.parseColor("#38a3eb"));
        selectText.setAntiAlias(true);
    }

    /**
     * Returning true claims the whole gesture so that move and up events arrive; down and move
     * follow the finger, while up and cancel snap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                progress = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                progress = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                progress = event.getX();
                handleProgress();
                break;
            case MotionEvent.ACTION_CANCEL:
                progress = event.getX();
                handleProgress();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Starts with the distance to x = 0 and tick 0 as the fallback, then keeps any tick that is
     * strictly closer, so ties keep the lower tick. With spacing 128 and progress 200, tick 1
     * (138, distance 62) beats tick 2 (266, distance 66), and the marker lands on 138. A touch
     * left of zero ends on tick 0.
     */
    private void handleProgress() {
        float minDistance, distance;
        minDistance = progress;
        int nearest = 0;
        for (int i = 0; i < SIZE + 1; i++) {
            distance = Math.abs(progress - (spacing * i + 10));
            if (distance < minDistance) {

                minDistance = Math.abs(progress - (spacing * i + 10));
                nearest = i;


            }
        }

        progress = spacing * nearest + 10;
        invalidate();
    }


    public void setListener(tunerViewListener listener) {
        this.myListener = listener;
    }

    /**
     * @param start     开始刻度
     * @param end       结束刻度
     * @param chunkSize 每格间隔
     */
    public void setting(float start, float end, int chunkSize) {
        //TODO  需要注意能否除尽
        startIndex = (int) start;
        step = chunkSize;
        // The marker goes back to the first tick, whose value is start.
        progress = 10;
        // The count is truncated: start 0, end 95 and chunkSize 10 give 9 intervals, so the last
        // tick reads 90.
        SIZE = (int) ((end - start) / chunkSize);
        requestLayout();
        // Runs before the new layout, so spacing is still the value from the last onDraw; the
        // first tick stays at 10 either way.
        handleProgress();
    }
}

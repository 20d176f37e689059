/*
 * Builds the title bar in code rather than from a layout: a white FrameLayout with a back label at
 * the start and a centred title taken from the centerText XML attribute. Only the back label
 * reports clicks, always with ACTION_LEFT_BUTTON and a null extra, through the single listener set
 * by setListener.
 */
package com.lm.zhanghe.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lm.zhanghe.R;

/** Title bar: a back button on the left and the title (attribute centerText) in the middle. */
public class CommonTitleBar extends FrameLayout {
    public static final int ACTION_LEFT_BUTTON = 2;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView centerText;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels, for example 36 px at density 3; it pads the back label and,
        // times four, sets the minimum height to 48 dp, 144 px there.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(pad * 4);

        TextView back = new TextView(context);
        back.setId(R.id.title_bar_back);
        back.setText("返回");
        back.setTextColor(Color.DKGRAY);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            // Clicks before setListener is called are dropped.
            if (listener != null) listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        centerText = new TextView(context);
        centerText.setTextColor(Color.BLACK);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The attributes come from inflation; the TypedArray is recycled straight after reading
        // because the platform pools these arrays.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        centerText.setText(a.getString(R.styleable.CommonTitleBar_centerText));
        a.recycle();
        addView(centerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * WebViewActivity uses this to show the loaded page's title.
     */
    public TextView getCenterTextView() {
        return centerText;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}

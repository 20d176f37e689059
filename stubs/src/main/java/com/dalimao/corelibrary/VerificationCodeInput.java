// Stand-in for the VerificationCodeInput widget (not served on the registries here): a row of
// one-digit boxes; focus moves on as digits are typed and back on delete; a full row reports the code.
package com.dalimao.corelibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The box count is fixed at four and no XML attributes are read, while the library takes the box
 * count, sizes, backgrounds and input type from the layout.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX = 4;
    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < BOX; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(20);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(2, Color.parseColor("#999999"));
            box.setBackground(frame);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            addView(box, params);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) return;
                    if (s.length() > 1) {
                        // pasted or typed over: keep one digit here, spill the rest into the next boxes
                        String rest = s.subSequence(1, s.length()).toString();
                        s.delete(1, s.length());
                        if (index + 1 < BOX) ((EditText) getChildAt(index + 1)).setText(rest);
                        return;
                    }
                    if (index + 1 < BOX) getChildAt(index + 1).requestFocus();
                    checkComplete();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < BOX; i++) {
            CharSequence digit = ((EditText) getChildAt(i)).getText();
            if (digit.length() == 0) return;
            code.append(digit);
        }
        if (listener != null) listener.onComplete(code.toString());
    }

    public interface Listener {
        void onComplete(String content);
    }
}

/*
 * An EditText limited to four digits that draws four equal boxes in a row, each holding one typed
 * digit, instead of its normal text and cursor. Every text change redraws the view and, if a
 * listener is set, reports the whole content; reaching four characters also reports completion.
 * While the view has focus, the box at the next input position is highlighted. setEmpty clears the
 * text, which goes through the same change path.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * 类描述：4 位验证码输入框，每位一个方框；输满 4 位回调 onComplete
 */
public class VerificationCodeView extends EditText {

    private static final int CODE_LENGTH = 4;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length filter caps the content at four characters, so onComplete fires only when
        // exactly four are present.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // Removing the background leaves only the drawn boxes framing the input.
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The redraw runs even without a listener, so the boxes always follow the text.
                invalidate();
                if (mListener == null) {
                    return;
                }
                String content = s.toString();
                mListener.onTextChange(VerificationCodeView.this, content);
                // Deleting the last digit and typing it again fires onComplete again.
                if (content.length() == CODE_LENGTH) {
                    mListener.onComplete(VerificationCodeView.this, content);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    public void setEmpty() {
        setText("");
    }

    /**
     * super.onDraw is not called, so the EditText's own text is never drawn; only the boxes and
     * digits below appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 12;
        // The box side is the smaller of the height minus the stroke and the width left after
        // three 12 dp gaps, split four ways. With density 2, 400 px wide and 100 px high, that is
        // min(97, 82) = 82.
        float size = Math.min(getHeight() - mBoxPaint.getStrokeWidth(), (getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH);
        // Centers the row: (400 - 328 - 72) / 2 = 0 in that example, so a side margin appears only
        // when the height limits the box.
        float left = (getWidth() - size * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        String code = getText().toString();
        mTextPaint.setTextSize(size * 0.6f);
        for (int i = 0; i < CODE_LENGTH; i++) {
            mRect.set(left, top, left + size, top + size);
            // Index code.length() is the next box to fill; with four digits typed no index
            // matches, so no box is highlighted.
            mBoxPaint.setColor(Color.parseColor(i == code.length() && isFocused() ? "#FF9A2E" : "#CCCCCC"));
            canvas.drawRoundRect(mRect, size / 8, size / 8, mBoxPaint);
            if (i < code.length()) {
                float baseline = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                canvas.drawText(code.substring(i, i + 1), mRect.centerX(), baseline, mTextPaint);
            }
            left += size + gap;
        }
    }

    public interface OnCodeFinishListener {

        void onComplete(View view, String code);

        void onTextChange(View view, String content);
    }
}

/*
 * A numeric stepper made of an inflated layout with increase and decrease buttons around an edit
 * field. curNum holds the shared value. Button clicks step it by 10 within min and max and write
 * it to the field, while every text change is trimmed and parsed back into curNum. updateButtons
 * then disables whichever button has reached its bound, and a caller's TextWatcher gets all three
 * callbacks after this handling.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritanix.zjdl.R;

public class NumberControlView extends FrameLayout implements View.OnClickListener, TextWatcher {

    private ImageView increaseButton, decreaseButton;
    private EditText inputField;

    private TextWatcher externalWatcher;
    private double curNum = 0;
    /**
     * Both limits start at 0, so with curNum 0 both buttons stay disabled until the limits are
     * set.
     */
    private double maxNumber, minNumber;

    public NumberControlView(Context context) {
        this(context, null);
    }

    private void updateButtons(){
        if (curNum >= maxNumber)
            increaseButton.setEnabled(false);
        else
            increaseButton.setEnabled(true);
        if (curNum <= minNumber)
            decreaseButton.setEnabled(false);
        else
            decreaseButton.setEnabled(true);

    }
    @Override
    public void afterTextChanged(Editable editable) {
        String strNum = editable.toString();
        // A leading dot gets a zero, so ".5" shows as "0.5". Changing the Editable here runs this
        // watcher again with the new text.
        if (strNum.startsWith("."))
        {
            editable.insert(0, "0");
            strNum = editable.toString();
        }
        // keep at most three decimal places
        if(strNum.contains(".")){
            // For "1.23456", 7 - 1 - 1 = 5 digits follow the dot, so characters 5 to 7 are
            // deleted, leaving "1.234".
            if(strNum.length()-1-strNum.lastIndexOf(".")>3)
            {
                editable.delete(strNum.lastIndexOf(".")+3+1, strNum.length());
            }
        }
        strNum = editable.toString();
        // Empty text counts as 0, so clearing the field disables decrease whenever min is 0 or
        // more.
        curNum = !TextUtils.isEmpty(strNum) ? Double.valueOf(strNum) : 0;
        updateButtons();
        if (externalWatcher != null)
            externalWatcher.afterTextChanged(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        if (externalWatcher != null)
            externalWatcher.beforeTextChanged(s, i, i1, i2);
    }


    public double getCurNum() {
        return curNum;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btn_decrease:
                // The step of 10 is clamped: curNum 5 with min 0 gives -5, then 0.
                curNum -= 10;
                if (curNum < minNumber) curNum = minNumber;
                updateButtons();
                // String.valueOf writes a decimal such as "0.0". Setting the text runs
                // afterTextChanged, which parses it back into curNum.
                inputField.setText(String.valueOf(curNum));
                break;
            case R.id.btn_increase:
                curNum += 10;
                if (curNum > maxNumber) curNum = maxNumber;
                updateButtons();
                inputField.setText(String.valueOf(curNum));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (externalWatcher != null)
            externalWatcher.onTextChanged(s, start, before, count);
    }

    /**
     * No clamping happens here. The text set below is parsed back through afterTextChanged, which
     * also keeps at most three decimals.
     */
    public void setCurNum(double curNum) {
        this.curNum = curNum;
        updateButtons();
        inputField.setText(String.valueOf(curNum));
    }

    public void setMaxNumber(double maxNumber) {
        // A limit of zero or below is replaced by a fixed large constant, so an upper bound of 0
        // or less cannot be set.
        if(maxNumber<=0)
        {
            maxNumber = 0x1FFFFFFF;
        }
        this.maxNumber = maxNumber;
        updateButtons();
    }

    public void setMinNumber(double minNumber) {
        this.minNumber = minNumber;
        updateButtons();
    }

    public void setTextWatcher(TextWatcher watcher)
    {
        this.externalWatcher = watcher;
    }

    public NumberControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor nothing is inflated, and the fields stay null.
        if (isInEditMode()) return;
        View v = LayoutInflater.from(context).inflate(R.layout.widget_number_control, null);
        increaseButton = v.findViewById(R.id.btn_increase);
        increaseButton.setOnClickListener(this);
        decreaseButton = v.findViewById(R.id.btn_decrease);
        decreaseButton.setOnClickListener(this);

        inputField = v.findViewById(R.id.txt_number);
        inputField.addTextChangedListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberControlView);
        int count = a.getIndexCount();

        // Only the attributes set in XML are visited, so untouched attributes keep the layout's
        // values.
        for (int i=0;i<count;++i)
        {
            int attrsIndex = a.getIndex(i);

            switch (attrsIndex)
            {
                case 0: // button width
                    // Both buttons get the same width through their existing layout params, before
                    // the layout is added to this view.
                    increaseButton.getLayoutParams().width = a.getDimensionPixelOffset(attrsIndex, 33);
                    decreaseButton.getLayoutParams().width = a.getDimensionPixelOffset(attrsIndex, 33);
                    break;
                case 1: // text color
                    inputField.setTextColor(a.getColor(attrsIndex, 0xff232323));
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        // The layout was inflated without a parent, so it is added here and fills this
        // FrameLayout.
        addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }
}

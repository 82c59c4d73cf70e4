/*
 * Limits typed text to non-negative decimals with at most two digits after the point and a value
 * no greater than Integer.MAX_VALUE. Returning "" drops the new characters. Returning the replaced
 * part of dest keeps the old text. The last line accepts the edit.
 */
package com.pritanix.zjdl.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter{

    Pattern numberPattern = Pattern. compile( "([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        // An empty source is a deletion, and returning "" lets it through.
        if (TextUtils.isEmpty(sourceText)){
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(".")){ //有"."
            if (!matcher.matches()){ //如果是非数字
                return "";
            }
            else {//如果为数字或小数点
                if (".".equals(source.toString())){ //如果是小数点，直接拦截
                    return "";
                }
                else { //如果是数字
                    // Example: dest "12.3" has its point at index 2, so typing at the end (dend 4)
                    // gives 2 and is allowed. A third decimal (dend 5 in "12.34") gives 3 and is
                    // refused.
                    if (dend - destText.indexOf(".") > 2){ //如果小数点后有两位
                        return dest.subSequence(dstart, dend);
                    }
                }
            }
        }
        else { //没有"."
            if (!matcher.matches()){ //如果是非数字
                return "";
            }
            else {//如果为数字或小数点
                if (".".equals(source.toString()) && TextUtils.isEmpty(destText)){
                    return "";
                }
                else {
                    // A leading 0 may only be followed by a point, so "05" is refused but "0." is
                    // kept.
                    if (!".".equals(source.toString()) && "0".equals(destText)){
                        return "";
                    }
                }
            }
        }

        double result;
        try {
            // The new text is checked as dest with source appended; a paste such as "1.2.3" fails
            // to parse and is refused.
            result = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (result > Integer.MAX_VALUE){
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }
}

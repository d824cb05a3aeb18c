// Stand-in for the AndroidProject widget module's RegexEditText (com.hjq.widget): an EditText that rejects input outside its regex_type.
package com.hjq.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.base.R;

import java.util.regex.Pattern;

public class RegexEditText extends AppCompatEditText implements InputFilter {

    /** Patterns for regex_type 1..6: mobile, chinese, english, count, name, nonnull. */
    private static final String[] REGEX = {"1\\d{0,10}", "[\\u4e00-\\u9fa5]*", "[a-zA-Z]*", "[1-9]\\d*",
            "[\\u4e00-\\u9fa5a-zA-Z0-9]*", "\\S*"};

    private Pattern mPattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText);
        int type = a.getInt(R.styleable.RegexEditText_regex_type, 0);
        a.recycle();
        if (type < 1 || type > REGEX.length) {
            return;
        }
        mPattern = Pattern.compile(REGEX[type - 1]);
        if (type == 1 || type == 4) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        InputFilter[] filters = getFilters();
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = this;
        setFilters(all);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Deletions always pass; an insertion that breaks the pattern is dropped.
        return result.isEmpty() || mPattern.matcher(result).matches() ? null : "";
    }
}

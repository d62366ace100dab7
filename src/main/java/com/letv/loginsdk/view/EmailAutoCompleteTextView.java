/*
 * As the user types, rebuilds the drop-down list from the fixed domain table. Every domain that
 * starts with the text after the first '@' and is not already complete is offered, with the typed
 * name in front.
 */
package com.letv.loginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Account field that, once an '@' is typed, offers the common mail domains after it.
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "sina.com", "sohu.com", "gmail.com", "hotmail.com", "letv.com"};

    public EmailAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setThreshold(1);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String input = text.toString();
        int at = input.indexOf('@');
        // No '@' gives -1 and a leading '@' gives 0; both close the list.
        if (at <= 0) {
            dismissDropDown();
            return;
        }
        String typedDomain = input.substring(at + 1);
        List<String> suggestions = new ArrayList<String>();
        for (String domain : DOMAINS) {
            if (domain.startsWith(typedDomain) && !domain.equals(typedDomain)) {
                suggestions.add(input.substring(0, at + 1) + domain);
            }
        }
        // A fresh adapter is made on every keystroke; the super call then filters it against the
        // same text and shows it.
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
        super.performFiltering(text, keyCode);
    }
}

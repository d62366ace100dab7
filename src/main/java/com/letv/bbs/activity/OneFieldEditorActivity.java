/*
 * Base for screens that edit one text value. A subclass constructor passes the title string id.
 * onCreate sets up the shared layout and hands the input to bind. The save button then calls save
 * with the trimmed text. Each subclass owns the network request and its callback; this class only
 * keeps empty values from being sent.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;

/**
 * The one-field editor screens: a title, one input and a save button that sends a non-empty value;
 * each screen gives its title, keeps the input under the name its callback reads, and saves.
 */
public abstract class OneFieldEditorActivity extends BasePageReportActivity implements View.OnClickListener {

    /**
     * String resource id shown as the title. It is fixed at construction, because Android builds
     * these activities through the subclasses' no-argument constructors.
     */
    private final int titleId;
    private EditText input;

    OneFieldEditorActivity(int titleId) {
        this.titleId = titleId;
    }

    /** Keeps the input under the screen's own field name. */
    abstract void bind(EditText input);

    /** Sends the entered value; the screen's callback returns it and closes. */
    abstract void save(String value);

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_field);
        appContext = getApplicationContext();
        ((TextView) findViewById(R.id.title_text)).setText(titleId);
        input = (EditText) findViewById(R.id.et_name);
        // bind runs right after the input is found, so the subclass field is set for any later
        // click.
        bind(input);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rank).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rank) {
            // The value is trimmed, so input of only whitespace is ignored and the tap does
            // nothing.
            String value = input.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                save(value);
            }
        }
    }
}

/*
 * Input filter for the password field that drops an insertion equal to exactly one space by
 * returning an empty string, and returns null to keep any other input unchanged.
 */
package com.letv.loginsdk.activity;

import android.text.InputFilter;
import android.text.Spanned;

final class SpaceInputFilter implements InputFilter {

   final LetvRegisterPasswordActivity activity;

    SpaceInputFilter(LetvRegisterPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
       if(source.equals(" ")){
           return "";
       }
       return null;
   }
}

// Stand-in for link_builder (com.klinker.android.link_builder), obfuscated name: click listener of a link.
package com.klinker.android.link_builder;

public interface c_2 {

    void onClick(String clickedText);
}

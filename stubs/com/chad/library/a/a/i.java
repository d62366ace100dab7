// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), obfuscated name: asked for the next page when the
// list reaches its end.
package com.chad.library.a.a;

public interface i {

    void a();
}

// Stand-in for the keyboard-visibility library (obfuscated listener): told when the soft keyboard shows or hides.
package b.a.a.a;

public interface f {
    void a(boolean visible);
}

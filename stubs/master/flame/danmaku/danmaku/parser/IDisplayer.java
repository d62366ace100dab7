// Stand-in for DanmakuFlameMaster 0.3.x: the screen a parser lays danmaku out for.
package master.flame.danmaku.danmaku.parser;

public interface IDisplayer {
    float getDensity();

    int getWidth();

    int getHeight();
}

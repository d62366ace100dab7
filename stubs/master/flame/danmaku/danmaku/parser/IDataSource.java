// Stand-in for DanmakuFlameMaster 0.3.x: the loaded data a parser reads.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();

    void release();
}

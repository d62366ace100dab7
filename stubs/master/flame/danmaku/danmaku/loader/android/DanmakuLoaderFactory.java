// Stand-in for DanmakuFlameMaster 0.3.x: the loader for a data format.
package master.flame.danmaku.danmaku.loader.android;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.danmaku.parser.android.AndroidFileSource;

public class DanmakuLoaderFactory {

    public static final String TAG_BILI = "bili";

    /** A loader for TAG_BILI data, or null. */
    public static ILoader create(String tag) {
        if (!TAG_BILI.equalsIgnoreCase(tag)) {
            return null;
        }
        return new ILoader() {
            private AndroidFileSource source;

            @Override
            public IDataSource<?> getDataSource() {
                return source;
            }

            @Override
            public void load(InputStream in) throws IllegalDataException {
                if (in == null) {
                    throw new IllegalDataException(new NullPointerException("stream"));
                }
                source = new AndroidFileSource(in);
            }
        };
    }
}

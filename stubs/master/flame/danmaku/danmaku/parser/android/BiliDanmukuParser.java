// Stand-in for DanmakuFlameMaster 0.3.x: reads danmaku from bilibili XML, <d p="seconds,type,size,color,...">text</d>.
package master.flame.danmaku.danmaku.parser.android;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus result = new Danmakus();
        if (mDataSource == null || !(mDataSource.data() instanceof InputStream)) {
            return result;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput((InputStream) mDataSource.data(), "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "d".equals(parser.getName())) {
                    String[] p = String.valueOf(parser.getAttributeValue(null, "p")).split(",");
                    String text = parser.nextText();
                    if (p.length >= 4) {
                        BaseDanmaku item = DanmakuFactory.createDanmaku(Integer.parseInt(p[1]));
                        if (item != null) {
                            item.time = (long) (Float.parseFloat(p[0]) * 1000);
                            item.textSize = Float.parseFloat(p[2]) * (mDisp != null ? mDisp.getDensity() - 0.6f : 1f);
                            item.textColor = (int) (0xFF000000L | Long.parseLong(p[3]));
                            item.text = text;
                            result.addItem(item);
                        }
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // keeps what was read before the error
        }
        return result;
    }
}

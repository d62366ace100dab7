/*
 * Creates players: a lazily made singleton maps each Type constant to one concrete video view
 * class and returns it as a LeMediaPlayerControl. Before returning, build tells that view which
 * Type it was made for. getType works in the reverse direction, recovering the Type from an
 * existing instance by class checks. Callers reach both methods only through getInstants, because
 * the constructor is private.
 */
package com.ixdeto.sdk.player;

import android.content.Context;

import com.ixdeto.sdk.player.util.DebugLog;
import com.ixdeto.sdk.player.videoview.VideoViewHLS;
import com.ixdeto.sdk.player.videoview.VideoViewMP4;
import com.ixdeto.sdk.player.videoview.VideoViewMP4H264;
import com.ixdeto.sdk.player.videoview.VideoViewRTMP;

/**
 * 播放器工厂类
 */
public class LeVideoViewBuilder {

    private static LeVideoViewBuilder mLetvVideoViewBuilder = null;

    private LeVideoViewBuilder() {
    }

    public static LeVideoViewBuilder getInstants() {

        // Unlocked first check; createBuilder checks again under the class lock, so two threads
        // racing the first call still create only one builder.
        if (mLetvVideoViewBuilder == null) {
            createBuilder();
        }
        return mLetvVideoViewBuilder;
    }

    private synchronized static void createBuilder() {
        if (mLetvVideoViewBuilder == null) {
            mLetvVideoViewBuilder = new LeVideoViewBuilder();
        }
    }

    public LeMediaPlayerControl build(Context context, LeVideoViewBuilder.Type type) {
        // The log line prints "null" for a null type instead of calling toString on it.
        DebugLog.log("Player", "Create player, type=" + ((type != null) ? type.toString() : "null"));
        LeMediaPlayerControl leVideoView = null;
        // The four cases cover all current Type constants; a constant added to Type without a case
        // here would leave leVideoView null and return null.
        switch (type) {
            case MP4:
                // Each concrete view is told its own Type right after construction, so the cast
                // must match the class just created.
                leVideoView = new VideoViewMP4(context);
                 ((VideoViewMP4) leVideoView).setType(type);
                break;
            case MP4H264:
            	leVideoView = new VideoViewMP4H264(context);
           	 	((VideoViewMP4H264) leVideoView).setType(type);
            	break;
            case RTMP:
                leVideoView = new VideoViewRTMP(context);
                 ((VideoViewRTMP) leVideoView).setType(type);
                break;
            case HLS:
                leVideoView = new VideoViewHLS(context);
                 ((VideoViewHLS) leVideoView).setType(type);
                break;
        }
        return leVideoView;
    }

    /**
     * Returns MP4 when leVideoView matches none of the four classes, including when it is null,
     * because instanceof is false for null.
     */
    public LeVideoViewBuilder.Type getType(LeMediaPlayerControl leVideoView) {
        LeVideoViewBuilder.Type type = LeVideoViewBuilder.Type.MP4;
        if (leVideoView instanceof VideoViewMP4) {
            type = LeVideoViewBuilder.Type.MP4;
        } else if (leVideoView instanceof VideoViewRTMP) {
            type = LeVideoViewBuilder.Type.RTMP;
        } else if (leVideoView instanceof VideoViewHLS) {
            type = LeVideoViewBuilder.Type.HLS;
        } else if(leVideoView instanceof VideoViewMP4H264){
        	type = LeVideoViewBuilder.Type.MP4H264;
        }
        return type;
    }

    /**
     * One constant per concrete view class that build can create.
     */
    public enum Type {
            MP4, RTMP, HLS,MP4H264
        }
}

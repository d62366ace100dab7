/*
 * Wraps an Android MediaCodec H.264 ("video/avc") decoder that is set up from SPS/PPS, started,
 * fed one access unit per decode call, and has its frames released to a surface. Callers run
 * createMediaCodec, configMediaCodec, start, then decode repeatedly, flush when jumping to a new
 * position, and stop to release. A static count shared by all instances limits concurrent decoders
 * on one device model. decode reports its outcome as bit flags in status and returns the frame's
 * original timestamp, because timestamps are queued relative to the smallest pts seen since start
 * or flush.
 */
package com.letv.lecplayer;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.ixdeto.sdk.player.util.DebugLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

@SuppressLint("NewApi")
public class LecAndroidMediaCodec {
    private static final String TAG = "LecAndroidMediaCodec";
    /**
     * Zero means no limit; it is set once to 2 on one device model and is shared by all instances.
     */
    private static int maxCount = 0;
    /**
     * Number of instances that have passed the limit check in configMediaCodec and not yet
     * stopped; it changes only through the synchronized helpers below.
     */
    private static int count = 0;
    /**
     * True while this instance holds one of the counted slots, so stop gives the slot back at most
     * once.
     */
    private boolean counted = false;
    private MediaCodec decoder;
    private Surface surface;
    private String type = "video/avc";

    private ByteBuffer[] inputBuffers = null;
    private ByteBuffer[] outputBuffers = null;

    private MediaFormat format = null;

    /**
     * Timeout in microseconds (10 ms) for both dequeue calls in decode.
     */
    private final static int TIMW_OUT_US = 10000;

    /**
     * Bit flags that decode ORs into status; for example, an output frame that arrives while no
     * input buffer was free gives GOT_PIC | RETRY_INPUT = 9.
     */
    private final static int GOT_PIC = 1;
    private final static int FORMAT_CHANGED = 2;
    private final static int EOS = 4;

    private final static int RETRY_INPUT = 8;

    private final static int DECODER_ERROR = 16;
    private long presentationTime = -1;
    /**
     * Base for queued timestamps; -1 means not yet set since start or flush.
     */
    private long first_pts = -1;

    /**
     * Once an empty end-of-stream buffer is queued, decode stops feeding input until start or
     * flush clears this.
     */
    boolean isEOS = false;

    private int status = 0;

    private int height = 0;
    private int width = 0;

    /**
     * Becomes true once the decoder has reported a format change or returned an output buffer;
     * flush asserts it.
     */
    private Boolean canFlush = false;

    /**
     * With no surface set, configure receives null and decoded frames stay in output buffers
     * instead of being drawn.
     */
    public void createMediaCodec() throws IOException {

        decoder = MediaCodec.createDecoderByType(type);
    }

    public void createMediaCodec(Surface mSurface) throws IOException {
        surface = mSurface;
        decoder = MediaCodec.createDecoderByType(type);

    }


    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    private static synchronized void addCount() {
        count++;
    }

    private static synchronized void decCount() {
        count--;
    }

    /**
     * Returns 0 on success and -1 when there is no decoder, the concurrent limit is reached, or
     * configure throws. The slot is taken before configure runs, so after a failed configure it
     * stays held until stop.
     */
    public int configMediaCodec(String mime, byte[] sps, byte[] pps, int width, int height) {
        int status = -1;

        if (decoder != null) {
            DebugLog.log(TAG, "model is " + Build.MODEL);
            // this model only supports a limited number of concurrent decoders
            if (maxCount == 0 && Build.MODEL.equals("Letv X50 Air")) {
                maxCount = 2;
            }
            // With maxCount 2 and two instances already counted, a third call returns -1 without
            // touching its decoder.
            if (maxCount > 0 && count >= maxCount) {
                return -1;
            }
            addCount();
            counted = true;

            MediaFormat mFormat = MediaFormat.createVideoFormat(mime, width, height);
            //如果有sps和pps
            if (sps != null && pps != null) {
                // Each parameter set gets the 4-byte start code 00 00 00 01 in front, so a 10-byte
                // sps becomes a 14-byte csd-0; csd-0 carries the SPS and csd-1 the PPS.
                byte[] startCode = new byte[]{0x0, 0x0, 0x0, 0x01};
                byte[] sdata = new byte[startCode.length + sps.length];
                byte[] ddata = new byte[startCode.length + pps.length];
                System.arraycopy(startCode, 0, sdata, 0, startCode.length);
                System.arraycopy(sps, 0, sdata, startCode.length, sps.length);
                System.arraycopy(startCode, 0, ddata, 0, startCode.length);
                System.arraycopy(pps, 0, ddata, startCode.length, pps.length);
                DebugLog.log(TAG, "sps:" + Arrays.toString(sdata));
                DebugLog.log(TAG, "pps:" + Arrays.toString(ddata));
                ByteBuffer appendSps = ByteBuffer.wrap(sdata);
                ByteBuffer appendPps = ByteBuffer.wrap(ddata);
                mFormat.setByteBuffer("csd-0", appendSps);
                mFormat.setByteBuffer("csd-1", appendPps);
            }


            DebugLog.log(TAG, "currentSurface:" + surface);
            try {
                decoder.configure(mFormat, surface, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logErr(TAG, "failed to set surface ret:" + e.getMessage());
                return status;
            }
            decoder.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            status = 0;
        }
        return status;
    }

    /**
     * Returns 0 only when the decoder started and both buffer arrays were obtained; it also resets
     * the timestamp base and end-of-stream state for the new stream.
     */
    public int start() {
        int status = -1;
        if (decoder == null) {
            DebugLog.logErr(TAG, "no decoder created");
        } else {
            DebugLog.log(TAG, "decoder start");
            try {
                decoder.start();
                inputBuffers = decoder.getInputBuffers();
                outputBuffers = decoder.getOutputBuffers();
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logErr(TAG, "start error\n");
                return status;
            }
            if (inputBuffers == null || outputBuffers == null) {
                DebugLog.logErr(TAG, "Can't get buffers");
            } else {
                first_pts = -1;
                isEOS = false;
                status = 0;
            }
        }

        return status;
    }

    /**
     * Each call does one input step and one output step. Null data queues end-of-stream. Returns
     * the original pts of a released frame, or 0 otherwise; e.g. the first pts 5000 sets the base,
     * pts 5040 is queued as 40, and an output at 40 returns 5040.
     */
    public long decode(byte[] data, long pts, int render) {
        status = 0;
        long decode_pts = 0;
        if (first_pts == -1) {
            first_pts = pts;
        }

        // Lowering the base keeps the offset queued for this packet from going negative.
        if (pts < first_pts) {
            first_pts = pts;
        }
        try {

            if (!isEOS) {
                // When no input buffer frees up in time, the data is not queued and RETRY_INPUT
                // tells the caller to send the same data again.
                int index = decoder.dequeueInputBuffer(TIMW_OUT_US);
                if (index >= 0) {
                    if (data == null) { //pass eos to decoder
                        decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        isEOS = true;
                    } else { // normal buffer;
                        ByteBuffer inputBuffer = inputBuffers[index];
                        inputBuffer.clear();
                        inputBuffer.put(data);
                        presentationTime = pts - first_pts;
                        decoder.queueInputBuffer(index, 0, data.length, presentationTime, 0);
                    }

                } else {
                    //no input buffer in timeout
                    DebugLog.log(TAG, "dequeueInputBuffer timeout");
                    status |= RETRY_INPUT;
                }

            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outIndex = decoder.dequeueOutputBuffer(info, TIMW_OUT_US);
            boolean gotImage = false;
            switch (outIndex) {
                // Records the new width and height, then returns 0 at once, so no frame is taken
                // in this call.
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    try {
                        this.format = decoder.getOutputFormat();
                    } catch (Exception e) {
                        DebugLog.log(TAG, "couldn't get output format");

                    }


                    DebugLog.log(TAG, "New format " + format);
                    height = format.getInteger(MediaFormat.KEY_HEIGHT);
                    width = format.getInteger(MediaFormat.KEY_WIDTH);
                    status |= FORMAT_CHANGED;
                    canFlush = true;
                    return 0;
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    DebugLog.log(TAG, "dequeueOutputBuffer timed out!");
                    break;
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    DebugLog.log(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
                    decoder.getOutputBuffers();
                    break;
                default:
                    if (outIndex < 0) {
                        DebugLog.logErr(TAG, "dequeueOutputBuffer error!" + outIndex);
                        break;
                    }
                    canFlush = true;
                    // Both branches release the buffer the same way: render 0 draws the frame to
                    // the surface, and any other value drops it.
                    if (surface != null && surface.isValid()) {
                        decoder.releaseOutputBuffer(outIndex, render == 0);
                    } else {
                        DebugLog.logErr(TAG, "render failed");
                        decoder.releaseOutputBuffer(outIndex, render == 0);
                    }
                    gotImage = true;
                    break;
            }

            // An end-of-stream flag sets EOS instead of GOT_PIC, so even a released final frame
            // returns 0.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                DebugLog.log(TAG, "OutputBuffer BUFFER_FLAG_END_OF_STREAM");
                status |= EOS;
            } else {
                if (gotImage) {
                    status |= GOT_PIC;
                    // Adds the base back to undo the offset applied when the data was queued.
                    decode_pts = first_pts != -1 ? info.presentationTimeUs + first_pts : info.presentationTimeUs;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the codec ends the call with DECODER_ERROR set and a return of 0.
            status |= DECODER_ERROR;
        }

        return decode_pts;
    }

    @SuppressLint("Assert")
    public void flush() {
        if (decoder != null) {
            assert (canFlush) : "decoder Can't be flush now";
            decoder.flush();
        }
        first_pts = -1;
        isEOS = false;
    }

    /**
     * Stops and releases the codec, then clears it, so a second call only logs.
     */
    public void stop() {
        DebugLog.log(TAG, "decoder stop");
        if (decoder != null) {
            DebugLog.log(TAG, "decoder stop");
            decoder.stop();
            DebugLog.log(TAG, "release");
            decoder.release();
            DebugLog.log(TAG, "release out");
            decoder = null;
            surface = null;
            // The count drops only when this instance took a slot, so calling stop twice does not
            // count twice.
            if (counted) {
                counted = false;
                decCount();
            }
        }
    }

}

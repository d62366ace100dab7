/*
 * Wraps one Android MediaCodec H.264 encoder behind a lazily created shared instance. The
 * constructor creates, configures and starts the codec. offerEncoder pushes one raw frame in and
 * pulls at most one encoded buffer out, without waiting for either. close stops and releases the
 * codec and clears the shared instance, so the next getInstance builds a fresh one.
 */
package com.ixdeto.sdk.pushstream.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

public  class AvcEncoder
{
    private MediaCodec mediaCodec;
    private static AvcEncoder encoder=null ;

    /**
     * Creates the encoder on the first call and returns that same one until close() resets the
     * field.
     */
    public static AvcEncoder getInstance(){
        if(encoder == null){
            encoder = new AvcEncoder();
        }
        return encoder;
    }
    public AvcEncoder()
    {
        // Any failure here is swallowed, leaving a codec that may be null or not started;
        // offerEncoder then throws inside its try and returns null.
        try{
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            // Width takes CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD and height
            // CAMERA_DEFAULT_PREVIEWSIZE_WIDTH. The bit rate is 600*1024 = 614400 bits per second
            // at 15 frames per second, with a key frame every 2 seconds, so about one in every 30
            // frames.
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD, Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 600*1024);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_Format32bitARGB8888);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,2);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        }catch(Exception e){

        }
    }

    public void close() {
        try {
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
            }
            encoder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
     /**
      * Returns {encoded bytes, Integer flag} or null; the flag is BUFFER_FLAG_KEY_FRAME (1) for a
      * key frame and 0 otherwise. Because the codec encodes asynchronously, the bytes returned may
      * come from an earlier input frame.
      */
     public  Object[]  offerEncoder(byte[] input) {
         Log.i("camera data", input.length+"");
         byte[] bytes = new byte[0];
         int isKeyFrame=0;
         try {
         ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
         ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();


         // A timeout of 0 polls once; the frame is dropped when no input buffer is free.
         int inputBufferIndex = mediaCodec.dequeueInputBuffer(0);
         Log.i("java enc inputBufferIndex " ,inputBufferIndex+"");
         if (inputBufferIndex >= 0) {
             ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
             inputBuffer.clear();
             inputBuffer.put(input);
             // Presentation time and flags are both passed as 0.
             mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, 0, 0);
         }

         MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

         // Any negative result, whether no buffer is ready or the codec reports a format or buffer
         // change, returns null without releasing anything.
         int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo,0);
         Log.i("java enc outputBufferIndex " ,outputBufferIndex+"");
         if (outputBufferIndex<0) {
             return null;
         }
         ByteBuffer o_buf = outputBuffers[outputBufferIndex];
        // Copies bufferInfo.size bytes starting at the buffer's current position.
        bytes = new byte[bufferInfo.size];
         o_buf.get(bytes);

         isKeyFrame = bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME;
         // The buffer must go back to the codec after copying, or the codec runs out of output
         // buffers.
         mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
         } catch (Throwable t) {
             t.printStackTrace();
             return null;
         }
         return new Object[]{bytes,isKeyFrame};
     }

}

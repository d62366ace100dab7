/*
 * Streams camera preview frames and microphone samples to a push URL through a native recorder.
 * Raw YUV frames go straight to the recorder, or, when the global Constants.type selects hard
 * encoding, through AvcEncoder first. Callers set the angle and bitrate, call initJNIRecorder,
 * setPushUrl and startPushStream, then feed dealFrameData and dealeAudio until stopPushStream
 * closes and releases the recorder. Audio and video timestamps are microseconds counted from one
 * shared recordBeginTime, which the first sample to arrive sets. While live frames are paused,
 * pushLastFrameData resends a still frame every 100 ms on a Timer, and the next live frame cancels
 * it.
 */
package com.ixdeto.sdk.pushstream.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;

import com.letv.whatslive.jni.LetvRecorderJNI;
import com.letv.whatslive.jni.MediaInfo;
import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.pushstream.util.AvcEncoder;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.Constants.AudioSampleFormat;
import com.ixdeto.sdk.pushstream.util.Constants.EncodeType;
import com.ixdeto.sdk.pushstream.util.Constants.VideoFrameFormat;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.util.Timer;
import java.util.TimerTask;

public class LeHaiLive implements IPushStreamLive {
	private LetvRecorderJNI mLetvRecorder;
	protected Context mContext;
	protected byte[] firstFrameData;
	protected final String TAG = "LeHaiLive";
	/**
	 * Microsecond start of the shared audio/video clock; -1 means unset, and the first audio
	 * sample or non-empty video frame fixes it.
	 */
	private long recordBeginTime = -1;
	private long recordEndTime;
	private String pushUrl;
	private int pushStreamTimeout = Constants.PUSH_STREAM_TIMEOUT;
	protected int cropTop;
	protected int cropBottom;
	/**
	 * Read only by switchAngle during a soft-encode initJNIRecorder, so setAngle must be called
	 * before initialisation to take effect.
	 */
	protected int currentAngle = 90;
	/**
	 * Becomes true once a live frame is handed on while streaming; startPushStream clears it after
	 * sending firstFrameData.
	 */
	protected boolean isPreviewCallback = false;
	private int videoBitrate = 358400;
	/**
	 * True only while stopPushStream runs (its finally resets it), which keeps startPushStream
	 * from reopening the recorder during teardown.
	 */
	private boolean isStoped = false;
	private int mVideoWidth = Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH;
	private int mVideoHeight = Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT;
	private Timer backPushTimer;
	private Bitmap backPushBitmap = null;
	/**
	 * YUV bytes of the background image from setBackPushImage; the repeat timer prefers these over
	 * lastData.
	 */
	byte[] backPushImageByets = null;
	/**
	 * Reference to the most recent frame given to dealFrameData, kept even before streaming starts
	 * so pushLastFrameData has something to resend.
	 */
	byte[] lastData;

	public LeHaiLive(Context context) {
		mContext = context;
	}  

	/**
	 * Lets a subclass supply its own recorder; initJNIRecorder then skips creating one and does
	 * not attach the handler to it.
	 */
	protected void setLetvRecorder(LetvRecorderJNI recorder) {
		mLetvRecorder = recorder;
	}

	@Override
	public void initJNIRecorder(int camSt_widthSize, int camSt_heightSize,int rocate_angle,Handler handler) {
		mVideoWidth = camSt_widthSize;
		mVideoHeight = camSt_heightSize;
		// The recorder is created only once and the handler is attached only at creation, so later
		// calls reuse both.
		if (mLetvRecorder == null) {
			DebugLog.log("LeHaiPushSteram", "------------------create JNIRecorder");
			mLetvRecorder = new LetvRecorderJNI();
			mLetvRecorder.setHandler(handler);
		}
		DebugLog.log("LeHaiPushSteram", "------------------init JNIRecorder");
		// In hard-encode mode the crop and video sizes come from Constants rather than from the
		// passed width and height, and frames are declared as NV21.
		if (Constants.type == EncodeType.hardEncode) {
			// 硬编码
			MediaInfo info = new MediaInfo();
			info.mode = 3;// hardware codec
			info.crop_height = Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH;
			info.crop_width = Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD;
			info.rocate_angle = rocate_angle;// 硬编码視頻參數
			mLetvRecorder.setup2(info);
			mLetvRecorder.setVideoOptions(VideoFrameFormat.VideoFrameFormatNV21.ordinal(),
					Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD, Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH,
					videoBitrate);
		} else if (Constants.type == Constants.EncodeType.softEncode) {
			// 软编码参数设置
			mLetvRecorder.setup();
			DebugLog.log("LePushStream", "mVideoWidth＝" + mVideoWidth);
			DebugLog.log("LePushStream", "mVideoHeight＝" + mVideoHeight);
			// In soft-encode mode the current angle decides whether the passed dimensions reach
			// the recorder as width×height or swapped.
			switchAngle(camSt_widthSize, camSt_heightSize);
		}
		// Audio is configured after video in both modes, with the same fixed arguments whichever
		// branch ran.
		mLetvRecorder.setAudioOptions(AudioSampleFormat.AudioSampleFormatS16.ordinal(), 2, 44100, 65536);
	}

	/**
	 * Angles 90 and 270 pass width then height; 0 and 180 swap them, e.g. a 640×480 preview at
	 * angle 0 becomes setVideoOptions(..., 480, 640, bitrate). Any other angle only sets rotation
	 * 270 and leaves the video options untouched by this call.
	 */
	private void switchAngle(int camSt_widthSize, int camSt_heightSize) {
		if(mLetvRecorder != null){
			switch (currentAngle) {
				case 90:
					mLetvRecorder.setVideoRotateAngle(90);
					mLetvRecorder.setVideoOptions(VideoFrameFormat.VideoFrameFormatYUV420P.ordinal(), camSt_widthSize,
							camSt_heightSize, videoBitrate);
					break;
				case 180:
					mLetvRecorder.setVideoRotateAngle(180);
					mLetvRecorder.setVideoOptions(VideoFrameFormat.VideoFrameFormatYUV420P.ordinal(), camSt_heightSize,
							camSt_widthSize, videoBitrate);
					break;
				case 0:
					mLetvRecorder.setVideoRotateAngle(0);
					mLetvRecorder.setVideoOptions(VideoFrameFormat.VideoFrameFormatYUV420P.ordinal(), camSt_heightSize,
							camSt_widthSize, videoBitrate);
					break;
				case 270:
					mLetvRecorder.setVideoRotateAngle(270);
					mLetvRecorder.setVideoOptions(VideoFrameFormat.VideoFrameFormatYUV420P.ordinal(), camSt_widthSize,
							camSt_heightSize, videoBitrate);
					break;
				default:
					mLetvRecorder.setVideoRotateAngle(270);
					break;
			}
		}
	}

	@Override
	public void setPushUrl(String pushUrl) {
		DebugLog.log("LeHaiPushSteram", "------------------setPushUrl:" + pushUrl);
		this.pushUrl = pushUrl;
	}

	@Override
	public void setPushStreamTimeout(int ms) {
		this.pushStreamTimeout = ms;
	}

	@Override
	public boolean startPushStream() {
		try {
			boolean isStart = false;
			// Opens only when neither global cancel nor stop is set, no stop is in progress and a
			// URL exists; initJNIRecorder must have run first, since the recorder is used here
			// without a null check.
			if (!Constants.isCancel() && !Constants.isStoped() && !isStoped && pushUrl != null) {
				DebugLog.log("LeHaiPushSteram", "------------------pushStreamTimeout:" + pushStreamTimeout);
				mLetvRecorder.setPushStreamTimeout(pushStreamTimeout);
				mLetvRecorder.setPushUrl(pushUrl);
				// A non-negative return from open counts as success; the timeout and URL are set
				// on the recorder before this call.
				if (mLetvRecorder.open(pushUrl, true, 25, 18) >= 0) {
					isStart = true;
				}
				// firstFrameData is pushed whether or not open succeeded; dealFrameData ignores a
				// null frame but still cancels any repeat timer.
				dealFrameData(firstFrameData);
				isPreviewCallback = false;
			}
			return isStart;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void stopPushStream() {
		try {
			// Set first so that startPushStream, if called meanwhile, does nothing.
			isStoped = true;
			// 结束推流
			DebugLog.log(TAG, "stopPushStream()");
			recordEndTime = System.currentTimeMillis();
			DebugLog.log(TAG, "sourceData:close before0");
			if (!isPreviewCallback) {
			}
			DebugLog.log(TAG, "sourceData:close before1");
			if (mLetvRecorder != null) {
				DebugLog.log("LePushStream", "release mLetvRecorder");
				// Close before release, then null the field so every other method's null check
				// skips the recorder from here on.
				mLetvRecorder.close();
				mLetvRecorder.release();
				mLetvRecorder = null;
				DebugLog.log("LePushStream", "release ok");
			}
			if (Constants.type == EncodeType.hardEncode) {
				// The encoder from AvcEncoder.getInstance() is closed only in hard-encode mode,
				// matching where recorderWirter uses it.
				AvcEncoder.getInstance().close();
			}
			lastData = null;
			backPushImageByets = null;
			if(backPushBitmap != null){
				backPushBitmap.recycle();
				backPushBitmap = null;
			}
			DebugLog.log(TAG, "sourceData:close after");
		} catch (Exception e) {
			throw e;
		} finally {
			// Reset in finally so a later startPushStream can proceed even if teardown threw.
			isStoped = false;
		}
	}

	@Override
	public void dealeAudio(byte[] audioData, int read) {
		// Buffers arriving before Constants.isStarted() or after the recorder is released are
		// dropped; read is passed on unchanged with the buffer.
		if (audioData != null && audioData.length != 0 && Constants.isStarted() && mLetvRecorder != null) {
			if (recordBeginTime < 0) {
				recordBeginTime = System.nanoTime() / 1000;
			}
			// Example: if the clock was fixed at 5 000 000 µs and this sample arrives 20 ms later,
			// its timestamp is 20 000.
			mLetvRecorder.supplyAudioSamples(audioData, read, System.nanoTime() / 1000 - recordBeginTime);
		}
	}

	@Override
	public void pushLastFrameData() {
		// The timer is created lazily; dealFrameData and stopTimer cancel it and null the field.
		if (backPushTimer == null) {
			backPushTimer = new Timer();
		}
		long time = System.currentTimeMillis();
		if(lastData != null){
			// fastBlurInAllYUV writes into the array it is given, so this blurs the last frame
			// buffer in place; it needs at least 360×960 = 345 600 bytes.
			lastData = fastBlurInAllYUV(lastData,360,960,40);
		}
		DebugLog.log("gaopan","blur time is " + (System.currentTimeMillis() - time) + " !");
		if (backPushTimer != null) {
			// Fires immediately and then every 100 ms; a background image set through
			// setBackPushImage wins over the blurred last frame.
			backPushTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Exceptions are caught here because one escaping run() would end the Timer's
					// thread and with it every later repeat.
					try {
						if(backPushImageByets != null){
							backDealFrameData(backPushImageByets);
						}else{
							backDealFrameData(lastData);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
			}, 0, 100);
		}

	}
	/**
	 * Blurs a frame cheaply through reduced copies. For w=360, h=640 it copies luma rows 0–1, 8–9,
	 * 16–17 and so on (80 row pairs) into a 360×160 buffer, and every other row of the interleaved
	 * chroma plane (80 rows) into a 360×80 buffer. It then blurs both and writes each reduced row
	 * back four times.
	 */
	private void blurLastDataInSmallSize(byte[] lastFrameData,int width,int height){
		int index = 0;
		int ySize = (width * height);
		int halfSize = (width * height) / 2;
		int rowStride = width * 2;
		int quarterHeight = height / 4;
		byte[] fullFrameDataSmall = new byte[halfSize];
		byte[] halfFrameDataSmall = new byte[halfSize / 2];
		DebugLog.log("gaopann","time is 001");
		for (int i = 0; i < quarterHeight / 2; i++) {
			System.arraycopy(lastFrameData, i * rowStride * 4,
					fullFrameDataSmall, i * rowStride, rowStride);
			System.arraycopy(lastFrameData, i * width * 2 + width
							* height, halfFrameDataSmall, i * width,
					width);
		}
		fullFrameDataSmall = fastBlurInAllYUV(fullFrameDataSmall,width,(height / 4),  10);
		halfFrameDataSmall = fastBlurInAllYUV(halfFrameDataSmall,width,(height / 8),  10);

		// index counts destination luma row pairs and chroma rows; it ends at h/2, so the writes
		// refill all h luma rows and all h/2 chroma rows top to bottom.
		for (int k = quarterHeight / 2; k > 0; k--) {
			System.arraycopy(fullFrameDataSmall, (quarterHeight / 2 - k) * rowStride, lastFrameData, index * rowStride, rowStride);
			System.arraycopy(halfFrameDataSmall, (quarterHeight / 2 - k) * width, lastFrameData, index * width + ySize, width);
			index++;
			System.arraycopy(fullFrameDataSmall, (quarterHeight / 2 - k) * rowStride, lastFrameData, index * rowStride, rowStride);
			System.arraycopy(halfFrameDataSmall, (quarterHeight / 2 - k) * width, lastFrameData, index * width + ySize, width);
			index++;
			System.arraycopy(fullFrameDataSmall, (quarterHeight / 2 - k) * rowStride, lastFrameData, index * rowStride, rowStride);
			System.arraycopy(halfFrameDataSmall, (quarterHeight / 2 - k) * width, lastFrameData, index * width + ySize, width);
			index++;
			System.arraycopy(fullFrameDataSmall, (quarterHeight / 2 - k) * rowStride, lastFrameData, index * rowStride, rowStride);
			System.arraycopy(halfFrameDataSmall, (quarterHeight / 2 - k) * width, lastFrameData, index * width + ySize, width);
			index++;
		}
	}
	/**
	 * Splits the chroma bytes after the Y plane by parity, even offsets into one array and odd
	 * into the other, blurs each plane separately, then interleaves them back. The blur sizes are
	 * fixed at 360×640 for luma and 180×320 per chroma array, so width and height must describe a
	 * 360×640 frame for the planes to line up.
	 */
	private void blurLastDataInSeperateYUV(byte[] lastFrameData,int width,int height){
		int index = 0;
		int ySize = (width * height);
		int quarterSize = (width * height) / 4;
		byte[] fullFrameData = new byte[ySize];
		byte[] halfFrameDataU = new byte[quarterSize];
		byte[] halfFrameDataV = new byte[quarterSize];
		System.arraycopy(lastFrameData, 0, fullFrameData, 0, ySize);
		for (int i = ySize; index < quarterSize; i += 2) {
			halfFrameDataU[index] = lastFrameData[i];
			halfFrameDataV[index] = lastFrameData[i + 1];
			index++;
		}
		fullFrameData = fastBlurInAllYUV(fullFrameData,360,640,20);
		halfFrameDataU = fastBlurInAllYUV(halfFrameDataU,180,320,10);
		halfFrameDataV = fastBlurInAllYUV(halfFrameDataV,180,320,10);
		System.arraycopy(fullFrameData, 0, lastFrameData, 0, ySize);
		index = 0;
		for (int t = ySize; index < quarterSize; t += 2) {
			lastFrameData[t] = halfFrameDataU[index];
			lastFrameData[t + 1] = halfFrameDataV[index];
			index++;
		}
	}
	/**
	 * Same gating as dealFrameData but without cancelling the timer or replacing lastData, so the
	 * repeating task can call it without stopping itself; errors are dropped so one bad frame does
	 * not end the repeats.
	 */
	final void backDealFrameData(byte[] frameData) {
		if (!Constants.isCancel() && !Constants.isStoped() && frameData != null) {
			if (Constants.isStarted()) {
				try {
					recorderWirter(frameData);
				} catch (Exception e) {
				}

			}
		}
	}
	@Override
	public void dealFrameData(byte[] frameData) {
		// A live frame supersedes the still-image repeat, so the timer is stopped before anything
		// else.
		if (backPushTimer != null) {
			backPushTimer.cancel();
			backPushTimer = null;
		}
		if (!Constants.isCancel() && !Constants.isStoped() && frameData != null) {
			// Stored before the started check so pushLastFrameData has the latest frame even when
			// nothing is being sent.
			lastData = frameData;
			if (Constants.isStarted()) {
				isPreviewCallback = true;
				try {
					recorderWirter(frameData);
				} catch (Exception e) {
				}
			}
		}
	}

	protected void recorderWirter(byte[] frameData) {
		try {
			if (!Constants.isCancel() && !Constants.isStoped() && frameData != null && frameData.length != 0) {
				// The clock starts at the first non-empty frame even if Constants.isStarted() is
				// still false, so timestamps count from that earlier moment.
				if (recordBeginTime < 0) {
					recordBeginTime = System.nanoTime() / 1000;
				}
				if (Constants.isStarted() && mLetvRecorder != null) {
					if (Constants.EncodeType.hardEncode == Constants.type) {
						// offerEncoder yields either null or encoded bytes plus an Integer frame
						// type, forwarded unchanged; a null result or null bytes sends nothing for
						// this frame.
						Object[] data = AvcEncoder.getInstance().offerEncoder(frameData);
						if (data != null) {
							byte[] vb = (byte[]) data[0];
							int type = ((Integer) data[1]).intValue();
							if (vb != null) {
								mLetvRecorder.supplyEncodedVideoFrame(vb, vb.length,
										System.nanoTime() / 1000 - recordBeginTime, type);
							}
						}
					} else {
						// Soft mode hands the raw frame to the recorder, which does the encoding
						// itself.
						if (frameData != null && mLetvRecorder != null) {
							mLetvRecorder.supplyVideoFrame(frameData, frameData.length,
									System.nanoTime() / 1000 - recordBeginTime);
						}
					}
				}
			}
		} catch (Exception e) {
			DebugLog.log("gaopan","异常："+e.getMessage());
			throw e;
		}

	}

	@Override
	public void setAngle(int angle) {
		currentAngle = angle;
	}

	@Override
	public void setVideoBitrate(int bitrate) {
		videoBitrate = bitrate;
	}

	/**
	 * 设置视频初始帧数据(暂不实现或不需要实现)
	 */
	@Override
	public void setFirstPreview(byte[] frameData) {

	}

	/**
	 * 获取推流报告信息
	 */
	@Override
	public ReportInfo getReportInfo() {
		// Returns null before initJNIRecorder and after stopPushStream, while the recorder field
		// is null.
		if (mLetvRecorder != null) {
			return mLetvRecorder.getReportInfo(new ReportInfo());
		}
		return null;
	}

	@Override
	public void stopTimer() {
		// Same teardown as in dealFrameData; the next pushLastFrameData creates a fresh Timer.
		if (backPushTimer != null) {
			backPushTimer.cancel();
			backPushTimer = null;
		}
	}

	@Override
	public void setBackPushImage(Bitmap backPushImage) {
		// A null argument leaves any earlier background image in place.
		if (backPushImage != null) {
			// Scaled to exactly 360×640 whatever the source aspect ratio; the bitmap is kept so
			// stopPushStream can recycle it.
			backPushBitmap = zoomImage(backPushImage, 360, 640);
			DebugLog.log("backPushBitmap", "w=" + backPushBitmap.getWidth() + "h=" + backPushBitmap.getHeight());
			int[] pixels = new int[backPushBitmap.getWidth() * backPushBitmap.getHeight()];
			backPushBitmap.getPixels(pixels, 0, backPushBitmap.getWidth(), 0, 0, backPushBitmap.getWidth(),
					backPushBitmap.getHeight());
			backPushImageByets = rgb2YCbCr420(pixels, backPushBitmap.getWidth(), backPushBitmap.getHeight());
		}
	}

	/**
	 * Produces a Y plane of width×height bytes followed by one interleaved chroma plane half that
	 * size, using integer BT.601 studio-range coefficients; because + binds tighter than >>, each
	 * whole sum is shifted. Example: white (255,255,255) gives y = (56228 >> 8) + 16 = 235 and u =
	 * v = 128.
	 */
	private byte[] rgb2YCbCr420(int[] pixels, int width, int height) {
		int yuvLen = width * height * 3 / 2;
		byte[] buffer = new byte[yuvLen];
		int y, u, v;
		int r, g, b;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				// Bitmap pixels are ARGB: bits 16-23 are r and the low byte is b.
				r = ((pixels[i * width + j] & 0x00ffffff) >> 16) & 0xff;
				g = ((pixels[i * width + j] & 0x00ffffff) >> 8) & 0xff;
				b = (pixels[i * width + j] & 0x00ffffff) & 0xff;
				y = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
				u = (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128;
				v = (112 * r - 94 * g - 18 * b + 128 >> 8) + 128;
				y = y < 16 ? 16 : (y > 255 ? 255 : y);
				u = u < 0 ? 0 : (u > 255 ? 255 : u);
				v = v < 0 ? 0 : (v > 255 ? 255 : v);
				buffer[i * width + j] = (byte) y;
				// Each 2×2 block shares one chroma pair at an even offset and the next byte, and
				// every pixel of the block overwrites it, so the bottom-right pixel's values
				// remain. Example at width 360, height 640: row 3, column 5 writes u at 360 +
				// 230400 + 4 = 230764 and v at 230765.
				buffer[(i >> 1) * width + width * height + (j & ~1) + 0] = (byte) u;
				buffer[(i >> 1) * width + width * height + (j & ~1) + 1] = (byte) v;
			}
		}
		return buffer;
	}

	/**
	 * Scales each axis by its own factor, so aspect ratio is not kept; 720×1280 to 360×640 uses
	 * 0.5 on both axes.
	 */
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
		return bitmap;
	}
	/**
	 * Blurs w×h bytes in place and returns the same array, using a horizontal then a vertical
	 * sliding pass in which a neighbour at distance i weighs r+1−|i|. Incoming and outgoing
	 * running sums move the window in constant time per pixel. deliveredBytes must hold at least
	 * w×h bytes.
	 */
	private byte[] fastBlurInAllYUV(byte[] deliveredBytes,int w,int h,int r) {
		// 盒子高斯算法
		// 核心思想就是计算每个像素的色彩时，是该像素周围的半径为r个像素的色彩平均值，半径越大图片越模糊

		int wm = w - 1;
		int hm = h - 1;
		int wh = w * h;
		int div = r + r + 1;

		int[] bufferRed = new int[wh];
		int[] bufferGreen = new int[wh];
		int[] bufferBlue = new int[wh];

		int[] stackStart = new int[Math.max(w, h)];
		int divSumRoot = (div + 1) >> 1;
		// mulSum equals (r+1)², the total weight, so divSum maps a weighted sum to its average;
		// for r = 10 the table has 121 × 256 = 30 976 entries and the largest sum, 255 × 121,
		// stays inside it.
		int mulSum = divSumRoot * divSumRoot;
		// lookup table replacing the division by mulSum
		int[] divSum = new int[mulSum * 256];
		for (int bp = 0; bp < mulSum * 256; ++bp) {
			divSum[bp] = bp / mulSum;
		}

		int[][] stackY = new int[div][3];
		int r1 = r + 1;
		int yw = 0;
		int yi = 0;

		// horizontal pass
		for (int y = 0; y < h; ++y) {
			int inBlueSum = 0;
			int inRedSum = 0;
			int outBlueSum = 0;
			int outGreenSum = 0;
			int outRedSum = 0;
			int blueSum = 0;
			int greenSum = 0;
			int redSum = 0;
			int inGreenSum = 0;
			for (int i = -r; i <= r; ++i) {
				// Indices are clamped to the row's first and last column, so edge pixels repeat
				// past the border.
				byte p = deliveredBytes[Math.min(wm, Math.max(i, 0)) + yi];
				int[] sir = stackY[i + r];
				// The byte is sign-extended when widened, so the first two channels read 0xFF for
				// bytes 0x80 and above and 0 otherwise; only the third carries the byte's full
				// value.
				sir[0] = (0xFF0000 & p) >> 16;
				sir[1] = (0xFF00 & p) >> 8;
				sir[2] = p & 0xFF;
				int rbs = r1 - Math.abs(i);
				redSum += sir[0] * rbs;
				greenSum += sir[1] * rbs;
				blueSum += rbs * sir[2];
				if (i > 0) {
					inRedSum += sir[0];
					inGreenSum += sir[1];
					inBlueSum += sir[2];
				} else {
					outRedSum += sir[0];
					outGreenSum += sir[1];
					outBlueSum += sir[2];
				}
			}

			int stackPointer = r;
			for (int x = 0; x < w; ++x) {
				bufferRed[yi] = divSum[redSum];
				bufferGreen[yi] = divSum[greenSum];
				bufferBlue[yi] = divSum[blueSum];
				redSum -= outRedSum;
				greenSum -= outGreenSum;
				blueSum -= outBlueSum;
				int[] sir = stackY[(stackPointer - r + div) % div];
				outRedSum -= sir[0];
				outGreenSum -= sir[1];
				outBlueSum -= sir[2];
				if (y == 0) {
					// The clamped look-ahead column depends only on x, so it is computed on the
					// first row and reused for the rest.
					stackStart[x] = Math.min(x + r + 1, wm);
				}
				byte p = deliveredBytes[stackStart[x] + yw];
				sir[0] = (0xFF0000 & p) >> 16;
				sir[1] = (0xFF00 & p) >> 8;
				sir[2] = p & 0xFF;
				inRedSum += sir[0];
				inGreenSum += sir[1];
				inBlueSum += sir[2];
				redSum += inRedSum;
				greenSum += inGreenSum;
				blueSum += inBlueSum;
				stackPointer = (stackPointer + 1) % div;
				sir = stackY[stackPointer];
				outRedSum += sir[0];
				outGreenSum += sir[1];
				outBlueSum += sir[2];
				inRedSum -= sir[0];
				inGreenSum -= sir[1];
				inBlueSum -= sir[2];
				++yi;
			}
			yw += w;
		}

		// vertical pass
		for (int x = 0; x < w; ++x) {
			int inBlueSum = 0;
			int yp = -r * w;
			int inRedSum = 0;
			int outBlueSum = 0;
			int outGreenSum = 0;
			int outRedSum = 0;
			int blueSum = 0;
			int greenSum = 0;
			int redSum = 0;
			int inGreenSum = 0;
			for (int i = -r; i <= r; ++i) {
				// Negative row offsets clamp to row 0, and yp stops advancing once i reaches the
				// last row index, keeping small heights in range.
				int index = Math.max(0, yp) + x;
				int[] sir = stackY[i + r];
				sir[0] = bufferRed[index];
				sir[1] = bufferGreen[index];
				sir[2] = bufferBlue[index];
				int rbs = r1 - Math.abs(i);
				redSum += bufferRed[index] * rbs;
				greenSum += bufferGreen[index] * rbs;
				blueSum += bufferBlue[index] * rbs;
				if (i > 0) {
					inRedSum += sir[0];
					inGreenSum += sir[1];
					inBlueSum += sir[2];
				} else {
					outRedSum += sir[0];
					outGreenSum += sir[1];
					outBlueSum += sir[2];
				}
				if (i < hm) {
					yp += w;
				}
			}

			int pos = x;
			int stackPointer = r;
			for (int y = 0; y < h; ++y) {
				// The cast keeps only the low eight bits, so the byte written is the vertically
				// blurred third channel.
				deliveredBytes[pos] = (byte) (~0xFFFFFF & deliveredBytes[pos] | divSum[redSum] << 16
						| divSum[greenSum] << 8 | divSum[blueSum]);
				redSum -= outRedSum;
				greenSum -= outGreenSum;
				blueSum -= outBlueSum;
				int[] sir = stackY[(stackPointer - r + div) % div];
				outRedSum -= sir[0];
				outGreenSum -= sir[1];
				outBlueSum -= sir[2];
				if (x == 0) {
					// As in the horizontal pass, the clamped look-ahead row offset is cached on
					// the first column.
					stackStart[y] = Math.min(y + r1, hm) * w;
				}
				int p = stackStart[y] + x;
				sir[0] = bufferRed[p];
				sir[1] = bufferGreen[p];
				sir[2] = bufferBlue[p];
				inRedSum += sir[0];
				inGreenSum += sir[1];
				inBlueSum += sir[2];
				redSum += inRedSum;
				greenSum += inGreenSum;
				blueSum += inBlueSum;
				stackPointer = (stackPointer + 1) % div;
				sir = stackY[stackPointer];
				outRedSum += sir[0];
				outGreenSum += sir[1];
				outBlueSum += sir[2];
				inRedSum -= sir[0];
				inGreenSum -= sir[1];
				inBlueSum -= sir[2];
				pos += w;
			}
		}
		return deliveredBytes;
	}
}

/*
 * Runs a background loop until view.stopped is set. Each pass snapshots the shared NV21 frame,
 * runs the face tracker on it and draws the first detected face onto the view's surface.
 * view.frameCount counts the drawn frames, and the face is drawn while that count is below 10. At
 * count 15, if reportFaceRect is set, the face box is remapped for view.rotation, stored as JSON
 * under facesfeature, and message 1 is sent to resultHandler. Once the count passes 15 it restarts
 * at 0.
 */
package com.fendetia.facesdk.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fendetia.facesdk.common.UserInfoStore;
import com.selvito.androidapi.face.FaceResult;
import com.selvito.androidapi.face.OrientationTracker;

class FaceDrawThread extends Thread{//刷新画面	
		final FaceRegistView view;
		FaceDrawThread(FaceRegistView view){
	        super();
	        this.view = view;
	    }
		@Override
		public void run(){
			while(!view.stopped){	
			if(view.nv21Data!=null){	
			// Copying under the array's lock gives the tracker a stable snapshot while new frames
			// keep arriving in nv21Data.
			synchronized (view.nv21Data) {
				System.arraycopy(view.nv21Data, 0, view.nv21Copy, 0, view.nv21Data.length);
			}
			boolean isFront=(view.cameraFacing==1);
			int re=OrientationTracker.getRotation();
			// For the front camera an odd rotation is mirrored, so 1 becomes 3; a view.rotation of
			// 270 or 180 then overrides it to 1 or 2.
			if(isFront&&(re&1)==1){
				re^=2;
			}
			
			if(view.rotation == 270)
				re=1;
			else if(view.rotation == 180)
				re=2;
			if(view.frameReady) {
				view.faces = view.faceTracker.track(view.nv21Copy, re);
			}
			// The facing is compared again so that results computed for one camera are not drawn
			// after a switch.
			if(view.faces!=null&&isFront==(view.cameraFacing==1)){
				Canvas canvas=view.surfaceHolder.lockCanvas();//锁定canvas用于绘制	
				if(canvas==null){
					continue;
				}
				view.frameCount++;
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清空画布
				canvas.setMatrix(view.getMatrix());
				JSONArray mJsonArray = new JSONArray();
				FaceResult[] faces = view.faces;
				// only the first detected face is drawn and reported
				if(0<faces.length){
					FaceResult result=faces[0];
					if(view.frameCount<10) view.drawFace(canvas, result, isFront);
					if(view.frameCount==15&&view.reportFaceRect){
						Rect faceRect = new Rect(result.faceRect.left, result.faceRect.top, result.faceRect.right, result.faceRect.bottom);
						int widthTemp = 640;
						int heightTemp = 480;
						int top;
						int bottom;
						int left;
						int right;
						switch (view.rotation) {
						case 0:
							view.faceAngle = 0;
							top = faceRect.top;
							bottom = faceRect.bottom;
							left = faceRect.left;
							right = faceRect.right;
							break;
						case 90:
							if(isFront){
								// Example: a face box with left 100, top 50, right 200 and bottom
								// 150 becomes left 50, top 440, right 150 and bottom 540.
								view.faceAngle = -90;
								left = faceRect.top;
								bottom = widthTemp - faceRect.left;
								right = faceRect.bottom;
								top = widthTemp - faceRect.right;
							}else{
								view.faceAngle = 90;
								left = faceRect.top;
								bottom = faceRect.right;
								right = faceRect.bottom;
								top = faceRect.left;
							}
							break;
						case 180:
							view.faceAngle = 180;
							top = heightTemp - faceRect.bottom;
							bottom = heightTemp - faceRect.top;
							left = widthTemp - faceRect.right;
							right = widthTemp - faceRect.left;
							break;
						case 270:
							if(isFront){
								view.faceAngle = 90;
								left = faceRect.top;
								bottom = faceRect.right;
								right = faceRect.bottom;
								top = faceRect.left;
							}else{
								view.faceAngle = -90;
								left = faceRect.top;
								bottom = widthTemp - faceRect.left;
								right = faceRect.bottom;
								top = widthTemp - faceRect.right;
							}
							break;
						default:
							right = 0;
							left = 0;
							bottom = 0;
							top = 0;
							break;
						}
						JSONObject mJsonObject = new JSONObject();
						try {
							mJsonObject.put("top", top);
							mJsonObject.put("bottom", bottom);
							mJsonObject.put("left", left);
							mJsonObject.put("right", right);
							mJsonArray.put(mJsonObject);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						view.drawFace(canvas, result, isFront);
					}
				}
				if(view.frameCount==15&&view.reportFaceRect&&mJsonArray.length()>0){
					String faceobj = mJsonArray.toString();
					UserInfoStore.putStrings(view.appContext, new String[]{"facesfeature",faceobj});
					view.resultHandler.sendEmptyMessage(1);//检测到人脸
				}

				if(view.frameCount>15){
					view.frameCount=0;
				}
				view.surfaceHolder.unlockCanvasAndPost(canvas);
			}
			// Clearing faces on each pass means nothing is drawn again until the tracker produces
			// a new result.
			view.faces=null;
			}
			}
		}
}

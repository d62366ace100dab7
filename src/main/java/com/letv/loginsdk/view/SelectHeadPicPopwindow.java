/*
 * Offers a bottom-anchored popup for choosing a head picture from the gallery or the camera, or
 * for cancelling. Each choice starts an activity on the host Activity with a fixed request code: 3
 * for pick, 4 for capture and 5 for crop. The host must handle these codes in its own result
 * handling and can then use crop, getBitmapFromUri and savePic on the returned data. On API 23 and
 * above the camera option first checks the camera permission and asks for it when it is missing.
 * Every option dismisses the popup after acting.
 */
package com.letv.loginsdk.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.loginsdk.R;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 
 * @ClassName: SelectHeadPicPopwindow
 * @Description: 拍照或相册作为头像popwindow.
 */
public class SelectHeadPicPopwindow extends PopupWindow implements OnClickListener { 

	private View conentView;
	private Activity mContext;
	private TextView mSelectFromImageTv;
	private TextView mSelectFromCameraTv;
	private TextView mCancleTv;
	/**
	 * Built once when the class loads, from the external storage root at that moment.
	 */
	public static final String PATH = Environment.getExternalStorageDirectory() + "/LetvLoginSdk/";
	// 拍照时输出的图片的地址  
    public static Uri imageUri = Uri.parse("file:///sdcard/temp.jpg");  
    /**
     * The host Activity must compare its results against these values to tell pick, capture and
     * crop apart.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 3;  
    public static final int REQUEST_CODE_CAPTURE_CAMEIA = 4;  
    public static final int REQUEST_CODE_CROP = 5;  
	public static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";
	/**
	 * The popup is full width and only as tall as its content. The transparent background, the
	 * outside-touchable flag and focusability together let a touch outside the popup or the back
	 * key close it.
	 */
	public SelectHeadPicPopwindow(final Activity context) {
		this.mContext=context;
		// 布局的view
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.select_head_pic_popwindow, null);
		setContentView(conentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置外部可点击
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.popwindow_anim_style);
		update();
		// Binds the three option views to this listener.
		initCountryCityData();
		
	}
	

	
	/**
	 * 初始化数据
	 */
	private void initCountryCityData() {
		mSelectFromImageTv=(TextView) conentView.findViewById(R.id.select_from_image_tv);
		mSelectFromCameraTv=(TextView) conentView.findViewById(R.id.select_from_camera_tv);
		mCancleTv=(TextView) conentView.findViewById(R.id.cancle_tv);
		mSelectFromImageTv.setOnClickListener(this);
		mSelectFromCameraTv.setOnClickListener(this);
		mCancleTv.setOnClickListener(this);
		
  
	}

	// 显示弹窗
	public void showPopupWindow(View parent) {
		// Acts as a toggle: a second call while the popup is showing hides it.
		if (!this.isShowing()) {
			// 设置layout在PopupWindow中显示的位置
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else {
			this.dismiss();
		}
	}
	
	/**
	 * Asks the system crop activity for a square crop with aspect 1:1, scaled to 150x150. Because
	 * return-data is true, the cropped bitmap comes back in the result Intent's extras under
	 * request code 5, not in a file.
	 */
	public void crop(Uri uri) {  
	  
        Intent intent = new Intent();  
	  
        intent.setAction("com.android.camera.action.CROP");  
	  
        intent.setDataAndType(uri, "image/*");  
	  
        intent.putExtra("crop", "true");  
	  
        intent.putExtra("aspectX", 1);  
   
        intent.putExtra("aspectY", 1);   
                  
        //裁剪图片大小     
        intent.putExtra("outputX", 150);    
        intent.putExtra("outputY", 150);    
          
        //true返回bitmap
        intent.putExtra("return-data", true);     
          
        mContext.startActivityForResult(intent, REQUEST_CODE_CROP );  
	  
    }
	
	 /**
	  * Writes the bitmap as PNG to PATH/head.png. Every call targets the same file, so each save
	  * overwrites the previous one. Failures are only printed, and the path is returned in every
	  * case.
	  */
	 public String savePic(Bitmap bitmap) {  
		  File dir = new File(PATH);
			if(!dir.exists()){
				// mkdir creates only the last directory level, so the storage root must already
				// exist.
				dir.mkdir();
			}
			File f = new File(PATH + "head.png");
			if(!f.exists()){
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			  }
			  FileOutputStream fOut = null;
			  try {
				  LogInfo.log("YDD", "file read = "+f.canRead() + "file write = "+f.canWrite()+ "file execute = "+f.canExecute());
			  // When opening fails, fOut stays null and the compress step below is skipped.
			  fOut = new FileOutputStream(f);
			  } catch (FileNotFoundException e) {
			  e.printStackTrace();
			  }catch (Exception e) {
				  e.printStackTrace();
			}
			  try {
			  // 文件未能打开时不写入
			  if(fOut != null){
				  // PNG is lossless, so the quality value of 100 has no effect.
				  bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			  }
			  
			  }  catch (Exception e) {
				 e.printStackTrace();
				
			} finally {
				
			// Closes the stream in finally so the file handle is released even when compress
			// throws.
			if(fOut != null){
				try {
					fOut.close();	
				} catch (IOException e) {
					e.printStackTrace();
				}
				  
			}
		
					
		  }  
		  return PATH + "head.png";  
	    }
	 
	    /**
	     * Returns null on any failure, such as an unreadable uri, so callers must check the
	     * result.
	     */
	    public Bitmap getBitmapFromUri(Uri uri) { 
	         Bitmap bitmap = null;  
			try {  
	            bitmap = MediaStore.Images.Media.getBitmap(  
	                    mContext.getContentResolver(), uri); 
	        } catch (Exception e) {  
	        	  LogInfo.log("[Android]", e.getMessage());
	              LogInfo.log("[Android]", "目录为：" + uri);
	              e.printStackTrace();
	        } 
	        return bitmap;  
	    }

	@Override
	public void onClick(View v) {
		// Matches the clicked view by identity against the three option views bound in the
		// constructor.
		if(v==mSelectFromImageTv){
			Intent intent = new Intent(Intent.ACTION_PICK); 
			intent.setType("image/*");//相片类型  
			mContext.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
			this.dismiss();
		}else if(v==mSelectFromCameraTv){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if(!LetvUtils.hasPermission(this.mContext.getApplicationContext(), Manifest.permission.CAMERA)){
					// Request code 111 sends the answer to the Activity's permission callback. The
					// camera does not open on this click, so the user has to choose the option
					// again after granting.
					ActivityCompat.requestPermissions(this.mContext, PERMS,111);
				}else{
					// PERMS[0] is the camera permission, so this repeats the check above.
					if(LetvUtils.hasPermission(this.mContext.getApplicationContext(), PERMS[0])){
					takePhotoClick();
					}
					
				}
			}else{
				takePhotoClick();
			}
			
			this.dismiss();
		}else if (v==mCancleTv) {
			this.dismiss();
		}
		
	}
	
	private static final String[] PERMS = {
		Manifest.permission.CAMERA,
	};
	
	public void takePhotoClick() { 
	  // Capture is only started when external storage is mounted, because the photo is written to
	  // imageUri on the sdcard.
	  if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  
	            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
	            // With EXTRA_OUTPUT set, the camera saves the full picture at imageUri, and the
	            // host reads it from there.
	            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
	            LogInfo.log("ZSM 拍照 "+intent+"==*=="+REQUEST_CODE_CAPTURE_CAMEIA);
	            mContext.startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);  
	        } else {  
	            Toast.makeText(mContext, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();  
	        } 
	 }  


}

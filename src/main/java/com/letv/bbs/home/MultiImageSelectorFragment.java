/*
 * Lets the user pick images from device storage in a grid, switch between per-directory folders in
 * a popup, take a new photo and open a preview of the current selection. onViewCreated sets things
 * up from required arguments, then onActivityCreated starts loader 0 once READ_EXTERNAL_STORAGE is
 * granted, and ImageLoaderCallbacks fills the grid and folder adapters. The package-private fields
 * are state shared with the listener classes, which read and write them directly. For example,
 * GridSizeLayoutListener writes gridWidth and gridHeight, and FolderPopupClickListener reads them
 * when it first builds the popup.
 */
package com.letv.bbs.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.letv.bbs.NamedItem;
import com.letv.bbs.R;
import com.letv.bbs.adapter.ImageGridAdapter;
import com.letv.bbs.adapter.PhotoAlbumAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.FileUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 多图选择
 */
public class MultiImageSelectorFragment extends BaseFragment {

    /**
     * 最大图片选择次数，int类型
     */
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    /**
     * 图片选择模式，int类型
     */
    public static final String EXTRA_SELECT_COUNT_MODE = "select_count_mode";
    /**
     * 是否显示相机，boolean类型
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /**
     * 默认选择的数据集
     */
    public static final String EXTRA_DEFAULT_RESULT = "default_result";
    /**
     * 单选
     */
    public static final int MODE_SINGLE = 0;
    /**
     * 多选
     */
    public static final int MODE_MULTI = 1;
    /**
     * This argument key is read as a boolean into editMode, which is passed on to the grid
     * adapter.
     */
    public static final String EXTRA_EDIT_PAGE = "EDIT_PAGE";
    private static final String TAG = "MultiImageSelector";
    /**
     * 请求加载系统照相机
     */
    private static final int REQUEST_CAMERA = 100;
    //请求权限
    private static final int REQUEST_STORAGE_PERMISSION = 101;
    /**
     * 加载器ID：全部图片
     */
    private static final int MODE_SINGLE_SELECT = 0;
    /**
     * 加载器ID：按路径加载图片
     */
    private static final int MODE_MULTI_SELECT = 1;
    /**
     * 请求数据集
     */
    private static final int MAX_IMAGE_COUNT = 100;
    /**
     * 已选择的图片路径
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * 所有图片的文件夹
     */
    ArrayList<NamedItem> folders = new ArrayList<>();
    /**
     * Stays false until the first non-empty image load; while it is false, ImageLoaderCallbacks
     * groups images into folders, and after that the folders list is left as built.
     */
    boolean imagesLoaded = false;
    GridView gridView;
    /**
     * 图片网格的宽度和高度
     */
    int gridWidth, gridHeight;
    ImageGridAdapter imageAdapter;
    /**
     * 图片分类
     */
    PhotoAlbumAdapter folderAdapter;
    /**
     * Stays null until the first folder-button click builds it through showFolderPopup.
     */
    ListPopupWindow folderPopup;
    /**
     * 时间轴
     */
    TextView timeText;
    /**
     * 所有的图片
     */
    TextView folderNameText;
    /**
     * 拍摄照片，存放目录
     */
    private File cameraImageFile;
    /**
     * Handed to the grid adapter in onViewCreated.
     */
    private TextView countText;
    /**
     * 选择图片
     */
    private Button confirmButton;
    /**
     * The footer view, used as the popup's anchor.
     */
    private View anchorView;
    /**
     * 最大可选数量
     */
    private int maxSelectCount;
    /**
     * Set in onAttach from the host activity, and used to report the captured camera file.
     */
    private MultiImageSelectorCallback callback;
    //是否显示照相机
    boolean showCamera = false;
    //是否是编辑页面
    private boolean editMode = false;

    /**
     * Sent to PreviewActivity under the "image" extra.
     */
    String previewSource = "preview";

    /**
     * Filled by PreviewClickListener. Keys are positions 0..n-1 in SharedState.selectedImages. The
     * same map object is handed over as SharedState.previewImages.
     */
    HashMap<Integer, String> selectedPathMap = new HashMap<>();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement MultiImageSelectorCallback, or attaching fails with a
        // ClassCastException that carries a clearer message.
        try {
            //获取Activity并强制转化为接口
            callback = (MultiImageSelectorCallback) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException("The Activity must implement "
                    + "MultiImageSelectorFragment.Callback interface...");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_multi_image, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required, because getArguments returns null when none were set and the
        // reads below would then throw; a missing mode reads as 0 (MODE_SINGLE) and a missing max
        // count as 0.
        Bundle bundle = getArguments();
        //最大图片选择数量
        maxSelectCount = bundle.getInt(EXTRA_MAX_SELECT_COUNT);
        int mode = bundle.getInt(EXTRA_SELECT_COUNT_MODE);
        //是不是编辑
        editMode = bundle.getBoolean(EXTRA_EDIT_PAGE);
        //是否显示相机
        showCamera = bundle.getBoolean(EXTRA_SHOW_CAMERA, true);
        // showCamera was read with a default of true, so the camera cell is shown unless the
        // caller passes false.
        imageAdapter = new ImageGridAdapter(getActivity(), showCamera, maxSelectCount, editMode);
        //true 多选
        imageAdapter.setSelectionEnabled(mode == MODE_MULTI);

        anchorView = view.findViewById(R.id.footer);
        timeText = (TextView) view.findViewById(R.id.timestamp);
        timeText.setVisibility(View.GONE);
        folderNameText = (TextView) view.findViewById(R.id.btn_folder);
        folderNameText.setText(R.string.folder_all);
        folderNameText.setOnClickListener(new FolderPopupClickListener(this));

        countText = (TextView) view.findViewById(R.id.image_count);
        imageAdapter.setCountView(countText);
        confirmButton = (Button) view.findViewById(R.id.btn_next);
        confirmButton.setText(R.string.send_preview);
        //单选模式下不显示确定按钮
        confirmButton.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        // This button opens PreviewActivity for the current selection through
        // PreviewClickListener.
        confirmButton.setOnClickListener(new PreviewClickListener(this));
        gridView = (GridView) view.findViewById(R.id.grid);
        gridView.setOnScrollListener(new GridScrollListener(this));
        gridView.setAdapter(imageAdapter);


        // Cell size depends on the grid's measured width, so it is computed after layout rather
        // than here.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridSizeLayoutListener(this));
        // This listener reacts only to the camera cell; taps on image cells have no effect here.
        gridView.setOnItemClickListener(new CameraItemClickListener(this));
        // Created before any load, so ImageLoaderCallbacks and the popup share one adapter.
        folderAdapter = new PhotoAlbumAdapter(getActivity());
    }

    /**
     * 创建文件夹选择弹出框
     * _________________________
     * 全部图片        ●
     * 第一张图片
     * 第二张图片
     * 。。。。
     *
     * @param popupWidth  弹出框的宽度
     * @param popupHeight 图片网格的高度，弹出框取其5/8
     */
    final void showFolderPopup(int popupWidth, int popupHeight) {
        // Each call builds a new popup and replaces the field; the caller shows it, and row taps
        // go to FolderItemClickListener.
        folderPopup = new ListPopupWindow(getActivity());
        //设置ListPopupWindow的背景
        folderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置ListPopupWindow的Adapter
        folderPopup.setAdapter(folderAdapter);
        //ListPopupWindow的宽度
        folderPopup.setContentWidth(popupWidth);
        folderPopup.setWidth(popupWidth);
        //ListPopupWindow的高度
        folderPopup.setHeight(popupHeight * 5 / 8);
        //ListPopupWindow锚点的View
        folderPopup.setAnchorView(anchorView);
        // A modal popup takes focus while it is shown.
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Images are read only after READ_EXTERNAL_STORAGE is granted; otherwise the request goes
        // out with code 101, which onRequestPermissionsResult answers by starting the same loader.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ) {
            LemeLog.printD("TAG", "========X2\u6743\u9650\u6ca1\u6709\u5f00\u542f=========");
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            LemeLog.printD("TAG", "========X2\u6743\u9650\u6709\u5f00\u542f=========");
            // Prepare load images from local storage.
            getActivity().getSupportLoaderManager().initLoader(
                    MODE_SINGLE_SELECT,
                    null,
                    loaderCallbacks
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled; after a successful capture, the file is handed to
        // the host through the callback.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraImageFile != null
                        && callback != null) {
                    callback.onCameraImageTaken(cameraImageFile);
                }
            } else {
                // Any result other than RESULT_OK, cancel included, removes the file openCamera
                // prepared, if it exists.
                if (cameraImageFile != null
                        && cameraImageFile.exists()) {
                    //若拍摄取消，删除原来的图片
                    cameraImageFile.delete();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The open popup is closed, because its height was computed for the old grid size.
        if (folderPopup != null
                && folderPopup.isShowing()) {
            folderPopup.dismiss();
        }

        // A fresh one-shot listener recomputes the cell width and the popup height after the new
        // layout is done.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupSizeLayoutListener(this));
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 打开照相机
     */
    final void openCamera() {
        //跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles ACTION_IMAGE_CAPTURE, only a toast is shown and no file is prepared.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            cameraImageFile = FileUtil.createImageFile(getActivity());
            // The target file is set before launching so that onActivityResult can report it or
            // delete it.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
            // Uses request code REQUEST_CAMERA, the same 100 used for the camera permission
            // request.
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            ToastUtils.showResource(getActivity(), R.string.msg_no_camera);
        }
    }


    @Override
    public void initView() {
        pageTracker = PageCode.MultiImageSelectorFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid each time the fragment resumes, so adapter state that changed in the
        // meantime shows up.
        imageAdapter.notifyDataSetChanged();

    }


    /**
     * Code 101 is for storage and 100 for the camera, matching the requests made in
     * onActivityCreated and CameraItemClickListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //申请读取权限
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // An empty result array, which can occur when the request is interrupted, counts as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Prepare load images from local storage.
                getActivity().getSupportLoaderManager().initLoader(
                        MODE_SINGLE_SELECT,
                        null,
                        loaderCallbacks);
            } else {
                ToastUtils.showText(getActivity(), "\u60a8\u62d2\u7edd\u4e86\u6743\u9650");
            }

        } else if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showText(getActivity(), "\u60a8\u62d2\u7edd\u4e86\u6743\u9650");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before the view goes away, since it is anchored to a view inside
        // it.
        if (folderPopup != null
                && folderPopup.isShowing()) {
            folderPopup.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * 加载本地图片
     */
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ImageLoaderCallbacks(this);
}

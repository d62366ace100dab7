/*
 * Shows one group's details on a swipe-back translucent screen. onCreate applies the theme before
 * super.onCreate, sets the layout and reads the SubCateInfo that the caller put under
 * groupInfoExtra. It then looks up the title bar and the GroupInfo widget, copies the bean's icon,
 * name, date, description, moderators and member count into that widget, and wires the title's
 * back control. The view lookup must come before the other two steps because both dereference the
 * fields it fills.
 */
package com.letv.bbs.activity;

import android.os.Bundle;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.GroupInfo;
import com.letv.bbs.widget.TitleViewSys;

/**
 *群组信息页
 */
public class GroupInfoActivity extends BasePageReportActivity{

    private static final String tag = "GroupInfoActivity";

    //控件
    private TitleViewSys titleView = null;
    private GroupInfo groupInfo = null;
    //数据解析传入的数据
    private SubCateInfoBean.SubCateInfo subCateInfo = null;

    /**
     * Callers must store a Serializable SubCateInfo under this key; onCreate casts the value back,
     * so any other type would throw ClassCastException there.
     */
    public static final String groupInfoExtra = "group_info";

    public GroupInfoActivity() {
    }

    @Override
    public void initData() {

        pageTracker = PageCode.GroupInfoActivity;
    }

    @Override
    public void initView() {

        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //设置主题，需在super.onCreate之前调用
        setTheme(R.style.activityswipebacktranslucent);

        super.onCreate(savedInstanceState);
        LemeLog.printD("TAG", "oncreate");

        setContentView(R.layout.activity_group_info);

        //获取传入的对象数据
        subCateInfo = (SubCateInfoBean.SubCateInfo) getIntent().getSerializableExtra(GroupInfoActivity.groupInfoExtra);

        // Only finds the two views; titleView and groupInfo stay null until it runs.
        requestStoragePermission();

        showGroupInfo();

        setBackListener();
    }

    /**
     * 获取控件
     */
    private void requestStoragePermission() {

        titleView = (TitleViewSys) findViewById(R.id.view_title);

        groupInfo = (GroupInfo) findViewById(R.id.gi_group_info);
    }

    /**
     * 显示群组信息
     */
    private void showGroupInfo() {

        // A missing extra leaves subCateInfo null; then no setter runs and only a log line is
        // written.
        if (subCateInfo != null) {

            LemeLog.printD("TAG", "mSubCateInfo:" + subCateInfo.toString());

            //获取群组头像
            String groupIcon = subCateInfo.icon;
            //获取群组名称
            String groupTitle = subCateInfo.fname;
            //获取群组创建日期
            String groupDateline = subCateInfo.dateline;
            //获取群主介绍
            String groupDescription = subCateInfo.description;
            //获取管理员列表
            SubCateInfoBean.SubCateInfo.Moderator[] groupModerators = subCateInfo.moderators;
            //获取群组成员数量
            String groupMemberNum = subCateInfo.membernum;

            //设置对应控件
            groupInfo.setGroupIcon(groupIcon);
            groupInfo.setGroupTitle(groupTitle);
            groupInfo.setGroupDateline(groupDateline);
            groupInfo.setGroupDescription(groupDescription);
            groupInfo.setGroupModerators(groupModerators);
            groupInfo.setGroupMemberNum(groupMemberNum);
        } else {
            LemeLog.printD("TAG", "mSubCateInfo is null");
        }

    }


    /**
     * 设置返回监听
     */
    private void setBackListener() {
        titleView.setBackLeftOnClickListener(new GroupInfoCloseListener(this));
    }

}

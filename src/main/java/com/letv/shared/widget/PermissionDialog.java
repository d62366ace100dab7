/*
 * A bottom sheet that names the permission groups the app needs, with agree and exit buttons, both
 * coloured blue. Both constructors build the message with buildPermissionMessage, render it as
 * HTML, and pass it with the labels and listeners to setDefaultContent. The constructors differ
 * only in which listeners fill the two slots. A failed permission-group lookup comes out of either
 * constructor as NameNotFoundException.
 */
package com.letv.shared.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.text.Html;
import android.view.View;

import com.letv.shared.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionDialog extends BottomSheet {

    /**
     * This must be set before buildPermissionMessage runs, because that method reads strings and
     * the package manager through it.
     */
    Context dialogContext;

    public PermissionDialog(Context context, List<PermissionInfo> permissionInfoList, View.OnClickListener confirmCallback) throws PackageManager.NameNotFoundException {
        super(context);
        this.dialogContext =context;
        // The first listener slot gets an AppSettingsClickListener, which opens this app's
        // settings page and then closes the dialog. The caller's confirmCallback fills the second
        // slot.
        setDefaultContent(5,new AppSettingsClickListener(this, context),confirmCallback,null,new String[]{
                        context.getString(R.string.le_permission_dialog_btn_agree),
                        context.getString(R.string.le_permission_dialog_btn_exit)},
                null,Html.fromHtml(buildPermissionMessage(permissionInfoList)),null,
                new int[]{context.getColor(R.color.le_permission_dialog_text_blue_color),context.getColor(R.color.le_permission_dialog_text_blue_color)},false);
    }

    public PermissionDialog(Context context, List<PermissionInfo> permissionInfoList, View.OnClickListener confirmCallback, View.OnClickListener exitCallback) throws PackageManager.NameNotFoundException {
        super(context);
        this.dialogContext =context;
        // Here both listener slots come from the caller: confirmCallback first and exitCallback
        // second.
        setDefaultContent(5,confirmCallback,exitCallback,null,new String[]{
                        context.getString(R.string.le_permission_dialog_btn_agree),
                        context.getString(R.string.le_permission_dialog_btn_exit)},
                null,Html.fromHtml(buildPermissionMessage(permissionInfoList)),null,
                new int[]{context.getColor(R.color.le_permission_dialog_text_blue_color),context.getColor(R.color.le_permission_dialog_text_blue_color)},false);
    }

    private String buildPermissionMessage(List<PermissionInfo> permissions) throws PackageManager.NameNotFoundException {
        PackageManager pm = dialogContext.getPackageManager();
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(
                dialogContext.getString(R.string.le_permission_des_head),
                pm.getApplicationLabel(dialogContext.getApplicationInfo())));

        // The HashSet keeps each group label once, so two permissions in the same group give a
        // single entry, and titles come out in hash order rather than list order.
        Set<String> titleSet = new HashSet<String>();
        for (PermissionInfo permission : permissions) {
            PermissionGroupInfo pgi = pm.getPermissionGroupInfo(
                    permission.group, 0);
            titleSet.add(pgi.loadLabel(pm).toString());
        }
        for (String title : titleSet) {
            sb.append(String.format(dialogContext.getString(R.string.le_permission_high_light), title));
            sb.append(dialogContext.getString(R.string.le_and));
        }
        // Deletes the single last character, which belongs to the separator after the final title.
        // With an empty permission list, that character comes from the header text instead.
        sb.deleteCharAt(sb.length()-1);
        sb.append(dialogContext.getString(R.string.le_permission_des_tail));

        return sb.toString();
    }

}

/*
 * Binds permission groups to rows of item_permission, showing each group's title and merged
 * description, and gives every row an area that opens this app's page in the system settings. The
 * adapter keeps the caller's context and list. The inner view holder reuses that context when its
 * settings area is tapped, passing it to openAppSettings.
 */
package com.ixroren.interpreter.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroren.interpreter.R;

import java.util.ArrayList;

import bean.PermissionInfo;

public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Kept by reference, so later changes to the caller's list show up only after the matching
     * RecyclerView notify calls.
     */
    public final ArrayList<PermissionInfo> items;

    public PermissionAdapter(Context context, ArrayList<PermissionInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_permission, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        PermissionInfo item = items.get(i);
        if (null != item) {
            holder.getTitle().setText(item.getTitle());
            holder.getDescription().setText(item.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner rather than static class, so the click handler can reach the adapter's context.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is set once per holder rather than on each bind, since it does not
            // depend on the row's data and every row opens the same settings page.
            itemView.findViewById(R.id.mGoSettingLy).setOnClickListener(this::onGoSettingsClick);
            this.title = itemView.findViewById(R.id.mTitleTv);
            this.description = itemView.findViewById(R.id.mDesTv);
        }

        public TextView getTitle() {
            return this.title;
        }

        public TextView getDescription() {
            return this.description;
        }

        private void onGoSettingsClick(View view) {
            openAppSettings(context);
        }
    }

    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the intent start even when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from this app's own package name selects its details page in
        // system settings.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }
}

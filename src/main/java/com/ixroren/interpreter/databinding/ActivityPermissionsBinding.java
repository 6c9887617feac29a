/*
 * Keeps the permissions layout's close icon and list, each looked up once by id under the root
 * view passed to the constructor.
 */
package com.ixroren.interpreter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroren.interpreter.R;

/**
 * What data binding generates for layout/activity_permissions: its views with ids.
 */
public class ActivityPermissionsBinding extends ViewDataBinding {
    public final ImageView mCloseIv;
    public final RecyclerView mRecyclerView;

    /**
     * findViewById searches only under this root, so an id that is missing there leaves its field
     * null.
     */
    public ActivityPermissionsBinding(View root) {
        this.mCloseIv = root.findViewById(R.id.mCloseIv);
        this.mRecyclerView = root.findViewById(R.id.mRecyclerView);
    }
}

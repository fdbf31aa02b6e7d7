/*
 * Shows packages as checkable rows in a RecyclerView, each with a title, price and description.
 * Checking a row sets that package's count to 1 and unchecking sets it to 0. These writes go
 * straight into the list passed to the constructor, so the caller sees the selection without any
 * copy. Each toggle also marks the application's outing registration object dirty when its count
 * type comes from packages.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

/**
 * This is the Adapter implementation for the Packages
 */
public class PackagesListAdapter extends RecyclerView.Adapter<PackagesListAdapter.ViewHolder> {
    private ArrayList<PackageObject> packagesObjectArrayList;
    private Context mContext;
    private int rank = 0;
    private int selectedItemPosition = -1;
    private RecyclerView mRecyclerView;
    private SettingObject setting;

    public PackagesListAdapter(Context context, ArrayList<PackageObject> items) {
//        Intialize the data objects
        this.mContext = context;
        this.packagesObjectArrayList = items;
        setting = Utils.getSettings(GoClub.getAppContext());
    }

    @Override
    public int getItemCount() {
        return packagesObjectArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public PackagesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item_view, parent, false);

        PackagesListAdapter.ViewHolder vh = new PackagesListAdapter.ViewHolder(v);
        mRecyclerView = (RecyclerView) parent;

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PackageObject packageObject = packagesObjectArrayList.get(position);
        holder.title.setText(packageObject.getTitle());
        // The price is shown with two decimals, so 12.5 becomes "$ 12.50". String.format uses the
        // default locale, so some locales show a comma as the separator.
        holder.price.setText("$ " + (String.format("%.2f", Float.valueOf(packageObject.getPrice()))));
        holder.description.setText(packageObject.getDescription());
        // The old listener is removed before the state is set. Otherwise a recycled checkbox would
        // fire its previous listener and change another package's count.
        holder.checkBox.setOnCheckedChangeListener(null);
        // A row is checked when the count is above zero, so a count of 2 still shows as checked.
        holder.checkBox.setChecked(packageObject.getCount() > 0);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the value captured at bind time, and the count is written to the
                // package at that index.
                if (isChecked) {
                    packagesObjectArrayList.get(position).setCount(1);
                    setDataIsDirty();
                } else {
                    packagesObjectArrayList.get(position).setCount(0);
                    setDataIsDirty();
                }
            }
        });
    }

    private void setDataIsDirty() {
        // Dirty is only ever set here, never cleared. When the registration's count type does not
        // come from packages, a toggle changes only the package itself.
        if (((GoClub) (mContext.getApplicationContext())).getOutingRegistrationObject().isCountTypeFromPackages()) {
            ((GoClub) (mContext.getApplicationContext())).getOutingRegistrationObject().setDirty(true);
        }
    }

    /**
     * This is the view holder class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the injector in the same package can assign them.
         */
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.description)
        TextView description;
        @InjectView(R.id.checkBox)
        AppCompatCheckBox checkBox;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }
}

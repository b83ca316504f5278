/*
 * Shows products as image-and-name rows and opens a product's link when its row is tapped. The
 * constructor's list is kept by reference, so changes to it appear only after the owner notifies
 * the adapter. Each bind loads the logo with Glide, sets the name and attaches a click handler
 * that builds a VIEW intent for the product URL.
 */
package adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import brilalor.com.R;

import java.util.ArrayList;

import model.GjproductModel;

import utils.HelperFunctions;

public class GjproductsAdapter extends RecyclerView.Adapter<GjproductsAdapter.Holder> {
    Activity activity;
    ArrayList<GjproductModel> products;
    public GjproductsAdapter(Activity activity, ArrayList<GjproductModel> arrayList) {
        this.activity = activity;
        this.products = arrayList;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryRecyclerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gjproduct_item, parent, false);
        return new Holder(categoryRecyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final GjproductModel prod  = products.get(position);
        Glide.with(activity).load(prod.logoUrl).into(holder.gjproductImage);
        holder.gjproductName.setText(prod.productName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = prod.productUrl;

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent first targets a fixed browser package so the link opens there when
                // possible.
                i.setPackage("com.android.chrome");

                // For links containing a certain host, the target switches to a separate app
                // package, but only if isAppInstalled finds it; otherwise the browser package
                // stays.
                if (url.contains("video.example")) {
                    if (isAppInstalled(activity,"com.brilalor.gjirafavideo")) {
                        i.setPackage("com.brilalor.gjirafavideo");
                    }
                }

                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    i.setPackage(null);
                    try {
                        activity.startActivity(i);
                    }catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reports whether packageName is installed by asking the package manager for its application
     * info, which throws NameNotFoundException when the package is absent.
     */
    public static boolean isAppInstalled(Activity activity, String packageName) {
        boolean isInstalled = false;
        try {
            activity.getPackageManager().getApplicationInfo(packageName, 0);
            isInstalled = true;
        }catch (PackageManager.NameNotFoundException ingored) {
        }
        return isInstalled;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.gjproductImage)    ImageView gjproductImage;
        @Bind(R.id.gjproductName)    TextView gjproductName;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            HelperFunctions.setFontSettings(activity,gjproductName,"Roboto-Regular");
        }
    }
}

/*
 * Lists topics through SupportAdapter with no header or footer and a native-ad slot after every
 * six topics. A topic row shows the name, the license type's name when one is known, and an asset
 * thumbnail for AB topics; taps go to a GResponder. Each ad slot keeps the ad it first received,
 * keyed by its adapter position, so rebinding the same slot reuses it instead of asking the
 * advertising controller for another.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.ItemTopicBinding;
import com.evnorio.guidaevai.utils.FacebookNativeAd;
import com.evnorio.guidaevai.utils.GResponder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicsAdapter extends SupportAdapter {

    private Map<Integer,NativeAd> nativeAdMap = new HashMap<>();
    private SparseArray<LicenseType> licenseTypes;
    private GResponder<Topic> observer;
    private List<Topic> data;
    private Context context;

    public TopicsAdapter(Context context,List<Topic> data) {
        super(data.size(),false,false,6);
        this.context = context;
        // The list is kept by reference and replaceItems refills it in place, so the caller's list
        // changes with it.
        this.data = data;
    }

    /**
     * The list is refilled before invalidating because the rebuild only takes a count, while
     * onBindSupportViewHolder reads item indices from this list.
     */
    public void replaceItems(List<Topic> items){
        this.data.clear();
        this.data.addAll(items);
        invalidateDataSet(items.size());
    }

    /**
     * Triggers no refresh; only rows bound afterwards show the new names.
     */
    public void setLicenseTypes(SparseArray<LicenseType> licenseTypes){
        this.licenseTypes = licenseTypes;
    }

    public void setOnItemClickListner(GResponder<Topic> observer){
        this.observer = observer;
    }

    @Override
    void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).set(data.get(position));
    }

    @Override
    RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    void setItemViewHolderHeader(FrameLayout itemLayoutViewHeader) {

    }

    @Override
    void setItemViewHolderFooter(FrameLayout itemLayoutViewFooter) {

    }

    @Override
    void setItemViewHolderAdv(FrameLayout itemLayoutViewADV,int position) {
        NativeAd ad;
        // The first bind at a position asks the controller for an ad and stores it; later binds at
        // that position reuse the stored one.
        if(nativeAdMap.containsKey(position))
            ad = nativeAdMap.get(position);
        else {
            ad = AdvertisingController.getInstance().showNative();
            nativeAdMap.put(position,ad);
        }
        FacebookNativeAd.build(context,ad,itemLayoutViewADV);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemTopicBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void set(Topic item) {
            // The listener is replaced on every bind so it captures the topic now shown, not one
            // from an earlier bind.
            itemView.setOnClickListener(v -> {
                if (observer != null)
                    observer.onResponse(item);
            });

            // The label appears only when a map is set and it holds an entry for this topic's
            // license type; otherwise it is hidden.
            if(licenseTypes != null && licenseTypes.get(item.getLicenseType()) != null) {
                mBinding.licenseTypeName.setVisibility(View.VISIBLE);
                mBinding.licenseTypeName.setText(licenseTypes.get(item.getLicenseType()).getName());
            }else {
                mBinding.licenseTypeName.setVisibility(View.GONE);
            }

            mBinding.topic.setText(item.getName());

            if(item.getLicenseType()==LicenseType.AB){
                // Any exception while building the asset path or starting the load, such as one
                // from a missing thumb, hides the image instead of failing the bind.
                try{
                    String path = "file:///android_asset/pic-argument/pic"+ item.getThumb().getSymbol() +".webp";
                    Glide.with(context).load(path).into(mBinding.image);
                    mBinding.image.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    mBinding.image.setVisibility(View.GONE);
                }

            }else {
                mBinding.image.setVisibility(View.GONE);
            }

        }

    }

}

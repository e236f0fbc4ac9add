/*
 * Lists topics through SupportAdapter with a native ad after every six, drawing each topic as its
 * name, an asset thumbnail for AB topics and a bar read from a per-topic value map. The bar is
 * scaled 0 to 1 and takes the map's value for the topic's id, staying at 0 when the map has no
 * entry. replaceItems swaps items and values together before rows are rebuilt. Ad slots cache
 * their ad by adapter position, as in the plain topic list.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.ItemStatExerciseTopicBinding;
import com.evnorio.guidaevai.utils.FacebookNativeAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicsExerciseStatAdapter extends SupportAdapter {

    private Context context;
    private List<Topic> data;
    private Map<Integer,NativeAd> nativeAdMap = new HashMap<>();
    /**
     * Topic id to bar value; values are read against the 0 to 1 range set on the bar.
     */
    private Map<Integer,Float> stat = new HashMap<>();
    private int orange500;
    private int orange50;
    private String TAG = "TopicsExerciseStatAdapter";

    public TopicsExerciseStatAdapter(Context context,List<Topic> data) {
        super(data.size(),false,false,6);
        this.context = context;
        this.data = data;
        // Colours are resolved once here rather than on each bind.
        orange50 = ContextCompat.getColor(context, R.color.orange50);
        orange500 = ContextCompat.getColor(context, R.color.orange500);
    }

    /**
     * The item list is refilled in place while the value map is replaced by reference; both are
     * set before invalidateDataSet, so the binds it triggers read the new values.
     */
    public void replaceItems(List<Topic> items,Map<Integer,Float> stat){
        this.data.clear();
        this.data.addAll(items);
        this.stat = stat;
        invalidateDataSet(items.size());
    }

    @Override
    void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).set(data.get(position));
    }

    @Override
    RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stat_exercise_topic, parent,false);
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
        // Same per-position ad cache as the plain topic list: the first bind fetches and stores,
        // later binds reuse.
        if(nativeAdMap.containsKey(position))
            ad = nativeAdMap.get(position);
        else {
            ad = AdvertisingController.getInstance().showNative();
            nativeAdMap.put(position,ad);
        }
        FacebookNativeAd.build(context,ad,itemLayoutViewADV);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemStatExerciseTopicBinding mBinding;

        private ViewHolder(View itemView) {
            super(itemView);
            mBinding = ItemStatExerciseTopicBinding.bind(itemView);
        }

        public void set(Topic item) {

            // The bar is fully configured and reset to 0 on every bind, so a recycled row whose
            // topic has no value does not show the previous topic's value.
            mBinding.valueBar.setBorderColor(orange50);
            mBinding.valueBar.setColor(orange500);
            mBinding.valueBar.setDrawMinMaxText(false);
            mBinding.valueBar.setDrawValueText(false);
            mBinding.valueBar.setTouchEnabled(false);
            mBinding.valueBar.setMinMax(0, 1);
            mBinding.valueBar.setValue(0f);
            mBinding.topic.setText(item.getName());

            if(item.getLicenseType()==LicenseType.AB){

                if(item.getLicenseType()==LicenseType.AB){
                    // Any exception while building the path or loading, such as one from a missing
                    // thumb, hides the image.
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

            }else {
                mBinding.image.setVisibility(View.GONE);
            }

            // Topics with no recorded value keep the 0 set above.
            if(stat.containsKey(item.getId())) {
                mBinding.valueBar.setValue(stat.get(item.getId()));
            }
        }

    }

}

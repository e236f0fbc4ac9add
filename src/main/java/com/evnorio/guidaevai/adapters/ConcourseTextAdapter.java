/*
 * Lists ConcourseImage items as rows that show only each item's image, loaded with Glide, and
 * passes row clicks to an optional GResponder.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.noRealm.ConcourseImage;
import com.evnorio.guidaevai.databinding.ItemConcourseTextBinding;
import com.evnorio.guidaevai.utils.GResponder;

import java.util.List;

public class ConcourseTextAdapter extends RecyclerView.Adapter<ConcourseTextAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list, not a copy, so replaceItems clears and refills the list that
     * was passed to the constructor.
     */
    private List<ConcourseImage> data;
    private GResponder<ConcourseImage> click;

    public ConcourseTextAdapter(Context context, List<ConcourseImage> data) {
        this.context = context;
        this.data = data;
    }

    public void replaceItems(List<ConcourseImage> items){
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(GResponder<ConcourseImage> observer){
        click = observer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concourse_text, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConcourseImage concourseImage = data.get(position);
        holder.set(concourseImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemConcourseTextBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        void set(ConcourseImage concourseImage){
            // The listener is rebound on every bind with the item now shown. The click field is
            // read at click time, so a listener set later still applies and a null one ignores
            // clicks.
            itemView.setOnClickListener(v -> {
                if(click!=null)
                    click.onResponse(concourseImage);
            });


            Glide.with(context).load(concourseImage.getImage()).into(mBinding.img);
        }

    }
}

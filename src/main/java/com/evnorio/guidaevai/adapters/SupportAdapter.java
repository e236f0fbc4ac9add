/*
 * Builds a flat row list for a RecyclerView in which non-negative entries are indices into a
 * subclass's own items and negative sentinels mark an optional header, an optional footer and
 * native-ad slots placed between items. Subclasses supply the item views through the abstract
 * hooks, while this class owns view types, the row count and the framing rows. Each sentinel row
 * is a bare FrameLayout that is emptied and then refilled by its hook on every bind. Subclasses
 * call invalidateDataSet whenever their item count changes, so the row list is rebuilt before
 * RecyclerView is notified.
 */
package com.evnorio.guidaevai.adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.controller.AdvertisingController;

import java.util.ArrayList;
import java.util.List;

public abstract class SupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Sentinels are negative so they can never clash with item indices, which start at 0; they
     * also serve as the view types of the framing rows.
     */
    private static final int HEADER = -1;
    private static final int FOOTER = -2;
    private static final int ADV = -3;
    /**
     * Maps each adapter position to either an item index or a sentinel; its size is the adapter's
     * item count.
     */
    private List<Integer> data = new ArrayList<>();
    private OnClickItem onClickItem;
    private boolean showHeader;
    private boolean showFooter;
    /**
     * Decided once, at construction, from the advertising controller; later rebuilds keep this
     * value.
     */
    private boolean showAdv;
    private int intervalADV;

    SupportAdapter(int itemCount, boolean showHeader,boolean showFooter,int intervalADV){
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showAdv = AdvertisingController.getInstance().canShowAdvertising() && AdvertisingController.getInstance().nativeAppIsAvailable();
        this.intervalADV = intervalADV;
        manageAdapter(itemCount);
    }

    /**
     * With zero items the list stays empty, so neither header nor footer is shown. An ad goes
     * before every item whose index is a positive multiple of intervalADV, never before the first
     * one; with interval 6 and 13 items the rows are 0–5, ad, 6–11, ad, 12. intervalADV must be
     * positive while ads are enabled, or the modulo throws.
     */
    private void manageAdapter(int itemCount){
        data.clear();
        if(itemCount > 0) {
            if (showHeader)
                data.add(HEADER);

            for (int i = 0; i < itemCount; i++) {
                if(showAdv && (i>0) && (i%intervalADV == 0))
                    data.add(ADV);
                data.add(i);
            }

            if (showFooter)
                data.add(FOOTER);
        }
    }

    /**
     * Rebuilds the row map before notifying, so RecyclerView reads counts and types that already
     * match the new items.
     */
    void invalidateDataSet(final int itemCount){
        manageAdapter(itemCount);
        notifyDataSetChanged();
    }

    /**
     * The item count is recovered from the existing row map, so the items stay while the header
     * row is dropped.
     */
    public void removeHeader(){
        this.showHeader = false;
        invalidateDataSet(countItemRows());
    }

    /**
     * Same as removeHeader, but for the footer row.
     */
    public void removeFooter(){
        this.showFooter = false;
        invalidateDataSet(countItemRows());
    }

    /**
     * Counts only entries that are zero or above, which are real item rows, skipping header,
     * footer and ad sentinels.
     */
    private int countItemRows(){
        int count = 0;
        for (int row : data)
            if (row >= 0)
                count++;
        return count;
    }

    public void setOnClickItem(OnClickItem onClickItem){
        this.onClickItem = onClickItem;
    }

    /**
     * Every non-negative type reaches the default branch, because getItemViewType returns the item
     * index itself as the type of a content row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ADV:
                FrameLayout itemLayoutViewADV = new FrameLayout(parent.getContext());
                itemLayoutViewADV.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                holder = new AdvViewHolder(itemLayoutViewADV);
                break;
            case HEADER:
                FrameLayout itemLayoutViewHeader = new FrameLayout(parent.getContext());
                itemLayoutViewHeader.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                holder = new HeaderViewHolder(itemLayoutViewHeader);
                break;
            case FOOTER:
                FrameLayout itemLayoutViewFooter = new FrameLayout(parent.getContext());
                itemLayoutViewFooter.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                holder = new FooterViewHolder(itemLayoutViewFooter);
                break;
            default:
                holder = onCreateSupportViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Content rows pass the item index stored in the row map, not the adapter position, so
        // subclasses index their lists without subtracting header and ad rows.
        switch (data.get(position)) {
            case HEADER:
                ((HeaderViewHolder) holder).set();
                break;
            case FOOTER:
                ((FooterViewHolder) holder).set();
                break;
            case ADV:
                ((AdvViewHolder) holder).set();
                break;
            default:
                onBindSupportViewHolder(holder,data.get(position));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return data.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return data.get(position);
    }

    abstract RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent);
    abstract void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int position);
    abstract void setItemViewHolderHeader(FrameLayout itemLayoutViewHeader);
    abstract void setItemViewHolderFooter(FrameLayout itemLayoutViewFooter);
    /**
     * The int is the ad row's adapter layout position, which subclasses use as a cache key.
     */
    abstract void setItemViewHolderAdv(FrameLayout itemLayoutViewADV,int position);


    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(FrameLayout itemLayoutViewHeader) {
            super(itemLayoutViewHeader);
            // The listener is read at click time, so setOnClickItem may be called after holders
            // exist; with none set, clicks do nothing.
            itemLayoutViewHeader.setOnClickListener(v ->{
                if(onClickItem != null)
                    onClickItem.clickOnHeader(v);
            });
        }

        /**
         * Old views are removed first so a recycled frame does not pile up content from earlier
         * binds.
         */
        public void set() {
            ((FrameLayout)itemView).removeAllViews();
            setItemViewHolderHeader(((FrameLayout)itemView));
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(FrameLayout itemLayoutViewFooter) {
            super(itemLayoutViewFooter);
            itemLayoutViewFooter.setOnClickListener(v ->{
                if(onClickItem != null)
                    onClickItem.clickOnFooter(v);
            });
        }
        public void set() {
            ((FrameLayout)itemView).removeAllViews();
            setItemViewHolderFooter(((FrameLayout)itemView));
        }
    }

    /**
     * Ad rows get no click listener; what they show is left entirely to setItemViewHolderAdv.
     */
    private class AdvViewHolder extends RecyclerView.ViewHolder {
        AdvViewHolder(FrameLayout itemLayoutViewADV) {
            super(itemLayoutViewADV);
        }
        public void set(){
            ((FrameLayout)itemView).removeAllViews();
            setItemViewHolderAdv(((FrameLayout)itemView),getLayoutPosition());
        }
    }


    public interface OnClickItem {
        void clickOnHeader(View view);
        void clickOnFooter(View view);
    }

}

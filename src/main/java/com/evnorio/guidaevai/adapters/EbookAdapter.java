/*
 * Lists ebooks as rows showing the title and a thumbnail loaded with Glide, and passes row clicks
 * to an optional GResponder. It keeps its own copy of the list given at construction, and
 * replaceItems swaps that copy's contents and redraws every row.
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
import com.evnorio.guidaevai.data.models.realm.Ebook;
import com.evnorio.guidaevai.databinding.ItemTopicBinding;
import com.evnorio.guidaevai.utils.GResponder;

import java.util.ArrayList;
import java.util.List;

    public class EbookAdapter extends RecyclerView.Adapter<EbookAdapter.ViewHolder> {

        private Context context;
        /**
         * A private copy, so changes to the caller's list appear only through replaceItems.
         */
        private List<Ebook> data = new ArrayList<>();
        private GResponder<Ebook> observer;

        public EbookAdapter(Context context, List<Ebook> data) {
            this.context = context;
            this.data.addAll(data);
        }

        public void replaceItems(List<Ebook> items){
            data.clear();
            data.addAll(items);
            notifyDataSetChanged();
        }

        public void setOnItemClickListner(GResponder<Ebook> listener){
            this.observer=listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Ebook ebook = data.get(position);
            holder.set(ebook);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Rows reuse the item_topic layout and its binding.
             */
            private ItemTopicBinding mBinding;


            public ViewHolder(View itemView) {
                super(itemView);
                mBinding = DataBindingUtil.bind(itemView);

            }

            public void set(Ebook ebook) {

                // The listener is rebound on every bind with the ebook now shown, and the observer
                // is read when the click happens.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(observer!=null)
                            observer.onResponse(ebook);
                    }
                });



                mBinding.topic.setText(ebook.getTitle());

                Glide.with(context).load(ebook.getThumb()).into(mBinding.image);

            }
        }
    }

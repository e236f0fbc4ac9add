/*
 * Shows exam sheets as cards with duration, question count, allowed errors and expiration date,
 * and forwards taps to a GResponder. The executed flag given at construction picks the display
 * mode. When it is false, sheets already done or past their expiration are greyed out and labelled
 * as expired; when it is true, every card is white and shows its creation date. Sheets that were
 * executed also show a win or lose icon, chosen by whether they were passed.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.ItemTeacherSheetBinding;
import com.evnorio.guidaevai.utils.GResponder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TeacherSheetItemAdapter extends RecyclerView.Adapter<TeacherSheetItemAdapter.TeacherSheetItemViewHolder> {

    private List<Sheet> data = new ArrayList<>();
    /**
     * Dates use Italian full month names with day and four-digit year; one formatter is shared by
     * all holders.
     */
    private SimpleDateFormat simpleCreationDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ITALY);
    private GResponder<Sheet> observer;
    private Context context;
    private boolean executed;

    public TeacherSheetItemAdapter(Context context,boolean executed) {
        this.context = context;
        this.executed = executed;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    public void replacesAll(List<Sheet> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnClickListner(GResponder<Sheet> observer){
        this.observer = observer;
    }

    @NonNull
    @Override
    public TeacherSheetItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_teacher_sheet, parent, false);
        return new TeacherSheetItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherSheetItemViewHolder holder, int position) {
        holder.set(data.get(position));
        // The sheet is looked up again at click time by layout position, so a tap after the list
        // shifts reports the sheet now shown in that row rather than the one bound earlier.
        holder.itemView.setOnClickListener(v -> {
           if(observer != null)
            observer.onResponse(data.get(holder.getLayoutPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class TeacherSheetItemViewHolder extends RecyclerView.ViewHolder {

        private ItemTeacherSheetBinding mBinding;

        TeacherSheetItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void set(Sheet item){
            mBinding.duration.setText(item.getDuration()+" min");
            mBinding.maxAnswer.setText(String.valueOf(item.getNumberQuestion()));
            mBinding.maxError.setText(String.valueOf(item.getMaxNumberError()));
            mBinding.expiration.setText(simpleCreationDateFormat.format(item.getExpirationDate()));

            // Expiry is judged against the clock at bind time, so a card turns grey only when it
            // is bound again after its expiration has passed.
            long curTime = System.currentTimeMillis();

            if(!executed) {
                // A sheet is shown as expired when it was executed or its expiration instant is at
                // or before now; one expiring exactly at the current millisecond is already grey.
                if (item.isExecuted() || item.getExpirationDate().getTime() <= curTime) {
                    mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bluegrey200));
                    mBinding.creationDate.setText(context.getString(R.string.sheet_expired_title));
                } else {
                    mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    mBinding.creationDate.setText(context.getString(R.string.sheet_added_on) + simpleCreationDateFormat.format(item.getCreatedDate()));
                }
            }else{
                // In executed mode expiry is ignored and the creation date is always shown.
                mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                mBinding.creationDate.setText(context.getString(R.string.sheet_added_on) + simpleCreationDateFormat.format(item.getCreatedDate()));
            }

            // Visibility is set in both branches, so a recycled card never keeps the icon from a
            // previous sheet.
            if(item.isExecuted()){
                mBinding.img.setVisibility(View.VISIBLE);
                if (item.isPassed())
                    mBinding.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoticon_win_dargreen500_48dp));
                else
                    mBinding.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoticon_lose_red500_48dp));
            }else{
                mBinding.img.setVisibility(View.GONE);
            }
        }
    }
}

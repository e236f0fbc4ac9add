/*
 * Shows one stats card per sheet in a RecyclerView. Each holder counts correct, wrong and
 * unanswered items, picks a win or lose icon against the sheet's error limit and prints the
 * elapsed time. The items come from the sheet itself when it has any; otherwise they come from an
 * ItemQuizzes query whose result is applied only if the holder still shows that sheet. Taps are
 * forwarded to an optional GResponder set through setOnClickListner.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.ItemStatSheetBinding;
import com.evnorio.guidaevai.utils.GResponder;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SheetItemStatAdapter extends RecyclerView.Adapter<SheetItemStatAdapter.ViewHolder> {
    /**
     * The adapter keeps its own copy of the input, so later changes to the caller's list reach it
     * only through replaceItems.
     */
    private List<Sheet> data = new ArrayList<>();
    private Context context;
    private GResponder<Sheet> observer;
    private int colorPurple50;

    public SheetItemStatAdapter(Context context, List<Sheet> data) {
        this.context = context;
        this.data.addAll(data);
        // Resolved once here instead of on every bind.
        colorPurple50 = ContextCompat.getColor(context, R.color.purple50);
    }

    public void replaceItems(List<Sheet> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnClickListner(GResponder<Sheet> observer) {
        this.observer = observer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stat_sheet, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.set(data.get(position));

        // Reads the position at tap time, so the reported sheet matches the row even after moves;
        // with no responder set, a tap does nothing.
        holder.itemView.setOnClickListener(container -> {
            if (observer != null)
                observer.onResponse(data.get(holder.getLayoutPosition()));
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStatSheetBinding mBinding;
        /**
         * Per-bind counters. set() zeroes them first because the holder is reused for other sheets
         * and manageList only adds to them.
         */
        private int errate = 0;
        private int correct = 0;
        private int none = 0;
        private long time = 0;
        private int boundSheetId;
        private SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("mm:ss", Locale.ITALY);

        private ViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
        }

        public void set(Sheet sheet) {
            boundSheetId = sheet.getId();
            // type 5 sheets get a purple card
            if (sheet.getType() == 5) {
                mBinding.card.setCardBackgroundColor(colorPurple50);
            } else {
                mBinding.card.setCardBackgroundColor(Color.WHITE);
            }
            errate = 0;
            correct = 0;
            none = 0;
            time = 0;

            // Items already loaded on the sheet are counted straight away; an empty list falls
            // back to the query.
            if (sheet.getListItemQuizzes().size() > 0) {
                manageList(sheet, sheet.getListItemQuizzes());
            } else {
                // No scheduler is set here, so the result arrives on whatever thread the Single
                // emits on. The id check drops results for a sheet the holder no longer shows, and
                // on error the views keep their previous values.
                ItemQuizzes.obListSheetFilter(sheet.getId()).subscribe(new SingleObserver<List<ItemQuizzes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ItemQuizzes> items) {
                        if (boundSheetId == sheet.getId())
                            manageList(sheet, items);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }

        private void manageList(Sheet sheet, List<ItemQuizzes> ls) {
            Date startDate = sheet.getStartDate();

            // A missing start date makes the duration zero, shown as 00:00; the end date must
            // always be present.
            if (startDate == null)
                startDate = sheet.getEndDate();

            time = sheet.getEndDate().getTime() - startDate.getTime();

            for (ItemQuizzes i : ls) {
                // An unanswered item counts only in none; any other item counts in correct or
                // errate.
                if (i.getQuizAnswer() == i.getAnswerNone())
                    none++;
                else if (i.getCorrect() == ItemQuizzes.CORRECT_TRUE)
                    correct++;
                else
                    errate++;
            }

            // Example: 2 wrong answers plus 1 unanswered give errate 2 and none 1, so 3 against
            // the limit, and 3 with a limit of 3 still wins.
            if (errate + none > sheet.getMaxNumberError()) {
                mBinding.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoticon_lose_red500_48dp));
            } else {
                mBinding.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoticon_win_dargreen500_48dp));
            }

            mBinding.numberTotalAnswerCorrect.setText(String.valueOf(correct));
            mBinding.numberTotalAnswerErrate.setText(String.valueOf(errate));
            mBinding.numberTotalAnswerNone.setText(String.valueOf(none));
            // The duration is formatted as a clock time, so 754000 ms shows 12:34. Hours are not
            // printed, so 65 minutes shows 05:00 in a time zone offset by whole hours.
            Date d = new Date(time);
            mBinding.time.setText(simpleTimeFormat.format(d));
        }

    }
}

/*
 * Lists polls, each row showing its name, a progress bar of answered questions and its end date in
 * Italian long form. A tap on a row goes to the listener set by setOnClickListner. Progress is
 * computed on every bind by counting the questions marked executed in the poll's question list
 * against the poll's stated question count.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.PollQuestion;
import com.evnorio.guidaevai.databinding.ItemPollBinding;
import com.evnorio.guidaevai.utils.GResponder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PollAdapter extends RecyclerView.Adapter<PollAdapter.ViewHolder> {

    private int pink50;
    private int pink500;

    private Context context;
    private List<Poll> data;

    private GResponder<Poll> observerQuiz;
    /**
     * Day, full month name and year in Italian, shared by all rows of this adapter.
     */
    private SimpleDateFormat simple = new SimpleDateFormat("dd MMMM yyyy", Locale.ITALY);

    public PollAdapter(Context context, List<Poll> data) {
        this.context = context;
        this.data = data;

        // Bar border and fill colours, resolved once instead of on every bind.
        pink50 = ContextCompat.getColor(context, R.color.pink50);
        pink500 = ContextCompat.getColor(context, R.color.pink500);
    }

    public void replaceItems(List<Poll> data) {
        // Refilled in place, so the list given to the constructor changes too.
        this.data.clear();
        this.data.addAll(data);

        notifyDataSetChanged();
    }

    public void setOnClickListner(GResponder<Poll> responder) {
        this.observerQuiz = responder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.set(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPollBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void set(Poll poll) {
            // Reset on each bind so a recycled row reports the poll it now shows.
            itemView.setOnClickListener(view -> {
                if(observerQuiz != null)
                    observerQuiz.onResponse(poll);
            });

            // POLL NAME
            mBinding.pollName.setText(poll.getName());

            // EXECUTED QUESTIONS
            long totalQuestions = poll.getNumberQuestions();
            long executedQuestions = 0;
            // Counts entries in the question list, which may differ from getNumberQuestions; more
            // executed questions than the total just fill the bar.
            for(PollQuestion pq : poll.getQuestionList())
                if(pq.isExecuted())
                    executedQuestions++;
            // SET VALUE
            float value ;

            // Long division runs before the float conversion, so progress drops to whole percent:
            // 1 of 3 gives 100 / 3 = 33, then 0.33. When executed reaches or passes the total, a
            // total of 0 included, the value is 1, so no division by zero happens.
            if(executedQuestions < totalQuestions)
                value = ((executedQuestions * 100 / totalQuestions) / 100f);
            else
                value = 1;

            // The bar is reconfigured on each bind with a 0 to 1 range, no labels and touch
            // disabled, so it only displays progress.
            mBinding.valueBar.setMinMax(0f, 1f);
            mBinding.valueBar.setBorderColor(pink50);
            mBinding.valueBar.setColor(pink500);
            mBinding.valueBar.setDrawMinMaxText(false);
            mBinding.valueBar.setDrawValueText(false);
            mBinding.valueBar.setTouchEnabled(false);
            mBinding.valueBar.setValue(value);

            // EXPIRED DATE
            mBinding.pollExpired.setText(simple.format(poll.getEndDatetime()));
        }
    }
}

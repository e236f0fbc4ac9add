/*
 * Shows per-topic quiz statistics as a plain list: each row has the topic name, an asset thumbnail
 * for AB topics, counts of correct, wrong and unanswered answers, and a bar. Answers come from a
 * map of topic id to quiz items. Binding a topic walks its list, tallies the counts and turns the
 * share of wrong answers into the bar value. The question count used in that formula is taken from
 * the current user's license type when the adapter is built.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.ItemStatTopicBinding;

import java.util.List;
import java.util.Map;

public class TopicsStatAdapter extends RecyclerView.Adapter<TopicsStatAdapter.TopicsStatViewHolder> {

    private Map<Integer,List<ItemQuizzes>> mapValue;
    private Context context;
    private List<Topic> data;
    private String TAG = "TopicsStatAdapter";
    private int orange50;
    private int orange500;
    private int numberOfQuestions;

    public TopicsStatAdapter(Context context, List<Topic> data, Map<Integer,List<ItemQuizzes>> mapValue) {
        this.context = context;
        this.data = data;
        this.mapValue = mapValue;
        orange50 = ContextCompat.getColor(context, R.color.orange50);
        orange500 = ContextCompat.getColor(context, R.color.orange500);
        // Read once, so the formula keeps this count for the adapter's whole life.
        numberOfQuestions = AccountController.getInstance().getCurrentUser().getLicenseType().getNumberOfQuestions();
    }

    /**
     * Both the list and the map passed to the constructor are cleared and refilled in place, so
     * the caller's objects change as well.
     */
    public void replaceItems(List<Topic> items,Map<Integer,List<ItemQuizzes>> mapValue) {
        this.data.clear();
        this.data.addAll(items);

        this.mapValue.clear();
        this.mapValue.putAll(mapValue);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopicsStatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stat_topic, parent,false);
        return new TopicsStatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicsStatViewHolder holder, int position) {
        holder.set(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class TopicsStatViewHolder extends RecyclerView.ViewHolder {

        private ItemStatTopicBinding mBinding;
        /**
         * Per-bind tallies; set resets them before manageList adds to them, because one holder is
         * reused across topics.
         */
        private int errate = 0,correct=0,none=0;

        private TopicsStatViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemStatTopicBinding.bind(itemView);
        }

        public void set(Topic item) {
            errate = 0;correct=0;none=0;

            mBinding.valueBar.setBorderColor(orange50);
            mBinding.valueBar.setColor(orange500);
            mBinding.valueBar.setDrawMinMaxText(false);
            mBinding.valueBar.setDrawValueText(false);
            mBinding.valueBar.setTouchEnabled(false);
            mBinding.valueBar.setMinMax(0, 1);
            mBinding.topic.setText(item.getName());

            if(item.getLicenseType()==LicenseType.AB){

                if(item.getLicenseType()==LicenseType.AB){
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

            if(mapValue.containsKey(item.getId())){
                manageList(mapValue.get(item.getId()));
            }

        }

        private void manageList(List<ItemQuizzes> items){
            float damage = 0;

            // An empty list leaves the bar value and all counts at 0; a non-empty list makes
            // correct plus errate equal its size, so the division below never divides by zero.
            if(items.size()>0) {
                for (ItemQuizzes value : items) {
                    // Unanswered is counted on its own; the correct-or-wrong check below still
                    // runs for every item, so an unanswered item not marked correct also adds to
                    // errate.
                    if (value.getQuizAnswer() == value.getAnswerNone()) //unanswered questions
                        none++;

                    if (value.getCorrect() == ItemQuizzes.CORRECT_TRUE) //correct and error answers to statistics
                        correct++;
                    else
                        errate++;
                }

                // The wrong share is scaled to the license's question count and lowered by 10,
                // with int arithmetic truncating before the float assignment. With 40 questions,
                // 10 wrong and 10 correct: 400 / 20 − 10 = 10. With 0 wrong the result is −10.
                damage = ((errate * numberOfQuestions) / (correct + errate))-10; //calculate the damage
                // Moves the result into the bar's 0 to 1 scale: 10 becomes 0.1 and −10 becomes
                // −0.1.
                damage = damage / 100f;
            }

            mBinding.numberTotalAnswerCorrect.setText(String.valueOf(correct));
            mBinding.numberTotalAnswerErrate.setText(String.valueOf(errate));
            mBinding.numberTotalAnswerNone.setText(String.valueOf(none));

            mBinding.valueBar.setValue(damage);
        }

    }

}

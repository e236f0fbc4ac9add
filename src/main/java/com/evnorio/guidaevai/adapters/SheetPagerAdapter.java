/*
 * Pages through a list of quizzes in a ViewPager, building each page's view on demand from an
 * ItemSheetBinding. A quiz that requests an answer gets a radio group of its answers. Otherwise a
 * quiz with a symbol shows an asset image that opens full size on tap, and any other quiz shows
 * text only. Choosing an answer writes it back into the quiz and reports it to the listener given
 * at construction.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.QuizAnswer;
import com.evnorio.guidaevai.databinding.ItemSheetBinding;

import java.util.List;

public class SheetPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Quiz> sheet;
    private OnItemClickListener listener;

    public SheetPagerAdapter(Context context, List<Quiz> sheet, OnItemClickListener listener) {
        this.context = context;
        this.sheet = sheet;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return sheet.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent; it is attached to the container at the end of the method.
        ItemSheetBinding mBinding = ItemSheetBinding.inflate(LayoutInflater.from(context), null);

        Quiz data = sheet.get(position);
        if (data.isRequestedAnswer()) {

            mBinding.hasAnswerLayout.setVisibility(View.VISIBLE);
            mBinding.textWithAnswer.setText(data.getText());
            mBinding.radioGroup.removeAllViews();

            int color = ContextCompat.getColor(context, R.color.grey800);
            // 8dp converted to pixels for the current screen; at density 2.0 that is 16 px.
            int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

            // Each button's id is its answer id, so the group's checkedId is the chosen answer id.
            // The stored choice is checked again here so a rebuilt page keeps it.
            for (QuizAnswer quizAnswer : data.getQuizanswerList()) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setId(quizAnswer.getId());
                radioButton.setTextColor(color);
                radioButton.setText(quizAnswer.getText());
                radioButton.setTextSize(14);
                radioButton.setPadding(pixel, pixel, pixel, pixel);
                radioButton.setChecked(quizAnswer.getId() == data.getTempItemQuiz());
                mBinding.radioGroup.addView(radioButton);
            }

            // Attached after the buttons are checked, so restoring the stored answer does not fire
            // it. The choice is saved on the quiz before the listener is told, so it survives when
            // the page is rebuilt.
            mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                sheet.get(position).setTempItemQuiz(checkedId);
                listener.onItemClick(position, data, checkedId);
            });
        } else if (data.getSymbol() != null && !data.getSymbol().equals("")) {
            // Reached only when the symbol is non-null and non-empty; the symbol forms part of the
            // asset file name.
            final String path = "file:///android_asset/pic/pic" + data.getSymbol() + ".png";

            Glide.with(context)
                    .load(path)
                    .into(mBinding.image);

            // The same image goes into the full-size view, which stays hidden until the thumbnail
            // is tapped; tapping the overlay hides it again.
            Glide.with(context)
                    .load(path)
                    .into(mBinding.imageFull);

            mBinding.image.setVisibility(View.VISIBLE);
            mBinding.text.setText(data.getText());

            mBinding.image.setOnClickListener(v -> {
                mBinding.imageFullContainer.setVisibility(View.VISIBLE);
            });

            mBinding.imageFullContainer.setOnClickListener(v -> mBinding.imageFullContainer.setVisibility(View.GONE));

        } else {
            // Neither an answer request nor a symbol, so the text goes in the no-image layout.
            mBinding.image.setVisibility(View.GONE);
            mBinding.noImage.setVisibility(View.VISIBLE);
            mBinding.textNoImage.setText(data.getText());
        }

        container.addView(mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view returned by instantiateItem.
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Quiz quiz, int answer);
    }

}

/*
 * Binds the rows of a quiz-results list. Each ItemQuizzes entry is paired with the Quiz stored in
 * quizMap under its quiz id. The row shows the question, the user's answer and, where available,
 * the correct answer, an asset picture and theory, message and mini-video buttons. The base
 * SupportAdapter gets the item count from the constructor and from replaceItems, then calls back
 * for item rows, an optional header filled from ConfigController, an optional footer showing the
 * account's school, and ad slots filled with native ads. Taps go to the GResponder listeners set
 * through the four setters; each tap reads the listener field when it happens, so setters can run
 * before or after binding.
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
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.QuizAnswer;
import com.evnorio.guidaevai.databinding.ItemQuizAnswerBinding;
import com.evnorio.guidaevai.databinding.ItemSchoolAdvBinding;
import com.evnorio.guidaevai.databinding.ItemSchoolTagbookBinding;
import com.evnorio.guidaevai.utils.FacebookNativeAd;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.redvertising.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizEvaluationStatAdapter extends SupportAdapter
{
    private String TAG = QuizEvaluationStatAdapter.class.getSimpleName();

    private Context context;
    private Account account;
    private List<ItemQuizzes> data;
    private Map<Integer, Quiz> quizMap;
    /**
     * Holds one NativeAd per ad-slot position, so rebinding a slot after scrolling reuses its ad
     * instead of taking a new one from AdvertisingController. replaceItems does not clear it, so a
     * slot keeps its ad across data changes.
     */
    private Map<Integer, NativeAd> nativeAdMap;
    private int red;
    private int green;
    private int blugrey;

    private GResponder<Quiz> observerImage;
    private GResponder<Quiz> observerMessage;
    private GResponder<Quiz> observerTheory;
    private GResponder<Integer> observerGoToVideo;

    public QuizEvaluationStatAdapter(Context context, Account account, List<ItemQuizzes> data, Map<Integer, Quiz> quizMap, boolean isHeader, boolean isFooter)
    {
        // The list size is handed to the base class as the item count, which is why replaceItems
        // must pass the new size through invalidateDataSet whenever the contents change.
        super(data.size(), isHeader, isFooter, 4);

        this.nativeAdMap = new HashMap<Integer, NativeAd>();
        this.context = context;
        this.account = account;
        this.data = data;
        this.quizMap = quizMap;
        // Colours are resolved once here so that binding a row does not look them up again.
        this.red = ContextCompat.getColor(context, R.color.red500);
        this.green = ContextCompat.getColor(context, R.color.greenDark500);
        this.blugrey = ContextCompat.getColor(context, R.color.bluegrey600);
    }

    public void setOnImageClickListner(GResponder<Quiz> listner)
    {
        this.observerImage = listner;
    }

    public void setOnMessageClickListner(GResponder<Quiz> listner)
    {
        this.observerMessage = listner;
    }

    public void setOnTheoryClickListner(GResponder<Quiz> listner)
    {
        this.observerTheory = listner;
    }

    public void setOnGoToVideoListener(GResponder<Integer> listener)
    {
        this.observerGoToVideo = listener;
    }

    /**
     * Copies the new content into the list and map the adapter already holds rather than swapping
     * references, so the objects passed to the constructor remain the ones in use. The base count
     * is updated before notifyDataSetChanged so the redraw sees the new size.
     */
    public void replaceItems(List<ItemQuizzes> data, Map<Integer, Quiz> quizMap)
    {
        this.data.clear();
        this.quizMap.clear();
        this.data.addAll(data);
        this.quizMap.putAll(quizMap);
        invalidateDataSet(data.size());
        notifyDataSetChanged();
    }

    @Override
    void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        QuizEvaluationStatViewHolder qholder = (QuizEvaluationStatViewHolder) holder;
        // position indexes data directly, so it must be an item index between 0 and data.size() -
        // 1, not a raw adapter position that counts header or ad rows.
        qholder.set(data.get(position));
    }

    @Override
    RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.item_quiz_answer, parent, false);
        return new QuizEvaluationStatViewHolder(v);
    }

    @Override
    void setItemViewHolderHeader(FrameLayout view)
    {
        ItemSchoolTagbookBinding binding = ItemSchoolTagbookBinding.inflate(LayoutInflater.from(view.getContext()), null);
        // The header's picture, button label and text all come from ConfigController, so changing
        // them there changes the header without touching this adapter.
        Glide.with(view.getContext()).load(ConfigController.getInstance().quizTagbookImage).apply(GlideUtils.fitCenter()).into(binding.tagbookImg);
        binding.button.setText(ConfigController.getInstance().quizTagbookCta);
        binding.text.setText(ConfigController.getInstance().quizTagbookText);
        view.addView(binding.getRoot());
    }

    @Override
    void setItemViewHolderFooter(FrameLayout view)
    {
        ItemSchoolAdvBinding binding = ItemSchoolAdvBinding.inflate(LayoutInflater.from(view.getContext()), null);
        // The school is dereferenced several times without a null check, so the footer needs
        // account.getSchool() to be non-null.
        binding.titile.setText(account.getSchool().getName());
        binding.content.setText(account.getSchool().getAddress() + " " + account.getSchool().getCity());
        Glide.with(view.getContext()).load(account.getSchool().getImage()).apply(GlideUtils.centerCrop()).into(binding.icon);
        Glide.with(view.getContext()).load(account.getSchool().getAdvertisingImage()).apply(GlideUtils.fitCenter()).into(binding.media);

        // INVISIBLE rather than GONE keeps the button's space in the layout, so the card keeps its
        // size for registered accounts; only guests see the button.
        if (!account.isGuest())
            binding.button.setVisibility(View.INVISIBLE);

        view.addView(binding.getRoot());
    }

    @Override
    void setItemViewHolderAdv(FrameLayout view, int pos)
    {
        NativeAd nativeAd;
        // A slot seen before reuses its cached ad; a new slot asks the controller once and
        // remembers the result under pos.
        if(nativeAdMap.containsKey(pos))
        {
            nativeAd = nativeAdMap.get(pos);
        }else{
            nativeAd = AdvertisingController.getInstance().showNative();
            nativeAdMap.put(pos, nativeAd);
        }
        FacebookNativeAd.build(context, nativeAd, view);
    }

    private class QuizEvaluationStatViewHolder extends RecyclerView.ViewHolder
    {
        private ItemQuizAnswerBinding mBinding;

        QuizEvaluationStatViewHolder(View v)
        {
            super(v);
            mBinding = ItemQuizAnswerBinding.bind(v);
        }

        public void set(ItemQuizzes statsQuiz)
        {
            // The quiz is used without a null check, so quizMap must contain every quiz id that
            // appears in data.
            final Quiz quiz = quizMap.get(statsQuiz.getIdQuiz());
            manageQuiz(statsQuiz, quiz);
        }

        private void manageQuiz(ItemQuizzes statsQuiz, final Quiz quiz)
        {
            // A null or empty symbol means the row has no picture; otherwise, for example, symbol
            // "12" maps to the asset pic/pic12.png.
            if(quiz.getSymbol() == null || quiz.getSymbol().equals("") )
            {
                mBinding.image.setVisibility(View.GONE);
            }
            else
            {
                // Opening the asset first throws here when the picture is missing; Glide reports
                // load failures later and not through this block.
                try
                {
                    context.getAssets().open("pic/pic" + quiz.getSymbol() + ".png").close();
                    String url = "file:///android_asset/pic/pic" + quiz.getSymbol() + ".png";
                    Glide.with(context).load(url).into(mBinding.image);
                    mBinding.image.setVisibility(View.VISIBLE);
                }
                catch (Exception e)
                {
                    mBinding.image.setVisibility(View.GONE);
                }
            }


            // Reset on every bind because holders are recycled. The branches below only ever make
            // this button visible, so without the reset a wrong answer's button would reappear on
            // a later correct row.
            mBinding.goToMiniVideo.setVisibility(View.GONE);

            // True/false question: both sides are shown as vero or falso, and the text views used
            // for multiple-choice answers are hidden.
            if(!quiz.isRequestedAnswer())
            {
                mBinding.yourAnswerText.setVisibility(View.GONE);
                mBinding.rightAnswerText.setVisibility(View.GONE);

                if(quiz.isResult())
                {
                    mBinding.rightAnswer.setText(com.evnorio.guidaevai.R.string.vero);
                }
                else
                {
                    mBinding.rightAnswer.setText(R.string.falso);
                }

                // Value 1 is drawn as a "vero" answer, 2 as no answer (always red), and any other
                // value as "falso". The row turns green only when the given answer matches
                // quiz.isResult().
                switch (statsQuiz.getQuizAnswer())
                {
                    case 1:
                        mBinding.yourAsnwer.setText(R.string.vero);

                        if(quiz.isResult())
                        {
                            mBinding.yourAsnwer.setTextColor(green);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_true));
                        }
                        else
                        {
                            mBinding.yourAsnwer.setTextColor(red);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                            // The mini-video button appears only for wrong or missing answers, and
                            // only for the AB and REVISION_AB license types.
                            if (account.getLicenseType().getId() == LicenseType.AB || account.getLicenseType().getId() == LicenseType.REVISION_AB)
                                mBinding.goToMiniVideo.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 2:
                        mBinding.yourAsnwer.setTextColor(red);
                        mBinding.yourAsnwer.setText(R.string.answer_none);
                        mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                        if (account.getLicenseType().getId() == LicenseType.AB || account.getLicenseType().getId() == LicenseType.REVISION_AB)
                            mBinding.goToMiniVideo.setVisibility(View.VISIBLE);
                        break;

                    default :
                        mBinding.yourAsnwer.setText(R.string.falso);
                        mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                        if (!quiz.isResult())
                        {
                            mBinding.yourAsnwer.setTextColor(green);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_true));
                        }
                        else
                        {
                            mBinding.yourAsnwer.setTextColor(red);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                            if (account.getLicenseType().getId() == LicenseType.AB || account.getLicenseType().getId() == LicenseType.REVISION_AB)
                                mBinding.goToMiniVideo.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            else
            {
                // Multiple-choice question: both answer texts start hidden and the background
                // starts as the wrong-answer line, and only the checks below switch them on. The
                // mini-video button stays hidden on this path.
                QuizAnswer correctAnswer = quiz.getCorrectQuizAnswer();
                mBinding.rightAnswerText.setVisibility(View.GONE);
                mBinding.yourAnswerText.setVisibility(View.GONE);
                mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                if(correctAnswer != null)
                {
                    mBinding.rightAnswerText.setVisibility(View.VISIBLE);
                    mBinding.rightAnswerText.setText(correctAnswer.getText());
                }

                // A missing answer is shown in red with no lookup in the answer list.
                if(statsQuiz.getQuizAnswer() == ItemQuizzes.ANSWER_WITH_ANSWER_NONE)
                {
                    mBinding.yourAnswerText.setTextColor(red);
                    mBinding.yourAnswerText.setText(R.string.answer_none);
                    mBinding.yourAnswerText.setVisibility(View.VISIBLE);
                    mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                }
                else
                {
                    QuizAnswer yourAnswer = null;
                    // If several answers share the id, the last match wins. With no match, the
                    // answer text stays hidden.
                    for(QuizAnswer a : quiz.getQuizanswerList())
                    {
                        if(a.getId() == statsQuiz.getQuizAnswer())
                            yourAnswer = a;
                    }

                    if(yourAnswer != null)
                    {
                        mBinding.yourAnswerText.setVisibility(View.VISIBLE);
                        mBinding.yourAnswerText.setText(yourAnswer.getText());
                        // Correctness here comes from the chosen QuizAnswer itself, not from
                        // quiz.isResult(), which only drives the true/false branch.
                        if(yourAnswer.isCorrect())
                        {
                            mBinding.yourAnswerText.setTextColor(green);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_true));
                        }
                        else
                        {
                            mBinding.yourAnswerText.setTextColor(red);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                        }
                    }
                }
            }

            mBinding.text.setText(quiz.getText());

            // The theory button is offered only when the quiz has a positive manual value.
            if(quiz.getManual() > 0)
                mBinding.theory.setVisibility(View.VISIBLE);
            else
                mBinding.theory.setVisibility(View.GONE);

            // The message button needs a school on the account; without one it is removed from the
            // layout.
            if(account.getSchool() != null)
                mBinding.message.setVisibility(View.VISIBLE);
            else
                mBinding.message.setVisibility(View.GONE);

            // Listeners are reattached on every bind so they capture this row's quiz; otherwise a
            // recycled holder would report the item it showed before.
            mBinding.image.setOnClickListener(v -> {
                if(observerImage != null)
                    observerImage.onResponse(quiz);
            });
            mBinding.message.setOnClickListener(v -> {
                if(observerMessage != null)
                    observerMessage.onResponse(quiz);
            });
            mBinding.theory.setOnClickListener(v -> {
                if(observerTheory != null)
                    observerTheory.onResponse(quiz);
            });
            // Unlike the other three listeners, this one receives only the quiz id, not the Quiz.
            mBinding.goToMiniVideo.setOnClickListener(v -> {
                if(observerGoToVideo != null)
                    observerGoToVideo.onResponse(quiz.getId());
            });
        }
    }
}

/*
 * Fills a RecyclerView with the review of a finished quiz. Each Quiz is paired with the
 * ItemQuizzes record at the same index to show the question, its right answer and the answer
 * given, coloured green or red. Rows are inflated in onCreateSupportViewHolder and filled by the
 * holder's set method. The header, footer and advert slots are filled through the SupportAdapter
 * hooks with a config-driven banner, the account's school card and cached native ads. Row clicks
 * forward the quiz, or its id, to observers registered through the setOn methods, and replaceItems
 * refills both parallel lists in place.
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

/**
 * Rows read sheet and listItemQuizzes by the same position, so listItemQuizzes needs at least as
 * many entries as sheet, or List.get throws IndexOutOfBoundsException while binding.
 */
public class QuizEvaluationAdapter extends SupportAdapter {


    /**
     * Native ads are keyed by the position the base class passes to setItemViewHolderAdv, so a
     * slot rebound after scrolling shows the same ad instead of requesting a new one. replaceItems
     * does not clear this map.
     */
    private Map<Integer, NativeAd> nativeAdMap = new HashMap<>();

    private Context context;
    private List<Quiz> sheet;
    private List<ItemQuizzes> listItemQuizzes;
    private GResponder<Quiz> observerMessage;
    private GResponder<Quiz> observerTheory;
    private GResponder<Integer> observerGoToVideo;
    private GResponder<Quiz> observerImage;
    private Account account;

    /**
     * Both colours are resolved once in the constructor, so binding a row does not look up the
     * colour resources again.
     */
    private int green;
    private int red;

    public QuizEvaluationAdapter(Context context, Account account, List<Quiz> sheet, List<ItemQuizzes> listItemQuizzes, boolean isHeaderdPin, boolean isFooterPin) {
        // The item count given to the base class is the quiz count at construction; the pin flags
        // and 6 are passed on as they are.
        super(sheet.size(), isHeaderdPin, isFooterPin, 6);
        this.context = context;
        this.account = account;
        this.sheet = sheet;
        this.listItemQuizzes = listItemQuizzes;
        this.red = ContextCompat.getColor(context, R.color.red500);
        this.green = ContextCompat.getColor(context, R.color.greenDark500);
    }

    /**
     * Observers may be null. Each row's click lambda reads the field when the click fires, so
     * registering an observer after rows are bound still takes effect.
     */
    public void setOnImageClickListner(GResponder<Quiz> observer) {
        this.observerImage = observer;
    }

    public void setOnMessageClickListner(GResponder<Quiz> observer) {
        this.observerMessage = observer;
    }

    public void setOnTheoryClickListner(GResponder<Quiz> observer) {
        this.observerTheory = observer;
    }

    /**
     * Unlike the other observers, this one receives the quiz id rather than the Quiz.
     */
    public void setOnGoToVideoListener(GResponder<Integer> observer) {
        this.observerGoToVideo = observer;
    }

    /**
     * Copies into the lists held since construction, so the caller's own lists change as well;
     * list and listItem should have matching sizes. The base class is then told list.size(), the
     * new quiz count.
     */
    public void replaceItems(List<Quiz> list, List<ItemQuizzes> listItem) {
        sheet.clear();
        sheet.addAll(list);
        listItemQuizzes.clear();
        listItemQuizzes.addAll(listItem);
        invalidateDataSet(list.size());
    }

    /**
     * The unchecked cast holds because onCreateSupportViewHolder creates only
     * QuizEvaluationViewHolder.
     */
    @Override
    void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((QuizEvaluationAdapter.QuizEvaluationViewHolder) holder).set(sheet.get(position), listItemQuizzes.get(position), position);
    }

    @Override
    RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_quiz_answer, parent, false);
        return new QuizEvaluationAdapter.QuizEvaluationViewHolder(itemView);
    }

    @Override
    void setItemViewHolderHeader(FrameLayout container) {
        // Header banner: the image, button label and text all come from the ConfigController
        // singleton, and the image is loaded fit-center through Glide.
        ItemSchoolTagbookBinding bind = ItemSchoolTagbookBinding.inflate(LayoutInflater.from(container.getContext()), null);
        Glide.with(container.getContext()).load(ConfigController.getInstance().quizTagbookImage).apply(GlideUtils.fitCenter()).into(bind.tagbookImg);
        bind.button.setText(ConfigController.getInstance().quizTagbookCta);
        bind.text.setText(ConfigController.getInstance().quizTagbookText);
        container.addView(bind.getRoot());
    }

    @Override
    void setItemViewHolderFooter(FrameLayout container) {
        // Footer card for the account's school: its name, then the address and city joined by one
        // space, with the logo cropped to fill and the advertising image fitted.
        ItemSchoolAdvBinding bind = ItemSchoolAdvBinding.inflate(LayoutInflater.from(container.getContext()), null);
        bind.titile.setText(account.getSchool().getName());
        bind.content.setText(account.getSchool().getAddress() + " " + account.getSchool().getCity());
        Glide.with(container.getContext()).load(account.getSchool().getImage()).apply(GlideUtils.centerCrop()).into(bind.icon);
        Glide.with(container.getContext()).load(account.getSchool().getAdvertisingImage()).apply(GlideUtils.fitCenter()).into(bind.media);
        // The button stays visible only for guest accounts. INVISIBLE rather than GONE keeps its
        // space, so the card does not reflow.
        if(!account.isGuest()) bind.button.setVisibility(View.INVISIBLE);
        container.addView(bind.getRoot());
    }

    @Override
    void setItemViewHolderAdv(FrameLayout container, int position) {
        NativeAd adv;
        // The first bind of a position asks AdvertisingController for an ad and stores it; later
        // binds of that position reuse the stored ad.
        if(nativeAdMap.containsKey(position)) adv = nativeAdMap.get(position);
        else {
            adv = AdvertisingController.getInstance().showNative();
            nativeAdMap.put(position, adv);
        }
        FacebookNativeAd.build(context, adv, container);
    }

    /**
     * A non-static inner class, so rows read the adapter's context, account, colours and observers
     * directly.
     */
    private class QuizEvaluationViewHolder extends RecyclerView.ViewHolder {

        private ItemQuizAnswerBinding mBinding;


        QuizEvaluationViewHolder(View itemView) {
            super(itemView);

            mBinding = ItemQuizAnswerBinding.bind(itemView);
        }

        public void set(Quiz item, ItemQuizzes itemQuiz, int position) {

            // A missing or empty symbol means the question has no picture.
            if (item.getSymbol() == null || item.getSymbol().equals("")) {
                mBinding.image.setVisibility(View.GONE);
            } else {
                try {
                    // Controllo se l'immagine è preset altrimenti la nasconde
                    context.getAssets().open("pic/pic" + item.getSymbol() + ".png").close();
                    String imageURI = "file:///android_asset/pic/pic" + item.getSymbol() + ".png";
                    Glide.with(context).load(imageURI).into(mBinding.image);
                    mBinding.image.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    // Immagine non presente, nascondo
                    mBinding.image.setVisibility(View.GONE);
                }
            }

            // Hidden first because a recycled holder may have shown it for an earlier row. Only
            // wrong true/false answers on AB or REVISION_AB licences turn it back on, so
            // multiple-choice questions never show it.
            mBinding.goToMiniVideo.setVisibility(View.GONE);
            // True/false questions show the right answer in rightAnswer and the given one in
            // yourAsnwer, while the two multiple-choice text views are hidden.
            if (!item.isRequestedAnswer()) {
                // V or F
                mBinding.yourAnswerText.setVisibility(View.GONE);
                mBinding.rightAnswerText.setVisibility(View.GONE);

                // recupero la risposta esatta V o F
                if (item.isResult())
                    mBinding.rightAnswer.setText(R.string.vero);
                else
                    mBinding.rightAnswer.setText(R.string.falso);

                // recupero la risposta con cui stata risposta
                mBinding.yourAsnwer.setTag("answer-" + position);
                // isResult is the correct value, and getQuizAnswer holds a code: 1 for answered
                // true, 2 for no answer, anything else for answered false.
                switch (itemQuiz.getQuizAnswer()) {

                    // Answered true, which is correct exactly when isResult is true.
                    case 1:
                        // true
                        mBinding.yourAsnwer.setText(R.string.vero);
                        // se hai azzeccato la domanda
                        if (item.isResult()) {
                            // vero
                            mBinding.yourAsnwer.setTextColor(green);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_true));
                        } else {
                            // falso
                            mBinding.yourAsnwer.setTextColor(red);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                            if (account.getLicenseType().getId() == LicenseType.AB || account.getLicenseType().getId() == LicenseType.REVISION_AB)
                                mBinding.goToMiniVideo.setVisibility(View.VISIBLE);
                        }
                        break;
                    // No answer counts as wrong whatever isResult is.
                    case 2:
                        // nessuna risposta
                        mBinding.yourAsnwer.setTextColor(red);
                        mBinding.yourAsnwer.setText(R.string.answer_none);
                        mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                        if (account.getLicenseType().getId() == LicenseType.AB || account.getLicenseType().getId() == LicenseType.REVISION_AB)
                            mBinding.goToMiniVideo.setVisibility(View.VISIBLE);
                        break;
                    // Any other code is read as answered false and is correct when isResult is
                    // false. For example, isResult true with code 0 shows false in red on the
                    // wrong-answer background.
                    default:
                        // This background is always replaced by one of the two branches below.
                        mBinding.yourAsnwer.setText(R.string.falso);
                        mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));

                        // se hai azzeccato la domanda
                        if (!item.isResult()) {
                            // vero
                            mBinding.yourAsnwer.setTextColor(green);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_true));
                        } else {
                            // falso
                            mBinding.yourAsnwer.setTextColor(red);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                            if (account.getLicenseType().getId() == LicenseType.AB || account.getLicenseType().getId() == LicenseType.REVISION_AB)
                                mBinding.goToMiniVideo.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            } else {
                // more answers
                QuizAnswer answerRight = item.getCorrectQuizAnswer();
                // Multiple choice: both text views start hidden on the wrong-answer background and
                // are turned on only when there is text to show. The true/false views rightAnswer
                // and yourAsnwer are not touched here.
                mBinding.rightAnswerText.setVisibility(View.GONE);
                mBinding.yourAnswerText.setVisibility(View.GONE);
                mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                // With no correct answer, the correct-answer text stays hidden.
                if (answerRight != null) {
                    mBinding.rightAnswerText.setVisibility(View.VISIBLE);
                    mBinding.rightAnswerText.setText(answerRight.getText());
                }

                // Here getQuizAnswer holds either the no-answer constant or the id of the chosen
                // QuizAnswer, which is matched against the answers' ids below.
                if (itemQuiz.getQuizAnswer() == ItemQuizzes.ANSWER_WITH_ANSWER_NONE) {
                    mBinding.yourAnswerText.setTextColor(red);
                    mBinding.yourAnswerText.setText(R.string.answer_none);
                    mBinding.yourAnswerText.setVisibility(View.VISIBLE);
                    mBinding.container.setBackground(
                            ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                } else {
                    QuizAnswer yourAnswer = null;
                    for (QuizAnswer answer : item.getQuizanswerList()) {
                        // The loop does not break, so if ids repeat, the last matching answer
                        // wins. If nothing matches, the answer text stays hidden on the wrong-answer
                        // background.
                        if (answer.getId() == itemQuiz.getQuizAnswer())
                            yourAnswer = answer;
                    }
                    // The chosen answer's own isCorrect flag decides the colour and background,
                    // not a comparison with answerRight.
                    if (yourAnswer != null) {
                        mBinding.yourAnswerText.setVisibility(View.VISIBLE);
                        mBinding.yourAnswerText.setText(yourAnswer.getText());
                        if (yourAnswer.isCorrect()) {
                            mBinding.yourAnswerText.setTextColor(green);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_true));
                        } else {
                            mBinding.yourAnswerText.setTextColor(red);
                            mBinding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.answer_right_line_false));
                        }
                    }
                }
            }

            // The theory button shows only when getManual is above zero, and the message button
            // only when the account has a school.
            mBinding.text.setText(item.getText());
            if (item.getManual() > 0)
                mBinding.theory.setVisibility(View.VISIBLE);
            else
                mBinding.theory.setVisibility(View.GONE);

            if (account.getSchool() != null)
                mBinding.message.setVisibility(View.VISIBLE);
            else
                mBinding.message.setVisibility(View.GONE);

            // Listeners are replaced on every bind and capture this row's item, so a recycled
            // holder reports the question it currently shows.
            mBinding.image.setOnClickListener(v -> {
                if (observerImage != null)
                    observerImage.onResponse(item);
            });

            mBinding.message.setOnClickListener(v -> {
                if (observerMessage != null)
                    observerMessage.onResponse(item);
            });

            mBinding.theory.setOnClickListener(v -> {
                if (observerTheory != null)
                    observerTheory.onResponse(item);
            });

            // Sends the quiz id. The listener is attached on every row, but the button is visible
            // only in the cases set above.
            mBinding.goToMiniVideo.setOnClickListener(v -> {
                if (observerGoToVideo != null)
                    observerGoToVideo.onResponse(item.getId());
            });
        }
    }
}

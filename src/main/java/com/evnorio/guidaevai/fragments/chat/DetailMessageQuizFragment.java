/*
 * Shows a chat message that carries a quiz: the message text, the question, an optional image from
 * the app assets, and the answer. onViewCreated reads the message by the id given to newInstance,
 * stores it, and then looks up its quiz locally with this fragment as the observer. When that
 * lookup returns a quiz with id -1, the quiz is requested from the server through
 * RetroDataSyncController.getQuiz, which reports back to the same onSuccess. The fallback reads
 * the stored message, so it depends on the message read having finished first.
 */
package com.evnorio.guidaevai.fragments.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.databinding.FragmentDetailMessageQuizBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;

import java.io.InputStream;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DetailMessageQuizFragment extends BaseFragment implements SingleObserver<Quiz> {
    private static final String TAG = DetailMessageQuizFragment.class.getSimpleName();
    private static final String PARCEL_ID_MESSAGE = "PARCEL_ID_MESSAGE";

    private FragmentDetailMessageQuizBinding mBinding;

    /**
     * Read from the arguments in onCreate; it stays 0 when the fragment has no arguments.
     */
    private int idMessage;
    private Message message;

    public DetailMessageQuizFragment() {
    }

    public static DetailMessageQuizFragment newInstance(int idMessage) {

        Bundle args = new Bundle();
        DetailMessageQuizFragment fragment = new DetailMessageQuizFragment();
        args.putInt(PARCEL_ID_MESSAGE, idMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idMessage = getArguments().getInt(PARCEL_ID_MESSAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDetailMessageQuizBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Message.obRead(idMessage).subscribe(new SingleObserver<Message>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Message message) {
                // Stored because onSuccess(Quiz) needs the quiz id from this message when it has
                // to ask the server.
                DetailMessageQuizFragment.this.message = message;
                mBinding.messageText.setText(message.getMessage());
                // The quiz lookup starts only after the message has loaded, because the message
                // provides the quiz id.
                Quiz.obQuizFiler(message.getQuiz()).subscribe(DetailMessageQuizFragment.this);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    /*
    *   SINGLE INTERFACE METHOD
    * */

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(Quiz quiz) {

        // An id of -1 means the quiz was not found locally. The same fragment observes the server
        // request, so the server's quiz then goes through this method again.
        if(quiz.getId() == -1) {
            RetroDataSyncController.getQuiz(message.getQuiz(), this);
        } else {
            mBinding.messageQuizText.setText(quiz.getText());

            if(quiz.getImage() != null) {
                // The asset name comes from the quiz symbol; a non-null image value only decides
                // whether to try loading. For example, a symbol of 12 gives "pic/pic12.png".
                String imageName = "pic/pic" + quiz.getSymbol() + ".png";
                Drawable drawable = null;
                // try-with-resources closes the asset stream. A missing or unreadable asset is
                // swallowed and leaves drawable null, which hides the image view.
                try (InputStream stream = activity.getAssets().open(imageName)) {
                    drawable = Drawable.createFromStream(stream, null);
                } catch (Exception e) {}
                mBinding.messageQuizImage.setImageDrawable(drawable);

                if (drawable != null)
                    mBinding.messageQuizImage.setVisibility(View.VISIBLE);
                else
                    mBinding.messageQuizImage.setVisibility(View.GONE);
            } else {
                mBinding.messageQuizImage.setImageDrawable(null);
                mBinding.messageQuizImage.setVisibility(View.GONE);
            }

            // Questions that require an answer show the correct answer's text, and reveal the
            // answer box only when such an answer exists. Other questions show "VERO" or "FALSO"
            // according to the quiz result.
            if(quiz.isRequestedAnswer()) {
                if(quiz.getCorrectQuizAnswer() != null) {
                    mBinding.answerBox.setVisibility(View.VISIBLE);
                    mBinding.messageQuizAnswerText.setText(quiz.getCorrectQuizAnswer().getText());
                }
            } else {
                mBinding.messageQuizAnswerText.setText(quiz.isResult() ? "VERO" : "FALSO");
            }

            // Both sections are revealed only once a quiz has been bound, so nothing is shown
            // while the server fallback is still running.
            mBinding.messageQuizLayout.setVisibility(View.VISIBLE);
            mBinding.messageTextLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {

    }
}

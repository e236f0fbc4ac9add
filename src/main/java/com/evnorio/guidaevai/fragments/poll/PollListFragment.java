/*
 * Shows the list of polls and opens the one the user taps. onViewCreated sets up the RecyclerView
 * with an empty PollAdapter and subscribes this fragment, as a SingleObserver, to Poll.rxRead.
 * onSuccess fills the adapter and shows the empty placeholder when there are no polls, while
 * onError shows the error in a toast. A tap goes to pollManager, which extracts the poll's
 * questions with PollManager.rxExtract and either starts PollMasterFragment in PollActivity or
 * reports that the poll is completed. Each subscription is registered through addDisposable.
 */
package com.evnorio.guidaevai.fragments.poll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.PollActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.adapters.PollAdapter;
import com.evnorio.guidaevai.data.managers.PollManager;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.PollQuestion;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.quiz.QuizMasterFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PollListFragment extends BaseFragment implements SingleObserver<List<Poll>>
{
   // region GUI
   private PollAdapter adapter;
   private RecyclerViewBinding mBinding;
   // endregion
   // region FACTORY

   public static PollListFragment newInstance()
   {
      Bundle args = new Bundle();
      PollListFragment instance = new PollListFragment();
      instance.setArguments(args);
      return instance;
   }
   // endregion
   // region LIFECYCLE

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
   {
      mBinding = RecyclerViewBinding.inflate(inflater, container, false);
      return mBinding.getRoot();
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      activity.setTitle(R.string.poll_list);

      mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      // The adapter starts empty and is filled once the polls load, in onSuccess.
      adapter = new PollAdapter(activity, new ArrayList<>());
      adapter.setOnClickListner(this::pollManager);

      mBinding.recyclerView.setAdapter(adapter);
      // The subscription comes last so the adapter already exists when onSuccess replaces its
      // items.
      Poll.rxRead().subscribe(this);
   }
   // endregion
   // region OPERATIONS
   private void pollManager(Poll poll)
   {
      PollManager.rxExtract(poll).subscribe(new SingleObserver<List<PollQuestion>>()
      {
         @Override
         public void onSubscribe(Disposable d)
         {
            addDisposable(d);
         }

         @Override
         public void onSuccess(List<PollQuestion> pollQuestions)
         {
            // An empty question list means nothing is left to answer, so no poll screen opens and
            // the completed message is shown.
            if(pollQuestions.size() > 0)
            {
               activity.startFragment(PollMasterFragment.newInstance(poll, pollQuestions), PollActivity.class);
               // This activity is finished right after the poll activity is started, so the list
               // does not stay open behind it.
               activity.finish();
            }
            else
            {
               activity.showToastLong(R.string.poll_completed);
            }
         }

         @Override
         public void onError(Throwable e)
         {
            // If extraction fails, the error is shown to the user.
            activity.showToastLong(e.toString());
         }
      });
   }
   // endregion
   // region CALLBACK

   @Override
   public void onSubscribe(Disposable d)
   {
      // The read subscription is registered with the base fragment through addDisposable, like the
      // extraction in pollManager.
      addDisposable(d);
   }

   @Override
   public void onSuccess(List<Poll> polls)
   {
      adapter.replaceItems(polls);
      // The placeholder is only ever made visible here, never hidden, because the list loads once
      // per view.
      if (polls.size() == 0)
      {
         mBinding.emptyList.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void onError(Throwable e)
   {
      // The exception's text is shown to the user as it is.
      activity.showToastLong(e.toString());
   }
   // endregion
}
